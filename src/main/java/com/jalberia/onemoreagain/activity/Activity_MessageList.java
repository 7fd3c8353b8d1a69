/*
 * Shows notifications in a pull-to-refresh list, ten per page, and opens the take-out bill detail
 * for messages that carry an order. Pulling the header down or tapping the empty button reloads
 * page 1. Pulling the footer asks for the next page unless the last page was already reached.
 * getData builds the paged request from pagesNum and hands it to the presenter, which answers
 * through getMessageListSuccess or getMessageListFail. Those callbacks end the pull animations,
 * replace or extend listModels, and switch between the list and the empty button.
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
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_MessageList;
import com.jalberia.onemoreagain.mvp.contract.ActivityMessageListContract;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.MessageModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityMessageListPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

public class Activity_MessageList extends MvpActivity<ActivityMessageListPresenter> implements ActivityMessageListContract.View, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListView list;
    /**
     * Backing list shared with listAdapter; it is changed in place and the adapter notified, and
     * it is assigned only in onCreate.
     */
    private ArrayList<MessageModel> listModels;
    private Adapter_MessageList listAdapter;
    private MaterialDialog mDialog;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;
    /**
     * 1-based page currently requested or last loaded; each page holds 10 items.
     */
    private int pagesNum;
    /**
     * Set once the loaded pages cover getTotal(). It blocks footer loads until page 1 is loaded
     * again.
     */
    private boolean lastPage = false;
    @BindView(R.id.btn_empty)
    Button btnEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagelist);

        title.setText("通知中心");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        mDialog = new MaterialDialog.Builder(this).title("提示").content("正在提交").progress(true, 0).build();

        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);

        mainPullRefreshView.setVisibility(View.GONE);
        btnEmpty.setVisibility(View.VISIBLE);
        listModels = new ArrayList<>();
        listAdapter = new Adapter_MessageList(this, listModels);
        list.setAdapter(listAdapter);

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
    public void getMessageListSuccess(GroupModel<MessageModel> dataList) {
        // A page-1 result replaces the list and reopens paging, so pulling down after reaching the
        // end allows load-more again.
        if (pagesNum == 1) {
            listModels.clear();
            lastPage = false;
            mainPullRefreshView.setVisibleFooter(View.VISIBLE);
        }

        // Example: with total 25, pagesNum 3 gives 30 >= 25, so this is the last page; pagesNum 2
        // gives 20 and paging continues. A total of 0 makes page 1 the last.
        if (pagesNum * 10 >= dataList.getTotal()) {
            lastPage = true;
        }

        for (int i = 0; i < dataList.getData().size(); i++) {
            listModels.add(dataList.getData().get(i));
        }
        listAdapter.notifyDataSetChanged();
        mainPullRefreshView.onFooterRefreshComplete();

        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
        // Hides the footer so no further load-more is offered once the end is reached.
        if (lastPage) {
            mainPullRefreshView.setVisibleFooter(View.INVISIBLE);
        }

        // An empty result shows the empty button, which reloads page 1 when tapped.
        if (listModels.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
        } else {
            mainPullRefreshView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMessageListFail(int code, String result) {
        // Both pull animations are ended because either a header or a footer pull could have
        // started the request.
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        // For an out-of-line code, the stored user from getCurrentUser() is cleared and the same page
        // is requested again with the current pagesNum.
        if (MyApplication.isOutOfLine(code)) {
            MyApplication.getInstance().getCurrentUser().clear();
            getData();
        } else {
            toastShow(result);
            // The page that failed is asked for again by the next load-more.
            if (pagesNum > 1) {
                pagesNum--;
            }
        }
    }

    @Override
    protected ActivityMessageListPresenter createPresenter() {
        return new ActivityMessageListPresenter(this);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        getNewData();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // At the end no request is sent; the pull animations are only ended.
        if (lastPage) {
            toastShow("没有更多的数据了");
            mainPullRefreshView.onFooterRefreshComplete();
            mainPullRefreshView.onHeaderRefreshComplete();
        } else {
            getMoreData();
        }
    }

    @OnItemClick(R.id.list)
    public void onListItemClick(int position) {
        // Only messages with a positive order id open the detail screen, which gets the id as the
        // long extra orderId; other messages do nothing.
        MessageModel model = listModels.get(position);
        if (model.getOrderId() > 0) {
            Intent intent = new Intent(Activity_MessageList.this, Activity_BillDetail_TakeOut.class);
            Bundle bundle = new Bundle();
            bundle.putLong("orderId", model.getOrderId());
            intent.putExtras(bundle);
            this.startActivity(intent);
        }
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_empty})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_empty:
                getNewData();
                break;
            default:
                break;
        }
    }

    /**
     * Used for the first load, pull-down and the empty button; the result then replaces the list.
     */
    private void getNewData() {
        pagesNum = 1;
        getData();
    }

    /**
     * pagesNum is advanced before the request; a failure that is not out-of-line steps it back.
     */
    private void getMoreData() {
        pagesNum++;
        getData();
    }

    private void getData() {
        // When offline no request is sent: the pull ends as a failed one does, and the next
        // load-more asks for the same page.
        if (!NetworkHelper.checkNetWorkStatus()) {
            getMessageListFail(0, "没有网络，不可操作");
            return;
        }
        Map<String, String> param = MyApplication.getInstance().getDefaultParamsUseToken();
        // The offset counts the items before the page: pagesNum 3 sends offset 20 with pageSize
        // 10.
        param.put("offset", (pagesNum - 1) * 10 + "");
        param.put("pageSize", "10");
        mvpPresenter.getMessageList(param);
    }
}
