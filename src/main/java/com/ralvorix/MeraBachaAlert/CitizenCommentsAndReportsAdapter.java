/*
 * Turns a list of ComplaintHistory entries into report rows. onCreateViewHolder inflates a row and
 * binds its views, and onBindViewHolder fills in the date parts, location and comment type, plus
 * the whereabouts for entries whose type is not REPORTS. When an entry's attachments string is
 * non-empty, populateAttachments parses it as a JSON array, adds one tile per object and stores
 * the parsed list as a tag on the tile row. Tapping a tile dispatches on its file extension:
 * images open a gallery of that row's images, while audio, video and PDF open a one-item player or
 * viewer, all started from the context field.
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
 * Backs a RecyclerView of citizens' reports on an alert, each showing the location, date, comment
 * type, optional whereabouts and a row of attachment tiles.
 */
public class CitizenCommentsAndReportsAdapter extends RecyclerView.Adapter<CitizenCommentsAndReportsAdapter.MyViewHolder> {
    /**
     * Holds the caller's list by reference; getItemCount reads its size, so it must not be null.
     */
    private List<ComplaintHistory> items = new ArrayList<>();
    /**
     * Created on the first onCreateViewHolder call and reused for every later row.
     */
    private LayoutInflater inflater;
    /**
     * Set by the constructor, then overwritten with the parent's context on each
     * onCreateViewHolder call; tiles are inflated and activities started from it.
     */
    private Context context;
    /**
     * Set to the tapped row's attachments and read by launchAttachmentViewer to build the image
     * gallery that opens on a tap.
     */
    private ArrayList<Attachment> attachments = new ArrayList<>();

    public CitizenCommentsAndReportsAdapter(Context context, ArrayList<ComplaintHistory> items) {
        this.context = context;
        this.items = items;
    }


