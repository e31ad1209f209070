/*
 * Shows a list of HelpLine entries, each with a number, name, details text and an icon loaded by
 * Glide. onCreateViewHolder inflates helpline_item_view once per holder, and MyInboxViewHolder
 * binds its views through ButterKnife. onBindViewHolder fills the views from the entry at the
 * given position.
 */
package com.ralvorix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.model.HelpLine;

import com.bumptech.glide.Glide;

public class HelpLineAdapter extends RecyclerView.Adapter<HelpLineAdapter.MyInboxViewHolder> {
    /**
     * Public and mutable, so callers can change the list after construction. getItemCount reads
     * its size on every call, but the list gets no change notification.
     */
    public ArrayList<HelpLine> helplines = new ArrayList<>();
    public Context context;

    private LayoutInflater inflater;

    /**
     * The list is kept by reference, not copied.
     */
    public HelpLineAdapter(ArrayList<HelpLine> helplines, Context context) {
        this.helplines = helplines;
        this.context = context;
    }

    public class MyInboxViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.Helpline)
        FontTextView helpline;

        @BindView(R.id.icon_helpline)
        ImageView icon_helpline;

        @BindView(R.id.helpline_name)
        FontTextView helpline_name;
        @BindView(R.id.details_helpline)
        FontTextView details_helpline;

        public MyInboxViewHolder(View itemView) {

            super(itemView);
            // ButterKnife fills the four @BindView fields from itemView. A missing id or wrong
            // view type fails here.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyInboxViewHolder holder, int position) {

        // A null field clears its text, so a recycled holder shows nothing from the
        // previous item.
        if (helplines.get(position).getHelpline() != null) {
            holder.helpline.setText(helplines.get(position).getHelpline());
        } else {
            holder.helpline.setText("");
        }
        if (helplines.get(position).getDetails() != null) {
            holder.details_helpline.setText(helplines.get(position).getDetails());
        } else {
            holder.details_helpline.setText("");
        }
        if (helplines.get(position).getName() != null) {
            holder.helpline_name.setText(helplines.get(position).getName());
        } else {
            holder.helpline_name.setText("");
        }

        // The icon is loaded for each bind, so a recycled holder gets the current entry's icon. No
        // placeholder is set, so the old icon may show until the load finishes.
        Glide.with(context)
                .load(helplines.get(position).getIcon())
                .asBitmap()
                .centerCrop()
                .into(holder.icon_helpline);

    }

    @NonNull
    @Override
    public MyInboxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The stored context is replaced with the parent's context, which Glide then uses in
        // onBindViewHolder.
        context = parent.getContext();
        // The inflater is created on the first call and reused for every later holder.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        View view = inflater.inflate(R.layout.helpline_item_view, parent, false);
        MyInboxViewHolder holder = new MyInboxViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return helplines.size();
    }

}
