/*
 * Connects DashboardActivity's view fields to the widgets in its layout and later disconnects
 * them. The constructor looks up each resource ID inside a root view, checks the widget's class,
 * and writes it into the matching activity field. unbind sets the same fields back to null and
 * detaches the activity, so a second call fails. The pair expects one construction after the
 * layout is in place and at most one unbind, and the two field lists must stay in step.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.ralvorix.views.FontTextView;

/**
 * Implements Unbinder so a caller can keep the returned object and release every binding through
 * one call without knowing the field list.
 */
public class DashboardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value here as its sign that the
   * bindings were already cleared.
   */
  private DashboardActivity target;

  /**
   * Uses the window's decor view as the search root, which covers the whole activity window. It
   * therefore finds the widgets only once the activity's content view has been set; otherwise the
   * first lookup throws.
   */
  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root that contains every listed ID, which lets the same bindings run against a
   * view other than the decor view.
   */
  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    // Stored before any lookup so unbind can reach the activity later; if a lookup below throws,
    // the object is never returned and unbind cannot be called on it.
    this.target = target;

    // Each lookup finds the view by ID under source and casts it to the given class. A missing ID
    // or a wrong widget class raises IllegalStateException whose message quotes the descriptive
    // string, so that string only affects error text.
    target.toolbar_c_menu = Utils.findRequiredViewAsType(source, R.id.toolbar_c_menu, "field 'toolbar_c_menu'", ImageView.class);
    target.toolbar_c_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_c_logo, "field 'toolbar_c_logo'", ImageView.class);
    target.toolbar_c_inbox = Utils.findRequiredViewAsType(source, R.id.toolbar_c_inbox, "field 'toolbar_c_inbox'", ImageView.class);
    target.toolbar_notif_inbox = Utils.findRequiredViewAsType(source, R.id.toolbar_notif_inbox, "field 'toolbar_notif_inbox'", ImageView.class);
    target.announcment_layout = Utils.findRequiredViewAsType(source, R.id.announcment_layout, "field 'announcment_layout'", RelativeLayout.class);
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderView'", RelativeLayout.class);
    target.error_retry = Utils.findRequiredViewAsType(source, R.id.error_retry, "field 'error_retry'", Button.class);
    target.retry_view = Utils.findRequiredViewAsType(source, R.id.retry_view, "field 'retry_view'", RelativeLayout.class);
    target.btn_comp_details = Utils.findRequiredViewAsType(source, R.id.btn_comp_details, "field 'btn_comp_details'", LinearLayout.class);
    target.layout_betaversion = Utils.findRequiredViewAsType(source, R.id.layout_betaversion, "field 'layout_betaversion'", LinearLayout.class);
    target.txt_total_complaints = Utils.findRequiredViewAsType(source, R.id.txt_total_complaints, "field 'txt_total_complaints'", FontTextView.class);
    // Field name and resource ID differ in spelling here; the descriptive string follows the
    // field, and the ID alone decides which widget is found.
    target.txt_opended_complaints = Utils.findRequiredViewAsType(source, R.id.txt_opened_complaints, "field 'txt_opended_complaints'", FontTextView.class);
    target.txt_closed_complaints = Utils.findRequiredViewAsType(source, R.id.txt_closed_complaints, "field 'txt_closed_complaints'", FontTextView.class);
    target.txt_negative_feedbacks = Utils.findRequiredViewAsType(source, R.id.txt_negative_feedbacks, "field 'txt_negative_feedbacks'", FontTextView.class);
    target.txt_positive_feedbacks = Utils.findRequiredViewAsType(source, R.id.txt_positive_feedbacks, "field 'txt_positive_feedbacks'", FontTextView.class);
    target.txt_pending_feedbacks = Utils.findRequiredViewAsType(source, R.id.txt_pending_feedbacks, "field 'txt_pending_feedbacks'", FontTextView.class);
    target.image_arrow_blink = Utils.findRequiredViewAsType(source, R.id.image_arrow_blink, "field 'image_arrow_blink'", ImageView.class);
    // These buttons and the menu are types from the com.github.clans.fab package, so the layout
    // must declare those exact classes or the cast check fails.
    target.fab_btn_new_complaint = Utils.findRequiredViewAsType(source, R.id.fab_btn_new_complaint, "field 'fab_btn_new_complaint'", FloatingActionButton.class);
    target.fab_btn_bacha_alert = Utils.findRequiredViewAsType(source, R.id.fab_btn_bacha_alert, "field 'fab_btn_bacha_alert'", FloatingActionButton.class);
    target.crtf = Utils.findRequiredViewAsType(source, R.id.crtf, "field 'crtf'", FloatingActionButton.class);
    target.fab_menu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fab_menu'", FloatingActionMenu.class);
    target.layout_total_complaints = Utils.findRequiredViewAsType(source, R.id.layout_total_complaints, "field 'layout_total_complaints'", LinearLayout.class);
    target.layout_opened_complaints = Utils.findRequiredViewAsType(source, R.id.layout_opened_complaints, "field 'layout_opened_complaints'", LinearLayout.class);
    target.layout_closed_complaints = Utils.findRequiredViewAsType(source, R.id.layout_closed_complaints, "field 'layout_closed_complaints'", LinearLayout.class);
    target.layout_feedback_pending = Utils.findRequiredViewAsType(source, R.id.layout_feedback_pending, "field 'layout_feedback_pending'", LinearLayout.class);
    // From here several fields use camelCase names that differ from their snake_case IDs; the ID
    // argument is what ties each field to the layout.
    target.droppedComplaintsContainer = Utils.findRequiredViewAsType(source, R.id.dropped_complaint_container, "field 'droppedComplaintsContainer'", LinearLayout.class);
    target.totalDroppedComplaints = Utils.findRequiredViewAsType(source, R.id.txt_dropped_complaints, "field 'totalDroppedComplaints'", FontTextView.class);
    target.messageCount = Utils.findRequiredViewAsType(source, R.id.message_count, "field 'messageCount'", FontTextView.class);
    target.notif_count = Utils.findRequiredViewAsType(source, R.id.notif_count, "field 'notif_count'", FontTextView.class);
    target.positiveFeedbackLayout = Utils.findRequiredViewAsType(source, R.id.layout_positive_feedback, "field 'positiveFeedbackLayout'", LinearLayout.class);
    target.layoutNegativeFeedback = Utils.findRequiredViewAsType(source, R.id.layout_negative_feedback, "field 'layoutNegativeFeedback'", LinearLayout.class);
    // Four popup groups follow, each with a container, English and Urdu headings, English and Urdu
    // body text and an OK button. The profile, contact and custom groups also bind a QR image,
    // while the email group instead binds a second button.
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
    // The email group has no image field, so its layout needs the not-now button but no QR view.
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
    // Reaching this line means every lookup succeeded; had one thrown earlier, the fields assigned
    // before it would stay set and no binding object would exist to clear them.
    target.qr_code_img = Utils.findRequiredViewAsType(source, R.id.qr_code_img, "field 'qr_code_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and then nulling the field makes the null check the single
    // guard: the first call passes and clears it, and every later call on the same object throws.
    DashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is reset here in the same order. After this the activity
    // sees null in each, so any code that touches them after unbind would throw
    // NullPointerException. A field added to the constructor needs a matching line here, or it
    // keeps pointing at its old view.
    target.toolbar_c_menu = null;
    target.toolbar_c_logo = null;
    target.toolbar_c_inbox = null;
    target.toolbar_notif_inbox = null;
    target.announcment_layout = null;
    target.loaderView = null;
    target.error_retry = null;
    target.retry_view = null;
    target.btn_comp_details = null;
    target.layout_betaversion = null;
    target.txt_total_complaints = null;
    target.txt_opended_complaints = null;
    target.txt_closed_complaints = null;
    target.txt_negative_feedbacks = null;
    target.txt_positive_feedbacks = null;
    target.txt_pending_feedbacks = null;
    target.image_arrow_blink = null;
    target.fab_btn_new_complaint = null;
    target.fab_btn_bacha_alert = null;
    target.crtf = null;
    target.fab_menu = null;
    target.layout_total_complaints = null;
    target.layout_opened_complaints = null;
    target.layout_closed_complaints = null;
    target.layout_feedback_pending = null;
    target.droppedComplaintsContainer = null;
    target.totalDroppedComplaints = null;
    target.messageCount = null;
    target.notif_count = null;
    target.positiveFeedbackLayout = null;
    target.layoutNegativeFeedback = null;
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
    // After this the binding holds no references, so neither the activity nor its views are kept
    // alive through it.
    target.qr_code_img = null;
  }
}
