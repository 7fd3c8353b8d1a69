/*
 * Binds Activity_WebView's title, back button and DWebView fields from the layout and sends
 * debounced back-button clicks to btnOnClick. unbind clears the three fields and the listener, and
 * throws if it is called a second time.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

import wendu.dsbridge.DWebView;

public class Activity_WebView_ViewBinding implements Unbinder {
  private Activity_WebView target;

  /**
   * Kept so unbind can detach the click listener it received.
   */
  private View btnBarLeftClickView;

  @UiThread
  public Activity_WebView_ViewBinding(Activity_WebView target) {
    // Searches from the decor view, so setContentView must already have run or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_WebView_ViewBinding(final Activity_WebView target, View source) {
    this.target = target;

    View view;
    // Throws if btn_bar_left is missing or is not an ImageButton, naming both the field and the
    // method that need it.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'btnOnClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", DWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_WebView target = this.target;
    // target doubles as the already-unbound flag, since it is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.webView = null;

    btnBarLeftClickView.setOnClickListener(null);
    btnBarLeftClickView = null;
  }
}
