/*
 * Lets a user send a contact request: pick a reason from a list loaded from the server, enter a
 * mobile number, a CNIC or passport number, an email and details, then post them with device
 * details. onCreate binds the views, reads the push token and device identity, prefills fields
 * from the user preferences and wires every listener. Tapping the reason row runs getReasons,
 * which fetches the reasons and opens FilterListActivity for a result; onActivityResult then
 * stores the chosen text and its id in level_one_id. Submit runs the validators in a fixed order
 * and stops at the first that returns false; otherwise contactUs posts a parameter map and opens
 * LaunchCompResult with the server's titles and messages. The two loginUsing flags, switched by
 * the radio group, decide which identity number is checked and sent.
 */
package com.ralvorix.citizensportal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.core.content.ContextCompat;

public class ContactUsScreen extends AppCompatActivity {


    @BindView(R.id.txt_level_one)
    FontTextView txt_level_one;
    @BindView(R.id.label_error_level_one)
    FontTextView label_error_level_one;
    @BindView(R.id.btn_drop_level_one)
    ImageView btn_drop_level_one;
    @BindView(R.id.btn_submit_complaint)
    LinearLayout btn_submit_complaint;
    @BindView(R.id.txt_mobile)
    FontEditText txt_mobile;
    @BindView(R.id.txt_email)
    FontEditText txt_email;
    @BindView(R.id.txt_details)
    FontEditText txt_details;
    @BindView(R.id.label_email_error)
    FontTextView label_email_error;
    @BindView(R.id.label_error_details)
    FontTextView label_error_details;
    @BindView(R.id.label_count_details)
    FontTextView label_count_details;
    @BindView(R.id.suppor_temail)
    FontTextView suppor_temail;
    @BindView(R.id.txt_urdu_reason)
    FontTextView txt_urdu_reason;
    @BindView(R.id.insta_btn)
    ImageView insta_btn;
    @BindView(R.id.fb_btn)
    ImageView fb_btn;
    @BindView(R.id.twitter_btn)
    ImageView twitter_btn;
    /**
     * Holds the most recently shown progress dialog; contactUs's callbacks dismiss whatever this
     * field refers to when they run, while getReasons's callbacks dismiss their own local
     * reference.
     */
    private CustomProgressDialogFragment progressDialogFragment;
    PortalApi apiService;
    /**
     * Id of the reason chosen in FilterListActivity; it stays empty until onActivityResult sets it
     * and is posted as Contact_us_reasons_id.
     */
    private String level_one_id = "";
    /**
     * Filled once in onCreate inside one try block, so if a step there throws, the fields after it
     * keep their empty defaults.
     */
    public String deviceIMEI = "", deviceName = "", deviceOS = "", deviceToken = "", deviceType = "";
    private SharedPreferences pref;
    @BindView(R.id.rbtnGrouploginUsing)
    RadioGroup radioGroupLoginUsing;

    @BindView(R.id.layout_passport)
    LinearLayout layout_passport;
    @BindView(R.id.layout_cnic_no)
    LinearLayout layout_cnic;
    @BindView(R.id.txt_cnic)
    EditText txt_cnic_no;
    @BindView(R.id.txt_passport_no)
    FontEditText txt_passport_no;
    @BindView(R.id.label_error_username)
    FontTextView label_error_username;
    @BindView(R.id.label_error_cnic)
    FontTextView label_error_cnic;
    @BindView(R.id.label_error_passport)
    FontTextView label_error_passport;
    @BindView(R.id.label_error_mobile)
    FontTextView label_error_mobile;
    @BindView(R.id.txt_username)
    EditText txt_username;
    @BindView(R.id.layout_level_one)
    LinearLayout layout_level_one;

    /**
     * Starts in CNIC mode; only the radio listener changes these two flags, and after each change
     * exactly one of them is true.
     */
    private boolean loginUsing_cnic=true;
    private boolean loginUsing_passport=false;

    /**
     * Latest request; each getReasons or contactUs call replaces it.
     */
    Call<ResponseBody> call;

