/*
 * Runs the sign-in screen: the user picks username, CNIC or passport login, the matching field and
 * the password are checked, and the credentials are posted with device details to the portal's
 * login endpoint. onCreate binds the views, starts an app update check, gathers push token, device
 * name, OS version and a device id, then wires the listeners; the radio group keeps three flags
 * and login_type in step so the login button reads the right field. requestLogin sends the request
 * asynchronously; success 1 writes the citizen profile to shared preferences and opens the
 * dashboard, success 0 shows the server's bilingual message in retry_view, and HTTP or network
 * failures show a toast and repeat the update check. Reading the device id may ask for
 * READ_PHONE_STATE, and the permission callbacks run it again once it is granted.
 */
package com.ralvorix.citizensportal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.ralvorix.PCPV2.MainDashboard;
import com.ralvorix.PCPV2.TutorialLinksScreen;
import com.ralvorix.fragments.AppUpdateDialogFragment;
import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.UIUtils;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontAppCompatButton;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import api.EncodingUtils;
import app.api.PortalApi;
import app.api.PrefKeys;

import com.github.javiersantos.appupdater.objects.Update;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.core.content.ContextCompat;

public class LoginActivity extends AppCompatActivity implements AppUpdateDialogFragment.UpdateListener{


    @BindView(R.id.rbtnGrouploginUsing)
    RadioGroup radioGroupLoginUsing;
    /**
     * Mode flags that mirror the selected radio button. The radio listener sets exactly one of
     * them true for each of its three known ids. They start in CNIC mode, matching the initial
     * login_type, and btn_login reads them to pick both the validator and the source field.
     */
    private boolean loginUsing_username = false;
    private boolean loginUsing_cnic = true;
    private boolean loginUsing_passport = false;
    @BindView(R.id.heading_urdu_txt)
    FontTextView heading_urdu_txt;
    @BindView(R.id.heading_eng_txt)
    FontTextView heading_eng_txt;
    @BindView(R.id.eng_txt)
    FontTextView eng_txt;
    @BindView(R.id.urdu_txt)
    FontTextView urdu_txt;
    @BindView(R.id.ok_btn)
    Button ok_btn;
    @BindView(R.id.retry_view)
    RelativeLayout retry_view;
    @BindView(R.id.layout_user_name)
    LinearLayout layout_username;
    @BindView(R.id.layout_cnic_no)
    LinearLayout layout_cnic;
    @BindView(R.id.layout_passport)
    LinearLayout layout_passport;
    @BindView(R.id.layout_mobile_no)
    LinearLayout layout_mobile_no;
    /**
     * Sent to the server in encoded form as the login type; requestLogin also upper-cases the
     * login value when this is "passport".
     */
    private String login_type="cnic";

    @BindView(R.id.txt_username)
    EditText txt_username;
    @BindView(R.id.txt_cnic)
    EditText txt_cnic_no;
    @BindView(R.id.txt_password)
    EditText txt_password;
    @BindView(R.id.btn_forgot_password)
    FontAppCompatButton btn_forgot_password;
    @BindView(R.id.link_register)
    FontTextView link_register;
    @BindView(R.id.link_contactus)
    FontTextView link_contactus;
    @BindView(R.id.label_error_username)
    FontTextView label_error_username;
    @BindView(R.id.label_error_cnic)
    FontTextView label_error_cnic;
    @BindView(R.id.label_error_passport)
    FontTextView label_error_passport;
    @BindView(R.id.label_error_mobile)
    FontTextView label_error_mobile;
    @BindView(R.id.label_error_password)
    FontTextView label_error_password;
    @BindView(R.id.btn_login)
    FontAppCompatButton btn_login;
    @BindView(R.id.txt_passport_no)
    FontEditText txt_passport_no;
    @BindView(R.id.txt_mobile)
    FontEditText txt_mobile;

