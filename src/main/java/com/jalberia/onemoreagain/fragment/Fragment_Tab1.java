/*
 * Shows the recruitment list. onActivityCreated sets the title, builds a progress dialog and an
 * empty adapter, and requests employ data from the presenter if a network is available. The
 * presenter calls showProgress and hideProgress around the request and reports success or failure.
 * On success each EmployModel becomes a title and content KeyValueModel row in listModels, which
 * the adapter displays.
 */
package com.jalberia.onemoreagain.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_KeyValue;
import com.jalberia.onemoreagain.mvp.contract.FragmentTab1Contract;
import com.jalberia.onemoreagain.mvp.model.EmployModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.mvp.presenter.FragmentTab1Presenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpFragment;

import java.util.ArrayList;

/**
 * 第二个标签页：招聘列表（getEmploy），每行一条的标题和内容
 */
public class Fragment_Tab1 extends MvpFragment<FragmentTab1Presenter> implements FragmentTab1Contract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListView list;
    /**
     * Built in onActivityCreated; showProgress, hideProgress and onDestroy all assume that has
     * already run.
     */
    private MaterialDialog mDialog;
    private ArrayList<KeyValueModel> listModels;
    private Adapter_KeyValue listAdapter;

    @Override
    protected FragmentTab1Presenter createPresenter() {
        return new FragmentTab1Presenter(this);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab1, null);
        super.onViewCreated(view, savedInstanceState);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        title.setText("招聘");
        mDialog = new MaterialDialog.Builder(getActivity())
                .title("提示")
                .content("正在加载...")
                .progress(true, 0)
                .build();
        // The adapter holds this same list, so getEmploySuccess refreshes by editing it in place
        // and notifying, never by replacing it.
        listModels = new ArrayList<>();
        listAdapter = new Adapter_KeyValue(getActivity(), listModels);
        list.setAdapter(listAdapter);
        // Without a network no request is sent and the list stays empty.
        if (NetworkHelper.checkNetWorkStatus()) {
            mvpPresenter.getEmploy(MyApplication.getDefaultParams());
        } else {
            toastShow("没有网络，不可操作");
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
        // hide keeps the dialog for the next showProgress; it is dismissed only in onDestroy.
        mDialog.hide();
    }

    @Override
    public void getEmploySuccess(GroupModel<EmployModel> data) {
        // Cleared first so a repeated load replaces the rows instead of appending duplicates.
        listModels.clear();
        for (EmployModel model : data.getData()) {
            listModels.add(new KeyValueModel(model.getTitle(), model.getContent()));
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void getEmployFail(int code, String msg) {
        toastShow(msg);
    }
}
