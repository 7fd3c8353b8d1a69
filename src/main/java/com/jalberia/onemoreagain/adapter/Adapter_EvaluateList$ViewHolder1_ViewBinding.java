/*
 * Binds the thirteen views of one evaluation row to the fields of its holder, and clears them
 * later. The constructor looks each id up in source. Most views are cast to the declared widget
 * class, while viewLine is taken as a plain View. A lookup fails with an exception when the id is
 * missing or the class does not match. unbind sets the holder's fields back to null and then drops
 * its own reference, so it cannot run twice.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.listviewforscrollview.ListViewForScrollView;
import com.jalberia.onemoreagain.R;

public class Adapter_EvaluateList$ViewHolder1_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind.
   */
  private Adapter_EvaluateList.ViewHolder1 target;

  @UiThread
  public Adapter_EvaluateList$ViewHolder1_ViewBinding(Adapter_EvaluateList.ViewHolder1 target,
      View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.ratingbar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'ratingbar1'", RatingBar.class);
    target.ratingbar2 = Utils.findRequiredViewAsType(source, R.id.ratingbar2, "field 'ratingbar2'", RatingBar.class);
    target.lblStarts1 = Utils.findRequiredViewAsType(source, R.id.lbl_starts1, "field 'lblStarts1'", TextView.class);
    target.lblStarts2 = Utils.findRequiredViewAsType(source, R.id.lbl_starts2, "field 'lblStarts2'", TextView.class);
    // listGoods is the app's own list class, so the view in the layout must be of that class and
    // not a plain ListView.
    target.listGoods = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'listGoods'", ListViewForScrollView.class);
    target.lblTime = Utils.findRequiredViewAsType(source, R.id.lbl_time, "field 'lblTime'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.lblComment = Utils.findRequiredViewAsType(source, R.id.lbl_comment, "field 'lblComment'", TextView.class);
    target.lblTraderreback = Utils.findRequiredViewAsType(source, R.id.lbl_traderreback, "field 'lblTraderreback'", TextView.class);
    target.layoutPhotolist = Utils.findRequiredViewAsType(source, R.id.layout_photolist, "field 'layoutPhotolist'", LinearLayout.class);
    target.layoutPhoto = Utils.findRequiredViewAsType(source, R.id.layout_photo, "field 'layoutPhoto'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_EvaluateList.ViewHolder1 target = this.target;
    // A null here means unbind already ran. The check comes before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.lblTitle = null;
    target.ratingbar1 = null;
    target.ratingbar2 = null;
    target.lblStarts1 = null;
    target.lblStarts2 = null;
    target.listGoods = null;
    target.lblTime = null;
    target.viewLine = null;
    target.lblComment = null;
    target.lblTraderreback = null;
    target.layoutPhotolist = null;
    target.layoutPhoto = null;
  }
}
