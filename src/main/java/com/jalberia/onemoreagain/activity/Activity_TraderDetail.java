/*
 * Shows one merchant's details in an expandable list. `onCreate` reads `merchantId` from the
 * intent and, when a network is available, starts three presenter requests in a chain: activities,
 * then pictures, then shop info. Each success callback stores its data and fires the next request.
 * The last callback rebuilds `listModels` into display groups, using the activity group and
 * `picList` saved by the earlier steps, then expands every group. A failure at any step shows a
 * toast and ends the chain. Group clicks are consumed, and child clicks open the evaluation list
 * or the picture list.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_TraderDetail;
import com.jalberia.onemoreagain.mvp.contract.ActivityTraderDetailContract;
import com.jalberia.onemoreagain.mvp.model.ActiveModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityTraderDetailPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.ArrayList;
import java.util.Map;

public class Activity_TraderDetail extends MvpActivity<ActivityTraderDetailPresenter> implements ActivityTraderDetailContract.View, ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnChildClickListener {
    private long merchantId;
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ExpandableListView list;
    private MaterialDialog mDialog;
    private ArrayList<GroupModel<KeyValueModel>> listModels;
    private Adapter_TraderDetail listAdapter;
    //商家评分
    private double score;
    //商家口味评分
    private float tasteScore;
    //商家包装评分
    private float packScore;
    //图片列表
    private ArrayList<String> picList;
    private GroupModel<ActiveModel> activeModelGroupModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trader_detail);
        title.setText("商家详情");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        // An indeterminate progress dialog is built once; it is shown and hidden through
        // `showProgress` and `hideProgress`, and dismissed in `onDestroy`.
        mDialog = new MaterialDialog.Builder(this).title("提示").content("正在加载").progress(true, 0).build();
        picList = new ArrayList<>();

        listModels=new ArrayList<>();
        // The adapter receives this list instance; `getTraderInfoSuccess` clears and refills the
        // same instance rather than assigning a new list.
        listAdapter = new Adapter_TraderDetail(this,listModels);
        list.setAdapter(listAdapter);
        list.setOnGroupClickListener(this);
        list.setOnChildClickListener(this);

        // With no extras, no request is made and the list stays empty. If the key is missing,
        // `getLong` yields 0.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            merchantId = bundle.getLong("merchantId");
            // Offline, only a toast is shown and the request chain never starts.
            if (!NetworkHelper.checkNetWorkStatus()) {
                toastShow("没有网络，不可操作");
            } else {
                Map<String, String> params = MyApplication.getDefaultParams();
                params.put("merchantId", merchantId + "");
                mvpPresenter.getTraderActive(params);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the activity.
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

    /**
     * 获取商家活动列表成功
     */
    @Override
    public void getTraderActiveSuccess(GroupModel<ActiveModel> model) {
        // Held until `getTraderInfoSuccess` builds the rows; here it only triggers the picture
        // request.
        activeModelGroupModel = model;
        Map<String, String> params = MyApplication.getDefaultParams();
        params.put("merchantId", merchantId + "");
        mvpPresenter.getMerchantRes(params);
    }

    /**
     * 获取商家活动列表失败
     */
    @Override
    public void getTraderActiveFail(int code, String msg) {
        // A failure here ends the chain, so the picture and info requests are never sent.
        hideProgress();
        toastShow(msg);
    }

    /**
     * 获取商家图片列表成功
     */
    @Override
    public void getMerchantResSuccess(GroupModel<String> model) {
        // Cleared first so a repeated success replaces the URLs instead of appending duplicates.
        picList.clear();
        for (int i = 0; i < model.getData().size(); i++) {
            picList.add(model.getData().get(i));
        }
        Map<String, String> params = MyApplication.getDefaultParams();
        params.put("merchantId", merchantId + "");
        mvpPresenter.getTraderInfo(params);
    }

    /**
     * 获取商家图片列表失败
     */
    @Override
    public void getMerchantResFail(int code, String msg) {
        hideProgress();
        toastShow(msg);
    }

    /**
     * 获取商家信息成功
     */
    @Override
    public void getTraderInfoSuccess(TraderModel model) {
        // Groups are rebuilt in a fixed order: header, score, optional activities, optional
        // licences, then shop info. Each row's type code marks its kind: 1 header, 2 score, 3
        // section title, 4 activity item, 5 picture list, 6 info line.
        listModels.clear();

        GroupModel<KeyValueModel> headGroup = new GroupModel<>();
        KeyValueModel headModel = new KeyValueModel();
        headModel.setImgUrl(model.getHeadImageUrl());
        headModel.setKey(model.getShopName());
        score = model.getOverallScore();
        tasteScore = model.getShopTasteScore();
        packScore = model.getShopPackScore();
        headModel.setValue(MyApplication.numberFormattter(score, "#0.0"));
        // For example, a sales volume of 120 gives the text 月售120单.
        headModel.setTag("月售" + model.getSalesVolume() + "单");
        headModel.setTag2("¥" + MyApplication.numberFormattter(model.getStartPrice())
                + "起送|配送费¥" + MyApplication.numberFormattter(model.getDeliveryCost()) + "|平均"
                + model.getAvgDeliveryTime() + "分钟");
        // String concatenation turns a null notice into the text "null".
        headModel.setTag3("公告：" + model.getShopNotice());
        headModel.setType(1);
        headGroup.getData().add(headModel);
        listModels.add(headGroup);

        GroupModel<KeyValueModel> scoreGroup = new GroupModel<>();
        KeyValueModel scoreModel = new KeyValueModel();
        scoreModel.setKey(MyApplication.numberFormattter(score, "#0.0") + "分");
        scoreModel.setType(2);
        scoreGroup.getData().add(scoreModel);
        listModels.add(scoreGroup);

        // The activity group is added only when the earlier response was non-null and had at least
        // one item; its first row is a section title followed by one row per activity.
        if (activeModelGroupModel != null && activeModelGroupModel.getData().size() > 0) {
            GroupModel<KeyValueModel> activeGroup = new GroupModel<>();
            KeyValueModel activeTitle = new KeyValueModel();
            activeTitle.setKey("活动与服务");
            activeTitle.setType(3);
            activeGroup.getData().add(activeTitle);
            for (int i = 0; i < activeModelGroupModel.getData().size(); i++) {
                ActiveModel activeModel = activeModelGroupModel.getData().get(i);
                KeyValueModel activeItem = new KeyValueModel();
                activeItem.setKey(activeModel.getKindName());
                activeItem.setValue(activeModel.getTitle());
                // The numeric kind is stored as a string, e.g. kind 2 becomes "2".
                activeItem.setTag("" + activeModel.getKind());
                activeItem.setType(4);
                activeGroup.getData().add(activeItem);
            }
            listModels.add(activeGroup);
        }

        // Skipped when the picture request returned no URLs, so the licence section appears only
        // with pictures.
        if (picList.size() > 0) {
            GroupModel<KeyValueModel> licenceGroup = new GroupModel<>();
            KeyValueModel licenceTitle = new KeyValueModel();
            licenceTitle.setKey("营业资质");
            licenceTitle.setType(3);
            licenceGroup.getData().add(licenceTitle);
            KeyValueModel picsModel = new KeyValueModel();
            picsModel.setImglist(picList);
            picsModel.setType(5);
            licenceGroup.getData().add(picsModel);
            listModels.add(licenceGroup);
        }

        GroupModel<KeyValueModel> infoGroup = new GroupModel<>();
        KeyValueModel infoTitle = new KeyValueModel();
        infoTitle.setKey("商家信息");
        infoTitle.setType(3);
        infoGroup.getData().add(infoTitle);
        KeyValueModel addressModel = new KeyValueModel();
        // The four address parts are joined with no separator.
        addressModel.setKey("地址：" + model.getProvince() + model.getCity() + model.getArea() + model.getAddress());
        addressModel.setType(6);
        infoGroup.getData().add(addressModel);

        KeyValueModel phoneModel = new KeyValueModel();
        phoneModel.setKey("订餐电话：" + model.getOrderingPhone());
        phoneModel.setType(6);
        infoGroup.getData().add(phoneModel);

        KeyValueModel timeModel = new KeyValueModel();
        timeModel.setKey("营业时间：" + model.getBusinessTime());
        timeModel.setType(6);
        infoGroup.getData().add(timeModel);

        listModels.add(infoGroup);

        // The adapter is notified before expanding so that the list knows the new group count.
        listAdapter.notifyDataSetChanged();

        // 默认展开组
        for (int i = 0; i < listModels.size(); i++) {
            list.expandGroup(i);
        }
    }

    /**
     * 获取商家信息失败
     */
    @Override
    public void getTraderInfoFail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    protected ActivityTraderDetailPresenter createPresenter() {
        return new ActivityTraderDetailPresenter(this);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes the click, so groups cannot be collapsed.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Group 1 is always the score group, because the header and score groups are added first
        // on every rebuild; the scores saved during the info step and the `merchantId` are passed
        // to the evaluation screen.
        if(groupPosition==1){
            Intent intent = new Intent(this, Activity_EvaluateTraderList.class);
            Bundle bundle = new Bundle();
            bundle.putDouble("score",score);
            bundle.putFloat("tasteScore",tasteScore);
            bundle.putFloat("packScore",packScore);
            bundle.putLong("merchantId",merchantId);
            intent.putExtras(bundle);
            startActivity(intent);
        }else{
            KeyValueModel model = listModels.get(groupPosition).getData().get(childPosition);
            // Only the picture row (type 5) opens the picture list, and only when URLs are
            // present.
            if(model.getType()==5&&picList.size()>0){
                Intent intent = new Intent(this, Activity_PicList.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("picList",picList);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }

        // Returns false even after starting an activity, so the click is not reported as consumed.
        return false;
    }

    @OnClick({R.id.btn_bar_left})
    public void btnOnClick(View btn) {
        switch (btn.getId()) {
            case R.id.btn_bar_left:
                this.finish();
                break;
        }
    }
}
