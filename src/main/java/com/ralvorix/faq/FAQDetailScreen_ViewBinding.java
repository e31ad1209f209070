/*
 * Binds FAQDetailScreen's five view fields by id when ButterKnife.bind(this) runs, and clears them
 * in unbind. The one-argument constructor searches the window's decor view, so setContentView must
 * come first. Each lookup throws, naming the field, if the id is missing or has the wrong view
 * type.
 */
package com.ralvorix.faq;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class FAQDetailScreen_ViewBinding implements Unbinder {
  private FAQDetailScreen target;

  @UiThread
  public FAQDetailScreen_ViewBinding(FAQDetailScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQDetailScreen_ViewBinding(FAQDetailScreen target, View source) {
    this.target = target;

    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
    target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
    target.question_details = Utils.findRequiredViewAsType(source, R.id.question_details, "field 'question_details'", FontTextView.class);
    target.category_text = Utils.findRequiredViewAsType(source, R.id.category_text, "field 'category_text'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQDetailScreen target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_d_back = null;
    target.toolbar_d_logo = null;
    target.toolbar_d_right = null;
    target.question_details = null;
    target.category_text = null;
  }
}
