/*
 * Binds the five views of RequestQuery by id into its package-visible fields and clears them again
 * on unbind. The one-argument constructor looks the views up in the activity's window decor view.
 * Each lookup fails with an exception naming the field if the id is absent or the view has another
 * type.
 */
package com.ralvorix.faq;

import android.view.View;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class RequestQuery_ViewBinding implements Unbinder {
  private RequestQuery target;

  @UiThread
  public RequestQuery_ViewBinding(RequestQuery target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestQuery_ViewBinding(RequestQuery target, View source) {
    this.target = target;

    target.txt_details = Utils.findRequiredViewAsType(source, R.id.txt_details, "field 'txt_details'", FontEditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submitt, "field 'submit'", FontTextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", FontTextView.class);
    target.label_count_details = Utils.findRequiredViewAsType(source, R.id.label_count_details, "field 'label_count_details'", FontTextView.class);
    target.label_error_details = Utils.findRequiredViewAsType(source, R.id.label_error_details, "field 'label_error_details'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestQuery target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_details = null;
    target.submit = null;
    target.cancel = null;
    target.label_count_details = null;
    target.label_error_details = null;
  }
}
