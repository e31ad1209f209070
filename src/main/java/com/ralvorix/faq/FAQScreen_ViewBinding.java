/*
 * Links the @BindView fields of FAQScreen to views in a layout and clears them again. The
 * one-argument constructor looks the views up under the activity window's decor view, while the
 * two-argument constructor accepts any root view. unbind sets every field to null and may run only
 * once.
 */
package com.ralvorix.faq;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontAppCompatButton;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

public class FAQScreen_ViewBinding implements Unbinder {
  private FAQScreen target;

  @UiThread
  public FAQScreen_ViewBinding(FAQScreen target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQScreen_ViewBinding(FAQScreen target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    target.list_txt_search = Utils.findRequiredViewAsType(source, R.id.list_txt_search, "field 'list_txt_search'", FontEditText.class);
    target.btn_clear_search = Utils.findRequiredViewAsType(source, R.id.btn_clear_search, "field 'btn_clear_search'", ImageView.class);
    target.dept_province_text = Utils.findRequiredViewAsType(source, R.id.dept_province_text, "field 'dept_province_text'", FontTextView.class);
    target.btn_query = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'btn_query'", FontAppCompatButton.class);
    target.faq_rv = Utils.findRequiredViewAsType(source, R.id.faq_rv, "field 'faq_rv'", RecyclerView.class);
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQScreen target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later call fails the check above.
    this.target = null;

    target.toolbar_d_back = null;
    target.toolbar_d_logo = null;
    target.toolbar_d_right = null;
    target.list_txt_search = null;
    target.btn_clear_search = null;
    target.dept_province_text = null;
    target.btn_query = null;
    target.faq_rv = null;
    target.loaderView = null;
  }
}
