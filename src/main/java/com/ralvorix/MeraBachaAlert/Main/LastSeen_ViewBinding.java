/*
 * Assigns the six text fields and two buttons of a LastSeen activity from a view tree, and nulls
 * them again on unbind. The target reference lives only between construction and unbind, so unbind
 * may be called once. The constructor and unbind must list the same fields, or a view reference
 * would outlive the binding.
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

public class LastSeen_ViewBinding implements Unbinder {
    private LastSeen target;

    @UiThread
    public LastSeen_ViewBinding(LastSeen target) {
        // The decor view spans the full window, so lookups reach every view of the activity's
        // layout once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LastSeen_ViewBinding(LastSeen target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name when an id is missing or the
        // view is of another type, so a broken layout fails at bind time.
        target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", LinearLayout.class);
        target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", LinearLayout.class);
        // Each id must name a FontEditText in the layout; the field it fills has the same name.
        target.child_last_seen_location = Utils.findRequiredViewAsType(source, R.id.child_last_seen_location, "field 'child_last_seen_location'", FontEditText.class);
        target.child_last_seen_by_person = Utils.findRequiredViewAsType(source, R.id.child_last_seen_by_person, "field 'child_last_seen_by_person'", FontEditText.class);
        target.child_talking_to_person = Utils.findRequiredViewAsType(source, R.id.child_talking_to_person, "field 'child_talking_to_person'", FontEditText.class);
        target.child_direction = Utils.findRequiredViewAsType(source, R.id.child_direction, "field 'child_direction'", FontEditText.class);
        target.child_attitude = Utils.findRequiredViewAsType(source, R.id.child_attitude, "field 'child_attitude'", FontEditText.class);
        target.child_complaining = Utils.findRequiredViewAsType(source, R.id.child_complaining, "field 'child_complaining'", FontEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LastSeen target = this.target;
        // Clearing target first makes any later unbind call throw rather than repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null keeps the activity from holding its views after unbind.
        target.back_btn = null;
        target.next_btn = null;
        target.child_last_seen_location = null;
        target.child_last_seen_by_person = null;
        target.child_talking_to_person = null;
        target.child_direction = null;
        target.child_attitude = null;
        target.child_complaining = null;
    }
}
