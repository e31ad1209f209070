/*
 * Collects a phone number, plus a mobile network for one citizen type, and asks the server whether
 * that number can be used for registration. onCreate binds the views and reads citizenType from
 * the user preferences. That value decides whether the network picker is shown and validated or
 * the country picker is enabled, and onCreate then wires the listeners. Both pickers report back
 * through onActivityResult, which updates short_code, selected_country_id and network_id. The
 * continue button then runs validateMobileNo and request_send_sms with those values. The server's
 * reply fills the retry_view panel, and its OK button opens RegistrationActivity only when
 * serverResponse is 1.
 */
package com.ralvorix.citizensportal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.UIUtils;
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

public class PhoneVerificationOneActivity extends AppCompatActivity {
    private SharedPreferences pref;
    @BindView(R.id.btn_show_countries)
    LinearLayout btn_show_countries;
    @BindView(R.id.txt_country)
    FontTextView txt_country;
    @BindView(R.id.txt_network)
    FontTextView txt_network;
    @BindView(R.id.layout_network)
    LinearLayout layout_network;
    @BindView(R.id.btn_drop_network)
    ImageView btn_drop_network;
    @BindView(R.id.btn_clear_mobile)
    ImageView btn_clear_mobile;
    @BindView(R.id.txt_mobile)
    FontEditText txt_mobile;

    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_a_back;
    @BindView(R.id.toolbar_title)
    FontTextView toolbar_title;
    @BindView(R.id.btn_continue)
    FontAppCompatButton btn_continue;
    @BindView(R.id.label_error_mobile_no)
    FontTextView label_error_mobile_no;
    @BindView(R.id.label_error_network)
    FontTextView label_error_network;
    @BindView(R.id.heading_txt)
    FontTextView heading_txt;
    @BindView(R.id.network_layout)
    LinearLayout network_layout;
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
     * Progress dialog for the operator list request; it is kept apart from progressDialog so each
     * callback dismisses only the dialog its own request showed.
     */
    private CustomProgressDialogFragment progressDialogFragment;

    private PortalApi apiService;
    /**
     * Reassigned by every request, so it only refers to the most recently started call.
     */
    private Call<ResponseBody> call;

    /**
     * Progress dialog for the availability request started in request_send_sms.
     */
    private CustomProgressDialogFragment progressDialog;
    /**
     * Holds the "success" value of the last availability reply. It starts at 0, so pressing OK
     * before any reply only hides the panel.
     */
    int serverResponse = 0;

    /**
     * Stays empty until a network is picked; it is saved to preferences and sent as
     * mobile_operator_id.
     */
    private String network_id = "";
    /**
     * Together with selected_country_id "1", this is the default country until the country picker
     * returns another. It chooses the length rule in validateMobileNo and is the prefix of the
     * number that is sent.
     */
    private String short_code = "+92";
    private String selected_country_id = "1";

