/*
 * Connects the seven view fields of Adapter_TraderDetail.ViewHolder1 to the views inside one
 * inflated row, then releases them. The constructor fills the fields from the row, and unbind
 * clears them; each binding can be unbound only once.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_TraderDetail$ViewHolder1_ViewBinding implements Unbinder {
  private Adapter_TraderDetail.ViewHolder1 target;

  @UiThread
  public Adapter_TraderDetail$ViewHolder1_ViewBinding(Adapter_TraderDetail.ViewHolder1 target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. A missing view
    // makes ButterKnife throw with the quoted field name in its message, so the row layout must
    // contain every id listed here.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lblName'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.lblStarts = Utils.findRequiredViewAsType(source, R.id.lbl_starts, "field 'lblStarts'", TextView.class);
    target.lblSales = Utils.findRequiredViewAsType(source, R.id.lbl_sales, "field 'lblSales'", TextView.class);
    target.lblDeliveryCost = Utils.findRequiredViewAsType(source, R.id.lbl_deliveryCost, "field 'lblDeliveryCost'", TextView.class);
    target.lblNotice = Utils.findRequiredViewAsType(source, R.id.lbl_notice, "field 'lblNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_TraderDetail.ViewHolder1 target = this.target;
    // this.target is cleared before the fields, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.lblName = null;
    target.ratingbar = null;
    target.lblStarts = null;
    target.lblSales = null;
    target.lblDeliveryCost = null;
    target.lblNotice = null;
  }
}
