/*
 * Lets the current user change their name. The field starts with the current user's name.
 * Submitting through the OK button or the keyboard's done action runs doOK, which checks the text
 * and the network and then passes a token-bearing parameter map with userName to the presenter.
 * Progress and the outcome arrive through the contract's view methods: on success the returned
 * user is copied into the application's current user and the screen closes. The clear button is
 * shown only while the field has text, following both edits and focus changes.
 */
package com.jalberia.onemoreagain.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.mvp.contract.ActivityEditNickNameContract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityEditNickNamePresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;

import java.util.Map;

public class Activity_EditNickName extends MvpActivity<ActivityEditNickNamePresenter> implements ActivityEditNickNameContract.View {
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.txt_nickname)
    EditText txtNickname;
    @BindView(R.id.btn_clear_nickname)
    ImageButton btnClearNickname;
    /**
     * Indeterminate progress dialog, built once in onCreate and reused for every submit.
     */
    private MaterialDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editnickname);
        title.setText("昵称");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        mDialog = new MaterialDialog.Builder(Activity_EditNickName.this)
                .title("提示")
                .content("正在提交")
                .progress(true, 0).build();
        txtNickname.setText(MyApplication.getInstance().getCurrentUser().getUserName());
        // Hidden after the prefilled name is set, which undoes any visibility the text-change
        // handler set for it. The button reappears on focus or on the next edit.
        btnClearNickname.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing removes the dialog window so it does not outlive the activity.
        mDialog.dismiss();
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        // hide keeps the dialog built, so the next showProgress can reuse it.
        mDialog.hide();
    }

    @Override
    public void updateUserNameSuccess(UserModel userModel) {
        // The shared current user is updated before finishing, so later reads of getCurrentUser
        // see the new name.
        MyApplication.getInstance().getCurrentUser().initWithUserModel(userModel);
        toastShow("昵称修改成功");
        finish();
    }

    @Override
    public void updateUserNameFail(int status, String message) {
        // An offline status opens the login screen without finishing this one, so this screen
        // stays on the back stack below it.
        if (MyApplication.isOutOfLine(status)) {
            toastShow(getString(R.string.offline));
            Intent mIntent = new Intent(this, Activity_Login.class);
            startActivity(mIntent);

        } else
            toastShow(message);
    }

    @Override
    protected ActivityEditNickNamePresenter createPresenter() {
        return new ActivityEditNickNamePresenter(this);
    }

    @OnTextChanged(value = R.id.txt_nickname, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void ontxtNicknameTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field hides the button. Non-empty text shows it only if it is not already
        // visible, so typing repeatedly does not reset its visibility.
        if (txtNickname.getText().toString().equals(""))
            btnClearNickname.setVisibility(View.GONE);
        else if (btnClearNickname.getVisibility() != View.VISIBLE) {
            btnClearNickname.setVisibility(View.VISIBLE);
        }
    }

    @OnFocusChange({R.id.txt_nickname})
    public void onFocusChange(View v, boolean hasFocus) {
        // On gaining focus with empty text it returns early, so the button keeps its hidden state.
        // Losing focus always hides it.
        if (v.hasFocus()) {
            if (((TextView) v).getText().toString().equals(""))
                return;
            switch (v.getId()) {
                case R.id.txt_nickname:
                    btnClearNickname.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            switch (v.getId()) {
                case R.id.txt_nickname:
                    btnClearNickname.setVisibility(View.GONE);
                    break;
            }
        }
    }


    @OnEditorAction({R.id.txt_nickname})
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {
            case R.id.txt_nickname:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    doOK();
                }
                break;
        }
        // Returning false leaves the action unconsumed, so the keyboard's default handling of done
        // still runs after doOK.
        return false;
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_clear_nickname, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                Activity_EditNickName.this.finish();
                break;
            case R.id.btn_clear_nickname:
                txtNickname.setText("");
                break;
            case R.id.btn_ok:
                doOK();
                break;
        }
    }

    /**
     * The keyboard is hidden first, then the checks run in order: empty text, then network. The
     * emptiness test uses the raw text, so a name made only of spaces passes it.
     */
    private void doOK() {
        //隐藏键盘
        DeviceUtil.hideKeyboard(txtNickname);
        if (txtNickname.getText().toString().isEmpty()) {
            toastShow("请输入昵称");
        } else if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
        } else {
            //提交修改昵称
            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
            // The name goes into the map from getDefaultParamsUseToken, next to whatever token
            // parameters it already holds.
            params.put("userName", txtNickname.getText().toString());
            mvpPresenter.updateUserName(params);
        }
    }
}
