/*
 * Connects LevelOneActivity's toolbar, list, search and status-panel views to its fields, and
 * later drops those references. The constructor looks up each view under one root and stores it in
 * the matching target field. unbind nulls the same thirteen fields and forgets the target, so it
 * can run only once per binding.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class LevelOneActivity_ViewBinding implements Unbinder {
  private LevelOneActivity target;

  @UiThread
  public LevelOneActivity_ViewBinding(LevelOneActivity target) {
    // Using the decor view as the root means setContentView must have run before this constructor,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelOneActivity_ViewBinding(LevelOneActivity target, View source) {
    this.target = target;

    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    target.toolbar_d_right_ = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right_, "field 'toolbar_d_right_'", ImageView.class);
    target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    // recyclerView_list and smart_title are both RecyclerView instances found under different ids.
    // Each lookup throws, naming its field, if the id is missing or the view has another type.
    target.recyclerView_list = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerView_list'", RecyclerView.class);
    target.smart_title = Utils.findRequiredViewAsType(source, R.id.smart_title, "field 'smart_title'", RecyclerView.class);
    target.swipe_home = Utils.findRequiredViewAsType(source, R.id.swipe_home, "field 'swipe_home'", SwipeRefreshLayout.class);
    target.list_txt_search = Utils.findRequiredViewAsType(source, R.id.list_txt_search, "field 'list_txt_search'", FontEditText.class);
    target.btn_clear_search = Utils.findRequiredViewAsType(source, R.id.btn_clear_search, "field 'btn_clear_search'", ImageView.class);
    target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
    target.layout_error = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layout_error'", LinearLayout.class);
    target.error_retry = Utils.findRequiredViewAsType(source, R.id.error_retry, "field 'error_retry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelOneActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind hit this check and throw
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views after unbinding. Any later access
    // to these fields sees null.
    target.toolbar_d_back = null;
    target.toolbar_d_right = null;
    target.toolbar_d_right_ = null;
    target.toolbar_d_logo = null;
    target.recyclerView_list = null;
    target.smart_title = null;
    target.swipe_home = null;
    target.list_txt_search = null;
    target.btn_clear_search = null;
    target.layout_search = null;
    target.layout_progress = null;
    target.layout_error = null;
    target.error_retry = null;
  }
}
