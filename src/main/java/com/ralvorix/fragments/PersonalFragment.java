/*
 * Shows and edits the personal section of a citizen profile, reading and writing the
 * SharedPreferences file named by PrefKeys.userPref. onCreateView binds the views, fills them
 * through load_profile_personal, and wires taps that ask the host ProfileActivity to open pick
 * lists; the activity hands each choice back through setData2_fragment, which shows the title and
 * records the id. Date-of-birth picks are committed to preferences at once, while the other edits
 * wait for submit_request. The host is expected to run validate_fields and the validateX methods
 * first. submit_request then builds a form map from the views and stored ids, stages matching
 * preference writes in an editor, and passes both to ProfileActivity.update_profile without
 * committing the editor itself.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvorix.citizensportal.ProfileActivity;
import com.ralvorix.citizensportal.R;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.MonthPickerDialogFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedHashMap;
import java.util.Map;

import com.bumptech.glide.Glide;

import app.api.PortalApi;
import app.api.PrefKeys;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class PersonalFragment extends Fragment  {
    /**
     * Keys under which newInstance stores its two strings in the arguments bundle, read back in
     * onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.txt_user_nicop)
    FontEditText txt_user_nicop;

    @BindView(R.id.layout_urdu_name)
    LinearLayout layout_urdu_name;
    @BindView(R.id.txt_user_passport)
    FontEditText txt_user_passport;

    @BindView(R.id.layout_qualification)
    LinearLayout layout_qualification;

    @BindView(R.id.txt_qualification)
    FontTextView txt_qualification;

    @BindView(R.id.btn_drop_qualification)
    ImageView btn_drop_qualification;

    @BindView(R.id.layout_profession)
    LinearLayout layout_profession;

    @BindView(R.id.txt_profession)
    FontTextView txt_profession;

    @BindView(R.id.btn_drop_profession)
    ImageView btn_drop_profession;

    @BindView(R.id.layout_dob)
    LinearLayout layout_dob;
    @BindView(R.id.btn_drop_dob)
    ImageView btn_drop_dob;

    @BindView(R.id.layout_blood_group)
    LinearLayout layout_blood_group;
    @BindView(R.id.layout_network)
    LinearLayout layout_network;

    @BindView(R.id.btn_drop_blood_grup)
    ImageView btn_drop_blood_grup;

    @BindView(R.id.txt_blood_grup)
    FontTextView txt_blood_grup;
    @BindView(R.id.txt_network)
    FontTextView txt_network;

    @BindView(R.id.btn_drop_network)
    ImageView btn_drop_network;

    @BindView(R.id.layout_user_nicop)
    LinearLayout layout_user_nicop;

    @BindView(R.id.layout_user_passport)
    LinearLayout layout_user_passport;

    @BindView(R.id.layout_religion)
    LinearLayout layout_religion;

    @BindView(R.id.btn_drop_religion)
    ImageView btn_drop_religion;

    @BindView(R.id.txt_religion)
    FontTextView txt_religion;

    @BindView(R.id.layout_user_cnic)
    LinearLayout cnicLayout;

    @BindView(R.id.txt_username)
    FontEditText txt_username;

    @BindView(R.id.txt_user_full_name)
    FontEditText txt_user_full_name;

    @BindView(R.id.txt_user_fullname)
    FontTextView txt_user_fullname;

    @BindView(R.id.txt_dob)
    FontTextView txt_dob;

    @BindView(R.id.txt_user_urdu_name)
    FontTextView txt_user_urdu_name;

    @BindView(R.id.cnic_verified_img)
    ImageView cnic_verified_img;

    @BindView(R.id.cnic_verified_heading_txt)
    FontTextView cnic_verified_heading_txt;

    @BindView(R.id.txt_mobile)
    FontEditText txt_mobile;

    @BindView(R.id.txt_user_cnic)
    FontEditText txt_user_cnic;

    @BindView(R.id.rbtnGroupUserGender)
    RadioGroup rbtnGroupUserGender;

    @BindView(R.id.user_profile_image)
    CircleImageView user_profile_image;

    @BindView(R.id.btn_upload_profile_picture)
    RelativeLayout btn_upload_profile_picture;

    @BindView(R.id.cbx_low_vision)
    CheckBox cbx_low_vision;

    @BindView(R.id.cbx_disability)
    CheckBox cbx_disability;

    @BindView(R.id.label_error_user_name)
    FontTextView label_error_username;
    @BindView(R.id.label_error_user_full_name)
    FontTextView label_error_user_full_name;

    @BindView(R.id.label_error_user_cnic)
    FontTextView error_user_cnic;

    @BindView(R.id.label_error_user_passport)
    FontTextView error_user_passport;
    @BindView(R.id.label_error_user_nicop)
    FontTextView error_user_nicop;

    @BindView(R.id.label_error_profession)
    FontTextView label_error_profession;

    @BindView(R.id.label_error_qualification)
    FontTextView label_error_qualification;

    @BindView(R.id.label_error_blood_grup)
    FontTextView label_error_blood_grup;

    @BindView(R.id.label_error_religion)
    FontTextView label_error_religion;

    @BindView(R.id.label_error_mobile_no)
    FontTextView label_error_mobile_no;

    @BindView(R.id.mobile_verify_img)
    ImageView mobile_verify_img;
    @BindView(R.id.mobile_verify_heading)
    FontTextView mobile_verify_heading;

    @BindView(R.id.network_main_layout)
    LinearLayout network_main_layout;

    /**
     * Gender value sent as "gender"; empty means nothing chosen, which validate_fields rejects.
     * Set by load_profile_personal and the radio listener.
     */
    private String txt_user_gender = "";
    /**
     * Operator id sent as mobile_operator_id; unlike the other pick-list ids, setData2_fragment
     * keeps it only in this field and does not write it to preferences.
     */
    private String network_id = "";


    /**
     * Assigned in onCreateView, so load_profile_personal, submit_request and the validators must
     * not run before the view exists.
     */
    private SharedPreferences pref;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder unbinder;
    private String mParam1;
    private String mParam2;

    Call<ResponseBody> call;
    PortalApi apiService;
    private CustomProgressDialogFragment progressDialogFragment;

    /**
     * Cleared in onDetach; onButtonPressed forwards only while it is non-null.
     */
    private OnButtonPressedListener mListener;

    public PersonalFragment() {
    }


    /**
     * Puts both strings into the arguments bundle, so they survive the fragment being re-created
     * by the system and reach onCreate again.
     */
    public static PersonalFragment newInstance(String param1, String param2) {
        PersonalFragment fragment = new PersonalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null when the fragment is built with the bare constructor, and both fields
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile_personal, container, false);
        // Binding must happen before load_profile_personal and the listener setup below, since
        // both use the bound fields.
        unbinder= ButterKnife.bind(this,view);

        // The preference file must be opened before load_profile_personal, which reads every field
        // from it.
        pref = getActivity().getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);
        load_profile_personal();

        // Keeps txt_user_gender in step with the radio buttons. An id other than the three, such
        // as -1 after the group is cleared, leaves the previous value as it was.
        rbtnGroupUserGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rbtnGroupUserGender, int checkedId) {
                if (checkedId == R.id.rbtnMale) {
                    txt_user_gender = "Male";
                } else if (checkedId == R.id.rbtnFemale) {
                    txt_user_gender = "Female";
                } else if (checkedId == R.id.rbtnOther) {
                    txt_user_gender = "Other";
                }
            }
        });

        // The row and its arrow icon open the same picker; the same pairing is used for the other
        // pick lists below.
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

        // The tag comes back with the user's choice through setData2_fragment, where it selects
        // which field to fill.
        layout_profession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProfileActivity) getActivity()).getProfessionLists(Utils.professionTag, "");
            }
        });

        layout_qualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProfileActivity) getActivity()).getQualificationLists(Utils.qualificationTag, "");

            }
        });

        layout_religion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProfileActivity) getActivity()).getReligionLists(Utils.religionTag, "");
            }
        });

        btn_drop_religion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProfileActivity) getActivity()).getReligionLists(Utils.religionTag, "");
            }
        });

        btn_drop_profession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProfileActivity) getActivity()).getProfessionLists(Utils.professionTag, "");
            }
        });

        btn_drop_qualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProfileActivity) getActivity()).getQualificationLists(Utils.qualificationTag, "");
            }
        });

        btn_drop_blood_grup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProfileActivity) getActivity()).getBloodGroupList(Utils.bloodGroupTag, "");
            }
        });

        layout_blood_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProfileActivity) getActivity()).getBloodGroupList(Utils.bloodGroupTag, "");
            }
        });

        // Any edit to the name hides its error label; validate_fields shows it again if the name
        // is still blank.
        txt_user_full_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                label_error_user_full_name.setVisibility(View.GONE);

            }
        });


        // The host activity handles choosing the picture; getUser_profile_image gives it the view
        // to show the result in.
        btn_upload_profile_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProfileActivity) getActivity()).open_attachment();
            }
        });


        // Any exception from the host call, including a failed cast when the activity is not a
        // ProfileActivity, is caught, so the tap then does nothing.
        btn_drop_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((ProfileActivity) getActivity()).getMobielOperatorsList(Utils.networkTag);
                } catch (Exception e) {
                }
            }
        });

        layout_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((ProfileActivity) getActivity()).getMobielOperatorsList(Utils.networkTag);
                } catch (Exception e) {
                }
            }
        });


        return view;
    }

    /**
     * Lets the host put a newly chosen photo into the round image view.
     */
    public CircleImageView getUser_profile_image() {
        return user_profile_image;
    }

    /**
     * Forwards the URI to the listener only when one is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onUriSelected(uri);
        }
    }

    /**
     * Rebuilds every field from preferences; it needs pref and the bound views, and can be called
     * again by the host after preferences change.
     */
    public void load_profile_personal() {
        txt_user_fullname.setText(pref.getString(PrefKeys.userFullName, ""));
        txt_user_full_name.setText(pref.getString(PrefKeys.userFullName, ""));
        // user type: 0 = CNIC, 1 = NICOP, 2 = passport
        if (pref.getInt(PrefKeys.citizenType, 0) == 0) {
            layout_user_nicop.setVisibility(View.GONE);
            layout_user_passport.setVisibility(View.GONE);
            cnicLayout.setVisibility(View.VISIBLE);
            // With type 0 and no stored CNIC the whole CNIC row is hidden rather than shown empty.
            if (pref.getString(PrefKeys.userCnic, "").equals("")) {
                cnicLayout.setVisibility(View.GONE);
            } else {
                txt_user_cnic.setText(pref.getString(PrefKeys.userCnic, ""));
            }
        } else if (pref.getInt(PrefKeys.citizenType, 0) == 1) {
            layout_user_nicop.setVisibility(View.VISIBLE);
            layout_user_passport.setVisibility(View.VISIBLE);
            cnicLayout.setVisibility(View.GONE);
            // The passport row is hidden when no passport number is stored, even for types that
            // otherwise show it.
            if (!pref.getString(PrefKeys.userPassportNo, "").equals("")) {
                txt_user_passport.setText(pref.getString(PrefKeys.userPassportNo, ""));
            } else {
                layout_user_passport.setVisibility(View.GONE);
            }
            // The NICOP field is editable only while no number is stored under userCnic; once
            // stored it is shown and locked.
            if (pref.getString(PrefKeys.userCnic, "").equals("")) {
                txt_user_nicop.setEnabled(true);
            } else {
                txt_user_nicop.setEnabled(false);
                txt_user_nicop.setText(pref.getString(PrefKeys.userCnic, ""));
            }
        } else if (pref.getInt(PrefKeys.citizenType, 0) == 2) {
            layout_user_nicop.setVisibility(View.GONE);
            layout_user_passport.setVisibility(View.VISIBLE);
            cnicLayout.setVisibility(View.GONE);
            if (!pref.getString(PrefKeys.userPassportNo, "").equals("")) {
                txt_user_passport.setText(pref.getString(PrefKeys.userPassportNo, ""));
            } else {
                layout_user_passport.setVisibility(View.GONE);
            }
        }

        // The Urdu name row and the verified badge appear only when userCnicVerified equals "1",
        // ignoring case. Any exception, such as the key holding a non-string value, falls back to
        // the unverified look.
        try {
            layout_urdu_name.setVisibility(View.VISIBLE);
            if (pref.getString(PrefKeys.userCnicVerified, "").equalsIgnoreCase("1")) {
                txt_user_urdu_name.setText(pref.getString(PrefKeys.userUrduName, ""));
                cnic_verified_img.setVisibility(View.VISIBLE);
                cnic_verified_heading_txt.setText("CNIC (NADRA VERIFIED)");
            } else {
                layout_urdu_name.setVisibility(View.GONE);
                cnic_verified_img.setVisibility(View.GONE);
                cnic_verified_heading_txt.setText("CNIC");
            }
        } catch (Exception e) {
            layout_urdu_name.setVisibility(View.GONE);
            cnic_verified_img.setVisibility(View.GONE);
            cnic_verified_heading_txt.setText("CNIC");
        }

        try {
            // The mobile row is filled only when a number is stored. The icon is shown in both
            // states, with a tick background when userPhoneVerified is "1" and a warning
            // background otherwise.
            if (!pref.getString(PrefKeys.userMobile, "").isEmpty() && pref.getString(PrefKeys.userMobile, "") != null) {
                txt_mobile.setText("" + pref.getString(PrefKeys.userMobile, ""));
                if (pref.getString(PrefKeys.userPhoneVerified, "").equalsIgnoreCase("1")) {
                    mobile_verify_img.setVisibility(View.VISIBLE);
                    mobile_verify_heading.setText("Registered Mobile Number (VERIFIED)");
                    mobile_verify_img.setBackgroundResource(R.mipmap.ic_ver_tick);

                } else {
                    mobile_verify_img.setVisibility(View.VISIBLE);
                    mobile_verify_heading.setText("Registered Mobile Number");
                    mobile_verify_img.setBackgroundResource(R.drawable.verification_warning_icon);

                }
            }
        } catch (Exception e) {
        }

        // The network row exists only for citizen type 0. network_id is reloaded here, so
        // submit_request sends the stored operator unless the user picks a new one.
        try {
            if (pref.getInt(PrefKeys.citizenType, 0) == 0) {
                network_main_layout.setVisibility(View.VISIBLE);
                if (!pref.getString(PrefKeys.networkTitlePrefix, "").equals("")) {
                    txt_network.setText(pref.getString(PrefKeys.networkTitlePrefix, ""));
                } else {
                    txt_network.setText("");
                }
                if (!pref.getString(PrefKeys.networkId, "").equals("")) {
                    network_id = pref.getString(PrefKeys.networkId, "");
                } else {
                    network_id = "";
                }
            } else {
                network_main_layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        // Glide loads the stored photo address into the round view, showing the default citizen
        // drawable while loading.
        Glide.with(getContext()).load(pref.getString(PrefKeys.userPhoto, "")).centerCrop().placeholder(R.drawable.ic_default_citizen).dontAnimate().into(user_profile_image);

        // The radio listener is attached only after this method first runs, so checking a button
        // here would not update txt_user_gender; each branch sets it explicitly.
        if (pref.getString(PrefKeys.userGender, "").equals("Male")) {
            rbtnGroupUserGender.check(R.id.rbtnMale);
            txt_user_gender = "Male";
        } else if (pref.getString(PrefKeys.userGender, " ").equals("Female")) {
            rbtnGroupUserGender.check(R.id.rbtnFemale);
            txt_user_gender = "Female";
        } else if (pref.getString(PrefKeys.userGender, "").equals("Other")) {
            rbtnGroupUserGender.check(R.id.rbtnOther);
            txt_user_gender = "Other";
        } else {
            rbtnGroupUserGender.check(-1);
        }

        // Shown as "dd - MM - yyyy" with spaces, the form submit_request expects after stripping
        // spaces. Example: "05", "03", "1990" show as "05 - 03 - 1990", which submit turns into
        // "05-03-1990".
        txt_dob.setText(pref.getString(PrefKeys.userDobDate, "") + " - " + pref.getString(PrefKeys.userDobMonth, "") + " - " + pref.getString(PrefKeys.userDobYear, ""));
        // An empty title leaves the field blank, which the validateX methods treat as unset and
        // submit_request answers by leaving out the matching id.
        if (!pref.getString(PrefKeys.profession, "").equals("")) {
            txt_profession.setText(pref.getString(PrefKeys.profession, ""));
        } else {
            txt_profession.setText("");
        }
        if (!pref.getString(PrefKeys.qualification, "").equals("")) {
            txt_qualification.setText(pref.getString(PrefKeys.qualification, ""));
        } else {
            txt_qualification.setText("");
        }
        if (!pref.getString(PrefKeys.religion, "").equals("")) {
            txt_religion.setText(pref.getString(PrefKeys.religion, ""));
        } else {
            txt_religion.setText("");
        }
        if (!pref.getString(PrefKeys.bloodGroupTitle, "").equals("")) {
            txt_blood_grup.setText(pref.getString(PrefKeys.bloodGroupTitle, ""));
        } else {
            txt_blood_grup.setText("");
        }

        // Stored as an int; only exactly 1 ticks the box, and any other value leaves it clear.
        if (pref.getInt(PrefKeys.lowVision, 0) == 1) {
            cbx_low_vision.setChecked(true);
        } else {
            cbx_low_vision.setChecked(false);
        }

       if (pref.getInt(PrefKeys.disability, 0) == 1) {
            cbx_disability.setChecked(true);
        } else {
            cbx_disability.setChecked(false);
        }
    }

    /**
     * Opens the picker. Its day, zero-based month and year arrive as strings; the month is shifted
     * and both parts are zero-padded to match the dd-MM-yyyy form that submit_request parses.
     */
    private void show_date_picker() {

        MonthPickerDialogFragment monthPickerDialogFragment = MonthPickerDialogFragment.newInstance("Select Date of birth");
        monthPickerDialogFragment.setOnDateSelectListener(new MonthPickerDialogFragment.MonthPickerListener() {
            @Override
            public void onDateSelected(String date_r, String month_r, String year_r) {
                int month = 0;
                // the picker's month is zero-based
                month = Integer.parseInt(month_r) + 1;
                String display_month = String.valueOf(month);
                if (month < 10) {
                    display_month = "0" + month;
                }
                if (Integer.parseInt(date_r) < 10) {
                    date_r = "0" + date_r;
                }
                // Unlike the other profile fields, the date-of-birth parts are committed at once
                // with a synchronous commit, before any submit.
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(PrefKeys.userDobDate, date_r);
                editor.putString(PrefKeys.userDobMonth, display_month);
                editor.putString(PrefKeys.userDobYear, year_r);
                editor.commit();
                txt_dob.setText(date_r + " - " + display_month + " - " + year_r);

            }
        });
        // Shown through the activity's fragment manager under the tag "dob".
        monthPickerDialogFragment.show(getActivity().getSupportFragmentManager(), "dob");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference once the fragment leaves its activity.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called by the host with the pick list's tag, the chosen title and its id. Each tag is tested
     * separately, so an unknown tag changes nothing. For qualification, profession, religion and
     * blood group the id is committed to preferences at once, and submit_request reads it back
     * only while the title is showing.
     */
    public void setData2_fragment(String tag_fetched, String title_recived, String data_id) {
        if (tag_fetched.equals(Utils.qualificationTag)) {
            txt_qualification.setText(title_recived);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.qualificationId, "" + data_id);
            editor.commit();

        }
        if (tag_fetched.equals(Utils.professionTag)) {
            txt_profession.setText(title_recived);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.professionId, "" + data_id);
            editor.commit();
        }
        if (tag_fetched.equals(Utils.religionTag)) {
            txt_religion.setText(title_recived);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.religionId, "" + data_id);
            editor.commit();
        }
        if (tag_fetched.equals(Utils.bloodGroupTag)) {
            txt_blood_grup.setText(title_recived);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.bloodId, "" + data_id);
            editor.commit();
        }
        // The network id is kept only in network_id, so it is sent with the next submit but not
        // saved to preferences here.
        if (tag_fetched.equals(Utils.networkTag)) {
            txt_network.setText(title_recived);
            network_id = "" + data_id;
        }
    }




    /**
     * Builds the form from the current views rather than from preferences. The LinkedHashMap keeps
     * the fields in insertion order. The editor mirrors the same values under profile keys but is
     * not committed here; it goes to the host together with the map.
     */
    public void submit_request() {
        Map<String, String> work = new LinkedHashMap<>();
        work.put("full_name", txt_user_full_name.getText().toString());
        // Spaces are stripped and the date is converted between the given patterns. Example: "05 -
        // 03 - 1990" becomes "05-03-1990" and then "1990-03-05".
        work.put("dob", Utils.reformatDate("dd-MM-yyyy", "yyyy-MM-dd", txt_dob.getText().toString().replaceAll(" ", "")));
        work.put("gender", txt_user_gender);

        // Optional ids are sent only when a title is showing; each id comes from preferences,
        // where setData2_fragment stored it.
        if (!txt_profession.getText().toString().equals("")) {
            work.put("profession_id", pref.getString(PrefKeys.professionId, ""));
        }
        if (!txt_qualification.getText().toString().equals("")) {
            work.put("qualification_id", pref.getString(PrefKeys.qualificationId, ""));

        }
        if (!txt_religion.getText().toString().equals("")) {
            work.put("religion_id", pref.getString(PrefKeys.religionId, ""));

        }
        if (!txt_blood_grup.getText().toString().equals("")) {
            work.put("blood_group_id", pref.getString(PrefKeys.bloodId, ""));
        }

        // The two flags are sent as "1" or "0" strings and saved below as ints 1 or 0, the form
        // load_profile_personal reads back.
        if (cbx_low_vision.isChecked()) {
            work.put("visually_impaired", "1");
        } else {
            work.put("visually_impaired", "0");
        }

        if (cbx_disability.isChecked()) {
            work.put("disabled", "1");
        } else {
            work.put("disabled", "0");
        }
        // These writes are only staged; they take effect only if the editor passed to the host is
        // committed.
        SharedPreferences.Editor editor = pref.edit();

        editor.putString(PrefKeys.userFullName, work.get("full_name"));
        editor.putString(PrefKeys.userGender, work.get("gender"));
        // The reformatted yyyy-MM-dd date goes under userDob, a key separate from the three parts
        // the picker commits.
        editor.putString(PrefKeys.userDob, work.get("dob"));
        // Titles are saved only when non-empty, so load_profile_personal can show them again; a
        // blank field leaves the stored title as it was.
        if (!txt_profession.getText().toString().equals("")) {
            editor.putString(PrefKeys.profession, txt_profession.getText().toString());
        }
        if (!txt_qualification.getText().toString().equals("")) {
            editor.putString(PrefKeys.qualification, txt_qualification.getText().toString());
        }
        if (!txt_religion.getText().toString().equals("")) {
            editor.putString(PrefKeys.religion, txt_religion.getText().toString());
        }
        if (!txt_blood_grup.getText().toString().equals("")) {
            editor.putString(PrefKeys.bloodGroupTitle, txt_blood_grup.getText().toString());
        }

        if (cbx_low_vision.isChecked()) {
            editor.putInt(PrefKeys.lowVision, 1);
        } else {
            editor.putInt(PrefKeys.lowVision, 0);
        }

        if (cbx_disability.isChecked()) {
            editor.putInt(PrefKeys.disability, 1);
        } else {
            editor.putInt(PrefKeys.disability, 0);
        }

        // Identifies the citizen record by the user id from the profile preferences.
        work.put("citizen_id", pref.getString(PrefKeys.userId, ""));

        // The FCM token is read from a second preference file whose file and key names come from
        // string resources; the literal default is sent when no token is stored.
        work.put("token",""+getActivity().getApplicationContext().getSharedPreferences(getString(R.string.FCM_PREF), Context.MODE_PRIVATE).getString(getString(R.string.FCM_TOKEN), "fcm_token"));
        // Sent even when empty, which happens for non-type-0 citizens or when no operator was
        // stored or picked.
        work.put("mobile_operator_id","" + network_id);
        // Only type 1 sends a "cnic" field, taken from the editable NICOP box; type 0 does not
        // send its number.
        if(pref.getInt(PrefKeys.citizenType, 0) == 1){
            work.put("cnic", txt_user_nicop.getText().toString());
        }

        ((ProfileActivity) getActivity()).update_profile(0, work, editor);
    }

    /**
     * Checks the name, then the gender, then for citizen type 1 the NICOP number, and stops at the
     * first failure with a marked field or a toast. It returns true only when every applicable
     * check passes.
     */
    public boolean validate_fields() {
        if (txt_user_full_name.getText().toString().trim().equals("")) {
            label_error_user_full_name.setVisibility(View.VISIBLE);
            Utils.highlightError(getActivity(), txt_user_full_name);
            return false;
        }

        if (txt_user_gender.equals("")) {
            Utils.showToast(getActivity(), "Select gender");
            return false;
        }

        if(pref.getInt(PrefKeys.citizenType, 0) == 1) {
            if (txt_user_nicop.getText().toString().trim().equals("")) {
                error_user_nicop.setVisibility(View.VISIBLE);
                Utils.highlightError(getActivity(), txt_user_nicop);
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the profession error and marks the field when blank, or hides the error otherwise.
     * validate_fields does not call it or the three similar methods below, so the host calls them
     * on its own.
     */
    public boolean validateProfesssion() {
        if (txt_profession.getText().toString().trim().equals("")) {
            label_error_profession.setVisibility(View.VISIBLE);
            Utils.highlightError(getActivity(), txt_profession);
            return false;
        }
        label_error_profession.setVisibility(View.GONE);
        return true;
    }

    /**
     * Same check as validateProfesssion, for the qualification field and its error label.
     */
    public boolean validateQualification() {
        if (txt_qualification.getText().toString().trim().equals("")) {
            label_error_qualification.setVisibility(View.VISIBLE);
            Utils.highlightError(getActivity(), txt_qualification);
            return false;
        }
        label_error_qualification.setVisibility(View.GONE);
        return true;
    }

    /**
     * Same check as validateProfesssion, for the blood group field and its error label.
     */
    public boolean validateBloodGroup() {
        if (txt_blood_grup.getText().toString().trim().equals("")) {
            label_error_blood_grup.setVisibility(View.VISIBLE);
            Utils.highlightError(getActivity(), txt_blood_grup);
            return false;
        }
        label_error_blood_grup.setVisibility(View.GONE);
        return true;
    }

    /**
     * Same check as validateProfesssion, for the religion field and its error label.
     */
    public boolean validateReligion() {
        if (txt_religion.getText().toString().trim().equals("")) {
            label_error_religion.setVisibility(View.VISIBLE);
            Utils.highlightError(getActivity(), txt_religion);
            return false;
        }
        label_error_religion.setVisibility(View.GONE);
        return true;
    }

    /**
     * Callback used by onButtonPressed to pass a selected URI on.
     */
    public interface OnButtonPressedListener {
        void onUriSelected(Uri mUri);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. After this the bound fields must not be used, for
        // example by a late setData2_fragment or load_profile_personal call.
        unbinder.unbind();
    }

}
