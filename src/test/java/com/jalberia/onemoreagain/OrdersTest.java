/*
 * Robolectric tests that drive the orders tab of the main screen and the screens reached from an
 * order: its detail, cancelling, reminding, confirming, calling, ordering again, rating and asking
 * a refund. openOrdersTab builds and signs in the main screen, opens the third tab and keeps the
 * controller, the activity, the tab and its expandable list in static fields. group, row,
 * openDetail and stateRow all read those fields, so each test that uses them calls openOrdersTab
 * first, and every call replaces what the previous one stored. Each order is one group whose child
 * 0 is the row the user sees, and group() finds it by order id.
 */
package com.jalberia.onemoreagain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.onemoreagain.activity.Activity_ApplyService_Step1;
import com.jalberia.onemoreagain.activity.Activity_ApplyService_Step2;
import com.jalberia.onemoreagain.activity.Activity_BillDetail_TakeOut;
import com.jalberia.onemoreagain.activity.Activity_BillEvaluate_TakeOut;
import com.jalberia.onemoreagain.activity.Activity_CancelBill;
import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.activity.Activity_TraderInfo;
import com.jalberia.onemoreagain.fragment.Fragment_Tab2;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;
import com.jalberia.onemoreagain.mvp.model.GoodsSelModel;
import com.jalberia.onemoreagain.utils.sqlite.DBManager;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The orders tab, an order's detail, and what can be done with an order (seeded orders of the test user, one per
 * status), against the server replacement.
 */
public class OrdersTest extends AppTestBase {
    /**
     * Kept so a test can pause and resume the main screen, which makes the tab load its orders
     * again; PushTest reads these fields too.
     */
    static ActivityController<Activity_Main> mainController;
    static Activity_Main main;
    private static View ordersTab;
    private static ExpandableListView list;

    @Test
    public void ordersTabListsOrdersAndDetailShowsOne() {
        openOrdersTab();
        // The default test user has eight orders, all returned on the first page.
        assertEquals(8, list.getExpandableListAdapter().getGroupCount());
        View row = row(20001);
        assertEquals("老乡鸡(长江中路店)", text(row, R.id.lbl_name));
        assertEquals("待支付", text(row, R.id.lbl_state));
        assertEquals("取消订单", text(row, R.id.btn_left));
        assertEquals("立即支付", text(row, R.id.btn_right));
        // All orders fit on the first page.
        ((PullToRefreshView) ordersTab.findViewById(R.id.main_pull_refresh_view)).startFooterRefresh();
        waitForToast("没有更多的数据了");

        Activity_BillDetail_TakeOut detail = openDetail(20001);
        // All child rows' texts are joined into one string, so each check below only needs the
        // text to appear somewhere, in any order or spacing.
        String texts = rowTexts(detail.findViewById(R.id.list));
        for (String shown : new String[]{"待支付", "农家小炒肉套餐", "特价18元", "配送费", "实付", "¥26",
                "安徽省合肥市庐阳区阜阳路88号金色池塘3栋201", "王师傅   13855550001", "20001", "少放辣"}) {
            assertTrue(shown + " in\n" + texts, texts.contains(shown));
        }
    }

    @Test
    public void pagingOfflineLosesNoPageAndRefreshForgetsTheOpenedOrder() {
        // This second user has more orders than one page holds: 10 on page one and 11 once page
        // two is loaded.
        openOrdersTab("13900139000", "654321");
        PullToRefreshView pull = ordersTab.findViewById(R.id.main_pull_refresh_view);
        // The footer label is taken as the pull view's last child.
        TextView footer = (TextView) pull.getChildAt(pull.getChildCount() - 1);
        network(false);
        pull.startFooterRefresh();
        // Offline, the page request is refused before it is sent and the footer goes back to its
        // idle label, so the page is not counted as loaded. The next pull online must still fetch
        // page two, which takes the count from 10 to 11.
        assertEquals("没有网络，不可操作", toast());
        assertEquals("上拉加载更多", footer.getText().toString());
        network(true);
        pull.startFooterRefresh();
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 11);

