/*
 * Lists one merchant's evaluations ten at a time, above a header with the merchant's overall,
 * taste and packing scores. The intent extras supply merchantId and the scores. getNewData resets
 * pagesNum to 1, a footer pull raises it, and getData turns it into an offset.
 * getEvaluateTraderListSuccess then replaces the rows for page 1 or appends them, and hides the
 * footer after the last page. Requests use the default parameters without a token, and a failure
 * only shows the server message.
 */
package com.jalberia.onemoreagain.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_EvaluateTraderList;
import com.jalberia.onemoreagain.mvp.contract.ActivityEvaluateTraderContract;
import com.jalberia.onemoreagain.mvp.model.EvaluateTraderModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityEvaluateTraderPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 商家的评价列表，每页10条；上方显示商家的评分
 */
public class Activity_EvaluateTraderList extends MvpActivity<ActivityEvaluateTraderPresenter> implements ActivityEvaluateTraderContract.View, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;
    @BindView(R.id.lbl_score)
    TextView lblScore;
    @BindView(R.id.lbl_tasteScore)
    TextView lblTasteScore;
    @BindView(R.id.lbl_packScore)
    TextView lblPackScore;
    private ArrayList<EvaluateTraderModel> listModels;
    private Adapter_EvaluateTraderList listAdapter;
    private MaterialDialog mDialog;
    /**
     * 1-based page of the latest request; the offset sent is (pagesNum - 1) * 10.
     */
    private int pagesNum;
    /**
     * Set once the loaded pages cover the server total. It blocks footer loads until a page-1
     * reply clears it.
     */
    private boolean lastPage = false;
    /**
     * Merchant whose evaluations are listed; it stays 0 when the intent has no extras.
     */
    private long merchantId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluatetraderlist);

        title.setText("商家评价");
        // The score labels are filled once from the extras. score is read as a double, and the
        // taste and pack scores as floats. All three are formatted with "#0.0", and the two
        // sub-scores get the 分 suffix. Without extras, the labels keep their layout text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            merchantId = bundle.getLong("merchantId");
            lblScore.setText(MyApplication.numberFormattter(bundle.getDouble("score"), "#0.0"));
            lblTasteScore.setText(MyApplication.numberFormattter(bundle.getFloat("tasteScore"), "#0.0") + "分");
            lblPackScore.setText(MyApplication.numberFormattter(bundle.getFloat("packScore"), "#0.0") + "分");
        }
        btnBarLeft.setImageResource(R.drawable.svg_back);
        mDialog = new MaterialDialog.Builder(this).title("提示").content("正在加载").progress(true, 0).build();

        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        listModels = new ArrayList<>();
        listAdapter = new Adapter_EvaluateTraderList(this, listModels);
        list.setAdapter(listAdapter);

        // The only automatic load; returning to this page does not reload it.
        getNewData();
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
    public void getEvaluateTraderListSuccess(GroupModel<EvaluateTraderModel> dataList) {
        // A page-1 reply replaces the rows and opens paging again. The old rows stay on screen
        // until this reply arrives.
        if (pagesNum == 1) {
            listModels.clear();
            lastPage = false;
            mainPullRefreshView.setVisibleFooter(View.VISIBLE);
        }
        // For a total of 7, page 1 is already the last, since 1 * 10 >= 7. A total of 20 ends at
        // page 2.
        if (pagesNum * 10 >= dataList.getTotal()) {
            lastPage = true;
        }
        listModels.addAll(dataList.getData());
        listAdapter.notifyDataSetChanged();
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
        // The footer is hidden only after its refresh state is ended, so no further page can be
        // pulled.
        if (lastPage) {
            mainPullRefreshView.setVisibleFooter(View.INVISIBLE);
        }
    }

    @Override
    public void getEvaluateTraderListFail(int code, String msg) {
        // Ends both refresh states, then shows the server message as it is. There is no offline
        // check or login redirect here.
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        toastShow(msg);
    }

    @Override
    protected ActivityEvaluateTraderPresenter createPresenter() {
        return new ActivityEvaluateTraderPresenter(this);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        getNewData();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // On the last page no request is made, and both refresh states are ended so the indicator
        // stops.
        if (lastPage) {
            toastShow("没有更多的数据了");
            mainPullRefreshView.onFooterRefreshComplete();
            mainPullRefreshView.onHeaderRefreshComplete();
        } else {
            // Raised before the request, because getData reads the offset from pagesNum.
            pagesNum++;
            getData();
        }
    }

    @OnClick(R.id.btn_bar_left)
    public void onClick(View v) {
        finish();
    }

    private void getNewData() {
        pagesNum = 1;
        getData();
    }

    private void getData() {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        // Uses the default parameters without the user token, plus merchantId and the page window.
        Map<String, String> param = MyApplication.getDefaultParams();
        param.put("merchantId", merchantId + "");
        param.put("offset", (pagesNum - 1) * 10 + "");
        param.put("pageSize", "10");
        mvpPresenter.getEvaluateTraderList(param);
    }
}
