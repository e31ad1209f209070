/*
 * Shows missing-child reports in a RecyclerView, lets the user filter them by poster name, and
 * opens other screens from each row. The constructor stores one list as both the full list and the
 * shown list. getFilter's Filter scans the full list away from the UI thread, and publishResults
 * swaps in the shown list and redraws every row. onCreateViewHolder inflates a row and records the
 * parent's context. onBindViewHolder uses that context for image loading and for starting
 * activities. It fills a holder from the item at its position and attaches click listeners that
 * copy the item's fields into intent extras.
 */
package com.ralvorix.MeraBachaAlert;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import model.MissingChildItem;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;

public class MissingChildAdapter extends RecyclerView.Adapter<MissingChildAdapter.MyViewHolder> implements Filterable {

    /**
     * Replaced with the parent's context on every onCreateViewHolder, so binding and click
     * handling use the RecyclerView's context rather than the one passed to the constructor.
     */
    private Context context;
    /**
     * Created lazily on the first onCreateViewHolder and reused for every later row.
     */
    private LayoutInflater inflater;
    /**
     * Full, unfiltered list; the filter always scans this, never the shown list, so clearing the
     * query restores every item.
     */
    private List<MissingChildItem> itemList;
    /**
     * List the rows are drawn from; getItemCount and onBindViewHolder index into it.
     */
    private List<MissingChildItem> mFilteredList = new ArrayList<>();

