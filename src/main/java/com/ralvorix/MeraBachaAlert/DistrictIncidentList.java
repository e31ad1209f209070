/*
 * Shows a paged, searchable list of missing-child incidents for one district, taking the district
 * id from shared preferences and letting the user switch districts. onCreate wires up the toolbar,
 * swipe-to-refresh, scroll paging and the search box, then calls getData for page 1. In its
 * callback, getData parses each incident into a MissingChildItem and appends it to
 * missingChildList. The scroll listener calls loadMoreItems while isLoading is false and
 * currentPage has not reached lastPage, and search rebuilds the adapter over a name-filtered list.
 * Picking a district goes through getDistrictLists, which opens PopUpScreen for a result under
 * Utils.codeFive; onActivityResult then stores the choice and restarts from page 1.
 */
package com.ralvorix.MeraBachaAlert;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.MeraBachaAlert.Main.BachaAlertDashboard;
import com.ralvorix.citizensportal.R;
import com.ralvorix.fragments.CustomProgressDialogAlert;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import androidx.annotation.NonNull;

import model.MissingChildItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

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

public class DistrictIncidentList extends AppCompatActivity {

    /**
     * Every incident fetched so far, across all loaded pages. getData only appends to it, so each
     * reload from page 1 must clear it first.
     */
    private ArrayList<MissingChildItem> missingChildList = new ArrayList<>();
    /**
     * The list the adapter shows after search runs: a filtered copy, or missingChildList itself
     * when the search text is empty.
     */
    private ArrayList<MissingChildItem> mFilteredListItems = new ArrayList<>();
    /**
     * search replaces this with a new adapter over mFilteredListItems, so notifyDataSetChanged
     * after a fetch reaches whichever list the current adapter holds.
     */
    private MissingChildAdapter missingChildAdapter;
    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;
    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;
    @BindView(R.id.swipe_home)
    SwipeRefreshLayout swipe_home;
    @BindView(R.id.missingChildrenList)
    RecyclerView missingChildrenList;
    @BindView(R.id.layout_progress)
    LinearLayout layout_progress;
    @BindView(R.id.list_txt_search)
    FontEditText list_txt_search;
    @BindView(R.id.btn_clear_search)
    ImageView btn_clear_search;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    @BindView(R.id.layout_locations)
    LinearLayout layout_locations;
    @BindView(R.id.locations_view)
    LinearLayout locations_view;
    @BindView(R.id.btn_district)
    ImageView btn_district;
    @BindView(R.id.label_district)
    FontTextView label_district;
    @BindView(R.id.no_data_lbl)
    LinearLayout no_data_lbl;
    PortalApi apiService;
    /**
     * True from the start of getData until its callback runs. The scroll listener checks it so
     * that no second page is requested while one is still in flight.
     */
    boolean isLoading = false;
    private LinearLayoutManager layoutManager;
    private SharedPreferences pref;
    /**
     * The 1-based page to request. loadMoreItems increments it, and each reload resets it to 1.
     */
    private int currentPage = 1;
    /**
     * The page count the server reported as data.last_page in the latest successful response. It
     * stays 0 until the first such response arrives.
     */
    private int lastPage;
    private CustomProgressDialogAlert progressDialogFragment;
    /**
     * Holds the most recently enqueued request; each call to getData or getDistrictLists
     * overwrites it.
     */
    Call<ResponseBody> call;

