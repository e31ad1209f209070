/*
 * Shows the tracking history of one incident. onCreate binds the views, colours the status bar,
 * sets up the toolbar, pull-to-refresh and the RecyclerView over a shared list, reads the incident
 * id from the launching intent, then calls getData. getData cancels any pending request, clears
 * the list, shows progress and posts the stored citizen id, the incident id and the app version
 * with a bearer token. Its callback fills the summary text views from latest_track and appends one
 * ComplaintHistory per track to the list the adapter reads. showProgress, showList and showError
 * each set the same three views so that one of progress, list or no-data label is visible.
 */
package com.ralvorix.MeraBachaAlert;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.R;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontTextView;

import models.ComplaintHistory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.api.PrefKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.core.content.ContextCompat;

import app.api.PortalApi;

public class MyIncidentTrackHistory extends AppCompatActivity {
    @BindView(R.id.swipe_home)
    SwipeRefreshLayout swipe_home;
    @BindView(R.id.bachaTrackRv)
    RecyclerView bachaTrackRv;

    @BindView(R.id.layout_progress)
    LinearLayout layout_progress;

    @BindView(R.id.no_data_lbl)
    LinearLayout no_data_lbl;

    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;

    @BindView(R.id.locations_view)
    LinearLayout locations_view;
    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;

    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;


    @BindView(R.id.inicident_code)
    FontTextView inicident_code;

    @BindView(R.id.assigned_officer)
    FontTextView assigned_officer;

    @BindView(R.id.case_status)
    FontTextView case_status;

    @BindView(R.id.case_stage)
    FontTextView case_stage;

    @BindView(R.id.created_at)
    FontTextView created_at;

    private LinearLayoutManager layoutManager;
    private MyIncidentTrackHistoryAdapter adapter;
    /**
     * The adapter is built over this same instance, and getData clears and refills it in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<ComplaintHistory> complaintHistoriesList = new ArrayList<>();

    private SharedPreferences pref;

    PortalApi apiService;
    /**
     * Kept so that a later getData can cancel the request still in flight; onFailure checks
     * isCanceled to ignore those cancellations.
     */
    Call<ResponseBody> call;

