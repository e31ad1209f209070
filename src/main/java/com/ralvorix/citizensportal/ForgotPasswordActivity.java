/*
 * Runs a two-step password reset. On the first panel the user enters a CNIC or passport number,
 * chosen with a radio group, and the submit button sends it with device details to request a reset
 * code. On the second panel the same button checks the code and the new password, then posts them
 * together with the identifier. The field login_type, set by the radio group, decides which
 * endpoint each step calls. Which panel is visible decides which step the button runs. The device
 * fields are filled once in onCreate and reused by every request body.
 */
package com.ralvorix.citizensportal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import api.EncodingUtils;
import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;

import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.UIUtils;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontAppCompatButton;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.InfoDialogFragment;
import com.shaubert.maskedinput.MaskedEditText;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.core.app.ActivityCompat;

/**
 * The view fields below are filled by ButterKnife.bind in onCreate, so no method that touches them
 * may run before that call.
 */
public class ForgotPasswordActivity extends AppCompatActivity {

    /**
     * The submit listener checks whether this panel is visible to decide that the button means
     * "send code".
     */
    @BindView(R.id.layout_forgot_password_one)
    LinearLayout layout_forgot_password_one;

    /**
     * This panel is only made visible from the confirm handler of a send-code success dialog.
     * While it is visible, the button means "save new password".
     */
    @BindView(R.id.layout_forgot_password_two)
    LinearLayout layout_forgot_password_two;

    @BindView(R.id.label_error_cnic)
    FontTextView label_error_cnic;
    /**
     * onCreate gives this field the mask "#####-#######-#". Validation reads getTextFromMask,
     * while the requests and the cnicVal label use getText.
     */
    @BindView(R.id.txt_cnic)
    MaskedEditText txt_cnic_no;

    @BindView(R.id.label_error_mobile)
    FontTextView label_error_mobile;
    @BindView(R.id.txt_mobile)
    FontEditText txt_mobile;
    /**
     * The afterTextChanged watcher on txt_mobile shows this button only while that field holds
     * text. Clicking it empties the field and hides the button again.
     */
    @BindView(R.id.btn_clear_mobile)
    ImageView btn_clear_mobile;

    /**
     * The watcher on txt_confirm_password hides this label on every edit. The submit check shows
     * it without setting any text, so it shows whatever text the layout gives it.
     */
    @BindView(R.id.label_error_confirm_password)
    FontTextView     label_error_confirm_password;
    @BindView(R.id.txt_confirm_password)
    FontEditText txt_confirm_password;

    /**
     * The submit checks set this label's text to either "Password required" or the minimum-length
     * message before showing it.
     */
    @BindView(R.id.label_error_password)
    FontTextView     label_error_password;
    @BindView(R.id.txt_password)
    FontEditText txt_password;

    /**
     * The two code checks in the submit listener share this label, each setting its own text.
     */
    @BindView(R.id.label_error_code)
    FontTextView     label_error_code;
    @BindView(R.id.txt_code)
    FontEditText txt_code;

    /**
     * Opens ListActivity for a result. onActivityResult writes the returned string into
     * txt_country.
     */
    @BindView(R.id.btn_show_countries)
    LinearLayout btn_show_countries;
    @BindView(R.id.txt_country)
    FontTextView txt_country;

    /**
     * This layout is shown only while the passport radio button is checked. Its field is validated
     * and sent only when login_type is "passport_no".
     */
    @BindView(R.id.layout_passport_no)
    LinearLayout layout_passport_no;
    @BindView(R.id.label_error_passport)
    FontTextView     label_error_passport;
    @BindView(R.id.txt_passport)
    FontEditText txt_passport;

    @BindView(R.id.layout_cnic_no)
    LinearLayout layout_cnic_no;

    /**
     * submit_request_send_code sets this heading to "CNIC #" or "PASSPORT #" before the send-code
     * request, so the second panel labels the identifier it echoes.
     */
    @BindView(R.id.headingVal)
    FontTextView typeHeadingTxt;

    /**
     * This label holds the raw identifier text for either login type, not only a CNIC.
     */
    @BindView(R.id.cnicVal)
    FontTextView     cnicVal;

    /**
     * The success confirm handler hides this group, so login_type cannot change between requesting
     * a code and saving the password.
     */
    @BindView(R.id.rbtnGrouploginUsing)
    RadioGroup rbtnGrouploginUsing;

    /**
     * One button serves both steps. The click listener branches on which panel is visible.
     */
    @BindView(R.id.btn_submit)
    FontAppCompatButton btn_submit;

    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_a_back;

