/*
 * Lets the signed-in user change the username kept in the user preferences by sending it to the
 * portal API. onCreate fills the field from the stored username and sets up checks on the update
 * button. changeUserName runs only when the input is non-empty, at least 8 characters long and
 * different from the stored value. changeUserName shows the progress state and sends the citizen
 * id, the new name and a bearer token. On an HTTP success it shows the server's English and Urdu
 * title and text in retry_view, and if the body's success flag is 1 it stores the returned
 * username. A non-2xx reply or a network failure shows the error layout instead, and its retry
 * button sends the request again without repeating the checks.
 */
package com.ralvorix.citizensportal;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.others.ApiClient;
import com.ralvorix.views.FontAppCompatButton;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.api.PortalApi;
import app.api.PrefKeys;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeUsername extends AppCompatActivity {

    @BindView(R.id.et_change_username)
    FontEditText et_change_username;

    @BindView(R.id.label_error_change_username)
    FontTextView error_change_username;

    @BindView(R.id.toolbar_title)
    FontTextView toolbar_title;

    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_a_back;

    @BindView(R.id.btn_clear_et_change_username)
    ImageView clearUsername;

    @BindView(R.id.btn_update_username)
    FontAppCompatButton btnUpdate;

    @BindView(R.id.layout_progress)
    LinearLayout layoutProgress;

    @BindView(R.id.layout_input_area)
    LinearLayout inputArea;

    @BindView(R.id.layout_error)
    LinearLayout layoutError;

    @BindView(R.id.error_retry)
    Button errorRetry;

    @BindView(R.id.retry_view)
    RelativeLayout retry_view;

    @BindView(R.id.heading_eng_txt)
    FontTextView heading_eng_txt;

    @BindView(R.id.heading_urdu_txt)
    FontTextView heading_urdu_txt;

    @BindView(R.id.eng_txt)
    FontTextView eng_txt;

    @BindView(R.id.urdu_txt)
    FontTextView urdu_txt;

    @BindView(R.id.ok_btn)
    Button ok_btn;

    /**
     * Holds the integer "success" field of the last parsed response, which stays 0 until one
     * parses; only the value 1 leads to the username being saved.
     */
    int serverResponse = 0;

    /**
     * Opened in onCreate on the user preference file; the stored username, citizen id and token
     * are all read from it, so it must be set before any click handler runs.
     */
    private SharedPreferences pref;
    private PortalApi apiService;
    /**
     * The latest update request, replaced on every call to changeUserName, including retries.
     */
    private Call<ResponseBody> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_username);
        // Binding must come after setContentView, because each @BindView id is looked up in the
        // layout that call inflates.
        ButterKnife.bind(this);

        setToolbar(true, 0);
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);

        // A missing key returns the empty default, so the field stays blank and the clear button
        // keeps its layout visibility.
        if (!pref.getString(PrefKeys.userName, "").equals("")) {
            et_change_username.setText(pref.getString(PrefKeys.userName, ""));
            // Puts the cursor after the prefilled text, e.g. at index 9 for a 9-character name.
            et_change_username.setSelection(pref.getString(PrefKeys.userName, "").length());
            clearUsername.setVisibility(View.VISIBLE);
        }
        et_change_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the last validation message, and the clear button is shown only
                // while the field has text.
                error_change_username.setVisibility(View.GONE);
                if (s.length() > 0) {
                    clearUsername.setVisibility(View.VISIBLE);
                } else {
                    clearUsername.setVisibility(View.GONE);
                }
            }
        });

        clearUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the field also fires afterTextChanged, which hides the clear button and
                // the error label.
                et_change_username.setText("");
                clearUsername.setVisibility(View.GONE);
            }
        });


        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: unchanged name, then empty, then too short. The length
                // guard stops an empty field from matching an empty stored name and showing
                // "should be different" instead of "Username required". With "citizen01" stored,
                // retyping it is rejected, "abc" gives "Minimum 8 characters", and "newname12" (9
                // characters) is sent.
                if (et_change_username.getText().length() > 0 && et_change_username.getText().toString().equals(pref.getString(PrefKeys.userName, ""))) {
                    error_change_username.setText("New Username should be different");
                    error_change_username.setVisibility(View.VISIBLE);
                } else if (et_change_username.getText().length() == 0) {
                    error_change_username.setText("Username required");
                    error_change_username.setVisibility(View.VISIBLE);
                } else if (et_change_username.getText().length() < 8) {
                    error_change_username.setText("Minimum 8 characters");
                    error_change_username.setVisibility(View.VISIBLE);
                } else {
                    changeUserName();
                }
            }
        });


        errorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resends whatever the field holds now, skipping the button's checks.
                changeUserName();
            }
        });

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                retry_view.setVisibility(View.GONE);

                // Closes the result panel, then the whole activity.
                finish();
            }
        });
    }

    /**
     * enqueue returns at once; Retrofit calls back later on the Android main thread, so the view
     * changes inside the callbacks are made on the UI thread.
     */
    private void changeUserName() {

        try {
            showProgress();
        } catch (Exception e) {
        }

        // LinkedHashMap keeps the insertion order, citizen_id then username.
        Map<String,String> jsonMap = new LinkedHashMap<>();
        jsonMap.put("citizen_id",pref.getString(PrefKeys.userId, ""));
        jsonMap.put("username",et_change_username.getText().toString());

        apiService = ApiClient.getTrustedClient(ChangeUsername.this).create(PortalApi.class);
        // The Authorization value is "Bearer " followed by the stored token.
        call = apiService.updateUsername(jsonMap, "Bearer " + pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // isSuccessful means HTTP 2xx only. The body's own success flag is checked
                // separately, so a 2xx reply whose flag is not 1 still shows the server's message
                // but stores nothing.
                if (response.isSuccessful()) {

                    retry_view.setVisibility(View.VISIBLE);
                    try {
                        showLayout();
                        // The body can be read only once. A missing success, message or text key
                        // throws JSONException, which is caught below and skips the remaining
                        // steps.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        serverResponse = jsonObject.getInt("success");
                        JSONObject datamsg = jsonObject.getJSONObject("message");
                        String engtitle = datamsg.getString("english_title");
                        String urdutitle = datamsg.getString("urdu_title");

                        heading_urdu_txt.setText(urdutitle);
                        heading_eng_txt.setText(engtitle);
                        String engtext = datamsg.getString("english_text");
                        String urdutext = datamsg.getString("urdu_text");

                        eng_txt.setText(engtext);
                        urdu_txt.setText(urdutext);

                        if (serverResponse == 1) {

                            // The stored name is data.citizen_data.username as the server returns
                            // it, not the text that was typed; apply writes it in the background.
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONObject citizen_data = data.getJSONObject("citizen_data");
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putString(PrefKeys.userName, citizen_data.getString("username"));


                            editor.apply();
                            String username = citizen_data.getString("username");
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // For a non-2xx reply, the error layout replaces the input, the button and the
                    // progress, and the message panel stays hidden.
                    showError();
                    retry_view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.toString();
                // A network or conversion failure leads to the same error state as a non-2xx
                // reply.
                showError();

                retry_view.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Error state: only layoutError stays visible among the four state views.
     */
    private void showError() {
        layoutError.setVisibility(View.VISIBLE);
        inputArea.setVisibility(View.GONE);
        btnUpdate.setVisibility(View.GONE);
        layoutProgress.setVisibility(View.GONE);
    }

    /**
     * Leaves layoutError as it is, relying on showProgress having already hidden it.
     */
    private void showLayout() {

        layoutProgress.setVisibility(View.GONE);
        inputArea.setVisibility(View.VISIBLE);
        btnUpdate.setVisibility(View.VISIBLE);

    }

    /**
     * Progress state, shown while a request is in flight; it hides the error layout so a retry
     * starts from a clean screen.
     */
    private void showProgress() {
        layoutError.setVisibility(View.GONE);
        inputArea.setVisibility(View.GONE);
        btnUpdate.setVisibility(View.GONE);
        layoutProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Passing false sets the back arrow to INVISIBLE, so it keeps its space in the toolbar.
     */
    public void setToolbar(boolean showBackArrow, int icon) {
        if (!showBackArrow) {
            toolbar_a_back.setVisibility(View.INVISIBLE);
        }
        toolbar_a_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_title.setText("Change Your Username");
    }

}
