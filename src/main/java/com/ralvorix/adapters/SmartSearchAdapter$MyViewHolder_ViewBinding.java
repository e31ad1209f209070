/*
 * Fills the four view fields of a SmartSearchAdapter row holder from its inflated row and clears
 * them on unbind. The constructor must receive the holder's root view; unbind drops the holder
 * reference before nulling the fields, so a second call throws IllegalStateException.
 */
package com.ralvorix.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class SmartSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {

    private SmartSearchAdapter.MyViewHolder holder;

    @UiThread
    public SmartSearchAdapter$MyViewHolder_ViewBinding(SmartSearchAdapter.MyViewHolder holder, View source) {

        this.holder = holder;
        // Every lookup throws if its id is missing from the row or names a view of another type,
        // so the row layout must hold all four ids.
        holder.layout_item_level_one = Utils.findRequiredViewAsType(source, R.id.layout_item_level_one, "field 'layout_item_level_one'", LinearLayout.class);
        holder.item_level_one_title = Utils.findRequiredViewAsType(source, R.id.item_level_one_title, "field 'item_level_one_title'", TextView.class);
        holder.item_level_one_urdu_title = Utils.findRequiredViewAsType(source, R.id.item_level_one_urdu_title, "field 'item_level_one_urdu_title'", TextView.class);
        holder.image_level_one = Utils.findRequiredViewAsType(source, R.id.image_level_one, "field 'image_level_one'", ImageView.class);

    }

    @CallSuper
    @Override
    public void unbind() {

        SmartSearchAdapter.MyViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.layout_item_level_one = null;
        holder.item_level_one_title = null;
        holder.item_level_one_urdu_title = null;
        holder.image_level_one = null;

    }
}
