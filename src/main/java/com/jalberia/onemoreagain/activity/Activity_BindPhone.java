/*
 * Lets the user bind or change a mobile number with an SMS code: the user first requests a code,
 * then submits the number and the code, and the presenter replies through the contract callbacks
 * below. A non-empty bindToken from the launching intent selects the first-time path, which calls
 * sendMsgCode and then mobileLogin. Without one, the screen uses the token-authenticated path,
 * which calls sendMsgCodeAtChangeMobilePhone and then updateMobilePhone. Both code-sent callbacks
 * start the same 60-second countdown on the get-code button, driven by handler, runnable and
 * secIndex, and onDestroy cancels it.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.CommonUtil;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.contract.ActivityBindPhoneContract;
import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityBindPhonePresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.Map;

import org.json.JSONObject;

public class Activity_BindPhone extends MvpActivity<ActivityBindPhonePresenter> implements ActivityBindPhoneContract.View {

    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.txt_phone)
    EditText txtPhone;
    @BindView(R.id.btn_clear_phone)
    ImageButton btnClearPhone;
    @BindView(R.id.btn_getvarcode)
    Button btnGetvarcode;
    @BindView(R.id.txt_varcode)
    EditText txtVarcode;
    @BindView(R.id.btn_clear_varcode)
    ImageButton btnClearVarcode;

    /**
     * Indeterminate progress dialog built once in onCreate; showProgress and hideProgress reuse
     * the same instance, and onDestroy dismisses it.
     */
    private MaterialDialog mDialog;
    private Handler handler = new Handler();
    /**
     * One countdown tick. Each run lowers secIndex, then either re-posts itself one second later
     * with the remaining seconds as the button label or, at zero, restores the label and
     * re-enables the button. Starting from 60, the label reads 59 after the first second, and the
     * button is enabled again after 60 ticks.
     */
    private Runnable runnable=new Runnable(){
        @Override
        public void run() {
            // handler自带方法实现定时器
            secIndex--;
            if(secIndex<=0){
                btnGetvarcode.setText("获取验证码");
                btnGetvarcode.setEnabled(true);
            }
            else{
                btnGetvarcode.setText(secIndex+"");
                handler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Seconds left before another code can be requested; the code-sent callbacks set it to 60 and
     * runnable counts it down.
     */
    private int secIndex;
    /**
     * Taken from the launch extras; when null or empty, every request uses the stored user token
     * instead.
     */
    private String bindToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindingphone);

        title.setText("绑定手机");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在提交")
                .progress(true, 0)
                .build();
        // With no extras, bindToken stays null and the change-number path is used.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null) {
            bindToken = bundle.getString("bindToken");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDialog.dismiss();
        // Removing the pending tick stops runnable from touching the button after destruction;
        // otherwise it would keep re-posting every second until the count reached zero.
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
    public void updateMobilePhoneSuccess(UserModel model) {
        // Refreshes the cached current user from the returned model before closing, so later reads
        // of getCurrentUser reflect it.
        MyApplication.getInstance().getCurrentUser().initWithUserModel(model);
        toastShow("绑定手机成功");
        finish();
    }

    @Override
    public void updateMobilePhoneFail(int status, String msg) {
        // When isOutOfLine accepts the status, the login screen is opened; this activity is not
        // finished, so it stays on the back stack behind it.
        if (MyApplication.isOutOfLine(status)) {
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(this, Activity_Login.class);
            startActivity(intent);
        }
        else {
            toastShow(msg);
        }
    }

    @Override
    public void sendMsgCodeAtChangeMobilePhoneSuccess(JSONObject result) {
        // Before the first tick, one second later, the button already shows as disabled but keeps
        // its normal label.
        secIndex=60;
        btnGetvarcode.setEnabled(false);
        handler.postDelayed(runnable,1000);
        toastShow("验证码已经发送至手机" + CommonUtil.HidePhone(txtPhone.getText().toString()));
    }

    @Override
    public void sendMsgCodeAtChangeMobilePhoneFail(int status, String msg) {
        if (MyApplication.isOutOfLine(status)) {
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(this, Activity_Login.class);
            startActivity(intent);
        }
        else {
            toastShow(msg);
        }
    }

    /**
     * Same countdown as the change-number path, used when bindToken is present.
     */
    @Override
    public void sendMsgCodeSuccess(JSONObject result) {
        secIndex=60;
        btnGetvarcode.setEnabled(false);
        handler.postDelayed(runnable,1000);
        toastShow("验证码已经发送至手机" + CommonUtil.HidePhone(txtPhone.getText().toString()));
    }

    @Override
    public void sendMsgCodeFail(int status, String msg) {
        toastShow(msg);
    }

    @Override
    public void mobileLoginSuccess(LoginModel model) {
        // Stores the login model on the current user and reports RESULT_OK to the launching screen
        // before closing.
        MyApplication.getInstance().getCurrentUser().initWithToken(model);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void mobileLoginFail(int status, String msg) {
        // Hides the progress dialog before showing the server message.
        hideProgress();
        toastShow(msg);
    }

    @Override
    protected ActivityBindPhonePresenter createPresenter() {
        return new ActivityBindPhonePresenter(this);
    }

    /**
     * Shows the clear button whenever the phone field has text and hides it once emptied,
     * regardless of focus; the visibility check skips redundant updates.
     */
    @OnTextChanged(R.id.txt_phone)
    public void ontxtPhoneTextChanged(CharSequence text, int start, int before, int count) {
        if (txtPhone.getText().toString().equals("")) {
            btnClearPhone.setVisibility(View.GONE);
        }
        else {
            if(btnClearPhone.getVisibility()!=View.VISIBLE){
                btnClearPhone.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(R.id.txt_varcode)
    public void ontxtVarcodeTextChanged(CharSequence text, int start, int before, int count) {
        if (txtVarcode.getText().toString().equals("")) {
            btnClearVarcode.setVisibility(View.GONE);
        }
        else {
            if(btnClearVarcode.getVisibility()!=View.VISIBLE){
                btnClearVarcode.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shared by both fields. When a field gains focus, its clear button appears only if it already
     * has text. When a field loses focus, its clear button is always hidden.
     */
    @OnFocusChange({R.id.txt_phone,R.id.txt_varcode})
    public void onFocusChange(View v,boolean focus){
        TextView edittext=(TextView)v;
        if(v.hasFocus()){
            if(!edittext.getText().toString().equals("")){
                switch (v.getId()) {
                    case R.id.txt_phone://手机
                        btnClearPhone.setVisibility(View.VISIBLE);
                        break;
                    case R.id.txt_varcode://验证码
                        btnClearVarcode.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
        else{
            switch (v.getId()) {
                case R.id.txt_phone://手机
                    btnClearPhone.setVisibility(View.GONE);
                    break;
                case R.id.txt_varcode://验证码
                    btnClearVarcode.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Pressing Done on the code keyboard submits; returning false leaves the action unconsumed, so
     * the editor's default handling still runs.
     */
    @OnEditorAction(R.id.txt_varcode)
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (textView.getId()) {
            case R.id.txt_varcode:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    doOK();
                }
                break;
        }
        return false;
    }

    @OnClick({R.id.btn_bar_left,R.id.btn_clear_phone, R.id.btn_getvarcode,R.id.btn_clear_varcode,R.id.btn_ok})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.btn_ok://确认按钮
                doOK();
                break;
            case R.id.btn_bar_left://后退按钮
                finish();
                break;
            case R.id.btn_clear_phone://清除手机按钮
                txtPhone.setText("");
                break;
            case R.id.btn_getvarcode://获取验证码按钮
                // Checks run in order: hide the keyboard, then reject an empty number, then reject
                // a number isHandset refuses, then require a network. The first failure shows a
                // toast and no request is sent.
                DeviceUtil.hideKeyboard(txtPhone);
                if (txtPhone.getText().toString().isEmpty()) {
                    toastShow("请输入手机号码");
                    return;
                }
                if (!CommonUtil.isHandset(txtPhone.getText().toString())) {
                    toastShow("请输入正确的手机号码");
                    return;
                }
                if (!NetworkHelper.checkNetWorkStatus()) {
                    toastShow("没有网络，不可操作");
                    return;
                }
                // Example: opened with a non-empty bindToken, the request uses getDefaultParams
                // and sendMsgCode; opened without extras, it uses getDefaultParamsUseToken and
                // sendMsgCodeAtChangeMobilePhone.
                if (bindToken!=null&&bindToken.length()>0) {//未绑定手机的用户
                    Map<String, String> params = MyApplication.getInstance().getDefaultParams();
                    params.put("mobilePhone",txtPhone.getText().toString());//手机
                    mvpPresenter.sendMsgCode(params);
                }
                else {//已绑定手机的用户
                    Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                    params.put("mobilePhone",txtPhone.getText().toString());//手机
                    mvpPresenter.sendMsgCodeAtChangeMobilePhone(params);
                }
                break;
            case R.id.btn_clear_varcode://清除验证码按钮
                txtVarcode.setText("");
                break;
        }
    }

    /**
     * Submits the number and the code; reached from the OK button and from Done on the code field.
     * The network is checked first, then that both fields are non-empty; the number format is not
     * checked again here.
     */
    private void doOK() {
        DeviceUtil.hideKeyboard(txtVarcode);
        if(!NetworkHelper.checkNetWorkStatus()){
            toastShow("当前手机没有可用的网络连接");
            return;
        }
        if (txtPhone.getText().toString().isEmpty()) {
            toastShow("请输入手机号码");
            return;
        }
        if (txtVarcode.getText().toString().isEmpty()) {
            toastShow("请输入验证码");
            return;
        }
        if (txtVarcode.getText().toString().isEmpty()) {
            toastShow("请输入验证码");
            return;
        }
        if (bindToken!=null&&bindToken.length()>0) {//未绑定手机的用户
            Map<String, String> params = MyApplication.getInstance().getDefaultParams();
            params.put("mobilePhone",txtPhone.getText().toString());//手机
            params.put("msgCode",txtVarcode.getText().toString());//短信验证码
            // Only the bind path adds bindToken to the number and the code.
            params.put("bindToken", bindToken);
            mvpPresenter.mobileLogin(params);
        }
        else {//已绑定手机的用户
            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
            params.put("mobilePhone",txtPhone.getText().toString());//手机
            params.put("msgCode",txtVarcode.getText().toString());//短信验证码
            mvpPresenter.updateMobilePhone(params);
        }
    }
}
