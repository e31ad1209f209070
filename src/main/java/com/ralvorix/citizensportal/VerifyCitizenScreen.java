/*
 * Runs a screen where a signed-in citizen verifies an email address or a mobile number with a
 * one-time code. onCreate reads flags and saved profile values from shared preferences, picks
 * which panel (email or mobile) to show, pre-fills the inputs and wires every listener. A send
 * button validates the input and calls VerifyCitizen, which asks the server to generate a code and
 * swaps the input panel for the PIN panel. The verify button then calls enterVerificationCode with
 * the type and value stored by that send step, so a code has to be requested before it can be
 * checked. Countries and mobile networks are picked in other activities started for a result, and
 * onActivityResult writes the choice back into short_code, network_id and the visible fields.
 */
package com.ralvorix.citizensportal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaos.view.PinView;
import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontAppCompatButton;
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

public class VerifyCitizenScreen extends AppCompatActivity {

    /**
     * Each request method reassigns both fields, so they only ever point at the most recent client
     * and request.
     */
    PortalApi apiService;
    Call<ResponseBody> call;

    private CustomProgressDialogFragment progressDialogFragment;
    private SharedPreferences pref;
    /**
     * The send buttons set these and the verify button reads them, which links the two server
     * calls; both stay empty until a send button is pressed.
     */
    private String type = "", type_value = "";


    /**
     * Dialling prefix put in front of the typed number. It also selects the length rule in
     * validateMobileNo, and onActivityResult replaces it when a country is picked from the list.
     */
    private String short_code = "+92";
    /**
     * Operator id sent as mobile_operator_id. It is filled from preferences for citizen type 0 or
     * from the operator list result, and it stays empty otherwise.
     */
    private String network_id = "";

    /**
     * ButterKnife injects these views in onCreate; they are null until ButterKnife.bind runs, so
     * no listener can be attached before that call.
     */
    @BindView(R.id.txt_email) FontEditText txt_email;
    @BindView(R.id.txt_mobile) FontEditText txt_mobile;
    @BindView(R.id.txt_country) FontTextView txt_country;
    @BindView(R.id.btn_show_countries) LinearLayout btn_show_countries;
    @BindView(R.id.txt_email_entered) FontTextView txt_email_entered;
    @BindView(R.id.txt_mobile_entered) FontTextView txt_mobile_entered;
    @BindView(R.id.label_error_user_email) FontTextView label_error_user_email;
    @BindView(R.id.label_error_code) FontTextView label_error_code;
    @BindView(R.id.label_error_mobile) FontTextView label_error_mobile;
    @BindView(R.id.btn_email_code) FontAppCompatButton btn_email_code;
    @BindView(R.id.btn_phone_code) FontAppCompatButton btn_phone_code;
    @BindView(R.id.btn_verify_code) FontAppCompatButton btn_verify_code;
    @BindView(R.id.heading_urdu_txt) FontTextView heading_urdu_txt;
    @BindView(R.id.heading_eng_txt) FontTextView heading_eng_txt;
    @BindView(R.id.phone_view) LinearLayout phone_view;
    @BindView(R.id.email_heading) TextView email_heading;
    @BindView(R.id.email_view) LinearLayout email_view;
    @BindView(R.id.urdu_txt) FontTextView urdu_txt;
    @BindView(R.id.eng_txt) FontTextView eng_txt;
    @BindView(R.id.ok_btn) Button ok_btn;
    @BindView(R.id.ok_btn_back) Button ok_btn_back;
    @BindView(R.id.retry_view) RelativeLayout retry_view;
    @BindView(R.id.tutorial_link) FontTextView tutorial_link;
    @BindView(R.id.email_line) LinearLayout email_line;
    @BindView(R.id.email_img) ImageView email_img;
    @BindView(R.id.phone_img) ImageView phone_img;
    @BindView(R.id.phone_line) LinearLayout phone_line;
    @BindView(R.id.btn_clear_mobile) ImageView btn_clear_mobile;

    @BindView(R.id.phone_tutorial_link) FontTextView phone_tutorial_link;
    @BindView(R.id.txt_network) FontTextView txt_network;
    @BindView(R.id.layout_network) LinearLayout layout_network;
    @BindView(R.id.layout_email) LinearLayout layout_email;
    @BindView(R.id.layout_verify) LinearLayout layout_verify;
    @BindView(R.id.enter_email_view) LinearLayout enter_email_view;
    @BindView(R.id.enter_mobile_view) LinearLayout enter_mobile_view;
    @BindView(R.id.mobile_layout) LinearLayout mobile_layout;
    @BindView(R.id.email_verified) ImageView email_verified;
    @BindView(R.id.pinView) PinView pinView;
    @BindView(R.id.loaderView) RelativeLayout loaderView;


