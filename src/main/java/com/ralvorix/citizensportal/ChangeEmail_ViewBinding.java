/*
 * Connects each view field of ChangeEmail to its view in the layout and clears those fields again
 * on unbind. The one-argument constructor searches under the activity's decor view. Each lookup
 * fails if the id is missing or the view has a different type, and the error names the field.
 * unbind can run only once: it drops its target first and throws on a second call.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ralvorix.views.FontAppCompatButton;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class ChangeEmail_ViewBinding implements Unbinder {
    private ChangeEmail target;

    @UiThread
    public ChangeEmail_ViewBinding(ChangeEmail target) {
        // Uses the window's decor view as the root, so the content view must already be set, as
        // ChangeEmail does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeEmail_ViewBinding(ChangeEmail target, View source) {
        this.target = target;

        // The quoted field description is used in the exception message when the view is absent or
        // of the wrong type.
        target.toolbar_a_back = Utils.findRequiredViewAsType(source, R.id.toolbar_a_back, "field 'toolbar_a_back'", ImageView.class);
        target.et_change_email = Utils.findRequiredViewAsType(source, R.id.et_change_email, "field 'et_change_email'", FontEditText.class);
        target.error_change_email = Utils.findRequiredViewAsType(source, R.id.label_error_change_email, "field 'error_change_email'", FontTextView.class);
        target.clearEmail = Utils.findRequiredViewAsType(source, R.id.btn_clear_et_change_email, "field 'clearEmail'", ImageView.class);
        target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update_email, "field 'btnUpdate'", FontAppCompatButton.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
        target.inputArea = Utils.findRequiredViewAsType(source, R.id.layout_input_area, "field 'inputArea'", LinearLayout.class);
        target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
        target.errorRetry = Utils.findRequiredViewAsType(source, R.id.error_retry, "field 'errorRetry'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeEmail target = this.target;
        // A second unbind throws instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_a_back = null;
        target.et_change_email = null;
        target.error_change_email = null;
        target.clearEmail = null;
        target.btnUpdate = null;
        target.layoutProgress = null;
        target.inputArea = null;
        target.layoutError = null;
        target.errorRetry = null;
    }
}
