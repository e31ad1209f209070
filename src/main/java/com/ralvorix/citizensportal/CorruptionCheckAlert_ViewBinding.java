/*
 * Connects the thirteen view fields of a CorruptionCheckAlert to views in its layout and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view, so the
 * content view must be set first; the two-argument form accepts any root view. unbind nulls every
 * bound field and the target, and a second call throws.
 */
package com.ralvorix.citizensportal;

import android.view.View;

import butterknife.Unbinder;

import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class CorruptionCheckAlert_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The null check in unbind uses this to reject a repeated call.
   */
  private CorruptionCheckAlert target;

  @UiThread
  public CorruptionCheckAlert_ViewBinding(CorruptionCheckAlert target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorruptionCheckAlert_ViewBinding(CorruptionCheckAlert target, View source) {
    this.target = target;

    // Every view is requested as FontTextView, including the two buttons. A missing id or a
    // different view class makes the lookup throw with the quoted field name.
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", FontTextView.class);
    target.urdu_strt = Utils.findRequiredViewAsType(source, R.id.urdu_strt, "field 'urdu_strt'", FontTextView.class);
    target.englishTxt = Utils.findRequiredViewAsType(source, R.id.englishTxt, "field 'englishTxt'", FontTextView.class);
    // btn1 and btn2 are filled from the ids b1 and b2, so their field names do not match their
    // ids.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.b1, "field 'btn1'", FontTextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.b2, "field 'btn2'", FontTextView.class);
    target.urdu_quran_txt = Utils.findRequiredViewAsType(source, R.id.urdu_quran_txt, "field 'urdu_quran_txt'", FontTextView.class);
    target.english_quran_txt= Utils.findRequiredViewAsType(source, R.id.english_quran_txt, "field 'english_quran_txt'", FontTextView.class);
    target.heading_q_txt= Utils.findRequiredViewAsType(source, R.id.heading_q_txt, "field 'heading_q_txt'", FontTextView.class);
    target.heading_h_txt= Utils.findRequiredViewAsType(source, R.id.heading_h_txt, "field 'heading_h_txt'", FontTextView.class);
    target.urdu_hadis_txt= Utils.findRequiredViewAsType(source, R.id.urdu_hadis_txt, "field 'urdu_hadis_txt'", FontTextView.class);
    target.english_hadis_txt= Utils.findRequiredViewAsType(source, R.id.english_hadis_txt, "field 'english_hadis_txt'", FontTextView.class);
    target.dear_citizen_txt= Utils.findRequiredViewAsType(source, R.id.dear_citizen_txt, "field 'dear_citizen_txt'", FontTextView.class);
    target.dear_citizen_eng_txt= Utils.findRequiredViewAsType(source, R.id.dear_citizen_eng_txt, "field 'dear_citizen_eng_txt'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorruptionCheckAlert target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw at the check above.
    this.target = null;

    target.title_txt = null;
    target.urdu_strt = null;
    target.englishTxt = null;
    target.btn1 = null;
    target.btn2 = null;
    target.urdu_quran_txt= null;
    target.english_quran_txt= null;
    target.heading_q_txt= null;
    target.heading_h_txt= null;
    target.urdu_hadis_txt= null;
    target.english_hadis_txt= null;
    target.dear_citizen_txt= null;
    target.dear_citizen_eng_txt= null;
  }
}
