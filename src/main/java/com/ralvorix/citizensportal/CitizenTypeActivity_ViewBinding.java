/*
 * Looks up the five CitizenTypeActivity view fields by id and assigns them, then sets them back to
 * null on unbind, under Butter Knife's Unbinder contract. findRequiredViewAsType throws if an id
 * is missing from the layout or its view has a different type.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class CitizenTypeActivity_ViewBinding implements Unbinder {
  private CitizenTypeActivity target;

  @UiThread
  public CitizenTypeActivity_ViewBinding(CitizenTypeActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitizenTypeActivity_ViewBinding(CitizenTypeActivity target, View source) {
    this.target = target;

    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", FontTextView.class);
    target.layout_inland_citizen = Utils.findRequiredViewAsType(source, R.id.layout_inland_citizen, "field 'layout_inland_citizen'", LinearLayout.class);
    target.layout_overseas_citizen = Utils.findRequiredViewAsType(source, R.id.layout_overseas_citizen, "field 'layout_overseas_citizen'", LinearLayout.class);
    target.layout_foreigner_citizen = Utils.findRequiredViewAsType(source, R.id.layout_foreigner_citizen, "field 'layout_foreigner_citizen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitizenTypeActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views.
    target.toolbar_d_back = null;
    target.toolbar_title = null;
    target.layout_inland_citizen = null;
    target.layout_overseas_citizen = null;
    target.layout_foreigner_citizen = null;
  }
}
