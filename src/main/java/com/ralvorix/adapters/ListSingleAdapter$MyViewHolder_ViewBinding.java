/*
 * Binds the five views of a ListSingleAdapter.MyViewHolder from an inflated row and releases them
 * on unbind. Each lookup fails if its id is missing from the row or holds another view type. The
 * field list_Detail is filled from the id list_detail; the Java name and the resource name differ
 * only in case.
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

public class ListSingleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ListSingleAdapter.MyViewHolder target;

  @UiThread
  public ListSingleAdapter$MyViewHolder_ViewBinding(ListSingleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.layout_main_list = Utils.findRequiredViewAsType(source, R.id.layout_main_list, "field 'layout_main_list'", LinearLayout.class);
    target.list_title = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'list_title'", TextView.class);
    target.list_Detail = Utils.findRequiredViewAsType(source, R.id.list_detail, "field 'list_Detail'", TextView.class);
    target.list_title_urdu = Utils.findRequiredViewAsType(source, R.id.list_title_urdu, "field 'list_title_urdu'", TextView.class);
    target.image_network = Utils.findRequiredViewAsType(source, R.id.image_network, "field 'image_network'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListSingleAdapter.MyViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_main_list = null;
    target.list_title = null;
    target.list_Detail = null;
    target.list_title_urdu = null;
    target.image_network = null;
  }
}
