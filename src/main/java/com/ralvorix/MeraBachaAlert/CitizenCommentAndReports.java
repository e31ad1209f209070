/*
 * Shows a refreshable list of either reports or comments for one incident, chosen by the
 * "comingFrom" extra. onCreate reads the incident id and mode, sets up the toolbar,
 * pull-to-refresh and the RecyclerView, then calls getReportsList for "REPORTS" or getInfoList for
 * anything else. Both loaders cancel any earlier request, clear the shared list and show the
 * progress layout. They then post the citizen id, incident id and app id with a bearer token and
 * turn each returned record into a ComplaintHistory. The three show methods switch between
 * progress, list and no-data views, one visible at a time.
 */
package com.ralvorix.MeraBachaAlert;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import models.ComplaintHistory;

import app.api.PortalApi;
import app.api.PrefKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.core.content.ContextCompat;

/**
 * ButterKnife fills the bound view fields in onCreate, so none of them may be used before
 * ButterKnife.bind runs.
 */
public class CitizenCommentAndReports extends AppCompatActivity {
    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;
    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;
    @BindView(R.id.swipe_home)
    SwipeRefreshLayout swipe_home;
    /**
     * Supplies the signed-in user's id and token on every load.
     */
    private SharedPreferences pref;
    @BindView(R.id.locations_view)
    LinearLayout locations_view;


    /**
     * The "" defaults are overwritten by getStringExtra, which returns null when the extra is
     * absent.
     */
    String incident_id = "";
    String comingFrom = "";

