/*
 * Shows a paged list of traders for one category, ten per page, sorted by the tab the user picks.
 * The category, province, city and coordinates are read once from the launching intent's extras. A
 * tab choice sets order, and getNewData or getMoreData set pagesNum before getData builds the
 * request map and hands it to the presenter. The success and fail callbacks append to listModels,
 * which is the same list the adapter shows, end the pull animations, decide lastPage and switch
 * between the list and the empty button. Pull-down reloads page 1, and pull-up asks for the next
 * page unless lastPage is set.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_SearchResult_Trader;
import com.jalberia.onemoreagain.mvp.contract.ActivitySearchResultTraderContract;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TabEntity;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivitySearchResultTraderPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

public class Activity_SearchResult_Trader extends MvpActivity<ActivitySearchResultTraderPresenter>
        implements ActivitySearchResultTraderContract.View,
        PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener {
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListView list;

    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.btn_empty)
    Button btnEmpty;
    //此页一共有几个搜索条件（tab标签）
    private String[] mTitles = {"综合排序", "距离最近", "销量最高", "好评优先"};
    /**
     * 装载tab的集合
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Built once in onCreate and reused: showProgress shows it, hideProgress only hides it, and
     * onDestroy dismisses it so its window does not outlive the activity.
     */
    private MaterialDialog mDialog;
    private Adapter_SearchResult_Trader listAdapter;
    /**
     * The adapter is given this same list, so the callbacks must clear and add to it in place and
     * then call notifyDataSetChanged; assigning a new list here would leave the adapter showing
     * the old one.
     */
    private ArrayList<TraderModel> listModels;
    /**
     * One-based page number, which getData turns into offset (pagesNum - 1) * 10.
     */
    private int pagesNum;
    /**
     * Set once the loaded pages cover the server's total; onFooterRefresh then only shows a toast
     * instead of sending a request.
     */
    private boolean lastPage = false;
    /**
     * Sort code sent to the server; 0 means the order key is left out of the request.
     */
    private int order;
    private String categoryName = "";
    private String categoryCode = "";
    private String province;
    private String city;
    private double lat;
    private double lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result_trader);
        btnBarLeft.setImageResource(R.drawable.svg_back);
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在加载")
                .progress(true, 0)
                .build();
        listModels = new ArrayList<>();
        listAdapter = new Adapter_SearchResult_Trader(this, listModels);

        list.setAdapter(listAdapter);

        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        // The list stays hidden and the empty button shown until a success callback holds at least
        // one item; tapping the empty button reloads page 1.
        mainPullRefreshView.setVisibility(View.GONE);

        btnEmpty.setVisibility(View.VISIBLE);

        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                pagesNum = 1;
                // Tab positions map to server codes out of order: 0 to 0, 1 to 2, 2 to 5, 3 to 1.
                // A position outside 0 to 3 keeps the previous order.
                switch (position) {
                    case 0:
                        //综合排序
                        order = 0;
                        break;
                    case 1:
                        //距离优先
                        order = 2;
                        break;
                    case 2:
                        //销量优先
                        order = 5;
                        break;
                    case 3:
                        //评价优先
                        order = 1;
                        break;
                }
                getNewData();
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting the current tab repeats the same mapping and reloads page 1, so
                // tapping the active tab acts as a refresh.
                pagesNum = 1;
                switch (position) {
                    case 0:
                        //综合排序
                        order = 0;
                        break;
                    case 1:
                        //距离优先
                        order = 2;
                        break;
                    case 2:
                        //销量优先
                        order = 5;
                        break;
                    case 3:
                        //评价优先
                        order = 1;
                        break;
                }
                getNewData();
            }
        });
        // 选择第一个选项卡
        tabLayout.setCurrentTab(0);

        // Without extras, the title and category stay empty, province and city stay null and no
        // request is made here; a missing key inside the bundle gives null strings and 0.0
        // coordinates.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            categoryName = bundle.getString("categoryName");
            categoryCode = bundle.getString("categoryCode");
            title.setText(categoryName);

            province = bundle.getString("province");
            city = bundle.getString("city");
            lat = bundle.getDouble("lat");
            lng = bundle.getDouble("lng");

            getNewData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
    public void getTraderByTypeSuccess(GroupModel<TraderModel> model) {
        // A first-page reply replaces the list and shows the footer again, because an earlier
        // query may have hidden it on its last page.
        if (this.pagesNum == 1) {
            listModels.clear();
            lastPage = false;
            mainPullRefreshView.setVisibleFooter(View.VISIBLE);
        }

        // For example, with a total of 25, page 2 checks 20 >= 25, which is false. Page 3 checks 30
        // >= 25, so paging stops after the third page; a total of 20 stops after the second.
        if (pagesNum * 10 >= model.getTotal()) {
            lastPage = true;
        }

        ArrayList<TraderModel> models = model.getData();
        for (int i = 0; i < models.size(); i++) {
            listModels.add(models.get(i));
        }
        listAdapter.notifyDataSetChanged();
        mainPullRefreshView.onFooterRefreshComplete();
        // Both completions are called because the reply may answer either a pull-down or a
        // pull-up; the header shows the current time as HH:mm.
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
        if (lastPage) {
            mainPullRefreshView.setVisibleFooter(View.INVISIBLE);
        }

        // Visibility follows the whole list, not this page: an empty page 3 after two full pages
        // keeps the list shown.
        if (listModels.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
        } else {
            mainPullRefreshView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getTraderByTypeFail(int resultCode, String resultDes) {
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        // When isOutOfLine accepts the code, the stored user is cleared and the same page is
        // requested again. Other codes show the server's message, and a failed next page is asked
        // for again by the next pull.
        if (MyApplication.isOutOfLine(resultCode)) {
            MyApplication.getInstance().getCurrentUser().clear();
            getData();
        } else {
            if (pagesNum > 1) {
                pagesNum--;
            }
            toastShow(resultDes);
        }
    }

    @Override
    public void getTraderByActiveSuccess(GroupModel<TraderModel> model) {
        // Handled the same way as getTraderByTypeSuccess except for the last-page test below.
        if (this.pagesNum == 1) {
            listModels.clear();
            lastPage = false;
            mainPullRefreshView.setVisibleFooter(View.VISIBLE);
        }

        // With a total of 20, page 2 checks 20 > 20, which is false, so the footer stays; page 3
        // checks 30 > 20 and stops paging.
        if (pagesNum * 10 > model.getTotal()) {
            lastPage = true;
        }

        ArrayList<TraderModel> models = model.getData();
        for (int i = 0; i < models.size(); i++) {
            listModels.add(models.get(i));
        }
        listAdapter.notifyDataSetChanged();
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
        if (lastPage) {
            mainPullRefreshView.setVisibleFooter(View.INVISIBLE);
        }

        if (listModels.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
        } else {
            mainPullRefreshView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getTraderByActiveFail(int resultCode, String resultDes) {
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        // Unlike getTraderByTypeFail, pagesNum is not stepped back on other codes, so the next
        // pull-up asks for the page after the one that failed.
        if (MyApplication.isOutOfLine(resultCode)) {
            MyApplication.getInstance().getCurrentUser().clear();
            getData();
        } else {
            toastShow(resultDes);
        }
    }

    @Override
    protected ActivitySearchResultTraderPresenter createPresenter() {
        return new ActivitySearchResultTraderPresenter(this);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Ends both animations so that no spinner is left running when no request is sent.
        if (lastPage) {
            toastShow("没有更多的数据了");
            mainPullRefreshView.onFooterRefreshComplete();
            mainPullRefreshView.onHeaderRefreshComplete();
        } else {
            getMoreData();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        getNewData();
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_empty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_empty:
                getNewData();
                break;
        }
    }

    @OnItemClick(R.id.list)
    public void onListItemClick(int position) {
        // Opening a trader needs a logged-in user; an empty token sends the user to the login
        // screen instead.
        if (MyApplication.getInstance().getCurrentUser().getToken().isEmpty()) {
            toastShow("请先登录你的账号");
            Intent intent = new Intent(this, Activity_Login.class);
            startActivity(intent);
        } else {
            // position indexes listModels directly, because the adapter was built on the same
            // list.
            TraderModel model = listModels.get(position);
            Intent intent = new Intent(this, Activity_TraderInfo.class);
            Bundle bundle = new Bundle();
            bundle.putLong("merchantId", model.getMerchantId());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void getNewData() {
        // Starting from page 1 makes the success callback clear the list and reset lastPage.
        pagesNum = 1;
        getData();
    }

    private void getMoreData() {
        // Incremented before the request; a by-type failure steps it back again.
        pagesNum++;
        getData();
    }

    private void getData() {
        // With no network no request is sent: the pull ends as a failed one does.
        if (!NetworkHelper.checkNetWorkStatus()) {
            getTraderByTypeFail(0, "没有网络，不可操作");
            return;
        }

        Map<String, String> param = MyApplication.getDefaultParams();
        param.put("categroyCode", this.categoryCode);
        // Page 3 gives offset "20" with pageSize "10"; this 10 must match the 10 used in the
        // success callbacks' last-page tests.
        param.put("offset", "" + (pagesNum - 1) * 10);
        param.put("pageSize", "" + 10);

        // Coordinates are sent as Java decimal strings, "0.0" when the extras lacked them;
        // province and city may be put in as null.
        param.put("longitude", "" + lng);
        param.put("latitude", "" + lat);
        param.put("province", province);
        param.put("city", city);

        // Tab 0 sends no order key, while tab 2, for example, adds order "5".
        if (this.order > 0) {
            param.put("order", "" + this.order);
        }

        mvpPresenter.getTraderByType(param);
    }
}
