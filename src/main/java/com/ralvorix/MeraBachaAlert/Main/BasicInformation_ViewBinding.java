/*
 * Connects the BasicInformation screen's view fields to the views of its layout, and later
 * disconnects them. The constructor looks up each view by its R.id inside a source view tree. It
 * checks that the view exists and has the expected class, then writes it straight into the
 * matching field of the target. unbind() sets every one of those fields back to null. The object
 * holds the target between these two calls, so it must be built after the layout is in place, and
 * unbind() may run only once.
 */
package com.ralvorix.MeraBachaAlert.Main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class BasicInformation_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled in. It is non-null from construction until the first unbind()
   * and null afterwards, which is how unbind() detects a repeated call.
   */
  private BasicInformation target;

  /**
   * Binds against the whole window. getDecorView() is the root of the target's window, so every
   * R.id below is searched in the full view hierarchy. The content must already be set, or the
   * first required view is not found and an exception is thrown.
   */
  @UiThread
  public BasicInformation_ViewBinding(BasicInformation target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicInformation_ViewBinding(BasicInformation target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, and the quoted string names the field in the exception message. So a layout
    // change that drops or retypes any of these views fails when the screen binds, not later as a
    // null field.
    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", LinearLayout.class);
    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", LinearLayout.class);
    // Text inputs like this one are requested as FontEditText, and each paired error_ or
    // label_error_ view as FontTextView. The class passed must match both the field's declared
    // type and the view class in the layout.
    target.child_name = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'child_name'", FontEditText.class);
    target.error_child_name = Utils.findRequiredViewAsType(source, R.id.error_child_name, "field 'error_child_name'", FontTextView.class);
    target.guardian_name = Utils.findRequiredViewAsType(source, R.id.guardian_name, "field 'guardian_name'", FontEditText.class);
    target.error_guardian_name = Utils.findRequiredViewAsType(source, R.id.error_guardian_name, "field 'error_guardian_name'", FontTextView.class);
    target.label_error_mobile = Utils.findRequiredViewAsType(source, R.id.label_error_mobile, "field 'label_error_mobile'", FontTextView.class);
    // Date and missing date each bind four views: a FontTextView for the value, an ImageView
    // button, a LinearLayout wrapper and a FontTextView error label. Only field assignments happen
    // here; no click listeners are attached.
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", FontTextView.class);
    target.btn_date = Utils.findRequiredViewAsType(source, R.id.btn_date, "field 'btn_date'", ImageView.class);
    target.date_view = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'date_view'", LinearLayout.class);
    target.label_error_date = Utils.findRequiredViewAsType(source, R.id.label_error_date, "field 'label_error_date'", FontTextView.class);
    target.txt_missing_date = Utils.findRequiredViewAsType(source, R.id.txt_missing_date, "field 'txt_missing_date'", FontTextView.class);
    target.btn_missing_date = Utils.findRequiredViewAsType(source, R.id.btn_missing_date, "field 'btn_missing_date'", ImageView.class);
    target.missing_date_view = Utils.findRequiredViewAsType(source, R.id.missing_date_view, "field 'missing_date_view'", LinearLayout.class);
    target.label_error_missing_date = Utils.findRequiredViewAsType(source, R.id.label_error_missing_date, "field 'label_error_missing_date'", FontTextView.class);
    target.birth_place = Utils.findRequiredViewAsType(source, R.id.birth_place, "field 'birth_place'", FontEditText.class);
    target.label_error_birth_place = Utils.findRequiredViewAsType(source, R.id.label_error_birth_place, "field 'label_error_birth_place'", FontTextView.class);
    target.nick_name = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nick_name'", FontEditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", FontEditText.class);
    target.languages_spoken = Utils.findRequiredViewAsType(source, R.id.languages_spoken, "field 'languages_spoken'", FontEditText.class);
    target.reported_cnic = Utils.findRequiredViewAsType(source, R.id.reported_cnic, "field 'reported_cnic'", FontEditText.class);
    target.child_last_seen_location = Utils.findRequiredViewAsType(source, R.id.child_last_seen_location, "field 'child_last_seen_location'", FontEditText.class);
    // The country selector binds only a LinearLayout (btn_show_countries) and a FontTextView for
    // the value, with no ImageView or error label of its own.
    target.btn_show_countries = Utils.findRequiredViewAsType(source, R.id.btn_show_countries, "field 'btn_show_countries'", LinearLayout.class);
    target.txt_country = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txt_country'", FontTextView.class);
    target.txt_mobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txt_mobile'", FontEditText.class);
    target.btn_clear_mobile = Utils.findRequiredViewAsType(source, R.id.btn_clear_mobile, "field 'btn_clear_mobile'", ImageView.class);
    // Province, district and tehsil are bound as three parallel sets: a LinearLayout container, an
    // ImageView dropdown, a FontTextView value and a FontTextView error label. The lines are
    // grouped by kind of view, not by level.
    target.layout_province = Utils.findRequiredViewAsType(source, R.id.layout_province, "field 'layout_province'", LinearLayout.class);
    target.layout_district = Utils.findRequiredViewAsType(source, R.id.layout_district, "field 'layout_district'", LinearLayout.class);
    target.layout_tehsil = Utils.findRequiredViewAsType(source, R.id.layout_tehsil, "field 'layout_tehsil'", LinearLayout.class);
    target.btn_drop_province = Utils.findRequiredViewAsType(source, R.id.btn_drop_province, "field 'btn_drop_province'", ImageView.class);
    target.btn_drop_district = Utils.findRequiredViewAsType(source, R.id.btn_drop_district, "field 'btn_drop_district'", ImageView.class);
    target.btn_drop_tehsil = Utils.findRequiredViewAsType(source, R.id.btn_drop_tehsil, "field 'btn_drop_tehsil'", ImageView.class);
    target.txt_province = Utils.findRequiredViewAsType(source, R.id.txt_province, "field 'txt_province'", FontTextView.class);
    target.txt_district = Utils.findRequiredViewAsType(source, R.id.txt_district, "field 'txt_district'", FontTextView.class);
    target.txt_tehsil = Utils.findRequiredViewAsType(source, R.id.txt_tehsil, "field 'txt_tehsil'", FontTextView.class);
    target.label_error_province = Utils.findRequiredViewAsType(source, R.id.label_error_province, "field 'label_error_province'", FontTextView.class);
    target.label_error_district = Utils.findRequiredViewAsType(source, R.id.label_error_district, "field 'label_error_district'", FontTextView.class);
    target.label_error_tehsil = Utils.findRequiredViewAsType(source, R.id.label_error_tehsil, "field 'label_error_tehsil'", FontTextView.class);
    // homeBtn and my_alerts are LinearLayouts, while myAlert and home_icon are ImageViews, all
    // under the same lookup rules.
    target.homeBtn = Utils.findRequiredViewAsType(source, R.id.homeBtn, "field 'homeBtn'", LinearLayout.class);
    target.my_alerts = Utils.findRequiredViewAsType(source, R.id.my_alerts, "field 'my_alerts'", LinearLayout.class);
    target.myAlert = Utils.findRequiredViewAsType(source, R.id.myAlert, "field 'myAlert'", ImageView.class);
    target.home_icon = Utils.findRequiredViewAsType(source, R.id.home_icon, "field 'home_icon'", ImageView.class);
    target.add_info_btn = Utils.findRequiredViewAsType(source, R.id.add_info_btn, "field 'add_info_btn'", ImageView.class);
    target.btn_gender = Utils.findRequiredViewAsType(source, R.id.btn_gender, "field 'btn_gender'", ImageView.class);
    target.txt_gender = Utils.findRequiredViewAsType(source, R.id.txt_gender, "field 'txt_gender'", FontTextView.class);
    target.gender_view = Utils.findRequiredViewAsType(source, R.id.gender_view, "field 'gender_view'", LinearLayout.class);
    target.label_error_gender = Utils.findRequiredViewAsType(source, R.id.label_error_gender, "field 'label_error_gender'", FontTextView.class);
    // The informant's mobile and name are requested as FontTextView, not FontEditText as used for
    // txt_mobile and the child's names. If the layout declares them otherwise, the class check
    // throws.
    target.txt_mobile_informant = Utils.findRequiredViewAsType(source, R.id.txt_mobile_informant, "field 'txt_mobile_informant'", FontTextView.class);
    target.informant_name = Utils.findRequiredViewAsType(source, R.id.informant_name, "field 'informant_name'", FontTextView.class);
    target.btn_clear_mobile_informant = Utils.findRequiredViewAsType(source, R.id.btn_clear_mobile_informant, "field 'btn_clear_mobile_informant'", ImageView.class);
    target.label_error_mobile_informant = Utils.findRequiredViewAsType(source, R.id.label_error_mobile_informant, "field 'label_error_mobile_informant'", FontTextView.class);
    target.error_addresses = Utils.findRequiredViewAsType(source, R.id.error_addresses, "field 'error_addresses'", FontTextView.class);
    target.informant_relation = Utils.findRequiredViewAsType(source, R.id.informant_relation, "field 'informant_relation'", FontEditText.class);
    target.police_station = Utils.findRequiredViewAsType(source, R.id.police_station, "field 'police_station'", FontEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local lets this.target be cleared before the fields are nulled. A second
    // unbind() then fails at the null check with IllegalStateException instead of nulling again.
    BasicInformation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here, in the same order. A view added to
    // the constructor needs a matching line here, or the target keeps that reference after
    // unbind().
    target.back_btn = null;
    target.toolbar_d_back = null;
    target.next_btn = null;
    target.child_name = null;
    target.error_child_name = null;
    target.guardian_name = null;
    target.error_guardian_name = null;
    target.label_error_mobile = null;
    target.txt_date = null;
    target.btn_date = null;
    target.date_view = null;
    target.label_error_date = null;
    target.txt_missing_date = null;
    target.btn_missing_date = null;
    target.missing_date_view = null;
    target.label_error_missing_date = null;
    target.birth_place = null;
    target.label_error_birth_place = null;
    target.nick_name = null;
    target.address = null;
    target.languages_spoken = null;
    target.reported_cnic = null;
    target.child_last_seen_location = null;
    target.btn_show_countries = null;
    target.txt_country = null;
    target.txt_mobile = null;
    target.btn_clear_mobile = null;
    target.layout_province = null;
    target.layout_district = null;
    target.layout_tehsil = null;
    target.btn_drop_province = null;
    target.btn_drop_district = null;
    target.btn_drop_tehsil = null;
    target.txt_province = null;
    target.txt_district = null;
    target.txt_tehsil = null;
    target.label_error_province = null;
    target.label_error_district = null;
    target.label_error_tehsil = null;
    target.homeBtn = null;
    target.my_alerts = null;
    target.myAlert = null;
    target.home_icon = null;
    target.add_info_btn = null;
    target.btn_gender = null;
    target.txt_gender = null;
    target.gender_view = null;
    target.label_error_gender = null;
    target.txt_mobile_informant = null;
    target.informant_name = null;
    target.btn_clear_mobile_informant = null;
    target.label_error_mobile_informant = null;
    target.error_addresses = null;
    target.informant_relation = null;
    target.police_station = null;
  }
}
