/*
 * Lists ListItem entries as rows with a title, an optional detail line and a click target, and
 * narrows them by a text query. Two lists are kept: itemList holds every entry and mFilteredList
 * holds the shown ones, and counting, binding and clicks all read mFilteredList. A filter from
 * getFilter matches the query against titles, swaps mFilteredList and redraws every row. A tapped
 * row hands its item to the hosting ListActivity.
 */
package com.ralvorix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.ListActivity;
import com.ralvorix.citizensportal.R;

import java.util.ArrayList;
import java.util.List;

import app.model.ListItem;

public class SingleListAdapter extends RecyclerView.Adapter<SingleListAdapter.MyViewHolder> implements Filterable {

    /**
     * Starts as the same list as itemList and is replaced by each filter result.
     */
    private List<ListItem> mFilteredList;
    private List<ListItem> itemList = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;


    public SingleListAdapter(Context context, ArrayList<ListItem> itemList) {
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

        // Positions index the shown list, not the full one, so the item at a position changes
        // after filtering.
        final ListItem item = mFilteredList.get(position);
        holder.list_title.setText(item.getTitle());
        holder.list_Detail.setText(item.getDetail());

        // Visibility is set in both branches because holders are reused: a row whose detail was
        // hidden would otherwise stay hidden for the next item bound to it.
        if (item.getDetail().equals(""))

            holder.list_Detail.setVisibility(View.GONE);
        else
            holder.list_Detail.setVisibility(View.VISIBLE);


        // The listener captures this row's item; the cast needs the parent's context to be a
        // ListActivity, else the click throws ClassCastException.
        holder.layout_main_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((ListActivity) context).onItemSelect(item);

            }
        });

    }

    // Case-insensitive filtering on the item title
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ListItem> shownList;

                // An empty query shows every item again by reusing itemList itself.
                if (charString.isEmpty()) {

                    shownList = itemList;
                } else {

                    ArrayList<ListItem> filteredList = new ArrayList<>();

                    for (ListItem item : itemList) {
                        // Both sides are lowercased, so the query "tax" matches the title
                        // "Property Tax".
                        if (item.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }

                    shownList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after filtering; the result replaces the shown list and
                // every row is redrawn.
                mFilteredList = (ArrayList<ListItem>) results.values;
                for (ListItem list : mFilteredList) {
                    list.getTitle();
                }
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // The inflater is fetched on the first row and reused afterwards.
        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.layout_item_single_list, parent, false);

        return new MyViewHolder(view);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_main_list)
        LinearLayout layout_main_list;
        @BindView(R.id.list_title)
        TextView list_title;
        @BindView(R.id.list_detail)
        TextView list_Detail;

        private MyViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);

        }

    }

}
