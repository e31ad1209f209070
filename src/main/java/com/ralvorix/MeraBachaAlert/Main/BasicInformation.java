/*
 * Collects the first page of a missing-child alert: the child's name, gender, guardian, date and
 * time missing, guardian mobile, address, province, district and tehsil. Province, district and
 * tehsil lists are fetched from the portal API and shown in PopUpScreen. Gender choices go to the
 * same picker as a local list. Every picker, and the country list, returns through
 * onActivityResult under the single request code Utils.codeFive, so the returned "tag" extra
 * decides which field gets filled. Each chosen province or district id is stored in
 * SharedPreferences, where the next lower list load reads it as its parent. The Next button
 * validates the fields, saves their text to preferences and opens PhysicalDescription.
 */
package com.ralvorix.MeraBachaAlert.Main;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.MeraBachaAlert.DistrictIncidentList;
import com.ralvorix.MeraBachaAlert.MyIncidentsList;
import com.ralvorix.MeraBachaAlert.PopUpScreen;
import com.ralvorix.PCPV2.MainDashboard;
import com.ralvorix.citizensportal.ListActivity;
import com.ralvorix.citizensportal.R;
import com.ralvorix.fragments.CustomProgressDialogAlert;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import app.api.PortalApi;
import app.api.PrefKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.core.content.ContextCompat;

/**
 * Activity whose views are bound by ButterKnife in onCreate, so no bound field may be touched
 * before ButterKnife.bind runs.
 */
public class BasicInformation extends AppCompatActivity {

    @BindView(R.id.back_btn)
    LinearLayout back_btn;

    @BindView(R.id.homeBtn)
    LinearLayout homeBtn;

    @BindView(R.id.my_alerts)
    LinearLayout my_alerts;

    @BindView(R.id.gender_view)
    LinearLayout gender_view;

    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;

    @BindView(R.id.add_info_btn)
    ImageView add_info_btn;

    @BindView(R.id.home_icon)
    ImageView home_icon;

    @BindView(R.id.myAlert)
    ImageView myAlert;

    @BindView(R.id.btn_gender)
    ImageView btn_gender;

    @BindView(R.id.next_btn)
    LinearLayout next_btn;

    @BindView(R.id.txt_gender)
    FontTextView txt_gender;

    @BindView(R.id.txt_country)
    FontTextView txt_country;

    @BindView(R.id.btn_show_countries)
    LinearLayout btn_show_countries;

    @BindView(R.id.txt_date)
    FontTextView txt_date;

    @BindView(R.id.btn_date)
    ImageView btn_date;

    @BindView(R.id.date_view)
    LinearLayout date_view;

    @BindView(R.id.txt_missing_date)
    FontTextView txt_missing_date;

    @BindView(R.id.btn_missing_date)
    ImageView btn_missing_date;

    @BindView(R.id.missing_date_view)
    LinearLayout missing_date_view;

    @BindView(R.id.txt_province)
    FontTextView txt_province;

    @BindView(R.id.txt_district)
    FontTextView txt_district;

    @BindView(R.id.txt_mobile)
    FontEditText txt_mobile;

    @BindView(R.id.btn_drop_province)
    ImageView btn_drop_province;

    @BindView(R.id.btn_drop_tehsil)
    ImageView btn_drop_tehsil;

    @BindView(R.id.btn_drop_district)
    ImageView btn_drop_district;


    @BindView(R.id.txt_tehsil)
    FontTextView txt_tehsil;

    @BindView(R.id.error_addresses)
    FontTextView error_addresses;

    @BindView(R.id.error_child_name)
    FontTextView error_child_name;

    @BindView(R.id.label_error_birth_place)
    FontTextView label_error_birth_place;

    @BindView(R.id.label_error_missing_date)
    FontTextView label_error_missing_date;

    @BindView(R.id.label_error_gender)
    FontTextView label_error_gender;

    @BindView(R.id.label_error_mobile)
    FontTextView label_error_mobile;

    @BindView(R.id.label_error_district)
    FontTextView label_error_district;

    @BindView(R.id.error_guardian_name)
    FontTextView error_guardian_name;

    @BindView(R.id.informant_name)
    FontTextView informant_name;

    @BindView(R.id.label_error_province)
    FontTextView label_error_province;

    @BindView(R.id.label_error_tehsil)
    FontTextView label_error_tehsil;

