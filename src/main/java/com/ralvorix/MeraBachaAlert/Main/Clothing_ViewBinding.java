/*
 * Fills the eight view fields of a Clothing activity by looking up each id in a view tree, and
 * clears them again on unbind. The binding holds its target between those two calls, and unbind
 * works only once.
 */
package com.ralvorix.MeraBachaAlert.Main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontEditText;

public class Clothing_ViewBinding implements Unbinder {
    private Clothing target;

    @UiThread
    public Clothing_ViewBinding(Clothing target) {
        // The decor view covers the whole window, so the lookups search the full activity layout;
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Clothing_ViewBinding(Clothing target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view
        // is not of the given type, so a layout mismatch shows up at bind time.
        target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", LinearLayout.class);
        target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", LinearLayout.class);
        target.child_cloths = Utils.findRequiredViewAsType(source, R.id.child_cloths, "field 'child_cloths'", FontEditText.class);
        target.child_outerwear = Utils.findRequiredViewAsType(source, R.id.child_outerwear, "field 'child_outerwear'", FontEditText.class);
        target.child_headwear = Utils.findRequiredViewAsType(source, R.id.child_headwear, "field 'child_headwear'", FontEditText.class);
        target.child_gloves = Utils.findRequiredViewAsType(source, R.id.child_gloves, "field 'child_gloves'", FontEditText.class);
        target.child_glasses = Utils.findRequiredViewAsType(source, R.id.child_glasses, "field 'child_glasses'", FontEditText.class);
        target.child_footwear = Utils.findRequiredViewAsType(source, R.id.child_footwear, "field 'child_footwear'", FontEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Clothing target = this.target;
        // Clearing target before resetting the fields makes a second unbind call throw instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping its views reachable after unbind.
        target.back_btn = null;
        target.next_btn = null;
        target.child_cloths = null;
        target.child_outerwear = null;
        target.child_headwear = null;
        target.child_gloves = null;
        target.child_glasses = null;
        target.child_footwear = null;
    }
}
