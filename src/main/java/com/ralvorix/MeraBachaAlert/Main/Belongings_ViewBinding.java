/*
 * Links the four view fields of Belongings to their layout ids, and clears them again on unbind.
 * Each lookup needs the view to exist with the given type, otherwise it throws.
 */
package com.ralvorix.MeraBachaAlert.Main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontEditText;

public class Belongings_ViewBinding implements Unbinder {

    private Belongings target;

    @UiThread
    public Belongings_ViewBinding(Belongings target) {
        // Uses the activity's window decor view as the root for the lookups, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Belongings_ViewBinding(Belongings target, View source) {

        this.target = target;

        target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", LinearLayout.class);
        target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", LinearLayout.class);
        target.child_acessories = Utils.findRequiredViewAsType(source, R.id.child_acessories, "field 'child_acessories'", FontEditText.class);

        target.loaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'loaderView'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        Belongings target = this.target;
        // unbind works only once: the first call sets target to null, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_btn = null;
        target.submit_btn = null;
        target.child_acessories = null;

        target.loaderView = null;
    }

}
