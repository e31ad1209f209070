package com.ralvorix.MeraBachaAlert;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import d.g1_2;
import d.i_2;

import e3.e_2;

public class MyIncidentsList_ViewBinding implements Unbinder {
  private MyIncidentsList target;

  @g1_2
  public MyIncidentsList_ViewBinding(MyIncidentsList target) {
    // This form binds against the window's decor view, so setContentView must run before binding,
    // as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @g1_2
  public MyIncidentsList_ViewBinding(MyIncidentsList target, View view) {
    this.target = target;

    target.toolbar_d_back = e_2.f(view, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_logo = e_2.f(view, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.toolbar_d_right = e_2.f(view, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    target.swipe_home = e_2.f(view, R.id.swipe_home, "field 'swipe_home'", SwipeRefreshLayout.class);
    target.missingChildrenList = e_2.f(view, R.id.missingChildrenList, "field 'missingChildrenList'", RecyclerView.class);
    target.layout_progress = e_2.f(view, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
    target.locations_view = e_2.f(view, R.id.locations_view, "field 'locations_view'", LinearLayout.class);
    target.no_data_lbl = e_2.f(view, R.id.no_data_lbl, "field 'no_data_lbl'", LinearLayout.class);
  }

  @Override
  @i_2
  public void unbind() {
    MyIncidentsList target = this.target;
    // Unbinding is allowed once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds these views.
    target.toolbar_d_back = null;
    target.toolbar_d_logo = null;
    target.toolbar_d_right = null;
    target.swipe_home = null;
    target.missingChildrenList = null;
    target.layout_progress = null;
    target.locations_view = null;
    target.no_data_lbl = null;
  }
}
