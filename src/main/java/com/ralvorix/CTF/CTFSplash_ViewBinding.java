package com.ralvorix.CTF;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;

import d.g1_2;
import d.i_2;

import e3.e_2;

/**
 * Binds only loaderView for CTFSplash. unbind nulls target first, so calling it twice throws
 * IllegalStateException.
 */
public class CTFSplash_ViewBinding implements Unbinder {
  private CTFSplash target;

  @g1_2
  public CTFSplash_ViewBinding(CTFSplash target) {
    this(target, target.getWindow().getDecorView());
  }

  @g1_2
  public CTFSplash_ViewBinding(CTFSplash target, View source) {
    this.target = target;

    target.loaderView = e_2.f(source, R.id.loaderView, "field 'loaderView'", LinearLayout.class);
  }

  @Override
  @i_2
  public void unbind() {
    CTFSplash target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loaderView = null;
  }
}
