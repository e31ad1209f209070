/*
 * Binds the three text views of a TutorialsAdapter row holder from its item view and nulls them on
 * unbind, throwing if unbind runs twice.
 */
package com.ralvorix.PCPV2;

import android.view.View;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class TutorialsAdapter$MyInboxViewHolder_ViewBinding implements Unbinder {
  private TutorialsAdapter.MyInboxViewHolder target;

  /**
   * There is no decor-view constructor here; the holder's own constructor supplies its itemView as
   * the source.
   */
  @UiThread
  public TutorialsAdapter$MyInboxViewHolder_ViewBinding(TutorialsAdapter.MyInboxViewHolder target,
      View source) {
    this.target = target;

    // messageContent comes from R.id.message_content_container and must be a FontTextView, or the
    // lookup throws.
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.message_content_container, "field 'messageContent'", FontTextView.class);
    target.eng_heading_txt = Utils.findRequiredViewAsType(source, R.id.eng_heading_txt, "field 'eng_heading_txt'", FontTextView.class);
    target.urdu_heading_txt = Utils.findRequiredViewAsType(source, R.id.urdu_heading_txt, "field 'urdu_heading_txt'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialsAdapter.MyInboxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageContent = null;
    target.eng_heading_txt = null;
    target.urdu_heading_txt = null;
  }
}
