/*
 * Lets a signed-in user change the password by entering the old and the new one, then submitting
 * with the OK button or the keyboard's done action. doOK checks the network and that both fields
 * are filled, then sends oldPwd and pwd with the token parameters to the presenter. The presenter
 * reports back through updatePwdSuccess or updatePwdFail. Each field has a clear button that shows
 * only while that field holds text. A toggle switches the new-password field between masked and
 * plain text.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.contract.ActivityModifyPwdByOldPwdContract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityModifyPwdByOldPwdPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.Map;

public class Activity_ModifyPwdByOldPwd extends MvpActivity<ActivityModifyPwdByOldPwdPresenter> implements ActivityModifyPwdByOldPwdContract.View {
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.txt_oldpwd)
    EditText txtOldpwd;
    @BindView(R.id.btn_clear_oldpwd)
    ImageButton btnClearOldpwd;
    @BindView(R.id.txt_newpwd)
    EditText txtNewpwd;
    @BindView(R.id.btn_clear_newpwd)
    ImageButton btnClearNewpwd;
    @BindView(R.id.btn_showhide)
    ImageButton btnShowhide;
    /**
     * Tracks the show/hide toggle; false means the masked type was last chosen or the toggle has
     * not been used.
     */
    private boolean isShowPwd = false;
    private MaterialDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypwd_oldpwd);

        btnBarLeft.setImageResource(R.drawable.svg_back);
        title.setText("修改密码");
        // Built once and reused: showProgress and hideProgress only show or hide it, and onDestroy
        // dismisses it.
        mDialog = new MaterialDialog.Builder(this).title("提示").content("正在提交").progress(true, 0).build();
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
    public void updatePwdSuccess(UserModel userModel) {
        // On success the screen closes at once; the returned UserModel is not used.
        toastShow("密码保存成功");
        finish();
    }

    @Override
    public void updatePwdFail(int code, String result) {
        // An out-of-line code shows a toast and opens the login screen; this activity is not
        // finished and stays below it.
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(Activity_ModifyPwdByOldPwd.this, Activity_Login.class);
            startActivity(intent);
        } else {
            toastShow(result);
        }
    }

    @Override
    protected ActivityModifyPwdByOldPwdPresenter createPresenter() {
        return new ActivityModifyPwdByOldPwdPresenter(this);
    }

    @OnTextChanged(value = R.id.txt_oldpwd, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void ontxtOldpwdTextChanged(CharSequence s, int start, int before, int count) {
        // Hides the clear button when the field becomes empty and shows it when the field has
        // text. The visibility check avoids setting it again on every keystroke.
        if (txtOldpwd.getText().toString().equals("")) {
            btnClearOldpwd.setVisibility(View.GONE);
        } else {
            if (btnClearOldpwd.getVisibility() != View.VISIBLE) {
                btnClearOldpwd.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(value = R.id.txt_newpwd, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void ontxtNewpwdTextChanged(CharSequence s, int start, int before, int count) {
        if (txtNewpwd.getText().toString().equals("")) {
            btnClearNewpwd.setVisibility(View.GONE);
        } else {
            if (btnClearNewpwd.getVisibility() != View.VISIBLE) {
                btnClearNewpwd.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnFocusChange({R.id.txt_oldpwd, R.id.txt_newpwd})
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus is read from the view itself, not from hasFocus. On gaining focus, an empty field
        // keeps its clear button hidden; on losing focus, the button is hidden in every case.
        if (v.hasFocus()) {
            TextView tx = (TextView) v;
            if (tx.getText().toString().equals("")) {
                return;
            }
            switch (v.getId()) {
                case R.id.txt_oldpwd:
                    btnClearOldpwd.setVisibility(View.VISIBLE);
                    break;
                case R.id.txt_newpwd:
                    btnClearNewpwd.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else {
            switch (v.getId()) {
                case R.id.txt_oldpwd:
                    btnClearOldpwd.setVisibility(View.GONE);
                    break;
                case R.id.txt_newpwd:
                    btnClearNewpwd.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @OnEditorAction({R.id.txt_newpwd})
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Done on the new-password field submits; returning false leaves the keyboard's default
        // handling of the action in place.
        if (view.getId() == R.id.txt_newpwd && actionId == EditorInfo.IME_ACTION_DONE) {
            doOK();
        }
        return false;
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_clear_oldpwd, R.id.btn_clear_newpwd, R.id.btn_showhide, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_clear_oldpwd:
                // Clearing the text fires the text-changed handler, which hides this clear button.
                txtOldpwd.setText("");
                break;
            case R.id.btn_clear_newpwd:
                txtNewpwd.setText("");
                break;
            case R.id.btn_showhide:
                // Only the new-password field switches input type; the old-password field keeps
                // the type set in the layout.
                isShowPwd = !isShowPwd;
                if (isShowPwd) {
                    txtNewpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示明文密码
                    btnShowhide.setBackgroundResource(R.drawable.svg_pwdhide);
                } else {
                    txtNewpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//显示暗文密码
                    btnShowhide.setBackgroundResource(R.drawable.svg_pwdshow);
                }
                break;
            case R.id.btn_ok:
                doOK();
                break;
            default:
                break;
        }
    }

    private void doOK() {
        // The keyboard is hidden first, so it closes even when a check below stops the submit.
        DeviceUtil.hideKeyboard(txtNewpwd);
        // Checks run in order: network, old password, new password. The first failure stops with
        // its own message. Empty means zero characters, so a field holding only spaces passes.
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        if (txtOldpwd.getText().toString().isEmpty()) {
            MsgToastUtil.MsgBox(this, "请输入原密码");
            return;
        }
        if (txtNewpwd.getText().toString().isEmpty()) {
            MsgToastUtil.MsgBox(this, "请输入新密码");
            return;
        }
        // The token-bearing default parameters are extended with the old password as oldPwd and
        // the new one as pwd.
        Map<String, String> param = MyApplication.getInstance().getDefaultParamsUseToken();
        param.put("oldPwd", txtOldpwd.getText().toString());
        param.put("pwd", txtNewpwd.getText().toString());
        mvpPresenter.updatePwd(param);
    }
}
