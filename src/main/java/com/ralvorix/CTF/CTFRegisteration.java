/*
 * Runs the first step of a registration form. It collects the applicant's personal details and
 * saves each one into a shared preferences file, which onCreate also reads so it can refill the
 * form and lock some fields. onCreate binds the views, restores saved values and wires the
 * listeners. The Next button runs the validators in a fixed order, and each validator writes its
 * field to preferences. Only when every validator passes does it store the gender and open
 * CTFRegistrationTwo. Languages come from a backend list shown in CtfPopUpScreen, and the choice
 * comes back through onActivityResult under request code Utils.codeFive.
 */
package com.ralvorix.CTF;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.R;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.MonthPickerDialogFragment;
import com.shaubert.maskedinput.MaskedEditText;

import java.io.IOException;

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

/***
 * @About: First step of the registration form, where the user enters his basic details
 * (name, CNIC, mobile number, email, date of birth, gender, health status, skills and language)
 */
public class CTFRegisteration extends AppCompatActivity {

    @BindView(R.id.loaderView)
    LinearLayout loaderView;

    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;

    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;

    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;

    @BindView(R.id.next_btn)
    LinearLayout next_btn;

    @BindView(R.id.txt_user_full_name)
    FontEditText txt_user_full_name;

    @BindView(R.id.label_error_user_full_name)
    FontTextView label_error_user_full_name;

    @BindView(R.id.txt_mobile_num)
    FontEditText txt_mobile_num;

    @BindView(R.id.label_error_mobile_num)
    FontTextView label_error_mobile_num;

    @BindView(R.id.txt_email)
    FontEditText txt_email;

    @BindView(R.id.label_error_email)
    FontTextView label_error_email;

    @BindView(R.id.txt_cnic)
    MaskedEditText txt_cnic_no;

    @BindView(R.id.label_error_cnic)
    FontTextView label_error_cnic;

    @BindView(R.id.txt_dob)
    FontTextView txt_dob;

    @BindView(R.id.layout_dob)
    LinearLayout layout_dob;

    @BindView(R.id.btn_drop_dob)
    ImageView btn_drop_dob;

    @BindView(R.id.label_error_user_dob)
    FontTextView label_error_user_dob;

    @BindView(R.id.rbtnGroupUserGender)
    RadioGroup rbtnGroupUserGender;

    @BindView(R.id.health_status)
    FontEditText health_status;

    @BindView(R.id.label_error_health)
    FontTextView label_error_health;

    @BindView(R.id.skills)
    FontEditText skills;

    @BindView(R.id.label_error_skills)
    FontTextView label_error_skills;

    @BindView(R.id.layout_language)
    LinearLayout layout_language;

    @BindView(R.id.txt_language)
    FontTextView txt_language;

    @BindView(R.id.label_error_language)
    FontTextView label_error_language;

    @BindView(R.id.btn_drop_language)
    ImageView btn_drop_language;

    /**
     * Holds the gender to submit. It stays "Male" unless the radio listener sees another button
     * checked, and it is written to preferences only after every validator passes.
     */
    private String txt_user_gender = "Male";
    /**
     * Both the call and the service are recreated on each getLanguage call, so the newest request
     * replaces any earlier one.
     */
    Call<ResponseBody> call;
    PortalApi apiService;
    /**
     * This is null until onCreate assigns it. The validators, the date picker and the language
     * result all write through it.
     */
    private SharedPreferences pref;

