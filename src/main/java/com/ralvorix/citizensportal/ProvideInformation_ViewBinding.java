/*
 * Connects eighteen ProvideInformation fields to layout views and clears them in unbind. The
 * fields cover the toolbar, a details FontEditText with its error and count labels, and a
 * file-chooser area whose chosen files appear in a RowLayout. They also cover a submit control,
 * the retry_view group and an attachment error view with its button and text. Every lookup runs
 * against one root view, so all the ids must exist in the same window.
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

import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.RowLayout;

public class ProvideInformation_ViewBinding implements Unbinder {
  private ProvideInformation target;

  @UiThread
  public ProvideInformation_ViewBinding(ProvideInformation target) {
    // The decor view is the root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvideInformation_ViewBinding(ProvideInformation target, View source) {
    this.target = target;

    // Each lookup raises an error quoting the field description when the id is missing or the view
    // has another type.
    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    // The toolbar_d_logo field is filled from the view with id toolbar_title, so that view must be
    // a FontTextView.
    target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_d_logo'", FontTextView.class);
    target.layout_choose_file = Utils.findRequiredViewAsType(source, R.id.layout_choose_file, "field 'layout_choose_file'", LinearLayout.class);
    target.layout_main_attachments = Utils.findRequiredViewAsType(source, R.id.layout_main_attachments, "field 'layout_main_attachments'", LinearLayout.class);
    // layout_row_files must be a RowLayout, the custom view type the activity receives for this
    // id.
    target.layout_row_files = Utils.findRequiredViewAsType(source, R.id.layout_row_files, "field 'layout_row_files'", RowLayout.class);
    // btn_submit_information is bound as a LinearLayout, not a Button, so the submit control is a
    // layout that takes clicks.
    target.btn_submit_information = Utils.findRequiredViewAsType(source, R.id.btn_submit_information, "field 'btn_submit_information'", LinearLayout.class);
    // txt_details is the only editable field here, bound as a FontEditText; label_error_details
    // and label_count_details are plain FontTextViews.
    target.txt_details = Utils.findRequiredViewAsType(source, R.id.txt_details, "field 'txt_details'", FontEditText.class);
    target.label_error_details = Utils.findRequiredViewAsType(source, R.id.label_error_details, "field 'label_error_details'", FontTextView.class);
    target.label_count_details = Utils.findRequiredViewAsType(source, R.id.label_count_details, "field 'label_count_details'", FontTextView.class);
    target.retry_view = Utils.findRequiredViewAsType(source, R.id.retry_view, "field 'retry_view'", RelativeLayout.class);
    target.ok_btn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'ok_btn'", Button.class);
    target.heading_eng_txt = Utils.findRequiredViewAsType(source, R.id.heading_eng_txt, "field 'heading_eng_txt'", FontTextView.class);
    target.heading_urdu_txt = Utils.findRequiredViewAsType(source, R.id.heading_urdu_txt, "field 'heading_urdu_txt'", FontTextView.class);
    target.urdu_txt = Utils.findRequiredViewAsType(source, R.id.urdu_txt, "field 'urdu_txt'", FontTextView.class);
    target.eng_txt = Utils.findRequiredViewAsType(source, R.id.eng_txt, "field 'eng_txt'", FontTextView.class);
    // attachment_error_btn, attachment_err_view and error_text are bound from separate ids, so
    // each must be present even when the attachment error view is not shown.
    target.attachment_error_btn = Utils.findRequiredViewAsType(source, R.id.attachment_error_btn, "field 'attachment_error_btn'", Button.class);
    target.attachment_err_view = Utils.findRequiredViewAsType(source, R.id.attachment_err_view, "field 'attachment_err_view'", RelativeLayout.class);
    target.error_text = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'error_text'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvideInformation target = this.target;
    // A second call throws IllegalStateException, since target became null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is set back to null here, so the activity keeps no view references
    // after unbinding.
    target.toolbar_d_back = null;
    target.toolbar_d_logo = null;
    target.layout_choose_file = null;
    target.layout_main_attachments = null;
    target.layout_row_files = null;
    target.btn_submit_information = null;
    target.txt_details = null;
    target.label_error_details = null;
    target.label_count_details = null;
    target.retry_view = null;
    target.ok_btn = null;
    target.heading_eng_txt = null;
    target.heading_urdu_txt = null;
    target.urdu_txt = null;
    target.eng_txt = null;
    target.attachment_error_btn = null;
    target.attachment_err_view = null;
    target.error_text = null;
  }
}
