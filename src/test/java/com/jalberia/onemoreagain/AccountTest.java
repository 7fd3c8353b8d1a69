/*
 * Robolectric tests against the stub server, built on AppTestBase's helpers. The coupon and
 * balance tests sign the test user in first, while the area picker runs without signing in. The
 * picker test walks the province, city and district rows, each opening a sub-list whose chosen
 * entry is handed back. It checks the messages for missing or out-of-order choices and the three
 * extras returned.
 */
package com.jalberia.onemoreagain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.jalberia.onemoreagain.activity.Activity_Balance;
import com.jalberia.onemoreagain.activity.Activity_CouponList;
import com.jalberia.onemoreagain.activity.Activity_SelectArea;
import com.jalberia.onemoreagain.activity.Activity_SelectArea_Sub;
import com.jalberia.onemoreagain.adapter.Adapter_KeyValue;

import org.junit.Test;

/** The signed-in user's coupons and balance, and the area picker, each started from its intent. */
public class AccountTest extends AppTestBase {

    @Test
    public void couponsOfBothTabs() {
        signIn();
        Activity_CouponList coupons = launch(Activity_CouponList.class);
        ExpandableListView list = coupons.findViewById(R.id.list);
        // The adapter appears only once the server's reply is in, so waiting on it avoids reading
        // an empty list; settle then gives delayed posts and layout half a second.
        waitFor(() -> list.getExpandableListAdapter() != null);
        settle();
        assertTrue(texts(coupons).contains("平台通用券"));
        // Child 1 of the tab layout is the second tab. Its coupons come from a separate request,
        // so the test waits for a shop's name, then checks that the first tab's platform coupon is
        // gone.
        click(((ViewGroup) coupons.findViewById(R.id.tabLayout)).getChildAt(1));
        waitFor(() -> texts(coupons).contains("老乡鸡(长江中路店)"));
        assertFalse(texts(coupons).contains("平台通用券"));
    }

    @Test
    public void balanceFromTheServer() {
        signIn();
        // The stub server's balance for the test user is expected to show as ¥100.
        assertEquals("¥100", text(launch(Activity_Balance.class), R.id.lbl_balance));
    }

    @Test
    public void pickProvinceCityDistrict() {
        Activity_SelectArea area = launch(Activity_SelectArea.class);
        ListView rows = area.findViewById(R.id.list);
        // With nothing chosen, confirming asks for the province first.
        click(area, R.id.btn_ok);
        assertEquals("请选择省", toast());
        // Positions 1 and 2 are the city and district rows, refused until the row above them has a
        // choice.
        rows.performItemClick(null, 1, 0);
        assertEquals("请先选择省", toast());
        rows.performItemClick(null, 2, 0);
        assertEquals("请先选择市", toast());
        // Position 0 is province, 1 city and 2 district; Beijing appears both as the province and
        // as the city.
        pick(area, 0, "北京市");
        pick(area, 1, "北京市");
        pick(area, 2, "朝阳区");
        // Another province: its city and district are to be chosen again.
        pick(area, 0, "安徽省");
        // After the province changes, confirming asks for the city again, which shows that the
        // earlier city and district were cleared.
        click(area, R.id.btn_ok);
        assertEquals("请选择市", toast());
        pick(area, 1, "合肥市");
        click(area, R.id.btn_ok);
        assertEquals("请选择区", toast());
        pick(area, 2, "庐阳区");
        click(area, R.id.btn_ok);
        Intent result = shadowOf(area).getResultIntent();
        // The three extras are joined with no separators: 安徽省 + 合肥市 + 庐阳区.
        assertEquals("安徽省合肥市庐阳区", result.getStringExtra("province") + result.getStringExtra("city") + result.getStringExtra("area"));
    }

    /** Opens the level of the given row, taps the named entry that the server gave, hands it back. */
    private static void pick(Activity_SelectArea area, int row, String name) {
        ((ListView) area.findViewById(R.id.list)).performItemClick(null, row, 0);
        // Picks up the intent that the row click started, checking that it names the sub-list
        // screen.
        Activity_SelectArea_Sub sub = follow(area, Activity_SelectArea_Sub.class);
        ListView list = sub.findViewById(R.id.list);
        // The sub-list fills from the server, so the test waits until the name is on screen.
        waitFor(() -> texts(sub).contains(name));
        int i = 0;
        while (!name.equals(((Adapter_KeyValue) list.getAdapter()).getItem(i).getKey())) i++;
        list.performItemClick(null, i, 0);
        // Delivers the sub-list's result to the picker, and settle lets the picker's update run
        // before the next row is tapped.
        returnResult(sub, area);
        settle();
    }
}
