/*
 * Exercises every way into an account and back out: password and SMS-code sign-in, QQ and WeChat
 * sign-in of a new account that then binds a phone, resetting the password by SMS code, signing
 * out, and a session the server no longer knows. Each test reaches the sign-in screen through
 * openLogin, from the main screen's mine tab. Codes come from the test server through
 * server.lastSmsCode, and the account state is read through user(), which returns the
 * application's current user on each call. The bind flow is shared: the sign-in screen opens the
 * bind screen, gets its result and then finishes.
 */
package com.jalberia.onemoreagain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.onemoreagain.activity.Activity_BindPhone;
import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.activity.Activity_MessageList;
import com.jalberia.onemoreagain.activity.Activity_ModifyPwdByPhone;
import com.jalberia.onemoreagain.activity.Activity_Person;
import com.jalberia.onemoreagain.fragment.Fragment_Tab3;
import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.User;
import com.jalberia.onemoreagain.wxapi.WXEntryActivity;
import com.tencent.connect.common.AssistActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Server;

/** Signing in (password, SMS code, QQ, WeChat), resetting the password, signing out, and the expired session. */
public class SignInTest extends AppTestBase {

    @Test
    public void passwordSignIn() {
        Activity_Login login = openLogin();
        // The bar's right button switches to the account and password form.
        click(login, R.id.btn_bar_right);
        type(login, R.id.txt_account, PHONE);
        type(login, R.id.txt_pwd, "000000");
        click(login, R.id.btn_login);
        // The wrong password leaves the same screen open, and it is reused for the right one.
        waitForToast("账号或密码错误");
        signInWithPassword(login, PHONE, PASSWORD);
        assertEquals("测试用户", user().getUserName());
    }

    @Test
    public void smsSignInRegistersUnknownPhone() {
        String phone = "13600136001";
        Activity_Login login = openLogin();
        type(login, R.id.txt_phone, phone);
        click(login, R.id.btn_getvarcode);
        waitForToast("验证码已经发送至手机136****6001");
        // Reads the code that the test server recorded for this phone.
        String code = server.lastSmsCode(phone);
        // A code that is surely wrong: 111111 if the real one is 000000, otherwise 000000.
        type(login, R.id.txt_varcode, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login);
        waitForToast("验证码错误");
        type(login, R.id.txt_varcode, code);
        click(login, R.id.btn_login);
        // A successful sign-in finishes the sign-in screen; the toast is read after that.
        waitFor(login::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals(phone, user().getMobilePhone());
    }

    @Test
    public void qqSignInOfNewAccountBindsPhone() {
        // The QQ stand-in answers with its default openid (setting qq.openid), which no account holds yet.
        Activity_Login login = openLogin();
        click(login, R.id.layout_qqlogin);
        // Hands the QQ activity's result back to the sign-in screen that started it.
        returnResult(follow(login, AssistActivity.class), login);
        waitForToast("需要绑定手机号码");
        bindPhone(login, follow(login, Activity_BindPhone.class), "13600136002");
        assertEquals("13600136002", user().getMobilePhone());
        // After binding, the account holds the QQ openid.
        assertEquals("A1B2C3D4E5F60718293A4B5C6D7E8F90", user().getQqopenId());
        // QQ again while its session is still valid: the account holds the openid now.
        Activity_Login again = launch(Activity_Login.class);
        click(again, R.id.layout_qqlogin);
        returnResult(follow(again, AssistActivity.class), again);
        waitFor(again::isFinishing);
        assertEquals("登录成功", toast());
    }

    @Test
    public void weChatSignInOfNewAccountBindsPhone() {
        Activity_Login login = openLogin();
        click(login, R.id.layout_wxlogin);
        // With no WeChat app on the device, the button shows only this toast.
        assertEquals("请安装最新版微信客户端！", toast());
        // WeChat answers the authorisation as its app does: it starts our WXEntryActivity with the response
        // and the extras the SDK's handleIntent checks (its token and a checksum of content, version, package).
        SendAuth.Resp resp = new SendAuth.Resp();
        // This code ends up as the user's openId, as the last assertion checks.
        resp.code = "WXCODE0001";
        resp.state = "xiayidan_wx_login";
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Intent fromWeChat = new Intent(login, WXEntryActivity.class).putExtras(bundle)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(null, Build.SDK_INT, "com.tencent.mm"));
        // WXEntryActivity finishes as soon as it has handled the response.
        assertTrue(launch(WXEntryActivity.class, fromWeChat).isFinishing());
        waitForToast("需要绑定手机号码");
        // Binds the phone of the existing test account.
        bindPhone(login, follow(login, Activity_BindPhone.class), PHONE);
        assertEquals(PHONE, user().getMobilePhone());
        assertEquals("WXCODE0001", user().getOpenId());
    }

