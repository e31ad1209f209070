/*
 * Runs the third registration step and shows one of three forms: inland, overseas or foreign. The
 * citizenType value in the user preferences picks the form. Each picker row asks the host
 * RegistrationActivity for a list. The chosen item comes back through setData_fragment, which
 * shows the name and commits the matching id to the same preferences. show_districts,
 * show_tehsils, show_provinces and register_citizen later read those ids. validate_fields checks
 * the visible form. register_citizen merges preference values, form text and device details into
 * an ordered map and passes it to the activity. pref is only set in onCreateView, so every method
 * that reads it needs that call to have run first.
 */
package com.ralvorix.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.citizensportal.RegistrationActivity;
import com.ralvorix.others.UIUtils;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import api.EncodingUtils;
import app.api.PortalApi;
import app.api.PrefKeys;

import okhttp3.ResponseBody;

import retrofit2.Call;

import androidx.core.content.ContextCompat;

public class RegistrationFragmentThree extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private PortalApi apiService;
    private Call<ResponseBody> call;
    private boolean isOverseas = false;

    /**
     * Nothing in this class assigns it. onButtonPressed forwards only while it is non-null, and
     * onDetach clears it.
     */
    private InteractionListener mListener;

    @BindView(R.id.txt_cnic)
    EditText txt_cnic;

    @BindView(R.id.txt_province)
    FontTextView txt_province;

    @BindView(R.id.txt_district)
    FontTextView txt_district;

    @BindView(R.id.txt_tehsil)
    FontTextView txt_tehsil;

    @BindView(R.id.txt_address)
    FontEditText txt_address;

    @BindView(R.id.txt_nicop)
    EditText txt_nicop;

    @BindView(R.id.txt_passport_no)
    FontEditText txt_passport;

    @BindView(R.id.txt_country_residence)
    FontTextView txt_country_residence;

    @BindView(R.id.txt_reason_abroad)
    FontEditText txt_reason_abroad;

    @BindView(R.id.layout_country_residency)
    LinearLayout layout_country_residency;

    @BindView(R.id.layout_province)
    LinearLayout layout_province;

    @BindView(R.id.layout_district)
    LinearLayout layout_district;

    @BindView(R.id.layout_tehsil)
    LinearLayout layout_tehsil;

    @BindView(R.id.layout_nicop)
    LinearLayout layout_nicop;

    @BindView(R.id.label_error_cnic)
    FontTextView label_error_cnic;

    @BindView(R.id.label_error_province)
    FontTextView label_error_province;

    @BindView(R.id.label_error_district)
    FontTextView label_error_district;

    @BindView(R.id.label_error_tehsil)
    FontTextView label_error_tehsil;

    @BindView(R.id.label_error_address)
    FontTextView label_error_address;

    @BindView(R.id.label_error_nicop)
    FontTextView label_error_nicop;

    @BindView(R.id.label_error_passport_no)
    FontTextView label_error_passport_no;


    @BindView(R.id.label_error_country_residency)
    FontTextView label_error_country_residency;

    @BindView(R.id.btn_drop_province)
    ImageView btn_drop_province;

    @BindView(R.id.btn_drop_district)
    ImageView btn_drop_district;

    @BindView(R.id.btn_drop_tehsil)
    ImageView btn_drop_tehsil;

    @BindView(R.id.btn_drop_country_residence)
    ImageView btn_drop_country_residence;

    /**
     * The three top-level forms. onCreateView shows exactly one of them when citizenType is 0, 1
     * or 2.
     */
    @BindView(R.id.layout_inland)
    LinearLayout layout_inland;

    @BindView(R.id.layout_oversea)
    LinearLayout layout_oversea;

    /**
     * Sub-sections of the overseas form, switched by show_overseas_no_layout and
     * show_overseas_yes_layout.
     */
    @BindView(R.id.layout_overseas_no)
    LinearLayout layout_overseas_no;

    @BindView(R.id.layout_overseas_yes)
    LinearLayout layout_overseas_yes;

    @BindView(R.id.layout_foreigner)
    LinearLayout layout_foreigner;

    @BindView(R.id.layout_nationality)
    LinearLayout layout_nationality;

    @BindView(R.id.layout_country_residency_f)
    LinearLayout layout_country_residency_f;

    @BindView(R.id.txt_nationality)
    FontTextView txt_nationality;

    @BindView(R.id.txt_country_residence_f)
    FontTextView txt_country_residence_f;

    @BindView(R.id.label_error_nationality)
    FontTextView label_error_nationality;

    @BindView(R.id.txt_passport_no_f)
    FontEditText txt_passport_no_f;

    @BindView(R.id.txt_purpose_of_visit)
    FontEditText txt_purpose_of_visit;

    @BindView(R.id.btn_drop_country_residence_f)
    ImageView btn_drop_country_residence_f;

    @BindView(R.id.btn_drop_nationality)
    ImageView btn_drop_nationality;

    @BindView(R.id.label_error_passport_no_f)
    FontTextView label_error_passport_no_f;

    @BindView(R.id.label_error_country_residency_f)
    FontTextView label_error_country_residency_f;


    /**
     * The user preference file, opened in onCreateView. Any method reading it before then gets a
     * NullPointerException.
     */
    private SharedPreferences pref;
    private CustomProgressDialogFragment progressDialog;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Device details sent with the registration. They are filled in onCreate and again in
     * register_citizen. Each stays empty if an earlier step of those try blocks throws first.
     */
    public String deviceIMEI = "", deviceName = "", deviceOS = "", deviceToken = "", deviceType = "";

    /**
     * The manufacturer name is left out when the model already begins with it, so it is not
     * printed twice. For example, manufacturer "acme" with model "X1" gives "Acme X1", and model
     * "acme X1" also gives "Acme X1". startsWith is case-sensitive, so "Acme" and "acme" do not
     * match.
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
     * Uppercases the first letter of the string and the first letter after each whitespace
     * character. Null or empty input comes back unchanged. A non-letter does not clear the pending
     * capital, so "my 2nd phone" becomes "My 2Nd Phone".
     */
    private static String capitalize(String s) {

        if (TextUtils.isEmpty(s)) {
            return s;
        }

        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;

        StringBuilder builder = new StringBuilder();

        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                builder.append(Character.toUpperCase(c));
                capitalizeNext = false;

                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }

            builder.append(c);
        }
        return builder.toString();
    }

    public RegistrationFragmentThree() {
        // Required empty public constructor
    }


    /**
     * Puts the two params in the arguments Bundle so they survive fragment recreation. onCreate
     * reads them back.
     */
    public static RegistrationFragmentThree newInstance(String param1, String param2) {
        RegistrationFragmentThree fragment = new RegistrationFragmentThree();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires the host to be a RegistrationActivity, otherwise the cast throws
     * ClassCastException. A pick carrying Utils.nationalityTag is handled in setData_fragment.
     */
    private void show_nationalities() {
        ((RegistrationActivity) getActivity()).getCountriesLists(Utils.nationalityTag);
    }

    /**
     * A pick carrying Utils.countryTag fills the overseas residence country in setData_fragment.
     */
    private void show_countries() {
        ((RegistrationActivity) getActivity()).getCountriesLists(Utils.countryTag);
    }

    private void show_provinces() {
        // The residence country drives the province list only when citizenType is neither 0 nor 1
        // and the nationality id is not "1". Every other case asks for country "1". A missing
        // citizenType reads as 0.
        if (pref.getInt(PrefKeys.citizenType, 0) != 1 && pref.getInt(PrefKeys.citizenType, 0) != 0 && !pref.getString(PrefKeys.userNationality, "").equalsIgnoreCase("1")) {
            ((RegistrationActivity) getActivity()).getProvinceLists(Utils.provinceTag, pref.getString(PrefKeys.userCountryResidencyId, ""));
        } else {
            ((RegistrationActivity) getActivity()).getProvinceLists(Utils.provinceTag, "1");
        }
        // The province error is hidden as soon as the picker opens, not when a province is chosen.
        label_error_province.setVisibility(View.GONE);
    }


    /**
     * The list is keyed by the province id that setData_fragment stored. With no province chosen
     * yet, it asks with an empty string.
     */
    private void show_districts() {
        ((RegistrationActivity) getActivity()).getDistrictLists(Utils.districtTag, pref.getString(PrefKeys.userProvinceId, ""));
    }

    /**
     * The list is keyed by the district id from setData_fragment, or an empty string if no
     * district has been picked.
     */
    private void show_tehsils() {
        ((RegistrationActivity) getActivity()).getTehsil(Utils.tehsilTag, pref.getString(PrefKeys.userDistrictId, ""));
    }

    /**
     * Hides the soft keyboard along with the switch so it does not stay up over the new section.
     */
    private void show_overseas_no_layout() {
        layout_overseas_no.setVisibility(View.VISIBLE);
        layout_overseas_yes.setVisibility(View.GONE);
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void show_overseas_yes_layout() {
        layout_overseas_no.setVisibility(View.GONE);
        layout_overseas_yes.setVisibility(View.VISIBLE);
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    /**
     * Inserts ch at position and shifts the rest right. A position past the string's end throws
     * StringIndexOutOfBoundsException. The CNIC watcher calls this inside its own try/catch.
     */
    public String addChar(String str, char ch, int position) {
        StringBuilder sb = new StringBuilder(str);
        sb.insert(position, ch);
        return sb.toString();
    }

    /**
     * Returns the identifier and also stores it in deviceIMEI. It needs an attached fragment
     * because getContext() and getActivity() are used directly.
     */
    public String getDeviceIMEI() {
        String deviceUniqueIdentifier = null;
        TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (null != tm) {
            // The permission request runs asynchronously and does not wait. getDeviceId is still
            // called right away, and it may throw if the permission is not granted; the Android
            // ID fallback below is then used.
            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 2 is the value onActivityResult checks for.
                ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.READ_PHONE_STATE}, 2);
            }

            try {
                deviceUniqueIdentifier = tm.getDeviceId();
            } catch (SecurityException ex) {
                deviceUniqueIdentifier = null;
            }
        }

        // Fall back to the Android ID when no device id is available
        if (null == deviceUniqueIdentifier || 0 == deviceUniqueIdentifier.length()) {
            deviceUniqueIdentifier = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        deviceIMEI = deviceUniqueIdentifier;
        return deviceUniqueIdentifier;
    }

    /**
     * Only request code 2 gets extra handling. Every other code only reaches the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 2:
                // On request code 2 the device identifier is read again.
                if (resultCode == Activity.RESULT_OK) {
                    getDeviceIMEI();

                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Forwards the Uri to mListener and does nothing when no listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onInteraction(uri);
        }
    }

    /**
     * The device block runs in order: identifier, name, OS, type, token. If one step throws, the
     * catch swallows it and the later fields keep their empty defaults. For example, if
     * getDeviceIMEI throws, deviceName, deviceOS, deviceType and deviceToken all stay "".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }


        try {
            deviceIMEI = getDeviceIMEI();
            deviceName = getDeviceName();
            deviceOS = Build.VERSION.RELEASE;
            deviceType = "Android";

            SharedPreferences sharedPreferences
                    = getActivity().getApplicationContext().getSharedPreferences(getString(R.string.FCM_PREF), Context.MODE_PRIVATE);
            // When no token has been stored under that key yet, the literal "fcm_token" is used.
            deviceToken = sharedPreferences.getString(getString(R.string.FCM_TOKEN), "fcm_token");

        } catch (Exception ex) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_registration_three, container, false);

        // Binding must come before any use of the view fields below.
        unbinder = ButterKnife.bind(this, view);
        UIUtils.disableSoftKeyboard(txt_reason_abroad);
        UIUtils.disableSoftKeyboard(txt_purpose_of_visit);

        // Every pref read in this class depends on this assignment.
        pref = getActivity().getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Brings up a number keyboard while the watcher below inserts the dashes itself.
        txt_cnic.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // Inserts the dashes of the CNIC format while typing
        txt_cnic.addTextChangedListener(new TextWatcher() {
            // Text length captured before each edit. A larger new length means characters were
            // added, so deleting back through a dash does not insert it again.
            int len = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                len = txt_cnic.getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String str = s.toString();
                    String str2 = txt_cnic.getText().toString();
                    // Adds a dash after the fifth and after the thirteenth character. Typing
                    // "12345" becomes "12345-", and "12345-1234567" becomes "12345-1234567-". The
                    // cursor is moved to the end each time. setText calls this watcher again, but
                    // by then the length is past the trigger, so it stops.
                    if (str2.length() == 5 && len < str2.length()) {
                        str = str + "-";
                        txt_cnic.setText(str);
                        txt_cnic.setSelection(str.length());
                    } else if (str2.length() == 13 && len < str2.length()) {
                        str = str + "-";
                        txt_cnic.setText(str);
                        txt_cnic.setSelection(str.length());
                    }
                    // Puts back a dash missing at index 5. Pasting "123456" gives a sixth
                    // character "6", so a dash is inserted to make "12345-6". When that index
                    // already holds '-', nothing changes.
                    if (str2.length() > 5) {
                        // These steps reduce str2 to the single character at index 5 for the test
                        // below.
                        str2 = str2.substring(5);
                        str2 = str2 + "";
                        str2 = str2.charAt(0) + "";
                        if (!Character.toString(str2.charAt(0)).equalsIgnoreCase("-")) {
                            str = addChar(str, "-".charAt(0), 5);
                            txt_cnic.setText(str);
                            txt_cnic.setSelection(str.length());
                        }
                    }
                } catch (Exception ex) {
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Adds dashes after the fifth and thirteenth characters the same way as the CNIC watcher,
        // but has no repair of a missing dash at index 5.
        txt_nicop.addTextChangedListener(new TextWatcher() {
            int len = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                len = txt_nicop.getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String str = s.toString();
                    String str2 = txt_nicop.getText().toString();
                    if (str2.length() == 5 && len < str2.length()) {
                        str = str + "-";
                        txt_nicop.setText(str);
                        txt_nicop.setSelection(str.length());
                    } else if (str2.length() == 13 && len < str2.length()) {
                        str = str + "-";
                        txt_nicop.setText(str);
                        txt_nicop.setSelection(str.length());
                    }
                } catch (Exception ex) {
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // citizenType picks one of three forms: 0 shows the inland layout, 1 the overseas layout, 2
        // the foreigner layout. Any other value leaves the layouts as inflated.
        if (pref.getInt(PrefKeys.citizenType, 0) == 0) {
            layout_inland.setVisibility(View.VISIBLE);
            layout_oversea.setVisibility(View.GONE);
            layout_foreigner.setVisibility(View.GONE);
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else if (pref.getInt(PrefKeys.citizenType, 0) == 1) {
            layout_inland.setVisibility(View.GONE);
            layout_oversea.setVisibility(View.VISIBLE);
            layout_foreigner.setVisibility(View.GONE);
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else if (pref.getInt(PrefKeys.citizenType, 0) == 2) {
            layout_inland.setVisibility(View.GONE);
            layout_oversea.setVisibility(View.GONE);
            layout_foreigner.setVisibility(View.VISIBLE);
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }


        // While a finger is on the address field, the parent is told not to take over the touch,
        // so the field can scroll its own text. ACTION_UP gives control back. Returning false lets
        // the EditText handle the event as usual.
        txt_address.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.txt_address) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }

        });
        // A second watcher on the same field. It hides the CNIC error after every edit and runs
        // after the dash watcher added above.
        txt_cnic.addTextChangedListener(new TextWatcher() {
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

        txt_nicop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                label_error_nicop.setVisibility(View.GONE);
            }
        });

        txt_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                label_error_address.setVisibility(View.GONE);
            }
        });

        // Typing in the overseas passport field hides its error label.
        txt_passport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                label_error_passport_no.setVisibility(View.GONE);
            }
        });


        // The row and its arrow icon both open the same picker. The district, tehsil, country and
        // nationality pairs below follow the same pattern.
        layout_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_provinces();
            }
        });

        btn_drop_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_provinces();
            }
        });

        layout_district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_districts();
            }
        });

        btn_drop_district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_districts();
            }
        });

        layout_tehsil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_tehsils();
            }
        });

        btn_drop_tehsil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_tehsils();
            }
        });

        layout_country_residency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_countries();
            }
        });


        btn_drop_country_residence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_countries();
            }
        });


        // Uses Utils.countryPrefixTag, so setData_fragment sends the pick to the foreign form's
        // residence field rather than the overseas one.
        layout_country_residency_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RegistrationActivity) getActivity()).getCountriesLists(Utils.countryPrefixTag);
            }
        });


        btn_drop_country_residence_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RegistrationActivity) getActivity()).getCountriesLists(Utils.countryPrefixTag);
            }
        });

        layout_nationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_nationalities();
            }
        });


        btn_drop_nationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_nationalities();
            }
        });

        return view;


    }

    /**
     * After unbind the bound view fields no longer point at views, so no callback may touch them
     * after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Dropping the listener reference means onButtonPressed does nothing after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Returns true when a field is invalid, not when the form is valid. Checks stop at the first
     * failing field, so at most one error label per branch is shown. Lengths are measured on the
     * raw text, so the dashes count: a full CNIC such as "12345-1234567-1" is 15 characters. A
     * citizenType outside 0–2 validates nothing and returns false.
     */
    public boolean validate_fields() {
        boolean error = false;

        // For the inland form the tehsil is never checked, so it is optional. register_citizen
        // only sends it when its text is non-empty.
        if (pref.getInt(PrefKeys.citizenType, 0) == 0) {
            if (txt_cnic.getText().toString().trim().equals("")) {
                label_error_cnic.setVisibility(View.VISIBLE);
                label_error_cnic.setText("CNIC required");
                Utils.focusField(getActivity(), txt_cnic);

                error = true;
            } else if (txt_cnic.getText().toString().length() < 15) {
                label_error_cnic.setVisibility(View.VISIBLE);
                label_error_cnic.setText("Valid CNIC required");
                Utils.focusField(getActivity(), txt_cnic);

                error = true;
            } else if (txt_province.getText().toString().equals("")) {
                label_error_province.setVisibility(View.VISIBLE);
                Utils.focusField(getActivity(), txt_province);

                error = true;
            } else if (txt_district.getText().toString().equals("")) {
                label_error_district.setVisibility(View.VISIBLE);
                Utils.focusField(getActivity(), txt_district);

                error = true;
            } else if (txt_address.getText().toString().trim().equals("")) {
                label_error_address.setVisibility(View.VISIBLE);
                label_error_address.setText("Address required");
                Utils.focusField(getActivity(), txt_address);

                error = true;
            } else if (txt_address.getText().toString().length() < 5) {
                label_error_address.setVisibility(View.VISIBLE);
                label_error_address.setText("Address must be at least 5 characters");
                Utils.focusField(getActivity(), txt_address);

                error = true;
            }
        } else if (pref.getInt(PrefKeys.citizenType, 0) == 1) {
            if (txt_passport.getText().toString().trim().equals("")) {
                label_error_passport_no.setVisibility(View.VISIBLE);
                label_error_passport_no.setText("Passport required");
                Utils.focusField(getActivity(), txt_passport);
                error = true;
            }else if (txt_nicop.getText().toString().trim().equals("")) {
                label_error_nicop.setVisibility(View.VISIBLE);
                label_error_nicop.setText("NICOP required");
                Utils.focusField(getActivity(), txt_nicop);

                error = true;
            }else if (txt_passport.getText().toString().length() < 5) {
                label_error_passport_no.setVisibility(View.VISIBLE);
                label_error_passport_no.setText("Valid passport required");
                Utils.focusField(getActivity(), txt_passport);
                error = true;
            } else if (txt_country_residence.getText().toString().equals("")) {
                label_error_country_residency.setVisibility(View.VISIBLE);
                Utils.focusField(getActivity(), txt_country_residence);

                error = true;
            } else if (txt_address.getText().length() > 0) {
                if (txt_address.getText().toString().trim().equals("")) {
                    label_error_address.setVisibility(View.VISIBLE);
                    label_error_address.setText("Address required");
                    Utils.focusField(getActivity(), txt_address);

                    error = true;
                } else if (txt_address.getText().toString().length() < 5) {
                    label_error_address.setVisibility(View.VISIBLE);
                    label_error_address.setText("Address must be at least 5 characters");
                    Utils.focusField(getActivity(), txt_address);

                    error = true;
                }
            }
        } else if (pref.getInt(PrefKeys.citizenType, 0) == 2) {
            if (txt_nationality.getText().toString().trim().equals("")) {
                label_error_nationality.setVisibility(View.VISIBLE);
                Utils.focusField(getActivity(), txt_nationality);

                error = true;
            } else if (txt_passport_no_f.getText().toString().trim().equals("")) {
                label_error_passport_no_f.setVisibility(View.VISIBLE);
                label_error_passport_no_f.setText("Passport required");
                Utils.focusField(getActivity(), txt_passport_no_f);
                error = true;
            } else if (txt_passport_no_f.getText().toString().length() < 5) {
                label_error_passport_no_f.setVisibility(View.VISIBLE);
                label_error_passport_no_f.setText("Valid passport required");
                Utils.focusField(getActivity(), txt_passport_no_f);
                error = true;

            } else if (txt_country_residence_f.getText().toString().equals("")) {
                label_error_country_residency_f.setVisibility(View.VISIBLE);
                Utils.focusField(getActivity(), txt_country_residence_f);

                error = true;
            }
            else if (txt_address.getText().length() > 0) {
                if (txt_address.getText().toString().trim().equals("")) {
                    label_error_address.setVisibility(View.VISIBLE);
                    Utils.focusField(getActivity(), txt_address);
                    label_error_address.setText("Address required");

                    error = true;
                } else if (txt_address.getText().toString().length() < 5) {
                    label_error_address.setVisibility(View.VISIBLE);
                    label_error_address.setText("Address must be at least 5 characters");
                    Utils.focusField(getActivity(), txt_address);

                    error = true;
                }
            }
        }


        return error;

    }

    /**
     * Does not call validate_fields itself. It refreshes the device details, builds the request
     * map, writes form values to the preferences, and hands the map to
     * RegistrationActivity.register_citizen.
     */
    public void register_citizen() {

        try {
            SharedPreferences sharedPreferences
                    = getActivity().getApplicationContext().getSharedPreferences(getString(R.string.FCM_PREF), Context.MODE_PRIVATE);
            deviceToken = sharedPreferences.getString(getString(R.string.FCM_TOKEN), "fcm_token");
            deviceName = getDeviceName();
            deviceOS = Build.VERSION.RELEASE;
            deviceType = "Android";
            deviceIMEI = getDeviceIMEI();

        } catch (Exception ex) {

        }
        // LinkedHashMap keeps keys in insertion order. Putting an existing key again replaces its
        // value but keeps its position.
        Map<String, String> data = new LinkedHashMap<String, String>();
        // One editor serves the whole method. Each branch commits its own changes before reading
        // values back from pref.
        SharedPreferences.Editor editor = pref.edit();

        data.put("username", pref.getString(PrefKeys.userName, ""));
        data.put("email", pref.getString(PrefKeys.userEmail, ""));
        String password = "";
        try {
            // The stored password is passed through EncodingUtils.decode and turned into a String
            // with the platform charset. On IOException a toast shows the message and an empty
            // password is sent.
            byte[] cipherData = EncodingUtils.decode(pref.getString(PrefKeys.userPassword, ""));
            password = new String(cipherData);

        } catch (IOException ex) {
            Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_LONG).show();
        }
        data.put("password", password);
        data.put("full_name", pref.getString(PrefKeys.userFullName, ""));
        data.put("gender", pref.getString(PrefKeys.userGender, ""));
        // Every space in the stored date of birth is removed before sending.
        data.put("dob", pref.getString(PrefKeys.userDob, "").replaceAll(" ", ""));
        data.put("mobile", pref.getString(PrefKeys.userMobile, ""));
        if (pref.getInt(PrefKeys.citizenType, 0) == 0) {
            editor.putString(PrefKeys.userCnic, txt_cnic.getText().toString());
            editor.putString(PrefKeys.userProvince, txt_province.getText().toString());
            editor.putString(PrefKeys.userProvinceId, pref.getString(PrefKeys.userProvinceId, ""));
            editor.putString(PrefKeys.userDistrictName, txt_district.getText().toString());
            editor.putString(PrefKeys.userDistrictId, pref.getString(PrefKeys.userDistrictId, ""));
            // Tehsil is optional. Its name, id and the "tehsil_id" key are only written when its
            // text is non-empty.
            if (!txt_tehsil.getText().toString().equals("")) {
                editor.putString(PrefKeys.userTehsil, txt_tehsil.getText().toString());
                editor.putString(PrefKeys.userTehsilId, pref.getString(PrefKeys.userTehsilId, ""));
            }
            editor.putString(PrefKeys.userAddress, txt_address.getText().toString());
            // Residence country and nationality are fixed for the inland form rather than taken
            // from a picker.
            editor.putString(PrefKeys.userCountryResidency, "Pakistan");
            editor.putString(PrefKeys.userNationality, "1");
            editor.putString(PrefKeys.userCountryResidencyId, "1");

            // The commit happens before the reads below, and those reads depend on it.
            // userCountryResidencyId and userNationality were just set to "1", so the request sends
            // "1" for both. Moving the commit after the reads would send whatever was stored
            // before.
            editor.commit();
            data.put("cnic", txt_cnic.getText().toString());
            data.put("province_id", pref.getString(PrefKeys.userProvinceId, ""));
            data.put("district_id", pref.getString(PrefKeys.userDistrictId, ""));
            if (!txt_tehsil.getText().toString().equals("")) {
                data.put("tehsil_id", pref.getString(PrefKeys.userTehsilId, ""));
            }
            if (txt_address.getText().toString().length() > 0) {
                data.put("mailing_address", txt_address.getText().toString());
            }

            data.put("residence_country_id", pref.getString(PrefKeys.userCountryResidencyId, ""));
            data.put("nationality", pref.getString(PrefKeys.userNationality, ""));
            data.put("oversea", "0");
            String test = data.toString();
        } else if (pref.getInt(PrefKeys.citizenType, 0) == 1) {
            data.put("cnic", txt_nicop.getText().toString());
            editor.putString(PrefKeys.userPassportNo, txt_passport.getText().toString());
            editor.putString(PrefKeys.userCountryResidency, txt_country_residence.getText().toString());
            editor.putString(PrefKeys.userNationality, "1");
            if (!txt_reason_abroad.getText().toString().equals("")) {
                editor.putString(PrefKeys.reasonAbroad, txt_reason_abroad.getText().toString());
            }
            editor.putString(PrefKeys.userAddress, txt_address.getText().toString());
            // userNationality "1" is committed here, so the "nationality" value read below is
            // always "1" for this user type.
            editor.commit();
            data.put("passport_no", txt_passport.getText().toString());
            data.put("residence_country_id", pref.getString(PrefKeys.userCountryResidencyId, ""));
            data.put("nationality", pref.getString(PrefKeys.userNationality, ""));
            if (!txt_reason_abroad.getText().toString().equals("")) {
                data.put("remarks", txt_reason_abroad.getText().toString());
            }
            if (txt_address.getText().toString().length() > 0) {
                data.put("mailing_address", txt_address.getText().toString());
            }
            data.put("oversea", "1");
            String test = data.toString();
        } else if (pref.getInt(PrefKeys.citizenType, 0) == 2) {
            editor.putString(PrefKeys.userNationality, pref.getString(PrefKeys.userNationality, ""));
            editor.putString(PrefKeys.userPassportNo, txt_passport_no_f.getText().toString());
            if (!txt_purpose_of_visit.getText().toString().equals("")) {
                editor.putString(PrefKeys.visitPurpose, txt_purpose_of_visit.getText().toString());
            }
            editor.putString(PrefKeys.userAddress, txt_address.getText().toString());
            editor.commit();
            data.put("nationality", pref.getString(PrefKeys.userNationality, ""));
            data.put("passport_no", txt_passport_no_f.getText().toString());
            if (!txt_purpose_of_visit.getText().toString().equals("")) {
                data.put("remarks", txt_purpose_of_visit.getText().toString());
            }
            if (txt_address.getText().toString().length() > 0) {
                data.put("mailing_address", txt_address.getText().toString());
            }
            data.put("oversea", "2");

            data.put("residence_country_id", pref.getString(PrefKeys.userCountryResidencyId, ""));
            String test = data.toString();
        }

        // These device and profile keys are added after every branch, so they follow the
        // type-specific keys in the map. When citizenType is outside 0 to 2, only the common
        // fields at the top and these are sent.
        data.put("push_token", deviceToken);
        data.put("device_imei", deviceIMEI);
        data.put("device_imei2", "");
        data.put("device_name", deviceName);
        data.put("device_model_no", deviceName);
        data.put("device_type", "android");
        data.put("device_os_ver", deviceOS);
        data.put("ip4_local", Utils.getIpAddress(true));
        data.put("ip6_local", Utils.getIpAddress(false));
        data.put("ip4_public", "");
        data.put("ip6_public", "");
        data.put("device_mac_address", Utils.getMacAddress("wlan0"));
        data.put("version_code", "96");
        data.put("version_name", "3.2.29");
        // The activity's terms_agreement value is turned into a string by concatenation.
        data.put("terms_agreement", "" + ((RegistrationActivity) getActivity()).terms_agreement);
        data.put("profession_id", pref.getString(PrefKeys.professionId, ""));
        data.put("qualification_id", pref.getString(PrefKeys.qualificationId, ""));
        data.put("religion_id", pref.getString(PrefKeys.religionId, ""));
        data.put("blood_group_id", pref.getString(PrefKeys.bloodId, ""));
        data.put("selected_country_id", pref.getString(PrefKeys.selectCountryIdFromRegis, ""));
        data.put("selected_mobile_no", pref.getString(PrefKeys.userMobileWithoutPrefix, ""));
        data.put("mobile_operator_id", pref.getString(PrefKeys.mobileNetworkId, ""));


        // Every put in this method happens before its branch commit, so this commit has nothing
        // new to write in the shown branches.
        editor.commit();

        ((RegistrationActivity) getActivity()).register_citizen(data);

    }

    /**
     * str is the list tag that picks which field to fill, str1 is the name to show, and the
     * intent's "id" extra is the id to store. A missing extra becomes the text "null", because
     * null + "" yields "null".
     */
    public void setData_fragment(Intent intent, String str, String str1) {


        // A new province makes the shown district and tehsil names stale, so both are cleared.
        if (str.equals(Utils.provinceTag)) {
            txt_province.setText(str1);
            label_error_province.setVisibility(View.GONE);
            txt_district.setText("");
            txt_tehsil.setText("");
            String selected_province_id_str = intent.getStringExtra("id") + "";
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.userProvinceId, selected_province_id_str + "");
            editor.commit();
        }

        // A new district clears only the tehsil name, since the tehsil list is keyed by district.
        if (str.equals(Utils.districtTag)) {
            txt_district.setText(str1);
            label_error_district.setVisibility(View.GONE);
            txt_tehsil.setText("");
            String selected_district_id_str = intent.getStringExtra("id") + "";
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.userDistrictId, selected_district_id_str + "");
            editor.commit();
        }

        // The tehsil id stored here is what register_citizen sends as "tehsil_id".
        if (str.equals(Utils.tehsilTag)) {
            txt_tehsil.setText(str1);
            label_error_tehsil.setVisibility(View.GONE);


            String selected_tehsil_id_str = intent.getStringExtra("id") + "";
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.userTehsilId, selected_tehsil_id_str + "");
            editor.commit();
        }

        // This id is read by show_provinces and sent as residence_country_id for the overseas
        // form.
        if (str.equals(Utils.countryTag)) {
            txt_country_residence.setText(str1);
            label_error_country_residency.setVisibility(View.GONE);
            String selected_citizenship_id_str = intent.getStringExtra("id") + "";
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.userCountryResidencyId, selected_citizenship_id_str + "");
            editor.commit();
        }

        // The foreign-resident country picker writes the same userCountryResidencyId key as the
        // overseas picker. Whichever is chosen last wins.
        if (str.equals(Utils.countryPrefixTag)) {
            txt_country_residence_f.setText(str1);
            label_error_country_residency_f.setVisibility(View.GONE);
            String selected_citizenship_id_str = intent.getStringExtra("id") + "";
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.userCountryResidencyId, selected_citizenship_id_str + "");
            editor.commit();
        }

        // show_provinces reads this id to decide whether to ask for provinces of the residence
        // country.
        if (str.equals(Utils.nationalityTag)) {
            txt_nationality.setText(str1);
            label_error_nationality.setVisibility(View.GONE);
            String selected_nationality_id_str = intent.getStringExtra("id") + "";
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.userNationality, selected_nationality_id_str + "");
            editor.commit();
        }
    }

    /**
     * Callback for interactions in this fragment.
     */
    public interface InteractionListener {
        /**
         * Receives the Uri passed to onButtonPressed.
         */
        void onInteraction(Uri uri);
    }
}
