/*
 * Fills RecyclerView rows from a list of ComplaintHistory items, each showing the assigned
 * officer, case status, remarks, stage and a created-at date split into month-day and year.
 * onCreateViewHolder inflates the row and keeps the parent's context, which tiles, icon loads and
 * viewer launches later use. onBindViewHolder resets the shared attachments list. When the item
 * has attachment text, populateAttachments parses it as JSON, adding each file to that list and
 * one tile per file to the row through createAttachmentView. Tapping a tile picks a viewer by file
 * extension and starts it with "titles" and "paths" lists in a Bundle.
 */
package com.ralvorix.MeraBachaAlert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.AttachmentActivity;
import com.ralvorix.citizensportal.AudioAttachmentPlayer;
import com.ralvorix.citizensportal.PDFAttachmentViewer;
import com.ralvorix.citizensportal.R;
import com.ralvorix.citizensportal.VideoAttachmentPlayer;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.RowLayout;

import models.Attachment;
import models.ComplaintHistory;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for an incident's track history rows. Each row can also show officer attachments, which
 * are parsed from a JSON string held by its ComplaintHistory item.
 */
public class MyIncidentTrackHistoryAdapter extends RecyclerView.Adapter<MyIncidentTrackHistoryAdapter.MyViewHolder> {
    /**
     * Set by the constructor and replaced in onCreateViewHolder with the parent's context; used to
     * inflate attachment tiles, load icons with Glide and start viewer activities.
     */
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list itself, so later changes to
     * that list show up in getItemCount and in binds.
     */
    private List<ComplaintHistory> items = new ArrayList();
    /**
     * Created lazily on the first onCreateViewHolder and reused for every later row.
     */
    private LayoutInflater inflater;
    /**
     * Replaced on every bind and then appended to by populateAttachments. Each tile keeps the list
     * of its own row, which the image gallery opened from a tap shows.
     */
    private ArrayList<Attachment> attachments = new ArrayList<>();

    /**
     * Fields have no access modifier so the binding class in this package can assign them; they
     * stay null until the constructor's bind call fills them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_history_row)
        LinearLayout layout_history_row;
        @BindView(R.id.txt_comp_history_month_date)
        FontTextView txt_comp_history_month_date;
        @BindView(R.id.txt_comp_history_year)
        FontTextView txt_comp_history_year;
        @BindView(R.id.txt_comp_history_from_user)
        FontTextView txt_comp_history_from_user;
        @BindView(R.id.txt_comp_history_status)
        FontTextView txt_comp_history_status;
        @BindView(R.id.layout_comp_history_from_user)
        LinearLayout layout_comp_history_from_user;
        @BindView(R.id.txt_comp_history_remarks)
        FontTextView txt_comp_history_remarks;
        @BindView(R.id.case_stage)
        FontTextView case_stage;
        @BindView(R.id.layout_officer_attachments)
        LinearLayout layout_officer_attachments;
        @BindView(R.id.layout_row_officer_attachments)
        RowLayout layout_row_officer_attachments;

        private MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the matching binding class, which throws if the
            // row layout lacks any of these ids.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A null list is stored as is and would make getItemCount throw.
     */
    public MyIncidentTrackHistoryAdapter(Context context, ArrayList<ComplaintHistory> levels) {
        this.context = context;
        this.items = levels;
    }

