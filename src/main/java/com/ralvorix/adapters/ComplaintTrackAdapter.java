/*
 * Feeds a RecyclerView with a complaint's tracking history, where the state value of each Movie
 * entry makes it either a year header or a history step. getItemViewType maps the state to a view
 * type, onCreateViewHolder inflates the header or detail layout, and onBindViewHolder fills the
 * texts, status colour, attachments and required-information button. Attachments are parsed from a
 * JSON string per row, drawn as tappable tiles, and recorded in attachmentPositions, so tapping an
 * image opens a gallery of that row's images. Tapping another supported file type starts a player
 * or viewer activity with one title and one path.
 */
package com.ralvorix.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.AttachmentActivity;
import com.ralvorix.citizensportal.AudioAttachmentPlayer;
import com.ralvorix.citizensportal.PDFAttachmentViewer;
import com.ralvorix.citizensportal.ProvideInformation;
import com.ralvorix.citizensportal.R;
import com.ralvorix.citizensportal.VideoAttachmentPlayer;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.RowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.model.Caption;
import app.model.Movie;
import app.model.Show;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintTrackAdapter extends RecyclerView.Adapter{

    /**
     * Replaced with the parent's context each time a holder is created. Activities started from
     * clicks use it.
     */
    private Context context;
    /**
     * Backing list for counts, view types and binding. It is the same object as allComplaints, not
     * a copy.
     */
    private List<Movie> complaints;
    private List<Movie> allComplaints  = new ArrayList<Movie>();
    private JSONObject jsonData;

    private ArrayList<Caption> mediaItems = new ArrayList<Caption>();
    private ArrayList<Show> attachmentList = new ArrayList<>();
    /**
     * Maps each parsed attachment to the adapter position it was bound at. showGallery filters on
     * this map to collect one row's images, and bindAttachments drops a position's old entries
     * before adding new ones.
     */
    private HashMap<Show, Integer> attachmentPositions = new HashMap<>();

    /**
     * These constants are both the state values read from Movie.getState() and the RecyclerView
     * view types, so 0 means header and 1 means history step in both places.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Created lazily on the first onCreateViewHolder call and reused afterward.
     */
    private LayoutInflater inflater;

    /**
     * Holder for a header row that shows a year. ButterKnife injects its views through the
     * generated binding class.
     */
    public class HistoryHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_header_main)
        LinearLayout layout_header_main;
        @BindView(R.id.txt_header_year)
        FontTextView txt_header_year;

        private HistoryHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for one history step: sender and receiver, status pill, remarks, date, an optional
     * required-information box and an optional strip of attachment tiles.
     */
    public class HistoryDetailViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.txt_comp_history_to_user)
        FontTextView txt_comp_history_to_user;
        @BindView(R.id.layout_comp_history_to_user)
        LinearLayout layout_comp_history_to_user;
        @BindView(R.id.layout_comp_history_from_user)
        LinearLayout layout_comp_history_from_user;
        @BindView(R.id.txt_comp_history_remarks)
        FontTextView txt_comp_history_remarks;
        @BindView(R.id.layout_required_info_box)
        LinearLayout layout_required_info_box;
        @BindView(R.id.btn_send_required_info)
        LinearLayout btn_send_required_info;
        @BindView(R.id.layout_officer_attachments)
        LinearLayout layout_officer_attachments;
        @BindView(R.id.layout_row_officer_attachments)
        RowLayout layout_row_officer_attachments;


        private HistoryDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Keeps the caller's list by reference, so later changes to it reach getItemCount and binding
     * once the adapter is notified.
     */
    public ComplaintTrackAdapter(Context context, ArrayList<Movie> complaints) {
        this.context = context;
        this.complaints = complaints;
        this.allComplaints = complaints;
    }

    /**
     * Builds one attachment tile. index is the attachment's place in its JSON array as a string,
     * and position is the adapter row that owns it. The tile is inflated without a parent, so the
     * caller must add it to a container.
     */
    private View createAttachmentView(final Context context, final Show attachment, final String index, final Integer position) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View view = inflater.inflate(R.layout.layout_file_attached, null);

        FrameLayout layout = (FrameLayout) view.findViewById(R.id.layout_file);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title;
                String path;

                title = attachment.getTitle();
                path = attachment.getSubtitle();

                String extension = Utils.getFileExtension(path);

                // The tap action depends on the file extension of the attachment URL. Images open
                // a gallery of that row's images, mp4 opens the video player, mp3 and wav open the
                // audio player, and pdf opens the PDF viewer. doc, docx, zip, xls, xlsx, ppt and
                // unlisted extensions do nothing.
                switch (extension) {
                    case "jpeg": case "png": case "jpg":
                        // The row position becomes a string here and is parsed back to an Integer
                        // in showGallery to match attachmentPositions values; for example, row 4
                        // becomes "4" and then 4 again.
                        ComplaintTrackAdapter.this.showGallery(String.valueOf(position));
                        break;
                    case "doc": case "docx":
                        break;
                    case "zip":
                        break;
                    case "mp4":
                        ComplaintTrackAdapter.this.playVideo(attachment.getTitle(), attachment.getSubtitle());
                        break;
                    case "mp3": case "wav":
                        ComplaintTrackAdapter.this.playAudio(attachment.getTitle(), attachment.getSubtitle());
                        break;
                    case "xls": case "xlsx":
                        break;
                    case "ppt":
                        break;
                    case "pdf":
                        ComplaintTrackAdapter.this.viewPdf(attachment.getTitle(), attachment.getSubtitle());
                        break;
                }
            }
        });

        ImageView imgFileAttachedIcon = (ImageView)layout.findViewById(R.id.file_image_icon);
        String extension = Utils.getFileExtension(attachment.getSubtitle());

        ImageView.ScaleType st = ImageView.ScaleType.FIT_CENTER;

        // The icon follows the same extension cases. Images load the URL itself with Glide and are
        // cropped to fill the tile. Other known types load a bundled drawable fitted to the tile.
        // Unknown extensions set the placeholder directly.
        switch (Utils.getFileExtension(attachment.getSubtitle())) {
            case "jpg": case "jpeg": case "png":
                Glide.with(context)
                        .load(attachment.getSubtitle())
                        .into(imgFileAttachedIcon);

                st = ImageView.ScaleType.CENTER_CROP;
                break;
            case "doc": case "docx":
                Glide.with(context)
                        .load(R.drawable.doc)
                        .into(imgFileAttachedIcon);

                st = ImageView.ScaleType.FIT_CENTER;
                break;
            case "zip":
                Glide.with(context)
                        .load(R.drawable.zip)
                        .into(imgFileAttachedIcon);

                st = ImageView.ScaleType.FIT_CENTER;
                break;
            case "mp4":
                Glide.with(context)
                        .load(R.drawable.mp4)
                        .into(imgFileAttachedIcon);

                st = ImageView.ScaleType.FIT_CENTER;
                break;
            case "mp3": case "wav":
                Glide.with(context)
                        .load(R.drawable.mp3)
                        .into(imgFileAttachedIcon);

                st = ImageView.ScaleType.FIT_CENTER;
                break;
            case "xls": case "xlsx":
                Glide.with(context)
                        .load(R.drawable.xls)
                        .into(imgFileAttachedIcon);

                st = ImageView.ScaleType.FIT_CENTER;
                break;
            case "ppt":
                Glide.with(context)
                        .load(R.drawable.ppt)
                        .into(imgFileAttachedIcon);

                st = ImageView.ScaleType.FIT_CENTER;
                break;
            case "pdf":
                Glide.with(context)
                        .load(R.drawable.pdf)
                        .into(imgFileAttachedIcon);

                st = ImageView.ScaleType.FIT_CENTER;
                break;
            default:
                imgFileAttachedIcon.setImageResource(R.drawable.file_placeholder);
                st = ImageView.ScaleType.FIT_CENTER;
                break;
        }

        imgFileAttachedIcon.setScaleType(st);

        TextView txtFileName = (FontTextView)layout.findViewById(R.id.file_name);
        txtFileName.setText(attachment.getTitle());
        txtFileName.setSingleLine(true);

        // Attachments shown here are read-only, so the remove button stays hidden
        ImageView btnFileAttachedRemove = (ImageView)layout.findViewById((R.id.btn_file_remove));
        // The tag holds the tile's JSON index in a one-element array.
        btnFileAttachedRemove.setTag(new String[] { index });
        btnFileAttachedRemove.setVisibility(View.GONE);

        return view;

    }

    private void bindOfficerAttachments(RowLayout layout, final String data, final String num, final String created) {



    }



    /**
     * Rebuilds the attachment tiles for one row from a JSON array string whose objects carry title
     * and attachment_url. For example, two objects bound at position 3 yield two tiles with
     * indices "0" and "1", plus two Show entries mapped to 3.
     */
    private void bindAttachments(RowLayout layout, final String data, Integer position) {

        // Clearing first matters because a recycled holder still holds tiles from the row it
        // showed before.
        layout.removeAllViews();
        // Removing through values() deletes every map entry whose position equals this row, so
        // rebinding the same row does not double its gallery. retainAll then trims attachmentList
        // to the attachments that are still mapped.
        attachmentPositions.values().removeAll(Collections.singleton(position));
        attachmentList.retainAll(attachmentPositions.keySet());

        try {

            JSONArray attachments = new JSONArray(data);

            for (int j = 0; j < attachments.length(); j++) {

                JSONObject obj = attachments.getJSONObject(j);

                Show attachment = new Show();

                attachment.setTitle(obj.getString("title"));
                attachment.setSubtitle(obj.getString("attachment_url"));

                attachmentList.add(attachment);
                attachmentPositions.put(attachment, position);

                View view = createAttachmentView(this.context, attachment, String.valueOf(j), position);
                layout.addView(view);

            }

        }
        catch (JSONException e) {
            // A malformed string or a missing key stops the loop. Tiles and map entries added
            // before the failing element remain.
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Refreshed from the parent, so click handlers start activities from the RecyclerView's
        // context.
        context = parent.getContext();

        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        switch (viewType) {
            case TYPE_HEADER: {
                View view = inflater.inflate(R.layout.layout_comp_track_history_header, parent, false);
                return new HistoryHeaderViewHolder(view);
            }
            case TYPE_ITEM: {
                View view = inflater.inflate(R.layout.layout_comp_track_history_detail, parent, false);
                return new HistoryDetailViewHolder(view);
            }
        }
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder was created for the view type of this same entry, so the casts below match
        // the state read here.
        Movie item = complaints.get(position);

        if (item != null) {

            switch (item.getState()) {

                case TYPE_HEADER:
                    HistoryHeaderViewHolder viewHolder = (HistoryHeaderViewHolder)holder;
                    // The header shows only the year of getPath(), which the Utils helpers read
                    // with the pattern yyyy-MM-dd hh:mm:ss.
                    viewHolder.txt_header_year.setText(String.valueOf(Utils.getYear(item.getPath(), "yyyy-MM-dd hh:mm:ss")));
                    break;

                case TYPE_ITEM:

                    final Movie complaintHistory = item;

                    HistoryDetailViewHolder viewHolder2 = (HistoryDetailViewHolder)holder;

                    viewHolder2.txt_comp_history_from_user.setText(complaintHistory.getArtist());
                    viewHolder2.txt_comp_history_to_user.setText(complaintHistory.getYear());

                    // The receiver line is hidden when getYear() and getArtist() hold the same
                    // text, so a step that stays with one user shows only the sender.
                    if (complaintHistory.getYear().equals(complaintHistory.getArtist())) {
                        viewHolder2.layout_comp_history_to_user.setVisibility(View.GONE);
                    } else {
                        viewHolder2.layout_comp_history_to_user.setVisibility(View.VISIBLE);
                    }

                    viewHolder2.txt_comp_history_status.setText(complaintHistory.getCover().getName());

                    // getNote() must be a colour string that Color.parseColor accepts, such as
                    // #RRGGBB or #AARRGGBB. Any other text makes parseColor throw
                    // IllegalArgumentException during binding.
                    int color = Color.parseColor(complaintHistory.getNote());

                    // A fresh rounded drawable is made on each bind, so holders never share one
                    // background.
                    GradientDrawable leftBorder = new GradientDrawable();
                    leftBorder.setColor(color);
                    leftBorder.setSize(40, 20);
                    leftBorder.setCornerRadius(30);

                    viewHolder2.txt_comp_history_status.setBackground(leftBorder);

                    viewHolder2.txt_comp_history_remarks.setText(complaintHistory.getCode());

                    // The month abbreviation and day share one line, with the year below; "Mar"
                    // and "5" become "Mar 5". All three come from the same getPath() timestamp.
                    String month = Utils.getMonthAbbreviation(complaintHistory.getPath(), "yyyy-MM-dd hh:mm:ss");
                    String day = Utils.getDayOfMonth(complaintHistory.getPath(), "yyyy-MM-dd hh:mm:ss");
                    String year = String.valueOf(Utils.getYear(complaintHistory.getPath(), "yyyy-MM-dd hh:mm:ss"));

                    viewHolder2.txt_comp_history_month_date.setText(month + " " + day);
                    viewHolder2.txt_comp_history_year.setText(year);

                    // The literal text "null" counts as an empty alias and hides the officer
                    // attachment strip.
                    if (complaintHistory.getAlias().equals("null") || complaintHistory.getAlias().equals("")) {
                        viewHolder2.layout_officer_attachments.setVisibility(View.GONE);
                    } else {
                        bindOfficerAttachments(viewHolder2.layout_row_officer_attachments, complaintHistory.getExtra(), complaintHistory.getAlias(), complaintHistory.getSubtitle());
                    }

                    // A getTag() of "1" shows the required-information box, and "null" or an empty
                    // string hides it.
                    if (complaintHistory.getTag().equals("null") || complaintHistory.getTag().equals("")) {
                        viewHolder2.layout_required_info_box.setVisibility(View.GONE);
                    } else {
                        if (complaintHistory.getTag().equals("1")) {
                            viewHolder2.layout_required_info_box.setVisibility(View.VISIBLE);
                        }
                    }

                    // The listener is replaced on every bind so that it captures this row's entry.
                    // It opens ProvideInformation with getName() as track_id and the album id as
                    // complaint_id.
                    viewHolder2.btn_send_required_info.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ProvideInformation.class);
                            intent.putExtra("track_id", complaintHistory.getName());
                            intent.putExtra("complaint_id", complaintHistory.getAlbum().getId());
                            context.startActivity(intent);
                        }
                    });

                    // A non-empty getSlug() holds the attachment JSON. It is bound into the same
                    // strip the alias check controls, and the strip is then shown, which overrides
                    // a hide from that check.
                    String files = complaints.get(position).getSlug();
                    if (files != null && !"".equals(files)) {
                        this.bindAttachments(viewHolder2.layout_row_officer_attachments, complaintHistory.getSlug(), position);
                        viewHolder2.layout_officer_attachments.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        attachmentList = new ArrayList<>();
                        viewHolder2.layout_officer_attachments.setVisibility(View.GONE);
                    }


                    break;

            }

        }

    }

    @Override
    public int getItemViewType(int position) {
        // States 0 and 1 pass through unchanged as view types.
        switch (complaints.get(position).getState()) {
            case TYPE_HEADER:
                return TYPE_HEADER;
            case TYPE_ITEM:
                return TYPE_ITEM;
            default:
                // Unknown state: no view type
                return -1;
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, headers included.
        return complaints.size();
    }


    /**
     * Starts the audio player with one-element title and path lists under the keys titles and
     * paths. The video, PDF and gallery launchers use the same bundle shape.
     */
    private void playAudio(String title, String path) {

        ArrayList<String> titleList = new ArrayList<String>();
        ArrayList<String> pathList = new ArrayList<String>();

        titleList.add(title);
        pathList.add(path);

        Intent intent = new Intent(context, AudioAttachmentPlayer.class);
        Bundle bundle = new Bundle();

        bundle.putStringArrayList("titles", titleList);
        bundle.putStringArrayList("paths", pathList);

        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    /**
     * Builds the same single-item bundle as playAudio and sends it to VideoAttachmentPlayer.
     */
    private void playVideo(String title, String path) {

        ArrayList<String> titleList = new ArrayList<String>();
        ArrayList<String> pathList = new ArrayList<String>();

        titleList.add(title);
        pathList.add(path);

        Intent intent = new Intent(context, VideoAttachmentPlayer.class);

        Bundle bundle = new Bundle();

        bundle.putStringArrayList("titles", titleList);
        bundle.putStringArrayList("paths", pathList);

        intent.putExtras(bundle);

        context.startActivity(intent);

    }

    /**
     * Builds the same single-item bundle and sends it to PDFAttachmentViewer.
     */
    private void viewPdf(String title, String path) {

        ArrayList<String> titleList = new ArrayList<String>();
        ArrayList<String> pathList = new ArrayList<String>();

        titleList.add(title);
        pathList.add(path);

        Intent intent = new Intent(context, PDFAttachmentViewer.class);

        Bundle bundle = new Bundle();

        bundle.putStringArrayList("titles", titleList);
        bundle.putStringArrayList("paths", pathList);

        intent.putExtras(bundle);

        context.startActivity(intent);

    }

    /**
     * Gathers the titles and URLs of every jpg, jpeg or png attachment mapped to the given row,
     * then opens AttachmentActivity at index "0". The order follows HashMap key iteration rather
     * than JSON order, so the tapped image is not necessarily first.
     */
    private void showGallery(String position) {

        ArrayList<String> titleList = new ArrayList<String>();
        ArrayList<String> pathList = new ArrayList<String>();

        Iterator it = attachmentPositions.keySet().iterator();

        while (it.hasNext()) {

            Show s = (Show)it.next();

            System.out.println("key: " + s + " position: " + String.valueOf(attachmentPositions.get(s)));

            // position arrives as text and is parsed on each pass. A row with no image attachments
            // leaves both lists empty, but the activity still starts.
            if (Integer.valueOf(position).equals(attachmentPositions.get(s))) {

               if (Utils.getFileExtension(s.getSubtitle()).equals("jpg") ||
                        Utils.getFileExtension(s.getSubtitle()).equals("jpeg") ||
                        Utils.getFileExtension(s.getSubtitle()).equals("png")) {
                    titleList.add(s.getTitle());
                    pathList.add(s.getSubtitle());
               }

            }

        }

        Intent intent = new Intent(context, AttachmentActivity.class);

        Bundle bundle = new Bundle();

        bundle.putStringArrayList("titles", titleList);
        bundle.putStringArrayList("paths", pathList);
        bundle.putString("index", "0");

        intent.putExtras(bundle);

        context.startActivity(intent);
    }

}
