/*
 * Shows the user's saved delivery addresses in an ExpandableListView, and either returns a picked
 * address to the caller or lets the user edit, add and delete them. The caller may pass a delivery
 * area as a list of scope models whose points form a polygon. Addresses inside it are selectable
 * and listed first, and those outside follow under one heading. Loading and deletion go through
 * the presenter, which answers through the getAddress and deleteAddress callbacks here. Messages
 * reaching the shared handler carry a tapped group and child position, and a later successful
 * delete relies on that stored position.
 */
package com.jalberia.onemoreagain.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_AddressList;
import com.jalberia.onemoreagain.mvp.contract.ActivityAddressListContract;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderbusScopeModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityAddressListPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 地址列表
 * 1.isSelForResult = true 用于选择地址，选择后关闭界面，返回AddressModel对象
 * 2.isSelForResult = false 用于管理地址
 */

public class Activity_AddressList extends MvpActivity<ActivityAddressListPresenter> implements ActivityAddressListContract.View, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {

    /**
     * Set from the caller's isSelForResult extra; when false, tapping an address does nothing and
     * the screen only manages addresses.
     */
    private boolean                            isSelForResult             = false;
    @BindView(R.id.btn_bar_left)
    ImageButton                                btnBarLeft;
    @BindView(R.id.title)
    TextView                                   title;
    @BindView(R.id.list)
    ExpandableListView                         list;
    private MaterialDialog                     mDialog;
    /**
     * Vertices of the delivery polygon; it stays empty when the caller passes no scope, and an
     * empty list turns off the range check.
     */
    private ArrayList<LatLng>                  latlngList;
    private ArrayList<TraderbusScopeModel>     traderbusScopeModelArrayList;
    private Adapter_AddressList                listAdapter;
    /**
     * Backs the list adapter: each group holds exactly one address, and only the first
     * out-of-range group has a non-empty title.
     */
    private ArrayList<GroupModel<AddressModel>> listModels;
    /**
     * Position of the address last targeted by a handler message; deleteAddressSuccess removes
     * this group, so it must still point at the deleted row when the response arrives.
     */
    private int                                groupPosition;
    private int                                childPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresslist);
        title.setText("我的地址");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        latlngList = new ArrayList<>();
        Intent         intent         = this.getIntent();
        Bundle         bundle         = intent.getExtras();
        if (bundle != null) {
            isSelForResult = bundle.getBoolean("isSelForResult");
            // The extra is named latlngList but holds scope models; each one's LatLng is copied
            // out in order as a polygon vertex.
            traderbusScopeModelArrayList = bundle.getParcelableArrayList("latlngList");
            if (traderbusScopeModelArrayList != null) {
                for (int i = 0; i < traderbusScopeModelArrayList.size(); i++)
                    latlngList.add(traderbusScopeModelArrayList.get(i).getLatLng());
            }
        }
        // One progress dialog is reused for loading and for deleting, and its text is swapped
        // before each request.
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在提交")
                .progress(true, 0)
                .build();
        listModels = new ArrayList<>();
        // Handing over handler lets the adapter deliver the messages handled below.
        listAdapter = new Adapter_AddressList(this, listModels, handler);
        list.setAdapter(listAdapter);
        list.setOnGroupClickListener(this);
        list.setOnChildClickListener(this);
        // Loads addresses right away; onActivityResult loads them again after an edit or add
        // succeeds.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the shared dialog as the screen goes away.
        mDialog.dismiss();
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        mDialog.hide();
    }


    @Override
    public void getAddressSuccess(GroupModel<AddressModel> response) {
        //在配送范围内和范围外  分两组展现
        ArrayList<AddressModel> listInRange = new ArrayList<>();
        ArrayList<AddressModel> listOutOfRange = new ArrayList<>();
        for (int i = 0; i < response.getData().size(); i++) {
            AddressModel model = response.getData().get(i);
            if (latlngList.size() > 0) {
                // Baidu's point-in-polygon test decides the side; within each side, addresses keep
                // the order the server returned them in.
                if (SpatialRelationUtil.isPolygonContainsPoint(latlngList, model.getLatLng())) {
                    model.setCanSelect(true);
                    listInRange.add(model);
                } else {
                    model.setCanSelect(false);
                    listOutOfRange.add(model);
                }
            } else {
                model.setCanSelect(true);
                listInRange.add(model);
            }
        }
        // The list is rebuilt from scratch on every load, so entries from a previous fetch do not
        // linger.
        listModels.clear();

        for (int i = 0; i < listInRange.size(); i++) {
            GroupModel<AddressModel> groupModel = new GroupModel<>();
            groupModel.setTitle("");
            ArrayList<AddressModel> addressModelArrayList = new ArrayList<>();
            addressModelArrayList.add(listInRange.get(i));
            groupModel.setData(addressModelArrayList);
            listModels.add(groupModel);
        }

        // Example: with A inside and B and C outside, the groups become [A, no title], [B,
        // out-of-range title], [C, no title], so the heading appears once, above B.
        for (int i = 0; i < listOutOfRange.size(); i++) {
            GroupModel<AddressModel> groupModel = new GroupModel<>();
            if (i == 0)
                groupModel.setTitle("以下地址超出配送范围");
            else
                groupModel.setTitle("");
            ArrayList<AddressModel> addressModelArrayList = new ArrayList<>();
            addressModelArrayList.add(listOutOfRange.get(i));
            groupModel.setData(addressModelArrayList);
            listModels.add(groupModel);
        }
        listAdapter.notifyDataSetChanged();
        // Groups start collapsed and onGroupClick blocks toggling, so each one is expanded here to
        // show its single address.
        for (int i = 0; i < listModels.size(); i++)
            list.expandGroup(i);
    }


    @Override
    public void getAddressFail(int status, String message) {
        // When the status marks the session as no longer valid, the login screen opens while this
        // screen stays underneath; any other failure only shows the server message.
        if (MyApplication.isOutOfLine(status)) {
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(this, Activity_Login.class);
            startActivity(intent);
        } else {
            toastShow(message);
        }
    }

    @Override
    public void deleteAddressSuccess(JSONObject result) {
        // Because each group holds one address, removing the group removes exactly that address
        // and shifts the later groups down by one. A heading goes on to the group that follows.
        String heading = listModels.remove(groupPosition).getTitle();
        // Example: with groups [A], [B, heading], [C], deleting B at index 1 leaves C at index 1,
        // and C takes the heading. Deleting the last group leaves groupPosition equal to the size,
        // so the heading is dropped with nowhere to move.
        if (!heading.isEmpty() && groupPosition < listModels.size()) {
            listModels.get(groupPosition).setTitle(heading);
        }
        listAdapter.notifyDataSetChanged();
        toastShow("地址删除成功！");
    }

    @Override
    public void deleteAddressFail(int status, String message) {
        if (MyApplication.isOutOfLine(status)) {
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(this, Activity_Login.class);
            startActivity(intent);
        } else {
            toastShow(message);
        }
    }

    @Override
    protected ActivityAddressListPresenter createPresenter() {
        return new ActivityAddressListPresenter(this);
    }

    /**
     * Handles row actions: each message's data holds the groupPosition and childPosition of the
     * tapped address.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            if (bundle != null) {
                // getInt returns 0 for a missing key, so a message without positions targets the
                // first address.
                groupPosition = bundle.getInt("groupPosition");
                childPosition = bundle.getInt("childPosition");
            }
            final AddressModel model = listModels.get(groupPosition).getData().get(childPosition);
            switch (msg.what) {
                case 4369:  //编辑地址
                    Intent intent = new Intent(getApplicationContext(), Activity_AddressEdit.class);
                    Bundle b = new Bundle();
                    b.putParcelable("model", model);
                    intent.putExtras(b);
                    // The add button shares request code 1, so a successful edit and a successful
                    // add trigger the same reload.
                    startActivityForResult(intent, 1);
                    break;
                case 4370:  //删除地址
                    // Connectivity is checked before the confirm dialog, so an offline user never
                    // sees the dialog.
                    if (!NetworkHelper.checkNetWorkStatus()) {
                        toastShow("没有网络，不可操作");
                        return;
                    }
                    new MaterialDialog.Builder(Activity_AddressList.this)
                            .title("提示")
                            .content("确定要删除该地址吗？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    mDialog.setContent("正在提交");
                                    Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                                    // The address id goes out as a string; the group to drop on
                                    // success is taken later from groupPosition, set when this
                                    // message arrived.
                                    params.put("userRecvAddressId", model.getUserRecvAddressId() + "");
                                    mvpPresenter.deleteAddress(params);
                                }
                            }).show();
                    break;
            }
        }
    };

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        AddressModel model = listModels.get(groupPosition).getData().get(childPosition);
        // A tap does something only in selection mode, and an out-of-range address is refused
        // while the screen stays open. Returning false leaves the click unconsumed.
        if (isSelForResult) {
            if (model.getCanSelect()) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("model", model);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                toastShow("该地址超出配送范围，不可选");
            }
        }
        return false;
    }


    @OnClick({R.id.btn_bar_left, R.id.layout_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.layout_add:
                Intent intent = new Intent(this, Activity_AddressEdit.class);
                // Opens the editor without a model, which is how a new address is added.
                startActivityForResult(intent, 1);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK answer to request code 1 reloads; a cancelled edit keeps the current
        // list.
        if (resultCode == RESULT_OK && requestCode == 1) {
            getData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getData() {
        // Without a connection no request is sent, and the list keeps whatever it already holds.
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        mDialog.setContent("正在加载");
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getAddress(params);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes group clicks, so tapping cannot collapse the expanded groups.
        return true;
    }

}
