/*
 * Lists the user's own evaluations ten at a time, with pull-to-refresh. pagesNum and lastPage hold
 * the paging state: getNewData resets to page 1, a footer pull moves to the next page, and getData
 * turns the page number into an offset. getEvaluateListSuccess replaces the rows for page 1 or
 * appends them for later pages, and hides the footer once the last page is reached. Requests carry
 * the token parameters, and a failure code accepted by isOutOfLine sends the user to login.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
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
import com.jalberia.onemoreagain.adapter.Adapter_EvaluateList;
import com.jalberia.onemoreagain.mvp.contract.ActivityEvaluateListContract;
import com.jalberia.onemoreagain.mvp.model.EvaluateModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityEvaluateListPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 我的评价记录，每页10条
 */
public class Activity_EvaluateList extends MvpActivity<ActivityEvaluateListPresenter> implements ActivityEvaluateListContract.View, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;
    private ArrayList<EvaluateModel> listModels;
    private Adapter_EvaluateList listAdapter;
    private MaterialDialog mDialog;
    /**
     * 1-based page of the latest request; getData sends offset (pagesNum - 1) * 10, so page 3 asks
     * from offset 20.
     */
    private int pagesNum;
    /**
     * Set when the loaded pages cover the server total. It stops further footer loads until a
     * page-1 reply clears it.
     */
    private boolean lastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluatelist);

        title.setText("评价记录");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        mDialog = new MaterialDialog.Builder(this).title("提示").content("正在加载").progress(true, 0).build();

        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        listModels = new ArrayList<>();
        listAdapter = new Adapter_EvaluateList(this, listModels);
        list.setAdapter(listAdapter);

        // The first load happens only here and not on resume, so coming back to this page keeps
        // the current list.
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
    public void getEvaluateListSuccess(GroupModel<EvaluateModel> dataList) {
        // A page-1 reply replaces the list and opens paging again. The rows are cleared only now,
        // so the old rows stay visible while the request runs.
        if (pagesNum == 1) {
            listModels.clear();
            lastPage = false;
            mainPullRefreshView.setVisibleFooter(View.VISIBLE);
        }
        // For a total of 25, pages 1 and 2 give 10 and 20, still short, and page 3 gives 30, which
        // marks the last page. A total of 0 marks page 1 as the last.
        if (pagesNum * 10 >= dataList.getTotal()) {
            lastPage = true;
        }
        listModels.addAll(dataList.getData());
        listAdapter.notifyDataSetChanged();
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
        // The footer is hidden after its refresh state is ended, so no further load can be pulled.
        if (lastPage) {
            mainPullRefreshView.setVisibleFooter(View.INVISIBLE);
        }
    }

    @Override
    public void getEvaluateListFail(int code, String msg) {
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        // An accepted offline code shows the offline string and opens login; any other failure
        // just shows the message.
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }

    @Override
    protected ActivityEvaluateListPresenter createPresenter() {
        return new ActivityEvaluateListPresenter(this);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        getNewData();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // On the last page nothing is requested, and both refresh states are ended so the
        // indicator stops.
        if (lastPage) {
            toastShow("没有更多的数据了");
            mainPullRefreshView.onFooterRefreshComplete();
            mainPullRefreshView.onHeaderRefreshComplete();
        } else {
            // pagesNum is raised before the request, because getData derives the offset from it.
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
        Map<String, String> param = MyApplication.getInstance().getDefaultParamsUseToken();
        param.put("offset", (pagesNum - 1) * 10 + "");
        param.put("pageSize", "10");
        mvpPresenter.getEvaluateList(param);
    }
}
