/*
 * Binds the six FontTextView fields of OfficersSelectionScreen to views in its layout, and clears
 * them again in unbind(). The one-argument constructor looks the views up from the activity
 * window's decor view, and the two-argument form searches any root view it is given. unbind()
 * nulls the stored target before the fields, so a second call throws IllegalStateException.
 */
package com.ralvorix.citizensportal;

import android.view.View;

import butterknife.Unbinder;

import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class OfficersSelectionScreen_ViewBinding implements Unbinder {
  private OfficersSelectionScreen target;

  @UiThread
  public OfficersSelectionScreen_ViewBinding(OfficersSelectionScreen target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficersSelectionScreen_ViewBinding(OfficersSelectionScreen target, View source) {
    this.target = target;

    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", FontTextView.class);
    target.urdu_strt = Utils.findRequiredViewAsType(source, R.id.urdu_strt, "field 'urdu_strt'", FontTextView.class);
    target.englishTxt = Utils.findRequiredViewAsType(source, R.id.englishTxt, "field 'englishTxt'", FontTextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.b1, "field 'btn1'", FontTextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.b2, "field 'btn2'", FontTextView.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.b3, "field 'btn3'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficersSelectionScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_txt = null;
    target.urdu_strt = null;
    target.englishTxt = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
  }
}
