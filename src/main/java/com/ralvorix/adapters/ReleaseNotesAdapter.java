/*
 * Shows a list of plain strings as rows, one string per row, with each row's arrow image hidden.
 * RecyclerView calls onCreateViewHolder to inflate a row and bind its views through ButterKnife,
 * then onBindViewHolder to copy the string at that row's position into the title.
 */
package com.ralvorix.adapters;

import android.content.Context;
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

public class ReleaseNotesAdapter extends RecyclerView.Adapter<ReleaseNotesAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<String> items;
    private LayoutInflater inflater;

    public ReleaseNotesAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.item_level_one_title.setText(items.get(position));
        // The arrow is hidden on every bind, so no row from this adapter ever shows it.
        holder.img_list_arrow.setVisibility(View.GONE);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // The inflater is fetched on the first row created and reused for every later row.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // Passing false applies the parent's layout parameters but leaves attaching the view to
        // RecyclerView.
        View view = inflater.inflate(R.layout.release_notes_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_level_one_title)
        TextView item_level_one_title;
        @BindView(R.id.img_list_arrow)
        ImageView img_list_arrow;

        private MyViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);

        }

    }
}
