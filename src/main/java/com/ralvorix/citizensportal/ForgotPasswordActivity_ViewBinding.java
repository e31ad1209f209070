/*
 * Copies Butter Knife view bindings into ForgotPasswordActivity. The constructor looks up each
 * required view under a source view and stores it in the matching activity field. unbind() later
 * clears those fields and this object's target. Every lookup is required, so binding must happen
 * after the activity's layout is set. The constructor and unbind() handle the same twenty-five
 * fields, so a field added to one needs adding to the other.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.ralvorix.views.FontAppCompatButton;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;
import com.shaubert.maskedinput.MaskedEditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs and is null afterwards, which is how a second
   * unbind() is detected.
   */
  private ForgotPasswordActivity target;

  /**
   * Searches from the window's decor view, so every id is looked up across the whole activity
   * window.
   */
  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent from source or the view is not of the given class, and
   * the quoted field text is what that error names. Some ids differ from their field names:
   * toolbar_a_back comes from toolbar_d_back, txt_cnic_no from txt_cnic and typeHeadingTxt from
   * headingVal. Renaming a layout id therefore means editing the id here, not the field.
   */
  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.toolbar_a_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_a_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", FontTextView.class);
    target.txt_mobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txt_mobile'", FontEditText.class);
    // txt_cnic_no is a MaskedEditText rather than the FontEditText used by the other text inputs,
    // so the view at txt_cnic in the layout must be that masked type or this lookup throws.
    target.txt_cnic_no = Utils.findRequiredViewAsType(source, R.id.txt_cnic, "field 'txt_cnic_no'", MaskedEditText.class);
    target.txt_passport = Utils.findRequiredViewAsType(source, R.id.txt_passport, "field 'txt_passport'", FontEditText.class);
    target.label_error_mobile = Utils.findRequiredViewAsType(source, R.id.label_error_mobile, "field 'label_error_mobile'", FontTextView.class);
    target.label_error_cnic = Utils.findRequiredViewAsType(source, R.id.label_error_cnic, "field 'label_error_cnic'", FontTextView.class);
    target.label_error_passport = Utils.findRequiredViewAsType(source, R.id.label_error_passport, "field 'label_error_passport'", FontTextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", FontAppCompatButton.class);
    target.btn_clear_mobile = Utils.findRequiredViewAsType(source, R.id.btn_clear_mobile, "field 'btn_clear_mobile'", ImageView.class);
    target.btn_show_countries = Utils.findRequiredViewAsType(source, R.id.btn_show_countries, "field 'btn_show_countries'", LinearLayout.class);
    target.txt_country = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txt_country'", FontTextView.class);
    target.layout_forgot_password_one = Utils.findRequiredViewAsType(source, R.id.layout_forgot_password_one, "field 'layout_forgot_password_one'", LinearLayout.class);
    target.layout_forgot_password_two = Utils.findRequiredViewAsType(source, R.id.layout_forgot_password_two, "field 'layout_forgot_password_two'", LinearLayout.class);
    target.layout_passport_no = Utils.findRequiredViewAsType(source, R.id.layout_passport_no, "field 'layout_passport_no'", LinearLayout.class);
    target.layout_cnic_no = Utils.findRequiredViewAsType(source, R.id.layout_cnic_no, "field 'layout_cnic_no'", LinearLayout.class);
    target.txt_code = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txt_code'", FontEditText.class);
    target.label_error_code = Utils.findRequiredViewAsType(source, R.id.label_error_code, "field 'label_error_code'", FontTextView.class);
    target.txt_password = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'txt_password'", FontEditText.class);
    target.txt_confirm_password = Utils.findRequiredViewAsType(source, R.id.txt_confirm_password, "field 'txt_confirm_password'", FontEditText.class);
    target.label_error_password = Utils.findRequiredViewAsType(source, R.id.label_error_password, "field 'label_error_password'", FontTextView.class);
    target.label_error_confirm_password = Utils.findRequiredViewAsType(source, R.id.label_error_confirm_password, "field 'label_error_confirm_password'", FontTextView.class);
    target.cnicVal = Utils.findRequiredViewAsType(source, R.id.cnicVal, "field 'cnicVal'", FontTextView.class);
    target.typeHeadingTxt = Utils.findRequiredViewAsType(source, R.id.headingVal, "field 'typeHeadingTxt'", FontTextView.class);
    target.rbtnGrouploginUsing = Utils.findRequiredViewAsType(source, R.id.rbtnGrouploginUsing, "field 'rbtnGrouploginUsing'", RadioGroup.class);
  }

  /**
   * Clears the target reference before the fields, so a repeated call hits the null check and
   * throws IllegalStateException instead of clearing again. Nulling each field drops the
   * activity's references to views that are no longer bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_a_back = null;
    target.toolbar_title = null;
    target.txt_mobile = null;
    target.txt_cnic_no = null;
    target.txt_passport = null;
    target.label_error_mobile = null;
    target.label_error_cnic = null;
    target.label_error_passport = null;
    target.btn_submit = null;
    target.btn_clear_mobile = null;
    target.btn_show_countries = null;
    target.txt_country = null;
    target.layout_forgot_password_one = null;
    target.layout_forgot_password_two = null;
    target.layout_passport_no = null;
    target.layout_cnic_no = null;
    target.txt_code = null;
    target.label_error_code = null;
    target.txt_password = null;
    target.txt_confirm_password = null;
    target.label_error_password = null;
    target.label_error_confirm_password = null;

    target.cnicVal = null;
    target.typeHeadingTxt = null;
    target.rbtnGrouploginUsing = null;
  }
}