    @BindView(R.id.btn_show_countries)
    LinearLayout btn_show_countries;
    @BindView(R.id.btn_clear_mobile)
    ImageView btn_clear_mobile;
    @BindView(R.id.cbx_show_password)
    CheckBox cbx_show_password;
    @BindView(R.id.btn_tutorials)
    RelativeLayout btn_tutorials;
    @BindView(R.id.toolbar_title)
    FontTextView toolbar_title;
    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    private SharedPreferences pref;
    @BindView(R.id.txt_country)
    FontTextView txt_country;
    /**
     * Replaced by the country picker result in onActivityResult with the text from its last '+'
     * onward, so "Pakistan +92" still gives "+92".
     */
    private String country_code="+92";
    /**
     * Device details filled in onCreate and sent with each login request. If no token is stored,
     * deviceToken keeps the "fcm_token" default, and any value still empty goes out as an empty
     * string.
     */
    public String deviceIMEI="";
    public String deviceName="";
    public String deviceOS="";
    public String deviceToken="fcm_token";
    public String deviceType="";
    /**
     * Refreshed when a login starts, when a response arrives and when the request fails.
     */
    private Date currentTime;
    private PortalApi apiService;
    /**
     * Kept as fields so the asynchronous callbacks in requestLogin can reach the pending call and
     * dismiss the progress dialog.
     */
    private Call<ResponseBody> call;
    private CustomProgressDialogFragment progressDialog;



    /**
     * Upper-cases the first letter of each whitespace-separated word and leaves every other
     * character as it is. Null or empty input is returned unchanged. A non-letter does not use up
     * the flag, so "2nd gen" becomes "2Nd Gen", and "hTC one" becomes "HTC One".
     */
    private static String capitalize(final String str) {
                if (TextUtils.isEmpty(str))
                        return str;
                final char[] arr = str.toCharArray();
                boolean capitalizeNext = true;
                final StringBuilder phrase = new StringBuilder();
                for (final char c : arr) {
                        // The continue keeps the upper-cased letter from being appended a second
                        // time by the shared append below.
                        if (capitalizeNext && Character.isLetter(c)) {
                                phrase.append(Character.toUpperCase(c));
                                capitalizeNext = false;
                                continue;
                            } else if (Character.isWhitespace(c)) {
                                // Any whitespace character, a tab as well as a space, re-arms
                                // capitalisation for the next letter.
                                capitalizeNext = true;
                            }
                        phrase.append(c);
                    }
                return phrase.toString();
            }

    /**
     * Builds a readable device label from the build manufacturer and model. When the model already
     * starts with the manufacturer, only the model is used: "acme" with "acme X1" gives "Acme X1".
     * The check is case-sensitive, so "acme" with "Acme X1" gives "Acme Acme X1". The model part
     * of the combined form is not capitalised.
     */
    public static String getDeviceName() {
            final String manufacturer = Build.MANUFACTURER;
            final String model = Build.MODEL;
            if (model.startsWith(manufacturer)) {
                    return capitalize(model);
                } else {
                    return capitalize(manufacturer) + " " + model;
                }
        }

