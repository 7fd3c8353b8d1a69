/*
 * Connects Activity_SelectArea_Sub's back button, title and list fields to the views in its
 * layout. It routes back-button clicks to onClick and list item taps to onListItemClick, and
 * unbind removes all of these again.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_SelectArea_Sub_ViewBinding implements Unbinder
{
    private Activity_SelectArea_Sub target;

    private View btnBarLeftView;
    private View listView;

    @UiThread
    public Activity_SelectArea_Sub_ViewBinding(Activity_SelectArea_Sub target)
    {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Activity_SelectArea_Sub_ViewBinding(final Activity_SelectArea_Sub target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from the layout; the description names the
        // field and method in that failure.
        view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
        target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
        btnBarLeftView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick
        // once rather than finishing twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onListItemClick'");
        target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
        listView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3)
            {
                // Only the row position is passed on; the clicked view and row id are dropped.
                target.onListItemClick(p2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Clearing target first makes a second unbind throw instead of running twice. Removing the
        // listeners stops the views from keeping the activity reachable.
        Activity_SelectArea_Sub target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBarLeft = null;
        target.title = null;
        target.list = null;

        btnBarLeftView.setOnClickListener(null);
        btnBarLeftView = null;
        ((AdapterView<?>) listView).setOnItemClickListener(null);
        listView = null;
    }
}
