package com.ralvorix.MeraBachaAlert.Main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontEditText;

public class HabitsAndPersonality_ViewBinding implements Unbinder {
    private HabitsAndPersonality target;

    @UiThread
    public HabitsAndPersonality_ViewBinding(HabitsAndPersonality target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HabitsAndPersonality_ViewBinding(HabitsAndPersonality target, View source) {
        this.target = target;

        // The quoted text repeats the field name on the left. Keep them in step when renaming.
        target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", LinearLayout.class);
        target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", LinearLayout.class);
        target.child_emotional_issues = Utils.findRequiredViewAsType(source, R.id.child_emotional_issues, "field 'child_emotional_issues'", FontEditText.class);
        target.child_drug_issue = Utils.findRequiredViewAsType(source, R.id.child_drug_issue, "field 'child_drug_issue'", FontEditText.class);
        target.child_education = Utils.findRequiredViewAsType(source, R.id.child_education, "field 'child_education'", FontEditText.class);
        target.child_interests_areas = Utils.findRequiredViewAsType(source, R.id.child_interests_areas, "field 'child_interests_areas'", FontEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HabitsAndPersonality target = this.target;
        // target is cleared before the fields, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_btn = null;
        target.next_btn = null;
        target.child_emotional_issues = null;
        target.child_drug_issue = null;
        target.child_education = null;
        target.child_interests_areas = null;
    }
}
