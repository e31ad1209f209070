/*
 * Connects PrivacyPolicy's seven view fields to their layout ids when constructed and clears them
 * in unbind. The activity's onCreate relies on these fields being set before it configures the
 * RecyclerView, the toolbar and the retry button.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvorix.views.FontTextView;

public class PrivacyPolicy_ViewBinding implements Unbinder {
  private PrivacyPolicy target;

  @UiThread
  public PrivacyPolicy_ViewBinding(PrivacyPolicy target) {
    // Searches from the window's decor view, so ids anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyPolicy_ViewBinding(PrivacyPolicy target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view is
    // not of the given class.
    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", FontTextView.class);
    target.layout_error = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layout_error'", LinearLayout.class);
    target.privacyPolicyRV = Utils.findRequiredViewAsType(source, R.id.privacy_policy_rv, "field 'privacyPolicyRV'", RecyclerView.class);
    target.mainPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.main_privacy_policy, "field 'mainPrivacyPolicy'", RelativeLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    target.error_retry = Utils.findRequiredViewAsType(source, R.id.error_retry, "field 'error_retry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPolicy target = this.target;
    // Unbinding twice throws IllegalStateException, because target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the views, including the RecyclerView and its adapter, from
    // the activity.
    target.toolbar_d_back = null;
    target.toolbar_title = null;
    target.layout_error = null;
    target.privacyPolicyRV = null;
    target.mainPrivacyPolicy = null;
    target.layoutProgress = null;
    target.error_retry = null;
  }
}
