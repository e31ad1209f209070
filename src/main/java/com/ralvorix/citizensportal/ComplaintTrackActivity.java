/*
 * Shows the tracking history of one complaint or suggestion, chosen by the code and app id in the
 * starting intent. onCreate reads the extras and labels the screen, then starts one of two
 * fetches: getDroppedComplaintTrack when the status extra is exactly "Dropped", getData otherwise.
 * onResume, the swipe gesture and the retry button repeat the same choice. Each fetch sends the
 * stored citizen id and bearer token through Retrofit, turns the returned entries into a flat list
 * of date-heading rows and track rows, and hands that list to ComplaintTrackAdapter. showProgress,
 * showList and showError switch three panels so only one is visible at a time.
 * showRequiredInfoDialog and sendRequiredInformation let the citizen send requested text and read
 * the server's reply in an overlay.
 */
package com.ralvorix.citizensportal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvorix.adapters.ComplaintTrackAdapter;
import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;
import app.model.Album;
import app.model.Caption;
import app.model.ComplaintStatus;
import app.model.Movie;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Request state lives in fields shared by the fetch callbacks: the parsed ids, the last Retrofit
 * call and the list given to the adapter. Retrofit delivers these callbacks on the Android main
 * thread, so they can touch views directly.
 */
public class ComplaintTrackActivity extends AppCompatActivity {

    /**
     * Holds the user id and token. Each request reads both at send time with "" as the default, so
     * with no stored token the Authorization header is just "Bearer ".
     */
    private SharedPreferences pref;
    /**
     * Starts as "1" and is replaced by the APP_ID extra whenever extras exist. The value "3",
     * compared ignoring case, switches labels, endpoints and JSON keys to the suggestion variants
     * throughout the class.
     */
    String app_id= "1";
    /**
     * Rebuilt by getData, getDroppedComplaintTrack and sendRequiredInformation.
     * requestDropComplaint uses whichever instance was built last. onCreate always starts a fetch,
     * and each fetch builds one before enqueueing.
     */
    private PortalApi apiService;
    /**
     * Each request stores its Call here and overwrites the previous one.
     */
    private Call<ResponseBody> call;
    private CustomProgressDialogFragment progressDialogFragment;
    private LinearLayoutManager layoutManager;
    /**
     * Recreated on every successful load and passed to a new adapter. Heading rows and entry rows
     * are interleaved in the order the server sent the entries.
     */
    private ArrayList<Movie> complaintHistoriesList;
    /**
     * JSON array text from the history_json extra. Only show_track parses it, and it expects
     * created_at to be an object with a date field rather than a plain string.
     */
    private String history_json= "";
    /**
     * Stays "" unless the status extra is present. Exactly "Dropped" selects the dropped-track
     * endpoints. getData shows layout_bottom when the status contains "Closed"; the dropped path
     * does so when it contains "close". Both tests are case-sensitive.
     */
    private String complaint_status="";
    /**
     * Cleared at the start of each getDroppedComplaintTrack call.
     */
    public ArrayList<Caption> colors = new ArrayList<>();
    /**
     * Replaced with a new instance on every non-empty load; it is never updated in place.
     */
    private ComplaintTrackAdapter adapter;
    /**
     * Numeric part of complaintCode, sent as complaint_id or suggestion_id in every request and
     * passed on to the feedback screen.
     */
    private String complaintIDToTrack;
    private String complaintCode;

    @BindView(R.id.recyclerView_complaintTrack)
    RecyclerView recyclerView_complaintTrack;

    @BindView(R.id.swipe_home)
    SwipeRefreshLayout swipe_home;

    /**
     * layout_details, layout_progress and layout_error are the three panels that showList,
     * showProgress and showError switch between.
     */
    @BindView(R.id.layout_details)
    LinearLayout layout_details;
    @BindView(R.id.layout_progress)
    LinearLayout layout_progress;

    /**
     * Error panel: error_text shows the message, and error_retry repeats the load with the same
     * endpoint choice as onCreate.
     */
    @BindView(R.id.layout_error)
    LinearLayout layout_error;
    @BindView(R.id.error_text)
    FontTextView error_text;
    @BindView(R.id.error_retry)
    Button error_retry;
    /**
     * Visible only in complaint mode, meaning app_id is not "3". It opens FeedbackListActivity for
     * complaintIDToTrack.
     */
    @BindView(R.id.btn_feedback)
    LinearLayout btn_feedback;

    @BindView(R.id.txt_complaint_code)
    FontTextView txt_complaint_code;
    @BindView(R.id.txt_complaint_status)
    FontTextView txt_complaint_status;
    @BindView(R.id.txt_complaint_date)
    FontTextView txt_complaint_date;

    /**
     * Hidden at the start of every fetch. It is shown again only when complaint_status passes the
     * closed test of that fetch.
     */
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;

    @BindView(R.id.history_txt)
    FontTextView history_txt;
    @BindView(R.id.urdu_txt)
    FontTextView urdu_txt;
    @BindView(R.id.eng_txt)
    FontTextView eng_txt;
    @BindView(R.id.code_urdu_txt)
    FontTextView code_urdu_txt;
    @BindView(R.id.code_txt)
    FontTextView code_txt;
    /**
     * Overlay filled with the titles and texts from the sendRequiredInformation reply. ok_btn
     * hides it.
     */
    @BindView(R.id.retry_view)
    RelativeLayout retry_view;
    @BindView(R.id.heading_urdu_txt)
    FontTextView heading_urdu_txt;
    @BindView(R.id.heading_eng_txt)
    FontTextView heading_eng_txt;
    @BindView(R.id.ok_btn)
    Button ok_btn;

    //Toolbar
    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;
    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;

    @BindView(R.id.btn_drop_complaint)
    Button dropComplaint;

    /**
     * Only one of these two is visible after a load: layout_main_track when entries came back,
     * layout_no_track when none did or the server answered success 0.
     */
    @BindView(R.id.layout_main_track)
    LinearLayout layout_main_track;
    @BindView(R.id.layout_no_track)
    LinearLayout layout_no_track;

