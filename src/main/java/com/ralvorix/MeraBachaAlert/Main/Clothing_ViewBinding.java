package com.ralvorix.MeraBachaAlert.Main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.bg_2;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.internal.d_2;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontEditText;

public class Clothing_ViewBinding implements Unbinder {
    private Clothing target;

    @bg_2
    public Clothing_ViewBinding(Clothing target) {
        this(target, target.getWindow().getDecorView());
    }

    @bg_2
    public Clothing_ViewBinding(Clothing target, View source) {
        this.target = target;

        // The quoted text repeats the field name on the left. Keep them in step when renaming.
        target.back_btn = d_2.b(source, R.id.back_btn, "field 'back_btn'", LinearLayout.class);
        target.next_btn = d_2.b(source, R.id.next_btn, "field 'next_btn'", LinearLayout.class);
        target.child_cloths = d_2.b(source, R.id.child_cloths, "field 'child_cloths'", FontEditText.class);
        target.child_outerwear = d_2.b(source, R.id.child_outerwear, "field 'child_outerwear'", FontEditText.class);
        target.child_headwear = d_2.b(source, R.id.child_headwear, "field 'child_headwear'", FontEditText.class);
        target.child_gloves = d_2.b(source, R.id.child_gloves, "field 'child_gloves'", FontEditText.class);
        target.child_glasses = d_2.b(source, R.id.child_glasses, "field 'child_glasses'", FontEditText.class);
        target.child_footwear = d_2.b(source, R.id.child_footwear, "field 'child_footwear'", FontEditText.class);
    }

    @Override
    @i_2
    public void unbind() {
        Clothing target = this.target;
        // target is cleared first, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
