/*
 * Binds WidrawalComplaintScreen's view fields to views found by id and clears them again. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * looks up each id under the given source view, requiring that it exists and is of the stated
 * type. unbind nulls every field and can run once per binding, and a second call throws
 * IllegalStateException.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class WidrawalComplaintScreen_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private WidrawalComplaintScreen target;

  @UiThread
  public WidrawalComplaintScreen_ViewBinding(
    WidrawalComplaintScreen target) {
    // Delegates with the window's root decor view, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WidrawalComplaintScreen_ViewBinding(WidrawalComplaintScreen target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type,
    // so the layout must contain all eighteen ids.
    target.add_details = Utils.findRequiredViewAsType(source, R.id.txt_details, "field 'add_details'", EditText.class);
    target.reasonHeading = Utils.findRequiredViewAsType(source, R.id.reasonHeading, "field 'reasonHeading'", FontTextView.class);
    target.remarksDetails = Utils.findRequiredViewAsType(source, R.id.remarksDetails, "field 'remarksDetails'", FontTextView.class);
    target.reasonOptions = Utils.findRequiredViewAsType(source, R.id.reasonOptions, "field 'reasonOptions'", FontTextView.class);
    target.submitt = Utils.findRequiredViewAsType(source, R.id.submitt, "field 'submitt'", FontTextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", FontTextView.class);
    target.label_count_details = Utils.findRequiredViewAsType(source, R.id.label_count_details, "field 'label_count_details'", FontTextView.class);
    // The txt_level_one, layout_level_one, label_error_level_one and btn_drop_level_one fields
    // take the views with the level_two ids.
    target.txt_level_one = Utils.findRequiredViewAsType(source, R.id.txt_level_two, "field 'txt_level_one'", FontTextView.class);
    target.layout_level_one = Utils.findRequiredViewAsType(source, R.id.layout_level_two, "field 'layout_level_one'", LinearLayout.class);
    target.label_error_level_one = Utils.findRequiredViewAsType(source, R.id.label_error_level_two, "field 'label_error_level_one'", FontTextView.class);
    target.btn_drop_level_one = Utils.findRequiredViewAsType(source, R.id.btn_drop_level_two, "field 'btn_drop_level_one'", ImageView.class);
    target.label_error_details = Utils.findRequiredViewAsType(source, R.id.label_error_details, "field 'label_error_details'", FontTextView.class);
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
    WidrawalComplaintScreen target = this.target;
    // Reading and clearing target first makes a repeated unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any code that reads these activity fields gets null.
    target.add_details = null;
    target.reasonHeading = null;
    target.remarksDetails = null;
    target.reasonOptions = null;
    target.submitt = null;
    target.cancel = null;
    target.label_count_details = null;
    target.txt_level_one = null;
    target.layout_level_one = null;
    target.label_error_level_one = null;
    target.btn_drop_level_one = null;
    target.label_error_details = null;
    target.retry_view = null;
    target.ok_btn = null;
    target.heading_eng_txt = null;
    target.heading_urdu_txt = null;
    target.urdu_txt = null;
    target.eng_txt = null;
  }
}
