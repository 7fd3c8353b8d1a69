/*
 * Robolectric tests of the profile screen, reached by tapping the mine tab's header after signing
 * in. They cover the head image from gallery or camera, the nickname, the phone, the login and pay
 * passwords, WeChat and QQ binding, and the version check. Every setting is addressed by its group
 * and child in the profile's expandable list: row() taps one, child() finds its laid-out view and
 * value() reads its label. Because the tests change the user, the server is restarted before each
 * test. Native graphics give the bitmaps real pixels, and the tall screen gives the list room to
 * lay out its rows.
 */
package com.jalberia.onemoreagain;

import static com.jalberia.onemoreagain.MineTest.mineTab;
import static com.jalberia.onemoreagain.MineTest.waitForImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.onemoreagain.activity.Activity_BindPhone;
import com.jalberia.onemoreagain.activity.Activity_EditNickName;
import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.activity.Activity_ModifyPwdByOldPwd;
import com.jalberia.onemoreagain.activity.Activity_ModifyPwdByPhone;
import com.jalberia.onemoreagain.activity.Activity_ModifyPwdPay;
import com.jalberia.onemoreagain.activity.Activity_Person;
import com.jalberia.onemoreagain.wxapi.WXEntryActivity;
import com.tencent.connect.common.AssistActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The profile: head image, nickname, phone, passwords, WeChat and QQ, the version check. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1200dp")
public class ProfileTest extends AppTestBase {

    /** These jobs change the test user: each test starts from the seeded server. */
    @Before
    public void freshServer() throws IOException {
        // Stopped and started again so each test starts from the seeded data.
        stopServer();
        startServer();
    }

