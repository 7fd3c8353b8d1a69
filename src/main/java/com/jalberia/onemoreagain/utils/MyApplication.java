/*
 * Creates the app-wide objects once in onCreate: the static instance, the User store, the image
 * loader with two display options, the QQ and WeChat API objects, and the push registration. Other
 * code reaches them through getInstance() and the getters, so they hold values only after onCreate
 * has run. The class also has static helpers for request parameters, number text, null strings,
 * the status bar colour and permissions, plus two in-memory screen flags.
 */
package com.jalberia.onemoreagain.utils;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

import com.jalberia.kisstools.utils.KissTools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 应用入口：公共参数、当前用户、图片加载、QQ/微信/信鸽的初始化
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    /**
     * null until onCreate creates it.
     */
    private User user;
    private Tencent mTencent;
    private IWXAPI iwxapi;
    private DisplayImageOptions optionsPic;
    private DisplayImageOptions optionsUser;

    /**
     * Plain in-memory flags. They start false in each new process and change only through their
     * setters.
     */
    private boolean haveMainActivity = false;
    private boolean haveBillDetailActivity = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance() returns this object for the rest of onCreate and afterwards.
        instance = this;
        KissTools.init(this);
        user = new User(this);

        // 图片加载
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .diskCacheSize(50 * 1024 * 1024)
                .build());
        // Light grey for pictures and darker grey for user heads. getOptions shows the same
        // drawable while loading, for an empty URI and on failure.
        optionsPic = getOptions(new ColorDrawable(Color.LTGRAY));
        optionsUser = getOptions(new ColorDrawable(Color.GRAY));

        // QQ
        mTencent = Tencent.createInstance(ConfigInfo.QQ_APPID, this);
        // 微信
        iwxapi = WXAPIFactory.createWXAPI(this, ConfigInfo.WEIXIN_APPID, true);
        // Registers the app id with the WeChat client. It needs the iwxapi created on the line
        // before.
        iwxapi.registerApp(ConfigInfo.WEIXIN_APPID);
        // 信鸽推送
        XGPushManager.registerPush(this);
    }

    /**
     * Caches in memory and on disk, and decodes as RGB_565, which uses two bytes per pixel instead
     * of four and drops alpha.
     */
    private DisplayImageOptions getOptions(ColorDrawable placeholder) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 公共参数，每次返回新的Map
     */
    public static Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<>();
        map.put("appName", ConfigInfo.appName);
        return map;
    }

    /**
     * 公共参数加上当前用户的token
     */
    public Map<String, String> getDefaultParamsUseToken() {
        Map<String, String> map = getDefaultParams();
        // When nobody is signed in, getToken returns "", so the token key is sent empty rather
        // than left out.
        map.put("token", getCurrentUser().getToken());
        return map;
    }

    /**
     * 登录失效（token无效）
     */
    public static boolean isOutOfLine(int code) {
        // Only the exact code 401 counts. Other error codes are not treated as a lost login.
        return code == 401;
    }

    /**
     * 去掉多余的0，如10.0 -> 10，37.50 -> 37.5
     */
    public static String numberFormattter(double value) {
        // Keeps at most two decimals and rounds half-even, e.g. 0.125 -> "0.12". The leading 0
        // stays, e.g. 0.5 -> "0.5". The decimal separator follows the default locale.
        return numberFormattter(value, "#0.##");
    }

    public static String numberFormattter(double value, String pattern) {
        // Builds a new DecimalFormat on each call, so calls from different threads share no
        // formatter state.
        return new DecimalFormat(pattern).format(value);
    }

    public static String ReturnStringForNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * 沉浸模式：状态栏使用指定颜色
     */
    public static void setTransparentStatusBar(Activity activity, int colorId) {
        // setStatusBarColor exists only from Lollipop (API 21), so on older devices this method
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag must be cleared and the window must draw the system bar
            // background, or the colour set below does not show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        }
    }

    /**
     * 全部权限都已授予时返回true
     */
    public boolean checkSelfPermission(String[] permissions) {
        // Stops at the first permission that is not granted. An empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public User getCurrentUser() {
        return user;
    }

    public Tencent getmTencent() {
        return mTencent;
    }

    public IWXAPI getIWXAPI() {
        return iwxapi;
    }

    public DisplayImageOptions getOptionsPic() {
        return optionsPic;
    }

    public DisplayImageOptions getOptionsUser() {
        return optionsUser;
    }

    /**
     * 临时图片的目录，以分隔符结尾
     */
    public String getImgPath() {
        // Lives under the app's internal files directory. mkdirs leaves an existing directory as
        // it is.
        File dir = new File(getFilesDir(), "img");
        dir.mkdirs();
        // E.g. ".../files/img/", so a caller can append "a.jpg" directly.
        return dir.getAbsolutePath() + File.separator;
    }

    public boolean isHaveMainActivity() {
        return haveMainActivity;
    }

    public void setHaveMainActivity(boolean haveMainActivity) {
        this.haveMainActivity = haveMainActivity;
    }

    public boolean isHaveBillDetailActivity() {
        return haveBillDetailActivity;
    }

    public void setHaveBillDetailActivity(boolean haveBillDetailActivity) {
        this.haveBillDetailActivity = haveBillDetailActivity;
    }
}
