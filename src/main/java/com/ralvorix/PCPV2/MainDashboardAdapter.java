/*
 * Turns a list of Source items into dashboard cards for a RecyclerView. onCreateViewHolder
 * inflates main_dashboard_item_view, and MyViewHolder binds its views through ButterKnife.
 * onBindViewHolder fills in the titles, background colour, image and tap handler for each
 * position. The adapter's context is replaced by the RecyclerView's own context when views are
 * created, and a tap casts that context to MainDashboard. The adapter must therefore be shown
 * inside a MainDashboard activity.
 */
package com.ralvorix.PCPV2;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.R;

import java.util.ArrayList;
import java.util.List;

import app.model.Source;

/**
 * Shows each Source as a card. A tap passes the item's id and status to MainDashboard.
 */
public class MainDashboardAdapter extends RecyclerView.Adapter<MainDashboardAdapter.MyViewHolder> {

    /**
     * After construction this is the caller's list itself, not a copy, so changes the caller makes
     * show up here once the adapter is notified.
     */
    private List<Source> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;


    public MainDashboardAdapter(Context context, ArrayList<Source> source) {
        this.context = context;
        this.items = source;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Created once from the parent's context and reused for every later row.
    if (inflater == null)
            inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view;
            // Overwrites the constructor's context, so Glide loading, colour lookup and the click
            // cast all use the RecyclerView's context.
            context = parent.getContext();
            view = inflater.inflate(R.layout.main_dashboard_item_view, parent, false);
            return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Source item = items.get(position);

        holder.item_level_one_title.setText(item.getTitle());
        holder.item_level_one_urdu_title.setText(item.getTitleUrdu());
            // An empty Urdu title hides its line entirely instead of leaving a blank gap.
            if(item.getTitleUrdu().equals("")){
                holder.item_level_one_urdu_title.setVisibility(View.GONE);
            } else {
                holder.item_level_one_urdu_title.setVisibility(View.VISIBLE);
            }

        // Only the status text "0" gets the inactive background; any other value, such as "1",
        // shows white. Inactive cards can still be tapped, and the status goes along with the tap.
        if(item.getStatus().equals("0")){
            holder.main_item.setCardBackgroundColor(context.getResources().getColor(R.color.cell_inactive_bg_color));
        } else {
            holder.main_item.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }
            holder.layout_item_level_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Throws ClassCastException if the RecyclerView's context is not a
                    // MainDashboard.
                    MainDashboard main_activity = ((MainDashboard) context);
                    main_activity.onItemClick(item.getId(), item.getStatus());
                }
            });
            items.get(position).getImageUrl();
            // The level1 drawable shows while the image loads or if it fails. dontAnimate stops a
            // fade between the placeholder and the loaded image.
            Glide.with(context).load(Uri.parse(items.get(position).getImageUrl()))
                    .centerCrop().dontAnimate().placeholder(R.drawable.level1).into(holder.image_level_one);
            }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_item_level_one)
        LinearLayout layout_item_level_one;

        @BindView(R.id.main_item)
        CardView main_item;

        @BindView(R.id.item_level_one_title)
        TextView item_level_one_title;

        @BindView(R.id.item_level_one_urdu_title)
        TextView item_level_one_urdu_title;

        @BindView(R.id.image_level_one)
        ImageView image_level_one;

          /**
           * ButterKnife.bind fills the annotated fields through the generated
           * MyViewHolder_ViewBinding, so they are usable as soon as the constructor returns.
           */
          private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
