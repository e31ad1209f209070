package com.ralvorix.citizensportal;
import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;
import java.util.LinkedHashMap;

import constants.PrefKeys;
import app.api.UiMessages;

import decoration.SpacingItemDecoration;

/**
 * Form for a new complaint, or for a suggestion when APP_ID is "3". Category levels, location,
 * details, address, extra fields and attachments are collected before a request is sent, either
 * directly or after the target officer popup.
 */
public class NewComplaintActivity extends AppCompatActivity {

    // UI Binds
    @BindView(R.id.label_error_country)
    FontTextView label_error_country;
    @BindView(R.id.label_error_details)
    FontTextView label_error_details;
    @BindView(R.id.layout_level_one)
    LinearLayout layout_level_one;
    @BindView(R.id.layout_level_two)
    LinearLayout layout_level_two;
    @BindView(R.id.department_view)
    LinearLayout department_view;
    @BindView(R.id.layout_province_district_tehsil_main)
    LinearLayout layout_province_district_tehsil_main;
    @BindView(R.id.layout_country_main)
    LinearLayout layout_country_main;
    @BindView(R.id.layout_country)
    LinearLayout layout_country;
    @BindView(R.id.txt_country)
    FontTextView txt_country;
    @BindView(R.id.label_error_address)
    FontTextView label_error_address;
    @BindView(R.id.label_count_address)
    FontTextView label_count_address;
    @BindView(R.id.label_count_details)
    FontTextView label_count_details;
    @BindView(R.id.label_count_subject)
    FontTextView label_count_subject;
    @BindView(R.id.cbx_identity)
    CheckBox cbx_identity;
    @BindView(R.id.layout_province)
    LinearLayout layout_province;
    @BindView(R.id.txt_province)
    FontTextView txt_province;
    @BindView(R.id.layout_district)
    LinearLayout layout_district;
    @BindView(R.id.txt_category)
    FontTextView txt_category;
    @BindView(R.id.txt_level_one)
    FontTextView txt_level_one;
    @BindView(R.id.txt_level_two)
    FontTextView txt_level_two;
    @BindView(R.id.layout_tehsil)
    LinearLayout layout_tehsil;
    @BindView(R.id.layout_category)
    LinearLayout layout_category;
    @BindView(R.id.layout_depatment)
    LinearLayout layout_depatment;
    @BindView(R.id.layout_hide_identity)
    LinearLayout layout_hide_identity;
    @BindView(R.id.btn_drop_category)
    ImageView btn_drop_category;
    @BindView(R.id.btn_drop_country)
    ImageView btn_drop_country;
    @BindView(R.id.btn_drop_province)
    ImageView btn_drop_province;
    @BindView(R.id.btn_drop_department)
    ImageView btn_drop_department;
    @BindView(R.id.btn_drop_district)
    ImageView btn_drop_district;
    @BindView(R.id.btn_drop_tehsil)
    ImageView btn_drop_tehsil;
    @BindView(R.id.btn_drop_level_one)
    ImageView btn_drop_level_one;
    @BindView(R.id.btn_drop_level_two)
    ImageView btn_drop_level_two;
    @BindView(R.id.btn_submit_complaint)
    LinearLayout btn_submit_complaint;
    @BindView(R.id.txt_details)
    FontEditText txt_details;
    @BindView(R.id.txt_subject)
    FontEditText txt_subject;
    @BindView(R.id.txt_address)
    FontEditText txt_address;
    @BindView(R.id.layout_choose_file)
    LinearLayout layout_choose_file;
    @BindView(R.id.btn_location)
    LinearLayout btn_location;
    @BindView(R.id.complaint_address_label)
    FontTextView complaintAddressLabel;
    @BindView(R.id.complaint_address_label_urdu)
    FontTextView complaintAddressLabelUrdu;
    @BindView(R.id.complaint_detail_label_urdu)
    FontTextView complaintDetailsLabelUrdu;
    @BindView(R.id.complaint_details_label)
    FontTextView complaintDetailsLabel;
    @BindView(R.id.special_feild_layout)
    LinearLayout special_feild_layout;
    @BindView(R.id.special_view_)
    View special_view_;
    @BindView(R.id.heading_special_feild)
    FontTextView heading_special_feild;