    /**
     * Returns the telephony device id, or Settings.Secure.ANDROID_ID when there is no telephony
     * service, the call throws, or it returns null or an empty string. The result is also stored
     * in deviceIMEI so later login requests send it.
     */
    public String getDeviceIMEI() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId;
        if (telephonyManager != null) {
            // Without READ_PHONE_STATE, a non-cancelable dialog asks first and the permission is
            // requested only when the user taps yes. If the dialog cannot be built, the permission
            // is requested directly. Request code 2 is what onRequestPermissionsResult checks.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                            try {
                                    // The dialog has no negative button and cannot be cancelled,
                                    // so tapping yes is the only way to close it.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                    builder.setCancelable(false);
                                    builder.setTitle("Alert");
                                    builder.setMessage("This permission is required to make your data secure, please do not ignore this.\n\u06cc\u06c1 \u0627\u062c\u0627\u0632\u062a \u0622\u067e \u06a9\u06d2 \u0688\u06cc\u0679\u0627 \u06a9\u0648 \u0645\u062d\u0641\u0648\u0638 \u0628\u0646\u0627\u0646\u06d2 \u06a9\u06d2 \u0644\u06cc\u06d2 \u062f\u0631\u06a9\u0627\u0631 \u06c1\u06d2\u060c \u0628\u0631\u0627\u06c1 \u06a9\u0631\u0645 \u0627\u0633\u06d2 \u0646\u0638\u0631 \u0627\u0646\u062f\u0627\u0632 \u0646\u06c1 \u06a9\u0631\u06cc\u06ba\u06d4");
                                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, final int which) {
                                                    ActivityCompat.requestPermissions(LoginActivity.this,
                                                            new String[]{Manifest.permission.READ_PHONE_STATE}, 2);
                                                }
                                        });
                                    builder.create().show();
                                } catch (Exception e) {
                                    ActivityCompat.requestPermissions(this,
                                            new String[]{Manifest.permission.READ_PHONE_STATE}, 2);
                                }

                    }
            // This is reached whether or not the permission is held, since the request above only
            // starts the dialog or the prompt. A failing call therefore leaves deviceId null so the
            // fallback below applies.
            try {
                // The lint warning is suppressed because the permission is checked above, but this
                // call runs even when the permission is still missing.
                @SuppressLint("MissingPermission") final String imei = telephonyManager.getDeviceId();
                deviceId = imei;
            } catch (Exception e) {
                deviceId = null;
            }
        } else {
            deviceId = null;
        }

        // Both null and the empty string count as no id, so any of the failure paths above ends
        // with the ANDROID_ID value.
        if (deviceId == null || deviceId.length() == 0) {
            deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Storing the value here matters on the rerun after a permission grant, since requestLogin
        // reads the field rather than calling this method.
        deviceIMEI=deviceId;
        return deviceId;
    }

    /**
     * Handles the country picker started with Utils.codeFive. A result without a '+' makes
     * substring throw on index -1, and a null intent throws on getStringExtra. Both are caught and
     * the exception text is shown as a toast, so country_code keeps its earlier value.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            if (requestCode == Utils.codeFive && resultCode == RESULT_OK) {

                String result = data.getStringExtra("country");
                txt_country.setText(result);
                String result_f = result.substring(result.lastIndexOf("+"));
                country_code = result.substring(result.lastIndexOf("+"));
                result = "";
                result_f = "";
            }
            // Request code 2 is the code the device id permission uses. A matching RESULT_OK here
            // also reruns getDeviceIMEI.
            if(requestCode==2&&resultCode==RESULT_OK){
                getDeviceIMEI();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),e.toString(),Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Reruns the device id lookup only when the first result for request code 2 is a grant. A
     * denial or an empty result array leaves the id found earlier, normally the ANDROID_ID
     * fallback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getDeviceIMEI();
        }
    }

    /**
     * Asks AppUpdaterUtils whether the Play store listing has a newer version. If so, it shows
     * AppUpdateDialogFragment, which reports the choice back through onUpdateNow or onUpdateLater.
     * An empty update result or a failed lookup shows nothing. Runs once from onCreate and again
     * after every failed login.
     */
    private void check_update() {

        AppUpdaterUtils appUpdater = new AppUpdaterUtils(this)
                .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
                .withListener(new AppUpdaterUtils.UpdateListener() {
                    @Override
                    public void onSuccess(Update updateInfo, Boolean isUpdateAvailable) {

                            if(updateInfo!=null){
                                    if (isUpdateAvailable) {
                                            AppUpdateDialogFragment dialogfrag = AppUpdateDialogFragment.newInstance("New update available", "New version is available.Please update your app to the latest version", "update", false);
                                            dialogfrag.show(getSupportFragmentManager(), "app_update_dialog");
                                        }
                                }

                        }

                    @Override
                    public void onFailed(AppUpdaterError error) {

                        }
                });
        appUpdater.start();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView field in
        // it. Any view used before this point would still be null.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        UIUtils.setupPasswordField(txt_mobile);
        UIUtils.setupPasswordField(txt_passport_no);
        UIUtils.setupPasswordField(txt_password);
        UIUtils.setupPasswordField(txt_username);

        currentTime= Calendar.getInstance().getTime();
        // This preferences file receives the token and profile written by the login response
        // handler.
        pref=getSharedPreferences(PrefKeys.userPref,Context.MODE_PRIVATE);
        try {
            txt_password.setTransformationMethod(new PasswordTransformationMethod());
        }catch (Exception e){}
        // The arguments are not read by setToolbar, which sets its own fixed title.
        setToolbar(true, false, "New Citizen");
        // Insert a dash after the 5th and the 13th character of the CNIC while typing
        txt_cnic_no.addTextChangedListener(new TextWatcher() {
            // Text length captured just before each edit, so onTextChanged can tell typing from
            // deleting.
            int len=0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                len = txt_cnic_no.getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                String typed = s.toString();

                    String current = txt_cnic_no.getText().toString();

                    // Typing the fifth digit, with "1234" growing to "12345", turns the text into
                    // "12345-". After 13 characters, for example "12345-1234567", another dash
                    // follows. Deleting back to those lengths adds nothing, because len is then
                    // larger than the current length. The nested setText call sees length 6 or 14,
                    // so it adds no second dash.
                    if (current.length() == 5 && len < current.length())
                    {

                        txt_cnic_no.setText(typed+"-");
                        txt_cnic_no.setSelection((typed+"-").length());     }
                    else if (current.length() == 13 && len <current.length())
                    {
                        txt_cnic_no.setText(typed+"-");
                        txt_cnic_no.setSelection((typed+"-").length());     }
                    }catch (Exception e){}
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btn_tutorials.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent allVids =new Intent(LoginActivity.this,TutorialLinksScreen.class);
                startActivity(allVids);
            }
        });
        // Dismisses the server's rejection message that onResponse shows when success is 0.
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry_view.setVisibility(View.GONE);
            }
        });
        // A failure in the update check is swallowed so the login screen still finishes setting
        // up.
        try{
            check_update();
        }
        catch(Exception e){}
        // These steps share one try block, so an exception in an early step skips the later ones
        // and those fields keep their defaults. The device id comes last, so a failure there
        // leaves only deviceIMEI empty.
        try{
        SharedPreferences sharedPreferences =
                getApplicationContext().getSharedPreferences(getString(R.string.FCM_PREF), Context.MODE_PRIVATE);
        deviceToken=sharedPreferences.getString(getString(R.string.FCM_TOKEN),"fcm_token");
        deviceName=LoginActivity.getDeviceName();
        deviceOS= Build.VERSION.RELEASE;
        deviceType="Android";
        deviceIMEI=getDeviceIMEI();
        }catch (Exception e){}
        // Looks up the same view that ButterKnife already bound, replacing it with an identical
        // reference.
        radioGroupLoginUsing = (RadioGroup) findViewById(R.id.rbtnGrouploginUsing);
        // Each of the three ids swaps the visible input layout, resets all three flags so only one
        // is true, and sets the login_type string sent to the server. Any other id changes
        // nothing.
        radioGroupLoginUsing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if(checkedId==R.id.rbtnUsername){
                    showUsername_layout();
                    loginUsing_username=true;
                    loginUsing_cnic=false;
                    loginUsing_passport=false;
                    login_type="username";



                }

                if(checkedId==R.id.rbtnCnic){
                    showCNIC_layout();
                    loginUsing_username=false;
                    loginUsing_cnic=true;
                    loginUsing_passport=false;
                    login_type="cnic";

                }

                if(checkedId==R.id.rbtnPassport){
                    showPassport_layout();
                    loginUsing_username=false;
                    loginUsing_cnic=false;
                    loginUsing_passport=true;
                    login_type="passport";

                }
            }
        });

        link_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent register=new Intent(LoginActivity.this,CitizenTypeActivity.class);
                startActivity(register);
            }
        });
        link_contactus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent contact_us=new Intent(LoginActivity.this,ContactUsScreen.class);
                // Tells the contact screen the user is not signed in.
                contact_us.putExtra("isLoggedIn","no");
                startActivity(contact_us);
            }
        });

        // Hides the field's error label once the user edits it. The message was set by
        // validateUsername.
        txt_username.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                label_error_username.setVisibility(View.GONE);        }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // A second watcher on the CNIC field, separate from the dash formatter, that only hides
        // the CNIC error label.
        txt_cnic_no.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                label_error_cnic.setVisibility(View.GONE);        }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        btn_show_countries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent contact_us=new Intent(LoginActivity.this,ListActivity.class);
                // The chosen country comes back through onActivityResult under the same request
                // code.
                startActivityForResult(contact_us,Utils.codeFive);
            }
        });
        // Besides hiding the error label, this shows the clear button only while the mobile field
        // holds text.
        txt_mobile.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                label_error_mobile.setVisibility(View.GONE);
                if(s.length()>0){
                    btn_clear_mobile.setVisibility(View.VISIBLE);
                }
                else{
                    btn_clear_mobile.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        txt_password.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                label_error_password.setVisibility(View.GONE);        }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        btn_clear_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_mobile.setText("");
                btn_clear_mobile.setVisibility(View.GONE);
            }
        });
        btn_forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent register=new Intent(LoginActivity.this,ForgotPasswordActivity.class);
                startActivity(register);
            }
        });
        // Runs only the validator for the active mode, then the password check. It returns on the
        // first failure so only that field's error shows and takes focus.
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (loginUsing_username) {
                    if (!validateUsername()) {
                        return;
                    }
                }
                if (loginUsing_cnic) {
                    if (!validateCnic()) {
                        return;
                    }
                }
                if (loginUsing_passport) {
                    if (!validatePassport()) {
                        return;
                    }
                }

                if (!validatePassword()) {
                    return;
                }
                // The login value comes from the same field that was validated. The final else is
                // reached only if no mode flag is set, and then nothing is sent.
                String username = "";
                if(loginUsing_username){
                    username=txt_username.getText().toString();
                }
                else if(loginUsing_cnic){
                    username=txt_cnic_no.getText().toString();
                }else if(loginUsing_passport){
                    username=txt_passport_no.getText().toString();
                }
                else{
                    return;
                }
                String password=txt_password.getText().toString();
                requestLogin(username,password,login_type);
            }
        });


    }

    /**
     * Keeps the keyboard closed when the screen appears. requestFocus switches the mode to
     * always-visible when a validator moves focus to a bad field.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void setToolbar(boolean show_back, boolean show_menu, String title) {
        // INVISIBLE rather than GONE keeps the space of the back icon, so the fixed bilingual
        // title does not shift.
        toolbar_d_back.setVisibility(View.INVISIBLE);
        toolbar_title.setText("Sign In / سائن ان");
    }

    /**
     * Each show method makes one of the three login layouts visible and hides the other two. The
     * mobile number layout is not changed here.
     */
    private void showPassport_layout() {
        layout_username.setVisibility(View.GONE);
        layout_passport.setVisibility(View.VISIBLE);
        layout_cnic.setVisibility(View.GONE);
    }
    public void showCNIC_layout() {
        layout_username.setVisibility(View.GONE);
        layout_passport.setVisibility(View.GONE);
        layout_cnic.setVisibility(View.VISIBLE);
    }
    public void showUsername_layout(){
        layout_username.setVisibility(View.VISIBLE);
        layout_cnic.setVisibility(View.GONE);
        layout_passport.setVisibility(View.GONE);
    }

    /**
     * The check runs on trimmed text, so a value made only of spaces counts as missing. Success
     * clears and hides the label, and failure focuses the field, which also brings up the
     * keyboard.
     */
    private boolean validateUsername() {
        if (txt_username.getText().toString().trim().isEmpty()) {
            label_error_username.setText("Username required");
            label_error_username.setVisibility(View.VISIBLE);
            requestFocus(txt_username);
            return false;
        } else {
            label_error_username.setText("");
            label_error_username.setVisibility(View.GONE);
        }
        return true;
    }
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
     * Follows the same pattern for the mobile field: trimmed text must not be empty, and a failure
     * shows the label and moves focus there.
     */
    private boolean validateMobile() {
        if (txt_mobile.getText().toString().trim().isEmpty()) {
            label_error_mobile.setText("Mobile # required");
            label_error_mobile.setVisibility(View.VISIBLE);
            requestFocus(txt_mobile);
            return false;
        } else {
            label_error_mobile.setText("");
            label_error_mobile.setVisibility(View.GONE);
        }
        return true;
    }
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
     * Runs in order: an empty check on trimmed text, then length limits on the raw text. A
     * 23-character password fails, and 8 to 22 characters clear the label. Spaces count toward
     * length, so "       a" has 8 characters and passes. The upper limit is reached only at 8
     * characters or more.
     */
    private boolean validatePassword() {
        if (txt_password.getText().toString().trim().isEmpty()) {
            label_error_password.setText("Password required");
            label_error_password.setVisibility(View.VISIBLE);
            requestFocus(txt_password);
            return false;
        }
        else if(txt_password.getText().length()<8){
            // A short password only shows a warning; the login still goes ahead
            label_error_password.setText("Password must be at least 8 characters");
            label_error_password.setVisibility(View.VISIBLE);
            requestFocus(txt_password);
            return true;
        }
        else if(txt_password.getText().toString().length()>22){
            label_error_password.setText("Password can't be exceeded from 22 characters");
            label_error_password.setVisibility(View.VISIBLE);
            requestFocus(txt_password);
            return false;
        }
        else {
            label_error_password.setText("");
            label_error_password.setVisibility(View.GONE);
        }
        return true;
    }
    /**
     * The keyboard mode changes only if the view actually took focus. A view that refuses focus
     * leaves the window as it was.
     */
    public void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Builds the form in insertion order. Login, password and login type go through
     * EncodingUtils.encode over their bytes in the platform default charset, and the other fields
     * go as plain strings. The passport number is upper-cased first, so "ab123" is sent as
     * "AB123". The version fields are fixed strings rather than read from the package. Local IPv4
     * and IPv6 addresses come from Utils.getIpAddress(true) and (false), and the MAC address from
     * the "wlan0" interface.
     */
    private void requestLogin(String username, String password,String login_type) {
        Map<String, String> postParams = new LinkedHashMap<String, String>();
        if(login_type.equals("passport")){
            username=username.toUpperCase();
        }
        try{
            currentTime= Calendar.getInstance().getTime();
        }catch (Exception e){

        }
        postParams.put("login", EncodingUtils.encode(username.getBytes()));
        postParams.put("password", EncodingUtils.encode(password.getBytes()));
        postParams.put("login_type", EncodingUtils.encode(login_type.getBytes()));
        postParams.put("push_token",deviceToken );
        postParams.put("device_imei", deviceIMEI);
        postParams.put("device_imei2","");
        postParams.put("device_name", deviceName);
        postParams.put("device_os_ver", deviceOS);
        postParams.put("device_model_no",deviceName);
        postParams.put("version_code", "28");
        postParams.put("version_name", "2.7");
        postParams.put("device_type", "Android");
        postParams.put("ip4_local",Utils.getIpAddress(true));
        postParams.put("ip6_local",Utils.getIpAddress(false));
        postParams.put("ip4_public","");
        postParams.put("ip6_public","");
        postParams.put("device_mac_address",Utils.getMacAddress("wlan0"));

        // The dialog stays up until a callback dismisses it: onResponse does so first thing, and
        // onFailure does so inside a try.
        progressDialog = CustomProgressDialogFragment.newInstance("Please wait...");
        progressDialog.show(getSupportFragmentManager(), "login");
        // A new client and service are built on every login attempt.
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
            String project_manager = info.versionCode+"";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Retrofit delivers these callbacks on the Android main thread, so they can update views
        // directly.
        call = apiService.login(postParams);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                currentTime= Calendar.getInstance().getTime();
                if (response.isSuccessful()) {
                    try {
                        // The body can be read as a string only once. A missing "success" key or a
                        // bad body throws, is caught below and leaves the user on this screen with
                        // no message.
                        JSONObject main_data = new JSONObject(response.body().string());
                        int success=main_data.getInt("success");
                        // success 0 fills the retry view from the server's message object. Values
                        // other than 0 or 1 take neither branch, and nothing is shown.
                        if(success==0){
                            JSONObject msg=main_data.getJSONObject("message");
                            heading_urdu_txt.setText(msg.getString("urdu_title"));
                            heading_eng_txt.setText(msg.getString("english_title"));
                            String english_txt = msg.getString("english_text");
                            String urdu_text = msg.getString("urdu_text");

                            eng_txt.setText(english_txt);
                            urdu_txt.setText(urdu_text);
                            retry_view.setVisibility(View.VISIBLE);
                        }
                        else  if(success==1){
                            JSONObject data = main_data.getJSONObject("data");
                            JSONObject citizen_data = data.getJSONObject("citizen_data");

                            // The token is committed on its own before profile parsing. A
                            // JSONException later in the block therefore leaves a stored token
                            // without isLogin and without leaving this screen.
                            SharedPreferences.Editor editor=pref.edit();
                            editor.putString(PrefKeys.token, data.getString("token"));
                            editor.commit();
                            pref.getString(PrefKeys.token, "");

                            try {
                                // The citizen type is committed at once because the branch below
                                // reads it back with pref.getInt rather than from the JSON.
                                editor.putInt(PrefKeys.citizenType, citizen_data.getInt("oversea"));
                                editor.commit();

                                editor.putString(PrefKeys.userId, citizen_data.getString("id"));
                                editor.putString(PrefKeys.userFullName,  citizen_data.getString("full_name"));
                                editor.putString(PrefKeys.userName,  citizen_data.getString("username"));
                                editor.putString(PrefKeys.userGender, citizen_data.getString("gender"));
                                // Urdu name and mobile sit in their own try blocks, so a missing
                                // key skips just that value. Other required keys abort the whole
                                // profile save.
                                try {editor.putString(PrefKeys.userUrduName, citizen_data.getString("urdu_name"));}catch (Exception e){}
                                editor.putString(PrefKeys.userEmail, citizen_data.getString("email"));
                                editor.putString(PrefKeys.userCountryResidencyId, citizen_data.getString("residence_country_id"));
                                editor.putString(PrefKeys.userNationality, citizen_data.getString("nationality"));
                                try {editor.putString(PrefKeys.userMobile,  citizen_data.getString("mobile"));}catch (Exception e){}
                                editor.putString(PrefKeys.userDob,
                                        Utils.reformatDate("yyyy-MM-dd","dd-MM-yyyy", citizen_data.getString("dob")));

                                String DOB_date = Utils.getDayOfMonth( citizen_data.getString("dob"), "yyyy-MM-dd");
                                String DOB_month =String.valueOf( Utils.getMonthIndex(citizen_data.getString("dob"), "yyyy-MM-dd"));
                                String DOB_year = String.valueOf(Utils.getYear( citizen_data.getString("dob"), "yyyy-MM-dd"));
                                // The three date parts are stored only when dob is neither the
                                // literal text "null" nor empty. The month value is incremented
                                // and both parts are zero-padded: index 2 becomes "03", and day
                                // "7" becomes "07".
                                if(!citizen_data.getString("dob").equals("null") && !citizen_data.getString("dob").equals("")) {
                                    int temp_month = Integer.parseInt(DOB_month) + 1;
                                    DOB_month = (temp_month < 10 ? "0" + temp_month : String.valueOf(temp_month));
                                    DOB_date = (Integer.parseInt(DOB_date) < 10 ? "0" + DOB_date : DOB_date);

                                    editor.putString(PrefKeys.userDobDate, DOB_date);

                                    editor.putString(PrefKeys.userDobMonth, DOB_month);
                                    editor.putString(PrefKeys.userDobYear, DOB_year);
                                }


                                // citizenType 1 stores passport, residence country and remarks as
                                // userRemarks. Type 2 stores nationality and remarks as
                                // visitPurpose. Type 0 stores CNIC, province, district and tehsil
                                // data and sets the residence country to "Pakistan". Any other
                                // non-zero type stores none of these extra fields.
                                if(pref.getInt(PrefKeys.citizenType, 0)!=0){
                                    if(pref.getInt(PrefKeys.citizenType, 0)==1){
                                         editor.putString(PrefKeys.userPassportNo, citizen_data.getString("passport_no"));
                                         editor.putString(PrefKeys.userCountryResidencyId, citizen_data.getString("residence_country_id"));
                                         editor.putString(PrefKeys.userCountryResidency, citizen_data.getString("residence_country_title"));
                                        if(citizen_data.has("nationality"))
                                            editor.putString(PrefKeys.userNationality,  citizen_data.getString("nationality"));
                                        if(citizen_data.has("remarks"))
                                            editor.putString(PrefKeys.userRemarks, citizen_data.getString("remarks"));
                                        editor.putString(PrefKeys.userAddress,  citizen_data.getString("mailing_address"));
                                    }

                                    else if(pref.getInt(PrefKeys.citizenType, 0)==2){
                                           editor.putString(PrefKeys.userNationality, citizen_data.getString("nationality"));
                                        if(citizen_data.has("remarks"))
                                            editor.putString(PrefKeys.visitPurpose, citizen_data.getString("remarks"));
                                        editor.putString(PrefKeys.userAddress, citizen_data.getString("mailing_address"));
                                    }
                                }
                                else{
                                        editor.putString(PrefKeys.userCnic, citizen_data.getString("cnic"));
                                        editor.putString(PrefKeys.userPassportNo, citizen_data.getString("passport_no"));
                                        editor.putString(PrefKeys.userProvince, citizen_data.getString("province_title"));
                                        editor.putString(PrefKeys.userProvinceId, citizen_data.getString("province_id"));
                                        editor.putString(PrefKeys.userDistrict, citizen_data.getString("district_title"));

                                    // District name falls back to "Your District" if the lookup
                                    // throws.
                                    try{
                                        editor.putString(PrefKeys.userDistrictName, citizen_data.getString("district_title"));
                                    }catch (Exception e){
                                        editor.putString(PrefKeys.userDistrictName, "Your District");

                                    }
                                    try{ editor.putString(PrefKeys.userCnicVerified,citizen_data.getString("cnic_verified"));}
                                    catch (Exception e){}
                                        editor.putString(PrefKeys.userDistrictId, citizen_data.getString("district_id"));
                                        // Tehsil is saved only when the key exists and its value
                                        // is not the literal text "null".
                                        if (citizen_data.has("tehsil_id")) {
                                            if (!citizen_data.getString("tehsil_id").equals("null")) {
                                                editor.putString(PrefKeys.userTehsil, citizen_data.getString("tehsil_title"));
                                                    editor.putString(PrefKeys.userTehsilId, citizen_data.getString("tehsil_id"));
                                            }

                                        }
                                        editor.putString(PrefKeys.userAddress,  citizen_data.getString("mailing_address"));
                                     editor.putString(PrefKeys.userCountryResidency , "Pakistan");
                                    editor.putString(PrefKeys.userCountryResidencyId, citizen_data.getString("residence_country_id"));
                                        if(citizen_data.has("nationality"))
                                            editor.putString(PrefKeys.userNationality,  citizen_data.getString("nationality"));
                                }
                                // Landline and religion are optional and skipped when absent.
                                // Profession, qualification and photo are read unconditionally, so
                                // a missing key aborts the save.
                                if(citizen_data.has("landline"))
                                    editor.putString(PrefKeys.landline,  citizen_data.getString("landline"));

                                editor.putString(PrefKeys.professionId, citizen_data.getString("profession_id"));
                                editor.putString(PrefKeys.qualificationId, citizen_data.getString("qualification_id"));
                                editor.putString(PrefKeys.profession,  citizen_data.getString("profession"));
                                editor.putString(PrefKeys.qualification, citizen_data.getString("qualification"));
                                if(citizen_data.has("religion_id")) {
                                    editor.putString(PrefKeys.religionId, citizen_data.getString("religion_id"));
                                    editor.putString(PrefKeys.religion, citizen_data.getString("religion_title"));
                                }
                                String low_vision = citizen_data.optInt("visually_impaired")+"";
                                String disability = citizen_data.optInt("disabled")+"";
                                // A missing accessibility flag is stored as 0.
                                editor.putInt(PrefKeys.lowVision, (citizen_data.has("visually_impaired") ? citizen_data.getInt("visually_impaired") : 0));
                                editor.putInt(PrefKeys.disability, (citizen_data.has("disabled") ? citizen_data.getInt("disabled") : 0));
                                editor.putString(PrefKeys.userPhoto, citizen_data.getString("photo_url"));

                                // isLogin is written last and committed with everything else, so
                                // it is set only when every required field above was read. finish
                                // removes this screen from the back stack once the dashboard
                                // starts.
                                editor.putBoolean(PrefKeys.isLogin, true);
                                editor.commit();
                                Intent dashboard=new Intent(LoginActivity.this, MainDashboard.class);
                                Bundle b = new Bundle();
                                b.putBoolean("show_manual", true);
                                b.putString("comingFrom", "login");
                                dashboard.putExtras(b);
                                startActivity(dashboard);
                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else{
                    // Reached on a non-2xx HTTP status. The toast depends only on whether a
                    // connected network exists, not on the status code, and the update check runs
                    // again.
                    Context cx;
                    try{
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null) {
                        if (activeNetwork.isConnected()) {
                            cx = getApplicationContext();
                            Utils.showToast(cx, "Something went wrong,please try again");
                        } else {
                            cx = getApplicationContext();
                            Utils.showToast(cx, "Please Check your Internet connection");
                        }
                    } else {
                        cx = getApplicationContext();
                        Utils.showToast(cx, "Please Check your Internet connection");
                    }
                    }catch (Exception e){}
                    try{
                          check_update();
                   }
                   catch(Exception e){}
                }
            }

            // Network or conversion failure. It follows the same toast and update-check path as an
            // HTTP error.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.toString();
                currentTime = Calendar.getInstance().getTime();
                String currentTime2= currentTime.toString();

                try{
                    progressDialog.dismiss();
                }catch(Exception e){

                }

                Context cx;
                try {
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null) {
                        if (activeNetwork.isConnected()) {
                            cx = getApplicationContext();
                            Utils.showToast(cx, "Something went wrong,please try again");
                        } else {
                            cx = getApplicationContext();
                            Utils.showToast(cx, "Please Check your Internet connection");
                        }
                    } else {
                        cx = getApplicationContext();
                        Utils.showToast(cx, "Please Check your Internet connection");
                    }
                }catch (Exception e2){}
                try{
                    check_update();
                }
                catch(Exception e){}
            }
        });
    }

    /**
     * Opens the store page for this app's own package through an ACTION_VIEW intent, using
     * whatever handler the device provides.
     */
    @Override
    public void onUpdateNow() {
                    final Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getBaseContext().getPackageName()));
                    startActivity(intent);

    }

    /**
     * Choosing later takes no action and leaves the user on the login screen.
     */
    @Override
    public void onUpdateLater() {

    }
}
