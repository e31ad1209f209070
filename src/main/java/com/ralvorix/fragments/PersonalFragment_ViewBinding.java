/*
 * Connects a PersonalFragment to the views of its inflated layout and later cuts them loose. The
 * constructor looks up each view by resource id inside source, casts it to the declared type and
 * stores it straight into the fragment's fields. unbind clears the stored target and then the same
 * fields. The two halves must stay in step: a field added to one needs the same entry in the
 * other, and a target is bound once and unbound once, on the UI thread.
 */
package com.ralvorix.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

/**
 * Implements Unbinder so the owner can keep the returned object and call unbind once its views go
 * away.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between the constructor and unbind; unbind uses it to detect a second call.
   */
  private PersonalFragment target;

  /**
   * UiThread marks that the views must be touched on the main thread only.
   */
  @UiThread
  public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
    // Stored first so unbind can later reach the same fragment whose fields are filled below.
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source, so a
    // layout missing any one of these views stops binding instead of leaving a null field; a view
    // of another type fails the cast the same way.
    target.txt_user_fullname = Utils.findRequiredViewAsType(source, R.id.txt_user_fullname, "field 'txt_user_fullname'", FontTextView.class);
    // txt_user_fullname and txt_user_full_name are separate fields with separate ids: a text view
    // and an editable field.
    target.txt_user_full_name = Utils.findRequiredViewAsType(source, R.id.txt_user_full_name, "field 'txt_user_full_name'", FontEditText.class);
    target.txt_user_urdu_name = Utils.findRequiredViewAsType(source, R.id.txt_user_urdu_name, "field 'txt_user_urdu_name'", FontTextView.class);
    target.cnic_verified_heading_txt = Utils.findRequiredViewAsType(source, R.id.cnic_verified_heading_txt, "field 'cnic_verified_heading_txt'", FontTextView.class);
    target.mobile_verify_heading = Utils.findRequiredViewAsType(source, R.id.mobile_verify_heading, "field 'mobile_verify_heading'", FontTextView.class);
    target.cnic_verified_img = Utils.findRequiredViewAsType(source, R.id.cnic_verified_img, "field 'cnic_verified_img'", ImageView.class);
    target.mobile_verify_img = Utils.findRequiredViewAsType(source, R.id.mobile_verify_img, "field 'mobile_verify_img'", ImageView.class);
    target.layout_urdu_name = Utils.findRequiredViewAsType(source, R.id.layout_urdu_name, "field 'layout_urdu_name'", LinearLayout.class);
    target.label_error_user_full_name = Utils.findRequiredViewAsType(source, R.id.label_error_user_full_name, "field 'label_error_user_full_name'", FontTextView.class);
    target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", FontEditText.class);
    // Field name and id differ here (label_error_username against label_error_user_name), so
    // renaming one does not rename the other.
    target.label_error_username = Utils.findRequiredViewAsType(source, R.id.label_error_user_name, "field 'label_error_username'", FontTextView.class);
    // Same mismatch: cnicLayout is fed from layout_user_cnic, and the error labels below from ids
    // prefixed label_.
    target.cnicLayout = Utils.findRequiredViewAsType(source, R.id.layout_user_cnic, "field 'cnicLayout'", LinearLayout.class);
    target.txt_user_cnic = Utils.findRequiredViewAsType(source, R.id.txt_user_cnic, "field 'txt_user_cnic'", FontEditText.class);
    target.error_user_cnic = Utils.findRequiredViewAsType(source, R.id.label_error_user_cnic, "field 'error_user_cnic'", FontTextView.class);
    target.layout_user_nicop = Utils.findRequiredViewAsType(source, R.id.layout_user_nicop, "field 'layout_user_nicop'", LinearLayout.class);
    target.txt_user_nicop = Utils.findRequiredViewAsType(source, R.id.txt_user_nicop, "field 'txt_user_nicop'", FontEditText.class);
    target.error_user_nicop = Utils.findRequiredViewAsType(source, R.id.label_error_user_nicop, "field 'error_user_nicop'", FontTextView.class);
    target.layout_user_passport = Utils.findRequiredViewAsType(source, R.id.layout_user_passport, "field 'layout_user_passport'", LinearLayout.class);
    target.txt_user_passport = Utils.findRequiredViewAsType(source, R.id.txt_user_passport, "field 'txt_user_passport'", FontEditText.class);
    target.error_user_passport = Utils.findRequiredViewAsType(source, R.id.label_error_user_passport, "field 'error_user_passport'", FontTextView.class);
    target.label_error_mobile_no = Utils.findRequiredViewAsType(source, R.id.label_error_mobile_no, "field 'label_error_mobile_no'", FontTextView.class);
    // Bound as the whole RadioGroup rather than its individual buttons.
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
    target.cbx_low_vision = Utils.findRequiredViewAsType(source, R.id.cbx_low_vision, "field 'cbx_low_vision'", CheckBox.class);
    target.cbx_disability = Utils.findRequiredViewAsType(source, R.id.cbx_disability, "field 'cbx_disability'", CheckBox.class);
    target.btn_drop_profession = Utils.findRequiredViewAsType(source, R.id.btn_drop_profession, "field 'btn_drop_profession'", ImageView.class);
    target.btn_drop_qualification = Utils.findRequiredViewAsType(source, R.id.btn_drop_qualification, "field 'btn_drop_qualification'", ImageView.class);
    target.btn_drop_religion = Utils.findRequiredViewAsType(source, R.id.btn_drop_religion, "field 'btn_drop_religion'", ImageView.class);
    target.layout_qualification = Utils.findRequiredViewAsType(source, R.id.layout_qualification, "field 'layout_qualification'", LinearLayout.class);
    target.layout_profession = Utils.findRequiredViewAsType(source, R.id.layout_profession, "field 'layout_profession'", LinearLayout.class);
    target.layout_religion = Utils.findRequiredViewAsType(source, R.id.layout_religion, "field 'layout_religion'", LinearLayout.class);
    // Bound as a RelativeLayout; this binding sets no click listeners on it or on any other view.
    target.btn_upload_profile_picture = Utils.findRequiredViewAsType(source, R.id.btn_upload_profile_picture, "field 'btn_upload_profile_picture'", RelativeLayout.class);
    // CircleImageView comes from the hdodenhof library, so the layout must declare that class for
    // the cast to pass.
    target.user_profile_image = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'user_profile_image'", CircleImageView.class);
    target.txt_mobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txt_mobile'", FontEditText.class);
    target.layout_blood_group = Utils.findRequiredViewAsType(source, R.id.layout_blood_group, "field 'layout_blood_group'", LinearLayout.class);
    target.btn_drop_blood_grup = Utils.findRequiredViewAsType(source, R.id.btn_drop_blood_grup, "field 'btn_drop_blood_grup'", ImageView.class);
    target.label_error_blood_grup = Utils.findRequiredViewAsType(source, R.id.label_error_blood_grup, "field 'label_error_blood_grup'", FontTextView.class);
    target.txt_blood_grup = Utils.findRequiredViewAsType(source, R.id.txt_blood_grup, "field 'txt_blood_grup'", FontTextView.class);
    target.txt_network = Utils.findRequiredViewAsType(source, R.id.txt_network, "field 'txt_network'", FontTextView.class);
    target.layout_network = Utils.findRequiredViewAsType(source, R.id.layout_network, "field 'layout_network'", LinearLayout.class);
    target.network_main_layout = Utils.findRequiredViewAsType(source, R.id.network_main_layout, "field 'network_main_layout'", LinearLayout.class);
    // Last lookup; any view added to the layout and fragment needs a line here and a matching null
    // in unbind.
    target.btn_drop_network = Utils.findRequiredViewAsType(source, R.id.btn_drop_network, "field 'btn_drop_network'", ImageView.class);
  }

  /**
   * CallSuper requires subclasses that override unbind to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are reset.
    PersonalFragment target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent for the check above.
    this.target = null;

    // Nulling the fields releases the fragment's hold on its old views while the fragment object
    // outlives them; reading a field after this gives a NullPointerException.
    target.txt_user_fullname = null;
    target.txt_user_full_name = null;
    target.txt_user_urdu_name = null;
    target.cnic_verified_heading_txt = null;
    target.mobile_verify_heading = null;
    target.cnic_verified_img = null;
    target.mobile_verify_img = null;
    target.layout_urdu_name = null;
    target.label_error_user_full_name = null;
    target.txt_username = null;
    target.label_error_username = null;
    target.cnicLayout = null;
    target.txt_user_cnic = null;
    target.error_user_cnic = null;
    target.layout_user_nicop = null;
    target.txt_user_nicop = null;
    target.error_user_nicop = null;
    target.layout_user_passport = null;
    target.txt_user_passport = null;
    target.error_user_passport = null;
    target.label_error_mobile_no = null;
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
    target.cbx_low_vision = null;
    target.cbx_disability = null;
    target.btn_drop_profession = null;
    target.btn_drop_qualification = null;
    target.btn_drop_religion = null;
    target.layout_qualification = null;
    target.layout_profession = null;
    target.layout_religion = null;
    target.btn_upload_profile_picture = null;
    target.user_profile_image = null;
    target.txt_mobile = null;
    target.layout_blood_group = null;
    target.btn_drop_blood_grup = null;
    target.label_error_blood_grup = null;
    target.txt_blood_grup = null;
    target.txt_network = null;
    target.layout_network = null;
    target.network_main_layout = null;
    // Mirrors the last lookup in the constructor, closing the same list of fields in the same
    // order.
    target.btn_drop_network = null;
  }
}
