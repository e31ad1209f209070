/*
 * Binds ContactFragment's view fields: each field is looked up by its id in the inflated layout
 * and cast to the field's declared type. The constructor assigns all of them in one pass, and
 * unbind sets each back to null, so views can be released after the view is destroyed.
 * Utils.findRequiredViewAsType throws when an id is absent or has the wrong type, and the quoted
 * field name appears in that message. Calling unbind a second time throws IllegalStateException,
 * because target has already been cleared.
 */
package com.ralvorix.fragments;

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

/**
 * Returned by ButterKnife.bind and kept in ContactFragment's unbinder field, which calls unbind in
 * onDestroyView.
 */
public class ContactFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind uses it to tell whether the bindings
   * were already cleared.
   */
  private ContactFragment target;

  /**
   * Must run on the UI thread with source as the inflated fragment_profile_contact root. Every
   * field below is assigned before onCreateView goes on to load data and attach listeners.
   */
  @UiThread
  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    // Each lookup is required: a layout without one of these ids fails here instead of leaving the
    // field null. The quoted name is used only in that error message.
    target.layout_nationality = Utils.findRequiredViewAsType(source, R.id.layout_nationality, "field 'layout_nationality'", LinearLayout.class);
    target.btn_drop_nationality = Utils.findRequiredViewAsType(source, R.id.btn_drop_nationality, "field 'btn_drop_nationality'", ImageView.class);
    target.txt_nationality = Utils.findRequiredViewAsType(source, R.id.txt_nationality, "field 'txt_nationality'", FontTextView.class);
    target.layout_country_residency = Utils.findRequiredViewAsType(source, R.id.layout_country_residency, "field 'layout_country_residency'", LinearLayout.class);
    target.btn_drop_country_residence = Utils.findRequiredViewAsType(source, R.id.btn_drop_country_residence, "field 'btn_drop_country_residence'", ImageView.class);
    target.txt_country_residence = Utils.findRequiredViewAsType(source, R.id.txt_country_residence, "field 'txt_country_residence'", FontTextView.class);
    target.txt_email = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_email'", FontTextView.class);
    // txt_landline is cast to FontEditText while txt_email is cast to FontTextView, so the layout
    // must declare matching view types for these ids.
    target.txt_landline = Utils.findRequiredViewAsType(source, R.id.txt_landline, "field 'txt_landline'", FontEditText.class);
    target.label_error_nationality = Utils.findRequiredViewAsType(source, R.id.label_error_nationality, "field 'label_error_nationality'", FontTextView.class);
    target.label_error_country_residency = Utils.findRequiredViewAsType(source, R.id.label_error_country_residency, "field 'label_error_country_residency'", FontTextView.class);
    target.label_error_user_email = Utils.findRequiredViewAsType(source, R.id.label_error_user_email, "field 'label_error_user_email'", FontTextView.class);
    target.label_error_user_landline = Utils.findRequiredViewAsType(source, R.id.label_error_user_landline, "field 'label_error_user_landline'", FontTextView.class);
    target.layout_province = Utils.findRequiredViewAsType(source, R.id.layout_province, "field 'layout_province'", LinearLayout.class);
    target.btn_drop_province = Utils.findRequiredViewAsType(source, R.id.btn_drop_province, "field 'btn_drop_province'", ImageView.class);
    target.txt_province = Utils.findRequiredViewAsType(source, R.id.txt_province, "field 'txt_province'", FontTextView.class);
    target.layout_district = Utils.findRequiredViewAsType(source, R.id.layout_district, "field 'layout_district'", LinearLayout.class);
    target.btn_drop_district = Utils.findRequiredViewAsType(source, R.id.btn_drop_district, "field 'btn_drop_district'", ImageView.class);
    target.txt_district = Utils.findRequiredViewAsType(source, R.id.txt_district, "field 'txt_district'", FontTextView.class);
    target.layout_tehsil = Utils.findRequiredViewAsType(source, R.id.layout_tehsil, "field 'layout_tehsil'", LinearLayout.class);
    target.btn_drop_tehsil = Utils.findRequiredViewAsType(source, R.id.btn_drop_tehsil, "field 'btn_drop_tehsil'", ImageView.class);
    target.txt_tehsil = Utils.findRequiredViewAsType(source, R.id.txt_tehsil, "field 'txt_tehsil'", FontTextView.class);
    // txt_address must be a FontEditText because ContactFragment attaches a TextWatcher to it and
    // validates its text.
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", FontEditText.class);
    target.label_error_address = Utils.findRequiredViewAsType(source, R.id.label_error_address, "field 'label_error_address'", FontTextView.class);
    target.layout_inland = Utils.findRequiredViewAsType(source, R.id.layout_inland, "field 'layout_inland'", LinearLayout.class);
    target.layout_oversea = Utils.findRequiredViewAsType(source, R.id.layout_oversea, "field 'layout_oversea'", LinearLayout.class);
    target.layout_foreigner = Utils.findRequiredViewAsType(source, R.id.layout_foreigner, "field 'layout_foreigner'", LinearLayout.class);
    target.email_verified_img = Utils.findRequiredViewAsType(source, R.id.email_verified_img, "field 'email_verified_img'", ImageView.class);
    target.email_heading = Utils.findRequiredViewAsType(source, R.id.email_heading, "field 'email_heading'", FontTextView.class);
    // The foreigner-section country views are bound in the same pass, so their click listeners in
    // onCreateView can be attached with the rest.
    target.layout_country_residency_f = Utils.findRequiredViewAsType(source, R.id.layout_country_residency_f, "field 'layout_country_residency_f'", LinearLayout.class);
    target.txt_country_residence_f = Utils.findRequiredViewAsType(source, R.id.txt_country_residence_f, "field 'txt_country_residence_f'", FontTextView.class);
    target.btn_drop_country_residence_f = Utils.findRequiredViewAsType(source, R.id.btn_drop_country_residence_f, "field 'btn_drop_country_residence_f'", ImageView.class);
    target.label_error_country_residency_f = Utils.findRequiredViewAsType(source, R.id.label_error_country_residency_f, "field 'label_error_country_residency_f'", FontTextView.class);
  }

  /**
   * Subclasses overriding this must call super, or the fields stay set. Calling it before
   * construction has finished is not possible because target is set first.
   */
  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // A second call fails loudly because target is already null. This is how a double unbind from
    // a repeated onDestroyView shows up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so even a partial run makes any later unbind throw
    // instead of writing through a stale reference.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the fragment holds no view
    // references between onDestroyView and the next onCreateView.
    target.layout_nationality = null;
    target.btn_drop_nationality = null;
    target.txt_nationality = null;
    target.layout_country_residency = null;
    target.btn_drop_country_residence = null;
    target.txt_country_residence = null;
    target.txt_email = null;
    target.txt_landline = null;
    target.label_error_nationality = null;
    target.label_error_country_residency = null;
    target.label_error_user_email = null;
    target.label_error_user_landline = null;
    target.layout_province = null;
    target.btn_drop_province = null;
    target.txt_province = null;
    target.layout_district = null;
    target.btn_drop_district = null;
    target.txt_district = null;
    target.layout_tehsil = null;
    target.btn_drop_tehsil = null;
    target.txt_tehsil = null;
    target.txt_address = null;
    target.label_error_address = null;
    target.layout_inland = null;
    target.layout_oversea = null;
    target.layout_foreigner = null;
    target.email_verified_img = null;
    target.email_heading = null;
    target.layout_country_residency_f = null;
    target.txt_country_residence_f = null;
    target.btn_drop_country_residence_f = null;
    target.label_error_country_residency_f = null;
  }
}
