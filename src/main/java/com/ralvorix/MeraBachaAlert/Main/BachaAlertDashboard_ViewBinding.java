/*
 * Binds BachaAlertDashboard's view fields to views in its layout by id and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the search root, so every
 * id is looked up across the whole activity layout. unbind may only be called once.
 */
package com.ralvorix.MeraBachaAlert.Main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class BachaAlertDashboard_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; that null is the signal that blocks a second unbind.
     */
    private BachaAlertDashboard target;

    @UiThread
    public BachaAlertDashboard_ViewBinding(BachaAlertDashboard target) {
        // The decor view is the window's top-level view, so lookups reach every view set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BachaAlertDashboard_ViewBinding(BachaAlertDashboard target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field, taken from the description
        // string, when the id is missing or the view has another type, so a layout change breaks
        // binding here instead of later.
        target.loaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderView'", RelativeLayout.class);
        target.error_retry = Utils.findRequiredViewAsType(source, R.id.error_retry, "field 'error_retry'", Button.class);
        target.retry_view = Utils.findRequiredViewAsType(source, R.id.retry_view, "field 'retry_view'", RelativeLayout.class);
        target.error_text = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'error_text'", FontTextView.class);
        target.locations_view = Utils.findRequiredViewAsType(source, R.id.locations_view, "field 'locations_view'", LinearLayout.class);
        target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
        target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
        target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
        target.citizen_name = Utils.findRequiredViewAsType(source, R.id.citizen_name, "field 'citizen_name'", FontTextView.class);
        target.homeBtn = Utils.findRequiredViewAsType(source, R.id.homeBtn, "field 'homeBtn'", LinearLayout.class);
        target.my_alerts = Utils.findRequiredViewAsType(source, R.id.my_alerts, "field 'my_alerts'", LinearLayout.class);
        target.add_info = Utils.findRequiredViewAsType(source, R.id.add_info, "field 'add_info'", LinearLayout.class);
        target.report_btn = Utils.findRequiredViewAsType(source, R.id.report_btn, "field 'report_btn'", LinearLayout.class);
        target.home_icon = Utils.findRequiredViewAsType(source, R.id.home_icon, "field 'home_icon'", ImageView.class);
        target.myAlert = Utils.findRequiredViewAsType(source, R.id.myAlert, "field 'myAlert'", ImageView.class);
        target.add_info_btn = Utils.findRequiredViewAsType(source, R.id.add_info_btn, "field 'add_info_btn'", ImageView.class);
        target.txt_total_cases = Utils.findRequiredViewAsType(source, R.id.txt_total_cases, "field 'txt_total_cases'", FontTextView.class);
        target.txt_opened_cases = Utils.findRequiredViewAsType(source, R.id.txt_opened_cases, "field 'txt_opened_cases'", FontTextView.class);
        target.txt_closed_cases = Utils.findRequiredViewAsType(source, R.id.txt_closed_cases, "field 'txt_closed_cases'", FontTextView.class);
        target.preliminary_examination = Utils.findRequiredViewAsType(source, R.id.preliminary_examination, "field 'preliminary_examination'", FontTextView.class);
        target.verification = Utils.findRequiredViewAsType(source, R.id.verification, "field 'verification'", FontTextView.class);
        target.fir_registered = Utils.findRequiredViewAsType(source, R.id.fir_registered, "field 'fir_registered'", FontTextView.class);
        target.investigation = Utils.findRequiredViewAsType(source, R.id.investigation, "field 'investigation'", FontTextView.class);
        target.child_found = Utils.findRequiredViewAsType(source, R.id.child_found, "field 'child_found'", FontTextView.class);
        target.issue_resolved = Utils.findRequiredViewAsType(source, R.id.issue_resolved, "field 'issue_resolved'", FontTextView.class);
        target.fake_report = Utils.findRequiredViewAsType(source, R.id.fake_report, "field 'fake_report'", FontTextView.class);
        target.duplicate = Utils.findRequiredViewAsType(source, R.id.duplicate, "field 'duplicate'", FontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BachaAlertDashboard target = this.target;
        // A second call throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this object no longer holds
        // the activity.
        this.target = null;

        // Every bound field is set to null so the activity stops referencing its views; code that
        // touches these fields afterwards gets a NullPointerException.
        target.loaderView = null;
        target.error_retry = null;
        target.retry_view = null;
        target.error_text = null;
        target.locations_view = null;
        target.toolbar_d_back = null;
        target.toolbar_d_logo = null;
        target.toolbar_d_right = null;
        target.citizen_name = null;
        target.homeBtn = null;
        target.my_alerts = null;
        target.add_info = null;
        target.report_btn = null;
        target.home_icon = null;
        target.myAlert = null;
        target.add_info_btn = null;
        target.txt_total_cases = null;
        target.txt_opened_cases = null;
        target.txt_closed_cases = null;
        target.preliminary_examination = null;
        target.verification = null;
        target.fir_registered = null;
        target.investigation = null;
        target.child_found = null;
        target.issue_resolved = null;
        target.fake_report = null;
        target.duplicate = null;
    }
}
