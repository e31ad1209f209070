/*
 * Lists Format items in a RecyclerView, each row with a title, an Urdu title and an image, and
 * narrows the rows by a case-insensitive title search. The full list in itemList stays untouched.
 * The filter builds a result, and publishResults swaps it into mFilteredList, which both
 * getItemCount and onBindViewHolder read. Every tap goes to LevelTwoActivity.onLevelTwoItemClick
 * with the tapped item's fields.
 */
package com.ralvorix.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.LevelTwoActivity;
import com.ralvorix.citizensportal.R;

import java.util.ArrayList;
import java.util.List;

import app.model.Format;

import com.bumptech.glide.Glide;

public class LevelTwoAdapter extends RecyclerView.Adapter<LevelTwoAdapter.MyViewHolder> implements Filterable {


    private Context context;
    private LayoutInflater inflater;
    private List<Format> itemList;
    /**
     * Starts as the very same list as itemList. Until a non-empty query is published, changes made
     * to the caller's list show up here too.
     */
    private List<Format> mFilteredList;


    public LevelTwoAdapter(Context context, ArrayList<Format> itemList) {

        this.context = context;
        this.itemList = itemList;
        mFilteredList = itemList;

    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Format> result;

                // An empty query restores the full list. Otherwise each title is lower-cased and
                // checked for the lower-cased query, so both "PASS" and "pass" keep "Passport".
                if (charString.isEmpty()) {

                    result = itemList;
                } else {

                    List<Format> filteredList = new ArrayList<>();

                    for (Format model : itemList) {

                        if (model.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(model);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because values is either itemList, received as an ArrayList, or
                // the fresh ArrayList built in performFiltering.
                mFilteredList = (ArrayList<Format>) filterResults.values;
                for (Format ss : mFilteredList) {
                    String s = ss.getTitle() + "";
                }

                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }


    @Override
    public void onBindViewHolder( MyViewHolder holder, final int position) {

        final Format item = mFilteredList.get(position);
        holder.item_level_one_title.setText(item.getTitle());
        holder.item_level_one_urdu_title.setText(item.getTitleUrdu());
        // Here the Urdu title is hidden only when it is the literal text "null". Both visibilities
        // are set because recycled holders keep their last state.
        if (item.getTitleUrdu().equals("null"))
            holder.item_level_one_urdu_title.setVisibility(View.GONE);
        else
            holder.item_level_one_urdu_title.setVisibility(View.VISIBLE);



        // Rebound on every bind so the captured item matches the row. The context must be a
        // LevelTwoActivity for the cast to succeed.
        holder.layout_item_level_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((LevelTwoActivity) context).onLevelTwoItemClick(item.getTitle(), item.getLevel(), item.getId(),item.getCategory(),item.getDescription());
            }
        });



        // Reads the imageUrl field directly. level2 shows while the image loads, and the fade is
        // turned off for recycled rows.
        Glide.with(context)
                .load(Uri.parse(item.imageUrl))
                .centerCrop()
                .dontAnimate().placeholder(R.drawable.level2)
                .into(holder.image_level_one);


    }


    @Override
    public LevelTwoAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        // Inflates layout_item_level_two, but the holder binds the item_level_one ids, so that
        // layout must carry them.
        View categoryView = inflater.inflate(R.layout.layout_item_level_two, parent, false);

        LevelTwoAdapter.MyViewHolder myViewHolder = new LevelTwoAdapter.MyViewHolder(categoryView);
        return myViewHolder;
    }

    /**
     * Inner class whose package-private fields are assigned by the binding class. Its private
     * constructor means only the adapter creates holders.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_level_one_title)
        TextView item_level_one_title;

        @BindView(R.id.item_level_one_urdu_title)
        TextView item_level_one_urdu_title;

        @BindView(R.id.layout_item_level_one)
        LinearLayout layout_item_level_one;

        @BindView(R.id.image_level_one)
        ImageView image_level_one;


        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
