/*
 * Runs a three-step citizen registration. It swaps RegistrationFragmentOne, Two and Three into
 * content_frame, tracks the current position in step, and ends by posting the collected data to
 * the portal API. The step fragments are put in place under their class name as tag, and the Next
 * and Finish handlers and onActivityResult use that tag to find them, validate fields or hand back
 * picks. Public list loaders fetch a JSON list and open FilterListActivity with it, and the
 * request code routes the chosen item back to the right fragment. The move from step two to three
 * waits on a username and email check, and a successful registration stores login values and opens
 * MainDashboard.
 */
package com.ralvorix.citizensportal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.PCPV2.MainDashboard;
import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.fragments.RegistrationFragmentOne;
import com.ralvorix.fragments.RegistrationFragmentThree;
import com.ralvorix.fragments.RegistrationFragmentTwo;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontAppCompatButton;
import com.ralvorix.views.FontTextView;


import androidx.fragment.app.FragmentTransaction;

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

public class RegistrationActivity extends AppCompatActivity{

    //variables
    private int step = 0;
    /**
     * Set to "1" or "0" by the Finish handler just before registration is attempted. It is "1"
     * only when the fields pass validation and the terms checkbox is checked. It is a public
     * string, not a boolean.
     */
    public String terms_agreement = "0";
    /**
     * Holds the last 'success' code from the username and email check. 0 keeps the user on step
     * two with retry_view shown, and any other value advances to step three.
     */
    int serverResponse = 0;
    /**
     * fragment and tag are shared by add_next_fragment and the callback in checkUserName, and
     * whichever assigns them last decides what the next replace loads. tag is the loaded
     * fragment's class name, which the findFragmentByTag lookups rely on.
     */
    Fragment fragment = null;
    String tag = "";

    /**
     * Back arrow in the toolbar. setToolbar gives it a click handler that walks step backwards and
     * rebuilds the earlier fragment.
     */
    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_a_back;
    @BindView(R.id.toolbar_title)
    FontTextView toolbar_title;

    /**
     * Next and Finish swap visibility through show_next_button and show_finish_button. Next is
     * shown on steps one and two, and Finish with the terms row on step three.
     */
    @BindView(R.id.btn_next)
    LinearLayout btn_next;


    @BindView(R.id.content_frame)
    FrameLayout content_frame;

    //Views
    @BindView(R.id.terms_view)
    LinearLayout terms_view;
    @BindView(R.id.btn_finish)
    FontAppCompatButton btn_finish;
    @BindView(R.id.term_btn)
    CheckBox term_btn;
    @BindView(R.id.terms_txt)
    FontTextView terms_txt;

    @BindView(R.id.heading_urdu_txt)
    FontTextView heading_urdu_txt;
    @BindView(R.id.heading_eng_txt)
    FontTextView heading_eng_txt;
    @BindView(R.id.eng_txt)
    FontTextView eng_txt;
    @BindView(R.id.urdu_txt)
    FontTextView urdu_txt;
    /**
     * Message panel that register_citizen and checkUserName fill from the server's message fields.
     * ok_btn only hides it.
     */
    @BindView(R.id.retry_view)
    RelativeLayout retry_view;
    @BindView(R.id.ok_btn)
    Button ok_btn;

    //Api service
    private PortalApi apiService;
    /**
     * Holds the most recent request. Every loader, the check and registration overwrite it, so it
     * refers to whichever request was started last.
     */
    private Call<ResponseBody> call;


    /**
     * Assigned in onCreate before removeHistoryRecords reads it. It holds the registration fields
     * cleared here and also the login values written after a successful registration.
     */
    private SharedPreferences pref;

    /**
     * progressDialog serves registration and the username check, and progressDialogFragment the
     * list loaders. Each new request replaces the instance in its field, and a callback dismisses
     * whatever the field holds when it runs.
     */
    private CustomProgressDialogFragment progressDialog;
    private CustomProgressDialogFragment progressDialogFragment;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private LinkedHashMap<String, String> country_list_map = new LinkedHashMap<>();
    private LinkedHashMap<String, String> district_list_map = new LinkedHashMap<>();
    private LinkedHashMap<String, String> province_list_map = new LinkedHashMap<>();
    private LinkedHashMap<String, String> tehsil_list_map = new LinkedHashMap<>();
    private Map<String, String> provinceDistrictMap;
    private Map<String, String> districtTehsilMap;

