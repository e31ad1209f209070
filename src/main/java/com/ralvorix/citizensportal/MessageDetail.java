/*
 * Shows one inbox message for the signed-in citizen. onCreate binds the views, sets up the
 * toolbar, and reads the stored preferences and the message id from the launching intent. It then
 * starts two network requests that carry the same citizen id, message id and bearer token. One
 * fetches the message and fills the text views; the other records the read and reveals the main
 * layout. Both requests run at the same time, share the apiService and call fields, and each shows
 * the progress layout before it starts.
 */
package com.ralvorix.citizensportal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.PCPV2.MainDashboard;
import com.ralvorix.others.ApiClient;
import com.ralvorix.views.FontTextView;

import app.api.PortalApi;
import app.api.PrefKeys;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetail extends AppCompatActivity {

    private SharedPreferences pref;
    private PortalApi apiService;
    /**
     * Holds only the most recently started request, so starting the second one replaces the
     * reference to the first, which stays queued.
     */
    private Call<ResponseBody> call;

    @BindView(R.id.officer_name)
    FontTextView officerName;
    @BindView(R.id.message_details)
    FontTextView messageDetails;
    @BindView(R.id.message_date_container)
    FontTextView messageDate;
    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;

    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;

    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;

    @BindView(R.id.layout_progress)
    LinearLayout layoutProgress;

    @BindView(R.id.message_detail_main_layout)
    LinearLayout mainLayout;
    private String messageId;

    /**
     * Posts the citizen id and message id with a bearer token read from the preferences, and a
     * missing preference becomes an empty string.
     */
    private void inboxDetails() {
        showProgress();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        params.put("id", messageId);

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.showMessage(params, "Bearer " + pref.getString(PrefKeys.token, ""));
        new StringBuilder().append(messageId).append("");
        // Retrofit delivers these callbacks on the main thread on Android, which is what lets them
        // set text on the views directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {

                        JSONObject jsonObject = new JSONObject(response.body().string());
                        jsonObject.toString();
                        // Only a success value of 1 fills the views, for example
                        // {"success":1,"data":{"officer_title":..,"message":..,"created_at":..}},
                        // and any other value leaves them as the layout set them. All three keys
                        // are read before any setText, so a missing key makes getString throw a
                        // JSONException, which is printed, and no view changes.
                        if (jsonObject.getInt("success") == 1) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            String sender_name = dataObject.getString("officer_title");
                            String message_details = dataObject.getString("message");
                            String message_date = dataObject.getString("created_at");

                            messageDetails.setText(message_details);
                            try {
                                // Makes links in the message text respond to taps, and any
                                // exception from this is ignored so the text set above still
                                // shows.
                                messageDetails.setMovementMethod(LinkMovementMethod.getInstance());
                            } catch (Exception ex) {
                            }


                            officerName.setText(sender_name);
                            messageDate.setText(message_date + "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only onFailure tells the user; a response with an unsuccessful HTTP status shows
                // nothing.
                Toast.makeText(MessageDetail.this, "Could not load the message.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The main layout becomes visible once this request gets a successful HTTP response or
     * fails. The fields in the response body are not checked.
     */
    private void sendReadReceipt() {
        showProgress();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        params.put("id", messageId);
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.saveMessageHistory(params, "Bearer " + pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {

                        JSONObject jsonObject = new JSONObject(response.body().string());
                        jsonObject.toString();


                        showMessage();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse or read error still reveals the message, because nothing in this
                        // response's body is used.
                        showMessage();
                    } catch (IOException e) {
                        e.printStackTrace();
                        showMessage();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showMessage();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);

        // Binding must come before setToolbar, which uses the bound toolbar views, and pref must
        // be set before the two requests read it.
        ButterKnife.bind(this);
        setToolbar(true, false, "Details");
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);

        Bundle extras = getIntent().getExtras();
        // When the intent has no message_id, messageId stays null.
        if (extras.containsKey("message_id")) {
            messageId = extras.getString("message_id");
        }

        inboxDetails();
        sendReadReceipt();

    }

    private void setToolbar(boolean back, boolean history, String title) {

        // With back set to false the button only becomes invisible, and the click listener below
        // is still attached.
        if (!back) {
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }
        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and those below it with the same affinity in
                // the task, so the back button opens a fresh MainDashboard instead of returning to
                // the previous screen.
                finishAffinity();
                Intent intent = new Intent(MessageDetail.this, MainDashboard.class);
                startActivity(intent);
            }
        });

        toolbar_d_logo.setText(title);

        toolbar_d_right.setVisibility(View.INVISIBLE);
    }

    private void showMessage(){
        layoutProgress.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
    }

    private void showProgress() {
        layoutProgress.setVisibility(View.VISIBLE);
    }
}
