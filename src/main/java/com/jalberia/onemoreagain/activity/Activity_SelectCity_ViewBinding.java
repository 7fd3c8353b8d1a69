/*
 * Connects Activity_SelectCity's back button, title and expandable list to their fields and routes
 * back-button clicks to onClick; unbind clears these again.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_SelectCity_ViewBinding implements Unbinder
{
    private Activity_SelectCity target;

    private View btnBarLeftView;

    @UiThread
    public Activity_SelectCity_ViewBinding(Activity_SelectCity target)
    {
        // Searches from the window's decor view, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Activity_SelectCity_ViewBinding(final Activity_SelectCity target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
        target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
        btnBarLeftView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so back finishes the screen once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The list gets no listener here, because the activity registers its own group and child
        // listeners in onCreate.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        Activity_SelectCity target = this.target;
        // A second unbind throws, since target is cleared on the first one.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBarLeft = null;
        target.title = null;
        target.list = null;

        // Only the back button had a listener set here, so it is the only one removed.
        btnBarLeftView.setOnClickListener(null);
        btnBarLeftView = null;
    }
}
