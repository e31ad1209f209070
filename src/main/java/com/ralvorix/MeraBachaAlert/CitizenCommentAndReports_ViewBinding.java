/*
 * Fills the eight view fields of CitizenCommentAndReports from a root view and clears them again.
 * The constructor looks each id up under the given root and assigns it to the matching
 * package-visible field; unbind sets them all back to null. Every field's id must exist in the
 * layout with the declared type, otherwise binding fails in the constructor.
 */
package com.ralvorix.MeraBachaAlert;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class CitizenCommentAndReports_ViewBinding implements Unbinder {
    private CitizenCommentAndReports target;

    @UiThread
    public CitizenCommentAndReports_ViewBinding(CitizenCommentAndReports target) {
        // With no root given, lookups run against the window's decor view, which holds the content
        // from setContentView, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CitizenCommentAndReports_ViewBinding(CitizenCommentAndReports target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when the id is missing
        // or the view has another type.
        target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
        target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
        target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
        target.swipe_home = Utils.findRequiredViewAsType(source, R.id.swipe_home, "field 'swipe_home'", SwipeRefreshLayout.class);
        target.bachaTrackRv = Utils.findRequiredViewAsType(source, R.id.bachaTrackRv, "field 'bachaTrackRv'", RecyclerView.class);
        target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
        target.locations_view = Utils.findRequiredViewAsType(source, R.id.locations_view, "field 'locations_view'", LinearLayout.class);
        target.no_data_lbl = Utils.findRequiredViewAsType(source, R.id.no_data_lbl, "field 'no_data_lbl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CitizenCommentAndReports target = this.target;
        // A second unbind throws. target is cleared before the fields, so the check catches every
        // later call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar_d_back = null;
        target.toolbar_d_logo = null;
        target.toolbar_d_right = null;
        target.swipe_home = null;
        target.bachaTrackRv = null;
        target.layout_progress = null;
        target.locations_view = null;
        target.no_data_lbl = null;
    }
}