    /**
     * Acts only on results for Utils.codeFive with RESULT_OK, non-null data and the contact reason
     * tag; it copies the chosen label and id and hides the reason error, and ignores any other
     * result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==Utils.codeFive){
            if(resultCode==RESULT_OK){
                if(data!=null) {
                    if(data.getStringExtra("tag").equals(Utils.contactReasonTag)) {
                        txt_level_one.setText(data.getStringExtra("selected"));
                        this.level_one_id=data.getStringExtra("id");
                        label_error_level_one.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Defaults to "0" but onCreate overwrites it from the launching intent, which gives null when
     * the extra is absent; it is passed on to LaunchCompResult as is.
     */
    String isLoggedIn="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_us_view);
        ButterKnife.bind(this);

        try{

            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(getString(R.string.FCM_PREF), Context.MODE_PRIVATE);
            // "fcm_token" is the literal fallback sent as push_token when no token has been
            // stored.
            deviceToken = sharedPreferences.getString(getString(R.string.FCM_TOKEN), "fcm_token");

            deviceName  = getDeviceName();
            deviceOS    = android.os.Build.VERSION.RELEASE;
            deviceType = "Android";
            // getDeviceIMEI falls back to the Android ID when no telephony id can be read.
            deviceIMEI = getDeviceIMEI();
        } catch (Exception e) {}

        try{
         isLoggedIn=getIntent().getStringExtra("isLoggedIn");
        }
        catch (Exception e){

        }

        try{
            // Each field is filled only when its stored value is non-empty, so blank preferences
            // leave the field's hint in place; the "" prefix just builds a String.
            this.pref = getSharedPreferences( PrefKeys.userPref, Context.MODE_PRIVATE);
            if (!this.pref.getString(PrefKeys.userEmail, "").isEmpty() && this.pref.getString(PrefKeys.userEmail, "") != null) {
                txt_email.setText(""+this.pref.getString(PrefKeys.userEmail, ""));
            }
            if (!this.pref.getString(PrefKeys.userCnic, "").isEmpty() && this.pref.getString(PrefKeys.userCnic, "") != null) {
                txt_cnic_no.setText(""+this.pref.getString(PrefKeys.userCnic,""));
            }
            if (!this.pref.getString(PrefKeys.userMobile, "").isEmpty() && this.pref.getString(PrefKeys.userMobile, "") != null) {
                txt_mobile.setText(""+this.pref.getString(PrefKeys.userMobile,""));
            }
            if (!this.pref.getString(PrefKeys.userPassportNo, "").isEmpty() && this.pref.getString(PrefKeys.userPassportNo, "") != null) {
                txt_passport_no.setText(""+this.pref.getString(PrefKeys.userPassportNo,""));
            }
        }
        catch (Exception e){}

