/*
 * Shows a list of Track records as announcement rows in a RecyclerView. onCreateViewHolder
 * inflates one row per holder with a cached inflater. onBindViewHolder copies path, album and
 * genre into the date, heading and content views, then picks the text colour from the read status.
 * The constructor keeps the caller's list itself rather than a copy, so the owner must notify the
 * adapter after changing it.
 */
package com.ralvorix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Track;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import java.util.ArrayList;

public class AnnoucementListAdapter
        extends RecyclerView.Adapter<AnnoucementListAdapter.MyInboxViewHolder> {

	/**
	 * Public and shared with the caller; getItemCount and onBindViewHolder read it directly, so it
	 * must not be null.
	 */
	public ArrayList<Track> announcements = new ArrayList<>();
	public Context context;

	/**
	 * Created from the first parent that needs a row and reused for every later one.
	 */
	private LayoutInflater inflater;

	public AnnoucementListAdapter(ArrayList<Track> announcements, Context context) {
		this.announcements = announcements;
		this.context = context;
	}

	@Override
	public void onBindViewHolder(@NonNull MyInboxViewHolder myViewHolder, int i) {

		// A null field clears the text, so a recycled row never keeps what it showed before.
		if (announcements.get(i).getPath() != null) {
			// Concatenating with "" yields a String whatever type getPath returns.
			myViewHolder.item_message_date.setText(
					"" + announcements.get(i).getPath());
		} else {
			myViewHolder.item_message_date.setText("");
		}

		if (announcements.get(i).getAlbum() != null) {
			myViewHolder.anouncementHeading.setText(announcements.get(i).getAlbum());

		} else {
			myViewHolder.anouncementHeading.setText("");
		}
		if (announcements.get(i).getGenre() != null) {
			myViewHolder.messageContent.setText(announcements.get(i).getGenre());
		} else {
			myViewHolder.messageContent.setText("");
		}

		// Any exception here is swallowed, leaving the text colours unchanged, which on a recycled
		// row are those of its last item.
		try {
			// Only the exact read status "seen" gets the muted colour. Any other status, null
			// included, renders black.
			if ("seen".equals(announcements.get(i).getReadStatus())) {
				myViewHolder.messageContent.setTextColor(context.getResources()
						.getColor(R.color.colorContent));
				myViewHolder.anouncementHeading.setTextColor(context.getResources()
						.getColor(R.color.colorContent));
			} else {
				myViewHolder.anouncementHeading.setTextColor(context.getResources()
						.getColor(android.R.color.black));
				myViewHolder.messageContent.setTextColor(context.getResources()
						.getColor(android.R.color.black));
			}
		} catch (Exception ignored) {
		}
	}

	@NonNull
	@Override
	public MyInboxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
		// Replaces the constructor's context with the parent's; the colour lookups in
		// onBindViewHolder use whichever was set last.
		context = parent.getContext();

		if (inflater == null) {
			inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		View mMyInboxView = inflater.inflate(R.layout.annoucement_item, parent, false);

		return new MyInboxViewHolder(mMyInboxView);
	}

	@Override
	public int getItemCount() {
		return announcements.size();
	}

	public class MyInboxViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.item_message_date)
		FontTextView item_message_date;
		@BindView(R.id.message_content_container)
		FontTextView messageContent;
		@BindView(R.id.anouncementHeading)
		FontTextView anouncementHeading;

		public MyInboxViewHolder(View view) {
			super(view);
			// Fills the three annotated fields from the row view, and fails if any id is absent.
			ButterKnife.bind(this, view);
		}
	}
}
