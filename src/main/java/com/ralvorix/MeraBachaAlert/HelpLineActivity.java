/*
 * Loads a list of help lines from the portal API and shows them in a RecyclerView, opening the
 * phone dialer when a row is tapped. onCreate binds the views, sets up the list and adapter, and
 * wires the back, retry and row-tap handlers. onResume and the retry button both call
 * getHelpLines, which cancels any request still running, clears the shared list and parses the
 * JSON reply into HelpLine objects. Each outcome ends in exactly one of four view states:
 * progress, list, empty or error.
 */
package com.ralvorix.MeraBachaAlert;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.adapters.HelpLineAdapter;
import com.ralvorix.citizensportal.R;
import com.ralvorix.citizensportal.RecyclerItemClickListener;
import com.ralvorix.others.ApiClient;
import com.ralvorix.views.FontTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;
import app.model.HelpLine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpLineActivity extends AppCompatActivity{
    private LinearLayoutManager layoutManager;
    private HelpLineAdapter inboxListAdapter;
    @BindView(R.id.inbox_list_rv)
    RecyclerView helplineListRV;
    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;
    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;
    @BindView(R.id.layout_progress)
    LinearLayout layout_progress;
    @BindView(R.id.layout_error)
    LinearLayout layout_error;
    @BindView(R.id.error_retry)
    Button error_retry;
    @BindView(R.id.error_text)
    FontTextView error_text;
    @BindView(R.id.layout_no_messages)
    LinearLayout noMessage;
    @BindView(R.id.go_back_dashboard)
    Button goBack;
    private SharedPreferences pref;
    private PortalApi apiService;
    /**
     * Holds the request in flight so the next getHelpLines can cancel it; a cancelled call reaches
     * onFailure, where the isCanceled check keeps it from showing an error.
     */
    private Call<ResponseBody> call;
    /**
     * The adapter is built on this list in onCreate, and onItemClick indexes it by tapped
     * position, so its order must match the rows shown.
     */
    public ArrayList<HelpLine> helpLineList = new ArrayList<>();
    /**
     * Starts a fresh fetch: it cancels the old call first so a late reply cannot add rows to the
     * list after it has been cleared, then shows the progress pane until a callback picks the
     * final state.
     */
    private void getHelpLines() {
        if (call != null)
            call.cancel();
        // The list is emptied while the RecyclerView is hidden by showProgress, so stale rows are
        // never visible during the reload.
        helpLineList.clear();
        showProgress();
        Map<String, String> jsonParams = new LinkedHashMap<>();
        jsonParams.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        apiService = ApiClient.getTrustedClient(HelpLineActivity.this).create(PortalApi.class);
        call = apiService.getEmergencyNumbers();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any non-2xx HTTP status goes straight to the error pane without reading the
                // body.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jObj = new JSONObject(response.body().string());
                        jObj.toString();
                        // getInt throws JSONException when "success" is missing or not numeric,
                        // which lands in the catch below and shows the error pane.
                        int success = jObj.getInt("success");
                        if (success == 1) {
                            JSONArray data = jObj.getJSONArray("data");
                            // Example: success 1 with three entries fills three HelpLine objects
                            // and shows the list; success 1 with an empty array shows the empty
                            // pane; any other success value shows the error pane.
                            if (data.length() > 0) {
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject helpline = data.getJSONObject(i);
                                    HelpLine line = new HelpLine();
                                    // Each getString throws if its key is absent, so one
                                    // incomplete entry sends the whole reply to the error pane,
                                    // even though earlier entries were already added.
                                    line.setIcon(helpline.getString("icon"));
                                    line.setName(helpline.getString("name"));
                                    line.setNumber(helpline.getString("number"));
                                    line.setDescription(helpline.getString("description"));
                                    helpLineList.add(line);
                                }
                                if (helpLineList.size() > 0) {
                                    inboxListAdapter.notifyDataSetChanged();
                                    showList();
                                } else
                                    showEmpty(UiMessages.noDataFound);
                            } else
                                showEmpty(UiMessages.noDataFound);
                        } else
                            showError(UiMessages.technicalFaultRetry);
                    } catch (JSONException e) {
                        e.toString();
                        showError(UiMessages.technicalFaultRetry);
                    } catch (IOException e) {
                        e.toString();
                        showError(UiMessages.technicalFaultRetry);
                    }
                } else
                    showError(UiMessages.technicalFaultRetry);
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.toString();
                // A call cancelled by a newer getHelpLines also ends here; only real failures show
                // the error pane.
                if (!call.isCanceled())
                    showError(UiMessages.technicalFaultRetry);
            }
        });
    }
    /**
     * INVISIBLE rather than GONE keeps the toolbar layout the same width when an icon is hidden;
     * both icons close the screen when tapped.
     */
    private void setToolbar(boolean showBack, boolean showRight, String title) {
        if (!showBack)
            toolbar_d_back.setVisibility(View.INVISIBLE);
        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!showRight)
            toolbar_d_right.setVisibility(View.INVISIBLE);
        toolbar_d_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_d_logo.setText(title);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
        // Must follow setContentView, since binding looks up the inflated views, and must come
        // before any bound field is touched below.
        ButterKnife.bind(this);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setToolbar(true, false, "HelpLines");
        // Read before onResume runs, since getHelpLines reads the user id from it.
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);
        // use a linear layout manager
        helplineListRV.setHasFixedSize(true);
        helplineListRV.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(this);
        helplineListRV.setLayoutManager(layoutManager);
        inboxListAdapter = new HelpLineAdapter(helpLineList, this);
        helplineListRV.setAdapter(inboxListAdapter);
        helplineListRV.addOnItemTouchListener(
                new RecyclerItemClickListener(this, helplineListRV, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        try{
                            // Example: a number of 123 gives the URI tel:123, which ACTION_DIAL
                            // opens in the dialer without placing the call.
                            String uri="tel:"+helpLineList.get(position).getNumber();
                            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
                            startActivity(callIntent);
                        }catch (SecurityException e){
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                })
        );
        // Retry runs the same path as onResume, including cancelling any request still pending.
        error_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHelpLines();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refetches every time the screen comes back to the foreground, not just on
        // first creation.
        getHelpLines();
    }
    /**
     * Each of the four show methods makes exactly one pane visible and hides the other three.
     */
    public void showEmpty(String error) {
        layout_progress.setVisibility(View.GONE);
        helplineListRV.setVisibility(View.GONE);
        layout_error.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }
    /**
     * The only state that displays its argument, in error_text.
     */
    public void showError(String error) {
        layout_progress.setVisibility(View.GONE);
        helplineListRV.setVisibility(View.GONE);
        noMessage.setVisibility(View.GONE);
        layout_error.setVisibility(View.VISIBLE);
        error_text.setText(error);
    }
    public void showList() {
        layout_progress.setVisibility(View.GONE);
        helplineListRV.setVisibility(View.VISIBLE);
        layout_error.setVisibility(View.GONE);
        noMessage.setVisibility(View.GONE);
    }
    public void showProgress() {
        layout_progress.setVisibility(View.VISIBLE);
        helplineListRV.setVisibility(View.GONE);
        layout_error.setVisibility(View.GONE);
        noMessage.setVisibility(View.GONE);
    }
}
