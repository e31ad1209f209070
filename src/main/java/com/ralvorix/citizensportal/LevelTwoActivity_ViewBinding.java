/*
 * Binds LevelTwoActivity's eight @BindView fields to views found under one root, and clears them
 * on unbind, following ButterKnife's Unbinder contract. The ids and classes here must match the
 * annotations and the layout, since every lookup is required.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class LevelTwoActivity_ViewBinding implements Unbinder {
  private LevelTwoActivity target;

  @UiThread
  public LevelTwoActivity_ViewBinding(LevelTwoActivity target) {
    // The decor view serves as the lookup root, so the activity's layout has to be in place first.
    // LevelTwoActivity sets its content view just before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelTwoActivity_ViewBinding(LevelTwoActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field
    // description in its message. A layout change that drops any of these ids therefore breaks
    // screen start-up.
    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    target.recyclerView_list = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerView_list'", RecyclerView.class);
    target.swipe_home = Utils.findRequiredViewAsType(source, R.id.swipe_home, "field 'swipe_home'", SwipeRefreshLayout.class);
    target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
    target.layout_error = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layout_error'", LinearLayout.class);
    target.error_retry = Utils.findRequiredViewAsType(source, R.id.error_retry, "field 'error_retry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelTwoActivity target = this.target;
    // After the first unbind target is null, so a repeat call throws here rather than nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_d_back = null;
    target.toolbar_d_logo = null;
    target.toolbar_d_right = null;
    target.recyclerView_list = null;
    target.swipe_home = null;
    target.layout_progress = null;
    target.layout_error = null;
    target.error_retry = null;
  }
}
