/*
 * Shows one announcement whose id arrives in the launching Intent, and records that the citizen
 * has read it. onCreate binds the views and then fires two requests back to back:
 * announcementDetails fills the headings, message texts, date, toolbar and attachment tiles, and
 * sendReadReceipt reveals the content by calling showMessage. Both requests send the same citizen
 * id, announcement id and bearer token from the user preferences, and they share the apiService
 * and call fields. Each attachment tile sends its tap, by file extension, to an image, PDF, video
 * or audio viewer. The tile's position string ties it back to attachmentsList.
 */
package com.ralvorix.citizensportal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.PortalApi;
import app.api.PrefKeys;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralvorix.PCPV2.MainDashboard;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.RowLayout;

import models.Attachment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnnouncementDetailsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;
    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;

    @BindView(R.id.eng_txt)
    TextView eng_txt;

    @BindView(R.id.urdu_txt)
    FontTextView urdu_txt;


    @BindView(R.id.eng_heading_txt)
    FontTextView eng_heading_txt;

    @BindView(R.id.date_txt)
    FontTextView date_txt;

    /**
     * Row that receives one inflated tile per attachment; making_attachments_list empties it
     * before adding tiles.
     */
    @BindView(R.id.layout_main_attachments)
    RowLayout layout_main_attachments;
    @BindView(R.id.layout_progress)
    LinearLayout layoutProgress;
    @BindView(R.id.message_detail_main_layout)
    ConstraintLayout mainLayout;
    /**
     * Wrapper around the attachment row, made visible only when the response lists at least one
     * attachment.
     */
    @BindView(R.id.attachment_layout)
    LinearLayout attachment_layout;

    private SharedPreferences pref;
    /**
     * Holds whichever request was enqueued last; announcementDetails and sendReadReceipt both
     * assign it.
     */
    private Call<ResponseBody> call;
    private PortalApi apiService;

    /**
     * Stays null when the launching extras lack "announcement_id", and is then sent as the map
     * value as it stands.
     */
    private String annoucementId;
    /**
     * Filled in the order of the response's attachments array, so a tile's position string matches
     * its index here; show_attachment_activity walks it to build the image gallery.
     */
    private ArrayList<Attachment> attachmentsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.annoucement_details_layout);
        ButterKnife.bind(this);
        // The user id and bearer token for both requests are read from this preference file at
        // call time, each defaulting to "" when absent.
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);

        Bundle extra = getIntent().getExtras();

        if (extra.containsKey("announcement_id")) {
            annoucementId = extra.getString("announcement_id");
        }
        // Both calls are enqueued at once and neither waits for the other, so their callbacks may
        // arrive in either order; the content is shown by the receipt's callback even if the
        // details have not loaded yet.
        announcementDetails();
        sendReadReceipt();
    }

    /**
     * Loads the announcement and fills the text views, toolbar and attachment row. It never hides
     * the progress layout; only the read receipt's callbacks do that.
     */
    private void announcementDetails() {
        showProgress();
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);

        // Insertion order is kept, so the fields go out as citizen_id then announcement_id.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        map.put("announcement_id", annoucementId);

        // Sends the stored token as an Authorization value in the form "Bearer <token>".
        call = apiService.showAnnouncement(map, "Bearer " + pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The body is parsed only when response.isSuccessful() holds; otherwise the screen
                // keeps the progress layout as it is, and onFailure says the load failed.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // Any value other than 1 leaves every view untouched, with no message.
                        if (jsonObject.getInt("success") == 1) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            String cat_title = data.getString("category_title");
                            String title_eng = data.getString("title_english");
                            String title_urdu = data.getString("title_urdu");
                            // HTML collapses plain line breaks, so each CRLF becomes a br tag
                            // before parsing to keep the message's line layout.
                            Spanned msg_eng = Html.fromHtml(data.getString("message_english").replaceAll("\r\n", "<br>"));
                            Spanned msg_urdu = Html.fromHtml(data.getString("message_urdu").replaceAll("\r\n", "<br>"));
                            String date = data.getString("start_date");
                            // org.json's getString turns a JSON null into the text "null", so this
                            // test skips fields the server sent as null, or as the literal word in
                            // any case.
                            if (!msg_eng.toString().equalsIgnoreCase("null")) {
                                try {
                                    // Makes links inside the parsed HTML clickable; any exception
                                    // here is swallowed so the text is still set.
                                    eng_txt.setMovementMethod(LinkMovementMethod.getInstance());
                                } catch (Exception ignored) {
                                }
                                eng_txt.setText(msg_eng);
                            }
                            if (!msg_urdu.toString().equalsIgnoreCase("null")) {
                                try {
                                    urdu_txt.setMovementMethod(LinkMovementMethod.getInstance());
                                } catch (Exception ignored) {
                                }
                                urdu_txt.setText(msg_urdu);
                            }

                            // Picks the heading from whichever titles are present. For example,
                            // English "Road Closure" with an Urdu title gives "Road Closure / "
                            // followed by the Urdu text; if both are "null" the heading is left as
                            // laid out.
                            if (!title_eng.equalsIgnoreCase("null") && !title_urdu.equalsIgnoreCase("null"))
                                eng_heading_txt.setText(title_eng + " / " + title_urdu);
                            else if (!title_urdu.equalsIgnoreCase("null") && title_eng.equalsIgnoreCase("null"))
                                eng_heading_txt.setText(title_urdu);
                            else if (title_urdu.equalsIgnoreCase("null") && !title_eng.equalsIgnoreCase("null"))
                                eng_heading_txt.setText(title_eng);

                            if (!date.equalsIgnoreCase("null"))
                                date_txt.setText(date);

                            // The back arrow stays visible and the toolbar title becomes the
                            // category title.
                            setToolbar(true, false, cat_title);
                            // A missing attachments key throws JSONException to the outer catch,
                            // after the texts, heading, date and toolbar have already been set.
                            JSONArray attachments = data.getJSONArray("attachments");
                            try {
                                if (attachments.length() > 0) {
                                    // The array is turned back into text here and parsed again
                                    // inside making_attachments_list.
                                    making_attachments_list(layout_main_attachments, attachments.toString());
                                    attachment_layout.setVisibility(View.VISIBLE);
                                } else
                                    attachment_layout.setVisibility(View.GONE);
                            } catch (Exception ignored) {
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Shows only a toast; the progress layout and content visibility are left to the
                // read receipt's callbacks.
                Utils.showToast(getApplicationContext(), "Could not load the announcement.");
            }
        });
    }

    /**
     * Records that the announcement was read. Its success or failure is the only place the main
     * layout is made visible.
     */
    private void sendReadReceipt() {
        showProgress();
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);

        Map<String, String> map = new LinkedHashMap<>();
        map.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        map.put("announcement_id", annoucementId);

        // Posts the same two fields to the history endpoint, which marks the announcement as read
        // for this citizen.
        call = apiService.saveAnnouncementHistory(map, "Bearer " + pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // The body is parsed only to check that it is JSON; showMessage runs only
                        // if parsing succeeds, since a JSONException or IOException skips it.
                        jsonObject.toString();
                        showMessage();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure still reveals the content, so the screen does not stay on the
                // progress layout.
                showMessage();
            }
        });
    }

    /**
     * With left false the back arrow is hidden but its click listener is still set; the right icon
     * is hidden in every case.
     */
    private void setToolbar(boolean left, boolean right, String subject) {
        if (!left)
            toolbar_d_back.setVisibility(View.INVISIBLE);

        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this activity and the ones below it that share its affinity, then opens a
                // fresh MainDashboard in their place.
                AnnouncementDetailsActivity.this.finishAffinity();
                Intent intent = new Intent(AnnouncementDetailsActivity.this, MainDashboard.class);
                AnnouncementDetailsActivity.this.startActivity(intent);
            }
        });
        toolbar_d_logo.setText(subject);
        toolbar_d_right.setVisibility(View.INVISIBLE);

    }

    /**
     * Swaps the progress layout for the content layout; this is the only method that makes
     * mainLayout visible.
     */
    private void showMessage() {
        layoutProgress.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only shows the spinner and never hides the content, so a second call while content is
     * visible leaves both on screen.
     */
    private void showProgress() {
        layoutProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one attachment tile, where position is the attachment's index in the response array,
     * as a string. Image tiles load the file itself as a preview, while known document and media
     * types get a fixed icon.
     */
    private View generate_file_layout(final Context context, final Attachment attachment, final String position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the caller decides where it goes; making_attachments_list
        // adds it to the row.
        View view = inflater.inflate(R.layout.layout_file_attached, null);
        FrameLayout layoutFile = (FrameLayout) view.findViewById(R.id.layout_file);
        layoutFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = attachment.getTitle();
                String attachment_url = attachment.getAttachmentUrl();
                // Only jpg, jpeg and png go to the gallery, pdf to the PDF viewer, mp4 to the
                // video player, and mp3 or wav to the audio player; taps on any other extension,
                // such as doc or zip, do nothing.
                switch (Utils.getFileExtension(attachment.getAttachmentUrl())) {
                    case "jpg":
                    case "png":
                    case "jpeg":
                        show_attachment_activity(position);
                        break;
                    case "pdf":
                        showAttachedPDF(attachment.getTitle(), attachment.getAttachmentUrl());
                        break;
                    case "mp4":
                        playVideoActivity(attachment.getTitle(), attachment.getAttachmentUrl());
                        break;
                    case "mp3":
                    case "wav":
                        playAudioActivity(attachment.getTitle(), attachment.getAttachmentUrl());
                        break;
                }

            }
        });

        // Images show a preview of the file itself, other types a fixed icon
        ImageView iv = (ImageView) layoutFile.findViewById(R.id.file_image_icon);
        Utils.getFileExtension(attachment.getAttachmentUrl());
        switch (Utils.getFileExtension(attachment.getAttachmentUrl())) {
            case "png":
            case "jpg":
            case "jpeg":
                // Loads the remote image from its URL and crops it to fill the icon.
                Glide.with(context).load(attachment.getAttachmentUrl()).into(iv);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case "doc":
            case "docx":
                Glide.with(context).load(R.drawable.doc).into(iv);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "ppt":
                Glide.with(context).load(R.drawable.ppt).into(iv);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "xls":
            case "xlsx":
                Glide.with(context).load(R.drawable.xls).into(iv);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "zip":
                Glide.with(context).load(R.drawable.zip).into(iv);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "mp3":
            case "wav":
                Glide.with(context).load(R.drawable.mp3).into(iv);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "mp4":
                Glide.with(context).load(R.drawable.mp4).into(iv);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "pdf":
                Glide.with(context).load(R.drawable.pdf).into(iv);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            default:
                // Unknown extensions get the placeholder set directly, not through Glide.
                iv.setImageResource(R.drawable.file_placeholder);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        TextView tv = (FontTextView) layoutFile.findViewById(R.id.file_name);
        tv.setText(attachment.getTitle());
        tv.setSingleLine(true);
        ImageView iv2 = (ImageView) layoutFile.findViewById(R.id.btn_file_remove);
        // The remove button carries the position in a one-element array but is hidden, so tiles on
        // this screen cannot be removed.
        iv2.setTag(new String[]{position});
        iv2.setVisibility(View.GONE);
        return view;
    }

    /**
     * Parses the attachments JSON text, adds each entry to attachmentsList and places a tile for
     * it in the given row. A JSONException part way through keeps the tiles and list entries
     * already added and stops there.
     */
    private void making_attachments_list(RowLayout mainLayout, String data) {

        try {
            mainLayout.removeAllViews();
            JSONArray arr = new JSONArray(data);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                Attachment attachment = new Attachment();
                attachment.setTitle(obj.getString("title"));
                attachment.setAttachmentUrl(obj.getString("attachment_url"));
                attachmentsList.add(attachment);
                // The loop index becomes the tile's position, for example the third array entry
                // gets "2".
                View v = generate_file_layout(this, attachment, String.valueOf(i));
                mainLayout.addView(v);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only jpg, jpeg and png attachments are passed on, in their original order. The index extra
     * is the tapped image's position among the images passed on, as a String.
     */
    private void show_attachment_activity(String position) {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        String imageIndex = position;
        // Counts every attachment, images or not, so it can be compared with the tile position.
        // For example, with attachments [a.pdf, b.jpg, c.png] and a tap on c.png at position "2",
        // the index sent is "1", because one image was collected before it.
        int i = 0;
        for (Attachment attachment : attachmentsList) {
            if (Utils.getFileExtension(attachment.getAttachmentUrl()).equals("jpg")
                    || Utils.getFileExtension(attachment.getAttachmentUrl()).equals("jpeg")
                    || Utils.getFileExtension(attachment.getAttachmentUrl()).equals("png")) {
                if (String.valueOf(i).equals(position))
                    imageIndex = String.valueOf(titles.size());
                titles.add(attachment.getTitle());
                paths.add(attachment.getAttachmentUrl());
            }
            i++;
        }
        Intent intent = new Intent(this, AttachmentActivity.class);
        Bundle extra = new Bundle();
        extra.putStringArrayList("titles", titles);
        extra.putStringArrayList("paths", paths);
        extra.putString("index", imageIndex);
        intent.putExtras(extra);
        startActivity(intent);
    }

    /**
     * Wraps the one PDF in single-element lists under the same "titles" and "paths" keys the image
     * viewer uses; no "index" extra is sent.
     */
    private void showAttachedPDF(String title, String path) {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        titles.add(title);
        paths.add(path);
        Intent intent = new Intent(this, PDFAttachmentViewer.class);
        Bundle extra = new Bundle();
        extra.putStringArrayList("titles", titles);
        extra.putStringArrayList("paths", paths);
        intent.putExtras(extra);
        startActivity(intent);
    }

    /**
     * Same single-item extras as the PDF case, sent to the audio player for mp3 and wav files.
     */
    private void playAudioActivity(String title, String path) {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        titles.add(title);
        paths.add(path);
        Intent intent = new Intent(this, AudioAttachmentPlayer.class);
        Bundle extra = new Bundle();
        extra.putStringArrayList("titles", titles);
        extra.putStringArrayList("paths", paths);
        intent.putExtras(extra);
        startActivity(intent);
    }

    /**
     * Same single-item extras, sent to the video player for mp4 files.
     */
    private void playVideoActivity(String title, String path) {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        titles.add(title);
        paths.add(path);
        Intent intent = new Intent(this, VideoAttachmentPlayer.class);
        Bundle extra = new Bundle();
        extra.putStringArrayList("titles", titles);
        extra.putStringArrayList("paths", paths);
        intent.putExtras(extra);
        startActivity(intent);
    }
}
