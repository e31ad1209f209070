/*
 * Lists DropReasonsObject entries in a RecyclerView, one drop_reason_item row each, showing the
 * English title, the Urdu title and a radio button that reflects whether the entry is selected.
 * The adapter only displays the selection and attaches no listeners, so the button changes only
 * when the entry's selected value changes and the row is bound again.
 */
package com.ralvorix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.R;
import com.ralvorix.data.DropReasonsObject;

import java.util.ArrayList;
import java.util.List;

public class DropReasonsAdapter extends RecyclerView.Adapter<DropReasonsAdapter.MyViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<DropReasonsObject> items = new ArrayList<>();

    public DropReasonsAdapter(Context context, ArrayList<DropReasonsObject> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final DropReasonsObject item = items.get(position);
        holder.item_title.setText(item.getTitle());
        holder.item_urdu_title.setText(item.getTitle_urdu());
        // The selected flag is a string. Only the exact text "true" checks the button; null,
        // "false", "TRUE" or any other value leaves it unchecked.
        String sel = item.getSelected();

        holder.selctionIcon.setChecked("true".equals(sel));
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces the one given to the constructor.
        this.context = parent.getContext();
        // The inflater is built once, from the first parent, and reused for later rows.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        View view = inflater.inflate(R.layout.drop_reason_item, parent, false);

        MyViewHolder holder=new MyViewHolder(view);

        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_title)
        TextView item_title;
        @BindView(R.id.item_urdu_title)
        TextView item_urdu_title;
        @BindView(R.id.layout_item_level_one)
        LinearLayout layout_item_level_one;
        @BindView(R.id.selctionIcon)
        RadioButton selctionIcon;

        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
