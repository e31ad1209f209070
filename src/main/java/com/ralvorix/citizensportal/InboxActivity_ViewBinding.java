/*
 * Butter Knife binding for InboxActivity. The constructor copies ten required views from the
 * source view into the activity's @BindView fields, and unbind() nulls them again and drops the
 * target. ButterKnife.bind(this) in InboxActivity reaches this class with the window's decor view
 * as the source. Every lookup throws if its id is missing or has the wrong type, so the layout
 * must contain all ten views.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvorix.views.FontTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class InboxActivity_ViewBinding implements Unbinder {
  private InboxActivity target;

  @UiThread
  public InboxActivity_ViewBinding(InboxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InboxActivity_ViewBinding(InboxActivity target, View source) {
    this.target = target;

    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    target.inboxListRV = Utils.findRequiredViewAsType(source, R.id.inbox_list_rv, "field 'inboxListRV'", RecyclerView.class);
    target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
    target.layout_error = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layout_error'", LinearLayout.class);
    target.error_retry = Utils.findRequiredViewAsType(source, R.id.error_retry, "field 'error_retry'", Button.class);
    target.error_text = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'error_text'", FontTextView.class);
    // Two fields are named differently from their ids: noMessage binds layout_no_messages and
    // goBack binds go_back_dashboard.
    target.noMessage = Utils.findRequiredViewAsType(source, R.id.layout_no_messages, "field 'noMessage'", LinearLayout.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.go_back_dashboard, "field 'goBack'", Button.class);
  }

  /**
   * Clearing target first makes a second unbind() throw IllegalStateException instead of running
   * again.
   */
  @Override
  @CallSuper
  public void unbind() {
    InboxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_d_back = null;
    target.toolbar_d_logo = null;
    target.toolbar_d_right = null;
    target.inboxListRV = null;
    target.layout_progress = null;
    target.layout_error = null;
    target.error_retry = null;
    target.error_text = null;
    target.noMessage = null;
    target.goBack = null;
  }
}
