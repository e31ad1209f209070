/*
 * Loads a list of tutorial entries from the portal API and shows them in a RecyclerView, with
 * progress, error and empty states. onCreate binds the views, sets the toolbar and wires the
 * adapter to the shared inboxList. onResume then calls getTutorialLists, which clears the list,
 * shows progress, cancels any pending request and enqueues a new one. The response callback parses
 * the JSON into Track objects, refreshes the adapter and switches to the list, empty or error
 * view. The retry button repeats the same load.
 */
package com.ralvorix.PCPV2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.R;
import com.ralvorix.citizensportal.RecyclerItemClickListener;
import com.ralvorix.others.ApiClient;
import com.ralvorix.views.FontTextView;

import java.io.IOException;
import java.util.ArrayList;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;

import app.model.Track;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TutorialLinksScreen extends AppCompatActivity {
    private SharedPreferences pref;

    @BindView(R.id.inbox_list_rv)
    RecyclerView inboxListRV;

    @BindView(R.id.layout_progress)
    LinearLayout layout_progress;

    @BindView(R.id.layout_error)
    LinearLayout layout_error;

    @BindView(R.id.error_retry)
    Button error_retry;

    @BindView(R.id.go_back_dashboard)
    Button goBack;

    @BindView(R.id.error_text)
    FontTextView error_text;

    @BindView(R.id.layout_no_messages)
    LinearLayout noMessage;
    /**
     * The same ArrayList instance is handed to TutorialsAdapter, so clearing or adding here
     * changes the adapter's data directly; notifyDataSetChanged must follow such changes.
     */
    public ArrayList<Track> inboxList = new ArrayList<>();
    private TutorialsAdapter inboxListAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * The request in flight, kept so that a reload can cancel it before starting another.
     */
    private Call<ResponseBody> call;
    private PortalApi apiService;

    /**
     * Keeps one request active at a time. The previous call is cancelled, and its onFailure
     * returns early because isCanceled is true, so only the new request sets the view state.
     */
    private void getTutorialLists() {
        inboxList.clear();
        showProgress();
        if (call != null) {
            call.cancel();
        }
        // A new Retrofit service is built on every load, from ApiClient's client for this context.
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getTutorials();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> apiResponse) {
                // A successful response fills the list; an HTTP error status shows the error view.
                if (apiResponse.isSuccessful()) {
                    String response = "";
                    try {
                        response = apiResponse.body().string();
                        JSONObject result = new JSONObject(response);
                        // Any success value other than 1 counts as a fault and shows the retry
                        // error, not the empty view.
                        if (result.getInt("success") == 1) {
                            JSONArray jsonArray = result.getJSONArray("data");
                            // An empty "data" array shows the no-data layout; e.g.
                            // {"success":1,"data":[]} ends in showEmpty.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    Track track = new Track();
                                    // Track fields hold the tutorial values: album holds the video
                                    // link, genre the English title and url the decoded Urdu
                                    // title. TutorialsAdapter reads them back in the same roles.
                                    track.setAlbum(jsonObject.getString("video_link"));
                                    track.setGenre(jsonObject.getString("english_title"));
                                    // Html.fromHtml strips markup and decodes entities, so "<b>A
                                    // &amp; B</b>" is stored as "A & B".
                                    track.setUrl(String.valueOf(Html.fromHtml(jsonObject.getString("urdu_title"))));
                                    inboxList.add(track);
                                }
                                if (inboxList.size() > 0) {
                                    inboxListAdapter.notifyDataSetChanged();
                                    showList();
                                } else {
                                    showEmpty(UiMessages.noDataFound);
                                }
                            } else {
                                showEmpty(UiMessages.noDataFound);
                            }
                        } else {
                            showError(UiMessages.technicalFaultRetry);
                        }
                    }  catch (final JSONException e) {
                        e.toString();
                        showError(UiMessages.technicalFaultRetry);
                    } catch (IOException e) {
                        e.toString();
                        showError(UiMessages.technicalFaultRetry);
                    }
                } else {
                    showError(UiMessages.technicalFaultRetry);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> apiCall, Throwable throwable) {
                // Cancelled calls end here, so a superseded request does not replace the newer
                // request's progress or list state.
                if (apiCall.isCanceled()) {
                    return;
                }
                showError(UiMessages.technicalFaultRetry);
            }
        });
    }

    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;

    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;

    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;

    // Sets which toolbar buttons are visible and the toolbar title
    private void setToolbar(boolean showBack, boolean showRight, String toolbar_txt) {
        // INVISIBLE keeps the button's layout space; a hidden view receives no touches, so its
        // listener stays inactive.
        if (!showBack) {
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }
        // Both toolbar buttons close the screen.
        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!showRight) {
            toolbar_d_right.setVisibility(View.INVISIBLE);
        }
        toolbar_d_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar_d_logo.setText(toolbar_txt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
        // ButterKnife.bind needs the content view set first, because it looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Shows the back button, hides the right button and sets the title to "Tutorials".
        setToolbar(true,false, "Tutorials");

        pref = getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);

        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip a full relayout when items change.
        inboxListRV.setHasFixedSize(true);
        inboxListRV.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(this);
        inboxListRV.setLayoutManager(layoutManager);
        inboxListAdapter = new TutorialsAdapter(inboxList, this);
        inboxListRV.setAdapter(inboxListAdapter);
        // Item clicks and long clicks do nothing here; opening a tutorial is handled by the
        // listener TutorialsAdapter sets on each row's link text.
        inboxListRV.addOnItemTouchListener(new RecyclerItemClickListener(this,
                inboxListRV, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        error_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTutorialLists();
            }
        });
    }

    /**
     * Reloads each time the screen returns to the foreground, including right after onCreate, so
     * the list reflects the latest server data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getTutorialLists();
    }

    /**
     * Each of these four methods makes exactly one of the progress, list, error and no-messages
     * views visible; only showError puts its message text on screen.
     */
    public void showEmpty(String error) {
        layout_progress.setVisibility(View.GONE);
        inboxListRV.setVisibility(View.GONE);
        layout_error.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    public void showError(String error) {
        layout_progress.setVisibility(View.GONE);
        inboxListRV.setVisibility(View.GONE);
        noMessage.setVisibility(View.GONE);
        layout_error.setVisibility(View.VISIBLE);
        error_text.setText(error);
    }

    public void showList() {
        layout_progress.setVisibility(View.GONE);
        inboxListRV.setVisibility(View.VISIBLE);
        layout_error.setVisibility(View.GONE);
        noMessage.setVisibility(View.GONE);
    }

    public void showProgress() {
        layout_progress.setVisibility(View.VISIBLE);
        inboxListRV.setVisibility(View.GONE);
        layout_error.setVisibility(View.GONE);
        noMessage.setVisibility(View.GONE);
    }
}
