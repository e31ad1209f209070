/*
 * Connects the four view fields of a HelpLineAdapter.MyInboxViewHolder to views in a helpline row,
 * and releases them. The constructor looks up every id in the source view. unbind clears them once
 * and throws on any later call.
 */
package com.ralvorix.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class HelpLineAdapter$MyInboxViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private HelpLineAdapter.MyInboxViewHolder target;

    @UiThread
    public HelpLineAdapter$MyInboxViewHolder_ViewBinding(HelpLineAdapter.MyInboxViewHolder target, View source) {
        this.target = target;

        // The field helpline is bound to the id R.id.Helpline. The lookup fails when that view is
        // absent or is not a FontTextView.
        target.helpline = Utils.findRequiredViewAsType(source, R.id.Helpline, "field 'helpline'", FontTextView.class);
        target.icon_helpline = Utils.findRequiredViewAsType(source, R.id.icon_helpline, "field 'icon_helpline'", ImageView.class);
        target.helpline_name = Utils.findRequiredViewAsType(source, R.id.helpline_name, "field 'helpline_name'", FontTextView.class);
        target.details_helpline = Utils.findRequiredViewAsType(source, R.id.details_helpline, "field 'details_helpline'", FontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is cleared before the fields, so the check above rejects a second call.
        HelpLineAdapter.MyInboxViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.helpline = null;
        target.icon_helpline = null;
        target.helpline_name = null;
        target.details_helpline = null;
    }
}
