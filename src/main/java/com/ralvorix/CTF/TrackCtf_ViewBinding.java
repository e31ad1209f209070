/*
 * Connects TrackCtf's annotated view fields to the views of its layout and later releases them.
 * The one-argument constructor takes the activity window's decor view as the root and passes it to
 * the two-argument constructor, which looks up each id and assigns the matching field. unbind
 * clears the target reference and every field, so the activity no longer holds its views.
 */
package com.ralvorix.CTF;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class TrackCtf_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private TrackCtf target;

    @UiThread
    public TrackCtf_ViewBinding(TrackCtf target) {
        // The decor view is the top of the window and contains the content set by setContentView,
        // so that must run before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrackCtf_ViewBinding(TrackCtf target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type. A layout that drops or retypes one of these views therefore
        // fails at bind time, not at first use.
        target.crt_heading = Utils.findRequiredViewAsType(source, R.id.crt_heading, "field 'crt_heading'", FontTextView.class);
        target.crt_h1 = Utils.findRequiredViewAsType(source, R.id.crt_h1, "field 'crt_h1'", FontTextView.class);
        target.c_role = Utils.findRequiredViewAsType(source, R.id.c_role, "field 'c_role'", FontTextView.class);
        target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", FontTextView.class);
        target.assigned_officer_name = Utils.findRequiredViewAsType(source, R.id.assigned_officer_name, "field 'assigned_officer_name'", FontTextView.class);
        target.officer = Utils.findRequiredViewAsType(source, R.id.officer, "field 'officer'", FontTextView.class);
        target.reporting_time = Utils.findRequiredViewAsType(source, R.id.reporting_time, "field 'reporting_time'", FontTextView.class);
        target.reporting_date = Utils.findRequiredViewAsType(source, R.id.reporting_date, "field 'reporting_date'", FontTextView.class);
        target.close_ = Utils.findRequiredViewAsType(source, R.id.close_, "field 'close_'", ImageView.class);
        target.loaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderView'", LinearLayout.class);
        target.dataEmptyContainer = Utils.findRequiredViewAsType(source, R.id.dataEmptyContainer, "field 'dataEmptyContainer'", LinearLayout.class);
        target.dataContainer = Utils.findRequiredViewAsType(source, R.id.dataContainer, "field 'dataContainer'", LinearLayout.class);
        target.eng_txt = Utils.findRequiredViewAsType(source, R.id.eng_txt, "field 'eng_txt'", FontTextView.class);
        target.urdu_txt = Utils.findRequiredViewAsType(source, R.id.urdu_txt, "field 'urdu_txt'", FontTextView.class);
        target.reject_btn = Utils.findRequiredViewAsType(source, R.id.reject_btn, "field 'reject_btn'", LinearLayout.class);
        target.accept_btn = Utils.findRequiredViewAsType(source, R.id.accept_btn, "field 'accept_btn'", LinearLayout.class);
        target.doc_container = Utils.findRequiredViewAsType(source, R.id.doc_container, "field 'doc_container'", LinearLayout.class);
        target.action_btns_view = Utils.findRequiredViewAsType(source, R.id.action_btns_view, "field 'action_btns_view'", LinearLayout.class);
        target.ok_btn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'ok_btn'", LinearLayout.class);
        target.p_1 = Utils.findRequiredViewAsType(source, R.id.p_1, "field 'p_1'", CheckBox.class);
        target.p_2 = Utils.findRequiredViewAsType(source, R.id.p_2, "field 'p_2'", CheckBox.class);
        target.p_3 = Utils.findRequiredViewAsType(source, R.id.p_3, "field 'p_3'", CheckBox.class);
        target.p_4 = Utils.findRequiredViewAsType(source, R.id.p_4, "field 'p_4'", CheckBox.class);
        target.p_5 = Utils.findRequiredViewAsType(source, R.id.p_5, "field 'p_5'", CheckBox.class);
        target.qr_code_img = Utils.findRequiredViewAsType(source, R.id.qr_code_img, "field 'qr_code_img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrackCtf target = this.target;
        // A second unbind throws instead of repeating the work on a released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the activity's view fields are null, so any code that runs later, such
        // as a late network callback, would find no views.
        target.crt_heading = null;
        target.crt_h1 = null;
        target.c_role = null;
        target.details = null;
        target.assigned_officer_name = null;
        target.officer = null;
        target.reporting_time = null;
        target.reporting_date = null;
        target.close_ = null;
        target.loaderView = null;
        target.dataEmptyContainer = null;
        target.dataContainer = null;
        target.eng_txt = null;
        target.urdu_txt = null;
        target.reject_btn = null;
        target.accept_btn = null;
        target.doc_container = null;
        target.action_btns_view = null;
        target.ok_btn = null;
        target.p_1 = null;
        target.p_2 = null;
        target.p_3 = null;
        target.p_4 = null;
        target.p_5 = null;
        target.qr_code_img = null;
    }
}
