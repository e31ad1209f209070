/*
 * Shows privacy policy entries in a RecyclerView, each row being a heading and its details text.
 * onCreateViewHolder inflates the row layout and builds a MyViewHolder whose two text views
 * ButterKnife fills. onBindViewHolder copies the item at the given position into those views, and
 * getItemCount returns the size of the list the caller passed in.
 */
package com.ralvorix.adapters;

import android.content.Context;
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

import app.model.PrivacyPolicyItem;

public class PrivacyPolicyAdapter extends RecyclerView.Adapter<PrivacyPolicyAdapter.MyViewHolder> {
    
    /**
     * This holds the caller's list object itself, so the caller's later changes to it are what
     * gets shown. A null list makes getItemCount throw.
     */
    private ArrayList<PrivacyPolicyItem> items;
    private LayoutInflater inflater;
    public Context context;
    
    
    public PrivacyPolicyAdapter(Context context, ArrayList<PrivacyPolicyItem> Items) {
        this.context = context;
        items = Items;
        
    }
    
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        
        holder.heading.setText(items.get(position).getHeading());
        holder.details.setText(items.get(position).getDetails());
        
    }
    
    @NonNull
    @Override
    public PrivacyPolicyAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        // The inflater is created once, from the first parent's context, and reused for every row
        // after that.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // Passing the parent with attachToRoot false lets its layout params apply without adding
        // the row twice.
        View itemView = inflater.inflate(R.layout.layout_privacy_policy_item, parent, false);
        return new PrivacyPolicyAdapter.MyViewHolder(itemView);
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    /**
     * The fields are package-private so the generated binding class can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.heading)
        FontTextView heading;
        @BindView(R.id.details)
        FontTextView details;
        
        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
