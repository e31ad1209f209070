/*
 * Binds the five views of one dashboard card to the fields of MainDashboardAdapter.MyViewHolder,
 * for use with the ButterKnife library, which finds this class when the holder calls
 * ButterKnife.bind. The constructor looks up each id under the item's root view and checks its
 * type. unbind() sets those fields to null once; a second call throws.
 */
package com.ralvorix.PCPV2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvorix.citizensportal.R;

public class MainDashboardAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MainDashboardAdapter.MyViewHolder target;

  /**
   * source is the inflated item view; a missing id or wrong view class fails here with an
   * exception naming the field.
   */
  @UiThread
  public MainDashboardAdapter$MyViewHolder_ViewBinding(MainDashboardAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.layout_item_level_one = Utils.findRequiredViewAsType(source, R.id.layout_item_level_one, "field 'layout_item_level_one'", LinearLayout.class);
    target.item_level_one_title = Utils.findRequiredViewAsType(source, R.id.item_level_one_title, "field 'item_level_one_title'", TextView.class);
    target.item_level_one_urdu_title = Utils.findRequiredViewAsType(source, R.id.item_level_one_urdu_title, "field 'item_level_one_urdu_title'", TextView.class);
    target.image_level_one = Utils.findRequiredViewAsType(source, R.id.image_level_one, "field 'image_level_one'", ImageView.class);
    target.main_item = Utils.findRequiredViewAsType(source, R.id.main_item, "field 'main_item'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainDashboardAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind, since target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_item_level_one = null;
    target.item_level_one_title = null;
    target.item_level_one_urdu_title = null;
    target.image_level_one = null;
    target.main_item = null;
  }
}
