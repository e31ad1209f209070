/*
 * Shows and edits a citizen's contact details, filling its views from the user SharedPreferences
 * and showing the inland, oversea or foreigner section according to the stored citizen type. Each
 * picker row and its drop button ask the hosting ProfileActivity for a list under a tag, and
 * setData_fragment has one branch per tag: it writes the chosen name into a view and the chosen id
 * into prefs. submit_request then joins view texts with those stored ids into a request map and
 * hands it, with a matching uncommitted editor, to ProfileActivity.update_profile. The host must
 * be a ProfileActivity, or the casts throw ClassCastException. pref and the bound views exist only
 * after onCreateView, so the other methods must not run before it.
 */
package com.ralvorix.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvorix.citizensportal.ProfileActivity;
import com.ralvorix.citizensportal.R;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import java.util.LinkedHashMap;
import java.util.Map;

import app.api.PrefKeys;

public class ContactFragment extends Fragment {

    /**
     * Nationality picker. Both the row and its drop button open the nationality list, and the
     * nationalityTag branch of setData_fragment writes the picked name into txt_nationality.
     */
    @BindView(R.id.layout_nationality)
    LinearLayout layout_nationality;

    @BindView(R.id.btn_drop_nationality)
    ImageView btn_drop_nationality;

    @BindView(R.id.txt_nationality)
    FontTextView txt_nationality;

    /**
     * Country-of-residence picker used with countryTag. Its text is also what submit_request
     * checks before sending residence_country_id.
     */
    @BindView(R.id.layout_country_residency)
    LinearLayout layout_country_residency;

    @BindView(R.id.btn_drop_country_residence)
    ImageView btn_drop_country_residence;

    @BindView(R.id.txt_country_residence)
    FontTextView txt_country_residence;


    @BindView(R.id.txt_email)
    FontTextView txt_email;

    /**
     * Landline is an editable field. submit_request sends its text even when that text is empty.
     */
    @BindView(R.id.txt_landline)
    FontEditText txt_landline;

    @BindView(R.id.label_error_nationality)
    FontTextView label_error_nationality;
    @BindView(R.id.label_error_country_residency)
    FontTextView label_error_country_residency;
    @BindView(R.id.label_error_user_email)
    FontTextView label_error_user_email;
    @BindView(R.id.label_error_user_landline)
    FontTextView label_error_user_landline;

    @BindView(R.id.layout_province)
    LinearLayout layout_province;

    @BindView(R.id.btn_drop_province)
    ImageView btn_drop_province;

    @BindView(R.id.txt_province)
    FontTextView txt_province;

    @BindView(R.id.layout_district)
    LinearLayout layout_district;

    @BindView(R.id.btn_drop_district)
    ImageView btn_drop_district;

    @BindView(R.id.txt_district)
    FontTextView txt_district;

    @BindView(R.id.layout_tehsil)
    LinearLayout layout_tehsil;

    @BindView(R.id.btn_drop_tehsil)
    ImageView btn_drop_tehsil;

    @BindView(R.id.txt_tehsil)
    FontTextView txt_tehsil;

    @BindView(R.id.txt_address)
    FontEditText txt_address;

    /**
     * Shown with a message by validate_fields and hidden again as soon as the address text
     * changes.
     */
    @BindView(R.id.label_error_address)
    FontTextView label_error_address;

    /**
     * Section containers. load_profile_contact makes exactly one of these visible for citizen
     * types 0, 1 and 2.
     */
    @BindView(R.id.layout_inland)
    LinearLayout layout_inland;
    @BindView(R.id.layout_oversea)
    LinearLayout layout_oversea;
    @BindView(R.id.layout_foreigner)
    LinearLayout layout_foreigner;
    /**
     * Made visible on every load, with either a tick or a warning icon depending on the stored
     * verification flag.
     */
    @BindView(R.id.email_verified_img)
    ImageView email_verified_img;
    @BindView(R.id.email_heading)
    FontTextView email_heading;


    /**
     * Second country-of-residence picker, which uses countryPrefixTag instead of countryTag. Its
     * branch in setData_fragment updates both country texts and hides this group's error label.
     */
    @BindView(R.id.layout_country_residency_f)
    LinearLayout layout_country_residency_f;

    @BindView(R.id.btn_drop_country_residence_f)
    ImageView btn_drop_country_residence_f;

    @BindView(R.id.txt_country_residence_f)
    FontTextView txt_country_residence_f;

