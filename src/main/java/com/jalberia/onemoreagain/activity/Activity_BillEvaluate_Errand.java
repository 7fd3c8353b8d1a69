/*
 * Lets the user rate an errand order. onCreate reads orderId and deliveryName from the intent
 * extras and shows the courier's name with a five-star default; submit adds the rating and memo to
 * the default token parameters and hands them to the presenter. The presenter drives the progress
 * dialog and reports back through the success callback, which closes the screen, or the fail
 * callback, which either shows the message or opens the login screen for an offline error code.
 * The memo's clear button is shown or hidden as the memo text and focus change.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.contract.ActivityBillEvaluateErrandContract;
import com.jalberia.onemoreagain.mvp.presenter.ActivityBillEvaluateErrandPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.Map;

import org.json.JSONObject;

public class Activity_BillEvaluate_Errand extends MvpActivity<ActivityBillEvaluateErrandPresenter> implements ActivityBillEvaluateErrandContract.View {

    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lbl_sendername)
    TextView lblSendername; //跑腿人员
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.txt_memo)
    EditText txtMemo;
    @BindView(R.id.btn_clear_memo)
    ImageButton btnClearMemo;

    /**
     * Stays 0 when the activity starts without extras.
     */
    private long orderId;
    private String deliveryName; //跑腿人员
    /**
     * Built once in onCreate, then shown and hidden by the presenter's progress callbacks; hide
     * keeps it for reuse and onDestroy dismisses it.
     */
    private MaterialDialog mDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_evaluate_errand);

        title.setText("评价");
        btnBarLeft.setImageResource(R.drawable.svg_back);

        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在加载")
                .progress(true, 0)
                .build();

        Bundle extras = getIntent().getExtras();
        // Without extras nothing is filled in: the name stays empty and the rating bar keeps its
        // layout value.
        if (extras != null) {
            orderId = extras.getLong("orderId");
            deliveryName = extras.getString("deliveryName");
            showData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing releases the dialog's window so it does not outlive the activity.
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
    public void submitErrandEvaluateSuccess(JSONObject jo) {
        toastShow("评价提交成功");
        finish();
    }

    @Override
    public void submitErrandEvaluateFail(int errcode, String errmsg) {
        // isOutOfLine decides from the code alone whether the session has ended; the login screen
        // is then started on top, and this screen is not finished.
        if (MyApplication.isOutOfLine(errcode)) {
            this.toastShow(getString(R.string.offline));
            startActivity(new Intent(Activity_BillEvaluate_Errand.this, Activity_Login.class));
        } else {
            this.toastShow(errmsg);
        }
    }


    @Override
    protected ActivityBillEvaluateErrandPresenter createPresenter() {
        return new ActivityBillEvaluateErrandPresenter(this);
    }

    @OnTextChanged(R.id.txt_memo)
    public void ontxtMemoTextChanged(CharSequence text, int start, int before, int count) {
        // Empty text hides the clear button and any character shows it; the visibility check skips
        // a redundant call when it is already visible.
        if (txtMemo.getText().toString().equals("")) {
            btnClearMemo.setVisibility(View.GONE);
        } else {
            if (btnClearMemo.getVisibility() != View.VISIBLE) {
                btnClearMemo.setVisibility(View.VISIBLE);
            }
        }
    }


    @OnFocusChange(R.id.txt_memo)
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus shows the button only when there is text, while losing focus always hides
        // it, even when text remains.
        if (v.hasFocus() == true) {
            if (!((TextView) v).getText().toString().equals("")) {
                switch (v.getId()) {
                    case R.id.txt_memo:
                        btnClearMemo.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            switch (v.getId()) {
                case R.id.txt_memo:
                    btnClearMemo.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_clear_memo, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.btn_clear_memo:
                // Setting empty text fires the text watcher, so ontxtMemoTextChanged hides the
                // clear button on its own.
                txtMemo.setText("");
                break;
        }
    }

    private void showData() {
        // Starts at five stars, so tapping submit without touching the bar sends the top score.
        ratingbar.setRating(5f);
        lblSendername.setText(deliveryName);
    }

    /**
     * Returns with a toast before hiding the keyboard when NetworkHelper reports no connection;
     * otherwise it reads the rating and memo and sends them through the presenter.
     */
    private void submit() {
        // 是否有网

        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }

        DeviceUtil.hideKeyboard(txtMemo);

        float ratingbarScore = ratingbar.getRating();

        // The order fields are added on top of the default token parameters supplied by the
        // application.
        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
        map.put("orderId", "" + orderId);
        // The float is concatenated as text, so a full rating is sent as "5.0".
        map.put("score", "" + ratingbarScore);
        map.put("comment", txtMemo.getText().toString());
        mvpPresenter.submitErrandEvaluate(map);
    }

}
