/*
 * Fills the view fields of a MainDashboard from its inflated layout and clears them again on
 * unbind. Construction looks up every id with ButterKnife's required-view helper. That helper
 * throws an exception naming the field when a view is missing or has the wrong type, so the layout
 * must contain every listed id before a binding is made. The views form a loader and retry area, a
 * name label and two counters, five popup panels with English and Urdu texts and buttons, toolbar
 * icons, and the refreshable list. unbind sets every field back to null and may run only once per
 * binding.
 */
package com.ralvorix.PCPV2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

/**
 * Implements ButterKnife's Unbinder, so the owner can release all of these view references through
 * a single unbind call.
 */
public class MainDashboard_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private MainDashboard target;

  /**
   * Binds against the activity's window decor view, so the content view must already be set;
   * otherwise the lookups find no views and the constructor throws.
   */
  @UiThread
  public MainDashboard_ViewBinding(MainDashboard target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source by id; the quoted string only appears in the exception message
   * when a lookup fails, e.g. "field 'loaderView'" when R.id.loaderView is absent.
   */
  @UiThread
  public MainDashboard_ViewBinding(MainDashboard target, View source) {
    this.target = target;

    target.loaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderView'", RelativeLayout.class);
    target.error_retry = Utils.findRequiredViewAsType(source, R.id.error_retry, "field 'error_retry'", Button.class);
    target.retry_view = Utils.findRequiredViewAsType(source, R.id.retry_view, "field 'retry_view'", RelativeLayout.class);
    target.error_text = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'error_text'", FontTextView.class);
    target.citizen_name = Utils.findRequiredViewAsType(source, R.id.citizen_name, "field 'citizen_name'", FontTextView.class);
    target.messageCount = Utils.findRequiredViewAsType(source, R.id.message_count, "field 'messageCount'", FontTextView.class);
    target.notif_count = Utils.findRequiredViewAsType(source, R.id.notif_count, "field 'notif_count'", FontTextView.class);
    // Each popup panel below has a RelativeLayout container, English and Urdu headings and bodies,
    // and an OK button. The profile, contact, custom and app panels also have a QR image.
    target.update_profile_view = Utils.findRequiredViewAsType(source, R.id.update_profile_view, "field 'update_profile_view'", RelativeLayout.class);
    target.heading_eng_txt_profile = Utils.findRequiredViewAsType(source, R.id.heading_eng_txt_profile, "field 'heading_eng_txt_profile'", FontTextView.class);
    target.heading_urdu_txt_profile = Utils.findRequiredViewAsType(source, R.id.heading_urdu_txt_profile, "field 'heading_urdu_txt_profile'", FontTextView.class);
    target.urdu_txt_profile = Utils.findRequiredViewAsType(source, R.id.urdu_txt_profile, "field 'urdu_txt_profile'", FontTextView.class);
    target.eng_txt_profile = Utils.findRequiredViewAsType(source, R.id.eng_txt_profile, "field 'eng_txt_profile'", FontTextView.class);
    target.ok_btn_profile = Utils.findRequiredViewAsType(source, R.id.ok_btn_profile, "field 'ok_btn_profile'", Button.class);
    target.qr_code_img_profile = Utils.findRequiredViewAsType(source, R.id.qr_code_img_profile, "field 'qr_code_img_profile'", ImageView.class);
    target.update_contact_view = Utils.findRequiredViewAsType(source, R.id.update_contact_view, "field 'update_contact_view'", RelativeLayout.class);
    target.heading_eng_txt_contact = Utils.findRequiredViewAsType(source, R.id.heading_eng_txt_contact, "field 'heading_eng_txt_contact'", FontTextView.class);
    target.heading_urdu_txt_contact = Utils.findRequiredViewAsType(source, R.id.heading_urdu_txt_contact, "field 'heading_urdu_txt_contact'", FontTextView.class);
    target.urdu_txt_contact = Utils.findRequiredViewAsType(source, R.id.urdu_txt_contact, "field 'urdu_txt_contact'", FontTextView.class);
    target.eng_txt_contact = Utils.findRequiredViewAsType(source, R.id.eng_txt_contact, "field 'eng_txt_contact'", FontTextView.class);
    target.ok_btn_contact = Utils.findRequiredViewAsType(source, R.id.ok_btn_contact, "field 'ok_btn_contact'", Button.class);
    target.qr_code_img_contact = Utils.findRequiredViewAsType(source, R.id.qr_code_img_contact, "field 'qr_code_img_contact'", ImageView.class);
    // The email panel has a second, not-now button in place of an image.
    target.verify_email_view = Utils.findRequiredViewAsType(source, R.id.verify_email_view, "field 'verify_email_view'", RelativeLayout.class);
    target.heading_eng_txt_email = Utils.findRequiredViewAsType(source, R.id.heading_eng_txt_email, "field 'heading_eng_txt_email'", FontTextView.class);
    target.heading_urdu_txt_email = Utils.findRequiredViewAsType(source, R.id.heading_urdu_txt_email, "field 'heading_urdu_txt_email'", FontTextView.class);
    target.urdu_txt_email = Utils.findRequiredViewAsType(source, R.id.urdu_txt_email, "field 'urdu_txt_email'", FontTextView.class);
    target.eng_txt_email = Utils.findRequiredViewAsType(source, R.id.eng_txt_email, "field 'eng_txt_email'", FontTextView.class);
    target.ok_btn_email = Utils.findRequiredViewAsType(source, R.id.ok_btn_email, "field 'ok_btn_email'", Button.class);
    target.not_now_btn_email = Utils.findRequiredViewAsType(source, R.id.not_now_btn_email, "field 'not_now_btn_email'", Button.class);
    target.custom_popup_view = Utils.findRequiredViewAsType(source, R.id.custom_popup_view, "field 'custom_popup_view'", RelativeLayout.class);
    target.heading_eng_txt_custom = Utils.findRequiredViewAsType(source, R.id.heading_eng_txt_custom, "field 'heading_eng_txt_custom'", FontTextView.class);
    target.heading_urdu_txt_custom = Utils.findRequiredViewAsType(source, R.id.heading_urdu_txt_custom, "field 'heading_urdu_txt_custom'", FontTextView.class);
    target.urdu_txt_custom = Utils.findRequiredViewAsType(source, R.id.urdu_txt_custom, "field 'urdu_txt_custom'", FontTextView.class);
    target.eng_txt_custom = Utils.findRequiredViewAsType(source, R.id.eng_txt_custom, "field 'eng_txt_custom'", FontTextView.class);
    target.ok_btn_custom = Utils.findRequiredViewAsType(source, R.id.ok_btn_custom, "field 'ok_btn_custom'", Button.class);
    target.qr_code_img = Utils.findRequiredViewAsType(source, R.id.qr_code_img, "field 'qr_code_img'", ImageView.class);
    // The app panel adds a second pair of Urdu and English texts (the _t fields) and a cancel
    // button next to OK.
    target.app_popup_view = Utils.findRequiredViewAsType(source, R.id.app_popup_view, "field 'app_popup_view'", RelativeLayout.class);
    target.heading_eng_txt_app = Utils.findRequiredViewAsType(source, R.id.heading_eng_txt_app, "field 'heading_eng_txt_app'", FontTextView.class);
    target.heading_urdu_txt_app = Utils.findRequiredViewAsType(source, R.id.heading_urdu_txt_app, "field 'heading_urdu_txt_app'", FontTextView.class);
    target.urdu_txt_app = Utils.findRequiredViewAsType(source, R.id.urdu_txt_app, "field 'urdu_txt_app'", FontTextView.class);
    target.eng_txt_app = Utils.findRequiredViewAsType(source, R.id.eng_txt_app, "field 'eng_txt_app'", FontTextView.class);
    target.urdu_txt_app_t = Utils.findRequiredViewAsType(source, R.id.urdu_txt_app_t, "field 'urdu_txt_app_t'", FontTextView.class);
    target.eng_txt_app_t = Utils.findRequiredViewAsType(source, R.id.eng_txt_app_t, "field 'eng_txt_app_t'", FontTextView.class);
    target.ok_btn_app = Utils.findRequiredViewAsType(source, R.id.ok_btn_app, "field 'ok_btn_app'", Button.class);
    target.cancel_btn_app = Utils.findRequiredViewAsType(source, R.id.cancel_btn_app, "field 'cancel_btn_app'", Button.class);
    target.qr_code_img_app = Utils.findRequiredViewAsType(source, R.id.qr_code_img_app, "field 'qr_code_img_app'", ImageView.class);
    target.toolbar_c_menu = Utils.findRequiredViewAsType(source, R.id.toolbar_c_menu, "field 'toolbar_c_menu'", ImageView.class);
    target.toolbar_c_inbox = Utils.findRequiredViewAsType(source, R.id.toolbar_c_inbox, "field 'toolbar_c_inbox'", ImageView.class);
    target.toolbar_notif_inbox = Utils.findRequiredViewAsType(source, R.id.toolbar_notif_inbox, "field 'toolbar_notif_inbox'", ImageView.class);
    target.announcment_layout = Utils.findRequiredViewAsType(source, R.id.announcment_layout, "field 'announcment_layout'", RelativeLayout.class);
    // These ids must hold a SwipeRefreshLayout and a RecyclerView, or the type check inside the
    // lookup throws.
    target.swipe_home = Utils.findRequiredViewAsType(source, R.id.swipe_home, "field 'swipe_home'", SwipeRefreshLayout.class);
    target.recyclerView_list = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerView_list'", RecyclerView.class);
    target.province_wise_bg = Utils.findRequiredViewAsType(source, R.id.province_wise_bg, "field 'province_wise_bg'", ImageView.class);
  }

  /**
   * Clears the stored target first and then every field, so the dashboard no longer holds these
   * views; a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before the per-field clearing below.
    MainDashboard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any field added to the constructor needs a matching null here, or the dashboard keeps that
    // view after unbind.
    target.loaderView = null;
    target.error_retry = null;
    target.retry_view = null;
    target.error_text = null;
    target.citizen_name = null;
    target.messageCount = null;
    target.notif_count = null;
    target.update_profile_view = null;
    target.heading_eng_txt_profile = null;
    target.heading_urdu_txt_profile = null;
    target.urdu_txt_profile = null;
    target.eng_txt_profile = null;
    target.ok_btn_profile = null;
    target.qr_code_img_profile = null;
    target.update_contact_view = null;
    target.heading_eng_txt_contact = null;
    target.heading_urdu_txt_contact = null;
    target.urdu_txt_contact = null;
    target.eng_txt_contact = null;
    target.ok_btn_contact = null;
    target.qr_code_img_contact = null;
    target.verify_email_view = null;
    target.heading_eng_txt_email = null;
    target.heading_urdu_txt_email = null;
    target.urdu_txt_email = null;
    target.eng_txt_email = null;
    target.ok_btn_email = null;
    target.not_now_btn_email = null;
    target.custom_popup_view = null;
    target.heading_eng_txt_custom = null;
    target.heading_urdu_txt_custom = null;
    target.urdu_txt_custom = null;
    target.eng_txt_custom = null;
    target.ok_btn_custom = null;
    target.qr_code_img = null;
    target.app_popup_view = null;
    target.heading_eng_txt_app = null;
    target.heading_urdu_txt_app = null;
    target.urdu_txt_app = null;
    target.eng_txt_app = null;
    target.urdu_txt_app_t = null;
    target.eng_txt_app_t = null;
    target.ok_btn_app = null;
    target.cancel_btn_app = null;
    target.qr_code_img_app = null;
    target.toolbar_c_menu = null;
    target.toolbar_c_inbox = null;
    target.toolbar_notif_inbox = null;
    target.announcment_layout = null;
    target.swipe_home = null;
    target.recyclerView_list = null;
    target.province_wise_bg = null;
  }
}
