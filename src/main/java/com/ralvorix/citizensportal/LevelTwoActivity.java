/*
 * Shows the second level of categories under a chosen first-level category, fetched from the
 * portal API, and sends a picked category on to NewComplaintActivity. onCreate reads the parent
 * category and app id from the intent extras, wires the list, refresh and retry controls, then
 * calls getData. The first load, swipe refresh and retry all reload into the one list the adapter
 * was built with. showProgress, showList and showError each leave one of the three panels visible.
 * A refresh flag returned from the complaint screen is passed back to this screen's own caller,
 * and then this screen finishes.
 */
package com.ralvorix.citizensportal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.adapters.LevelTwoAdapter;
import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.views.FontTextView;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.model.Format;

import decoration.SpacingItemDecoration;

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

public class LevelTwoActivity extends AppCompatActivity {
    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;
    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;
    @BindView(R.id.recyclerView_list)
    RecyclerView recyclerView_list;
    @BindView(R.id.swipe_home)
    SwipeRefreshLayout swipe_home;
    @BindView(R.id.layout_progress)
    LinearLayout layout_progress;
    @BindView(R.id.layout_error)
    LinearLayout layout_error;
    @BindView(R.id.error_retry)
    Button error_retry;

    private LinearLayoutManager layoutManager;
    /**
     * This list is shared with levelTwoAdapter from onCreate on. getData therefore refills this
     * same list in place and only needs notifyDataSetChanged, never a new adapter.
     */
    private ArrayList<Format> listLevelTwo = new ArrayList<>();
    private LevelTwoAdapter levelTwoAdapter;
    private SharedPreferences pref;
    private PortalApi apiService;
    private Call<ResponseBody> call;
    private CustomProgressDialogFragment progressDialogFragment;
    /**
     * These default to empty text, so the equals calls below still work when the intent carries no
     * extras at all.
     */
    private String parent_level_id = "";
    private String parent_level = "";
    private String corruption_check = "";
    private LinkedHashMap<String, String> level_two_map = new LinkedHashMap<>();
    /**
     * Set from the last clicked item in onLevelTwoItemClick just before they are copied into the
     * next screen's extras.
     */
    String levelTwo = "", show_country_box = "", levelTwoId = "", field = "", field_name = "";
    private Bundle bundle;
    String app_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_two);
        ButterKnife.bind(this);

        bundle = getIntent().getExtras();
        if (bundle != null) {
            parent_level = bundle.getString("parent_level");
            parent_level_id = bundle.getString("parent_level_id");
            corruption_check = bundle.getString("corruption_check");
            app_id = bundle.getString("APP_ID");
        }

        // A parent id of "21" switches the toolbar title to the suggestion wording. Any other id
        // keeps the level-2 category title.
        setToolbar(true, false, parent_level_id.equals("21")?"Suggestion Related To":"Select Category L-2");
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        pref = getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);
        swipe_home.setColorSchemeResources(R.color.colorEditText, R.color.colorPrimaryDark, R.color.colorPrimaryDark);

        swipe_home.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe_home.setRefreshing(true);
                fetchData(LevelTwoActivity.this, getParentLevelId(), ""+app_id);
                swipe_home.setRefreshing(false);
            }
        });


        // Pull-to-refresh is allowed only while the first row is fully in view, so a downward
        // swipe in the middle of the list scrolls it instead of reloading.
        recyclerView_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (getLayoutManager().findFirstCompletelyVisibleItemPosition() == 0)  swipe_home.setEnabled(true);
                else swipe_home.setEnabled(false);
            }
        });

        recyclerView_list.setHasFixedSize(true);
        recyclerView_list.setNestedScrollingEnabled(false);
        levelTwoAdapter = new LevelTwoAdapter(this, listLevelTwo);
        recyclerView_list.setAdapter(levelTwoAdapter);
        recyclerView_list.addItemDecoration(new SpacingItemDecoration(this, 1, 36));
        layoutManager = new LinearLayoutManager(this);
        recyclerView_list.setLayoutManager(layoutManager);

        error_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData(LevelTwoActivity.this, getParentLevelId(),""+app_id);
            }
        });

        // The first load uses the fields just read from the extras. Refresh and retry reach the
        // same getData through fetchData.
        getData(parent_level_id, ""+app_id);
    }

    private LinearLayoutManager getLayoutManager(){
        return layoutManager;
    }

    private LevelTwoAdapter getLevelTwoAdapter(){return levelTwoAdapter;}

    private ArrayList getListLevelTwo(){return listLevelTwo;}

    private String getParentLevelId() {
        return parent_level_id;
    }

    /**
     * A static relay that the anonymous listeners use to call getData on the given activity. It
     * adds no logic of its own.
     */
    private static void fetchData(LevelTwoActivity activity, String parent_level_id, String app_id) {
        activity.getData(parent_level_id, app_id);
    }

    private void getData(String parent_level_id, String app_id) {
            // Appending empty text turns a null argument into the text "null" instead of leaving
            // it null, so the map and the app id check below never receive null.
            parent_level_id = parent_level_id + "";
            app_id = app_id + "";

        // Emptying the list before the request means no rows from the previous load remain. The
        // error panel replaces the list if this load fails.
        listLevelTwo.clear();

        showProgress();

        Map<String, String> data = new LinkedHashMap<>();
        data.put("level_one_id", parent_level_id);

        // A new service and call are built on each load, so the call field holds the most recent
        // request.
        apiService = ApiClient.getTrustedClient(LevelTwoActivity.this).create(PortalApi.class);
        // App id "3" loads the suggestion categories instead of complaint categories
        call = app_id.equalsIgnoreCase("3")? apiService.getSuggestionLevelTwo(data):apiService.getLevelTwo(data);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Rows are shown only when the HTTP status is successful, success equals 1 and
                // data holds at least one object. Every other outcome, including a read or parse
                // exception and onFailure, ends in showError.
                if (response.isSuccessful()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response.body().string());
                        jsonObject.toString();
                        if (jsonObject.getInt("success") == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    final JSONObject levelTwoObject = jsonArray.getJSONObject(i);

                                    // Each id is read as a number and stored as text, so 14
                                    // becomes "14". Every other key must be present, or the
                                    // JSONException path shows the error panel.
                                    getListLevelTwo().add(new Format(
                                                    String.valueOf(levelTwoObject.getInt("id")),
                                                    levelTwoObject.getString("level_one_id"),
                                                    levelTwoObject.getString("title"),
                                                    levelTwoObject.getString("title_urdu"),
                                                    levelTwoObject.getString("icon"),
                                                    levelTwoObject.getString("color"),
                                                    levelTwoObject.getString("show_country_box"),
                                                    levelTwoObject.getString("sort_id"),
                                                    levelTwoObject.getString("icon_url"),
                                                    levelTwoObject.getString("field"),
                                                    levelTwoObject.getString("field_name")
                                            )
                                    );
                                }
                                // The adapter is notified before showList, so the list is current
                                // when it becomes visible.
                                getLevelTwoAdapter().notifyDataSetChanged();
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
                        showError();
                    }

                } else showError();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showError();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 6 matches the startActivityForResult call in onLevelTwoItemClick. When
        // NewComplaintActivity reports RESULT_OK with refresh true, this screen returns its own
        // RESULT_OK with refresh true and closes, passing the flag one level further back. Any
        // other result leaves this screen open.
        if (requestCode == 6){
            if (resultCode == RESULT_OK) {
                boolean refresh = data.getBooleanExtra("refresh",false);
                if (refresh) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("refresh", true);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    /**
     * Stores the clicked row's values, then starts NewComplaintActivity with both category levels,
     * the row's field data, the corruption flag and the app id, expecting a result under request
     * code 6. On this path smart_search is always "0" and NavigationFrom is always "levels".
     */
    public void onLevelTwoItemClick(String item, String show_country_box, String id, String field, String field_name) {
        this.levelTwo = item;
        this.show_country_box = show_country_box;
        this.levelTwoId = id;
        this.field = field;
        this.field_name = field_name;
        Intent myIntent = new Intent(LevelTwoActivity.this, NewComplaintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("level_one_id", parent_level_id);
        bundle.putString("levelOne", parent_level);
        bundle.putString("level_two_id", levelTwoId);
        bundle.putString("levelTwo", levelTwo);
        bundle.putString("parent_level_field",  field);
        bundle.putString("parent_level_field_name", field_name);
        bundle.putString("corruption_check", corruption_check);
        bundle.putString("smart_search", "0");
        bundle.putString("NavigationFrom", "levels");

        // show_country_box passes through unchanged, except that empty text and the text "null"
        // both become "0". For example, "1" stays "1" while "null" is sent as "0".
        if (!show_country_box.equals("")) {
            if (!show_country_box.equals("null")) {
                bundle.putString("show_country_box", show_country_box);
            } else {
                bundle.putString("show_country_box", "0");
            }
        } else {
            bundle.putString("show_country_box", "0");
        }

        bundle.putString("APP_ID", ""+app_id);
        myIntent.putExtras(bundle);
        startActivityForResult(myIntent, 6);
    }

    /**
     * Hiding uses INVISIBLE, so the icon keeps its space in the toolbar. The back listener is
     * attached even when the icon is hidden, and it only finishes the activity.
     */
    public void setToolbar(boolean backVisibility, boolean rightVisibility, String title) {

        if (!backVisibility) {
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }
        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (!rightVisibility) {
            toolbar_d_right.setVisibility(View.INVISIBLE);
        }

        toolbar_d_logo.setText(title);
    }

    /**
     * Each of these three methods sets all three panels, so whichever ran last decides the whole
     * screen state.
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
