/*
 * Connects the complaint detail screen's layout views to fields of a ComplaintDetailActivity, and
 * later releases them. A constructor finds each view by its resource id under a root view, casts
 * it to the declared type and stores it straight into the activity's field. unbind then drops the
 * stored activity and sets those 46 fields back to null. The constructor must run after the
 * activity's layout exists, and unbind may run only once per binding object.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.ralvorix.views.FontTextView;
import com.ralvorix.views.RowLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

/**
 * Implementing Unbinder lets callers release every bound view through that one interface method.
 */
public class ComplaintDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as the sign that the bindings were
   * already cleared.
   */
  private ComplaintDetailActivity target;

  @UiThread
  public ComplaintDetailActivity_ViewBinding(ComplaintDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view; every id looked up below must exist somewhere under source.
   */
  @UiThread
  public ComplaintDetailActivity_ViewBinding(ComplaintDetailActivity target, View source) {
    // Stored before any lookup. If a lookup throws, the constructor never returns, so there is no
    // binding to unbind, and the fields assigned before the failure keep their views.
    this.target = target;

    // Utils.findRequiredViewAsType finds the view by id under source and casts it to the given
    // class. It throws IllegalStateException if the id is absent or the view has another type, and
    // the quoted text names the field in that message. Each line writes directly into the
    // activity, so these fields cannot be private there.
    target.swipe_home = Utils.findRequiredViewAsType(source, R.id.swipe_home, "field 'swipe_home'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The list and track screens' bindings look up these toolbar ids too, so renaming one in the
    // layouts affects all three bindings.
    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
    target.layout_error = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layout_error'", LinearLayout.class);
    target.error_retry = Utils.findRequiredViewAsType(source, R.id.error_retry, "field 'error_retry'", Button.class);
    target.error_text = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'error_text'", FontTextView.class);
    target.layout_details = Utils.findRequiredViewAsType(source, R.id.layout_details, "field 'layout_details'", LinearLayout.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.related_to_heading = Utils.findRequiredViewAsType(source, R.id.related_to_heading, "field 'related_to_heading'", FontTextView.class);
    target.related_to_urdu_heading = Utils.findRequiredViewAsType(source, R.id.related_to_urdu_heading, "field 'related_to_urdu_heading'", FontTextView.class);
    target.complaintDetailsLabel = Utils.findRequiredViewAsType(source, R.id.complaint_details_label, "field 'complaintDetailsLabel'", FontTextView.class);
    // The id is complaint_detail_label_urdu, with singular detail, while the field is
    // complaintDetailsLabelUrdu. A failure message quotes the field name, so search the layout by
    // the id string here, not by the message text.
    target.complaintDetailsLabelUrdu = Utils.findRequiredViewAsType(source, R.id.complaint_detail_label_urdu, "field 'complaintDetailsLabelUrdu'", FontTextView.class);
    target.complaintAddressLabel = Utils.findRequiredViewAsType(source, R.id.complaint_address_label, "field 'complaintAddressLabel'", FontTextView.class);
    target.complaintAddressLabelUrdu = Utils.findRequiredViewAsType(source, R.id.complaint_address_label_urdu, "field 'complaintAddressLabelUrdu'", FontTextView.class);
    target.txt_complaint_code = Utils.findRequiredViewAsType(source, R.id.txt_complaint_code, "field 'txt_complaint_code'", FontTextView.class);
    target.txt_complaint_date = Utils.findRequiredViewAsType(source, R.id.txt_complaint_date, "field 'txt_complaint_date'", FontTextView.class);
    target.txt_complaint_status = Utils.findRequiredViewAsType(source, R.id.txt_complaint_status, "field 'txt_complaint_status'", FontTextView.class);
    target.txt_complaint_province = Utils.findRequiredViewAsType(source, R.id.txt_complaint_province, "field 'txt_complaint_province'", FontTextView.class);
    target.txt_complaint_district = Utils.findRequiredViewAsType(source, R.id.txt_complaint_district, "field 'txt_complaint_district'", FontTextView.class);
    target.txt_complaint_tehsil = Utils.findRequiredViewAsType(source, R.id.txt_complaint_tehsil, "field 'txt_complaint_tehsil'", FontTextView.class);
    // Both level fields bind to ids that end in _title while the field names drop that suffix; a
    // layout rename has to follow the id strings.
    target.txt_complaint_level_one = Utils.findRequiredViewAsType(source, R.id.txt_complaint_level_one_title, "field 'txt_complaint_level_one'", FontTextView.class);
    target.txt_complaint_level_one_urdu = Utils.findRequiredViewAsType(source, R.id.txt_complaint_level_one_title_urdu, "field 'txt_complaint_level_one_urdu'", FontTextView.class);
    target.txt_complaint_level_two = Utils.findRequiredViewAsType(source, R.id.txt_complaint_level_two_title, "field 'txt_complaint_level_two'", FontTextView.class);
    target.txt_complaint_level_two_urdu = Utils.findRequiredViewAsType(source, R.id.txt_complaint_level_two_title_urdu, "field 'txt_complaint_level_two_urdu'", FontTextView.class);
    target.txt_complaint_category = Utils.findRequiredViewAsType(source, R.id.txt_complaint_category, "field 'txt_complaint_category'", FontTextView.class);
    target.txt_complaint_details = Utils.findRequiredViewAsType(source, R.id.txt_complaint_details, "field 'txt_complaint_details'", FontTextView.class);
    target.txt_complaint_address = Utils.findRequiredViewAsType(source, R.id.txt_complaint_address, "field 'txt_complaint_address'", FontTextView.class);
    target.txt_complaint_gps_location = Utils.findRequiredViewAsType(source, R.id.txt_complaint_gps_location, "field 'txt_complaint_gps_location'", FontTextView.class);
    target.txt_complaint_latitude = Utils.findRequiredViewAsType(source, R.id.txt_complaint_latitude, "field 'txt_complaint_latitude'", FontTextView.class);
    target.txt_complaint_longitude = Utils.findRequiredViewAsType(source, R.id.txt_complaint_longitude, "field 'txt_complaint_longitude'", FontTextView.class);
    target.txt_complaint_subject = Utils.findRequiredViewAsType(source, R.id.txt_complaint_subject, "field 'txt_complaint_subject'", FontTextView.class);
    target.layout_country = Utils.findRequiredViewAsType(source, R.id.layout_country, "field 'layout_country'", LinearLayout.class);
    target.txt_complaint_country = Utils.findRequiredViewAsType(source, R.id.txt_complaint_country, "field 'txt_complaint_country'", FontTextView.class);
    target.layout_province_district_tehsil = Utils.findRequiredViewAsType(source, R.id.layout_province_district_tehsil, "field 'layout_province_district_tehsil'", LinearLayout.class);
    // btn_track_complaint is looked up as a FontTextView and btn_feedback as a LinearLayout.
    // Whatever their names suggest, the layout views with these ids must be those types or their
    // subclasses for the cast to pass.
    target.btn_track_complaint = Utils.findRequiredViewAsType(source, R.id.btn_track_complaint, "field 'btn_track_complaint'", FontTextView.class);
    target.btn_feedback = Utils.findRequiredViewAsType(source, R.id.btn_feedback, "field 'btn_feedback'", LinearLayout.class);
    target.txt_btn_feedback = Utils.findRequiredViewAsType(source, R.id.txt_btn_feedback, "field 'txt_btn_feedback'", FontTextView.class);
    target.layout_no_attachments = Utils.findRequiredViewAsType(source, R.id.layout_no_attachments, "field 'layout_no_attachments'", LinearLayout.class);
    target.layout_main_attachments = Utils.findRequiredViewAsType(source, R.id.layout_main_attachments, "field 'layout_main_attachments'", LinearLayout.class);
    // Must be the app's own RowLayout; a plain layout carrying this id fails the type check.
    target.layout_row_files = Utils.findRequiredViewAsType(source, R.id.layout_row_files, "field 'layout_row_files'", RowLayout.class);
    target.layout_levelone_leveltwo = Utils.findRequiredViewAsType(source, R.id.layout_levelone_leveltwo, "field 'layout_levelone_leveltwo'", LinearLayout.class);
    target.code_txt = Utils.findRequiredViewAsType(source, R.id.code_txt, "field 'code_txt'", FontTextView.class);
    target.code_urdu_txt = Utils.findRequiredViewAsType(source, R.id.code_urdu_txt, "field 'code_urdu_txt'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintDetailActivity target = this.target;
    // A second call finds target null and throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call trips the guard above; the local copy keeps
    // the activity reachable for the nulling below.
    this.target = null;

    // Each of the 46 fields assigned in the constructor is set to null, so the activity no longer
    // references its views; activity code that reads them after unbind gets null.
    target.swipe_home = null;
    target.scrollView = null;
    target.toolbar_d_back = null;
    target.toolbar_d_logo = null;
    target.toolbar_d_right = null;
    target.layout_progress = null;
    target.layout_error = null;
    target.error_retry = null;
    target.error_text = null;
    target.layout_details = null;
    target.layout_bottom = null;
    target.related_to_heading = null;
    target.related_to_urdu_heading = null;
    target.complaintDetailsLabel = null;
    target.complaintDetailsLabelUrdu = null;
    target.complaintAddressLabel = null;
    target.complaintAddressLabelUrdu = null;
    target.txt_complaint_code = null;
    target.txt_complaint_date = null;
    target.txt_complaint_status = null;
    target.txt_complaint_province = null;
    target.txt_complaint_district = null;
    target.txt_complaint_tehsil = null;
    target.txt_complaint_level_one = null;
    target.txt_complaint_level_one_urdu = null;
    target.txt_complaint_level_two = null;
    target.txt_complaint_level_two_urdu = null;
    target.txt_complaint_category = null;
    target.txt_complaint_details = null;
    target.txt_complaint_address = null;
    target.txt_complaint_gps_location = null;
    target.txt_complaint_latitude = null;
    target.txt_complaint_longitude = null;
    target.txt_complaint_subject = null;
    target.layout_country = null;
    target.txt_complaint_country = null;
    target.layout_province_district_tehsil = null;
    target.btn_track_complaint = null;
    target.btn_feedback = null;
    target.txt_btn_feedback = null;
    target.layout_no_attachments = null;
    target.layout_main_attachments = null;
    target.layout_row_files = null;
    target.layout_levelone_leveltwo = null;
    target.code_txt = null;
    target.code_urdu_txt = null;
  }
}
