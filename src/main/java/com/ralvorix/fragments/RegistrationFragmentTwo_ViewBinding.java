package com.ralvorix.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import d.g1_2;
import d.i_2;

import e3.e_2;

public class RegistrationFragmentTwo_ViewBinding implements Unbinder {
  private RegistrationFragmentTwo target;

  @g1_2
  public RegistrationFragmentTwo_ViewBinding(RegistrationFragmentTwo target, View source) {
    this.target = target;

    target.txt_username = e_2.f(source, R.id.txt_username, "field 'txt_username'", FontEditText.class);
    target.txt_email = e_2.f(source, R.id.txt_email, "field 'txt_email'", FontEditText.class);
    target.txt_password = e_2.f(source, R.id.txt_password, "field 'txt_password'", FontEditText.class);
    target.txt_confirm_password = e_2.f(source, R.id.txt_confirm_password, "field 'txt_confirm_password'", FontEditText.class);
    target.label_error_user_name = e_2.f(source, R.id.label_error_user_name, "field 'label_error_user_name'", FontTextView.class);
    target.label_email_error = e_2.f(source, R.id.label_email_error, "field 'label_email_error'", FontTextView.class);
    target.label_error_password = e_2.f(source, R.id.label_error_password, "field 'label_error_password'", FontTextView.class);
    target.label_error_confirm_password = e_2.f(source, R.id.label_error_confirm_password, "field 'label_error_confirm_password'", FontTextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    RegistrationFragmentTwo target = this.target;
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
