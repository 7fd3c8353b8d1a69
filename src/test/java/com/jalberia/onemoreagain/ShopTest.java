/*
 * Tests a shop's page end to end on a signed-in main screen: opening a merchant from the home tab,
 * filling and trimming the cart, keeping it per shop across a closed shop, and the shop's details,
 * licences and ratings. The static helpers are shared: signedIn grants permissions and signs in,
 * openShop finds the merchant in group 2 of the home list and waits for its goods, and trader,
 * position, goodsRow and cartRow find items in adapters. zoneAt shifts the default time zone so
 * that a shop's hours can be tested at a fixed local hour.
 */
package com.jalberia.onemoreagain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalberia.onemoreagain.activity.Activity_EvaluateTraderList;
import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.activity.Activity_PicList;
import com.jalberia.onemoreagain.activity.Activity_TraderDetail;
import com.jalberia.onemoreagain.activity.Activity_TraderInfo;
import com.jalberia.onemoreagain.adapter.Adapter_TraderDetail;
import com.jalberia.onemoreagain.fragment.Fragment_Tab0;
import com.jalberia.onemoreagain.mvp.model.CategoryModel;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A shop's page and its cart, its details, licences and ratings, opened from the home tab. */
public class ShopTest extends AppTestBase {
    /**
     * Set anew before each test by signedInWithPermissions.
     */
    private Activity_Main main;

    @Before
    public void signedInWithPermissions() {
        main = signedIn();
    }

    @Test
    public void shopPageFillsTheCart() {
        Activity_TraderInfo shop = openShop(main, 1001);
        assertEquals("老乡鸡(长江中路店)", text(shop, R.id.title));
        assertEquals("满30减5", text(shop, R.id.lbl_tag_reduce));
        assertEquals("去结算", text(shop, R.id.btn_settlement));
        ListView left = shop.findViewById(R.id.list_left);
        StringBuilder menu = new StringBuilder();
        // Each category name gets a trailing space, which is why the expected string ends with
        // one.
        for (int i = 0; i < left.getAdapter().getCount(); i++) {
            menu.append(((CategoryModel) left.getAdapter().getItem(i)).getName()).append(' ');
        }
        assertEquals("特价商品 热销榜 招牌套餐 小吃汤品 饮品 ", menu.toString());
        ExpandableListView goods = shop.findViewById(R.id.list_right);

        // a goods' page, and into the cart
        goods.performItemClick(null, goods.getFlatListPosition(position(goods, 100104)), 0);
        assertTrue(shop.findViewById(R.id.layout_goods).isShown());
        assertEquals("卤蛋", text(shop, R.id.lbl_goodsname));
        click(shop, R.id.btn_addcart);
        // One 卤蛋 leaves the order 13.0 below the shop's minimum, so settlement stays disabled.
        assertEquals("离最低起送价还差 13.0元", toast());
        assertFalse(shop.findViewById(R.id.btn_settlement).isEnabled());
        // the shop's details answering after the goods keep the start price
        shop.getTraderInfoSuccess(trader(main, 1001));
        assertFalse(shop.findViewById(R.id.btn_settlement).isEnabled());

        click(goodsRow(goods, 100102), R.id.btn_add);
        assertTrue(shop.findViewById(R.id.layout_spec).isShown());
        GridView specs = shop.findViewById(R.id.grid);
        // Picks the second spec, whose price of 28 is shown before the spec is confirmed.
        specs.performItemClick(null, 1, 1);
        assertEquals("28", text(shop, R.id.lbl_price2));
        click(shop, R.id.btn_selspec);

        // Three adds of the same goods: the third exceeds the special-price limit, so it is
        // charged at the normal price.
        for (int i = 0; i < 3; i++) {
            click(goodsRow(goods, 100103), R.id.btn_add);
        }
        assertEquals("已超出特价可购买数量，将恢复正常价格购买", toast());
        // 2 + 28 + 2 x 8 (special price) + 10, cutlery 1.5 + 3 x 0.5
        assertEquals("¥56", text(shop, R.id.lbl_amount));
        assertEquals("餐具费 ¥3", text(shop, R.id.lbl_cutlerycost));
        // Five units were added, yet the badge shows 4, so it counts something other than units.
        assertEquals("4", text(shop, R.id.lbl_badgeView));
        assertTrue(shop.findViewById(R.id.btn_settlement).isEnabled());

        click(shop, R.id.layout_cart);
        ListView cart = shop.findViewById(R.id.list_sel);
        // Removing the one 卤蛋 takes 2 off the goods: 56 becomes 54, and the badge drops from 4 to
        // 3.
        click(cartRow(cart, "卤蛋"), R.id.btn_dec);
        assertEquals("3", text(shop, R.id.lbl_badgeView));
        assertEquals("¥54", text(shop, R.id.lbl_amount));
    }

