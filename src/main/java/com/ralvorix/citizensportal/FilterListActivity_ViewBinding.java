/*
 * Connects the activity's five view fields to views found by ID under a root view, and clears
 * those fields on unbind. The one-argument constructor uses the window's decor view as the root,
 * so it must run after the layout is set.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class FilterListActivity_ViewBinding implements Unbinder {
    private FilterListActivity target;

    @UiThread
    public FilterListActivity_ViewBinding(FilterListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterListActivity_ViewBinding(FilterListActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing view, or one of another type, throws an exception
        // naming the field given here.
        target.recyclerView_list = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerView_list'", RecyclerView.class);
        target.list_txt_search = Utils.findRequiredViewAsType(source, R.id.list_txt_search, "field 'list_txt_search'", FontEditText.class);
        target.btn_clear_search = Utils.findRequiredViewAsType(source, R.id.btn_clear_search, "field 'btn_clear_search'", ImageView.class);
        target.toolbar_a_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_a_back'", ImageView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", FontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second unbind throws instead of running twice.
        FilterListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_list = null;
        target.list_txt_search = null;
        target.btn_clear_search = null;
        target.toolbar_a_back = null;
        target.toolbar_title = null;
    }
}