    /**
     * Builds one tile for an attachment: a tap handler chosen by extension, an icon, the title and
     * a hidden remove button. position is the tile's index within its row, as a string.
     */
    private View createAttachmentView(Context context,  Attachment attachmentFile, String position){
        View view = ((LayoutInflater)context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.layout_file_attached, null);
        final String cpos = position;
        // Captures the list object current at bind time. onBindViewHolder swaps in a new list for
        // each row, but later files of the same row are still added to this one, so by tap time it
        // holds every file of the row.
        final ArrayList<Attachment> rowFiles = attachments;
        final Attachment atfile = attachmentFile;
        FrameLayout layout_file = (FrameLayout) view.findViewById(R.id.layout_file);
        layout_file.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                attachmentFile.getTitle();
                attachmentFile.getPath();

                // The extension is read again at tap time; extensions not listed here, such as zip
                // or ppt, do nothing on tap.
                String file_ext = Utils.getFileExtension(attachmentFile.getPath());
                switch (file_ext){
                    case "pdf":
                        launchPdfViewer(atfile.getTitle(), atfile.getPath());
                        break;
                    case "jpg":
                    case "png":
                    case "jpeg":
                        // Images open in a gallery over every file of this row, starting at
                        // cpos.
                        launchAttachmentActivity(cpos, rowFiles);
                        break;
                    case "mp4":
                        launchVideoPlayer(atfile.getTitle(), atfile.getPath());
                        break;
                    case "mp3":
                    case "wav":
                        launchAudioPlayer(atfile.getTitle(), atfile.getPath());
                        break;
                    case "xls":
                    case "doc":
                        // Files with these two extensions open in the same PDF viewer as pdf
                        // files.
                        launchPdfViewer(atfile.getTitle(), atfile.getPath());
                        break;
                }
            }
        });
        ImageView file_image_icon = (ImageView) layout_file.findViewById(R.id.file_image_icon);
        Utils.getFileExtension(attachmentFile.getPath());
        // Image extensions load the file's path itself, cropped to fill; other known extensions
        // show a bundled drawable scaled to fit. For example "report.docx" takes the doc drawable,
        // while "notes.txt" reaches default.
        String file_ext = Utils.getFileExtension(attachmentFile.getPath());
        switch (file_ext){
            case "png":
            case "jpg":
            case "jpeg":
                RequestManager
                        requestManager = Glide.with(context);
                requestManager
                        .load(attachmentFile.getPath())
                        .into(file_image_icon);

                file_image_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case "pdf":
                RequestManager
                        requestManager1 = Glide.with(context);
                requestManager1
                        .load(R.drawable.pdf)
                        .into(file_image_icon);
                file_image_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "xls":
            case "xlsx":
                RequestManager
                        requestManager2 = Glide.with(context);
                requestManager2
                        .load(R.drawable.xls)
                        .into(file_image_icon);
                file_image_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "mp3":
            case "wav":
                RequestManager
                        requestManager3 = Glide.with(context);
                requestManager3
                        .load(R.drawable.mp3)
                        .into(file_image_icon);
                file_image_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "mp4":
                RequestManager
                        requestManager4 = Glide.with(context);
                requestManager4
                        .load(R.drawable.mp4)
                        .into(file_image_icon);
                file_image_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "ppt":
                RequestManager
                        requestManager5 = Glide.with(context);
                requestManager5
                        .load(R.drawable.ppt)
                        .into(file_image_icon);
                file_image_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "doc":
            case "docx":
                RequestManager
                        requestManager6 = Glide.with(context);
                requestManager6
                        .load(R.drawable.doc)
                        .into(file_image_icon);
                file_image_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "zip":
                RequestManager
                        requestManager7 = Glide.with(context);
                requestManager7
                        .load(R.drawable.zip)
                        .into(file_image_icon);
                file_image_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            default:
                // Unknown types set the placeholder directly, without Glide.
                file_image_icon.setImageResource(R.drawable.file_placeholder);
                file_image_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
        }

        FontTextView file_name = (FontTextView)layout_file.findViewById(R.id.file_name);
        file_name.setText(attachmentFile.getTitle());
        file_name.setSingleLine(true);
        // The tile's index is stored as a one-element array tag, but the button stays hidden, so
        // tiles here cannot be removed.
        ImageView btn_file_remove = (ImageView) layout_file.findViewById(R.id.btn_file_remove);
        btn_file_remove.setTag(new String[]{position});
        btn_file_remove.setVisibility(View.GONE);

        return view;
    }

    /**
     * Rebuilds the row's tiles from a JSON array whose elements each need string fields "title"
     * and "attachment_url". A JSONException stops the loop and is only logged. For
     * '[{"title":"a","attachment_url":"a.pdf"},{"title":"b"}]' the first tile is added; the second
     * element throws on its missing url before it reaches attachments, and no tile follows.
     */
    private void populateAttachments(RowLayout layout_row, String json){
        try {
            // Cleared first because a recycled holder still carries the tiles of the item it
            // showed before.
            layout_row.removeAllViews();
            JSONArray jsonArray = new JSONArray(json);
            for(int i = 0; i < jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Attachment attachmentFile = new Attachment();
                attachmentFile.setTitle(jsonObject.getString("title"));
                attachmentFile.setPath(jsonObject.getString("attachment_url"));
                // Added before the tile is built. Because attachments starts empty on each bind,
                // index i equals the file's position in that list, which is where the gallery's
                // index must point.
                attachments.add(attachmentFile);
                // Kept as a string because it travels to the gallery as the string extra "index".
                String current_position = i + "";
                View view = createAttachmentView(context, attachmentFile, current_position);
                layout_row.addView(view);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each single-file viewer gets one-element "titles" and "paths" lists, the same extras shape
     * the gallery receives for many files.
     */
    private void launchAudioPlayer(String title, String path){
        ArrayList<String> titles = new ArrayList<String>();
        ArrayList<String> paths = new ArrayList<String>();
        titles.add(title);
        paths.add(path);

        Intent intent = new Intent(context, AudioAttachmentPlayer.class);
        Bundle args = new Bundle();
        args.putStringArrayList("titles", titles);
        args.putStringArrayList("paths", paths);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    private void launchVideoPlayer(String title, String path){
        ArrayList<String> titles = new ArrayList<String>();
        ArrayList<String> paths = new ArrayList<String>();
        titles.add(title);
        paths.add(path);

        Intent intent = new Intent(context, VideoAttachmentPlayer.class);
        Bundle args = new Bundle();
        args.putStringArrayList("titles", titles);
        args.putStringArrayList("paths", paths);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    /**
     * The tap handler also sends xls and doc files here.
     */
    private void launchPdfViewer(String title, String path){
        ArrayList<String> titles = new ArrayList<String>();
        ArrayList<String> paths = new ArrayList<String>();
        titles.add(title);
        paths.add(path);

        Intent intent = new Intent(context, PDFAttachmentViewer.class);
        Bundle args = new Bundle();
        args.putStringArrayList("titles", titles);
        args.putStringArrayList("paths", paths);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    /**
     * Copies titles and paths in list order so the string index refers to the tapped file in both
     * lists.
     */
    private void launchAttachmentActivity(String index, ArrayList<Attachment> files){
        ArrayList<String> titles = new ArrayList<String>();
        ArrayList<String> paths = new ArrayList<String>();
        for (Attachment
                     file : files){

            titles.add(file.getTitle());
            paths.add(file.getPath());
        }
        Intent intent = new Intent(context, AttachmentActivity.class);
        Bundle args = new Bundle();
        args.putStringArrayList("titles", titles);
        args.putStringArrayList("paths", paths);
        args.putString("index", index);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A fresh list per bind keeps each row's tiles from sharing files with other rows.
        attachments = new ArrayList<>();
        ComplaintHistory timeAgo = this.items.get(position);
        // A null item leaves every view of the recycled holder as it was.
        if (timeAgo != null) {
            holder.txt_comp_history_from_user.setText(timeAgo.getAssignedOfficer());
            holder.txt_comp_history_status.setText(timeAgo.getCaseStatus());
            holder.txt_comp_history_remarks.setText(timeAgo.getRemarks());
            // getCreatedAt is parsed with the same pattern three times to give the month
            // abbreviation and day, shown together, and the year, shown alone.
            String month_name = Utils.getMonthAbbreviation(timeAgo.getCreatedAt(), "yyyy-MM-dd hh:mm:ss");
            String day_num = Utils.getDayOfMonth(timeAgo.getCreatedAt(), "yyyy-MM-dd hh:mm:ss");
            // Concatenating makes a String, so setText never gets a bare int, which TextView would
            // read as a resource id.
            String year = Utils.getYear(timeAgo.getCreatedAt(), "yyyy-MM-dd hh:mm:ss")+ "";
            holder.txt_comp_history_month_date.setText(month_name + " " + day_num);
            holder.txt_comp_history_year.setText(year);
            holder.case_stage.setText(timeAgo.getCaseStage());
            // Exceptions other than JSONException from building the tiles are swallowed here. They
            // arrive before the visibility change, so the section keeps the visibility the
            // recycled holder had.
            try{
                String officerAttachments = this.items.get(position).getAttachments();
                // Null or empty text hides the section; any other text shows it, so "[]" gives a
                // visible section with no tiles.
                if(officerAttachments != null && !"".equals(officerAttachments)){
                    populateAttachments(holder.layout_row_officer_attachments, timeAgo.getAttachments());
                    holder.layout_officer_attachments.setVisibility(View.VISIBLE);
                }else{
                    holder.layout_officer_attachments.setVisibility(View.GONE);
                }
            }catch (Exception e){

            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list stored by the constructor, so a null list throws here.
        return this.items.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replacing the context here makes tiles and launched activities use the RecyclerView's
        // own context.
        this.context = parent.getContext();
        if (this.inflater == null) {
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE; the inflater
            // comes from the first parent seen.
            this.inflater = (LayoutInflater) parent.getContext().getSystemService("layout_inflater");
        }
        // Passing parent with attachToRoot false applies the row's layout params from the parent
        // while leaving the RecyclerView to add the view itself.
        return new MyViewHolder(this.inflater.inflate(R.layout.missing_child_track_view, parent, false));
    }
}