    @Test
    public void cartIsKeptPerShopAndAClosedShopSaysSo() {
        // The default zone is kept so the finally block can restore it, keeping later code off the
        // three-o'clock clock.
        TimeZone zone = TimeZone.getDefault();
        // The shops' hours are read on the phone's clock: there it is now three in the night.
        TimeZone.setDefault(zoneAt(3));
        try {
            Activity_TraderInfo shop = openShop(main, 1001);
            // One unit goes into shop 1001's cart before that shop is left.
            click(goodsRow(shop.findViewById(R.id.list_right), 100103), R.id.btn_add);
            shop.finish();

            Activity_TraderInfo closed = openShop(main, 1002);
            // Shop 1002 is closed at this hour; its settlement button reads 休息中 once its hours are
            // checked.
            waitFor(() -> "休息中".equals(text(closed, R.id.btn_settlement)));
            assertTrue(ShadowToast.showedToast("当前该商家还未营业，不接受订单"));
            // No badge here, so 1001's cart does not show in another shop.
            assertEquals(View.GONE, closed.findViewById(R.id.lbl_badgeView).getVisibility());
            closed.finish();
        } finally {
            TimeZone.setDefault(zone);
        }
        Activity_TraderInfo again = openShop(main, 1001);
        // Reopened with the real zone restored, 1001 still shows its one unit, so the cart
        // outlived the activity.
        assertEquals("1", text(again, R.id.lbl_badgeView));
        // The kept cart fills the bar's three lines, and the bar has room for the third.
        TextView deliveryCost = again.findViewById(R.id.lbl_deliverycost);
        waitFor(() -> texts(again.findViewById(R.id.layout_bottom)).contains("餐具费 ¥0.5\n另需配送费:¥3"));
        // The delivery-cost view must be at least as tall as its laid-out text, so the third line
        // of the bar is not clipped.
        assertTrue(deliveryCost.getHeight() >= deliveryCost.getLayout().getHeight());
        click(again, R.id.layout_clear);
        confirmContent("确定要清空吗？");
        assertEquals(View.GONE, again.findViewById(R.id.lbl_badgeView).getVisibility());
        again.finish();
        // A fresh open shows no badge either, so clearing also drops the kept cart.
        assertEquals(View.GONE, openShop(main, 1001).findViewById(R.id.lbl_badgeView).getVisibility());
    }