    @Test
    public void forgottenPasswordResetBySmsCode() {
        String phone = "13700137000";
        Activity_Login login = openLogin();
        click(login, R.id.btn_bar_right);
        // The forgotten-password button sits on the password form, hence the switch first.
        click(login, R.id.btn_forgetpwd);
        Activity_ModifyPwdByPhone reset = follow(login, Activity_ModifyPwdByPhone.class);
        type(reset, R.id.txt_phone, phone);
        click(reset, R.id.btn_getvarcode);
        waitForToast("验证码已经发送至手机137****7000");
        type(reset, R.id.txt_varcode, server.lastSmsCode(phone));
        type(reset, R.id.txt_pwd, "newpwd888");
        // Toggling show/hide makes the password field a visible-password text field.
        click(reset, R.id.btn_showhide);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((EditText) reset.findViewById(R.id.txt_pwd)).getInputType());
        click(reset, R.id.btn_ok);
        waitFor(reset::isFinishing);
        assertEquals("密码设置成功！", toast());
        // The new password signs in to the account of that phone.
        signInWithPassword(login, phone, "newpwd888");
        assertEquals("阿花", user().getUserName());
    }

    @Test
    public void signOut() {
        signIn(openLogin());
        String token = user().getToken();
        // Sign-in stores a push token that signing out must clear.
        assertTrue(!user().getXingeToken().isEmpty());
        Activity_Main main = Activity_Main.instance;
        click(fragment(main, Fragment_Tab3.class), R.id.layout_head);
        Activity_Person person = follow(main, Activity_Person.class);
        click(person, R.id.btn_loginout);
        // Confirms the MaterialDialog that asks before signing out.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        waitFor(person::isFinishing);
        assertEquals("", user().getToken());
        assertEquals("", user().getUserName());
        // Polled rather than asserted at once: the push token can still be set after the screen
        // has finished.
        waitFor(() -> user().getXingeToken().isEmpty());
        // The stored push token is gone from the xg_push preferences as well.
        assertEquals(null, RuntimeEnvironment.getApplication().getSharedPreferences("xg_push", 0).getString("token", null));
        // The server no longer knows the old token.
        user().initWithToken(loginModel(token));
        launch(Activity_Person.class);
        waitForToast("登录已失效，请重新登录");
    }

    /** The server restarts and forgets the token: a screen sends the user to sign in again; none loops. */
    @Test
    public void expiredSessionSignsInAgain() throws IOException {
        signIn(openLogin());
        int port = server.getPort();
        server.stop();
        // A new server on the same port, so the app still reaches it, but without the session it
        // knew.
        server = Server.start(port);
        Activity_Main main = Activity_Main.instance;
        click(fragment(main, Fragment_Tab3.class), R.id.layout_head);
        Activity_Person person = follow(main, Activity_Person.class);
        waitForToast("登录已失效，请重新登录");
        // The expired session moves the person screen on to the sign-in screen.
        Activity_Login login = follow(person, Activity_Login.class);
        // The message list clears the user and asks once more, without a token: the server says so, no loop.
        click(fragment(main, Fragment_Tab3.class), R.id.btn_bar_left);
        follow(main, Activity_MessageList.class);
        waitForToast("请先登录");
        // By now the user's token is cleared, so the message list's request carried none.
        assertEquals("", user().getToken());
        // Signs in on the sign-in screen that the expired session opened.
        signIn(login);
        assertEquals("测试用户", user().getUserName());
    }

    @Test
    public void loginChecks() {
        Activity_Login login = openLogin();
        // The SMS form's checks come first, with an empty, then a malformed, phone; then the
        // password form's checks.
        click(login, R.id.btn_getvarcode);
        assertEquals("请输入手机号码", toast());
        type(login, R.id.txt_phone, "12345");
        click(login, R.id.btn_getvarcode);
        assertEquals("请输入正确的手机号码", toast());
        type(login, R.id.txt_phone, "");
        click(login, R.id.btn_login);
        assertEquals("请输入手机号码", toast());
        type(login, R.id.txt_phone, PHONE);
        click(login, R.id.btn_login);
        assertEquals("请输入验证码", toast());
        click(login, R.id.btn_bar_right);
        click(login, R.id.btn_login);
        assertEquals("请输入你的账号", toast());
        type(login, R.id.txt_account, PHONE);
        click(login, R.id.btn_login);
        assertEquals("请输入密码", toast());
    }

    @Test
    public void bindPhoneAndResetPasswordChecks() {
        // A bind screen needs a bindToken extra; any non-empty value passes these local checks.
        Activity_BindPhone bind = launch(Activity_BindPhone.class, new Intent().putExtra("bindToken", "T"));
        click(bind, R.id.btn_getvarcode);
        assertEquals("请输入手机号码", toast());
        // A ten-digit number is refused as malformed.
        type(bind, R.id.txt_phone, "1380013800");
        click(bind, R.id.btn_getvarcode);
        assertEquals("请输入正确的手机号码", toast());
        type(bind, R.id.txt_phone, "");
        click(bind, R.id.btn_ok);
        assertEquals("请输入手机号码", toast());
        type(bind, R.id.txt_phone, PHONE);
        click(bind, R.id.btn_ok);
        assertEquals("请输入验证码", toast());

        Activity_ModifyPwdByPhone reset = launch(Activity_ModifyPwdByPhone.class);
        click(reset, R.id.btn_getvarcode);
        assertEquals("请输入手机号码", toast());
        // Eleven digits but refused: the check is about more than the length.
        type(reset, R.id.txt_phone, "23800138000");
        click(reset, R.id.btn_getvarcode);
        assertEquals("请输入正确的手机号码", toast());
        type(reset, R.id.txt_phone, "");
        click(reset, R.id.btn_ok);
        assertEquals("请输入手机号码", toast());
        type(reset, R.id.txt_phone, PHONE);
        click(reset, R.id.btn_ok);
        assertEquals("请输入验证码", toast());
        type(reset, R.id.txt_varcode, "123456");
        click(reset, R.id.btn_ok);
        assertEquals("请输入密码", toast());
    }

    /** The app's start, the mine tab, its header: the sign-in screen (the main screen stays, as in the app). */
    private static Activity_Login openLogin() {
        // Location is granted before the main screen starts.
        grantLocation();
        Activity_Main main = launch(Activity_Main.class);
        click(fragment(main, Fragment_Tab3.class), R.id.layout_head);
        return follow(main, Activity_Login.class);
    }

    /** On the bind screen that the sign-in screen opened for a result: a code to the phone, OK, back to sign-in. */
    private static void bindPhone(Activity_Login login, Activity_BindPhone bind, String phone) {
        // The sign-in screen must have passed a non-empty bindToken.
        assertTrue(!bind.getIntent().getStringExtra("bindToken").isEmpty());
        type(bind, R.id.txt_phone, phone);
        click(bind, R.id.btn_getvarcode);
        // The toast masks the middle of the number: for 13600136002 it reads 136****6002, with
        // substring(7) taking the last four of the eleven digits.
        waitForToast("验证码已经发送至手机" + phone.substring(0, 3) + "****" + phone.substring(7));
        type(bind, R.id.txt_varcode, server.lastSmsCode(phone));
        click(bind, R.id.btn_ok);
        waitFor(bind::isFinishing);
        // The bind screen's result goes back to the sign-in screen, which then finishes.
        returnResult(bind, login);
        waitFor(login::isFinishing);
        assertEquals("登录成功", toast());
    }

    private static User user() {
        return MyApplication.getInstance().getCurrentUser();
    }

    /**
     * A LoginModel whose result is the token, the form that initWithToken takes.
     */
    private static LoginModel loginModel(String token) {
        LoginModel model = new LoginModel();
        model.setResult(token);
        return model;
    }
}
