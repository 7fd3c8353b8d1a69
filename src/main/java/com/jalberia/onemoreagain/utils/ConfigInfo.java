/*
 * Holds compile-time constants for third-party keys, server hosts and update manifests. The single
 * isRelease flag picks between production and test values in both getServerUrl and getUpdateUrl.
 */
package com.jalberia.onemoreagain.utils;

public class ConfigInfo {

    // true为正式服务器，false为测试服务器
    public static final boolean isRelease = true;

    // QQ key
    public static final String QQ_APPID = "YOUR_QQ_APPID";
    // 微信key
    public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";

    /**
     * 如修改，必须保持跟服务器一致
     */
    public static final String SYSTEMKEY = "YOUR_SYSTEM_KEY";

    /**
     * With isRelease fixed at true this returns API_SERVER_URL. Setting the flag to false switches
     * this URL and the update URL together.
     */
    public static String getServerUrl() {
        if (isRelease) {
            return API_SERVER_URL;
        }
        return API_SERVER_URL_TEST;
    }

    // 正式服务器
    public static final String API_SERVER_URL = "http://api.example";
    // 测试服务器
    public static final String API_SERVER_URL_TEST = "http://api-dev.example";
    // 应用名称
    public static final String appName = "wmlaila";

    //获取更新信息，根据返回的json文件更新
    public static final String AutoUpdateUrl        = "http://update.example/client/update.json";
    public static final String AutoUpdateUrl_Test   = "http://update.example/client/test/update.json";
    public static String getUpdateUrl(){
        if (isRelease) {
            return AutoUpdateUrl;
        }
        return AutoUpdateUrl_Test;
    }
}
