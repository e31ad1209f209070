/*
 * Shows a list of feedback entries in a RecyclerView, one row per item. onCreateViewHolder
 * inflates the row layout and wraps it in a MyViewHolder, whose constructor fills the view fields
 * through ButterKnife. onBindViewHolder then fills those views from the list item at the given
 * position, while the user name and photo come from the stored user preferences. getItemCount
 * reports the size of the list that the caller passed in.
 */
package com.ralvorix.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.annotation.NonNull;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.api.PrefKeys;
import app.model.FeedbackItem;

import com.bumptech.glide.Glide;

public class PNFeedbackAdapter extends RecyclerView.Adapter<PNFeedbackAdapter.MyViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list object, so later changes the
     * caller makes to that list show up here. A null list makes getItemCount throw.
     */
    public ArrayList<FeedbackItem> feedbackList = new ArrayList<>();
    private LayoutInflater inflater;
    private SharedPreferences preferences;
    public Context context;


    public PNFeedbackAdapter(Context context, ArrayList<FeedbackItem> mList) {
        this.context = context;
        this.feedbackList = mList;

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Preferences are read again on every bind. The name and photo come from the stored user
        // and not from the feedback item, so every row shows the same person.
        preferences = context.getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);
        holder.complaintCode.setText(feedbackList.get(position).getComplaintCode());

        holder.username.setText(preferences.getString(PrefKeys.userName, ""));
        holder.resolutionstatus.setText(feedbackList.get(position).getResolutionStatus());
        // Only the exact, case-sensitive value "Yes" shows Satisfied. "yes", "No" or any other
        // text shows Not Satisfied, and a null value throws.
        if (feedbackList.get(position).getSatisfaction().equals("Yes")) {
            holder.satisfactionStatus.setText("Satisfied");
        }
        else  {
            holder.satisfactionStatus.setText("Not Satisfied");
        }
        holder.userFeedback.setText(feedbackList.get(position).getFeedback());
        holder.dateFeedback.setText(feedbackList.get(position).getDate());
        // The stored photo address, or an empty string if none is stored, is loaded center-cropped
        // with the default citizen drawable as placeholder and no transition animation.
        Glide.with(context).load(preferences.getString(PrefKeys.userPhoto,""))
                .centerCrop().placeholder(R.drawable.ic_default_citizen).dontAnimate().into(holder.userImage);
        // The rating text must parse as a float, so "3.5" shows three and a half stars, while
        // non-numeric text throws a NumberFormatException.
        holder.stars.setRating(Float.parseFloat(feedbackList.get(position).getRating()));
    }

    @Override
    public PNFeedbackAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context takes the place of the one passed to the constructor, so the later
        // Glide and preference calls use it.
        this.context = parent.getContext();
        // The inflater is fetched on the first row creation and reused for every later row.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // The parent supplies the layout params, and attachToRoot is false because RecyclerView
        // adds the row itself.
        View itemView = inflater.inflate(R.layout.feedback_pn_item_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return feedbackList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_pn_feedback)
        CircleImageView userImage;
        @BindView(R.id.complaint_code_pn_feedback)
        FontTextView complaintCode;
        @BindView(R.id.username_pn_feedback)
        FontTextView username;
        @BindView(R.id.feedback_text_pn_feedback)
        FontTextView userFeedback;
        @BindView(R.id.resolution_status_pn_feedback)
        FontTextView resolutionstatus;
        @BindView(R.id.satisfaction_status_pn_feedback)
        FontTextView satisfactionStatus;
        @BindView(R.id.stars_pn_feedback)
        RatingBar stars;
        @BindView(R.id.date_pn_feedback)
        FontTextView dateFeedback;


        private MyViewHolder(View v) {
            super(v);
            // This binds through the generated binding class, which throws if any annotated id is
            // missing from the row layout.
            ButterKnife.bind(this, v);
        }
    }
}
