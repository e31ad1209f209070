/*
 * Assigns each view field of ChangePasswordActivity from the layout and later sets those fields to
 * null. Lookups search the root view given to the second constructor; the first constructor passes
 * the activity's decor view. Each lookup fails when the id is absent or the view is not of the
 * declared type, and the error names the field. After unbind the binding can't be used again: it
 * forgets its target and a second call throws.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // setContentView must already have run, or the decor view won't contain these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // Fields are assigned in a fixed order. If one lookup throws, the fields before it stay set
    // and those after it stay unset.
    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", FontTextView.class);
    target.txt_old_password = Utils.findRequiredViewAsType(source, R.id.txt_old_password, "field 'txt_old_password'", FontEditText.class);
    target.txt_new_password = Utils.findRequiredViewAsType(source, R.id.txt_new_password, "field 'txt_new_password'", FontEditText.class);
    target.txt_confirm_new_password = Utils.findRequiredViewAsType(source, R.id.txt_confirm_new_password, "field 'txt_confirm_new_password'", FontEditText.class);
    target.label_error_old_password = Utils.findRequiredViewAsType(source, R.id.label_error_old_password, "field 'label_error_old_password'", FontTextView.class);
    target.label_error_new_password = Utils.findRequiredViewAsType(source, R.id.label_error_new_password, "field 'label_error_new_password'", FontTextView.class);
    target.label_error_confirm_new_password = Utils.findRequiredViewAsType(source, R.id.label_error_confirm_new_password, "field 'label_error_confirm_new_password'", FontTextView.class);
    target.btn_submit_change_password = Utils.findRequiredViewAsType(source, R.id.btn_submit_change_password, "field 'btn_submit_change_password'", AppCompatButton.class);
    // The reply overlay, its OK button and its four text views are bound like the form fields. The
    // activity writes the server's reply into them.
    target.retry_view = Utils.findRequiredViewAsType(source, R.id.retry_view, "field 'retry_view'", RelativeLayout.class);
    target.ok_btn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'ok_btn'", Button.class);
    target.heading_eng_txt = Utils.findRequiredViewAsType(source, R.id.heading_eng_txt, "field 'heading_eng_txt'", FontTextView.class);
    target.heading_urdu_txt = Utils.findRequiredViewAsType(source, R.id.heading_urdu_txt, "field 'heading_urdu_txt'", FontTextView.class);
    target.urdu_txt = Utils.findRequiredViewAsType(source, R.id.urdu_txt, "field 'urdu_txt'", FontTextView.class);
    target.eng_txt = Utils.findRequiredViewAsType(source, R.id.eng_txt, "field 'eng_txt'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Guards against a second unbind, which would otherwise act on a target that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared. The preferences, service, call, dialog and serverResponse
    // fields of the activity are left as they are.
    target.toolbar_d_back = null;
    target.toolbar_title = null;
    target.txt_old_password = null;
    target.txt_new_password = null;
    target.txt_confirm_new_password = null;
    target.label_error_old_password = null;
    target.label_error_new_password = null;
    target.label_error_confirm_new_password = null;
    target.btn_submit_change_password = null;
    target.retry_view = null;
    target.ok_btn = null;
    target.heading_eng_txt = null;
    target.heading_urdu_txt = null;
    target.urdu_txt = null;
    target.eng_txt = null;
  }
}
