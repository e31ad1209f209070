/*
 * Binds the track-history screen's toolbar, refresh layout, list, progress, summary and
 * empty-state fields to the views with matching ids, and clears them again. The one-argument
 * constructor searches the target's window decor view, so it must run after the content view is
 * set. Each of the thirteen lookups throws if its view is missing or of another type, and unbind
 * may run only once.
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

public class MyIncidentTrackHistory_ViewBinding implements Unbinder {
    /**
     * Screen being filled; unbind nulls it so a second call can be detected.
     */
    private MyIncidentTrackHistory target;

    @UiThread
    public MyIncidentTrackHistory_ViewBinding(MyIncidentTrackHistory target) {
        // Uses the whole window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyIncidentTrackHistory_ViewBinding(MyIncidentTrackHistory target, View source) {
        this.target = target;

        // The quoted field name appears only in the error thrown when a view is absent or cannot
        // be cast to the given class.
        target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
        target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
        target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
        target.swipe_home = Utils.findRequiredViewAsType(source, R.id.swipe_home, "field 'swipe_home'", SwipeRefreshLayout.class);
        target.bachaTrackRv = Utils.findRequiredViewAsType(source, R.id.bachaTrackRv, "field 'bachaTrackRv'", RecyclerView.class);
        target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
        target.inicident_code = Utils.findRequiredViewAsType(source, R.id.inicident_code, "field 'inicident_code'", FontTextView.class);
        target.assigned_officer = Utils.findRequiredViewAsType(source, R.id.assigned_officer, "field 'assigned_officer'", FontTextView.class);
        target.case_status = Utils.findRequiredViewAsType(source, R.id.case_status, "field 'case_status'", FontTextView.class);
        target.case_stage = Utils.findRequiredViewAsType(source, R.id.case_stage, "field 'case_stage'", FontTextView.class);
        target.created_at = Utils.findRequiredViewAsType(source, R.id.created_at, "field 'created_at'", FontTextView.class);
        target.locations_view = Utils.findRequiredViewAsType(source, R.id.locations_view, "field 'locations_view'", LinearLayout.class);
        target.no_data_lbl = Utils.findRequiredViewAsType(source, R.id.no_data_lbl, "field 'no_data_lbl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyIncidentTrackHistory target = this.target;
        // Calling unbind twice throws rather than nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // The reference is dropped before the fields are cleared; the local copy keeps the target
        // for the steps below.
        this.target = null;


        // After this the screen's fields no longer point at its views, and using them gives a
        // NullPointerException.
        target.toolbar_d_back = null;
        target.toolbar_d_logo = null;
        target.toolbar_d_right = null;
        target.swipe_home = null;
        target.bachaTrackRv = null;
        target.layout_progress = null;
        target.inicident_code = null;
        target.assigned_officer = null;
        target.case_status = null;
        target.case_stage = null;
        target.created_at = null;
        target.locations_view = null;
        target.no_data_lbl = null;

    }
}
