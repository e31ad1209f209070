/*
 * Collects a free-text query for a province and department passed in by the starting Intent,
 * checks it locally, and posts it to the portal API with the stored user id and bearer token. The
 * submit button runs validateDetails first and only then submitQuery, while a text watcher keeps a
 * character counter current and hides the error label during typing. The pending Retrofit call is
 * kept in a field so onDestroy can cancel it, and the callback returns early on a cancelled call.
 * A reply with success equal to 1 closes the screen, and other outcomes leave it open with a
 * toast.
 */
package com.ralvorix.faq;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.R;
import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestQuery extends AppCompatActivity {

    /**
     * These start empty, but a missing Intent extra makes getStringExtra return null, and that
     * null then goes into the request map.
     */
    String selected_province_id = "", selected_department_id = "";

    @BindView(R.id.txt_details)
    FontEditText txt_details;
    @BindView(R.id.submitt)
    FontTextView submit;
    @BindView(R.id.cancel)
    FontTextView cancel;
    @BindView(R.id.label_count_details)
    FontTextView label_count_details;
    @BindView(R.id.label_error_details)
    FontTextView label_error_details;

    private SharedPreferences pref;
    PortalApi apiService;
    /**
     * This is replaced on each submit and held so onDestroy can cancel an in-flight request.
     */
    Call<ResponseBody> call;
    private CustomProgressDialogFragment progressDialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.request_query_view);
        ButterKnife.bind(this);
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);

        try {
            Intent in = getIntent();
            selected_province_id = in.getStringExtra("selected_province_id");
            selected_department_id = in.getStringExtra("selected_department_id");
        } catch (Exception e) {
        }

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When validation fails, the error label stays visible and nothing is sent.
                if (!validateDetails()) {
                    return;
                }
                submitQuery(txt_details.getText().toString(), selected_department_id, selected_province_id);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txt_details.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 500, so 42 typed characters read 42/500; the
                // counter only displays the limit.
                label_count_details.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the error, so it reappears only after the next failed submit.
                label_error_details.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling makes Retrofit call onFailure with a cancelled call, which returns there
        // before touching the dialog of a destroyed activity.
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    /**
     * Blank or whitespace-only text fails first. Otherwise the untrimmed length must reach 30, so
     * 29 characters fail and 30 pass, with surrounding spaces counted.
     */
    private boolean validateDetails() {
        if (txt_details.getText().toString().trim().equals("")) {
            label_error_details.setVisibility(View.VISIBLE);
            label_error_details.setText("Details required");
            Utils.hideKeyboard(this, txt_details);
            return false;
        } else if (txt_details.getText().toString().length() < 30) {
            label_error_details.setVisibility(View.VISIBLE);
            label_error_details.setText("Details must be at least 30 characters");
            Utils.hideKeyboard(this, txt_details);
            return false;
        } else {
            label_error_details.setText("");
            return true;
        }
    }

    private void submitQuery(String details, String department_id, String province_id) {
        progressDialogFragment = CustomProgressDialogFragment.newInstance("Please wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "post_query");

        // LinkedHashMap keeps the fields in insertion order, and the user id falls back to an
        // empty string when none is stored.
        Map<String, String> postParam = new LinkedHashMap<>();
        postParam.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        postParam.put("device_type", "android");
        postParam.put("department_id", department_id);
        postParam.put("government_id", province_id);
        postParam.put("query", details);
        postParam.toString();

        apiService = ApiClient.getTrustedClient(RequestQuery.this).create(PortalApi.class);
        // The call is stored before enqueue so that a later onDestroy can cancel it.
        call = apiService.addQuery(postParam, "Bearer " + pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> apiCall2, Response<ResponseBody> apiResponse) {
                // Dismissing with state loss allowed keeps a reply that arrives after the activity
                // saved its state from throwing.
                progressDialogFragment.dismissAllowingStateLoss();
                // Only 2xx replies are parsed; any other status shows the technical fault toast
                // and leaves the form open.
                if (apiResponse.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(apiResponse.body().string());
                        json.toString();
                        // The toast shows whatever "success" holds; a missing "success" or
                        // "message.english_text" key throws and shows the maintenance message
                        // instead.
                        int status = json.getInt("success");
                        JSONObject jsonMessage = json.getJSONObject("message");
                        String message_en = jsonMessage.getString("english_text");
                        Utils.showToast(getApplicationContext(), message_en);
                        // Only a success value of 1 closes the screen; any other value keeps the
                        // form for another try after the message is shown.
                        if (status == 1) {
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.maintenanceMessage);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.maintenanceMessage);
                    }
                } else {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> apiCall, Throwable t) {
                t.toString();
                if (apiCall.isCanceled()) {
                    return;
                }
                progressDialogFragment.dismissAllowingStateLoss();
                Utils.showToast(getApplicationContext(), "Could not submit request, try again");
            }
        });
    }
}