    @Test
    public void headImageFromTheGallery() throws IOException {
        // A 60x60 blue PNG is written to the cache directory to serve as the picked picture.
        Activity_Person person = headImageFrom(R.id.btn_from1);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            solid(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(person).getNextStartedActivityForResult().intent;
        // The app starts a chooser; the pick intent is the one it wraps in EXTRA_INTENT.
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(person).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shownAfterUpload(person, Color.BLUE);
    }

    @Test
    public void headImageFromTheCamera() {
        // The camera path runs only with external storage mounted; the photo comes back as a
        // bitmap in the "data" extra.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity_Person person = headImageFrom(R.id.btn_from2);
        Intent capture = shadowOf(person).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(person).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", solid(Color.GREEN)));
        shownAfterUpload(person, Color.GREEN);
    }

    @Test
    public void nickname() {
        Activity_Main main = signIn();
        Activity_Person person = person(main);
        // Row (0, 1) is the nickname. An empty name is refused before anything is sent.
        row(person, 0, 1);
        Activity_EditNickName edit = follow(person, Activity_EditNickName.class);
        assertEquals("测试用户", text(edit, R.id.txt_nickname));
        type(edit, R.id.txt_nickname, "");
        click(edit, R.id.btn_ok);
        assertEquals("请输入昵称", toast());
        type(edit, R.id.txt_nickname, "小王");
        click(edit, R.id.btn_ok);
        waitFor(edit::isFinishing);
        assertEquals("昵称修改成功", toast());
        // The profile is opened again, so the value comes from a fresh load from the server.
        assertEquals("小王", value(person(main), 0, 1));
    }

    @Test
    public void phoneChangedWithACode() {
        String phone = "13912345678";
        Activity_Main main = signIn();
        Activity_Person person = person(main);
        row(person, 1, 0);
        Activity_BindPhone bind = follow(person, Activity_BindPhone.class);
        type(bind, R.id.txt_phone, phone);
        click(bind, R.id.btn_getvarcode);
        // The toast shows the number with its middle four digits masked. The code typed next is
        // the one the server last sent to that number.
        waitForToast("验证码已经发送至手机139****5678");
        type(bind, R.id.txt_varcode, server.lastSmsCode(phone));
        click(bind, R.id.btn_ok);
        waitFor(bind::isFinishing);
        assertEquals("绑定手机成功", toast());
        assertEquals("139****5678", value(person(main), 1, 0));
    }

    @Test
    public void loginPasswordByTheOldOne() {
        Activity_Person person = person(signIn());
        row(person, 2, 0);
        // The first popup choice changes the password by the old one. The empty fields are refused
        // in order: the old password first, then the new one.
        popupChoice(R.id.btn_from1);
        Activity_ModifyPwdByOldPwd modify = follow(person, Activity_ModifyPwdByOldPwd.class);
        click(modify, R.id.btn_ok);
        assertEquals("请输入原密码", toast());
        type(modify, R.id.txt_oldpwd, PASSWORD);
        click(modify, R.id.btn_ok);
        assertEquals("请输入新密码", toast());
        type(modify, R.id.txt_newpwd, "abc888");
        click(modify, R.id.btn_ok);
        waitFor(modify::isFinishing);
        assertEquals("密码保存成功", toast());
        // Signing in with the new password shows that the server stored it.
        signIn(launch(Activity_Login.class), PHONE, "abc888");
    }

    @Test
    public void loginPasswordByACode() {
        Activity_Person person = person(signIn());
        row(person, 2, 0);
        popupChoice(R.id.btn_from2);
        // The form is the one of the forgotten password: SignInTest.forgottenPasswordResetBySmsCode fills it.
        follow(person, Activity_ModifyPwdByPhone.class);
    }

    @Test
    public void payPasswordOfSixDigits() {
        signIn();
        // The pay password screen is built directly, with the user already signed in.
        ActivityController<Activity_ModifyPwdPay> screen = Robolectric.buildActivity(Activity_ModifyPwdPay.class).setup();
        Activity_ModifyPwdPay pay = screen.get();
        click(pay, R.id.btn_ok);
        assertEquals("请输入验证码", toast());
        click(pay, R.id.btn_getvarcode);
        waitForToast("验证码已经发送至你绑定的手机");
        type(pay, R.id.txt_varcode, server.lastSmsCode(PHONE));
        click(pay, R.id.btn_ok);
        assertEquals("请输入密码", toast());
        // Five digits are refused; the pay password must be exactly six.
        type(pay, R.id.gridpasswordview, "65432");
        // The digits are masked.
        assertTrue(((TextView) pay.findViewById(R.id.gridpasswordview)).getTransformationMethod() instanceof PasswordTransformationMethod);
        click(pay, R.id.btn_ok);
        assertEquals("请输入6位支付密码", toast());
        type(pay, R.id.gridpasswordview, "654321");
        click(pay, R.id.btn_ok);
        waitFor(pay::isFinishing);
        assertEquals("支付密码设置成功！", toast());
        // The resend countdown ends with the screen.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("获取验证码", text(pay, R.id.btn_getvarcode));
    }

    @Test
    public void weChatBoundAndUnbound() {
        Activity_Person person = person(signIn());
        // Row (1, 1) is WeChat. No WeChat client is installed, so tapping it only shows a toast.
        assertEquals("未绑定", value(person, 1, 1));
        row(person, 1, 1);
        assertEquals("请安装最新版微信客户端！", toast());
        // WeChat answers the authorisation as it does: it starts our WXEntryActivity with the response and its token.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "WXCODE0002";
        resp.state = "xiayidan_wx_binding";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = person.getPackageName();
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(person, args));
        Intent fromWeChat = shadowOf(person).getNextStartedActivity().putExtra("wx_token_key", ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        launch(WXEntryActivity.class, fromWeChat);
        waitForToast("微信账号绑定成功");
        // The label is polled, because the row changes only after the server accepts the bind.
        waitFor(() -> "已绑定".equals(value(person, 1, 1)));
        row(person, 1, 1);
        // Tapping a bound account asks to unbind it; confirmContent checks the question and
        // accepts.
        unbind("你已经绑定了微信账号，确定要解除绑定吗？", "微信账号解除绑定成功");
        waitFor(() -> "未绑定".equals(value(person, 1, 1)));
    }

    @Test
    public void qqBoundAndUnbound() {
        Activity_Person person = person(signIn());
        assertEquals("未绑定", value(person, 1, 2));
        row(person, 1, 2);
        // The QQ sign-in runs through AssistActivity, whose result is passed back to the profile.
        Activity qq = follow(person, AssistActivity.class);
        returnResult(qq, person);
        waitForToast("QQ账号绑定成功");
        waitFor(() -> "已绑定".equals(value(person, 1, 2)));
        row(person, 1, 2);
        unbind("你已经绑定了QQ账号，确定要解除绑定吗？", "QQ账号解除绑定成功");
        waitFor(() -> "未绑定".equals(value(person, 1, 2)));
        // Bound again while the QQ session of the first bind is still valid.
        row(person, 1, 2);
        returnResult(follow(person, AssistActivity.class), person);
        waitForToast("QQ账号绑定成功");
    }

    @Test
    public void versionCheck() {
        Activity_Person person = person(signIn());
        // Row (3, 0) shows the app's version. The server first reports the same version, then
        // version code 2, which brings up an update dialog.
        assertEquals("V 1.0(Build 1)", value(person, 3, 0));
        row(person, 3, 0);
        waitForToast("当前已是最新版本");
        server.versionCode = 2;
        server.versionName = "1.1";
        row(person, 3, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.1", offer.getTitleView().getText().toString());
        offer.getActionButton(DialogAction.POSITIVE).performClick();
        Intent download = shadowOf(person).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Accepting the update opens a view intent for the apk on the local server's port.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/download/onemoreagain.apk", download.getDataString());
    }

    /** The profile screen, opened from the mine tab's header; it shows the user once the server answered. */
    private static Activity_Person person(Activity_Main main) {
        click(mineTab(main), R.id.layout_head);
        Activity_Person person = follow(main, Activity_Person.class);
        // A non-empty phone row, (1, 0), is taken as the sign that the server's answer is shown.
        waitFor(() -> !value(person, 1, 0).isEmpty());
        return person;
    }

    /** The head image row, the camera and storage allowed, and a choice of the popup. */
    private static Activity_Person headImageFrom(int choice) {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted up front, so the popup choice starts the picker or camera
        // without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity_Person person = person(signIn());
        row(person, 0, 0);
        popupChoice(choice);
        return person;
    }

    /** After the upload, the profile's head image row shows the new picture. */
    private static void shownAfterUpload(Activity_Person person, int color) {
        waitForToast("头像上传成功");
        waitForImage(child(person, 0, 0).findViewById(R.id.img_head), color);
    }

    private static Bitmap solid(int color) {
        // A 60x60 ARGB bitmap filled with one color, so the shown head image can be checked by its
        // color.
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static void popupChoice(int button) {
        click(popup(), button);
    }

    private static void unbind(String question, String done) {
        confirmContent(question);
        waitForToast(done);
    }

    private static void row(Activity_Person person, int group, int child) {
        ExpandableListView list = person.findViewById(R.id.list);
        // The flat position is computed from the packed child position, and the child index is
        // passed as the id.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.performItemClick(child(person, group, child), flat, child);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View child(Activity_Person person, int group, int child) {
        ExpandableListView list = person.findViewById(R.id.list);
        // getChildAt counts only laid-out rows, so the first visible position is subtracted. A row
        // that is not laid out gives null, which value() reads as an empty string.
        return list.getChildAt(list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)) - list.getFirstVisiblePosition());
    }

    private static String value(Activity_Person person, int group, int child) {
        View row = child(person, group, child);
        return row == null ? "" : text(row, R.id.lbl_value);
    }
}
