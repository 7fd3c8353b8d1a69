/*
 * Shows a web page in a DWebView under a title bar, taking both the page and the title from the
 * launching intent's "url" and "title" extras. One progress dialog is built in onCreate. The
 * WebViewClient shows it whenever a page starts and hides it when a page finishes, and onDestroy
 * dismisses it. Followed links stay in the same view, and the back button closes the activity.
 */
package com.jalberia.onemoreagain.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.base.BaseActivity;

import wendu.dsbridge.DWebView;

public class Activity_WebView extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.webView)
    DWebView webView;
    private MaterialDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        btnBarLeft.setImageResource(R.drawable.svg_back);

        //显示进度条
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在加载...")
                .progress(true, 0)
                .build();

        // The client field is initialised when the activity object is created, so it already
        // exists here, before any page load starts.
        webView.setWebViewClient(client);
        Bundle bundle = getIntent().getExtras();
        // With no extras nothing is loaded and the title text is left unchanged.
        if(bundle!=null){
            String url = bundle.getString("url");
            String titleStr= bundle.getString("title");
            System.out.println("url="+url);
            title.setText(titleStr);
            webView.loadUrl(url);
            // Runs after loadUrl has been called, so the cache is cleared while the first load is
            // already under way.
            webView.clearCache(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismiss rather than hide, because hideProgress only hides the dialog and leaves it ready
        // to show again.
        mDialog.dismiss();
    }

    private WebViewClient client = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            // Runs for every navigation, including links loaded in shouldOverrideUrlLoading, so
            // one activity can show and hide the dialog many times.
            showProgress();
            super.onPageStarted(view, url, bitmap);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            hideProgress();
            super.onPageFinished(view, url);
        }

        //指定网页在当前WebView中加载
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the load was already handled here, so it does not
            // start a second one itself.
            view.loadUrl(url);
            return true;
        }

        //网页发现SSL证书错误
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Loading waits on the handler until the user picks one of the two buttons; both cancel
            // it, as a page with an untrusted certificate is never loaded.
            new MaterialDialog.Builder(Activity_WebView.this)
                    .title("提示")
                    .content("发现网页打开错误，是否继续？")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            handler.cancel();//取消加载
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            handler.cancel();//取消加载
                        }
                    })
                    .show();
        }
    };

    @OnClick({R.id.btn_bar_left})
    public void btnOnClick(View view) {
        // Only the back button is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
        }
    }

    public void showProgress() {
        mDialog.show();
    }

    public void hideProgress() {
        // hide keeps the dialog so the next onPageStarted can show it again.
        mDialog.hide();
    }
}
