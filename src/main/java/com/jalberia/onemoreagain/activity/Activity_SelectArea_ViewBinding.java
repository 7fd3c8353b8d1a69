/*
 * Connects Activity_SelectArea's back button, title and list fields to its layout and routes list
 * taps to onListItemClick. Both the back and OK buttons go to onClick, which tells them apart by
 * view id. unbind clears the fields and removes every listener it set.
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

public class Activity_SelectArea_ViewBinding implements Unbinder
{
    private Activity_SelectArea target;

    private View btnBarLeftView;
    private View listView;
    private View btnOkView;

    @UiThread
    public Activity_SelectArea_ViewBinding(Activity_SelectArea target)
    {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Activity_SelectArea_ViewBinding(final Activity_SelectArea target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing, and the description names the field and
        // method in that failure.
        view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
        target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
        btnBarLeftView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap leads to one finish
        // call.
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
                // The position passed here is the row index, which onListItemClick also uses to
                // choose the request code.
                target.onListItemClick(p2);
            }
        });
        // btn_ok has no field in the activity. Only its click listener is set, and its view is
        // kept so unbind can detach that listener.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // A second unbind throws because target is already null. Each stored view loses its
        // listener before its reference is dropped.
        Activity_SelectArea target = this.target;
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
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
