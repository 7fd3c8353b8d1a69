/*
 * Binds and releases the eleven views of an Adapter_SearchResult_Goods.ViewHolder1, covering the
 * shop header, the nested goods list and the expand control. The constructor assigns each field
 * from the row view given as source, and unbind clears the same eleven fields once.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.listviewforscrollview.ListViewForScrollView;
import com.jalberia.onemoreagain.R;

public class Adapter_SearchResult_Goods$ViewHolder1_ViewBinding implements Unbinder {
  private Adapter_SearchResult_Goods.ViewHolder1 target;

  @UiThread
  public Adapter_SearchResult_Goods$ViewHolder1_ViewBinding(Adapter_SearchResult_Goods.ViewHolder1 target, View source) {
    // Storing the holder lets unbind null its fields; setting it to null there makes a repeated
    // unbind fail fast.
    this.target = target;

    // A missing id or a view of another class makes the lookup throw IllegalStateException with
    // the field name, so the layout must supply all eleven ids with these types. The holder's
    // constructor reads imgHead, lblName and layoutMore right after binding.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lblName'", TextView.class);
    target.lblPraise = Utils.findRequiredViewAsType(source, R.id.lbl_praise, "field 'lblPraise'", TextView.class);
    target.lblMinamount = Utils.findRequiredViewAsType(source, R.id.lbl_minamount, "field 'lblMinamount'", TextView.class);
    target.lblDelivery = Utils.findRequiredViewAsType(source, R.id.lbl_delivery, "field 'lblDelivery'", TextView.class);
    target.lblDistance = Utils.findRequiredViewAsType(source, R.id.lbl_distance, "field 'lblDistance'", TextView.class);
    target.lblTagReduce = Utils.findRequiredViewAsType(source, R.id.lbl_tag_reduce, "field 'lblTagReduce'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListViewForScrollView.class);
    target.lblMore = Utils.findRequiredViewAsType(source, R.id.lbl_more, "field 'lblMore'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_SearchResult_Goods.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.lblName = null;
    target.lblPraise = null;
    target.lblMinamount = null;
    target.lblDelivery = null;
    target.lblDistance = null;
    target.lblTagReduce = null;
    target.list = null;
    target.lblMore = null;
    target.imgMore = null;
    target.layoutMore = null;
  }
}
