/*
 * Adapter for the FAQ category list. Each row shows a category title and holds a nested
 * RecyclerView driven by a FAQSubCat adapter over that category's questions. Rows come from
 * mFilteredList, which starts as the list object passed in and is replaced by the results of
 * getFilter. The filter matches titles case-insensitively, like the activity's own search.
 */
package com.ralvorix.faq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.R;

import java.util.ArrayList;
import java.util.List;

import model.FaqCategory;
import model.FaqQuestion;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FAQViewHolder> implements Filterable {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Unfiltered source for the filter; it is not reassigned after construction.
     */
    private List<FaqCategory> itemList;
    /**
     * The constructor overwrites this empty list, so getItemCount reflects the caller's list from
     * the start.
     */
    private List<FaqCategory> mFilteredList = new ArrayList<>();
    private FAQSubCat listAdapter;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<FaqQuestion> sub_cat_list = new ArrayList<>();

    public FaqAdapter(Context context, ArrayList<FaqCategory> itemList) {
        this.context = context;
        this.itemList = itemList;
        mFilteredList=itemList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<FaqCategory> resultList;
                if (charString.isEmpty()) {
                    resultList = itemList;
                } else {
                    ArrayList<FaqCategory> filteredList = new ArrayList<>();
                    for (final FaqCategory listItem : itemList) {
                        if (listItem.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(listItem);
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
                // Runs on the UI thread. The list reference is swapped and then
                // notifyDataSetChanged rebinds every visible row.
                mFilteredList = (List<FaqCategory>) filterResults.values;
                for (FaqCategory itm:mFilteredList) {
                    String s= itm.getTitle()+"";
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
    public void onBindViewHolder( FAQViewHolder holder, int i) {
        final FaqCategory item = mFilteredList.get(i);
        holder.cat_title.setText(item.getTitle());

        // A new layout manager and FAQSubCat are created on every bind, because a recycled holder
        // may have shown another category. A layout manager can belong to only one RecyclerView,
        // so rows cannot share one.
        holder.sub_faq_list_rv.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(context);
        holder.sub_faq_list_rv.setLayoutManager(linearLayoutManager);
        holder.sub_faq_list_rv.setItemAnimator(new DefaultItemAnimator());

        // The nested adapter takes this category's questions and its category field, and passes
        // the category on to the detail screen.
        listAdapter = new FAQSubCat(context, item.getFaqs(),item.category);
        holder.sub_faq_list_rv.setAdapter(listAdapter);
    }

    @Override
    public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate the layout file
        context = parent.getContext();
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // attachToRoot is false because RecyclerView attaches the rows itself.
        View v = inflater.inflate(R.layout.faq_item_view, parent, false);
        return new FAQViewHolder(v);
    }

    public class FAQViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cat_title)
        TextView cat_title;
        @BindView(R.id.sub_faq_list_rv)
        RecyclerView sub_faq_list_rv;

        /**
         * Views are bound once per holder and reused when the holder is recycled.
         */
        private FAQViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
