/*
 * Fills the two view fields of a ReleaseNotesAdapter row holder from its inflated row and clears
 * them again. Build it once per holder; unbind drops the holder reference first, so a second
 * unbind throws IllegalStateException.
 */
package com.ralvorix.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class ReleaseNotesAdapter$MyViewHolder_ViewBinding implements Unbinder {

    private ReleaseNotesAdapter.MyViewHolder holder;

    @UiThread
    public ReleaseNotesAdapter$MyViewHolder_ViewBinding(ReleaseNotesAdapter.MyViewHolder holder, View source) {

        this.holder = holder;
        // Each lookup searches source by id and throws if the view is absent or not of the
        // requested type, so the row layout must contain both ids.
        holder.item_level_one_title = Utils.findRequiredViewAsType(source, R.id.item_level_one_title, "field 'item_level_one_title'", TextView.class);
        holder.img_list_arrow = Utils.findRequiredViewAsType(source, R.id.img_list_arrow, "field 'img_list_arrow'", ImageView.class);

    }

    @CallSuper
    @Override
    public void unbind() {

        ReleaseNotesAdapter.MyViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.item_level_one_title = null;
        holder.img_list_arrow = null;

    }

}
