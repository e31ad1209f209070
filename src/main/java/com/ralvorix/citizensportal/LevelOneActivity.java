/*
 * Shows a two-column grid of first-level categories and second-level entries loaded from the
 * portal API. It also offers a smart-search list that is filtered as the user types. getData fills
 * listLevelOne for the grid, and getSmartData fills allItems, which search narrows into a fresh
 * SmartSearchAdapter. Taps arrive through onLevelOneItemClick, onLevelTwoItemClick and
 * onSmartItemClick, which store the chosen ids in fields and then either open the next screen or,
 * when corruption_check is "1", first fetch popup text with getAyaatText. The two local broadcast
 * receivers later read those stored fields to continue navigation, and a "refresh" result from a
 * child opened with Utils.codeFive is passed up and closes this screen.
 */
package com.ralvorix.citizensportal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.adapters.LevelOneAdapter;
import com.ralvorix.adapters.SmartSearchAdapter;
import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;
import app.model.Record;
import app.model.Source;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import decoration.SpacingItemDecoration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelOneActivity extends AppCompatActivity {

    Bundle intentExtras;
    @BindView(R.id.smart_title)
    RecyclerView smart_title;
    @BindView(R.id.swipe_home)
    SwipeRefreshLayout swipe_home;
    @BindView(R.id.recyclerView_list)
    RecyclerView recyclerView_list;
    /**
     * Master list for smart search, refilled by getSmartData. The first SmartSearchAdapter is
     * built over this same list object, so clearing and refilling it and then notifying that
     * adapter updates the shown rows.
     */
    private ArrayList<Record> allItems = new ArrayList<>();
    /**
     * Result of the last search call. For an empty query it refers to allItems itself rather than
     * a copy.
     */
    private ArrayList<Record> mFilteredListItems = new ArrayList<>();
    @BindView(R.id.layout_progress)
    LinearLayout layout_progress;
    @BindView(R.id.layout_error)
    LinearLayout layout_error;
    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;
    @BindView(R.id.toolbar_d_right_)
    ImageView toolbar_d_right_;
    @BindView(R.id.error_retry)
    Button error_retry;
    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;
    /**
     * Current selection, shared between the click handlers and the broadcast receivers. Each value
     * stays "" until a click handler assigns it, and the receivers put these values into their
     * bundles.
     */
    String levelOneTitle = "", levelOneId = "", corruption_check = "", levelTwoId = "", levelTwo = "", catid = "", catName = "", field = "", field_name = "";
    String navigationFrom = "", show_country_box = "";
    private LevelOneAdapter levelOneAdapter;
    private SmartSearchAdapter listAdapter;
    private LinkedHashMap<String, String> level_one_map = new LinkedHashMap<>();
    /**
     * Backing list of levelOneAdapter. getData appends the "data" entries first, tagged
     * "levelOne", and then the "leveltwo" entries, tagged "levelTwo", so both kinds share one
     * grid.
     */
    private ArrayList<Source> listLevelOne = new ArrayList<>();
    private GridLayoutManager layoutManager;
    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    @BindView(R.id.btn_clear_search)
    ImageView btn_clear_search;
    @BindView(R.id.list_txt_search)
    FontEditText list_txt_search;

    /**
     * Shared by getSmartData and getAyaatText. Each call replaces it, and each callback dismisses
     * whatever instance this field holds when the callback runs.
     */
    private CustomProgressDialogFragment progressDialogFragment;

    /**
     * Only read for PrefKeys.citizenType, which gates level one id "14" in the click handlers.
     */
    private SharedPreferences pref;
    /**
     * Set from the "APP_ID" extra in onCreate and stays "" when there are no extras. Callers pass
     * "" + app_id, so a missing key (a null value) reaches the loaders as the text "null" and
     * selects the default endpoints.
     */
    String app_id = "";


    private PortalApi apiService;
    /**
     * Holds the most recent request. Each loader overwrites it before enqueueing.
     */
    private Call<ResponseBody> call;


    /**
     * Reloads the grid. It empties listLevelOne and shows the progress layout, picks the endpoint
     * from appId, and on success appends both arrays before showing the list. The callback
     * notifies levelOneAdapter, so onCreate must create that adapter before the first call.
     */
    private void getData(String appId) {
        new StringBuilder().append(appId).append("");
        listLevelOne.clear();
        showProgress();

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);

        // Case-insensitive match on "3" selects the suggestion endpoint. For example, app_id "3"
        // calls getSuggestionLevelOne, while "" or "null" calls getLevelOne.
        if (appId.equalsIgnoreCase("3")) {
            call = apiService.getSuggestionLevelOne();
        } else {
            call = apiService.getLevelOne();
        }

        // The request runs asynchronously. Retrofit on Android delivers these callbacks on the
        // main thread, which lets them touch the views directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                if (response.isSuccessful()) {
                    try {
                        // Reading string() consumes the body and may throw IOException, which the
                        // catch below handles like a JSON error.
                        JSONObject obj = new JSONObject(response.body().string());

                        // Any value other than 1 in "success" counts as a failure and shows the
                        // error layout without touching the list.
                        if (obj.getInt("success") == 1) {

                            JSONArray data = obj.getJSONArray("data");

                            if (data.length() > 0) {
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject oops = data.getJSONObject(i);
                                    // The id is read as a JSON int and turned into text, so 12
                                    // becomes "12". Level-one entries leave the last five Source
                                    // arguments empty because they have no parent or field data.
                                    listLevelOne.add(new Source(String.valueOf(oops.getInt("id")), oops.getString("title"),
                                            oops.getString("title_urdu"), oops.getString("icon"), oops.getString("color"),
                                            oops.getString("sort_id"), oops.getString("icon_url"), oops.getString("corruption_check"), "levelOne", "",
                                            "", "", "", ""));


                                }
                            }

                            // A required key. If it is absent, getJSONArray throws JSONException
                            // and control jumps to the catch, even though the level-one entries
                            // were already added.
                            JSONArray levelTwo = obj.getJSONArray("leveltwo");

                            if (levelTwo.length() > 0) {
                                for (int i = 0; i < levelTwo.length(); i++) {
                                    JSONObject oops = levelTwo.getJSONObject(i);
                                    // Level-two entries carry their field, field_name, parent
                                    // title and id and show_country_box, with an empty
                                    // corruption_check. The "" + prefixes make every value a
                                    // String.
                                    listLevelOne.add(new Source(String.valueOf(oops.getInt("id")), oops.getString("title"),
                                            oops.getString("title_urdu"), oops.getString("icon"), "" + oops.getString("color"),
                                            oops.getString("sort_id"), "" + oops.getString("icon_url"), "",
                                            "levelTwo", "" + oops.getString("field"), "" + oops.getString("field_name"),
                                            "" + oops.getString("level_one_title"), "" + oops.getInt("level_one_id"), "" + oops.getString("show_country_box")));
                                }
                            }

                            // Notifies once, after both arrays are appended, so the grid redraws a
                            // single time.
                            levelOneAdapter.notifyDataSetChanged();

                            showList();
                        } else {
                            showError();
                        }
                    } catch (IOException | JSONException e1) {
                        e1.printStackTrace();
                        // Entries appended before the exception are already in listLevelOne, so
                        // the adapter is told about them even though the error layout then hides
                        // the grid.
                        levelOneAdapter.notifyDataSetChanged();
                        showError();
                    }
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e1) {
                // Network or conversion failure: no list change, only the error layout with its
                // retry button.
                showError();
            }
        });
    }

    /**
     * Loads the smart-search records behind a blocking dialog. Every response and failure path
     * dismisses it. Records replace the contents of allItems.
     */
    private void getSmartData(String appId) {
        progressDialogFragment = CustomProgressDialogFragment.newInstance("Please wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "load_level_one");

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);

        if (appId.equalsIgnoreCase("3")) {
            call = apiService.getSuggestionLevelsSmartSearch();
        } else {
            call = apiService.getLevelSmartSearch();
        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Dismissed before any parsing, so a later exception cannot leave the dialog
                // showing.
                progressDialogFragment.dismiss();

                if (response.isSuccessful()) {
                    try {
                        JSONObject obj = new JSONObject(response.body().string());

                        if (obj.getInt("success") == 1) {

                            JSONArray jsonArray = obj.getJSONArray("data");
                            // Cleared only after "success" is 1, so a failed response keeps the
                            // previous records.
                            allItems.clear();
                            for (int k = 0; k < jsonArray.length(); k++) {
                                JSONObject jObj = jsonArray.getJSONObject(k);
                                // Record's generic setters hold the smart-search fields:
                                // level_one_id goes to total, level_two_id to limit, and
                                // smart_title to owner, which is the value search matches against.
                                // The titles, category, field and corruption_check values fill the
                                // remaining text setters.
                                Record countries = new Record();
                                countries.setTotal(jObj.getInt("level_one_id"));
                                countries.setLimit(jObj.getInt("level_two_id"));
                                countries.setOwner(jObj.getString("smart_title"));

                                countries.setNote(jObj.getString("level_one_title"));
                                countries.setTag(jObj.getString("level_two_title"));
                                countries.setCode(jObj.getString("category_id"));

                                countries.setStatus(jObj.getString("category_title"));
                                countries.setLabel(jObj.getString("field"));
                                countries.setKind(jObj.getString("field_name"));
                                countries.setSummary(jObj.getString("corruption_check"));

                                allItems.add(countries);
                            }


                            // The search panel is revealed only when at least one record arrived.
                            // An empty array leaves it hidden with no message.
                            if (allItems.size() > 0) {
                                listAdapter.notifyDataSetChanged();

                                // Swaps the two toolbar icons, so toolbar_d_right_ now offers the
                                // close action that hides the panel again.
                                toolbar_d_right_.setVisibility(View.VISIBLE);
                                toolbar_d_right.setVisibility(View.GONE);
                                layout_search.setVisibility(View.VISIBLE);
                                smart_title.setVisibility(View.VISIBLE);
                            }


                        } else {
                            Utils.showToast(LevelOneActivity.this, "Could not load data");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showToast(LevelOneActivity.this, "Could not load data");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e1) {
                progressDialogFragment.dismiss();
                Utils.showToast(LevelOneActivity.this, "Could not load data");
            }
        });

    }

    /**
     * Filters allItems by a case-insensitive substring match on owner and shows the result through
     * a new adapter. For example, "wat" keeps a row whose owner is "Water Supply" and drops
     * "Electricity". An empty query restores the full list.
     */
    private void search(String s) {
        if (s.isEmpty()) {
            mFilteredListItems = allItems;
        } else {
            ArrayList<Record> filteredList = new ArrayList<>();
            for (Record row : allItems) {
                smart_title.setAdapter(listAdapter);
                if (row.getOwner().toLowerCase().contains(s.toLowerCase())) {
                    filteredList.add(row);
                }
            }
            this.mFilteredListItems = filteredList;
        }
        // Replaces the field, so later notifications from getSmartData go to this adapter and its
        // list.
        listAdapter = new SmartSearchAdapter(this, mFilteredListItems);
        smart_title.setAdapter(listAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_one);
        // Must run before setToolbar and every listener below, because they all use the bound
        // views.
        ButterKnife.bind(this);

        setToolbar(true, true, "Select Category L-1");
        // Keeps the keyboard closed on entry even though the screen contains the search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        pref = getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);

        intentExtras = getIntent().getExtras();

        if (intentExtras != null) {
            app_id = intentExtras.getString("APP_ID");
        }

        swipe_home.setColorSchemeResources(R.color.colorEditText, R.color.colorPrimaryDark, R.color.colorPrimaryDark);
        swipe_home.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getData only enqueues the request, so the spinner is switched off again
                // immediately. The grid's own progress layout covers the actual loading.
                swipe_home.setRefreshing(true);

                getData("" + app_id);

                swipe_home.setRefreshing(false);
            }
        });

        // pull-to-refresh only while the grid is scrolled to its top
        recyclerView_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The first cell counts only when it is completely visible. Relies on
                // layoutManager, which is assigned below before any scroll can occur.
                swipe_home.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            }
        });

        recyclerView_list.setHasFixedSize(true);
        recyclerView_list.setNestedScrollingEnabled(false);

        // The adapter wraps listLevelOne itself, so getData's appends followed by
        // notifyDataSetChanged update the grid without rebuilding the adapter.
        levelOneAdapter = new LevelOneAdapter(this, listLevelOne);
        recyclerView_list.setAdapter(levelOneAdapter);

        // Two columns. The scroll listener above reads this manager's first visible position.
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView_list.setLayoutManager(layoutManager);

        // First load. It runs after the adapter exists, because the callback notifies it.
        getData("" + app_id);

        error_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData("" + app_id);
            }
        });

        smart_title.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        smart_title.setLayoutManager(linearLayoutManager);
        smart_title.setItemAnimator(new DefaultItemAnimator());
        smart_title.addItemDecoration(new SpacingItemDecoration(this, LinearLayoutManager.VERTICAL, 36));

        // Starts over allItems, so the first getSmartData fill becomes visible through this
        // adapter.
        listAdapter = new SmartSearchAdapter(this, allItems);
        smart_title.setAdapter(listAdapter);

        // Closes the search panel. Clearing the text fires afterTextChanged, which calls
        // search("") and resets the list to allItems before it is hidden.
        toolbar_d_right_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbar_d_right.setVisibility(View.VISIBLE);
                toolbar_d_right_.setVisibility(View.GONE);
                list_txt_search.setText("");
                layout_search.setVisibility(View.GONE);
                smart_title.setVisibility(View.GONE);
            }
        });

        // Fetches the smart-search records again on every tap, replacing allItems.
        toolbar_d_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSmartData("" + app_id);
            }
        });

        btn_clear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also fires the watcher, which restores the full list.
                list_txt_search.setText("");
                btn_clear_search.setVisibility(View.GONE);
            }
        });

        list_txt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text filters the list and shows the clear button. Empty text
                // restores all records and hides the button.
                if (s.length() > 0) {
                    search(s.toString());
                    btn_clear_search.setVisibility(View.VISIBLE);
                } else {
                    search("");
                    btn_clear_search.setVisibility(View.GONE);
                }
            }
        });

        // Both receivers are registered here and unregistered in onDestroy with the same
        // instances, so they only fire while this activity exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiverPopup, new IntentFilter("CorruptionChckIntent"));
        LocalBroadcastManager.getInstance(this).registerReceiver(smartReceiverPopup, new IntentFilter("smartPopupIntent"));
    }

    /**
     * Continues level-one navigation to LevelTwoActivity. The intent's contents are ignored apart
     * from the null check, and every value comes from fields set by onLevelOneItemClick, so that
     * method must have run first.
     */
    public BroadcastReceiver receiverPopup = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                Intent intNew = new Intent(LevelOneActivity.this, LevelTwoActivity.class);
                Bundle bun = new Bundle();
                bun.putString("parent_level", levelOneTitle);
                bun.putString("parent_level_id", levelOneId);
                bun.putString("corruption_check", corruption_check);
                bun.putString("NavigationFrom", "levels");
                bun.putString("smart_search", "0");
                bun.putString("APP_ID", app_id + "");
                intNew.putExtras(bun);
                startActivityForResult(intNew, Utils.codeFive);
            }
        }
    };

    /**
     * Continues smart-search navigation to NewComplaintActivity using the fields stored by
     * onSmartItemClick. It always sends smart_search "1" and show_country_box "0".
     */
    public BroadcastReceiver smartReceiverPopup = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                Intent intNew = new Intent(LevelOneActivity.this, NewComplaintActivity.class);
                Bundle bun = new Bundle();
                bun.putString("level_one_id", levelOneId);
                bun.putString("levelOne", levelOneTitle);
                bun.putString("level_two_id", levelTwoId);
                bun.putString("levelTwo", levelTwo);
                bun.putString("categoryId", catid);
                bun.putString("categoryName", catName);
                bun.putString("smart_search", "1");
                bun.putString("parent_level_field", field);
                bun.putString("parent_level_field_name", field_name);
                bun.putString("corruption_check", corruption_check);
                bun.putString("NavigationFrom", "smart");
                bun.putString("show_country_box", "0");
                bun.putString("APP_ID", app_id + "");


                intNew.putExtras(bun);
                startActivityForResult(intNew, Utils.codeFive);
            }
        }
    };

    /**
     * Posts level_id as "level_one_id" and, when "success" is 1, opens CorruptionCheckAlert with
     * the English and Urdu title, text and greeting from the "message" object. Any other success
     * value closes the dialog and shows nothing. comingFrom is passed through unchanged; the
     * callers use "levelone" or "smart".
     */
    public void getAyaatText(final String comingFrom, String level_id) {
        progressDialogFragment = CustomProgressDialogFragment.newInstance("Please wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "get_data");

        Map<String, String> map = new LinkedHashMap<>();
        map.put("level_one_id", level_id);

        map.toString();

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getCorruptionPopupOne(map);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialogFragment.dismiss();

                if (response.isSuccessful()) {
                    try {
                        JSONObject obj = new JSONObject(response.body().string());
                        obj.toString();

                        if (obj.getInt("success") == 1) {

                            JSONObject messageObj = obj.getJSONObject("message");
                            final String title = messageObj.getString("english_title");
                            final String title_urdu = messageObj.getString("urdu_title");
                            final String english_text = messageObj.getString("english_text");
                            final String urdu_text = messageObj.getString("urdu_text");
                            final String dear_citizen = messageObj.getString("urdu_citizen");
                            final String dear_citizen_eng = messageObj.getString("english_citizen");

                            Intent myIntent = new Intent(LevelOneActivity.this, CorruptionCheckAlert.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("english_message", english_text);
                            bundle.putString("urdu_message", urdu_text);
                            bundle.putString("title_eng", title);
                            bundle.putString("title_urdu", title_urdu);
                            // An exclamation mark is appended to both greeting texts before they
                            // are passed on.
                            bundle.putString("dear_citizen", dear_citizen + "!");
                            bundle.putString("dear_citizen_eng", dear_citizen_eng + "!");
                            bundle.putString("comingFrom", comingFrom);
                            bundle.putString("popType", "normal");
                            myIntent.putExtras(bundle);
                            LevelOneActivity.this.startActivity(myIntent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Only HTTP failures show the technical-fault toast. JSON or read errors are
                    // printed and shown to no one.
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e1) {
                e1.toString();
                progressDialogFragment.dismiss();
                Utils.showToast(getApplicationContext(), "Could not load data, try again");
            }
        });
    }

    /**
     * Stores the selection first so that receiverPopup can reuse it after the popup. corruption
     * "1" goes to getAyaatText. Otherwise, id "14" needs a non-zero citizenType (a missing
     * preference counts as 0), and every other id opens LevelTwoActivity directly.
     */
    public void onLevelOneItemClick(String title, String id, String corruption) {
        new StringBuilder().append(corruption).append("");
        levelOneTitle = title;
        levelOneId = id;
        corruption_check = corruption;

        if (corruption.equalsIgnoreCase("1")) {
            getAyaatText("levelone", id);
        } else {
            // level one id 14 is only open to overseas citizens
            if (levelOneId.equalsIgnoreCase("14")) {
                if (pref.getInt(PrefKeys.citizenType, 0) == 0) {
                    Utils.showToast(getApplicationContext(), "This option is only valid for Overseas Pakistani/Foreigners \n \u06cc\u06c1 \u0633\u06c1\u0648\u0644\u062a \u0635\u0631\u0641 \u0628\u06cc\u0631\u0648\u0646 \u0645\u0644\u06a9 \u0645\u0642\u06cc\u0645 \u067e\u0627\u06a9\u0633\u062a\u0627\u0646\u06cc / \u063a\u06cc\u0631 \u0645\u0644\u06a9\u06cc\u0648\u06ba \u06a9\u06d2 \u0644\u0626\u06d2 \u062f\u0633\u062a\u06cc\u0627\u0628 \u06c1\u06d2");
                } else {
                    Intent intent = new Intent(this, LevelTwoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("parent_level", title);
                    bundle.putString("parent_level_id", id);
                    bundle.putString("corruption_check",corruption);
                    bundle.putString("NavigationFrom","levels");
                    bundle.putString("smart_search","0");
                    bundle.putString("APP_ID",app_id+"");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, Utils.codeFive);
                }
            } else {
                // Unlike the id "14" branch, this bundle sets no smart_search extra.
                Intent intent = new Intent(this, LevelTwoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("parent_level", title);
                bundle.putString("parent_level_id", id);
                bundle.putString("corruption_check",corruption);
                bundle.putString("NavigationFrom","levels");
                bundle.putString("APP_ID",app_id+"");
                intent.putExtras(bundle);
                startActivityForResult(intent, Utils.codeFive);
            }
        }

    }

    /**
     * Opens NewComplaintActivity for a level-two grid entry. The levelOneId parameter shadows the
     * field, so the bundle gets the parameter and the field keeps its old value, while
     * corruption_check is reset to "".
     */
    public void onLevelTwoItemClick(String levelOne, String levelOneId, String levelTwo, String show_country_box, String level_two_id, String field, String field_name) {
        this.levelTwo = levelTwo;
        this.show_country_box = show_country_box;
        levelTwoId = level_two_id;
        this.field = field;
        this.field_name = field_name;
        corruption_check = "";

        Intent intent = new Intent(this, NewComplaintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("level_one_id", levelOneId);
        bundle.putString("levelOne", levelOne);
        bundle.putString("level_two_id", levelTwoId);
        bundle.putString("levelTwo", levelTwo);
        bundle.putString("parent_level_field", field);
        bundle.putString("parent_level_field_name", field_name);
        bundle.putString("corruption_check",corruption_check);
        bundle.putString("smart_search", "0");
        bundle.putString("NavigationFrom", "levels");
        // An empty value or the literal text "null" is sent as "0". Any other value is passed
        // through.
        if (show_country_box.equals("") || show_country_box.equals("null")) {
            bundle.putString("show_country_box", "0");
        } else {
            bundle.putString("show_country_box", this.show_country_box);
        }
        bundle.putString("APP_ID", app_id + "");
        intent.putExtras(bundle);
        // Uses request code 6, so onActivityResult, which only handles Utils.codeFive, does not
        // forward a refresh from this screen.
        startActivityForResult(intent, 6);
    }

    /**
     * Stores every argument in fields for smartReceiverPopup, then follows the same order as
     * onLevelOneItemClick. corruption_check "1" fetches the popup with comingFrom "smart", id "14"
     * is gated on citizenType, and all other ids open NewComplaintActivity.
     */
    public void onSmartItemClick(String levelOne, String level_one_id, String level_two_id, String levelTwo, String categoryId, String categoryName,
                                 String field, String field_name, String corruption_check) {
        new StringBuilder().append(corruption_check).append("");
        new StringBuilder().append(categoryId).append("");
        levelOneTitle = levelOne;
        levelOneId = level_one_id;
        this.corruption_check = corruption_check;
        levelTwoId = level_two_id;
        this.levelTwo = levelTwo;
        catid = categoryId;
        catName = categoryName;
        this.field = field;
        this.field_name = field_name;

        if (corruption_check.equalsIgnoreCase("1")) {
            getAyaatText("smart", level_one_id);
        } else {
            if (levelOneId.equalsIgnoreCase("14")) {
                if (pref.getInt(PrefKeys.citizenType, 0) == 0) {
                    Utils.showToast(getApplicationContext(), "This option is only valid for Overseas Pakistani/Foreigners \n \u06cc\u06c1 \u0633\u06c1\u0648\u0644\u062a \u0635\u0631\u0641 \u0628\u06cc\u0631\u0648\u0646 \u0645\u0644\u06a9 \u0645\u0642\u06cc\u0645 \u067e\u0627\u06a9\u0633\u062a\u0627\u0646\u06cc / \u063a\u06cc\u0631 \u0645\u0644\u06a9\u06cc\u0648\u06ba \u06a9\u06d2 \u0644\u0626\u06d2 \u062f\u0633\u062a\u06cc\u0627\u0628 \u06c1\u06d2");
                } else {
                    Intent intent = new Intent(LevelOneActivity.this, NewComplaintActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("level_one_id", levelOneId);
                    bundle.putString("levelOne", levelOneTitle);
                    bundle.putString("level_two_id", levelTwoId);
                    bundle.putString("levelTwo", levelTwo);
                    bundle.putString("categoryId", catid);
                    bundle.putString("categoryName", catName);
                    bundle.putString("parent_level_field", field);
                    bundle.putString("parent_level_field_name", field_name);
                    bundle.putString("corruption_check", this.corruption_check);
                    bundle.putString("NavigationFrom", "smart");
                    bundle.putString("smart_search", "1");
                    bundle.putString("APP_ID", app_id + "");
                    bundle.putString("show_country_box", "0");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, Utils.codeFive);
                }
            } else {
                Intent intent = new Intent(LevelOneActivity.this, NewComplaintActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("level_one_id", levelOneId);
                bundle.putString("levelOne", levelOneTitle);
                bundle.putString("level_two_id", levelTwoId);
                bundle.putString("levelTwo", levelTwo);
                bundle.putString("categoryId", catid);
                bundle.putString("categoryName", catName);
                bundle.putString("parent_level_field", field);
                bundle.putString("parent_level_field_name", field_name);
                bundle.putString("corruption_check", this.corruption_check);
                bundle.putString("NavigationFrom", "smart");
                bundle.putString("smart_search", "1");
                bundle.putString("APP_ID", app_id + "");
                bundle.putString("show_country_box", "0");
                intent.putExtras(bundle);
                startActivityForResult(intent, Utils.codeFive);
            }
        }


    }

    @Override
    protected void onDestroy() {
        // Unregisters both receivers before super.onDestroy so neither can start an activity from
        // a destroyed screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiverPopup);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smartReceiverPopup);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only children started with Utils.codeFive and returning RESULT_OK are considered. If
        // their intent has "refresh" true, this screen returns the same flag and finishes, so the
        // refresh request moves up the chain of screens.
        if (requestCode == Utils.codeFive && resultCode == RESULT_OK) {
            if (data.getBooleanExtra("refresh", false)) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putBoolean("refresh", true);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * A false flag hides the icon with INVISIBLE, so its space is kept. The back icon always
     * finishes this activity, even while hidden.
     */
    public void setToolbar(boolean back, boolean right, String title) {
        if (!back) {
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }

        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (!right) {
            toolbar_d_right.setVisibility(View.INVISIBLE);
        }

        toolbar_d_logo.setText(title);

    }

    /**
     * showError, showList and showProgress each show exactly one of the progress layout, the grid
     * and the error layout, and hide the other two.
     */
    public void showError() {
        layout_progress.setVisibility(View.GONE);
        recyclerView_list.setVisibility(View.GONE);
        layout_error.setVisibility(View.VISIBLE);
    }

    public void showList() {
        layout_progress.setVisibility(View.GONE);
        recyclerView_list.setVisibility(View.VISIBLE);
        layout_error.setVisibility(View.GONE);
    }

    public void showProgress() {
        layout_progress.setVisibility(View.VISIBLE);
        recyclerView_list.setVisibility(View.GONE);
        layout_error.setVisibility(View.GONE);
    }
}