    //Registration fragment tags
    private static final String TAG_VERIFY_ONE_FRAGMENT = "register_a";
    /**
     * Used only by show_verification_fragment_b. The step fragments use their class names as tags
     * instead.
     */
    private static final String TAG_VERIFY_TWO_FRAGMENT = "register_b";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        // Keeps the soft keyboard hidden when the window first appears. onResume sets the same
        // mode again.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //Init. preferences
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);

        // Must run after pref is assigned above. It clears every stored registration field, so a
        // new registration starts with all these keys empty; a recreated screen keeps them.
        if (savedInstanceState == null) {
            removeHistoryRecords();
        }

        //Bind views
        ButterKnife.bind(this);

        //Toolbar
        setToolbar(true, 0);

        // The first call runs with step 0, so it always loads RegistrationFragmentOne and sets
        // step to 1. A recreated screen keeps its restored fragment and goes on from its step.
        if (savedInstanceState == null) {
            add_next_fragment();
        } else {
            // The key must match the one written in onSaveInstanceState. A missing key reads as 0.
            step = savedInstanceState.getInt("step");
        }
        // Step 3 means RegistrationFragmentThree is on screen, so Finish and the terms row replace
        // Next. On a fresh start step is 1 at this point.
        if (step == 3) {
            show_finish_button();
        } else {
            show_next_button();
        }

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap tries to advance one step. On step two the advance doesn't happen here
                // but later, from the callback in checkUserName.
                add_next_fragment();
            }
        });

        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finish is shown after checkUserName has added RegistrationFragmentThree under
                // its class-name tag, and this lookup depends on that tag.
                RegistrationFragmentThree fragobj = (RegistrationFragmentThree) getSupportFragmentManager().findFragmentByTag(RegistrationFragmentThree.class.getName());
                // The terms checkbox is looked at only when validate_fields returns false. A true
                // result stops here with no toast from this handler.
                if(!fragobj.validate_fields()) {
                    //Register citizen
                    if(term_btn.isChecked()) {
                        terms_agreement = "1";
                        // terms_agreement is set to "1" before the fragment starts registration,
                        // so the value is already in place when that code runs.
                        fragobj.register_citizen();
                    } else {
                        terms_agreement = "0";
                        Utils.showToast(getApplicationContext(),"Must agree with terms and conditions.");
                    }
                }
            }
        });

        terms_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the terms text opens PrivacyPolicy on top of this screen. On return the
                // registration state is unchanged and onResume hides the keyboard again.
                Intent intent = new Intent(RegistrationActivity.this, PrivacyPolicy.class);
                startActivity(intent);
            }
        });

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the message panel and doesn't repeat any request. The user taps Next
                // or Finish again to retry.
                retry_view.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Advances the flow by one step based on the current step. Step 0 loads fragment one
     * unconditionally. Step 1 loads fragment two once fragment one's validate_fields returns
     * false. Step 2 starts the async check and leaves fragment null, so nothing is replaced here.
     * Example: Next on step 1 with a passing form sets step to 2 and swaps in
     * RegistrationFragmentTwo. At step 3 no branch matches and the call does nothing.
     */
    private void add_next_fragment() {
        // A fragment loaded before is not loaded again, so a step that doesn't advance stays.
        fragment = null;
        if(step == 0) {
            fragment = new RegistrationFragmentOne();
            tag = RegistrationFragmentOne.class.getName();
            step++;
        }else if(step==1){
            // Found by the class-name tag used in every replace for this fragment.
            RegistrationFragmentOne fragobj = (RegistrationFragmentOne) getSupportFragmentManager().findFragmentByTag(RegistrationFragmentOne.class.getName());
            // A false result lets the flow advance. A true result keeps step at 1 and fragment
            // null, so the current form stays on screen.
            if(!fragobj.validate_fields()) {
                fragment = new RegistrationFragmentTwo();
                tag = RegistrationFragmentTwo.class.getName();
                step++;
            }
        }else if(step == 2){
            RegistrationFragmentTwo fragobj = (RegistrationFragmentTwo) getSupportFragmentManager().findFragmentByTag(RegistrationFragmentTwo.class.getName());
            // A false result sends the entered username and email to checkUserName. step is not
            // raised here but in that method's callback, once the server has answered.
            if(!fragobj.validateFields()) {
                checkUserName(fragobj.getUsername(), fragobj.getUserEmail());
            }
        }
        //Loading fragment
        if(fragment != null){
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace removes whatever is in content_frame. The transaction is not added to the
            // back stack, so the system back key leaves the activity, and the toolbar arrow is
            // what steps back between fragments.
            fragmentTransaction.replace(R.id.content_frame, fragment,tag);
            fragmentTransaction.commit();
        }
    }

    /**
     * Hides the back arrow when showBack is false and otherwise leaves its visibility unchanged.
     * The click handler and the bilingual title are set in both cases.
     */
    public void setToolbar(boolean showBack, int id){
        if(!showBack){
            toolbar_a_back.setVisibility(View.INVISIBLE);
        }

        toolbar_a_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back lowers step by one and rebuilds the fragment for the new value. Example: on
                // step 3, step becomes 2 and a new RegistrationFragmentTwo replaces fragment
                // three. On step 1, step becomes 0 and the activity finishes.
                step--;
                if(step==2){
                    androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // A new instance is created rather than looking up an earlier one in the
                    // fragment manager.
                    fragmentTransaction.replace(R.id.content_frame, new RegistrationFragmentTwo(), RegistrationFragmentTwo.class.getName());
                    fragmentTransaction.commit();
                    show_next_button();
                }

                // This is a separate if, not an else-if of the check above, so after step becomes
                // 2 this chain matches neither 1 nor 0 and does nothing more.
                if(step==1){
                    androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.content_frame, new RegistrationFragmentOne(), RegistrationFragmentOne.class.getName());
                    fragmentTransaction.commit();
                    show_next_button();
                }else if(step==0){
                    // At step 0 there is no earlier fragment, so the arrow closes the screen.
                    // Because the activity is finishing, onDestroy then clears name, gender and
                    // date of birth.
                    finish();
                }
            }
        });

        //Setting the title
        String centerStr = "Registration / کوائف کا اندراج";
        toolbar_title.setText(centerStr);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Reapplied on every resume, for example after returning from FilterListActivity or
        // PrivacyPolicy, so the keyboard stays hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads this key back. Without it a recreated screen would read step as 0 while
        // still showing a later fragment.
        outState.putInt("step", step);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Only name, gender and date of birth are cleared on exit, and not when the screen is
        // recreated. The other registration keys stay until the next onCreate runs
        // removeHistoryRecords.
        if (!isFinishing()) {
            return;
        }
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(PrefKeys.userFullName, "");
        editor.putString(PrefKeys.userGender, "");
        editor.putString(PrefKeys.userDob, "");
        // commit writes synchronously, so the cleared values are stored before the activity is
        // gone.
        editor.commit();
    }

    /**
     * Adds a new RegistrationFragmentOne without a container view, so it is not placed in
     * content_frame. It is registered under TAG_VERIFY_TWO_FRAGMENT, and step is raised without
     * any change to the buttons.
     */
    public void show_verification_fragment_b(){
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        //Adding fragment
        fragmentTransaction.add(new RegistrationFragmentOne(), TAG_VERIFY_TWO_FRAGMENT);
        fragmentTransaction.commit();
        step++;
    }

    /**
     * Shows a wait dialog and requests the provinces for countryId. On success it opens
     * FilterListActivity with the list as a JSON string, the caller's tag, and countryId as
     * parent. The pick returns under Utils.codeFive, which onActivityResult hands to
     * RegistrationFragmentThree.
     */
    public void getProvinceLists(String tag, final String countryId){
        progressDialogFragment =CustomProgressDialogFragment.newInstance("Plese wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "load_provinces");

        Map<String, String> params = new LinkedHashMap<>();
        params.put("country_id", countryId);

        // A new service is created for each request. Retrofit delivers enqueue callbacks on the
        // Android main thread, so the callback can touch views directly.
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getProvinces(params);

        final String listTag = tag;
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Once the activity is destroyed, all work is skipped, including dismissing the
                // dialog and starting the picker.
                if (isDestroyed()) {
                    return;
                }
                progressDialogFragment.dismiss();
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body once. A body that isn't JSON, or lacks
                        // 'success' or 'data', throws into the catches below, which only print the
                        // trace, so the user sees no toast in that case.
                        JSONObject apiResponse = new JSONObject(response.body().string());

                        String responseString = apiResponse.toString();

                        int serverCode = apiResponse.getInt("success");

                        // Only success == 1 opens the picker. Any other value, such as 0, shows
                        // the error toast instead.
                        if (serverCode == 1) {
                            JSONArray dataArray = apiResponse.getJSONArray("data");

                            //Open filter activity
                            Intent intent = new Intent(RegistrationActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", listTag);
                            intent.putExtra("parent", countryId);
                            // The picker receives the list as a JSON array string, not as parsed
                            // objects.
                            intent.putExtra("object", dataArray.toString());
                            startActivityForResult(intent, Utils.codeFive);
                        } else {
                            Utils.showToast(RegistrationActivity.this, "Could not load provinces");
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                } else {
                    Utils.showToast(RegistrationActivity.this, "Could not load provinces");
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached on network or conversion failure. The dialog is dismissed and the same
                // toast as the error branches is shown.
                progressDialogFragment.dismiss();
                Utils.showToast(RegistrationActivity.this, "Could not load provinces");
            }
        });
    }

    /**
     * Same flow as getProvinceLists but with no request parameters. parent is sent as an empty
     * string because the country list is not filtered by an earlier choice, and the result also
     * comes back under codeFive.
     */
    public void getCountriesLists(String tag){
        progressDialogFragment = CustomProgressDialogFragment.newInstance("Plese wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "load_country");

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getCountries();

        final String listTag = tag;
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isDestroyed()) {
                    return;
                }
                progressDialogFragment.dismiss();

                if (response.isSuccessful()) {
                    try {
                        JSONObject apiResponse = new JSONObject(response.body().string());

                        String responseString = apiResponse.toString();

                        int serverCode = apiResponse.getInt("success");

                        if (serverCode == 1) {
                            JSONArray dataArray = apiResponse.getJSONArray("data");

                            //Open filter activity
                            Intent intent = new Intent(RegistrationActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", listTag);
                            intent.putExtra("parent", "");
                            intent.putExtra("object", dataArray.toString());
                            startActivityForResult(intent, Utils.codeFive);
                        } else {
                            Utils.showToast(RegistrationActivity.this, "Could not load countries");
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                } else {
                    Utils.showToast(RegistrationActivity.this, "Could not load countries");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialogFragment.dismiss();
                Utils.showToast(RegistrationActivity.this, "Could not load countries");
            }
        });

    }

    /**
     * Same flow as getProvinceLists, keyed by province_id, with provinceId passed as parent. The
     * wait dialog tag and toast texts are the same as in the province loader.
     */
    public void getDistrictLists(String tag, final String provinceId){
        progressDialogFragment = CustomProgressDialogFragment.newInstance("Plese wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "load_provinces");

        Map<String, String> params = new LinkedHashMap<>();
        params.put("province_id", provinceId);

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getDistricts(params);

        final String listTag = tag;
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isDestroyed()) {
                    return;
                }
                progressDialogFragment.dismiss();
                if (response.isSuccessful()) {
                    try {
                        JSONObject apiResponse = new JSONObject(response.body().string());

                        String responseString = apiResponse.toString();

                        int serverCode = apiResponse.getInt("success");

                        if (serverCode == 1) {
                            JSONArray dataArray = apiResponse.getJSONArray("data");

                            //Open filter activity
                            Intent intent = new Intent(RegistrationActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", listTag);
                            intent.putExtra("parent", provinceId);
                            intent.putExtra("object", dataArray.toString());
                            startActivityForResult(intent, Utils.codeFive);
                        } else {
                            Utils.showToast(RegistrationActivity.this, "Could not load provinces");
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                } else {
                    Utils.showToast(RegistrationActivity.this, "Could not load provinces");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialogFragment.dismiss();
                Utils.showToast(RegistrationActivity.this, "Could not load provinces");
            }
        });
    }

    /**
     * Same flow again, keyed by district_id with districtId as parent. The pick returns under
     * codeFive to RegistrationFragmentThree.
     */
    public void getTehsil(String tag, final String districtId){
        progressDialogFragment = CustomProgressDialogFragment.newInstance("Plese wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "load_provinces");

        Map<String, String> params = new LinkedHashMap<>();
        params.put("district_id", districtId);

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getTehsils(params);

        final String listTag = tag;

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isDestroyed()) {
                    return;
                }
                progressDialogFragment.dismiss();
                if (response.isSuccessful()) {
                    try {
                        JSONObject apiResponse = new JSONObject(response.body().string());

                        String responseString = apiResponse.toString();

                        int serverCode = apiResponse.getInt("success");

                        if (serverCode == 1) {
                            JSONArray dataArray = apiResponse.getJSONArray("data");

                            //Open filter activity
                            Intent intent = new Intent(RegistrationActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", listTag);
                            intent.putExtra("parent", districtId);
                            intent.putExtra("object", dataArray.toString());
                            startActivityForResult(intent, Utils.codeFive);
                        } else {
                            Utils.showToast(RegistrationActivity.this, "Could not load provinces");
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                } else {
                    Utils.showToast(RegistrationActivity.this, "Could not load provinces");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialogFragment.dismiss();
                Utils.showToast(RegistrationActivity.this, "Could not load provinces");
            }
        });
    }

    /**
     * Like the location loaders but with no request parameters. parentId is only passed through as
     * the picker's parent, and the pick returns under Utils.codeTen, which onActivityResult sends
     * to RegistrationFragmentOne.
     */
    public void getReligionLists(String tag, final String parentId){
        progressDialogFragment = CustomProgressDialogFragment.newInstance("Plese wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "load_profession");

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getReligions();

        final String listTag = tag;
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isDestroyed()) {
                    return;
                }
                progressDialogFragment.dismiss();

                if (response.isSuccessful()) {
                    try {
                        JSONObject apiResponse = new JSONObject(response.body().string());

                        String responseString = apiResponse.toString();

                        int serverCode = apiResponse.getInt("success");

                        if (serverCode == 1) {
                            JSONArray dataArray = apiResponse.getJSONArray("data");

                            //Open filter activity
                            Intent intent = new Intent(RegistrationActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", listTag);
                            intent.putExtra("parent", parentId);
                            intent.putExtra("object", dataArray.toString());
                            // codeTen rather than codeFive is what routes this pick to
                            // RegistrationFragmentOne instead of fragment three.
                            startActivityForResult(intent, Utils.codeTen);
                        }else{
                            Utils.showToast(RegistrationActivity.this, "Could not load religion");
                        }
                    }  catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else{
                    Utils.showToast(RegistrationActivity.this, "Could not load religion");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialogFragment.dismiss();
                Utils.showToast(RegistrationActivity.this, "Could not load religion");
            }
        });
    }

    /**
     * Same pattern as getReligionLists for the qualification list. The pick returns under codeTen
     * to RegistrationFragmentOne.
     */
    public void getQualificationLists(String tag, final String parentId){
        progressDialogFragment = CustomProgressDialogFragment.newInstance("Plese wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "load_qualification");

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getQualifications();

        final String listTag = tag;
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isDestroyed()) {
                    return;
                }
                progressDialogFragment.dismiss();

                if (response.isSuccessful()) {
                    try {
                        JSONObject apiResponse = new JSONObject(response.body().string());

                        String responseString = apiResponse.toString();

                        int serverCode = apiResponse.getInt("success");

                        if (serverCode == 1) {
                            JSONArray dataArray = apiResponse.getJSONArray("data");

                            //Open filter activity
                            Intent intent = new Intent(RegistrationActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", listTag);
                            intent.putExtra("parent", parentId);
                            intent.putExtra("object", dataArray.toString());
                            startActivityForResult(intent, Utils.codeTen);
                        }else{
                            Utils.showToast(RegistrationActivity.this, "Could not load qualification");
                        }
                    }  catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showToast(RegistrationActivity.this, "Could not load qualification");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialogFragment.dismiss();
                Utils.showToast(RegistrationActivity.this, "Could not load qualification");
            }
        });
    }

    /**
     * Same pattern as getReligionLists for professions. The pick returns under codeTen to
     * RegistrationFragmentOne.
     */
    public void getProfessionLists(String tag, final String parentId){
        progressDialogFragment = CustomProgressDialogFragment.newInstance("Plese wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "load_profession");

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getProfessions();

        final String listTag = tag;
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isDestroyed()) {
                    return;
                }
                progressDialogFragment.dismiss();

                if (response.isSuccessful()) {
                    try {
                        JSONObject apiResponse = new JSONObject(response.body().string());

                        String responseString = apiResponse.toString();

                        int serverCode = apiResponse.getInt("success");

                        if (serverCode == 1) {
                            JSONArray dataArray = apiResponse.getJSONArray("data");

                            //Open filter activity
                            Intent intent = new Intent(RegistrationActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", listTag);
                            intent.putExtra("parent", parentId);
                            intent.putExtra("object", dataArray.toString());
                            startActivityForResult(intent, Utils.codeTen);
                        }else{
                            Utils.showToast(RegistrationActivity.this, "Could not load profession");
                        }
                    }  catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else{
                    Utils.showToast(RegistrationActivity.this, "Could not load profession");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialogFragment.dismiss();
                Utils.showToast(RegistrationActivity.this, "Could not load profession");
            }
        });
    }

    /**
     * Same pattern for blood groups, with the generic "Could not load data" toast on any failure.
     * The pick returns under codeTen.
     */
    public void getBloodGroupList(String tag, final String parentId){
        progressDialogFragment = CustomProgressDialogFragment.newInstance("Plese wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "load_data");

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getBloodGroups();

        final String listTag = tag;
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isDestroyed()) {
                    return;
                }
                progressDialogFragment.dismiss();
                if (response.isSuccessful()) {
                    try {
                        JSONObject apiResponse = new JSONObject(response.body().string());

                        String responseString = apiResponse.toString();

                        int serverCode = apiResponse.getInt("success");

                        if (serverCode == 1) {
                            JSONArray dataArray = apiResponse.getJSONArray("data");

                            //Open filter activity
                            Intent intent = new Intent(RegistrationActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", listTag);
                            intent.putExtra("parent", parentId);
                            intent.putExtra("object", dataArray.toString());
                            startActivityForResult(intent, Utils.codeTen);
                        } else {
                            Utils.showToast(RegistrationActivity.this, "Could not load data");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showToast(RegistrationActivity.this, "Could not load data");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialogFragment.dismiss();
                Utils.showToast(RegistrationActivity.this, "Could not load data");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code decides which fragment receives the pick. codeFive (country, province,
        // district, tehsil) goes to RegistrationFragmentThree, and codeTen (religion,
        // qualification, profession, blood group) goes to RegistrationFragmentOne. A cancelled
        // picker or any other code changes nothing. Each branch needs the target fragment to still
        // be registered under its class-name tag.
        if ((requestCode == Utils.codeFive) && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                RegistrationFragmentThree registrationFragmentThree = (RegistrationFragmentThree) getSupportFragmentManager().findFragmentByTag(RegistrationFragmentThree.class.getName());
                // Passes the result intent itself plus its 'tag' and 'selected' extras, so one
                // fragment method can serve several lists.
                registrationFragmentThree.setData_fragment(data, data.getStringExtra("tag"), data.getStringExtra("selected"));
            }
        } else if ((requestCode == Utils.codeTen) && (resultCode == Activity.RESULT_OK)) {
            RegistrationFragmentOne registrationFragmentOne = (RegistrationFragmentOne) getSupportFragmentManager().findFragmentByTag(RegistrationFragmentOne.class.getName());
            registrationFragmentOne.setDataFromStepOne(data, data.getStringExtra("tag"), data.getStringExtra("selected"));
        }
    }

    /**
     * Writes an empty string to each stored registration field instead of removing the key, so a
     * later getString returns "" rather than its default. Covers name, gender, date of birth and
     * its day, month and year parts, username, email, identity number, location names and ids,
     * passport, nationality and country of residence.
     */
    private void removeHistoryRecords(){
        SharedPreferences.Editor editor = pref.edit();

        editor.putString(PrefKeys.userFullName, "");
        editor.putString(PrefKeys.userGender, "");
        editor.putString(PrefKeys.userDob, "");

        editor.putString(PrefKeys.userDobDate, "");
        editor.putString(PrefKeys.userDobMonth, "");
        editor.putString(PrefKeys.userDobYear, "");

        editor.putString(PrefKeys.userName, "");
        editor.putString(PrefKeys.userEmail, "");
        editor.putString(PrefKeys.userCnic, "");

        editor.putString(PrefKeys.userProvince, "");
        editor.putString(PrefKeys.userProvinceId, "");
        editor.putString(PrefKeys.userDistrict, "");
        editor.putString(PrefKeys.userDistrictId, "");
        editor.putString(PrefKeys.userTehsil, "");
        editor.putString(PrefKeys.userTehsilId, "");

        editor.putString(PrefKeys.userPassportNo, "");
        editor.putString(PrefKeys.userNationality, "");
        editor.putString(PrefKeys.userCountryResidency, "");
        editor.putString(PrefKeys.userCountryResidencyId, "");
        // commit is synchronous, so in onCreate the values are cleared before the first fragment
        // is loaded.
        editor.commit();
    }

    /**
     * Posts postParams and branches on 'success'. 0 shows the server message in retry_view, 1
     * stores the session and opens MainDashboard, and any other value returns with nothing shown.
     * A body that can't be read or parsed falls through to the retry toast, and a non-2xx status
     * shows the error toast.
     */
    public void register_citizen(Map<String,String> postParams){
        progressDialog =CustomProgressDialogFragment.newInstance("Please wait...");
        progressDialog.show(getSupportFragmentManager(), "register");

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.registerCitizen(postParams);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed first, so the dialog closes whichever branch runs next.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        JSONObject apiResponse = new JSONObject(response.body().string().toString());

                        int serverCode = apiResponse.getInt("success");

                        if(serverCode==0) {
                            // Old text is cleared first because a message from checkUserName may
                            // still be in these views. On this path heading_eng_txt stays empty
                            // and the Urdu heading slot shows "Message".
                            heading_urdu_txt.setText("");
                            heading_eng_txt.setText("");
                            eng_txt.setText("");
                            urdu_txt.setText("");

                            JSONObject messageList = apiResponse.getJSONObject("message");
                            String heading = "Message";
                            heading_urdu_txt.setText(heading);

                            // getString throws if a key is missing. Control then goes to the catch
                            // and the retry toast, after the views above were already cleared.
                            String english_text = messageList.getString("english_text");
                            String urdu_text = messageList.getString("urdu_text");

                            eng_txt.setText(english_text);
                            urdu_txt.setText(urdu_text);

                            retry_view.setVisibility(View.VISIBLE);

                        } else if (serverCode == 1) {
                            retry_view.setVisibility(View.GONE);

                            JSONObject dataObject = apiResponse.getJSONObject("data");
                            JSONObject citizenInfo = dataObject.getJSONObject("citizen_data");

                            SharedPreferences.Editor loginEditor = pref.edit();
                            // If 'citizen_data', 'id' or 'token' is missing, a JSONException is
                            // thrown before commit, so none of these three values is stored.
                            loginEditor.putBoolean(PrefKeys.isLogin, true);
                            loginEditor.putString(PrefKeys.userId, citizenInfo.getString("id"));
                            loginEditor.putString(PrefKeys.token,dataObject.getString("token"));

                            loginEditor.commit();

                            //Show user manual
                            Intent intent = new Intent(RegistrationActivity.this, MainDashboard.class);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("show_manual", true);
                            bundle.putString("comingFrom", "registration");
                            intent.putExtras(bundle);
                            // NEW_TASK with CLEAR_TASK starts the dashboard in a fresh task, so
                            // back from it doesn't return to registration. finish() also ends this
                            // screen, which lets onDestroy clear name, gender and date of birth.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                        // This return means the retry toast below is reached only when reading or
                        // parsing fails.
                        return;
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                    //Response could not be read
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                }  else {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.toString();
                progressDialog.dismiss();
                Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
            }
        });
    }
    /**
     * Sends username and email to the availability endpoint and completes step two's advance from
     * the callback. On any nonzero code it loads RegistrationFragmentThree under its class-name
     * tag, raises step from 2 to 3 and shows Finish. With code 0 it stays on step two and shows
     * the server's titles and texts in retry_view.
     */
    private void checkUserName(String username, String email){
        // Showing the dialog is wrapped, and so is dismissing it below, so an exception there
        // doesn't stop the request or the callback.
        try{
            progressDialog = CustomProgressDialogFragment.newInstance("Verifying Credentials...");
            progressDialog.show(getSupportFragmentManager(), "register");
        }catch(Exception ignored){}
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("username", username);
        paramMap.put("email", email);
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.checkUsernameEmailAvailability(paramMap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    progressDialog.dismiss();
                } catch (Exception ignored) {
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject apiResponse = null;
                        apiResponse = new JSONObject(response.body().string().toString());
                        apiResponse.toString();

                        // Kept in a field, not a local. Within this activity it is read only by
                        // this callback.
                        serverResponse = apiResponse.getInt("success");

                        JSONObject messageList = apiResponse.getJSONObject("message");

                        // Titles and texts are written for both outcomes, so on success the views
                        // hold this message while the panel stays hidden.
                        String english_text_heading = messageList.getString("english_title");
                        String urdu_text_heading = messageList.getString("urdu_title");
                        heading_urdu_txt.setText(urdu_text_heading);
                        heading_eng_txt.setText(english_text_heading);
                        String english_text = messageList.getString("english_text");
                        String urdu_text = messageList.getString("urdu_text");

                        eng_txt.setText(english_text);
                        urdu_txt.setText(urdu_text);


                        // Example: success 0 keeps step at 2 with the panel visible. Success 1, or
                        // any other nonzero value, moves to step 3.
                        if (serverResponse == 0) {
                            retry_view.setVisibility(View.VISIBLE);
                        } else {
                            retry_view.setVisibility(View.GONE);
                            // Show next fragment
                            fragment = new RegistrationFragmentThree();
                            tag = RegistrationFragmentThree.class.getName();
                            // step must match the fragment on screen, because the Finish handler,
                            // the back arrow and onSaveInstanceState all read it.
                            step++;
                            show_finish_button();
                            //Loading fragment
                            if (fragment != null) {
                                androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.content_frame, fragment, tag);
                                fragmentTransaction.commit();
                            }
                        }
                        // Keeps the retry toast below for read or parse failures only.
                        return;
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                    //Response could not be read
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                } else {
                    //System error occurred
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.toString();
                try {
                    // On failure the panel is hidden and step stays at 2, so tapping Next again
                    // repeats the check.
                    retry_view.setVisibility(View.GONE);
                    progressDialog.dismiss();
                } catch (Exception e) {
                }
                //System error occurred
                Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
            }
        });
    }
    /**
     * Layout for step three: Finish and the terms row appear, and Next goes away.
     */
    private void show_finish_button(){
        btn_next.setVisibility(View.GONE);
        btn_finish.setVisibility(View.VISIBLE);
        terms_view.setVisibility(View.VISIBLE);
    }

    /**
     * Layout for steps one and two, used by onCreate and the back arrow. It also hides the terms
     * row, so the checkbox is visible only together with Finish.
     */
    public void show_next_button(){
        btn_next.setVisibility(View.VISIBLE);
        btn_finish.setVisibility(View.GONE);
        terms_view.setVisibility(View.GONE);
    }
}