    /**
     * Both fields receive the same list object, so until a filter result is published, changes the
     * caller makes to that list are what the adapter shows.
     */
    public MissingChildAdapter(Context context, ArrayList<MissingChildItem> listincidents) {

        this.context = context;
        this.itemList=listincidents;
        mFilteredList=listincidents;

    }
    /**
     * Returns a fresh Filter on each call; all of them read itemList and write mFilteredList.
     */
    @Override
    public Filter getFilter() {

        return new Filter() {
            // Filters the incidents by the name of the poster
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                String charString = constraint.toString();
                List<MissingChildItem> resultList;
                // An empty query yields itemList itself, not a copy, so the shown list becomes the
                // full list again.
                if (charString.isEmpty()) {
                    resultList = itemList;
                } else {
                    ArrayList<MissingChildItem> filteredList = new ArrayList<>();
                    // The match is case-insensitive and on a substring: the query "ali" keeps an
                    // item posted by "Ali Khan". An item whose poster name throws, for example
                    // because it is null, is left out.
                    for (MissingChildItem investmentHead : itemList) {
                        try {
                            if (investmentHead.getPostedByName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(investmentHead);
                            }

                        } catch (Exception e) {
                        }
                    }
                    // performFiltering runs on the Filter's worker thread, so it leaves
                    // mFilteredList alone. publishResults assigns it on the UI thread.
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds for both results, since the filtered list is an ArrayList and
                // itemList came in through the constructor as one.
                mFilteredList = (ArrayList<MissingChildItem>) results.values;
                for (MissingChildItem item : mFilteredList) {
                    String childName = item.getName() + "";
                }
                // Redraws all rows because the shown list may have changed size and order
                // entirely.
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
        // One-element arrays let the click listeners below, which may only capture final locals,
        // read the province and district that are filled in later in this method.
        final String[] provinceName = {""};
        final String[] districtName = {""};

        final MissingChildItem item = mFilteredList.get(position);
        // Holders are reused for other positions, so every text is blanked first; otherwise a
        // field this item lacks would keep the previous row's text.
        holder.childName.setText("");
        holder.childAge.setText("");
        holder.childGender.setText("");
        holder.postCreatedTime.setText("");
        holder.postedbyName.setText("");
        holder.childArea.setText("");

        try
        {
            // A null or empty name leaves the view blank; a null value throws inside the try and
            // is swallowed.
            if(!item.getName().isEmpty() && !item.getName().equals(null))
            {
                // Html.fromHtml interprets markup and entities, and copying the characters out
                // drops the styling spans, so "<b>Sam</b>" is shown as plain "Sam".
                Spanned size = Html.fromHtml(item.getName());
                char[] plain2 = new char[size.length()];
                TextUtils.getChars(size, 0, size.length(), plain2, 0);
                String mystring2 = new String(plain2);
                holder.childName.setText(mystring2);
            }
        }
        catch (Exception e)
        {
        }
        try
        {
            if(!item.getAge().isEmpty() && !item.getAge().equals(null))
            {
            Spanned size = Html.fromHtml(item.getAge());
            char[] plain2 = new char[size.length()];
            TextUtils.getChars(size, 0, size.length(), plain2, 0);
            String mystring2 = new String(plain2);
            // For an age of "7" the row reads "Age: 7 years".
            holder.childAge.setText("Age: "+mystring2+" years");
            }
        }
        catch (Exception e)
        {
        }
        try
        {
        if(!item.getGender().isEmpty() && !item.getGender().equals(null))
        {
            Spanned size = Html.fromHtml(item.getGender());
            char[] plain2 = new char[size.length()];
            TextUtils.getChars(size, 0, size.length(), plain2, 0);
            String mystring2 = new String(plain2);
            // For "Male" the row reads "Gender :Male", with the colon attached to the value.
            holder.childGender.setText("Gender :"+mystring2);
        }
        }
        catch (Exception e)
        {
        }
        try
        {
            if(!item.getCreatedAt().isEmpty() && !item.getCreatedAt().equals(null))
            {
            holder.postCreatedTime.setText(item.getCreatedAt());
            }
        }
        catch (Exception e)
        {
        }
        try
        {
            if(!item.getProvinceName().isEmpty() && !item.getProvinceName().equals(null))
            {
            // Kept only when present, so provinceName[0] stays "" otherwise, and the area line and
            // the extras below depend on that.
            provinceName[0] = item.getProvinceName();
            }
        }
        catch (Exception e)
        {
        }
        try
        {
            if(!item.getDistrictName().isEmpty() && !item.getDistrictName().equals(null))
            {
            districtName[0] = item.getDistrictName();
            }
        }
        catch (Exception e)
        {
        }
        try
        {
            // The area is shown only when both parts exist, as "Province , District"; if either is
            // missing the view stays blank.
            if(!provinceName[0].isEmpty() && !districtName[0].isEmpty())
            {
                holder.childArea.setText(provinceName[0]+" , "+districtName[0]);
            }
        }
        catch (Exception e)
        {
        }

        try
        {
              item.getAttachmentUrl();
            // A placeholder shows until the image arrives. If the URI cannot be parsed, the
            // placeholder is shown instead.
            Picasso.with(context)
                    .load(Uri.parse(item.getAttachmentUrl()))
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.no_image)
                    .into(holder.childPicture);

        }
        catch (Exception e)
        {
            // Stops any earlier load still aimed at this reused ImageView so it cannot overwrite
            // the placeholder set next.
            Picasso.with(context).cancelRequest(holder.childPicture);
            holder.childPicture.setImageResource(R.drawable.no_image);
        }

        try
        {
              item.getPostedByPicture();
            // Poster avatar; unlike the child picture, a failure here changes nothing, so img_user
            // keeps whatever it showed before.
            Picasso.with(context)
                    .load(Uri.parse(item.getPostedByPicture()))
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.ic_default_citizen)
                    .into(holder.img_user);

        }
        catch (Exception e)
        {
        }

        try
        {
        if(!item.getPostedByName().isEmpty() && !item.getPostedByName().equals(null))
        {
            // Shown only when non-empty, so a missing poster leaves the blank set above.
            holder.postedbyName.setText(item.getPostedByName());
        }
        }
        catch (Exception e)
        {
        }

        // Listeners are replaced on every bind and capture this bind's final item and arrays, so a
        // click always acts on the item the row currently shows.
        holder.detailsView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, IncidentDetailsScreen.class);
                // getListType must not be null, because equals is called on it and nothing here
                // catches that exception. DISTRICT_ID is sent only for "allMissingList".
                if (item.getListType().equals("allMissingList")) {
                    intent.putExtra("comingFrom", "allMissingList");
                    intent.putExtra("INCIDENT_ID", item.getId() + "");
                    intent.putExtra("DISTRICT_ID", item.getDistrictId() + "");

                } else if (item.getListType().equals("myAlerts")) {
                    intent.putExtra("comingFrom", "myAlerts");
                    intent.putExtra("INCIDENT_ID", item.getId()+"");

                }
                // Sets INCIDENT_ID for every list type, including types matching neither branch;
                // putExtra with the same key just overwrites the earlier value.
                intent.putExtra("INCIDENT_ID", item.getId()+"");
                try {
                    intent.putExtra("POSTED_BY_IMAGE", item.getPostedByPicture());
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("POSTED_BY", item.getPostedByName());
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("CHILD_FILE", item.getAttachmentUrl());
                } catch (Exception e) {
                }
                try {
                    // Sent even when a part is missing, so a district-only item sends " ,
                    // District".
                    intent.putExtra("CHILD_DISCTRICT", provinceName[0]+" , "+districtName[0]);
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("CHILD_AGE", item.getAge());
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("CHILD_GENDER", item.getGender());
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("CHILD_NAME", item.getName());
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("CREATED_AT", item.getCreatedAt());
                } catch (Exception e) {
                }
                try {
                    // Eye colour, hair colour and guardian name are sent only from this listener,
                    // not from the picture click.
                    intent.putExtra("EYE_COLOR", item.getEyeColor());
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("HAIR_COLOR", item.getHairColor());
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("GARDIAN_NAME", item.getGuardianName());
                } catch (Exception e) {
                }

