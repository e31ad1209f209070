package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvorix.views.FontTextView;

import d.g1_2;
import d.i_2;

import e3.e_2;

/**
 * Assigns the credit screen's views to their fields and clears them in unbind.
 */
public class CreditActivity_ViewBinding implements Unbinder {
  private CreditActivity target;

  @g1_2
  public CreditActivity_ViewBinding(CreditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @g1_2
  public CreditActivity_ViewBinding(CreditActivity target, View source) {
    this.target = target;

    target.toolbar_d_back = e_2.f(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
    target.toolbar_title = e_2.f(source, R.id.toolbar_title, "field 'toolbar_title'", FontTextView.class);
    target.recyclerView_credits= e_2.f(source, R.id.recyclerView_credits, "field 'recyclerView_credits'", RecyclerView.class);
    // The field name differs from the ID here (progressDialogue and layout_progress), as it does
    // for creditsFrame and nestedScrollView.
    target.progressDialogue= e_2.f(source, R.id.layout_progress, "field 'progressDialogue'", LinearLayout.class);
    target.creditsFrame= e_2.f(source, R.id.credits_frame, "field 'creditsFrame'", FrameLayout.class);
    target.nestedScrollView= e_2.f(source, R.id.layoutNestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @i_2
  public void unbind() {
    CreditActivity target = this.target;
    // After the first unbind the target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. Keep both lists matching.
    target.toolbar_d_back = null;
    target.toolbar_title = null;
    target.recyclerView_credits=null;
    target.progressDialogue=null;
    target.creditsFrame=null;
    target.nestedScrollView=null;
  }
}
