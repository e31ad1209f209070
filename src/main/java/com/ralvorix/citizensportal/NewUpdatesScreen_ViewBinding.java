/*
 * Assigns NewUpdatesScreen's btn_update LinearLayout and recyclerView_list RecyclerView from the
 * view tree, and clears both on unbind. This follows the same lookup-and-clear pattern as the
 * other binding class, including the exception on a missing view or a repeated unbind.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class NewUpdatesScreen_ViewBinding implements Unbinder {
  private NewUpdatesScreen target;

  @UiThread
  public NewUpdatesScreen_ViewBinding(NewUpdatesScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUpdatesScreen_ViewBinding(NewUpdatesScreen target, View source) {
    this.target = target;
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", LinearLayout.class);
    target.recyclerView_list = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerView_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUpdatesScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_update = null;
    target.recyclerView_list = null;
  }
}
