/*
 * Shows a citizen's alert case counters. onCreate binds the views, sets up the toolbar and
 * buttons, loads the user preferences and then calls getData, which posts the citizen id and app
 * version with a bearer token taken from those preferences. The response callback does one of
 * three things: it shows a session-expired dialog, shows the server's two-language message, or
 * saves the stats object to preferences and passes it to show_dashboard_data, which animates each
 * counter. HTTP errors and network failures show a retry view whose text depends on connectivity,
 * and the retry button runs getData again. The pref field must be set before getData runs, because
 * the request reads it.
 */
package com.ralvorix.MeraBachaAlert.Main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.MeraBachaAlert.DistrictIncidentList;
import com.ralvorix.MeraBachaAlert.MyIncidentsList;
import com.ralvorix.PCPV2.MainDashboard;
import com.ralvorix.citizensportal.R;
import com.ralvorix.fragments.CustomProgressDialogAlert;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.InfoDialogFragment;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.core.content.ContextCompat;

/**
 * Screen of case counters. It loads them from the citizen dashboard endpoint on create and on
 * retry, and opens the incident and information screens from its buttons.
 */
public class BachaAlertDashboard extends AppCompatActivity {

    /**
     * Shown when a request starts; both onResponse and onFailure hide it before doing anything
     * else, so it never stays up after the call finishes.
     */
    @BindView(R.id.loaderView)
    RelativeLayout loaderView;
    /**
     * Together with retry_view and error_text, this forms the error overlay: getData's error paths
     * make it visible, and pressing this button hides it and issues the request again.
     */
    @BindView(R.id.error_retry)            Button error_retry;
    @BindView(R.id.retry_view)             RelativeLayout retry_view;
    @BindView(R.id.error_text)             FontTextView error_text;
    @BindView(R.id.locations_view)         LinearLayout locations_view;

    @BindView(R.id.toolbar_d_back)         ImageView toolbar_d_back;
    @BindView(R.id.toolbar_d_logo)         FontTextView toolbar_d_logo;
    @BindView(R.id.toolbar_d_right)        ImageView toolbar_d_right;

    @BindView(R.id.citizen_name)
    FontTextView citizen_name;

    @BindView(R.id.homeBtn)
    LinearLayout homeBtn;

    @BindView(R.id.my_alerts)
    LinearLayout my_alerts;


    @BindView(R.id.add_info)
    LinearLayout add_info;

    @BindView(R.id.report_btn)
    LinearLayout report_btn;

    @BindView(R.id.home_icon)
    ImageView home_icon;

    @BindView(R.id.myAlert)
    ImageView myAlert;

    @BindView(R.id.add_info_btn)
    ImageView add_info_btn;


    @BindView(R.id.txt_total_cases)
    FontTextView txt_total_cases;

    @BindView(R.id.txt_opened_cases)
    FontTextView txt_opened_cases;

    @BindView(R.id.txt_closed_cases)
    FontTextView txt_closed_cases;


    @BindView(R.id.preliminary_examination)
    FontTextView preliminary_examination;

    @BindView(R.id.verification)
    FontTextView verification;

    @BindView(R.id.fir_registered)
    FontTextView fir_registered;

    @BindView(R.id.investigation)
    FontTextView investigation;

    @BindView(R.id.child_found)
    FontTextView child_found;

    @BindView(R.id.issue_resolved)
    FontTextView issue_resolved;

    @BindView(R.id.fake_report)
    FontTextView fake_report;

    @BindView(R.id.duplicate)
    FontTextView duplicate;


    /**
     * Rebuilt from ApiClient on every getData call, so each retry uses a fresh service instance.
     */
    private PortalApi apiService;
    /**
     * Holds the latest request so onDestroy can cancel it; each getData call overwrites it, so
     * only the most recent request is cancelled.
     */
    private Call<ResponseBody> call;
    /**
     * User preferences, assigned in onCreate before the first getData. They supply userId and
     * token for the request and receive the saved dashboard stats.
     */
    private SharedPreferences pref;
    private CustomProgressDialogAlert progressDialogFragment;


    /**
     * Sends the dashboard request asynchronously and handles every outcome in the callback; it
     * returns before any result arrives.
     */
    private void getData()
    {
        loaderView.setVisibility(View.VISIBLE);

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);


        // the FCM token is read but not sent with this request
        try{
            SharedPreferences    pref = getApplicationContext().getSharedPreferences(getString(R.string.FCM_PREF), MODE_PRIVATE);
            pref.getString(getString(R.string.FCM_TOKEN), "fcm_token");
        }catch (Exception ex){

        }

