/*
 * Runs the user-profile screen: it shows the current user's details in an expandable list and lets
 * the user change the avatar, nickname, phone and password, bind or unbind WeChat and QQ, check
 * for updates and log out. Every server call goes through the presenter, which answers through the
 * success and fail callbacks of the View contract. Most successful answers refresh the cached
 * current user and then rebuild the list through getData. The list's group and child positions are
 * fixed by getData and must match the position switch in onChildClick. Photo picking and QQ login
 * come back through onActivityResult, and the avatar choice menu comes back through the Handler.
 */
package com.jalberia.onemoreagain.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.BitmapUtil;
import com.jalberia.kisstools.utils.CommonUtil;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.kisstools.utils.JSONUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.kisstools.utils.SystemUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_Person_Expandable;
import com.jalberia.onemoreagain.autoupdate.UpdateChecker;
import com.jalberia.onemoreagain.mvp.contract.ActivityPersonContract;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.mvp.model.ResourceModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityPersonPresenter;
import com.jalberia.onemoreagain.utils.CaptureUtils;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Listens to its own ExpandableListView for both group and child clicks, and is also the View that
 * ActivityPersonPresenter reports to.
 */
public class Activity_Person extends MvpActivity<ActivityPersonPresenter> implements ActivityPersonContract.View, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {

    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.list)
    ExpandableListView list;

    private String photo_path;                                          /** 图片保存路径 **/
    /**
     * Holds one inner list per group, in display order. The adapter keeps this same reference, so
     * getData clears and refills it in place rather than replacing it.
     */
    private ArrayList<ArrayList<KeyValueModel>> listModels;
    private Adapter_Person_Expandable listAdapter;
    private MaterialDialog mDialog;
    /**
     * Points at the most recently created instance, assigned in onCreate.
     */
    public static Activity_Person instance;
    /**
     * Set while a WeChat or QQ bind or unbind is under way so a second tap on those rows is
     * ignored. Each bind callback clears it, and so does onResume.
     */
    private boolean isBinding;

    /**
     * The avatar menu opens only when all three permissions are held. Otherwise they are requested
     * under code 321, which onRequestPermissionsResult checks.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Receives the choice made in PopWindow_FromType. The Bundle's "type" is the mode the menu was
     * opened with: 1 for the avatar, 2 for the password. msg.what picks the first or second
     * option.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {                            /** 消息处理 **/
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle b = msg.getData();
            // If the Bundle has no "type" key, getInt returns 0, so neither branch runs and the
            // message is ignored.
            int src = b.getInt("type");
            switch (msg.what) {
                case 4369: {           /** 头像：从相册获取；密码：通过旧密码修改 **/
                    // Type 1 opens the gallery, whose result arrives in onActivityResult under
                    // request code 1.
                    if(src==1){
                        openImageFile();
                    }else if(src==2){
                        Intent i = new Intent(Activity_Person.this, Activity_ModifyPwdByOldPwd.class);
                        startActivity(i);
                    }
                    break;
                }
                case 4370: {          /** 头像：从相机获取；密码：通过手机修改 **/
                    // Type 1 opens the camera, whose result arrives in onActivityResult under
                    // request code 2.
                    if(src==1){
                        getImageFromCamera();
                    }else if(src==2){
                        Intent i = new Intent(Activity_Person.this, Activity_ModifyPwdByPhone.class);
                        startActivity(i);
                    }

                    break;
                }

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personinfo);
        instance = this;
        title.setText("用户信息");
        btnBarLeft.setImageResource(R.drawable.svg_back);

        // A single progress dialog is built once and reused by showProgress, hideProgress and
        // uploadHeadImag, which resets its text.
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在提交")
                .progress(true, 0)
                .build();
        // The list starts empty. It is filled only when getMemberSuccess or udpateHeadImageSuccess
        // calls getData.
        listModels=new ArrayList<ArrayList<KeyValueModel>>();
        listAdapter=new Adapter_Person_Expandable(this, listModels);
        list.setAdapter(listAdapter);

        // Group clicks are consumed in onGroupClick so the groups stay expanded. Child clicks
        // drive every action on this screen.
        list.setOnGroupClickListener(this);
        list.setOnChildClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns to the front, including after the edit screens, so the
        // list reflects their changes. When offline it returns early and the list keeps its
        // previous contents.
        if(!NetworkHelper.checkNetWorkStatus()){
            return;
        }
        // Clears any bind flag left over from an authorization flow that sent the user to another
        // app before the member is fetched again.
        isBinding=false;
        Map<String,String> map=MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getMember(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDialog.dismiss();
    }

    @Override
    protected ActivityPersonPresenter createPresenter() {
        return new ActivityPersonPresenter(this);
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        mDialog.hide();
    }

    /**
     * Second step of the avatar change: the uploaded file's resource id is sent as
     * "headImageResId" to update the user's head image.
     */
    @Override
    public void uploadResourceSuccess(ResourceModel model) {
        if(!NetworkHelper.checkNetWorkStatus()){
            toastShow("没有网络，不可操作");
            return;
        }
        Map<String,String> map=MyApplication.getInstance().getDefaultParamsUseToken();
        map.put("headImageResId",model.getResourceId());
        mvpPresenter.udpateHeadImage(map);
    }

    @Override
    public void uploadResourceFail(int errorCode, String errorMessage) {
        hideProgress();
        if(MyApplication.isOutOfLine(errorCode)){
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(Activity_Person.this, Activity_Login.class);
            startActivity(intent);
        }else {
            toastShow(errorMessage);
        }
    }

    @Override
    public void udpateHeadImageSuccess(UserModel model) {
        MyApplication.getInstance().getCurrentUser().initWithUserModel(model);
        getData();
        toastShow("头像上传成功");
    }

    @Override
    public void udpateHeadImageFail(int errorCode, String errorMessage) {
        hideProgress();
        if(MyApplication.isOutOfLine(errorCode)){
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(Activity_Person.this, Activity_Login.class);
            startActivity(intent);
        }else {
            toastShow(errorMessage);
        }
    }

    @Override
    public void doWXBindSuccess(JSONObject jsonObject) {
        isBinding=false;
        toastShow("微信账号绑定成功");
        Map<String,String> map=MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getMember(map);
    }

    @Override
    public void doWXBindFail(int errorCode, String errorMessage) {
        isBinding=false;
        if(MyApplication.isOutOfLine(errorCode)){
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(Activity_Person.this, Activity_Login.class);
            startActivity(intent);
        }else {
            toastShow(errorMessage);
        }
    }

    @Override
    public void doQQBindSuccess(JSONObject jsonObject) {
        isBinding=false;
        toastShow("QQ账号绑定成功");
        Map<String,String> map=MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getMember(map);
    }

    @Override
    public void doQQBindFail(int errorCode, String errorMessage) {
        isBinding=false;
        if(MyApplication.isOutOfLine(errorCode)){
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(Activity_Person.this, Activity_Login.class);
            startActivity(intent);
        }else {
            toastShow(errorMessage);
        }
    }

    @Override
    public void removeWechatbindSuccess(JSONObject jsonObject) {
        isBinding=false;
        toastShow("微信账号解除绑定成功");
        Map<String,String> map=MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getMember(map);
    }

    @Override
    public void removeWechatbindFail(int errorCode, String errorMessage) {
        isBinding=false;
        if(MyApplication.isOutOfLine(errorCode)){
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(Activity_Person.this, Activity_Login.class);
            startActivity(intent);
        }else {
            toastShow(errorMessage);
        }
    }

    @Override
    public void removeQQbindSuccess(JSONObject jsonObject) {
        isBinding=false;
        toastShow("QQ账号解除绑定成功");
        Map<String,String> map=MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getMember(map);
    }

    @Override
    public void removeQQbindFail(int errorCode, String errorMessage) {
        isBinding=false;
        if(MyApplication.isOutOfLine(errorCode)){
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(Activity_Person.this, Activity_Login.class);
            startActivity(intent);
        }else {
            toastShow(errorMessage);
        }
    }

    @Override
    public void getMemberSuccess(UserModel model) {
        MyApplication.getInstance().getCurrentUser().initWithUserModel(model);
        getData();
    }

    @Override
    public void getMemberFail(int errorCode, String errorMessage) {
        if(MyApplication.isOutOfLine(errorCode)){
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(Activity_Person.this, Activity_Login.class);
            startActivity(intent);
        }else {
            toastShow(errorMessage);
        }
    }

    @Override
    public void loginoutSuccess(JSONObject jsonObject) {
        XGPushManager.unregisterPush(this);
        MyApplication.getInstance().getCurrentUser().clear();
        finish();
    }

    @Override
    public void loginoutFail(int errorCode, String errorMessage) {
        if(MyApplication.isOutOfLine(errorCode)){
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(Activity_Person.this, Activity_Login.class);
            startActivity(intent);
        }else {
            toastShow(errorMessage);
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        switch (groupPosition){
            case 0:
                switch (childPosition){
                    case 0:
                        //头像设置：调用功能自定义对话框工具类的方法，弹出“照相”and“从相册获取”两个选择按钮的对话框
                        if(!MyApplication.getInstance().checkSelfPermission(permissions)){
                            ActivityCompat.requestPermissions(Activity_Person.this,
                                    permissions,
                                    321);
                            break;
                        }
                        // Mode 1 makes the menu's choices reach the handler as avatar actions.
                        PopWindow_FromType menuWindow_FromType = new PopWindow_FromType(Activity_Person.this, handler,1);
                        //显示窗口
                        menuWindow_FromType.showAtLocation((View) findViewById(R.id.layout_person),Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case 1:
                        //昵称：跳转到修改昵称的页面
                        Intent i = new Intent(this, Activity_EditNickName.class);
                        startActivity(i);
                        break;
                }
                break;
            case 1:
                switch (childPosition){
                    case 0:
                        //手机：跳转到修改手机的页面
                        Intent i = new Intent(this, Activity_BindPhone.class);
                        startActivity(i);
                        break;
                    case 1:
                        //微信绑定或解除绑定
                        if(isBinding)return false;
                        // A non-empty WeChat open id means the account is already bound, so the
                        // tap offers an unbind. A null or empty id starts a new bind.
                        if(MyApplication.getInstance().getCurrentUser().getOpenId()!=null&&MyApplication.getInstance().getCurrentUser().getOpenId().length()>0){
                            new MaterialDialog.Builder(this)
                                    .title("提示")
                                    .content("你已经绑定了微信账号，确定要解除绑定吗？")
                                    .positiveText("确定")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            if(!NetworkHelper.checkNetWorkStatus()){
                                                toastShow("没有网络，不可操作");
                                                return;
                                            }
                                            // The flag is set only after the network check passes,
                                            // so an offline tap does not block later taps.
                                            isBinding=true;
                                            Map<String,String> map=MyApplication.getInstance().getDefaultParamsUseToken();
                                            mvpPresenter.removeWechatbind(map);
                                        }
                                    }).show();
                        }else{
                            // The flag stays set while the WeChat authorization runs. It is
                            // cleared by a bind callback or by the next onResume.
                            isBinding=true;
                            IWXAPI api = MyApplication.getInstance().getIWXAPI();
                            if(api.isWXAppInstalled()) {                  // 触发微信授权登录
                                SendAuth.Req req = new SendAuth.Req();
                                req.scope = "snsapi_userinfo";
                                // The scope and state are sent with the request to WeChat.
                                req.state = "xiayidan_wx_binding";
                                api.sendReq(req);
                            }else{
                                toastShow("请安装最新版微信客户端！");
                                // No request went out, so the flag is cleared right away to allow
                                // another try.
                                isBinding=false;
                            }
                        }
                        break;
                    case 2:
                        //QQ绑定或解除绑定
                        if(isBinding)break;
                        // The same rule as WeChat, using the QQ open id.
                        if(MyApplication.getInstance().getCurrentUser().getQqopenId()!=null&&MyApplication.getInstance().getCurrentUser().getQqopenId().length()>0){
                            new MaterialDialog.Builder(this)
                                    .title("提示")
                                    .content("你已经绑定了QQ账号，确定要解除绑定吗？")
                                    .positiveText("确定")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            if(!NetworkHelper.checkNetWorkStatus()){
                                                toastShow("没有网络，不可操作");
                                                return;
                                            }
                                            isBinding=true;
                                            Map<String,String> map=MyApplication.getInstance().getDefaultParamsUseToken();
                                            mvpPresenter.removeQQbind(map);
                                        }
                                    }).show();
                        }else{
                            isBinding=true;
                            Tencent mTencent= MyApplication.getInstance().getmTencent();
                            // A QQ session that is still valid is ended first, so the login
                            // always runs and its answer is sent to bind.
                            if (mTencent.isSessionValid()) {
                                mTencent.logout(this);
                            }
                            // The login answer reaches BaseUiListener, either directly or through
                            // handleLoginData in onActivityResult.
                            mTencent.login(this, "get_user_info", new BaseUiListener());
                        }

                        break;
                }
                break;
            case 2:
                switch (childPosition){
                    case 0:
                        //登录密码修改：弹出选择修改方式的窗口
                        PopWindow_FromType menuWindow_FromType = new PopWindow_FromType(Activity_Person.this, handler,2);
                        //显示窗口
                        menuWindow_FromType.showAtLocation((View) findViewById(R.id.layout_person),Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                }
                break;
            case 3:
                switch (childPosition){
                    case 0:
                        //版本检查
                        UpdateChecker.checkForDialog(Activity_Person.this);
                        break;
                }
                break;
        }
        // Every child click falls through to return false.
        return false;
    }

    /**
     * QQ绑定状态监听
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            if(!NetworkHelper.checkNetWorkStatus()){
                toastShow("没有网络，不可操作");
                return;
            }
            // The login response is cast straight to JSONObject. Missing fields are read through
            // JSONUtil.getString.
            JSONObject jsonObject = (JSONObject) response;
            Map<String,String> map=MyApplication.getInstance().getDefaultParamsUseToken();
            map.put("access_token", JSONUtil.getString(jsonObject, "access_token"));
            map.put("openid", JSONUtil.getString(jsonObject, "openid"));
            mvpPresenter.doQQBind(map);
        }

        @Override
        public void onError(UiError e) {
            toastShow("QQ绑定失败 code:" + e.errorCode + ", msg:"+ e.errorMessage + ", detail:"+e.errorDetail);
        }

        @Override
        public void onCancel() {
            toastShow("你取消了QQ绑定");
        }



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results skip all handling but still reach super below.
        if (resultCode == RESULT_OK) {
            Bitmap bm = null;
            switch (requestCode) {
                // Gallery result: the file path is first read from the MediaStore DATA column,
                // then from CaptureUtils.getPath if that column is null.
                case 1: {
                /* 取得相片 */
                    String[] proj = { MediaStore.Images.Media.DATA };
                    Cursor cursor = getContentResolver().query(data.getData(), proj,
                            null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        // 根据列索引获取图片路径
                        photo_path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        if (photo_path == null) {
                            photo_path = CaptureUtils.getPath(this, data.getData());
                        }
                        cursor.close();
                    } else {
                        if (cursor != null) {
                            cursor.close();
                        }
                        photo_path = data.getData().getPath();
                    }
                    // The upload starts only when the resolved path points to an existing file.
                    // Otherwise the pick is dropped without a message.
                    if (FileUtil.exists(photo_path)) {
                        uploadHeadImag();
                    }
                    break;
                }
                // Camera result: the full file named by the returned Uri is tried first, then the
                // Bitmap under the "data" extra.
                case 2: {
                    if (data.getData() != null || data.getExtras() != null) { //防止没有返回结果
                        Uri uri = data.getData();
                        if (uri != null) {
                            bm = BitmapFactory.decodeFile(uri.getPath()); //拿到图片
                        }
                        if (bm == null) {
                            Bundle bundle = data.getExtras();
                            if (bundle != null) {
                                bm = (Bitmap) bundle.get("data");   //取返回的图片
                            } else {
                                toastShow("No pic");
                            }
                        }
                    } else {
                        toastShow("No pic");
                    }
                    if (bm != null) {
                        // The bitmap is saved as a new file whose name is "temp_" plus a 14-digit
                        // yyyyMMddHHmmss timestamp plus ".jpg", inside the app's image folder.
                        // uploadHeadImag then reads this file.
                        photo_path = MyApplication.getInstance().getImgPath() + "temp_" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(),"yyyyMMddHHmmss")+ ".jpg";
                        BitmapUtil.saveImage(bm, photo_path);
                        uploadHeadImag();
                        // The bitmap is recycled only after saveImage and uploadHeadImag have run,
                        // because the upload reads the saved file, not the bitmap.
                        bm.recycle();
                    }
                    break;
                }
                // The QQ login result is passed to the Tencent SDK, which reports to a new
                // BaseUiListener just as a direct login does.
                case 11101:
                {
                    Tencent mTencent= MyApplication.getInstance().getmTencent();
                    mTencent.handleLoginData(data, new BaseUiListener());
                    break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_loginout})
    public void onClick(View view) {
        // The back button closes the screen. The logout button asks for confirmation first.
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_loginout:
                loginOut();
                break;
        }
    }

    /**
     * 初始化列表数据
     */
    private void getData(){

        listModels.clear();
        ArrayList<KeyValueModel> headImageItems=new ArrayList<KeyValueModel>();
        // The avatar row has an empty value and carries the head image URL with the true flag,
        // unlike the plain key-value rows.
        headImageItems.add(new KeyValueModel("头像","",MyApplication.getInstance().getCurrentUser().getHeadImageUrl(),true));
        headImageItems.add(new KeyValueModel("昵称", MyApplication.getInstance().getCurrentUser().getUserName()));
        listModels.add(headImageItems);

        ArrayList<KeyValueModel> phoneItems=new ArrayList<KeyValueModel>();
        phoneItems.add(new KeyValueModel("手机", CommonUtil.HidePhone(MyApplication.getInstance().getCurrentUser().getMobilePhone()),getResources().getDrawable(R.drawable.svg_phone2)));
        // A row shows bound when the open id is non-empty and unbound otherwise, the same test
        // onChildClick uses to choose between bind and unbind.
        if(MyApplication.getInstance().getCurrentUser().getOpenId()!=null&&MyApplication.getInstance().getCurrentUser().getOpenId().length()>0){
            phoneItems.add(new KeyValueModel("信息", "已绑定",getResources().getDrawable(R.drawable.svg_weixin2)));
        }else{
            phoneItems.add(new KeyValueModel("信息", "未绑定",getResources().getDrawable(R.drawable.svg_weixin2)));
        }
        if(MyApplication.getInstance().getCurrentUser().getQqopenId()!=null&&MyApplication.getInstance().getCurrentUser().getQqopenId().length()>0){
            phoneItems.add(new KeyValueModel("QQ", "已绑定",getResources().getDrawable(R.drawable.svg_qq2)));
        }else{
            phoneItems.add(new KeyValueModel("QQ", "未绑定",getResources().getDrawable(R.drawable.svg_qq2)));
        }
        listModels.add(phoneItems);


        ArrayList<KeyValueModel> passwordItems=new ArrayList<KeyValueModel>();
        passwordItems.add(new KeyValueModel("登录密码", "修改"));
        listModels.add(passwordItems);

        ArrayList<KeyValueModel> versionItems=new ArrayList<KeyValueModel>();
        // The label is built as "V " + version name + "(Build " + version code + ")". For example,
        // a name "a" and a code 7 give "V a(Build 7)".
        versionItems.add(new KeyValueModel("版本更新", "V "+SystemUtil.GetSystemVersionName(this)+"(Build "+SystemUtil.GetSystemVersionCode(this)+")"));
        listModels.add(versionItems);
        listAdapter.notifyDataSetChanged();
        // The groups are expanded after notifyDataSetChanged so the indexes refer to the new
        // groups. Together with onGroupClick returning true, this keeps every row visible.
        for (int i = 0; i < listModels.size(); i++) {
            list.expandGroup(i);
        }
    }



    /**
     * 从图库获取图片
     */
    private void openImageFile() {
        // The picker is wrapped in a chooser and started with request code 1, which
        // onActivityResult handles as a gallery pick.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*"); // 只显示图片类型
        Intent wrapperIntent = Intent.createChooser(intent, "相册");
        startActivityForResult(wrapperIntent, 1);
    }

    /**
     * 从相机获取图片
     */
    private void getImageFromCamera(){
        // The camera starts only when external storage is mounted. No output Uri is given, so the
        // image comes back through the result's data or extras.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, 2);
        } else {
            toastShow("请插入SD卡！");
        }
    }


    /**
     * Sends the file at photo_path as an image/jpg request body. A successful upload continues in
     * uploadResourceSuccess, which then updates the head image.
     */
    private void uploadHeadImag(){
        if(!NetworkHelper.checkNetWorkStatus()){
            toastShow("没有网络，不可操作");
            return;
        }
        Map<String,String> map=MyApplication.getInstance().getDefaultParamsUseToken();
        File photoFile = new File(photo_path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), photoFile);
        mDialog.setContent("正在提交");
        mvpPresenter.uploadResource(requestFile, map);
    }

    /**
     * Only the positive button sends the logout. The result arrives in loginoutSuccess or
     * loginoutFail.
     */
    private void loginOut(){
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要退出登录吗？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Map<String,String> map=MyApplication.getInstance().getDefaultParamsUseToken();
                        mvpPresenter.loginOut(map);
                    }
                }).show();
    }

    /**要注意确认权限时的回调**/
    public void onRequestPermissionsResult( int requestCode,  @NonNull String[] permissions,  @NonNull int[] grantResults) {
        // Only requests made under code 321 are handled. Permissions are checked again through
        // checkSelfPermission on the returned array, not by reading grantResults.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (321==requestCode) {
            if (MyApplication.getInstance().checkSelfPermission(permissions)) {
                // When the permissions are now held, the avatar menu opens in mode 1, as
                // onChildClick does.
                PopWindow_FromType menuWindow_FromType = new PopWindow_FromType(Activity_Person.this, handler,1);
                //显示窗口
                menuWindow_FromType.showAtLocation((View) findViewById(R.id.layout_person),Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                toastShow("获取相关权限的账");

            }
        }
    }

    /**
     * Takes a WeChat authorization code and adds it as "code" to the token parameters for
     * doWXBind. The result comes back in doWXBindSuccess or doWXBindFail, and both clear
     * isBinding.
     */
    public void doWXbinding(String code){
        if(!NetworkHelper.checkNetWorkStatus()){
            toastShow("没有网络，不可操作");
            return;
        }
        Map<String,String> mapParams = MyApplication.getInstance().getDefaultParamsUseToken();
        mapParams.put("code", code);
        mvpPresenter.doWXBind(mapParams);
    }
}
