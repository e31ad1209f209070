/*
 * Connects each @BindView field of PhoneVerificationOneActivity to its view and clears them again.
 * The one-argument constructor uses the activity window's decor view as the root for every lookup.
 * Each lookup uses findRequiredViewAsType, which fails when the id is absent or the view has
 * another type and names the quoted field in its message. unbind nulls the target reference before
 * clearing every field, so a second call throws instead of running twice.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ralvorix.views.FontAppCompatButton;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class PhoneVerificationOneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already
   * released.
   */
  private PhoneVerificationOneActivity target;

  @UiThread
  public PhoneVerificationOneActivity_ViewBinding(PhoneVerificationOneActivity target) {
    // Searches the whole window, so every id must be in the content view set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneVerificationOneActivity_ViewBinding(PhoneVerificationOneActivity target, View source) {
    this.target = target;

    // Each assignment writes the activity's package-private field directly, which is why the
    // fields are not private.
    target.btn_show_countries = Utils.findRequiredViewAsType(source, R.id.btn_show_countries, "field 'btn_show_countries'", LinearLayout.class);
    target.txt_country = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txt_country'", FontTextView.class);
    target.btn_clear_mobile = Utils.findRequiredViewAsType(source, R.id.btn_clear_mobile, "field 'btn_clear_mobile'", ImageView.class);
    target.txt_mobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txt_mobile'", FontEditText.class);
    // The field named toolbar_a_back is bound to the toolbar_d_back id.
    target.toolbar_a_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_a_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", FontTextView.class);
    target.btn_continue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btn_continue'", FontAppCompatButton.class);
    target.label_error_mobile_no = Utils.findRequiredViewAsType(source, R.id.label_error_mobile_no, "field 'label_error_mobile_no'", FontTextView.class);
    target.heading_txt = Utils.findRequiredViewAsType(source, R.id.heading_txt, "field 'heading_txt'", FontTextView.class);
    target.retry_view = Utils.findRequiredViewAsType(source, R.id.retry_view, "field 'retry_view'", RelativeLayout.class);
    target.ok_btn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'ok_btn'", Button.class);
    target.heading_eng_txt = Utils.findRequiredViewAsType(source, R.id.heading_eng_txt, "field 'heading_eng_txt'", FontTextView.class);
    target.heading_urdu_txt = Utils.findRequiredViewAsType(source, R.id.heading_urdu_txt, "field 'heading_urdu_txt'", FontTextView.class);
    target.urdu_txt = Utils.findRequiredViewAsType(source, R.id.urdu_txt, "field 'urdu_txt'", FontTextView.class);
    target.eng_txt = Utils.findRequiredViewAsType(source, R.id.eng_txt, "field 'eng_txt'", FontTextView.class);
    target.txt_network = Utils.findRequiredViewAsType(source, R.id.txt_network, "field 'txt_network'", FontTextView.class);
    target.layout_network = Utils.findRequiredViewAsType(source, R.id.layout_network, "field 'layout_network'", LinearLayout.class);
    target.btn_drop_network = Utils.findRequiredViewAsType(source, R.id.btn_drop_network, "field 'btn_drop_network'", ImageView.class);
    target.label_error_network = Utils.findRequiredViewAsType(source, R.id.label_error_network, "field 'label_error_network'", FontTextView.class);
    target.network_layout = Utils.findRequiredViewAsType(source, R.id.network_layout, "field 'network_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneVerificationOneActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_show_countries = null;
    target.txt_country = null;
    target.btn_clear_mobile = null;
    target.txt_mobile = null;
    target.toolbar_a_back = null;
    target.toolbar_title = null;
    target.btn_continue = null;
    target.label_error_mobile_no = null;
    target.heading_txt = null;
    target.retry_view = null;
    target.ok_btn = null;
    target.heading_eng_txt = null;
    target.heading_urdu_txt = null;
    target.urdu_txt = null;
    target.eng_txt = null;
    target.txt_network = null;
    target.layout_network = null;
    target.btn_drop_network = null;
    target.label_error_network = null;
    target.network_layout = null;
  }
}
