/*
 * Looks up the eleven views of one complaint row and stores each in
 * ComplaintListAdapter.MyViewHolder, cast to the type its field declares; unbind sets all eleven
 * back to null. Every lookup is required, so the row layout must hold each id with a view of the
 * matching type or binding fails at construction. unbind drops the target reference, so a second
 * call throws instead of clearing again.
 */
package com.ralvorix.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

public class ComplaintListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ComplaintListAdapter.MyViewHolder target;

  @UiThread
  public ComplaintListAdapter$MyViewHolder_ViewBinding(ComplaintListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.layout_main_list = Utils.findRequiredViewAsType(source, R.id.layout_main_list, "field 'layout_main_list'", LinearLayout.class);
    target.item_complaint_code = Utils.findRequiredViewAsType(source, R.id.item_complaint_code, "field 'item_complaint_code'", FontTextView.class);
    target.item_complaint_details = Utils.findRequiredViewAsType(source, R.id.item_complaint_details, "field 'item_complaint_details'", FontTextView.class);
    target.item_complaint_status = Utils.findRequiredViewAsType(source, R.id.item_complaint_status, "field 'item_complaint_status'", FontTextView.class);
    target.item_complaint_date = Utils.findRequiredViewAsType(source, R.id.item_complaint_date, "field 'item_complaint_date'", FontTextView.class);
    target.item_complaint_month = Utils.findRequiredViewAsType(source, R.id.item_complaint_month, "field 'item_complaint_month'", FontTextView.class);
    target.item_complaint_year = Utils.findRequiredViewAsType(source, R.id.item_complaint_year, "field 'item_complaint_year'", FontTextView.class);
    target.layout_feedback_due = Utils.findRequiredViewAsType(source, R.id.layout_feedback_due, "field 'layout_feedback_due'", LinearLayout.class);
    // The ids img_list_arrow and btn_see_details feed fields named imageListArrow and seeDetails,
    // so a rename on either side must keep each pair in step.
    target.imageListArrow = Utils.findRequiredViewAsType(source, R.id.img_list_arrow, "field 'imageListArrow'", ImageView.class);
    target.seeDetails = Utils.findRequiredViewAsType(source, R.id.btn_see_details, "field 'seeDetails'", Button.class);
    target.btn_drop = Utils.findRequiredViewAsType(source, R.id.btn_drop, "field 'btn_drop'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must name the same eleven fields as the constructor, or a field keeps its view
    // after unbind.
    target.layout_main_list = null;
    target.item_complaint_code = null;
    target.item_complaint_details = null;
    target.item_complaint_status = null;
    target.item_complaint_date = null;
    target.item_complaint_month = null;
    target.item_complaint_year = null;
    target.layout_feedback_due = null;
    target.imageListArrow = null;
    target.seeDetails = null;
    target.btn_drop = null;
  }
}
