/*
 * Fills RegistrationActivity's fourteen view fields from its layout by id and nulls them again on
 * unbind, in the ButterKnife binding shape. The constructor looks each view up under a source view
 * and writes it straight into the activity's field. Unbind drops the same references so the
 * activity stops holding them. Construction must follow setContentView, and unbind may run only
 * once per binding.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ralvorix.views.FontAppCompatButton;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class RegistrationActivity_ViewBinding implements Unbinder {
  private RegistrationActivity target;

  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // The window's decor view is the search root, so every view inflated by setContentView can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts; the quoted text only names the field in the
    // exception raised when the id is absent or the view has another class, so a layout missing
    // any of these ids fails here at bind time.
    target.content_frame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'content_frame'", FrameLayout.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", LinearLayout.class);
    target.btn_finish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btn_finish'", FontAppCompatButton.class);
    // The field toolbar_a_back is filled from the view whose id is toolbar_d_back, so renaming
    // either side means editing this line.
    target.toolbar_a_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_a_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", FontTextView.class);
    target.retry_view = Utils.findRequiredViewAsType(source, R.id.retry_view, "field 'retry_view'", RelativeLayout.class);
    target.ok_btn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'ok_btn'", Button.class);
    target.heading_eng_txt = Utils.findRequiredViewAsType(source, R.id.heading_eng_txt, "field 'heading_eng_txt'", FontTextView.class);
    target.heading_urdu_txt = Utils.findRequiredViewAsType(source, R.id.heading_urdu_txt, "field 'heading_urdu_txt'", FontTextView.class);
    target.urdu_txt = Utils.findRequiredViewAsType(source, R.id.urdu_txt, "field 'urdu_txt'", FontTextView.class);
    target.eng_txt = Utils.findRequiredViewAsType(source, R.id.eng_txt, "field 'eng_txt'", FontTextView.class);
    target.terms_view = Utils.findRequiredViewAsType(source, R.id.terms_view, "field 'terms_view'", LinearLayout.class);
    target.term_btn = Utils.findRequiredViewAsType(source, R.id.term_btn, "field 'term_btn'", CheckBox.class);
    target.terms_txt = Utils.findRequiredViewAsType(source, R.id.terms_txt, "field 'terms_txt'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so a new binding needs a matching line in
    // both places.
    target.content_frame = null;
    target.btn_next = null;
    target.btn_finish = null;
    target.toolbar_a_back = null;
    target.toolbar_title = null;
    target.retry_view = null;
    target.ok_btn = null;
    target.heading_eng_txt = null;
    target.heading_urdu_txt = null;
    target.urdu_txt = null;
    target.eng_txt = null;
    target.terms_view = null;
    target.term_btn = null;
    target.terms_txt = null;
  }
}
