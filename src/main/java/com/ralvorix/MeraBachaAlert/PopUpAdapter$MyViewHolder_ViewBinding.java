package com.ralvorix.MeraBachaAlert;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;

import d.g1_2;
import d.i_2;

import e3.e_2;

/**
 * Assigns the four row views of PopUpAdapter.MyViewHolder. Each id must be present in the row
 * layout with the matching view type.
 */
public class PopUpAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PopUpAdapter.MyViewHolder target;

  @g1_2
  public PopUpAdapter$MyViewHolder_ViewBinding(PopUpAdapter.MyViewHolder target, View view) {
    this.target = target;

    target.layout_main_list = e_2.f(view, R.id.layout_main_list, "field 'layout_main_list'", LinearLayout.class);
    target.list_title = e_2.f(view, R.id.list_title, "field 'list_title'", TextView.class);
    target.list_Detail = e_2.f(view, R.id.list_detail, "field 'list_Detail'", TextView.class);
    target.list_title_urdu = e_2.f(view, R.id.list_title_urdu, "field 'list_title_urdu'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    PopUpAdapter.MyViewHolder target = this.target;
    // A second unbind throws. After the first, the holder's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_main_list = null;
    target.list_title = null;
    target.list_Detail = null;
    target.list_title_urdu = null;
  }
}
