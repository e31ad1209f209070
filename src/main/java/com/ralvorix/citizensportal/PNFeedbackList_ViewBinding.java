package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvorix.views.FontTextView;

import d.g1_2;
import d.i_2;

import e3.e_2;

/**
 * Binds the twelve toolbar, list, progress, error and empty-state views of PNFeedbackList by view
 * id, and unbind releases them all.
 */
public class PNFeedbackList_ViewBinding implements Unbinder {
  private PNFeedbackList target;

  @g1_2
  public PNFeedbackList_ViewBinding(PNFeedbackList target) {
    // The views are looked up from the activity's decor view, so binding must follow
    // setContentView, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @g1_2
  public PNFeedbackList_ViewBinding(PNFeedbackList target, View source) {
    this.target = target;

    // Each assignment sets a single field on its own, so the order here differs from the
    // declaration order without effect.
    target.toolbar_d_back = e_2.f(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_logo = e_2.f(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.toolbar_d_right = e_2.f(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    target.recyclerView_list = e_2.f(source, R.id.pn_feedback_rv, "field 'recyclerView_list'", RecyclerView.class);
    target.layoutProgress = e_2.f(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    target.layoutError = e_2.f(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    target.errorRetry = e_2.f(source, R.id.error_retry, "field 'errorRetry'", Button.class);
    target.emptyLayout = e_2.f(source, R.id.layout_empty_pn_feedback, "field 'emptyLayout'", LinearLayout.class);
    target.goBack = e_2.f(source, R.id.empty_go_back_pn_feedback, "field 'goBack'", Button.class);
    target.emptyText = e_2.f(source, R.id.empty_text_pn_feedback, "field 'emptyText'", FontTextView.class);
    target.recyclerContainer = e_2.f(source, R.id.recycler_pn_container, "field 'recyclerContainer'", RelativeLayout.class);
    target.emptyIcon = e_2.f(source, R.id.empty_image_pn_feedback, "field 'emptyIcon'", ImageView.class);
  }

  @Override
  @i_2
  public void unbind() {
    PNFeedbackList target = this.target;
    // Unbinding is allowed once. A repeated call throws, because target is cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to the views, so no field should be used after
    // unbind.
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
