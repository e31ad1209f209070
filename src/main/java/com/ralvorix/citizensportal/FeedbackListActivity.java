/*
 * Shows the feedback entries recorded against one complaint for the signed-in citizen, fetched
 * from the portal API and listed in a RecyclerView. onCreate wires the views, reads complaint_id
 * from the launching intent and calls getData. The swipe gesture, both retry buttons and a refresh
 * result from NewFeedbackActivity call getData again. getData posts the citizen id and complaint
 * id with the stored bearer token, and its callback picks a panel (progress, list, empty or error)
 * through the show methods. The pending call is kept in a field so onDestroy can cancel it.
 */
package com.ralvorix.citizensportal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.ralvorix.adapters.FeedbackListAdapter;
import com.ralvorix.others.ApiClient;
import com.ralvorix.views.FontTextView;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;
import app.model.Feedback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import decoration.SpacingItemDecoration;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackListActivity extends AppCompatActivity {

    private PortalApi apiService = null;
    /**
     * Holds the request enqueued by the most recent getData. onDestroy cancels this one, and its
     * onFailure then returns early because isCanceled is true.
     */
    private Call<ResponseBody> call;

    @BindView(R.id.swipe_home)
    SwipeRefreshLayout swipe_home;

    //Toolbar
    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;
    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.layout_progress)
    LinearLayout layout_progress;
    @BindView(R.id.layout_error)
    LinearLayout layout_error;
    @BindView(R.id.error_retry)
    Button error_retry;
    @BindView(R.id.empty_refresh)
    Button empty_refresh;
    @BindView(R.id.error_text)
    FontTextView error_text;

    @BindView(R.id.layout_no_feedback)
    LinearLayout layout_no_feedback;
    @BindView(R.id.layout_main_feedback)
    LinearLayout layout_main_feedback;
    @BindView(R.id.recyclerView_feedback)
    RecyclerView recyclerView_feedback;

    @BindView(R.id.btn_new_feedback)
    LinearLayout btn_new_feedback;

    @BindView(R.id.fab_menu)
    FloatingActionMenu fab_menu;
    @BindView(R.id.fab_btn_new_feedback)
    FloatingActionButton fab_btn_new_feedback;

    private LinearLayoutManager layoutManager;

    private SharedPreferences pref;

    private FeedbackListAdapter adapter;

    private String feedback_json = "";

    /**
     * Rebuilt from scratch on each successful response in show_feedback and handed to a new
     * adapter.
     */
    private ArrayList<Feedback> feedbackList;
    /**
     * Read from the launching intent's "complaint_id" extra and stays null when the intent has no
     * extras. It is put into the params of every fetch and forwarded to NewFeedbackActivity.
     */
    public String complaint_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);
        ButterKnife.bind(this);

        setToolbar(true,false,"Feedback");

        pref = getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);

        recyclerView_feedback.setHasFixedSize(true);
        recyclerView_feedback.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView_feedback.setLayoutManager(layoutManager);
        recyclerView_feedback.setItemAnimator(new DefaultItemAnimator());
        // SpacingItemDecoration adds the gaps between rows. It is added once here, so rows do not
        // collect extra spacing across refreshes.
        recyclerView_feedback.addItemDecoration(new SpacingItemDecoration(this, 1, 36));

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            complaint_id = bundle.getString("complaint_id");
        }

        // Passing the same colour three times gives the refresh spinner one colour throughout its
        // animation.
        swipe_home.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimaryDark, R.color.colorPrimaryDark);
        swipe_home.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting the refreshing flag before getData makes getData skip the full-screen
                // progress panel, so the spinner alone shows the reload.
                swipe_home.setRefreshing(true);
                getData();
            }
        });

        empty_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });

        error_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });

        fab_btn_new_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This only collapses the floating menu; a new feedback is started from
                // btn_new_feedback.
                fab_menu.close(true);
            }
        });

        btn_new_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Request code 4 is what onActivityResult matches on. The complaint id is passed
                // under the same "complaint_id" key this screen reads.
                Intent intent_new_feedback = new Intent(FeedbackListActivity.this,NewFeedbackActivity.class);
                Bundle bundle_new_feedback = new Bundle();
                bundle_new_feedback.putString("complaint_id",complaint_id);
                intent_new_feedback.putExtras(bundle_new_feedback);
                startActivityForResult(intent_new_feedback,4);

            }
        });

        // The first load runs after binding and all listeners are set, because its callback
        // updates the bound views.
        getData();

    }

    /**
     * Hides the bottom bar, shows the progress panel unless a swipe refresh already shows a
     * spinner, and enqueues checkFeedbackRegistered asynchronously. Retrofit delivers the
     * callbacks on the main thread on Android, so they update views directly.
     */
    private void getData(){

        layout_bottom.setVisibility(View.GONE);
        if(!swipe_home.isRefreshing()) {
            showProgress();
        }

        // LinkedHashMap keeps citizen_id before complaint_id in insertion order. A missing stored
        // user id or token is sent as an empty string rather than stopping the request locally.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("citizen_id",pref.getString(PrefKeys.userId,""));
        params.put("complaint_id",complaint_id);
        // A new client and service are created on every fetch.
        apiService = ApiClient.getTrustedClient(FeedbackListActivity.this).create(PortalApi.class);
        call = apiService.checkFeedbackRegistered(params,"Bearer "+pref.getString(PrefKeys.token,""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // The spinner is stopped before branching, so it ends whatever the response turns
                // out to be.
                if(swipe_home.isRefreshing()) {
                    swipe_home.setRefreshing(false);
                }

                if(response.isSuccessful()){
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response.body().string());
                        // getInt throws JSONException when "success" is absent or cannot be read
                        // as an int, and that path ends in the error panel.
                        int status = jsonObject.getInt("success");
                        // 1: feedback list present, 0: no feedback yet
                        if(status==1){
                            // Only status 1 reads data.feedback. An empty array there still
                            // reaches show_feedback, which switches to the no-feedback panel
                            // itself.
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray feedback = data.getJSONArray("feedback");
                            showList();
                            show_feedback(feedback);
                        }else if(status ==0){
                            showEmpty();
                            // The empty state brings back the bottom bar that getData hid at the
                            // start.
                            layout_bottom.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showError(UiMessages.technicalFaultRetry);
                    } catch (IOException e) {
                        e.printStackTrace();
                        showError(UiMessages.technicalFaultRetry);
                    }

                } else{
                    // This branch covers a non-2xx HTTP status.
                    showError(UiMessages.technicalFaultError);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A call cancelled by onDestroy stops here, leaving the views of the finishing
                // activity untouched.
                if(call.isCanceled()) {
                    return;
                }
                t.toString();
                if(swipe_home.isRefreshing()) {
                    swipe_home.setRefreshing(false);
                }
                showError(UiMessages.technicalFaultError);
            }
        });
    }

    /**
     * Hides the back and right icons when their flags are false. INVISIBLE rather than GONE keeps
     * their layout space. The back icon still gets a finish() listener either way.
     */
    private void setToolbar(boolean toolbar_back, boolean toolbar_right, String title){

        if(!toolbar_back) {
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }

        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if(!toolbar_right) {
            toolbar_d_right.setVisibility(View.INVISIBLE);
        }

        toolbar_d_logo.setText(title);
    }

    /**
     * Maps each JSON object to a Feedback, using getString, so one missing field throws and the
     * whole list falls back to the no-feedback panel. Every row's user full name comes from
     * preferences, not the response. For example, a 3-element array yields three rows on a new
     * adapter, while an empty array shows the no-feedback panel.
     */
    private void show_feedback(JSONArray feedback){
            try {

                feedbackList = new ArrayList<>();
                for (int i = 0; i < feedback.length(); i++) {
                    JSONObject catObj = feedback.getJSONObject(i);

                    Feedback mFeedback = new Feedback();
                    mFeedback.setRemarks(catObj.getString("remarks"));
                    mFeedback.setResolutionStatus(catObj.getString("resolution_status"));
                    mFeedback.setSatisfactionStatus(catObj.getString("satisfaction_status"));
                    mFeedback.setStar(catObj.getString("star"));
                    mFeedback.setCreatedAt(catObj.getString("created_at"));
                    mFeedback.setUserFullName(pref.getString(PrefKeys.userFullName,""));
                    feedbackList.add(mFeedback);
                }

                if(feedbackList.size()==0){
                    layout_no_feedback.setVisibility(View.VISIBLE);
                    layout_main_feedback.setVisibility(View.GONE);
                } else {
                    layout_no_feedback.setVisibility(View.GONE);
                    layout_main_feedback.setVisibility(View.VISIBLE);
                    adapter = new FeedbackListAdapter(FeedbackListActivity.this, feedbackList);
                    recyclerView_feedback.setAdapter(adapter);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                layout_no_feedback.setVisibility(View.VISIBLE);
                layout_main_feedback.setVisibility(View.GONE);
            }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only for request code 4 with RESULT_OK and a true "refresh" extra. It records its
        // own RESULT_OK with refresh=true, then reloads under the swipe spinner so the progress
        // panel stays hidden.
        if (requestCode == 4) {
            if(resultCode == Activity.RESULT_OK){
                boolean refresh = data.getBooleanExtra("refresh",false);
                if(refresh){

                    // Pass the refresh request on to the calling screen
                    Intent complaints_data = new Intent();
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("refresh",true);
                    complaints_data.putExtras(mBundle);
                    setResult(Activity.RESULT_OK, complaints_data);

                    swipe_home.setRefreshing(true);
                    getData();

                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here routes a still-pending response to onFailure, which returns on
        // isCanceled.
        if(call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    /**
     * Each of the four panel methods sets the progress, list, error and empty layouts together,
     * one VISIBLE and three GONE, so any of them fully replaces the previous state.
     */
    public void showEmpty() {

        layout_progress.setVisibility(View.GONE);
        layout_main_feedback.setVisibility(View.GONE);
        layout_error.setVisibility(View.GONE);
        layout_no_feedback.setVisibility(View.VISIBLE);

    }

    /**
     * Callers pass the retry text for read or parse failures and the error text for HTTP or
     * network failures.
     */
    public void showError(String msg) {

        layout_progress.setVisibility(View.GONE);
        layout_main_feedback.setVisibility(View.GONE);
        layout_error.setVisibility(View.VISIBLE);
        layout_no_feedback.setVisibility(View.GONE);
        error_text.setText(msg);

    }

    public void showList() {

        layout_progress.setVisibility(View.GONE);
        layout_main_feedback.setVisibility(View.VISIBLE);
        layout_error.setVisibility(View.GONE);
        layout_no_feedback.setVisibility(View.GONE);

    }

    public void showProgress() {

        layout_progress.setVisibility(View.VISIBLE);
        layout_main_feedback.setVisibility(View.GONE);
        layout_error.setVisibility(View.GONE);
        layout_no_feedback.setVisibility(View.GONE);

    }

}
