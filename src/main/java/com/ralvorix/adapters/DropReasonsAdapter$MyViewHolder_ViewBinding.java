/*
 * Fills the four view fields of a drop-reason row holder (the row layout, the English and Urdu
 * title text views and a radio button) from the row view, and sets them back to null on unbind.
 * @Keep stops code shrinking from removing the constructor, which ButterKnife finds by reflection.
 */
package com.ralvorix.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;

import androidx.annotation.Keep;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class DropReasonsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DropReasonsAdapter.MyViewHolder target;

  @Keep
  public DropReasonsAdapter$MyViewHolder_ViewBinding(DropReasonsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.layout_item_level_one = Utils.findRequiredViewAsType(source, R.id.layout_item_level_one, "field 'layout_item_level_one'", LinearLayout.class);
    target.item_title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'item_title'", TextView.class);
    target.item_urdu_title = Utils.findRequiredViewAsType(source, R.id.item_urdu_title, "field 'item_urdu_title'", TextView.class);
    // A missing id or a view of another type makes the lookup throw, with the field named in the
    // message.
    target.selctionIcon = Utils.findRequiredViewAsType(source, R.id.selctionIcon, "field 'selctionIcon'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DropReasonsAdapter.MyViewHolder target = this.target;
    // Only one unbind is allowed; a second one finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_item_level_one = null;
    target.item_title = null;
    target.item_urdu_title = null;
    target.selctionIcon = null;
  }
}
