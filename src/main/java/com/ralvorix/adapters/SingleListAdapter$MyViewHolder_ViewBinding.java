/*
 * Fills the three view fields of a SingleListAdapter row holder from its inflated row and clears
 * them on unbind. The holder reference is dropped before the fields are nulled, so calling unbind
 * twice throws IllegalStateException.
 */
package com.ralvorix.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class SingleListAdapter$MyViewHolder_ViewBinding implements Unbinder {

    private SingleListAdapter.MyViewHolder holder;

    @UiThread
    public SingleListAdapter$MyViewHolder_ViewBinding(SingleListAdapter.MyViewHolder holder, View source) {

        this.holder = holder;
        // Each lookup throws if its id is missing from the row or names a view of another type;
        // note that list_Detail is filled from the list_detail id.
        holder.layout_main_list = Utils.findRequiredViewAsType(source, R.id.layout_main_list, "field 'layout_main_list'", LinearLayout.class);
        holder.list_title = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'list_title'", TextView.class);
        holder.list_Detail = Utils.findRequiredViewAsType(source, R.id.list_detail, "field 'list_Detail'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {

        SingleListAdapter.MyViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.layout_main_list = null;
        holder.list_title = null;
        holder.list_Detail = null;

    }
}
