/*
 * Shows a signed-in user's FAQ counters and runs a two-step picker that leads to the FAQ list.
 * getStats fetches the counters on every resume, on pull-to-refresh and on retry. The help button
 * starts the chain: show_provinces, getProvinceLists, FilterListActivity, onActivityResult,
 * getDepartments, FilterListActivity again, onActivityResult, then FAQScreen. Both pickers return
 * under the same request code and are told apart by the "tag" extra they send back. The selected_*
 * fields carry the chosen province from the first step into the launch made after the second, and
 * loaderView is shown while any request runs.
 */
package com.ralvorix.faq;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.FilterListActivity;
import com.ralvorix.citizensportal.R;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontTextView;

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

public class FAQDashboard extends AppCompatActivity {

    @BindView(R.id.toolbar_c_menu)
    ImageView toolbar_a_back;

    @BindView(R.id.help_btn)
    ImageView help_btn;

    @BindView(R.id.loaderView)
    RelativeLayout loaderView;

    @BindView(R.id.citizen_name)
    FontTextView citizen_name;

    @BindView(R.id.txt_total_visits)
    FontTextView txt_total_visits;

    @BindView(R.id.txt_total_faqs)
    FontTextView txt_total_faqs;

    @BindView(R.id.txt_department)
    FontTextView txt_department;

    @BindView(R.id.swipe_home)
    SwipeRefreshLayout swipe_home;


    @BindView(R.id.error_retry)
    Button error_retry;


    @BindView(R.id.retry_view)
    RelativeLayout retry_view;


    /**
     * Opened in onCreate; every request reads the user id and token from it, so no fetch may run
     * before onCreate.
     */
    private SharedPreferences pref;
    String app_id = "";

    Bundle args;
    /**
     * Each fetch method replaces this, so it refers only to the request started last.
     */
    private Call<ResponseBody> call;
    private PortalApi apiService;

