/*
 * Wires the activity's annotated view fields to views in its layout and later clears them. The
 * one-argument constructor searches under the window's decor view. The two-argument constructor
 * finds each id under the given root, checks the view's type and assigns it to the matching
 * activity field. unbind nulls every bound field and drops the activity reference, so a second
 * call throws IllegalStateException.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class AnnouncemnetListActivity_ViewBinding implements Unbinder {
    private AnnouncemnetListActivity activity;

    @UiThread
    public AnnouncemnetListActivity_ViewBinding(AnnouncemnetListActivity source) {
        // The decor view is the window's root, so every view set by setContentView can be found
        // under it.
        this(source, source.getWindow().getDecorView());
    }

    @UiThread
    public AnnouncemnetListActivity_ViewBinding(AnnouncemnetListActivity activity, View root) {
        this.activity = activity;

        // Each lookup is required: a view that is missing from the layout, or of another class,
        // fails here, and the quoted field name appears in the message.
        activity.toolbar_d_back = Utils.findRequiredViewAsType(root, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
        activity.toolbar_d_logo = Utils.findRequiredViewAsType(root, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
        activity.toolbar_d_right = Utils.findRequiredViewAsType(root, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
        activity.inboxListRV = Utils.findRequiredViewAsType(root, R.id.inbox_list_rv, "field 'inboxListRV'", RecyclerView.class);
        activity.layout_progress = Utils.findRequiredViewAsType(root, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
        activity.layout_error = Utils.findRequiredViewAsType(root, R.id.layout_error, "field 'layout_error'", LinearLayout.class);
        activity.error_retry = Utils.findRequiredViewAsType(root, R.id.error_retry, "field 'error_retry'", Button.class);
        activity.error_text = Utils.findRequiredViewAsType(root, R.id.error_text, "field 'error_text'", FontTextView.class);
        activity.noMessage = Utils.findRequiredViewAsType(root, R.id.layout_no_messages, "field 'noMessage'", LinearLayout.class);
        activity.goBack = Utils.findRequiredViewAsType(root, R.id.go_back_dashboard, "field 'goBack'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnouncemnetListActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference marks this binding as used, which is what the null check above
        // detects on a repeated call.
        this.activity = null;


        activity.toolbar_d_back = null;
        activity.toolbar_d_logo = null;
        activity.toolbar_d_right = null;
        activity.inboxListRV = null;
        activity.layout_progress = null;
        activity.layout_error = null;
        activity.error_retry = null;
        activity.error_text = null;
        activity.noMessage = null;
        activity.goBack = null;

    }
}
