/*
 * Binds the views of a CountersDashbaord screen to its fields, for use with the ButterKnife
 * library. The constructor looks up each view by resource id under a root view, checks its type
 * and assigns it to a field of the target. unbind() sets every one of those fields back to null
 * and can run only once per binding. Several fields take ids whose names differ from the field's
 * own name (for example cancel_btn_app uses R.id.cancel_btn_role), so a layout change must keep
 * the ids listed here, not the field names.
 */
package com.ralvorix.PCPV2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

public class CountersDashbaord_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can clear the same screen's fields; it becomes null after the first unbind.
   */
  private CountersDashbaord target;

  /**
   * Searches the window's decor view, so the screen's content view must already be set, or the
   * required lookups fail.
   */
  @UiThread
  public CountersDashbaord_ViewBinding(CountersDashbaord target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field if the id is absent under source or the
   * view is not of the given class. The quoted text is used only in that message.
   */
  @UiThread
  public CountersDashbaord_ViewBinding(CountersDashbaord target, View source) {
    this.target = target;

    // The back-arrow field is bound to the toolbar menu id toolbar_c_menu, not to an id matching
    // its name.
    target.toolbar_a_back = Utils.findRequiredViewAsType(source, R.id.toolbar_c_menu, "field 'toolbar_a_back'", ImageView.class);
    // Complaint counters and their tap areas run through the lookup for layoutNegativeFeedback.
    // Their ids are spelled differently from some field names, for example txt_opened_complaints
    // for txt_opended_complaints and dropped_complaint_container for droppedComplaintsContainer.
    target.complaint_stats = Utils.findRequiredViewAsType(source, R.id.complaint_stats, "field 'complaint_stats'", LinearLayout.class);
    target.txt_total_complaints = Utils.findRequiredViewAsType(source, R.id.txt_total_complaints, "field 'txt_total_complaints'", FontTextView.class);
    target.txt_opended_complaints = Utils.findRequiredViewAsType(source, R.id.txt_opened_complaints, "field 'txt_opended_complaints'", FontTextView.class);
    target.txt_closed_complaints = Utils.findRequiredViewAsType(source, R.id.txt_closed_complaints, "field 'txt_closed_complaints'", FontTextView.class);
    target.txt_negative_feedbacks = Utils.findRequiredViewAsType(source, R.id.txt_negative_feedbacks, "field 'txt_negative_feedbacks'", FontTextView.class);
    target.txt_positive_feedbacks = Utils.findRequiredViewAsType(source, R.id.txt_positive_feedbacks, "field 'txt_positive_feedbacks'", FontTextView.class);
    target.txt_pending_feedbacks = Utils.findRequiredViewAsType(source, R.id.txt_pending_feedbacks, "field 'txt_pending_feedbacks'", FontTextView.class);
    target.totalDroppedComplaints = Utils.findRequiredViewAsType(source, R.id.txt_dropped_complaints, "field 'totalDroppedComplaints'", FontTextView.class);
    target.layout_total_complaints = Utils.findRequiredViewAsType(source, R.id.layout_total_complaints, "field 'layout_total_complaints'", LinearLayout.class);
    target.layout_opened_complaints = Utils.findRequiredViewAsType(source, R.id.layout_opened_complaints, "field 'layout_opened_complaints'", LinearLayout.class);
    target.layout_closed_complaints = Utils.findRequiredViewAsType(source, R.id.layout_closed_complaints, "field 'layout_closed_complaints'", LinearLayout.class);
    target.layout_feedback_pending = Utils.findRequiredViewAsType(source, R.id.layout_feedback_pending, "field 'layout_feedback_pending'", LinearLayout.class);
    target.droppedComplaintsContainer = Utils.findRequiredViewAsType(source, R.id.dropped_complaint_container, "field 'droppedComplaintsContainer'", LinearLayout.class);
    target.positiveFeedbackLayout = Utils.findRequiredViewAsType(source, R.id.layout_positive_feedback, "field 'positiveFeedbackLayout'", LinearLayout.class);
    target.layoutNegativeFeedback = Utils.findRequiredViewAsType(source, R.id.layout_negative_feedback, "field 'layoutNegativeFeedback'", LinearLayout.class);
    // Suggestion counters and containers; the acknowledged layout id keeps the spelling
    // layout_acknowlegded.
    target.suggestions_stats = Utils.findRequiredViewAsType(source, R.id.suggestions_stats, "field 'suggestions_stats'", LinearLayout.class);
    target.layout_total_suggestions = Utils.findRequiredViewAsType(source, R.id.layout_total_suggestions, "field 'layout_total_suggestions'", LinearLayout.class);
    target.layout_opened_suggestion = Utils.findRequiredViewAsType(source, R.id.layout_opened_suggestion, "field 'layout_opened_suggestion'", LinearLayout.class);
    target.layout_acknowlegded = Utils.findRequiredViewAsType(source, R.id.layout_acknowlegded, "field 'layout_acknowlegded'", LinearLayout.class);
    target.txt_total_suggestions = Utils.findRequiredViewAsType(source, R.id.txt_total_suggestions, "field 'txt_total_suggestions'", FontTextView.class);
    target.txt_opened_suggestions = Utils.findRequiredViewAsType(source, R.id.txt_opened_suggestions, "field 'txt_opened_suggestions'", FontTextView.class);
    target.txt_acknowledged = Utils.findRequiredViewAsType(source, R.id.txt_acknowledged, "field 'txt_acknowledged'", FontTextView.class);
    // Guidance counters.
    target.guidance_stats = Utils.findRequiredViewAsType(source, R.id.guidance_stats, "field 'guidance_stats'", LinearLayout.class);
    target.txt_total_guidance = Utils.findRequiredViewAsType(source, R.id.txt_total_guidance, "field 'txt_total_guidance'", FontTextView.class);
    target.txt_opened_guidance = Utils.findRequiredViewAsType(source, R.id.txt_opened_guidance, "field 'txt_opened_guidance'", FontTextView.class);
    target.txt_guidance = Utils.findRequiredViewAsType(source, R.id.txt_guidance, "field 'txt_guidance'", FontTextView.class);
    // Loading overlay and the retry panel with its button.
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderView'", RelativeLayout.class);
    target.error_retry = Utils.findRequiredViewAsType(source, R.id.error_retry, "field 'error_retry'", Button.class);
    target.retry_view = Utils.findRequiredViewAsType(source, R.id.retry_view, "field 'retry_view'", RelativeLayout.class);
    // Floating action menu and its two buttons, from the com.github.clans.fab library.
    target.fab_btn_new_complaint = Utils.findRequiredViewAsType(source, R.id.fab_btn_new_complaint, "field 'fab_btn_new_complaint'", FloatingActionButton.class);
    target.crtf = Utils.findRequiredViewAsType(source, R.id.crtf, "field 'crtf'", FloatingActionButton.class);
    target.fab_menu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fab_menu'", FloatingActionMenu.class);
    // Pull-to-refresh container for the dashboard.
    target.swipe_home = Utils.findRequiredViewAsType(source, R.id.swipe_home, "field 'swipe_home'", SwipeRefreshLayout.class);
    // Panel with a role choice: confirm and cancel buttons, a QR image, a radio group and a side
    // image. The cancel button uses R.id.cancel_btn_role and the QR image uses the id with a
    // trailing underscore, qr_code_img_app_.
    target.personal_pref_view = Utils.findRequiredViewAsType(source, R.id.personal_pref_view, "field 'personal_pref_view'", RelativeLayout.class);
    target.ok_btn_role = Utils.findRequiredViewAsType(source, R.id.ok_btn_role, "field 'ok_btn_role'", Button.class);
    target.cancel_btn_app = Utils.findRequiredViewAsType(source, R.id.cancel_btn_role, "field 'cancel_btn_app'", Button.class);
    target.qr_code_img_app = Utils.findRequiredViewAsType(source, R.id.qr_code_img_app_, "field 'qr_code_img_app'", ImageView.class);
    target.rgrp = Utils.findRequiredViewAsType(source, R.id.rgrp, "field 'rgrp'", RadioGroup.class);
    target.side_app_image = Utils.findRequiredViewAsType(source, R.id.side_app_image, "field 'side_app_image'", ImageView.class);
    // Feedback panel and its button.
    target.feedback_view = Utils.findRequiredViewAsType(source, R.id.feedback_view, "field 'feedback_view'", RelativeLayout.class);
    target.feedback_btn = Utils.findRequiredViewAsType(source, R.id.feedback_btn, "field 'feedback_btn'", Button.class);
  }

  /**
   * Clears this.target before the fields, so a second call finds null and throws instead of
   * running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CountersDashbaord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the screen's references to its views, so the views can be released
    // after the screen is destroyed.
    target.toolbar_a_back = null;
    target.complaint_stats = null;
    target.txt_total_complaints = null;
    target.txt_opended_complaints = null;
    target.txt_closed_complaints = null;
    target.txt_negative_feedbacks = null;
    target.txt_positive_feedbacks = null;
    target.txt_pending_feedbacks = null;
    target.totalDroppedComplaints = null;
    target.layout_total_complaints = null;
    target.layout_opened_complaints = null;
    target.layout_closed_complaints = null;
    target.layout_feedback_pending = null;
    target.droppedComplaintsContainer = null;
    target.positiveFeedbackLayout = null;
    target.layoutNegativeFeedback = null;
    target.suggestions_stats = null;
    target.layout_total_suggestions = null;
    target.layout_opened_suggestion = null;
    target.layout_acknowlegded = null;
    target.txt_total_suggestions = null;
    target.txt_opened_suggestions = null;
    target.txt_acknowledged = null;
    target.guidance_stats = null;
    target.txt_total_guidance = null;
    target.txt_opened_guidance = null;
    target.txt_guidance = null;
    target.loaderView = null;
    target.error_retry = null;
    target.retry_view = null;
    target.fab_btn_new_complaint = null;
    target.crtf = null;
    target.fab_menu = null;
    target.swipe_home = null;
    target.personal_pref_view = null;
    target.ok_btn_role = null;
    target.cancel_btn_app = null;
    target.qr_code_img_app = null;
    target.rgrp = null;
    target.side_app_image = null;
    target.feedback_view = null;
    target.feedback_btn = null;
  }
}
