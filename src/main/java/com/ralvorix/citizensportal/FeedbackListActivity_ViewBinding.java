/*
 * Finds each view that FeedbackListActivity marks with @BindView by id, assigns it to the matching
 * field, and clears those fields again on unbind. ButterKnife.bind(activity) reaches the
 * one-argument constructor, which searches the window's decor view. findRequiredViewAsType throws
 * when an id is missing or the view has another type, and names the field in the message.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.ralvorix.views.FontTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import butterknife.internal.Utils;

public class FeedbackListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind is detected.
   */
  private FeedbackListActivity target;

  @Keep
  public FeedbackListActivity_ViewBinding(FeedbackListActivity target) {
    // The decor view spans the whole window, so any id in the content layout is found.
    // setContentView must therefore run before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @Keep
  public FeedbackListActivity_ViewBinding(FeedbackListActivity target, View source) {
    this.target = target;

    // The quoted field description appears only in the exception raised when the lookup fails.
    target.swipe_home = Utils.findRequiredViewAsType(source, R.id.swipe_home, "field 'swipe_home'", SwipeRefreshLayout.class);
    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
    target.layout_error = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layout_error'", LinearLayout.class);
    target.error_retry = Utils.findRequiredViewAsType(source, R.id.error_retry, "field 'error_retry'", Button.class);
    target.empty_refresh = Utils.findRequiredViewAsType(source, R.id.empty_refresh, "field 'empty_refresh'", Button.class);
    target.error_text = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'error_text'", FontTextView.class);
    target.layout_no_feedback = Utils.findRequiredViewAsType(source, R.id.layout_no_feedback, "field 'layout_no_feedback'", LinearLayout.class);
    target.layout_main_feedback = Utils.findRequiredViewAsType(source, R.id.layout_main_feedback, "field 'layout_main_feedback'", LinearLayout.class);
    target.recyclerView_feedback = Utils.findRequiredViewAsType(source, R.id.recyclerView_feedback, "field 'recyclerView_feedback'", RecyclerView.class);
    target.btn_new_feedback = Utils.findRequiredViewAsType(source, R.id.btn_new_feedback, "field 'btn_new_feedback'", LinearLayout.class);
    target.fab_menu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'fab_menu'", FloatingActionMenu.class);
    target.fab_btn_new_feedback = Utils.findRequiredViewAsType(source, R.id.fab_btn_new_feedback, "field 'fab_btn_new_feedback'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and clears the field before nulling each view reference, so the
    // activity stops holding its views. A second call throws IllegalStateException.
    FeedbackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_home = null;
    target.toolbar_d_back = null;
    target.toolbar_d_logo = null;
    target.toolbar_d_right = null;
    target.layout_bottom = null;
    target.layout_progress = null;
    target.layout_error = null;
    target.error_retry = null;
    target.empty_refresh = null;
    target.error_text = null;
    target.layout_no_feedback = null;
    target.layout_main_feedback = null;
    target.recyclerView_feedback = null;
    target.btn_new_feedback = null;
    target.fab_menu = null;
    target.fab_btn_new_feedback = null;
  }
}