    /***
     * @About: Loads the language list from the backend and opens the selection popup with it
     */
    private void getLanguage(String tag, String code) {
        // The loader is shown before the asynchronous request and hidden first thing in both
        // callbacks, so every outcome clears it.
        loaderView.setVisibility(View.VISIBLE);
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getLanguages();
        // enqueue returns at once. Retrofit on Android delivers these callbacks on the main
        // thread, which is why they can touch views directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    String jsonString;
                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        jsonString = json.toString();
                        // Only a success value of 1 opens the popup. The data array goes as a JSON
                        // string under "object", along with the tag and parent code. The popup is
                        // started for a result so onActivityResult can match Utils.codeFive and
                        // the tag.
                        if (json.getInt("success") == 1) {
                            JSONArray jsonArray = json.getJSONArray("data");
                            Intent intent = new Intent(CTFRegisteration.this, CtfPopUpScreen.class);
                            intent.putExtra("tag", tag);
                            intent.putExtra("parent", code);
                            intent.putExtra("object", jsonArray.toString());
                            startActivityForResult(intent, Utils.codeFive);
                        } else {
                            Utils.showToast(CTFRegisteration.this, "Could not load language");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(CTFRegisteration.this, "Could not load language");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showToast(CTFRegisteration.this, "Could not load language");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                Utils.showToast(CTFRegisteration.this, "Could not load language");
            }
        });
    }

    /***
     * @About: This function sets the top toolbar for the activity and toggle on/off the
     * back and right icon
     */
    private void setToolbar(boolean leftEnable, boolean rightEnable, String title) {
        // INVISIBLE rather than GONE keeps each icon's space in the layout. Passing true leaves
        // that icon's current visibility unchanged.
        if (!leftEnable)
            toolbar_d_back.setVisibility(View.INVISIBLE);
        if (!rightEnable)
            toolbar_d_right.setVisibility(View.INVISIBLE);
        // Back closes this activity. The right icon gets a listener that does nothing.
        toolbar_d_back.setOnClickListener(v -> finish());

        toolbar_d_right.setOnClickListener(view -> {
        });

        toolbar_d_logo.setText(title);
    }

    private void show_date_picker() {
        MonthPickerDialogFragment.MonthPickerListener monthPickerListener;

        MonthPickerDialogFragment dialogFragment = MonthPickerDialogFragment.newInstance("Select Date of birth");
        // The picker calls back with three strings. The second, year, plus one becomes the
        // two-digit month, and the third, month, is saved as the year. Example: day "5", year "2",
        // month "1990" gives monthInt 3, mon "03" and day "05". That saves userDob "05-03-1990"
        // and shows "05 - 03 - 1990".
        monthPickerListener = (day, year, month) -> {
            label_error_user_dob.setVisibility(View.GONE);
            int monthInt = Integer.parseInt(year) + 1;
            String mon = "" + monthInt;
            if (monthInt < 10)
                mon = "0" + monthInt;

            if (Integer.parseInt(day) < 10)
                day = "0" + day;
            // The three parts are stored under separate keys because onCreate rebuilds the shown
            // date from them. userDob only decides whether a date is shown at all.
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.userDobDate, day);
            editor.putString(PrefKeys.userDobMonth, mon);
            editor.putString(PrefKeys.userDobYear, month);
            // The submission sends userDob, so the picked date goes there too, as login stores it.
            editor.putString(PrefKeys.userDob, day + "-" + mon + "-" + month);
            // commit writes synchronously, so the date is stored before the text view is updated.
            editor.commit();
            txt_dob.setText(day + " - " + mon + " - " + month);
        };

        dialogFragment.setOnDateSelectListener(monthPickerListener);
        dialogFragment.show(getSupportFragmentManager(), "dob");
    }

    /**
     * Every validator below follows one pattern, apart from validateLanguage's storing. Blank or
     * whitespace-only text shows the error label and asks Utils.focusField to focus the field;
     * otherwise the label is hidden. Either way the raw, untrimmed text is committed to
     * preferences, so a failed attempt still overwrites the saved value. For the CNIC, the masked
     * field's getText is what gets stored, and onCreate puts it back with setTextInMask.
     */
    private boolean validateCnic() {
        if (txt_cnic_no.getText().toString().trim().equals("")) {
            label_error_cnic.setVisibility(View.VISIBLE);
            Utils.focusField(this, txt_cnic_no);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.userCnic, txt_cnic_no.getText().toString());
            editor.commit();
            return false;
        } else {
            label_error_cnic.setVisibility(View.GONE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.userCnic, txt_cnic_no.getText().toString());
            editor.commit();
            return true;
        }
    }

    private boolean validateEmail() {
        if (txt_email.getText().toString().trim().equals("")) {
            label_error_email.setVisibility(View.VISIBLE);
            Utils.focusField(this, txt_email);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.userEmail, txt_email.getText().toString());
            editor.commit();
            return false;
        } else {
            label_error_email.setVisibility(View.GONE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.userEmail, txt_email.getText().toString());
            editor.commit();
            return true;
        }
    }

    private boolean validateHealthStatus() {
        if (health_status.getText().toString().trim().equals("")) {
            label_error_health.setVisibility(View.VISIBLE);
            Utils.focusField(this, health_status);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.userHealth, health_status.getText().toString());
            editor.commit();
            return false;
        } else {
            label_error_health.setVisibility(View.GONE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.userHealth, health_status.getText().toString());
            editor.commit();
            return true;
        }
    }

    /**
     * Saves nothing, because onActivityResult already stored the language id under ctfLng. It only
     * checks that a language name is displayed.
     */
    private boolean validateLanguage() {
        if (txt_language.getText().toString().trim().equals("")) {
            label_error_language.setVisibility(View.VISIBLE);
            Utils.focusField(this, txt_language);
            return false;
        } else {
            label_error_language.setVisibility(View.GONE);
            return true;
        }
    }

    private boolean validateMobile() {
        if (txt_mobile_num.getText().toString().trim().equals("")) {
            label_error_mobile_num.setVisibility(View.VISIBLE);
            Utils.focusField(this, txt_mobile_num);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.userMobile, txt_mobile_num.getText().toString());
            editor.commit();
            return false;
        } else {
            label_error_mobile_num.setVisibility(View.GONE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.userMobile, txt_mobile_num.getText().toString());
            editor.commit();
            return true;
        }
    }

    private boolean validateName() {
        if (txt_user_full_name.getText().toString().trim().equals("")) {
            label_error_user_full_name.setVisibility(View.VISIBLE);
            Utils.focusField(this, txt_user_full_name);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.userFullName, txt_user_full_name.getText().toString());
            editor.commit();
            return false;
        } else {
            label_error_user_full_name.setVisibility(View.GONE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.userFullName, txt_user_full_name.getText().toString());
            editor.commit();
            return true;
        }
    }

    private boolean validateSkills() {
        if (skills.getText().toString().trim().equals("")) {
            label_error_skills.setVisibility(View.VISIBLE);
            Utils.focusField(this, skills);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.userSkills, skills.getText().toString());
            editor.commit();
            return false;
        } else {
            label_error_skills.setVisibility(View.GONE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.userSkills, skills.getText().toString());
            editor.commit();
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only results with the popup's request code, RESULT_OK and a non-null intent. The
        // returned tag must equal Utils.languageTag, the tag getLanguage sent out.
        if (requestCode == Utils.codeFive) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String tag = data.getStringExtra("tag");
                    if (tag.equals(Utils.languageTag)) {
                        // The display name goes into the field that validateLanguage checks later.
                        // The id is saved under ctfLng; an absent id becomes the text "null"
                        // through the string concatenation.
                        txt_language.setText(data.getStringExtra("selected"));
                        label_error_language.setVisibility(View.GONE);
                        String id = "" + data.getStringExtra("id");

                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString(PrefKeys.ctfLng, "" + data.getStringExtra("id"));
                        editor.commit();
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ctf_registration);
        ButterKnife.bind(this);

        // Keep the keyboard hidden on start and colour the status bar on API 21 and above
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.crt_color_code));
        }

        // Must be assigned before the prefill reads below and before any listener can fire.
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);
        setToolbar(true, false, "REGISTRATION FORM (STEP 1)");
        // The mask fixes the CNIC as groups of five, seven and one characters separated by dashes.
        // It is set before setTextInMask restores a saved value further down.
        txt_cnic_no.setMask("#####-#######-#");

        // Registered before the saved gender is restored below, so the RadioGroup.check calls
        // there also update txt_user_gender. A checked id outside the three buttons leaves the
        // previous value.
        rbtnGroupUserGender.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbtnMale) {
                txt_user_gender = "Male";
            } else if (checkedId == R.id.rbtnFemale) {
                txt_user_gender = "Female";
            } else if (checkedId == R.id.rbtnOther) {
                txt_user_gender = "Other";
            }
        });

        // Validators run in this order and stop at the first failure. So only the fields up to and
        // including the failing one are written to preferences, and only the failing one gets
        // focus.
        next_btn.setOnClickListener(view -> {
            if (!validateName())
                return;
            if (!validateCnic())
                return;
            if (!validateMobile())
                return;
            if (!validateEmail())
                return;
            if (!validateHealthStatus())
                return;
            if (!validateSkills())
                return;
            if (!validateLanguage())
                return;
            // The submission sends userGender, so the checked gender is stored with the fields.
            pref.edit().putString(PrefKeys.userGender, txt_user_gender).commit();
            Intent intent = new Intent(CTFRegisteration.this, CTFRegistrationTwo.class);
            // The intent carries no extras; by this point the details entered here are already in
            // preferences.
            startActivity(intent);
        });

        // The row and its drop-down icon both open the same picker.
        layout_dob.setOnClickListener(view -> {
            show_date_picker();
        });
        btn_drop_dob.setOnClickListener(view -> {
            show_date_picker();
        });

        // A saved non-empty name, mobile number or CNIC is shown and its field disabled, while an
        // empty value leaves the field editable. Values written by the validators on an earlier
        // attempt count too, so any earlier non-blank entry locks the field.
        if (!pref.getString(PrefKeys.userFullName, "").equals("")) {
            txt_user_full_name.setText(pref.getString(PrefKeys.userFullName, ""));
            txt_user_full_name.setEnabled(false);
        } else txt_user_full_name.setEnabled(true);

        if (!pref.getString(PrefKeys.userMobile, "").equals("")) {
            txt_mobile_num.setText(pref.getString(PrefKeys.userMobile, ""));
            txt_mobile_num.setEnabled(false);
        } else txt_mobile_num.setEnabled(true);

        // Email is refilled when saved but, unlike name and mobile, stays editable.
        if (!pref.getString(PrefKeys.userEmail, "").equals(""))
            txt_email.setText(pref.getString(PrefKeys.userEmail, ""));


        // Only the exact strings "Male", "Female" and "Other" map to a button. Any other saved
        // value leaves the group as the layout set it and txt_user_gender at "Male".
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
            }
        }


        // userDob only decides whether to show the date; the text is rebuilt from the separate
        // day, month and year keys the picker saved.
        if (!pref.getString(PrefKeys.userDob, "").equals("")) {
            txt_dob.setText(pref.getString(PrefKeys.userDobDate, "") + " - " + pref.getString(PrefKeys.userDobMonth, "") + " - " + pref.getString(PrefKeys.userDobYear, ""));
        }

        if (!pref.getString(PrefKeys.userCnic, "").equals("")) {
            // setTextInMask fills the saved text in through the mask set above.
            txt_cnic_no.setTextInMask("" + pref.getString(PrefKeys.userCnic, ""));
            txt_cnic_no.setEnabled(false);
        } else txt_cnic_no.setEnabled(true);

        // Each watcher hides its field's error label after any edit. Date of birth and language
        // clear their labels when a value is picked instead.
        txt_user_full_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable r) {
                label_error_user_full_name.setVisibility(View.GONE);
            }
        });
        txt_mobile_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable r) {
                label_error_mobile_num.setVisibility(View.GONE);
            }
        });
        txt_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable r) {
                label_error_email.setVisibility(View.GONE);
            }
        });

        health_status.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable r) {
                label_error_health.setVisibility(View.GONE);
            }
        });
        skills.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable r) {
                label_error_skills.setVisibility(View.GONE);
            }
        });

        // Both the icon and the row load the language list. The catch only covers exceptions
        // thrown while the request is being set up, since the callbacks run later, outside this
        // block.
        btn_drop_language.setOnClickListener(view -> {
            try {
                getLanguage(Utils.languageTag, "");
            } catch (Exception ignored) {
            }
        });
        layout_language.setOnClickListener(v -> {
            try {
                getLanguage(Utils.languageTag, "");
            } catch (Exception ignored) {
            }
        });

    }
}
