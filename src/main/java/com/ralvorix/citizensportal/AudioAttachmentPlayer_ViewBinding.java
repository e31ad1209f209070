/*
 * Binds AudioAttachmentPlayer's back icon, title text and right icon by view id into its fields,
 * and unbind clears them again.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralvorix.views.FontTextView;

import androidx.annotation.Keep;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class AudioAttachmentPlayer_ViewBinding implements Unbinder {
  private AudioAttachmentPlayer target;

  @Keep
  public AudioAttachmentPlayer_ViewBinding(AudioAttachmentPlayer target) {
    // Looks views up from the window's decor view, so the content view must already be set;
    // AudioAttachmentPlayer sets it just before binding.
    this(target, target.getWindow().getDecorView());
  }

  @Keep
  public AudioAttachmentPlayer_ViewBinding(AudioAttachmentPlayer target, View source) {
    this.target = target;

    // A lookup fails when the id is not found, and the quoted field name identifies which binding
    // failed.
    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioAttachmentPlayer target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_d_back = null;
    target.toolbar_d_logo = null;
    target.toolbar_d_right = null;
  }
}
