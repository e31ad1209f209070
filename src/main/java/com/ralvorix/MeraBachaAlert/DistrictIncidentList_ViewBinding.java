/*
 * Binds the activity's view fields by resource id and releases them again, in the form ButterKnife
 * generates for classes with @BindView fields. Each constructor looks up all fourteen views and
 * assigns them directly to the activity's package-visible fields; unbind nulls them and can run
 * only once.
 */
package com.ralvorix.MeraBachaAlert;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class DistrictIncidentList_ViewBinding implements Unbinder {
    private DistrictIncidentList target;

    /**
     * Uses the window's decor view as the root, so it finds the views only after the activity has
     * called setContentView.
     */
    @UiThread
    public DistrictIncidentList_ViewBinding(DistrictIncidentList target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DistrictIncidentList_ViewBinding(DistrictIncidentList target, View source) {
        this.target = target;

        target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
        target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
        target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
        target.swipe_home = Utils.findRequiredViewAsType(source, R.id.swipe_home, "field 'swipe_home'", SwipeRefreshLayout.class);
        target.missingChildrenList = Utils.findRequiredViewAsType(source, R.id.missingChildrenList, "field 'missingChildrenList'", RecyclerView.class);
        target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
        target.list_txt_search = Utils.findRequiredViewAsType(source, R.id.list_txt_search, "field 'list_txt_search'", FontEditText.class);
        target.btn_clear_search = Utils.findRequiredViewAsType(source, R.id.btn_clear_search, "field 'btn_clear_search'", ImageView.class);
        target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
        target.layout_locations = Utils.findRequiredViewAsType(source, R.id.layout_locations, "field 'layout_locations'", LinearLayout.class);
        target.locations_view = Utils.findRequiredViewAsType(source, R.id.locations_view, "field 'locations_view'", LinearLayout.class);
        target.btn_district = Utils.findRequiredViewAsType(source, R.id.btn_district, "field 'btn_district'", ImageView.class);
        target.label_district = Utils.findRequiredViewAsType(source, R.id.label_district, "field 'label_district'", FontTextView.class);
        target.no_data_lbl = Utils.findRequiredViewAsType(source, R.id.no_data_lbl, "field 'no_data_lbl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DistrictIncidentList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_d_back = null;
        target.toolbar_d_logo = null;
        target.toolbar_d_right = null;
        target.swipe_home = null;
        target.missingChildrenList = null;
        target.layout_progress = null;
        target.list_txt_search = null;
        target.btn_clear_search = null;
        target.layout_search = null;
        target.layout_locations = null;
        target.locations_view = null;
        target.btn_district = null;
        target.label_district = null;
        target.no_data_lbl = null;
    }
}
