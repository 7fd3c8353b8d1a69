/*
 * Wires the fragment's bound fields and click handlers to its inflated layout, and undoes that on
 * unbind. The constructor looks up each view by id and fails with the field or method description
 * when one is missing. It then assigns the fields and sets listeners that forward to
 * onListItemClick and onBtnClick. Views carrying listeners are kept so unbind can detach them.
 */
package com.jalberia.onemoreagain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

/**
 * Fragment_Tab0的ViewBinding,用ButterKnife生成
 */
public class Fragment_Tab0_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the bindings as already released.
     */
    private Fragment_Tab0 target;

    /**
     * Views that received a listener, kept only so unbind can remove it.
     */
    private View listaddressClickView;
    private View btnEmptyClickView;
    private View layoutAddStrClickView;
    private View layoutSearchClickView;

    @UiThread
    public Fragment_Tab0_ViewBinding(final Fragment_Tab0 target, View source) {
        this.target = target;

        target.lblAddStr = Utils.findRequiredViewAsType(source, R.id.lbl_addStr, "field 'lblAddStr'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
        target.mainPullRefreshView = Utils.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", PullToRefreshView.class);
        // listaddress is both a field and an item-click source, so it is found once and then cast.
        View view = Utils.findRequiredView(source, R.id.listaddress, "field 'listaddress' and method 'onListItemClick'");
        target.listaddress = Utils.castView(view, R.id.listaddress, "field 'listaddress'", ListView.class);
        listaddressClickView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Passes the row position, which is an index into the fragment's address list.
                target.onListItemClick(position);
            }
        });
        target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_empty, "field 'btnEmpty' and method 'onBtnClick'");
        target.btnEmpty = Utils.castView(view, R.id.btn_empty, "field 'btnEmpty'", Button.class);
        btnEmptyClickView = view;
        // Debouncing drops repeated clicks in quick succession, so one tap does not start two
        // actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
        // These two layouts have no field, only a click handler.
        view = Utils.findRequiredView(source, R.id.layout_addStr, "method 'onBtnClick'");
        layoutAddStrClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_search, "method 'onBtnClick'");
        layoutSearchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Fragment_Tab0 target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.lblAddStr = null;
        target.list = null;
        target.mainPullRefreshView = null;
        target.listaddress = null;
        target.layoutAddress = null;
        target.btnEmpty = null;
        ((AdapterView<?>) listaddressClickView).setOnItemClickListener(null);
        listaddressClickView = null;
        btnEmptyClickView.setOnClickListener(null);
        btnEmptyClickView = null;
        layoutAddStrClickView.setOnClickListener(null);
        layoutAddStrClickView = null;
        layoutSearchClickView.setOnClickListener(null);
        layoutSearchClickView = null;
    }
}