    /**
     * Rebuilds the tile row from arraydata, a JSON array whose objects each need title and
     * attachment_url. Each tile's position string is its index in that array, so the third object
     * gets "2".
     */
    private void populateAttachments(RowLayout layout, String arraydata) {
        try {
            layout.removeAllViews();
            ArrayList<Attachment> rowAttachments = new ArrayList<>();
            // The list is tagged on the row under the row's own id before parsing, so the tap
            // handler can walk up from a tile and read back this row's list even after the holder
            // has been recycled. On a parse failure the tag still matches the tiles added so far.
            layout.setTag(R.id.layout_row_officer_attachments, rowAttachments);
            JSONArray jsonArray = new JSONArray(arraydata);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject defect = jsonArray.getJSONObject(i);
                Attachment attachment = new Attachment();
                attachment.setTitle(defect.getString("title"));
                attachment.setUrl(defect.getString("attachment_url"));
                rowAttachments.add(attachment);
                View col = createAttachmentView(context, attachment, i + "");
                layout.addView(col);
            }
        } catch (JSONException e) {
            // A malformed array or an object missing title or attachment_url ends the loop here;
            // tiles already added stay in the row.
            e.printStackTrace();
        }
    }

    /**
     * Inflates one tile, picks its preview by extension and wires its tap. position is the tile's
     * index in the row's array and becomes the gallery start point.
     */
    private View createAttachmentView(final Context context, final Attachment defect, final String position) {
        LayoutInflater vi;
        vi = (LayoutInflater) context.getSystemService("layout_inflater");
        View caseAttachment = vi.inflate(R.layout.layout_file_attached, null);
        FrameLayout layout = (FrameLayout) caseAttachment.findViewById(R.id.layout_file);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = defect.getTitle();
                String url = defect.getUrl();
                // Extensions not listed here do nothing on tap, so doc, zip, xls or ppt tiles show
                // an icon but open nothing.
                switch (Utils.getFileExtension(defect.getUrl())) {
                    case "jpg":
                    case "jpeg":
                    case "png":
                        View row = v;
                        while (!(row instanceof RowLayout)) row = (View) row.getParent();
                        // The shared attachments field is replaced right before
                        // launchAttachmentViewer reads it, so the gallery shows the tapped row's
                        // images rather than those of the last row bound.
                        attachments = (ArrayList<Attachment>) row.getTag(R.id.layout_row_officer_attachments);
                        launchAttachmentViewer(position);
                        break;
                    case "mp4":
                        launchVideoPlayer(defect.getTitle(), defect.getUrl());
                        break;
                    case "mp3":
                    case "wav":
                        launchAudioPlayer(defect.getTitle(), defect.getUrl());
                        break;
                    case "pdf":
                        launchPdfViewer(defect.getTitle(), defect.getUrl());
                        break;
                }
            }
        });
        ImageView image_preview = (ImageView) layout.findViewById(R.id.file_image_icon);

        Utils.getFileExtension(defect.getUrl());

        // Image tiles load the file itself, cropped to fill the preview. Other known types load a
        // fixed icon fitted whole, and any other extension gets the placeholder.
        switch (Utils.getFileExtension(defect.getUrl())) {
            case "jpg":
            case "jpeg":
            case "png":
                RequestManager builder = Glide.with(context);
                builder.load(defect.getUrl()).into((image_preview));
                image_preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case "pdf":
                builder = Glide.with(context);
                builder.load(R.drawable.pdf).into((image_preview));
                image_preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "mp4":
                builder = Glide.with(context);
                builder.load(R.drawable.mp4).into((image_preview));
                image_preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "doc":
            case "docx":
                builder = Glide.with(context);
                builder.load(R.drawable.doc).into((image_preview));
                image_preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "zip":
                builder = Glide.with(context);
                builder.load(R.drawable.zip).into((image_preview));
                image_preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "xlsx":
            case "xls":
                builder = Glide.with(context);
                builder.load(R.drawable.xls).into((image_preview));
                image_preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "ppt":
                builder = Glide.with(context);
                builder.load(R.drawable.ppt).into((image_preview));
                image_preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "mp3":
            case "wav":
                builder = Glide.with(context);
                builder.load(R.drawable.mp3).into((image_preview));
                image_preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            default:
                image_preview.setImageResource(R.drawable.file_placeholder);
                image_preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
        }

        FontTextView title = (FontTextView) layout.findViewById(R.id.file_name);
        title.setText(defect.getTitle());
        title.setSingleLine(true);

        ImageView button_remove = (ImageView) layout.findViewById(R.id.btn_file_remove);
        // The remove button stays hidden in this list; its tag still carries the position, wrapped
        // in a one-element array.
        button_remove.setTag(new String[]{position});
        button_remove.setVisibility(View.GONE);
        return caseAttachment;
    }

    /**
     * Starts AudioAttachmentPlayer with one-element titles and paths lists, the same extras that
     * the video and PDF launchers below build for their activities.
     */
    private void launchAudioPlayer(String title, String url) {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        titles.add(title);
        urls.add(url);
        Intent intent = new Intent(context, AudioAttachmentPlayer.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("titles", titles);
        bundle.putStringArrayList("paths", urls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same extras as launchAudioPlayer, sent to VideoAttachmentPlayer.
     */
    private void launchVideoPlayer(String title, String url) {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        titles.add(title);
        urls.add(url);
        Intent intent = new Intent(context, VideoAttachmentPlayer.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("titles", titles);
        bundle.putStringArrayList("paths", urls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same extras as launchAudioPlayer, sent to PDFAttachmentViewer.
     */
    private void launchPdfViewer(String title, String url) {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        titles.add(title);
        urls.add(url);
        Intent intent = new Intent(context, PDFAttachmentViewer.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("titles", titles);
        bundle.putStringArrayList("paths", urls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Gathers the jpg, jpeg and png entries from attachments into parallel title and path lists
     * and passes the tapped tile's position within those lists as the String "index".
     */
    private void launchAttachmentViewer(String position) {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        int tapped = Integer.parseInt(position);
        // Starts as the raw position and is replaced only when the tapped entry turns up among the
        // images.
        String index = position;
        int j = 0;
        for (Attachment attachment : attachments) {
            if (Utils.getFileExtension(attachment.getUrl()).equals("jpg") ||  Utils.getFileExtension(attachment.getUrl()).equals("jpeg") || Utils.getFileExtension(attachment.getUrl()).equals("png")) {
                // Maps the tapped position in the full array to a position among images only. For
                // [pdf, jpg, png] with a tap on "2", the pdf is skipped, the jpg goes in at 0, and
                // the png sets index to "1" before it is added.
                if (j == tapped) index = String.valueOf(titles.size());
                titles.add(attachment.getTitle());
                urls.add(attachment.getUrl());
            }
            // j counts every attachment, images or not, so it stays aligned with the positions
            // given to the tiles.
            j++;
        }
        Intent intent = new Intent(context, AttachmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("titles", titles);
        bundle.putStringArrayList("paths", urls);
        bundle.putString("index", index);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Fills the row for the entry at position. Each branch sets visibility in both directions
     * because a recycled holder may still carry the previous entry's state.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ComplaintHistory businessData = items.get(position);

        // A null entry is skipped, and the row keeps whatever the holder's last binding set.
        if (businessData != null) {
            holder.txt_comp_history_from_user.setText(businessData.getLocation());
            // All three date parts are read from getCreatedAt using the same pattern; the month
            // and day share one view, and the year goes in another.
            String month_name = Utils.getMonthAbbreviation(businessData.getCreatedAt(), "yyyy-MM-dd hh:mm:ss");
            String date = Utils.getDayOfMonth(businessData.getCreatedAt(), "yyyy-MM-dd hh:mm:ss");

            String year = String.valueOf(Utils.getYear(businessData.getCreatedAt(), "yyyy-MM-dd hh:mm:ss"));

            holder.txt_comp_history_month_date.setText(month_name + " " + date);
            holder.txt_comp_history_year.setText(year);
            holder.case_stage.setText(businessData.getUserCommentTypes());

            // REPORTS entries hide the whereabouts block entirely. Any other type shows it only
            // when getWhereabouts is not the text "null", compared without regard to case.
            if(businessData.getType().equals("REPORTS")){
                holder.txt_comp_history_remarks.setVisibility(View.GONE);
                holder.remarks_view.setVisibility(View.GONE);
            }else{
                holder.txt_comp_history_remarks.setVisibility(View.VISIBLE);
                if(!businessData.getWhereabouts().equalsIgnoreCase("null")) {
                    holder.remarks_view.setVisibility(View.VISIBLE);
                    holder.txt_comp_history_remarks.setText(businessData.getWhereabouts());
                }else{
                    holder.remarks_view.setVisibility(View.GONE);
                }
            }

            // Any exception from building the tiles is caught below and dropped. In that case
            // setVisibility may not run, and the block keeps its previous state.
            try {

                String arraydata = items.get(position).getAttachments();
                // Only a non-null, non-empty string reaches the JSON parser. Otherwise the whole
                // block is hidden so that a recycled row shows no stale tiles.
                if(arraydata != null && !"".equals(arraydata)) {
                    populateAttachments(holder.layout_row_officer_attachments, businessData.getAttachments());
                    holder.layout_officer_attachments.setVisibility(View.VISIBLE);
                }else{
                    holder.layout_officer_attachments.setVisibility(View.GONE);
                }
            }catch (Exception ex){

            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Takes context from the parent before inflating, so tiles and launched activities use the
     * RecyclerView's context. attachToRoot is false because RecyclerView adds the row itself.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        context = viewGroup.getContext();
        View itemView;
        if (inflater == null)
            inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemView = inflater.inflate(R.layout.all_reports_item_view, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    /**
     * ButterKnife.bind fills these fields from itemView in the constructor, and each id must exist
     * in all_reports_item_view or binding fails.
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

        @BindView(R.id.layout_comp_history_from_user)
        LinearLayout layout_comp_history_from_user;

        @BindView(R.id.txt_comp_history_remarks)
        FontTextView txt_comp_history_remarks;

        @BindView(R.id.case_stage)
        FontTextView case_stage;

        @BindView(R.id.remarks_view)
        LinearLayout remarks_view;

        @BindView(R.id.layout_officer_attachments)
        LinearLayout layout_officer_attachments;

        @BindView(R.id.layout_row_officer_attachments)
        RowLayout layout_row_officer_attachments;

        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
