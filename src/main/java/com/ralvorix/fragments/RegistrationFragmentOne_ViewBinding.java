/*
 * Connects RegistrationFragmentOne's view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each id in source with ButterKnife's
 * findRequiredViewAsType, which throws if a view is missing or has another type, and assigns the
 * result to the matching field. unbind sets every one of those fields back to null. The binding
 * holds on to its target until unbind, which may run only once.
 */
package com.ralvorix.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class RegistrationFragmentOne_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private RegistrationFragmentOne target;

  @UiThread
  public RegistrationFragmentOne_ViewBinding(RegistrationFragmentOne target, View source) {
    this.target = target;

    // Each field's declared type must match the view class in the layout; for example,
    // txt_user_full_name needs a FontEditText.
    target.txt_user_full_name = Utils.findRequiredViewAsType(source, R.id.txt_user_full_name, "field 'txt_user_full_name'", FontEditText.class);
    target.label_error_user_full_name = Utils.findRequiredViewAsType(source, R.id.label_error_user_full_name, "field 'label_error_user_full_name'", FontTextView.class);
    target.label_error_user_dob = Utils.findRequiredViewAsType(source, R.id.label_error_user_dob, "field 'label_error_user_dob'", FontTextView.class);
    target.rbtnGroupUserGender = Utils.findRequiredViewAsType(source, R.id.rbtnGroupUserGender, "field 'rbtnGroupUserGender'", RadioGroup.class);
    target.txt_dob = Utils.findRequiredViewAsType(source, R.id.txt_dob, "field 'txt_dob'", FontTextView.class);
    target.layout_dob = Utils.findRequiredViewAsType(source, R.id.layout_dob, "field 'layout_dob'", LinearLayout.class);
    target.btn_drop_dob = Utils.findRequiredViewAsType(source, R.id.btn_drop_dob, "field 'btn_drop_dob'", ImageView.class);
    target.txt_profession = Utils.findRequiredViewAsType(source, R.id.txt_profession, "field 'txt_profession'", FontTextView.class);
    target.label_error_profession = Utils.findRequiredViewAsType(source, R.id.label_error_profession, "field 'label_error_profession'", FontTextView.class);
    target.txt_qualification = Utils.findRequiredViewAsType(source, R.id.txt_qualification, "field 'txt_qualification'", FontTextView.class);
    target.label_error_qualification = Utils.findRequiredViewAsType(source, R.id.label_error_qualification, "field 'label_error_qualification'", FontTextView.class);
    target.txt_religion = Utils.findRequiredViewAsType(source, R.id.txt_religion, "field 'txt_religion'", FontTextView.class);
    target.label_error_religion = Utils.findRequiredViewAsType(source, R.id.label_error_religion, "field 'label_error_religion'", FontTextView.class);
    target.btn_drop_profession = Utils.findRequiredViewAsType(source, R.id.btn_drop_profession, "field 'btn_drop_profession'", ImageView.class);
    target.btn_drop_qualification = Utils.findRequiredViewAsType(source, R.id.btn_drop_qualification, "field 'btn_drop_qualification'", ImageView.class);
    target.btn_drop_religion = Utils.findRequiredViewAsType(source, R.id.btn_drop_religion, "field 'btn_drop_religion'", ImageView.class);
    target.layout_qualification = Utils.findRequiredViewAsType(source, R.id.layout_qualification, "field 'layout_qualification'", LinearLayout.class);
    target.layout_profession = Utils.findRequiredViewAsType(source, R.id.layout_profession, "field 'layout_profession'", LinearLayout.class);
    target.layout_religion = Utils.findRequiredViewAsType(source, R.id.layout_religion, "field 'layout_religion'", LinearLayout.class);
    target.layout_blood_group = Utils.findRequiredViewAsType(source, R.id.layout_blood_group, "field 'layout_blood_group'", LinearLayout.class);
    target.btn_drop_blood_grup = Utils.findRequiredViewAsType(source, R.id.btn_drop_blood_grup, "field 'btn_drop_blood_grup'", ImageView.class);
    target.label_error_blood_grup = Utils.findRequiredViewAsType(source, R.id.label_error_blood_grup, "field 'label_error_blood_grup'", FontTextView.class);
    target.txt_blood_grup = Utils.findRequiredViewAsType(source, R.id.txt_blood_grup, "field 'txt_blood_grup'", FontTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationFragmentOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields nulled here are exactly the ones assigned in the constructor, one for one.
    target.txt_user_full_name = null;
    target.label_error_user_full_name = null;
    target.label_error_user_dob = null;
    target.rbtnGroupUserGender = null;
    target.txt_dob = null;
    target.layout_dob = null;
    target.btn_drop_dob = null;
    target.txt_profession = null;
    target.label_error_profession = null;
    target.txt_qualification = null;
    target.label_error_qualification = null;
    target.txt_religion = null;
    target.label_error_religion = null;
    target.btn_drop_profession = null;
    target.btn_drop_qualification = null;
    target.btn_drop_religion = null;
    target.layout_qualification = null;
    target.layout_profession = null;
    target.layout_religion = null;
    target.layout_blood_group = null;
    target.btn_drop_blood_grup = null;
    target.label_error_blood_grup = null;
    target.txt_blood_grup = null;
    target.scrollView = null;
  }
}
