/*
 * Wires the eight views of an order row's holder to their layout ids and releases them again. The
 * constructor looks up each view in the row by id and stores it in the holder. This includes the
 * two action buttons, which the holder attaches click listeners to afterwards. unbind may run once
 * and then leaves every field null.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

/**
 * Class for binding views in a {@link Adapter_TakeOutFood.ViewHolder}
 */
public class Adapter_TakeOutFood$ViewHolder_ViewBinding implements Unbinder {
    /** Target of the view binding */
    private Adapter_TakeOutFood.ViewHolder target;

    @UiThread
    public Adapter_TakeOutFood$ViewHolder_ViewBinding(Adapter_TakeOutFood.ViewHolder target,
            View source) {
        this.target = target;

        // Each lookup fails at once if the layout lacks that id or the view has another type,
        // instead of leaving a null field.
        target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
        target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lblName'", TextView.class);
        target.lblTime = Utils.findRequiredViewAsType(source, R.id.lbl_time, "field 'lblTime'", TextView.class);
        target.lblGoodsname = Utils.findRequiredViewAsType(source, R.id.lbl_goodsname, "field 'lblGoodsname'", TextView.class);
        target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lbl_amount, "field 'lblAmount'", TextView.class);
        target.lblState = Utils.findRequiredViewAsType(source, R.id.lbl_state, "field 'lblState'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_TakeOutFood.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes a repeat unbind throw rather than run twice.
        this.target = null;

        target.imgPic = null;
        target.lblName = null;
        target.lblTime = null;
        target.lblGoodsname = null;
        target.lblAmount = null;
        target.lblState = null;
        target.btnRight = null;
        target.btnLeft = null;
    }
}