        // The order on page two is opened; the list is then refreshed back to page one, and the tab shown again.
        openDetail(21001);
        // A header refresh reloads page one only, so the count drops back to 10. Resuming the main
        // screen must not bring back the page-two order that was just opened.
        pull.startHeaderRefresh();
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 10);
        mainController.pause().resume();
        assertEquals(10, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void cancelUnpaidOrderWithReason() {
        openOrdersTab();
        // On an unpaid order the left button cancels it; confirm checks the dialog's title before
        // tapping the positive button.
        click(row(20001), R.id.btn_left);
        confirm("确定要取消订单吗？");
        Activity_CancelBill cancel = follow(main, Activity_CancelBill.class);
        // The reason at position 2 is chosen. The result is then handed back to the main screen,
        // which sends the cancel to the server.
        pick(cancel.findViewById(R.id.list), 2);
        click(cancel, R.id.btn_submit);
        returnResult(cancel, main);
        waitForToast("订单取消成功");
        // The row is fetched again on each try, because the list redraws only after the server
        // answered.
        waitFor(() -> text(row(20001), R.id.lbl_state).equals("已取消"));
        assertEquals("再来一单", text(row(20001), R.id.btn_right));
    }

    @Test
    public void cancelAcceptedOrderOffersToCallShop() {
        openOrdersTab();
        // The call permission is granted first, so confirming the dialog dials at once.
        grantCalls();
        Activity_BillDetail_TakeOut detail = openDetail(20003);
        // Order 20003 is already accepted, so the right state button does not cancel. It shows the
        // shop's number, and confirming opens the dialer with it.
        click(stateRow(detail), R.id.btn_state_right);
        confirm("商家已经接单，取消请联系商家\n\n0551-65550001");
        assertDialed(detail, "0551-65550001");
    }

    @Test
    public void remindAcceptedOrder() {
        openOrdersTab();
        Activity_BillDetail_TakeOut detail = openDetail(20003);
        // On an accepted order the left state button is the reminder.
        assertEquals("催单", text(stateRow(detail), R.id.btn_state_left));
        click(stateRow(detail), R.id.btn_state_left);
        confirm("确定要催单吗？");
        waitForToast("已经帮你催单了，请耐心等待");
    }

    @Test
    public void confirmDeliveredOrder() {
        openOrdersTab();
        // On a delivered order the right button confirms receipt; after the reload the row offers
        // a rating.
        click(row(20005), R.id.btn_right);
        confirm("确认完成订单？");
        waitForToast("订单已完成");
        waitFor(() -> text(row(20005), R.id.lbl_state).equals("已完成"));
        assertEquals("立即评价", text(row(20005), R.id.btn_right));
    }

    @Test
    public void callRiderAndShop() {
        openOrdersTab();
        // Order 20004's right button calls the rider. The permission is not granted yet, so the
        // app first asks for it with request code 322.
        click(row(20004), R.id.btn_right);
        // The app asks for the phone permission, which the user allows.
        assertEquals(322, shadowOf(main).getLastRequestedPermission().requestCode);
        grantCalls();
        // The test delivers the permission result itself, with the code the app used, and the app
        // then dials.
        main.onRequestPermissionsResult(322, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertDialed(main, "13855550003");

        Activity_BillDetail_TakeOut detail = openDetail(20004);
        ExpandableListAdapter adapter = ((ExpandableListView) detail.findViewById(R.id.list)).getExpandableListAdapter();
        // The link to the shop is the last child of group 1. A null convertView makes the adapter
        // build a fresh view.
        int shopRow = adapter.getChildrenCount(1) - 1;
        click(adapter.getChildView(1, shopRow, true, null, null), R.id.layout_linktrader);
        assertDialed(detail, "0551-65550003");
        // The 配送骑手 row, the fifth of the delivery group, dials the rider.
        ExpandableListView rows = detail.findViewById(R.id.list);
        // Each assertDialed takes the next started activity, so the shop call and the rider call
        // are checked in the order they were made.
        clickChild(rows, 2, 4);
        assertDialed(detail, "13855550003");
    }

    @Test
    public void orderTheSameAgainRefillsCart() {
        openOrdersTab();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // For a finished order the right button orders the same again and opens the shop with the
        // cart refilled.
        click(row(20008), R.id.btn_right);
        Activity_TraderInfo shop = follow(main, Activity_TraderInfo.class);
        TextView badge = shop.findViewById(R.id.lbl_badgeView);
        // The badge is polled because the cart is refilled after the shop screen opens.
        waitFor(() -> "2".equals(badge.getText().toString()));
        // The water keeps its special price: 6 x 3 + 4 x 1.5.
        assertEquals("¥24", text(shop, R.id.lbl_amount));

        // Each row is printed as commodity id, 'x', quantity and a space: 6 of 100301 and 4 of
        // 100304.
        assertEquals("100301x6 100304x4 ", cart(shop, "select commodityId, quantity from tShoppingCart where merchantId=1003 order by commodityId"));
    }

    @Test
    public void orderAgainAndMoreKeepEachSpecOnItsOwnLine() {
        openOrdersTab("13900139000", "654321");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // One hot and one iced soy milk, both at the special price (at most 2 in all).
        click(row(21011), R.id.btn_right);
        Activity_TraderInfo shop = follow(main, Activity_TraderInfo.class);
        waitFor(() -> "2".equals(text(shop, R.id.lbl_badgeView)));
        // Past the limit: one more of each in the cart, then one more (no spec) from the menu, each at the normal price.
        ListView cart = shop.findViewById(R.id.list_sel);
        for (String spec : new String[]{"冰", "热"}) {
            for (int i = 0; i < cart.getAdapter().getCount(); i++) {
                GoodsSelModel line = (GoodsSelModel) cart.getAdapter().getItem(i);
                // For each spec, the first cart line with a positive activity id is its
                // special-price line. The break makes sure each spec is tapped only once.
                if (line.getSpecName().equals(spec) && line.getActivityId() > 0) {
                    click(cart.getAdapter().getView(i, null, cart), R.id.btn_add);
                    break;
                }
            }
        }
        click(ShopTest.goodsRow(shop.findViewById(R.id.list_right), 100105), R.id.btn_add);
        // Rows are keyed as spec id '/' activity id and sorted as text, so the no-spec item "0/0"
        // sorts first. Each spec ends with two lines: 700103/5003 at the special price and
        // 700103/0 for the extra at the normal price. The taps past the limit never raised the
        // special line's quantity.
        assertEquals("0/0x1 700103/0x1 700103/5003x1 700104/0x1 700104/5003x1 ",
                cart(shop, "select commoditySpecId || '/' || activityId, quantity from tShoppingCart where merchantId=1001 order by 1"));
    }

    /** The cart's rows as the query gives them: "first column x second column", each followed by a space. */
    private static String cart(Activity screen, String query) {
        // The column 0 value is read as a string and column 1 as an int. An empty result gives an
        // empty string. The cursor is closed before its database.
        DBManager db = new DBManager(screen);
        Cursor cursor = db.sqlQuery(query);
        StringBuilder cart = new StringBuilder();
        while (cursor.moveToNext()) {
            cart.append(cursor.getString(0)).append('x').append(cursor.getInt(1)).append(' ');
        }
        cursor.close();
        db.close();
        return cart.toString();
    }

    @Test
    public void rateFinishedOrder() {
        openOrdersTab();
        Activity_BillDetail_TakeOut detail = openDetail(20006);
        // On a finished order the right state button opens the rating screen.
        click(stateRow(detail), R.id.btn_state_right);
        Activity_BillEvaluate_TakeOut rate = follow(detail, Activity_BillEvaluate_TakeOut.class);
        ((RatingBar) rate.findViewById(R.id.ratingbar1)).setRating(4);
        ((RatingBar) rate.findViewById(R.id.ratingbar2)).setRating(5);
        type(rate, R.id.txt_memo1, "好吃");
        click(rate, R.id.btn_submit);
        waitForToast("评价提交成功");
        assertTrue(rate.isFinishing());

        // Back on the orders tab, the order shows as rated: no more "立即评价".
        mainController.pause().resume();
        waitFor(() -> row(20006).findViewById(R.id.btn_right).getVisibility() == View.GONE);
        assertEquals("申请售后", text(row(20006), R.id.btn_left));
    }

    @Test
    public void askRefundOfFinishedOrder() {
        openOrdersTab();
        // On a finished order the left button starts after-sale service; layout_money picks a
        // refund, which leads to step two.
        click(row(20007), R.id.btn_left);
        Activity_ApplyService_Step1 step1 = follow(main, Activity_ApplyService_Step1.class);
        click(step1, R.id.layout_money);
        Activity_ApplyService_Step2 step2 = follow(step1, Activity_ApplyService_Step2.class);
        pick(step2.findViewById(R.id.list), 2);
        click(step2, R.id.btn_submit);
        // This dialog is checked by its content rather than its title.
        confirmContent("确定要申请退款吗？");
        waitForToast("退款申请提交成功");
        assertTrue(step2.isFinishing());

        mainController.pause().resume();
        // The state is read after resuming the main screen, which reloads the list.
        waitFor(() -> text(row(20007), R.id.lbl_state).equals("退款中"));
    }

    @Test
    public void cancelAndRefundScreensRefuseEmptyInput() {
        // The screens are launched directly, with no orders tab. Reasons 3 and 6 are each refused
        // when nothing is typed.
        Activity_CancelBill cancel = launch(Activity_CancelBill.class);
        pick(cancel.findViewById(R.id.list), 3);
        click(cancel, R.id.btn_submit);
        assertEquals("请输入取消原因", toast());

        Activity_ApplyService_Step1 step1 = launch(Activity_ApplyService_Step1.class, new Intent().putExtra("orderId", 20007L));
        click(step1, R.id.layout_trader);
        // Step one, opened only with an order id, has no shop number to call.
        assertEquals("无效的联系号码", toast());

        Activity_ApplyService_Step2 step2 = launch(Activity_ApplyService_Step2.class, new Intent().putExtra("orderId", 20007L));
        pick(step2.findViewById(R.id.list), 6);
        click(step2, R.id.btn_submit);
        confirmContent("确定要申请退款吗？");
        assertEquals("请输入退款原因", toast());
    }

    /** The main screen, the user signed in from it, on the orders tab with the orders loaded. */
    static void openOrdersTab() {
        openOrdersTab(PHONE, PASSWORD);
    }

    static void openOrdersTab(String phone, String password) {
        // setup() runs the activity up to resumed. Sign-in happens on its own login screen, and
        // the pause and resume then let the main screen take up the signed-in user.
        mainController = Robolectric.buildActivity(Activity_Main.class).setup();
        main = mainController.get();
        signIn(launch(Activity_Login.class), phone, password);
        mainController.pause().resume();
        ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(2).performClick();
        ordersTab = fragment(main, Fragment_Tab2.class);
        list = ordersTab.findViewById(R.id.list);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
    }

    private static void pick(AdapterView<?> list, int position) {
        // The item id passed is the position itself. Idling the main looper runs whatever the
        // click posted.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void grantCalls() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /** Taps the positive button of the latest dialog, after checking its title. */
    private static void confirm(String title) {
        // The latest dialog is expected to be a MaterialDialog; a different kind fails the cast.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, dialog.getTitleView().getText().toString());
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }

    private static void assertDialed(Activity from, String phone) {
        // The next started activity is consumed, so a second check reads the one started after it.
        Intent dial = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    /** The group of the order in the orders tab. */
    static int group(long orderId) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            // Each group's child 0 holds the order model; an unknown id fails the test rather than
            // returning -1.
            if (((BillDetailTakeOutModel) adapter.getChild(g, 0)).getOrderId() == orderId) {
                return g;
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    /** The row of the order, as the orders tab's adapter shows it. */
    static View row(long orderId) {
        // A new view is built on each call, so it shows the adapter's current data; the waitFor
        // checks call it again on each try.
        return list.getExpandableListAdapter().getChildView(group(orderId), 0, true, null, list);
    }

    static Activity_BillDetail_TakeOut openDetail(long orderId) {
        int g = group(orderId);
        // ExpandableListView takes a flat position, so the group's first child is turned into a
        // packed position and then a flat one.
        list.performItemClick(row(orderId), list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, 0)), 0);
        Activity_BillDetail_TakeOut detail = follow(main, Activity_BillDetail_TakeOut.class);
        ExpandableListView detailList = detail.findViewById(R.id.list);
        waitFor(() -> detailList.getExpandableListAdapter().getGroupCount() > 0);
        return detail;
    }

    /** The status row of the detail, with its buttons. */
    static View stateRow(Activity_BillDetail_TakeOut detail) {
        // Group 0, child 0 of the detail is the status row that holds the state buttons.
        return ((ExpandableListView) detail.findViewById(R.id.list)).getExpandableListAdapter().getChildView(0, 0, false, null, null);
    }

    /** The texts of every child row of an expandable list, as its adapter shows them. */
    static String rowTexts(ExpandableListView list) {
        StringBuilder out = new StringBuilder();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                // The last child of each group is flagged as such, so the adapter draws it as it
                // would on screen.
                collectTexts(adapter.getChildView(g, c, c == adapter.getChildrenCount(g) - 1, null, list), out);
            }
        }
        return out.toString();
    }
}
