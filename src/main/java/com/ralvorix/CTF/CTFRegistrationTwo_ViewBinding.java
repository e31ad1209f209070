/*
 * Binds the views of a CTFRegistrationTwo activity's layout to its fields and later clears them.
 * One constructor takes the activity and searches its window's decor view. The other searches any
 * given root, looking up each resource id, checking the view's type and storing it on the
 * activity. unbind then nulls every one of those fields and drops the activity, so the views are
 * no longer reachable through this object. It may run only once per binding.
 */
package com.ralvorix.CTF;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class CTFRegistrationTwo_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is null once unbind has run, which is how a second
   * unbind is detected.
   */
  private CTFRegistrationTwo target;

  /**
   * Form for an activity: its content view must already be set, otherwise the decor view holds
   * none of these ids and the first lookup throws.
   */
  @UiThread
  public CTFRegistrationTwo_ViewBinding(CTFRegistrationTwo target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order against source. Each call finds the view by id and casts it to the
   * stated class, throwing if the id is absent or the view has another type. A layout missing any
   * one of these forty views stops binding at that field, and the fields after it stay unset.
   */
  @UiThread
  public CTFRegistrationTwo_ViewBinding(CTFRegistrationTwo target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message when the view cannot be found
    // or cast.
    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    target.txt_province = Utils.findRequiredViewAsType(source, R.id.txt_province, "field 'txt_province'", FontTextView.class);
    target.txt_district = Utils.findRequiredViewAsType(source, R.id.txt_district, "field 'txt_district'", FontTextView.class);
    target.txt_tehsil = Utils.findRequiredViewAsType(source, R.id.txt_tehsil, "field 'txt_tehsil'", FontTextView.class);
    target.btn_drop_province = Utils.findRequiredViewAsType(source, R.id.btn_drop_province, "field 'btn_drop_province'", ImageView.class);
    target.btn_drop_district = Utils.findRequiredViewAsType(source, R.id.btn_drop_district, "field 'btn_drop_district'", ImageView.class);
    target.btn_drop_tehsil = Utils.findRequiredViewAsType(source, R.id.btn_drop_tehsil, "field 'btn_drop_tehsil'", ImageView.class);
    target.label_error_province = Utils.findRequiredViewAsType(source, R.id.label_error_province, "field 'label_error_province'", FontTextView.class);
    target.label_error_district = Utils.findRequiredViewAsType(source, R.id.label_error_district, "field 'label_error_district'", FontTextView.class);
    target.label_error_tehsil = Utils.findRequiredViewAsType(source, R.id.label_error_tehsil, "field 'label_error_tehsil'", FontTextView.class);
    target.layout_province = Utils.findRequiredViewAsType(source, R.id.layout_province, "field 'layout_province'", LinearLayout.class);
    target.layout_district = Utils.findRequiredViewAsType(source, R.id.layout_district, "field 'layout_district'", LinearLayout.class);
    target.layout_tehsil = Utils.findRequiredViewAsType(source, R.id.layout_tehsil, "field 'layout_tehsil'", LinearLayout.class);
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderView'", LinearLayout.class);
    target.layout_qualification = Utils.findRequiredViewAsType(source, R.id.layout_qualification, "field 'layout_qualification'", LinearLayout.class);
    target.layout_profession = Utils.findRequiredViewAsType(source, R.id.layout_profession, "field 'layout_profession'", LinearLayout.class);
    target.btn_drop_profession = Utils.findRequiredViewAsType(source, R.id.btn_drop_profession, "field 'btn_drop_profession'", ImageView.class);
    target.btn_drop_qualification = Utils.findRequiredViewAsType(source, R.id.btn_drop_qualification, "field 'btn_drop_qualification'", ImageView.class);
    target.txt_profession = Utils.findRequiredViewAsType(source, R.id.txt_profession, "field 'txt_profession'", FontTextView.class);
    target.txt_qualification = Utils.findRequiredViewAsType(source, R.id.txt_qualification, "field 'txt_qualification'", FontTextView.class);
    target.label_error_profession = Utils.findRequiredViewAsType(source, R.id.label_error_profession, "field 'label_error_profession'", FontTextView.class);
    target.label_error_qualification = Utils.findRequiredViewAsType(source, R.id.label_error_qualification, "field 'label_error_qualification'", FontTextView.class);
    // The city, union council, address and social-handle inputs are requested as FontEditText
    // while their error labels are FontTextView, so the cast check rejects a layout that swaps the
    // two.
    target.txt_city = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txt_city'", FontEditText.class);
    target.label_error_city = Utils.findRequiredViewAsType(source, R.id.label_error_city, "field 'label_error_city'", FontTextView.class);
    target.union_council = Utils.findRequiredViewAsType(source, R.id.union_council, "field 'union_council'", FontEditText.class);
    target.label_error_unin = Utils.findRequiredViewAsType(source, R.id.label_error_unin, "field 'label_error_unin'", FontTextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", FontEditText.class);
    target.label_error_address = Utils.findRequiredViewAsType(source, R.id.label_error_address, "field 'label_error_address'", FontTextView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", LinearLayout.class);
    target.btn_location = Utils.findRequiredViewAsType(source, R.id.btn_location, "field 'btn_location'", LinearLayout.class);
    target.txt_complaint_latitude = Utils.findRequiredViewAsType(source, R.id.txt_complaint_latitude, "field 'txt_complaint_latitude'", FontTextView.class);
    target.txt_complaint_longitude = Utils.findRequiredViewAsType(source, R.id.txt_complaint_longitude, "field 'txt_complaint_longitude'", FontTextView.class);
    target.txt_complaint_gps_location = Utils.findRequiredViewAsType(source, R.id.txt_complaint_gps_location, "field 'txt_complaint_gps_location'", FontTextView.class);
    // pdf_link is the only plain TextView here and cbx_identity the only CheckBox, so their layout
    // elements must be of those types or subclasses of them.
    target.pdf_link = Utils.findRequiredViewAsType(source, R.id.pdf_link, "field 'pdf_link'", TextView.class);
    target.layout_hide_identity = Utils.findRequiredViewAsType(source, R.id.layout_hide_identity, "field 'layout_hide_identity'", LinearLayout.class);
    target.cbx_identity = Utils.findRequiredViewAsType(source, R.id.cbx_identity, "field 'cbx_identity'", CheckBox.class);
    target.fb_txt = Utils.findRequiredViewAsType(source, R.id.fb_txt, "field 'fb_txt'", FontEditText.class);
    target.twitter_txt = Utils.findRequiredViewAsType(source, R.id.twitter_txt, "field 'twitter_txt'", FontEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CTFRegistrationTwo target = this.target;
    // A repeated unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set back to null on the activity, matching the constructor one for one,
    // so the activity holds none of these views after unbinding.
    target.toolbar_d_back = null;
    target.toolbar_d_logo = null;
    target.toolbar_d_right = null;
    target.txt_province = null;
    target.txt_district = null;
    target.txt_tehsil = null;
    target.btn_drop_province = null;
    target.btn_drop_district = null;
    target.btn_drop_tehsil = null;
    target.label_error_province = null;
    target.label_error_district = null;
    target.label_error_tehsil = null;
    target.layout_province = null;
    target.layout_district = null;
    target.layout_tehsil = null;
    target.loaderView = null;
    target.layout_qualification = null;
    target.layout_profession = null;
    target.btn_drop_profession = null;
    target.btn_drop_qualification = null;
    target.txt_profession = null;
    target.txt_qualification = null;
    target.label_error_profession = null;
    target.label_error_qualification = null;
    target.txt_city = null;
    target.label_error_city = null;
    target.union_council = null;
    target.label_error_unin = null;
    target.txt_address = null;
    target.label_error_address = null;
    target.submit_btn = null;
    target.btn_location = null;
    target.txt_complaint_latitude = null;
    target.txt_complaint_longitude = null;
    target.txt_complaint_gps_location = null;
    target.pdf_link = null;
    target.layout_hide_identity = null;
    target.cbx_identity = null;
    target.fb_txt = null;
    target.twitter_txt = null;
  }
}
