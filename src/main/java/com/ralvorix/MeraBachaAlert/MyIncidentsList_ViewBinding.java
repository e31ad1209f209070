/*
 * Wires MyIncidentsList's @BindView fields to the views in its layout and clears them again, as
 * ButterKnife.bind and the returned Unbinder expect. Each field is looked up by id and expected
 * type. unbind nulls every field so the activity no longer references its views.
 */
package com.ralvorix.MeraBachaAlert;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class MyIncidentsList_ViewBinding implements Unbinder {
  private MyIncidentsList target;

  @UiThread
  public MyIncidentsList_ViewBinding(MyIncidentsList target) {
    // Uses the window's decor view as the root, so every id in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIncidentsList_ViewBinding(MyIncidentsList target, View view) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail here, with the quoted field
    // name in the error message.
    target.toolbar_d_back = Utils.findRequiredViewAsType(view, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_logo = Utils.findRequiredViewAsType(view, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.toolbar_d_right = Utils.findRequiredViewAsType(view, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    target.swipe_home = Utils.findRequiredViewAsType(view, R.id.swipe_home, "field 'swipe_home'", SwipeRefreshLayout.class);
    target.missingChildrenList = Utils.findRequiredViewAsType(view, R.id.missingChildrenList, "field 'missingChildrenList'", RecyclerView.class);
    target.layout_progress = Utils.findRequiredViewAsType(view, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
    target.locations_view = Utils.findRequiredViewAsType(view, R.id.locations_view, "field 'locations_view'", LinearLayout.class);
    target.no_data_lbl = Utils.findRequiredViewAsType(view, R.id.no_data_lbl, "field 'no_data_lbl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIncidentsList target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