    @BindView(R.id.label_error_date)
    FontTextView label_error_date;

    @BindView(R.id.txt_mobile_informant)
    FontTextView txt_mobile_informant;

    @BindView(R.id.label_error_mobile_informant)
    FontTextView label_error_mobile_informant;

    @BindView(R.id.btn_clear_mobile)
    ImageView btn_clear_mobile;

    @BindView(R.id.btn_clear_mobile_informant)
    ImageView btn_clear_mobile_informant;


    @BindView(R.id.layout_province)
    LinearLayout layout_province;

    @BindView(R.id.layout_tehsil)
    LinearLayout layout_tehsil;

    @BindView(R.id.layout_district)
    LinearLayout layout_district;


    /**
     * Rebuilt on every gender click, so it only ever holds the three choices sent to the picker at
     * that moment.
     */
    private ArrayList<String> genderList = new ArrayList<String>();

    /**
     * Scratch values shared by all four date click handlers; each click overwrites them with the
     * current date and time before opening a picker.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * Holds the dialog of the most recent list load; the callbacks dismiss whatever this field
     * holds when they run, not the dialog their own load created.
     */
    private CustomProgressDialogAlert progressDialog;

    private PortalApi apiService;
    /**
     * Only the latest request is kept, because each load overwrites it; onDestroy can cancel only
     * that one.
     */
    private Call<ResponseBody> call;

    private SharedPreferences pref;


    @BindView(R.id.child_name)
    FontEditText child_name;

    @BindView(R.id.guardian_name)
    FontEditText guardian_name;

    @BindView(R.id.address)
    FontEditText address;

    @BindView(R.id.informant_relation)
    FontEditText informant_relation;

    @BindView(R.id.police_station)
    FontEditText police_station;

    @BindView(R.id.languages_spoken)
    FontEditText languages_spoken;

    @BindView(R.id.nick_name)
    FontEditText nick_name;

    @BindView(R.id.reported_cnic)
    FontEditText reported_cnic;

    @BindView(R.id.birth_place)
    FontEditText birth_place;

    @BindView(R.id.child_last_seen_location)
    FontEditText child_last_seen_location;


    /**
     * Dialling prefix that picks the length rule in validateMobileNo; replaced by the "short_code"
     * extra when a country is chosen, and "+92" until then.
     */
    private String short_code = "+92";