    @BindView(R.id.btn_drop_network) ImageView btn_drop_network;
    @BindView(R.id.label_error_network) FontTextView label_error_network;

    @BindView(R.id.toolbar_title) FontTextView toolbar_title;
    @BindView(R.id.toolbar_d_back) ImageView toolbar_d_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.verify_citizen_layout);
        // Binding has to follow setContentView because it looks the ids up in the inflated layout.
        ButterKnife.bind(this);

        pref = getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);

        setToolbar(true, true, "Verification");

        // Keeps the keyboard closed when the screen opens; requestFocus switches it to always
        // visible once a field fails validation.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        try {
            // Only a stored "1" (any case) locks the email button as verified. Any other value,
            // including a missing key read as "", shows the pending warning instead.
            if (pref.getString(PrefKeys.userEmailVerified, "").equalsIgnoreCase("1")) {
                email_verified.setBackgroundResource(R.mipmap.ic_tick);
                email_heading.setText("Email(VERIFIED)");
                email_verified.setVisibility(View.VISIBLE);
                btn_email_code.setEnabled(false);
                btn_email_code.setText("Email Verified");
            } else {
                email_verified.setBackgroundResource(R.drawable.verification_warning_icon);
                email_heading.setText("Email(VERIFICATION PENDING)");
                email_verified.setVisibility(View.VISIBLE);
            }
        } catch (Exception ee) {
        }

        try {
            // A stored "1" lets the user edit the number and shows the clear button; any other
            // value locks the field to whatever number is pre-filled below.
            if (pref.getString(PrefKeys.mobileVerificationFields, "").equalsIgnoreCase("1")) {
                txt_mobile.setEnabled(true);
                btn_clear_mobile.setVisibility(View.VISIBLE);
            } else {
                txt_mobile.setEnabled(false);
                btn_clear_mobile.setVisibility(View.GONE);
            }
        } catch (Exception ee) {
        }


        try {

            // The raw link text from preferences is both shown and opened. It is kept in a final
            // local so the click listener can capture it, and tapping it fires an ACTION_VIEW
            // intent.
            final String tutorial_link_ = pref.getString(PrefKeys.userEmailVerifyTutorial,"");
            tutorial_link.setText(tutorial_link_+"");
            tutorial_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(tutorial_link_+""));
                    startActivity(i);
                }
            });


            final String mobile_tutorial_link_ = pref.getString(PrefKeys.userMobileVerifyTutorial,"");
            phone_tutorial_link.setText(mobile_tutorial_link_+"");
            phone_tutorial_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(mobile_tutorial_link_+""));
                    startActivity(i);
                }
            });

        } catch (Exception ww) {
        }

        try {

            // The default "t" does not match "true", so a missing key opens the email panel; only
            // a stored "true" (any case) shows the mobile panel first.
            String str_type_parent = pref.getString(PrefKeys.mobileVerifyAllowedToCitizen, "t");

            if (str_type_parent.equalsIgnoreCase("true")) {
                mobile_layout.setVisibility(View.VISIBLE);
                phone_line.setVisibility(View.VISIBLE);
                btn_phone_code.setVisibility(View.VISIBLE);

                email_line.setVisibility(View.GONE);
                layout_email.setVisibility(View.GONE);
                btn_email_code.setVisibility(View.GONE);
            } else {
                mobile_layout.setVisibility(View.GONE);
                phone_line.setVisibility(View.GONE);
                btn_phone_code.setVisibility(View.GONE);

                email_line.setVisibility(View.VISIBLE);
                layout_email.setVisibility(View.VISIBLE);
                btn_email_code.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }

        // The country picker is wired only for a non-zero citizen type, so for type 0 the button
        // does nothing and short_code keeps "+92". Before ListActivity starts, the extras JSON is
        // saved to preferences with isUserRegExtras set; a JSONException skips both the save and
        // the launch.
        if (pref.getInt(PrefKeys.citizenType, 0) != 0) {


            btn_show_countries.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        JSONObject extra = new JSONObject(Utils.readExtrasJson(VerifyCitizenScreen.this));
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putBoolean(PrefKeys.isUserRegExtras, true);
                        editor.putString(PrefKeys.userExtras, extra.toString());
                        editor.commit();

                        Intent intent = new Intent(VerifyCitizenScreen.this, ListActivity.class);
                        startActivityForResult(intent, Utils.listRequestCode);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }


        // Gaining focus restores the send label, which the verified states elsewhere replace with
        // other text.
        txt_email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    btn_email_code.setText("Verify Email");
                }
            }
        });


        phone_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is read again on every tap, so a changed preference takes effect
                // without reopening the screen. Switching here also hides the PIN panel, but type
                // and type_value keep their last values.
                String str_type_parent1 = pref.getString(PrefKeys.mobileVerifyAllowedToCitizen, "t");

                if (str_type_parent1.equalsIgnoreCase("true")) {
                    mobile_layout.setVisibility(View.VISIBLE);
                    phone_line.setVisibility(View.VISIBLE);
                    btn_phone_code.setVisibility(View.VISIBLE);

                    email_line.setVisibility(View.GONE);
                    layout_email.setVisibility(View.GONE);
                    btn_email_code.setVisibility(View.GONE);

                    layout_verify.setVisibility(View.GONE);
                    btn_verify_code.setVisibility(View.GONE);

                    btn_phone_code.setText("Verify Mobile Number");
                } else {
                    // When mobile verification is off, the panels stay exactly as they were and
                    // only a toast appears.
                    Utils.showToast(getApplicationContext(), "Mobile verification feature is not available for now." );
                }
            }
        });


        // The email panel opens with no flag check, and any PIN panel already on screen is hidden.
        email_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobile_layout.setVisibility(View.GONE);
                phone_line.setVisibility(View.GONE);
                btn_phone_code.setVisibility(View.GONE);

                email_line.setVisibility(View.VISIBLE);
                layout_email.setVisibility(View.VISIBLE);
                btn_email_code.setVisibility(View.VISIBLE);

                layout_verify.setVisibility(View.GONE);
                btn_verify_code.setVisibility(View.GONE);

                btn_email_code.setText("Verify Email");
            }
        });


        try {
            if (!pref.getString(PrefKeys.userEmail, "").equals("")) {
                txt_email.setText(pref.getString(PrefKeys.userEmail, ""));
            }
        } catch (Exception ww) {

        }


        // For citizen type 0 the saved number is cut down to fit after the "+92" prefix. For
        // example, "03001234567" drops one character and becomes "3001234567", and "923001234567"
        // drops two and becomes "3001234567". Any other first character leaves the field empty.
        try {
            if (!pref.getString(PrefKeys.userMobile, "").equals("")) {


                int citizen_type = pref.getInt(PrefKeys.citizenType, 0);

                if (citizen_type == 0) {


                    if (pref.getString(PrefKeys.userMobile, "").charAt(0) == '0') {
                        txt_mobile.setText(pref.getString(PrefKeys.userMobile, "").substring(1));
                    } else if (pref.getString(PrefKeys.userMobile, "").charAt(0) == '9') {
                        txt_mobile.setText(pref.getString(PrefKeys.userMobile, "").substring(2));
                    }
                }
                else{
                    // Other citizen types get the number copied unchanged, and the invalid-number
                    // label is shown at once so the user checks it before sending.
                    txt_mobile.setText(pref.getString(PrefKeys.userMobile, ""));
                    label_error_mobile.setText("\u062f\u0631\u0633\u062a \u0645\u0648\u0628\u0627\u0626\u0644 \u0646\u0645\u0628\u0631 \u062f\u0631\u062c \u06a9\u0631\u06cc\u06ba\u06d4\n" +
                            "Enter valid mobile number.");
                    label_error_mobile.setVisibility(View.VISIBLE);

                }
            }
        } catch (Exception gg) {

        }

        // An empty stored status counts as "0", meaning unverified, for both icons.
        try {
            String email_verified = "0";
            if (!pref.getString(PrefKeys.userEmailVerified, "").equals(""))
                email_verified = pref.getString(PrefKeys.userEmailVerified, "");

            String phone_verified = "0";
            if (!pref.getString(PrefKeys.userPhoneVerified, "").equals(""))
                phone_verified = pref.getString(PrefKeys.userPhoneVerified, "");


            if (email_verified.equalsIgnoreCase("0"))
                email_img.setBackgroundResource(R.drawable.mail_cross);
            else
                email_img.setBackgroundResource(R.drawable.mail_active);

            if (phone_verified.equalsIgnoreCase("0"))
                phone_img.setBackgroundResource(R.drawable.phone_cross);
            else
                phone_img.setBackgroundResource(R.drawable.phone_tick);


            // The panel is chosen automatically when the phone is unverified (mobile panel, or
            // just a toast if mobile is off) or when only the email is unverified. If both are
            // verified, or a value is neither "0" nor "1", the layout set by the flag block above
            // stays.
            if (phone_verified.equalsIgnoreCase("0") && email_verified.equalsIgnoreCase("0")) {
                phone_view.performClick();
            } else if (phone_verified.equalsIgnoreCase("0") && email_verified.equalsIgnoreCase("1")) {
                phone_view.performClick();
            } else if (phone_verified.equalsIgnoreCase("1") && email_verified.equalsIgnoreCase("0")) {
                email_view.performClick();
            }
        } catch (Exception ff) {

        }


        try {

            // The network is pre-filled only for type 0 and only when both the id and the title
            // are stored, so the shown label and the sent id come from the same saved pair.
            int citizen_type = pref.getInt(PrefKeys.citizenType, 0);

            if (citizen_type == 0) {
                if (!pref.getString(PrefKeys.networkId, "").equals("")
                        && !pref.getString(PrefKeys.networkTitlePrefix, "").equals("")) {
                    network_id = pref.getString(PrefKeys.networkId, "");
                    txt_network.setText(pref.getString(PrefKeys.networkTitlePrefix, ""));

                }
            }
        } catch (Exception ww) {

        }


        btn_phone_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The type is set before validation runs, so a rejected attempt still overwrites
                // the type from an earlier send.
                type = "mobile";

                if (!validateMobileNo()) {
                    return;
                }

                if (!validateNetworkField()) {
                    return;
                }

                // For example, "+92" plus "3001234567" gives "+923001234567". This stored value is
                // reused by the verify step, so the code is checked against exactly the number it
                // was sent to.
                type_value = short_code +  txt_mobile.getText().toString();

                VerifyCitizen("mobile", short_code+txt_mobile.getText().toString());
            }
        });

        btn_email_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                type = "email";

                if (!validate_email()) {
                    return;
                }

                // The stored value is the untrimmed field text, the same string passed to the
                // server here.
                type_value =  txt_email.getText().toString();

                VerifyCitizen("email", txt_email.getText().toString());
            }
        });


        // Clears the previous dialog texts and hides both send buttons, then requires at least 5
        // characters in the PIN. The type and value come from the last successful send press.
        btn_verify_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                eng_txt.setText("");
                urdu_txt.setText("");
                heading_urdu_txt.setText("");
                heading_eng_txt.setText("");

                btn_email_code.setVisibility(View.GONE);
                btn_phone_code.setVisibility(View.GONE);


                if (pinView.getText().toString().length() < 5) {
                    label_error_code.setVisibility(View.VISIBLE);
                    return;
                } else {
                    label_error_code.setVisibility(View.GONE);
                }

                enterVerificationCode(    type , type_value, pinView.getText().toString());

            }
        });

        pinView.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                String username = s.toString() + "";

                // An empty PIN, such as after the field is cleared, leaves the label and the
                // button in whatever state they were in. Only non-empty text toggles them at the
                // 5-character boundary.
                if (!username.equals("")) {
                    if (s.length() < 5) {
                        label_error_code.setVisibility(View.VISIBLE);
                        btn_verify_code.setEnabled(false);
                    } else {
                        label_error_code.setVisibility(View.GONE);
                        btn_verify_code.setEnabled(true);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {}

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {}

        });




        // ok_btn only dismisses the shared dialog. VerifyCitizen keeps it for the send step, and
        // enterVerificationCode hides it so only the closing button is left.
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retry_view.setVisibility(View.GONE);
            }
        });


        // Dismisses the dialog and closes the screen; this is the only way out offered after a
        // code check.
        ok_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retry_view.setVisibility(View.GONE);
                finish();
            }
        });


        txt_mobile.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String username = s.toString();


                // Live warning while typing. validateMobileNo rejects the leading zero again when
                // the user sends, so clearing this label does not by itself allow sending.
                if (username.startsWith("0")) {
                    label_error_mobile.setText("\u0628\u0631\u0627\u06c1 \u06a9\u0631\u0645 \u0634\u0631\u0648\u0639 \u0645\u06cc\u06ba \u0635\u0641\u0631 \u062f\u0627\u062e\u0644 \u0646\u06c1 \u06a9\u0631\u06cc\u06ba\u06d4\nPlease do not enter 0 at start.");
                    label_error_mobile.setVisibility(View.VISIBLE);
                    requestFocus(txt_mobile);
                } else {
                    label_error_mobile.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {}

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {}

        });


        btn_clear_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field runs the text watcher above, which hides the mobile error
                // label.
                txt_mobile.setText("");
                btn_clear_mobile.setVisibility(View.GONE);
            }
        });

        // This button and the layout below it open the same operator list, so a tap anywhere on
        // the network row works.
        btn_drop_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getMobielOperatorsList(Utils.mobileNetworkTag);
                } catch (Exception pp) {
                }
            }
        });

        layout_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getMobielOperatorsList(Utils.mobileNetworkTag);
                } catch (Exception pp) {
                }
            }
        });

    }


    /**
     * Asks the server to send a code to the given email or mobile value. The citizen id and bearer
     * token come from preferences. On a reply it shows retry_view with the server's two-language
     * message, and for success codes 1, 2 or 3 it replaces the input panel with the PIN panel and
     * echoes the value.
     */
    private void VerifyCitizen(String type, String value) {


        try {
            loaderView.setVisibility(View.VISIBLE);
        } catch (Exception ee) {

        }

        // LinkedHashMap keeps the fields in insertion order for the request.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        params.put("type", type);
        params.put("verification_value", value);

        // The operator id is added only for mobile requests; email requests never include the key.
        if (type.equalsIgnoreCase("mobile")) {
            params.put("mobile_operator_id", network_id + "");
        }

        // A client is built for every request instead of being kept between calls.
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);

        call = apiService.generateVerificationCode(params, "Bearer " + pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                try {
                    // Every HTTP reply, including an error status, hides the loader and opens the
                    // dialog before the body is parsed. ok_btn_back is hidden so the dialog can
                    // only be dismissed here, not used to leave.
                    loaderView.setVisibility(View.GONE);

                    retry_view.setVisibility(View.VISIBLE);
                    ok_btn_back.setVisibility(View.GONE);

                } catch (Exception ee) {

                }


                if (response.isSuccessful()) {
                    try {
                        JSONObject jObjError = new JSONObject(response.body().string().toString());

                        int status = jObjError.getInt("success");

                        // Statuses 1, 2 and 3 all count as a code having been sent and open the
                        // PIN panel. Any other status keeps the input panel and only hides the
                        // entered-value row for that type.
                        if (status == 1 || status == 2 || status == 3 ) {
                            if (type.equalsIgnoreCase("email")) {
                                layout_email.setVisibility(View.GONE);
                                layout_verify.setVisibility(View.VISIBLE);
                                btn_email_code.setVisibility(View.GONE);
                                btn_verify_code.setVisibility(View.VISIBLE);
                                txt_email_entered.setText("" + value);
                                enter_email_view.setVisibility(View.VISIBLE);
                            } else {
                                mobile_layout.setVisibility(View.GONE);
                                layout_verify.setVisibility(View.VISIBLE);
                                btn_phone_code.setVisibility(View.GONE);
                                btn_verify_code.setVisibility(View.VISIBLE);
                                txt_mobile_entered.setText("" + value);
                                enter_mobile_view.setVisibility(View.VISIBLE);
                            }


                            // The message object has to hold english_title, urdu_title,
                            // english_text and urdu_text. The English text ends up in eng_txt and
                            // the Urdu text in urdu_txt; if any key is missing, a JSONException
                            // skips the remaining steps.
                            JSONObject dataServer = jObjError.getJSONObject("message");
                            String heading_eng_txt = dataServer.getString("english_title");
                            String heading_urdu_txt = dataServer.getString("urdu_title");
                            VerifyCitizenScreen.this.heading_urdu_txt.setText(heading_urdu_txt);
                            VerifyCitizenScreen.this.heading_eng_txt.setText(heading_eng_txt);
                            String urdu_txt = dataServer.getString("english_text");
                            String eng_txt = dataServer.getString("urdu_text");
                            VerifyCitizenScreen.this.eng_txt.setText(urdu_txt);
                            VerifyCitizenScreen.this.urdu_txt.setText(eng_txt);
                            // Returning here means the toast below is reached only when reading or
                            // parsing the body throws.
                            return;
                        } else {

                            if (type.equalsIgnoreCase("email")) {
                                enter_email_view.setVisibility(View.GONE);
                            } else {
                                enter_mobile_view.setVisibility(View.GONE);
                            }
                            JSONObject dataServer = jObjError.getJSONObject("message");
                            String heading_eng_txt = dataServer.getString("english_title");
                            String heading_urdu_txt = dataServer.getString("urdu_title");
                            VerifyCitizenScreen.this.heading_urdu_txt.setText(heading_urdu_txt);
                            VerifyCitizenScreen.this.heading_eng_txt.setText(heading_eng_txt);
                            String urdu_txt = dataServer.getString("english_text");
                            String eng_txt = dataServer.getString("urdu_text");
                            VerifyCitizenScreen.this.eng_txt.setText(urdu_txt);
                            VerifyCitizenScreen.this.urdu_txt.setText(eng_txt);
                            return;
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Utils.showToast(getApplicationContext(),  UiMessages.technicalFaultRetry);

                } else {
                    // A non-2xx status still shows the empty-message dialog opened above, together
                    // with this toast.
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    loaderView.setVisibility(View.GONE);
                } catch (Exception ee) {

                }
                t.toString();

                Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
            }

        });


    }


    /**
     * Submits the code the user typed together with the type and value it was requested for, to
     * either the mobile or the email verification endpoint. Success is decided by the success
     * field; in both outcomes the server message fills the dialog.
     */
    private void enterVerificationCode(String type, String value, String code) {


        try {
            loaderView.setVisibility(View.VISIBLE);
        } catch (Exception ee) {

        }

        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        params.put("type", type);
        params.put("verification_value", value);
        params.put("verification_code", code);

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);

        if (type == "mobile") {
            call = apiService.verifyMobile(params, "Bearer " + pref.getString(PrefKeys.token, ""));
        } else {
            call = apiService.verifyEmail(params, "Bearer " + pref.getString(PrefKeys.token, ""));
        }


        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                // After any HTTP reply the dialog offers only ok_btn_back, so dismissing it also
                // closes the screen. For email, the input panel is restored and the PIN panel
                // hidden, whatever the status.
                try {
                    loaderView.setVisibility(View.GONE);

                    retry_view.setVisibility(View.VISIBLE);
                    ok_btn_back.setVisibility(View.VISIBLE);
                    ok_btn.setVisibility(View.GONE);



                    if (type.equalsIgnoreCase("email")) {
                        email_line.setVisibility(View.VISIBLE);
                        layout_email.setVisibility(View.VISIBLE);
                        btn_email_code.setVisibility(View.VISIBLE);
                        layout_verify.setVisibility(View.GONE);
                        btn_verify_code.setVisibility(View.GONE);
                    }

                } catch (Exception ee) {

                }


                if (response.isSuccessful()) {
                    try {

                        JSONObject jObjError = new JSONObject(response.body().string().toString());

                        int status = jObjError.getInt("success");

                        // Only status 1 counts as success. Every other status shows the server
                        // message and, for email, sets the email heading back to pending.
                        if (status == 1) {
                            JSONObject dataServer = jObjError.getJSONObject("message");
                            String heading_eng_txt = dataServer.getString("english_title");
                            String heading_urdu_txt = dataServer.getString("urdu_title");
                            VerifyCitizenScreen.this.heading_urdu_txt.setText(heading_urdu_txt);
                            VerifyCitizenScreen.this.heading_eng_txt.setText(heading_eng_txt);
                            String urdu_txt = dataServer.getString("english_text");
                            String eng_txt = dataServer.getString("urdu_text");
                            VerifyCitizenScreen.this.eng_txt.setText(urdu_txt);
                            VerifyCitizenScreen.this.urdu_txt.setText(eng_txt);


                            // Only the on-screen email state changes; no preference is written
                            // here, so on reopening, the screen again shows whatever
                            // userEmailVerified holds. A successful mobile check updates nothing
                            // but the dialog text.
                            if (type.equalsIgnoreCase("email")) {
                                VerifyCitizenScreen.this.email_verified.setBackgroundResource(R.mipmap.ic_tick);
                                VerifyCitizenScreen.this.email_heading.setText("Email(VERIFIED)");
                                VerifyCitizenScreen.this.email_verified.setVisibility(View.VISIBLE);



                                // The button is made unclickable rather than disabled, and its
                                // label becomes "Verified".
                                btn_email_code.setClickable(false);
                                btn_email_code.setText("Verified");
                            }

                            return;
                        } else {
                            JSONObject dataServer = jObjError.getJSONObject("message");
                            String heading_eng_txt = dataServer.getString("english_title");
                            String heading_urdu_txt = dataServer.getString("urdu_title");
                            VerifyCitizenScreen.this.heading_urdu_txt.setText(heading_urdu_txt);
                            VerifyCitizenScreen.this.heading_eng_txt.setText(heading_eng_txt);
                            String urdu_txt = dataServer.getString("english_text");
                            String eng_txt = dataServer.getString("urdu_text");
                            VerifyCitizenScreen.this.eng_txt.setText(urdu_txt);
                            VerifyCitizenScreen.this.urdu_txt.setText(eng_txt);


                            if (type.equalsIgnoreCase("email")) {
                                VerifyCitizenScreen.this.email_verified.setBackgroundResource(R.drawable.verification_warning_icon);
                                VerifyCitizenScreen.this.email_heading.setText("Email(VERIFICATION PENDING)");
                                VerifyCitizenScreen.this.email_verified.setVisibility(View.VISIBLE);
                            }


                            return;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reached only when reading or parsing the body threw; every parsed status
                    // returns before this point.
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);

                } else {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    loaderView.setVisibility(View.GONE);
                } catch (Exception ee) {

                }
                t.toString();

                Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
            }

        });


    }


    /**
     * Returns true only when the number is non-empty, does not start with 0, and meets the length
     * rule for the current short_code, which may be written with or without "+". On any failure
     * the reason goes into label_error_mobile, the label is shown, and the field takes focus with
     * the keyboard forced open.
     */
    private boolean validateMobileNo() {

        // A field holding only spaces counts as empty. The other checks use the untrimmed text, so
        // spaces count toward the length.
        if (txt_mobile.getText().toString().trim().isEmpty()) {
            label_error_mobile.setText("\u0645\u0648\u0628\u0627\u0626\u0644 \u0646\u0645\u0628\u0631 \u06a9\u06cc \u0636\u0631\u0648\u0631\u062a \u06c1\u06d2\nMobile # required");
        } else if (txt_mobile.getText().toString().startsWith("0")) {
            label_error_mobile.setText("Please do not enter 0 at start.");
        } else {

            // minimum number length depends on the selected country code
            if (short_code.equals("+92") || short_code.equals("92")) {
                // Exactly 10 characters pass for 92. For example, "3001234567" passes, while
                // "30012345" (8) and "30012345678" (11) fail.
                if (txt_mobile.getText().toString().length() < 10 || txt_mobile.getText().toString().length() > 10) {
                    label_error_mobile.setText("\u062f\u0631\u0633\u062a \u0645\u0648\u0628\u0627\u0626\u0644 \u0646\u0645\u0628\u0631 \u062f\u0631\u062c \u06a9\u0631\u06cc\u06ba\u06d4\nEnter valid mobile number.");
                } else {
                    label_error_mobile.setVisibility(View.GONE);
                    return true;
                }
            } else if (short_code.equals("+86") || short_code.equals("86")) {
                // For 86 and 49 at least 11 characters are needed, with no upper limit.
                if (txt_mobile.getText().toString().length() < 11) {
                    label_error_mobile.setText("\u062f\u0631\u0633\u062a \u0645\u0648\u0628\u0627\u0626\u0644 \u0646\u0645\u0628\u0631 \u062f\u0631\u062c \u06a9\u0631\u06cc\u06ba\u06d4\nEnter valid mobile number.");
                } else {
                    label_error_mobile.setVisibility(View.GONE);
                    return true;
                }
            } else if (short_code.equals("+49") || short_code.equals("49")) {
                if (txt_mobile.getText().toString().length() < 11) {
                    label_error_mobile.setText("\u062f\u0631\u0633\u062a \u0645\u0648\u0628\u0627\u0626\u0644 \u0646\u0645\u0628\u0631 \u062f\u0631\u062c \u06a9\u0631\u06cc\u06ba\u06d4\nEnter valid mobile number.");
                } else {
                    label_error_mobile.setVisibility(View.GONE);
                    return true;
                }
            } else {

                // Any other code needs at least 8 characters, with no upper limit.
                if (txt_mobile.getText().toString().length() < 8) {
                    label_error_mobile.setText("\u062f\u0631\u0633\u062a \u0645\u0648\u0628\u0627\u0626\u0644 \u0646\u0645\u0628\u0631 \u062f\u0631\u062c \u06a9\u0631\u06cc\u06ba\u06d4\nEnter valid mobile number.");
                } else {
                    label_error_mobile.setVisibility(View.GONE);
                    return true;
                }

            }
        }

        label_error_mobile.setVisibility(View.VISIBLE);
        requestFocus(txt_mobile);

        return false;
    }

    /**
     * Passes as soon as the network label has visible text; network_id itself is not checked. The
     * error label is hidden again only when onActivityResult receives a network choice.
     */
    private boolean validateNetworkField() {

        if (txt_network.getText().toString().trim().isEmpty()) {
            label_error_network.setText("\u0628\u0631\u0627\u06c1 \u06a9\u0631\u0645 \u0627\u067e\u0646\u0627 \u0645\u0648\u0628\u0627\u0626\u0644 \u0646\u06cc\u0679 \u0648\u0631\u06a9 \u0645\u0646\u062a\u062e\u0628 \u06a9\u0631\u06cc\u06ba\u06d4\nPlease select your mobile network.");
        } else {
            return true;
        }
        label_error_network.setVisibility(View.VISIBLE);
        requestFocus(txt_network);
        return false;
    }

    /**
     * The keyboard is forced visible only when the view actually accepted focus.
     */
    public void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /**
     * With show_back false the arrow becomes INVISIBLE, so it keeps its space, but the finish
     * listener is attached either way.
     */
    public void setToolbar(boolean show_back, boolean show_title, String title) {

        if (!show_back)
            toolbar_d_back.setVisibility(View.INVISIBLE);
        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_title.setText("Verification");
    }

    /**
     * Accepts any trimmed text that contains both "@" and ".". The label is hidden on
     * success.
     */
    public boolean validate_email() {

        if (txt_email.getText().toString().trim().isEmpty()) {
            label_error_user_email.setText("Email required");

        } else {

            if (txt_email.getText().toString().length() > 0) {

                if (txt_email.getText().toString().trim().contains("@") == false ||
                        txt_email.getText().toString().trim().contains(".") == false) {
                    label_error_user_email.setText("Valid email required");

                } else {
                    label_error_user_email.setVisibility(View.GONE);
                    return true;
                }
            } else {
                label_error_user_email.setVisibility(View.GONE);
                return true;
            }

        }

        // Reached for an empty field or one lacking "@" or "."; for example, "user@host" fails for
        // lack of a dot.
        label_error_user_email.setVisibility(View.VISIBLE);

        Utils.focusField(VerifyCitizenScreen.this, txt_email);

        return false;

    }


    /**
     * Shows a progress dialog, fetches the operator list without an auth header, and on status 1
     * passes the data array as a JSON string to FilterListActivity. The tag is sent along, and
     * onActivityResult uses it to recognise the reply. The request code is the same one the
     * country list uses.
     */
    public void getMobielOperatorsList( final String tag) {

        try {
            progressDialogFragment = CustomProgressDialogFragment.newInstance("Please wait...");
            progressDialogFragment.show(getSupportFragmentManager(), "load_data");
        } catch (Exception op) {

        }


        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);

        call = apiService.getMobileOperators();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // Dismissing is wrapped because showing the dialog above could have failed
                    // silently.
                    progressDialogFragment.dismiss();
                } catch (Exception u) {

                }



                if (response.isSuccessful()) {
                    try {

                        JSONObject jObjError = new JSONObject(response.body().string());
                        int status = jObjError.getInt("success");

                        // Only status 1 opens the list. Other statuses and error HTTP codes show
                        // the same toast, while parse errors show nothing.
                        if (status == 1) {

                            JSONArray data = jObjError.getJSONArray("data");

                            Intent intent = new Intent(VerifyCitizenScreen.this, FilterListActivity.class);
                            intent.putExtra("tag", tag);
                            intent.putExtra("parent", "");
                            intent.putExtra("object", data.toString());
                            startActivityForResult(intent, Utils.listRequestCode);
                            return;

                        } else {
                            Utils.showToast(VerifyCitizenScreen.this, "Could not load data");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                } else {
                    Utils.showToast(VerifyCitizenScreen.this, "Could not load data");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    progressDialogFragment.dismiss();
                } catch (Exception u) {

                }
                Utils.showToast(VerifyCitizenScreen.this, "Could not load data");
            }

        });
    }


    /**
     * Both list screens reply with the same request code, so the extras are handled in two
     * independent blocks. A reply without a country extra makes the first block throw, leaving
     * short_code unchanged, and a reply whose tag does not match leaves the network unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            // A cancelled pick, another request code or a missing intent leaves every field as it
            // was.
            if (requestCode != Utils.listRequestCode || resultCode != RESULT_OK || data == null) {
                return;
            }
        } catch (Exception ertt) {
            Toast.makeText(getApplicationContext(), ertt.toString(), Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            String country = data.getStringExtra("country");
            String short_code = data.getStringExtra("short_code");

            // Only the exact text "PK 92" gets the sample hint; any other country clears it.
            if (country.equals("PK 92"))
                txt_mobile.setHint("3310000000");
            else
                txt_mobile.setHint("");

            txt_country.setText(country);
            // From here on the new prefix is put in front of the typed number and chooses the
            // length rule in validateMobileNo.
            this.short_code = short_code;
        } catch (Exception dd) {
        }


        try {
            String tag = data.getStringExtra("tag");

            if (tag.equals(Utils.mobileNetworkTag)) {
                String selected = data.getStringExtra("selected");
                txt_network.setText(selected);
                // The id and the label are replaced together, so the operator sent matches the one
                // shown.
                network_id = data.getStringExtra("id");
                label_error_network.setVisibility(View.GONE);
            }
        } catch (Exception aa) {
        }
    }
}
