/*
 * Runs the second step of a volunteer registration form and posts the result to the portal server.
 * Province, district, tehsil, profession and qualification are each chosen from a server-supplied
 * list shown in CtfPopUpScreen. onActivityResult writes the chosen label into the form and commits
 * the chosen id to the preferences opened in onCreate. Location follows a fixed chain: onCreate
 * builds and connects the GoogleApiClient, onConnected runs settingRequest, and a satisfied
 * settings check calls getLocation, which fills the coordinate and address fields. On submit,
 * request_new_registration combines ids and first-step profile values read from preferences with
 * the text typed on this screen.
 */
package com.ralvorix.CTF;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.ResultCallback;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationListener;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.ralvorix.citizensportal.LaunchCompResult;
import com.ralvorix.citizensportal.R;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.core.content.ContextCompat;

/**
 * Implements the client connection callbacks and LocationListener so the activity itself can be
 * passed to the GoogleApiClient builder and to requestLocationUpdates.
 */
public class CTFRegistrationTwo extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Every list fetch and the final submit build a fresh service and overwrite these two fields,
     * so they only ever refer to the most recently enqueued request.
     */
    PortalApi apiService;
    Call<ResponseBody> call;
    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;
    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;

    /**
     * Built once in onCreate, connected in onCreate, onStart and getLocation, and disconnected in
     * onDestroy only if it is still connected.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Stays null until settingRequest runs from onConnected; getLocation hands this same object to
     * requestLocationUpdates.
     */
    private LocationRequest mLocationRequest;
    /**
     * Holds the last fix read by getLocation; when it is null the coordinate fields are reset to
     * "0.0".
     */
    private Location mLastLocation;

    @BindView(R.id.layout_province)
    LinearLayout layout_province;
    @BindView(R.id.layout_profession)
    LinearLayout layout_profession;
    @BindView(R.id.layout_qualification)
    LinearLayout layout_qualification;
    @BindView(R.id.layout_district)
    LinearLayout layout_district;
    @BindView(R.id.layout_tehsil)
    LinearLayout layout_tehsil;
    @BindView(R.id.layout_hide_identity)
    LinearLayout layout_hide_identity;
    @BindView(R.id.cbx_identity)
    CheckBox cbx_identity;
    @BindView(R.id.fb_txt)
    FontEditText fb_txt;
    @BindView(R.id.twitter_txt)
    FontEditText twitter_txt;
    /**
     * The text of these two fields is posted as-is as "latitude" and "longitude", so what
     * getLocation writes here is exactly what the server receives.
     */
    @BindView(R.id.txt_complaint_longitude)
    FontTextView txt_complaint_longitude;
    @BindView(R.id.txt_complaint_latitude)
    FontTextView txt_complaint_latitude;
    @BindView(R.id.txt_complaint_gps_location)
    FontTextView txt_complaint_gps_location;
    @BindView(R.id.btn_location)
    LinearLayout btn_location;

    @BindView(R.id.pdf_link)
    TextView pdf_link;

    /**
     * Validation reads these visible labels, not the ids in preferences, so a field counts as
     * filled only while its label text is non-blank.
     */
    @BindView(R.id.txt_province)
    FontTextView txt_province;
    @BindView(R.id.txt_district)
    FontTextView txt_district;
    @BindView(R.id.txt_city)
    FontEditText txt_city;
    @BindView(R.id.union_council)
    FontEditText union_council;
    @BindView(R.id.txt_tehsil)
    FontTextView txt_tehsil;
    @BindView(R.id.txt_address)
    FontEditText txt_address;
    @BindView(R.id.submit_btn)
    LinearLayout submit_btn;
    @BindView(R.id.loaderView)
    LinearLayout loaderView;

    @BindView(R.id.btn_drop_province)
    ImageView btn_drop_province;
    @BindView(R.id.btn_drop_profession)
    ImageView btn_drop_profession;
    @BindView(R.id.btn_drop_qualification)
    ImageView btn_drop_qualification;
    @BindView(R.id.btn_drop_district)
    ImageView btn_drop_district;
    @BindView(R.id.btn_drop_tehsil)
    ImageView btn_drop_tehsil;

    @BindView(R.id.txt_qualification)
    FontTextView txt_qualification;
    @BindView(R.id.txt_profession)
    FontTextView txt_profession;

    /**
     * Each label is shown by its validator and hidden again by a text watcher or by a matching
     * picker result.
     */
    @BindView(R.id.label_error_province)
    FontTextView label_error_province;
    @BindView(R.id.label_error_city)
    FontTextView label_error_city;
    @BindView(R.id.label_error_unin)
    FontTextView label_error_unin;
    @BindView(R.id.label_error_tehsil)
    FontTextView label_error_tehsil;
    @BindView(R.id.label_error_district)
    FontTextView label_error_district;
    @BindView(R.id.label_error_qualification)
    FontTextView label_error_qualification;
    @BindView(R.id.label_error_profession)
    FontTextView label_error_profession;
    @BindView(R.id.label_error_address)
    FontTextView label_error_address;

    /**
     * Opened in onCreate with PrefKeys.userPref; it supplies the first-step profile values and
     * stores the ids returned by the pickers.
     */
    private SharedPreferences pref;

    /**
     * Builds a high-accuracy request that asks for updates every 10000 ms and accepts them as
     * often as every 1000 ms, then checks the device settings against it. It must run on a
     * connected client, which is why only onConnected calls it. A dialog started from here returns
     * with request code 1000, which onActivityResult handles by calling getLocation. Status codes
     * other than the two handled cases do nothing.
     */
    @SuppressLint("RestrictedApi")
    public void settingRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


        // The settings check is evaluated against exactly this request, so changing the priority
        // or the intervals above also changes which settings the user is asked to turn on.
        com.google.android.gms.location.LocationSettingsRequest.Builder builder = new
                com.google.android.gms.location.LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);

        LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build())
                .setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull com.google.android.gms.location.LocationSettingsResult result) {
                final Status status = result.getStatus();
                result.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    case 0:
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        CTFRegistrationTwo.this.getLocation();
                        break;
                    case 6:
                        // Location settings are not satisfied, but this can be fixed
                        // by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            // Ask to turn on GPS automatically
                            status.startResolutionForResult(CTFRegistrationTwo.this, 1000);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ctf_registration_two);
        ButterKnife.bind(this);

        // Keeps the soft keyboard closed when the form opens, even though several edit fields are
        // on it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.crt_color_code));
        }

        // Both the picker results and request_new_registration use this same preferences file,
        // which is how the chosen ids reach the submit.
        pref = getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);
        setToolbar(true, false, "REGISTRATION FORM (STEP 2)");
        mGoogleApiClient = new GoogleApiClient.Builder(this)     // Attach to the location service.
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        // connect is asynchronous. onConnected and therefore settingRequest run later, so the
        // location fields are not filled by the time onCreate returns.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();// connect to location service
        }

        // From Android M onward the permissions are requested at runtime, and getLocation runs
        // only after TedPermission reports them granted; a denial leaves the fields untouched.
        // Below M, getLocation runs at once. Any exception from that call is swallowed by the
        // empty catch.
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                TedPermission.with(CTFRegistrationTwo.this)
                        .setPermissions
                                (
                                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                                        android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                            }

                            @Override
                            public void onPermissionGranted() {
                                requestLocation(CTFRegistrationTwo.this);
                            }
                        })
                        .check();
            } else
                getLocation();
        } catch (Exception e) {

        }


        // Lets the user refresh the coordinates on demand. It goes through the same permission
        // flow as onCreate and then reads the last known location again.
        btn_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    TedPermission.with(CTFRegistrationTwo.this)
                            .setPermissions
                                    (
                                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                                            android.Manifest.permission.ACCESS_COARSE_LOCATION)
                            .setPermissionListener(new PermissionListener() {
                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                                }

                                @Override
                                public void onPermissionGranted() {
                                    requestLocation(CTFRegistrationTwo.this);
                                }
                            })
                            .check();
                } else
                    requestLocation(CTFRegistrationTwo.this);
            }

        });

        // Opens the registration manual with ACTION_VIEW, leaving the choice of viewing app to the
        // system.
        pdf_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(android.content.Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://pmdu.pmo.gov.pk/manuals/CRTF-Manual-1.0.pdf"));
                startActivity(i);
            }
        });

        // The province row and its dropdown icon both open the same picker. Exceptions from
        // starting the fetch are caught and ignored, so a failure there shows nothing.
        layout_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    openProvincePicker(CTFRegistrationTwo.this);
                } catch (Exception e) {

                }
            }
        });

        // The district list is fetched for the province id stored in preferences. Before any
        // province has been picked, that id is "".
        layout_district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    openDistrictPicker(CTFRegistrationTwo.this);
                } catch (Exception e) {

                }

            }
        });

        // The tehsil list is fetched for the stored district id. A new district pick clears the
        // stored tehsil id, so a stale tehsil from the old district is never offered as its
        // parent.
        layout_tehsil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    openTehsilPicker(CTFRegistrationTwo.this);
                } catch (Exception e) {

                }
            }
        });

        btn_drop_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    openProvincePicker(CTFRegistrationTwo.this);
                } catch (Exception e) {

                }
            }
        });

        btn_drop_district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    openDistrictPicker(CTFRegistrationTwo.this);
                } catch (Exception e) {

                }
            }
        });

        btn_drop_tehsil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    openTehsilPicker(CTFRegistrationTwo.this);
                } catch (Exception e) {

                }
            }
        });


        // Professions and qualifications have no parent, so "" is passed and only echoed back to
        // the picker in its "parent" extra.
        layout_profession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProfessionLists(Utils.professionTag, "");
            }
        });

        layout_qualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getQualificationLists(Utils.qualificationTag, "");
            }
        });

        btn_drop_profession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProfessionLists(Utils.professionTag, "");
            }
        });

        btn_drop_qualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getQualificationLists(Utils.qualificationTag, "");
            }
        });


        // The watcher only hides the error label after an edit and does no validation of its own.
        // The label can stay hidden even if the field is emptied again, until the next submit
        // re-checks it.
        txt_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                label_error_city.setVisibility(View.GONE);
            }
        });


        union_council.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                label_error_unin.setVisibility(View.GONE);
            }
        });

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

        // Tapping anywhere on the row flips the checkbox, so the label text toggles it as well as
        // the box itself.
        layout_hide_identity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbx_identity.isChecked()) {
                    cbx_identity.setChecked(false);
                } else {
                    cbx_identity.setChecked(true);
                }
            }
        });

        cbx_identity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cbx_identity.isChecked()) {

                } else {

                }
            }
        });

        // Checks run in the order province, district, profession, qualification, city, address,
        // and the first failure returns at once. Only one error label is shown and one field
        // focused per tap. Tehsil, union council and the social fields are not among the checks,
        // so they may be posted empty.
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!validateProvince()) {
                    return;
                }
                if (!validateDistrict()) {
                    return;
                }

                if (!validateProfession()) {
                    return;
                }

                if (!validateQualification()) {
                    return;
                }

                if (!validateCity()) {
                    return;
                }

                if (!validateAddress()) {
                    return;
                }

                // Passing every check is not enough on its own. The request is sent only while the
                // checkbox is ticked; otherwise the terms toast is shown and nothing is posted.
                if (cbx_identity.isChecked()) {
                    startNewRegistration(CTFRegistrationTwo.this);
                } else {
                    Utils.showToast(CTFRegistrationTwo.this, "Please Read Terms & Conditions Carefully.");
                }

            }
        });

    }

    /**
     * Each of these static helpers simply forwards to the matching private method on the given
     * activity, so calling them with a null activity throws NullPointerException.
     */
    static void requestLocation(CTFRegistrationTwo activity) {
        activity.getLocation();
    }

    static void startNewRegistration(CTFRegistrationTwo activity) {
        activity.request_new_registration();
    }

    static void openDistrictPicker(CTFRegistrationTwo activity) {
        activity.show_districts();
    }

    static void openProvincePicker(CTFRegistrationTwo activity) {
        activity.show_provinces();
    }

    static void openTehsilPicker(CTFRegistrationTwo activity) {
        activity.show_tehsils();
    }

    /**
     * Each validator wrapper returns that validator's result and, like the validator, shows or
     * hides the error label and moves focus as a side effect.
     */
    static boolean isAddressValid(CTFRegistrationTwo activity) {
        return activity.validateAddress();
    }

    static boolean isCityValid(CTFRegistrationTwo activity) {
        return activity.validateCity();
    }

    static boolean isDistrictValid(CTFRegistrationTwo activity) {
        return activity.validateDistrict();
    }

    static boolean isProfessionValid(CTFRegistrationTwo activity) {
        return activity.validateProfession();
    }

    static boolean isProvinceValid(CTFRegistrationTwo activity) {
        return activity.validateProvince();
    }

    static boolean isQualificationValid(CTFRegistrationTwo activity) {
        return activity.validateQualification();
    }

    /**
     * Shows the loader and sends the registration. The loader is hidden again in both callbacks,
     * and then the response decides which screen or toast follows.
     */
    private void request_new_registration() {
        try {
            loaderView.setVisibility(View.VISIBLE);
        } catch (Exception es) {

        }

        // LinkedHashMap keeps keys in insertion order. Preference keys that were never written
        // default to "", so a missing id is sent as an empty string rather than being left out.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        params.put("full_name", pref.getString(PrefKeys.userFullName, ""));
        params.put("gender", pref.getString(PrefKeys.userGender, ""));
        params.put("dob", pref.getString(PrefKeys.userDob, ""));
        params.put("cnic", pref.getString(PrefKeys.userCnic, ""));
        params.put("mobile", pref.getString(PrefKeys.userMobile, ""));
        params.put("email", pref.getString(PrefKeys.userEmail, ""));
        params.put("profession_id", pref.getString(PrefKeys.ctfProfession, ""));
        params.put("qualification_id", pref.getString(PrefKeys.ctfQualification, ""));
        params.put("province_id", pref.getString(PrefKeys.ctfProvince, ""));
        params.put("district_id", pref.getString(PrefKeys.ctfDistrict, ""));
        params.put("tehsil_id", pref.getString(PrefKeys.ctfTehsil, ""));
        // City, coordinates, address, union council and social handles come from the on-screen
        // fields. Everything else comes from preferences written by the first step or by the
        // pickers.
        params.put("city", txt_city.getText().toString());
        params.put("latitude", txt_complaint_latitude.getText().toString());
        params.put("longitude", txt_complaint_longitude.getText().toString());
        params.put("address", txt_address.getText().toString());
        params.put("uconsil", union_council.getText().toString());
        params.put("facebook", "" + fb_txt.getText().toString());
        params.put("twitter", "" + twitter_txt.getText().toString());
        params.put("skills", pref.getString(PrefKeys.userSkills, ""));
        params.put("language_id", pref.getString(PrefKeys.ctfLng, ""));
        params.put("health", pref.getString(PrefKeys.userHealth, ""));
        params.toString();

        // The token is read from preferences on every submit. With no stored token the header is
        // just "Bearer " followed by nothing.
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        String auth = "Bearer " + pref.getString(PrefKeys.token, "");
        call = apiService.saveVolunteer(params, auth);
        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // change view visibility and start activities directly.
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    response.body().toString();
                }
                try {
                    loaderView.setVisibility(View.GONE);
                } catch (Exception es) {

                }
                // Only a 2xx response reaches the JSON handling. Any other HTTP status shows the
                // technical-fault toast without reading the body.
                if (response.isSuccessful()) {

                    try {
                        // string() consumes the whole body and can be read only once, so the body
                        // must be parsed from this single string.
                        JSONObject jObjError = new JSONObject(response.body().string());
                        jObjError.toString();

                        int success = jObjError.getInt("success");

                        // Both 1 and 0 open LaunchCompResult with the server's English and Urdu title
                        // and text, tagged as coming from "ctf". Any other value only hides the
                        // loader. A missing "message" object or field raises JSONException and
                        // shows the maintenance toast.
                        switch (success) {
                            case 1:
                                JSONObject msg = jObjError.getJSONObject("message");
                                String eng_msg = msg.getString("english_text");
                                String eng_title = msg.getString("english_title");
                                String urdu_msg = msg.getString("urdu_text");
                                String urdu_title = msg.getString("urdu_title");
                                Intent intent = new Intent(CTFRegistrationTwo.this, LaunchCompResult.class);
                                intent.putExtra("urdu_msg", "" + urdu_msg);
                                intent.putExtra("eng_msg", "" + eng_msg);
                                intent.putExtra("urdu_title", "" + urdu_title);
                                intent.putExtra("eng_title", "" + eng_title);
                                intent.putExtra("COMING_FROM", "ctf");

                                startActivity(intent);
                                break;

                            case 0:
                                JSONObject msg_error = jObjError.getJSONObject("message");
                                String eng_msg_error = msg_error.getString("english_text");
                                String eng_title_error = msg_error.getString("english_title");
                                String urdu_msg_error = msg_error.getString("urdu_text");
                                String urdu_title_error = msg_error.getString("urdu_title");
                                Intent intent_error = new Intent(CTFRegistrationTwo.this, LaunchCompResult.class);
                                intent_error.putExtra("urdu_msg", "" + urdu_msg_error);
                                intent_error.putExtra("eng_msg", "" + eng_msg_error);
                                intent_error.putExtra("urdu_title", "" + urdu_title_error);
                                intent_error.putExtra("eng_title", "" + eng_title_error);
                                intent_error.putExtra("COMING_FROM", "ctf");

                                startActivity(intent_error);
                                break;
                        }


                    } catch (JSONException e) {
                        // A body that is not valid JSON, or that lacks an integer "success", gives
                        // the same maintenance toast as a failure while reading the body.
                        Utils.showToast(getApplicationContext(), UiMessages.maintenanceMessage);
                        e.printStackTrace();
                    } catch (IOException e) {
                        Utils.showToast(getApplicationContext(), UiMessages.maintenanceMessage);
                        e.printStackTrace();
                    }

                } else {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }


            }

            // Called when no HTTP response arrives, for example on a network error; it hides the
            // loader and asks the user to retry.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                error.toString();
                try {
                    loaderView.setVisibility(View.GONE);
                } catch (Exception es) {

                }
                Utils.showToast(getApplicationContext(), "Unable to register, try again");
            }
        });
    }

    /**
     * INVISIBLE hides a toolbar button but keeps its space, so the title does not shift. The back
     * button closes this screen and returns to the previous activity.
     */
    private void setToolbar(boolean back, boolean right, String title) {
        if (!back) {
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }
        if (!right) {
            toolbar_d_right.setVisibility(View.INVISIBLE);
        }
        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar_d_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        toolbar_d_logo.setText(title);
    }

    /**
     * Reads the province id committed by the last province pick and uses it as the parent for the
     * district list.
     */
    private void show_districts() {
        String pro = pref.getString(PrefKeys.ctfProvince, "");
        getDistrictLists(Utils.districtTag, pref.getString(PrefKeys.ctfProvince, ""));
    }

    /**
     * Decides which country's provinces to list. A citizenType of 1 or 0 (0 is also the default
     * when the key is absent) gives "1". Any other type gives "1" when the nationality is "1", and
     * otherwise the stored residency country id. For example, citizenType 2 with nationality "3"
     * and residency "45" yields country_id "45".
     */
    private void show_provinces() {
        String countryId = pref.getString(PrefKeys.userCountryResidencyId, "");
        String citizenType = pref.getInt(PrefKeys.citizenType, 0) + "";
        String nationality = pref.getString(PrefKeys.userNationality, "");

        if (pref.getInt(PrefKeys.citizenType, 0) == 1) {
            countryId = "1";
        } else {
            if (pref.getInt(PrefKeys.citizenType, 0) == 0) {
                countryId = "1";
            } else {
                if (pref.getString(PrefKeys.userNationality, "").equalsIgnoreCase("1")) {
                    countryId = "1";
                } else {
                    countryId = pref.getString(PrefKeys.userCountryResidencyId, "");
                }
            }
        }
        getProvinceLists(Utils.provinceTag, countryId);
    }

    /**
     * Reads the district id from the last district pick. It is "" before any district has been
     * chosen.
     */
    private void show_tehsils() {
        String dis = pref.getString(PrefKeys.ctfDistrict, "");
        getTehsil(Utils.tehsilTag, pref.getString(PrefKeys.ctfDistrict, ""));
    }

    /**
     * Trimming makes a field holding only spaces count as empty. On failure the label is shown and
     * focus moves to the field; on success the label is hidden, so a corrected field clears its
     * own error on the next submit. The other validators below follow the same rule for their own
     * fields.
     */
    private boolean validateAddress() {
        if (txt_address.getText().toString().trim().equals("")) {
            label_error_address.setVisibility(View.VISIBLE);
            Utils.focusField(CTFRegistrationTwo.this, txt_address);
            return false;
        } else {
            label_error_address.setVisibility(View.GONE);
        }
        return true;
    }

    private boolean validateCity() {
        if (txt_city.getText().toString().trim().equals("")) {
            label_error_city.setVisibility(View.VISIBLE);
            Utils.focusField(CTFRegistrationTwo.this, txt_city);
            return false;
        } else {
            label_error_city.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Checks the district label, which a new province pick clears, so submit stops here until a
     * district is picked for the new province.
     */
    private boolean validateDistrict() {
        if (txt_district.getText().toString().trim().equals("")) {
            label_error_district.setVisibility(View.VISIBLE);
            Utils.focusField(CTFRegistrationTwo.this, txt_district);
            return false;
        } else {
            label_error_district.setVisibility(View.GONE);
        }
        return true;
    }

    private boolean validateProfession() {
        if (txt_profession.getText().toString().trim().equals("")) {
            label_error_profession.setVisibility(View.VISIBLE);
            Utils.focusField(CTFRegistrationTwo.this, txt_profession);
            return false;
        } else {
            label_error_profession.setVisibility(View.GONE);
        }
        return true;
    }

    private boolean validateProvince() {
        if (txt_province.getText().toString().trim().equals("")) {
            label_error_province.setVisibility(View.VISIBLE);
            Utils.focusField(CTFRegistrationTwo.this, txt_province);
            return false;
        } else {
            label_error_province.setVisibility(View.GONE);
        }
        return true;
    }

    private boolean validateQualification() {
        if (txt_qualification.getText().toString().trim().equals("")) {
            label_error_qualification.setVisibility(View.VISIBLE);
            Utils.focusField(CTFRegistrationTwo.this, txt_qualification);
            return false;
        } else {
            label_error_qualification.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Lists for all five pickers follow this pattern. The loader is shown, the parent id is
     * posted, and every callback hides the loader before branching. Only an HTTP success whose
     * JSON has success == 1 opens the picker; any other outcome shows a toast, except an
     * IOException while reading the body, which is only printed.
     */
    private void getProvinceLists(String tag, String parnetId) {
        loaderView.setVisibility(View.VISIBLE);
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("country_id", parnetId);
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getProvinces(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jObjError = new JSONObject(response.body().string());
                        jObjError.toString();
                        int success = jObjError.getInt("success");
                        // The "data" array is not parsed here. It is passed to the picker as a
                        // JSON string in the "object" extra, so its item format is whatever
                        // CtfPopUpScreen expects.
                        if (success == 1) {
                            JSONArray jsonArray = jObjError.getJSONArray("data");

                            // The "tag" extra is what onActivityResult uses to decide which form
                            // field and preference key the picker's choice updates.
                            Intent intent1 = new Intent(CTFRegistrationTwo.this, CtfPopUpScreen.class);
                            intent1.putExtra("tag", tag);
                            intent1.putExtra("parent", parnetId);
                            intent1.putExtra("object", jsonArray.toString());
                            // Every picker shares the request code Utils.codeFive. The returned
                            // "tag" extra, not the code, tells the lists apart.
                            startActivityForResult(intent1, Utils.codeFive);
                        } else {
                            Utils.showToast(CTFRegistrationTwo.this, "Could not load provinces");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(CTFRegistrationTwo.this, "Could not load provinces");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    Utils.showToast(CTFRegistrationTwo.this, "Could not load provinces");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                loaderView.setVisibility(View.GONE);
                Utils.showToast(CTFRegistrationTwo.this, "Could not load provinces");
            }
        });
    }

    /**
     * Same flow as getProvinceLists, but keyed by "province_id". The result tag is whatever
     * show_districts passed in.
     */
    private void getDistrictLists(String tag, String parnetId) {
        loaderView.setVisibility(View.VISIBLE);
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("province_id", parnetId);
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getDistricts(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jObjError = new JSONObject(response.body().string());
                        jObjError.toString();
                        int success = jObjError.getInt("success");
                        if (success == 1) {
                            JSONArray jsonArray = jObjError.getJSONArray("data");
                            Intent intent1 = new Intent(CTFRegistrationTwo.this, CtfPopUpScreen.class);
                            intent1.putExtra("tag", tag);
                            intent1.putExtra("parent", parnetId);
                            intent1.putExtra("object", jsonArray.toString());
                            startActivityForResult(intent1, Utils.codeFive);
                        } else {
                            Utils.showToast(CTFRegistrationTwo.this, "Could not load provinces");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(CTFRegistrationTwo.this, "Could not load provinces");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    Utils.showToast(CTFRegistrationTwo.this, "Could not load provinces");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                loaderView.setVisibility(View.GONE);
                Utils.showToast(CTFRegistrationTwo.this, "Could not load provinces");
            }
        });
    }

    /**
     * Same flow as getProvinceLists, keyed by "district_id", so the tehsils offered always belong
     * to the district stored last.
     */
    private void getTehsil(String tag, String parnetId) {
        loaderView.setVisibility(View.VISIBLE);
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("district_id", parnetId);
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getTehsils(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jObjError = new JSONObject(response.body().string());
                        jObjError.toString();
                        int success = jObjError.getInt("success");
                        if (success == 1) {
                            JSONArray jsonArray = jObjError.getJSONArray("data");
                            Intent intent1 = new Intent(CTFRegistrationTwo.this, CtfPopUpScreen.class);
                            intent1.putExtra("tag", tag);
                            intent1.putExtra("parent", parnetId);
                            intent1.putExtra("object", jsonArray.toString());
                            startActivityForResult(intent1, Utils.codeFive);
                        } else {
                            Utils.showToast(CTFRegistrationTwo.this, "Could not load tehsil");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(CTFRegistrationTwo.this, "Could not load tehsil");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    Utils.showToast(CTFRegistrationTwo.this, "Could not load provinces");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                loaderView.setVisibility(View.GONE);
                Utils.showToast(CTFRegistrationTwo.this, "Could not load provinces");
            }
        });
    }

    /**
     * Unlike the location lists, this fetch sends no parameters. The parent id travels only in the
     * picker's extras.
     */
    public void getProfessionLists(String tag, String parnetId) {
        loaderView.setVisibility(View.VISIBLE);
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getProfessions();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jObjError = new JSONObject(response.body().string());
                        jObjError.toString();
                        int success = jObjError.getInt("success");
                        if (success == 1) {
                            JSONArray jsonArray = jObjError.getJSONArray("data");
                            Intent intent1 = new Intent(CTFRegistrationTwo.this, CtfPopUpScreen.class);
                            intent1.putExtra("tag", tag);
                            intent1.putExtra("parent", parnetId);
                            intent1.putExtra("object", jsonArray.toString());
                            startActivityForResult(intent1, Utils.codeFive);
                        } else {
                            Utils.showToast(CTFRegistrationTwo.this, "Could not load profession");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(CTFRegistrationTwo.this, "Could not load profession");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    Utils.showToast(CTFRegistrationTwo.this, "Could not load profession");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                loaderView.setVisibility(View.GONE);
                Utils.showToast(CTFRegistrationTwo.this, "Could not load profession");
            }
        });
    }

    /**
     * Same parameter-less flow as getProfessionLists, using the qualifications endpoint.
     */
    public void getQualificationLists(String tag, String parnetId) {
        loaderView.setVisibility(View.VISIBLE);
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getQualifications();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jObjError = new JSONObject(response.body().string());
                        jObjError.toString();
                        int success = jObjError.getInt("success");
                        if (success == 1) {
                            JSONArray jsonArray = jObjError.getJSONArray("data");
                            Intent intent1 = new Intent(CTFRegistrationTwo.this, CtfPopUpScreen.class);
                            intent1.putExtra("tag", tag);
                            intent1.putExtra("parent", parnetId);
                            intent1.putExtra("object", jsonArray.toString());
                            startActivityForResult(intent1, Utils.codeFive);
                        } else {
                            Utils.showToast(CTFRegistrationTwo.this, "Could not load qualification");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(CTFRegistrationTwo.this, "Could not load qualification");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    Utils.showToast(CTFRegistrationTwo.this, "Could not load qualification");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                loaderView.setVisibility(View.GONE);
                Utils.showToast(CTFRegistrationTwo.this, "Could not load qualification");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results all use Utils.codeFive. An accepted location settings dialog (1000)
        // re-reads the location. Results for 90000 fall through with no effect.
        if (requestCode == 1000 && resultCode == RESULT_OK && mGoogleApiClient.isConnected()) {
            getLocation();
        }
        if (requestCode == Utils.codeFive) {
            // A cancelled picker leaves every field and stored id as it was.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The picker sends back its own "tag", the display text in "selected" and the
                    // server id in "id".
                    String tag = data.getStringExtra("tag");
                    // Each branch sets the label, hides its error and commits the id. commit
                    // writes synchronously, so a submit right after the pick already reads the new
                    // id.
                    if (tag.equals(Utils.provinceTag)) {
                        txt_province.setText(data.getStringExtra("selected"));
                        // Clearing the district and tehsil texts makes validateDistrict fail until
                        // a district is picked for the new province. The stored district and
                        // tehsil ids are not cleared here. The district id keeps its earlier value
                        // until a new pick replaces it, and the tehsil id is cleared when a new
                        // district is picked.
                        txt_district.setText("");
                        txt_tehsil.setText("");
                        label_error_province.setVisibility(View.GONE);
                        String province_ID = data.getStringExtra("id") + "";
                        SharedPreferences.Editor editor = pref.edit();
                        // Concatenating with "" turns a missing "id" extra into the text "null",
                        // and that text would then be stored and posted as the id.
                        editor.putString(PrefKeys.ctfProvince, "" + data.getStringExtra("id"));
                        editor.commit();
                        txt_tehsil.setText("");
                    } else if (tag.equals(Utils.districtTag)) {
                        // Picking a district clears both the tehsil label and the stored tehsil
                        // id. For example, after choosing district D1 and tehsil T1, switching to
                        // district D2 leaves the tehsil text and id empty until a new tehsil is
                        // picked.
                        txt_district.setText(data.getStringExtra("selected"));
                        label_error_district.setVisibility(View.GONE);
                        txt_tehsil.setText("");
                        String district_id = data.getStringExtra("id") + "";
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString(PrefKeys.ctfDistrict, "" + data.getStringExtra("id"));
                        editor.putString(PrefKeys.ctfTehsil, "");
                        editor.commit();
                    } else if (tag.equals(Utils.tehsilTag)) {
                        txt_tehsil.setText(data.getStringExtra("selected"));
                        label_error_tehsil.setVisibility(View.GONE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString(PrefKeys.ctfTehsil, "" + data.getStringExtra("id"));
                        editor.commit();

                    } else if (tag.equals(Utils.qualificationTag)) {
                        // Qualification and profession picks touch only their own field and key;
                        // they never clear the location choices.
                        txt_qualification.setText(data.getStringExtra("selected"));
                        label_error_qualification.setVisibility(View.GONE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString(PrefKeys.ctfQualification, "" + data.getStringExtra("id"));
                        editor.commit();
                    } else if (tag.equals(Utils.professionTag)) {
                        txt_profession.setText(data.getStringExtra("selected"));
                        label_error_profession.setVisibility(View.GONE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString(PrefKeys.ctfProfession, "" + data.getStringExtra("id"));
                        editor.commit();
                    }
                }
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Runs after every successful connect, including the reconnects from onStart and getLocation.
     * Each run repeats the settings check, and a satisfied check ends in getLocation.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        settingRequest();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Shows a toast, then starts the resolution with request code 90000 when one is offered. The
     * client is not reconnected here.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Toast.makeText(getApplicationContext(), "Connection Failed!", Toast.LENGTH_SHORT).show();
        if (connectionResult.hasResolution()) {
            try {
                // Start an Activity that tries to resolve the error
                connectionResult.startResolutionForResult(this, 90000);
            } catch (IntentSender.SendIntentException e) {
                // Log the error
                e.printStackTrace();
            }
        } else {
            new StringBuilder().append("Location services connection failed with code ").append(connectionResult.getErrorCode());
        }
    }


    /**
     * onStart also runs straight after onCreate, so connect is requested a second time on first
     * launch and again each time the screen returns to the foreground.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mGoogleApiClient != null)
            mGoogleApiClient.connect();
    }

    /**
     * Location updates are removed only while the client is still connected, and before
     * disconnect, so the listener registered in getLocation is dropped with the activity.
     */
    @Override
    protected void onDestroy() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }


    /**
     * Fills the address and coordinate fields from the last known location, or resets them when
     * there is no fix. It is reached from the permission grant, from btn_location, from a
     * satisfied settings check and from an accepted settings dialog.
     */
    private void getLocation() {
        // checkSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED) when granted. The
        // toast appears only when neither fine nor coarse location is granted, so either
        // permission alone is enough to continue.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != 0 && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != 0) {
            Utils.showToast(getApplicationContext(), "Enable Location permission");
        } else {
            // getLastLocation returns a cached fix without waiting for a new one, so it can be
            // null right after the settings are turned on.
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (mLastLocation != null) {
                // The readable address comes from Utils.getAddressFromLocation, while the
                // coordinates are stored with String.valueOf; a latitude of 31.5204 becomes the
                // text "31.5204".
                txt_complaint_gps_location.setText(Utils.getAddressFromLocation(CTFRegistrationTwo.this, mLastLocation.getLatitude(), mLastLocation.getLongitude()));
                txt_complaint_latitude.setText(String.valueOf(mLastLocation.getLatitude())); // get current latitude usig getLastLocation()
                txt_complaint_longitude.setText(String.valueOf(mLastLocation.getLongitude()));    // get current longitude using getLastLocation()
            } else {
                /*WHEN LOCATION AND GPS BTN ISN'T ON THE NO ADDRESS FOUND CODE EXECUTED */
                txt_complaint_latitude.setText("0.0");
                txt_complaint_longitude.setText("0.0");
                txt_complaint_gps_location.setText("No Address found!");
                // Reconnecting here leads back through onConnected and settingRequest, which calls
                // getLocation again once the settings are satisfied.
                if (!mGoogleApiClient.isConnected()) {
                    mGoogleApiClient.connect();    // connect to location service
                }
                try {
                    // Updates are requested with this activity as the listener, but
                    // onLocationChanged does nothing. The fields therefore change only when
                    // getLocation runs again, from btn_location, a successful settings check or
                    // an accepted settings dialog.
                    // mLocationRequest is set only in settingRequest, and any exception here is
                    // swallowed.
                    LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);    // request for current latitude and longitude from location services
                } catch (Exception i) {

                }
            }
        }
    }
}
