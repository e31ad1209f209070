/*
 * Wires each view of a MyViewHolder from a row View into its fields and later clears them. The
 * constructor looks up ten views by id with Utils.findRequiredViewAsType and keeps the holder, so
 * that unbind can null the same ten fields. unbind may run only once per binding: a second call
 * finds holder already null and throws.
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

public class CitizenCommentsAndReportsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null here as the sign that the fields
     * were already cleared.
     */
    private CitizenCommentsAndReportsAdapter.MyViewHolder holder;

    @UiThread
    public CitizenCommentsAndReportsAdapter$MyViewHolder_ViewBinding(CitizenCommentsAndReportsAdapter.MyViewHolder holder, View source) {
        this.holder = holder;

        // Every lookup searches within source, so source must be the inflated row that holds all
        // ten ids; the quoted string names the field in the error raised when a required view is
        // missing.
        holder.layout_history_row = Utils.findRequiredViewAsType(source, R.id.layout_history_row, "field 'layout_history_row'", LinearLayout.class);
        holder.txt_comp_history_month_date = Utils.findRequiredViewAsType(source, R.id.txt_comp_history_month_date, "field 'txt_comp_history_month_date'", FontTextView.class);
        holder.txt_comp_history_year = Utils.findRequiredViewAsType(source, R.id.txt_comp_history_year, "field 'txt_comp_history_year'", FontTextView.class);
        holder.txt_comp_history_from_user = Utils.findRequiredViewAsType(source, R.id.txt_comp_history_from_user, "field 'txt_comp_history_from_user'", FontTextView.class);
        holder.layout_comp_history_from_user = Utils.findRequiredViewAsType(source, R.id.layout_comp_history_from_user, "field 'layout_comp_history_from_user'", LinearLayout.class);
        holder.txt_comp_history_remarks = Utils.findRequiredViewAsType(source, R.id.txt_comp_history_remarks, "field 'txt_comp_history_remarks'", FontTextView.class);
        holder.case_stage = Utils.findRequiredViewAsType(source, R.id.case_stage, "field 'case_stage'", FontTextView.class);
        holder.remarks_view = Utils.findRequiredViewAsType(source, R.id.remarks_view, "field 'remarks_view'", LinearLayout.class);
        holder.layout_officer_attachments = Utils.findRequiredViewAsType(source, R.id.layout_officer_attachments, "field 'layout_officer_attachments'", LinearLayout.class);
        holder.layout_row_officer_attachments = Utils.findRequiredViewAsType(source, R.id.layout_row_officer_attachments, "field 'layout_row_officer_attachments'", RowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CitizenCommentsAndReportsAdapter.MyViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call hits the check above and throws
        // instead of clearing twice.
        this.holder = null;

        // Nulling each view reference means the holder no longer keeps those views reachable after
        // unbinding.
        holder.layout_history_row = null;
        holder.txt_comp_history_month_date = null;
        holder.txt_comp_history_year = null;
        holder.txt_comp_history_from_user = null;
        holder.layout_comp_history_from_user = null;
        holder.txt_comp_history_remarks = null;
        holder.case_stage = null;
        holder.remarks_view = null;
        holder.layout_officer_attachments = null;
        holder.layout_row_officer_attachments = null;
    }
}