    public static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verification_one);
        ButterKnife.bind(this);

        // The 10-digit hint matches the exactly-10 length rule applied to +92 numbers.
        txt_mobile.setHint("3310000000");
        UIUtils.setupPasswordField(txt_mobile);


        // true keeps the back button visible
        setToolbar(true, 0);

        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);

        // Type 0 needs a mobile network, so the network row is shown and later validated. Any
        // other type hides it and is the only case where the country row gets a click listener.
        int type = pref.getInt(PrefKeys.citizenType, 0);
        if (type == 0) {
            network_layout.setVisibility(View.VISIBLE);
            heading_txt.setText("Enter your phone number \n to receive the code");
        } else {
            network_layout.setVisibility(View.GONE);
            heading_txt.setText("Enter your phone number");

            btn_show_countries.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Each getJSONArray throws JSONException if its key is missing, so an
                        // incomplete extras document skips both the preference write and the
                        // country list.
                        JSONObject object = new JSONObject(Utils.readExtrasJson(PhoneVerificationOneActivity.this));
                        object.toString();

                        JSONArray countries_array = object.getJSONArray("countries");
                        JSONArray provinces_array = object.getJSONArray("provinces");
                        JSONArray districts_array = object.getJSONArray("districts");
                        JSONArray tehsils_array = object.getJSONArray("tehsils");

                        SharedPreferences.Editor editor = pref.edit();
                        editor.putBoolean(PrefKeys.isUserRegExtras, true);
                        editor.putString(PrefKeys.userExtras, object.toString());
                        // commit writes synchronously, so the extras are stored before
                        // ListActivity is started.
                        editor.commit();

                        //add country
                        Intent intent = new Intent(PhoneVerificationOneActivity.this, ListActivity.class);
                        startActivityForResult(intent, Utils.listRequestCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        }


        btn_clear_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_mobile.setText("");
                btn_clear_mobile.setVisibility(View.GONE);
            }
        });

        // The digit-only key listener limits input to 0-9, which the length rules in
        // validateMobileNo assume.
        txt_mobile.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        DigitsKeyListener dkl = DigitsKeyListener.getInstance("0123456789");
        txt_mobile.setKeyListener(dkl);
        txt_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit. A leading 0 shows the bilingual warning and refocuses the
                // field. Any other text hides the label, which also clears a "required" or
                // "invalid" message left by validateMobileNo.
                String cc = s.toString();
                if (cc.startsWith("0")) {
                    label_error_mobile_no.setText("\u0628\u0631\u0627\u06c1 \u06a9\u0631\u0645 \u0634\u0631\u0648\u0639 \u0645\u06cc\u06ba \u0635\u0641\u0631 \u062f\u0627\u062e\u0644 \u0646\u06c1 \u06a9\u0631\u06cc\u06ba\u06d4\nPlease do not enter 0 at start.");
                    label_error_mobile_no.setVisibility(View.VISIBLE);
                    requestFocus(txt_mobile);
                } else {
                    label_error_mobile_no.setVisibility(View.GONE);
                }
            }
        });

        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again at click time rather than reusing the value from onCreate.
                int type = pref.getInt(PrefKeys.citizenType, 0);
                if (type == 0) {
                    if (!validateNetworkField()) {
                        return;
                    }
                }
                if (!validateMobileNo()) {
                    return;
                }
                // Joins the prefix and the typed digits; for example, +92 and "3310000000" give
                // "+923310000000". For +92 or 92, a leading 0 is dropped before joining.
                if (short_code.equals("+92") || short_code.equals("92")) {
                    char lst = txt_mobile.getText().toString().charAt(0);
                    if (lst == '0') {
                        request_send_sms((short_code + "") + "" + txt_mobile.getText().toString().substring(1));
                    } else {
                        request_send_sms((short_code + "") + "" + txt_mobile.getText().toString());
                    }
                } else {
                    request_send_sms(((short_code + "")) + "" + txt_mobile.getText().toString());
                }
            }
        });
        // Hides the reply panel in every case and moves on to registration only when the last
        // reply had success 1. CLEAR_TOP brings back an existing RegistrationActivity instead of
        // stacking a new one.
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                retry_view.setVisibility(View.GONE);
                if (serverResponse == 1) {
                    Intent i = new Intent(PhoneVerificationOneActivity.this, RegistrationActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
        });

        // The dropdown icon and the whole network row start the same operator lookup.
        btn_drop_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    getMobielOperatorsList(Utils.networkTag);
                } catch (Exception e) {

                }
            }
        });
        layout_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    getMobielOperatorsList(Utils.networkTag);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * The keyboard is forced visible only when the view actually accepted focus.
     */
    public void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Hides the keyboard each time the screen returns to the foreground, including after a picker
     * closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    // hides the back button unless open is true, and sets the title
    public void setToolbar(boolean open, int status) {

        if (!open) {
            toolbar_a_back.setVisibility(View.INVISIBLE);
        }
        // The back arrow closes this screen whether or not it was hidden above.
        toolbar_a_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar_title.setText("Registration / \u06a9\u0648\u0627\u0626\u0641 \u06a9\u0627 \u0627\u0646\u062f\u0631\u0627\u062c");

    }

    /**
     * Stores the full number, the typed digits, the network id and the country id in preferences
     * before the request is made, so they are saved even if the call fails. It then posts the same
     * values to the availability endpoint.
     */
    private void request_send_sms(final String mobileNumber) {
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        try {
            progressDialog = CustomProgressDialogFragment.newInstance("Please wait...");
            progressDialog.show(getSupportFragmentManager(), "sms_send");
        } catch (Exception e) {

        }
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PrefKeys.userMobile, mobileNumber);
        editor.putString(PrefKeys.userMobileWithoutPrefix, txt_mobile.getText().toString());
        editor.putString(PrefKeys.mobileNetworkId, network_id + "");
        editor.putString(PrefKeys.selectCountryIdFromRegis, selected_country_id + "");
        editor.commit();

        // LinkedHashMap keeps the fields in the order they are put.
        Map<String, String> postBody = new LinkedHashMap<>();
        postBody.put("mobile_no", mobileNumber);
        postBody.put("selected_country_id", selected_country_id);
        postBody.put("selected_mobile_no", txt_mobile.getText().toString());
        postBody.put("mobile_operator_id", network_id + "");
        postBody.toString();

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.checkMobileNoAvailability(postBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The panel is shown for any HTTP response and hidden again below when the
                    // status is not successful.
                    retry_view.setVisibility(View.VISIBLE);
                    progressDialog.dismiss();
                } catch (Exception e) {

                }
                if (response.isSuccessful()) {

                    try {
                        // serverResponse is set before the message fields are read. If "message"
                        // or one of its four strings is missing, the new value stays, the panel
                        // keeps its earlier texts, and the parse-error toast follows.
                        JSONObject responseJson = new JSONObject(response.body().string());
                        responseJson.toString();

                        serverResponse = responseJson.getInt("success");

                        JSONObject jsnobject2 = responseJson.getJSONObject("message");
                        String heading = jsnobject2.getString("english_title");
                        String heading_urdu = jsnobject2.getString("urdu_title");
                        heading_urdu_txt.setText(heading_urdu);
                        heading_eng_txt.setText(heading);

                        String eng_description = jsnobject2.getString("english_text");
                        String urdu_description = jsnobject2.getString("urdu_text");
                        eng_txt.setText(eng_description);
                        urdu_txt.setText(urdu_description);
                        // Returning here skips the parse-error toast that is reached only when
                        // parsing throws.
                        return;
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    Utils.showToast(PhoneVerificationOneActivity.this.getApplicationContext(), UiMessages.dataParseError);
                } else {
                    retry_view.setVisibility(View.GONE);
                    Utils.showToast(PhoneVerificationOneActivity.this.getApplicationContext(), UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    // A transport failure hides the panel, so OK cannot act on a stale
                    // serverResponse through it.
                    retry_view.setVisibility(View.GONE);
                    progressDialog.dismiss();
                } catch (Exception e) {

                }

                t.toString();
                Utils.showToast(PhoneVerificationOneActivity.this.getApplicationContext(), UiMessages.technicalFaultError);
            }
        });
    }

    /**
     * Checks are made in order: empty, leading 0, then the length for the current prefix. +92 or
     * 92 needs exactly 10 digits, +86/86 and +49/49 need at least 11, and any other prefix needs
     * at least 8. For example, "+44" with "12345678" passes, while "+92" with 11 digits fails.
     * Every failing path ends at the shared code that shows the label and refocuses the field.
     */
    private boolean validateMobileNo() {
        if (txt_mobile.getText().toString().trim().isEmpty()) {
            label_error_mobile_no.setText("\u0645\u0648\u0628\u0627\u0626\u0644 \u0646\u0645\u0628\u0631 \u06a9\u06cc \u0636\u0631\u0648\u0631\u062a \u06c1\u06d2\nMobile # required");
        } else if (txt_mobile.getText().toString().startsWith("0")) {
            label_error_mobile_no.setText("Please do not enter 0 at start.");
        } else {
            if ((short_code.equals("+92")) || short_code.equals("92")) {
                // The two bounds together mean exactly 10 digits.
                if (txt_mobile.getText().toString().length() >= 10 && txt_mobile.getText().toString().length() <= 10) {
                    label_error_mobile_no.setVisibility(View.GONE);
                    return true;
                }
            } else if ((short_code.equals("+86")) || short_code.equals("86")) {
                if (txt_mobile.getText().toString().length() >= 11) {
                    label_error_mobile_no.setVisibility(View.GONE);
                    return true;
                }
            } else if ((short_code.equals("+49")) || short_code.equals("49")) {
                if (txt_mobile.getText().toString().length() >= 11) {
                    label_error_mobile_no.setVisibility(View.GONE);
                    return true;
                }
            } else if (txt_mobile.getText().toString().length() >= 8) {
                label_error_mobile_no.setVisibility(View.GONE);
                return true;
            }
            // Reached only when the text is non-empty, has no leading 0 and fails its prefix's
            // length rule.
            label_error_mobile_no.setText("\u062f\u0631\u0633\u062a \u0645\u0648\u0628\u0627\u0626\u0644 \u0646\u0645\u0628\u0631 \u062f\u0631\u062c \u06a9\u0631\u06cc\u06ba\u06d4\nEnter valid mobile number.");
        }

        label_error_mobile_no.setVisibility(View.VISIBLE);
        requestFocus(txt_mobile);
        return false;
    }

    /**
     * Only the displayed network name is checked, not network_id. The error label is hidden by
     * onActivityResult when a network is picked, not here.
     */
    private boolean validateNetworkField() {

        if (txt_network.getText().toString().trim().isEmpty()) {
            label_error_network.setText("\u0628\u0631\u0627\u06c1 \u06a9\u0631\u0645 \u0627\u067e\u0646\u0627 \u0645\u0648\u0628\u0627\u0626\u0644 \u0646\u06cc\u0679 \u0648\u0631\u06a9 \u0645\u0646\u062a\u062e\u0628 \u06a9\u0631\u06cc\u06ba\u06d4\nPlease select your mobile network.");
            label_error_network.setVisibility(View.VISIBLE);
            requestFocus(txt_network);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows a progress dialog and fetches the operator list. When success is 1, the "data" array
     * is sent as a JSON string in the "object" extra, with the given tag and an empty parent, to
     * FilterListActivity. The same listRequestCode as the country list is used, so
     * onActivityResult tells the two results apart by their extras.
     */
    public void getMobielOperatorsList(final String tag) {
        try {
            progressDialogFragment = CustomProgressDialogFragment.newInstance("Please wait...");
            progressDialogFragment.show(getSupportFragmentManager(), "load_data");
        } catch (Exception e) {

        }

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getMobileOperators();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Stops before touching the dialog or starting an activity once this screen is
                // destroyed; onFailure has no such check.
                if (isDestroyed()) {
                    return;
                }
                try {
                    progressDialogFragment.dismiss();
                } catch (Exception e) {
                }
                if (response.isSuccessful()) {

                    try {
                        JSONObject responseJson = new JSONObject(response.body().string());
                        responseJson.toString();
                        // A well-formed reply with success other than 1 gets the same toast as an
                        // HTTP error.
                        if (responseJson.getInt("success") == 1) {
                            JSONArray top_gift_data = responseJson.getJSONArray("data");

                            Intent intent = new Intent(PhoneVerificationOneActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", tag);
                            intent.putExtra("parent", "");
                            intent.putExtra("object", top_gift_data.toString());
                            startActivityForResult(intent, Utils.listRequestCode);
                        } else {
                            Utils.showToast(PhoneVerificationOneActivity.this, "Could not load data");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showToast(PhoneVerificationOneActivity.this, "Could not load data");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    progressDialogFragment.dismiss();
                } catch (Exception e) {

                }
                Utils.showToast(PhoneVerificationOneActivity.this, "Could not load data");
            }
        });
    }

    /**
     * Each block is wrapped separately, so a missing extra in one does not stop the other. A
     * network result has no "country", so country.equals throws and is caught, leaving short_code
     * unchanged, and the tag block still runs. A country result without "tag" fails only in the
     * second block.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == Utils.listRequestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        try {
                            String country = data.getStringExtra("country");
                            // Only "PK 92" restores the 10-digit sample hint; any other country
                            // clears it.
                            if (country.equals("PK 92")) {
                                txt_mobile.setHint("3310000000");
                            } else {
                                txt_mobile.setHint("");
                            }
                            txt_country.setText(country);
                            short_code = data.getStringExtra("short_code");
                            selected_country_id = data.getStringExtra("selected_country_id");
                        } catch (Exception e) {

                        }
                        try {
                            String tag = data.getStringExtra("tag");
                            if (tag.equals(Utils.networkTag)) {
                                txt_network.setText(data.getStringExtra("selected"));
                                network_id = data.getStringExtra("id");
                                label_error_network.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {

                        }
                    }
                }

            }
        } catch (Exception e) {
            // Any exception outside the inner blocks is shown as a toast with its text.
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
