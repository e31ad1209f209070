/*
 * Connects the four text fields of an InboxListAdapter.MyInboxViewHolder to views in an inbox row,
 * and releases them. The constructor fills the day, month, year and message-content fields from
 * the source view. unbind reverses this once and throws if it is called again.
 */
package com.ralvorix.adapters;

import android.view.View;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class InboxListAdapter$MyInboxViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which marks the binding as cleared.
     */
    private InboxListAdapter.MyInboxViewHolder target;

    @UiThread
    public InboxListAdapter$MyInboxViewHolder_ViewBinding(InboxListAdapter.MyInboxViewHolder target, View source) {
        this.target = target;

        // Each required lookup fails when the id is absent or its view is not a FontTextView. The
        // quoted name only labels that error.
        target.item_message_date = Utils.findRequiredViewAsType(source, R.id.item_message_date, "field 'item_message_date'", FontTextView.class);
        target.item_message_month = Utils.findRequiredViewAsType(source, R.id.item_message_month, "field 'item_message_month'", FontTextView.class);
        target.item_message_year = Utils.findRequiredViewAsType(source, R.id.item_message_year, "field 'item_message_year'", FontTextView.class);
        // The field messageContent is bound to the id message_content_container, so that view must
        // be a FontTextView for the cast to succeed.
        target.messageContent = Utils.findRequiredViewAsType(source, R.id.message_content_container, "field 'messageContent'", FontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets this.target be nulled before the fields are cleared, so a second
        // call is rejected by the check above.
        InboxListAdapter.MyInboxViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_message_date = null;
        target.item_message_month = null;
        target.item_message_year = null;
        target.messageContent = null;
    }
}