                context.startActivity(intent);

            }
        });

        // Opens the same details screen as detailsView, but carries only the ids, the poster image
        // and the poster name.
        holder.childPicture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, IncidentDetailsScreen.class);
                if (item.getListType().equals("allMissingList")) {
                    intent.putExtra("comingFrom", "allMissingList");
                    intent.putExtra("INCIDENT_ID", item.getId() + "");
                    intent.putExtra("DISTRICT_ID", item.getDistrictId() + "");

                } else if (item.getListType().equals("myAlerts")) {
                    intent.putExtra("comingFrom", "myAlerts");
                    intent.putExtra("INCIDENT_ID", item.getId()+"");

                }
                intent.putExtra("INCIDENT_ID", item.getId()+"");
                try {
                    intent.putExtra("POSTED_BY_IMAGE", item.getPostedByPicture());
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("POSTED_BY", item.getPostedByName());
                } catch (Exception e) {
                }
                context.startActivity(intent);
            }
        });

        // Opens ProvideInfoOnIncident marked PROVIDE_INFO with the child and poster details;
        // reportFoundBtn below sends the same keys under REPORT_FOUND.
        holder.provideInfoBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProvideInfoOnIncident.class);
                intent.putExtra("comingFrom","PROVIDE_INFO");
                intent.putExtra("INCIDENT_ID", item.getId()+"");
                try {
                    intent.putExtra("CHILD_FILE", item.getAttachmentUrl());
                } catch (Exception e) {
                }
                try {
                    // Province and district are read when the click happens, and they hold the
                    // values set during this bind.
                    intent.putExtra("CHILD_DISCTRICT", provinceName[0]+" , "+districtName[0]);
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("CHILD_AGE", item.getAge());
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("CHILD_GENDER", item.getGender());
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("CHILD_NAME", item.getName());
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("POSTED_BY_IMAGE", item.getPostedByPicture());
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("CREATED_AT", item.getCreatedAt());
                } catch (Exception e) {
                }
                try {
                    intent.putExtra("POSTED_BY", item.getPostedByName());
                } catch (Exception e) {
                }
                context.startActivity(intent);
            }
        });

        holder.share_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Shares a plain-text summary through the system chooser, so the user picks
                    // the receiving app.
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "Mera Bacha Alert");
                    // String concatenation prints a null field as "null"; an item with id 42
                    // starts with "Incident Id: 42".
                    String sAux = "\n Incident Id: " + item.getId() + "\nChild Name: " + item.getName() + "" +
                            "\nChild District: " + provinceName[0] + " , " + districtName[0] + "" +
                            "\nChild Age: " + item.getAge() + " years\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=com.ralvorix.citizensportal\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    context.startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {
                }
            }
        });

        holder.reportFoundBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same extras as provideInfoBtn, so the target screen tells the two actions apart
                // only by comingFrom.
                Intent intent = new Intent(context, ProvideInfoOnIncident.class);
                intent.putExtra("comingFrom","REPORT_FOUND");
                intent.putExtra("INCIDENT_ID",item.getId()+"");
                try{
                    intent.putExtra("CHILD_FILE",item.getAttachmentUrl());
                }catch (Exception e){}
                try{
                    intent.putExtra("CHILD_DISCTRICT",provinceName[0]+" , "+districtName[0]);
                }catch (Exception e){}
                try{
                    intent.putExtra("CHILD_AGE",item.getAge());
                }catch (Exception e){}
                try{
                    intent.putExtra("CHILD_GENDER",item.getGender());
                }catch (Exception e){}
                try{
                    intent.putExtra("CHILD_NAME",item.getName());
                }catch (Exception e){}
                try{
                    intent.putExtra("POSTED_BY_IMAGE",item.getPostedByPicture());
                }catch (Exception e){}
                try{
                    intent.putExtra("CREATED_AT",item.getCreatedAt());
                }catch (Exception e){}
                try{
                    intent.putExtra("POSTED_BY",item.getPostedByName());
                }catch (Exception e){}
                context.startActivity(intent);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // The inflater is looked up once; later rows reuse it.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
        }

        // The parent is passed so the row gets its layout params, and attachToRoot is false
        // because RecyclerView adds the row itself.
        View itemView = inflater
                .inflate(R.layout.bacha_alert_cell_view, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Inner, non-static holder whose view fields are set by binding by id when it is constructed.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.detailsView)
        LinearLayout detailsView;
        @BindView(R.id.provideInfoBtn)
        LinearLayout provideInfoBtn;
        @BindView(R.id.reportFoundBtn)
        LinearLayout reportFoundBtn;

        @BindView(R.id.postedbyName)
        FontTextView postedbyName;
        @BindView(R.id.postCreatedTime)
        FontTextView postCreatedTime;
        @BindView(R.id.img_user)
        CircleImageView img_user;

        @BindView(R.id.childName)
        FontTextView childName;
        @BindView(R.id.childAge)
        FontTextView childAge;
        @BindView(R.id.childGender)
        FontTextView childGender;
        @BindView(R.id.childArea)
        FontTextView childArea;
        @BindView(R.id.childPicture)
        ImageView childPicture;
        @BindView(R.id.share_details)
        LinearLayout share_details;


        /**
         * Private, so only this adapter creates holders; bind fills every annotated field and
         * fails at creation if the row layout lacks one of them.
         */
        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
