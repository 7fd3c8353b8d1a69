/*
 * One Robolectric walk through the address book. The mine tab's first row opens the address list.
 * A new address passes each of the edit form's checks and is saved as the default, then it is
 * renamed and deleted. A freshly opened list then confirms that the server kept the deletion. Rows
 * are found by contact name through rowOrNull, which builds each group's first child view from the
 * adapter.
 */
package com.jalberia.onemoreagain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.jalberia.onemoreagain.activity.Activity_AddressEdit;
import com.jalberia.onemoreagain.activity.Activity_AddressList;
import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.activity.Activity_SelectLocation;
import com.jalberia.onemoreagain.fragment.Fragment_Tab3;

import org.junit.Test;

/** Delivery addresses, managed from "我的地址" on the mine tab. */
public class AddressTest extends AppTestBase {

    @Test
    public void addEditSetDefaultAndDeleteAnAddress() {
        // Granted before signIn launches the main screen, so the home tab finds the location
        // permission already allowed.
        grantLocation();
        Activity_Main main = signIn();
        ListView rows = fragment(main, Fragment_Tab3.class).findViewById(R.id.list);
        // Position 0 of the mine tab's list is the entry that opens the address list.
        rows.performItemClick(null, 0, 0);
        Activity_AddressList list = follow(main, Activity_AddressList.class);
        ExpandableListView addresses = list.findViewById(R.id.list);
        // The stub server starts this user with three addresses, so a later count of four shows
        // that the new one arrived.
        waitFor(() -> addresses.getExpandableListAdapter().getGroupCount() == 3);

        // a new address, the form's checks on the way
        click(list, R.id.layout_add);
        Activity_AddressEdit edit = follow(list, Activity_AddressEdit.class);
        click(edit, R.id.btn_save);
        assertEquals("请输入联系人", toast());
        // Eleven characters, one over the limit of ten named in the message.
        type(edit, R.id.txt_name, "王五王五王五王五王五王");
        click(edit, R.id.btn_save);
        assertEquals("联系人输入过长，最长允许10个字", toast());
        type(edit, R.id.txt_name, "王五");
        click(edit, R.id.btn_save);
        assertEquals("请输入联系电话", toast());
        type(edit, R.id.txt_phone, "13500135000");
        click(edit, R.id.btn_save);
        assertEquals("请选择区域", toast());

        click(edit, R.id.layout_area);
        Activity_SelectLocation location = follow(edit, Activity_SelectLocation.class);
        ExpandableListView places = location.findViewById(R.id.list);
        waitFor(() -> places.getExpandableListAdapter().getGroupCount() > 0);
        // The first child of the first group is the first place offered; back on the form, it
        // shows as province, city and district separated by spaces.
        clickChild(places, 0, 0);
        returnResult(location, edit);
        assertEquals("安徽省 合肥市 庐阳区", text(edit, R.id.lbl_area));
        // Emptied so that the street check is reached.
        type(edit, R.id.txt_address, "");
        click(edit, R.id.btn_save);
        assertEquals("请输入街道门牌号信息", toast());
        type(edit, R.id.txt_address, "长江中路329号5楼");
        // Turns the default on, so the new address is expected to carry the default marker and
        // 张三's address to lose it.
        click(edit, R.id.layout_default);
        click(edit, R.id.btn_save);
        // The form finishes only after the server's reply, so the test waits for that before
        // checking the toast.
        waitFor(edit::isFinishing);
        assertEquals("地址保存成功", toast());
        returnResult(edit, list);
        waitFor(() -> addresses.getExpandableListAdapter().getGroupCount() == 4);
        // row fails the test if no group's contact name is 王五.
        View added = row(addresses, "王五");
        assertEquals(View.VISIBLE, added.findViewById(R.id.layout_default).getVisibility());
        assertEquals(View.GONE, row(addresses, "张三").findViewById(R.id.layout_default).getVisibility());

        // edit it
        click(added, R.id.btn_edit);
        edit = follow(list, Activity_AddressEdit.class);
        // The edit form opens filled with the saved address.
        assertEquals("长江中路329号5楼", text(edit, R.id.txt_address));
        type(edit, R.id.txt_name, "王小五");
        click(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        returnResult(edit, list);
        // rowOrNull is polled because row would fail before the list has reloaded.
        waitFor(() -> rowOrNull(addresses, "王小五") != null);

        // delete it
        click(row(addresses, "王小五"), R.id.btn_del);
        // Checks the confirmation text, then taps the dialog's positive button.
        confirmContent("确定要删除该地址吗？");
        waitForToast("地址删除成功！");
        assertEquals(3, addresses.getExpandableListAdapter().getGroupCount());
        // Closing the list and opening it again from the same row reloads it from the server, so
        // the missing name shows the deletion was stored and not only removed from the screen.
        list.finish();
        rows.performItemClick(null, 0, 0);
        Activity_AddressList again = follow(main, Activity_AddressList.class);
        ExpandableListView reloaded = again.findViewById(R.id.list);
        waitFor(() -> reloaded.getExpandableListAdapter().getGroupCount() == 3);
        assertTrue(rowOrNull(reloaded, "王小五") == null);
    }

    private static View row(ExpandableListView list, String name) {
        View row = rowOrNull(list, name);
        assertTrue("no address of " + name, row != null);
        return row;
    }

    private static View rowOrNull(ExpandableListView list, String name) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            // Builds a fresh view (no convertView) of child 0 in group g, so each address is read
            // from the first child of its own group.
            View row = adapter.getChildView(g, 0, true, null, list);
            if (name.equals(text(row, R.id.lbl_name))) {
                return row;
            }
        }
        // Also null when the list has no groups.
        return null;
    }
}
