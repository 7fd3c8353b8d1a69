/*
 * Screen for setting a pay password: the user requests an SMS code, enters it with a six-digit
 * password, and submits both. Button clicks reach onClick, which either requests a code or runs
 * doOK's checks before passing a parameter map to the presenter. The presenter then calls back the
 * success and fail methods of the contract view. A successful code request starts a one-second
 * countdown on handler that keeps the request button disabled until it reaches zero. One progress
 * dialog, built in onCreate, is shown and hidden by the presenter through showProgress and
 * hideProgress.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jungly.gridpasswordview.GridPasswordView;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.contract.ActivityModifyPwdPayContract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityModifyPwdPayPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.Map;

import org.json.JSONObject;

public class Activity_ModifyPwdPay extends MvpActivity<ActivityModifyPwdPayPresenter> implements ActivityModifyPwdPayContract.View {

    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.txt_varcode)
    EditText txtVarcode;
    @BindView(R.id.btn_clear_varcode)
    ImageButton btnClearVarcode;
    @BindView(R.id.gridpasswordview)
    GridPasswordView gridpasswordview;
    @BindView(R.id.btn_getvarcode)
    Button btnGetvarcode;

    /**
     * Seconds left before the code button is enabled again; set to 60 only in
     * sendMsgCodeAtSetPayPwdSuccess and lowered only by runnable.
     */
    private int secIndex;
    /**
     * Created along with the activity, so it posts to the looper of the thread that built the
     * activity; onDestroy removes pending ticks from it.
     */
    private Handler handler = new Handler();
    private MaterialDialog mDialog;

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Counts down the resend timer once per second
            secIndex--;
            // With secIndex set to 60, the first tick runs one second later and shows 59; the
            // sixtieth tick brings it to 0, restores the label and enables the button without
            // posting again.
            if (secIndex <= 0) {
                btnGetvarcode.setText("获取验证码");
                btnGetvarcode.setEnabled(true);
            } else {
                btnGetvarcode.setText(secIndex + "");
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypwd_pay);
        // btnBarLeft and title are used right after setContentView, so their binding must be in
        // place by this line or these calls throw a NullPointerException.
        btnBarLeft.setImageResource(R.drawable.svg_back);
        title.setText("支付密码");
        // Indeterminate progress dialog, built once and reused for every request.
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在提交")
                .progress(true, 0)
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDialog.dismiss();
        // Removing the pending tick stops runnable from touching btnGetvarcode after the activity
        // is gone.
        handler.removeCallbacks(runnable);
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
    public void sendMsgCodeAtSetPayPwdSuccess(JSONObject jsonObject) {
        // The button text is not changed here; it keeps its label until the first tick, one second
        // later, replaces it with 59.
        secIndex = 60;
        btnGetvarcode.setEnabled(false);
        handler.postDelayed(runnable, 1000);
        toastShow("验证码已经发送至你绑定的手机");
    }

    @Override
    public void sendMsgCodeAtSetPayPwdFail(int status, String message) {
        // When MyApplication.isOutOfLine accepts the status, the login screen is opened instead of
        // showing the server message; this activity is not finished.
        if(MyApplication.isOutOfLine(status)){
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        }else {
            toastShow(message);
        }
    }

    @Override
    public void updatePayPwdSuccess(UserModel userModel) {
        toastShow("支付密码设置成功！");
        finish();
    }

    @Override
    public void updatePayPwdFail(int status, String message) {
        if(MyApplication.isOutOfLine(status)){
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        }else {
            toastShow(message);
        }
    }

    @Override
    protected ActivityModifyPwdPayPresenter createPresenter() {
        return new ActivityModifyPwdPayPresenter(this);
    }

    @OnTextChanged(value = {R.id.txt_varcode}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void ontxtVarcodeTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field rather than s; an empty field hides the clear button, and the visibility
        // check avoids setting VISIBLE again when it is already shown.
        if (txtVarcode.getText().toString().equals("")) {
            btnClearVarcode.setVisibility(View.GONE);
        } else if (btnClearVarcode.getVisibility() != View.VISIBLE) {
            btnClearVarcode.setVisibility(View.VISIBLE);
        }
    }

    @OnFocusChange({R.id.txt_varcode})
    public void onFocusChange(View v, boolean hasFocus) {
        // Reads v.hasFocus() rather than the hasFocus argument. Focus with empty text returns early
        // without changing the button.
        if (v.hasFocus()) {
            TextView edt = (TextView) v;
            if (edt.getText().toString().equals(""))
                return;
            if (v.getId() == R.id.txt_varcode)
                btnClearVarcode.setVisibility(View.VISIBLE);
        } else {
            // Losing focus hides the clear button even when text remains; regaining focus with
            // text shows it again.
            if (v.getId() == R.id.txt_varcode)
                btnClearVarcode.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_clear_varcode, R.id.btn_getvarcode, R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_clear_varcode:
                // Setting empty text fires ontxtVarcodeTextChanged, which then hides the clear
                // button.
                txtVarcode.setText("");
                break;
            case R.id.btn_getvarcode:
                DeviceUtil.hideKeyboard(txtVarcode);
                // Without a network no request is sent, and the button stays enabled because the
                // countdown starts only on success.
                if (!NetworkHelper.checkNetWorkStatus()) {
                    toastShow("没有网络，不可操作");
                    return;
                }
                Map<String,String> map=MyApplication.getInstance().getDefaultParamsUseToken();
                mvpPresenter.sendMsgCodeAtSetPayPwd(map);
                break;
            case R.id.btn_ok:
                doOK();
                break;
        }
    }

    private void doOK() {
        DeviceUtil.hideKeyboard(txtVarcode);
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }

        // Checks run in order and stop at the first failure: network, empty code, empty password,
        // then length. For example, a four-digit password passes the empty check and fails because
        // 4 < 6.
        if (txtVarcode.getText().toString().isEmpty()) {
            toastShow("请输入验证码");
            return;
        }

        if (gridpasswordview.getPassWord().isEmpty()) {
            toastShow("请输入密码");
            return;
        }

        if (gridpasswordview.getPassWord().length() < 6) {
            toastShow("请输入6位支付密码");
            return;
        }
        // Starts from the default token parameters and adds the password and code under the keys
        // payPwd and msgCode.
        Map<String,String> map=MyApplication.getInstance().getDefaultParamsUseToken();
        map.put("payPwd",gridpasswordview.getPassWord());
        map.put("msgCode",txtVarcode.getText().toString());
        mvpPresenter.updatePayPwd(map);
    }
}
