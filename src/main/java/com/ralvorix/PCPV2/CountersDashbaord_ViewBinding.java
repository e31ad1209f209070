package com.ralvorix.PCPV2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import annotation.CallSuper;
import annotation.Keep;

import viewbinder.ViewFinder;

/**
 * Copies views from the CountersDashbaord layout into the activity's fields. unbind() clears those
 * fields again.
 */
public class CountersDashbaord_ViewBinding implements Unbinder {
  private CountersDashbaord target;

  /**
   * Uses the activity's decor view as the root, so ids are looked up across the whole window.
   */
  @Keep
  public CountersDashbaord_ViewBinding(CountersDashbaord target) {
    this(target, target.getWindow().getDecorView());
  }

  @Keep
  public CountersDashbaord_ViewBinding(CountersDashbaord target, View source) {
    this.target = target;

    // This field is filled from the toolbar_c_menu id, not from an id that matches its name. Keep
    // the pair in step when renaming either one.
    target.toolbar_a_back = ViewFinder.findRequiredView(source, R.ViewId.toolbar_c_menu, "field 'toolbar_a_back'", ImageView.class);
    target.complaint_stats = ViewFinder.findRequiredView(source, R.ViewId.complaint_stats, "field 'complaint_stats'", LinearLayout.class);
    target.txt_total_complaints = ViewFinder.findRequiredView(source, R.ViewId.txt_total_complaints, "field 'txt_total_complaints'", FontTextView.class);
    // The field is spelled "opended" but the id is spelled "opened". Both spellings must stay as
    // they are for this lookup to line up.
    target.txt_opended_complaints = ViewFinder.findRequiredView(source, R.ViewId.txt_opened_complaints, "field 'txt_opended_complaints'", FontTextView.class);
    target.txt_closed_complaints = ViewFinder.findRequiredView(source, R.ViewId.txt_closed_complaints, "field 'txt_closed_complaints'", FontTextView.class);
    target.txt_negative_feedbacks = ViewFinder.findRequiredView(source, R.ViewId.txt_negative_feedbacks, "field 'txt_negative_feedbacks'", FontTextView.class);
    target.txt_positive_feedbacks = ViewFinder.findRequiredView(source, R.ViewId.txt_positive_feedbacks, "field 'txt_positive_feedbacks'", FontTextView.class);
    target.txt_pending_feedbacks = ViewFinder.findRequiredView(source, R.ViewId.txt_pending_feedbacks, "field 'txt_pending_feedbacks'", FontTextView.class);
    // Here, and for the next few fields, the field names differ from their ids. Always go by the
    // id argument, not the field name.
    target.totalDroppedComplaints = ViewFinder.findRequiredView(source, R.ViewId.txt_dropped_complaints, "field 'totalDroppedComplaints'", FontTextView.class);
    target.layout_total_complaints = ViewFinder.findRequiredView(source, R.ViewId.layout_total_complaints, "field 'layout_total_complaints'", LinearLayout.class);
    target.layout_opened_complaints = ViewFinder.findRequiredView(source, R.ViewId.layout_opened_complaints, "field 'layout_opened_complaints'", LinearLayout.class);
    target.layout_closed_complaints = ViewFinder.findRequiredView(source, R.ViewId.layout_closed_complaints, "field 'layout_closed_complaints'", LinearLayout.class);
    target.layout_feedback_pending = ViewFinder.findRequiredView(source, R.ViewId.layout_feedback_pending, "field 'layout_feedback_pending'", LinearLayout.class);
    target.droppedComplaintsContainer = ViewFinder.findRequiredView(source, R.ViewId.dropped_complaint_container, "field 'droppedComplaintsContainer'", LinearLayout.class);
    target.positiveFeedbackLayout = ViewFinder.findRequiredView(source, R.ViewId.layout_positive_feedback, "field 'positiveFeedbackLayout'", LinearLayout.class);
    target.layoutNegativeFeedback = ViewFinder.findRequiredView(source, R.ViewId.layout_negative_feedback, "field 'layoutNegativeFeedback'", LinearLayout.class);
    target.suggestions_stats = ViewFinder.findRequiredView(source, R.ViewId.suggestions_stats, "field 'suggestions_stats'", LinearLayout.class);
    target.layout_total_suggestions = ViewFinder.findRequiredView(source, R.ViewId.layout_total_suggestions, "field 'layout_total_suggestions'", LinearLayout.class);
    target.layout_opened_suggestion = ViewFinder.findRequiredView(source, R.ViewId.layout_opened_suggestion, "field 'layout_opened_suggestion'", LinearLayout.class);
    target.layout_acknowlegded = ViewFinder.findRequiredView(source, R.ViewId.layout_acknowlegded, "field 'layout_acknowlegded'", LinearLayout.class);
    target.txt_total_suggestions = ViewFinder.findRequiredView(source, R.ViewId.txt_total_suggestions, "field 'txt_total_suggestions'", FontTextView.class);
    target.txt_opened_suggestions = ViewFinder.findRequiredView(source, R.ViewId.txt_opened_suggestions, "field 'txt_opened_suggestions'", FontTextView.class);
    target.txt_acknowledged = ViewFinder.findRequiredView(source, R.ViewId.txt_acknowledged, "field 'txt_acknowledged'", FontTextView.class);
    target.guidance_stats = ViewFinder.findRequiredView(source, R.ViewId.guidance_stats, "field 'guidance_stats'", LinearLayout.class);
    target.txt_total_guidance = ViewFinder.findRequiredView(source, R.ViewId.txt_total_guidance, "field 'txt_total_guidance'", FontTextView.class);
    target.txt_opened_guidance = ViewFinder.findRequiredView(source, R.ViewId.txt_opened_guidance, "field 'txt_opened_guidance'", FontTextView.class);
    target.txt_guidance = ViewFinder.findRequiredView(source, R.ViewId.txt_guidance, "field 'txt_guidance'", FontTextView.class);
    target.loaderView = ViewFinder.findRequiredView(source, R.ViewId.loaderView, "field 'loaderView'", RelativeLayout.class);
    target.error_retry = ViewFinder.findRequiredView(source, R.ViewId.error_retry, "field 'error_retry'", Button.class);
    target.retry_view = ViewFinder.findRequiredView(source, R.ViewId.retry_view, "field 'retry_view'", RelativeLayout.class);
    target.fab_btn_new_complaint = ViewFinder.findRequiredView(source, R.ViewId.fab_btn_new_complaint, "field 'fab_btn_new_complaint'", FloatingActionButton.class);
    target.crtf = ViewFinder.findRequiredView(source, R.ViewId.crtf, "field 'crtf'", FloatingActionButton.class);
    target.fab_menu = ViewFinder.findRequiredView(source, R.ViewId.fab_menu, "field 'fab_menu'", FloatingActionMenu.class);
    target.swipe_home = ViewFinder.findRequiredView(source, R.ViewId.swipe_home, "field 'swipe_home'", SwipeRefreshLayout.class);
    target.personal_pref_view = ViewFinder.findRequiredView(source, R.ViewId.personal_pref_view, "field 'personal_pref_view'", RelativeLayout.class);
    target.ok_btn_role = ViewFinder.findRequiredView(source, R.ViewId.ok_btn_role, "field 'ok_btn_role'", Button.class);
    // This field is filled from the cancel_btn_role id.
    target.cancel_btn_app = ViewFinder.findRequiredView(source, R.ViewId.cancel_btn_role, "field 'cancel_btn_app'", Button.class);
    // The id carries a trailing underscore that the field name does not.
    target.qr_code_img_app = ViewFinder.findRequiredView(source, R.ViewId.qr_code_img_app_, "field 'qr_code_img_app'", ImageView.class);
    target.rgrp = ViewFinder.findRequiredView(source, R.ViewId.rgrp, "field 'rgrp'", RadioGroup.class);
    target.side_app_image = ViewFinder.findRequiredView(source, R.ViewId.side_app_image, "field 'side_app_image'", ImageView.class);
    target.feedback_view = ViewFinder.findRequiredView(source, R.ViewId.feedback_view, "field 'feedback_view'", RelativeLayout.class);
    target.feedback_btn = ViewFinder.findRequiredView(source, R.ViewId.feedback_btn, "field 'feedback_btn'", Button.class);
  }

  /**
   * Can be called only once. A second call throws because target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local copy, because the field is nulled before the views are released.
    CountersDashbaord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding. Any later
    // use of these fields will see null.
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
