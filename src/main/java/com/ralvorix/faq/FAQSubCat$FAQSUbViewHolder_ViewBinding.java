/*
 * Fills the two view fields of a FAQSubCat row holder from its item view and sets them to null on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.ralvorix.faq;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvorix.citizensportal.R;

public class FAQSubCat$FAQSUbViewHolder_ViewBinding implements Unbinder {
  private FAQSubCat.FAQSUbViewHolder target;

  @UiThread
  public FAQSubCat$FAQSUbViewHolder_ViewBinding(FAQSubCat.FAQSUbViewHolder target, View source) {
    this.target = target;

    // Both views must exist in the row layout with these types, or binding throws and the holder
    // is never created.
    target.faq_sub_cat_title = Utils.findRequiredViewAsType(source, R.id.faq_sub_cat_title, "field 'faq_sub_cat_title'", TextView.class);
    target.img_list_arrow = Utils.findRequiredViewAsType(source, R.id.img_list_arrow, "field 'img_list_arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQSubCat.FAQSUbViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faq_sub_cat_title = null;
    target.img_list_arrow = null;
  }
}
