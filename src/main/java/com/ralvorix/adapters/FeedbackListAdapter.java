/*
 * Shows a list of Feedback entries as rows: author, remarks, star rating, coloured resolution and
 * satisfaction badges, a relative timestamp and a photo. onCreateViewHolder inflates a row and
 * MyViewHolder binds its views through ButterKnife. onBindViewHolder then fills one row from the
 * list entry at that position. Every row's photo comes from the same SharedPreferences value, not
 * from the Feedback entry.
 */
package com.ralvorix.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.R;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.api.PrefKeys;
import app.api.TimeAgoFormatter;
import app.model.Feedback;

import com.bumptech.glide.Glide;

public class FeedbackListAdapter extends RecyclerView.Adapter<FeedbackListAdapter.MyViewHolder> {


    private Context context;
    /**
     * The constructor replaces this field with the caller's list, and displayedFeedbacks points to
     * the same list. So both fields see any change the caller makes to that list.
     */
    private List<Feedback> feedbacks = new ArrayList<>();
    private List<Feedback> displayedFeedbacks;
    private LayoutInflater inflater;
    private SharedPreferences preferences;

    public FeedbackListAdapter(Context context, ArrayList<Feedback> feedbacks) {
        this.context = context;
        this.feedbacks = feedbacks;
        displayedFeedbacks = feedbacks;
        // The photo URL later read from these preferences is the same for every row.
        preferences = context.getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The stored context is replaced with the parent's context. Glide in onBindViewHolder then
        // uses the context of the list being shown.
        context = parent.getContext();
        // The inflater is created on the first call and reused for every later row.
        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int feedItem = R.layout.layout_item_feedback;
        View view = inflater.inflate(feedItem, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_feedback_by)
        FontTextView txt_feedback_by;

        @BindView(R.id.txt_feedback_remarks)
        FontTextView txt_feedback_remarks;

        @BindView(R.id.txt_feedback_resolution_status)
        FontTextView txt_feedback_resolution_status;

        @BindView(R.id.txt_feedback_satisfied_status)
        FontTextView txt_feedback_satisfied_status;

        @BindView(R.id.txt_feedback_time)
        TextView txt_feedback_time;

        @BindView(R.id.rateComp_stars)
        RatingBar rateComp_stars;

        @BindView(R.id.img_user)
        CircleImageView img_user;

        @BindView(R.id.layout_main_comment)
        LinearLayout layout_main_comment;


        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Rows are read from feedbacks, while the count comes from displayedFeedbacks. The
        // constructor makes these the same list.
        Feedback feed = feedbacks.get(position);

        holder.txt_feedback_by.setText(feed.getFeedbackBy());
        holder.txt_feedback_remarks.setText(feed.getRemarks());
        // getRating must hold a numeric string such as "3.5". Float.parseFloat throws
        // NumberFormatException on any other text.
        float rating = Float.parseFloat(feed.getRating());
        holder.rateComp_stars.setRating(rating);

        // Status
        if (feed.getResolutionStatus().toLowerCase().contains("not resolved")) {
            holder.txt_feedback_resolution_status.setText(feed.getResolutionStatus().toUpperCase());
            holder.txt_feedback_resolution_status.setBackgroundResource(R.drawable.bg_style_d);
        } else if (feed.getResolutionStatus().toLowerCase().contains("partially resolved")) {
            holder.txt_feedback_resolution_status.setText(feed.getResolutionStatus().toUpperCase());
            holder.txt_feedback_resolution_status.setBackgroundResource(R.drawable.bg_style_n);
        } else if (feed.getResolutionStatus().toLowerCase().contains("resolved")) {
            holder.txt_feedback_resolution_status.setText(feed.getResolutionStatus().toUpperCase());
            holder.txt_feedback_resolution_status.setBackgroundResource(R.drawable.bg_style_m);
        }

        // "no" is tested before "yes", so any status containing "no" shows NOT SATISFIED.
        if (feed.getSatisfiedStatus().toLowerCase().contains("no")) {
            holder.txt_feedback_satisfied_status.setText("NOT SATISFIED");
            holder.txt_feedback_satisfied_status.setBackgroundResource(R.drawable.bg_style_d);
        } else if (feed.getSatisfiedStatus().toLowerCase().contains("yes")) {
            holder.txt_feedback_satisfied_status.setText("SATISFIED");
            holder.txt_feedback_satisfied_status.setBackgroundResource(R.drawable.bg_style_m);
        }


        // Only the literal text "null" or a blank value hides the badge. Any other text leaves it
        // visible, even if neither branch above matched it.
        if (feed.getResolutionStatus().equals("null") || feed.getResolutionStatus().trim().equals("")) {
            holder.txt_feedback_resolution_status.setVisibility(View.GONE);
        } else {
            holder.txt_feedback_resolution_status.setVisibility(View.VISIBLE);
        }

        if (feed.getSatisfiedStatus().equals("null") || feed.getSatisfiedStatus().trim().equals("")) {
            holder.txt_feedback_satisfied_status.setVisibility(View.GONE);
        } else {
            holder.txt_feedback_satisfied_status.setVisibility(View.VISIBLE);
        }


        // Time
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // If parsing fails, inputDate stays null and the whole time block is skipped. The time
        // view then keeps whatever text it already had.
        Date inputDate = null;
        try {
            inputDate = input.parse(feed.getDate());
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        if (inputDate != null) {
            String daysBetween = String.valueOf(Utils.daysBetween(inputDate, new Date()));

            // Values 2 through 6 all fall through to the case 6 branch. For example, 4 gives the
            // weekday abbreviation followed by " at " and the hh:mm a time.
            switch (Utils.daysBetween(inputDate, new Date())) {
                case 1:
                    holder.txt_feedback_time.setText("Yesterday at " + Utils.reformatDate("yyyy-MM-dd HH:mm:ss", "hh:mm a", feed.getDate()));
                    break;

                case 2:

                case 3:

                case 4:

                case 5:

                case 6:
                    holder.txt_feedback_time.setText(Utils.getDayOfWeekAbbreviation(feed.getDate(), "yyyy-MM-dd") + " at " + Utils.reformatDate("yyyy-MM-dd HH:mm:ss", "hh:mm a", feed.getDate()));
                    break;
            }


            // Values below 1 and above 6 are handled after the switch, which has no case for them.
            // The text is "time ago" from TimeAgoFormatter or a "MMM dd, yy at hh:mm a" date.
            if (Utils.daysBetween(inputDate, new Date()) < 1) {
                TimeAgoFormatter timeAgoFormatter = new TimeAgoFormatter(new Date(), inputDate);
                holder.txt_feedback_time.setText(timeAgoFormatter.getText());
            }
            if (Utils.daysBetween(inputDate, new Date()) > 6) {
                holder.txt_feedback_time.setText(Utils.reformatDate("yyyy-MM-dd", "MMM dd, yy", feed.getDate()) + " at " + Utils.reformatDate("yyyy-MM-dd HH:mm:ss", "hh:mm a", feed.getDate()));
            }

        }

        // The placeholder image is shown while the photo loads, and also when the preference is
        // unset, since that loads an empty string.
        Glide.with(context)
                .load(preferences.getString(PrefKeys.userPhoto, ""))
                .asBitmap()
                .placeholder(R.drawable.ic_default_citizen)
                .centerCrop()
                .into(holder.img_user);

    }


    @Override
    public int getItemCount() {
        // This count decides how many positions onBindViewHolder is asked to fill.
        return displayedFeedbacks.size();
    }



}
