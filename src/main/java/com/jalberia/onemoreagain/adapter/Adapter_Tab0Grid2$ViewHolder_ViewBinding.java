/*
 * Wires the two views of a grid cell's holder to their layout ids and lets them be released again.
 * The constructor fills the holder's fields from the cell view, and unbind may follow once, after
 * which both view fields are null.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

/**
 * Class for binding views in a {@link Adapter_Tab0Grid2.ViewHolder}
 */
public class Adapter_Tab0Grid2$ViewHolder_ViewBinding implements Unbinder {
    /** Target of the view binding */
    private Adapter_Tab0Grid2.ViewHolder target;

    @UiThread
    public Adapter_Tab0Grid2$ViewHolder_ViewBinding(Adapter_Tab0Grid2.ViewHolder target,
            View source) {
        this.target = target;

        target.imgTools = Utils.findRequiredViewAsType(source, R.id.img_tools, "field 'imgTools'", ImageView.class);
        target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target to a local lets the field be cleared before the holder's views are,
        // so a second unbind call hits the null check and throws.
        Adapter_Tab0Grid2.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTools = null;
        target.lblTitle = null;
    }
}
