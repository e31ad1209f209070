/*
 * Shows the signed-in citizen's complaints in a searchable, pull-to-refresh list, or suggestions
 * when the APP_ID extra is "3", and opens the screens that create, track, review or withdraw them.
 * The intent's status extra picks the fetch: getOpenComplaints for "Open" and "Closed", getData
 * for "all" and "Dropped". The same choice is repeated from onResume, pull-to-refresh, the retry
 * and empty-state buttons, and a refresh result. Each fetch callback rebuilds listComplaints from
 * the JSON "data" array, then search narrows it by the search text into mFilteredListItems and
 * sets a new adapter. Row callbacks take positions into mFilteredListItems, so they depend on the
 * last search. Every request reads the user id and bearer token from the userPref
 * SharedPreferences opened in onCreate.
 */
package com.ralvorix.citizensportal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.ralvorix.adapters.ComplaintListAdapter;
import com.ralvorix.adapters.RecyclerTouchListener;
import com.ralvorix.data.DropReasonsObject;
import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.ScanSubmittedComplaintPage;
import com.ralvorix.others.Utils;
import com.ralvorix.views.ConfirmDialogFragment;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.model.Album;
import app.model.ComplaintStatus;
import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import decoration.SpacingItemDecoration;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintListActivity extends AppCompatActivity {
    /**
     * Every row from the latest fetch that passed the feedback or type checks. Each fetch clears
     * it before parsing, and search always reads it as the source it filters from.
     */
    private ArrayList<Album> listComplaints = new ArrayList<>();
    /**
     * Rows currently shown, which the row positions index. With an empty filter it is the same
     * object as listComplaints.
     */
    private ArrayList<Album> mFilteredListItems = listComplaints;

    /**
     * Retrofit service built again by each fetch and popup request. reviewComplaint does not build
     * its own and reuses whichever one was built last, so an earlier request must have run.
     */
    private PortalApi apiService;
    /**
     * The most recent request; each request method overwrites it, so it only refers to the newest
     * call, not to any earlier one still in flight.
     */
    private Call<ResponseBody> call;
    @BindView(R.id.btn_clear_search)
    ImageView btn_clear_search;
    @BindView(R.id.cancel_btn_role)
    Button cancel_btn_app;
    private SharedPreferences pref;

    @BindView(R.id.empty_refresh)
    Button empty_refresh;
    @BindView(R.id.empty_text)
    FontTextView empty_text;

    @BindView(R.id.error_retry)
    Button error_retry;
    @BindView(R.id.error_text)
    FontTextView error_text;

    @BindView(R.id.fab_btn_new_complaint)
    FloatingActionButton fab_btn_new_complaint;
    @BindView(R.id.fab_menu)
    FloatingActionMenu fab_menu;
    @BindView(R.id.feedback_btn)
    Button feedback_btn;
    @BindView(R.id.feedback_view)
    RelativeLayout feedback_view;

    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    @BindView(R.id.layout_error)
    LinearLayout layout_error;
    @BindView(R.id.layout_progress)
    LinearLayout layout_progress;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    @BindView(R.id.list_txt_search)
    FontEditText list_txt_search;

    @BindView(R.id.ok_btn_role)
    Button ok_btn_role;
    @BindView(R.id.personal_pref_view)
    RelativeLayout personal_pref_view;
    /**
     * Progress dialog for the two popup-text requests. Their callbacks dismiss it, so both methods
     * share this one field and rely on at most one popup request running at a time.
     */
    private  CustomProgressDialogFragment progressDialogFragment;
    @BindView(R.id.qr_code_img_app_)
    ImageView qr_code_img_app;
    @BindView(R.id.recyclerView_list)
    RecyclerView recyclerView_list;

    /**
     * Withdrawal reasons parsed from the drop popup response. The list is rebuilt each time No is
     * pressed in that dialog and passed on to the withdrawal screen.
     */
    private ArrayList<DropReasonsObject> remarksDropDown;
    @BindView(R.id.rgrp)
    RadioGroup rgrp;

    @BindView(R.id.side_app_image)
    ImageView side_app_image;
    @BindView(R.id.swipe_home)
    SwipeRefreshLayout swipe_home;

    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;
    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;
    @BindView(R.id.toolbar_d_scan)
    ImageView toolbar_d_scan;
    private RecyclerTouchListener touchListener;

    /**
     * Number of items whose feedback is still due, parsed from the total_feedback_due extra. Zero
     * makes the new-item button show the role panel; any other value shows the feedback prompt
     * instead.
     */
    private int total_feedback_due;
    private ComplaintListAdapter complaintListAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Selects the list to load. "Open", "Closed", "all" and "Dropped" each lead to a request; any
     * other value, including this empty default, makes every trigger fetch nothing.
     */
    private String status = "";
    /**
     * When true, only rows whose feedback_due is "1" are kept, and the type match in
     * getOpenComplaints is skipped.
     */
    private boolean pending_feedback = false;
    /**
     * The value "3", compared ignoring case, switches every request and parser to the suggestion
     * endpoints and the suggestion_ JSON keys. Any other value uses the complaint endpoints and
     * complaint_ keys.
     */
    String  app_id = "";
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult to
     * recognise that dialog's answer.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * 0 for a personal issue and 1 for a social issue, set by the radio group and stored as the
     * string "0" or "1" under PrefKeys.role.
     */
    int role_type = 0;
    public String drop_reason_id = "-1";
    /**
     * Loads every item, or only dropped ones when status is "Dropped", and fills the list from the
     * "data" array. The spinner layout is shown only when the swipe refresh is not already
     * animating, so a pull does not show two loaders. Dropped suggestions have no endpoint here:
     * with app_id "3" and status "Dropped" it stops the refresh animation and shows the empty
     * state without sending any request.
     */
    private void getData() {
        if (!swipe_home.isRefreshing()) {
            showProgress();
        }

        // citizen_id is the only body parameter, read from prefs with an empty string as the
        // default; the token goes in the header with a "Bearer " prefix.
        Map<String, String> jsonParams = new LinkedHashMap<>();
        jsonParams.put("citizen_id", pref.getString(PrefKeys.userId, ""));

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);

        // status is compared exactly, so only "Dropped" reaches the dropped endpoint. "all" and
        // any other value that gets here load the full list.
        if (status.equals("Dropped")) {
            if (!app_id.equalsIgnoreCase("3")) {
                call = apiService.listDroppedComplaints(jsonParams, "Bearer " + pref.getString(PrefKeys.token, ""));
            } else {
                swipe_home.setRefreshing(false);
                showEmpty(UiMessages.noComplaintsFound);
                return;
            }
        } else {
            if (app_id.equalsIgnoreCase("3")) {
                call = apiService.listSuggestions(jsonParams, "Bearer " + pref.getString(PrefKeys.token, ""));
            } else {
                call = apiService.listComplaints(jsonParams, "Bearer " + pref.getString(PrefKeys.token, ""));
            }
        }
            // On Android, Retrofit delivers these callbacks on the main thread, so the views can
            // be changed directly inside them.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The refresh animation is stopped for every response, successful or not,
                    // before the body is read.
                    if (swipe_home.isRefreshing()) {
                        swipe_home.setRefreshing(false);
                    }

                    if (response.isSuccessful()) {
                        try {
                            // Both lists are emptied before parsing. With no search text they are
                            // the same object, so the second clear has no further effect. With
                            // search text, mFilteredListItems is the separate filtered copy the
                            // current adapter shows.
                            listComplaints.clear();
                            mFilteredListItems.clear();

                            // string() reads the whole body at once and can throw IOException,
                            // which the second catch below turns into the retry message.
                            JSONObject json_res = new JSONObject(response.body().string());
                            // Any response carrying "token_success" is handled as a session check
                            // and never fills the list. A "token_success" of 0 starts the
                            // expired-session logout, and any other value just returns.
                            if (json_res.has("token_success")) {
                                if (json_res.getInt("token_success") == 0) {
                                    CustomProgressDialogFragment progressDialogFragment = CustomProgressDialogFragment.newInstance("Session expired...");
                                    progressDialogFragment.show(getSupportFragmentManager(), "session");
                                    Utils.runProgressAndLogout(20, ComplaintListActivity.this, progressDialogFragment);
                                }
                                return;
                            }

                            // success 0 means the server has nothing to list. A value other than 0
                            // or 1 matches no case, so no view state is changed for it.
                            switch (json_res.getInt("success")) {

                                case 0:
                                    showEmpty(UiMessages.noComplaintsFound);
                                    break;

                                case 1:
                                    // The suggestion branch reads keys with the suggestion_
                                    // prefix. The else branch repeats the same loop over the
                                    // complaint_ keys and marks its rows "1" instead of "3".
                                    if (app_id.equalsIgnoreCase("3")) {
                                        JSONArray json_array = json_res.getJSONArray("data");

                                        // save the response
                                        SharedPreferences.Editor editor = pref.edit();
                                        editor.putString(PrefKeys.complaintList, json_res.toString());
                                        editor.commit();

                                        if (json_array.length() > 0) {
                                            // Each row maps id, code, created_at, type as kind,
                                            // the status text wrapped in a ComplaintStatus, the
                                            // status colour and details. A missing key makes
                                            // getString throw JSONException, which abandons the
                                            // whole parse and shows the error state.
                                            for (int i = 0; i < json_array.length(); i++) {
                                                JSONObject obj = json_array.getJSONObject(i);

                                                Album a = new Album();
                                                a.setId(obj.getString("id"));
                                                a.setCode(obj.getString("suggestion_code"));
                                                a.setDate(obj.getString("created_at"));
                                                a.setKind(obj.getString("suggestion_type"));

                                                ComplaintStatus p = new ComplaintStatus();
                                                p.setTitle(obj.getString("suggestion_status"));
                                                a.setStatus(p);

                                                a.setStatusColor(obj.getString("suggestion_status_color"));
                                                // Outside feedback mode, extra is forced to "0" and
                                                // feedback_due is never read, so that key may be
                                                // absent from the response in that mode.
                                                if (pending_feedback) {
                                                    a.setExtra(obj.getString("feedback_due"));
                                                } else {
                                                    a.setExtra("0");
                                                }
                                                a.setDetails(obj.getString("details"));

                                                // In feedback mode a row is kept only when
                                                // feedback_due is exactly the string "1". For
                                                // example, rows with "1", "0", "1" keep the first
                                                // and third rows.
                                                if (!pending_feedback) {
                                                    listComplaints.add(a);
                                                } else {
                                                    if (a.getExtra().equals("1")) {
                                                        listComplaints.add(a);
                                                    }
                                                }

                                                // Set after the add, but the list holds the same
                                                // object, so the listed row still gets it. "3" marks
                                                // a row built from suggestion keys.
                                                a.setTitle("3");
                                            }

                                            // Re-applies the current search text to the new rows
                                            // before showing them, so a filter typed before a
                                            // refresh still holds afterwards.
                                            if (listComplaints.size() > 0) {
                                                search(list_txt_search.getText().toString());

                                                showList();
                                            } else {
                                                // When every row was filtered out, the search toggle
                                                // is hidden too, since there is nothing left to
                                                // search.
                                                showEmpty(UiMessages.noComplaintsFound);
                                                toolbar_d_right.setVisibility(View.GONE);
                                            }
                                        } else {
                                            showEmpty(UiMessages.noComplaintsFound);
                                        }
                                    }
                                    else {

                                        // The complaint branch matches the suggestion branch
                                        // above, except for the complaint_ keys and the "1" row
                                        // marker.
                                        JSONArray json_array = json_res.getJSONArray("data");

                                        // save the response
                                        SharedPreferences.Editor editor = pref.edit();
                                        editor.putString(PrefKeys.complaintList, json_res.toString());
                                        editor.commit();

                                        if (json_array.length() > 0) {
                                            for (int i = 0; i < json_array.length(); i++) {
                                                JSONObject obj = json_array.getJSONObject(i);

                                                Album a = new Album();
                                                a.setId(obj.getString("id"));
                                                a.setCode(obj.getString("complaint_code"));
                                                a.setDate(obj.getString("created_at"));
                                                a.setKind(obj.getString("complaint_type"));

                                                ComplaintStatus p = new ComplaintStatus();
                                                p.setTitle(obj.getString("complaint_status"));
                                                a.setStatus(p);

                                                a.setStatusColor(obj.getString("complaint_status_color"));
                                                if (pending_feedback) {
                                                    a.setExtra(obj.getString("feedback_due"));
                                                } else {
                                                    a.setExtra("0");
                                                }
                                                a.setDetails(obj.getString("details"));

                                                // Same feedback rule as above: outside feedback mode
                                                // every parsed row is kept.
                                                if (!pending_feedback) {
                                                    listComplaints.add(a);
                                                } else {
                                                    if (a.getExtra().equals("1")) {
                                                        listComplaints.add(a);
                                                    }
                                                }

                                                // "1" marks a row built from complaint keys.
                                                a.setTitle("1");
                                            }

                                            if (listComplaints.size() > 0) {
                                                search(list_txt_search.getText().toString());

                                                showList();
                                            } else {
                                                showEmpty(UiMessages.noComplaintsFound);
                                                toolbar_d_right.setVisibility(View.GONE);

                                            }
                                        } else {
                                            showEmpty(UiMessages.noComplaintsFound);
                                        }
                                    }


                                    break;
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            showError(UiMessages.technicalFaultRetry);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            showError(UiMessages.technicalFaultRetry);

                        }
                    } else {
                        // An HTTP status outside the 2xx range shows the error state; the body is
                        // not read.
                        showError(UiMessages.technicalFaultError);
                    }
                }

                // Called when no HTTP response arrived at all, for example with no network, or
                // when the call failed before a response could be used.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    String error = t.toString();

                    if (swipe_home.isRefreshing()) {
                        swipe_home.setRefreshing(false);
                    }
                    showError(UiMessages.technicalFaultError);

                }
            });
    }

    /**
     * Loads the Open or Closed list. type "Closed" calls the closed endpoints; any other value
     * calls the same full-list endpoints as getData. Unlike getData, outside feedback mode a row
     * is kept only if its type field equals type exactly. For example, type "Open" with rows typed
     * "Open", "Closed", "Open" keeps rows 1 and 3. In feedback mode the type is ignored and only
     * feedback_due "1" decides.
     */
    private void getOpenComplaints(final String type) {
        if (!swipe_home.isRefreshing()) {
            showProgress();
        }

        Map<String, String> jsonParams = new LinkedHashMap<>();
        jsonParams.put("citizen_id", pref.getString(PrefKeys.userId, ""));

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        // type is final because the callbacks below read it again when comparing each row's type.
        if (type.equals("Closed")) {
            if (app_id.equalsIgnoreCase("3")) {
                call = apiService.listClosedSuggestions(jsonParams, "Bearer " + pref.getString(PrefKeys.token, ""));
            } else {
                call = apiService.listClosedComplaints(jsonParams, "Bearer " + pref.getString(PrefKeys.token, ""));
            }
        } else {
            if (app_id.equalsIgnoreCase("3")) {
                call = apiService.listSuggestions(jsonParams, "Bearer " + pref.getString(PrefKeys.token, ""));
            } else {
                call = apiService.listComplaints(jsonParams, "Bearer " + pref.getString(PrefKeys.token, ""));
            }
        }
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (swipe_home.isRefreshing()) {
                        swipe_home.setRefreshing(false);
                    }

                    if (response.isSuccessful()) {
                        try {
                            listComplaints.clear();
                            mFilteredListItems.clear();

                            JSONObject json_res = new JSONObject(response.body().string());
                            json_res.toString();

                            // Same session check as in getData: a response carrying token_success
                            // never fills the list, and a value of 0 starts the expired-session
                            // logout.
                            if( json_res.has("token_success")){
                                if (json_res.getInt("token_success") == 0) {
                                    CustomProgressDialogFragment progressDialogFragment = CustomProgressDialogFragment.newInstance("Session expired...");
                                    progressDialogFragment.show(getSupportFragmentManager(), "session");
                                    Utils.runProgressAndLogout(20, ComplaintListActivity.this, progressDialogFragment);
                                }
                                return;
                            }

                            switch (json_res.getInt("success")) {

                                case 0:
                                    showEmpty(UiMessages.noComplaintsFound);
                                    break;

                                case 1:
                                    if (app_id.equalsIgnoreCase("3")) {
                                        JSONArray json_array = json_res.getJSONArray("data");

                                        // save the response
                                        SharedPreferences.Editor editor = pref.edit();
                                        editor.putString(PrefKeys.complaintList, json_res.toString());
                                        editor.commit();

                                        if (json_array.length() > 0) {
                                            for (int i = 0; i < json_array.length(); i++) {
                                                JSONObject obj = json_array.getJSONObject(i);

                                                Album a = new Album();
                                                a.setId(obj.getString("id"));
                                                a.setCode(obj.getString("suggestion_code"));
                                                a.setKind(obj.getString("suggestion_type"));
                                                a.setDate(obj.getString("created_at"));

                                                ComplaintStatus p = new ComplaintStatus();
                                                p.setTitle(obj.getString("suggestion_status"));
                                                a.setStatus(p);

                                                a.setStatusColor(obj.getString("suggestion_status_color"));
                                                if (pending_feedback) {
                                                    a.setExtra(obj.getString("feedback_due"));
                                                } else {
                                                    a.setExtra("0");
                                                }
                                                a.setDetails(obj.getString("details"));
                                                // The comparison is case-sensitive, so a server type
                                                // of "open" would not match "Open".
                                                if (!pending_feedback) {
                                                    if (type.equals(obj.getString("suggestion_type"))) {
                                                        listComplaints.add(a);
                                                    } else {
                                                        if (type.equals(obj.getString("suggestion_type"))) {
                                                            listComplaints.add(a);
                                                        }
                                                    }
                                                } else {
                                                    if (a.getExtra().equals("1")) {
                                                        listComplaints.add(a);
                                                    }
                                                }

                                                // "3" marks a suggestion row, as in getData.
                                                a.setTitle("3");
                                            }

                                            if (listComplaints.size() > 0) {
                                                search(list_txt_search.getText().toString());

                                                showList();
                                            } else {
                                                showEmpty(UiMessages.noComplaintsFound);
                                                toolbar_d_right.setVisibility(View.GONE);
                                            }
                                        } else {
                                            showEmpty(UiMessages.noComplaintsFound);
                                        }

                                    } else {

                                        // Complaint branch, identical apart from the complaint_
                                        // keys and the "1" marker.
                                        JSONArray json_array = json_res.getJSONArray("data");

                                        // save the response
                                        SharedPreferences.Editor editor = pref.edit();
                                        editor.putString(PrefKeys.complaintList, json_res.toString());
                                        editor.commit();

                                        if (json_array.length() > 0) {
                                            for (int i = 0; i < json_array.length(); i++) {
                                                JSONObject obj = json_array.getJSONObject(i);

                                                Album a = new Album();
                                                a.setId(obj.getString("id"));
                                                a.setCode(obj.getString("complaint_code"));
                                                a.setKind(obj.getString("complaint_type"));
                                                a.setDate(obj.getString("created_at"));

                                                ComplaintStatus p = new ComplaintStatus();
                                                p.setTitle(obj.getString("complaint_status"));
                                                a.setStatus(p);

                                                a.setStatusColor(obj.getString("complaint_status_color"));
                                                if (pending_feedback) {
                                                    a.setExtra(obj.getString("feedback_due"));
                                                } else {
                                                    a.setExtra("0");
                                                }
                                                a.setDetails(obj.getString("details"));
                                                // Same exact type match as the suggestion branch,
                                                // using complaint_type.
                                                if (!pending_feedback) {
                                                    if (type.equals(obj.getString("complaint_type"))) {
                                                        listComplaints.add(a);
                                                    } else {
                                                        if (type.equals(obj.getString("complaint_type"))) {
                                                            listComplaints.add(a);
                                                        }
                                                    }
                                                } else {
                                                    if (a.getExtra().equals("1")) {
                                                        listComplaints.add(a);
                                                    }
                                                }

                                                // "1" marks a complaint row.
                                                a.setTitle("1");
                                            }

                                            if (listComplaints.size() > 0) {
                                                search(list_txt_search.getText().toString());

                                                showList();
                                            } else {
                                                showEmpty(UiMessages.noComplaintsFound);
                                                toolbar_d_right.setVisibility(View.GONE);
                                            }
                                        } else {
                                            showEmpty(UiMessages.noComplaintsFound);
                                        }
                                    }
                                    break;
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            showError(UiMessages.technicalFaultRetry);

                        } catch (IOException ex) {
                            ex.printStackTrace();
                            showError(UiMessages.technicalFaultRetry);

                        }
                    } else {
                        showError(UiMessages.technicalFaultError);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    String error = t.toString();

                    if (swipe_home.isRefreshing()) {
                        swipe_home.setRefreshing(false);
                    }
                    showError(UiMessages.technicalFaultError);
                }
            });
    }

    /**
     * Asks for storage and camera together under PERMISSION_REQUEST_CODE. When the system reports
     * that the user declined before, a toast explains first. Either way the dialog's answer
     * arrives in onRequestPermissionsResult.
     */
    private void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
            Toast.makeText(ComplaintListActivity.this, "Please allow storage permission", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(ComplaintListActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},PERMISSION_REQUEST_CODE);
        }else {
            ActivityCompat.requestPermissions(ComplaintListActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Rebuilds mFilteredListItems from listComplaints. Empty text shares the full list object; any
     * other text keeps rows whose code contains it, ignoring case. For example, "ab" matches the
     * code "XAB12" but not "A-B". The result goes into a new adapter, so row positions refer to
     * the new list from then on.
     */
    private void search(String filter) {
        if (filter.isEmpty()) {
            mFilteredListItems = listComplaints;
        } else {
            ArrayList<Album> filteredList = new ArrayList<>();

            for (Album a : listComplaints) {
                recyclerView_list.setAdapter(complaintListAdapter);
                if (a.getCode().toLowerCase().contains(filter.toLowerCase())) {
                    filteredList.add(a);
                }
            }
            mFilteredListItems = filteredList;
        }

        // A new adapter is built on every keystroke, and on every fetch, which filters the new rows
        // by the text in the search box.
        complaintListAdapter = new ComplaintListAdapter(this, mFilteredListItems);
        recyclerView_list.setAdapter(complaintListAdapter);
    }

    /**
     * Sets the toolbar title and click handlers. The scan icon is always hidden. Back and right
     * are made invisible only when their flags are false; a true flag leaves their current
     * visibility unchanged. INVISIBLE keeps each icon's space in the layout, unlike GONE.
     */
    private void setToolbar(boolean backVisibility, boolean rightVisibility, String logoText) {
        toolbar_d_scan.setVisibility(View.GONE);

        if (backVisibility == false) {
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }

        if (rightVisibility == false) {
            toolbar_d_right.setVisibility(View.INVISIBLE);
        }

        // The back icon just finishes this activity, so no result is set.
        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The right icon toggles the search bar. Closing it first clears the text, which through
        // the TextWatcher calls search("") and restores the full list. An INVISIBLE bar is left
        // unchanged.
        toolbar_d_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layout_search.getVisibility() == View.VISIBLE) {
                    list_txt_search.setText("");
                    layout_search.setVisibility(View.GONE);
                } else if (layout_search.getVisibility() == View.GONE) {
                    layout_search.setVisibility(View.VISIBLE);
                } else {
                    return;
                }
            }
        });

        toolbar_d_logo.setText(logoText);

        // The scan icon still gets a handler, which starts the permission request that leads to
        // the scanner.
        toolbar_d_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
            }
        });

    }

    /**
     * Fetches the withdrawal texts, then shows a confirm dialog for the row at position. In that
     * dialog it is No, not Yes, that carries on: No parses remarks_popup and the dropdown list and
     * opens the withdrawal screen for the row's id. Yes does nothing. JSON and IO errors in the
     * response show a toast.
     */
    public void getDropPopupText(final int position) {
        progressDialogFragment = CustomProgressDialogFragment.newInstance("Please wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "get_data");

        Map<String, String> jsonParams = new LinkedHashMap<>();
        jsonParams.put("citizen_id", pref.getString(PrefKeys.userId, ""));

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getWithdrawPopupText(jsonParams, "Bearer " + pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed first on any response, so the progress dialog does not stay up
                // whatever the body contains.
                progressDialogFragment.dismiss();

                if (response.isSuccessful()) {
                    try {
                        JSONObject json_res = new JSONObject(response.body().string());
                        json_res.toString();
                        // success 0, or any value other than 1, shows nothing and no toast.
                        switch (json_res.getInt("success")) {
                            case 0:
                                break;

                            case 1:
                                final JSONObject json_array = json_res.getJSONObject("data");
                                final String english_title = json_array.getString("english_title");
                                final String urdu_title = json_array.getString("urdu_title");
                                String english_message = json_array.getString("english_message");
                                final String urdu_message = json_array.getString("urdu_message");
                                // The row is looked up in the shown list when the response
                                // arrives, not when it was tapped. position is an index into that
                                // list as it stands at that moment.
                                final Album a = mFilteredListItems.get(position);

                                // The title joins both languages with " / ", and the message puts
                                // the Urdu text above the English one, separated by a blank line.
                                // "alert_drop_complaint" is used both as the dialog tag and as the
                                // fragment tag.
                                final ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(
                                        english_title + " / " + urdu_title, urdu_message + "\n\n" + english_message,
                                        "alert_drop_complaint", true);
                                confirmDialogFragment.setOnYesClickListener(new ConfirmDialogFragment.ConfirmDialogListener() {


                                    @Override
                                    public void onYesClick(String tag) {
                                    }
                                    @Override
                                    public void onNoClick(String tag) {
                                        try {
                                            // remarks_popup is read only when No is pressed, from
                                            // the "data" object captured when the response
                                            // arrived.
                                            JSONObject json_remarks = json_array.getJSONObject("remarks_popup");
                                            String remarks_eng_title = json_remarks.getString("english_title");
                                            String remarks_urdu_title = json_remarks.getString("urdu_title");
                                            String remarks_english_title = json_remarks.getString("dropdown_english_title");
                                            String remarks_urdu_title1 = json_remarks.getString("dropdown_urdu_title");
                                            String remarks_comment_english = json_remarks.getString("remarks_english_title");
                                            String remarks_comment_urdu = json_remarks.getString("remarks_urdu_title");

                                            remarksDropDown=new ArrayList<>();
                                            // Each entry needs an integer id and title and
                                            // title_urdu strings. A bad entry throws, the screen
                                            // is not opened, and only the stack trace is printed.
                                            JSONArray drop_array = json_array.getJSONArray("remarks_popup_dropdown_list");
                                            for(int i=0;i<drop_array.length();i++){
                                                JSONObject json_drop_obj = drop_array.getJSONObject(i);
                                                DropReasonsObject dropReasonsObject = new DropReasonsObject();
                                                dropReasonsObject.setId(json_drop_obj.getInt("id"));
                                                dropReasonsObject.setTitle(json_drop_obj.getString("title"));
                                                dropReasonsObject.setTitle_urdu(json_drop_obj.getString("title_urdu"));

                                                remarksDropDown.add(dropReasonsObject);
                                            }

                                            // Hands the texts, the reasons and the row's id on to
                                            // the withdrawal screen.
                                            remarksPopup(ComplaintListActivity.this,a.getId(),remarks_eng_title, remarks_urdu_title,remarks_english_title, remarks_urdu_title1, remarks_comment_english,remarks_comment_urdu, remarksDropDown);

                                        } catch (JSONException ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                });

                                confirmDialogFragment.show(getSupportFragmentManager(), "alert_drop_complaint");
                                break;
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                    }
                } else {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failure of the popup request: the dialog is closed and a toast asks the
                // user to try again.
                String error = t.toString();
                progressDialogFragment.dismiss();

                Utils.showToast(getApplicationContext(), "Could not load officers list, try again");
            }
        });
    }

    /**
     * Same flow as getDropPopupText, but with the review texts. No on the dialog sends
     * reviewComplaint for the row's id, and Yes does nothing. Parsing errors here print the stack
     * trace without a toast.
     */
    public void getReviewPopupText(final int position) {
        progressDialogFragment = CustomProgressDialogFragment.newInstance("Please wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "get_data");

        Map<String, String> jsonParams = new LinkedHashMap<>();
        jsonParams.put("citizen_id", pref.getString(PrefKeys.userId, ""));

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getReviewPopupText(jsonParams, "Bearer " + pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialogFragment.dismiss();

                if (response.isSuccessful()) {
                    try {
                        JSONObject json_res = new JSONObject(response.body().string());
                        json_res.toString();
                        switch (json_res.getInt("success")) {
                            case 0:
                                break;

                            case 1:
                                JSONObject json_array = json_res.getJSONObject("data");
                                final String english_title = json_array.getString("english_title");
                                final String urdu_title = json_array.getString("urdu_title");
                                String english_message = json_array.getString("english_message");
                                final String urdu_message = json_array.getString("urdu_message");
                                // As in the drop popup, position is resolved against the shown
                                // list when the response arrives.
                                final Album a = mFilteredListItems.get(position);

                                final ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(
                                        english_title + " / " + urdu_title, urdu_message + "\n\n" + english_message,
                                        "alert_drop_complaint", true);
                                confirmDialogFragment.setOnYesClickListener(new ConfirmDialogFragment.ConfirmDialogListener() {


                                    @Override
                                    public void onYesClick(String tag) {
                                        //do nothing

                                    }
                                    @Override
                                    public void onNoClick(String tag) {
                                        //confirm reviewed
                                        reviewComplaint(a.getId());
                                    }
                                });

                                confirmDialogFragment.show(getSupportFragmentManager(), "alert_drop_complaint");
                                break;
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                } else {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String error = t.toString();
                progressDialogFragment.dismiss();
                Utils.showToast(getApplicationContext(), "Could not load officers list, try again");
            }
        });
    }

    /**
     * Handles two request codes: 39 brings back a scanned code from the scanner, and 4 returns
     * from the new-item or detail screens. Results for any other code are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        // A cancelled scan returns null data, and nothing changes.
        if (requestCode == 39) {
            if (data == null) {
                return;
            }
            // performClick runs the right icon's toggle. A hidden bar is opened, but an already
            // open bar is closed and cleared before the code is written.
            toolbar_d_right.performClick();

            data.getStringExtra("CODE_TEXT");

            // Setting the text fires the TextWatcher from onCreate, which filters the list down to
            // codes containing the scanned text.
            list_txt_search.setText(data.getStringExtra("CODE_TEXT"));

            list_txt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        ComplaintListActivity.this.search(s.toString());
                        btn_clear_search.setVisibility(View.VISIBLE);
                    } else {
                        ComplaintListActivity.this.search("");
                        btn_clear_search.setVisibility(View.GONE);
                    }
                }
            });
        }else if (requestCode == 4) {
            // Reloads only for RESULT_OK with the "refresh" extra true, using the same status
            // choice as onCreate: "Open" or "Closed" go to getOpenComplaints, "all" or "Dropped"
            // to getData.
            if (resultCode == RESULT_OK) {
                boolean refresh = data.getBooleanExtra("refresh", false);

                if (refresh) {
                    if (status.equals("Open") || status.equals("Closed")) {
                        if (status.equals("Open")) {
                            getOpenComplaints("Open");
                        } else {
                            getOpenComplaints("Closed");
                        }
                    } else if (status.equals("all") || status.equals("Dropped")) {
                        getData();
                    }
                }
            }
        }

    }

    /**
     * Reads the extras, wires the views and listeners, and starts the first fetch at the end.
     * ButterKnife.bind must run before any bound view is touched, and pref must be opened before
     * the first fetch reads the user id and token.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_list);
        ButterKnife.bind(this);

        // Keeps the keyboard hidden when the screen opens, even though the layout contains the
        // search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("status")) {
                status = extras.getString("status");
            }
            // This runs before app_id is read from the extras below. The setToolbar call made
            // after APP_ID is read sets the title again, picking the dropped title by app_id.
            if (status.equals("Dropped")) {
                if (app_id.equalsIgnoreCase("3")) {
                    setToolbar(true, false, "Dropped Suggestions");
                }else {
                    setToolbar(true, false, "Dropped Complaints");
                }
            }

            // This extra is set when this activity reopens itself from its own feedback button.
            if (extras.containsKey("pending_feedback")) {
                pending_feedback = extras.getBoolean("pending_feedback");
            }

            if (extras.containsKey("total_feedback_due")) {
                // The count arrives as a string and must parse as a decimal integer; parseInt
                // throws NumberFormatException for anything else, including null.
                total_feedback_due = Integer.parseInt(extras.getString("total_feedback_due"));
            }

            // The title set here overrides the one from the Dropped check above, because app_id is
            // now known. For example, APP_ID "3" with status "Dropped" gives "Dropped
            // Suggestions", and APP_ID "1" with status "Open" gives "Complaints".
            app_id = extras.getString("APP_ID");
            if (app_id.equalsIgnoreCase("3")) {
                fab_btn_new_complaint.setLabelText("New suggestion");
                setToolbar(true, false, status.equals("Dropped") ? "Dropped Suggestions" : "Suggestions");
            } else {
                setToolbar(true, false, status.equals("Dropped") ? "Dropped Complaints" : "Complaints");
            }

        }

        // Opened after the extras are read but before any listener or the first fetch can run,
        // since every request reads the user id and token from it.
        pref = getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);

        swipe_home.setColorSchemeResources(R.color.toolbar_color, R.color.toolbar_color, R.color.toolbar_color);
        // Pull-to-refresh starts the same status-based fetch as the other triggers. The fetch
        // skips its own spinner because isRefreshing is already true.
        swipe_home.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe_home.setRefreshing(true);
                if (status.equals("Open") || status.equals("Closed")) {
                    if (status.equals("Open")) {
                        getOpenComplaints("Open");
                    } else {
                        getOpenComplaints("Closed");
                    }
                } else if (status.equals("all") || status.equals("Dropped")) {
                    getData();
                }
            }
        });

        // Pull-to-refresh is enabled only while the first row is fully visible, so scrolling up
        // inside a long list is not taken as a refresh. layoutManager is assigned further down,
        // before any scroll can happen.
        recyclerView_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    swipe_home.setEnabled(true);
                } else {
                    swipe_home.setEnabled(false);
                }
            }
        });

        // Tells RecyclerView that changes to the items do not change the size of the RecyclerView
        // itself.
        recyclerView_list.setHasFixedSize(true);
        // disable nested scrolling in the RecyclerView
        recyclerView_list.setNestedScrollingEnabled(false);

        // The adapter starts on listComplaints, which the fetch callbacks fill before filtering it
        // into a new adapter.
        complaintListAdapter = new ComplaintListAdapter(this, listComplaints);
        recyclerView_list.setAdapter(complaintListAdapter);

        recyclerView_list.setAdapter(complaintListAdapter);
        // A tap here only shows a toast with the id of the tapped row, looked up in the shown
        // list.
        touchListener = new RecyclerTouchListener(this, recyclerView_list);
        touchListener.setClickListener(new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(final int position) {
                Toast.makeText(getApplicationContext(), mFilteredListItems.get(position).getId(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLongClick(int position, int extra) {
            }
        });

        layoutManager = new LinearLayoutManager(this);
        recyclerView_list.setLayoutManager(layoutManager);
        recyclerView_list.setItemAnimator(new DefaultItemAnimator());
        recyclerView_list.addItemDecoration(new SpacingItemDecoration(this, 1, 36));

        // The new-item button does not open a screen. With no feedback due it reveals the personal
        // or social choice panel, otherwise the feedback prompt. Either way the FAB menu then
        // closes with its animation.
        fab_btn_new_complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String dueText = total_feedback_due + "";
                    if (total_feedback_due == 0) {
                        personal_pref_view.setVisibility(View.VISIBLE);
                        feedback_view.setVisibility(View.GONE);
                    } else {
                        personal_pref_view.setVisibility(View.GONE);
                        feedback_view.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {

                }
                fab_menu.close(true);
            }
        });

        // Cancel hides the role panel and brings the FAB menu back.
        cancel_btn_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personal_pref_view.setVisibility(View.GONE);
                fab_menu.setVisibility(View.VISIBLE);
                fab_menu.close(true);
            }
        });

        // OK opens LevelOneActivity with request code 4, so a result carrying refresh true reloads
        // this list.
        ok_btn_role.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personal_pref_view.setVisibility(View.GONE);

                Intent myIntent = new Intent(ComplaintListActivity.this, LevelOneActivity.class);
                myIntent.putExtra("APP_ID",""+app_id);
                startActivityForResult(myIntent, 4);
                fab_menu.close(true);
            }
        });

        // Reopens this same activity in feedback mode on the Closed list, passing the due count
        // and APP_ID along. The new instance then shows only rows whose feedback is due.
        feedback_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedback_view.setVisibility(View.GONE);
                Intent myIntent = new Intent(ComplaintListActivity.this, ComplaintListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("pending_feedback", true);
                bundle.putString("total_feedback_due", ""+total_feedback_due);
                bundle.putString("status", "Closed");
                bundle.putString("APP_ID",""+app_id);
                myIntent.putExtras(bundle);
                startActivity(myIntent);
            }
        });

        // Each choice writes the role as "0" or "1" right away with commit, so the value is stored
        // before OK opens the next screen.
        rgrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId) {
                    case R.id.personal_issue:
                        role_type = 0;
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString(PrefKeys.role, "" + role_type);
                        editor.commit();
                        break;
                    case R.id.social_issue:
                        role_type = 1;
                        editor = pref.edit();
                        editor.putString(PrefKeys.role, "" + role_type);
                        editor.commit();
                        break;

                }
            }
        });

        // The error-state button retries with the current status.
        error_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status.equals("Open") || status.equals("Closed")) {
                    if (status.equals("Open")) {
                        getOpenComplaints("Open");
                    } else {
                        getOpenComplaints("Closed");
                    }
                } else if (status.equals("all") || status.equals("Dropped")) {
                    getData();
                }
            }
        });

        // Every change to the search text re-filters the list. An empty box hides the clear button
        // and restores the full list through search("").
        list_txt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ComplaintListActivity.this.search(s.toString());
                    btn_clear_search.setVisibility(View.VISIBLE);
                } else {
                    ComplaintListActivity.this.search("");
                    btn_clear_search.setVisibility(View.GONE);
                }
            }
        });

        // Clearing the text fires the watcher above, which restores the full list and hides this
        // button.
        btn_clear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list_txt_search.setText("");
                btn_clear_search.setVisibility(View.GONE);
            }
        });

        // A view keeps only one click listener, so this second registration, with the same body,
        // is the one in effect.
        error_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status.equals("Open") || status.equals("Closed")) {
                    if (status.equals("Open")) {
                        getOpenComplaints("Open");
                    } else {
                        getOpenComplaints("Closed");
                    }
                } else if (status.equals("all") || status.equals("Dropped")) {
                    getData();
                }
            }
        });

        // The empty-state button runs the same status-based fetch as retry.
        empty_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status.equals("Open") || status.equals("Closed")) {
                    if (status.equals("Open")) {
                        getOpenComplaints("Open");
                    } else {
                        getOpenComplaints("Closed");
                    }
                } else if (status.equals("all") || status.equals("Dropped")) {
                    getData();
                }
            }
        });

        // First load for this instance. onResume follows onCreate, so on start the same fetch is
        // dispatched a second time and call ends up holding the second request.
        if (status.equals("Open") || status.equals("Closed")) {
            if (status.equals("Open")) {
                    getOpenComplaints("Open");
            } else {
                    getOpenComplaints("Closed");
            }
        } else if (status.equals("all") || status.equals("Dropped")) {
            getData();
        }
    }

    /**
     * Entry point that takes a position in the shown list and fetches the withdrawal texts for
     * that row.
     */
    public void onDropComplaintClicked(int position) {
        getDropPopupText(position);
    }

    /**
     * position indexes the shown rows (mFilteredListItems). The complaint id is handed to the detail screen through
     * PrefKeys.complaintId, not in the intent.
     */
    public void onListItemSelected(int position) {
        Album a = mFilteredListItems.get(position);

        Intent myIntent = new Intent(this, ComplaintDetailActivity.class);
        Bundle bundle = new Bundle();
        // The row's kind, its type, is passed under the "status" key.
        bundle.putString("status", a.getKind());
        bundle.putString("APP_ID",""+app_id);
        bundle.putString("comingFrom", "list");
        myIntent.putExtras(bundle);

        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PrefKeys.complaintId, a.getId());
        editor.commit();

        // Request code 4 lets the detail screen ask for a reload through its result.
        startActivityForResult(myIntent, 4);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first grant result is checked, the storage one, since it was listed first in
        // the request. When it is granted, the scanner opens with request code 39, and
        // onActivityResult puts its result into the search box.
        if (requestCode == PERMISSION_REQUEST_CODE) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent myIntent = new Intent(ComplaintListActivity.this, ScanSubmittedComplaintPage.class);
                startActivityForResult(myIntent, 39);
            }
        }
    }

    /**
     * Re-fetches whenever the screen comes back to the front, for example after the detail, track
     * or withdrawal screen closes, so the list reflects changes made there.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (status.equals("Open") || status.equals("Closed")) {
            if (status.equals("Open")) {
                getOpenComplaints("Open");
            } else {
                getOpenComplaints("Closed");
            }
        } else if (status.equals("all") || status.equals("Dropped")) {
            getData();
        }
    }

    /**
     * Entry point that takes a position in the shown list and fetches the review texts for that
     * row.
     */
    public void onReviewComplaintClicked(int position) {
        getReviewPopupText(position);

    }

    /**
     * Opens the tracking screen with the row's code, date, kind, status title and colour as
     * extras, without expecting a result.
     */
    public void onSeeDetailsClicked(int position) {
        Album a = mFilteredListItems.get(position);

        Intent myIntent = new Intent(this, ComplaintTrackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("code", a.getCode());
        bundle.putString("date", a.getDate());
        bundle.putString("status", a.getKind());
        bundle.putString("status_forward", a.getStatus().getTitle());
        bundle.putString("color_forward", a.getStatusColor());
        bundle.putString("APP_ID",""+app_id);
        myIntent.putExtras(bundle);
        startActivity(myIntent);
    }

    /**
     * Opens the withdrawal screen for one item, with the popup texts as extras. engD and urduD
     * hold the popup titles, engHeading and urduHeading the dropdown titles, engO and urduO the
     * remarks titles, and dropArray holds the reasons as a parcelable list.
     */
    public  void remarksPopup(final Context context, String complaintId,final String remarks_eng_title, final String remarks_urdu_title,final String remarks_english_title,
                              final String remarks_urdu_title1, String remarks_comment_english,final String remarks_comment_urdu, final ArrayList<DropReasonsObject> remarksDropDown) {
        Intent myIntent = new Intent(this, WidrawalComplaintScreen.class);
        Bundle bundle = new Bundle();
        // Concatenating with "" turns a null id into the text "null" rather than leaving the extra
        // null.
        bundle.putString("complaintId",""+complaintId);
        bundle.putString("engHeading",remarks_english_title);
        bundle.putString("urduHeading",remarks_urdu_title1 );

        bundle.putString("engD",remarks_eng_title );
        bundle.putString("urduD", remarks_urdu_title);

        bundle.putString("engO", remarks_comment_english);
        bundle.putString("urduO", remarks_comment_urdu);
        bundle.putParcelableArrayList("dropArray",remarksDropDown);
        myIntent.putExtras(bundle);
        startActivity(myIntent);
    }

    /**
     * Posts citizen_id and the item id to the review endpoint and toasts the server's message
     * whether success is 0 or 1. The list is not reloaded here; the session check works as in the
     * fetches.
     */
    public void reviewComplaint(String complaint_id) {
        Map<String, String> jsonParams = new LinkedHashMap<>();
        jsonParams.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        jsonParams.put("complaint_id", complaint_id);

        call = apiService.dropReviewComplaint(jsonParams, "Bearer " + pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject json_res = new JSONObject(response.body().string());
                        json_res.toString();
                        if(json_res.has("token_success")){
                            if (json_res.getInt("token_success") == 0) {
                                CustomProgressDialogFragment progressDialogFragment = CustomProgressDialogFragment.newInstance("Session expired...");
                                progressDialogFragment.show(getSupportFragmentManager(), "session");

                                Utils.runProgressAndLogout(20, ComplaintListActivity.this, progressDialogFragment);
                            }
                            return;
                        }
                        int success = json_res.getInt("success");
                        // message is required: a missing key throws JSONException and nothing is
                        // shown.
                        String message = json_res.getString("message");

                        switch (success) {
                            case 0:
                                Toast.makeText(ComplaintListActivity.this, message,Toast.LENGTH_SHORT).show();
                                break;

                            case 1:
                                Toast.makeText(ComplaintListActivity.this, message,Toast.LENGTH_SHORT).show();
                                break;
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // HTTP errors and network failures replace the list with the error state,
                    // whose retry button then re-fetches the list.
                    showError("Error");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String error = t.toString();
                showError("Error");
            }
        });
    }
    /**
     * Each of the four show methods sets all four content views, so only one of progress, list,
     * error and empty is visible at a time.
     */
    public void showEmpty(String msg) {
        layout_progress.setVisibility(View.GONE);
        recyclerView_list.setVisibility(View.GONE);
        layout_error.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);

        empty_text.setText(msg);
    }

    public void showError(String msg) {
        layout_progress.setVisibility(View.GONE);
        recyclerView_list.setVisibility(View.GONE);
        layout_empty.setVisibility(View.GONE);
        layout_error.setVisibility(View.VISIBLE);

        error_text.setText(msg);
    }

    /**
     * Only showList makes the search toggle visible. The empty and error states leave it as it
     * was, except where the fetch callbacks hide it explicitly.
     */
    public void showList() {
        toolbar_d_right.setVisibility(View.VISIBLE);
        layout_progress.setVisibility(View.GONE);
        recyclerView_list.setVisibility(View.VISIBLE);
        layout_error.setVisibility(View.GONE);
        layout_empty.setVisibility(View.GONE);
    }

    /**
     * Used at the start of a fetch unless the swipe refresh is already animating.
     */
    public void showProgress() {
        layout_progress.setVisibility(View.VISIBLE);
        recyclerView_list.setVisibility(View.GONE);
        layout_error.setVisibility(View.GONE);
        layout_empty.setVisibility(View.GONE);
    }

}
