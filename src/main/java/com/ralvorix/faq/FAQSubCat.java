/*
 * Adapter for the questions inside one FAQ category, shown in a nested list in each FaqAdapter
 * row. Each row shows one question, and tapping its arrow opens FAQDetailScreen with the category,
 * question and answer. The list passed in is used directly, so the row count follows that list.
 */
package com.ralvorix.faq;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.R;

import java.util.ArrayList;
import java.util.List;

import model.FaqQuestion;

public class FAQSubCat extends RecyclerView.Adapter<FAQSubCat.FAQSUbViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<FaqQuestion> itemList;
    private String category;
    /**
     * category is passed unchanged to the detail screen. The context given here is replaced by the
     * parent's context when the first holder is created.
     */
    public FAQSubCat(Context context, ArrayList<FaqQuestion> itemList, String category) {
        new ArrayList<>();
        this.context = context;
        this.itemList = itemList;
        this.category = category;
    }

    @Override
    public void onBindViewHolder(FAQSUbViewHolder holder, final int position) {

        final FaqQuestion item = itemList.get(position);

        holder.faq_sub_cat_title.setText(item.getQuestion());

        // A new listener is set on every bind and captures that bind's position; question and
        // answer are read from itemList at click time. Only the arrow responds, not the whole row.
        holder.img_list_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(context, FAQDetailScreen.class);
                intent1.putExtra("category",category);
                intent1.putExtra("answer_details",itemList.get(position).getAnswer());
                intent1.putExtra("question",itemList.get(position).getQuestion());
                context.startActivity(intent1);
            }
        });
    }

    @Override
    public FAQSUbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate the layout file
        context = parent.getContext();
        // The inflater is created once and reused. context has just been set to the parent's
        // context, which the click handler uses to start the activity.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View v = inflater.inflate(R.layout.faq_sub_item_view, parent, false);
        return new FAQSUbViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class FAQSUbViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.faq_sub_cat_title)
        TextView faq_sub_cat_title;
        @BindView(R.id.img_list_arrow)
        ImageView img_list_arrow;

        /**
         * Binding runs once per holder, and the same view fields are reused when the holder is
         * recycled.
         */
        private FAQSUbViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
