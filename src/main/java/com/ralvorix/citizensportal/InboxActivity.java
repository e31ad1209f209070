/*
 * Shows the signed-in citizen's inbox. onCreate binds the views, sets up the toolbar and a
 * RecyclerView over inboxList, and then calls getInboxMessages, which posts the stored citizen id
 * and bearer token to listMessages. Depending on the reply's JSON, it starts the session-expired
 * logout, fills inboxList and shows the list, or switches to the empty or error panel. Each show*
 * method leaves exactly one of the progress, list, error and no-messages views visible. Tapping a
 * row opens MessageDetail with that message's text, officer, id and date parts, and the retry
 * button reruns the same request.
 */
package com.ralvorix.citizensportal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.ralvorix.adapters.InboxListAdapter;
import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontTextView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import app.model.InboxMessage;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;

    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;

    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;

    @BindView(R.id.inbox_list_rv)
    RecyclerView inboxListRV;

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


    private LinearLayoutManager layoutManager;

    private InboxListAdapter inboxListAdapter;
    /**
     * Filled only by getInboxMessages, which clears it at the start of each request and appends to
     * it. Row positions from the click listener index straight into it.
     */
    public ArrayList<InboxMessage> inboxList = new ArrayList<>();
    /**
     * Holds the most recent listMessages call; each request overwrites it.
     */
    private Call<ResponseBody> call;
    private SharedPreferences pref;
    private PortalApi apiService;

    /**
     * Passing false hides a button with INVISIBLE, which keeps its space in the toolbar, yet its
     * click listener is still attached. Back closes this activity, and the right button's click
     * does nothing.
     */
    private void setToolbar(boolean toolbar_d_back, boolean toolbar_d_right, String toolbar_d_logo) {

        if (!toolbar_d_back) {
            this.toolbar_d_back.setVisibility(View.INVISIBLE);
        }
        this.toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (!toolbar_d_right) {
            this.toolbar_d_right.setVisibility(View.INVISIBLE);
        }
        this.toolbar_d_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        this.toolbar_d_logo.setText(toolbar_d_logo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);

        // Must run right after setContentView, because every @BindView field is null until
        // ButterKnife fills it from this layout.
        ButterKnife.bind(this);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        setToolbar(true, false, "Inbox");

        pref = getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);

        // Fixed size tells the RecyclerView that content changes do not resize it, and turning
        // nested scrolling off keeps the list out of a parent's nested scroll.
        inboxListRV.setHasFixedSize(true);
        inboxListRV.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(this);
        inboxListRV.setLayoutManager(layoutManager);
        // This class never reassigns inboxList; it clears it, appends to it, and then calls
        // notifyDataSetChanged on this adapter.
        inboxListAdapter = new InboxListAdapter(inboxList, this);
        inboxListRV.setAdapter(inboxListAdapter);


        inboxListRV.addOnItemTouchListener(new RecyclerItemClickListener(this, inboxListRV, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(InboxActivity.this, MessageDetail.class);
                intent.putExtra("message_text", inboxList.get(position).getMessage());
                intent.putExtra("message_officer", inboxList.get(position).getOfficerTitle());
                intent.putExtra("message_id", inboxList.get(position).getId());

                // Only the day, month and year of the parsed created_at value are sent; the time
                // part is read but not passed on.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                try {
                    Date date = formatter.parse(inboxList.get(position).getCreatedAt());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    // Calendar.MONTH is zero-based, so a March timestamp puts 2 into the month
                    // extra.
                    int month = cal.get(Calendar.MONTH);
                    String montStr = Integer.toString(month);
                    int year = cal.get(Calendar.YEAR);
                    intent.putExtra("date", day);
                    intent.putExtra("month", month);
                    intent.putExtra("year", year);
                } catch (ParseException e) {
                    // If created_at does not match the pattern, the date, month and year extras
                    // are left out and MessageDetail still opens.
                    e.printStackTrace();
                }


                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        // Starts the first load only after the list, adapter and click listener are in place.
        getInboxMessages();

        error_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reruns the request from the start, which clears the list and shows
                // progress again.
                getInboxMessages();
            }
        });


    }

    public void showEmpty(String message) {
        layout_progress.setVisibility(View.GONE);
        inboxListRV.setVisibility(View.GONE);
        layout_error.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    public void showError(String message) {
        layout_progress.setVisibility(View.GONE);
        inboxListRV.setVisibility(View.GONE);
        noMessage.setVisibility(View.GONE);
        layout_error.setVisibility(View.VISIBLE);
        // Every failure path in getInboxMessages passes UiMessages.technicalFaultRetry here.
        error_text.setText(message);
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

    private void getInboxMessages() {
        // Clearing before the request means each load starts from an empty list. The RecyclerView
        // is hidden by showProgress, so the adapter is notified only after new rows arrive.
        inboxList.clear();
        showProgress();
        Map<String, String> bodyMap = new LinkedHashMap<>();

        // A missing user id or token in the preferences is sent as an empty string rather than
        // skipped. The token reaches listMessages prefixed with "Bearer ".
        bodyMap.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        // A new PortalApi is created from ApiClient.getTrustedClient on every request.
        apiService = ApiClient.getTrustedClient(InboxActivity.this).create(PortalApi.class);

        call = apiService
                .listMessages(bodyMap, "Bearer " + pref.getString(PrefKeys.token, ""));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> response) {
                // Any unsuccessful HTTP status, and any read or parse failure below, ends on the
                // same error panel.
                if (response.isSuccessful()) {
                    ResponseBody inboxMessageResponseBody = response.body();
                    JSONObject jsonResponse = null;
                    try {
                        // string() reads the whole body at once; if reading fails it throws
                        // IOException, which falls through to the error panel below.
                        jsonResponse = new JSONObject(inboxMessageResponseBody.string());

                        jsonResponse.toString();
                        // A "token_success" field means the reply is about the session token
                        if (jsonResponse.has("token_success")) {

                            // When this reply's token_success is 0, the session-expired dialog is
                            // shown and Utils.runProgressAndLogout runs with 20 and that dialog.
                            int tokenSuccess = jsonResponse.getInt("token_success");
                            if (tokenSuccess == 0) {
                                String loginTxtC = "Session expired...";
                                CustomProgressDialogFragment customProgressDialog = CustomProgressDialogFragment
                                        .newInstance(loginTxtC);
                                customProgressDialog.show(getSupportFragmentManager(), "session");
                                Utils.runProgressAndLogout(20, InboxActivity.this, customProgressDialog);
                            }
                        } else {

                            // getInt throws JSONException when success is missing, which also ends
                            // on the error panel.
                            int success = jsonResponse.getInt("success");
                            switch (success) {
                                case 0:
                                    showError(UiMessages.technicalFaultRetry);
                                    break;
                                case 1:
                                    JSONObject data = jsonResponse.getJSONObject("data");
                                    // Messages sit two levels down, in data.data. getString throws
                                    // if any of the five keys is missing, so one malformed message
                                    // sends the whole reply to the error panel, while rows added
                                    // before it stay in inboxList.
                                    JSONArray data_array = data.getJSONArray("data");
                                    if (data_array.length() > 0) {
                                        for (int i = 0; i < data_array.length(); i++) {
                                            JSONObject object = data_array.getJSONObject(i);
                                            inboxList.add(new InboxMessage(object.getString("id"), object.getString("created_at"),
                                                    object.getString("message"), object.getString("officer_title"),
                                                    "" + object.getString("is_message_read_count")));
                                        }
                                        if (inboxList.size() > 0) {
                                            inboxListAdapter.notifyDataSetChanged();
                                            showList();
                                        } else {
                                            showEmpty(UiMessages.noComplaintsFound);
                                        }
                                    } else {
                                        showEmpty(UiMessages.noComplaintsFound);
                                    }
                                    break;


                            }
                        }

                        // Returning here limits the showError below to the exception paths;
                        // without it every handled reply would end on the error panel.
                        return;

                    } catch (JSONException e) {
                        e.toString();

                    } catch (IOException e) {
                        e.toString();

                    }

                    showError(UiMessages.technicalFaultRetry);


                } else {
                    showError(UiMessages.technicalFaultRetry);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> apiCall, Throwable t) {
                showError(UiMessages.technicalFaultRetry);


            }
        });
    }


}
