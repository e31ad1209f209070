/*
 * Shows Source items in a RecyclerView, one row per item with a title, an optional Urdu title and
 * an image, and narrows the rows by a typed query. itemList holds every item and mFilteredList
 * holds the rows on screen. Both start as the same list, and only publishResults replaces
 * mFilteredList; notifyDataSetChanged then makes the view re-read the count and the rows. Taps go
 * to the hosting LevelOneActivity, as either a second-level or a first-level item.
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

import com.ralvorix.citizensportal.LevelOneActivity;
import com.ralvorix.citizensportal.R;

import java.util.ArrayList;
import java.util.List;

import app.model.Source;

import com.bumptech.glide.Glide;

public class LevelOneAdapter extends RecyclerView.Adapter<LevelOneAdapter.MyViewHolder> implements Filterable {


    /**
     * Replaced by the parent's context in onCreateViewHolder. The click handler casts it to
     * LevelOneActivity, so the list must sit in that activity.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<Source> itemList;
    /**
     * Rows actually shown. getItemCount and onBindViewHolder read only this list, so positions
     * always refer to the filtered order.
     */
    private List<Source> mFilteredList;


    public LevelOneAdapter(Context context, ArrayList<Source> itemList) {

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

                List<Source> result;
                // An empty query hands back itemList itself, not a copy, which restores every row.
                if (charString.isEmpty()) {

                    result = itemList;
                } else {

                    List<Source> filteredList = new ArrayList<>();

                    for (Source model : itemList) {

                        // Case-insensitive substring match on the title: the query "cert" keeps
                        // "Birth Certificate", because "birth certificate" contains "cert".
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
                // The cast holds because values is either itemList, which came in as an ArrayList,
                // or the new ArrayList built above.
                mFilteredList = (ArrayList<Source>) filterResults.values;
                for (Source ss : mFilteredList) {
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

        final Source item = mFilteredList.get(position);
        holder.item_level_one_title.setText(item.getTitle());
        holder.item_level_one_urdu_title.setText(item.getTitleUrdu());
        // Visibility is set in both branches because holders are recycled. Without that, a row
        // hidden for an empty Urdu title would stay hidden for the next item bound to it.
        if (item.getTitleUrdu().equals(""))
            holder.item_level_one_urdu_title.setVisibility(View.GONE);
        else
            holder.item_level_one_urdu_title.setVisibility(View.VISIBLE);




        // The listener is replaced on every bind, so it captures this position's item rather than
        // the one the recycled holder showed before.
        holder.layout_item_level_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // items marked "levelTwo" open a second level, the rest are handled on level one
                if (item.getNextLevel().equalsIgnoreCase("levelTwo")){
                    ((LevelOneActivity) context).onLevelTwoItemClick(item.getParentTitle(), item.getParentId(), item.getTitle(),item.getLevel(),item.getId(),item.getCategory(),item.getDescription());
                }else {
                    ((LevelOneActivity) context).onLevelOneItemClick(item.getTitle(), item.getId(), item.getAction());
                }
            }
        });



        String url= "";
        url = mFilteredList.get(position).getImageUrl();

        // Glide ties the request to the context's lifecycle. level1 shows until the image arrives,
        // and dontAnimate switches reused rows to the new image without a fade.
        Glide.with(context)
                .load(Uri.parse(url))
                .centerCrop()
                .dontAnimate().placeholder(R.drawable.level1)
                .into(holder.image_level_one);


    }


    @Override
    public LevelOneAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        // Passing parent with attach set to false gives the row the parent's layout params and
        // leaves attaching it to RecyclerView.
        View categoryView = inflater.inflate(R.layout.layout_item_level_one, parent, false);

        LevelOneAdapter.MyViewHolder myViewHolder = new LevelOneAdapter.MyViewHolder(categoryView);
        return myViewHolder;
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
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
