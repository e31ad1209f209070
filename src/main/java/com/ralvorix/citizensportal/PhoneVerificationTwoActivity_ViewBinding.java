/*
 * Connects PhoneVerificationTwoActivity's fields to the views of its inflated layout by id, and
 * releases them again in unbind. The constructor fills all six fields, and unbind clears them and
 * drops the activity reference.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.ralvorix.views.FontTextView;

public class PhoneVerificationTwoActivity_ViewBinding implements Unbinder {
  private PhoneVerificationTwoActivity target;

  @UiThread
  public PhoneVerificationTwoActivity_ViewBinding(PhoneVerificationTwoActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneVerificationTwoActivity_ViewBinding(PhoneVerificationTwoActivity target,
      View source) {
    this.target = target;

    // ButterKnife raises an error naming the quoted field when the id is missing or the view has
    // another type.
    target.toolbar_b_back = Utils.findRequiredViewAsType(source, R.id.toolbar_b_back, "field 'toolbar_b_back'", ImageView.class);
    target.btn_verify = Utils.findRequiredViewAsType(source, R.id.btn_verify, "field 'btn_verify'", ImageButton.class);
    target.btn_resend_code = Utils.findRequiredViewAsType(source, R.id.btn_resend_code, "field 'btn_resend_code'", Button.class);
    target.txt_label_message = Utils.findRequiredViewAsType(source, R.id.txt_label_message, "field 'txt_label_message'", FontTextView.class);
    target.pinView = Utils.findRequiredViewAsType(source, R.id.pinView, "field 'pinView'", PinView.class);
    target.label_error_code = Utils.findRequiredViewAsType(source, R.id.label_error_code, "field 'label_error_code'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneVerificationTwoActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds these views once it is unbound.
    target.toolbar_b_back = null;
    target.btn_verify = null;
    target.btn_resend_code = null;
    target.txt_label_message = null;
    target.pinView = null;
    target.label_error_code = null;
  }
}
