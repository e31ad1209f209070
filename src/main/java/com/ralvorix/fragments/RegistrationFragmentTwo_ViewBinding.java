/*
 * Connects RegistrationFragmentTwo to the views of its inflated layout, and later disconnects it.
 * The constructor finds the four text inputs and four error labels in source by resource id,
 * checks that each is of the given view class, and stores it in the fragment's matching field.
 * unbind nulls all eight fields and drops the fragment reference. ButterKnife.bind in the
 * fragment's onCreateView creates this binding, and onDestroyView releases it.
 */
package com.ralvorix.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class RegistrationFragmentTwo_ViewBinding implements Unbinder {
  private RegistrationFragmentTwo target;

  @UiThread
  public RegistrationFragmentTwo_ViewBinding(RegistrationFragmentTwo target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes findRequiredViewAsType throw an
    // IllegalStateException, so layout changes surface when the view is created.
    target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", FontEditText.class);
    target.txt_email = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_email'", FontEditText.class);
    target.txt_password = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'txt_password'", FontEditText.class);
    target.txt_confirm_password = Utils.findRequiredViewAsType(source, R.id.txt_confirm_password, "field 'txt_confirm_password'", FontEditText.class);
    target.label_error_user_name = Utils.findRequiredViewAsType(source, R.id.label_error_user_name, "field 'label_error_user_name'", FontTextView.class);
    target.label_email_error = Utils.findRequiredViewAsType(source, R.id.label_email_error, "field 'label_email_error'", FontTextView.class);
    target.label_error_password = Utils.findRequiredViewAsType(source, R.id.label_error_password, "field 'label_error_password'", FontTextView.class);
    target.label_error_confirm_password = Utils.findRequiredViewAsType(source, R.id.label_error_confirm_password, "field 'label_error_confirm_password'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationFragmentTwo target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_username = null;
    target.txt_email = null;
    target.txt_password = null;
    target.txt_confirm_password = null;
    target.label_error_user_name = null;
    target.label_email_error = null;
    target.label_error_password = null;
    target.label_error_confirm_password = null;
  }
}
