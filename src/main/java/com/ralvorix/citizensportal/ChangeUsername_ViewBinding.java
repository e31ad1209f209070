/*
 * Connects the sixteen ChangeUsername view fields to their layout views by id, and clears them
 * again on unbind under Butter Knife's Unbinder contract. Each lookup uses findRequiredViewAsType,
 * which throws if the id is missing or the view has a different type, and names the field in its
 * message. The one-argument constructor searches the activity window's decor view, so the content
 * view must be set first. unbind can run only once.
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

public class ChangeUsername_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null after that marks the bindings as cleared.
   */
  private ChangeUsername target;

  @UiThread
  public ChangeUsername_ViewBinding(ChangeUsername target) {
    // Uses the decor view as the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeUsername_ViewBinding(ChangeUsername target, View source) {
    this.target = target;

    // The field toolbar_a_back is filled from id toolbar_d_back; the names differ, so renaming
    // either one must keep this pairing.
    target.toolbar_a_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_a_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", FontTextView.class);
    target.et_change_username = Utils.findRequiredViewAsType(source, R.id.et_change_username, "field 'et_change_username'", FontEditText.class);
    target.error_change_username = Utils.findRequiredViewAsType(source, R.id.label_error_change_username, "field 'error_change_username'", FontTextView.class);
    target.clearUsername = Utils.findRequiredViewAsType(source, R.id.btn_clear_et_change_username, "field 'clearUsername'", ImageView.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update_username, "field 'btnUpdate'", FontAppCompatButton.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    target.inputArea = Utils.findRequiredViewAsType(source, R.id.layout_input_area, "field 'inputArea'", LinearLayout.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    target.errorRetry = Utils.findRequiredViewAsType(source, R.id.error_retry, "field 'errorRetry'", Button.class);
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
    ChangeUsername target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views once the bindings are
    // released.
    target.toolbar_a_back = null;
    target.toolbar_title = null;
    target.et_change_username = null;
    target.error_change_username = null;
    target.clearUsername = null;
    target.btnUpdate = null;
    target.layoutProgress = null;
    target.inputArea = null;
    target.layoutError = null;
    target.errorRetry = null;
    target.retry_view = null;
    target.ok_btn = null;
    target.heading_eng_txt = null;
    target.heading_urdu_txt = null;
    target.urdu_txt = null;
    target.eng_txt = null;
  }
}
