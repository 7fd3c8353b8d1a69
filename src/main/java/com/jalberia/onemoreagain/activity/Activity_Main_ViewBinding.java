/*
 * Binds Activity_Main's viewPager and tabLayout fields to the views with those ids, and sets them
 * back to null on unbind. The one-argument constructor searches the window's decor view. unbind
 * may be called only once; a second call throws IllegalStateException.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.jalberia.onemoreagain.R;

public class Activity_Main_ViewBinding implements Unbinder {
        private Activity_Main target;

        @UiThread
        public Activity_Main_ViewBinding(Activity_Main target) {
            // The lookup covers the whole window, so the activity's content view must be set
            // before this constructor runs.
            this(target, target.getWindow().getDecorView());
        }

        @UiThread
        public Activity_Main_ViewBinding(Activity_Main target, View source) {
            this.target = target;

            target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
            target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
        }

        @Override
        @CallSuper
        public void unbind() {
            Activity_Main target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.viewPager = null;
            target.tabLayout = null;
        }
    }
