/*
 * Runs the first step of a registration form: it binds its view fields with ButterKnife, fills
 * name, gender and date of birth from the user SharedPreferences, and opens a picker when the
 * date, profession, qualification, religion or blood group rows are tapped. The date picker writes
 * its chosen day, month and year straight to preferences. List choices come back through
 * setDataFromStepOne, which shows the chosen text and stores its id. Each list is fetched by
 * casting the host activity to RegistrationActivity, so the fragment must live in that activity.
 * validate_fields is called from outside to check the step and, when it passes, to save name,
 * gender and date.
 */
package com.ralvorix.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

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
import com.ralvorix.views.MonthPickerDialogFragment;

import app.api.PrefKeys;

public class RegistrationFragmentOne extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.txt_user_full_name)
    FontEditText txt_user_full_name;
    @BindView(R.id.label_error_user_full_name)
    FontTextView label_error_user_full_name;
    @BindView(R.id.label_error_user_dob)
    FontTextView label_error_user_dob;
    @BindView(R.id.rbtnGroupUserGender)
    RadioGroup rbtnGroupUserGender;
    @BindView(R.id.txt_dob)
    FontTextView txt_dob;
    @BindView(R.id.layout_dob)
    LinearLayout layout_dob;
    @BindView(R.id.btn_drop_dob)
    ImageView btn_drop_dob;
    @BindView(R.id.txt_profession)
    FontTextView txt_profession;
    @BindView(R.id.label_error_profession)
    FontTextView label_error_profession;
    @BindView(R.id.txt_qualification)
    FontTextView txt_qualification;
    @BindView(R.id.label_error_qualification)
    FontTextView label_error_qualification;
    @BindView(R.id.txt_religion)
    FontTextView txt_religion;
    @BindView(R.id.label_error_religion)
    FontTextView label_error_religion;
    @BindView(R.id.btn_drop_profession)
    ImageView btn_drop_profession;
    @BindView(R.id.btn_drop_qualification)
    ImageView btn_drop_qualification;
    @BindView(R.id.btn_drop_religion)
    ImageView btn_drop_religion;
    @BindView(R.id.layout_qualification)
    LinearLayout layout_qualification;
    @BindView(R.id.layout_profession)
    LinearLayout layout_profession;
    @BindView(R.id.layout_religion)
    LinearLayout layout_religion;
    @BindView(R.id.layout_blood_group)
    LinearLayout layout_blood_group;
    @BindView(R.id.btn_drop_blood_grup)
    ImageView btn_drop_blood_grup;
    @BindView(R.id.label_error_blood_grup)
    FontTextView label_error_blood_grup;
    @BindView(R.id.txt_blood_grup)
    FontTextView txt_blood_grup;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Gender that validate_fields writes to preferences; it starts as Male and changes only when
     * the radio group reports rbtnMale, rbtnFemale or rbtnOther, so any other checked id keeps the
     * last value.
     */
    private String txt_user_gender = "Male";

    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are null outside
     * that span.
     */
    private Unbinder unbinder;
    private String mParam1;
    private String mParam2;

    /**
     * Nothing here assigns it; onButtonPressed forwards only while it is non-null, and onDetach
     * clears it.
     */
    private FragmentInteractionListener mListener;

    /**
     * Opened in onCreateView; the picker callback, setDataFromStepOne and validate_fields all
     * write through it, so none of them may run before the view has been created.
     */
    private SharedPreferences pref;

    public RegistrationFragmentOne() {
    }

    /**
     * Packs the two strings into the argument bundle, which Android keeps when it recreates the
     * fragment, rather than passing them to a constructor.
     */
    public static RegistrationFragmentOne newInstance(String param1, String param2) {
        RegistrationFragmentOne fragment = new RegistrationFragmentOne();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the month picker dialog; its listener pads day and month to two digits, saves them and
     * the year under separate preference keys, and shows the three joined by dashes.
     */
    private void show_date_picker() {

        MonthPickerDialogFragment dialog = MonthPickerDialogFragment
                .newInstance("Select Date of birth");
        dialog.setOnDateSelectListener(new MonthPickerDialogFragment.MonthPickerListener() {
            @Override
            public void onDateSelected(String day, String month, String year) {
                label_error_user_dob.setVisibility(View.GONE);
                // The picker's month is taken as zero-based: month 0, day 7, year 1990 yields the
                // text 07 - 01 - 1990. A day or month that is not numeric makes parseInt throw
                // NumberFormatException.
                int month_int = (Integer.parseInt(month) + 1);

                String month_value = String.valueOf(month_int);
                if (month_int < 10) {
                    month_value = "0" + month_int;
                }

                if (Integer.parseInt(day) < 10) {
                    day = "0" + day;
                }

                // commit writes synchronously, so the parts are stored before the label changes.
                // The combined userDob key is not written here; only validate_fields stores it.
                SharedPreferences.Editor edit_user_pref = pref.edit();
                edit_user_pref.putString(PrefKeys.userDobDate, day);
                edit_user_pref.putString(PrefKeys.userDobMonth, month_value);
                edit_user_pref.putString(PrefKeys.userDobYear, year);
                edit_user_pref.commit();

                txt_dob.setText(day + " - " + month_value + " - "
                        + year);
            }
        });
        // Shown through the activity's fragment manager under tag dob, so getActivity must be
        // non-null when the row is tapped.
        dialog.show(getActivity().getSupportFragmentManager(), "dob");
    }

    /**
     * Passes the uri to the listener only when one is set; with none the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the bare constructor has no arguments, which leaves both params
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration_one,
                container, false);

        unbinder = ButterKnife.bind(this, view);

        // Opened before the listeners and restore steps below, because they all read or write
        // these preferences.
        pref = getActivity().getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);

        // Keeps the soft keyboard hidden when this step appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        UIUtils.setupPasswordField(txt_user_full_name);

        // The listener is attached before the saved gender is restored below, so those check calls
        // also update txt_user_gender.
        rbtnGroupUserGender
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // find which radio button is selected
                        if (checkedId == R.id.rbtnMale) {
                            txt_user_gender = "Male";
                        } else if (checkedId == R.id.rbtnFemale) {
                            txt_user_gender = "Female";
                        } else if (checkedId == R.id.rbtnOther) {
                            txt_user_gender = "Other";
                        }
                    }
                });

        // The date row and its arrow open the same picker. Each row below is paired the same way
        // with its arrow, and both ask the activity for the same list, passing that list's tag and
        // an empty string.
        layout_dob.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                show_date_picker();
            }
        });

        btn_drop_dob.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                show_date_picker();
            }
        });

        layout_profession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RegistrationActivity) getActivity()).getProfessionLists(
                        Utils.professionTag, "");
            }
        });

        layout_qualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RegistrationActivity) getActivity()).getQualificationLists(
                        Utils.qualificationTag, "");
            }
        });

        layout_religion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RegistrationActivity) getActivity()).getReligionLists(
                        Utils.religionTag, "");
            }
        });

        btn_drop_religion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RegistrationActivity) getActivity()).getReligionLists(
                        Utils.religionTag, "");
            }
        });

        btn_drop_profession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RegistrationActivity) getActivity()).getProfessionLists(
                        Utils.professionTag, "");
            }
        });

        btn_drop_qualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RegistrationActivity) getActivity()).getQualificationLists(
                        Utils.qualificationTag, "");
            }
        });

        btn_drop_blood_grup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RegistrationActivity) getActivity()).getBloodGroupList(Utils.bloodGroupTag, "");
            }
        });

        layout_blood_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RegistrationActivity) getActivity()).getBloodGroupList(Utils.bloodGroupTag, "");
            }
        });

        // Saved values are restored only when non-empty. A saved gender other than the three known
        // strings leaves the radio group as the layout set it.
        if (!pref.getString(PrefKeys.userFullName, "").equals("")) {
            txt_user_full_name.setText(pref.getString(PrefKeys.userFullName,
                    ""));
        }

        if (!pref.getString(PrefKeys.userGender, "").equals("")) {

            switch (pref.getString(PrefKeys.userGender, "")) {
                case "Male":
                    rbtnGroupUserGender.check(R.id.rbtnMale);
                    break;
                case "Female":
                    rbtnGroupUserGender.check(R.id.rbtnFemale);
                    break;
                case "Other":
                    rbtnGroupUserGender.check(R.id.rbtnOther);
                    break;
                default:
                    break;
            }
        }

        // The date is shown only once validate_fields has saved userDob, but the text is rebuilt
        // from the three parts that the picker stored.
        if (!pref.getString(PrefKeys.userDob, "").equals("")) {
            txt_dob.setText(pref.getString(PrefKeys.userDobDate, "") + " - "
                    + pref.getString(PrefKeys.userDobMonth, "") + " - "
                    + pref.getString(PrefKeys.userDobYear, ""));
        }

        // Editing the name hides its error label; the other two callbacks are left empty.
        txt_user_full_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                label_error_user_full_name.setVisibility(View.GONE);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a later call to validate_fields or setDataFromStepOne would
        // then find them null.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Receives a chosen list item. compareString selects which of the four fields to fill by
     * matching the tag sent when the list was requested. resultValue becomes that field's text and
     * clears its error label, and the Intent's id extra is committed under the matching preference
     * key. A tag that matches none of the four changes nothing.
     */
    public void setDataFromStepOne(Intent data, String compareString,
                                   String resultValue) {
        if (compareString.equals(Utils.qualificationTag)) {
            txt_qualification.setText(resultValue);
            label_error_qualification.setVisibility(View.GONE);

            // Prefixing an empty string turns a missing id extra into the text null instead of a
            // null reference.
            String id = "" + data.getStringExtra("id");

            SharedPreferences.Editor edit_user_pref = pref.edit();
            edit_user_pref.putString(PrefKeys.qualificationId, id);
            edit_user_pref.commit();
        }
        if (compareString.equals(Utils.professionTag)) {
            txt_profession.setText(resultValue);
            label_error_profession.setVisibility(View.GONE);

            String id = "" + data.getStringExtra("id");

            SharedPreferences.Editor edit_user_pref = pref.edit();
            edit_user_pref.putString(PrefKeys.professionId, id);
            edit_user_pref.commit();
        }
        if (compareString.equals(Utils.religionTag)) {
            txt_religion.setText(resultValue);
            label_error_religion.setVisibility(View.GONE);

            String id = "" + data.getStringExtra("id");

            SharedPreferences.Editor edit_user_pref = pref.edit();
            edit_user_pref.putString(PrefKeys.religionId, id);
            edit_user_pref.commit();
        }

        if (compareString.equals(Utils.bloodGroupTag)) {
            txt_blood_grup.setText(resultValue);
            label_error_blood_grup.setVisibility(View.GONE);

            String id = "" + data.getStringExtra("id");

            SharedPreferences.Editor edit_user_pref = pref.edit();
            edit_user_pref.putString(PrefKeys.bloodId, id);
            edit_user_pref.commit();
        }
    }

    /**
     * Checks the fields in screen order and stops at the first that fails: it shows that field's
     * error label, focuses the field and returns true. Only when every check passes does it save
     * name, gender and date and return false, so true means the step failed.
     */
    public boolean validate_fields() {
        if (txt_user_full_name.getText().toString().trim().equals("")) {
            label_error_user_full_name.setVisibility(View.VISIBLE);
            Utils.focusField(getActivity(), txt_user_full_name);
            return true;
        } else if (txt_user_full_name.getText().toString().length() < 5) {
            label_error_user_full_name.setVisibility(View.VISIBLE);
            label_error_user_full_name.setText("Full name must be at least 5 characters");
            Utils.focusField(getActivity(), txt_user_full_name);
            return true;
        } else if (txt_dob.getText().toString().trim().equals("")) {
            label_error_user_dob.setVisibility(View.VISIBLE);
            Utils.focusField(getActivity(), txt_dob);
            // The scroll to the bottom is posted to run 1000 ms later instead of at once.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }, 1000);
            return true;
        } else if (txt_profession.getText().toString().trim().equals("")) {
            label_error_profession.setVisibility(View.VISIBLE);
            Utils.focusField(getActivity(), txt_profession);
            return true;
        } else if (txt_qualification.getText().toString().trim().equals("")) {
            label_error_qualification.setVisibility(View.VISIBLE);
            Utils.focusField(getActivity(), txt_qualification);
            return true;
        } else if (txt_religion.getText().toString().trim().equals("")) {
            label_error_religion.setVisibility(View.VISIBLE);
            Utils.focusField(getActivity(), txt_religion);
            return true;
        } else if (txt_blood_grup.getText().toString().trim().equals("")) {
            label_error_blood_grup.setVisibility(View.VISIBLE);
            Utils.focusField(getActivity(), txt_blood_grup);
            return true;
        } else {

            // Gender comes from the radio-tracked field. The date is stored as the dash-joined
            // text on screen, under the key that onCreateView checks before restoring the date.
            SharedPreferences.Editor edit_user_pref = pref.edit();
            edit_user_pref.putString(PrefKeys.userFullName, txt_user_full_name
                    .getText().toString());
            edit_user_pref.putString(PrefKeys.userGender, txt_user_gender);
            String dob = txt_dob.getText().toString();
            edit_user_pref.putString(PrefKeys.userDob, txt_dob.getText()
                    .toString().trim());
            edit_user_pref.commit();
            return false;
        }
    }

    /**
     * Callback a host can implement to receive the uri passed to onButtonPressed.
     */
    public interface FragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
