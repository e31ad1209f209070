/*
 * Connects four fields of ListActivity to views in its layout, finding each by id under a root
 * view and checking its class, then clears them on unbind. The one-argument constructor uses the
 * window's decor view as that root, so it must run after the activity's content view is set, and
 * unbind can run only once per binding.
 */
package com.ralvorix.citizensportal;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvorix.views.FontEditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ListActivity_ViewBinding implements Unbinder {

    private ListActivity target;

    @UiThread
    public ListActivity_ViewBinding(ListActivity listActivity) {
        this(listActivity,listActivity.getWindow().getDecorView());
    }

    @UiThread
    public ListActivity_ViewBinding(ListActivity listActivity, View view) {
        this.target = listActivity;

        // Finds the view for the recyclerView_list field on the ListActivity class
        listActivity.recyclerView_list = Utils.findRequiredViewAsType(view, R.id.recyclerView_list, "field 'recyclerView_list'", RecyclerView.class);
        // Finds the view for the list_txt_search field on the ListActivity class
        listActivity.list_txt_search = Utils.findRequiredViewAsType(view, R.id.list_txt_search, "field 'list_txt_search'", FontEditText.class);
        listActivity.btn_clear_search = Utils.findRequiredViewAsType(view, R.id.btn_clear_search, "field 'btn_clear_search'", ImageView.class);
        // The toolbar_a_back field is filled from the view with id toolbar_d_back, so that id must
        // exist in the list layout as an ImageView.
        listActivity.toolbar_a_back = Utils.findRequiredViewAsType(view, R.id.toolbar_d_back, "field 'toolbar_a_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListActivity listActivity = this.target;
        if (listActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes a second unbind call throw instead of clearing the
            // fields again.
            this.target = null;
            listActivity.recyclerView_list = null;
            listActivity.list_txt_search = null;
            listActivity.btn_clear_search = null;
            listActivity.toolbar_a_back = null;
            return;
        }
    }
}