    /**
     * The toolbar back icon leaves for MainDashboard and finishes this screen, unlike back_btn,
     * which leaves this screen on the back stack.
     */
    private void setToolbar() {
        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BasicInformation.this, MainDashboard.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * District lists are keyed by the province id that onActivityResult saved when a province was
     * picked; before any pick the empty default is sent as province_id.
     */
    private void show_districts() {
        String cityId = pref.getString(PrefKeys.userProvinceResidencyId, "");
        getDistrictLists(Utils.districtTag, pref.getString(PrefKeys.userProvinceResidencyId, ""));
    }

    /**
     * Chooses the country whose provinces are listed, from the user's stored citizen type,
     * nationality and residence country.
     */
    private void show_provinces() {

        String cityId = pref.getString(PrefKeys.userCountryResidencyId, "");
        String nationality = pref.getString(PrefKeys.userNationality, "");

        // Citizen type 0 or 1, or nationality "1", forces country id "1"; any other citizen type
        // falls back to the stored residence country id. A missing citizenType reads as 0, so it
        // takes the first branch.
        if (pref.getInt(PrefKeys.citizenType, 0) == 1 || pref.getInt(PrefKeys.citizenType, 0) == 0 || pref.getString(PrefKeys.userNationality, "").equalsIgnoreCase("1")) {
            String countryId = "1";
            getProvinceLists(Utils.provinceTag, countryId);
        } else {
            getProvinceLists(Utils.provinceTag, pref.getString(PrefKeys.userCountryResidencyId, ""));
        }
    }

    /**
     * Tehsils load under the district id that was stored when a district was picked, so picking a
     * district has to come first for a filtered list.
     */
    private void show_tehsils() {
        String cityId = pref.getString(PrefKeys.userCountryDistrictId, "");
        getTehsil(Utils.tehsilTag, pref.getString(PrefKeys.userCountryDistrictId, ""));
    }

    /**
     * Same shape as the other text validators: a blank or whitespace-only field shows its error
     * label, moves focus there through Utils.focusField and returns false; otherwise it hides the
     * label. On success this one keeps focus where it is.
     */
    private boolean validateAddress() {
        if (address.getText().toString().trim().equals("")) {
            error_addresses.setVisibility(View.VISIBLE);
            Utils.focusField(this, address);
            return false;
        } else {
            error_addresses.setVisibility(View.GONE);
        }

        return true;
    }

    /**
     * Unlike validateAddress, a passing value also drops focus from the field.
     */
    private boolean validateBirthPlace() {
        if (birth_place.getText().toString().trim().equals("")) {
            label_error_birth_place.setVisibility(View.VISIBLE);
            Utils.focusField(this, birth_place);
            return false;
        } else {
            label_error_birth_place.setVisibility(View.GONE);
            birth_place.clearFocus();
        }

        return true;
    }

    private boolean validateChildName() {
        if (child_name.getText().toString().trim().equals("")) {
            error_child_name.setVisibility(View.VISIBLE);
            Utils.focusField(this, child_name);
            return false;
        } else {
            error_child_name.setVisibility(View.GONE);
            child_name.clearFocus();
        }

        return true;
    }

    private boolean validateDistrict() {
        if (txt_district.getText().toString().trim().equals("")) {
            label_error_district.setVisibility(View.VISIBLE);
            Utils.focusField(this, txt_district);
            return false;
        } else {
            label_error_district.setVisibility(View.GONE);
        }

        return true;
    }

    /**
     * Whitespace-only input counts as empty because of trim, so a name of only spaces fails.
     */
    private boolean validateGardianName() {
        if (guardian_name.getText().toString().trim().equals("")) {
            error_guardian_name.setVisibility(View.VISIBLE);
            Utils.focusField(this, guardian_name);
            return false;
        } else {
            error_guardian_name.setVisibility(View.GONE);
        }

        return true;
    }

    private boolean validateGender() {
        if (txt_gender.getText().toString().trim().equals("")) {
            label_error_gender.setVisibility(View.VISIBLE);
            Utils.focusField(this, txt_gender);
            return false;
        } else {
            label_error_gender.setVisibility(View.GONE);
        }

        return true;
    }

    private boolean validateMissingDate() {
        if (txt_missing_date.getText().toString().trim().equals("")) {
            label_error_missing_date.setVisibility(View.VISIBLE);
            Utils.focusField(this, txt_missing_date);
            return false;
        } else {
            label_error_missing_date.setVisibility(View.GONE);
            txt_missing_date.clearFocus();
        }

        return true;
    }

    /**
     * Checks run in order: empty, then a leading 0, then a length rule chosen by short_code. Every
     * failure only sets label text, and the label is made visible once at the end. Focus is not
     * moved, unlike the other validators.
     */
    private boolean validateMobileNo() {


        // An empty field stops here, so the leading-zero and length checks never see empty input.
        if (txt_mobile.getText().toString().trim().isEmpty()) {
            label_error_mobile.setText("موبائل نمبر کی ضرورت ہے\nMobile # required");
        } else if (txt_mobile.getText().toString().startsWith("0")) {
            label_error_mobile.setText("Please do not enter 0 at start.");
        } else if (short_code.equals("+92") || short_code.equals("92")) {
            // Both bounds are 10, so exactly ten characters pass: nine characters fail with the
            // invalid-number message and ten return true.
            if (txt_mobile.getText().toString().length() >= 10 && txt_mobile.getText().toString().length() <= 10) {
                label_error_mobile.setVisibility(View.GONE);
                return true;
            } else
                label_error_mobile.setText("درست موبائل نمبر درج کریں۔\nEnter valid mobile number.");
        } else if (short_code.equals("+86") || short_code.equals("86")) {
            // Prefix +86 needs at least eleven characters, with no upper bound; a twelve-character
            // entry also passes.
            if (txt_mobile.getText().toString().length() >= 11) {
                label_error_mobile.setVisibility(View.GONE);
                return true;
            } else
                label_error_mobile.setText("درست موبائل نمبر درج کریں۔\nEnter valid mobile number.");
        } else if (short_code.equals("+49") || short_code.equals("49")) {
            if (txt_mobile.getText().toString().length() >= 11) {
                label_error_mobile.setVisibility(View.GONE);
                return true;
            } else
                label_error_mobile.setText("درست موبائل نمبر درج کریں۔\nEnter valid mobile number.");
        } else {
            // Any prefix other than 92, 86 and 49 passes at eight or more characters, so seven
            // fails and eight passes.
            if (txt_mobile.getText().toString().length() >= 8) {
                label_error_mobile.setVisibility(View.GONE);
                return true;
            } else
                label_error_mobile.setText("درست موبائل نمبر درج کریں۔\nEnter valid mobile number.");
        }
        // Reached only by a failing branch, which has already set the matching message.
        label_error_mobile.setVisibility(View.VISIBLE);
        return false;
    }

    private boolean validateProvince() {
        if (txt_province.getText().toString().trim().equals("")) {
            label_error_province.setVisibility(View.VISIBLE);
            Utils.focusField(this, txt_province);
            return false;
        } else {
            label_error_province.setVisibility(View.GONE);
        }

        return true;
    }

    /**
     * Shows a progress dialog, posts province_id to getDistricts and, when the reply parses with
     * success == 1, opens PopUpScreen with the "data" array. getProvinceLists and getTehsil follow
     * the same steps with their own key and endpoint.
     */
    public void getDistrictLists(final String tag, final String parent_id) {
        progressDialog = CustomProgressDialogAlert.newInstance("Plese wait...");
        progressDialog.show(getSupportFragmentManager(), "load_district");

        Map<String, String> params;
        params = new LinkedHashMap<>();
        // request params
        params.put("province_id", parent_id);

        // A new API client is built on every load rather than kept; the map's single entry is the
        // only request parameter.
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);

        call = apiService.getDistricts(params);

        // enqueue runs the request off the main thread and delivers both callbacks back on it, so
        // the views and the dialog can be touched inside them.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The progress dialog is dismissed first on every way out of the listener, except
                // when the call was cancelled at destroy, so a failed load never leaves it on screen.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body once; a read error lands in the
                        // IOException catch, which only logs, so the dialog is gone but no toast
                        // appears.
                        JSONObject json = new JSONObject(response.body().string());
                        json.toString();

                        // A reply without an integer "success" or "data" throws JSONException and
                        // is only logged; any success value other than 1 shows the toast.
                        if (json.getInt("success") == 1) {
                            JSONArray cate = json.getJSONArray("data");

                            // The list goes to the picker as the JSON text of the array; the
                            // gender clicks send "object" as a string list instead, so the picker
                            // receives a different type under the same key depending on the tag.
                            Intent i = new Intent(BasicInformation.this, PopUpScreen.class);
                            i.putExtra("tag", tag);
                            i.putExtra("parent", parent_id);
                            i.putExtra("object", cate.toString());
                            // The tag extra travels to the picker and comes back in its result,
                            // which is how onActivityResult knows this pick was a district.
                            startActivityForResult(i, Utils.codeFive);
                        } else {
                            Utils.showToast(BasicInformation.this, "Could not load");
                        }

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                } else {
                    Utils.showToast(BasicInformation.this, "Could not load");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A call cancelled in onDestroy also ends here; it returns before touching the
                // dialog or showing a toast while the activity goes away.
                if (call.isCanceled()) {
                    return;
                }
                progressDialog.dismiss();
                Utils.showToast(BasicInformation.this, "Could not load");
            }
        });
    }

    /**
     * Same flow as getDistrictLists, keyed by country_id, from show_provinces.
     */
    public void getProvinceLists(final String tag, final String parent_id) {
        progressDialog = CustomProgressDialogAlert.newInstance("Please wait...");
        progressDialog.show(getSupportFragmentManager(), "load_provinces");

        Map<String, String> params;
        params = new LinkedHashMap<>();
        // request params
        params.put("country_id", parent_id);

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        // Overwrites the kept call, so a province load started while another load is pending
        // leaves only this one cancellable.
        call = apiService.getProvinces(params);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        json.toString();

                        if (json.getInt("success") == 1) {
                            JSONArray cate = json.getJSONArray("data");

                            Intent i = new Intent(BasicInformation.this, PopUpScreen.class);
                            i.putExtra("tag", tag);
                            i.putExtra("parent", parent_id);
                            i.putExtra("object", cate.toString());
                            startActivityForResult(i, Utils.codeFive);
                        } else {
                            Utils.showToast(BasicInformation.this, "Could not load");
                        }

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                } else {
                    Utils.showToast(BasicInformation.this, "Could not load");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                progressDialog.dismiss();
                Utils.showToast(BasicInformation.this, "Could not load");
            }
        });
    }

    /**
     * Same flow as getDistrictLists, keyed by district_id, from show_tehsils.
     */
    public void getTehsil(final String tag, final String parent_id) {
        progressDialog = CustomProgressDialogAlert.newInstance("Plese wait...");
        progressDialog.show(getSupportFragmentManager(), "load_tehsil");

        Map<String, String> params;
        params = new LinkedHashMap<>();
        // request params
        params.put("district_id", parent_id);

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getTehsils(params);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        json.toString();

                        if (json.getInt("success") == 1) {
                            JSONArray cate = json.getJSONArray("data");

                            Intent i = new Intent(BasicInformation.this, PopUpScreen.class);
                            i.putExtra("tag", tag);
                            i.putExtra("parent", parent_id);
                            i.putExtra("object", cate.toString());
                            startActivityForResult(i, Utils.codeFive);
                        } else {
                            Utils.showToast(BasicInformation.this, "Could not load ");
                        }

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                } else {
                    Utils.showToast(BasicInformation.this, "Could not load ");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                progressDialog.dismiss();
                Utils.showToast(BasicInformation.this, "Could not load ");
            }
        });
    }


    /**
     * Handles every result sent back under Utils.codeFive: a country pick sets the prefix and
     * hint, and a picker result fills the field named by its tag. Any exception thrown outside the
     * inner try is shown as a short toast of its text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            // Other request codes and cancelled pickers fall through untouched, leaving the fields
            // as they were.
            if (requestCode == Utils.codeFive) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        try {
                            // A picker result with no "country" extra gives null here, and the
                            // equals call throws into the empty catch, so short_code and
                            // txt_country keep their values for province, district, tehsil and
                            // gender picks.
                            String ccode = data.getStringExtra("country");

                            // Only the exact text "PK 92" gets the sample ten-digit hint, matching
                            // the exact-ten rule used for +92; any other country clears the hint.
                            if (ccode.equals("PK 92")) {
                                txt_mobile.setHint("3310000000");
                            } else {
                                txt_mobile.setHint("");
                            }

                            txt_country.setText(ccode);
                            // Set after the text, so if "short_code" is absent the prefix becomes
                            // null and validateMobileNo then throws on short_code.equals.
                            short_code = data.getStringExtra("short_code");
                        } catch (Exception ex) {
                        }

                        // A result with no "tag" extra throws on the equals below, which the outer
                        // catch reports as a toast.
                        String tag = data.getStringExtra("tag");
                        // Picking a province empties district and tehsil, because both lists
                        // depend on the province chosen before them.
                        if (tag.equals(Utils.provinceTag)) {
                            txt_province.setText(data.getStringExtra("selected"));
                            txt_district.setText("");
                            txt_tehsil.setText("");
                            label_error_province.setVisibility(View.GONE);
                            String id = data.getStringExtra("id") + "";
                            SharedPreferences.Editor editor = pref.edit();
                            // Stored with commit so the id is on disk before the next district
                            // load reads it; the + "" turns a missing id into the text "null".
                            editor.putString(PrefKeys.userProvinceResidencyId, data.getStringExtra("id") + "");
                            editor.commit();
                            txt_tehsil.setText("");
                        } else if (tag.equals(Utils.genderTag)) {
                            txt_gender.setText(data.getStringExtra("selected"));
                            label_error_gender.setVisibility(View.GONE);
                        } else if (tag.equals(Utils.districtTag)) {
                            // A new district empties only the tehsil, keeping the province already
                            // chosen.
                            txt_district.setText(data.getStringExtra("selected"));
                            label_error_district.setVisibility(View.GONE);
                            txt_tehsil.setText("");
                            String id = data.getStringExtra("id") + "";
                            SharedPreferences.Editor editor = pref.edit();
                            // This key is the parent id show_tehsils reads for the next tehsil
                            // list.
                            editor.putString(PrefKeys.userCountryDistrictId, data.getStringExtra("id") + "");
                            editor.commit();
                        } else if (tag.equals(Utils.tehsilTag)) {
                            txt_tehsil.setText(data.getStringExtra("selected"));
                            label_error_tehsil.setVisibility(View.GONE);
                            SharedPreferences.Editor editor = pref.edit();
                            // Saved only for later use; no list in this screen loads beneath
                            // tehsils.
                            editor.putString(PrefKeys.userCountryTehsilId, data.getStringExtra("id") + "");
                            editor.commit();
                        }
                    }
                }
            }

        } catch (Exception c) {
            // Any failure in handling a result shows the exception text, so a bad result leaves
            // the form as it was plus a toast.
            Toast.makeText(getApplicationContext(), c.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cancelling the one kept call makes its onFailure run with isCanceled true, so no toast or
     * dialog dismissal reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }


    /**
     * Binds the views, opens preferences and wires every click and text listener; no network load
     * starts until a province, district or tehsil field is tapped.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basic_information);
        ButterKnife.bind(this);

        // All stored ids, the informant details and the form values saved by Next live in this one
        // preferences file.
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorRed_lite));
        }

        setToolbar();


        // Informant name and mobile come from the logged-in user's saved profile; a missing value
        // shows as empty text.
        try {
            informant_name.setText(pref.getString(PrefKeys.userFullName, ""));
            txt_mobile_informant.setText(pref.getString(PrefKeys.userMobile, ""));
        } catch (Exception ex) {
        }

        // The country button gets a listener only for a nonzero citizen type; for type 0, or when
        // citizenType was never stored, tapping it does nothing.
        if (pref.getInt(PrefKeys.citizenType, 0) != 0) {
            btn_show_countries.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    try {
                        // Extras JSON is parsed and stored with its flag before the country list
                        // opens; if it does not parse, the exception is only logged and the list
                        // never opens.
                        JSONObject jsonObjectMain = new JSONObject(Utils.readExtrasJson(BasicInformation.this));
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putBoolean(PrefKeys.isUserRegExtras, true); // Storing boolean - true/false
                        editor.putString(PrefKeys.userExtras, jsonObjectMain.toString());
                        editor.commit(); // commit changes

                        Intent intent = new Intent(BasicInformation.this, ListActivity.class);
                        startActivityForResult(intent, Utils.codeFive);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // Tints the add-info tab in the dark accent and the home and alert tabs in the muted
        // color, which marks this tab as current.
        add_info_btn.setColorFilter(ContextCompat.getColor(this, R.color.colorRed_dark), android.graphics.PorterDuff.Mode.MULTIPLY);

        home_icon.setColorFilter(ContextCompat.getColor(this, R.color.countdown_text_color), android.graphics.PorterDuff.Mode.MULTIPLY);
        myAlert.setColorFilter(ContextCompat.getColor(this, R.color.countdown_text_color), android.graphics.PorterDuff.Mode.MULTIPLY);

        // finishAffinity ends this activity and those below it in the task that share its
        // affinity, so back from the incident list does not return to this form.
        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(BasicInformation.this, DistrictIncidentList.class);
                startActivity(intent);
                finishAffinity();
            }
        });

        my_alerts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(BasicInformation.this, MyIncidentsList.class);
                startActivity(intent);
                finishAffinity();
            }
        });

        // back_btn starts the alert dashboard without finishing, so this form stays underneath
        // with its entered values.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent i = new Intent(BasicInformation.this, BachaAlertDashboard.class);
                startActivity(i);
            }
        });


        // gender_view and btn_gender run the same code, so either opens the same three-choice
        // picker.
        gender_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                genderList = new ArrayList<String>();
                genderList.add("Male");
                genderList.add("Female");
                genderList.add("Transgender / others");
                Intent i = new Intent(BasicInformation.this, PopUpScreen.class);
                i.putExtra("tag", Utils.genderTag);
                i.putExtra("parent", "");
                i.putStringArrayListExtra("object", genderList);
                startActivityForResult(i, Utils.codeFive);
            }
        });

        btn_gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                genderList = new ArrayList<String>();
                genderList.add("Male");
                genderList.add("Female");
                genderList.add("Transgender / others");
                Intent i = new Intent(BasicInformation.this, PopUpScreen.class);
                i.putExtra("tag", Utils.genderTag);
                i.putExtra("parent", "");
                i.putStringArrayListExtra("object", genderList);
                startActivityForResult(i, Utils.codeFive);
            }
        });


        missing_date_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // The calendar is taken at click time and seeds both the date picker and, later,
                // the time picker's starting hour and minute.
                final Calendar c = Calendar.getInstance();
                c.setTimeInMillis(System.currentTimeMillis());
                // Get Current Date
                mYear = c.get(Calendar.YEAR);

                mMonth = c.get(Calendar.MONTH);

                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(BasicInformation.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {


                                // Hour and minute come from the click-time calendar, not from the
                                // time the date was confirmed.
                                mHour = c.get(Calendar.HOUR_OF_DAY);
                                mMinute = c.get(Calendar.MINUTE);

                                // The final false asks for the 12-hour layout, but onTimeSet still
                                // receives hourOfDay in 0..23.
                                TimePickerDialog timePickerDialog = new TimePickerDialog(BasicInformation.this, new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                                        // DatePicker months are zero-based, hence the + 1, and no
                                        // part is zero-padded: month index 2, day 5, hour 9 and
                                        // minute 7 become "...-3-5 9:7:00". Only this text reaches
                                        // preferences under missing_date_time.
                                        txt_missing_date.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + " " + hourOfDay + ":" + minute + ":00");
                                        label_error_missing_date.setVisibility(View.GONE);
                                    }
                                }, mHour, mMinute, false);

                                timePickerDialog.show();

                            }
                        }, mYear, mMonth, mDay);

                // to set max date
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                // Dates after the current moment cannot be chosen; the time picker has no such
                // limit, so a later time on today's date is accepted.
                datePickerDialog.show();
            }
        });


        // Same date-then-time flow as missing_date_view, writing to the same text field.
        btn_missing_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                final Calendar c = Calendar.getInstance();
                c.setTimeInMillis(System.currentTimeMillis());
                // Get Current Date
                mYear = c.get(Calendar.YEAR);

                mMonth = c.get(Calendar.MONTH);

                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(BasicInformation.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {


                                mHour = c.get(Calendar.HOUR_OF_DAY);
                                mMinute = c.get(Calendar.MINUTE);

                                TimePickerDialog timePickerDialog = new TimePickerDialog(BasicInformation.this, new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                                        txt_missing_date.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + " " + hourOfDay + ":" + minute + ":00");
                                        label_error_missing_date.setVisibility(View.GONE);
                                    }
                                }, mHour, mMinute, false);

                                timePickerDialog.show();

                            }
                        }, mYear, mMonth, mDay);

                // to set max date
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                datePickerDialog.show();
            }
        });

        /* Go to Next page */

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validators run in this order and the first failure returns, so only the first
                // bad field shows its error label.
                if (!validateChildName()) {
                    return;
                }

                if (!validateGender()) {
                    return;
                }


                if (!validateGardianName()) {
                    return;
                }


                if (!validateMissingDate()) {
                    return;
                }

                if (!validateMobileNo()) {
                    return;
                }

                if (!validateAddress()) {
                    return;
                }


                if (!validateProvince()) {
                    return;
                }

                if (!validateDistrict()) {
                    return;
                }

                // Free-text fields that had no validator, such as nick name, CNIC and police
                // station, are saved even when empty.
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("child_name", child_name.getText().toString());
                editor.putString("birth_place", birth_place.getText().toString());
                editor.putString("cnic", reported_cnic.getText().toString());
                editor.putString("nick_name", nick_name.getText().toString());
                editor.putString("address", address.getText().toString());
                editor.putString("languages_spoken", languages_spoken.getText().toString());
                editor.putString("guardian_name", guardian_name.getText().toString());
                // The guardian number is saved as typed, without short_code; the prefix chosen
                // from the country list is not stored with it.
                editor.putString("guardian_number", txt_mobile.getText().toString());
                editor.putString("child_last_seen_location", child_last_seen_location.getText().toString());
                editor.putString("missing_date_time", txt_missing_date.getText().toString());
                editor.putString("gender", txt_gender.getText().toString());
                editor.putString("informant_child_relation", informant_relation.getText().toString());
                editor.putString("police_station", police_station.getText().toString());
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a reader of the same preferences file sees these values right
                // away.
                editor.apply();

                // This activity is not finished, so Back from the next page returns to the
                // filled-in form.
                Intent intent = new Intent(BasicInformation.this, PhysicalDescription.class);
                startActivity(intent);

            }
        });

        // Any edit hides the name error at once, without checking whether the new text is still
        // blank.
        child_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                error_child_name.setVisibility(View.GONE);
            }
        });






        /* CNIC Formatting */

        reported_cnic.addTextChangedListener(new TextWatcher() {

            // Text length captured before each change, so onTextChanged can tell growth from
            // deletion.
            int len = 0;

            // get the length before change
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

                // Read from the view, which here still holds the text before the change.
                String str = reported_cnic.getText().toString();
                len = str.length();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                try {
                    String str = s.toString();
                    String econgr = reported_cnic.getText().toString();
                    // A dash is added only when typing makes the text exactly 5 or 13 characters.
                    // Typing the fifth digit gives "12345" and then "12345-". After seven more
                    // digits the text has 13 characters and gets its second dash. Deleting back to
                    // 5 adds no dash, because len is larger.
                    if ((econgr.length() == 5 && len < econgr.length()) || (econgr.length() == 13 && len < econgr.length())) {
                        String formatted = str + "-";
                        // setText re-enters this watcher: the nested beforeTextChanged records 5,
                        // the new length is 6, which matches neither trigger, so the nested call
                        // makes no change.
                        reported_cnic.setText(formatted);
                        // Puts the cursor after the new dash so the next digit is typed after it.
                        reported_cnic.setSelection(formatted.length());

                    }
                } catch (Exception ex) {
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Fills txt_date with a date only, "year-month-day" with a one-based month and no padding;
        // date_view and btn_date share this flow.
        date_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                final Calendar c = Calendar.getInstance();
                c.setTimeInMillis(System.currentTimeMillis());
                // Get Current Date
                mYear = c.get(Calendar.YEAR);

                mMonth = c.get(Calendar.MONTH);

                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(BasicInformation.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                txt_date.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                                label_error_date.setVisibility(View.GONE);

                            }
                        }, mYear, mMonth, mDay);

                // to set max date
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                datePickerDialog.show();
            }
        });

        btn_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                final Calendar c = Calendar.getInstance();
                c.setTimeInMillis(System.currentTimeMillis());
                // Get Current Date
                mYear = c.get(Calendar.YEAR);

                mMonth = c.get(Calendar.MONTH);

                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(BasicInformation.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                txt_date.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                                label_error_date.setVisibility(View.GONE);

                            }
                        }, mYear, mMonth, mDay);

                // to set max date
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                datePickerDialog.show();
            }
        });


        txt_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the leading-zero warning live and hides the label for any other text, which
            // also clears a length error from the last Next press until Next is pressed again.
            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().startsWith("0")) {
                    label_error_mobile.setText("براہ کرم شروع میں صفر داخل نہ کریں۔\nPlease do not enter 0 at start.");
                    label_error_mobile.setVisibility(View.VISIBLE);
                } else {
                    label_error_mobile.setVisibility(View.GONE);
                }
            }
        });


        // Clearing the field goes through setText(""), which runs the watcher above and hides the
        // mobile error.
        btn_clear_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                txt_mobile.setText("");
                // Hides the clear button itself; nothing in this screen makes it visible again.
                btn_clear_mobile.setVisibility(View.GONE);
            }
        });

        // Same live leading-zero check for the prefilled informant mobile, with its own error
        // label.
        txt_mobile_informant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().startsWith("0")) {
                    label_error_mobile_informant.setText("براہ کرم شروع میں صفر داخل نہ کریں۔\nPlease do not enter 0 at start.");
                    label_error_mobile_informant.setVisibility(View.VISIBLE);
                } else {
                    label_error_mobile_informant.setVisibility(View.GONE);
                }
            }
        });

        btn_clear_mobile_informant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                txt_mobile_informant.setText("");
                btn_clear_mobile_informant.setVisibility(View.GONE);
            }
        });


        // Both the row and its arrow start a province load; each tap starts a fresh request with
        // its own progress dialog.
        layout_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                show_provinces();

            }
        });

        btn_drop_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                show_provinces();
            }
        });


        // District loads use whatever province id was last stored, which may come from an earlier
        // session if no province was picked here.
        layout_district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                show_districts();
            }
        });

        btn_drop_district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                show_districts();
            }
        });

        // Tehsil loads read the district id stored by the last district pick.
        layout_tehsil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                show_tehsils();
            }
        });

        btn_drop_tehsil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                show_tehsils();
            }
        });


    }


}
