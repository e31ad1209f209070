/*
 * Binds the views of a complaint history detail row to the fields of HistoryDetailViewHolder, and
 * later releases them. The constructor looks up each view by resource id inside the row's root
 * view and stores it in the matching holder field. unbind nulls those same fields. Every lookup is
 * required, so the row layout must contain each id with a compatible view type. A binding can be
 * unbound only once.
 */
package com.ralvorix.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.RowLayout;

public class ComplaintTrackAdapter$HistoryDetailViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being filled. unbind sets this to null, which marks the binding as cleared.
     */
    private ComplaintTrackAdapter.HistoryDetailViewHolder target;

    @UiThread
    public ComplaintTrackAdapter$HistoryDetailViewHolder_ViewBinding(ComplaintTrackAdapter.HistoryDetailViewHolder target, View source) {
        this.target = target;

        // A lookup fails with an error naming the quoted field if the id is absent from source or
        // the view is not of the given class. A layout edit that drops or retypes one of these
        // views therefore breaks row creation.
        target.layout_history_row = Utils.findRequiredViewAsType(source, R.id.layout_history_row, "field 'layout_history_row'", LinearLayout.class);
        target.txt_comp_history_month_date = Utils.findRequiredViewAsType(source, R.id.txt_comp_history_month_date, "field 'txt_comp_history_month_date'", FontTextView.class);
        target.txt_comp_history_year = Utils.findRequiredViewAsType(source, R.id.txt_comp_history_year, "field 'txt_comp_history_year'", FontTextView.class);
        target.txt_comp_history_from_user = Utils.findRequiredViewAsType(source, R.id.txt_comp_history_from_user, "field 'txt_comp_history_from_user'", FontTextView.class);
        target.txt_comp_history_status = Utils.findRequiredViewAsType(source, R.id.txt_comp_history_status, "field 'txt_comp_history_status'", FontTextView.class);
        target.txt_comp_history_to_user = Utils.findRequiredViewAsType(source, R.id.txt_comp_history_to_user, "field 'txt_comp_history_to_user'", FontTextView.class);
        target.layout_comp_history_to_user = Utils.findRequiredViewAsType(source, R.id.layout_comp_history_to_user, "field 'layout_comp_history_to_user'", LinearLayout.class);
        target.layout_comp_history_from_user = Utils.findRequiredViewAsType(source, R.id.layout_comp_history_from_user, "field 'layout_comp_history_from_user'", LinearLayout.class);
        target.txt_comp_history_remarks = Utils.findRequiredViewAsType(source, R.id.txt_comp_history_remarks, "field 'txt_comp_history_remarks'", FontTextView.class);
        target.layout_required_info_box = Utils.findRequiredViewAsType(source, R.id.layout_required_info_box, "field 'layout_required_info_box'", LinearLayout.class);
        target.btn_send_required_info = Utils.findRequiredViewAsType(source, R.id.btn_send_required_info, "field 'btn_send_required_info'", LinearLayout.class);
        target.layout_officer_attachments = Utils.findRequiredViewAsType(source, R.id.layout_officer_attachments, "field 'layout_officer_attachments'", LinearLayout.class);
        // This view is bound as RowLayout, so its element in the row layout must be that custom
        // view.
        target.layout_row_officer_attachments = Utils.findRequiredViewAsType(source, R.id.layout_row_officer_attachments, "field 'layout_row_officer_attachments'", RowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintTrackAdapter.HistoryDetailViewHolder target = this.target;
        // Copying target to a local and clearing the field before nulling the views makes a second
        // unbind call fail here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the holder from pointing at views of a discarded layout.
        target.layout_history_row = null;
        target.txt_comp_history_month_date = null;
        target.txt_comp_history_year = null;
        target.txt_comp_history_from_user = null;
        target.txt_comp_history_status = null;
        target.txt_comp_history_to_user = null;
        target.layout_comp_history_to_user = null;
        target.layout_comp_history_from_user = null;
        target.txt_comp_history_remarks = null;
        target.layout_required_info_box = null;
        target.btn_send_required_info = null;
        target.layout_officer_attachments = null;
        target.layout_row_officer_attachments = null;
    }
}
