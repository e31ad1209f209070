/*
 * Shows ListItem rows in a RecyclerView with a title, an optional detail line, an optional Urdu
 * title and an optional icon, and filters them by a case-insensitive title substring. The tag
 * passed to the constructor decides which extras appear: four tags enable the Urdu title and the
 * network tag enables the icon. itemList keeps every item, mFilteredList holds what is shown, and
 * publishResults swaps in a new list and calls notifyDataSetChanged. A tap hands the whole
 * ListItem to the hosting FilterListActivity.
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

import com.ralvorix.citizensportal.FilterListActivity;
import com.ralvorix.citizensportal.R;
import com.ralvorix.others.Utils;

import java.util.ArrayList;
import java.util.List;

import app.model.ListItem;

import com.bumptech.glide.Glide;

public class ListSingleAdapter extends RecyclerView.Adapter<ListSingleAdapter.MyViewHolder> implements Filterable {


    private Context context;
    private LayoutInflater inflater;
    private List<ListItem> itemList;
    private List<ListItem> mFilteredList;
    /**
     * Fixed for the adapter's life, so every row takes the same branches in onBindViewHolder.
     */
    private  String tag;


    public ListSingleAdapter(Context context, ArrayList<ListItem> itemList, String tag) {

        this.context = context;
        this.itemList = itemList;
        // Same list object as itemList until the first filter result is published.
        mFilteredList = itemList;
        this.tag = tag;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ListItem> resultList;

                // An empty query returns the full list itself. Otherwise, once both sides are
                // lower-cased, the query "net" keeps both "Internet" and "NETWORK fault".
                if (charString.isEmpty()) {

                    resultList = itemList;
                } else {

                    List<ListItem> filteredList = new ArrayList<>();

                    for (ListItem model : itemList) {

                        if (model.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(model);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because both possible values are ArrayLists: itemList from the
                // constructor, or filteredList.
                mFilteredList = (ArrayList<ListItem>) filterResults.values;
                for (ListItem ss : mFilteredList) {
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

        final ListItem item = mFilteredList.get(position);
        holder.list_title.setText(item.getTitle());
        holder.list_Detail.setText(item.getDetail());
        // An empty detail hides the line. Visibility is reset both ways because holders are reused
        // across items.
        if (item.getDetail().equals(""))
            holder.list_Detail.setVisibility(View.GONE);
        else
            holder.list_Detail.setVisibility(View.VISIBLE);


        // Setting the listener on each bind keeps the captured item in step with the row. Context
        // is cast to FilterListActivity, so the list must be hosted there.
        holder.layout_main_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String s = item.getTitle();
                ((FilterListActivity) context).onItemSelect(item);
            }
        });


        // these lists also show an Urdu title when one is present
        if (tag.equalsIgnoreCase(Utils.levelOneTag))
        {
            // The Urdu title is hidden when it is the text "null" in any case, such as "NULL".
            // Otherwise it is shown with that text.
            if (!mFilteredList.get(position).getTitleUrdu().equalsIgnoreCase("null")){
                holder.list_title_urdu.setVisibility(View.VISIBLE);
                holder.list_title_urdu.setText(mFilteredList.get(position).getTitleUrdu());
            } else {
                holder.list_title_urdu.setVisibility(View.GONE);
            }


        }
        // The same Urdu-title rule applies for Utils.dropReasonTag. The blocks are separate ifs,
        // each comparing tag without regard to case.
        if (tag.equalsIgnoreCase(Utils.dropReasonTag))
        {
            if (!mFilteredList.get(position).getTitleUrdu().equalsIgnoreCase("null")){
                holder.list_title_urdu.setVisibility(View.VISIBLE);
                holder.list_title_urdu.setText(mFilteredList.get(position).getTitleUrdu());
            } else {
                holder.list_title_urdu.setVisibility(View.GONE);
            }


        }
        if (tag.equalsIgnoreCase(Utils.levelTwoTag))
        {
            if (!mFilteredList.get(position).getTitleUrdu().equalsIgnoreCase("null")){
                holder.list_title_urdu.setVisibility(View.VISIBLE);
                holder.list_title_urdu.setText(mFilteredList.get(position).getTitleUrdu());
            } else {
                holder.list_title_urdu.setVisibility(View.GONE);
            }


        }

        // Also applies for Utils.contactReasonTag. Under any tag not tested in these four blocks,
        // this method never touches list_title_urdu, so it keeps the layout's own visibility.
        if (tag.equalsIgnoreCase(Utils.contactReasonTag))
        {
            if (!mFilteredList.get(position).getTitleUrdu().equalsIgnoreCase("null")){
                holder.list_title_urdu.setVisibility(View.VISIBLE);
                holder.list_title_urdu.setText(mFilteredList.get(position).getTitleUrdu());
            } else {
                holder.list_title_urdu.setVisibility(View.GONE);
            }


        }

        // Only the network tag loads the icon from getIconUrl, with level2 as the placeholder.
        // Every other tag hides the image view.
        if (tag.equalsIgnoreCase(Utils.networkTag))
        {
            holder.image_network.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(Uri.parse(item.getIconUrl()))
                    .centerCrop()
                    .dontAnimate().placeholder(R.drawable.level2)
                    .into(holder.image_network);
        }else {
            holder.image_network.setVisibility(View.GONE);
        }

    }


    @Override
    public ListSingleAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The adapter's context is replaced by the parent's, and both the click cast and Glide use
        // it from then on.
        context = parent.getContext();
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        // attach is false because RecyclerView adds the row itself. The row must declare all five
        // bound ids.
        View categoryView = inflater.inflate(R.layout.layout_item_single_list, parent, false);

        ListSingleAdapter.MyViewHolder myViewHolder = new ListSingleAdapter.MyViewHolder(categoryView);
        return myViewHolder;
    }

    /**
     * Fields are package-private so the binding class can set them. The constructor is private, so
     * only the adapter creates holders.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_title)
        TextView list_title;

        @BindView(R.id.list_detail)
        TextView list_Detail;

        @BindView(R.id.list_title_urdu)
        TextView list_title_urdu;

        @BindView(R.id.layout_main_list)
        LinearLayout layout_main_list;

        @BindView(R.id.image_network)
        ImageView image_network;


        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