        // LinkedHashMap keeps the fields in insertion order, so citizen_id is always sent before
        // app_id.
        final Map<String, String> obj = new LinkedHashMap<>();

        // A missing userId is sent as an empty string rather than stopping the request.
        obj.put("citizen_id",pref.getString(PrefKeys.userId,""));
        obj.put("app_id",Utils.appVersion);


        // The header is "Bearer " followed by the stored token; if no token is stored, the header
        // is just "Bearer ".
        call = apiService.getCitizenDashboard(obj,"Bearer "+pref.getString(PrefKeys.token,""));

        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // touch views directly.
        call.enqueue(new Callback<ResponseBody>() {


            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                loaderView.setVisibility(View.GONE);


                // Only 2xx responses are parsed; any other status falls through to the retry view
                // at the bottom.
                if(response.isSuccessful()) {
                    try {

                        // The body is read once here. A read failure raises IOException and a
                        // malformed body raises JSONException; both are caught below and shown as
                        // a toast.
                        JSONObject obj = new JSONObject(response.body().string().toString());

                        obj.toString();
                        // token_success takes precedence over success: whenever it is present,
                        // success and data are ignored. For example, token_success 1 shows nothing
                        // and leaves the counters unchanged.
                        if(obj.has("token_success"))
                        {
                            int token_success = obj.getInt("token_success");
                            if(token_success==0)
                            {
                                try {
                                    progressDialogFragment = CustomProgressDialogAlert.newInstance("Session expired...");
                                    // Nothing dismisses this one, so Back still closes it.
                                    progressDialogFragment.setCancelable(true);
                                    progressDialogFragment.show(getSupportFragmentManager(), "session");
                                } catch (Exception ex) {

                                }
                            }
                        }
                        else {
                            // getInt throws JSONException if success is missing, which ends in the
                            // toast. Any value other than 0 or 1 is silently ignored.
                            int success = obj.getInt("success");

                            if (success == 0)
                            {
                                JSONObject message = obj.getJSONObject("message");


                                // The body joins the two texts with a slash, so english_text "Not
                                // found" and urdu_text "X" display as "Not found / X".
                                InfoDialogFragment info = InfoDialogFragment.newInstance("Message", message.getString("english_text") + " / " + message.getString("urdu_text"));
                                // The confirm handler does nothing; the dialog only informs and
                                // leaves the screen as it is.
                                info.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                    }
                                });
                                info.show(getSupportFragmentManager(), "info");

                            }
                            else if (success == 1)
                            {
                                JSONObject data = obj.getJSONObject("data");

                                SharedPreferences.Editor editor = pref.edit();
                                // This catch also absorbs NumberFormatException thrown from
                                // show_dashboard_data, as well as a missing zainab_alert_stats
                                // key. In either case the counters stay as they were and no
                                // message appears.
                                try {
                                    JSONObject zainab_alert_stats=data.getJSONObject("zainab_alert_stats");
                                    zainab_alert_stats.toString();

                                    // commit writes synchronously, so the raw stats JSON is stored
                                    // before the counters are drawn.
                                    editor.putString(PrefKeys.dataDashboard, zainab_alert_stats.toString());
                                    editor.commit();

                                    // The stats object is passed as a string and parsed again by
                                    // show_dashboard_data.
                                    show_dashboard_data(zainab_alert_stats.toString());

                                }catch (Exception ex){

                                }
                            }
                        }

                    } catch (final IOException e) {
                        // A parse or read failure shows a toast but not the retry view, so the
                        // user has no retry button in this case.
                        e.printStackTrace();
                        String err = e.toString();
                        Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                    } catch (final JSONException e) {
                        e.printStackTrace();
                        String err = e.toString();
                        Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                    }
                }
                else {

                    // A non-2xx reply shows the retry view. The text says technical fault when a
                    // connected network exists and asks the user to check the Internet otherwise.
                    retry_view.setVisibility(View.VISIBLE);

                    try {
                        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

                        // A null NetworkInfo means there is no active network, so it gets the same
                        // text as a network that is present but disconnected.
                        if (networkInfo != null) {

                            if (networkInfo.isConnected()) {
                                //connected
                                error_text.setText(UiMessages.technicalFaultError);
                            } else {
                                error_text.setText("Please check your Internet connection");
                            }
                        } else {
                            error_text.setText("Please check your Internet connection");
                        }
                    } catch (Exception ex) {

                    }
                }
            }

            // Transport failures use the same retry view and connectivity check as a non-2xx
            // reply.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                String err=t.toString();

                loaderView.setVisibility(View.GONE);

                retry_view.setVisibility(View.VISIBLE);

                try {
                    ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

                    if (networkInfo != null) {

                        if (networkInfo.isConnected()) {
                            //connected
                            error_text.setText(UiMessages.technicalFaultError);
                        } else {
                            error_text.setText("Please check your Internet connection");
                        }
                    } else {
                        error_text.setText("Please check your Internet connection");
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Only hides the back and right buttons when their flags are false and never makes them
     * visible again. onCreate passes "provideInfo", true, false, which shows the logo text, keeps
     * the back button and hides the right button.
     */
    private void setToolbar(String subscription_type,boolean isBack, boolean isRight,String logo_label) {


        // Any value other than "Locations" shows the logo text instead of the locations view.
        if (subscription_type.equals("Locations")) {
            locations_view.setVisibility(View.VISIBLE);
            toolbar_d_logo.setVisibility(View.GONE);
        }
        else {
            toolbar_d_logo.setVisibility(View.VISIBLE);
            locations_view.setVisibility(View.GONE);
        }


        if (isBack == false) {
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }

        if (isRight == false) {
            toolbar_d_right.setVisibility(View.INVISIBLE);
        }

        toolbar_d_back.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Opens MainDashboard, then finishAffinity closes this screen and the screens
                // below it in the same affinity, so pressing Back afterwards does not return here.
                Intent intent = new Intent(BachaAlertDashboard.this, MainDashboard.class);
                startActivity(intent);
                finishAffinity();
            }
        });

        toolbar_d_right.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

            }
        });

        toolbar_d_logo.setText(logo_label);
    }

    /**
     * Reads each counter with getString and then parseInt, so the value can arrive either as the
     * number 12 or as the string "12". A missing key throws JSONException at that line: the
     * counters before it are already animating and the ones after it stay unchanged. A value such
     * as "12.0" throws NumberFormatException, which is not caught here and reaches the caller's
     * catch.
     */
    private void show_dashboard_data(String data)
    {
        try {

            JSONObject json=new JSONObject(data);

            Utils.animateTextCount(txt_total_cases,Integer.parseInt(json.getString("total")));
            Utils.animateTextCount(txt_opened_cases,Integer.parseInt(json.getString("open")));
            Utils.animateTextCount(txt_closed_cases,Integer.parseInt(json.getString("closed")));

            Utils.animateTextCount(preliminary_examination,Integer.parseInt(json.getString("preliminary_examination")));
            Utils.animateTextCount(verification,Integer.parseInt(json.getString("verification")));
            Utils.animateTextCount(fir_registered,Integer.parseInt(json.getString("fir_registered")));
            Utils.animateTextCount(investigation,Integer.parseInt(json.getString("investigation")));
            Utils.animateTextCount(child_found,Integer.parseInt(json.getString("child_found")));
            Utils.animateTextCount(fake_report,Integer.parseInt(json.getString("fake_report")));
            Utils.animateTextCount(issue_resolved,Integer.parseInt(json.getString("issue_resolved")));
            Utils.animateTextCount(duplicate,Integer.parseInt(json.getString("duplicate")));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bacha_alert_dashboard);
        // Must follow setContentView so the bound views already exist in the layout.
        ButterKnife.bind(BachaAlertDashboard.this);

        // Window.setStatusBarColor only exists from API 21, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorRed_lite));
        }

        setToolbar("provideInfo", true, false, "Dashboard");

        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BachaAlertDashboard.this, DistrictIncidentList.class);
                startActivity(intent);
            }
        });

        my_alerts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(BachaAlertDashboard.this, MyIncidentsList.class);
                startActivity(intent);
            }
        });

        // Both add_info and report_btn open the same BasicInformation screen.
        add_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(BachaAlertDashboard.this, BasicInformation.class);
                startActivity(intent);
            }
        });

        report_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(BachaAlertDashboard.this, BasicInformation.class);
                startActivity(intent);
            }
        });

        error_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The overlay is hidden before the request restarts; getData then shows the loader
                // while it waits.
                retry_view.setVisibility(View.GONE);
                getData();
            }
        });

        // Must run before getData, because getData reads userId and token from this field.
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);

        getData();

    }

    @Override
    protected void onDestroy()
    {
        // Stops the pending request so its callback does not outlive this screen.
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

}
