/*
 * Shows the user's coupons in an expandable list under two tabs, platform at index 0 and merchant
 * at index 1. Selecting or reselecting a tab calls getData, which sends token parameters to the
 * presenter method for the current tab. The presenter answers through the success or fail
 * callbacks. Success rebuilds the list with one single-coupon group per coupon, sets a fresh
 * adapter and expands every group. Failure opens the login screen when the code means offline and
 * otherwise toasts the message. Group clicks are consumed, so groups stay expanded.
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
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_CouponList;
import com.jalberia.onemoreagain.mvp.contract.ActivityCouponListContract;
import com.jalberia.onemoreagain.mvp.model.CouponModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TabEntity;
import com.jalberia.onemoreagain.mvp.presenter.ActivityCouponListPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.ArrayList;
import java.util.Map;

public class Activity_CouponList extends MvpActivity<ActivityCouponListPresenter> implements
    ActivityCouponListContract.View, ExpandableListView.OnGroupClickListener,
    ExpandableListView.OnChildClickListener {
  @BindView(R.id.btn_bar_left)
  ImageButton btnBarLeft;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.tabLayout)
  CommonTabLayout tabLayout;
  @BindView(R.id.list)
  ExpandableListView list;

  /**
   * Tab order matters: getData treats index 0 as platform and any other index as merchant.
   */
  private String[] mTitles = {"平台", "商家"};
  private MaterialDialog mDialog;
  private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
  private Adapter_CouponList listAdapter;
  /**
   * Each inner list holds exactly one coupon and becomes one group in the adapter.
   */
  private ArrayList<ArrayList<CouponModel>> platModels;
  private ArrayList<ArrayList<CouponModel>> traderModels;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_couponlist);
    title.setText("我的优惠券");
    btnBarLeft.setImageResource(R.drawable.svg_back);

    // An indeterminate progress dialog is built once and reused; the presenter shows and hides it
    // through showProgress and hideProgress.
    mDialog = new MaterialDialog.Builder(this).title("提示").content("正在提交").progress(true, 0).build();

    platModels = new ArrayList<>();
    traderModels = new ArrayList<>();

    list.setOnGroupClickListener(this);
    list.setOnChildClickListener(this);
    // One tab entity per title, built with the title and two zero values exactly as written.
    for (int i = 0; i < mTitles.length; i++) {
      mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
    }
    tabLayout.setTabData(mTabEntities);
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        getData();
      }

      @Override
      public void onTabReselect(int position) {
        getData();
      }
    });
    // Selects the first tab before the initial load, so the first getData call asks for platform
    // coupons.
    tabLayout.setCurrentTab(0);

    getData();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The dialog is dismissed on destroy so it does not outlive the activity's window.
    mDialog.dismiss();
  }

  @Override
  public void showProgress() {
    mDialog.show();
  }

  @Override
  public void hideProgress() {
    // hide rather than dismiss keeps the dialog available for the next request.
    mDialog.hide();
  }

  @Override
  public void getCouponFromPlatSuccess(GroupModel<CouponModel> data) {
    showData(platModels, data);
  }

  @Override
  public void getCouponFromPlatFail(int code, String msg) {
    // On the offline code the login screen is started, but this activity is not finished and stays
    // on the back stack.
    if (MyApplication.isOutOfLine(code)) {
      toastShow(getString(R.string.offline));
      startActivity(new Intent(Activity_CouponList.this, Activity_Login.class));
    } else {
      toastShow(msg);
    }
  }


  @Override
  public void getCouponFromTraderSuccess(GroupModel<CouponModel> data) {
    showData(traderModels, data);
  }

  @Override
  public void getCouponFromTraderFail(int code, String msg) {
    if (MyApplication.isOutOfLine(code)) {
      toastShow(getString(R.string.offline));
      startActivity(new Intent(Activity_CouponList.this, Activity_Login.class));
    } else {
      toastShow(msg);
    }
  }

  @Override
  protected ActivityCouponListPresenter createPresenter() {
    return new ActivityCouponListPresenter(this);
  }

  @OnClick(R.id.btn_bar_left)
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.btn_bar_left) {
      finish();
    }
  }

  private void getData() {
    // Both tabs send the same default token parameters; only the presenter method differs.
    Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
    if (tabLayout.getCurrentTab() == 0) {
      mvpPresenter.getCouponFromPlat(params);
    } else {
      mvpPresenter.getCouponFromTrader(params);
    }
  }

  private void showData(ArrayList<ArrayList<CouponModel>> models, GroupModel<CouponModel> data) {
    // Both caches are cleared whatever the tab, so only the latest response's list holds data. For
    // example, three platform coupons give platModels three groups of one child each, and
    // traderModels ends up empty.
    platModels.clear();
    traderModels.clear();
    for (int i = 0; i < data.getData().size(); i++) {
      // Each coupon is wrapped in its own list, giving one group of one child per coupon.
      ArrayList<CouponModel> group = new ArrayList<>();
      group.add(data.getData().get(i));
      models.add(group);
    }
    // A new adapter is created on every response instead of notifying the old one.
    listAdapter = new Adapter_CouponList(Activity_CouponList.this, models);
    list.setAdapter(listAdapter);
    // Every group is expanded, because group clicks are consumed below and cannot open them.
    for (int i = 0; i < models.size(); i++) {
      list.expandGroup(i);
    }
  }

  @Override
  public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
    // Returning true consumes the click, so ExpandableListView does not toggle the group.
    return true;
  }

  @Override
  public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
      int childPosition, long id) {
    // Returning false leaves child clicks to the list's default handling.
    return false;
  }
}