    @Test
    public void shopDetailsLicencesAndRatings() {
        Activity_TraderInfo shop = openShop(main, 1001);
        click(shop, R.id.layout_head);
        Activity_TraderDetail detail = follow(shop, Activity_TraderDetail.class);
        ExpandableListView rows = detail.findViewById(R.id.list);
        waitFor(() -> rows.getExpandableListAdapter().getGroupCount() > 2);
        Adapter_TraderDetail adapter = (Adapter_TraderDetail) rows.getExpandableListAdapter();
        StringBuilder texts = new StringBuilder();
        // Stays -1 if no row has type 5; the click below then uses that position.
        int licences = -1;
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                KeyValueModel row = adapter.getChild(g, c);
                texts.append(row.getKey()).append(' ').append(row.getValue()).append('\n');
                // The row of type 5 is the licence row; its flat position is kept for the click
                // that opens the pictures.
                if (row.getType() == 5) {
                    licences = rows.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                }
            }
        }
        assertTrue(texts.toString(), texts.toString().contains("满50减10"));
        assertTrue(texts.toString(), texts.toString().contains("营业时间：00:00-23:59"));

        rows.performItemClick(null, licences, 0);
        Activity_PicList pictures = follow(detail, Activity_PicList.class);
        // The licence gallery holds two pictures.
        assertEquals(2, ((ViewPager) pictures.findViewById(R.id.pic_pager)).getAdapter().getCount());

        // The first child of group 1 opens the shop's ratings.
        clickChild(rows, 1, 0);
        Activity_EvaluateTraderList ratings = follow(detail, Activity_EvaluateTraderList.class);
        assertEquals("4.6", text(ratings, R.id.lbl_score));
        ListView list = ratings.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // A fresh row from the adapter, built with no recycled view, so its text comes straight
        // from item 0.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("小炒肉很下饭，汤也不错", text(first, R.id.lbl_content));
    }

    /** Signs in as a user who allows the location and the storage. */
    static Activity_Main signedIn() {
        // Location and storage are granted before signing in, so the main screen does not stop on
        // permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return signIn();
    }

    /** A zone, whole hours off UTC, where the clock now shows the given hour. */
    static TimeZone zoneAt(int hour) {
        // Offset to add to the current UTC hour, folded into -12 to 11. With hour 3 at 20:00 UTC:
        // floorMod(3 - 20 + 12, 24) = 19, minus 12 gives +7, and 20 + 7 = 27, which is 3 o'clock.
        int offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        return TimeZone.getTimeZone(ZoneOffset.ofHours(offset));
    }

    /** Opens the shop from the merchants on the home tab, as a signed-in user taps it. */
    static Activity_TraderInfo openShop(Activity_Main main, long merchantId) {
        ExpandableListView list = fragment(main, Fragment_Tab0.class).findViewById(R.id.list);
        // Merchants are children of group 2, read from child 1 on; the wait needs that group to
        // hold at least one merchant.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 2 && list.getExpandableListAdapter().getChildrenCount(2) > 1);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int c = 1; c < adapter.getChildrenCount(2); c++) {
            if (((TraderModel) adapter.getChild(2, c)).getMerchantId() == merchantId) {
                // There is no break, so every child with that id is clicked; with none, nothing is
                // clicked.
                clickChild(list, 2, c);
            }
        }
        Activity_TraderInfo shop = follow(main, Activity_TraderInfo.class);
        ExpandableListView goods = shop.findViewById(R.id.list_right);
        // the shop's details, then its goods (the groups open once all are in)
        waitFor(() -> !text(shop, R.id.title).isEmpty() && goods.isGroupExpanded(0));
        return shop;
    }

    /** The merchant as the home tab lists it. */
    static TraderModel trader(Activity_Main main, long merchantId) {
        ExpandableListAdapter adapter = ((ExpandableListView) fragment(main, Fragment_Tab0.class).findViewById(R.id.list)).getExpandableListAdapter();
        for (int c = 1; c < adapter.getChildrenCount(2); c++) {
            if (((TraderModel) adapter.getChild(2, c)).getMerchantId() == merchantId) {
                return (TraderModel) adapter.getChild(2, c);
            }
        }
        // Fails the test when group 2 lists no such merchant.
        throw new AssertionError("no merchant " + merchantId);
    }

    /** The row of the goods (in the first group that lists it), as the list shows it. */
    static View goodsRow(ExpandableListView list, long commodityId) {
        // Builds a new row for the goods from the adapter rather than taking the one on screen;
        // clicks on its buttons still reach the adapter's handlers.
        long at = position(list, commodityId);
        return list.getExpandableListAdapter().getChildView(ExpandableListView.getPackedPositionGroup(at),
                ExpandableListView.getPackedPositionChild(at), false, null, list);
    }

    /** The packed position of the goods in the first group that lists it. */
    static long position(ExpandableListView list, long commodityId) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (((GoodsModel) adapter.getChild(g, c)).getCommodityId() == commodityId) {
                    return ExpandableListView.getPackedPositionForChild(g, c);
                }
            }
        }
        // Fails the test when no group lists the goods.
        throw new AssertionError("no goods " + commodityId);
    }

    /** The cart panel's row of the goods. */
    static View cartRow(ListView cart, String name) {
        for (int i = 0; i < cart.getAdapter().getCount(); i++) {
            // Each call builds a new row view, and its lbl_name is compared with the goods' name.
            View row = cart.getAdapter().getView(i, null, cart);
            if (name.equals(text(row, R.id.lbl_name))) {
                return row;
            }
        }
        throw new AssertionError("not in the cart: " + name);
    }
}
