package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.ralvorix.views.FontTextView;

import d.g1_2;
import d.i_2;

import e3.e_2;

public class LevelTwoActivity_ViewBinding implements Unbinder {
  private LevelTwoActivity target;

  @g1_2
  public LevelTwoActivity_ViewBinding(LevelTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @g1_2
  public LevelTwoActivity_ViewBinding(LevelTwoActivity target, View source) {
    this.target = target;

    target.toolbar_d_back = e_2.f(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_logo = e_2.f(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.toolbar_d_right = e_2.f(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    target.recyclerView_list = e_2.f(source, R.id.recyclerView_list, "field 'recyclerView_list'", RecyclerView.class);
    target.swipe_home = e_2.f(source, R.id.swipe_home, "field 'swipe_home'", SwipeRefreshLayout.class);
    target.layout_progress = e_2.f(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
    target.layout_error = e_2.f(source, R.id.layout_error, "field 'layout_error'", LinearLayout.class);
    target.error_retry = e_2.f(source, R.id.error_retry, "field 'error_retry'", Button.class);
  }

  @Override
  @i_2
  public void unbind() {
    LevelTwoActivity target = this.target;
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
