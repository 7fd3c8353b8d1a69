/*
 * Resets the login password through a code sent to the phone. The user enters a phone number and
 * requests a code, which is checked locally and sent through the presenter's sendMsgCode. The user
 * then enters the code and a new password, and doOK submits them through the presenter's resetPwd.
 * The presenter answers through the contract callbacks: a sent code starts a 60-second countdown
 * on the get-code button, driven by handler and runnable, a successful reset closes the screen,
 * and failures show the message. Text-change and focus handlers show or hide each field's clear
 * button, and one shared progress dialog covers submissions.
 */
package com.jalberia.onemoreagain.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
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
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.contract.ActivityModifyPwdByPhoneContract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityModifyPwdByPhonePresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.Map;

/**
 * 描述:
 * 修改登录密码：手机验证
 */
public class Activity_ModifyPwdByPhone extends MvpActivity<ActivityModifyPwdByPhonePresenter>
        implements ActivityModifyPwdByPhoneContract.View {
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.txt_phone)
    EditText txtPhone;
    @BindView(R.id.btn_clear_phone)
    ImageButton btnClearPhone;
    @BindView(R.id.txt_varcode)
    EditText txtVarcode;
    @BindView(R.id.btn_clear_varcode)
    ImageButton btnClearVarcode;
    @BindView(R.id.btn_getvarcode)
    Button btnGetvarcode;
    @BindView(R.id.txt_pwd)
    EditText txtPwd;
    @BindView(R.id.btn_clear_pwd)
    ImageButton btnClearPwd;
    @BindView(R.id.btn_showhide)
    ImageButton btnShowhide;
    /**
     * Whether the password field shows plain text; the show/hide button flips it.
     */
    private boolean isShowPwd = false;
    /*请求验证码-使用*/
    private int secIndex;
    private Handler handler = new Handler();
    /**
     * Runs once per second and decrements before testing. Starting from 60, the first run shows
     * 59, and the run that reaches 0 restores the label and re-enables the button, so the button
     * stays disabled for about 60 seconds. It posts itself again only while time remains.
     */
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            secIndex--;
           if (secIndex<=0){
               btnGetvarcode.setText("获取验证码");
               btnGetvarcode.setEnabled(true);
           }else {
                 btnGetvarcode.setText(secIndex+"");
               handler.postDelayed(this,1000);

           }
        }
    };
    /**
     * Built in onCreate, so showProgress and hideProgress rely on onCreate having run first.
     */
    private MaterialDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound view fields are used right after this call, so they must be bound by the time
        // it returns.
        setContentView(R.layout.activity_modifypwd_phone);
        btnBarLeft.setImageResource(R.drawable.svg_back);
        title.setText("登录密码");
        // progress(true, 0) makes this an indeterminate spinner with no percentage.
        mDialog = new MaterialDialog.Builder(Activity_ModifyPwdByPhone.this)
                .title("提示")
                .content("正在提交")
                .progress(true, 0).build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDialog.dismiss();
        // Removing the pending countdown stops runnable from updating the button after the screen
        // is destroyed.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        // hide keeps the dialog so that the next showProgress can show the same instance again.
        mDialog.hide();
    }

    @Override
    public void sendMsgCodeSuccess(String msg) {
        // The countdown starts from 60 and the button is disabled at once; the first visible
        // change comes one second later, when runnable runs.
        secIndex=60;
        btnGetvarcode.setEnabled(false);
        handler.postDelayed(runnable,1000);
        // The phone number is read from the field at callback time and passed through HidePhone
        // before it is shown.
        toastShow( "验证码已经发送至手机"+CommonUtil.HidePhone(txtPhone.getText().toString()));
    }

    @Override
    public void sendMsgCodeFail(int code, String msg) {
        toastShow( msg);
    }

    @Override
    public void resetPwdSuccess(UserModel data) {
        toastShow("密码设置成功！");

        finish();//密码修改成功
    }

    @Override
    protected ActivityModifyPwdByPhonePresenter createPresenter() {
        return new ActivityModifyPwdByPhonePresenter(this);
    }

    @Override
    public void resetPwdFail(int code, String msg) {
        toastShow( msg);
    }

    @OnTextChanged(R.id.txt_phone)
    public void ontxtPhoneTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field hides its clear button. The visibility check skips setting VISIBLE again
        // on every keystroke while text remains.
        if ("".equals(txtPhone.getText().toString())) {
            btnClearPhone.setVisibility(View.GONE);
        } else {
            if (btnClearPhone.getVisibility() != View.VISIBLE) {
                btnClearPhone.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(R.id.txt_varcode)
    public void ontxtVarcodeTextChanged(CharSequence s, int start, int before, int count) {
        if ("".equals(txtVarcode.getText().toString())) {
            btnClearVarcode.setVisibility(View.GONE);
        } else {
            if (btnClearVarcode.getVisibility() != View.VISIBLE) {
                btnClearVarcode.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(R.id.txt_pwd)
    public void ontxtPwdTextChanged(CharSequence s, int start, int before, int count) {
        if ("".equals(txtPwd.getText().toString())) {
            btnClearPwd.setVisibility(View.GONE);
        } else {
            if (btnClearPwd.getVisibility() != View.VISIBLE) {
                btnClearPwd.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnFocusChange({R.id.txt_phone, R.id.txt_varcode, R.id.txt_pwd})
    public void onFocusChange(View v, boolean hasFocus) {
        // Uses the view's current focus rather than the hasFocus argument. Gaining focus with text
        // present shows that field's clear button, gaining focus on an empty field changes
        // nothing, and losing focus always hides it.
        if (v.hasFocus()) {
            if (!"".equals(((TextView) v).getText().toString())) {
                switch (v.getId()) {
                    case R.id.txt_phone:
                        btnClearPhone.setVisibility(View.VISIBLE);
                        break;
                    case R.id.txt_varcode:
                        btnClearVarcode.setVisibility(View.VISIBLE);
                        break;
                    case R.id.txt_pwd:
                        btnClearPwd.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            switch (v.getId()) {
                case R.id.txt_phone:
                    btnClearPhone.setVisibility(View.GONE);
                    break;
                case R.id.txt_varcode:
                    btnClearVarcode.setVisibility(View.GONE);
                    break;
                case R.id.txt_pwd:
                    btnClearPwd.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnEditorAction(R.id.txt_pwd)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action on the password field submits. Returning false leaves the action
        // unconsumed, so the default IME handling still runs.
        if (v.getId() == R.id.txt_pwd && actionId == EditorInfo.IME_ACTION_DONE) {
            doOK();
        }

        return false;
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_clear_phone, R.id.btn_clear_varcode,
            R.id.btn_getvarcode, R.id.btn_showhide, R.id.btn_clear_pwd, R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_clear_phone:
                txtPhone.setText("");
                break;
            case R.id.btn_clear_varcode:
                txtVarcode.setText("");
                break;
            case R.id.btn_clear_pwd:
                txtPwd.setText("");
                break;
            // The checks run in this order: network, empty number, then number format. The first
            // failure shows a toast and returns before any request. Repeat requests are blocked
            // only while the button is disabled during the countdown.
            case R.id.btn_getvarcode:
                DeviceUtil.hideKeyboard(txtPhone);
                if (!NetworkHelper.checkNetWorkStatus()){
                    toastShow("没有网络，不可操作");
                    return;
                }
                if (txtPhone.getText().toString().equals("")){
                    toastShow("请输入手机号码");
                    return;
                }
                if (!CommonUtil.isHandset(txtPhone.getText().toString())){
                    toastShow("请输入正确的手机号码");
                    return;
                }
                // The request is built from the application's default parameters plus the number
                // under the key mobilePhone.
                Map<String ,String> params= MyApplication.getDefaultParams();
                params.put("mobilePhone",txtPhone.getText().toString());
                mvpPresenter.sendMsgCode(params);
                break;
            case R.id.btn_showhide:
                // Visible mode shows the hide icon and masked mode shows the show icon, so the
                // icon shows what the next tap will do.
                isShowPwd=!isShowPwd;
                if (isShowPwd){
                    txtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                  btnShowhide.setBackgroundResource(R.drawable.svg_pwdhide);
                }else{
                    txtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    btnShowhide.setBackgroundResource(R.drawable.svg_pwdshow);
                }

                break;
            case R.id.btn_ok:
                doOK();
                break;
        }

    }

    /**
     * Shared by the OK button and the keyboard's Done action. It checks the network, then whether
     * the phone, code and password are empty, in that order, and shows a message box for the first
     * one missing. The phone format is not checked again here. Only when all the checks pass are
     * the three values sent to resetPwd, under the keys mobilePhone, passWord and msgCode.
     */
    private void doOK() {
        DeviceUtil.hideKeyboard(txtPwd);
        if (!NetworkHelper.checkNetWorkStatus()){
             toastShow("没有网络，不可操作");
            return;
        }
        if (txtPhone.getText().toString().isEmpty()){
            MsgToastUtil.MsgBox(this,"请输入手机号码");
            return;
        }
        if (txtVarcode.getText().toString().isEmpty()){
            MsgToastUtil.MsgBox(this,"请输入验证码");
            return;
        }
        if (txtPwd.getText().toString().isEmpty()){
            MsgToastUtil.MsgBox(this,"请输入密码");
            return;
        }
        Map<String ,String> params=MyApplication.getDefaultParams();
        params.put("mobilePhone",txtPhone.getText().toString());
        params.put("passWord",txtPwd.getText().toString());
        params.put("msgCode",txtVarcode.getText().toString());
        mvpPresenter.resetPwd(params);
    }
}
