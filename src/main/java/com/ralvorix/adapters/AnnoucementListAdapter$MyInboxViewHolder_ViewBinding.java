/*
 * Fills the date, content and heading text fields of an announcement row holder from the row view,
 * and clears them on unbind. Each lookup is required and cast to FontTextView, so the row layout
 * must contain all three ids with views of that type or construction fails.
 */
package com.ralvorix.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

public class AnnoucementListAdapter$MyInboxViewHolder_ViewBinding implements Unbinder {
  private AnnoucementListAdapter.MyInboxViewHolder target;

  @UiThread
  public AnnoucementListAdapter$MyInboxViewHolder_ViewBinding(AnnoucementListAdapter.MyInboxViewHolder target,
      View source) {
    this.target = target;

    target.item_message_date = Utils.findRequiredViewAsType(source, R.id.item_message_date, "field 'item_message_date'", FontTextView.class);
    // The field messageContent is filled from the view whose id is message_content_container, so
    // the names on the two sides differ.
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.message_content_container, "field 'messageContent'", FontTextView.class);
    target.anouncementHeading = Utils.findRequiredViewAsType(source, R.id.anouncementHeading, "field 'anouncementHeading'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnoucementListAdapter.MyInboxViewHolder target = this.target;
    // The first unbind drops target, which makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_message_date = null;
    target.messageContent = null;
    target.anouncementHeading = null;
  }
}