    /**
     * Picker results kept between the two onActivityResult steps: the province values are stored
     * first and read again when the department pick arrives and FAQScreen is launched.
     */
    String selected_province = "";
    String selected_department = "";
    String selected_province_id = "";
    String selected_department_id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faq_dashbaord_view);
        ButterKnife.bind(this);
        // Keeps the back icon visible and wires it to finish().
        setToolbar(true, 0);
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);
        try {
            // With no stored full name the greeting is just "Hi, ".
            citizen_name.setText("Hi, " + pref.getString(PrefKeys.userFullName, ""));

            if (args != null) {
                app_id = args.getString("app_id");
            }
        } catch (Exception ex) {
        }

        try {
            // The same shake is replayed in onResume, so it runs again each time the screen comes
            // back to the front.
            final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
            help_btn.startAnimation(myAnim);
        } catch (Exception ex) {
        }

        swipe_home.setColorSchemeResources(R.color.toolbar_color,
                R.color.toolbar_color,
                R.color.toolbar_color);

        // getStats only queues an asynchronous request, so the swipe spinner is cleared at once;
        // loaderView is what stays visible until the response arrives.
        swipe_home.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe_home.setRefreshing(true);
                getStats();
                swipe_home.setRefreshing(false);
            }
        });

        help_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    show_provinces();
                } catch (Exception ex) {
                }
            }
        });

        // Hides the retry panel before asking again; a failed request shows it again from
        // getStats' callbacks.
        error_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retry_view.setVisibility(View.GONE);
                try {
                    getStats();
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Chooses the parent id for the province list. It stays "1" unless the stored citizen type is
     * neither 0 nor 1 and the stored nationality is not "1"; then the stored
     * PrefKeys.userCountryResidencyId value is used. For example, type 2 with nationality "5"
     * sends the residency id, while type 0, type 1 or nationality "1" sends "1". Both branches use
     * the same tag.
     */
    private void show_provinces() {

        pref.getString(PrefKeys.userCountryResidencyId, "");
        String citizenTypeText = pref.getInt(PrefKeys.citizenType, 0) + "";
        pref.getString(PrefKeys.userNationality, "");
        int citizenType = pref.getInt(PrefKeys.citizenType, 0);
        String provinceTag;
        String provinceParent = "1";
        if (citizenType != 1 && pref.getInt(PrefKeys.citizenType, 0) != 0 && !pref.getString(PrefKeys.userNationality, "").equalsIgnoreCase("1")) {
            provinceTag = Utils.suggestionProvinceTag;
            provinceParent = pref.getString(PrefKeys.userCountryResidencyId, "");
        } else {
            provinceTag = Utils.suggestionProvinceTag;
        }

        getProvinceLists(provinceTag, provinceParent);
    }

    /**
     * When show_back is false the icon becomes invisible, but its click listener is still set and
     * closes this activity.
     */
    public void setToolbar(boolean show_back, int number) {

        if (!show_back) {
            toolbar_a_back.setVisibility(View.INVISIBLE);
        }

        toolbar_a_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Stats are refetched on every resume, including the first one after onCreate and each return
     * from FilterListActivity or FAQScreen.
     */
    @Override
    protected void onResume() {
        super.onResume();


        try {
            final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
            help_btn.startAnimation(myAnim);
        } catch (Exception ex) {
        }


        try {
            getStats();
        } catch (Exception ex) {
        }
    }

    /**
     * Posts citizen_id and push_token, in that order because the map is a LinkedHashMap, with a
     * "Bearer " header built from the stored token. On a success flag of 1 it animates the visits,
     * faqs and departments counters from data.faqs_stats.
     */
    private void getStats() {

        loaderView.setVisibility(View.VISIBLE);
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        String fcm_token = "";
        try {
            // If the FCM preference holds no token, the literal "fcm_token" is sent as push_token;
            // if reading it throws, the empty string is sent instead.
            fcm_token = getSharedPreferences(getString(R.string.FCM_PREF), MODE_PRIVATE).getString(getString(R.string.FCM_TOKEN), "fcm_token");
        } catch (Exception e) {
        }

        Map<String, String> params = new LinkedHashMap<String, String>();

        params.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        params.put("push_token", fcm_token);
        call = apiService.getCitizenDashboard(params, "Bearer " + pref.getString(PrefKeys.token, ""));
        String cid = pref.getString(PrefKeys.userId, "") + "  " + fcm_token + "  Bearer " + pref.getString(PrefKeys.token, "");


        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);
                // Only a non-2xx status or a transport failure shows the retry panel; a 2xx body
                // whose success is not 1 leaves the screen unchanged.
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(response.body().string().toString());
                        json.toString();
                        int success = json.getInt("success");
                        if (success == 1) {
                            JSONObject jsonObject = json.getJSONObject("data");
                            // The counts arrive as strings and go through Integer.parseInt, so
                            // "12" animates to 12. A missing key or a non-numeric value is
                            // swallowed here and leaves the counters as they were.
                            try {
                                JSONObject trackingRecords = jsonObject.getJSONObject("faqs_stats");
                                Utils.animateTextCount(txt_total_visits, Integer.parseInt(trackingRecords.getString("visits")));
                                Utils.animateTextCount(txt_total_faqs, Integer.parseInt(trackingRecords.getString("faqs")));
                                Utils.animateTextCount(txt_department, Integer.parseInt(trackingRecords.getString("departments")));
                            } catch (Exception ex) {
                            }
                        }
                    } catch (IOException e) {
                        // A body that cannot be read or parsed gets a toast but no retry panel.
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                    }
                } else {
                    retry_view.setVisibility(View.VISIBLE);
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network-level failure: the loader is hidden and the retry panel is shown, so
                // error_retry can call getStats again.
                t.toString();
                loaderView.setVisibility(View.GONE);
                retry_view.setVisibility(View.VISIBLE);
                Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);

            }
        });
    }

    /**
     * Fetches provinces with country_id set to provinceParent. On a success flag of 1 it opens
     * FilterListActivity with the tag, the parent and the data array as a JSON string, and the
     * pick comes back to onActivityResult under Utils.codeFive.
     */
    private void getProvinceLists(final String provinceTag, String provinceParent) {
        loaderView.setVisibility(View.VISIBLE);

        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("country_id", provinceParent);
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getProvinces(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        json.toString();
                        int success = json.getInt("success");
                        if (success == 1) {
                            JSONArray jsonArray = json.getJSONArray("data");
                            Intent intent = new Intent(FAQDashboard.this, FilterListActivity.class);
                            intent.putExtra("tag", provinceTag);
                            intent.putExtra("parent", provinceParent);
                            intent.putExtra("object", jsonArray.toString());
                            startActivityForResult(intent, Utils.codeFive);
                        } else {
                            Utils.showToast(FAQDashboard.this, "Could not load provinces");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(FAQDashboard.this, "Could not load provinces");
                    } catch (IOException e) {
                        // A body read failure here is only logged and shows no toast, unlike the
                        // other error paths in this callback.
                        e.printStackTrace();
                    }
                } else {
                    Utils.showToast(FAQDashboard.this, "Could not load provinces");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                Utils.showToast(FAQDashboard.this, "Could not load provinces");
            }
        });
    }

    /**
     * Same flow as getProvinceLists, keyed by province_id. The department tag passed here is what
     * makes onActivityResult treat the returned pick as the final step.
     */
    private void getDepartments(final String departmentTag, final String dept_parent) {
        loaderView.setVisibility(View.VISIBLE);

        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("province_id", dept_parent);
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getAllowedDepartments(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        json.toString();
                        int success = json.getInt("success");
                        if (success == 1) {
                            JSONArray jsonArray = json.getJSONArray("data");
                            jsonArray.toString();
                            Intent intent = new Intent(FAQDashboard.this, FilterListActivity.class);
                            intent.putExtra("tag", departmentTag);
                            intent.putExtra("parent", dept_parent);
                            intent.putExtra("object", jsonArray.toString());
                            startActivityForResult(intent, Utils.codeFive);
                        } else {
                            Utils.showToast(FAQDashboard.this, "Could not load deparments");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(FAQDashboard.this, "Could not load deparments");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showToast(FAQDashboard.this, "Could not load deparments");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                Utils.showToast(FAQDashboard.this, "Could not load deparments");
            }
        });
    }


    /**
     * Both pickers use Utils.codeFive, so the returned "tag" extra decides the step, and it must
     * be present because equals is called on it directly. A result other than RESULT_OK, or one
     * with no data, is ignored and the chain stops there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Utils.codeFive) {
            if (resultCode == RESULT_OK && data != null) {
                String tag = data.getStringExtra("tag");
                if (tag.equals(Utils.suggestionProvinceTag)) {
                    selected_province = data.getStringExtra("selected");
                    selected_province_id = data.getStringExtra("id");
                    String idText = data.getStringExtra("id") + "";
                    // The chosen province's id becomes the province_id sent for the department
                    // list.
                    getDepartments(Utils.faqsDepartmentsTag, selected_province_id);
                } else if (tag.equals(Utils.faqsDepartmentsTag)) {
                    selected_department = data.getStringExtra("selected");
                    String idText = data.getStringExtra("id") + "";
                    selected_department_id = data.getStringExtra("id");
                    // Each extra is built as "" + value, so a missing value reaches FAQScreen as
                    // the text "null" rather than as null.
                    Intent intent = new Intent(FAQDashboard.this, FAQScreen.class);
                    intent.putExtra("selected_department", "" + selected_department);
                    intent.putExtra("selected_department_id", "" + selected_department_id);
                    intent.putExtra("selected_province", "" + selected_province);
                    intent.putExtra("selected_province_id", "" + selected_province_id);
                    startActivity(intent);
                }

            }
        }
    }
}
