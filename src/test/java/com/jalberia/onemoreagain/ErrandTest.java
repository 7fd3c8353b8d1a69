/*
 * Robolectric tests of errand orders against the stub server; each test starts signed in through
 * the @Before step. The form test picks two addresses from the address list, a time from the popup
 * picker and balance payment, then inspects the JSON that the server recorded. The detail tests
 * open seeded orders by id and press the state buttons each order shows. The helpers find a
 * visible state button by its text and hand an address choice back to the form.
 */
package com.jalberia.onemoreagain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RatingBar;

import com.jalberia.onemoreagain.activity.Activity_AddressList;
import com.jalberia.onemoreagain.activity.Activity_Balance;
import com.jalberia.onemoreagain.activity.Activity_BillDetail_Errand;
import com.jalberia.onemoreagain.activity.Activity_BillEvaluate_Errand;
import com.jalberia.onemoreagain.activity.Activity_CancelBill;
import com.jalberia.onemoreagain.activity.Activity_Distribution;

import org.junit.Before;
import org.junit.Test;

/** Errand orders: the form, the detail (cancel, confirm, payment) and the rating, each started from its intent. */
public class ErrandTest extends AppTestBase {

    @Before
    public void signInFirst() {
        // Runs before every test, so even the form checks run with the test user signed in.
        signIn();
    }

    @Test
    public void orderAnErrand() {
        Activity_Distribution form = launch(Activity_Distribution.class);
        click(form, R.id.layout_distribut2);
        // Address 0 is the pickup and address 1 the receiver; address 1 is expected to be the
        // Hefei address checked in the server's record.
        pickAddress(form, R.id.layout_get, 0);
        pickAddress(form, R.id.layout_send, 1);
        click(form, R.id.layout_seldatetime);
        // The popup's OK takes the picker's current value, and settle lets the popup close and the
        // label update.
        popup().findViewById(R.id.btn_ok).performClick();
        settle();
        String time = text(form, R.id.lbl_datetime);
        // Accepts any time written as a four-digit year, a two-digit month and day, then a
        // two-digit hour and minute.
        assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        click(form, R.id.layout_balancepay);
        type(form, R.id.txt_memo, "两份文件");
        click(form, R.id.btn_pay);
        waitForToast("提交成功");
        assertTrue(form.isFinishing());
        String errands = server.errands();
        // The recorded time must equal the label text, and remark and payMethod must follow it in
        // exactly this order in the JSON.
        assertTrue(errands, errands.contains("\"appointmentTime\":\"" + time + "\",\"remark\":\"两份文件\",\"payMethod\":\"balance\""));
        assertTrue(errands, errands.contains("\"distRequirements\":\"帮我取\""));
        assertTrue(errands, errands.contains("\"receiveAddress\":\"安徽省合肥市包河区芜湖路200号创新大厦12楼\""));
    }

    @Test
    public void errandFormChecks() {
        Activity_Distribution form = launch(Activity_Distribution.class);
        click(form, R.id.btn_pay);
        assertEquals("请选择取件地址", toast());
        pickAddress(form, R.id.layout_get, 0);
        click(form, R.id.btn_pay);
        assertEquals("请选择收件地址", toast());
        pickAddress(form, R.id.layout_send, 1);
        click(form, R.id.btn_pay);
        assertEquals("请选择配送时间", toast());
    }

    @Test
    public void detailPaysByAlipayThenBalance() {
        // Order 30001 is expected to offer 立即支付, so it is still unpaid.
        Activity_BillDetail_Errand detail = detail(30001);
        assertTrue(texts(detail).contains("王五   13500135000\n合肥市包河区芜湖路200号创新大厦12楼"));
        click(stateButton(detail, "立即支付"));
        popup().findViewById(R.id.btn_alipay).performClick();
        // The Alipay route is expected to fail here, which leaves the order unpaid and the button
        // on offer again.
        waitForToast("支付失败");
        click(stateButton(detail, "立即支付"));
        popup().findViewById(R.id.btn_balancepay).performClick();
        settle();
        ((EditText) popup().findViewById(R.id.gridpasswordview)).setText("123456");
        waitForToast("支付成功");
        waitFor(() -> texts(detail).contains("已下单"));
        // Signs in again before opening the balance screen, where ¥91 is expected after this
        // payment.
        signIn();
        assertEquals("¥91", text(launch(Activity_Balance.class), R.id.lbl_balance));
    }

    @Test
    public void detailCancels() {
        Activity_BillDetail_Errand detail = detail(30003);
        click(stateButton(detail, "取消订单"));
        settle();
        // Submitting the reasons screen with its defaults and handing its result back makes the
        // detail screen send the cancellation.
        Activity_CancelBill reasons = follow(detail, Activity_CancelBill.class);
        click(reasons, R.id.btn_submit);
        returnResult(reasons, detail);
        waitForToast("订单取消成功");
        waitFor(() -> texts(detail).contains("已取消"));
    }

    @Test
    public void detailConfirmsDelivery() {
        // Order 30004 is expected to offer 确认送达, so it is out for delivery.
        Activity_BillDetail_Errand detail = detail(30004);
        click(stateButton(detail, "确认送达"));
        waitForToast("订单已完成");
        waitFor(() -> texts(detail).contains("已完成"));
    }

    @Test
    public void rateAnErrand() {
        Activity_BillDetail_Errand detail = detail(30002);
        click(stateButton(detail, "立即评价"));
        Activity_BillEvaluate_Errand rate = follow(detail, Activity_BillEvaluate_Errand.class);
        // The rating screen shows the rider of the seeded order.
        assertEquals("刘骑手", text(rate, R.id.lbl_sendername));
        ((RatingBar) rate.findViewById(R.id.ratingbar)).setRating(4);
        type(rate, R.id.txt_memo, "很快");
        click(rate, R.id.btn_submit);
        waitForToast("评价提交成功");
        assertTrue(rate.isFinishing());
        // the server keeps the rating: a second one is refused
        launch(Activity_BillEvaluate_Errand.class, rate.getIntent()).findViewById(R.id.btn_submit).performClick();
        waitForToast("该订单已经评价过了");
    }

    private static Activity_BillDetail_Errand detail(long orderId) {
        Activity_BillDetail_Errand detail = launch(Activity_BillDetail_Errand.class,
                new Intent().putExtra("orderId", orderId));
        // Waits until the state label can be found, then settles so the loaded detail is laid out.
        waitFor(() -> detail.findViewById(R.id.lbl_stateName) != null);
        settle();
        return detail;
    }

    private static Button stateButton(Activity detail, String text) {
        // The left button is checked before the right. isShown also requires every parent to be
        // visible, so a hidden button with the same text is skipped.
        for (int id : new int[]{R.id.btn_state_left, R.id.btn_state_right}) {
            Button b = detail.findViewById(id);
            if (b.isShown() && b.getText().toString().equals(text)) return b;
        }
        // The failure message lists the screen's visible texts, to show which buttons were on
        // offer.
        throw new AssertionError("no button " + text + " in\n" + texts(detail));
    }

    /** Taps the address row, picks the given address of the list (one a group) and hands it back to the form. */
    private static void pickAddress(Activity form, int row, int index) {
        click(form, row);
        Activity_AddressList addresses = follow(form, Activity_AddressList.class);
        ExpandableListView list = addresses.findViewById(R.id.list);
        // The address list fills from the server, so the test waits for at least one group.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        // The index selects the group, and each address is child 0 of its own group.
        clickChild(list, index, 0);
        returnResult(addresses, form);
    }
}
