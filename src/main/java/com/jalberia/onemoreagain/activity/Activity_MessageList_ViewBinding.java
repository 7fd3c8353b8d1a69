/*
 * Connects Activity_MessageList's fields to the views in its layout. It routes the back button and
 * the empty button to the activity's onClick, and list item taps to onListItemClick. The views
 * found here are also kept in this object, so unbind can detach their listeners after clearing the
 * activity's fields. unbind may run only once.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

public class Activity_MessageList_ViewBinding implements Unbinder {
        private Activity_MessageList target;

        /**
         * Held only so unbind can remove the listeners set below.
         */
        private View btnBarLeftView;
        private View listView;
        private View btnEmptyView;

        @UiThread
        public Activity_MessageList_ViewBinding(Activity_MessageList target) {
            // Searches the whole window, so the activity's content view must be set first.
            this(target, target.getWindow().getDecorView());
        }

        @UiThread
        public Activity_MessageList_ViewBinding(final Activity_MessageList target, View source) {
            this.target = target;

            View view;
            // The quoted text names the field and handler in the exception thrown if the view is
            // absent. castView throws in the same way if the view is not an ImageButton.
            view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
            target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
            btnBarLeftView = view;
            // Clicks pass through a debouncing listener that ignores rapid repeats, then call
            // onClick with the clicked view.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
            view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onListItemClick'");
            target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
            listView = view;
            ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    target.onListItemClick(position);
                }
            });
            target.mainPullRefreshView = Utils.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", PullToRefreshView.class);
            view = Utils.findRequiredView(source, R.id.btn_empty, "field 'btnEmpty' and method 'onClick'");
            target.btnEmpty = Utils.castView(view, R.id.btn_empty, "field 'btnEmpty'", Button.class);
            btnEmptyView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
        }

        @Override
        @CallSuper
        public void unbind() {
            Activity_MessageList target = this.target;
            // A second unbind throws because target is cleared by the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.btnBarLeft = null;
            target.title = null;
            target.list = null;
            target.mainPullRefreshView = null;
            target.btnEmpty = null;

            // Listeners are removed from the kept views so they no longer call into the activity.
            btnBarLeftView.setOnClickListener(null);
            btnBarLeftView = null;
            ((AdapterView<?>) listView).setOnItemClickListener(null);
            listView = null;
            btnEmptyView.setOnClickListener(null);
            btnEmptyView = null;
        }
    }
