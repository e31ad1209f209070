/*
 * Shows a citizen's positive or negative feedback records in a RecyclerView, fetched from the
 * portal API. onCreate reads which list to load from the "feedback_to_load" extra, uses that text
 * as the toolbar title, opens the user preferences and starts loadFeedBack. It then attaches an
 * adapter over the shared feedbackList. The reply arrives asynchronously and either fills
 * feedbackList and notifies the adapter, or switches to the empty or error layout. The retry
 * button runs loadFeedBack again, and every request sends the user id and token read from
 * preferences.
 */
package com.ralvorix.citizensportal;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.PortalApi;
import app.api.PrefKeys;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.adapters.PNFeedbackAdapter;
import com.ralvorix.others.ApiClient;
import com.ralvorix.views.FontTextView;

import decoration.SpacingItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.model.FeedbackItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PNFeedbackList extends AppCompatActivity {

    private Call<ResponseBody> call;
    private PortalApi apiService;
    private SharedPreferences pref;
    /**
     * The same list instance is handed to PNFeedbackAdapter, so items added here appear once the
     * adapter is notified.
     */
    public ArrayList<FeedbackItem> feedbackList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private PNFeedbackAdapter pnFeedbackAdapter;

    //Views
    @BindView(R.id.pn_feedback_rv)
    RecyclerView recyclerView_list;
    @BindView(R.id.layout_progress)
    LinearLayout layoutProgress;
    @BindView(R.id.layout_error)
    LinearLayout layoutError;
    @BindView(R.id.error_retry)
    Button errorRetry;
    @BindView(R.id.recycler_pn_container)
    RelativeLayout recyclerContainer;

    @BindView(R.id.layout_empty_pn_feedback)
    LinearLayout emptyLayout;
    @BindView(R.id.empty_go_back_pn_feedback)
    Button goBack;
    @BindView(R.id.empty_text_pn_feedback)
    FontTextView emptyText;
    @BindView(R.id.empty_image_pn_feedback)
    ImageView emptyIcon;

    //Toolbar
    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;
    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;
    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;

    //Data to show
    public String feedbackToLoad;

    /**
     * Only hides the progress layout; the list container keeps the visibility it has in the
     * layout.
     */
    private void displayList(){
        layoutProgress.setVisibility(View.GONE);
    }

    private void loadFeedBack(){
        showProgress();

        Map<String, String> params = new LinkedHashMap<>();
        // A missing user id or token is sent as an empty string instead of failing here.
        params.put("citizen_id", pref.getString(PrefKeys.userId, ""));

        // A new service is created on every load, retries included.
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);

        // The comparison is exact and case-sensitive, so the extra must match these strings
        // character for character.
        if(feedbackToLoad.equals("Positive Feedback")){
            call = apiService.submitPositiveFeedback(params, "Bearer " + pref.getString(PrefKeys.token, ""));
        } else if (feedbackToLoad.equals("Negative Feedback")) {
            call = apiService.submitNegativeFeedback(params, "Bearer " + pref.getString(PrefKeys.token, ""));
        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> request, Response<ResponseBody> response) {
                // Non-2xx replies go straight to the error layout; only a 2xx body is parsed.
                if (response.isSuccessful()) {
                    try {
                        JSONObject basicResp = new JSONObject(response.body().string());
                        basicResp.toString();
                        // The body must carry an integer "success" field. A value of 0 shows the
                        // error layout, 1 reads the nested data array, and any other value changes
                        // nothing on screen, so the progress layout stays visible.
                        int accept = basicResp.getInt("success");

                        if(accept==0) showError();
                        if (accept==1) {
                            // The expected shape is {"success":1,"data":{"data":[...]}}, and an
                            // empty inner array shows the empty layout instead of the list.
                            JSONArray dataArray = basicResp.getJSONObject("data").getJSONArray("data");
                            if(dataArray.length() > 0) {
                                // Items are appended to whatever feedbackList already holds.
                                for (int i = 0; i < dataArray.length(); i++) {

                                    JSONObject item = dataArray.getJSONObject(i);
                                    // Every field is read as a string. A missing key throws
                                    // JSONException, which shows the error layout.
                                    feedbackList.add(new FeedbackItem(
                                            item.getString("complaint_id"),
                                            item.getString("satisfaction_status"),
                                            item.getString("resolution_status"),
                                            item.getString("stars"),
                                            item.getString("citizen_feedback"),
                                            item.getString("created_at")));
                                }
                                // One notify after the loop refreshes every row added, because the
                                // adapter reads feedbackList directly.
                                pnFeedbackAdapter.notifyDataSetChanged();
                                displayList();
                            } else {
                                showEmpty(feedbackToLoad);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        showError();
                    } catch (IOException ex){
                        ex.printStackTrace();
                        showError();
                    }
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> request, Throwable throwable) {
                // Network failures and cancelled calls share the error layout with bad replies,
                // and from there the retry button restarts the load.
                showError();
            }
        });

    }


    /**
     * Hidden buttons use INVISIBLE, so they keep their space and the title does not shift. The
     * back click listener is attached even when the button is hidden.
     */
    private void setToolbar(boolean displayBack, boolean displayRight, String title){
        if(!displayBack) toolbar_d_back.setVisibility(View.INVISIBLE);
        if(!displayRight) toolbar_d_right.setVisibility(View.INVISIBLE);
        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_d_logo.setText(title);
    }

    /**
     * Hides the list, progress and error layouts so that only the empty layout shows. Any type
     * other than "Positive Feedback" gets the feedback_down_colored drawable.
     */
    private void showEmpty(String feedbackType){
        recyclerContainer.setVisibility(View.GONE);
        layoutProgress.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        if(feedbackType.equals("Positive Feedback")){
            emptyIcon.setImageDrawable(getResources().getDrawable(R.drawable.feedback_colored));
        } else {
            emptyIcon.setImageDrawable(getResources().getDrawable(R.drawable.feedback_down_colored));
        }
        emptyText.setText("No Feedback Found");
    }

    /**
     * Only swaps the progress layout for the error layout; the list container and empty layout are
     * left as they are.
     */
    private void showError(){
        layoutProgress.setVisibility(View.GONE);
        layoutError.setVisibility(View.VISIBLE);
    }

    /**
     * Runs at the start of every load, so a retry hides the error layout again.
     */
    private void showProgress(){
        layoutProgress.setVisibility(View.VISIBLE);
        layoutError.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pnfeedback_list);
        ButterKnife.bind(this);

        //Get passed data
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without this extra, feedbackToLoad stays null, yet it is still used below as the
            // toolbar title and as the request selector. Preferences are opened before
            // loadFeedBack runs, because that method reads the user id and token from them.
            feedbackToLoad = extras.getString("feedback_to_load");
        }

        //Set toolbar
        setToolbar(true, false, feedbackToLoad);

        //Preferences
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);

        //Load Feedback
        loadFeedBack();

        //Set listeners
        errorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry repeats the whole request and adds its results to the same feedbackList.
                loadFeedBack();

            }
        });

        //Recycler view setup
        recyclerView_list.setHasFixedSize(true);
        recyclerView_list.setNestedScrollingEnabled(false);
        // The adapter is attached after loadFeedBack has started. Retrofit delivers the reply
        // later on the main thread, after onCreate returns, so pnFeedbackAdapter is set by the
        // time onResponse uses it.
        pnFeedbackAdapter = new PNFeedbackAdapter(PNFeedbackList.this, feedbackList);
        recyclerView_list.setAdapter(pnFeedbackAdapter);
        layoutManager = new LinearLayoutManager(PNFeedbackList.this);
        recyclerView_list.setLayoutManager(layoutManager);
        recyclerView_list.setItemAnimator(new DefaultItemAnimator());
        recyclerView_list.addItemDecoration(new SpacingItemDecoration(PNFeedbackList.this, 1, 36));

        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
