/*
 * Binds CTFSplash's loaderView, from the activity's decor view by default, and clears it on
 * unbind. A second unbind throws because target is nulled first.
 */
package com.ralvorix.CTF;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class CTFSplash_ViewBinding implements Unbinder {
  private CTFSplash target;

  @UiThread
  public CTFSplash_ViewBinding(CTFSplash target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CTFSplash_ViewBinding(CTFSplash target, View source) {
    this.target = target;

    // Throws if the layout lacks loaderView or that view is not a LinearLayout.
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CTFSplash target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loaderView = null;
  }
}
