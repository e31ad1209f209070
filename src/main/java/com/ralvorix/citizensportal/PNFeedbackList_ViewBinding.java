/*
 * Connects the twelve view fields of PNFeedbackList (toolbar, list, progress, error and
 * empty-state views) to views found by id, and clears them in unbind(). Each lookup is required
 * and typed, so a missing id or a mismatched class stops binding at once. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one searches any
 * root it is given. unbind() nulls the stored target before the fields, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class PNFeedbackList_ViewBinding implements Unbinder {
  private PNFeedbackList target;

  @UiThread
  public PNFeedbackList_ViewBinding(PNFeedbackList target) {
    // The content view must be set before this runs, since every lookup starts from the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PNFeedbackList_ViewBinding(PNFeedbackList target, View source) {
    this.target = target;

    // A failed lookup reports the quoted field name, which ties a layout id back to its field; for
    // example, recyclerView_list is the field for R.id.pn_feedback_rv.
    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    target.recyclerView_list = Utils.findRequiredViewAsType(source, R.id.pn_feedback_rv, "field 'recyclerView_list'", RecyclerView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    target.errorRetry = Utils.findRequiredViewAsType(source, R.id.error_retry, "field 'errorRetry'", Button.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty_pn_feedback, "field 'emptyLayout'", LinearLayout.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.empty_go_back_pn_feedback, "field 'goBack'", Button.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text_pn_feedback, "field 'emptyText'", FontTextView.class);
    target.recyclerContainer = Utils.findRequiredViewAsType(source, R.id.recycler_pn_container, "field 'recyclerContainer'", RelativeLayout.class);
    target.emptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_image_pn_feedback, "field 'emptyIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the guarding field has already been nulled.
    PNFeedbackList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_d_back = null;
    target.toolbar_d_logo = null;
    target.toolbar_d_right = null;
    target.recyclerView_list = null;
    target.layoutProgress = null;
    target.layoutError = null;
    target.errorRetry = null;
    target.emptyLayout = null;
    target.goBack = null;
    target.emptyText = null;
    target.recyclerContainer = null;
    target.emptyIcon = null;
  }
}
