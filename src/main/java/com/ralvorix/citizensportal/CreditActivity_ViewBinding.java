/*
 * Connects the six view fields of a CreditActivity to its layout and clears them on unbind. The
 * one-argument constructor searches the activity's decor view, so it must run after
 * setContentView. Each lookup throws with the quoted field name when an id is missing or its view
 * has another class. unbind nulls the target first, so a repeated call throws.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class CreditActivity_ViewBinding implements Unbinder {
  private CreditActivity target;

  @UiThread
  public CreditActivity_ViewBinding(CreditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditActivity_ViewBinding(CreditActivity target, View source) {
    this.target = target;

    target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", FontTextView.class);
    target.recyclerView_credits= Utils.findRequiredViewAsType(source, R.id.recyclerView_credits, "field 'recyclerView_credits'", RecyclerView.class);
    // progressDialogue, creditsFrame and nestedScrollView are filled from the ids layout_progress,
    // credits_frame and layoutNestedScrollView, which differ from their field names.
    target.progressDialogue= Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'progressDialogue'", LinearLayout.class);
    target.creditsFrame= Utils.findRequiredViewAsType(source, R.id.credits_frame, "field 'creditsFrame'", FrameLayout.class);
    target.nestedScrollView= Utils.findRequiredViewAsType(source, R.id.layoutNestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbar_d_back = null;
    target.toolbar_title = null;
    target.recyclerView_credits=null;
    target.progressDialogue=null;
    target.creditsFrame=null;
    target.nestedScrollView=null;
  }
}
