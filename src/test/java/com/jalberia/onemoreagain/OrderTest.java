/*
 * Walks a take-out order from a shop's cart through confirmation, the choice of address and
 * delivery time, and payment; it also pays an unpaid order later from the orders tab and from the
 * order's detail. For the whole class the default time zone is ShopTest.zoneAt(10), and the server
 * is restarted so it runs on that zone too; backToThisZone restores the saved zone afterwards.
 * signedIn, openShop and goodsRow come from ShopTest. pullFor refreshes the orders tab's list
 * until a given order id appears and returns its packed position for lookups and clicks.
 */
package com.jalberia.onemoreagain;

import static com.jalberia.onemoreagain.ShopTest.goodsRow;
import static com.jalberia.onemoreagain.ShopTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.onemoreagain.activity.Activity_AddressList;
import com.jalberia.onemoreagain.activity.Activity_BillConfirm;
import com.jalberia.onemoreagain.activity.Activity_BillDetail_TakeOut;
import com.jalberia.onemoreagain.activity.Activity_BillPay;
import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.activity.Activity_TraderInfo;
import com.jalberia.onemoreagain.fragment.Fragment_Tab2;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.io.IOException;
import java.time.Duration;
import java.time.ZoneOffset;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Ordering take-out from a shop's cart, and paying for it then or later. */
public class OrderTest extends AppTestBase {
    /**
     * The default zone from before the class ran, restored once all tests are done.
     */
    private static TimeZone zone;

    /**
     * Delivery slots and the pay window are counted on the phone's clock: it shows ten in the morning here. The server,
     * started again, dates its orders on the same clock.
     */
    @BeforeClass
    public static void atTenInTheMorning() throws IOException {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(ShopTest.zoneAt(10));
        // The server is restarted only after the zone has been changed, so the new server starts
        // under the changed default.
        stopServer();
        startServer();
    }

    @AfterClass
    public static void backToThisZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void orderTakeOutThenPaymentFails() {
        Activity_Main main = signedIn();
        Activity_TraderInfo shop = ShopTest.openShop(main, 1001);
        ExpandableListView goods = shop.findViewById(R.id.list_right);
        // Goods 100101 and 100102 are each added once, then the spec button and settlement are
        // clicked, which opens the confirm screen.
        click(goodsRow(goods, 100101), R.id.btn_add);
        click(goodsRow(goods, 100102), R.id.btn_add);
        click(shop, R.id.btn_selspec);
        click(shop, R.id.btn_settlement);

        // the default address inside the shop's area, and the server's prices
        Activity_BillConfirm confirm = follow(shop, Activity_BillConfirm.class);
        waitFor(() -> text(confirm, R.id.lbl_amount).startsWith("待支付"));
        assertEquals("安徽省合肥市庐阳区阜阳路88号金色池塘3栋201", text(confirm, R.id.lbl_address));
        // 18 (special price of 22) + 24 + delivery 3 + cutlery 2 - 5 (满30减5)
        assertEquals("待支付 ¥42", text(confirm, R.id.lbl_amount));
        // The discount of 9 is the 4 taken off the special price (22 - 18) plus the 5 from 满30减5.
        assertEquals("优惠金额 ¥9", text(confirm, R.id.lbl_discount));
        ExpandableListView bill = confirm.findViewById(R.id.list);
        ExpandableListAdapter lines = bill.getExpandableListAdapter();
        // Group 1, child 5 of the bill lines is the gift line.
        assertEquals("满40赠卤蛋", ((KeyValueModel) lines.getChild(1, 5)).getKey());

        // an address outside the shop's area is refused, one inside taken
        click(confirm, R.id.layout_address);
        Activity_AddressList addresses = follow(confirm, Activity_AddressList.class);
        ExpandableListView rows = addresses.findViewById(R.id.list);
        waitFor(() -> rows.getExpandableListAdapter().getGroupCount() == 3);
        // Address group 2 is outside the shop's area: the toast shows and the list stays open.
        // Group 1 is inside, and its address is returned to the confirm screen.
        clickChild(rows, 2, 0);
        assertEquals("该地址超出配送范围，不可选", toast());
        assertFalse(addresses.isFinishing());
        clickChild(rows, 1, 0);
        returnResult(addresses, confirm);
        assertTrue(text(confirm, R.id.lbl_address).contains("芜湖路200号"));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // a delivery time and a memo
        clickChild(bill, 0, 0);
        assertTrue(confirm.findViewById(R.id.layout_sendtime).isShown());
        ListView slots = confirm.findViewById(R.id.list_right);
        KeyValueModel slot = (KeyValueModel) slots.getAdapter().getItem(2);
        slots.performItemClick(null, 2, 2);
        // Slot 2's value must now show in the time line, and its getTag2 is later matched against
        // the order's appointment time.
        assertEquals(slot.getValue(), ((KeyValueModel) lines.getChild(0, 0)).getValue());
        type(confirm, R.id.txt_memo, "不要香菜");

        // priced twice now, the order still names each gift once, as the server checks
        click(confirm, R.id.btn_pay);
        confirmContent("将生成订单，请确认？");
        // The pay screen is started only after the server has made the order, so the test waits
        // until a start is queued.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Activity_BillPay pay = follow(confirm, Activity_BillPay.class);
        assertEquals("老乡鸡(长江中路店)", text(pay, R.id.lbl_tradername));
        assertEquals("¥42", text(pay, R.id.lbl_amount));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(pay, R.id.lbl_time), text(pay, R.id.lbl_time).matches("14:5\\d"));

