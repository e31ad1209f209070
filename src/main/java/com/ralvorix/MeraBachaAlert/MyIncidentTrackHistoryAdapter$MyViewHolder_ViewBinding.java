/*
 * Binds each view field of a history-row holder to the view with the matching id under a given
 * root view, and later clears those fields. The constructor looks up all ten views at once through
 * ButterKnife's findRequiredViewAsType, which fails with an exception if an id is missing or the
 * view has another type. unbind nulls the same ten fields and may run only once per binding.
 */
package com.ralvorix.MeraBachaAlert;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.RowLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class MyIncidentTrackHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private MyIncidentTrackHistoryAdapter.MyViewHolder target;

    @UiThread
    public MyIncidentTrackHistoryAdapter$MyViewHolder_ViewBinding(MyIncidentTrackHistoryAdapter.MyViewHolder target, View source) {
        this.target = target;
        // Each lookup searches the subtree of source, and the quoted field name is only used in
        // the error message when the view cannot be found or cast.
        target.layout_history_row = Utils.findRequiredViewAsType(source, R.id.layout_history_row, "field 'layout_history_row'", LinearLayout.class);
        target.txt_comp_history_month_date = Utils.findRequiredViewAsType(source, R.id.txt_comp_history_month_date, "field 'txt_comp_history_month_date'", FontTextView.class);
        target.txt_comp_history_year = Utils.findRequiredViewAsType(source, R.id.txt_comp_history_year, "field 'txt_comp_history_year'", FontTextView.class);
        target.txt_comp_history_from_user = Utils.findRequiredViewAsType(source, R.id.txt_comp_history_from_user, "field 'txt_comp_history_from_user'", FontTextView.class);
        target.txt_comp_history_status = Utils.findRequiredViewAsType(source, R.id.txt_comp_history_status, "field 'txt_comp_history_status'", FontTextView.class);
        target.layout_comp_history_from_user = Utils.findRequiredViewAsType(source, R.id.layout_comp_history_from_user, "field 'layout_comp_history_from_user'", LinearLayout.class);
        target.txt_comp_history_remarks = Utils.findRequiredViewAsType(source, R.id.txt_comp_history_remarks, "field 'txt_comp_history_remarks'", FontTextView.class);
        target.case_stage = Utils.findRequiredViewAsType(source, R.id.case_stage, "field 'case_stage'", FontTextView.class);
        target.layout_officer_attachments = Utils.findRequiredViewAsType(source, R.id.layout_officer_attachments, "field 'layout_officer_attachments'", LinearLayout.class);
        target.layout_row_officer_attachments = Utils.findRequiredViewAsType(source, R.id.layout_row_officer_attachments, "field 'layout_row_officer_attachments'", RowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyIncidentTrackHistoryAdapter.MyViewHolder target = this.target;
        // A second unbind finds the reference already cleared and throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        this.target = null;


        // Nulling the holder's fields drops its references to the row's views, so they are no
        // longer reachable through the holder.
        target.layout_history_row = null;
        target.txt_comp_history_month_date = null;
        target.txt_comp_history_year = null;
        target.txt_comp_history_from_user = null;
        target.txt_comp_history_status = null;
        target.layout_comp_history_from_user = null;
        target.txt_comp_history_remarks = null;
        target.case_stage = null;
        target.layout_officer_attachments = null;
        target.layout_row_officer_attachments = null;

    }
}