    /**
     * Starts empty and is overwritten from the intent extra; getStringExtra returns null when the
     * extra is absent, and that null then goes into the request map.
     */
    String incident_id = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bacha_track_view);
        ButterKnife.bind(this);

        // setStatusBarColor only exists from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorRed_lite));
        }
        // "track" does not equal "Locations", so the logo text "Track" is shown and the locations
        // view hidden; the right icon is made invisible because showRight is false.
        setToolbar("track",true,false,"Track");
        // Must be set before the first getData, which reads the user id and token from it.
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);

        swipe_home.setColorSchemeResources(R.color.colorEditText, R.color.colorRed_dark, R.color.colorRed_dark);
        swipe_home.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This method gets called any time when the user updates the list with a pull gesture.
                swipe_home.setRefreshing(true);
                getData();
                // getData only enqueues the request and returns at once, so the spinner stops
                // before the response arrives; the progress layout covers the wait instead.
                swipe_home.setRefreshing(false);
            }
        });

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        bachaTrackRv.setHasFixedSize(true);
        // use a linear layout manager
        layoutManager = new LinearLayoutManager(this);
        bachaTrackRv.setLayoutManager(layoutManager);

        adapter = new MyIncidentTrackHistoryAdapter(MyIncidentTrackHistory.this, complaintHistoriesList);

        bachaTrackRv.setAdapter(adapter);


        try {
            // If reading the extra throws, incident_id keeps its current value.
            incident_id = getIntent().getStringExtra("INCIDENT_ID");
        }catch (Exception ex){

        }


        getData();



    }

    private void getData() {
        // Cancelling first stops an older response from appending its tracks into the list that is
        // cleared just below.
        if (call != null) {
            call.cancel();
        }
        complaintHistoriesList.clear();
        showProgress();

        // LinkedHashMap keeps the fields in insertion order.
        Map<String, String> data = new LinkedHashMap<>();
        data.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        data.put("incident_id", incident_id);


        data.put("app_id", Utils.appVersion);

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        // The token is read on every call; if none is stored the header becomes just "Bearer ".
        call = apiService.getActivitiesHistory(data, "Bearer " + pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any non-2xx status goes straight to showError.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject;
                        JSONArray dataArray;

                        jsonObject = new JSONObject(response.body().string());
                        jsonObject.toString();
                        // Only a success value of exactly 1 is accepted; a missing success key
                        // makes getInt throw, which lands in the JSONException handler and shows
                        // the error view.
                        if (jsonObject.getInt("success") == 1) {
                            JSONObject oneObject = jsonObject.getJSONObject("data");
                            JSONObject latest_track = oneObject.getJSONObject("latest_track");
                            // Each summary field is set only when its key is present, so a missing
                            // key leaves that view's earlier text in place.
                            if (latest_track.has("incident_code"))
                                inicident_code.setText(latest_track.getString("incident_code"));
                            if (latest_track.has("assigned_to_officer_title"))
                                assigned_officer.setText(latest_track.getString("assigned_to_officer_title"));
                            if (latest_track.has("case_status"))
                                case_status.setText(latest_track.getString("case_status"));
                            if (latest_track.has("case_stage"))
                                case_stage.setText(latest_track.getString("case_stage"));
                            if (latest_track.has("created_at"))
                                created_at.setText(latest_track.getString("created_at"));

                            // dataArray is only assigned on this path; the else branch returns, so
                            // the code below always has it. A missing "tracks" key throws and ends
                            // in showError.
                            dataArray = oneObject.getJSONArray("tracks");
                        } else {
                            showError();
                            return;
                        }

                        // An empty tracks array counts as no data and shows the no-data label.
                        if (dataArray.length() > 0) {
                            String previousYear="";
                            String currentYear="";

                            for (int index = 0; index < dataArray.length(); index++) {
                                JSONObject trackObject = dataArray.getJSONObject(index);
                                // The year is parsed from created_at with this pattern and
                                // compared as a string with the previous track's year.
                                String yearDate = Utils.getYear( trackObject.getString("created_at"), "yyyy-MM-dd hh:mm:ss");
                                currentYear = String.valueOf(yearDate);

                                // Both branches build the same ComplaintHistory from the same
                                // keys, so the year test changes only which branch runs. For years
                                // A, A, B: index 0 takes the else branch, index 1 this branch,
                                // index 2 the else branch, and all three are appended.
                                if (index !=0 && previousYear.equals(currentYear)){
                                    ComplaintHistory complaintHistory = new ComplaintHistory();
                                    complaintHistory.setId(trackObject.getInt("id"));
                                    complaintHistory.setAssignedOfficer(trackObject.getString("assigned_to_officer_title"));
                                    complaintHistory.setCaseStage(trackObject.getString("case_stage"));
                                    complaintHistory.setCaseStatus(trackObject.getString("case_status"));
                                    complaintHistory.setRemarks(trackObject.getString("remarks"));
                                    complaintHistory.setCreatedAt(trackObject.getString("created_at"));

                                    String      a = index+"";

                                    // A missing attachments key makes getJSONArray throw and
                                    // aborts the parse into showError; entries already added stay
                                    // in the list but the list is hidden.
                                    JSONArray attachmentsArray = trackObject.getJSONArray("attachments");
                                    if (attachmentsArray.length()>0){
                                        // The whole array is kept as its JSON text; an empty array
                                        // is stored as an empty string.
                                        complaintHistory.setAttachments(attachmentsArray.toString());
                                    }else {
                                        complaintHistory.setAttachments("");
                                    }

                                    complaintHistoriesList.add(complaintHistory);

                                }else {

                                    ComplaintHistory complaintHistory = new ComplaintHistory();
                                    complaintHistory.setId(trackObject.getInt("id"));
                                    complaintHistory.setAssignedOfficer(trackObject.getString("assigned_to_officer_title"));
                                    complaintHistory.setCaseStage(trackObject.getString("case_stage"));
                                    complaintHistory.setCaseStatus(trackObject.getString("case_status"));
                                    complaintHistory.setRemarks(trackObject.getString("remarks"));
                                    complaintHistory.setCreatedAt(trackObject.getString("created_at"));

                                    JSONArray attachmentsArray = trackObject.getJSONArray("attachments");
                                    if (attachmentsArray.length()>0){
                                        complaintHistory.setAttachments(attachmentsArray.toString());
                                    }else {
                                        complaintHistory.setAttachments("");
                                    }
                                    complaintHistoriesList.add(complaintHistory);
                                }
                                // Runs once per track inside the loop, so the adapter is refreshed
                                // and the list shown after every item, not only at the end.
                                adapter.notifyDataSetChanged();
                                showList();
                                // Updated after each item, so each track is compared with the one
                                // just before it.
                                previousYear = currentYear;
                            }
                        }else {
                            showError();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showError();
                    } catch (IOException e) {
                        // No view is switched here, so the progress layout stays as showProgress
                        // left it.
                        e.printStackTrace();
                    }
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancelled call means getData started a newer request, so showing the error
                // view would hide that request's progress.
                if (call.isCanceled()) {
                    return;
                }
                showError();
                t.toString();
            }
        });
    }

    /**
     * strtitle only chooses between the logo and the locations view, s is the text put in the
     * logo, and the two flags can only hide the icons, never show them.
     */
    private void setToolbar(String strtitle, boolean showBack, boolean showRight, String s) {
        if (strtitle.equals("Locations")){
            locations_view.setVisibility(View.VISIBLE);
            toolbar_d_logo.setVisibility(View.GONE);

        }else {
            toolbar_d_logo.setVisibility(View.VISIBLE);
            locations_view.setVisibility(View.GONE);
        }
        if (!showBack){
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }
        if (!showRight){
            toolbar_d_right.setVisibility(View.INVISIBLE);
        }

        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back simply closes this screen.
                finish();
            }
        });
        toolbar_d_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        toolbar_d_logo.setText(s);
    }


    /**
     * Used for a failed response, a parse error or an empty tracks array.
     */
    public void showError() {
        layout_progress.setVisibility(View.GONE);
        bachaTrackRv.setVisibility(View.GONE);
        no_data_lbl.setVisibility(View.VISIBLE);
    }

    /**
     * Called from inside the track loop once items have been added.
     */
    public void showList() {
        layout_progress.setVisibility(View.GONE);
        bachaTrackRv.setVisibility(View.VISIBLE);
        no_data_lbl.setVisibility(View.GONE);
    }

    /**
     * Called at the start of each getData, before the request is sent.
     */
    public void showProgress() {
        layout_progress.setVisibility(View.VISIBLE);
        bachaTrackRv.setVisibility(View.GONE);
        no_data_lbl.setVisibility(View.GONE);

    }

}
