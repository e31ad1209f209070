/*
 * Shows ListItem rows with a title, an optional detail line and, for some tags, an Urdu title, and
 * filters them by title text. itemList holds every item and mFilteredList holds the rows on
 * screen. Both start as the same list, and each filter result replaces mFilteredList. Tapping a
 * row passes its item to the hosting PopUpScreen through onItemSelect.
 */
package com.ralvorix.MeraBachaAlert;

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

import app.model.ListItem;

import com.ralvorix.citizensportal.R;
import com.ralvorix.others.Utils;

import java.util.ArrayList;
import java.util.List;

public class PopUpAdapter extends RecyclerView.Adapter<PopUpAdapter.MyViewHolder> implements Filterable {

    private List<ListItem> itemList;
    private Context context;
    /**
     * Shares the caller's list until the first filter result replaces it; getItemCount and
     * onBindViewHolder read only this list.
     */
    private List<ListItem> mFilteredList = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Decides whether the Urdu title can appear; it is compared case-insensitively with three
     * Utils tags.
     */
    private String tag;

    public PopUpAdapter(Context context, ArrayList<ListItem> itemList, String tag) {
        this.context = context;
        this.itemList = itemList;
        this.mFilteredList = itemList;
        this.tag = tag;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_main_list)
        LinearLayout layout_main_list;
        @BindView(R.id.list_title)
        TextView list_title;
        @BindView(R.id.list_detail)
        TextView list_Detail;
        @BindView(R.id.list_title_urdu)
        TextView list_title_urdu;

        private MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The stored context becomes the parent's, and the click handler casts it to PopUpScreen,
        // so this adapter must be shown inside a PopUpScreen.
        context = parent.getContext();
        // The inflater is fetched once and reused for later rows.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        View itemView = inflater.inflate(R.layout.layout_item_single_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ListItem item = mFilteredList.get(position);

        holder.list_title.setText(item.getTitle());
        holder.list_Detail.setText(item.getDetail());

        // getDetail must not be null here; an empty string hides the detail line.
        if(item.getDetail().equals("")){
            holder.list_Detail.setVisibility(View.GONE);
        }else{
            holder.list_Detail.setVisibility(View.VISIBLE);
        }

        holder.layout_main_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.getTitle();
                ((PopUpScreen) context).onItemSelect(item);
            }
        });

        // Hidden first because holders are recycled; it is shown only for the level-one, level-two
        // and contact-reason tags, and only when the Urdu title is not the text "null" in any
        // letter case.
        holder.list_title_urdu.setVisibility(View.GONE);
        if(tag.equalsIgnoreCase(Utils.levelOneTag) && !mFilteredList.get(position).getTitleUrdu().equalsIgnoreCase("null")){
            holder.list_title_urdu.setVisibility(View.VISIBLE);
            holder.list_title_urdu.setText(mFilteredList.get(position).getTitleUrdu());
        }
        if(tag.equalsIgnoreCase(Utils.levelTwoTag) && !mFilteredList.get(position).getTitleUrdu().equalsIgnoreCase("null")){
            holder.list_title_urdu.setVisibility(View.VISIBLE);
            holder.list_title_urdu.setText(mFilteredList.get(position).getTitleUrdu());
        }
        if(tag.equalsIgnoreCase(Utils.contactReasonTag) && !mFilteredList.get(position).getTitleUrdu().equalsIgnoreCase("null")){
            holder.list_title_urdu.setVisibility(View.VISIBLE);
            holder.list_title_urdu.setText(mFilteredList.get(position).getTitleUrdu());
        }

    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                List<ListItem> resultList;
                // An empty query restores the full list itself. Otherwise titles are matched by
                // case-insensitive substring; for example, "lah" keeps "Lahore".
                if (charString.isEmpty()) {
                    resultList = itemList;
                } else {
                    List<ListItem> filteredList = new ArrayList<>();
                    for (ListItem str : itemList) {

                        if (str.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(str);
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

                // The cast holds because both possible results are ArrayLists: the constructor
                // takes one and performFiltering builds one.
                mFilteredList = (ArrayList<ListItem>) filterResults.values;
                for(ListItem t: mFilteredList){
                    String name = t.getTitle() + "";

                }
                notifyDataSetChanged();
            }
        };
    }
}
