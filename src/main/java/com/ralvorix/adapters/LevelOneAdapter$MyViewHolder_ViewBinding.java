/*
 * Wires the four row views of a LevelOneAdapter.MyViewHolder to their views in an inflated row,
 * and releases them again. The constructor looks up each id in the source view and stores it
 * straight into the holder's package-private fields. unbind drops the holder reference first and
 * then nulls those fields, so a holder can be unbound only once.
 */
package com.ralvorix.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class LevelOneAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is what makes a second unbind
   * throw.
   */
  private LevelOneAdapter.MyViewHolder target;

  @UiThread
  public LevelOneAdapter$MyViewHolder_ViewBinding(LevelOneAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails, quoting the field name given here, when the row has no view with that id
    // or the view is of another class.
    target.layout_item_level_one = Utils.findRequiredViewAsType(source, R.id.layout_item_level_one, "field 'layout_item_level_one'", LinearLayout.class);
    target.item_level_one_title = Utils.findRequiredViewAsType(source, R.id.item_level_one_title, "field 'item_level_one_title'", TextView.class);
    target.item_level_one_urdu_title = Utils.findRequiredViewAsType(source, R.id.item_level_one_urdu_title, "field 'item_level_one_urdu_title'", TextView.class);
    target.image_level_one = Utils.findRequiredViewAsType(source, R.id.image_level_one, "field 'image_level_one'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelOneAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_item_level_one = null;
    target.item_level_one_title = null;
    target.item_level_one_urdu_title = null;
    target.image_level_one = null;
  }
}
