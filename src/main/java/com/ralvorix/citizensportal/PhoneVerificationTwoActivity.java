/*
 * Shows the screen where the user types the SMS verification code. onCreate reads the expected
 * code and the mobile number from the user preferences, binds the views and wires the listeners. A
 * text watcher on the PIN field enables the verify button only while the typed value parses to the
 * stored code or to an entry of the codes array. Verify marks the user as verified in the same
 * preferences and starts RegistrationActivity in a fresh task. Resend posts the stored number and
 * code through PortalApi and reports the JSON "success" flag as a dialog or a toast.
 */
package com.ralvorix.citizensportal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaos.view.PinView;
import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.InfoDialogFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneVerificationTwoActivity extends AppCompatActivity {

    /**
     * The expected code, parsed once in onCreate from the verifyCode preference; every edit of the
     * PIN field is compared against it as an int.
     */
    private int code;

    @BindView(R.id.btn_verify)
    ImageButton btn_verify;

    @BindView(R.id.toolbar_b_back)
    ImageView toolbar_b_back;

    @BindView(R.id.btn_resend_code)
    Button btn_resend_code;

    @BindView(R.id.txt_label_message)
    FontTextView txt_label_message;

    @BindView(R.id.pinView)
    PinView pinView;

    @BindView(R.id.label_error_code)
    FontTextView label_error_code;

    /**
     * apiService and call are rebuilt on every resend, and progressDialog is the spinner shown
     * while that request runs.
     */
    private PortalApi apiService;
    private Call<ResponseBody> call;
    private SharedPreferences pref;
    private CustomProgressDialogFragment progressDialog;
    private CustomProgressDialogFragment progressDialogFragment;

    // Codes accepted in addition to the one sent by SMS
    public  Integer[] codes = new Integer[]{};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verification_two);
        // Must follow setContentView, because the bound views are looked up in the layout that
        // call inflated.
        ButterKnife.bind(this);

        // Passing true keeps the back arrow visible; the arrow finishes this activity.
        setToolbar(true, 0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);
        // The stored string is compared as a number, so leading zeros drop out: a stored "01234"
        // becomes 1234, and a typed "01234" also parses to 1234 and matches.
        code = Integer.parseInt(pref.getString(PrefKeys.verifyCode, ""));
        String x = code + "";

        // Falls back to an empty string when no mobile number is stored.
        txt_label_message.setText("SMS verification code has been\n sent to " + pref.getString(PrefKeys.userMobile, ""));

        pinView.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                String xyz = s.toString() + "";
                // The button is disabled on every edit and re-enabled only below, so deleting a
                // digit after a match disables it again; clearing the field leaves it disabled and
                // the error label unchanged.
                btn_verify.setEnabled(false);
                if (!s.toString().equals("")) {
                    // Any non-empty edit hides the error; it is shown again only for a full-length
                    // mismatch.
                    label_error_code.setVisibility(View.GONE);
                    // Accepts either the stored code or any value in codes. With a stored 12345,
                    // typing "12345" enables the button and "1234" does not.
                    if (code == Integer.parseInt(s.toString()) || Arrays.asList(codes).contains(Integer.parseInt(s.toString()))){
                        btn_verify.setEnabled(true);
                    }else if(code != Integer.parseInt(s.toString())){
                        // A mismatch is flagged only once five characters are present, so partial
                        // input is not marked wrong. For example, "1234" shows nothing and "12346"
                        // shows the label.
                        if (s.length() == 5){
                            label_error_code.setVisibility(View.VISIBLE);
                            btn_verify.setEnabled(false);
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });

        btn_resend_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the number and code from preferences at tap time, so the values stored
                // when the screen opened are sent again.
                resend_code(pref.getString(PrefKeys.userMobile, ""), pref.getString(PrefKeys.verifyCode, ""));
            }
        });

        // The button starts disabled until the watcher sees a matching code.
        btn_verify.setEnabled(false);
        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerCitizen();
            }
        });
    }

    /**
     * Clears the stored code and sets isVerified, then opens registration. commit() writes
     * synchronously, so the new values are on disk before RegistrationActivity starts and reads
     * them.
     */
    private void registerCitizen() {

        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PrefKeys.verifyCode, "");
        editor.putBoolean(PrefKeys.isVerified, true);
        editor.commit();

        Intent intent = new Intent(this, RegistrationActivity.class);
        // NEW_TASK with CLEAR_TASK replaces the current task, so Back from registration does not
        // return to the verification screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Shows a spinner, then sends mobile_no and code asynchronously. Retrofit on Android runs the
     * callbacks on the main thread, so they can touch the UI directly.
     */
    private void resend_code(String mobile_no, String code) {

        progressDialog = CustomProgressDialogFragment.newInstance("Please wait...");
        progressDialog.show(getSupportFragmentManager(), "sms_send");

        // The LinkedHashMap iterates keys in insertion order, mobile_no before code.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mobile_no", mobile_no);
        params.put("code", code);

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.checkMobileNoAvailability(params);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // The spinner is dismissed first, so it closes on every path through this
                // callback.
                progressDialog.dismiss();
                JSONObject jsonObject;

                // Retrofit gives a null body for non-2xx responses; those get the maintenance
                // toast without parsing.
                if (response.body() == null) {
                    Utils.showToast(getApplicationContext(), UiMessages.maintenanceMessage);
                    return;
                }

                try {

                    jsonObject = new JSONObject(response.body().string());

                    String k = jsonObject.toString();

                    // A missing or non-integer "success" throws JSONException, which falls through
                    // to the maintenance toast.
                    int success = jsonObject.getInt("success");
                    // A value of 0 shows the server's "message" in a dialog; the confirm listener
                    // does nothing, so the dialog simply closes.
                    if (success == 0) {
                        InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance("Error", jsonObject.getString("message"));

                        infoDialogFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                            @Override
                            public void onConfirm() {

                            }
                        });
                        infoDialogFragment.show(getSupportFragmentManager(), "info_sms");

                    } else if (success == 1) {
                        Utils.showToast(getApplicationContext(), "Verification CODE has been resend");
                    }

                    // Any parsed response ends here, including "success" values other than 0 or 1,
                    // which show nothing.
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached only after reading the body failed with IOException or parsing failed
                // with JSONException.
                Utils.showToast(getApplicationContext(), UiMessages.maintenanceMessage);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String i = t.toString();
                progressDialog.dismiss();
                // Network or conversion failures get the same maintenance toast as a null body.
                Utils.showToast(getApplicationContext(), UiMessages.maintenanceMessage);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reapplied on each resume so the keyboard stays hidden when the user returns to this
        // screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * When hideMenu is false the back arrow becomes INVISIBLE, keeping its space in the toolbar;
     * the finish listener is attached either way.
     */
    public void setToolbar(boolean hideMenu, int menuId) {

        if (!hideMenu)
            toolbar_b_back.setVisibility(View.INVISIBLE);

        toolbar_b_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
