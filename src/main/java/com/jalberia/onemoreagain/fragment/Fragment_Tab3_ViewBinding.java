/*
 * Connects Fragment_Tab3's header, phone row and menu list to views in its inflated layout and
 * routes three kinds of input to the fragment. The bar button goes to onClick, list rows go to
 * onListItemClick and the head layout goes to onBtnClick. unbind undoes all of this once, clearing
 * seven fragment fields and the three listeners.
 */
package com.jalberia.onemoreagain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.jalberia.roundimageview.RoundImageView;

public class Fragment_Tab3_ViewBinding implements Unbinder {
  private Fragment_Tab3 target;

  private View btnBarLeftClickView;

  /**
   * Held so unbind can detach the item listener even after the fragment's list field has been set
   * to null.
   */
  private View listClickView;

  /**
   * layout_head has no fragment field. This reference is the only way unbind can reach it.
   */
  private View layoutHeadClickView;

  @UiThread
  public Fragment_Tab3_ViewBinding(final Fragment_Tab3 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.lblNickname = Utils.findRequiredViewAsType(source, R.id.lbl_nickname, "field 'lblNickname'", TextView.class);
    target.lblPhone = Utils.findRequiredViewAsType(source, R.id.lbl_phone, "field 'lblPhone'", TextView.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
    // The list view serves as both a field and a click source, so it is found once and cast once
    // for both.
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onListItemClick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
    listClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onListItemClick(position);
      }
    });
    // Looked up only to attach a click listener; its absence from the layout fails here just like
    // a missing field.
    view = Utils.findRequiredView(source, R.id.layout_head, "method 'onBtnClick'");
    layoutHeadClickView = view;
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
    Fragment_Tab3 target = this.target;
    // A repeated unbind throws before anything is cleared, so the view references are released at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.imgHead = null;
    target.lblNickname = null;
    target.lblPhone = null;
    target.layoutPhone = null;
    target.list = null;

    btnBarLeftClickView.setOnClickListener(null);
    btnBarLeftClickView = null;
    ((AdapterView<?>) listClickView).setOnItemClickListener(null);
    listClickView = null;
    layoutHeadClickView.setOnClickListener(null);
    layoutHeadClickView = null;
  }
}
