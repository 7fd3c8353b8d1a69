/*
 * Runs the login screen, offering SMS-code login (the default), password login, WeChat login and
 * QQ login, plus a clickable service-agreement link. Each path checks its inputs and network
 * state, builds a parameter map and hands it to the presenter, which answers through the success
 * and fail callbacks here. Every login success stores the returned token in the current user and
 * then asks the presenter for the member profile. Only getMemberSuccess completes the flow: it
 * stores the profile, sets RESULT_OK and finishes. A WeChat or QQ answer with status 2 first
 * detours through the phone-binding screen, whose OK result resumes at the profile fetch.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.CommonUtil;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.JSONUtil;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.contract.ActivityLoginContract;
import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityLoginPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Activity_Login extends MvpActivity<ActivityLoginPresenter> implements ActivityLoginContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.btn_bar_right)
    Button btnBarRight;
    @BindView(R.id.txt_account)
    EditText txtAccount;
    @BindView(R.id.txt_pwd)
    EditText txtPwd;
    @BindView(R.id.btn_clear_account)
    ImageButton btnClearAccount;
    @BindView(R.id.btn_clear_pwd)
    ImageButton btnClearPwd;
    @BindView(R.id.layout_accountpwd)
    LinearLayout layoutAccountpwd;
    @BindView(R.id.txt_phone)
    EditText txtPhone;
    @BindView(R.id.txt_varcode)
    EditText txtVarcode;
    @BindView(R.id.btn_clear_phone)
    ImageButton btnClearPhone;
    @BindView(R.id.btn_clear_varcode)
    ImageButton btnClearVarcode;
    @BindView(R.id.btn_getvarcode)
    Button btnGetvarcode;
    @BindView(R.id.layout_phonecode)
    LinearLayout layoutPhonecode;
    @BindView(R.id.layout_forgetpwd)
    LinearLayout layoutForgetpwd;
    /**
     * Indeterminate "submitting" dialog, built once in onCreate and dismissed in onDestroy;
     * showProgress and hideProgress only toggle it.
     */
    private MaterialDialog mDialog;
    /**
     * Guard against starting a second WeChat or QQ login while one is pending. Set on tap, cleared
     * in onResume when the user returns from the third-party app, and cleared at once if WeChat is
     * not installed.
     */
    private boolean isLogin;
    /**
     * Which form is on screen: false shows the phone/code form, true the account/password form. It
     * also decides which login the main button triggers.
     */
    private boolean isLoginBypwd = false;
    @BindView(R.id.lbl_tips)
    TextView lblTips;

    /**
     * Other screens can reach the open login screen through this field; it is null when none is
     * alive.
     */
    public static Activity_Login instance = null;

    /**
     * Seconds left before another SMS code may be requested; only the countdown runnable reads and
     * decrements it.
     */
    private int secIndex;
    private Handler handler = new Handler();
    /**
     * One-second countdown tick on the main-thread handler. Starting at 60, the first run shows
     * 59, and the run at about 60 seconds brings it to 0, restoring the label and re-enabling the
     * button instead of reposting.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            secIndex--;
            if (secIndex <= 0) {
                btnGetvarcode.setText("获取验证码");
                btnGetvarcode.setEnabled(true);
            } else {
                btnGetvarcode.setText("" + secIndex);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Static reference to the live login screen, replaced on each onCreate and cleared when
        // that screen is destroyed.
        instance = this;

        //标题栏
        title.setText("登录");
        btnBarLeft.setImageResource(R.drawable.svg_back);

        btnBarRight.setText("密码登录");
        // Matches the "password login" label set just above, so the first toggle tap switches to
        // the password form.
        isLoginBypwd = false;

        mDialog = new MaterialDialog.Builder(this).title("提示").content("正在提交").progress(true, 0).build();

        // Shows the notice with the agreement phrase made clickable; the LinkMovementMethod on the
        // next line is what lets the ClickableSpan receive taps.
        lblTips.setText(getClickableSpan());
        lblTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the WeChat or QQ app resumes this activity, so clearing the guard here
        // lets the user try again after cancelling there.
        isLogin = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick keeps the countdown from touching the button after the
        // activity is destroyed; the identity check only clears the static field if no newer
        // instance has replaced it.
        mDialog.dismiss();
        handler.removeCallbacks(runnable);
        if (instance == this) {
            instance = null;
        }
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
    public void loginSuccess(LoginModel data) {
        MyApplication.getInstance().getCurrentUser().initWithToken(data);
        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getMember(map);
    }

    @Override
    public void loginFail(int errno, String errmsg) {
        hideProgress();
        toastShow(errmsg);
    }


    @Override
    public void sendMsgCodeSuccess(JSONObject data) {
        secIndex = 60;
        btnGetvarcode.setEnabled(false);

        handler.postDelayed(runnable, 1000);

        toastShow("验证码已经发送至手机" + CommonUtil.HidePhone(txtPhone.getText().toString()));
    }

    @Override
    public void sendMsgCodeFail(int errno, String errmsg) {
        toastShow(errmsg);
    }


    @Override
    public void mobileLoginSuccess(LoginModel data) {
        MyApplication.getInstance().getCurrentUser().initWithToken(data);
        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getMember(map);
    }

    @Override
    public void mobileLoginFail(int errno, String errmsg) {
        hideProgress();
        toastShow(errmsg);
    }


    @Override
    public void doWXloginSuccess(LoginModel data) {
        if (data.getStatus() == 2) {
            toastShow("需要绑定手机号码");

            Bundle bundle = new Bundle();
            bundle.putString("bindToken", data.getResult());
            Intent intent = new Intent(this, Activity_BindPhone.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        } else {
            MyApplication.getInstance().getCurrentUser().initWithToken(data);
            Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
            mvpPresenter.getMember(map);
        }
    }

    @Override
    public void doWXloginFail(int errno, String errmsg) {
        hideProgress();
        toastShow(errmsg);
    }


    @Override
    public void doQQloginSuccess(LoginModel data) {
        if (data.getStatus() == 2) {
            toastShow("需要绑定手机号码");

            Bundle bundle = new Bundle();
            bundle.putString("bindToken", data.getResult());
            Intent intent = new Intent(this, Activity_BindPhone.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        } else {
            MyApplication.getInstance().getCurrentUser().initWithToken(data);
            Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
            mvpPresenter.getMember(map);
        }
    }

    @Override
    public void doQQloginFail(int errno, String errmsg) {
        hideProgress();
        toastShow(errmsg);
    }


    @Override
    public void getMemberSuccess(UserModel data) {
        MyApplication.getInstance().getCurrentUser().initWithUserModel(data);
        Activity_Main.instance.autoBeindXinge();
        toastShow("登录成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getMemberFail(int errno, String errmsg) {
        toastShow(errmsg);
    }


    @Override
    protected ActivityLoginPresenter createPresenter() {
        return new ActivityLoginPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11101: // QQ login request
                    // Passes the QQ login data to the Tencent SDK, which reports it to a new
                    // BaseUiListener and so on to doQQlogin.
                    MyApplication.getInstance().getmTencent().handleLoginData(intent, new BaseUiListener());
                    break;
                case 1:
                    Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
                    mvpPresenter.getMember(map);
                    break;
            }

            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @OnTextChanged(R.id.txt_account)
    public void ontxtAccountTextChanged(CharSequence text, int start, int before, int count) {
        if (txtAccount.getText().toString().equals("")) {
            btnClearAccount.setVisibility(View.GONE);
        } else {
            if (btnClearAccount.getVisibility() != View.VISIBLE) {
                btnClearAccount.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(R.id.txt_phone)
    public void ontxtPhoneTextChanged(CharSequence text, int start, int before, int count) {
        if (txtPhone.getText().toString().equals("")) {
            btnClearPhone.setVisibility(View.GONE);
        } else {
            if (btnClearPhone.getVisibility() != View.VISIBLE) {
                btnClearPhone.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(R.id.txt_varcode)
    public void ontxtVarcodeTextChanged(CharSequence text, int start, int before, int count) {
        if (txtVarcode.getText().toString().equals("")) {
            btnClearVarcode.setVisibility(View.GONE);
        } else {
            if (btnClearVarcode.getVisibility() != View.VISIBLE) {
                btnClearVarcode.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(R.id.txt_pwd)
    public void ontxtPwdTextChanged(CharSequence text, int start, int before, int count) {
        if (txtPwd.getText().toString().equals("")) {
            btnClearPwd.setVisibility(View.GONE);
        } else {
            if (btnClearPwd.getVisibility() != View.VISIBLE) {
                btnClearPwd.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnFocusChange({R.id.txt_account, R.id.txt_phone, R.id.txt_varcode, R.id.txt_pwd})
    public void onFocusChange(View v, boolean hasFocus) {
        // On focus a clear button appears only if its field already has text. On losing focus it
        // is always hidden, so at most the focused field shows one.
        if (v.hasFocus()) {
            String text = ((TextView) v).getText().toString();
            if (!text.equals("")) {
                switch (v.getId()) {
                    case R.id.txt_account:
                        btnClearAccount.setVisibility(View.VISIBLE);
                        break;
                    case R.id.txt_pwd:
                        btnClearPwd.setVisibility(View.VISIBLE);
                        break;
                    case R.id.txt_phone:
                        btnClearPhone.setVisibility(View.VISIBLE);
                        break;
                    case R.id.txt_varcode:
                        btnClearVarcode.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            switch (v.getId()) {
                case R.id.txt_account:
                    btnClearAccount.setVisibility(View.GONE);
                    break;
                case R.id.txt_pwd:
                    btnClearPwd.setVisibility(View.GONE);
                    break;
                case R.id.txt_phone:
                    btnClearPhone.setVisibility(View.GONE);
                    break;
                case R.id.txt_varcode:
                    btnClearVarcode.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnEditorAction({R.id.txt_pwd, R.id.txt_varcode})
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {
            case R.id.txt_pwd:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    doLoginByPwd();
                }
                break;
            case R.id.txt_varcode:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    doLoginByVarCode();
                }
                break;
        }

        return false;
    }

    @OnClick({R.id.btn_clear_account, R.id.btn_clear_pwd, R.id.btn_clear_phone, R.id.btn_clear_varcode, R.id.btn_getvarcode, R.id.btn_bar_left, R.id.btn_bar_right, R.id.btn_login, R.id.layout_wxlogin, R.id.layout_qqlogin, R.id.btn_forgetpwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_bar_right:
                // Each tap flips the mode and swaps the visible form. The button label always
                // names the other mode, and "forgot password" shows only in password mode.
                isLoginBypwd = !isLoginBypwd;
                if (isLoginBypwd) {
                    btnBarRight.setText("验证码登录");
                    layoutAccountpwd.setVisibility(View.VISIBLE);
                    layoutPhonecode.setVisibility(View.GONE);
                    layoutForgetpwd.setVisibility(View.VISIBLE);
                } else {
                    btnBarRight.setText("密码登录");
                    layoutAccountpwd.setVisibility(View.GONE);
                    layoutPhonecode.setVisibility(View.VISIBLE);
                    layoutForgetpwd.setVisibility(View.GONE);
                }
                break;

            case R.id.btn_login:
                if (isLoginBypwd) {
                    doLoginByPwd();
                } else {
                    doLoginByVarCode();
                }
                break;

            case R.id.btn_clear_account:
                txtAccount.setText("");
                break;
            case R.id.btn_clear_pwd:
                txtPwd.setText("");
                break;

            case R.id.btn_clear_phone:
                txtPhone.setText("");
                break;

            case R.id.btn_clear_varcode:
                txtVarcode.setText("");
                break;

            case R.id.btn_getvarcode:
                // Checks network first, then a non-empty number, then that CommonUtil.isHandset
                // accepts it; the first failure shows a toast and stops. The countdown starts only
                // in sendMsgCodeSuccess, so a failed send leaves the button enabled.
                DeviceUtil.hideKeyboard(txtPhone);

                if (!NetworkHelper.checkNetWorkStatus()) {
                    toastShow("没有网络，不可操作");
                    return;
                }

                if (txtPhone.getText().toString().equals("")) {
                    toastShow("请输入手机号码");
                    return;
                }

                if (!CommonUtil.isHandset(txtPhone.getText().toString())) {
                    toastShow("请输入正确的手机号码");
                    return;
                }

                Map<String, String> map = MyApplication.getDefaultParams();
                map.put("mobilePhone", txtPhone.getText().toString());

                mvpPresenter.sendMsgCode(map);
                break;

            case R.id.btn_forgetpwd:
                Intent intent = new Intent(this, Activity_ModifyPwdByPhone.class);

                Bundle bundle = new Bundle();
                // type 1 tells Activity_ModifyPwdByPhone how it was opened; that screen decides
                // what the value means.
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                startActivity(intent);

                break;

            case R.id.layout_qqlogin:
                if (isLogin) {
                    return;
                }
                isLogin = true;

                Tencent mTencent = MyApplication.getInstance().getmTencent();
                // A QQ session that is still valid is ended first, so the login window always
                // opens and its answer is sent on.
                if (mTencent.isSessionValid()) {
                    mTencent.logout(this);
                }
                mTencent.login(this, "get_user_info", new BaseUiListener());
                break;

            case R.id.layout_wxlogin:
                if (isLogin) {
                    return;
                }
                isLogin = true;

                IWXAPI api = MyApplication.getInstance().getIWXAPI();
                // The auth request goes to the WeChat app, and its answer comes back outside this
                // activity. The public doWXlogin method takes the resulting code; if WeChat is
                // missing the guard is reset at once, since no app will hand control back.
                if (api.isWXAppInstalled()) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "xiayidan_wx_login";
                    api.sendReq(req);
                } else {
                    toastShow("请安装最新版微信客户端！");
                    isLogin = false;
                }
                break;
        }
    }

    private void doLoginByPwd() {
        // Empty fields are reported in a message box before the network check, so the user sees
        // missing input even when offline.
        DeviceUtil.hideKeyboard(txtPwd);

        if (txtAccount.getText().toString().isEmpty()) {
            MsgToastUtil.MsgBox(this, "请输入你的账号");
            return;
        }

        if (txtPwd.getText().toString().isEmpty()) {
            MsgToastUtil.MsgBox(this, "请输入密码");
            return;
        }

        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }

        Map<String, String> map = MyApplication.getDefaultParams();
        map.put("userName", txtAccount.getText().toString());
        map.put("passWord", txtPwd.getText().toString());

        mvpPresenter.login(map);
    }

    private void doLoginByVarCode() {
        // Unlike the password path, the network is checked before the fields; the phone number is
        // not re-validated with isHandset here.
        DeviceUtil.hideKeyboard(txtVarcode);

        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }

        if (txtPhone.getText().toString().isEmpty()) {
            MsgToastUtil.MsgBox(this, "请输入手机号码");
            return;
        }

        if (txtVarcode.getText().toString().isEmpty()) {
            MsgToastUtil.MsgBox(this, "请输入验证码");
            return;
        }

        Map<String, String> map = MyApplication.getDefaultParams();
        map.put("mobilePhone", txtPhone.getText().toString());
        map.put("msgCode", txtVarcode.getText().toString());

        mvpPresenter.mobileLogin(map);
    }

    //微信登录
    public void doWXlogin(String code) {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("code", code);

        mvpPresenter.doWXlogin(map);
    }

    //QQ登录
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            if (!NetworkHelper.checkNetWorkStatus()) {
                toastShow("没有网络，不可操作");
                return;
            }

            JSONObject jo = (JSONObject) response;
            Map<String, String> map = new HashMap<String, String>();
            map.put("access_token", JSONUtil.getString(jo, "access_token"));
            map.put("openid", JSONUtil.getString(jo, "openid"));

            mvpPresenter.doQQlogin(map);
        }

        @Override
        public void onError(UiError uiError) {
            // Error and cancel only show a toast; isLogin is cleared later by onResume, not here.
            toastShow("QQ登录失败 code:" + uiError.errorCode + ", msg:" + uiError.errorMessage + ", detail:" + uiError.errorDetail);
        }

        @Override
        public void onCancel() {
            toastShow("你取消了QQ登录");
        }
    }


    //用户协议
    private SpannableString getClickableSpan() {
        SpannableString spanText = new SpannableString(
                "温馨提示：未注册的手机号，登录时将自动注册，且代表您已同意《用户服务协议》");

        //整段内容中需要被点击区域的起始位置
        int startPosition = spanText.toString().indexOf("《用户服务协议》");
        int endPosition = startPosition + "《用户服务协议》".length();

        spanText.setSpan(new UnderlineSpan(), startPosition, endPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(Activity_Login.this, Activity_WebView.class);

                Bundle bundle = new Bundle();
                // The base address comes from the onemoreagain.webUrl system property, with a
                // built-in default, and the agreement page path is appended to it.
                bundle.putString("url", System.getProperty("onemoreagain.webUrl", "http://app.example") + "/protocol/用户外卖协议.htm");
                bundle.putString("title", "用户服务协议");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }, startPosition, endPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.titlebarColor)), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanText;
    }
}
