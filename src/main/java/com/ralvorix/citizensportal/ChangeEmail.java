/*
 * Lets the signed-in user replace their stored email address. onCreate pre-fills the field from
 * the user preferences, and the update button validates the text before updateEmail posts it with
 * the saved citizen id and bearer token. Three private helpers choose which of the progress,
 * input, error and button views are visible, and the Retrofit callback picks one of them from the
 * server's "success" code. On code 1 the address returned by the server is written back to the
 * same preferences, so later checks compare against it. A pending call is cancelled in onDestroy.
 */
package com.ralvorix.citizensportal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.others.ApiClient;
import com.ralvorix.views.FontAppCompatButton;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.InfoDialogFragment;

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

public class ChangeEmail extends AppCompatActivity {

    /**
     * User preferences, opened in onCreate. They supply the current email, citizen id and token,
     * and they receive the updated email.
     */
    private SharedPreferences pref;
    @BindView(R.id.btn_clear_et_change_email)
    ImageView clearEmail; @BindView(R.id.et_change_email)
    FontEditText et_change_email;
    @BindView(R.id.btn_update_email)
    FontAppCompatButton btnUpdate;
    @BindView(R.id.label_error_change_email)
    FontTextView error_change_email;
    @BindView(R.id.toolbar_a_back)
    ImageView toolbar_a_back;

    @BindView(R.id.layout_progress)
    LinearLayout layoutProgress;
    @BindView(R.id.layout_input_area)
    LinearLayout inputArea;
    @BindView(R.id.layout_error)
    LinearLayout layoutError;
    @BindView(R.id.error_retry)
    Button errorRetry;
    /**
     * A new service is created on every updateEmail call.
     */
    private PortalApi apiService;
    /**
     * Latest request, kept so onDestroy can cancel it. Each updateEmail call overwrites it.
     */
    private Call<ResponseBody> call;
    public static boolean isValidEmail(CharSequence target) {
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }
    /**
     * Used when the request fails or the server replies with status 0. It shows the error layout
     * with its retry button and hides the progress, the input area and the update button.
     */
    private void showError(){
        layoutError.setVisibility(View.VISIBLE);
        layoutProgress.setVisibility(View.GONE);
        inputArea.setVisibility(View.GONE);
        btnUpdate.setVisibility(View.GONE);
    }
    /**
     * Restores the form after a successful HTTP reply. It does not touch the error layout, which
     * showProgress already hid when the request started.
     */
    private void showLayout(){
        layoutProgress.setVisibility(View.GONE);
        inputArea.setVisibility(View.VISIBLE);
        btnUpdate.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_email);
        ButterKnife.bind(this);
        setToolbar(true, 0);
        pref=getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);

        // Pre-fills only when an email is saved and puts the cursor at its end. The clear icon is
        // shown here by hand because the text watcher is attached afterwards and does not see this
        // text.
        if (!pref.getString(PrefKeys.userEmail,"").equals("")){
            et_change_email.setText(pref.getString(PrefKeys.userEmail,""));
            et_change_email.setSelection(pref.getString(PrefKeys.userEmail,"").length());
            clearEmail.setVisibility(View.VISIBLE);
        }
        et_change_email.addTextChangedListener(new TextWatcher() {
            // Any edit hides the last validation message and shows the clear icon only while the
            // field has text.
            public void afterTextChanged(Editable s) {
                error_change_email.setVisibility(View.GONE);
                if (s.length() > 0) {
                    clearEmail.setVisibility(View.VISIBLE);
                } else {
                    clearEmail.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        clearEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_change_email.setText("");
                clearEmail.setVisibility(View.GONE);
            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(et_change_email.getText().length()==0){
                    error_change_email.setText("Email Required");
                    error_change_email.setVisibility(View.VISIBLE);
                }else if(!isValidEmail(et_change_email.getText().toString())){
                    error_change_email.setText("Please Enter Valid Email");
                    error_change_email.setVisibility(View.VISIBLE);
                }else if(et_change_email.getText().toString().equals(pref.getString(PrefKeys.userEmail,""))){
                    error_change_email.setText("New Email Should be different");
                    error_change_email.setVisibility(View.VISIBLE);
                }else{
                    updateEmail();
                }
            }
        });
        // Retry resends whatever is in the field and does not run the checks again.
        errorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateEmail();
            }
        });
    }

    /**
     * Only show_back is read. When it is false the back arrow becomes invisible; tapping the arrow
     * finishes the activity.
     */
    public void setToolbar(boolean show_back, int home_visiblity) {
        if (!show_back) {
            toolbar_a_back.setVisibility(View.INVISIBLE);
        }
        toolbar_a_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Cancels a request still in flight when the screen is destroyed. Retrofit reports a
        // cancelled call through onFailure.
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }
    /**
     * Hides everything except the progress layout, including an earlier error, so the form can't
     * be submitted again while a request runs.
     */
    private void showProgress(){
        layoutError.setVisibility(View.GONE);
        inputArea.setVisibility(View.GONE);
        btnUpdate.setVisibility(View.GONE);
        layoutProgress.setVisibility(View.VISIBLE);
    }
    /**
     * Sends citizen_id and email in that order with an "Bearer <token>" header. Missing
     * preferences are sent as empty strings.
     */
    private void updateEmail(){
        showProgress();
        Map<String, String> map = new LinkedHashMap<>();
        map.put("citizen_id", pref.getString(PrefKeys.userId,""));
        map.put("email", et_change_email.getText().toString());
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.updateEmail(map, "Bearer " + pref.getString(PrefKeys.token,""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a 2xx reply is parsed. Other HTTP codes and network failures show the error
                // layout with its retry button.
                if (response.isSuccessful()) {
                    // The form is shown before parsing. If the body is not valid JSON or lacks
                    // "success", the exception is only logged and the user stays on the form.
                    showLayout();
                    try {
                        JSONObject jObjError = new JSONObject(response.body().string());
                        int status = jObjError.getInt("success");
                        // Status 0 replaces the form just shown with the error layout. Codes other
                        // than 0, 1 and 2 leave the form visible with no message.
                        if (status == 0) {
                            showError();
                        }
                        if (status == 1) {
                            // The dialog can't be cancelled and its confirm handler does nothing,
                            // so closing it simply leaves the user on this screen.
                            InfoDialogFragment frag = InfoDialogFragment.newInstance(
                                    "Message",
                                    jObjError.getString("message"));
                            frag.setCancelable(false);
                            frag.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                @Override
                                public void onConfirm() {

                                }
                            });
                            frag.show(ChangeEmail.this.getSupportFragmentManager(), "success_dialogue");
                            // The stored email is taken from the reply's citizen_data, not from
                            // the typed text. If that object is missing, the dialog has already
                            // been shown and the preference stays unchanged.
                            JSONObject citizenData = jObjError.getJSONObject("citizen_data");
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putString(PrefKeys.userEmail, citizenData.getString("email"));
                            editor.apply();
                        }
                        // Status 2 only shows the server's message and stores nothing.
                        if (status == 2) {
                            InfoDialogFragment frag = InfoDialogFragment.newInstance(
                                    "Message",
                                    jObjError.getString("message"));
                            frag.setCancelable(false);
                            frag.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                @Override
                                public void onConfirm() {

                                }
                            });
                            frag.show(ChangeEmail.this.getSupportFragmentManager(), "error_dialogue");
                        }

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                } else {
                    showError();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showError();

            }
        });
    }
}
