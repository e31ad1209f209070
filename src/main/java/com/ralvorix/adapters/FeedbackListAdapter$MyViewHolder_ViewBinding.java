/*
 * Connects each view field of a FeedbackListAdapter.MyViewHolder to its view in a feedback row,
 * and later releases those fields. The constructor fills all eight fields from the row view it is
 * given. unbind undoes this exactly once; a second call throws.
 */
package com.ralvorix.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class FeedbackListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. unbind sets it to null, and that null is what marks the
     * binding as cleared.
     */
    private FeedbackListAdapter.MyViewHolder target;

    @UiThread
    public FeedbackListAdapter$MyViewHolder_ViewBinding(FeedbackListAdapter.MyViewHolder target, View source) {
        // Kept so that unbind can reach the same holder's fields later.
        this.target = target;

        // Each lookup finds the id inside source and casts it to the given class. The quoted field
        // name is used only in the error raised when the view is missing or has another type, so a
        // row layout without one of these ids fails here, when the holder is created.
        target.layout_main_comment = Utils.findRequiredViewAsType(source, R.id.layout_main_comment, "field 'layout_main_comment'", LinearLayout.class);
        target.txt_feedback_by = Utils.findRequiredViewAsType(source, R.id.txt_feedback_by, "field 'txt_feedback_by'", FontTextView.class);
        target.txt_feedback_remarks = Utils.findRequiredViewAsType(source, R.id.txt_feedback_remarks, "field 'txt_feedback_remarks'", FontTextView.class);
        target.txt_feedback_time = Utils.findRequiredViewAsType(source, R.id.txt_feedback_time, "field 'txt_feedback_time'", TextView.class);
        target.rateComp_stars = Utils.findRequiredViewAsType(source, R.id.rateComp_stars, "field 'rateComp_stars'", RatingBar.class);
        target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", CircleImageView.class);
        target.txt_feedback_resolution_status = Utils.findRequiredViewAsType(source, R.id.txt_feedback_resolution_status, "field 'txt_feedback_resolution_status'", FontTextView.class);
        target.txt_feedback_satisfied_status = Utils.findRequiredViewAsType(source, R.id.txt_feedback_satisfied_status, "field 'txt_feedback_satisfied_status'", FontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before any clearing, so a
        // repeated unbind hits the null check and throws.
        FeedbackListAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With every view reference cleared, the holder no longer keeps the row's views alive.
        target.layout_main_comment = null;
        target.txt_feedback_by = null;
        target.txt_feedback_remarks = null;
        target.txt_feedback_time = null;
        target.rateComp_stars = null;
        target.img_user = null;
        target.txt_feedback_resolution_status = null;
        target.txt_feedback_satisfied_status = null;
    }
}
