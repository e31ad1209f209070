/*
 * Fills the view fields of a TripsPlans screen and clears them again, serving as the Unbinder that
 * ButterKnife.bind returns. Each lookup goes through findRequiredViewAsType, which fails when an
 * id is missing from the layout or the view has the wrong type. The quoted field name goes into
 * that error message.
 */
package com.ralvorix.MeraBachaAlert.Main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontEditText;

public class TripsPlans_ViewBinding implements Unbinder {
  private TripsPlans target;

  @UiThread
  public TripsPlans_ViewBinding(TripsPlans target) {
    // With no source view given, lookups search the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripsPlans_ViewBinding(TripsPlans target, View source) {
    this.target = target;

    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", LinearLayout.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", LinearLayout.class);
    target.child_activities = Utils.findRequiredViewAsType(source, R.id.child_activities, "field 'child_activities'", FontEditText.class);
    target.child_going_where = Utils.findRequiredViewAsType(source, R.id.child_going_where, "field 'child_going_where'", FontEditText.class);
    target.why_child_going_there = Utils.findRequiredViewAsType(source, R.id.why_child_going_there, "field 'why_child_going_there'", FontEditText.class);
    target.child_car_details = Utils.findRequiredViewAsType(source, R.id.child_car_detils, "field 'child_car_details'", FontEditText.class);
    target.child_accessed_vehicles = Utils.findRequiredViewAsType(source, R.id.child_accessed_vehicles, "field 'child_accessed_vehicles'", FontEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once. The target is cleared first, so a second call finds null and
    // throws.
    TripsPlans target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once the bindings
    // end.
    target.back_btn = null;
    target.next_btn = null;
    target.child_activities = null;
    target.child_going_where = null;
    target.why_child_going_there = null;
    target.child_car_details = null;
    target.child_accessed_vehicles = null;
  }
}
