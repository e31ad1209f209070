/*
 * Turns a list of Track entries into tutorial rows, each showing an Urdu title, an English title
 * and link text. Rows are inflated from tutorial_item_view and bound through ButterKnife in
 * MyInboxViewHolder. Tapping a row's link text starts an ACTION_VIEW intent for that link.
 */
package com.ralvorix.PCPV2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.model.Track;

public class TutorialsAdapter extends RecyclerView.Adapter<TutorialsAdapter.MyInboxViewHolder> {
    public ArrayList<Track> items = new ArrayList<>();
    private LayoutInflater inflater;
    public Context context;

    public TutorialsAdapter(ArrayList<Track> list, Context context) {
        // Keeps the caller's list reference rather than a copy, so changes the activity makes
        // appear after notifyDataSetChanged.
        this.items = list;
        this.context = context;
    }

    @Override
    @NonNull
    public MyInboxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context replaces the one from the constructor, and it is the one used later
        // to start the link intent.
        context = parent.getContext();
        View inboxItemView;
        // The inflater is fetched once and reused for later rows.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        inboxItemView = inflater.inflate(R.layout.tutorial_item_view, parent, false);
        return new MyInboxViewHolder(inboxItemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyInboxViewHolder holder, final int position) {
        holder.urdu_heading_txt.setText(items.get(position).getUrl());
        holder.eng_heading_txt.setText(items.get(position).getGenre());
        holder.messageContent.setText(items.get(position).getAlbum());
        // The listener is replaced on every bind with the current position, so a recycled row
        // opens its current entry's link.
        holder.messageContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the tutorial's video link in an external app
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(items.get(position).getAlbum() + ""));
                context.startActivity(intent);

            }
        });
    }

    public class MyInboxViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_content_container)
        FontTextView messageContent;

        @BindView(R.id.eng_heading_txt)
        FontTextView eng_heading_txt;

        @BindView(R.id.urdu_heading_txt)
        FontTextView urdu_heading_txt;

        public MyInboxViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
