/*
 * Binds ResponseTicketScreen's submit button and four text views to its layout by id, and clears
 * them on unbind. Construction fails if any of the ids is missing or has a different view type,
 * and a second unbind throws.
 */
package com.ralvorix.MeraBachaAlert;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class ResponseTicketScreen_ViewBinding implements Unbinder {
    private ResponseTicketScreen target;

    @UiThread
    public ResponseTicketScreen_ViewBinding(ResponseTicketScreen target) {
        // Searches from the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResponseTicketScreen_ViewBinding(ResponseTicketScreen target, View source) {
        this.target = target;

        target.btn_submit_complaint = Utils.findRequiredViewAsType(source, R.id.btn_submit_complaint, "field 'btn_submit_complaint'", LinearLayout.class);
        target.eng_txt = Utils.findRequiredViewAsType(source, R.id.eng_txt, "field 'eng_txt'", FontTextView.class);
        target.urdu_txt = Utils.findRequiredViewAsType(source, R.id.urdu_txt, "field 'urdu_txt'", FontTextView.class);
        target.eng_heading_txt = Utils.findRequiredViewAsType(source, R.id.eng_heading_txt, "field 'eng_heading_txt'", FontTextView.class);
        target.urdu_heading_txt = Utils.findRequiredViewAsType(source, R.id.urdu_heading_txt, "field 'urdu_heading_txt'", FontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResponseTicketScreen target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All five fields are set to null so the screen stops referencing its views.
        target.btn_submit_complaint = null;
        target.eng_txt = null;
        target.urdu_txt = null;
        target.eng_heading_txt = null;
        target.urdu_heading_txt = null;
    }
}