        // Alipay answers unpaid; WeChat's pay request comes from the server and is handed to WeChat
        click(pay, R.id.btn_pay);
        waitForToast("支付失败");
        ((ListView) pay.findViewById(R.id.list)).performItemClick(null, 1, 1);
        click(pay, R.id.btn_pay);
        // The hand-off is checked through the shared string WeiXinPay in xiayidan_client_system,
        // not through a started screen.
        waitFor(() -> "TakeOutPayByWX".equals(FileUtil.readSharedString("xiayidan_client_system", "WeiXinPay")));

        // on the orders tab the order waits for payment
        ExpandableListView orders = ordersList(main);
        // The order id comes from the pay screen's own intent, which makes sure the orders tab
        // lists the order that was just created.
        long at = pullFor(orders, pay.getIntent().getLongExtra("orderId", 0));
        BillDetailTakeOutModel order = (BillDetailTakeOutModel) orders.getExpandableListAdapter()
                .getChild(ExpandableListView.getPackedPositionGroup(at), ExpandableListView.getPackedPositionChild(at));
        assertEquals("待支付", order.getStatusLabel());
        assertEquals("立即支付", order.getBtnRightTitle());
        assertEquals("不要香菜", order.getRemark());
        assertEquals(slot.getTag2(), order.getAppointmentTime());
        // The 0.001 delta allows for the pay money being a floating-point value.
        assertEquals(42, order.getPayMoney(), 0.001);
    }

    @Test
    public void noAddressListBeforeTheShopHasLoaded() {
        network(false);
        // Started offline with merchantId 1001, the confirm screen never loads the shop.
        Activity_BillConfirm confirm = launch(Activity_BillConfirm.class, new Intent().putExtra("merchantId", 1001L));
        assertEquals("没有网络，不可操作", toast());
        click(confirm, R.id.layout_address);
        // No started activity: the address row does nothing until the shop has loaded.
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    @Test
    public void payAnUnpaidOrderLater() {
        Activity_Main main = signedIn();
        ExpandableListView list = ordersList(main);
        // Order 20001 is one that the server lists as unpaid.
        long at = pullFor(list, 20001);
        // The row is built straight from the adapter with no convertView, so its right button can
        // be clicked even if the row is off screen.
        View row = list.getExpandableListAdapter().getChildView(ExpandableListView.getPackedPositionGroup(at),
                ExpandableListView.getPackedPositionChild(at), false, null, list);
        click(row, R.id.btn_right);
        // followed returns the pay screen's controller, which is kept so the screen can be
        // destroyed later.
        ActivityController<Activity_BillPay> payScreen = followed(main, Activity_BillPay.class);
        Activity_BillPay pay = payScreen.get();
        assertEquals("老乡鸡(长江中路店)", text(pay, R.id.lbl_tradername));
        // its pay window is still open
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(pay, R.id.lbl_time), text(pay, R.id.lbl_time).matches("\\d\\d:\\d\\d"));
        // closed, it counts down no more
        pay.finish();
        payScreen.pause().stop().destroy();
        String left = text(pay, R.id.lbl_time);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(left, text(pay, R.id.lbl_time));

        // the same from the order's detail, once the window is past: the phone's clock is an hour ahead of the server's
        list.performItemClick(null, list.getFlatListPosition(at), 0);
        Activity_BillDetail_TakeOut detail = follow(main, Activity_BillDetail_TakeOut.class);
        ExpandableListView lines = detail.findViewById(R.id.list);
        waitFor(() -> lines.getExpandableListAdapter().getGroupCount() > 0);
        View state = lines.getExpandableListAdapter().getChildView(0, 0, false, null, lines);
        TimeZone serverZone = TimeZone.getDefault();
        // The raw offset is in milliseconds, so it is divided by 1000 and an hour is added: for
        // example +08:00 becomes +09:00, which puts the phone's clock an hour past the server's.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(serverZone.getRawOffset() / 1000 + 3600)));
        try {
            click(state, R.id.btn_state_right);
            Activity_BillPay late = follow(detail, Activity_BillPay.class);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("支付时间已超时，请重新下单。", text(late, R.id.lbl_time));
            click(late, R.id.btn_pay);
            assertEquals("当前支付时间已经超时，请重新下单", toast());
        } finally {
            TimeZone.setDefault(serverZone);
        }
    }

    /** Pulls the orders tab's list down until it shows the order: the order's packed position. */
    private static long pullFor(ExpandableListView list, long orderId) {
        ((PullToRefreshView) list.getParent()).startHeaderRefresh();
        // The one-element array lets the lambda store its result; -1 means the order has not been
        // found yet.
        long[] at = {-1};
        waitFor(() -> {
            ExpandableListAdapter orders = list.getExpandableListAdapter();
            for (int g = 0; g < orders.getGroupCount(); g++) {
                for (int c = 0; c < orders.getChildrenCount(g); c++) {
                    // Every group and child is scanned, so if the id occurs more than once, the
                    // last match wins.
                    if (((BillDetailTakeOutModel) orders.getChild(g, c)).getOrderId() == orderId) {
                        at[0] = ExpandableListView.getPackedPositionForChild(g, c);
                    }
                }
            }
            return at[0] != -1;
        });
        return at[0];
    }

    private static ExpandableListView ordersList(Activity_Main main) {
        // The orders tab's list is looked up without selecting the tab first.
        return fragment(main, Fragment_Tab2.class).findViewById(R.id.list);
    }
}
