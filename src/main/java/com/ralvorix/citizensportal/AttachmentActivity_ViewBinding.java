/*
 * Binds AttachmentActivity's back icon, title text and right icon by view id into its fields, and
 * unbind clears them again.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralvorix.views.FontTextView;

import androidx.annotation.Keep;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class AttachmentActivity_ViewBinding implements Unbinder {
  private AttachmentActivity target;

  @Keep
  public AttachmentActivity_ViewBinding(AttachmentActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @Keep
  public AttachmentActivity_ViewBinding(AttachmentActivity target, View source) {
    this.target = target;

    // A view that is not found by its id makes the lookup fail, and the quoted field name
    // identifies which binding failed.
    target.toolbar_f_back = Utils.findRequiredViewAsType(source, R.id.toolbar_f_back, "field 'toolbar_f_back'", ImageView.class);
    target.toolbar_title_f = Utils.findRequiredViewAsType(source, R.id.toolbar_title_f, "field 'toolbar_title_f'", FontTextView.class);
    target.toolbar_f_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_f_logo, "field 'toolbar_f_logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_f_back = null;
    target.toolbar_title_f = null;
    target.toolbar_f_logo = null;
  }
}
