/*
 * Shows a citizen's dashboard counters for one of three services, chosen by the "app_id" extra:
 * "1" shows the complaint block, "2" the guidance block and "3" the suggestions block. Every
 * onResume calls getStats, which posts the stored user id and push token with a bearer token;
 * show_dashboard_data then animates the counters from the returned stats object. The counter texts
 * also act as shared state: click handlers read them to decide between a "no data" toast and
 * opening ComplaintListActivity or PNFeedbackList, and forward the pending-feedback text as
 * "total_feedback_due". Starting a new item either shows a role or feedback panel (complaints) or
 * fetches provinces for FilterListActivity; the pick returns through onActivityResult, is saved to
 * preferences and leads to LevelOneActivity.
 */
package com.ralvorix.PCPV2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.ralvorix.CTF.CTFSplash;
import com.ralvorix.citizensportal.ComplaintListActivity;
import com.ralvorix.citizensportal.FilterListActivity;
import com.ralvorix.citizensportal.LevelOneActivity;
import com.ralvorix.citizensportal.PNFeedbackList;
import com.ralvorix.citizensportal.R;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontTextView;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity whose views are injected by ButterKnife in onCreate; all fields below marked with
 * BindView are null until that bind call has run.
 */
public class CountersDashbaord extends AppCompatActivity {

    /**
     * Toolbar icon that setToolbar wires to finish the activity.
     */
    @BindView(R.id.toolbar_c_menu)
    ImageView toolbar_a_back;
    @BindView(R.id.txt_total_complaints)
    FontTextView txt_total_complaints;
    @BindView(R.id.txt_opened_complaints)
    FontTextView txt_opended_complaints;

    @BindView(R.id.txt_closed_complaints)
    FontTextView txt_closed_complaints;
    @BindView(R.id.txt_positive_feedbacks)
    FontTextView txt_positive_feedbacks;
    @BindView(R.id.txt_negative_feedbacks)
    FontTextView txt_negative_feedbacks;
    /**
     * Besides being shown, this text is read by the new-item button to choose a panel and
     * forwarded as "total_feedback_due" by every complaint or suggestion list launch.
     */
    @BindView(R.id.txt_pending_feedbacks)
    FontTextView txt_pending_feedbacks;
    @BindView(R.id.txt_total_suggestions)
    FontTextView txt_total_suggestions;
    @BindView(R.id.txt_opened_suggestions)
    FontTextView txt_opened_suggestions;
    @BindView(R.id.txt_acknowledged)
    FontTextView txt_acknowledged;

    /**
     * Tapping this container opens the dropped complaint list unless its counter reads "0".
     */
    @BindView(R.id.dropped_complaint_container)
    LinearLayout droppedComplaintsContainer;
    @BindView(R.id.txt_dropped_complaints)
    FontTextView totalDroppedComplaints;

    @BindView(R.id.txt_opened_guidance)
    FontTextView txt_opened_guidance;
    @BindView(R.id.txt_total_guidance)
    FontTextView txt_total_guidance;

    @BindView(R.id.layout_total_complaints)
    LinearLayout layout_total_complaints;
    @BindView(R.id.layout_opened_complaints)
    LinearLayout layout_opened_complaints;
    @BindView(R.id.layout_closed_complaints)
    LinearLayout layout_closed_complaints;
    @BindView(R.id.layout_total_suggestions)
    LinearLayout layout_total_suggestions;
    @BindView(R.id.layout_opened_suggestion)
    LinearLayout layout_opened_suggestion;
    @BindView(R.id.layout_acknowlegded)
    LinearLayout layout_acknowlegded;

    @BindView(R.id.layout_positive_feedback)
    LinearLayout positiveFeedbackLayout;
    @BindView(R.id.txt_guidance)
    FontTextView txt_guidance;

    /**
     * onCreate makes at most one of these three stat blocks visible, according to app_id.
     */
    @BindView(R.id.complaint_stats)
    LinearLayout complaint_stats;
    @BindView(R.id.guidance_stats)
    LinearLayout guidance_stats;
    @BindView(R.id.suggestions_stats)
    LinearLayout suggestions_stats;

