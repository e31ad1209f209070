/*
 * Binds and releases the views of HelpLineActivity for ButterKnife. Construction looks up each
 * bound id in a view tree and assigns it to the matching field, and unbind sets those same fields
 * back to null. The ten fields set in the constructor are the ten cleared in unbind, so adding a
 * field to the activity means changing both places.
 */
package com.ralvorix.MeraBachaAlert;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class HelpLineActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its marker that the bindings
     * were already cleared.
     */
    private HelpLineActivity target;

    @UiThread
    public HelpLineActivity_ViewBinding(HelpLineActivity target) {
        // With no source given, the window's decor view is searched, so the activity's layout must
        // be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpLineActivity_ViewBinding(HelpLineActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception that includes the quoted field description if the id
        // is missing from the tree or the view has the wrong type.
        target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
        target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
        target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
        target.helplineListRV = Utils.findRequiredViewAsType(source, R.id.inbox_list_rv, "field 'helplineListRV'", RecyclerView.class);
        target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
        target.layout_error = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layout_error'", LinearLayout.class);
        target.error_retry = Utils.findRequiredViewAsType(source, R.id.error_retry, "field 'error_retry'", Button.class);
        target.error_text = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'error_text'", FontTextView.class);
        target.noMessage = Utils.findRequiredViewAsType(source, R.id.layout_no_messages, "field 'noMessage'", LinearLayout.class);
        target.goBack = Utils.findRequiredViewAsType(source, R.id.go_back_dashboard, "field 'goBack'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpLineActivity target = this.target;
        // A second unbind is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views so they can be freed.
        target.toolbar_d_back = null;
        target.toolbar_d_logo = null;
        target.toolbar_d_right = null;
        target.helplineListRV = null;
        target.layout_progress = null;
        target.layout_error = null;
        target.error_retry = null;
        target.error_text = null;
        target.noMessage = null;
        target.goBack = null;
    }
}
