/*
 * Fills SplashActivity's loading indicator and start button from the layout by id and nulls both
 * on unbind, in the binding shape that ButterKnife.bind(this) in the activity's onCreate relies
 * on.
 */
package com.ralvorix.citizensportal;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.wang.avi.AVLoadingIndicatorView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Both ids are required, so a layout lacking avi or btn_get_started fails at binding time
    // rather than at first use.
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.avi, "field 'loadingIndicatorView'", AVLoadingIndicatorView.class);
    target.btn_get_started = Utils.findRequiredViewAsType(source, R.id.btn_get_started, "field 'btn_get_started'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A repeated unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingIndicatorView = null;
    target.btn_get_started = null;
  }
}