    @BindView(R.id.fab_btn_new_complaint)
    FloatingActionButton fab_btn_new_complaint;
    /**
     * Entry in the floating menu that opens CTFSplash; it stays in the menu only while the
     * crtfCreate preference is "true".
     */
    @BindView(R.id.crtf)
    FloatingActionButton crtf;
    @BindView(R.id.fab_menu)
    FloatingActionMenu fab_menu;
    /**
     * Overlay shown while a request is in flight and hidden by each request callback.
     */
    @BindView(R.id.loaderView)
    RelativeLayout loaderView;
    @BindView(R.id.swipe_home)
    SwipeRefreshLayout swipe_home;
    /**
     * Shown when getStats gets a non-success HTTP status or a network failure; error_retry hides
     * it and requests the stats again.
     */
    @BindView(R.id.retry_view)
    RelativeLayout retry_view;
    @BindView(R.id.error_retry)
    Button error_retry;

    /**
     * Buttons on personal_pref_view: cancel dismisses the panel, ok continues to LevelOneActivity.
     */
    @BindView(R.id.cancel_btn_role)
    Button cancel_btn_app;
    @BindView(R.id.ok_btn_role)
    Button ok_btn_role;
    @BindView(R.id.feedback_btn)
    Button feedback_btn;

    @BindView(R.id.qr_code_img_app_)
    ImageView qr_code_img_app;
    @BindView(R.id.side_app_image)
    ImageView side_app_image;

    /**
     * Radio group whose choice is stored as the role preference, "0" or "1".
     */
    @BindView(R.id.rgrp)
    RadioGroup rgrp;
    /**
     * Panel shown by the new-item button when no feedback is pending; it holds rgrp and the ok and
     * cancel buttons.
     */
    @BindView(R.id.personal_pref_view)
    RelativeLayout personal_pref_view;
    /**
     * Panel shown instead of personal_pref_view when the pending-feedback counter is not "0".
     */
    @BindView(R.id.feedback_view)
    RelativeLayout feedback_view;

    @BindView(R.id.layout_negative_feedback)
    LinearLayout layoutNegativeFeedback;
    @BindView(R.id.layout_feedback_pending)
    LinearLayout layout_feedback_pending;

    /**
     * User preference file; read for user id, token, citizen type, nationality and residency, and
     * written with role and selected province.
     */
    private SharedPreferences pref;
    /**
     * Service selector taken from the "app_id" extra; picks the visible block, which stats object
     * is read, and is forwarded as "APP_ID". Stays "" when the activity has no extras.
     */
    String app_id = "";
    /**
     * Display name of the province last picked in FilterListActivity.
     */
    String selected_province = "";
    Bundle extras;
    /**
     * Both are reassigned on every request, so they refer only to the most recent call.
     */
    private PortalApi apiService;
    private Call<ResponseBody> call;
    /**
     * 0 for the personal_issue radio button, 1 for social_issue; written to preferences as text.
     */
    int role_type = 0;

