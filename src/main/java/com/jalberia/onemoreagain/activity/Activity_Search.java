/*
 * Search entry screen with a keyword field, a clear button and a list of earlier keywords kept in
 * the SQLite table tKeyHistory. History is read only once the storage permissions are granted,
 * either at once in onCreate or later in onRequestPermissionsResult. Each way of submitting goes
 * through doNext: the keyboard's done action, the right bar button or a tap on a history row.
 * doNext moves the key to the front of the history, rewrites the table and opens
 * Activity_SearchResult_Goods with the key and the location extras. Clearing all history asks for
 * confirmation first.
 */
package com.jalberia.onemoreagain.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_Search;
import com.jalberia.onemoreagain.mvp.model.KeyHistoryModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.BaseActivity;
import com.jalberia.onemoreagain.utils.sqlite.DBManager;

import java.util.ArrayList;
import java.util.List;

public class Activity_Search extends BaseActivity {
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.txt_key)
    EditText txtKey;
    @BindView(R.id.btn_clear_key)
    ImageButton btnClearKey;
    @BindView(R.id.list)
    ListView list;

    private Adapter_Search listAdapter;
    private ArrayList<KeyHistoryModel> listModels;
    private String province;
    private String city;
    private double lat;
    private double lng;
    /**
     * Both storage permissions must be held before the history database is read.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        btnBarLeft.setImageResource(R.drawable.svg_back);

        listModels = new ArrayList<>();
        listAdapter = new Adapter_Search(this, listModels);
        list.setAdapter(listAdapter);

        // Without extras, province and city stay null and lat and lng stay 0.0, and these values
        // are still sent on to the results screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            province = bundle.getString("province");
            city = bundle.getString("city");
            lat = bundle.getDouble("lat");
            lng = bundle.getDouble("lng");
        }

        // Request code 321 must match the check in onRequestPermissionsResult, or the history
        // never loads after the user grants access.
        if (!MyApplication.getInstance().checkSelfPermission(permissions))
            ActivityCompat.requestPermissions(this, permissions, 321);
        else
            loadKeyHistory();
    }

    @OnTextChanged(R.id.txt_key)
    public void ontxtKeyTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button is shown only while there is text; the visibility check avoids setting
        // a state the button already has.
        if (txtKey.getText().toString().equals("")) {
            btnClearKey.setVisibility(View.GONE);
        } else {
            if (btnClearKey.getVisibility() != View.VISIBLE)
                btnClearKey.setVisibility(View.VISIBLE);
        }
    }

    @OnFocusChange(R.id.txt_key)
    public void onFocusChange(View v, boolean hasFocus) {
        // On gaining focus the button appears only if the field has text; on losing focus it is
        // always hidden.
        if (v.hasFocus()) {
            if (!((TextView) v).getText().toString().equals("")) {
                switch (v.getId()) {
                    case R.id.txt_key:
                        btnClearKey.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            switch (v.getId()) {
                case R.id.txt_key:
                    btnClearKey.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnEditorAction(R.id.txt_key)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v.getId() == R.id.txt_key) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_DONE:
                    doNext(txtKey.getText().toString());
                    break;
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the search starts.
        return false;
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_clear_key, R.id.btn_bar_right, R.id.btn_del})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_clear_key:
                txtKey.setText("");
                break;
            case R.id.btn_bar_right:
                doNext(txtKey.getText().toString());
                break;
            case R.id.btn_del:
                // Nothing is deleted unless the positive button is pressed; the in-memory list is
                // then cleared too, so the screen matches the empty table.
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("确定要清空历史记录吗？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                DBManager manager = new DBManager(Activity_Search.this);
                                manager.execSQL("delete from tKeyHistory");
                                manager.close();
                                listModels.clear();
                                listAdapter.notifyDataSetChanged();
                                Activity_Search.this.toastShow("历史记录清理成功！");
                            }
                        })
                        .show();
                break;
        }
    }

    @OnItemClick(R.id.list)
    public void onListItemClick(int position) {
        // position indexes listModels directly, because that is the list the adapter shows.
        doNext(listModels.get(position).getfSearchKey());
    }

    private void loadKeyHistory() {

        DBManager manager = new DBManager(this);
        // Sorting by findex puts the most recent key first, since saveKeyToLocal numbers entries
        // from the front.
        Cursor cursor = manager.sqlQuery(
                "Select findex,fSearchKey from tKeyHistory order by findex");
        listModels.clear();
        // If there is no cursor, the list stays empty but the adapter is still notified.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    KeyHistoryModel model = new KeyHistoryModel(cursor);
                    listModels.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        manager.close();
        listAdapter.notifyDataSetChanged();
    }

    private void doNext(String searchKey) {
        DeviceUtil.hideKeyboard(txtKey);
        // Only a zero-length key is rejected, with a toast and no save or launch; a key made only
        // of spaces passes.
        if (searchKey.isEmpty()) {
            toastShow("请输入搜索关键字");
            return;
        }

        saveKeyToLocal(searchKey);

        Intent intent = new Intent(this, Activity_SearchResult_Goods.class);
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searchKey);
        bundle.putString("province", province);
        bundle.putString("city", city);
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void saveKeyToLocal(String searchKey) {
        int i;
        // This removes an earlier copy of the key so it appears once. For example, [a, b, c]
        // searched with b becomes [b, a, c] with findex 0, 1 and 2.
        for (i = 0; i < listModels.size(); i++) {
            if (listModels.get(i).getfSearchKey().equals(searchKey)) {
                listModels.remove(i);
                break;
            }
        }
        KeyHistoryModel model = new KeyHistoryModel(searchKey);
        listModels.add(0, model);
        for (i = 0; i < listModels.size(); i++) {
            listModels.get(i).setFindex(i);
        }

        listAdapter.notifyDataSetChanged();

        // The whole table is replaced in one transaction: a delete, then one insert per entry in
        // list order, so the table mirrors listModels exactly.
        DBManager manager = new DBManager(this);
        List<String> list = new ArrayList<>();
        list.add("delete from tKeyHistory");
        for (i = 0; i < listModels.size(); i++) {
            // single quotes are doubled so the key stays a SQL string literal
            list.add("insert into tKeyHistory"
                    + "(findex,fSearchKey)values("
                    + listModels.get(i).getFindex() + ",'"
                    + listModels.get(i).getfSearchKey().replace("'", "''") + "')");
        }
        manager.execSQLByTran(list);
        manager.close();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant is checked again through the application helper rather than read from
        // grantResults; if it is refused the history stays empty and a toast explains why.
        if (requestCode == 321) {
            if (MyApplication.getInstance().checkSelfPermission(permissions))
                loadKeyHistory();
            else
                toastShow("无法获取读写储存卡权限，历史搜索关键加载失败");
        }
    }
}
