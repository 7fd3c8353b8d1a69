/*
 * Looks up the title and list views of Fragment_Tab1 under the given root, then nulls both fields
 * on unbind.
 */
package com.jalberia.onemoreagain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

/**
 * Binds the title and list of Fragment_Tab1 from the given root, and clears them in unbind().
 */
public class Fragment_Tab1_ViewBinding implements Unbinder {
  private Fragment_Tab1 target;

  @UiThread
  public Fragment_Tab1_ViewBinding(Fragment_Tab1 target, View source) {
    this.target = target;

    // Throws if either id is missing under source or belongs to a different view type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Tab1 target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.list = null;
  }
}
