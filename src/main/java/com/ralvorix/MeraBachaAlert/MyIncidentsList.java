/*
 * Shows the signed-in citizen's own missing-child alerts as a paged list that grows as the user
 * scrolls. onCreate binds the views and sets up the toolbar, pull-to-refresh and scroll listener,
 * then calls getData for page 1. The callback in getData parses each incident into a
 * MissingChildItem, appends it to the list shared with the adapter, and notifies the adapter once
 * the page is done. The refresh handler and the scroll listener coordinate through currentPage,
 * lastPage, isLoading and the latest call. showProgress, showList and showError switch between the
 * spinner, the list and the no-data label.
 */
package com.ralvorix.MeraBachaAlert;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.PortalApi;
import app.api.PrefKeys;
import model.MissingChildItem;

import com.ralvorix.MeraBachaAlert.Main.BachaAlertDashboard;
import com.ralvorix.citizensportal.R;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontTextView;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyIncidentsList extends AppCompatActivity {

    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;
    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;

    @BindView(R.id.locations_view)
    LinearLayout locations_view;

    @BindView(R.id.swipe_home)
    SwipeRefreshLayout swipe_home;
    @BindView(R.id.missingChildrenList)
    RecyclerView missingChildrenList;
    @BindView(R.id.layout_progress)
    LinearLayout layout_progress;
    @BindView(R.id.no_data_lbl)
    LinearLayout no_data_lbl;


    private LinearLayoutManager layoutManager;
    private MissingChildAdapter missingChildAdapter;
    /**
     * Single list instance handed to the adapter at creation; refresh and paging clear it or
     * append to it in place, and it is never reassigned.
     */
    private ArrayList<MissingChildItem> missingChildList=new ArrayList<>();

    /**
     * True from the moment a request is sent until its response or a non-cancelled failure
     * arrives; the scroll listener checks it so only one page is requested at a time.
     */
    boolean isLoading = false;

    /**
     * 1-based page number sent as page_no; reset to 1 on refresh and raised by one for each
     * further page.
     */
    private int currentPage = 1;
    /**
     * Taken from data.last_page of each successful response; it stays 0 until the first one
     * arrives, and paging cannot start before then because isLoading is still true.
     */
    private int lastPage;
    /**
     * Most recent request, kept so pull-to-refresh can cancel it before starting over.
     */
    Call<ResponseBody> call;
    private SharedPreferences pref;
    PortalApi apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bacha_alert_home_layout);
        // Views must be bound before setToolbar and the other setup below touch them.
        ButterKnife.bind(this);


        setToolbar("myAlerts",true, false, "My Alerts");


        // setStatusBarColor exists only from API 21, so older devices keep the default status bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorRed_lite));
        }

        // The user id and bearer token for every request are read from these preferences.
        pref = getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);

        swipe_home.setColorSchemeResources(R.color.colorEditText,
                R.color.colorRed_dark,
                R.color.colorRed_dark);
        swipe_home.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh cancels any in-flight page so its late result cannot append to the
                // list being rebuilt from page 1.
                if (call != null) {
                    call.cancel();
                }
                currentPage = 1;
                missingChildList.clear();
                swipe_home.setRefreshing(true);
                getData();
                swipe_home.setRefreshing(false);
            }
        });

        // The listener can be registered before layoutManager is assigned because it reads the
        // field only on a scroll, which happens after onCreate has finished.
        setScrollListener();

        missingChildrenList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        missingChildrenList.setLayoutManager(layoutManager);

        missingChildAdapter = new MissingChildAdapter(this,missingChildList);
        missingChildrenList.setAdapter(missingChildAdapter);

        missingChildList.clear();
        getData();

    }

    /**
     * Requests page currentPage and appends its incidents to missingChildList; it never clears the
     * list, so callers that start over clear it first.
     */
    private void getData() {

        // The progress view replaces the list on every request, including requests for later
        // pages.
        showProgress();

        isLoading = true;

        Map<String, String> params = new LinkedHashMap<>();

        // A missing user id or token falls back to an empty string rather than skipping the
        // request.
        params.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        params.put("page_no", currentPage + "");
        params.put("app_id", Utils.appVersion);

        // A new PortalApi is built from ApiClient on each request.
        apiService = ApiClient.getTrustedClient(MyIncidentsList.this).create(PortalApi.class);

        call = apiService.getMyListing(params, "Bearer " + pref.getString(PrefKeys.token,""));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Reset before parsing so that any outcome below, including a parse error, lets
                // paging resume.
                isLoading = false;
                if (response.isSuccessful()) {

                    try {
                        JSONObject obj = new JSONObject(response.body().string());

                        // Any success value other than 1 is treated as no data.
                        if (obj.getInt("success") == 1) {
                            JSONObject dataObj = obj.getJSONObject("data");
                            lastPage = dataObj.getInt("last_page");
                            JSONArray incidents = dataObj.getJSONArray("data");

                            // A page with no incidents shows the no-data view, which also hides
                            // the items loaded from earlier pages.
                            if (incidents.length()>0) {

                                for (int i = 0; i < incidents.length(); i++) {

                                    JSONObject incident = incidents.getJSONObject(i);

                                    MissingChildItem missingChild = new MissingChildItem();


                                    // id and incident_code are read without has checks, so if
                                    // either is absent a JSONException ends this page and the
                                    // no-data view is shown.
                                    missingChild.setId(incident.getInt("id"));
                                    missingChild.setIncidentCode(incident.getString("incident_code"));


                                    // posted_by is optional, but once it is present its id,
                                    // full_name and profile_picture_url keys are all required.
                                    if (incident.has("posted_by")) {
                                        JSONObject postedBy = incident.getJSONObject("posted_by");
                                        missingChild.setPostedById(postedBy.getInt("id")+"");
                                        missingChild.setPostedByName(postedBy.getString("full_name"));
                                        missingChild.setPostedByPicture(postedBy.getString("profile_picture_url"));

                                    }

                                    if (incident.has("created_at")) {
                                        missingChild.setCreatedAt(incident.getString("created_at"));
                                    }
                                    // Exceptions of any kind from province or district are
                                    // swallowed, so a malformed location leaves only those fields
                                    // unset and the item is still added.
                                    try{
                                        if (incident.has("province")) {
                                            JSONObject province = incident.getJSONObject("province");
                                            missingChild.setProvinceId(province.getInt("id")+"");
                                            missingChild.setProvinceName(province.getString("title"));
                                        }
                                    }catch (Exception ex){

                                    }
                                    try{
                                        if (incident.has("district")) {
                                            JSONObject district = incident.getJSONObject("district");
                                            missingChild.setDistrictId(district.getInt("id")+"");
                                            missingChild.setDistrictName(district.getString("title"));
                                        }
                                    }catch (Exception ex){

                                    }
                                    // Only the first attachment's URL is kept; a null or empty
                                    // attachments array leaves it unset.
                                    if (incident.has("attachments")&&!incident.isNull("attachments")) {
                                        JSONArray attachments = incident.getJSONArray("attachments");
                                        if (attachments.length()>0) {
                                            missingChild.setAttachmentUrl(attachments.getJSONObject(0).getString("attachment_url"));
                                        }
                                    }
                                    // Each parameter is an object whose parameter_value string is
                                    // copied, and absent or null parameters are skipped; for
                                    // example {"age":{"parameter_value":"7"}} sets age to "7".
                                    if (incident.has("incident_parameters")&&!incident.isNull("incident_parameters")) {
                                        JSONObject incidentObj = incident.getJSONObject("incident_parameters");

                                        if (incidentObj.has("name")&&!incidentObj.isNull("name")) {
                                            missingChild.setName(incidentObj.getJSONObject("name").getString("parameter_value"));
                                        }
                                        if (incidentObj.has("gaurdian_name")&&!incidentObj.isNull("gaurdian_name")) {
                                            missingChild.setGuardianName(incidentObj.getJSONObject("gaurdian_name").getString("parameter_value"));
                                        }
                                        if (incidentObj.has("age")&&!incidentObj.isNull("age")) {
                                            missingChild.setAge(incidentObj.getJSONObject("age").getString("parameter_value"));
                                        }
                                        if (incidentObj.has("hair_color")&&!incidentObj.isNull("hair_color")) {
                                            missingChild.setHairColor(incidentObj.getJSONObject("hair_color").getString("parameter_value"));
                                        }
                                        if (incidentObj.has("eye_color")&&!incidentObj.isNull("eye_color")) {
                                            missingChild.setEyeColor(incidentObj.getJSONObject("eye_color").getString("parameter_value"));
                                        }
                                        if (incidentObj.has("height")&&!incidentObj.isNull("height")) {
                                            missingChild.setHeight(incidentObj.getJSONObject("height").getString("parameter_value"));
                                        }
                                        if (incidentObj.has("address")&&!incidentObj.isNull("address")) {
                                            missingChild.setAddress(incidentObj.getJSONObject("address").getString("parameter_value"));
                                        }
                                        if (incidentObj.has("gender")&&!incidentObj.isNull("gender")) {
                                            missingChild.setGender(incidentObj.getJSONObject("gender").getString("parameter_value"));
                                        }
                                    }


                                    missingChild.setListType("myAlerts");
                                    missingChildList.add(missingChild);

                                }

                                // The adapter is notified once, after the whole page has been
                                // parsed.
                                missingChildAdapter.notifyDataSetChanged();
                                showList();

                            } else {
                                showError();
                            }

                        } else {
                            showError();
                        }
                    }catch (JSONException ex){
                        // Parse errors are logged and the no-data view is shown.
                        ex.printStackTrace();
                        showError();
                    }catch (IOException ex){
                        ex.printStackTrace();
                    }
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only the refresh handler cancels calls, so a cancelled call has already been
                // replaced; the views and isLoading are left to the new request.
                if (call.isCanceled()) {
                    return;
                }
                isLoading = false;
                showError();
                t.toString();

            }
        });




    }

    /**
     * Compares for equality: with last_page 3, paging stops once currentPage reaches 3.
     */
    private boolean isLastPage() {
        return currentPage == lastPage;
    }

    /**
     * Called only from the scroll listener, after its isLoading and isLastPage checks have passed.
     */
    private void loadMoreItems() {
        currentPage += 1;
        getData();
    }

    // Requests the next page once the list has been scrolled to its end.
    private void setScrollListener(){
        missingChildrenList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The three locals hold, in order, the attached child count, the adapter item
                // count and the first visible position. More items load when first position plus
                // child count reaches the item count; for example, 4 rows shown from position 6 of
                // 10 gives 6+4>=10.
                int firstVisibleItemPosition = layoutManager.getChildCount();
                int visibleItemCount = layoutManager.getItemCount();
                int totalItemCount = layoutManager.findFirstVisibleItemPosition();

                // The check that the first position is not negative stops a load while no row is
                // visible, when findFirstVisibleItemPosition returns NO_POSITION (-1).
                if (!isLoading && !isLastPage()) {
                    if ((firstVisibleItemPosition + totalItemCount) >= visibleItemCount
                            && totalItemCount >= 0) {

                        loadMoreItems();
                    }
                }
            }
        });
    }

    /**
     * Tag "Locations" shows the locations view instead of the title text; any other tag shows the
     * title. A false flag makes its button INVISIBLE, which keeps its layout space.
     */
    private void setToolbar(String tag,boolean isLeft,boolean isRight,String tvString) {

        toolbar_d_back.setImageDrawable(getResources().getDrawable(R.drawable.back_arrow_white));

        if(tag.equals("Locations")){

            locations_view.setVisibility(View.VISIBLE);
            toolbar_d_logo.setVisibility(View.GONE);

        }else{

            toolbar_d_logo.setVisibility(View.VISIBLE);
            locations_view.setVisibility(View.GONE);
        }

        if(!isLeft){
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }
        if(!isRight){
            toolbar_d_right.setVisibility(View.INVISIBLE);
        }

        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back starts the dashboard as a new activity rather than finishing this one.
                Intent intent = new Intent(MyIncidentsList.this, BachaAlertDashboard.class);
                MyIncidentsList.this.startActivity(intent);
            }
        });
        toolbar_d_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        toolbar_d_logo.setText(tvString);
    }

    /**
     * After each of these three methods, exactly one of the progress, list and no-data views is
     * visible.
     */
    public void showError() {
        layout_progress.setVisibility(View.GONE);
        missingChildrenList.setVisibility(View.GONE);
        no_data_lbl.setVisibility(View.VISIBLE);
    }


    public void showList() {
        layout_progress.setVisibility(View.GONE);
        missingChildrenList.setVisibility(View.VISIBLE);
        no_data_lbl.setVisibility(View.GONE);
    }


    public void showProgress() {
        layout_progress.setVisibility(View.VISIBLE);
        missingChildrenList.setVisibility(View.GONE);
        no_data_lbl.setVisibility(View.GONE);
    }
}
