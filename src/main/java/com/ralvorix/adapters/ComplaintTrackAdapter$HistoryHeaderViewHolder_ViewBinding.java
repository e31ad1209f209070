/*
 * Binds the two views of a complaint history year header to HistoryHeaderViewHolder, and clears
 * them on unbind. Both ids must exist in the header layout with compatible types, and unbind may
 * run only once.
 */
package com.ralvorix.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

public class ComplaintTrackAdapter$HistoryHeaderViewHolder_ViewBinding implements Unbinder {

    private ComplaintTrackAdapter.HistoryHeaderViewHolder target;

    @UiThread
    public ComplaintTrackAdapter$HistoryHeaderViewHolder_ViewBinding(ComplaintTrackAdapter.HistoryHeaderViewHolder target, View source) {
        this.target = target;

        // A missing id or a view that is not a LinearLayout makes this lookup throw, naming the
        // field.
        target.layout_header_main = Utils.findRequiredViewAsType(source, R.id.layout_header_main, "field 'layout_header_main'", LinearLayout.class);
        target.txt_header_year = Utils.findRequiredViewAsType(source, R.id.txt_header_year, "field 'txt_header_year'", FontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintTrackAdapter.HistoryHeaderViewHolder target = this.target;
        // A cleared target means unbind already ran, so a second call throws rather than repeating
        // the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_header_main = null;
        target.txt_header_year = null;
    }
}
