/*
 * Shows merchant search results for a keyword, ten rows per page, in a pull-to-refresh list with
 * three sort tabs. The search key, region and coordinates arrive as intent extras, and a first
 * page is requested at once. The keyword box, the search button, the tabs and both pulls all
 * funnel into getData, which sends the page, key, location and order to the presenter. The
 * presenter answers through getTradeGoodsByKeySuccess or getTradeGoodsByKeyFail, which share
 * pagesNum and lastPage with the request side: page 1 replaces the list and later pages append.
 * Tapping a row opens the merchant page, or the login screen when no user token is held.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_SearchResult_Trader;
import com.jalberia.onemoreagain.mvp.contract.ActivitySearchResultGoodsContract;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TabEntity;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivitySearchResultGoodsPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

public class Activity_SearchResult_Goods extends MvpActivity<ActivitySearchResultGoodsPresenter> implements ActivitySearchResultGoodsContract.View, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.txt_key)
    EditText txtKey;
    @BindView(R.id.btn_clear_key)
    ImageButton btnClearKey;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.btn_empty)
    Button btnEmpty;

    /**
     * Keyword sent as shopName. It is set from the extras, and from the text box only when the
     * user submits a non-empty entry, so typing alone does not change the query.
     */
    private String searchKey = "";

    private MaterialDialog mDialog;
    private ArrayList<TraderModel> listModels;
    private Adapter_SearchResult_Trader listAdapter;

    /**
     * 1-based page index with 10 rows per page, so page 3 asks for offset 20.
     */
    private int pagesNum;
    /**
     * Set once a page reaches the reported total; while true, a footer pull shows a toast instead
     * of sending a request.
     */
    private boolean lastPage = false;
    private double lat, lng;
    private String province, city;
    /**
     * Sort code sent as order. The 0 set from the extras leaves the parameter out, and tabs 0, 1
     * and 2 set 2, 5 and 1.
     */
    private int order;

    /**
     * Tab titles; their positions map to order codes in the tab listener, so reordering them
     * changes which sort each tab requests.
     */
    private String[] mTitles = { "距离最近","销量最高","好评优先"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result_goods);

        btnBarLeft.setImageResource(R.drawable.svg_back);


        // One progress dialog is built here and reused; the presenter shows and hides it through
        // showProgress and hideProgress.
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

        // Until a page with rows arrives, the empty button stands in for the list; tapping it
        // retries page 1.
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
                // Changing the sort restarts from page 1, so the success handler clears the old
                // rows instead of appending to them.
                pagesNum = 1;
                switch (position){
                    case 0:
                        order = 2; break;
                    case 1:
                        order = 5; break;
                    case 2:
                        order = 1; break;
                }
                getData();
            }

            @Override
            public void onTabReselect(int position) {
                // Tapping the current tab again fetches page 1 again with the same order.
                pagesNum = 1;
                switch (position){
                    case 0:
                        order = 2; break;
                    case 1:
                        order = 5; break;
                    case 2:
                        order = 1; break;
                }
                getData();
            }
        });

        tabLayout.setCurrentTab(0);

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is requested, and the empty button stays until the user searches.
        if (bundle != null) {
            searchKey = bundle.getString("searchKey");
            txtKey.setText(searchKey);
            // The setText above has just fired ontxtKeyTextChanged, which showed the clear button;
            // it is hidden again until the box gains focus or is edited.
            btnClearKey.setVisibility(View.GONE);
            province = bundle.getString("province");
            city = bundle.getString("city");
            lat = bundle.getDouble("lat");
            lng = bundle.getDouble("lng");
            order = 0;

            getNewData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissed so its window does not outlive the activity.
        mDialog.dismiss();
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        // hide keeps the dialog built, so the next showProgress can reuse it.
        mDialog.hide();
    }

    @Override
    public void getTradeGoodsByKeySuccess(GroupModel<TraderModel> obj) {
        // A first page resets paging state and the footer, which an earlier last page had made
        // invisible.
        if (pagesNum == 1) {
            listModels.clear();
            lastPage = false;
            mainPullRefreshView.setVisibleFooter(View.VISIBLE);
        }

        // Total 25: page 3 gives 30 >= 25, so it is last. Total 20: page 2 gives 20 >= 20, so it
        // is last too.
        if (pagesNum * 10 >= obj.getTotal()) {
            lastPage = true;
        }

        // Rows are appended in server order; for page 1 they go into the list cleared above.
        ArrayList<TraderModel> dataArray = obj.getData();
        for (int i = 0; i < dataArray.size(); i++) {
            listModels.add(dataArray.get(i));
        }

        listAdapter.notifyDataSetChanged();

        // Both indicators are ended, because either a header pull or a footer pull may have
        // started this request.
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:"+DateTimeUtil.format(DateTimeUtil.getNowDateTime(),"HH:mm"));

        if (lastPage) {
            mainPullRefreshView.setVisibleFooter(View.INVISIBLE);
        }

        // Decided by the whole list, not by this page, so an empty later page keeps the earlier
        // rows visible.
        if (listModels.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
        }else {
            mainPullRefreshView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getTradeGoodsByKeyFail(int errorCode, String msg) {
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();

        // A session-expired code clears the stored user and repeats the same request for the same
        // page.
        if (MyApplication.isOutOfLine(errorCode)) {
            MyApplication.getInstance().getCurrentUser().clear();
            getData();
        } else {
            // A failed next page is asked for again by the next pull.
            if (pagesNum > 1) {
                pagesNum--;
            }
            toastShow(msg);
        }
    }

    @Override
    protected ActivitySearchResultGoodsPresenter createPresenter() {
        return new ActivitySearchResultGoodsPresenter(this);
    }

    @OnTextChanged(R.id.txt_key)
    public void ontxtKeyTextChanged(CharSequence s, int start, int before, int count) {
        // Hides the clear button when the box is empty and shows it on the first non-empty text;
        // the visibility check skips a redundant call.
        if (txtKey.getText().toString().equals("")) {
            btnClearKey.setVisibility(View.GONE);
        } else if (btnClearKey.getVisibility() != View.VISIBLE) {
            btnClearKey.setVisibility(View.VISIBLE);
        }
    }

    @OnFocusChange(R.id.txt_key)
    public void onFocusChange(View v, boolean hasFocus) {
        // On focus the clear button shows only when the box has text; when focus leaves, it is
        // always hidden.
        if (v.hasFocus()) {
            if (!((TextView) v).getText().toString().equals("") &&
                    (v.getId() == R.id.txt_key)) {
                btnClearKey.setVisibility(View.VISIBLE);
            }
        } else {
            if (v.getId() == R.id.txt_key) {
                btnClearKey.setVisibility(View.GONE);
            }
        }
    }

    @OnEditorAction(R.id.txt_key)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action searches, and the event is never consumed, since both paths return
        // false. An empty box shows a toast and keeps the previous results.
        if (v.getId() == R.id.txt_key && actionId == EditorInfo.IME_ACTION_DONE) {
            if (txtKey.getText().toString().isEmpty()) {
                toastShow("请输入搜索关键字");
            } else {
                searchKey = txtKey.getText().toString();
                getNewData();
            }
            return false;
        }
        return false;
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // At the last page the pull ends at once; both indicators are completed, so no spinner
        // stays.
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

    @OnClick({R.id.btn_bar_left, R.id.btn_clear_key, R.id.btn_empty, R.id.btn_bar_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_clear_key:
                txtKey.setText("");
                break;
            case R.id.btn_empty:
                getNewData();
                break;
            case R.id.btn_bar_right:
                if (txtKey.getText().toString().isEmpty()) {
                    toastShow("请输入搜索关键字");
                } else {
                    searchKey = txtKey.getText().toString();
                    getNewData();
                }
                break;
        }
    }

    @OnItemClick(R.id.list)
    public void onListItemClick(int pos) {
        // Merchant details need a signed-in user. An empty token sends the user to the login
        // screen, and the row is not opened.
        if (MyApplication.getInstance().getCurrentUser().getToken().isEmpty()) {
            toastShow("请先登录你的账号");
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            // pos indexes listModels directly, which holds because the adapter is backed by this
            // same list.
            TraderModel obj = listModels.get(pos);

            Intent intent = new Intent(this, Activity_TraderInfo.class);
            Bundle params = new Bundle();
            params.putLong("merchantId", obj.getMerchantId());      // 商家Id
            intent.putExtras(params);

            startActivity(intent);
        }
    }

    /**
     * Restarts at page 1; used for new keywords, header pulls and the empty button.
     */
    private void getNewData() {
        pagesNum = 1;
        getData();
    }

    /**
     * Advances before the request is sent; a failed request steps it back in
     * getTradeGoodsByKeyFail.
     */
    private void getMoreData() {
        pagesNum++;
        getData();
    }

    private void getData() {
        if (NetworkHelper.checkNetWorkStatus()) {
            Map<String, String> params = MyApplication.getDefaultParams();

            params.put("shopName", searchKey);       // 搜索关键字
            // Offset from the 1-based page: page 1 gives 0 and page 2 gives 10.
            params.put("offset", "" + (pagesNum - 1) * 10);        // 分页：起始数据行
            params.put("pageSize", "10");             // 分页：每页数据行数
            params.put("longitude", ""+lng);         // 当前经度
            params.put("latitude", ""+lat);          // 当前纬度
            params.put("province",province);     // 用户所在省份
            params.put("city",city);             // 用户所在城市
            // order 0 means no sort was picked, so the parameter is left out.
            if(order > 0){
                params.put("order", ""+order);           // 排序方式
            }

            mvpPresenter.getTradeGoodsByKey(params);
        } else {
            // No request is sent: the pull ends as a failed one does.
            getTradeGoodsByKeyFail(0, "没有网络，不可操作");
        }
    }
}
