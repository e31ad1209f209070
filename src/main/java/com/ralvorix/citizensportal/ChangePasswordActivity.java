/*
 * Lets the user change their password. onCreate masks the three fields and clears each field's
 * error label as it is edited. It also checks the new password's length and confirmation before
 * request_change_password posts the old and new values. A progress dialog covers the request, and
 * the reply's English and Urdu title and text fill an overlay. The overlay's OK button closes the
 * activity only if the server reported success; serverResponse carries that code from the callback
 * to the button. onDestroy cancels any pending call.
 */
package com.ralvorix.citizensportal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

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

public class ChangePasswordActivity extends AppCompatActivity {
    private SharedPreferences pref;
    /**
     * A new service is created on every request.
     */
    PortalApi apiService;
    /**
     * Current request, cancelled in onDestroy.
     */
    Call<ResponseBody> call;
    /**
     * Shown when a request starts and dismissed when a reply arrives or the request fails, unless
     * it was cancelled.
     */
    private CustomProgressDialogFragment progressDialogFragment;
    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    @BindView(R.id.toolbar_title)
    FontTextView toolbar_title;
    @BindView(R.id.txt_old_password)
    FontEditText txt_old_password;
    @BindView(R.id.txt_new_password)
    FontEditText txt_new_password;
    @BindView(R.id.txt_confirm_new_password)
    FontEditText txt_confirm_new_password;
    @BindView(R.id.label_error_old_password)
    FontTextView label_error_old_password;
    @BindView(R.id.label_error_new_password)
    FontTextView label_error_new_password;
    @BindView(R.id.label_error_confirm_new_password)
    FontTextView label_error_confirm_new_password;
    @BindView(R.id.btn_submit_change_password)
    AppCompatButton btn_submit_change_password;

    @BindView(R.id.retry_view)
    RelativeLayout retry_view;
    @BindView(R.id.ok_btn)
    Button ok_btn;
    @BindView(R.id.heading_eng_txt)
    FontTextView heading_eng_txt;
    @BindView(R.id.heading_urdu_txt)
    FontTextView heading_urdu_txt;
    @BindView(R.id.urdu_txt)
    FontTextView urdu_txt;
    @BindView(R.id.eng_txt)
    FontTextView eng_txt;

