/*
 * Finds the four views of a person row (the clickable row layout, two text views and an image
 * view) inside the row view and stores them in the holder's fields. unbind later sets all four
 * fields to null.
 */
package com.ralvorix.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class CreditAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CreditAdapter.MyViewHolder target;

  @UiThread
  public CreditAdapter$MyViewHolder_ViewBinding(CreditAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message, so a layout without any of these ids fails when the holder is created.
    target.layout_main_list = Utils.findRequiredViewAsType(source, R.id.layout_main_list, "field 'layout_main_list'", LinearLayout.class);
    target.txt_user_designation = Utils.findRequiredViewAsType(source, R.id.txt_user_designation, "field 'txt_user_designation'", FontTextView.class);
    target.txt_user_full_name = Utils.findRequiredViewAsType(source, R.id.txt_user_full_name, "field 'txt_user_full_name'", FontTextView.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw above, rather than clearing the
    // fields twice.
    this.target = null;

    target.layout_main_list = null;
    target.txt_user_designation = null;
    target.txt_user_full_name = null;
    target.img_user = null;
  }
}