    @BindView(R.id.toolbar_title)
    FontTextView toolbar_title;

    /**
     * These are the user preferences, read here only to fill deviceToken. The requests read their
     * push token from a separate preference file.
     */
    private SharedPreferences pref;

    /**
     * A new dialog is created for each request and replaces the old reference. Each callback
     * dismisses whatever instance the field holds when it runs.
     */
    private CustomProgressDialogFragment progressDialog;

    private PortalApi apiService;
    /**
     * Holds the most recently enqueued call, which each request method overwrites.
     */
    private Call<ResponseBody> call;

    public String deviceToken = "";
    /**
     * onActivityResult updates this from the picked country. It keeps everything from the last '+'
     * onward, so "Pakistan +92" gives "+92".
     */
    private String country_code = "+92";
    /**
     * This is either "cnic" or "passport_no", set by the radio group.
     * submit_request_reset_password treats any value other than "cnic" as passport.
     */
    private String login_type = "cnic";

    /**
     * These device fields are filled in order inside one try block in onCreate. If one step
     * throws, the fields assigned before it keep their values and the later ones stay empty. Every
     * request then sends them as they are.
     */
    public String deviceName = "";
    public String deviceOS  = "";
    public String deviceType = "";
    public String deviceIMEI = "";

    /**
     * Uppercases the first letter at the start and after each whitespace. A non-letter does not
     * use up that chance: "x-ray 5g" becomes "X-ray 5G", because the space re-arms the flag and
     * '5' passes through without clearing it. Null or empty input is returned unchanged.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;

        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            // The continue skips the shared append below, since the uppercased letter has already
            // been appended.
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    /**
     * Avoids repeating the maker when the model string already starts with it. The match is
     * case-sensitive: maker "abc" with model "abc one" gives "Abc One", while maker "abc" with
     * model "Z1" gives "Abc Z1".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Requests a reset code for a CNIC. On a success answer the user sees the server's dialog, and
     * confirming it switches to the second panel. A failure answer only shows the dialog. A
     * network or parse problem shows a toast.
     */
    private void resetPassbyCnic(final String cnic){
        progressDialog = CustomProgressDialogFragment.newInstance("Please wait...");
        progressDialog.show(getSupportFragmentManager(), "login");
        // When no push token has been stored, the literal "fcm_token" is sent in its place.
        String fcmtoken = getSharedPreferences(getString(R.string.FCM_PREF), 0).getString(getString(R.string.FCM_TOKEN), "fcm_token");

        Map<String, String> map = new LinkedHashMap<String, String>();
        // Only the identifier is passed through EncodingUtils. The device fields below are
        // sent as stored.
        map.put("cnic", EncodingUtils.encode(cnic.getBytes()));
        map.put("push_token", fcmtoken);
        map.put("device_imei", deviceIMEI);
        map.put("device_imei2", "");
        map.put("device_type", deviceType);
        map.put("device_name", deviceName);
        map.put("device_os_ver", deviceOS);
        // The model number field reuses deviceName, which already joins maker and model.
        map.put("device_model_no", deviceName);
        map.put("version_code", "96");
        map.put("version_name", "3.2.29");
        // This second put on "device_type" replaces the deviceType value. LinkedHashMap keeps the
        // key at its first insertion position, so the body carries "Android" in the earlier slot.
        map.put("device_type", "Android");
        map.put("ip4_local", Utils.getIpAddress(true));
        map.put("ip6_local", Utils.getIpAddress(false));
        map.put("ip4_public", "");
        map.put("ip6_public", "");
        map.put("device_mac_address", Utils.getMacAddress("wlan0"));

        // A fresh client and service are built from the activity context for each request.
        apiService = ApiClient.getTrustedClient(ForgotPasswordActivity.this).create(PortalApi.class);
        call = apiService.resetPasswordByCnic(map);
        // The call runs asynchronously. Retrofit on Android delivers these callbacks on the main
        // thread, which the dialog and view changes inside them depend on.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissing first ensures that the spinner goes away on every branch below,
                // including parse errors.
                progressDialog.dismiss();
                if(response.isSuccessful()){
                    JSONObject responseObject;
                    try {
                        // The body stream can be read only once. A read failure lands in the
                        // IOException catch.
                        responseObject = new JSONObject(response.body().string());
                        responseObject.toString();
                        // Only 1 and 0 show a dialog. Any other value falls through the switch and
                        // returns silently, with no dialog and no toast.
                        int status = responseObject.getInt("success");
                        JSONObject msgObject = responseObject.getJSONObject("message");
                        String english_title = msgObject.getString("english_title");
                        String urdu_title = msgObject.getString("urdu_title");
                        String english_text = msgObject.getString("english_text");
                        String urdu_text = msgObject.getString("urdu_text");

                        switch (status){
                            case 1:
                                // The title joins the English and Urdu texts with " /", and the
                                // message puts them on separate lines.
                                final InfoDialogFragment codeInfoFragmentT = InfoDialogFragment.newInstance(english_title + " /" + urdu_title, english_text + "\n" + urdu_text);
                                codeInfoFragmentT.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The panel switch happens only when the user confirms the
                                        // dialog, not as soon as the response arrives.
                                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                        layout_forgot_password_one.setVisibility(View.GONE);
                                        layout_forgot_password_two.setVisibility(View.VISIBLE);
                                        rbtnGrouploginUsing.setVisibility(View.GONE);
                                    }
                                });
                                codeInfoFragmentT.show(getSupportFragmentManager(), "code_t");
                                break;
                            case 0:
                                final InfoDialogFragment codeInfoFragment = InfoDialogFragment.newInstance(english_title + " /" + urdu_title, english_text + "\n" + urdu_text);
                                codeInfoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                    @Override
                                    public void onConfirm() {

                                    }
                                });
                                codeInfoFragment.show(getSupportFragmentManager(), "code");
                                break;
                        }

                        // Returning here skips the retry toast, so that toast appears only when
                        // reading or parsing threw. A missing key such as "message" or "urdu_text"
                        // counts as a JSONException.
                        return;

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                }else{
                    //Error
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Any transport failure ends the same way. The throwable's text is kept in a local
                // but not shown.
                String error = t.toString();
                progressDialog.dismiss();
                Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
            }
        });
    }

    /**
     * Mirrors resetPassbyCnic for passports. It differs only in the "passport_no" key and the
     * resetPasswordByPassport endpoint, and success likewise reveals the second panel once
     * confirmed.
     */
    private void resetPassbyPassport(final String passport){
        progressDialog = CustomProgressDialogFragment.newInstance("Please wait...");
        progressDialog.show(getSupportFragmentManager(), "login");
        String fcmtoken = getSharedPreferences(getString(R.string.FCM_PREF), 0).getString(getString(R.string.FCM_TOKEN), "fcm_token");

        Map<String, String> map = new LinkedHashMap<String, String>();
        // The passport number goes through EncodingUtils, just as the CNIC does in the other path.
        map.put("passport_no", EncodingUtils.encode(passport.getBytes()));
        map.put("push_token", fcmtoken);
        map.put("device_imei", deviceIMEI);
        map.put("device_imei2", "");
        map.put("device_type", deviceType);
        map.put("device_name", deviceName);
        map.put("device_os_ver", deviceOS);
        map.put("device_model_no", deviceName);
        map.put("version_code", "96");
        map.put("version_name", "3.2.29");
        map.put("device_type", "Android");
        map.put("ip4_local", Utils.getIpAddress(true));
        map.put("ip6_local", Utils.getIpAddress(false));
        map.put("ip4_public", "");
        map.put("ip6_public", "");
        map.put("device_mac_address", Utils.getMacAddress("wlan0"));

        apiService = ApiClient.getTrustedClient(ForgotPasswordActivity.this).create(PortalApi.class);
        // The response handling below matches the CNIC path line for line. A change to one
        // normally needs the same change here.
        call = apiService.resetPasswordByPassport(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if(response.isSuccessful()){
                    JSONObject responseObject;
                    try {
                        responseObject = new JSONObject(response.body().string());
                        responseObject.toString();
                        int status = responseObject.getInt("success");
                        JSONObject msgObject = responseObject.getJSONObject("message");
                        String english_title = msgObject.getString("english_title");
                        String urdu_title = msgObject.getString("urdu_title");
                        String english_text = msgObject.getString("english_text");
                        String urdu_text = msgObject.getString("urdu_text");

                        switch (status){
                            case 1:
                                final InfoDialogFragment codeInfoFragmentT = InfoDialogFragment.newInstance(english_title + " /" + urdu_title, english_text + "\n" + urdu_text);
                                codeInfoFragmentT.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                        layout_forgot_password_one.setVisibility(View.GONE);
                                        layout_forgot_password_two.setVisibility(View.VISIBLE);
                                        rbtnGrouploginUsing.setVisibility(View.GONE);
                                    }
                                });
                                codeInfoFragmentT.show(getSupportFragmentManager(), "code_t");
                                break;
                            case 0:
                                final InfoDialogFragment codeInfoFragment = InfoDialogFragment.newInstance(english_title + " /" + urdu_title, english_text + "\n" + urdu_text);
                                codeInfoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                    @Override
                                    public void onConfirm() {

                                    }
                                });
                                codeInfoFragment.show(getSupportFragmentManager(), "code");
                                break;
                        }

                        return;

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                }else{
                    //Error
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String error = t.toString();
                progressDialog.dismiss();
                Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
            }
        });
    }

    /**
     * Sends the code and new password for the identifier typed on the first panel. That field is
     * hidden by now but still holds its text, so clearing it between steps would send an empty
     * identifier. A success answer closes the activity once confirmed.
     */
    private void submit_request_reset_password(){
        progressDialog = CustomProgressDialogFragment.newInstance("Please wait...");
        progressDialog.show(getSupportFragmentManager(), "login");

        String fcmtoken = getSharedPreferences(getString(R.string.FCM_PREF), 0).getString(getString(R.string.FCM_TOKEN), "fcm_token");
        Map<String, String> map;

        // Any login_type other than "cnic" takes the passport branch and its
        // saveBypassPassportReset endpoint.
        if(login_type.equals("cnic")){
            map = new LinkedHashMap<String, String>();
            map.put("cnic", EncodingUtils.encode(txt_cnic_no.getText().toString().getBytes()));
            // The reset code goes out as typed. Only the identifier and password are passed
            // through EncodingUtils.
            map.put("password_reset_code", txt_code.getText().toString());
            map.put("password", EncodingUtils.encode(txt_password.getText().toString().getBytes()));


            map.put("push_token", fcmtoken);
            map.put("device_imei", deviceIMEI);
            map.put("device_imei2", "");
            map.put("device_type", deviceType);
            map.put("device_name", deviceName);
            map.put("device_os_ver", deviceOS);
            map.put("device_model_no", deviceName);
            map.put("version_code", "96");
            map.put("version_name", "3.2.29");
            map.put("device_type", "Android");
            map.put("ip4_local", Utils.getIpAddress(true));
            map.put("ip6_local", Utils.getIpAddress(false));
            map.put("ip4_public", "");
            map.put("ip6_public", "");
            map.put("device_mac_address", Utils.getMacAddress("wlan0"));
            apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
            call = apiService.saveCnicPasswordReset(map);
        }else{
            map = new LinkedHashMap<String, String>();
            map.put("passport_no", EncodingUtils.encode(txt_passport.getText().toString().getBytes()));
            // As in the CNIC branch, the code is sent as typed, while the passport number and
            // password are encoded.
            map.put("password_reset_code", txt_code.getText().toString());
            map.put("password", EncodingUtils.encode(txt_password.getText().toString().getBytes()));


            map.put("push_token", fcmtoken);
            map.put("device_imei", deviceIMEI);
            map.put("device_imei2", "");
            map.put("device_type", deviceType);
            map.put("device_name", deviceName);
            map.put("device_os_ver", deviceOS);
            map.put("device_model_no", deviceName);
            map.put("version_code", "96");
            map.put("version_name", "3.2.29");
            map.put("device_type", "Android");
            map.put("ip4_local", Utils.getIpAddress(true));
            map.put("ip6_local", Utils.getIpAddress(false));
            map.put("ip4_public", "");
            map.put("ip6_public", "");
            map.put("device_mac_address", Utils.getMacAddress("wlan0"));
            apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
            call = apiService.saveBypassPassportReset(map);
        }
        String str = map.toString();
        // Success, failure and parse errors are handled as in the send-code calls, apart from the
        // null-body check and the confirm action.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Unlike the send-code calls, this handler does not check isSuccessful. An HTTP
                // error status has no body and gets the error toast; any other body is parsed as
                // JSON.
                progressDialog.dismiss();
                if (response.body() == null) {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                    return;
                }
                JSONObject responseObject;
                try {
                    responseObject = new JSONObject(response.body().string());
                    responseObject.toString();
                    int status = responseObject.getInt("success");
                    JSONObject msgObject = responseObject.getJSONObject("message");
                    String english_title = msgObject.getString("english_title");
                    String urdu_title = msgObject.getString("urdu_title");
                    String english_text = msgObject.getString("english_text");
                    String urdu_text = msgObject.getString("urdu_text");

                    switch (status){
                        case 1:
                            final InfoDialogFragment codeInfoFragmentT = InfoDialogFragment.newInstance(english_title + " /" + urdu_title, english_text + "\n" + urdu_text);
                            codeInfoFragmentT.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                @Override
                                public void onConfirm() {
                                    // Closing the activity after a confirmed success returns the
                                    // user to whatever screen started it.
                                    finish();
                                }
                            });
                            codeInfoFragmentT.show(getSupportFragmentManager(), "code_t");
                            break;
                        case 0:
                            final InfoDialogFragment codeInfoFragment = InfoDialogFragment.newInstance(english_title + " /" + urdu_title, english_text + "\n" + urdu_text);
                            codeInfoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                @Override
                                public void onConfirm() {

                                }
                            });
                            codeInfoFragment.show(getSupportFragmentManager(), "code");
                            break;
                    }

                    return;

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // This is reached only when reading the body or parsing the JSON threw.
                Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String error = t.toString();
                progressDialog.dismiss();
                Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
            }
        });
    }

    /**
     * Fills the second panel's heading and echo label first, then starts the matching request. If
     * login_type were neither value, nothing would happen and no spinner would be shown.
     */
    private void submit_request_send_code() {
        if(login_type.equals("cnic")){
            typeHeadingTxt.setText("CNIC #");
            cnicVal.setText(txt_cnic_no.getText().toString());
            resetPassbyCnic(txt_cnic_no.getText().toString());
        }else if(login_type.equals("passport_no")){
            typeHeadingTxt.setText("PASSPORT #");
            cnicVal.setText(txt_passport.getText().toString());
            resetPassbyPassport(txt_passport.getText().toString());
        }
    }

    /**
     * Returns the telephony device id, or ANDROID_ID when that is null, empty or not permitted.
     * Any other exception here reaches the catch in onCreate and leaves deviceIMEI empty.
     */
    public String getDeviceIMEI() {
        String deviceUniqueIdentifier = null;
        TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        if (null != tm) {
            // The permission request returns at once without waiting for the user. Until
            // permission is granted, getDeviceId may throw SecurityException, and the catch below
            // turns that into the ANDROID_ID fallback.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_PHONE_STATE}, 0);
            try {
                deviceUniqueIdentifier = tm.getDeviceId();
            } catch (SecurityException e) {
                deviceUniqueIdentifier = null;
            }
        }
        // The fallback covers a missing TelephonyManager, a refused permission, and a null or
        // empty id alike.
        if (null == deviceUniqueIdentifier || 0 == deviceUniqueIdentifier.length()) {
            deviceUniqueIdentifier = Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return deviceUniqueIdentifier;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode , Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // This must equal the request code that btn_show_countries passes to
            // startActivityForResult, or the result is ignored.
            if (requestCode == Utils.codeFive && resultCode == RESULT_OK) {
                String strEditText = data.getStringExtra("country");
                txt_country.setText(strEditText);
                country_code = strEditText.substring(strEditText.lastIndexOf("+"));
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);

        UIUtils.setupPasswordField(txt_password);
        UIUtils.setupPasswordField(txt_confirm_password);
        UIUtils.setupPasswordField(txt_mobile);
        UIUtils.setupPasswordField(txt_passport);
        UIUtils.setupCnicField(txt_cnic_no);

        setToolbar(true,0);

        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);
        try {
            // If the stored token is empty, the second read with default "" returns that same
            // empty string.
            deviceToken = pref.getString(getString(R.string.FCM_TOKEN), "fcm_token");
            if(deviceToken.isEmpty()){
                deviceToken = pref.getString(getString(R.string.FCM_TOKEN), "");
            }
            deviceName = getDeviceName();
            deviceOS  = Build.VERSION.RELEASE;
            deviceType = "Android";
            // The device id is read last. An exception from it is swallowed, leaving deviceIMEI
            // empty while the fields set above keep their values.
            deviceIMEI = getDeviceIMEI();
        } catch (Exception e) {

        }

        // The mask takes 13 digits in groups of 5, 7 and 1 with dashes between them.
        txt_cnic_no.setMask("#####-#######-#");
        txt_cnic_no.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) {
                label_error_cnic.setVisibility(View.GONE);
            }
        });

        // Switching type only swaps which input layout is visible. It leaves the other field's
        // text as it was.
        rbtnGrouploginUsing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // get selected radio button from radioGroup
                if(checkedId == R.id.rbtnCnic){
                    login_type = "cnic";
                    layout_cnic_no.setVisibility(View.VISIBLE);
                    layout_passport_no.setVisibility(View.GONE);
                }else if(checkedId == R.id.rbtnPassport){
                    login_type = "passport_no";
                    layout_cnic_no.setVisibility(View.GONE);
                    layout_passport_no.setVisibility(View.VISIBLE);
                }

            }

        });

        txt_mobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) {
                label_error_mobile.setVisibility(View.GONE);
                if(s.length() > 0){
                    btn_clear_mobile.setVisibility(View.VISIBLE);
                }else{
                    btn_clear_mobile.setVisibility(View.GONE);
                }
            }
        });

        btn_clear_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_mobile.setText("");
                btn_clear_mobile.setVisibility(View.GONE);
            }
        });

        // Validation stops at the first failing check, shows that check's label and returns
        // without any request.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(layout_forgot_password_one.getVisibility() == View.VISIBLE){
                    if (login_type.equals("passport_no")){
                        // The emptiness check trims, but the length check below does not. "AB12"
                        // has length 4 and fails as invalid, while "  AB12" has length 6 and
                        // passes.
                        if(txt_passport.getText().toString().trim().equals("")){
                            setPassportError("Passport # Required");
                            return;
                        }
                        if(txt_passport.getText().toString().length() < 5){
                            setPassportError("Invalid Passport #");
                            return;
                        }
                    }else if(login_type.equals("cnic")){
                        // The CNIC check only rejects empty text, so a partly filled mask still
                        // goes on to the request.
                        if(txt_cnic_no.getTextFromMask().trim().equals("")){
                            label_error_cnic.setVisibility(View.VISIBLE);
                            return;
                        }
                    }

                    // Setting the soft input mode to hidden keeps the keyboard down while the
                    // dialog and spinner show.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    submit_request_send_code();
                }else{
                    if(layout_forgot_password_two.getVisibility() == View.VISIBLE){
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        if(txt_code.getText().toString().trim().equals("")){
                            label_error_code.setText("CODE required");
                            label_error_code.setVisibility(View.VISIBLE);
                            return;
                        }

                        // The length check counts untrimmed text. "  123" passes the trimmed
                        // emptiness check above but has length 5, so it passes here as well.
                        if(txt_code.getText().length() < 5){
                            label_error_code.setText("Invalid CODE");
                            label_error_code.setVisibility(View.VISIBLE);
                            return;
                        }

                        if(txt_password.getText().toString().equals("")){
                            label_error_password.setText("Password required");
                            label_error_password.setVisibility(View.VISIBLE);
                            return;
                        }

                        // Spaces count toward the minimum, so eight spaces pass both password
                        // checks.
                        if(txt_password.getText().length() < 8){
                            label_error_password.setText("Password must be at least 8 characters");
                            label_error_password.setVisibility(View.VISIBLE);
                            return;
                        }

                        // The confirmation must be non-blank and match the password exactly, with
                        // no trimming of either side.
                        if(txt_confirm_password.getText().toString().trim().equals("") || !txt_confirm_password.getText().toString().equals(txt_password.getText().toString())){
                            label_error_confirm_password.setVisibility(View.VISIBLE);
                            return;
                        }

                        submit_request_reset_password();
                    }
                }
            }
        });

        txt_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) {
                label_error_password.setVisibility(View.GONE);
            }
        });

        txt_confirm_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) {
                label_error_confirm_password.setVisibility(View.GONE);
            }
        });

        txt_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) {
                label_error_code.setVisibility(View.GONE);
            }
        });

        // The picker's result comes back through onActivityResult with the same request code.
        btn_show_countries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(ForgotPasswordActivity.this,ListActivity.class);
                startActivityForResult(i, Utils.codeFive);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard is hidden each time the screen resumes, including on return from the
        // country picker.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    /**
     * Sets the message and shows the label. No text watcher hides this label, unlike the other
     * error labels.
     */
    protected void setPassportError(String msg){
        label_error_passport.setVisibility(View.VISIBLE);
        label_error_passport.setText(msg);
    }

    /**
     * The back button always finishes the activity. When backShow is false it is made INVISIBLE,
     * so it still takes up its space in the toolbar.
     */
    public void setToolbar(boolean backShow, int actionItem){

        if(!backShow){
            toolbar_a_back.setVisibility(View.INVISIBLE);
        }

        toolbar_a_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_title.setText("Forgot Password");

    }
}
