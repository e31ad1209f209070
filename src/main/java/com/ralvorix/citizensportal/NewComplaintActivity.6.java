package com.ralvorix.citizensportal;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.api.PortalApi;
import api.PrefKeys;
import app.api.UiMessages;

import butterknife.BindView;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Complaint form screen. Each list field fills from a server request whose JSON "data" array opens
 * FilterListActivity. The validators mark their own error label and focus the field on failure.
 */
public class NewComplaintActivity extends AppCompatActivity {


    /**
     * Each request overwrites this field, so it only ever holds the most recently started call.
     */
    Call<ResponseBody> call;
    PortalApi apiService;
    @BindView(R.id.txt_subject)
    FontEditText txt_subject;
    @BindView(R.id.txt_address)
    FontEditText txt_address;
    @BindView(R.id.txt_details)
    FontEditText txt_details;
    @BindView(R.id.txt_category)
    FontTextView txt_category;
    @BindView(R.id.txt_department)
    FontTextView txt_department;
    @BindView(R.id.txt_province)
    FontTextView txt_province;
    @BindView(R.id.label_error_district)
    FontTextView label_error_district;
    @BindView(R.id.txt_district)
    FontTextView txt_district;
    @BindView(R.id.txt_tehsil)
    FontTextView txt_tehsil;
    private SharedPreferences pref;


    @BindView(R.id.label_error_subject)
    FontTextView label_error_subject;
    @BindView(R.id.label_error_address)
    FontTextView label_error_address;
    @BindView(R.id.label_count_address)
    FontTextView label_count_address;
    @BindView(R.id.label_error_details)
    FontTextView label_error_details;
    @BindView(R.id.label_error_category)
    FontTextView label_error_category;
    @BindView(R.id.label_error_department)
    FontTextView label_error_department;
    @BindView(R.id.label_error_province)
    FontTextView label_error_province;
    @BindView(R.id.label_error_tehsil)
    FontTextView label_error_tehsil;

    @BindView(R.id.txt_level_one)
    FontTextView txt_level_one;
    @BindView(R.id.label_error_level_one)
    FontTextView label_error_level_one;

    @BindView(R.id.txt_level_two)
    FontTextView txt_level_two;
    @BindView(R.id.label_error_level_two)
    FontTextView label_error_level_two;

    @BindView(R.id.loaderView)
    LinearLayout loaderView;

    @BindView(R.id.mainContainer)
    RelativeLayout mainContainer;

