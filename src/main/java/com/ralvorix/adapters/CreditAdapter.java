/*
 * Shows a list of Heading entries in a RecyclerView as two kinds of rows: section labels, and
 * person rows with a name, a summary, a photo and a tap action. getItemViewType picks the kind
 * from the entry's prefix, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills that holder from the same entry. Tapping a person row opens the entry's
 * suffix through an ACTION_VIEW intent when the suffix is not empty. Glide loads the photo from
 * the entry's body.
 */
package com.ralvorix.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import java.util.ArrayList;
import java.util.List;

import app.model.Heading;

import com.bumptech.glide.Glide;

public class CreditAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int TYPE_LABEL=0;
    public static final int TYPE_ITEM=1;

    /**
     * Replaced by the parent's context in onCreateViewHolder; it starts the link intent and serves
     * as the Glide context.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor points both list fields at the same list, so the count taken from
     * displayItems and the entries read from items come from one list.
     */
    private List<Heading> displayItems;
    private List<Heading> items = new ArrayList<>();


    public CreditAdapter(Context context, ArrayList<Heading> items) {
        this.context = context;
        this.items = items;
        this.displayItems = items;
    }

    @Override
    public int getItemCount() {
        return displayItems.size();
    }

    // Entries whose prefix matches LIST_KEY are shown as people, all others as section labels.
    @Override
    public int getItemViewType(int position) {
        // A null prefix throws here, because equals is called on it.
        if(items.get(position).getPrefix().equals(Heading.LIST_KEY)) {
            return  TYPE_ITEM;
        }else {
            return TYPE_LABEL;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Heading item = items.get(position);
        // The type is computed again from the same entry, so the cast below matches the holder
        // that onCreateViewHolder built for this type.
        switch (getItemViewType(position))
        {
            // Label rows show the footer as the title and the header as the detail.
            case TYPE_LABEL:
                ((LabelHolder)holder).label_title.setText(item.getFooter());
                ((LabelHolder)holder).label_detail.setText(item.getHeader());
                break;
            // Each bind sets a new click listener that captures this entry, so a recycled row
            // opens the link of the entry it now shows.
            case TYPE_ITEM:
                ((MyViewHolder)holder).txt_user_full_name.setText(item.getTitle());
                ((MyViewHolder)holder).txt_user_designation.setText(item.getSummary());
                ((MyViewHolder)holder).layout_main_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty suffix makes the tap do nothing; any other value is parsed as a
                        // URI and passed to whichever activity handles ACTION_VIEW.
                        if (!item.getSuffix().equals("")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getSuffix()));
                            context.startActivity(intent);
                        }
                    }
                });
                // The team_default drawable shows until the image at the body address loads,
                // center-cropped, into the row's image view.
                Glide.with(context).load(item.getBody())
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.drawable.team_default)
                        .into(((MyViewHolder)holder).img_user);

                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        this.context = parent.getContext();
        // The inflater is created once, from the first parent, and reused for all later rows.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // Stays null for any view type other than the two constants.
        RecyclerView.ViewHolder vh=null;
        switch (viewType) {
            case TYPE_ITEM:
                View item = inflater.inflate(R.layout.layout_item_credit, parent, false);
                vh = new MyViewHolder(item);
                break;
            case TYPE_LABEL:
                View label = inflater.inflate(R.layout.layout_label_credit, parent, false);
                vh = new LabelHolder(label);
                break;
        }

        return vh;
    }


    /**
     * Holder for a person row; ButterKnife.bind fills its annotated fields through the generated
     * binding class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user)
        ImageView img_user;
        @BindView(R.id.txt_user_full_name)
        FontTextView txt_user_full_name;
        @BindView(R.id.txt_user_designation)
        FontTextView txt_user_designation;
        @BindView(R.id.layout_main_list)
        LinearLayout layout_main_list;

        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holder for a label row, with a title and a detail text view.
     */
    public class LabelHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.label_title)
        FontTextView label_title;
        @BindView(R.id.label_detail)
        FontTextView label_detail;

        private LabelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
