/*
 * Connects Activity_SearchResult_Trader to its layout: each required view is found in the source
 * view, cast and stored in the activity's field. Clicks on the back and empty buttons go to
 * onClick, and list item clicks go to onListItemClick with only the position. unbind undoes this
 * once, clearing the fields and detaching each listener.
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

import com.flyco.tablayout.CommonTabLayout;
import com.jalberia.onemoreagain.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

public class Activity_SearchResult_Trader_ViewBinding implements Unbinder {
    private Activity_SearchResult_Trader target;

    /**
     * Kept apart from the activity fields so unbind can still remove listeners after those fields
     * are set to null.
     */
    private View btnBarLeftView;
    private View listView;
    private View btnEmptyView;

    @UiThread
    public Activity_SearchResult_Trader_ViewBinding(Activity_SearchResult_Trader target) {
        // With no source view given, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Activity_SearchResult_Trader_ViewBinding(final Activity_SearchResult_Trader target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is absent, so every id bound
        // here must exist in the layout.
        view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
        target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
        btnBarLeftView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, then forwards
        // to onClick, which tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onListItemClick'");
        target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
        listView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the position is forwarded; the row view and row id are dropped.
                target.onListItemClick(p2);
            }
        });
        target.mainPullRefreshView = Utils.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", PullToRefreshView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_empty, "field 'btnEmpty' and method 'onClick'");
        target.btnEmpty = Utils.castView(view, R.id.btn_empty, "field 'btnEmpty'", Button.class);
        btnEmptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Activity_SearchResult_Trader target = this.target;
        // A second call throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBarLeft = null;
        target.title = null;
        target.list = null;
        target.mainPullRefreshView = null;
        target.tabLayout = null;
        target.btnEmpty = null;

        btnBarLeftView.setOnClickListener(null);
        btnBarLeftView = null;
        ((AdapterView<?>) listView).setOnItemClickListener(null);
        listView = null;
        btnEmptyView.setOnClickListener(null);
        btnEmptyView = null;
    }
}
