/*
 * Binds the LaunchCompResult screen's views into its fields, and releases them again, under
 * ButterKnife's Unbinder contract. The constructor resolves each view from one root view, and
 * unbind clears the same fields, so the two lists must stay in step. Unbind works once per
 * binding.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class LaunchCompResult_ViewBinding implements Unbinder {
  private LaunchCompResult target;

  @UiThread
  public LaunchCompResult_ViewBinding(LaunchCompResult target) {
    // With only the activity given, the window's decor view is the root, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchCompResult_ViewBinding(LaunchCompResult target, View source) {
    this.target = target;

    // Each lookup throws, quoting the given field description, if the id is absent under source or
    // the view is not of the stated class.
    target.btn_submit_complaint = Utils.findRequiredViewAsType(source, R.id.btn_submit_complaint, "field 'btn_submit_complaint'", LinearLayout.class);
    target.eng_txt = Utils.findRequiredViewAsType(source, R.id.eng_txt, "field 'eng_txt'", FontTextView.class);
    target.urdu_txt = Utils.findRequiredViewAsType(source, R.id.urdu_txt, "field 'urdu_txt'", FontTextView.class);
    target.eng_heading_txt = Utils.findRequiredViewAsType(source, R.id.eng_heading_txt, "field 'eng_heading_txt'", FontTextView.class);
    target.date_txt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'date_txt'", FontTextView.class);
    target.urdu_heading_txt = Utils.findRequiredViewAsType(source, R.id.urdu_heading_txt, "field 'urdu_heading_txt'", FontTextView.class);
    target.qr_code_img = Utils.findRequiredViewAsType(source, R.id.qr_code_img, "field 'qr_code_img'", ImageView.class);
    target.read_manual = Utils.findRequiredViewAsType(source, R.id.read_manual, "field 'read_manual'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchCompResult target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_submit_complaint = null;
    target.eng_txt = null;
    target.urdu_txt = null;
    target.eng_heading_txt = null;
    target.date_txt = null;
    target.urdu_heading_txt = null;
    target.qr_code_img = null;
    target.read_manual = null;
  }
}