        // Inserts the dashes of the CNIC format while it is typed
        txt_cnic_no.addTextChangedListener(new TextWatcher() {
            // Length before each edit, compared with the length after it so that dashes are added
            // only while the text grows, not while the user deletes.
            int len=0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                len=txt_cnic_no.getText().toString().length();
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                try{
                    String data=charSequence.toString();
                    String ValidateText=txt_cnic_no.getText().toString();
                    // Typing the fifth digit takes "1234" (len 4) to "12345", so "12345-" is set
                    // and the cursor moved to the end. The setText call fires this watcher again,
                    // but the text then has length 6, which matches neither check, so it does not
                    // loop. Deleting back from "12345-" to "12345" leaves len 6 above 5, so the
                    // dash is not re-added and can be removed.
                    if(ValidateText.length()==5){
                        if(len<ValidateText.length()) {
                            String newPattern = data+"-";
                            txt_cnic_no.setText(newPattern);
                            txt_cnic_no.setSelection(newPattern.length());
                        }
                    }
                    // Same step at the second dash: "12345-1234567" has length 13 and becomes
                    // "12345-1234567-".
                    if(ValidateText.length()==13){
                        if(len<ValidateText.length()) {
                            String newPattern = data + "-";
                            txt_cnic_no.setText(newPattern);
                            txt_cnic_no.setSelection(newPattern.length());
                        }
                    }
                } catch (Exception e){}

            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Both the arrow and the whole row open the reason list with the contact reason tag and an
        // empty parent.
        btn_drop_level_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    getReasons(Utils.contactReasonTag,"");
                } catch(Exception e){}


            }
        });
        layout_level_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    getReasons(Utils.contactReasonTag,"");
                } catch(Exception e){}


            }
        });
        // Looks up the same radio group that ButterKnife already bound to this field.
        radioGroupLoginUsing = (RadioGroup) findViewById(R.id.rbtnGrouploginUsing);
        radioGroupLoginUsing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch swaps the visible identity layout, which also hides both identity
                // error labels, then sets the flags that submit uses.
                if (checkedId == R.id.rbtnCnic) {
                    showCNIC_layout();
                    loginUsing_cnic=true;
                    loginUsing_passport=false;
                }else
                if (checkedId == R.id.rbtnPassport) {
                    showPassport_layout();
                    loginUsing_cnic=false;
                    loginUsing_passport=true;
                }


            }
        });


        // A second watcher on the CNIC field; it hides the CNIC error after any edit, including
        // the dashes the first watcher inserts.
        txt_cnic_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                label_error_cnic.setVisibility(View.GONE);
            }
        });
        txt_passport_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                label_error_passport.setVisibility(View.GONE);
            }
        });

        txt_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                label_error_mobile.setVisibility(View.GONE);
            }
        });

        txt_details.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 500, for example "42/500"; this code only displays
                // the count.
                label_count_details.setText(s.length()+"/500");
            }
            @Override
            public void afterTextChanged(Editable s) {
                label_error_details.setVisibility(View.GONE);
            }
        });

        txt_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                label_email_error.setVisibility(View.GONE);
            }
        });

        btn_submit_complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order of checks: reason, mobile, the identity number for the current mode,
                // email, details. Each failing validator shows its own label and focuses its
                // field, and returning here means only the first problem is shown.
                if(!validateLevelOne()){
                    return;
                }
                if(!validateMobile()){
                    return;
                }
                if(loginUsing_cnic){
                    if(!validateCnic()) {
                        return;
                    }
                }
                if(loginUsing_passport){
                    if(!validatePassport()) {
                        return;
                    }
                }


                if(!validateEmail()){
                    return;
                }
                if(!validateDetails()){
                    return;
                }

                // CNIC mode sends a single space as the passport value, and passport mode sends an
                // empty CNIC; username is always posted empty from here.
                if(loginUsing_cnic){
                    contactUs(txt_mobile.getText().toString(), txt_cnic_no.getText().toString(), " ", txt_email.getText().toString(),
                            txt_details.getText().toString(),"");
                }else if(loginUsing_passport){
                    contactUs(txt_mobile.getText().toString(), "", txt_passport_no.getText().toString(), txt_email.getText().toString(),
                            txt_details.getText().toString(),"");
                }
            }



        });
        fb_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://facebook.example/portal-org/"));
                startActivity(intent);
            }
        });
        insta_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://instagram.example/portal-org/"));
                startActivity(intent);
            }
        });
        twitter_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://twitter.example/portal-org"));
                startActivity(intent);
            }
        });
    }

    /**
     * Checks only that the trimmed CNIC text is non-empty; its format is not checked here. On
     * success the label is cleared and hidden.
     */
    private boolean validateCnic() {

        if (txt_cnic_no.getText().toString().trim().isEmpty()) {
            label_error_cnic.setText("CNIC # required");
            label_error_cnic.setVisibility(View.VISIBLE);
            requestFocus(txt_cnic_no);
            return false;
        } else {
            label_error_cnic.setText("");
            label_error_cnic.setVisibility(View.GONE);
        }

        return true;
    }

    /**
     * Same rule as validateCnic, applied to the passport field.
     */
    private boolean validatePassport() {

        if (txt_passport_no.getText().toString().trim().isEmpty()) {
            label_error_passport.setText("Passport # required");
            label_error_passport.setVisibility(View.VISIBLE);
            requestFocus(txt_passport_no);
            return false;
        } else {
            label_error_passport.setText("");
            label_error_passport.setVisibility(View.GONE);
        }

        return true;
    }

    /**
     * Forces the soft keyboard visible only when the view actually took focus.
     */
    public void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Also hides both identity error labels, so a message left from the other mode does not stay
     * on screen after switching.
     */
    public void showCNIC_layout() {
        layout_passport.setVisibility(View.GONE);
        layout_cnic.setVisibility(View.VISIBLE);
        label_error_passport.setVisibility(View.GONE);
        label_error_cnic.setVisibility(View.GONE);
    }
    private void showPassport_layout() {
        layout_passport.setVisibility(View.VISIBLE);
        layout_cnic.setVisibility(View.GONE);
        label_error_passport.setVisibility(View.GONE);
        label_error_cnic.setVisibility(View.GONE);
    }


    /**
     * The empty check trims but the length check does not, so thirty spaces give "Details
     * required", while twenty-eight letters plus two trailing spaces pass. On success only the
     * label text is cleared; the details watcher hides the label on the next edit.
     */
    private boolean validateDetails(){
        if(  txt_details.getText().toString().trim().equals("")){
            label_error_details.setVisibility(View.VISIBLE);
            label_error_details.setText("Details required");
            Utils.focusField(this,txt_details);
            return false;
        }else if( txt_details.getText().toString().length() <30){
            label_error_details.setVisibility(View.VISIBLE);
            label_error_details.setText("Details must be at least 30 characters");
            Utils.focusField(this,txt_details);
            return false;}
        else {
            label_error_details.setText("");
            return true;
        }
    }
    /**
     * Shows "Email Required" for blank text and "Invalid Email" for text that isValidEmail
     * rejects, focusing the field in both cases.
     */
    private boolean validateEmail(){
        if( txt_email.getText().toString().trim().equals("")){
            label_email_error.setText("Email Required");
            label_email_error.setVisibility(View.VISIBLE);
            Utils.focusField(this,txt_email);
            return true;
        }
        else {
            if (txt_email.getText().toString().length() > 0) {
                if (!isValidEmail(txt_email.getText().toString())) {
                    label_email_error.setText("Invalid Email");
                    label_email_error.setVisibility(View.VISIBLE);
                    Utils.focusField(this,txt_email);
                    return true;
                }
            }
            return true;
        }
    }

    /**
     * Null or empty input gives false without reaching the matcher; otherwise the whole text must
     * match the platform's email pattern.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * The prefix test is case-sensitive. For manufacturer "maker" and model "Z9" the result is
     * "Maker Z9"; for model "maker z9" the model alone is capitalized, also giving "Maker Z9".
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
     * Uppercases the first letter at the start and the first letter after each whitespace
     * character, so "hello world" becomes "Hello World". A non-letter does not use up the flag, so
     * "9lives" becomes "9Lives". Null or empty input is returned unchanged.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitaliseNext = true;
        String phrase = "";
        for (char c : arr) {
            if (capitaliseNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitaliseNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitaliseNext = true;
            }
            phrase += c;
        }
        return phrase;
    }

    /**
     * Tries the telephony device id first and swallows any exception thrown while reading it; a
     * null or empty result falls back to Settings.Secure.ANDROID_ID.
     */
    public String getDeviceIMEI() {
        String deviceUniqueIdentifier = null;
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        if (null != tm) {
            ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE");
            try {
                deviceUniqueIdentifier = tm.getDeviceId();
            } catch (Exception e) {
            }
        }
        if (null == deviceUniqueIdentifier || 0 == deviceUniqueIdentifier.length()) {
            deviceUniqueIdentifier = Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return deviceUniqueIdentifier;
    }

    /**
     * tag and parent are passed through to FilterListActivity unchanged; the selection comes back
     * through onActivityResult under Utils.codeFive.
     */
    private void getReasons(final String tag, final String parent) {
        // Each call replaces the stored dialog and call, and each call's callbacks dismiss the
        // dialog that call showed.
        final CustomProgressDialogFragment reasonsDialog = CustomProgressDialogFragment.newInstance("Please wait...");
        this.progressDialogFragment = reasonsDialog;
        this.progressDialogFragment.show(getSupportFragmentManager(), "load_reasons");
        // A new service is built from the client on every call.
        this.apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);


        this.call = this.apiService.getContactReasons();
        this.call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                reasonsDialog.dismiss();
                if(response.isSuccessful()){
                    try {
                        // The body must be a JSON object with an int "success"; with 1, the "data"
                        // array is passed on as a string extra named "object". Any other code
                        // gives a toast and opens nothing.
                        JSONObject mainResponse = new JSONObject(response.body().string());
                        int success_code = mainResponse.getInt("success");
                        if(success_code == 1){
                            // success response
                            JSONArray responseArray = mainResponse.getJSONArray("data");
                            Intent launch=new Intent(ContactUsScreen.this,FilterListActivity.class);
                            launch.putExtra("tag",tag);
                            launch.putExtra("parent",parent);
                            launch.putExtra("object",responseArray.toString());
                            startActivityForResult(launch,Utils.codeFive);
                        } else{
                            Utils.showToast(ContactUsScreen.this,"Could not load reasons");
                        }
                    } catch (JSONException e) {
                        // JSON or IO errors are logged. The dialog is already gone and a
                        // message is shown.
                        e.printStackTrace();
                        Utils.showToast(ContactUsScreen.this,"Could not load reasons");
                    } catch (IOException e) {
                        e.printStackTrace();
                        Utils.showToast(ContactUsScreen.this,"Could not load reasons");
                    }
                }else{
                    // Reached for non-2xx responses; the dialog was already dismissed above.
                    Utils.showToast(ContactUsScreen.this,"Could not load  reasons");
                }



            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                reasonsDialog.dismiss();

                Utils.showToast(ContactUsScreen.this,"Could not load  reasons");

            }
        });


    }


    /**
     * Builds the form as a LinkedHashMap, so the parameters keep the order in which they are put.
     * citizen_id comes from the stored user id or is empty, and the bearer header uses the stored
     * token, which gives "Bearer " alone when none is stored.
     */
    private void contactUs(String mobile, String cnic, String passport, String email,String details,String username) {
        this.progressDialogFragment = CustomProgressDialogFragment.newInstance("Please wait...");
        this.progressDialogFragment.show(getSupportFragmentManager(), "post_contact_us");

        Map<String, String> params = new LinkedHashMap<>();
        params.put("Contact_us_reasons_id", this.level_one_id);
        params.put("mobile", mobile);
        params.put("cnic", cnic);
        params.put("passport", passport);
        params.put("email", email);
        params.put("message", details);
        params.put("username", username);
        if(!this.pref.getString(PrefKeys.userId, "").isEmpty() && this.pref.getString(PrefKeys.userId, "") != null){
            params.put("citizen_id", this.pref.getString(PrefKeys.userId, ""));
        } else params.put("citizen_id", "");
        params.put("push_token", this.deviceToken);
        params.put("device_imei", this.deviceIMEI);
        params.put("device_imei2", "");
        params.put("device_name", this.deviceName);
        // device_model_no is sent the same value as device_name.
        params.put("device_model_no", this.deviceName);
        params.put("device_type", "android");
        params.put("device_os_ver", this.deviceOS);
        params.put("ip4_local", Utils.getIpAddress(true));
        params.put("ip6_local", Utils.getIpAddress(false));
        params.put("ip4_public", "");
        params.put("ip6_public", "");
        params.put("device_mac_address", Utils.getMacAddress("wlan0"));
        params.put("version_code", "28");
        params.put("version_name", "2.7");
        this.apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        this.call = this.apiService.saveContactUs(params,"Bearer "+this.pref.getString(PrefKeys.token, ""));
        this.call.enqueue(new Callback<ResponseBody>() {


            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> r) {
                // Dismisses through the field, so it closes whichever dialog the field holds when
                // the response arrives.
                progressDialogFragment.dismiss();
                if(r.isSuccessful()){
                    try {
                        JSONObject mainResponse = new JSONObject(r.body().string());

                        int success_code = mainResponse.getInt("success");
                        // Code 0 reads its texts from a "data" object using english_message and
                        // urdu_message; code 1 reads from a "message" object using english_text
                        // and urdu_text. Both open LaunchCompResult with the same extra keys, and
                        // any other code only closes the dialog. A missing key throws
                        // JSONException and ends in the maintenance toast.
                        if(success_code == 0){
                            // fail response
                            JSONObject jsonObject_data=mainResponse.getJSONObject("data");
                            String eng_title = jsonObject_data.getString("english_title");
                            String urdu_title = jsonObject_data.getString("urdu_title");
                            String eng_message = jsonObject_data.getString("english_message");
                            String urdu_message = jsonObject_data.getString("urdu_message");
                            try {
                                Intent launcPropertyAdd = new Intent(ContactUsScreen.this, LaunchCompResult.class);
                                // The "" prefix just builds a String; the strings read by
                                // getString are never null.
                                launcPropertyAdd.putExtra("ENG_MSG", "" + eng_message);
                                launcPropertyAdd.putExtra("URDU_MSG", "" + urdu_message);
                                launcPropertyAdd.putExtra("ENG_TITLE", "" + eng_title);
                                launcPropertyAdd.putExtra("URDU_TITLE", "" + urdu_title);
                                launcPropertyAdd.putExtra("COMING_FROM", "contactUs");
                                launcPropertyAdd.putExtra("isLoggedIn", isLoggedIn);
                                startActivity(launcPropertyAdd);

                            } catch (Exception e) {
                            }

                        }
                        else if(success_code == 1){
                            // success response
                            JSONObject jsonObject_data=mainResponse.getJSONObject("message");
                            String eng_title = jsonObject_data.getString("english_title");
                            String urdu_title = jsonObject_data.getString("urdu_title");
                            String eng_text = jsonObject_data.getString("english_text");
                            String urdu_text = jsonObject_data.getString("urdu_text");

                            try {
                                Intent launcPropertyAdd = new Intent(ContactUsScreen.this, LaunchCompResult.class);
                                launcPropertyAdd.putExtra("ENG_MSG", "" + eng_text);
                                launcPropertyAdd.putExtra("URDU_MSG", "" + urdu_text);
                                launcPropertyAdd.putExtra("ENG_TITLE", "" + eng_title);
                                launcPropertyAdd.putExtra("URDU_TITLE", "" + urdu_title);
                                launcPropertyAdd.putExtra("COMING_FROM", "contactUs");
                                launcPropertyAdd.putExtra("isLoggedIn", isLoggedIn);
                                startActivity(launcPropertyAdd);

                            } catch (Exception e) {
                            }


                        }

                    } catch (JSONException e) {
                        // Malformed JSON and body read errors both show the maintenance message.
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(),UiMessages.maintenanceMessage);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(),UiMessages.maintenanceMessage);
                    }
                }else{

                    // Non-2xx responses show the technical fault message.
                    Utils.showToast(getApplicationContext(),UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.toString();
                // Network failure: the dialog is closed and a retry message is shown; the form
                // keeps its entries.
                progressDialogFragment.dismiss();
                Utils.showToast(getApplicationContext(),"Could not submit request, try again");
            }
        });

    }

    /**
     * Checks the displayed reason text, not level_one_id; the label's message is not set here, so
     * it shows whatever text the label already holds.
     */
    private boolean validateLevelOne(){
        if( txt_level_one.getText().toString().trim().equals("")){
            label_error_level_one.setVisibility(View.VISIBLE);
            Utils.focusField(this,txt_level_one);
            return false;
        }else label_error_level_one.setVisibility(View.GONE);
        return true;
    }
    /**
     * Only checks that the trimmed mobile number is non-empty; its format is not checked here.
     */
    private boolean validateMobile(){
        if(  txt_mobile.getText().toString().trim().isEmpty()){
            label_error_mobile.setText("Mobile # required");
            label_error_mobile.setVisibility(View.VISIBLE);
            requestFocus(txt_mobile);
            return false;
        }else {
            label_error_mobile.setText("");
            label_error_mobile.setVisibility(View.GONE);
        }
        return true;
    }


}
