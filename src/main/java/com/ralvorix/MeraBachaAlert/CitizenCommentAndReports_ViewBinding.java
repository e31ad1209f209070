package com.ralvorix.MeraBachaAlert;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import d.g1_2;
import d.i_2;

import e3.e_2;

/**
 * Fills the activity's bound view fields from the layout and clears them again on unbind.
 */
public class CitizenCommentAndReports_ViewBinding implements Unbinder {
    private CitizenCommentAndReports target;

    @g1_2
    public CitizenCommentAndReports_ViewBinding(CitizenCommentAndReports target) {
        // Without an explicit root view, lookups run under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @g1_2
    public CitizenCommentAndReports_ViewBinding(CitizenCommentAndReports target, View source) {
        this.target = target;

        target.toolbar_d_back = e_2.f(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
        target.toolbar_d_logo = e_2.f(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
        target.toolbar_d_right = e_2.f(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
        target.swipe_home = e_2.f(source, R.id.swipe_home, "field 'swipe_home'", SwipeRefreshLayout.class);
        target.bachaTrackRv = e_2.f(source, R.id.bachaTrackRv, "field 'bachaTrackRv'", RecyclerView.class);
        target.layout_progress = e_2.f(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
        target.locations_view = e_2.f(source, R.id.locations_view, "field 'locations_view'", LinearLayout.class);
        target.no_data_lbl = e_2.f(source, R.id.no_data_lbl, "field 'no_data_lbl'", LinearLayout.class);
    }

    @Override
    @i_2
    public void unbind() {
        CitizenCommentAndReports target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After unbind these activity fields are null and must not be used.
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
