/*
 * Shows the "mine" tab: an avatar, nickname, masked phone number and a two-row menu list, with a
 * dialog shown while loading. Each onResume calls getData. With no login token it draws a
 * logged-out header locally. Otherwise it asks the presenter for the member record, which returns
 * through getMemberSuccess or getMemberFail. The view fields are filled by the matching binding
 * class before onActivityCreated uses them. Every click handler first checks the network, then
 * opens the login screen or the target screen depending on whether a token exists.
 */
package com.jalberia.onemoreagain.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.CommonUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_AddressList;
import com.jalberia.onemoreagain.activity.Activity_EvaluateList;
import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_MessageList;
import com.jalberia.onemoreagain.activity.Activity_Person;
import com.jalberia.onemoreagain.adapter.Adapter_KeyValue;
import com.jalberia.onemoreagain.mvp.contract.FragmentTab3Contract;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.presenter.FragmentTab3Presenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpFragment;
import com.jalberia.roundimageview.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Map;

public class Fragment_Tab3 extends MvpFragment<FragmentTab3Presenter> implements FragmentTab3Contract.View {
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.lbl_nickname)
    TextView lblNickname;
    @BindView(R.id.lbl_phone)
    TextView lblPhone;
    @BindView(R.id.layout_phone)
    LinearLayout layoutPhone;
    @BindView(R.id.list)
    ListView list;
    /**
     * Built in onActivityCreated, so showProgress, hideProgress and onDestroy must not run before
     * that.
     */
    private MaterialDialog mDialog;
    private Adapter_KeyValue listAdapter;
    /**
     * The same list instance is handed to the adapter. Rows are changed by clearing and refilling
     * it, never by replacing it, so the adapter keeps seeing the current rows.
     */
    private ArrayList<KeyValueModel> listModels;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab3, null);
        // Inflated with a null parent, so the layout's own root layout parameters are not applied.
        super.onViewCreated(view, savedInstanceState);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        title.setText("我的");
        btnBarLeft.setImageResource(R.drawable.svg_note);
        mDialog = new MaterialDialog.Builder(getActivity())
                .title("提示")
                .content("正在加载...")
                .progress(true, 0)
                .build();
        listModels = new ArrayList<>();
        listAdapter = new Adapter_KeyValue(getActivity(), listModels);
        list.setAdapter(listAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from login, profile or address screens refreshes the
        // header.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed so the dialog is not left attached to a destroyed host.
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
    public void getMemberSuccess(UserModel model) {
        // The stored current user is updated first. The header is then drawn from that user object
        // rather than directly from the response model.
        MyApplication.getInstance().getCurrentUser().initWithUserModel(model);
        ImageLoader.getInstance().displayImage(MyApplication.getInstance().getCurrentUser().getHeadImageUrl()
                , imgHead, MyApplication.getInstance().getOptionsUser());
        lblNickname.setText(MyApplication.getInstance().getCurrentUser().getUserName());
        layoutPhone.setVisibility(View.VISIBLE);
        // The phone number goes through CommonUtil.HidePhone before display. The row holding it is
        // made visible again because the logged-out path hides it.
        lblPhone.setText(CommonUtil.HidePhone(MyApplication.getInstance().getCurrentUser().getMobilePhone()));
        // Rebuilds the same two menu rows each time, so repeated successes never add duplicates.
        // Row order must match the switch cases in onListItemClick.
        listModels.clear();
        listModels.add(new KeyValueModel("我的地址", "", getActivity().getResources().getDrawable(R.drawable.svg_address)));
        listModels.add(new KeyValueModel("评价记录", "", getActivity().getResources().getDrawable(R.drawable.svg_evaluate)));
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMemberFail(int code, String msg) {
        // For codes that MyApplication.isOutOfLine accepts, the stored user is cleared. The
        // following getData call then finds an empty token and shows the logged-out header instead
        // of making another request, so this path cannot loop.
        if (MyApplication.isOutOfLine(code)) {
            MyApplication.getInstance().getCurrentUser().clear();
            getData();
        } else {
            toastShow(msg);
        }
    }

    @Override
    protected FragmentTab3Presenter createPresenter() {
        return new FragmentTab3Presenter(this);
    }

    @SuppressWarnings("unused")
    @OnItemClick(R.id.list)
    public void onListItemClick(int position) {
        // With no network the click is refused with a toast before either the login screen or the
        // target screen is opened.
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        // Position 0 is the address row and position 1 is the evaluation row, matching the order
        // in which getMemberSuccess and getData add them. Any other position does nothing.
        switch (position) {
            case 0:
                if (MyApplication.getInstance().getCurrentUser().getToken().isEmpty()) {
                    toastShow("请先登录");
                    startActivity(new Intent(getActivity(), Activity_Login.class));
                } else {
                    startActivity(new Intent(getActivity(), Activity_AddressList.class));
                }
                break;
            case 1:
                if (MyApplication.getInstance().getCurrentUser().getToken().isEmpty()) {
                    toastShow("请先登录");
                    startActivity(new Intent(getActivity(), Activity_Login.class));
                } else {
                    startActivity(new Intent(getActivity(), Activity_EvaluateList.class));
                }
                break;
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_bar_left)
    public void onClick(View view) {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        // Only btn_bar_left is bound to this handler, so the switch has one case. It opens the
        // message list when logged in.
        switch (view.getId()) {
            case R.id.btn_bar_left:
                if (MyApplication.getInstance().getCurrentUser().getToken().isEmpty()) {
                    toastShow("请先登录");
                    startActivity(new Intent(getActivity(), Activity_Login.class));
                } else {
                    startActivity(new Intent(getActivity(), Activity_MessageList.class));
                }
                break;
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.layout_head)
    public void onBtnClick(View v) {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        // Unlike the other handlers, the header opens login without a toast when no token exists.
        if (MyApplication.getInstance().getCurrentUser().getToken().isEmpty()) {
            startActivity(new Intent(getActivity(), Activity_Login.class));
        } else {
            startActivity(new Intent(getActivity(), Activity_Person.class));
        }
    }

    private void getData() {
        // An empty token is treated as logged out, and the header and rows are rebuilt without any
        // request.
        if (MyApplication.getInstance().getCurrentUser().getToken().isEmpty()) {
            imgHead.setImageResource(R.drawable.icon_head);
            lblNickname.setText("请点击登录");
            layoutPhone.setVisibility(View.GONE);
            listModels.clear();
            listModels.add(new KeyValueModel("我的地址", "", getActivity().getResources().getDrawable(R.drawable.svg_address)));
            listModels.add(new KeyValueModel("评价记录", "", getActivity().getResources().getDrawable(R.drawable.svg_evaluate)));
        } else {
            // With a token but no network nothing happens, and the header keeps whatever it last
            // showed.
            if (NetworkHelper.checkNetWorkStatus()) {
                // Request parameters come from MyApplication's token-bearing defaults. The result
                // arrives through getMemberSuccess or getMemberFail.
                Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                mvpPresenter.getMember(params);
            }
        }
    }
}