    /**
     * Fetches one page of incidents for district_id and appends them to missingChildList. It never
     * clears the list, so callers clear it and reset currentPage before asking for page 1. The
     * citizen id and the bearer token come from pref, which must already be assigned.
     */
    private void getData(String district_id,int page_no) {
        isLoading = true;

        showProgress();

        Map<String, String> data = new LinkedHashMap<>();
        data.put("citizen_id", pref.getString(PrefKeys.userId,""));
        data.put("district_id", district_id);
        data.put("page_no", page_no+"");
        data.put("app_id", Utils.appVersion+"");

        apiService = ApiClient.getTrustedClient(DistrictIncidentList.this).create(PortalApi.class);

        call = apiService.getDistrictWiseListing(data,"Bearer " + pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {

                isLoading = false;


                if (apiResponse.isSuccessful()) {

                    try {
                        JSONObject response = new JSONObject(apiResponse.body().string());

                        response.toString();

                        // The expected reply has success == 1 and a data object holding last_page
                        // plus a data array of incidents. Any other success value shows the
                        // no-data view.
                        if (response.getInt("success") == 1) {
                            JSONObject responseObject = response.getJSONObject("data");
                            lastPage = responseObject.getInt("last_page");
                            JSONArray response1 = responseObject.getJSONArray("data");

                            // An empty page shows the no-data view even when earlier pages have
                            // already filled the list.
                            if (response1.length() > 0) {

                                for (int i = 0; i < response1.length(); i++) {
                                    JSONObject jsonObject = response1.getJSONObject(i);


                                    MissingChildItem missingChildItem = new MissingChildItem();

                                    missingChildItem.setId(jsonObject.getInt("id"));
                                    missingChildItem.setIncidentCode(jsonObject.getString("incident_code"));


                                    // posted_by, created_at and incident_parameters are read
                                    // outside any inner try. A JSONException there jumps to the
                                    // outer catch, which shows the error view, and items added
                                    // before that incident stay in missingChildList.
                                    if (!jsonObject.isNull("posted_by")) {


                                        JSONObject postedby = jsonObject.getJSONObject("posted_by");
                                        missingChildItem.setPostedById(postedby.getInt("id") + "");
                                        missingChildItem.setPostedByName(postedby.getString("full_name"));
                                        missingChildItem.setPostedByPicture(postedby.getString("profile_picture_url"));

                                    }


                                    if (jsonObject.has("created_at")) {
                                        missingChildItem.setCreatedAt(jsonObject.getString("created_at"));

                                    }


                                    // province, district and attachments each have their own try,
                                    // so a malformed value leaves only those fields unset and the
                                    // item is still added.
                                    try {
                                        if (jsonObject.has("province")) {

                                            JSONObject province = jsonObject.getJSONObject("province");
                                            missingChildItem.setProvinceId(province.getInt("id") + "");
                                            missingChildItem.setProvinceName(province.getString("title"));

                                        }
                                    } catch (Exception ex) {

                                    }
                                    try {
                                        if (jsonObject.has("district")) {

                                            JSONObject district = jsonObject.getJSONObject("district");
                                            missingChildItem.setDistrictId(district.getInt("id") + "");
                                            missingChildItem.setDistrictName(district.getString("title"));

                                        }
                                    } catch (Exception ex) {

                                    }
                                    try {


                                        if (jsonObject.has("attachments") && !jsonObject.isNull("attachments")) {
                                            JSONArray attachments = jsonObject.getJSONArray("attachments");


                                            if (attachments.length() > 0) {

                                                // Only the first attachment's URL is kept; for
                                                // example, with three attachments, entries 1 and 2
                                                // are ignored.
                                                JSONObject attachmentA = attachments.getJSONObject(0);

                                                missingChildItem.setAttachmentUrl(attachmentA.getString("attachment_url"));
                                            }


                                        }
                                    } catch (Exception ex) {

                                    }

                                    // Each parameter is an object whose parameter_value string is
                                    // copied onto the item. Absent or null keys leave the matching
                                    // field unset.
                                    if (jsonObject.has("incident_parameters") && !jsonObject.isNull("incident_parameters")) {
                                        JSONObject params = jsonObject.getJSONObject("incident_parameters");


                                        if (params.has("name") && !params.isNull("name")) {
                                            JSONObject name = params.getJSONObject("name");
                                            missingChildItem.setName(name.getString("parameter_value"));
                                        }


                                        if (params.has("gaurdian_name") && !params.isNull("gaurdian_name")) {
                                            JSONObject guardian_name = params.getJSONObject("gaurdian_name");
                                            missingChildItem.setGuardianName(guardian_name.getString("parameter_value"));
                                        }

                                        if (params.has("age") && !params.isNull("age")) {
                                            JSONObject age = params.getJSONObject("age");
                                            missingChildItem.setAge(age.getString("parameter_value"));
                                        }


                                        if (params.has("hair_color") && !params.isNull("hair_color")) {
                                            JSONObject hairColor = params.getJSONObject("hair_color");
                                            missingChildItem.setHairColor(hairColor.getString("parameter_value"));
                                        }


                                        if (params.has("eye_color") && !params.isNull("eye_color")) {
                                            JSONObject eye_color = params.getJSONObject("eye_color");
                                            missingChildItem.setEyeColor(eye_color.getString("parameter_value"));
                                        }

                                        if (params.has("height") && !params.isNull("height")) {
                                            JSONObject height = params.getJSONObject("height");
                                            missingChildItem.setHeight(height.getString("parameter_value"));
                                        }


                                        if (params.has("address") && !params.isNull("address")) {
                                            JSONObject address = params.getJSONObject("address");
                                            missingChildItem.setAddress(address.getString("parameter_value"));
                                        }

                                        if (params.has("gender") && !params.isNull("gender")) {
                                            JSONObject gender = params.getJSONObject("gender");
                                            missingChildItem.setGender(gender.getString("parameter_value"));
                                        }

                                    }

                                    missingChildItem.setListType("allMissingList");

                                    missingChildList.add(missingChildItem);
                                }
                                // Re-applies an active search so that newly loaded rows are
                                // filtered too. With no search text, the current adapter is just
                                // told that its data changed.
                                String searchText = list_txt_search.getText().toString();
                                if (!searchText.isEmpty()) {
                                    search(searchText);
                                } else {
                                    missingChildAdapter.notifyDataSetChanged();
                                }
                                showList();
                            } else {
                                showError();
                            }
                        } else {
                            showError();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        showError();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // Clears isLoading so that a later scroll or refresh can send a new request.
                isLoading = false;
                showError();

                t.toString();


            }


        });


    }

    /**
     * Loads the districts of province parent behind a modal progress dialog. It then hands the raw
     * JSON array to PopUpScreen as the "object" extra, along with tag and parent, and waits for
     * the result under Utils.codeFive, which onActivityResult handles. On any failure it only
     * shows a toast, and no picker opens.
     */
    private void getDistrictLists(String tag, String parent) {
        progressDialogFragment =
                CustomProgressDialogAlert.newInstance("Please wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "load_district");
        Map<String, String> data = new LinkedHashMap<>();
        data.put("province_id", parent);

        apiService = ApiClient.getTrustedClient(DistrictIncidentList.this).create(PortalApi.class);

        call = apiService.getDistricts(data);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed first, so the dialog closes on every success and error branch alike.
                progressDialogFragment.dismiss();
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());

                        if (jsonObject.getInt("success") == 1) {
                            JSONArray arrayResponse = jsonObject.getJSONArray("data");

                            Intent intent = new Intent(DistrictIncidentList.this, PopUpScreen.class);
                            intent.putExtra("tag", tag);
                            intent.putExtra("parent", parent);
                            intent.putExtra("object", arrayResponse.toString());
                            startActivityForResult(intent, Utils.codeFive);

                        } else {
                            Utils.showToast(DistrictIncidentList.this, "Could not load provinces");
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        Utils.showToast(DistrictIncidentList.this, "Could not load provinces");
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }


                } else {
                    Utils.showToast(DistrictIncidentList.this, "Could not load provinces");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialogFragment.dismiss();
                Utils.showToast(DistrictIncidentList.this, "Could not load provinces");
            }
        });
    }






    /**
     * Example: with last_page 3, once page 3 has been requested currentPage is 3 and paging stops.
     * Until the first response lastPage is 0, so this returns false for page 1.
     */
    private boolean isLastPage() {
        return currentPage == lastPage;
    }

    /**
     * Advances the page before fetching, so currentPage names the page being loaded. It uses the
     * district id stored in pref, which onActivityResult updates on each pick, so later pages
     * match the chosen district.
     */
    private void loadMoreItems() {
        currentPage += 1;
        getData(pref.getString(PrefKeys.userDistrictId,""),currentPage);
    }


    /**
     * Case-insensitive substring match on each item's name; for example, "ali" matches "Ali Khan".
     * Rows whose name check throws, such as when getName returns null, are left out. A new adapter
     * is set on every call.
     */
    private void search(String newText) {
        // Empty text shares missingChildList itself rather than a copy, so pages appended later
        // show up after notifyDataSetChanged.
        if (newText.isEmpty())
            mFilteredListItems = missingChildList;
        else {
            ArrayList<MissingChildItem> resultList = new ArrayList<>();
            for (MissingChildItem row : missingChildList) {

                missingChildrenList.setAdapter(missingChildAdapter);
                try {
                    if (row.getName().toLowerCase().contains(newText.toLowerCase())) {
                        resultList.add(row);
                    }
                } catch (Exception ex) {

                }
            }

            mFilteredListItems = resultList;

        }

        missingChildAdapter = new MissingChildAdapter(this, mFilteredListItems);
        missingChildrenList.setAdapter(missingChildAdapter);
    }

    /**
     * Runs on every scroll callback and reads layoutManager, which onCreate assigns just after
     * registering this listener.
     */
    private void setScrollListener() {
        missingChildrenList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Load the next page once the end of the list comes into view
                if (!isLoading && !isLastPage()) {
                    // Example: 5 rows visible starting at position 15 of 20 gives 5 + 15 >= 20, so
                    // the next page loads. The second check rules out firstVisibleItemPosition of
                    // -1, which RecyclerView returns when nothing is laid out.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                        loadMoreItems();
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bacha_alert_home_layout);
        ButterKnife.bind(this);

        // Assigned before setToolbar, which names the stored district in the toolbar.
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);

        setToolbar("Locations", true, true, "All Locations");

        // Window.setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorRed_lite));
        }

        swipe_home.setColorSchemeResources(R.color.colorEditText,
                R.color.colorRed_dark, R.color.colorRed_dark);

        // A pull clears the list and restarts from page 1 of the stored district. The spinner is
        // switched off right after the request is enqueued, and layout_progress shows the loading
        // state instead.
        swipe_home.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                missingChildList.clear();
                swipe_home.setRefreshing(true);
                currentPage = 1;
                getData(pref.getString(PrefKeys.userDistrictId, ""), currentPage);
                swipe_home.setRefreshing(false);

            }
        });

        setScrollListener();

        missingChildrenList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(DistrictIncidentList.this);
        missingChildrenList.setLayoutManager(layoutManager);
        missingChildAdapter = new MissingChildAdapter(this, missingChildList);
        missingChildrenList.setAdapter(missingChildAdapter);


        // Starts from an empty list and currentPage 1 for the stored district id.
        missingChildList.clear();
        getData(pref.getString(PrefKeys.userDistrictId, ""), currentPage);


        list_txt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Every edit refilters the list. Emptying the box calls search("") to restore the
                // full list and hides the clear button.
                if (editable.length() > 0) {
                    search(editable.toString());
                    btn_clear_search.setVisibility(View.VISIBLE);
                } else {
                    search("");
                    btn_clear_search.setVisibility(View.GONE);
                }

            }
        });


        btn_clear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires afterTextChanged, which restores the full list.
                list_txt_search.setText("");
                btn_clear_search.setVisibility(View.GONE);
            }
        });

        // Both the locations row and the district button open the district picker. Exceptions from
        // show_districts are caught here, so a tap does not propagate them.
        layout_locations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    show_districts();
                } catch (Exception ex) {

                }
            }
        });
        btn_district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    show_districts();
                } catch (Exception ex) {

                }
            }
        });


    }

    /**
     * Shows only the no-data view; it is used for failed requests, non-success replies and empty
     * pages.
     */
    public void showError() {
        layout_progress.setVisibility(View.GONE);
        missingChildrenList.setVisibility(View.GONE);
        no_data_lbl.setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the list; the progress and no-data views are hidden.
     */
    public void showList() {
        layout_progress.setVisibility(View.GONE);
        missingChildrenList.setVisibility(View.VISIBLE);
        no_data_lbl.setVisibility(View.GONE);
    }

    /**
     * Shows only the progress view while a page request is pending.
     */
    public void showProgress() {
        layout_progress.setVisibility(View.VISIBLE);
        missingChildrenList.setVisibility(View.GONE);
        no_data_lbl.setVisibility(View.GONE);
    }

    /**
     * The heading "Locations" shows the district picker, labelled with the stored district name,
     * instead of the logo text. The two flags hide the back and search icons with INVISIBLE, which
     * keeps their space. name is written to toolbar_d_logo even when that view is hidden.
     */
    private void setToolbar(String toolbarLogoHeading, boolean showBack, boolean showSearch, String name) {

        toolbar_d_back.setImageDrawable(getResources().getDrawable(R.drawable.back_arrow_white));

        if (toolbarLogoHeading.equals("Locations")) {
            locations_view.setVisibility(View.VISIBLE);
            toolbar_d_logo.setVisibility(View.GONE);
            try {
        label_district.setText(pref.getString(PrefKeys.userDistrictName,""));
            } catch (Exception ex) {
            }
        } else {
            toolbar_d_logo.setVisibility(View.VISIBLE);
            locations_view.setVisibility(View.GONE);
        }


        if (!showBack) {
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }

        if (!showSearch) {
            toolbar_d_right.setVisibility(View.INVISIBLE);
        }

        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Back starts BachaAlertDashboard as a new activity; it does not finish this one.
                Intent intent = new Intent(DistrictIncidentList.this, BachaAlertDashboard.class);

                startActivity(intent);

            }
        });

        toolbar_d_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the search bar. Hiding it also clears the text, which restores the
                // unfiltered list through afterTextChanged.
                if (layout_search.getVisibility() == View.VISIBLE) {
                    list_txt_search.setText("");
                    layout_search.setVisibility(View.GONE);
                } else {
                    if (layout_search.getVisibility() == View.GONE)
                        layout_search.setVisibility(View.VISIBLE);
                }
            }
        });

        toolbar_d_logo.setText(name);

    }

    /**
     * Opens the picker for the districts of the province id stored in pref.
     */
    private void show_districts() {
        pref.getString(PrefKeys.userProvinceId, "");
        getDistrictLists(Utils.districtTag, pref.getString(PrefKeys.userProvinceId, ""));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Utils.codeFive) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String tag = data.getStringExtra("tag");

                    // A district was picked: store it and reload the list from the first page
                    if (tag.equals(Utils.districtTag)) {

                        label_district.setText(data.getStringExtra("selected"));

                        String selectedMergedId = data.getStringExtra("id") + "";

                        // The choice is saved so that loadMoreItems, refresh and the toolbar label
                        // on the next onCreate use the new district. commit writes synchronously.
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString(PrefKeys.userDistrictId, data.getStringExtra("id") + "");
                        editor.putString(PrefKeys.userDistrictName, data.getStringExtra("selected") + "");
                        editor.commit();

                        // Clearing and resetting must come before getData, since getData only
                        // appends.
                        missingChildList.clear();
                        currentPage = 1;

                        getData(data.getStringExtra("id") + "", currentPage);
                    }
                }
            }
        }
    }


}
