/*
 * Connects a RegistrationFragmentThree instance to the views of an inflated layout, and later
 * disconnects it. The constructor finds each view in source by its resource id, checks that it is
 * of the given view class, and stores it in the matching package-visible field of the fragment.
 * The views are layout sections, text inputs, drop-down icons and error labels. unbind sets every
 * one of those fields back to null and drops the fragment reference. Construction needs a layout
 * that already holds all the ids, and unbind may run only once per instance.
 */
package com.ralvorix.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class RegistrationFragmentThree_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private RegistrationFragmentThree target;

  /**
   * Must run on the UI thread with source already holding every listed id. findRequiredViewAsType
   * throws an IllegalStateException naming the field if an id is absent, or if the view is not of
   * the given class, so a layout change that drops or retypes any of these views fails here rather
   * than later.
   */
  @UiThread
  public RegistrationFragmentThree_ViewBinding(RegistrationFragmentThree target, View source) {
    this.target = target;

    // The string argument only labels the field in the exception message; the lookup itself uses
    // the id alone.
    target.layout_overseas_no = Utils.findRequiredViewAsType(source, R.id.layout_overseas_no, "field 'layout_overseas_no'", LinearLayout.class);
    target.layout_overseas_yes = Utils.findRequiredViewAsType(source, R.id.layout_overseas_yes, "field 'layout_overseas_yes'", LinearLayout.class);
    // txt_cnic and txt_nicop are checked against the plain EditText class, while the other inputs
    // use FontEditText, so the fragment fields for these two must accept an EditText.
    target.txt_cnic = Utils.findRequiredViewAsType(source, R.id.txt_cnic, "field 'txt_cnic'", EditText.class);
    // The field txt_passport is filled from the view with id txt_passport_no, so renaming either
    // the id or the field must keep this pairing.
    target.txt_passport = Utils.findRequiredViewAsType(source, R.id.txt_passport_no, "field 'txt_passport'", FontEditText.class);
    target.txt_passport_no_f = Utils.findRequiredViewAsType(source, R.id.txt_passport_no_f, "field 'txt_passport_no_f'", FontEditText.class);
    target.txt_nationality = Utils.findRequiredViewAsType(source, R.id.txt_nationality, "field 'txt_nationality'", FontTextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", FontEditText.class);
    target.label_error_address = Utils.findRequiredViewAsType(source, R.id.label_error_address, "field 'label_error_address'", FontTextView.class);
    target.label_error_cnic = Utils.findRequiredViewAsType(source, R.id.label_error_cnic, "field 'label_error_cnic'", FontTextView.class);
    target.label_error_province = Utils.findRequiredViewAsType(source, R.id.label_error_province, "field 'label_error_province'", FontTextView.class);
    target.label_error_district = Utils.findRequiredViewAsType(source, R.id.label_error_district, "field 'label_error_district'", FontTextView.class);
    target.label_error_tehsil = Utils.findRequiredViewAsType(source, R.id.label_error_tehsil, "field 'label_error_tehsil'", FontTextView.class);
    target.label_error_passport_no = Utils.findRequiredViewAsType(source, R.id.label_error_passport_no, "field 'label_error_passport_no'", FontTextView.class);
    target.label_error_passport_no_f = Utils.findRequiredViewAsType(source, R.id.label_error_passport_no_f, "field 'label_error_passport_no_f'", FontTextView.class);
    target.layout_nicop = Utils.findRequiredViewAsType(source, R.id.layout_nicop, "field 'layout_nicop'", LinearLayout.class);
    target.txt_nicop = Utils.findRequiredViewAsType(source, R.id.txt_nicop, "field 'txt_nicop'", EditText.class);
    target.label_error_nicop = Utils.findRequiredViewAsType(source, R.id.label_error_nicop, "field 'label_error_nicop'", FontTextView.class);
    target.label_error_nationality = Utils.findRequiredViewAsType(source, R.id.label_error_nationality, "field 'label_error_nationality'", FontTextView.class);
    target.label_error_country_residency = Utils.findRequiredViewAsType(source, R.id.label_error_country_residency, "field 'label_error_country_residency'", FontTextView.class);
    target.layout_province = Utils.findRequiredViewAsType(source, R.id.layout_province, "field 'layout_province'", LinearLayout.class);
    target.layout_district = Utils.findRequiredViewAsType(source, R.id.layout_district, "field 'layout_district'", LinearLayout.class);
    target.layout_tehsil = Utils.findRequiredViewAsType(source, R.id.layout_tehsil, "field 'layout_tehsil'", LinearLayout.class);
    target.layout_country_residency = Utils.findRequiredViewAsType(source, R.id.layout_country_residency, "field 'layout_country_residency'", LinearLayout.class);
    target.layout_nationality = Utils.findRequiredViewAsType(source, R.id.layout_nationality, "field 'layout_nationality'", LinearLayout.class);
    target.btn_drop_province = Utils.findRequiredViewAsType(source, R.id.btn_drop_province, "field 'btn_drop_province'", ImageView.class);
    target.btn_drop_district = Utils.findRequiredViewAsType(source, R.id.btn_drop_district, "field 'btn_drop_district'", ImageView.class);
    target.btn_drop_tehsil = Utils.findRequiredViewAsType(source, R.id.btn_drop_tehsil, "field 'btn_drop_tehsil'", ImageView.class);
    target.btn_drop_country_residence = Utils.findRequiredViewAsType(source, R.id.btn_drop_country_residence, "field 'btn_drop_country_residence'", ImageView.class);
    target.btn_drop_nationality = Utils.findRequiredViewAsType(source, R.id.btn_drop_nationality, "field 'btn_drop_nationality'", ImageView.class);
    target.txt_province = Utils.findRequiredViewAsType(source, R.id.txt_province, "field 'txt_province'", FontTextView.class);
    target.txt_district = Utils.findRequiredViewAsType(source, R.id.txt_district, "field 'txt_district'", FontTextView.class);
    target.txt_tehsil = Utils.findRequiredViewAsType(source, R.id.txt_tehsil, "field 'txt_tehsil'", FontTextView.class);
    target.txt_country_residence = Utils.findRequiredViewAsType(source, R.id.txt_country_residence, "field 'txt_country_residence'", FontTextView.class);
    target.layout_inland = Utils.findRequiredViewAsType(source, R.id.layout_inland, "field 'layout_inland'", LinearLayout.class);
    target.layout_oversea = Utils.findRequiredViewAsType(source, R.id.layout_oversea, "field 'layout_oversea'", LinearLayout.class);
    target.layout_foreigner = Utils.findRequiredViewAsType(source, R.id.layout_foreigner, "field 'layout_foreigner'", LinearLayout.class);
    target.txt_reason_abroad = Utils.findRequiredViewAsType(source, R.id.txt_reason_abroad, "field 'txt_reason_abroad'", FontEditText.class);
    target.txt_purpose_of_visit = Utils.findRequiredViewAsType(source, R.id.txt_purpose_of_visit, "field 'txt_purpose_of_visit'", FontEditText.class);
    // The _f views are a second group of country residence views with their own ids, text, icon
    // and error label, bound separately from the group above.
    target.layout_country_residency_f = Utils.findRequiredViewAsType(source, R.id.layout_country_residency_f, "field 'layout_country_residency_f'", LinearLayout.class);
    target.txt_country_residence_f = Utils.findRequiredViewAsType(source, R.id.txt_country_residence_f, "field 'txt_country_residence_f'", FontTextView.class);
    target.btn_drop_country_residence_f = Utils.findRequiredViewAsType(source, R.id.btn_drop_country_residence_f, "field 'btn_drop_country_residence_f'", ImageView.class);
    target.label_error_country_residency_f = Utils.findRequiredViewAsType(source, R.id.label_error_country_residency_f, "field 'label_error_country_residency_f'", FontTextView.class);
  }

  /**
   * Releases the view references so the fragment holds no views after its view is gone; CallSuper
   * requires any overriding subclass to call this.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegistrationFragmentThree target = this.target;
    // A second call, or a call after this binding was already cleared, fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, with the local copy used for the rest, so the binding counts as released
    // before any field is touched.
    this.target = null;

    // Every field set in the constructor is nulled here. A view added to the constructor needs a
    // matching line in this list, or the fragment will keep a reference to it.
    target.layout_overseas_no = null;
    target.layout_overseas_yes = null;
    target.txt_cnic = null;
    target.txt_passport = null;
    target.txt_passport_no_f = null;
    target.txt_nationality = null;
    target.txt_address = null;
    target.label_error_address = null;
    target.label_error_cnic = null;
    target.label_error_province = null;
    target.label_error_district = null;
    target.label_error_tehsil = null;
    target.label_error_passport_no = null;
    target.label_error_passport_no_f = null;
    target.layout_nicop = null;
    target.txt_nicop = null;
    target.label_error_nicop = null;
    target.label_error_nationality = null;
    target.label_error_country_residency = null;
    target.layout_province = null;
    target.layout_district = null;
    target.layout_tehsil = null;
    target.layout_country_residency = null;
    target.layout_nationality = null;
    target.btn_drop_province = null;
    target.btn_drop_district = null;
    target.btn_drop_tehsil = null;
    target.btn_drop_country_residence = null;
    target.btn_drop_nationality = null;
    target.txt_province = null;
    target.txt_district = null;
    target.txt_tehsil = null;
    target.txt_country_residence = null;
    target.layout_inland = null;
    target.layout_oversea = null;
    target.layout_foreigner = null;
    target.txt_reason_abroad = null;
    target.txt_purpose_of_visit = null;
    target.layout_country_residency_f = null;
    target.txt_country_residence_f = null;
    target.btn_drop_country_residence_f = null;
    target.label_error_country_residency_f = null;
  }
}