    /**
     * Last "success" value from the server, 0 until a reply arrives. ok_btn finishes the activity
     * only when it is 1.
     */
    int serverResponse = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        setToolbar(true, false, "Change Password");
        pref = getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);
        // Each field gets its own transformation, so typed characters show as dots.
        txt_old_password.setTransformationMethod(new PasswordTransformationMethod());
        txt_new_password.setTransformationMethod(new PasswordTransformationMethod());
        txt_confirm_new_password.setTransformationMethod(new PasswordTransformationMethod());
        txt_old_password.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                label_error_old_password.setVisibility(View.GONE);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        txt_new_password.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                label_error_new_password.setVisibility(View.GONE);

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        txt_confirm_new_password.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                label_error_confirm_new_password.setVisibility(View.GONE);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        btn_submit_change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old password is not checked here. The new one needs at least 8 characters,
                // then the confirmation must match it exactly. For example, new "abc12345" with
                // confirmation "abc1234" fails the second check and moves focus to the
                // confirmation field.
                if ((txt_new_password.getText().length()) < 8) {
                    label_error_new_password.setText("Password must be at least 8 characters");
                    label_error_new_password.setVisibility(View.VISIBLE);
                    Utils.focusField(ChangePasswordActivity.this, txt_new_password);

                } else if (!txt_confirm_new_password.getText().toString().equals(txt_new_password.getText().toString())) {
                    label_error_confirm_new_password.setText("Confirm new password doesn't match with new password");
                    label_error_confirm_new_password.setVisibility(View.VISIBLE);
                    Utils.focusField(ChangePasswordActivity.this, txt_confirm_new_password);
                } else {
                    request_change_password();
                }
            }

        });
        // Hides the overlay. After a failure this returns to the form; after a success
        // (serverResponse 1) the activity finishes.
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry_view.setVisibility(View.GONE);
                if (serverResponse == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the keyboard hidden each time the screen comes to the front.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onDestroy() {
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    //    toolbar
    private void setToolbar(boolean show_back, boolean show_home, String Heading) {
        // The back arrow closes the activity, and Heading becomes the toolbar title.
        if (!show_back) {
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }
        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_title.setText(Heading);
    }

    private void request_change_password() {
        // The dialog stays up until the callback dismisses it.
        progressDialogFragment = CustomProgressDialogFragment.newInstance("Please wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "update_profile");
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        // The FCM token comes from a separate preference file. If none is stored, the literal
        // "fcm_token" is sent instead.
        String fcm_token = getSharedPreferences(getString(R.string.FCM_PREF), MODE_PRIVATE).getString(getString(R.string.FCM_TOKEN), "fcm_token");
        // Sends citizen_id, token, old_password and password in that order. A missing user id or
        // bearer token falls back to an empty string.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("citizen_id", pref.getString(PrefKeys.userId,""));
        map.put("token", fcm_token);
        map.put("old_password", txt_old_password.getText().toString());
        map.put("password", txt_new_password.getText().toString());
        map.toString();
        call = apiService.updatePassword(map, "Bearer " + pref.getString(PrefKeys.token,""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialogFragment.dismissAllowingStateLoss();
                try {
                    // Both 2xx and error replies are parsed, so a rejection that comes with a JSON
                    // body still produces the overlay message.
                    JSONObject jObjError = new JSONObject((response.isSuccessful() ? response.body() : response.errorBody()).string());
                    jObjError.toString();
                    // serverResponse is updated before the branches, so a reply with any other
                    // code also changes what ok_btn does.
                    serverResponse = jObjError.getInt("success");
                    //1=success
                    if (serverResponse == 1) {
                        // Success and failure fill the overlay the same way. Only serverResponse
                        // decides whether OK later closes the screen.
                        JSONObject messageJsonObject = jObjError.getJSONObject("message");
                        String englishTitle = messageJsonObject.getString("english_title");
                        String urduTitle = messageJsonObject.getString("urdu_title");
                        heading_eng_txt.setText(englishTitle);
                        heading_urdu_txt.setText(urduTitle);
                        String engText = messageJsonObject.getString("english_text");
                        String urduText = messageJsonObject.getString("urdu_text");
                        eng_txt.setText(engText);
                        urdu_txt.setText(urduText);

                        retry_view.setVisibility(View.VISIBLE);
                    } else if (serverResponse == 0) {
                        JSONObject messageJsonObject = jObjError.getJSONObject("message");
                        String englishTitle = messageJsonObject.getString("english_title");
                        String urduTitle = messageJsonObject.getString("urdu_title");
                        heading_eng_txt.setText(englishTitle);
                        heading_urdu_txt.setText(urduTitle);
                        String engText = messageJsonObject.getString("english_text");
                        String urduText = messageJsonObject.getString("urdu_text");
                        eng_txt.setText(engText);
                        urdu_txt.setText(urduText);

                        retry_view.setVisibility(View.VISIBLE);
                    }
                    // The body parsed, so no toast is shown. Codes other than 0 and 1 only dismiss
                    // the dialog and show no overlay.
                    return;
                } catch (JSONException e1) {
                    e1.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // Reached only when reading or parsing the reply failed, for example a body that
                // is not JSON or a missing message key.
                Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.toString();
                // A cancelled call, such as one stopped by onDestroy, returns here without
                // touching the dialog or showing a toast.
                if (call.isCanceled()) {
                    return;
                }
                progressDialogFragment.dismissAllowingStateLoss();
                Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
            }
        });

    }
}
