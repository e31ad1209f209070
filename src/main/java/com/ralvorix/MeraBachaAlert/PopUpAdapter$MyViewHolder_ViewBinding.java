/*
 * Fills the four view fields of a PopUpAdapter row holder from its inflated row and nulls them on
 * unbind; MyViewHolder's constructor triggers this through ButterKnife.bind.
 */
package com.ralvorix.MeraBachaAlert;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class PopUpAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PopUpAdapter.MyViewHolder target;

  @UiThread
  public PopUpAdapter$MyViewHolder_ViewBinding(PopUpAdapter.MyViewHolder target, View view) {
    this.target = target;

    target.layout_main_list = Utils.findRequiredViewAsType(view, R.id.layout_main_list, "field 'layout_main_list'", LinearLayout.class);
    target.list_title = Utils.findRequiredViewAsType(view, R.id.list_title, "field 'list_title'", TextView.class);
    // The field list_Detail is filled from the id list_detail.
    target.list_Detail = Utils.findRequiredViewAsType(view, R.id.list_detail, "field 'list_Detail'", TextView.class);
    target.list_title_urdu = Utils.findRequiredViewAsType(view, R.id.list_title_urdu, "field 'list_title_urdu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopUpAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_main_list = null;
    target.list_title = null;
    target.list_Detail = null;
    target.list_title_urdu = null;
  }
}
