/*
 * Lists Album records as complaint rows in a RecyclerView and filters them by code. It keeps two
 * lists: itemList is the full set and mFilteredList is what is shown. The constructor and
 * setTaskList point both at the same list, and the filter replaces only mFilteredList.
 * onBindViewHolder fills a row from mFilteredList, colours the status badge and splits the date
 * into day, month and year. It also wires buttons that call back into a ComplaintListActivity, so
 * the context that creates holders must be that activity.
 */
package com.ralvorix.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Album;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.ComplaintListActivity;
import com.ralvorix.citizensportal.R;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ComplaintListAdapter
        extends RecyclerView.Adapter<ComplaintListAdapter.MyViewHolder>
        implements Filterable {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * The unfiltered source; every filter pass searches this list, not the one currently shown.
	 */
	private List<Album> itemList = new ArrayList<>();
	/**
	 * Read by getItemCount and onBindViewHolder, so every position handed to the activity
	 * callbacks is an index into this list.
	 */
	private List<Album> mFilteredList;

	public ComplaintListAdapter(Context context, ArrayList<Album> itemList) {
		this.context = context;
		this.itemList = itemList;
		this.mFilteredList = itemList;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence charSequence) {
				// charSequence is read without a null check, so callers pass an empty query rather
				// than null to clear the filter.
				String searchString = charSequence.toString();

				// An empty query restores the full list. Otherwise a case-insensitive substring
				// test on getCode() decides, so "ab" matches "XAB1".
				List<Album> result;
				if (searchString.isEmpty()) {
					result = itemList;
				} else {
					ArrayList<Album> filteredList = new ArrayList<>();

					for (Album rx : itemList) {
						// getCode() is called on every item, so each code must be non-null.
						if (rx.getCode().toLowerCase().contains(searchString.toLowerCase())) {
							filteredList.add(rx);
						}
					}

					result = filteredList;
				}

				FilterResults filterResults = new FilterResults();
				filterResults.values = result;
				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
				// Runs on the UI thread after performFiltering and swaps the shown list before the
				// redraw.
				mFilteredList = (ArrayList<Album>) filterResults.values;
				for (Album rx : mFilteredList) new StringBuilder().append(rx.getCode()).append("");
				notifyDataSetChanged();
			}
		};
	}

	@Override
	public int getItemCount() {
		return mFilteredList.size();
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		// With a query active, position differs from the item's index in itemList.
		Album complaint = mFilteredList.get(position);

		holder.item_complaint_code.setText("CODE: " + complaint.getCode());
		holder.item_complaint_details.setText(complaint.getDetails());

		// getDetails() is compared without a null check, so it must be non-null; "" or the literal
		// text "null" shows "No details".
		if (complaint.getDetails().equals("") || complaint.getDetails().equals("null")) {
			holder.item_complaint_details.setText("No details");
		}

		holder.item_complaint_status.setText(complaint.getStatus().getTitle());

		if (complaint.getStatusColor() != null) {
			// getStatusColor() must be a colour string that Color.parseColor accepts, such as "#RRGGBB".
			// Other text, including "null" or "", throws, and the status is then left uncoloured.
			try {
				int statusColor = Color.parseColor(complaint.getStatusColor());

				// Each bind builds a new rounded shape, 40 by 20 pixels with corner radius 30,
				// filled with the status colour.
				GradientDrawable shape = new GradientDrawable();
				shape.setColor(statusColor);
				shape.setSize(40, 20);
				shape.setCornerRadius(30);

				holder.item_complaint_status.setBackground(shape);
			} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			}
		}


		// If the label doesn't parse with this pattern, the date fields are cleared and the drop
		// button is hidden.
		SimpleDateFormat simpleDateFormatITalian = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		try {
			Date date = simpleDateFormatITalian.parse(complaint.getDate());
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			// Calendar.MONTH is zero-based, so January gives 0, which indexes
			// Utils.monthAbbreviations directly.
			int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
			int month = calendar.get(Calendar.MONTH);
			int year = calendar.get(Calendar.YEAR);

			// An out-of-range month index or any other failure here leaves the three date fields
			// showing what they held before.
			try {
				// Days below 10 get a leading zero, so 7 shows as "07" and 12 as "12".
				holder.item_complaint_date.setText((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth + "");
				holder.item_complaint_month.setText(Utils.monthAbbreviations[month]);
				holder.item_complaint_year.setText(year + "");
			} catch (Exception ignored) {
			}

			// The drop button is hidden for kind "Closed" or title "3" (a suggestion). A "Dropped"
			// complaint offers review; any other kind offers withdraw.
			if (complaint.getKind().equalsIgnoreCase("Closed") ||
					complaint.getTitle().equalsIgnoreCase("3")) {
				holder.btn_drop.setVisibility(View.GONE);
			} else {
				holder.btn_drop.setVisibility(View.VISIBLE);
				// Matching ignores case, so "dropped" also gets the review button; getKind() and
				// getTitle() must be non-null.
				if (complaint.getKind().equalsIgnoreCase("Dropped")) {
					holder.btn_drop.setText("Review Complaint / \u0634\u06a9\u0627\u06cc\u062a \u06a9\u0627 \u062c\u0627\u0626\u0632\u06c1 \u0644\u06cc\u06ba");
					holder.btn_drop.setTextColor(context.getResources().getColor(R.color.widthdraw_color));
					// Each bind sets a fresh listener, replacing the one left from the row's
					// previous item.
					holder.btn_drop.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							((ComplaintListActivity) context).onReviewComplaintClicked(position);
						}
					});
				} else {
					holder.btn_drop.setText("Withdraw Complaint / \u0634\u06a9\u0627\u06cc\u062a \u0648\u0627\u067e\u0633 \u0644\u06cc\u06ba");
					holder.btn_drop.setTextColor(context.getResources().getColor(R.color.review_color));
					holder.btn_drop.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							((ComplaintListActivity) context).onDropComplaintClicked(position);
						}
					});
				}
			}
		} catch (ParseException e) {
			// The parse failure also removes the drop listener, so a hidden button on a recycled
			// row cannot act for its old item.
			e.printStackTrace();
			holder.item_complaint_date.setText("");
			holder.item_complaint_month.setText("");
			holder.item_complaint_year.setText("");
			holder.btn_drop.setVisibility(View.GONE);
			holder.btn_drop.setOnClickListener(null);
		}

		// Both click targets pass position, an index into mFilteredList, to the activity.
		holder.imageListArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((ComplaintListActivity) context).onListItemSelected(position);
			}
		});

		holder.seeDetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((ComplaintListActivity) context).onSeeDetailsClicked(position);
			}
		});


		// getExtra() is compared without a null check; "null", "0" or "" hide the feedback-due
		// banner, and any other value shows it with the fade from Utils.createFadeAnimation(280).
		if (!complaint.getExtra().equals("null") && !complaint.getExtra().equals("0") && !complaint.getExtra().equals("")) {
			holder.layout_feedback_due.setVisibility(View.VISIBLE);
			holder.layout_feedback_due.setAnimation(Utils.createFadeAnimation(280));
		} else {
			holder.layout_feedback_due.setVisibility(View.GONE);
		}
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Replaces the constructor's context with the parent's; the casts to ComplaintListActivity
		// in the click handlers use this value.
		context = parent.getContext();
		if (inflater == null) {
			inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		View view = inflater.inflate(R.layout.layout_item_complaint_list, parent, false);

		return new MyViewHolder(view);
	}

	/**
	 * Replaces both lists and drops any filter result, so the full new list shows until the next
	 * filter call.
	 */
	public void setTaskList(List<Album> itemList) {
		this.itemList = itemList;
		this.mFilteredList = itemList;
		notifyDataSetChanged();
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.layout_main_list)
		LinearLayout layout_main_list;
		@BindView(R.id.item_complaint_code)
		FontTextView item_complaint_code;
		@BindView(R.id.item_complaint_details)
		FontTextView item_complaint_details;
		@BindView(R.id.item_complaint_status)
		FontTextView item_complaint_status;
		@BindView(R.id.item_complaint_date)
		FontTextView item_complaint_date;
		@BindView(R.id.item_complaint_month)
		FontTextView item_complaint_month;
		@BindView(R.id.item_complaint_year)
		FontTextView item_complaint_year;
		@BindView(R.id.layout_feedback_due)
		LinearLayout layout_feedback_due;
		@BindView(R.id.img_list_arrow)
		ImageView imageListArrow;
		@BindView(R.id.btn_see_details)
		Button seeDetails;
		@BindView(R.id.btn_drop)
		Button btn_drop;

		/**
		 * Private, yet reachable from onCreateViewHolder because the holder is an inner class of
		 * this adapter.
		 */
		private MyViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
