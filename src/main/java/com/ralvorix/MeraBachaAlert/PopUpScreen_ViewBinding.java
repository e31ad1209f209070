/*
 * Connects PopUpScreen's four view fields to the views with matching ids under a given root, and
 * clears those fields again in unbind. The one-argument constructor uses the activity's window
 * decor view as that root.
 */
package com.ralvorix.MeraBachaAlert;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontEditText;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class PopUpScreen_ViewBinding implements Unbinder {
  private PopUpScreen target;

  @UiThread
  public PopUpScreen_ViewBinding(PopUpScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopUpScreen_ViewBinding(PopUpScreen target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type.
    target.recyclerView_list = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerView_list'", RecyclerView.class);
    target.list_txt_search = Utils.findRequiredViewAsType(source, R.id.list_txt_search, "field 'list_txt_search'", FontEditText.class);
    target.btn_clear_search = Utils.findRequiredViewAsType(source, R.id.btn_clear_search, "field 'btn_clear_search'", ImageView.class);
    target.toolbar_a_back = Utils.findRequiredViewAsType(source, R.id.toolbar_a_back, "field 'toolbar_a_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopUpScreen target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_list = null;
    target.list_txt_search = null;
    target.btn_clear_search = null;
    target.toolbar_a_back = null;
  }
}
