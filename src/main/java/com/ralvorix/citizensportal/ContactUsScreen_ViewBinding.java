/*
 * Connects the view fields of a ContactUsScreen to views found in its layout, and clears them
 * again later. The constructor looks up each resource id under a source view and stores the typed
 * view in the matching field of the target. unbind reverses this by nulling the same fields and
 * dropping the target reference. The binder must be built after the screen's content view is set.
 * unbind may run only once, because a second call finds no target and throws.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class ContactUsScreen_ViewBinding implements Unbinder {
  /**
   * The bound screen. It becomes null once unbind has run, and that null is how a repeated unbind
   * is detected.
   */
  private ContactUsScreen target;

  @UiThread
  public ContactUsScreen_ViewBinding(ContactUsScreen target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's whole view tree. This requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsScreen_ViewBinding(ContactUsScreen target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view is
    // not of the requested class. A layout change that removes or retypes one of these views
    // therefore breaks screen startup instead of leaving a null field.
    target.suppor_temail = Utils.findRequiredViewAsType(source, R.id.suppor_temail, "field 'suppor_temail'", FontTextView.class);
    target.fb_btn = Utils.findRequiredViewAsType(source, R.id.fb_btn, "field 'fb_btn'", ImageView.class);
    target.insta_btn = Utils.findRequiredViewAsType(source, R.id.insta_btn, "field 'insta_btn'", ImageView.class);
    target.twitter_btn = Utils.findRequiredViewAsType(source, R.id.twitter_btn, "field 'twitter_btn'", ImageView.class);
    target.txt_level_one= Utils.findRequiredViewAsType(source, R.id.txt_level_one, "field 'txt_level_one'", FontTextView.class);
    target.layout_level_one= Utils.findRequiredViewAsType(source, R.id.layout_level_one, "field 'layout_level_one'", LinearLayout.class);
    target.label_error_level_one= Utils.findRequiredViewAsType(source, R.id.label_error_level_one, "field 'label_error_level_one'", FontTextView.class);
    target.btn_drop_level_one= Utils.findRequiredViewAsType(source, R.id.btn_drop_level_one, "field 'btn_drop_level_one'", ImageView.class);
    target.txt_username= Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", EditText.class);
    // Field and id names differ here: radioGroupLoginUsing is filled from rbtnGrouploginUsing. The
    // same is true below for layout_cnic (from layout_cnic_no) and txt_cnic_no (from txt_cnic), so
    // renaming only one side breaks the lookup.
    target.radioGroupLoginUsing = Utils.findRequiredViewAsType(source, R.id.rbtnGrouploginUsing, "field 'radioGroupLoginUsing'",
            RadioGroup.class);
    target.layout_passport= Utils.findRequiredViewAsType(source, R.id.layout_passport, "field 'layout_passport'", LinearLayout.class);
    target.layout_cnic= Utils.findRequiredViewAsType(source, R.id.layout_cnic_no, "field 'layout_cnic'", LinearLayout.class);
    target.txt_cnic_no= Utils.findRequiredViewAsType(source, R.id.txt_cnic, "field 'txt_cnic_no'", EditText.class);
    target.btn_submit_complaint= Utils.findRequiredViewAsType(source, R.id.btn_submit_complaint, "field 'btn_submit_complaint'", LinearLayout.class);
    target.label_error_cnic= Utils.findRequiredViewAsType(source, R.id.label_error_cnic, "field 'label_error_cnic'", FontTextView.class);
    target.label_error_username= Utils.findRequiredViewAsType(source, R.id.label_error_username, "field 'label_error_username'", FontTextView.class);
    // txt_passport_no, txt_mobile, txt_details and txt_email are requested as FontEditText.
    // txt_username and txt_cnic_no are plain EditText. The layout's view classes must match these
    // casts.
    target.txt_passport_no= Utils.findRequiredViewAsType(source, R.id.txt_passport_no, "field 'txt_passport_no'", FontEditText.class);
    target.label_error_passport= Utils.findRequiredViewAsType(source, R.id.label_error_passport, "field 'label_error_passport'", FontTextView.class);
    target.txt_mobile= Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txt_mobile'", FontEditText.class);
    target.label_error_mobile= Utils.findRequiredViewAsType(source, R.id.label_error_mobile, "field 'label_error_mobile'", FontTextView.class);
    target.label_count_details= Utils.findRequiredViewAsType(source, R.id.label_count_details, "field 'label_count_details'", FontTextView.class);
    target.txt_details= Utils.findRequiredViewAsType(source, R.id.txt_details, "field 'txt_details'", FontEditText.class);
    target.label_error_details= Utils.findRequiredViewAsType(source, R.id.label_error_details, "field 'label_error_details'", FontTextView.class);
    target.txt_email= Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_email'", FontEditText.class);
    target.label_email_error= Utils.findRequiredViewAsType(source, R.id.label_email_error, "field 'label_email_error'", FontTextView.class);
    target.txt_urdu_reason= Utils.findRequiredViewAsType(source, R.id.txt_urdu_reason, "field 'txt_urdu_reason'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a second unbind call throws at the null check
    // above instead of running again.
    this.target = null;

    // Nulling every field drops the screen's references to these views. Any screen code that reads
    // them after unbind gets null.
    target.suppor_temail = null;
    target.fb_btn = null;
    target.insta_btn = null;
    target.twitter_btn = null;
    target.txt_level_one=null;
    target.layout_level_one=null;
    target.label_error_level_one=null;
    target.btn_drop_level_one=null;
    target.txt_username=null;
    target.radioGroupLoginUsing =null;
    target.layout_passport=null;
    target.layout_cnic=null;
    target.txt_cnic_no=null;
    target.btn_submit_complaint=null;
    target.label_error_cnic=null;
    target.label_error_username=null;
    target.txt_passport_no=null;
    target.label_error_passport=null;
    target.txt_mobile=null;
    target.label_error_mobile=null;
    target.label_count_details=null;
    target.txt_details=null;
    target.label_error_details=null;
    target.txt_email=null;
    target.label_email_error=null;
    target.txt_urdu_reason=null;
  }
}
