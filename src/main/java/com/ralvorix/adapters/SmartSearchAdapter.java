/*
 * Lists Record entries as rows showing each record's owner, and narrows them by a text query on
 * that owner. itemList keeps every record and mFilteredList the shown ones; counting, binding and
 * clicks read only mFilteredList, which each filter result replaces. A tapped row sends the
 * record's fields as strings to the hosting LevelOneActivity.
 */
package com.ralvorix.adapters;

import android.content.Context;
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

import app.model.Record;

public class SmartSearchAdapter extends RecyclerView.Adapter<SmartSearchAdapter.MyViewHolder> implements Filterable {

    /**
     * Same list as itemList until the first filter result replaces it.
     */
    private List<Record> mFilteredList;
    private List<Record> itemList = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;

    public SmartSearchAdapter(Context context, ArrayList<Record> itemList) {
        this.context = context;
        this.itemList = itemList;
        this.mFilteredList = itemList;
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Position indexes the shown list, so after filtering the same position can hold a
        // different record.
        final Record item = mFilteredList.get(position);
        holder.item_level_one_title.setText(item.getOwner());

        // The listener captures this row's record; the cast needs the parent's context to be a
        // LevelOneActivity, otherwise the click throws ClassCastException.
        holder.layout_item_level_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((LevelOneActivity) context).onSmartItemClick(item.getNote(),
                        item.getTotal() + "",
                        item.getLimit() + "",
                        item.getTag() + "",
                        item.getCode() + "",
                        item.getStatus() + "",
                        item.getLabel()  + "",
                        item.getKind() + "",
                        item.getSummary() + ""

                );


            }
        });

    }

    // Case-insensitive filtering on the displayed title
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on a worker thread and always scans itemList, never the already narrowed
                // list, so both typing more and deleting start from all records.
                String charString = charSequence.toString();
                List<Record> shown;

                // An empty query shows all records again by reusing itemList itself.
                if (charString.isEmpty()) {

                    shown = itemList;
                } else {

                    ArrayList<Record> filteredList = new ArrayList<>();

                    for (Record item : itemList) {
                        // Lowercasing both sides makes the query "west" match the owner "West
                        // Ward".
                        if (item.getOwner().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }

                    shown = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Delivered on the UI thread; the result becomes the shown list and all rows are
                // redrawn.
                mFilteredList = (ArrayList<Record>) results.values;
                for (Record list : mFilteredList) {
                    list.getOwner();
                }
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // The inflater is obtained once and reused for all later rows.
        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.search_item_view, parent, false);

        return new MyViewHolder(view);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_item_level_one)
        LinearLayout layout_item_level_one;
        @BindView(R.id.item_level_one_title)
        TextView item_level_one_title;
        @BindView(R.id.item_level_one_urdu_title)
        TextView item_level_one_urdu_title;
        @BindView(R.id.image_level_one)
        ImageView image_level_one;


        private MyViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);

        }

    }
}