    @BindView(R.id.target_officer_popup)
    RelativeLayout target_officer_popup;
    @BindView(R.id.b1)
    FontTextView btn1;
    @BindView(R.id.b2)
    FontTextView btn2;
    @BindView(R.id.b3)
    FontTextView btn3;

    @BindView(R.id.extra_fields_list)
    RecyclerView extra_fields_list;
    private LinearLayoutManager linearLayoutManager;

    //Attachment Error Views
    @BindView(R.id.attachment_err_view)
    RelativeLayout attachment_err_view;

    @BindView(R.id.attachment_error_btn)
    Button attachment_error_btn;

    private SharedPreferences pref;
    /**
     * Empty by default, and stays so when the activity starts without extras.
     */
    private String level_one_id = "";
    private String level_two_id = "";
    private String level_one_val = "";
    private String level_two_val = "";
    private String field = "";
    private String field_name = "";
    /**
     * Defaults to "-1", so without the extra it never matches "1".
     */
    private String corruption_check = "-1";

    /**
     * Keeps insertion order of category id to name.
     */
    private LinkedHashMap<String, String> category_list_map = new LinkedHashMap<>();
    private String cat_id = "";
    private String smart_search = "";
    private FusedLocationProviderClient fusedLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and every bound view is used only after
        // binding.
        setContentView(R.layout.activity_new_complaint);
        ButterKnife.bind(this);
        // The keyboard stays hidden on entry. The clearFocus calls further down keep any field
        // from taking focus at the start.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Utils.getMacAddress("wlan0");
        Utils.getIpAddress(true);
        Utils.getIpAddress(false);

        pref = getSharedPreferences(PrefKeys.prefsName, MODE_PRIVATE);

        Bundle data = getIntent().getExtras();

