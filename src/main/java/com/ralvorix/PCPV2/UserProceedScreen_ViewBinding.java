/*
 * Binds the login and signup buttons of a UserProceedScreen to its fields and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any view it is given. unbind nulls both fields and can succeed once per binding.
 */
package com.ralvorix.PCPV2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontAppCompatButton;

public class UserProceedScreen_ViewBinding implements Unbinder {
  private UserProceedScreen target;

  @UiThread
  public UserProceedScreen_ViewBinding(UserProceedScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProceedScreen_ViewBinding(UserProceedScreen target, View source) {
    this.target = target;

    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", FontAppCompatButton.class);
    target.btn_signup = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'btn_signup'", FontAppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProceedScreen target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_login = null;
    target.btn_signup = null;
  }
}
