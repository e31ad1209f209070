/*
 * Binds forty-three views of VerifyCitizenScreen from its layout by id and nulls them on unbind,
 * in the ButterKnife binding shape. The constructor writes each view straight into the screen's
 * field, so the screen can use them directly after binding. Unbind clears target and every field,
 * so the screen no longer holds its views. Construction must follow setContentView, and unbind may
 * run once.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chaos.view.PinView;
import com.ralvorix.views.FontAppCompatButton;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class VerifyCitizenScreen_ViewBinding implements Unbinder {
  private VerifyCitizenScreen target;

  @UiThread
  public VerifyCitizenScreen_ViewBinding(VerifyCitizenScreen target) {
    // Searching from the window's decor view reaches every view inflated by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCitizenScreen_ViewBinding(VerifyCitizenScreen target, View source) {
    // target is stored first so that unbind can later reach the same screen.
    this.target = target;

    // Each call finds the id under source and casts it to the given class. A missing id or a
    // different class throws at once, with the quoted text naming the field, so a layout that
    // drops any of these ids breaks the screen at bind time.
    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    // Unlike the registration binding, the id toolbar_d_back feeds a field of the same name here.
    target.phone_view = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phone_view'", LinearLayout.class);
    target.phone_img = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phone_img'", ImageView.class);
    target.phone_line = Utils.findRequiredViewAsType(source, R.id.phone_line, "field 'phone_line'", LinearLayout.class);
    target.mobile_layout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobile_layout'", LinearLayout.class);
    target.label_error_mobile = Utils.findRequiredViewAsType(source, R.id.label_error_mobile, "field 'label_error_mobile'", FontTextView.class);
    target.email_view = Utils.findRequiredViewAsType(source, R.id.email_view, "field 'email_view'", LinearLayout.class);
    target.email_img = Utils.findRequiredViewAsType(source, R.id.email_img, "field 'email_img'", ImageView.class);
    target.email_line = Utils.findRequiredViewAsType(source, R.id.email_line, "field 'email_line'", LinearLayout.class);
    target.email_heading = Utils.findRequiredViewAsType(source, R.id.email_heading, "field 'email_heading'", TextView.class);
    target.layout_email = Utils.findRequiredViewAsType(source, R.id.layout_email, "field 'layout_email'", LinearLayout.class);
    // txt_mobile and txt_email are the only editable fields in this binding, both FontEditText;
    // their error labels come from label_error_mobile and label_error_user_email.
    target.txt_mobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txt_mobile'", FontEditText.class);
    target.btn_clear_mobile = Utils.findRequiredViewAsType(source, R.id.btn_clear_mobile, "field 'btn_clear_mobile'", ImageView.class);
    target.txt_email = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_email'", FontEditText.class);
    target.label_error_user_email = Utils.findRequiredViewAsType(source, R.id.label_error_user_email, "field 'label_error_user_email'", FontTextView.class);
    // btn_phone_code, btn_email_code and btn_verify_code share the FontAppCompatButton class but
    // are bound from three separate ids, so each needs its own entry in the layout.
    target.btn_phone_code = Utils.findRequiredViewAsType(source, R.id.btn_phone_code, "field 'btn_phone_code'", FontAppCompatButton.class);
    target.btn_email_code = Utils.findRequiredViewAsType(source, R.id.btn_email_code, "field 'btn_email_code'", FontAppCompatButton.class);
    target.btn_verify_code = Utils.findRequiredViewAsType(source, R.id.btn_verify_code, "field 'btn_verify_code'", FontAppCompatButton.class);
    target.txt_email_entered = Utils.findRequiredViewAsType(source, R.id.txt_email_entered, "field 'txt_email_entered'", FontTextView.class);
    target.enter_email_view = Utils.findRequiredViewAsType(source, R.id.enter_email_view, "field 'enter_email_view'", LinearLayout.class);
    target.enter_mobile_view = Utils.findRequiredViewAsType(source, R.id.enter_mobile_view, "field 'enter_mobile_view'", LinearLayout.class);
    target.txt_mobile_entered = Utils.findRequiredViewAsType(source, R.id.txt_mobile_entered, "field 'txt_mobile_entered'", FontTextView.class);
    target.layout_verify = Utils.findRequiredViewAsType(source, R.id.layout_verify, "field 'layout_verify'", LinearLayout.class);
    // loaderView and retry_view are bound as RelativeLayout containers, while ok_btn and
    // ok_btn_back are plain Button widgets rather than the FontAppCompatButton used above.
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderView'", RelativeLayout.class);
    target.label_error_code = Utils.findRequiredViewAsType(source, R.id.label_error_code, "field 'label_error_code'", FontTextView.class);
    target.retry_view = Utils.findRequiredViewAsType(source, R.id.retry_view, "field 'retry_view'", RelativeLayout.class);
    target.ok_btn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'ok_btn'", Button.class);
    target.ok_btn_back = Utils.findRequiredViewAsType(source, R.id.ok_btn_back, "field 'ok_btn_back'", Button.class);
    target.heading_eng_txt = Utils.findRequiredViewAsType(source, R.id.heading_eng_txt, "field 'heading_eng_txt'", FontTextView.class);
    target.heading_urdu_txt = Utils.findRequiredViewAsType(source, R.id.heading_urdu_txt, "field 'heading_urdu_txt'", FontTextView.class);
    target.urdu_txt = Utils.findRequiredViewAsType(source, R.id.urdu_txt, "field 'urdu_txt'", FontTextView.class);
    target.eng_txt = Utils.findRequiredViewAsType(source, R.id.eng_txt, "field 'eng_txt'", FontTextView.class);
    // pinView has the com.chaos.view PinView class, the only view type in this binding from that
    // library.
    target.pinView = Utils.findRequiredViewAsType(source, R.id.pinView, "field 'pinView'", PinView.class);
    target.email_verified = Utils.findRequiredViewAsType(source, R.id.email_verified, "field 'email_verified'", ImageView.class);
    target.tutorial_link = Utils.findRequiredViewAsType(source, R.id.tutorial_link, "field 'tutorial_link'", FontTextView.class);
    target.phone_tutorial_link = Utils.findRequiredViewAsType(source, R.id.phone_tutorial_link, "field 'phone_tutorial_link'", FontTextView.class);
    // btn_show_countries and layout_network are bound as LinearLayout, not as buttons, so only
    // View and LinearLayout methods are available on them.
    target.btn_show_countries = Utils.findRequiredViewAsType(source, R.id.btn_show_countries, "field 'btn_show_countries'", LinearLayout.class);
    target.txt_country = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txt_country'", FontTextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", FontTextView.class);
    target.txt_network = Utils.findRequiredViewAsType(source, R.id.txt_network, "field 'txt_network'", FontTextView.class);
    target.layout_network = Utils.findRequiredViewAsType(source, R.id.layout_network, "field 'layout_network'", LinearLayout.class);
    // btn_drop_network is an ImageView, like btn_clear_mobile, so changing either to another
    // widget type means changing the class passed here.
    target.btn_drop_network = Utils.findRequiredViewAsType(source, R.id.btn_drop_network, "field 'btn_drop_network'", ImageView.class);
    target.label_error_network = Utils.findRequiredViewAsType(source, R.id.label_error_network, "field 'label_error_network'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCitizenScreen target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All forty-three fields set in the constructor are nulled here in the same order, so a new
    // binding needs a matching line in both places.
    target.toolbar_d_back = null;
    target.phone_view = null;
    target.phone_img = null;
    target.phone_line = null;
    target.mobile_layout = null;
    target.label_error_mobile = null;
    target.email_view = null;
    target.email_img = null;
    target.email_line = null;
    target.email_heading = null;
    target.layout_email = null;
    target.txt_mobile = null;
    target.btn_clear_mobile = null;
    target.txt_email = null;
    target.label_error_user_email = null;
    target.btn_phone_code = null;
    target.btn_email_code = null;
    target.btn_verify_code = null;
    target.txt_email_entered = null;
    target.enter_email_view = null;
    target.enter_mobile_view = null;
    target.txt_mobile_entered = null;
    target.layout_verify = null;
    target.loaderView = null;
    target.label_error_code = null;
    target.retry_view = null;
    target.ok_btn = null;
    target.ok_btn_back = null;
    target.heading_eng_txt = null;
    target.heading_urdu_txt = null;
    target.urdu_txt = null;
    target.eng_txt = null;
    target.pinView = null;
    target.email_verified = null;
    target.tutorial_link = null;
    target.phone_tutorial_link = null;
    target.btn_show_countries = null;
    target.txt_country = null;
    target.toolbar_title = null;
    target.txt_network = null;
    target.layout_network = null;
    target.btn_drop_network = null;
    target.label_error_network = null;
  }
}
