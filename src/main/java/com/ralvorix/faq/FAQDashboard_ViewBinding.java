/*
 * Binds FAQDashboard's ten view fields by id and releases them again. ButterKnife.bind(this) in
 * that activity loads this class. The constructor looks each id up under a source view and assigns
 * the result to the matching field. unbind nulls every field so the activity no longer holds
 * references to its views.
 */
package com.ralvorix.faq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class FAQDashboard_ViewBinding implements Unbinder {
  private FAQDashboard target;

  @UiThread
  public FAQDashboard_ViewBinding(FAQDashboard target) {
    // With no explicit source the window's decor view is searched, so the activity must already
    // have called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQDashboard_ViewBinding(FAQDashboard target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is absent or has another view
    // type, so a layout that drops any of these ids fails at bind time. toolbar_a_back is bound to
    // the view with id toolbar_c_menu.
    target.toolbar_a_back = Utils.findRequiredViewAsType(source, R.id.toolbar_c_menu, "field 'toolbar_a_back'", ImageView.class);
    target.help_btn = Utils.findRequiredViewAsType(source, R.id.help_btn, "field 'help_btn'", ImageView.class);
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderView'", RelativeLayout.class);
    target.citizen_name = Utils.findRequiredViewAsType(source, R.id.citizen_name, "field 'citizen_name'", FontTextView.class);
    target.txt_total_visits = Utils.findRequiredViewAsType(source, R.id.txt_total_visits, "field 'txt_total_visits'", FontTextView.class);
    target.txt_total_faqs = Utils.findRequiredViewAsType(source, R.id.txt_total_faqs, "field 'txt_total_faqs'", FontTextView.class);
    target.txt_department = Utils.findRequiredViewAsType(source, R.id.txt_department, "field 'txt_department'", FontTextView.class);
    target.swipe_home = Utils.findRequiredViewAsType(source, R.id.swipe_home, "field 'swipe_home'", SwipeRefreshLayout.class);
    target.error_retry = Utils.findRequiredViewAsType(source, R.id.error_retry, "field 'error_retry'", Button.class);
    target.retry_view = Utils.findRequiredViewAsType(source, R.id.retry_view, "field 'retry_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQDashboard target = this.target;
    // A second unbind is refused; target is nulled on the first call, which is what this check
    // relies on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_a_back = null;
    target.help_btn = null;
    target.loaderView = null;
    target.citizen_name = null;
    target.txt_total_visits = null;
    target.txt_total_faqs = null;
    target.txt_department = null;
    target.swipe_home = null;
    target.error_retry = null;
    target.retry_view = null;
  }
}
