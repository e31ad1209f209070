/*
 * Finds the title view and the nested question list of a FaqAdapter row by id, assigns them to the
 * holder, and sets both to null on unbind. A second unbind throws IllegalStateException.
 */
package com.ralvorix.faq;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvorix.citizensportal.R;

public class FaqAdapter$FAQViewHolder_ViewBinding implements Unbinder {
  private FaqAdapter.FAQViewHolder target;

  @UiThread
  public FaqAdapter$FAQViewHolder_ViewBinding(FaqAdapter.FAQViewHolder target, View source) {
    this.target = target;

    // Binding throws if either id is missing from the category row layout or has a different view
    // type.
    target.sub_faq_list_rv = Utils.findRequiredViewAsType(source, R.id.sub_faq_list_rv, "field 'sub_faq_list_rv'", RecyclerView.class);
    target.cat_title = Utils.findRequiredViewAsType(source, R.id.cat_title, "field 'cat_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqAdapter.FAQViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sub_faq_list_rv = null;
    target.cat_title = null;
  }
}