    @BindView(R.id.label_error_country_residency_f)
    FontTextView label_error_country_residency_f;


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * User preferences, assigned in onCreateView. Anything that reads pref before then gets a
     * NullPointerException.
     */
    private SharedPreferences pref;


    /**
     * The framework re-creates fragments through this no-argument constructor, so any inputs have
     * to travel in the arguments bundle and not in constructor parameters.
     */
    public ContactFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the two strings into the arguments bundle, which is kept across re-creation and read
     * back into mParam1 and mParam2 in onCreate.
     */
    public static ContactFragment newInstance(String param1, String param2) {
        ContactFragment fragment = new ContactFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The reply to this request goes to the countryTag branch of setData_fragment, which stores
     * both the country id and the country name.
     */
    private void show_countries() {
        ((ProfileActivity) getActivity()).getCountriesLists(Utils.countryTag);
    }

    /**
     * The reply to this request goes to the nationalityTag branch of setData_fragment, which
     * stores only the id under userNationality.
     */
    private void show_nationalities() {
        ((ProfileActivity) getActivity()).getCountriesLists(Utils.nationalityTag);
    }

    /**
     * Fills every section from prefs. A missing citizen type defaults to 0, so the inland layout
     * is shown. For any type other than 0, 1 or 2, none of the layout visibilities is changed.
     */
    public void load_profile_contact() {

        switch (pref.getInt(PrefKeys.citizenType, 0)) {

            case 0: {
                layout_inland.setVisibility(View.VISIBLE);
                layout_oversea.setVisibility(View.GONE);
                layout_foreigner.setVisibility(View.GONE);

                txt_email.setText(pref.getString(PrefKeys.userEmail, ""));
                txt_address.setText(pref.getString(PrefKeys.userAddress, ""));


                txt_landline.setText(pref.getString(PrefKeys.landline, ""));


                // An empty stored value shows a prompt text instead. submit_request compares
                // against these exact prompt strings to tell that nothing was picked, so a change
                // to either side must be made on both.
                if (!pref.getString(PrefKeys.userProvince, "").equals("")) {
                    txt_province.setText(pref.getString(PrefKeys.userProvince, ""));
                } else {
                    txt_province.setText("Select your province");
                }

                if (!pref.getString(PrefKeys.userDistrict, "").equals("")) {
                    txt_district.setText(pref.getString(PrefKeys.userDistrict, ""));
                } else {
                    txt_district.setText("Select your district");
                }
                if (!pref.getString(PrefKeys.userTehsil, "").equals("")) {
                    txt_tehsil.setText(pref.getString(PrefKeys.userTehsil, ""));
                } else {
                    txt_tehsil.setText("Select your tehsil");
                }

                break;

            }
            case 1: {
                layout_inland.setVisibility(View.GONE);
                layout_oversea.setVisibility(View.VISIBLE);
                layout_foreigner.setVisibility(View.GONE);
                txt_country_residence.setText(pref.getString(PrefKeys.userCountryResidency, ""));
                txt_email.setText(pref.getString(PrefKeys.userEmail, ""));
                txt_address.setText(pref.getString(PrefKeys.userAddress, ""));
                txt_landline.setText(pref.getString(PrefKeys.landline, ""));


                break;
            }
            case 2: {
                layout_inland.setVisibility(View.GONE);
                layout_oversea.setVisibility(View.GONE);
                layout_foreigner.setVisibility(View.VISIBLE);
                txt_email.setText(pref.getString(PrefKeys.userEmail, ""));
                txt_address.setText(pref.getString(PrefKeys.userAddress, ""));
                txt_nationality.setText(pref.getString(PrefKeys.userNationalityTitle, ""));
                txt_country_residence_f.setText(pref.getString(PrefKeys.userCountryResidency, ""));
                txt_landline.setText(pref.getString(PrefKeys.landline, ""));


                break;
            }


        }

        // These values are written again for every citizen type, so every section ends up with the
        // same email, address and landline.
        txt_email.setText(pref.getString(PrefKeys.userEmail, ""));
        txt_address.setText(pref.getString(PrefKeys.userAddress, ""));

        txt_landline.setText(pref.getString(PrefKeys.landline, ""));

        try {
            // Verified only when the stored flag is "1". Any other value, including a missing one
            // (""), shows the pending heading with the warning icon.
            if (pref.getString(PrefKeys.userEmailVerified, "").equalsIgnoreCase("1")) {
                email_verified_img.setVisibility(View.VISIBLE);
                email_heading.setText("EMAIL(VERIFIED)");
                email_verified_img.setBackgroundResource(R.mipmap.ic_ver_tick);
            }
            else {
                email_verified_img.setVisibility(View.VISIBLE);
                email_heading.setText("EMAIL(VERIFICATION PENDING)");
                email_verified_img.setBackgroundResource(R.drawable.verification_warning_icon);
            }
        }
        catch (Exception p){

        }


        // Runs after the switch, so for an oversea citizen with no stored country the blank text
        // set in case 1 becomes "Select your country of residency".
        if (!pref.getString(PrefKeys.userCountryResidency, "").equals("")) {
            txt_country_residence.setText(pref.getString(PrefKeys.userCountryResidency, ""));
        } else {
            txt_country_residence.setText("Select your country of residency");
        }


        if (!pref.getString(PrefKeys.userProvince, "").equals("")) {
            txt_province.setText(pref.getString(PrefKeys.userProvince, ""));
        } else {
            txt_province.setText("Select your province");
        }

        if (!pref.getString(PrefKeys.userDistrict, "").equals("")) {
            txt_district.setText(pref.getString(PrefKeys.userDistrict, ""));
        } else {
            txt_district.setText("Select your district");
        }
        if (!pref.getString(PrefKeys.userTehsil, "").equals("")) {
            txt_tehsil.setText(pref.getString(PrefKeys.userTehsil, ""));
        } else {
            txt_tehsil.setText("Select your tehsil");
        }


    }

    private void show_provinces() {
        // Types 0 and 1, or a stored nationality of "1", request provinces for the fixed id "1".
        // Otherwise the stored residence country id is used: for example, a type-2 citizen with
        // nationality "5" and country id "7" gets the provinces of "7".
        if(pref.getInt(PrefKeys.citizenType,0)==1||pref.getInt(PrefKeys.citizenType,0)==0||(pref.getString(PrefKeys.userNationality,"").equalsIgnoreCase("1"))) {
            ((ProfileActivity) getActivity()).getProvinceLists(Utils.provinceTag, "1");
        }
        else {
            ((ProfileActivity) getActivity()).getProvinceLists(Utils.provinceTag, pref.getString(PrefKeys.userCountryResidencyId, ""));
        }
    }

    private void show_districts() {
        // Reads the province id that the provinceTag branch of setData_fragment or submit_request
        // stored. It is "" when no province has been stored.
        pref.getString(PrefKeys.userProvinceResidencyId, "");
        ((ProfileActivity) getActivity()).getDistrictLists(Utils.districtTag, pref.getString(PrefKeys.userProvinceResidencyId, ""));
    }

    private void show_tehsils() {
        // Reads the district id that the districtTag branch of setData_fragment stored, so tehsils
        // follow the last district picked.
        pref.getString(PrefKeys.userCountryDistrictId, "");
        ((ProfileActivity) getActivity()).getTehsil(Utils.tehsilTag, pref.getString(PrefKeys.userCountryDistrictId, ""));
    }


    /**
     * Keys for the arguments bundle built in newInstance and read in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * onButtonPressed forwards to this listener only when it is non-null, and onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind must run before load_profile_contact and the listener setup, because
        // both use the bound fields. pref must be set before load_profile_contact reads it.
        View view = inflater.inflate(R.layout.fragment_profile_contact, container, false);
        unbinder = ButterKnife.bind(this, view);
        pref = getActivity().getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);
        //fetch user information from the prefs
        load_profile_contact();

        // Each picker's row and its drop button share one handler, so tapping either one gives the
        // same request.
        layout_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_provinces();
            }
        });

        btn_drop_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_provinces();
            }
        });

        layout_district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_districts();
            }
        });
        btn_drop_district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_districts();
            }
        });
        layout_tehsil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_tehsils();
            }
        });
        btn_drop_tehsil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_tehsils();
            }
        });

        layout_country_residency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                show_countries();
            }
        });
        btn_drop_country_residence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_countries();
            }
        });


        // The foreign-resident picker asks for the list under countryPrefixTag, so the reply
        // updates both country texts but stores only the id.
        layout_country_residency_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((ProfileActivity) getActivity()).getCountriesLists(Utils.countryPrefixTag);
            }
        });
        btn_drop_country_residence_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((ProfileActivity) getActivity()).getCountriesLists(Utils.countryPrefixTag);
            }
        });

        layout_nationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_nationalities();
            }
        });

        btn_drop_nationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_nationalities();
            }
        });

        // Only afterTextChanged does anything: any edit hides the address error, so a message from
        // a failed validate_fields clears as soon as the user types.
        txt_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                label_error_address.setVisibility(View.GONE);
            }
        });

        return view;
    }

    /**
     * Forwards the uri only when a listener is set. Otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, so load_profile_contact, setData_fragment and
        // submit_request must not run after this. A second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener so onButtonPressed becomes a no-op once the fragment is detached.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Routes a picked list item by comparing tag against each Utils tag with equals, so tag must
     * be non-null. Every branch uses commit, which writes synchronously, so ids are stored before
     * the next picker reads them. Concatenating with "" turns a null id into the string "null".
     */
    public void setData_fragment(String tag, String value, String id) {
        //populate received values

        if (tag.equals(Utils.provinceTag)) {
            // A new province clears the district and tehsil texts, so submit_request skips both
            // until they are picked again. Their stored ids stay as they were.
            txt_province.setText(value);
            txt_district.setText("");
            txt_tehsil.setText("");
            id = id + "";
            SharedPreferences.Editor edit = pref.edit();
            edit.putString(PrefKeys.userProvinceResidencyId, "" + id);
            edit.commit();
        }
        if (tag.equals(Utils.districtTag)) {
            // Unlike a new province, a new district leaves the tehsil text and its stored id
            // unchanged.
            txt_district.setText(value);
            id = id + "";
            SharedPreferences.Editor edit = pref.edit();
            edit.putString(PrefKeys.userCountryDistrictId, "" + id);
            edit.commit();
        }
        if (tag.equals(Utils.tehsilTag)) {
            txt_tehsil.setText(value);
            SharedPreferences.Editor edit = pref.edit();

            edit.putString(PrefKeys.userCountryTehsilId, "" + id);
            edit.commit();
        }

        // The residence country stores both its id and its display name. The foreigner variant
        // below stores only the id here and puts the name in txt_country_residence, which
        // submit_request saves.
        if (tag.equals(Utils.countryTag)) {
            txt_country_residence.setText(value);
            SharedPreferences.Editor edit = pref.edit();
            edit.putString(PrefKeys.userCountryResidencyId, "" + id);
            edit.putString(PrefKeys.userCountryResidency, "" + value);
            edit.commit();
        }
        if (tag.equals(Utils.nationalityTag)) {
            // Only the id is stored here. The displayed name lives only in the view until
            // submit_request runs.
            txt_nationality.setText(value);
            SharedPreferences.Editor edit = pref.edit();
            edit.putString(PrefKeys.userNationality, "" + id);
            edit.commit();
        }
        if (tag.equals(Utils.countryPrefixTag)) {
            txt_country_residence_f.setText(value);
            txt_country_residence.setText(value);
            label_error_country_residency_f.setVisibility(View.GONE);
            id = id + "";
            SharedPreferences.Editor edit = pref.edit();
            edit.putString(PrefKeys.userCountryResidencyId, "" + id);
            edit.commit();
        }


    }

    /**
     * Builds the profile update. Each field is sent only when its text is non-empty and not a
     * picker prompt. Landline is the exception: it is always sent, as "" when blank. Ids come
     * from prefs, not from the views, so they reflect the last pick that setData_fragment stored.
     * LinkedHashMap keeps the keys in insertion order.
     */
    public void submit_request() {
        Map<String, String> params = new LinkedHashMap<>();

        // Nationality has no prompt text, so any non-empty name sends the stored id, which may be
        // "" if none was stored.
        if (!txt_nationality.getText().toString().equals("")) {
            params.put("nationality", pref.getString(PrefKeys.userNationality, ""));
        }
        if (!txt_country_residence.getText().toString().equals("") && !txt_country_residence.getText().toString().equals("Select your country of residency")) {
            params.put("residence_country_id", pref.getString(PrefKeys.userCountryResidencyId, ""));
        }
        if (!txt_email.getText().toString().equals("")) {
            params.put("email", txt_email.getText().toString());
        }
        if (!txt_landline.getText().toString().equals("")) {
            params.put("landline", txt_landline.getText().toString());
        }
        else {
            params.put("landline", "");
        }
        if (!txt_province.getText().toString().equals("") && !txt_province.getText().toString().equals("Select your province")) {
            params.put("province_id", pref.getString(PrefKeys.userProvinceResidencyId, ""));
        }
        if (!txt_district.getText().toString().equals("") && !txt_district.getText().toString().equals("Select your district")) {
            params.put("district_id", pref.getString(PrefKeys.userCountryDistrictId, ""));
        }
        if (!txt_tehsil.getText().toString().equals("") && !txt_tehsil.getText().toString().equals("Select your tehsil")) {
            params.put("tehsil_id", pref.getString(PrefKeys.userCountryTehsilId, ""));
        }

        if (!txt_address.getText().toString().equals("")) {
            params.put("mailing_address", txt_address.getText().toString());
        }

        // the editor is handed to update_profile uncommitted
        SharedPreferences.Editor edit = pref.edit();
        // These conditions repeat the ones above, so the prefs get the same ids that were sent,
        // together with the displayed names.
        if (!txt_nationality.getText().toString().equals("")) {
            edit.putString(PrefKeys.userNationality, params.get("nationality"));
        }
        if (!txt_country_residence.getText().toString().equals("") && !txt_country_residence.getText().toString().equals("Select your country of residency")) {

            edit.putString(PrefKeys.userCountryResidency, txt_country_residence.getText().toString());
            edit.putString(PrefKeys.userCountryResidencyId, params.get("residence_country_id"));
        }
        if (!txt_province.getText().toString().equals("") && !txt_province.getText().toString().equals("Select your province")) {

            edit.putString(PrefKeys.userProvince, txt_province.getText().toString());
            edit.putString(PrefKeys.userProvinceResidencyId, params.get("province_id"));
        }
        if (!txt_district.getText().toString().equals("") && !txt_district.getText().toString().equals("Select your district")) {

            edit.putString(PrefKeys.userDistrict, txt_district.getText().toString());
            edit.putString(PrefKeys.userCountryDistrictId, params.get("district_id"));
        }
        if (!txt_tehsil.getText().toString().equals("") && !txt_tehsil.getText().toString().equals("Select your tehsil")) {

            edit.putString(PrefKeys.userTehsil, txt_tehsil.getText().toString());
            edit.putString(PrefKeys.userCountryTehsilId, params.get("tehsil_id"));
        }
        if (!txt_address.getText().toString().equals("")) {
            edit.putString(PrefKeys.userAddress, params.get("mailing_address"));
        }
        if (!txt_email.getText().toString().equals("")) {
            edit.putString(PrefKeys.userEmail, params.get("email"));
        }
        // Landline is stored only when non-empty, so clearing it sends "" but leaves the previous
        // pref value in place.
        if (!txt_landline.getText().toString().equals("")) {
            edit.putString(PrefKeys.landline, params.get("landline"));
        }


        // citizen_id and token are added after the editor writes, so they go only into the request
        // and not into prefs.
        params.put("citizen_id", pref.getString(PrefKeys.userId, ""));


        SharedPreferences pref1 = getActivity().getApplicationContext().getSharedPreferences(getString(R.string.FCM_PREF), Context.MODE_PRIVATE);
        // Falls back to the literal "fcm_token" when no token has been stored in the separate FCM
        // preferences.
        String token = pref1.getString(getString(R.string.FCM_TOKEN), "fcm_token");

        params.put("token", token);

        ((ProfileActivity) getActivity()).update_profile(1, params, edit);


    }

    /**
     * Checks only the address. On failure it shows the message, focuses the field and returns
     * false.
     */
    public boolean validate_fields() {

        boolean validated = true;

        // This check trims first, so an address of spaces only counts as missing.
        if (txt_address.getText().toString().trim().isEmpty()) {

            label_error_address.setText("Address required");
            label_error_address.setVisibility(View.VISIBLE);
            Utils.focusField(getActivity(), txt_address);
            return false;
        }

        // The length check uses the untrimmed text, so "  ab " (length 5) passes even though it
        // holds only two letters.
        if (txt_address.getText().toString().length() < 5) {

            label_error_address.setText("Address must be at least 5 characters");
            label_error_address.setVisibility(View.VISIBLE);
            Utils.focusField(getActivity(), txt_address);
            return false;
        } else {
            label_error_address.setVisibility(View.GONE);

        }


        // validated is never set to false, so reaching this line always returns true.
        return validated;

    }

    /**
     * The only method is handed the uri that onButtonPressed receives.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
