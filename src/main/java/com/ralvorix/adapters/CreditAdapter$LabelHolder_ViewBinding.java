/*
 * Looks up the two label text views in a label row's view and stores them in the holder's fields,
 * then sets those fields back to null when unbind is called.
 */
package com.ralvorix.adapters;

import android.view.View;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class CreditAdapter$LabelHolder_ViewBinding implements Unbinder {
  private CreditAdapter.LabelHolder target;

  @UiThread
  public CreditAdapter$LabelHolder_ViewBinding(CreditAdapter.LabelHolder target, View source) {
    this.target = target;

    target.label_title = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'label_title'", FontTextView.class);
    target.label_detail = Utils.findRequiredViewAsType(source, R.id.label_detail, "field 'label_detail'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditAdapter.LabelHolder target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding is released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label_title = null;
    target.label_detail = null;
  }
}
