/*
 * Shows a list of heading-and-text items fetched from PortalApi.getTermsAndConditions, switching
 * between progress, error and list layouts. fetchPrivacyPolicy runs once from onCreate and again
 * on each retry tap. It resets the views, empties privacyPolicies and enqueues the request. A
 * successful parse appends one PrivacyPolicyItem per array entry and calls showPrivacyPolicy;
 * every other outcome calls showError, which reveals the retry button.
 */
package com.ralvorix.citizensportal;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.adapters.PrivacyPolicyAdapter;
import com.ralvorix.others.ApiClient;
import com.ralvorix.views.FontTextView;

import java.io.IOException;
import java.util.ArrayList;

import app.api.PortalApi;
import app.model.PrivacyPolicyItem;

import decoration.SpacingItemDecoration;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacyPolicy extends AppCompatActivity {


    @BindView(R.id.privacy_policy_rv)
    RecyclerView privacyPolicyRV;

    @BindView(R.id.layout_error)
    LinearLayout layout_error;

    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;

    @BindView(R.id.toolbar_title)
    FontTextView toolbar_title;

    @BindView(R.id.error_retry)
    Button error_retry;


    @BindView(R.id.main_privacy_policy)
    RelativeLayout mainPrivacyPolicy;

    @BindView(R.id.layout_progress) LinearLayout layoutProgress;

    private PrivacyPolicyAdapter privacyPolicyAdapter;
    private PortalApi apiService;
    private Call<ResponseBody> call;
    private LinearLayoutManager layoutManager;

    // privacyPolicy list
    private ArrayList<PrivacyPolicyItem> privacyPolicies = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        ButterKnife.bind(this);
        setToolbar(true, false, "Privacy Policy");
        // The RecyclerView's size does not depend on its content, so item changes do not trigger a
        // relayout of the view itself.
        privacyPolicyRV.setHasFixedSize(true);

        privacyPolicyRV.setNestedScrollingEnabled(false);
        // The adapter is given privacyPolicies; later additions to that list are signalled through
        // notifyDataSetChanged in showPrivacyPolicy.
        privacyPolicyAdapter = new PrivacyPolicyAdapter(this, privacyPolicies);
        privacyPolicyRV.setAdapter(privacyPolicyAdapter);

        layoutManager = new LinearLayoutManager(this);
        privacyPolicyRV.setLayoutManager(layoutManager);

        privacyPolicyRV.setItemAnimator(new DefaultItemAnimator());
        privacyPolicyRV.addItemDecoration(new SpacingItemDecoration(this, 1, 36));

        // Runs before the retry listener is set; the listener only repeats this same fetch.
        fetchPrivacyPolicy();

        error_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchPrivacyPolicy();
            }
        });
    }


    private void fetchPrivacyPolicy() {

        // Resets to the loading state. Clearing the list matters because each success appends
        // every row, so a retry without it would show duplicates.
        layout_error.setVisibility(View.GONE);
        layoutProgress.setVisibility(View.VISIBLE);
        privacyPolicies.clear();
        // Get service instance containing interface for APIs
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        // Each fetch creates a new Call, because a Retrofit Call can be executed only once.
        call = apiService.getTermsAndConditions();
        call.toString();

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Non-2xx responses go straight to the error layout.
                if (response.isSuccessful()) {
                    JSONObject jsonObject;
                    try {

                        jsonObject = new JSONObject(response.body().string());

                        // The list is shown only when "status" is 1. A missing "status" or
                        // "message" throws JSONException and leads to the error layout.
                        int success = jsonObject.getInt("status");
                        String message = jsonObject.getString("message");

                        if (success == 1) {

                            JSONArray jsonArray = jsonObject.getJSONArray("data");

                            // An empty "data" array counts as an error, so the list is never shown
                            // empty.
                            if (jsonArray.length() > 0) {

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);

                                    // Each entry needs both "heading" and "text". If one is
                                    // missing, the JSONException stops the loop, and the rows
                                    // added so far stay in the list behind the error layout.
                                    PrivacyPolicyItem pp = new PrivacyPolicyItem(obj.getString("heading"), obj.getString("text"));
                                    privacyPolicies.add(pp);
                                }

                                showPrivacyPolicy();
                            } else {
                                showError("error");
                            }

                        } else {
                            showError("error");
                        }

                        // Returns after a parsed response, so the catch blocks below handle only
                        // read and parse failures.
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        showError("error");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showError("error");
                    }
                } else {
                    showError("error");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String k = t.toString();
                showError("error");

            }
        });
    }


    /**
     * When enableBack is false the arrow is hidden; the finish listener is attached only when
     * enableMenu is false.
     */
    private void setToolbar(boolean enableBack, boolean enableMenu, String title) {

        if (!enableBack)
            toolbar_d_back.setVisibility(View.INVISIBLE);

        if (!enableMenu) {
            toolbar_d_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        toolbar_title.setText("Privacy Policy");
    }


    /**
     * Hides the progress indicator and the list and shows the error layout that holds the retry
     * button.
     */
    private void showError(String errorMessage) {

        layoutProgress.setVisibility(View.GONE);
        privacyPolicyRV.setVisibility(View.GONE);

        layout_error.setVisibility(View.VISIBLE);

    }

    /**
     * Notifies the adapter of the rows added during parsing, then makes the list the only visible
     * state.
     */
    private void showPrivacyPolicy() {

        privacyPolicyAdapter.notifyDataSetChanged();

        layoutProgress.setVisibility(View.GONE);
        layout_error.setVisibility(View.GONE);
        privacyPolicyRV.setVisibility(View.VISIBLE);

    }
}
