package com.jalberia.onemoreagain;

import static com.jalberia.onemoreagain.ShopTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.onemoreagain.activity.Activity_AddressEdit;
import com.jalberia.onemoreagain.activity.Activity_AddressList;
import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.activity.Activity_SelectLocation;
import com.jalberia.onemoreagain.fragment.Fragment_Tab3;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Delivery addresses, managed from "我的地址" on the mine tab. */
public class AddressTest extends AppTestBase {

    @Test
    public void addEditSetDefaultAndDeleteAnAddress() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Activity_Main main = signIn();
        Fragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_Tab3) {
                mine = f;
            }
        }
        ListView rows = mine.getView().findViewById(R.id.list);
        rows.performItemClick(null, 0, 0);
        Activity_AddressList list = follow(main, Activity_AddressList.class);
        ExpandableListView addresses = list.findViewById(R.id.list);
        waitFor(() -> addresses.getExpandableListAdapter().getGroupCount() == 3);

        // a new address, the form's checks on the way
        click(list.findViewById(R.id.layout_add));
        Activity_AddressEdit edit = follow(list, Activity_AddressEdit.class);
        click(edit.findViewById(R.id.btn_save));
        assertEquals("请输入联系人", toast());
        ((EditText) edit.findViewById(R.id.txt_name)).setText("王五王五王五王五王五王");
        click(edit.findViewById(R.id.btn_save));
        assertEquals("联系人输入过长，最长允许10个字", toast());
        ((EditText) edit.findViewById(R.id.txt_name)).setText("王五");
        click(edit.findViewById(R.id.btn_save));
        assertEquals("请输入联系电话", toast());
        ((EditText) edit.findViewById(R.id.txt_phone)).setText("13500135000");
        click(edit.findViewById(R.id.btn_save));
        assertEquals("请选择区域", toast());

        click(edit.findViewById(R.id.layout_area));
        Activity_SelectLocation location = follow(edit, Activity_SelectLocation.class);
        ExpandableListView places = location.findViewById(R.id.list);
        waitFor(() -> places.getExpandableListAdapter().getGroupCount() > 0);
        places.performItemClick(null, places.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        returnResult(location, edit);
        assertEquals("安徽省 合肥市 庐阳区", text(edit, R.id.lbl_area));
        ((EditText) edit.findViewById(R.id.txt_address)).setText("");
        click(edit.findViewById(R.id.btn_save));
        assertEquals("请输入街道门牌号信息", toast());
        ((EditText) edit.findViewById(R.id.txt_address)).setText("长江中路329号5楼");
        click(edit.findViewById(R.id.layout_default));
        click(edit.findViewById(R.id.btn_save));
        waitFor(edit::isFinishing);
        assertEquals("地址保存成功", toast());
        returnResult(edit, list);
        waitFor(() -> addresses.getExpandableListAdapter().getGroupCount() == 4);
        View added = row(addresses, "王五");
        assertEquals(View.VISIBLE, added.findViewById(R.id.layout_default).getVisibility());
        assertEquals(View.GONE, row(addresses, "张三").findViewById(R.id.layout_default).getVisibility());

        // edit it
        click(added.findViewById(R.id.btn_edit));
        edit = follow(list, Activity_AddressEdit.class);
        assertEquals("长江中路329号5楼", text(edit, R.id.txt_address));
        ((EditText) edit.findViewById(R.id.txt_name)).setText("王小五");
        click(edit.findViewById(R.id.btn_save));
        waitFor(edit::isFinishing);
        returnResult(edit, list);
        waitFor(() -> rowOrNull(addresses, "王小五") != null);

        // delete it
        click(row(addresses, "王小五").findViewById(R.id.btn_del));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要删除该地址吗？", dialog.getContentView().getText().toString());
        click(dialog.getActionButton(DialogAction.POSITIVE));
        waitForToast("地址删除成功！");
        assertEquals(3, addresses.getExpandableListAdapter().getGroupCount());
        list.finish();
        rows.performItemClick(null, 0, 0);
        Activity_AddressList again = follow(main, Activity_AddressList.class);
        ExpandableListView reloaded = again.findViewById(R.id.list);
        waitFor(() -> reloaded.getExpandableListAdapter().getGroupCount() == 3);
        assertTrue(rowOrNull(reloaded, "王小五") == null);
    }

    /** Hands the result of the finished screen back to the one that opened it. */
    static void returnResult(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static View row(ExpandableListView list, String name) {
        View row = rowOrNull(list, name);
        assertTrue("no address of " + name, row != null);
        return row;
    }

    private static View rowOrNull(ExpandableListView list, String name) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            View row = adapter.getChildView(g, 0, true, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.lbl_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }
}
