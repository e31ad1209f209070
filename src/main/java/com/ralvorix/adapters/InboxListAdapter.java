package com.ralvorix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.R;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontTextView;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.model.InboxMessage;

public class InboxListAdapter extends RecyclerView.Adapter<InboxListAdapter.MyInboxViewHolder> {
    public ArrayList<InboxMessage> messages = new ArrayList<>();
    public Context context;

    private LayoutInflater inflater;

    public InboxListAdapter(ArrayList<InboxMessage> messages, Context context) {
        this.messages = messages;
        this.context = context;
    }

    public class MyInboxViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_message_date)
        FontTextView item_message_date;
        @BindView(R.id.item_message_month)
        FontTextView item_message_month;
        @BindView(R.id.item_message_year)
        FontTextView item_message_year;
        @BindView(R.id.message_content_container)
        FontTextView messageContent;

        public MyInboxViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyInboxViewHolder holder, int position) {


        // On ParseException, the day, month and year views keep their previous contents.
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date inputDate = null;

        try {
            inputDate = input.parse(messages.get(position).getCreatedAt());

            Calendar calender = Calendar.getInstance();
            calender.setTime(inputDate);

            // Calendar.MONTH is zero-based, so January is 0. It indexes monthAbbreviations
            // directly, which therefore needs twelve entries starting at January.
            int day = calender.get(Calendar.DATE);
            int monthNumber = calender.get(Calendar.MONTH);
            int year = calender.get(Calendar.YEAR);

            // The day is padded to two digits: 7 becomes "07", and 15 stays "15".
            holder.item_message_date.setText((day < 10) ? "0" + day : day + "");
            holder.item_message_month.setText(Utils.monthAbbreviations[monthNumber]);
            holder.item_message_year.setText(year + "");

        } catch (ParseException ex) {
            ex.printStackTrace();
        }


        holder.messageContent.setText(messages.get(position).getMessage());

        try {
            // A positive unread count colors the content and the day with colorContent; otherwise
            // both are black. Month and year colors are never changed.
            if (Integer.parseInt(messages.get(position).getUnread()) > 0) {
                holder.messageContent.setTextColor(context.getResources().getColor(R.color.colorContent));
                holder.item_message_date.setTextColor(context.getResources().getColor(R.color.colorContent));
            } else {
                holder.item_message_date.setTextColor(context.getResources().getColor(android.R.color.black));
                holder.messageContent.setTextColor(context.getResources().getColor(android.R.color.black));
            }
        } catch (Exception ex) {
        }

    }

    @NonNull
    @Override
    public MyInboxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parent's context replaces the constructor's and is used for the color lookups.
        context = parent.getContext();
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        View view = inflater.inflate(R.layout.inbox_item, parent, false);
        MyInboxViewHolder holder = new MyInboxViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // This is the same list that binding indexes by position.
        return messages.size();
    }

}
