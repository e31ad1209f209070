/*
 * Assigns the ten text fields and two button fields of a HealthConditions activity by looking each
 * id up in a view tree, and sets them back to null on unbind. The binding keeps its target only
 * between construction and unbind, and unbind may be called once. Every field assigned in the
 * constructor is cleared in unbind, so a field added to one list must be added to the other as
 * well.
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

public class HealthConditions_ViewBinding implements Unbinder {
    private HealthConditions target;

    @UiThread
    public HealthConditions_ViewBinding(HealthConditions target) {
        // Searches the whole window through its decor view, which needs the activity's content
        // view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthConditions_ViewBinding(HealthConditions target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name if the id is absent or the view
        // has a different type, so a mismatched layout fails here rather than later.
        target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", LinearLayout.class);
        target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", LinearLayout.class);
        // Each layout id maps to the activity field of the same name, and each must be a
        // FontEditText for the lookup to succeed.
        target.child_physical_condition = Utils.findRequiredViewAsType(source, R.id.child_physical_condition, "field 'child_physical_condition'", FontEditText.class);
        target.child_disease = Utils.findRequiredViewAsType(source, R.id.child_disease, "field 'child_disease'", FontEditText.class);
        target.child_disability = Utils.findRequiredViewAsType(source, R.id.child_disability, "field 'child_disability'", FontEditText.class);
        target.child_psychological_issue = Utils.findRequiredViewAsType(source, R.id.child_psychological_issue, "field 'child_psychological_issue'", FontEditText.class);
        target.child_medications = Utils.findRequiredViewAsType(source, R.id.child_medications, "field 'child_medications'", FontEditText.class);
        target.child_addictions = Utils.findRequiredViewAsType(source, R.id.child_addictions, "field 'child_addictions'", FontEditText.class);
        target.child_doctor_details = Utils.findRequiredViewAsType(source, R.id.child_doctor_details, "field 'child_doctor_details'", FontEditText.class);
        target.potential_people_contacted_by_child = Utils.findRequiredViewAsType(source, R.id.potential_people_contacted_by_child, "field 'potential_people_contacted_by_child'", FontEditText.class);
        target.child_friends_list = Utils.findRequiredViewAsType(source, R.id.child_friends_list, "field 'child_friends_list'", FontEditText.class);
        target.dentist = Utils.findRequiredViewAsType(source, R.id.dentist, "field 'dentist'", FontEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthConditions target = this.target;
        // A second unbind sees target already null and throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing every view reference lets the views be collected even if the activity object
        // is still held.
        target.back_btn = null;
        target.next_btn = null;
        target.child_physical_condition = null;
        target.child_disease = null;
        target.child_disability = null;
        target.child_psychological_issue = null;
        target.child_medications = null;
        target.child_addictions = null;
        target.child_doctor_details = null;
        target.potential_people_contacted_by_child = null;
        target.child_friends_list = null;
        target.dentist = null;
    }
}
