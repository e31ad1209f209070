/*
 * Connects the complaint tracking screen's views to fields of a ComplaintTrackActivity. These
 * include the toolbar, progress, error and details containers, the complaint code, date and status
 * texts, a RecyclerView, and a retry panel with English and Urdu texts. The constructor resolves
 * 27 ids under a root view and writes each into the activity. unbind drops the activity and nulls
 * the same 27 fields, and may be called only once.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class ComplaintTrackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind reads null as already cleared.
   */
  private ComplaintTrackActivity target;

  @UiThread
  public ComplaintTrackActivity_ViewBinding(ComplaintTrackActivity target) {
    // Uses the decor view as root, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintTrackActivity_ViewBinding(ComplaintTrackActivity target, View source) {
    // Assigned first. Any failed lookup below throws out of the constructor and leaves the later
    // fields unset.
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or the view is
    // not the given class; the quoted string names the field in that message.
    target.swipe_home = Utils.findRequiredViewAsType(source, R.id.swipe_home, "field 'swipe_home'", SwipeRefreshLayout.class);
    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
    target.layout_error = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layout_error'", LinearLayout.class);
    target.error_retry = Utils.findRequiredViewAsType(source, R.id.error_retry, "field 'error_retry'", Button.class);
    target.error_text = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'error_text'", FontTextView.class);
    target.layout_details = Utils.findRequiredViewAsType(source, R.id.layout_details, "field 'layout_details'", LinearLayout.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.txt_complaint_code = Utils.findRequiredViewAsType(source, R.id.txt_complaint_code, "field 'txt_complaint_code'", FontTextView.class);
    target.txt_complaint_date = Utils.findRequiredViewAsType(source, R.id.txt_complaint_date, "field 'txt_complaint_date'", FontTextView.class);
    target.txt_complaint_status = Utils.findRequiredViewAsType(source, R.id.txt_complaint_status, "field 'txt_complaint_status'", FontTextView.class);
    target.layout_no_track = Utils.findRequiredViewAsType(source, R.id.layout_no_track, "field 'layout_no_track'", LinearLayout.class);
    target.layout_main_track = Utils.findRequiredViewAsType(source, R.id.layout_main_track, "field 'layout_main_track'", LinearLayout.class);
    target.recyclerView_complaintTrack = Utils.findRequiredViewAsType(source, R.id.recyclerView_complaintTrack, "field 'recyclerView_complaintTrack'", RecyclerView.class);
    // btn_feedback is bound as a LinearLayout, not a Button, so the layout view with this id must
    // be a LinearLayout or a subclass.
    target.btn_feedback = Utils.findRequiredViewAsType(source, R.id.btn_feedback, "field 'btn_feedback'", LinearLayout.class);
    // Field dropComplaint binds id btn_drop_complaint; the two names differ, so a layout rename
    // must follow the id string here.
    target.dropComplaint = Utils.findRequiredViewAsType(source, R.id.btn_drop_complaint, "field 'dropComplaint'", Button.class);
    target.code_txt = Utils.findRequiredViewAsType(source, R.id.code_txt, "field 'code_txt'", FontTextView.class);
    target.history_txt = Utils.findRequiredViewAsType(source, R.id.history_txt, "field 'history_txt'", FontTextView.class);
    target.code_urdu_txt = Utils.findRequiredViewAsType(source, R.id.code_urdu_txt, "field 'code_urdu_txt'", FontTextView.class);
    // The retry panel and its ok_btn and four texts are bound like the others, so the layout must
    // always contain them even when the panel is not shown.
    target.retry_view = Utils.findRequiredViewAsType(source, R.id.retry_view, "field 'retry_view'", RelativeLayout.class);
    target.ok_btn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'ok_btn'", Button.class);
    target.heading_eng_txt = Utils.findRequiredViewAsType(source, R.id.heading_eng_txt, "field 'heading_eng_txt'", FontTextView.class);
    target.heading_urdu_txt = Utils.findRequiredViewAsType(source, R.id.heading_urdu_txt, "field 'heading_urdu_txt'", FontTextView.class);
    target.urdu_txt = Utils.findRequiredViewAsType(source, R.id.urdu_txt, "field 'urdu_txt'", FontTextView.class);
    target.eng_txt = Utils.findRequiredViewAsType(source, R.id.eng_txt, "field 'eng_txt'", FontTextView.class);
  }

  /**
   * Clears the binding; a subclass that overrides this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    ComplaintTrackActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 27 fields set in the constructor are nulled here, so the activity stops holding its
    // views; reading them afterwards yields null.
    target.swipe_home = null;
    target.toolbar_d_back = null;
    target.toolbar_d_logo = null;
    target.toolbar_d_right = null;
    target.layout_progress = null;
    target.layout_error = null;
    target.error_retry = null;
    target.error_text = null;
    target.layout_details = null;
    target.layout_bottom = null;
    target.txt_complaint_code = null;
    target.txt_complaint_date = null;
    target.txt_complaint_status = null;
    target.layout_no_track = null;
    target.layout_main_track = null;
    target.recyclerView_complaintTrack = null;
    target.btn_feedback = null;
    target.dropComplaint = null;
    target.code_txt = null;
    target.history_txt = null;
    target.code_urdu_txt = null;
    target.retry_view = null;
    target.ok_btn = null;
    target.heading_eng_txt = null;
    target.heading_urdu_txt = null;
    target.urdu_txt = null;
    target.eng_txt = null;
  }
}