        if (data != null) {
            level_one_id = data.getString("level_one_id");
            level_two_id = data.getString("level_two_id");
            show_country_box = data.getString("show_country_box");
            level_one_val = data.getString("levelOne");
            level_two_val = data.getString("levelTwo");
            app_id = data.getString("APP_ID");

            // App "3" is the suggestion form: it uses its own titles and labels and prefills the
            // province saved for suggestions.
            if (app_id.equalsIgnoreCase("3")) {
                setToolbar(true, false, "New Suggestion");
                complaintDetailsLabel.setText("SUGGESTION DETAILS");
                complaintAddressLabel.setText("SUGGESTION LOCATION");
                complaintDetailsLabelUrdu.setText("تجویز کی تفصیل");
                complaintAddressLabelUrdu.setText("تجویز کا پتہ");
                department_view.setVisibility(View.VISIBLE);
                txt_province.setText(pref.getString("SELECTED_PROVINCE_SUGGESTIONS", ""));

            } else {
                // Other apps start with the department picker hidden. It may be shown again below
                // for the corruption flow.
                department_view.setVisibility(View.GONE);

                setToolbar(true, false, "New Complaint");
                complaintDetailsLabel.setText("COMPLAINT DETAILS");
                complaintAddressLabel.setText("COMPLAINT LOCATION");
                complaintDetailsLabelUrdu.setText("شکایت کی تفصیل");
                complaintAddressLabelUrdu.setText("شکایت کا پتہ");
            }

            try {
                cat_id = data.getString("categoryId");
                smart_search = data.getString("smart_search");
            } catch (Exception e) {

            }

            try {
                field = data.getString("parent_level_field");
                field_name = data.getString("parent_level_field_name");
                // If the extra is absent, field is null and the call throws. The catch then leaves
                // both views at their layout visibility.
                if (field.equalsIgnoreCase("1")) {
                    special_feild_layout.setVisibility(View.VISIBLE);
                    special_view_.setVisibility(View.VISIBLE);
                    heading_special_feild.setText(field_name);
                } else {
                    special_feild_layout.setVisibility(View.GONE);
                    special_view_.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }

            try {

                // App "3" always shows the department picker. For other apps it shows only when
                // corruption_check is "1". If that extra is absent the call throws and the view
                // stays GONE from the branch above.
                if (app_id.equalsIgnoreCase("3")) {
                    department_view.setVisibility(View.VISIBLE);

                } else {
                    corruption_check = data.getString("corruption_check");

                    if (corruption_check.equalsIgnoreCase("1")) {
                        department_view.setVisibility(View.VISIBLE);
                        // Only the corruption flow loads this text, using the level-one id passed
                        // in.
                        getAyaatTwoText(level_one_id);

                    } else {

                        department_view.setVisibility(View.GONE);

                    }
                }
            } catch (Exception e) {

            }
            try {
                txt_level_one.setText(level_one_val);
                txt_level_two.setText(level_two_val);
            } catch (Exception e) {

            }


            try {
                String category_from = data.getString("NavigationFrom");
                if (category_from == null) {
                    category_from = "";
                }

                // A missing NavigationFrom is treated as "", so only an explicit "smart" entry
                // prefills the category. The id and name from the extras become the single
                // selected entry.
                if (category_from.equalsIgnoreCase("smart")) {
                    category_list_map.put(data.getString("categoryId"), data.getString("categoryName"));
                    txt_category.setText(data.getString("categoryName"));
                }
            } catch (Exception e) {

            }

            // Only the values "0" and "1" switch the location block. Any other value, or no extras
            // at all, leaves both blocks as the layout declares them.
            if (show_country_box.equals("0")) {
                layout_province_district_tehsil_main.setVisibility(View.VISIBLE);
                layout_country_main.setVisibility(View.GONE);
            } else if (show_country_box.equals("1")) {
                layout_province_district_tehsil_main.setVisibility(View.GONE);
                layout_country_main.setVisibility(View.VISIBLE);
            }


        }





        layout_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showCategories(NewComplaintActivity.this, Utils.categoriesTag,
                            getCategoryParentId(NewComplaintActivity.this), app_id + "");
                } catch (Exception e) {

                }
            }
        });

        // The stored extra-field dropdown entry is removed before the extra fields are shown, so
        // the form does not start with an entry carried over from a previous visit.
        try {
            SharedPreferences.Editor editor = pref.edit();
            editor.remove(PrefKeys.extraFieldDrop);
            editor.apply();
        } catch (Exception e) {

        }

        try {
            //Extra Fields
            showExtraFields(level_two_id, "main");
        } catch (Exception e) {

        }




        /*
         *
         * Location
         * Province
         * District
         * Tehsils
         */

        //Location
        layout_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountries(NewComplaintActivity.this);
            }
        });


        layout_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showProvinces(NewComplaintActivity.this);
                } catch (Exception e) {

                }
            }
        });

        layout_district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showDistricts(NewComplaintActivity.this);
                } catch (Exception e) {

                }
            }
        });

        layout_tehsil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showTehsils(NewComplaintActivity.this);
                } catch (Exception e) {

                }
            }
        });

        btn_drop_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showCategories(NewComplaintActivity.this, Utils.categoriesTag,
                            getCategoryParentId(NewComplaintActivity.this), app_id + "");


                } catch (Exception e) {

                }
            }
        });

        btn_drop_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    showCountries(NewComplaintActivity.this);


                } catch (Exception e) {

                }
            }
        });


        btn_drop_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    showProvinces(NewComplaintActivity.this);


                } catch (Exception e) {

                }
            }
        });

        btn_drop_district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    showDistricts(NewComplaintActivity.this);

                } catch (Exception e) {

                }
            }
        });

        btn_drop_tehsil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showTehsils(NewComplaintActivity.this);
                } catch (Exception e) {

                }
            }
        });

        layout_level_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Once the corruption flag is "1", both category levels are locked; tapping
                    // only shows a toast.
                    if (getCorruptionFlag(NewComplaintActivity.this).equalsIgnoreCase("1")) {
                        Utils.showToast(getApplicationContext(), UiMessages.categoryChangeNotAllowed);
                    } else {
                        loadLevelOne(NewComplaintActivity.this, Utils.levelOneTag, "", app_id + "");


                    }
                } catch (Exception e) {

                }
            }
        });
        layout_level_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (getCorruptionFlag(NewComplaintActivity.this).equalsIgnoreCase("1")) {
                        Utils.showToast(getApplicationContext(), UiMessages.categoryChangeNotAllowed);
                    } else {
                        // The level-two list depends on the level-one id currently chosen.
                        loadLevelTwo(NewComplaintActivity.this, Utils.levelTwoTag,
                                getLevelOneId(NewComplaintActivity.this), app_id + "");

                    }





                } catch (Exception e) {

                }
            }
        });
        btn_drop_level_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (getCorruptionFlag(NewComplaintActivity.this).equalsIgnoreCase("1")) {
                        Utils.showToast(getApplicationContext(), UiMessages.categoryChangeNotAllowed);
                    } else {
                        loadLevelOne(NewComplaintActivity.this, Utils.levelOneTag, "", app_id + "");

                    }


                } catch (Exception e) {

                }
            }
        });
        btn_drop_level_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (getCorruptionFlag(NewComplaintActivity.this).equalsIgnoreCase("1")) {
                        Utils.showToast(getApplicationContext(), UiMessages.categoryChangeNotAllowed);
                    } else {
                        loadLevelTwo(NewComplaintActivity.this, Utils.levelTwoTag,
                                getLevelOneId(NewComplaintActivity.this), app_id + "");

                    }


                } catch (Exception e) {

                }
            }
        });


        layout_depatment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    showDepartments(NewComplaintActivity.this);


                } catch (Exception e) {

                }
            }
        });
        btn_drop_department.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showDepartments(NewComplaintActivity.this);

                } catch (Exception e) {

                }
            }
        });

        btn_submit_complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in this order and stop at the first failure, so only one error is
                // shown at a time. Departments are checked only for the corruption flow.
                if (!validateInitialFields(NewComplaintActivity.this)) {
                    return;
                }
                if (!validateLevelOne(NewComplaintActivity.this)) {
                    return;
                }
                if (!validateLevelTwo(NewComplaintActivity.this)) {
                    return;
                }
                if (!validateCategory(NewComplaintActivity.this)) {
                    return;

                }

                if (getCorruptionFlag(NewComplaintActivity.this).equalsIgnoreCase("1")) {
                    if (!validateDepartments(NewComplaintActivity.this)) {
                        return;
                    }
                }
                if (!validateDetails(NewComplaintActivity.this)) {
                    return;
                }
                if (!validateAddress(NewComplaintActivity.this)) {
                    return;
                }

                // "0" means the province and district pickers are in use, so both are required.
                // The tehsil is not checked here. "1" means only a country is needed. Any other
                // value skips location checks entirely.
                if (getShowCountryBox(NewComplaintActivity.this).equals("0")) {
                    if (!validateProvince(NewComplaintActivity.this)) {
                        return;
                    }
                    if (!validateDistrict(NewComplaintActivity.this)) {
                        return;
                    }
                } else if (getShowCountryBox(NewComplaintActivity.this).equals("1")) {
                    if (txt_country.getText().toString().equals("")) {
                        label_error_country.setText("Country required");
                        label_error_country.setVisibility(View.VISIBLE);
                        Utils.requestFocusOn(NewComplaintActivity.this, txt_country);
                        return;
                    }
                }



                // A corruption complaint cannot be sent without at least one attachment. The check
                // runs before the branch on attachment count below.
                if (getCorruptionFlag(NewComplaintActivity.this).equalsIgnoreCase("1")) {
                    if (getAttachments(NewComplaintActivity.this).size() == 0) {
                        Utils.showToast(getApplicationContext(), UiMessages.attachmentRequired);
                        return;
                    }
                }


                if (getAttachments(NewComplaintActivity.this).size() > 0) {
                    // For app "3", an upload with attachments goes straight to the request once a
                    // category is chosen. It skips the corruption check, the extra-field count and
                    // the target officer popup that other apps go through.
                    if (app_id.equalsIgnoreCase("3")) {
                        // A category id that is empty or the literal text "null" counts as not
                        // selected.
                        if (getCatId(NewComplaintActivity.this).isEmpty()
                                || getCatId(NewComplaintActivity.this).equalsIgnoreCase(null)
                                || getCatId(NewComplaintActivity.this).equalsIgnoreCase("null")) {
                            Utils.showToast(getApplicationContext(), "Please select complaint category.");
                            return;
                        }else {

                            requestNewComplaintWithAttachments(NewComplaintActivity.this, officer_id);

                        }

                    } else {
                        // For the corruption flow, sending goes through getCorrutionChkText
                        // instead of the officer lookup, whether or not files are attached.
                        if (getCorruptionFlag(NewComplaintActivity.this).equalsIgnoreCase("1")) {
                            getCorrutionChkText();
                        } else {

                            String extraPutFields = getExtraPutFields(NewComplaintActivity.this).toString();
                            String extraFields = extraFieldsids.toString();
                            // A form is blocked when fewer extra fields are filled than listed.
                            // For example, 2 filled of 3 listed gives 2 < 3, so the toast shows
                            // and no officer lookup starts. Three listed and none filled is also
                            // caught.
                            if ((getExtraPutFields(NewComplaintActivity.this).size() == 0 && extraFieldsids.size() > 0)
                                    || getExtraPutFields(NewComplaintActivity.this).size() < extraFieldsids.size()) {
                                Utils.showToast(NewComplaintActivity.this, "Please fill all fields marked with *");
                            }else {

                                loadTargetOfficer(NewComplaintActivity.this);

                            }

                        }
                    }
                } else {
                    if (getCorruptionFlag(NewComplaintActivity.this).equalsIgnoreCase("1")) {
                        getCorrutionChkText();
                    } else {


                        if (app_id.equalsIgnoreCase("3")) {
                            if (getCatId(NewComplaintActivity.this).isEmpty()
                                    || getCatId(NewComplaintActivity.this).equalsIgnoreCase(null)
                                    || getCatId(NewComplaintActivity.this).equalsIgnoreCase("null")) {
                                Utils.showToast(getApplicationContext(), "Please select complaint category.");
                                return;
                            } else {
                                requestNewComplaint(NewComplaintActivity.this, officer_id);
                            }
                        } else {


                            String extraPutFields = getExtraPutFields(NewComplaintActivity.this).toString();
                            String extraFields = extraFieldsids.toString();
                            // Same extra-field count rule as the attachment branch: filled must
                            // not be fewer than listed before the target officer is loaded.
                            if ((getExtraPutFields(NewComplaintActivity.this).size() == 0 && extraFieldsids.size() > 0)
                                    || getExtraPutFields(NewComplaintActivity.this).size() < extraFieldsids.size()) {
                                Utils.showToast(NewComplaintActivity.this, "Please fill all fields marked with *");
                            }else {

                                loadTargetOfficer(NewComplaintActivity.this);

                            }
                        }


                    }

                }
            }
        });


        txt_details.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter only shows the length against 1000; this listener does not cut text
                // off.
                label_count_details.setText(charSequence.length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                label_error_details.setVisibility(View.GONE);

            }
        });


        txt_subject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the subject length against 100; the limit is not enforced here.
                label_count_subject.setText(charSequence.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                label_error_details.setVisibility(View.GONE);

            }
        });

        txt_details.clearFocus();
        txt_address.clearFocus();
        txt_subject.clearFocus();
        txt_details.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // While the details box has focus, the scrolling parent is told not to steal the
                // drag, so a long text scrolls inside the box instead of moving the whole page.
                // The lock is released on ACTION_UP. Returning false lets the EditText still
                // handle the touch itself (cursor, selection). The touch that first gives focus is
                // not locked.
                if (txt_details.hasFocus()) {
                    if (v.getId() == R.id.txt_details) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_UP:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                    }
                }
                return false;
            }
        });


        txt_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the address length against 1000 and does not limit input.
                label_count_address.setText(charSequence.length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                label_error_address.setVisibility(View.GONE);

            }
        });
        txt_address.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same scroll lock as the details box, for the address box: held from a focused
                // touch until ACTION_UP, and the event is still passed on to the field.
                if (txt_address.hasFocus()) {
                    if (v.getId() == R.id.txt_address) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_UP:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                    }
                }
                return false;
            }
        });

        layout_hide_identity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the row toggles the box. Only a change to checked shows the identity
                // text; unchecking does nothing more.
                cbx_identity.setChecked(cbx_identity.isChecked() ? false : true);
            }
        });
        cbx_identity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton cmp, boolean checked) {
                if (checked == true) {
                    getidentityChkText();
                }
            }
        });

        btn_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        layout_choose_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAttachmentBottomsheet(NewComplaintActivity.this);
            }
        });

        try {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            // Permission is asked for only when neither fine nor coarse location is granted. With
            // either one, the last known location is read at once. Code 1000 identifies this
            // request in the permission result.
            if (ContextCompat.checkSelfPermission(NewComplaintActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(NewComplaintActivity.this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) ActivityCompat.requestPermissions(
                    NewComplaintActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    1000);
            else
                fusedLocationClient.getLastLocation().addOnSuccessListener(NewComplaintActivity.this, location -> onLocationReceived(location));
        } catch (Exception e) {
        }
        // The action string must match the one used by whoever sends the broadcast, or the
        // receiver never fires.
        LocalBroadcastManager.getInstance(this).registerReceiver(beforeSubmitReceiver, new IntentFilter("beforeSubmitIntent"));


        try {
            // When no token has been stored, the literal "fcm_token" is sent in its place.
            deviceToken = NewComplaintActivity.this.getApplicationContext().getSharedPreferences(getString(R.string.FCM_PREF), Context.MODE_PRIVATE)
                    .getString(getResources().getString(R.string.FCM_TOKEN), "fcm_token");

            deviceName = getDeviceName();
            deviceOS = Build.VERSION.RELEASE;
            deviceType = "Android";
            deviceIMEI = getDeviceIMEI();
        } catch (Exception e) {

        }



        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each popup button first hides the popup. btn2 then opens the officer list, and
                // btn3 only dismisses.
                target_officer_popup.setVisibility(View.GONE);

                SharedPreferences prefs = getPrefs(NewComplaintActivity.this);
                // Reached from the target officer popup. The same category rule applies, and a
                // citizen whose type is 0 (also the value when none is stored) must have a
                // residency province saved before anything is sent.
                if (getAttachments(NewComplaintActivity.this).size() > 0) {
                    if (getCatId(NewComplaintActivity.this).isEmpty()
                            || getCatId(NewComplaintActivity.this).equalsIgnoreCase(null)
                            || getCatId(NewComplaintActivity.this).equalsIgnoreCase("null")) {
                        Utils.showToast(getApplicationContext(), "Please select complaint category.");
                        return;
                    } else if (prefs.getInt(PrefKeys.citizenType, 0) == 0) {
                        // An empty stored id or the literal text "null" both count as no province.
                        if (prefs.getString(PrefKeys.userProvinceResidencyId, "").isEmpty() || prefs.getString(PrefKeys.userProvinceResidencyId, "").equalsIgnoreCase(null) || prefs.getString(PrefKeys.userProvinceResidencyId, "").equalsIgnoreCase("null")) {
                            Utils.showToast(getApplicationContext(), "Please select province..");
                            return;
                        } else {

                            requestNewComplaintWithAttachments(NewComplaintActivity.this, officer_id);

                        }
                    } else {
                        requestNewComplaintWithAttachments(NewComplaintActivity.this, officer_id);
                    }
                } else {
                    if (getCatId(NewComplaintActivity.this).isEmpty()
                            || getCatId(NewComplaintActivity.this).equalsIgnoreCase(null)
                            || getCatId(NewComplaintActivity.this).equalsIgnoreCase("null")) {
                        Utils.showToast(getApplicationContext(), "Please select complaint category.");
                        return;
                    } else if (prefs.getInt(PrefKeys.citizenType, 0) == 0) {
                        if (prefs.getString(PrefKeys.userProvinceResidencyId, "").isEmpty() || prefs.getString(PrefKeys.userProvinceResidencyId, "").equalsIgnoreCase(null) || prefs.getString(PrefKeys.userProvinceResidencyId, "").equalsIgnoreCase("null")) {
                            Utils.showToast(getApplicationContext(), "Please select province..");
                            return;
                        } else {
                            requestNewComplaint(NewComplaintActivity.this, officer_id);

                        }
                    } else {
                        requestNewComplaint(NewComplaintActivity.this, officer_id);
                    }
                }

            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target_officer_popup.setVisibility(View.GONE);

                loadOfficerList(NewComplaintActivity.this, Utils.officersTag, "");
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target_officer_popup.setVisibility(View.GONE);

            }
        });


        linearLayoutManager = new LinearLayoutManager(NewComplaintActivity.this);
        extra_fields_list.setLayoutManager(linearLayoutManager);
        extra_fields_list.setItemAnimator(new DefaultItemAnimator());
        extra_fields_list.addItemDecoration(new SpacingItemDecoration(NewComplaintActivity.this, 1, 36));



        attachment_error_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the attachment error overlay without other changes.
                attachment_err_view.setVisibility(View.GONE);
            }
        });



    }




}
