/*
 * Fills NewFeedbackActivity's annotated view fields by looking up each id in a view tree, and sets
 * them back to null on unbind. ButterKnife.bind(this) in the activity's onCreate creates it
 * through the one-argument constructor, which uses the window's decor view as the root, so it must
 * run after setContentView. findRequiredViewAsType fails with an exception naming the field when a
 * view is missing or has the wrong type. unbind clears its own target reference first, so a second
 * call throws instead of running twice.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class NewFeedbackActivity_ViewBinding implements Unbinder {
  private NewFeedbackActivity target;

  @UiThread
  public NewFeedbackActivity_ViewBinding(NewFeedbackActivity target) {
    // The decor view contains the whole content layout, so every id set by setContentView can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFeedbackActivity_ViewBinding(NewFeedbackActivity target, View source) {
    // The target reference is kept only so that unbind can null the same fields later.
    this.target = target;
    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    target.rateComp_stars = Utils.findRequiredViewAsType(source, R.id.rateComp_stars, "field 'rateComp_stars'", RatingBar.class);
    // The layout id label_compRate is bound to the field lbl_ratingStatus. The two names differ,
    // so a rename must change the id and the field separately.
    target.lbl_ratingStatus = Utils.findRequiredViewAsType(source, R.id.label_compRate, "field 'lbl_ratingStatus'", TextView.class);
    target.txt_user_feedback = Utils.findRequiredViewAsType(source, R.id.txt_user_feedback, "field 'txt_user_feedback'", FontEditText.class);
    target.label_error_feedback_remarks = Utils.findRequiredViewAsType(source, R.id.label_error_feedback_remarks, "field 'label_error_feedback_remarks'", FontTextView.class);
    target.rbtnGroup_resolutionStatus = Utils.findRequiredViewAsType(source, R.id.rbtnGroup_resolutionStatus, "field 'rbtnGroup_resolutionStatus'", RadioGroup.class);
    target.rbtnGroup_satisfied = Utils.findRequiredViewAsType(source, R.id.rbtnGroup_satisfied, "field 'rbtnGroup_satisfied'", RadioGroup.class);
    target.btn_submit_feedback = Utils.findRequiredViewAsType(source, R.id.btn_submit_feedback, "field 'btn_submit_feedback'", AppCompatButton.class);
    target.labelErrorResolution = Utils.findRequiredViewAsType(source, R.id.label_error_resolution_required, "field 'labelErrorResolution'", FontTextView.class);
    // The layout id is spelled label_error_satisfation_required and must match the XML exactly.
    target.labelErrorSatified = Utils.findRequiredViewAsType(source, R.id.label_error_satisfation_required, "field 'labelErrorSatified'", FontTextView.class);
    target.retry_view = Utils.findRequiredViewAsType(source, R.id.retry_view, "field 'retry_view'", RelativeLayout.class);
    target.ok_btn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'ok_btn'", Button.class);
    target.heading_eng_txt = Utils.findRequiredViewAsType(source, R.id.heading_eng_txt, "field 'heading_eng_txt'", FontTextView.class);
    target.heading_urdu_txt = Utils.findRequiredViewAsType(source, R.id.heading_urdu_txt, "field 'heading_urdu_txt'", FontTextView.class);
    target.urdu_txt = Utils.findRequiredViewAsType(source, R.id.urdu_txt, "field 'urdu_txt'", FontTextView.class);
    target.eng_txt = Utils.findRequiredViewAsType(source, R.id.eng_txt, "field 'eng_txt'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFeedbackActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is cleared, so the activity no longer holds these views after unbind.
    target.toolbar_d_back = null;
    target.toolbar_d_logo = null;
    target.toolbar_d_right = null;
    target.rateComp_stars = null;
    target.lbl_ratingStatus = null;
    target.txt_user_feedback = null;
    target.label_error_feedback_remarks = null;
    target.rbtnGroup_resolutionStatus = null;
    target.rbtnGroup_satisfied = null;
    target.btn_submit_feedback = null;
    target.labelErrorResolution = null;
    target.labelErrorSatified = null;
    target.retry_view = null;
    target.ok_btn = null;
    target.heading_eng_txt = null;
    target.heading_urdu_txt = null;
    target.urdu_txt = null;
    target.eng_txt = null;
  }
}