    /**
     * level must be non-null. The request is keyed by the activity's level_two_id field. parentId
     * is only forwarded to the list screen, never sent to the server.
     */
    private void show_categories(String tag, String parentId, String level) {

        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        Map<String, String> fields = new LinkedHashMap<>();
        // Until level_two_id is assigned this sends its initial empty value.
        fields.put("level_two_id", level_two_id);

        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).create(PortalApi.class);
        // Only level "3", compared case-insensitively, uses the suggestion list. Every other level
        // uses the regular category list.
        if (level.equalsIgnoreCase("3")) {

            call = apiService.getSuggestionCategories(fields);
        } else {
            call = apiService.getCategories(fields);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {

                    try {
                        // Restores the form before parsing, so a JSON or read error still leaves
                        // it visible.
                        loaderView.setVisibility(View.GONE);
                        mainContainer.setVisibility(View.VISIBLE);
                        JSONObject obj = new JSONObject(response.body().string());
                        if (obj.getInt("success") == 1) {

                            JSONArray dataObj = obj.getJSONArray("data");
                            String data = dataObj.toString();


                            Intent intent = new Intent(NewComplaintActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", tag);
                            intent.putExtra("parent", parentId);
                            intent.putExtra("object", data);
                            // All list pickers started here share request code Utils.codeFive.
                            // Only the "tag" extra tells them apart.
                            startActivityForResult(intent, Utils.codeFive);

                        } else {
                            Utils.showToast(NewComplaintActivity.this, "Could not load categories");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    loaderView.setVisibility(View.GONE);
                    mainContainer.setVisibility(View.VISIBLE);
                    Utils.showToast(NewComplaintActivity.this, "Could not load categories");

                }


            }

            // A network failure only restores the form. No message is shown.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
            }
        });

    }

    private void show_countries() {

        getCountriesLists(Utils.countryTag);


    }

    private void show_departments() {


        // Reads the province residency key, not a country key. An unset preference is passed on as
        // an empty id.
        String orgCountryId = pref.getString(PrefKeys.userProvinceResidencyId, "");


        getDepartments(Utils.departmentsTag, orgCountryId);

    }

    private void show_districts() {

        // An unset preference is passed on as an empty id.
        String provinceId = pref.getString(PrefKeys.userProvinceResidencyId, "");


        getDistrictLists(Utils.districtTag, provinceId);

    }

    private void show_provinces() {
        String countryId = pref.getString(PrefKeys.userCountryResidencyId, "");


        //Check if citizen, then send citizen id as parent id
        if ((pref.getInt(PrefKeys.citizenType, 0) == 1) || (pref.getInt(PrefKeys.citizenType, 0) == 0) || (pref.getString(PrefKeys.userNationality, "").equalsIgnoreCase("1"))) {
            //Pakistan province id is default 1
            countryId = "1";
        }

        getProvinceLists(Utils.provinceTag, countryId);

    }

    private void show_tehsils() {


        // An unset preference is passed on as an empty id.
        String districtId = pref.getString(PrefKeys.userCountryDistrictId, "");

        getTehsil(Utils.tehsilTag, districtId);

    }

    /**
     * Emptiness is checked on trimmed text but length on untrimmed text. For example, "   ab" has
     * 5 characters and passes.
     */
    private boolean validateAddress() {
        if (txt_address.getText().toString().trim().equals("")) {
            label_error_address.setVisibility(View.VISIBLE);
            label_count_address.setText("Address required");
            Utils.focusView(this, txt_address);
            return false;

        } else {
            // Despite the name, this is a lower bound. Any address shorter than 5 characters is
            // rejected.
            int maxLength = 5;
            if (txt_address.getText().toString().length() < maxLength) {
                label_count_address.setVisibility(View.VISIBLE);
                label_count_address.setText("Address must be at least " + maxLength + " characters");
                Utils.focusView(this, txt_address);
                return false;
            } else {
                label_error_address.setVisibility(View.GONE);
                return true;
            }
        }
    }

    private boolean validateCategory() {
        if (txt_category.getText().toString().trim().equals("")) {
            label_error_category.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_category);
            return false;
        } else {
            label_error_category.setVisibility(View.GONE);
            return true;
        }
    }

    private boolean validateDepartments() {
        if (txt_department.getText().toString().trim().equals("")) {
            label_error_department.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_department);
            return false;
        } else {
            label_error_department.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * Same rule as the address check with a higher bound. Details of 29 characters fail and 30
     * pass, with spaces counted.
     */
    private boolean validateDetails() {
        if (txt_details.getText().toString().trim().equals("")) {
            label_error_details.setVisibility(View.VISIBLE);
            label_error_details.setText("Details required");
            Utils.focusView(this, txt_details);
            return false;
        } else {
            int maxLength = 30;
            if (txt_details.getText().toString().length() < maxLength) {
                label_error_details.setVisibility(View.VISIBLE);
                label_error_details.setText("Details must be at least " + maxLength + " characters");
                Utils.focusView(this, txt_details);
                return false;
            } else {
                label_error_details.setVisibility(View.GONE);
                return true;
            }

        }
    }

    private boolean validateDistrict() {
        if (txt_district.getText().toString().trim().equals("")) {
            label_error_district.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_district);
            return false;

        } else {
            label_error_district.setVisibility(View.GONE);
            return true;
        }
    }

    private boolean validateLevelOne() {

        if (txt_level_one.getText().toString().trim().equals("")) {
            label_error_level_one.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_level_one);
            return false;

        } else {
            label_error_level_one.setVisibility(View.GONE);
            return true;
        }
    }

    private boolean validateLevelTwo() {
        // The placeholder text also counts as no selection. It is matched ignoring case.
        if (txt_level_two.getText().toString().trim().equals("") || txt_level_two.getText().toString().equalsIgnoreCase("Please select level two")) {
            label_error_level_two.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_level_two);
            return false;
        } else {
            label_error_level_two.setVisibility(View.GONE);
            return true;
        }
    }


    private boolean validateProvince() {
        if (txt_province.getText().toString().trim().equals("")) {
            label_error_province.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_province);
            return false;
        } else {
            label_error_province.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * Emptiness uses trimmed text while the 5-character minimum counts leading and trailing
     * spaces.
     */
    private boolean validateSubject() {
        if (txt_subject.getText().toString().trim().equals("")) {
            label_error_subject.setVisibility(View.VISIBLE);
            label_error_subject.setText("Subject required");
            Utils.focusView(this, txt_subject);
            return false;

        } else {
            int maxLength = 5;
            if (txt_subject.getText().toString().length() < maxLength) {
                label_error_subject.setVisibility(View.VISIBLE);
                label_error_subject.setText("Subject must be at least " + maxLength + " characters");
                Utils.focusView(this, txt_subject);
                return false;
            } else {
                label_error_subject.setVisibility(View.GONE);
                return true;
            }
        }
    }


    private boolean validateTehsil() {
        if (txt_tehsil.getText().toString().trim().equals("")) {
            label_error_tehsil.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_tehsil);
            return false;
        } else {
            label_error_tehsil.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * Stays empty until a level-two choice is stored. show_categories sends whatever this holds.
     */
    private String level_two_id = "";

    /**
     * Empty until getDeviceIMEI has run. After that it holds the device id or the Android ID
     * fallback.
     */
    public String deviceIMEI = "";

    /**
     * Only a response with success == 1 opens the alert screen. Any other value closes the loader
     * silently.
     */
    public void getAyaatTwoText(String levelTwoId) {

        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("level_two_id", levelTwoId);
        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).create(PortalApi.class);
        call = apiService.getAyaatTwo(fields);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {

                    try {
                        JSONObject obj = new JSONObject(response.body().string());
                        if (obj.getInt("success") == 1) {


                            // Every key below is read with getString, so one missing key throws
                            // JSONException and no screen opens.
                            JSONObject dataObj = obj.getJSONObject("message");


                            String title_eng = dataObj.getString("english_title");
                            String title_urdu = dataObj.getString("urdu_title");
                            String qurani_title = dataObj.getString("qurani_title");
                            String hadis_title = dataObj.getString("hadis_title");
                            String urdu_text_qurani = dataObj.getString("urdu_text_qurani");
                            String english_text_qurani = dataObj.getString("english_text_qurani");
                            String urdu_text_hadis = dataObj.getString("urdu_text_hadis");
                            String english_text_hadis = dataObj.getString("english_text_hadis");
                            String urdu_citizen = dataObj.getString("urdu_citizen");
                            String head_title = dataObj.getString("head_title");


                            Intent intent = new Intent(NewComplaintActivity.this, CorruptionCheckAlert.class);
                            Bundle bundle = new Bundle();

                            bundle.putString("title_eng", title_eng);
                            bundle.putString("title_urdu", title_urdu);
                            bundle.putString("qurani_title", qurani_title);
                            bundle.putString("hadis_title", hadis_title);
                            bundle.putString("urdu_text_qurani", urdu_text_qurani);
                            bundle.putString("english_text_qurani", english_text_qurani);
                            bundle.putString("urdu_text_hadis", urdu_text_hadis);
                            bundle.putString("english_text_hadis", english_text_hadis);
                            // Joins the two server strings with "! ". For example, "A" and "B"
                            // become "A! B".
                            bundle.putString("dear_citizen", urdu_citizen + "! " + head_title);
                            // comingFrom and popType are the values CorruptionCheckAlert receives
                            // to choose how it presents this content.
                            bundle.putString("comingFrom", "newComp");
                            bundle.putString("popType", "hadis");


                            intent.putExtras(bundle);
                            startActivity(intent);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(getApplicationContext(), "Could not load data, try again");
            }
        });


    }

    /**
     * Same flow as getAyaatTwoText but takes no parameters and reads the plain english_text and
     * urdu_text keys.
     */
    public void getCorrutionChkText() {

        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).create(PortalApi.class);
        call = apiService.getCorruptionPopupThree();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {

                    try {
                        JSONObject obj = new JSONObject(response.body().string());
                        if (obj.getInt("success") == 1) {


                            JSONObject dataObj = obj.getJSONObject("message");


                            String title_eng = dataObj.getString("english_title");
                            String title_urdu = dataObj.getString("urdu_title");
                            String english_message = dataObj.getString("english_text");
                            String urdu_message = dataObj.getString("urdu_text");
                            String urdu_citizen = dataObj.getString("urdu_citizen");
                            // Read but not placed in the bundle. A missing key still aborts the
                            // screen through JSONException.
                            String english_citizen = dataObj.getString("english_citizen");


                            Intent intent = new Intent(NewComplaintActivity.this, CorruptionCheckAlert.class);
                            Bundle bundle = new Bundle();

                            bundle.putString("english_message", english_message);
                            bundle.putString("urdu_message", urdu_message);
                            bundle.putString("title_eng", title_eng);
                            bundle.putString("title_urdu", title_urdu);
                            bundle.putString("dear_citizen", urdu_citizen + "!");
                            // All three routing extras carry the same literal value.
                            bundle.putString("dear_citizen_eng", "alter_before_submit");
                            bundle.putString("comingFrom", "alter_before_submit");
                            bundle.putString("popType", "alter_before_submit");


                            intent.putExtras(bundle);
                            startActivity(intent);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(getApplicationContext(), "Could not load data, try again");
            }
        });


    }


    /**
     * Countries are top-level, so the list screen gets an empty parent id.
     */
    public void getCountriesLists(String tag) {


        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).create(PortalApi.class);
        call = apiService.getCountries();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The form is restored before the success check, so every response path leaves it
                // visible.
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {

                    try {
                        JSONObject obj = new JSONObject(response.body().string());
                        if (obj.getInt("success") == 1) {

                            JSONArray dataObj = obj.getJSONArray("data");
                            String data = dataObj.toString();


                            Intent intent = new Intent(NewComplaintActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", tag);
                            intent.putExtra("parent", "");
                            intent.putExtra("object", data);
                            startActivityForResult(intent, Utils.codeFive);

                        } else {
                            Utils.showToast(NewComplaintActivity.this, "Could not load countries");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    Utils.showToast(NewComplaintActivity.this, "Could not load countries");
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(NewComplaintActivity.this, "Could not load countries");
            }
        });

    }

    /**
     * Returns the telephony device id when it can be read. Otherwise it returns
     * Settings.Secure.ANDROID_ID and caches the result in deviceIMEI.
     */
    public String getDeviceIMEI() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId;
        if (telephonyManager != null) {
            // Without READ_PHONE_STATE a non-cancelable dialog asks for it, using request code 2.
            // The method does not wait for the answer, so the read below still runs without the
            // permission.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // The dialog has no negative button, so the only way out is the permission
                    // request.
                    builder.setCancelable(false);
                    builder.setTitle("Alert");
                    builder.setMessage("This permission is required to make your data secure, please do not ignore this.\n\u06cc\u06c1 \u0627\u062c\u0627\u0632\u062a \u0622\u067e \u06a9\u06d2 \u0688\u06cc\u0679\u0627 \u06a9\u0648 \u0645\u062d\u0641\u0648\u0638 \u0628\u0646\u0627\u0646\u06d2 \u06a9\u06d2 \u0644\u06cc\u06d2 \u062f\u0631\u06a9\u0627\u0631 \u06c1\u06d2\u060c \u0628\u0631\u0627\u06c1 \u06a9\u0631\u0645 \u0627\u0633\u06d2 \u0646\u0638\u0631 \u0627\u0646\u062f\u0627\u0632 \u0646\u06c1 \u06a9\u0631\u06cc\u06ba\u06d4");
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(NewComplaintActivity.this,
                                    new String[]{Manifest.permission.READ_PHONE_STATE}, 2);
                        }
                    });
                    builder.create().show();
                } catch (Exception e) {
                }
            }
            // getDeviceId throws SecurityException when the permission is missing or the platform
            // withholds the id. That case drops to the Android ID.
            try {
                deviceId = telephonyManager.getDeviceId();
            } catch (SecurityException e) {
                deviceId = null;
            }
        } else {
            // No telephony service, for example on some tablets, also falls back to the Android
            // ID.
            deviceId = null;
        }
        // Falls back to the Android ID when no device id is available
        if (deviceId == null || deviceId.length() == 0) {
            deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        deviceIMEI = deviceId;
        return deviceId;
    }

    /**
     * Identity popup. Same parsing as the other alert loaders, but both Urdu and English greetings
     * get a trailing "!".
     */
    public void getidentityChkText() {

        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).create(PortalApi.class);
        call = apiService.getCitizenIdentityPopup();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {

                    try {
                        JSONObject obj = new JSONObject(response.body().string());
                        if (obj.getInt("success") == 1) {


                            JSONObject dataObj = obj.getJSONObject("message");


                            String title_eng = dataObj.getString("english_title");
                            String title_urdu = dataObj.getString("urdu_title");
                            String english_message = dataObj.getString("english_text");
                            String urdu_message = dataObj.getString("urdu_text");
                            String urdu_citizen = dataObj.getString("urdu_citizen");
                            String english_citizen = dataObj.getString("english_citizen");


                            Intent intent = new Intent(NewComplaintActivity.this, CorruptionCheckAlert.class);
                            Bundle bundle = new Bundle();

                            bundle.putString("english_message", english_message);
                            bundle.putString("urdu_message", urdu_message);
                            bundle.putString("title_eng", title_eng);
                            bundle.putString("title_urdu", title_urdu);
                            bundle.putString("dear_citizen", urdu_citizen + "!");
                            // Unlike the pre-submit alert, this carries the server's English
                            // greeting.
                            bundle.putString("dear_citizen_eng", english_citizen + "!");
                            bundle.putString("comingFrom", "newComp");
                            // popType "cbx_identity" with comingFrom "newComp" is the pair this
                            // screen sends for the identity alert.
                            bundle.putString("popType", "cbx_identity");


                            intent.putExtras(bundle);
                            startActivity(intent);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(getApplicationContext(), "Could not load data, try again");
            }
        });


    }
}