    private LinearLayoutManager layoutManager;
    private CitizenCommentsAndReportsAdapter adapter;
    /**
     * The adapter is built over this very list object, and the loaders clear and refill it in
     * place. Assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<ComplaintHistory> complaintHistoriesList = new ArrayList<>();

    @BindView(R.id.bachaTrackRv)
    RecyclerView bachaTrackRv;

    @BindView(R.id.layout_progress)
    LinearLayout layout_progress;
    @BindView(R.id.no_data_lbl)
    LinearLayout no_data_lbl;



    PortalApi apiService;
    /**
     * The request in flight, kept so that a new load can cancel it.
     */
    Call<ResponseBody> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_reports_of_alert_screen);
        ButterKnife.bind(this);

        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            // change the status bar color
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorRed_lite));
        }

        pref = getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);

        try {
            Intent intent = getIntent();
            incident_id = intent.getStringExtra("INCIDENT_ID");
            comingFrom = intent.getStringExtra("comingFrom");
            incident_id = intent.getStringExtra("INCIDENT_ID");
            // Any value other than "REPORTS" titles the screen "Comments". An exception here, such
            // as a null comingFrom, is swallowed, but comingFrom is read again below outside any
            // try, so the launching intent must supply it.
            setToolbar("reports", true, false,   comingFrom.equals("REPORTS") ? "All Reports" : "Comments");

        }catch (Exception e){}

        swipe_home.setColorSchemeResources(R.color.colorEditText, R.color.colorRed_dark, R.color.colorRed_dark);
        swipe_home.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe_home.setRefreshing(true);
                if(comingFrom.equals("REPORTS")) {
                    getReportsList();
                } else {
                    getInfoList();
                }
                // The spinner is switched off as soon as the request is queued, not when the
                // response arrives; the progress layout from showProgress covers the wait.
                swipe_home.setRefreshing(false);
            }
        });

        // Tells the RecyclerView that changes to its items do not change its own size.
        bachaTrackRv.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        bachaTrackRv.setLayoutManager(layoutManager);

        adapter = new CitizenCommentsAndReportsAdapter(CitizenCommentAndReports.this, complaintHistoriesList);
        bachaTrackRv.setAdapter(adapter);

        // Uses the same rule as the refresh listener, so a refresh always reloads the mode chosen
        // at launch.
        if(comingFrom.equals("REPORTS")) {
            getReportsList();
        } else {
            getInfoList();
        }
    }

    ///////// toolbar
    private void setToolbar(String where, boolean show_status_bar, boolean show_status_back, String title) {
        // Only "Locations" shows the locations view. This screen passes "reports", so the title
        // text view is shown instead.
        if (where.equals("Locations")) {
            locations_view.setVisibility(View.VISIBLE);
            toolbar_d_logo.setVisibility(View.GONE);
        } else {
            toolbar_d_logo.setVisibility(View.VISIBLE);
            locations_view.setVisibility(View.GONE);
        }
        // Each false flag hides an icon. With true and false from onCreate, the back icon stays
        // and the right icon is hidden; nothing here makes a hidden icon visible again.
        if (!show_status_bar) {
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }
        if (!show_status_back) {
            toolbar_d_right.setVisibility(View.INVISIBLE);
        }

        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar_d_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        toolbar_d_logo.setText(title);
    }

    private void getInfoList() {
        // Cancelling first keeps a late response from the older request from appending to the
        // freshly emptied list. The cancelled call then reaches onFailure, which ignores it.
        if (call != null) call.cancel();
        // The list is cleared without notifying the adapter; showProgress hides the RecyclerView
        // next, and the next notifyDataSetChanged brings the adapter up to date.
        complaintHistoriesList.clear();

        showProgress();
        final String user_id = (pref.getString(PrefKeys.userId, ""));
        Map<String, String> params = new LinkedHashMap<>();
        params.put("citizen_id", user_id);
        params.put("incident_id", incident_id);
        params.put("app_id", Utils.appVersion);

        // A new API service is built on each load from the client that ApiClient returns for this
        // context.
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        // The token is read on each call and sent as a bearer header; with no stored token the
        // header is "Bearer " with nothing after it.
        call = apiService.getProvideInfoComments(params, "Bearer " + pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit on Android delivers callbacks on the main thread, so views can be
                // changed here directly. Non-2xx responses show the no-data label.
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body().string());
                        object.toString();
                        // Only success equal to 1 counts; any other number, or an empty "data"
                        // array, shows the no-data label.
                        if(object.getInt("success")==1){
                            JSONArray array = object.getJSONArray("data");
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    String covertedTimestamp = String.valueOf(Utils.getYear(jsonObject.getString("created_at"), "yyyy-MM-dd hh:mm:ss"));

                                    ComplaintHistory complaintHistory = new ComplaintHistory();
                                    // Every key read here is required. A missing one throws
                                    // JSONException, which shows the no-data label in place of
                                    // the progress layout or of the items already listed.
                                    complaintHistory.setId(jsonObject.getInt("id"));
                                    complaintHistory.setCreatedAt(jsonObject.getString("created_at"));
                                    complaintHistory.setLocation(jsonObject.getString("location"));
                                    complaintHistory.setWhereabouts(jsonObject.getString("whereabouts"));
                                    complaintHistory.setUserCommentTypes(jsonObject.getString("user_comment_types"));
                                    complaintHistory.setType("INFO");
                                    JSONArray attachMentArray = jsonObject.getJSONArray("attachments");

                                    // An empty attachments array is stored as "" rather than "[]";
                                    // a non-empty one is kept as its JSON text.
                                    complaintHistory.setAttachments(attachMentArray.length() > 0 ? attachMentArray.toString() : "");
                                    complaintHistoriesList.add(complaintHistory);
                                    // The adapter refresh and showList run once per record, so the
                                    // list becomes visible as soon as the first item is added.
                                    adapter.notifyDataSetChanged();

                                    showList();
                                }
                            } else {
                                showError();
                            }
                        } else {
                            showError();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showError();
                    } catch (IOException e) {
                        e.printStackTrace();
                        showError();
                    }
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Cancelled calls come from a newer load replacing this one. Returning here keeps
                // the newer load's progress view from being swapped for the no-data label.
                if (call.isCanceled()) return;
                showError();
                t.toString();
            }
        });

    }

    /**
     * Follows the same steps as getInfoList against the report endpoint and requires the same
     * keys. Items are tagged "REPORTS", and created_at is not passed through Utils.getYear.
     */
    private void getReportsList() {
        if (call != null) call.cancel();
        complaintHistoriesList.clear();

        showProgress();
        final String user_id = (pref.getString(PrefKeys.userId, ""));
        Map<String, String> params = new LinkedHashMap<>();
        params.put("citizen_id", user_id);
        params.put("incident_id", incident_id);
        params.put("app_id", Utils.appVersion);

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getReportFoundComments(params, "Bearer " + pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body().string());
                        object.toString();
                        if(object.getInt("success")==1){
                            JSONArray array = object.getJSONArray("data");
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject = array.getJSONObject(i);

                                    ComplaintHistory complaintHistory = new ComplaintHistory();
                                    complaintHistory.setId(jsonObject.getInt("id"));
                                    complaintHistory.setCreatedAt(jsonObject.getString("created_at"));
                                    complaintHistory.setLocation(jsonObject.getString("location"));
                                    complaintHistory.setWhereabouts(jsonObject.getString("whereabouts"));
                                    complaintHistory.setUserCommentTypes(jsonObject.getString("user_comment_types"));
                                    complaintHistory.setType("REPORTS");
                                    JSONArray attachMentArray = jsonObject.getJSONArray("attachments");

                                    complaintHistory.setAttachments(attachMentArray.length() > 0 ? attachMentArray.toString() : "");
                                    complaintHistoriesList.add(complaintHistory);
                                    adapter.notifyDataSetChanged();

                                    showList();
                                }

                            } else {
                                showError();
                            }
                        } else {
                            showError();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showError();
                    } catch (IOException e) {
                        e.printStackTrace();
                        showError();
                    }
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (call.isCanceled()) return;
                showError();
                t.toString();
            }
        });
    }

    /**
     * Each of the three state methods sets all three views, so whichever ran last alone decides
     * the screen, whatever state came before.
     */
    public void showError() {
        layout_progress.setVisibility(View.GONE);
        bachaTrackRv.setVisibility(View.GONE);
        no_data_lbl.setVisibility(View.VISIBLE);
    }

    public void showList() {
        layout_progress.setVisibility(View.GONE);
        bachaTrackRv.setVisibility(View.VISIBLE);
        no_data_lbl.setVisibility(View.GONE);
    }

    public void showProgress() {
        layout_progress.setVisibility(View.VISIBLE);
        bachaTrackRv.setVisibility(View.GONE);
        no_data_lbl.setVisibility(View.GONE);
    }

}