    /**
     * Fetches the provinces of country id "parent" and opens FilterListActivity with the tag, the
     * parent and the raw "data" array as a JSON string. The pick comes back through
     * onActivityResult under Utils.filterListRequestCode. The loader is hidden on every outcome. JSON
     * and IO errors only print a stack trace and show no toast.
     */
    private void getProvinceLists(final String tag, final String parent) {
        // The overlay is visible from here until one of the callbacks below hides it.
        loaderView.setVisibility(View.VISIBLE);
        // A LinkedHashMap keeps parameters in insertion order when the request is built.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("country_id", parent);
        // A new client and service are created for each fetch and stored in the shared apiService
        // field.
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getProvinces(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> resp) {
                // The response can arrive after the activity is destroyed; returning here avoids
                // touching its views or starting an activity from it.
                if (isDestroyed()) {
                    return;
                }
                loaderView.setVisibility(View.GONE);
                if (resp.isSuccessful()) {
                    try {
                        // An OkHttp response body can be read only once, so its text is parsed
                        // straight into the object used below.
                        JSONObject jsonObj = new JSONObject(resp.body().string());
                        // Only an integer "success" of 1 continues; any other value shows the same
                        // toast as an HTTP error.
                        if (jsonObj.getInt("success") == 1) {
                            JSONArray jsonArray = jsonObj.getJSONArray("data");
                            Intent in_member = new Intent(CountersDashbaord.this, FilterListActivity.class);
                            in_member.putExtra("tag", tag);
                            in_member.putExtra("parent", parent);
                            // The array travels as its JSON text, since an Intent extra cannot
                            // hold a JSONArray directly.
                            in_member.putExtra("object", jsonArray.toString());
                            // The chosen province comes back to onActivityResult under this
                            // request code.
                            startActivityForResult(in_member, Utils.filterListRequestCode);
                        } else {
                            Utils.showToast(CountersDashbaord.this, "Could not load provinces");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showToast(CountersDashbaord.this, "Could not load provinces");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure there is no destroyed check, and the overlay is hidden
                // before the toast.
                loaderView.setVisibility(View.GONE);
                Utils.showToast(CountersDashbaord.this, "Could not load provinces");
            }
        });
    }

    /**
     * Loads the counters for the current app_id: shows the overlay, reads the push token, posts
     * the citizen id and token with a bearer header, and on success hands the matching stats
     * object to show_dashboard_data.
     */
    private void getStats() {
        loaderView.setVisibility(View.VISIBLE);

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        // Stays "" if reading the token preferences throws; if no token is stored, the getString
        // default "fcm_token" is sent instead.
        String push_token = "";
        try {
            push_token = this.getApplicationContext()
            .getSharedPreferences(getString(R.string.FCM_PREF), Context.MODE_PRIVATE)
            .getString(getString(R.string.FCM_TOKEN), "fcm_token");
        } catch (Exception e) {

        }
        Map<String, String>
                params = new LinkedHashMap<>();
        // An absent user id is sent as an empty string.
        params.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        params.put("push_token", push_token);

        // The header is "Bearer " followed by the stored token, or just "Bearer " when none is
        // stored.
        call = apiService.getCitizenDashboard(params, "Bearer " + pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> resp) {
                // Hidden before the status check, so every response path clears the overlay.
                loaderView.setVisibility(View.GONE);
                if (resp.isSuccessful()) {
                    try {
                        JSONObject jsonObj = new JSONObject((resp.body().string()).toString());
                        int success = jsonObj.getInt("success");
                        // A "success" of 0, or any value other than 1, updates nothing and shows
                        // no message; the counters keep their earlier values.
                        if (success != 0) {
                            if (success == 1) {
                                JSONObject jsonObject_data = jsonObj.getJSONObject("data");

                                // Errors while reading the stats are ignored without a message
                                try {
                                    // Example: app_id "3" with data
                                    // {"suggestions_stats":{"total":"5","open":"2","closed":"3"}}
                                    // animates the suggestion counters to 5, 2 and 3. For "2"
                                    // nothing is read, so the guidance counters are not updated
                                    // here.
                                    if (app_id.equalsIgnoreCase("1")) {
                                        JSONObject complaints_stats = jsonObject_data
                                                .getJSONObject("complaints_stats");
                                        show_dashboard_data(complaints_stats.toString(), app_id);
                                    } else if (app_id.equalsIgnoreCase("2")) {

                                    } else if (app_id.equalsIgnoreCase("3")) {
                                        JSONObject suggestions_stats = jsonObject_data
                                                .getJSONObject("suggestions_stats");
                                        show_dashboard_data(suggestions_stats.toString(), app_id);
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                    } catch (IOException e) {
                        // Read or parse errors on the outer object show the retry toast but,
                        // unlike HTTP errors, do not bring up retry_view.
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(),
                                UiMessages.technicalFaultRetry);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(),
                                UiMessages.technicalFaultRetry);
                    }
                } else {
                    // A non-2xx status shows retry_view so the user can request the stats again.
                    retry_view.setVisibility(View.VISIBLE);
                    Utils.showToast(getApplicationContext(),
                            UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.toString();
                // A network failure is handled like an HTTP error: overlay hidden, retry view
                // shown, error toast.
                loaderView.setVisibility(View.GONE);
                retry_view.setVisibility(View.VISIBLE);
                Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
            }
        });
    }

    /**
     * Reparses the stats text and animates each counter for app "1" or app "3"; any other id
     * changes nothing. Each count is read with getString and then parseInt, so the values may be
     * JSON numbers or numeric strings.
     */
    private void show_dashboard_data(String data_response, String app_id) {
        try {
            JSONObject obj = new JSONObject(data_response);
            if (app_id.equalsIgnoreCase("1")) {
                // Counters are set one after another. If a key is missing, say "pending_fb", the
                // earlier counters (total, open, closed, positive, negative) are already updated
                // while pending and dropped keep their old text.
                int total = Integer.parseInt(obj.getString("total"));
                Utils.animateTextCount(txt_total_complaints, total);
                // A value that is not a plain integer, such as "" or "2.5", throws
                // NumberFormatException. This catch block does not handle it, so it reaches the
                // caller; from getStats it lands in the silent inner catch.
                int open = Integer.parseInt(obj.getString("open"));
                Utils.animateTextCount(txt_opended_complaints, open);
                int closed = Integer.parseInt(obj.getString("closed"));
                Utils.animateTextCount(txt_closed_complaints, closed);
                int positive = Integer.parseInt(obj.getString("postive_fb"));
                Utils.animateTextCount(txt_positive_feedbacks, positive);
                int negative = Integer.parseInt(obj.getString("negative_fb"));
                Utils.animateTextCount(txt_negative_feedbacks, negative);
                int pending = Integer.parseInt(obj.getString("pending_fb"));
                Utils.animateTextCount(txt_pending_feedbacks, pending);
                int totalDropped = Integer.parseInt(obj.getString("dropped_complaints"));
                Utils.animateTextCount(totalDroppedComplaints, totalDropped);
            } else if (app_id.equalsIgnoreCase("3")) {
                int total = Integer.parseInt(obj.getString("total"));
                Utils.animateTextCount(txt_total_suggestions, total);
                int open = Integer.parseInt(obj.getString("open"));
                Utils.animateTextCount(txt_opened_suggestions, open);
                int closed = Integer.parseInt(obj.getString("closed"));
                Utils.animateTextCount(txt_acknowledged, closed);
            }
        } catch (JSONException e) {
            // A missing key or bad stats text only prints a stack trace; counters not reached keep
            // their previous text.
            e.printStackTrace();
        }

    }

    /**
     * Picks the country id whose provinces are listed, then fetches them with the province tag.
     */
    private void show_provinces() {
        String parent = "";

        // citizenType defaults to 0 when absent, so a user with no stored type also takes the "1"
        // branch.
        if (pref.getInt(PrefKeys.citizenType, 0) == 1
                || pref.getInt(PrefKeys.citizenType, 0) == 0
                || pref.getString(PrefKeys.userNationality, "").equalsIgnoreCase("1")) {

            parent = "1";
        } else {
            // Example: citizenType 2, nationality "5", residency country "44" gives parent "44";
            // an absent residency id gives "".
            parent = pref.getString(PrefKeys.userCountryResidencyId, "");
        }

        getProvinceLists(Utils.provinceTag, parent);
    }

    /**
     * Encodes the given text as a QR code of 512 by 512 and shows it in qr_code_img_app. On a
     * WriterException it returns without changing the image.
     */
    public void generateQrCode(String url) {
        String raw = url;
        MultiFormatWriter writer = new MultiFormatWriter();
        Bitmap bitmap;
        try {
            int width = 512;
            int height = 512;

            //the BitMatrix class represents the 2D matrix of bits
            BitMatrix bitMatrix = writer.encode(raw, BarcodeFormat.QR_CODE, width, height);
            // The bitmap is sized from the returned matrix, so the loop bounds and the bitmap
            // always agree.
            int matrixWidth = bitMatrix.getWidth();
            int matrixHeight = bitMatrix.getHeight();

            // RGB_565 uses two bytes per pixel, enough for pure black and white.
            bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.RGB_565);
            // Sets each pixel separately, 262,144 setPixel calls for 512 by 512, on the calling
            // thread.
            for (int x = 0; x < matrixWidth; x++) {
                for (int y = 0; y < matrixHeight; y++) {
                    // x is the column and y the row; set bits are drawn black and clear bits
                    // white.
                    bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (WriterException e) {
            e.printStackTrace();
            return;
        }

        // Any exception while setting the image is swallowed.
        try {
            qr_code_img_app.setImageBitmap(bitmap);
        } catch (Exception e) {

        }
    }

    /**
     * Handles only an OK result from FilterListActivity whose "tag" is the province tag. It saves
     * the pick and moves on to LevelOneActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Utils.filterListRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                if (data.getStringExtra("tag").equals(Utils.provinceTag)) {
                    selected_province = data.getStringExtra("selected");
                    // Appending "" turns a missing "id" extra into the text "null" rather than
                    // null; the same holds for the two values stored below.
                    String provinceId = data.getStringExtra("id") + "";

                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString(PrefKeys.userProvinceResidencyId, data.getStringExtra("id") + "");
                    editor.putString("SELECTED_PROVINCE_SUGGESTIONS", data.getStringExtra("selected") + "");
                    // commit writes synchronously, so the province is saved before
                    // LevelOneActivity is started.
                    editor.commit();

                    Intent intent = new Intent(CountersDashbaord.this, LevelOneActivity.class);
                    intent.putExtra("APP_ID", app_id);
                    // The app id is passed under "APP_ID", the key LevelOneActivity is also given
                    // by the ok button.
                    startActivityForResult(intent, 4);
                }
            }
        }
    }

    /**
     * Sets up the screen once: binds views, loads preferences, chooses the stats block from the
     * extras and attaches every listener. The first stats request is made by onResume, which
     * follows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.couter_dashboard_view);

        // Must run before setToolbar and every listener below, since they use the bound view
        // fields.
        ButterKnife.bind(this);
        setToolbar(true, 0);

        // Loaded before any listener or onResume can call getStats or show_provinces, which read
        // it.
        pref = this.getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);


        extras = getIntent().getExtras();
        if (extras != null) {
            // When extras are absent, app_id stays "" and no block is changed, so getStats and
            // show_dashboard_data update no counter.
            app_id = extras.getString("app_id");
            if (app_id.equalsIgnoreCase("1")) {
                complaint_stats.setVisibility(View.VISIBLE);
                guidance_stats.setVisibility(View.GONE);
                suggestions_stats.setVisibility(View.GONE);
            } else if (app_id.equalsIgnoreCase("2")) {
                complaint_stats.setVisibility(View.GONE);
                guidance_stats.setVisibility(View.VISIBLE);
                suggestions_stats.setVisibility(View.GONE);

                // Guidance forces the new-item button into the menu and relabels it; suggestions
                // only relabel it.
                fab_btn_new_complaint.showButtonInMenu(true);
                fab_btn_new_complaint.setLabelText("New Guidance");
            } else if (app_id.equalsIgnoreCase("3")) {
                complaint_stats.setVisibility(View.GONE);
                guidance_stats.setVisibility(View.GONE);
                suggestions_stats.setVisibility(View.VISIBLE);
                fab_btn_new_complaint.setLabelText("New suggestion");
            }

        }
        swipe_home.setColorSchemeResources(R.color.toolbar_color, R.color.toolbar_color,
                R.color.toolbar_color);
        // getStats only enqueues the request, so the spinner is cleared as soon as it returns
        // while loaderView stays up until the callback hides it.
        swipe_home.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe_home.setRefreshing(true);
                getStats();
                swipe_home.setRefreshing(false);

            }
        });

        // Writes the current role_type, 0 on creation, so the role preference reads "0" until a
        // radio button is checked.
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PrefKeys.role, role_type + "");
        editor.commit();

        // Hides the retry panel first so a repeated failure can show it again.
        error_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retry_view.setVisibility(View.GONE);
                try {
                    getStats();
                } catch (Exception e) {
                }
            }
        });

        // Closes the menu, then shows or hides the crtf entry in the menu from the crtfCreate
        // preference; onResume repeats this so the entry follows changes made on other screens.
        try {
            fab_menu.close(true);
            // Compared case-insensitively, so "TRUE" also counts; any other value, or an absent
            // key, hides the entry.
            if (pref.getString(PrefKeys.crtfCreate, "").equalsIgnoreCase("true")) {
                if (!fab_menu.isOpened()) {
                    crtf.setVisibility(View.GONE);
                } else {
                    crtf.setVisibility(View.VISIBLE);
                }
                crtf.showButtonInMenu(true);
            } else {
                crtf.hideButtonInMenu(true);
            }

        } catch (Exception e) {
        }
        // Opens the closed complaints that await feedback, forwarding the pending count as shown.
        feedback_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedback_view.setVisibility(View.GONE);
                Intent complaint_list_intent = new Intent(CountersDashbaord
                        .this,
                        ComplaintListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("pending_feedback", true);
                bundle.putString("total_feedback_due", txt_pending_feedbacks.getText().toString());
                bundle.putString("status", "Closed");
                bundle.putString("APP_ID", app_id + "");
                complaint_list_intent.putExtras(bundle);
                startActivity(complaint_list_intent);
            }
        });

        // For complaints the pending count decides the panel: a trimmed "0" shows the role panel,
        // anything else, for example "2", shows the feedback prompt. Other services go straight to
        // province selection.
        fab_btn_new_complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (app_id.equalsIgnoreCase("1")) {
                        String no_pntfeedback = txt_pending_feedbacks.getText()
                                .toString();
                        if (txt_pending_feedbacks.getText().toString().trim()
                                .equalsIgnoreCase("0")) {
                            personal_pref_view.setVisibility(View.VISIBLE);
                            feedback_view.setVisibility(View.GONE);
                        } else {
                            personal_pref_view.setVisibility(View.GONE);
                            feedback_view.setVisibility(View.VISIBLE);
                        }
                    } else {
                        show_provinces();
                    }
                } catch (Exception e) {

                }
                // Runs after the try block, so the menu closes even if the branch above threw.
                fab_menu.close(true);
            }
        });
        // Opens CTFSplash and closes the menu.
        crtf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CountersDashbaord.this, CTFSplash.class);
                startActivityForResult(intent, 4);
                fab_menu.close(true);
            }
        });

        // Each counter tap below follows one pattern: a counter reading "0" gives a "no data"
        // toast; otherwise a list opens with a status filter, the pending-feedback text and
        // APP_ID. Exceptions are swallowed.
        layout_total_complaints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String total_complaints = txt_total_complaints.getText().toString();
                    // The check compares the displayed text with "0", so it relies on
                    // Utils.animateTextCount writing zero as a plain "0".
                    if (txt_total_complaints.getText().toString().equalsIgnoreCase("0")) {
                        Utils.showToast(getApplicationContext(), UiMessages.noDataFound);
                    } else {
                        Intent complaint_list_intent = new Intent(CountersDashbaord
                                .this,
                                ComplaintListActivity.class);
                        Bundle bundle = new Bundle();
                        // "all" lists complaints of every status.
                        bundle.putString("status", "all");
                        bundle.putString("total_feedback_due", txt_pending_feedbacks.getText().toString());
                        bundle.putString("APP_ID", app_id + "");
                        complaint_list_intent.putExtras(bundle);
                        startActivity(complaint_list_intent);
                    }
                } catch (Exception e) {

                }
            }
        });
        layout_opened_complaints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String open_complaints = txt_opended_complaints.getText().toString();
                    if (txt_opended_complaints.getText().toString().equalsIgnoreCase("0")) {
                        Utils.showToast(getApplicationContext(), UiMessages.noDataFound);
                    } else {
                        Intent complaint_list_intent = new Intent(CountersDashbaord
                                .this,
                                ComplaintListActivity.class);
                        Bundle bundle = new Bundle();
                        // "Open" filters the list to open complaints.
                        bundle.putString("status", "Open");
                        bundle.putString("total_feedback_due", txt_pending_feedbacks.getText().toString());
                        bundle.putString("APP_ID", app_id + "");
                        complaint_list_intent.putExtras(bundle);
                        startActivity(complaint_list_intent);
                    }
                } catch (Exception e) {

                }
            }
        });

        layout_closed_complaints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String close_complaints = txt_closed_complaints.getText().toString();
                    if (txt_closed_complaints.getText().toString().equalsIgnoreCase("0")) {
                        Utils.showToast(getApplicationContext(), UiMessages.noDataFound);
                    } else {
                        Intent complaint_list_intent = new Intent(CountersDashbaord
                                .this,
                                ComplaintListActivity.class);
                        Bundle bundle = new Bundle();
                        // "Closed" filters the list to closed complaints.
                        bundle.putString("status", "Closed");
                        bundle.putString("total_feedback_due", txt_pending_feedbacks.getText().toString());
                        bundle.putString("APP_ID", app_id + "");
                        complaint_list_intent.putExtras(bundle);
                        startActivity(complaint_list_intent);
                    }
                } catch (Exception e) {

                }
            }
        });

        // Uses the same extras as feedback_btn: pending_feedback true with the "Closed" status.
        layout_feedback_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String pending_flag = txt_pending_feedbacks.getText().toString();
                    if (txt_pending_feedbacks.getText().toString().equalsIgnoreCase("0")) {
                        Utils.showToast(getApplicationContext(), UiMessages.noDataFound);
                    } else {
                        Intent complaint_list_intent = new Intent(CountersDashbaord
                                .this,
                                ComplaintListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("pending_feedback", true);
                        bundle.putString("total_feedback_due", txt_pending_feedbacks.getText().toString());
                        bundle.putString("status", "Closed");
                        bundle.putString("APP_ID", app_id + "");
                        complaint_list_intent.putExtras(bundle);
                        startActivity(complaint_list_intent);
                    }
                } catch (Exception e) {

                }
            }
        });

        droppedComplaintsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String droppedComplaints = totalDroppedComplaints.getText().toString();
                    if (totalDroppedComplaints.getText().toString().equalsIgnoreCase("0")) {
                        Utils.showToast(getApplicationContext(), UiMessages.noDataFound);
                    } else {
                        Intent dropped_complaint_list_intent = new Intent(CountersDashbaord
                                .this,
                                ComplaintListActivity.class);
                        Bundle bundle = new Bundle();
                        // pending_feedback is set to false explicitly, with the "Dropped" status.
                        bundle.putBoolean("pending_feedback", false);
                        bundle.putString("total_feedback_due", txt_pending_feedbacks.getText().toString());
                        bundle.putString("status", "Dropped");
                        bundle.putString("APP_ID", app_id + "");
                        dropped_complaint_list_intent.putExtras(bundle);
                        startActivity(dropped_complaint_list_intent);
                    }
                } catch (Exception e) {

                }
            }
        });

        // Feedback counters open PNFeedbackList, which gets only "feedback_to_load" and no APP_ID.
        positiveFeedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String positive_flag = txt_positive_feedbacks.getText().toString();
                    if (txt_positive_feedbacks.getText().toString().equalsIgnoreCase("0")) {
                        Utils.showToast(getApplicationContext(), UiMessages.noDataFound);
                    } else {
                        Intent positive_feedback_list = new Intent(CountersDashbaord
                                .this, PNFeedbackList.class);
                        Bundle bundle = new Bundle();
                        // The displayed label text is also the value that selects which feedback
                        // is loaded.
                        bundle.putString("feedback_to_load", "Positive Feedback");
                        positive_feedback_list.putExtras(bundle);
                        startActivity(positive_feedback_list);
                    }
                } catch (Exception e) {

                }

            }
        });

        layoutNegativeFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String negative_flag = txt_negative_feedbacks.getText().toString();
                    if (txt_negative_feedbacks.getText().toString().equalsIgnoreCase("0")) {
                        Utils.showToast(getApplicationContext(), UiMessages.noDataFound);
                    } else {
                        Intent positive_feedback_list = new Intent(CountersDashbaord
                                .this, PNFeedbackList.class);
                        Bundle bundle = new Bundle();
                        // Same launch as the positive counter, with "Negative Feedback" as the
                        // value.
                        bundle.putString("feedback_to_load", "Negative Feedback");
                        positive_feedback_list.putExtras(bundle);
                        startActivity(positive_feedback_list);
                    }
                } catch (Exception e) {

                }

            }
        });

        // Suggestion counters reuse ComplaintListActivity with the same status values; the
        // forwarded APP_ID is what differs.
        layout_total_suggestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String total_complaints = txt_total_suggestions.getText().toString();
                    if (txt_total_suggestions.getText().toString().equalsIgnoreCase("0")) {
                        Utils.showToast(getApplicationContext(), UiMessages.noDataFound);
                    } else {
                        Intent complaint_list_intent = new Intent(CountersDashbaord
                                .this,
                                ComplaintListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "all");
                        bundle.putString("total_feedback_due", txt_pending_feedbacks.getText().toString());
                        bundle.putString("APP_ID", app_id + "");
                        complaint_list_intent.putExtras(bundle);
                        startActivity(complaint_list_intent);
                    }
                } catch (Exception e) {

                }
            }
        });

        layout_opened_suggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String open_complaints = txt_opened_suggestions.getText().toString();
                    if (txt_opened_suggestions.getText().toString().equalsIgnoreCase("0")) {
                        Utils.showToast(getApplicationContext(), UiMessages.noDataFound);
                    } else {
                        Intent complaint_list_intent = new Intent(CountersDashbaord
                                .this,
                                ComplaintListActivity.class);
                        Bundle bundle = new Bundle();
                        // Open suggestions are requested with the same "Open" status used for
                        // complaints.
                        bundle.putString("status", "Open");
                        bundle.putString("total_feedback_due", txt_pending_feedbacks.getText().toString());
                        bundle.putString("APP_ID", app_id + "");
                        complaint_list_intent.putExtras(bundle);
                        startActivity(complaint_list_intent);
                    }
                } catch (Exception e) {

                }
            }
        });

        layout_acknowlegded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String close_complaints = txt_acknowledged.getText().toString();
                    if (txt_acknowledged.getText().toString().equalsIgnoreCase("0")) {
                        Utils.showToast(getApplicationContext(), UiMessages.noDataFound);
                    } else {
                        Intent complaint_list_intent = new Intent(CountersDashbaord
                                .this,
                                ComplaintListActivity.class);
                        Bundle bundle = new Bundle();
                        // The acknowledged counter, filled from "closed", maps to the "Closed"
                        // status.
                        bundle.putString("status", "Closed");
                        bundle.putString("total_feedback_due", txt_pending_feedbacks.getText().toString());
                        bundle.putString("APP_ID", app_id + "");
                        complaint_list_intent.putExtras(bundle);
                        startActivity(complaint_list_intent);
                    }
                } catch (Exception e) {

                }
            }
        });


        // Closes the role panel and makes the floating menu visible again, collapsed.
        cancel_btn_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                personal_pref_view.setVisibility(View.GONE);
                fab_menu.setVisibility(View.VISIBLE);
                fab_menu.close(true);
            }
        });
        // Continues with the role already saved by the radio listener and opens LevelOneActivity
        // for the current app id.
        ok_btn_role.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                personal_pref_view.setVisibility(View.GONE);
                Intent intent = new Intent(CountersDashbaord.this, LevelOneActivity.class);
                intent.putExtra("APP_ID", app_id + "");
                startActivityForResult(intent, 4);
                fab_menu.close(true);
            }
        });

        try {
            // Drawn once on creation from a fixed address; any failure leaves the image view
            // unchanged.
            generateQrCode("http://home.example/");

        } catch (Exception e) {
        }

        // Saves the choice at once with commit; ids other than the two buttons leave role_type and
        // the preference unchanged.
        rgrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.personal_issue:
                        role_type = 0;
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString(PrefKeys.role, role_type + "");
                        editor.commit();
                        break;
                    case R.id.social_issue:
                        role_type = 1;
                        SharedPreferences.Editor editor_1 = pref.edit();
                        editor_1.putString(PrefKeys.role, role_type + "");
                        editor_1.commit();
                        break;
                }
            }
        });
    }

    /**
     * Runs after onCreate and on every return to the screen, so the counters are requested each
     * time the dashboard becomes visible.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Any role panel left open is dismissed on return.
        personal_pref_view.setVisibility(View.GONE);
        try {
            // Exceptions thrown while building or enqueuing the request are swallowed; response
            // errors are handled in the callbacks.
            getStats();
        } catch (Exception e) {
        }

        try {
            fab_menu.close(true);
            if (pref.getString(PrefKeys.crtfCreate, "").equalsIgnoreCase("true")) {
                if (!fab_menu.isOpened()) {
                    crtf.setVisibility(View.GONE);
                } else {
                    crtf.setVisibility(View.VISIBLE);
                }
                crtf.showButtonInMenu(true);
            } else {
                crtf.hideButtonInMenu(true);
            }

        } catch (Exception e) {
        }
    }


    /**
     * With show false the back icon becomes invisible but still gets its click listener.
     */
    public void setToolbar(boolean show, int menu_option) {
        if (!show) {
            toolbar_a_back.setVisibility(View.INVISIBLE);
        }
        toolbar_a_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dashboard and returns to the previous screen.
                finish();
            }
        });
    }


}