    /**
     * The success value of the last parsed sendRequiredInformation reply, 0 until one arrives.
     * ok_btn reloads only when this is 1.
     */
    int serverResponse= 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds views, reads the extras, sets labels and listeners, then starts the first load.
        // Every later step depends on the bound views and on complaintIDToTrack being set from the
        // extras.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_complaint_track);
        // Must follow setContentView, because ButterKnife looks up each @BindView id in the
        // inflated layout. Every view access below relies on this.
        ButterKnife.bind(this);

        // userId and token are read from this private preferences file for every request.
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);


        // The RecyclerView's own size does not depend on its adapter's contents, so it can skip
        // remeasuring itself when items change.
        recyclerView_complaintTrack.setHasFixedSize(true);
        // The list takes no part in nested scrolling, so a scrolling parent receives the scroll
        // gestures.
        recyclerView_complaintTrack.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView_complaintTrack.setLayoutManager(layoutManager);
        // The same colour is given three times, so the refresh spinner does not cycle through
        // colours.
        swipe_home.setColorSchemeResources(R.color.toolbar_color, R.color.toolbar_color, R.color.toolbar_color);

        // Without extras, app_id stays "1", complaintCode stays null and complaint_status stays
        // "".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            app_id = bundle.getString("APP_ID");
            txt_complaint_code.setText(bundle.getString("code"));
            complaintCode = bundle.getString("code");
            // Keeps the text after the first dash: "ABC-1042" gives "1042". With no dash, indexOf
            // returns -1, so substring(0) keeps the whole code.
            this.complaintIDToTrack =  this.complaintCode.substring(this.complaintCode.indexOf("-") + 1);
            txt_complaint_date.setText(bundle.getString("date"));
            // When the key is absent, complaint_status keeps its "" default, so the later equals
            // and contains checks have a string to work on.
            if(bundle.containsKey("status"))
                complaint_status= bundle.getString("status");
            // The badge text and colour are applied only when both keys are present. Otherwise
            // txt_complaint_status keeps its layout text and background.
            if(bundle.containsKey("status_forward") && bundle.containsKey("color_forward")){
                String status_forward= bundle.getString("status_forward");
                String color_forward= bundle.getString("color_forward");
                txt_complaint_status.setText(status_forward);

                // Color.parseColor reads #RRGGBB, #AARRGGBB or a colour name it knows. Anything
                // else, including "null" or "", throws, and the badge is then left uncoloured.
                try {
                    int color = Color.parseColor(color_forward);
                    GradientDrawable shape = new GradientDrawable();
                    shape.setColor(color);
                    shape.setSize(40,20);
                    shape.setCornerRadius(30);
                    txt_complaint_status.setBackground(shape);
                } catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException e) {
                }

            }

            // Suggestion mode hides the feedback button and switches the toolbar title and both
            // code labels to suggestion wording. Every other app id gets the complaint wording and
            // a visible feedback button.
            if(app_id.equalsIgnoreCase("3")){
                setToolbar(true, false, "Suggestion History");
                code_txt.setText("SUGGESTION CODE  ");
                history_txt.setText("Suggestion History");
                code_urdu_txt.setText("مشورے کا نمبر");
                btn_feedback.setVisibility(View.GONE);
            } else {
                setToolbar(true, false, "Complaint History");
                code_txt.setText("COMPLAINT CODE  ");
                history_txt.setText("Complaint History");
                code_urdu_txt.setText("شکایت کا نمبر");
                btn_feedback.setVisibility(View.VISIBLE);
            }

        }

        // Reads complaintIDToTrack when clicked, so it sends the value parsed from the extras
        // above. Only complaint_id is passed to the next screen.
        btn_feedback.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(com.ralvorix.citizensportal.ComplaintTrackActivity.this, com.ralvorix.citizensportal.FeedbackListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("complaint_id", complaintIDToTrack);

                intent.putExtras(bundle);
                startActivity(intent);

            }
        });



        // Stored for show_track. getString gives null when the history_json extra is absent.
        history_json = bundle.getString("history_json");


        // The pull gesture repeats the initial endpoint choice. setRefreshing(true) runs first, so
        // the fetch sees the spinner running and skips the full-screen progress panel.
        swipe_home.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe_home.setRefreshing(true);
                if(complaint_status.equals("Dropped")){
                    getDroppedComplaintTrack();
                } else {
                    getData();
                }
            }
        });

        // No swipe spinner is running when this fires, so the fetch replaces the error panel with
        // the progress panel.
        error_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(complaint_status.equals("Dropped")){
                    getDroppedComplaintTrack();
                } else {
                    getData();
                }

            }
        });

        // First load. On a fresh start onResume runs right after onCreate and issues the same
        // request again.
        if(complaint_status.equals("Dropped")){
            getDroppedComplaintTrack();
        } else {
            getData();
        }

        // Closes the reply overlay. A reload happens only when the last reply had success 1, and
        // that reload always goes through getData, even for a dropped item.
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry_view.setVisibility(View.GONE);
                if(serverResponse==1) {
                    swipe_home.setRefreshing(true);
                    getData();
                }

            }
        });
    }

    /**
     * Posts citizen_id and complaint_id to the drop endpoint, using the apiService built by the
     * last fetch. Any 2xx reply that parses with an integer success ends in showList, whatever
     * that value is. Unparsable bodies show technicalFaultRetry, and HTTP errors or transport
     * failures show the literal "Error". The history is not reloaded afterwards.
     */
    public void requestDropComplaint(){
        showProgress();
        final Map<String, String> params = new LinkedHashMap<>();
        params.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        params.put("complaint_id", this.complaintIDToTrack);

        call= apiService.dropMyComplaint(params, "Bearer "+pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> response) {
                if(response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        jsonObject.toString();
                        int success = jsonObject.getInt("success");
                        showList();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        showError(UiMessages.technicalFaultRetry);
                    } catch (IOException e) {
                        e.printStackTrace();
                        showError(UiMessages.technicalFaultRetry);
                    }
                } else {
                    showError("Error");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> apiCall, Throwable throwable) {
                showError("Error");
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, such as coming back from FeedbackListActivity,
        // so the history is fetched again with the same Dropped/other choice as onCreate.
        if(complaint_status.equals("Dropped")){
            getDroppedComplaintTrack();
        } else {
            getData();
        }

    }

    /**
     * Loads the entries for a complaint, or for a suggestion when app_id is "3". It hides
     * layout_bottom, shows the progress panel unless the swipe spinner is running, builds a new
     * service and enqueues either trackSuggestion or trackComplaint. The callback ends in
     * showList, showError, the session logout path, or leaves the panels as they were.
     */
    private void getData(){
        layout_bottom.setVisibility(View.GONE);
        if (!(swipe_home.isRefreshing()))
            showProgress();

        // A new client and service are built on every call, using this activity as the context.
        apiService = ApiClient.getTrustedClient(com.ralvorix.citizensportal.ComplaintTrackActivity.this).create(PortalApi.class);
        // Suggestions send their id under suggestion_id and complaints under complaint_id. Both
        // requests also carry the stored citizen_id and the bearer token.
        if(app_id.equalsIgnoreCase("3")) {
            final Map<String, String> params = new LinkedHashMap<>();
            params.put("citizen_id", pref.getString(PrefKeys.userId, ""));
            params.put("suggestion_id", this.complaintIDToTrack);

            call= apiService.trackSuggestion(params,"Bearer "+pref.getString(PrefKeys.token, ""));

        } else{
            final Map<String, String> params = new LinkedHashMap<>();
            params.put("citizen_id", pref.getString(PrefKeys.userId, ""));
            params.put("complaint_id", this.complaintIDToTrack);
            call= apiService.trackComplaint(params,"Bearer "+pref.getString(PrefKeys.token, ""));
        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> response) {
                JSONObject jsonObject = null;
                // The swipe spinner is stopped before any branch runs, so it does not stay on
                // after a response of any kind.
                if (swipe_home.isRefreshing()) swipe_home.setRefreshing(false);
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body once. A body that is not a JSON object
                        // throws JSONException and ends in the technicalFaultRetry error panel.
                        jsonObject = new JSONObject(response.body().string());
                        // When the reply carries token_success, only the session check runs and
                        // success is never read. A 0 shows a dialog tagged "session" and hands it
                        // to Utils.runProgressAndLogout. Any other value leaves the screen on the
                        // panel set before the call.
                        if(jsonObject.has("token_success"))
                        {
                            int token_success= jsonObject.getInt("token_success");
                            if(token_success==0)
                            {
                                CustomProgressDialogFragment newFragment = CustomProgressDialogFragment.newInstance("Session expired...");
                                newFragment.show(getSupportFragmentManager(), "session");
                                Utils.runProgressAndLogout(20, com.ralvorix.citizensportal.ComplaintTrackActivity.this, newFragment);
                            }
                        }
                        else {
                            // getInt throws if success is missing or not numeric, which also ends
                            // in the retry error. Values other than 0 and 1 match neither branch,
                            // so the panels stay as they were before the call.
                            int success = jsonObject.getInt("success");
                            // The server refused the request: its message is shown as a toast and
                            // the empty-history panel appears.
                            if (success == 0) {
                                Utils.showToast(getApplicationContext(), jsonObject.getString("message"));

                                // layout_bottom is first made visible, and the status test below
                                // then settles it. The contains test decides alone, since any
                                // string equal to "Closed" also contains it.
                                layout_no_track.setVisibility(View.VISIBLE);
                                layout_main_track.setVisibility(View.GONE);
                                layout_bottom.setVisibility(View.VISIBLE);

                                if(complaint_status.equals("Closed") || complaint_status.contains("Closed")) {
                                    layout_bottom.setVisibility(View.VISIBLE);
                                } else{
                                    layout_bottom.setVisibility(View.GONE);
                                }

                                showList();

                            } else if (success == 1) {
                                // Suggestion replies list their entries under data and use
                                // suggestion_* keys. The else branch reads tracks and complaint_*
                                // keys but builds the rows the same way.
                                if (app_id.equalsIgnoreCase("3")) {
                                    JSONArray data = jsonObject.getJSONArray("data");
                                    complaintHistoriesList = new ArrayList<>();
                                    complaintHistoriesList.clear();
                                    // Holds the formatted date of the previous entry. A heading
                                    // row is added whenever the next entry's value differs.
                                    String previousDate = "";
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject obj = data.getJSONObject(i);

                                        // Grouping compares the strings Utils.formatDate returns
                                        // for created_at with this pattern, not the raw
                                        // timestamps. Only neighbours are compared: dates A, A, B
                                        // give heading A, entry, entry, heading B, entry, while A,
                                        // B, A give three headings.
                                        String currentDate = String.valueOf(Utils.formatDate(obj.getString("created_at"), "yyyy-MM-dd hh:mm:ss"));

                                        // The test is true for i == 0, so a non-empty list always
                                        // begins with a heading row.
                                        if(i== 0 || !previousDate.equals(currentDate)) {
                                            //new list
                                            Movie date_movie = new Movie();
                                            // The heading row carries only the raw created_at
                                            // string and state 0. No other setter is called on it.
                                            date_movie.setPath(obj.getString("created_at"));
                                            date_movie.setState(0); //1=track 0=date heading
                                            complaintHistoriesList.add(date_movie);

                                            Movie movie = new Movie();
                                            // Each field goes into a Movie setter: track_id to
                                            // setName, the item id into an Album, created_at to
                                            // setPath, from_user to setArtist, to_user to setYear,
                                            // the status name into a ComplaintStatus cover, its
                                            // colour to setNote, remarks to setCode,
                                            // attachment_title to setAlias, path to setSubtitle
                                            // and type to setSummary. getString throws on any
                                            // missing key, and that aborts the whole parse.
                                            movie.setName(obj.getString("track_id"));

                                            Album a= new Album();
                                            a.setId(obj.getString("suggestion_id"));
                                            movie.setAlbum(a);

                                            movie.setState(1);
                                            movie.setPath(obj.getString("created_at"));
                                            movie.setArtist(obj.getString("from_user"));
                                            // Android's org.json returns the text "null" for a
                                            // JSON null, so both that text and an empty string
                                            // fall back to the label System.
                                            if (obj.getString("from_user").equals("null") || obj.getString("from_user").equals("")) {
                                                movie.setArtist("System");
                                            }
                                            movie.setYear(obj.getString("to_user"));
                                            ComplaintStatus complaintStatus = new ComplaintStatus();
                                            complaintStatus.setName(obj.getString("suggestion_status"));
                                            movie.setCover(complaintStatus);
                                            movie.setNote(obj.getString("suggestion_status_color"));
                                            movie.setCode(obj.getString("remarks"));
                                            movie.setAlias(obj.getString("attachment_title"));
                                            movie.setSubtitle(obj.getString("path"));
                                            movie.setSummary(obj.getString("type"));
                                            // In this branch only the first entry (i == 0) gets
                                            // info_required. Later entries that open a new date
                                            // group get "0". A missing info_required here is
                                            // swallowed and leaves the tag unset, whereas in the
                                            // branch below it aborts the parse.
                                            try {
                                                if (i == 0) {
                                                    movie.setTag(obj.getString("info_required"));
                                                } else {
                                                    movie.setTag("0");
                                                }
                                            } catch (Exception e) {}

                                            JSONArray attachments;
                                            // The attachments array is stored as its JSON text
                                            // only when it is non-empty. An empty array and a
                                            // missing key both store "". A JSON null under the key
                                            // makes getJSONArray throw, which aborts the parse.
                                            if(obj.has("attachments")) {
                                                attachments = obj.getJSONArray("attachments");
                                                if (attachments.length() > 0) {
                                                    movie.setSlug(attachments.toString());
                                                } else movie.setSlug("");
                                            } else {
                                                movie.setSlug("");
                                            }


                                            complaintHistoriesList.add(movie);
                                        }  else {
                                            Movie movie = new Movie();
                                            movie.setName(obj.getString("track_id"));

                                            Album a= new Album();
                                            a.setId(obj.getString("suggestion_id"));
                                            movie.setAlbum(a);

                                            movie.setState(1);
                                            movie.setPath(obj.getString("created_at"));
                                            movie.setArtist(obj.getString("from_user"));
                                            if (obj.getString("from_user").equals("null") || obj.getString("from_user").equals("")) {
                                                movie.setArtist("System");
                                            }
                                            movie.setYear(obj.getString("to_user"));
                                            ComplaintStatus complaintStatus = new ComplaintStatus();
                                            complaintStatus.setName(obj.getString("suggestion_status"));
                                            movie.setCover(complaintStatus);
                                            movie.setNote(obj.getString("suggestion_status_color"));
                                            movie.setCode(obj.getString("remarks"));
                                            movie.setAlias(obj.getString("attachment_title"));
                                            movie.setSubtitle(obj.getString("path"));
                                            movie.setSummary(obj.getString("type"));
                                            // Within a continuing group, only the final entry of
                                            // the whole array gets info_required. With three
                                            // same-day entries: i=0 gets it in the branch above,
                                            // i=1 gets "0", and i=2 gets it here. If the last
                                            // entry opens a new day, it goes through the branch
                                            // above and gets "0".
                                            if (i == (data.length() - 1)) {
                                                movie.setTag(obj.getString("info_required"));
                                            } else {
                                                movie.setTag("0");
                                            }


                                            JSONArray attachments;
                                            if(obj.has("attachments")) {
                                                attachments = obj.getJSONArray("attachments");
                                                if (attachments.length() > 0) {
                                                    movie.setSlug(attachments.toString());
                                                } else movie.setSlug("");
                                            } else {
                                                movie.setSlug("");
                                            }
                                            complaintHistoriesList.add(movie);
                                        }


                                        // Updated after every entry, so each comparison is with
                                        // the immediate predecessor only.
                                        previousDate= currentDate;



                                    }

                                    // Reached only when data is empty, since every loop pass adds
                                    // at least one row.
                                    if(complaintHistoriesList.size()==0){
                                        layout_no_track.setVisibility(View.VISIBLE);
                                        layout_main_track.setVisibility(View.GONE);
                                        layout_bottom.setVisibility(View.VISIBLE);
                                        showList();
                                        // The earlier VISIBLE call is overridden here.
                                        // layout_bottom ends visible only for a status containing
                                        // "Closed".
                                        if(complaint_status.equals("Closed") || complaint_status.contains("Closed")) {
                                            layout_bottom.setVisibility(View.VISIBLE);
                                        } else{
                                            layout_bottom.setVisibility(View.GONE);
                                        }


                                    } else {

                                        layout_no_track.setVisibility(View.GONE);
                                        layout_main_track.setVisibility(View.VISIBLE);
                                        if(complaint_status.equals("Closed") || complaint_status.contains("Closed")) {
                                            layout_bottom.setVisibility(View.VISIBLE);
                                        } else{
                                            layout_bottom.setVisibility(View.GONE);
                                        }

                                        // A fresh adapter replaces any earlier one on each load.
                                        adapter = new ComplaintTrackAdapter(com.ralvorix.citizensportal.ComplaintTrackActivity.this, complaintHistoriesList);
                                        recyclerView_complaintTrack.setAdapter(adapter);

                                    }

                                    // Called after both branches, so a parsed success 1 always
                                    // ends on the details panel.
                                    showList();

                                } else {
                                    // Complaint replies list entries under tracks and use
                                    // complaint_id, complaint_status and complaint_status_color.
                                    // The rest matches the suggestion parsing above, including the
                                    // info_required rules and the tolerance for a missing
                                    // info_required on the first entry.
                                    JSONArray data = jsonObject.getJSONArray("tracks");
                                    complaintHistoriesList = new ArrayList<>();
                                    complaintHistoriesList.clear();
                                    String previousDate = "";
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject obj = data.getJSONObject(i);

                                        String currentDate = String.valueOf(Utils.formatDate(obj.getString("created_at"), "yyyy-MM-dd hh:mm:ss"));

                                        if(i== 0 || !previousDate.equals(currentDate)) {
                                            //new list
                                            Movie date_movie = new Movie();
                                            date_movie.setPath(obj.getString("created_at"));
                                            date_movie.setState(0); //1=track 0=date heading
                                            complaintHistoriesList.add(date_movie);

                                            Movie movie = new Movie();
                                            movie.setName(obj.getString("track_id"));

                                            Album a= new Album();
                                            a.setId(obj.getString("complaint_id"));
                                            movie.setAlbum(a);

                                            movie.setState(1);
                                            movie.setPath(obj.getString("created_at"));
                                            movie.setArtist(obj.getString("from_user"));
                                            if (obj.getString("from_user").equals("null") || obj.getString("from_user").equals("")) {
                                                movie.setArtist("System");
                                            }
                                            movie.setYear(obj.getString("to_user"));
                                            ComplaintStatus complaintStatus = new ComplaintStatus();
                                            complaintStatus.setName(obj.getString("complaint_status"));
                                            movie.setCover(complaintStatus);
                                            movie.setNote(obj.getString("complaint_status_color"));
                                            movie.setCode(obj.getString("remarks"));
                                            movie.setAlias(obj.getString("attachment_title"));
                                            movie.setSubtitle(obj.getString("path"));
                                            movie.setSummary(obj.getString("type"));
                                            try {
                                                if (i == 0) {
                                                    movie.setTag(obj.getString("info_required"));
                                                } else {
                                                    movie.setTag("0");
                                                }
                                            } catch (Exception e) {}

                                            JSONArray attachments;
                                            if(obj.has("attachments")) {
                                                attachments = obj.getJSONArray("attachments");
                                                if (attachments.length() > 0) {
                                                    movie.setSlug(attachments.toString());
                                                } else movie.setSlug("");
                                            } else {
                                                movie.setSlug("");
                                            }


                                            complaintHistoriesList.add(movie);
                                        }  else {
                                            Movie movie = new Movie();
                                            movie.setName(obj.getString("track_id"));

                                            Album a= new Album();
                                            a.setId(obj.getString("complaint_id"));
                                            movie.setAlbum(a);

                                            movie.setState(1);
                                            movie.setPath(obj.getString("created_at"));
                                            movie.setArtist(obj.getString("from_user"));
                                            if (obj.getString("from_user").equals("null") || obj.getString("from_user").equals("")) {
                                                movie.setArtist("System");
                                            }
                                            movie.setYear(obj.getString("to_user"));
                                            ComplaintStatus complaintStatus = new ComplaintStatus();
                                            complaintStatus.setName(obj.getString("complaint_status"));
                                            movie.setCover(complaintStatus);
                                            movie.setNote(obj.getString("complaint_status_color"));
                                            movie.setCode(obj.getString("remarks"));
                                            movie.setAlias(obj.getString("attachment_title"));
                                            movie.setSubtitle(obj.getString("path"));
                                            movie.setSummary(obj.getString("type"));
                                            if (i == (data.length() - 1)) {
                                                movie.setTag(obj.getString("info_required"));
                                            } else {
                                                movie.setTag("0");
                                            }


                                            JSONArray attachments;
                                            if(obj.has("attachments")) {
                                                attachments = obj.getJSONArray("attachments");
                                                if (attachments.length() > 0) {
                                                    movie.setSlug(attachments.toString());
                                                } else movie.setSlug("");
                                            } else {
                                                movie.setSlug("");
                                            }
                                            complaintHistoriesList.add(movie);
                                        }


                                        previousDate= currentDate;



                                    }

                                    if(complaintHistoriesList.size()==0){
                                        layout_no_track.setVisibility(View.VISIBLE);
                                        layout_main_track.setVisibility(View.GONE);
                                        layout_bottom.setVisibility(View.VISIBLE);
                                        showList();
                                        if(complaint_status.equals("Closed") || complaint_status.contains("Closed")) {
                                            layout_bottom.setVisibility(View.VISIBLE);
                                        } else{
                                            layout_bottom.setVisibility(View.GONE);
                                        }


                                    } else {

                                        layout_no_track.setVisibility(View.GONE);
                                        layout_main_track.setVisibility(View.VISIBLE);
                                        if(complaint_status.equals("Closed") || complaint_status.contains("Closed")) {
                                            layout_bottom.setVisibility(View.VISIBLE);
                                        } else{
                                            layout_bottom.setVisibility(View.GONE);
                                        }

                                        adapter = new ComplaintTrackAdapter(com.ralvorix.citizensportal.ComplaintTrackActivity.this, complaintHistoriesList);
                                        recyclerView_complaintTrack.setAdapter(adapter);

                                    }

                                    showList();
                                }

                            }

                        }
                    } catch (JSONException e) {
                        // Unparsable JSON, or any missing key anywhere in the reply, ends here
                        // with the retry message.
                        e.printStackTrace();
                        showError(UiMessages.technicalFaultRetry);
                    } catch (IOException e) {
                        e.printStackTrace();
                        showError(UiMessages.technicalFaultRetry);
                    }
                } else {
                    // A reply with a non-2xx HTTP status.
                    showError(UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> apiCall, Throwable throwable) {
                throwable.toString();
                // Called instead of onResponse when no HTTP reply arrives, so the spinner has to
                // be stopped here as well.
                if (swipe_home.isRefreshing()) swipe_home.setRefreshing(false);
                showError(UiMessages.technicalFaultError);
            }
        });
    }

    /**
     * Loads the history of a dropped item. The request always uses complaint_id. App id "3" calls
     * trackDroppedComplaint and any other id calls trackDroppedComplaintAuthorized. The reply
     * nests the array as data.tracks, and the layout_bottom test looks for lowercase "close".
     */
    private void getDroppedComplaintTrack() {
        colors.clear();
        layout_bottom.setVisibility(View.GONE);
        if (!(swipe_home.isRefreshing()))
            showProgress();

        final Map<String, String> params = new LinkedHashMap<>();
        params.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        params.put("complaint_id", this.complaintIDToTrack);

        apiService = ApiClient.getTrustedClient(com.ralvorix.citizensportal.ComplaintTrackActivity.this).create(PortalApi.class);

        if(app_id.equalsIgnoreCase("3")) {
            call= apiService.trackDroppedComplaint(params, "Bearer "+pref.getString(PrefKeys.token, ""));
        } else {
            call= apiService.trackDroppedComplaintAuthorized(params, "Bearer "+pref.getString(PrefKeys.token, ""));
        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> response) {
                JSONObject jsonObject = null;
                if (swipe_home.isRefreshing()) swipe_home.setRefreshing(false);
                if(response.isSuccessful()) {
                    try {
                        jsonObject = new JSONObject(response.body().string());
                        // Same session-expiry handling as in getData: when token_success is
                        // present, the success check is skipped.
                        if(jsonObject.has("token_success"))
                        {
                            int token_success= jsonObject.getInt("token_success");
                            if(token_success==0)
                            {
                                CustomProgressDialogFragment newFragment = CustomProgressDialogFragment.newInstance("Session expired...");
                                newFragment.show(getSupportFragmentManager(), "session");
                                Utils.runProgressAndLogout(20, com.ralvorix.citizensportal.ComplaintTrackActivity.this, newFragment);
                            }
                        } else {
                            int success= jsonObject.getInt("success");
                            if(success==0) {
                                Utils.showToast(getApplicationContext(), jsonObject.getString("message"));

                                layout_no_track.setVisibility(View.VISIBLE);
                                layout_main_track.setVisibility(View.GONE);
                                layout_bottom.setVisibility(View.VISIBLE);


                                // The test is case-sensitive and looks for lowercase "close".
                                // "closed" matches, but "Closed" does not.
                                if(complaint_status.equals("close") || complaint_status.contains("close")) {
                                    layout_bottom.setVisibility(View.VISIBLE);
                                } else{
                                    layout_bottom.setVisibility(View.GONE);
                                }

                                showList();


                            }
                            else if (success == 1) {
                                // Entries sit one level deeper here, under data and then tracks. A
                                // reply without that object throws and shows the retry message.
                                final JSONArray data = jsonObject.getJSONObject("data").getJSONArray("tracks");
                                complaintHistoriesList = new ArrayList<>();
                                complaintHistoriesList.clear();
                                String previousDate = "";
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject obj = data.getJSONObject(i);

                                    String currentDate = String.valueOf(Utils.formatDate(obj.getString("created_at"), "yyyy-MM-dd hh:mm:ss"));

                                    if(i== 0 || !previousDate.equals(currentDate)) {
                                        //new list
                                        Movie date_movie = new Movie();
                                        date_movie.setPath(obj.getString("created_at"));
                                        date_movie.setState(0); //1=track 0=date heading
                                        complaintHistoriesList.add(date_movie);

                                        Movie movie = new Movie();
                                        movie.setName(obj.getString("track_id"));

                                        Album a= new Album();
                                        a.setId(obj.getString("complaint_id"));
                                        movie.setAlbum(a);

                                        movie.setState(1);
                                        movie.setPath(obj.getString("created_at"));
                                        movie.setArtist(obj.getString("from_user"));
                                        if (obj.getString("from_user").equals("null") || obj.getString("from_user").equals("")) {
                                            movie.setArtist("System");
                                        }
                                        movie.setYear(obj.getString("to_user"));
                                        ComplaintStatus complaintStatus = new ComplaintStatus();
                                        complaintStatus.setName(obj.getString("complaint_status"));
                                        movie.setCover(complaintStatus);
                                        movie.setNote(obj.getString("complaint_status_color"));
                                        movie.setCode(obj.getString("remarks"));
                                        movie.setAlias(obj.getString("attachment_title"));
                                        movie.setSubtitle(obj.getString("path"));
                                        movie.setSummary(obj.getString("type"));
                                        // Unlike getData, both branches here give info_required
                                        // only to the last array entry, and every other entry gets
                                        // "0", the first included. A missing info_required on that
                                        // last entry aborts the parse when the entry opens a new
                                        // day; the branch below ignores it.
                                        if (i == (data.length() - 1)) {
                                            movie.setTag(obj.getString("info_required"));
                                        } else {
                                            movie.setTag("0");
                                        }

                                        JSONArray attachments;
                                        if(obj.has("attachments")) {
                                            attachments = obj.getJSONArray("attachments");
                                            if (attachments.length() > 0) {
                                                movie.setSlug(attachments.toString());
                                            } else movie.setSlug("");
                                        } else {
                                            movie.setSlug("");
                                        }

                                        complaintHistoriesList.add(movie);
                                    }  else {
                                        Movie movie = new Movie();
                                        movie.setName(obj.getString("track_id"));

                                        Album a= new Album();
                                        a.setId(obj.getString("complaint_id"));
                                        movie.setAlbum(a);

                                        movie.setState(1);
                                        movie.setPath(obj.getString("created_at"));
                                        movie.setArtist(obj.getString("from_user"));
                                        if (obj.getString("from_user").equals("null") || obj.getString("from_user").equals("")) {
                                            movie.setArtist("System");
                                        }
                                        movie.setYear(obj.getString("to_user"));
                                        ComplaintStatus complaintStatus = new ComplaintStatus();
                                        complaintStatus.setName(obj.getString("complaint_status"));
                                        movie.setCover(complaintStatus);
                                        movie.setNote(obj.getString("complaint_status_color"));
                                        movie.setCode(obj.getString("remarks"));
                                        movie.setAlias(obj.getString("attachment_title"));
                                        movie.setSubtitle(obj.getString("path"));
                                        movie.setSummary(obj.getString("type"));
                                        try {
                                            if (i == (data.length() - 1)) {
                                                movie.setTag(obj.getString("info_required"));
                                            } else {
                                                movie.setTag("0");
                                            }
                                        } catch (Exception e) {}

                                        JSONArray attachments;
                                        if(obj.has("attachments")) {
                                            attachments = obj.getJSONArray("attachments");
                                            if (attachments.length() > 0) {
                                                movie.setSlug(attachments.toString());
                                            } else movie.setSlug("");
                                        } else {
                                            movie.setSlug("");
                                        }
                                        complaintHistoriesList.add(movie);
                                    }


                                    previousDate= currentDate;



                                }




                                // Reached only for an empty tracks array.
                                if(complaintHistoriesList.size()==0){
                                    layout_no_track.setVisibility(View.VISIBLE);
                                    layout_main_track.setVisibility(View.GONE);
                                    layout_bottom.setVisibility(View.VISIBLE);
                                    showList();

                                    if(complaint_status.equals("close") || complaint_status.contains("close")) {
                                        layout_bottom.setVisibility(View.VISIBLE);
                                    } else{
                                        layout_bottom.setVisibility(View.GONE);
                                    }


                                } else {

                                    layout_no_track.setVisibility(View.GONE);
                                    layout_main_track.setVisibility(View.VISIBLE);
                                    if(complaint_status.equals("close") || complaint_status.contains("close")) {
                                        layout_bottom.setVisibility(View.VISIBLE);
                                    } else{
                                        layout_bottom.setVisibility(View.GONE);
                                    }

                                    adapter = new ComplaintTrackAdapter(com.ralvorix.citizensportal.ComplaintTrackActivity.this, complaintHistoriesList);
                                    recyclerView_complaintTrack.setAdapter(adapter);
                                }

                                showList();


                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showError(UiMessages.technicalFaultRetry);
                    } catch (IOException e) {
                        e.printStackTrace();
                        showError(UiMessages.technicalFaultRetry);
                    }
                } else {
                    showError(UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> apiCall, Throwable throwable) {
                throwable.toString();
                if (swipe_home.isRefreshing()) swipe_home.setRefreshing(false);
                showError(UiMessages.technicalFaultError);
            }
        });
    }

    /**
     * Back and right icons that are not wanted become INVISIBLE, not GONE, so they still take up
     * space. Nothing here makes them visible again; with a true flag they keep the visibility set
     * in the layout.
     */
    private void setToolbar(boolean back, boolean right, String title){

        if(!back)
            toolbar_d_back.setVisibility(View.INVISIBLE);

        // Back finishes this activity and returns to whatever started it.
        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if(!right)
            toolbar_d_right.setVisibility(View.INVISIBLE);

        toolbar_d_logo.setText(title);

    }

    /**
     * Builds the same heading and entry list as the fetches, but from history_json instead of a
     * network reply. Only users, status, colour, remarks and attachments are read; no ids, tags,
     * titles or types are set. It switches layout_main_track and layout_no_track but calls none of
     * showList, showProgress or showError.
     */
    private void show_track(){
        Movie movie;
        JSONArray data;
        try {
            data= new JSONArray(history_json);
            complaintHistoriesList = new ArrayList<>();
            String previousDate = "";
            for (int i = 0; i < data.length(); i++) {
                JSONObject obj = data.getJSONObject(i);
                // created_at must be an object here. A plain string makes getJSONObject throw,
                // which ends in the empty-history panel.
                JSONObject created_at = obj.getJSONObject("created_at");
                String currentDate = String.valueOf(Utils.formatDate(created_at.getString("date"), "yyyy-MM-dd hh:mm:ss"));

                if(i== 0 || !previousDate.equals(currentDate)) {
                    //new list
                    Movie date_movie = new Movie();
                    date_movie.setPath(created_at.getString("date"));
                    date_movie.setState(0); //1=track 0=date heading
                    complaintHistoriesList.add(date_movie);

                    movie = new Movie();
                    movie.setState(1);
                    movie.setPath(created_at.getString("date"));
                    movie.setArtist(obj.getString("from_user"));
                    if (obj.getString("from_user").equals("null") || obj.getString("from_user").equals("")) {
                        movie.setArtist("System");
                    }
                    movie.setYear(obj.getString("to_user"));
                    ComplaintStatus complaintStatus = new ComplaintStatus();
                    complaintStatus.setName(obj.getString("complaint_status"));
                    movie.setCover(complaintStatus);
                    movie.setNote(obj.getString("complaint_status_color"));
                    movie.setCode(obj.getString("remarks"));

                    JSONArray attachments;
                    if(obj.has("attachments")) {
                        attachments = obj.getJSONArray("attachments");
                        if (attachments.length() > 0) {
                            movie.setSlug(attachments.toString());
                        } else movie.setSlug("");
                    } else {
                        movie.setSlug("");
                    }
                    complaintHistoriesList.add(movie);
                } else {
                    // Entries after the first of a day keep from_user as sent, without the System
                    // fallback used above.
                    movie = new Movie();
                    movie.setState(1);
                    movie.setPath(created_at.getString("date"));
                    movie.setArtist(obj.getString("from_user"));
                    movie.setYear(obj.getString("to_user"));
                    ComplaintStatus complaintStatus = new ComplaintStatus();
                    complaintStatus.setName(obj.getString("complaint_status"));
                    movie.setCover(complaintStatus);
                    movie.setNote(obj.getString("complaint_status_color"));
                    movie.setCode(obj.getString("remarks"));

                    JSONArray attachments;
                    if(obj.has("attachments")) {
                        attachments = obj.getJSONArray("attachments");
                        if (attachments.length() > 0) {
                            movie.setSlug(attachments.toString());
                        } else movie.setSlug("");
                    } else {
                        movie.setSlug("");
                    }

                    complaintHistoriesList.add(movie);
                }


                previousDate= currentDate;



            }


            // True only when history_json is an empty array.
            if(complaintHistoriesList.size()==0){
                layout_no_track.setVisibility(View.VISIBLE);
                layout_main_track.setVisibility(View.GONE);

            } else {

                layout_no_track.setVisibility(View.GONE);
                layout_main_track.setVisibility(View.VISIBLE);

                adapter = new ComplaintTrackAdapter(com.ralvorix.citizensportal.ComplaintTrackActivity.this, complaintHistoriesList);
                recyclerView_complaintTrack.setAdapter(adapter);

            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Unparsable history_json shows the empty-history panel instead of the error panel.
            layout_no_track.setVisibility(View.VISIBLE);
            layout_main_track.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the citizen's text for one track entry through addCitizenComment while a progress
     * dialog tagged "send_info" is shown. On a 2xx reply it records success in serverResponse and
     * fills retry_view with the English and Urdu title and text from the message object. ok_btn
     * then closes the overlay and may reload.
     */
    private void sendRequiredInformation(final String trackID, final String complaintID, String remarks){
        // Any exception from creating or showing the dialog is ignored, and the request is still
        // sent.
        try {
            progressDialogFragment = CustomProgressDialogFragment.newInstance("Please wait...");
            progressDialogFragment.show(getSupportFragmentManager(), "send_info");
        }catch (Exception e ){}
        // LinkedHashMap keeps insertion order, so the fields are sent as citizen_id, track_id,
        // complaint_id, remarks.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        params.put("track_id", trackID);
        params.put("complaint_id", complaintID);
        params.put("remarks", remarks);

        params.toString();

        apiService = ApiClient.getTrustedClient(com.ralvorix.citizensportal.ComplaintTrackActivity.this).create(PortalApi.class);
        call= apiService.addCitizenComment(params, "Bearer "+pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> response) {
                try{
                    // The overlay is shown before the reply is checked, then hidden again below on
                    // an HTTP error or a parse failure. Errors from dismissing the dialog are
                    // ignored, so the rest still runs.
                    retry_view.setVisibility(View.VISIBLE);
                    progressDialogFragment.dismiss();
                }catch (Exception e){}
                if (!response.isSuccessful()) {
                    retry_view.setVisibility(View.GONE);
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                    return;
                }
                try {
                    JSONObject j= new JSONObject(response.body().string());
                    // Stored before the message fields are read. A reply with a valid success but
                    // a malformed message still updates serverResponse, while the catch hides the
                    // overlay.
                    serverResponse = j.getInt("success");

                    // message must be an object with english_title, urdu_title, english_text and
                    // urdu_text. A missing field throws and hides the overlay, with no toast.
                    JSONObject jsonObject = j.getJSONObject("message");
                    String heading_en = jsonObject.getString("english_title");
                    String heading_ur = jsonObject.getString("urdu_title");
                    heading_urdu_txt.setText(heading_ur);
                    heading_eng_txt.setText(heading_en);

                    String en= jsonObject.getString("english_text");
                    String ur= jsonObject.getString("urdu_text");

                    eng_txt.setText(en);
                    urdu_txt.setText(ur);

                } catch (JSONException e) {
                    retry_view.setVisibility(View.GONE);
                    e.printStackTrace();
                } catch (IOException e) {
                    retry_view.setVisibility(View.GONE);
                    e.printStackTrace();
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> apiCall, Throwable throwable) {
                throwable.toString();
                try{
                    // On a transport failure the overlay is hidden and the dialog dismissed before
                    // the toast appears.
                    retry_view.setVisibility(View.GONE);
                    progressDialogFragment.dismiss();
                }catch (Exception e){}
                Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);

            }
        });
    }

    /**
     * Shows the error panel with the given text. The retry button on it repeats the initial fetch.
     */
    public void showError(String error) {
        layout_progress.setVisibility(View.GONE);
        layout_details.setVisibility(View.GONE);

        layout_error.setVisibility(View.VISIBLE);
        error_text.setText(error);
    }

    /**
     * Shows the details panel. Callers set layout_main_track and layout_no_track separately before
     * or after this call.
     */
    public void showList() {
        layout_progress.setVisibility(View.GONE);
        layout_details.setVisibility(View.VISIBLE);

        layout_error.setVisibility(View.GONE);
    }

    /**
     * Shows the progress panel. The fetches skip this while the swipe spinner is running, so the
     * two indicators never appear together.
     */
    public void showProgress() {
        layout_progress.setVisibility(View.VISIBLE);
        layout_details.setVisibility(View.GONE);
        layout_error.setVisibility(View.GONE);
    }

    /**
     * Asks for free text for the given track and item ids and passes it to
     * sendRequiredInformation. cancelable(false) and canceledOnTouchOutside(false) leave the two
     * buttons as the only way to close it.
     */
    public void showRequiredInfoDialog(final String trackID, final String complaintID) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this)
                .title("Give information")
                .titleColor(getResources().getColor(R.color.colorTitle_dialog))
                .positiveText("SEND")
                .negativeText("CANCEL")
                .cancelable(false)
                .input(R.string.new_comment_hint, 0, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (input.toString().length() > 0) {
                            dialog.dismiss();

                            input.toString();
                            com.ralvorix.citizensportal.ComplaintTrackActivity.this.sendRequiredInformation(trackID, complaintID, input.toString());
                        } else {
                            Toast.makeText(getApplicationContext(), "Please type required information", Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                .canceledOnTouchOutside(false)
                .typeface("Raleway-SemiBold.ttf", "Raleway-Regular.ttf")
                .callback(new MaterialDialog.ButtonCallback() {
                    // CANCEL only dismisses the dialog; nothing is sent.
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                    }
                });

        dialog.build().show();
    }


}
