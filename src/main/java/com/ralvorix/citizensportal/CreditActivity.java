/*
 * Loads the team credits from the portal API and shows them in a two-column grid, with a
 * full-width heading before each team. onCreate binds views, sets the toolbar and adapter,
 * prepares a grid layout manager and calls fetchCredits. fetchCredits hides the list behind a
 * progress view and enqueues the request. On a status 1 response the callback flattens four team
 * arrays into creditList, which the adapter shares, and displayList attaches the layout manager
 * and reveals the list. Status 0 and HTTP errors only hide the progress view, and network failures
 * also show a toast.
 */
package com.ralvorix.citizensportal;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.PortalApi;
import app.model.Heading;
import app.model.Song;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.adapters.CreditAdapter;
import com.ralvorix.others.ApiClient;
import com.ralvorix.views.FontTextView;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditActivity extends AppCompatActivity {
    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    @BindView(R.id.toolbar_title)
    FontTextView toolbar_title;
    @BindView(R.id.recyclerView_credits)
    RecyclerView recyclerView_credits;
    @BindView(R.id.layout_progress)
    LinearLayout progressDialogue;
    @BindView(R.id.credits_frame)
    FrameLayout creditsFrame;
    @BindView(R.id.layoutNestedScrollView)
    NestedScrollView nestedScrollView;
    private ArrayList<Song> creditsList = new ArrayList<>();
    public CreditAdapter adapter;
    public GridLayoutManager layoutManager;
    /**
     * The adapter receives this same list object, so items added here by the callback appear after
     * notifyDataSetChanged. Assigning a new list to this field would disconnect it from the
     * adapter.
     */
    private ArrayList<Heading> creditList = new ArrayList<>();
    private PortalApi apiService;
    /**
     * Holds the latest request; each fetchCredits call creates a new service and a new call and
     * overwrites this.
     */
    private Call<ResponseBody> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        ButterKnife.bind(this);
        setToolbar(true,false,"Team Credit");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        recyclerView_credits.setHasFixedSize(true);
        // Nested scrolling is turned off, so the grid does not dispatch its own nested scroll
        // events to the surrounding NestedScrollView.
        recyclerView_credits.setNestedScrollingEnabled(false);
        adapter = new CreditAdapter(CreditActivity.this,creditList);
        recyclerView_credits.setAdapter(adapter);
        // Two spans per row. The lookup below gives items of view type 1 one span each, so they
        // sit two per row, and any other view type takes both spans as a full-width row. For
        // example, a heading of type 0 returns 2.
        layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (adapter.getItemViewType(position) == 1 ? 1 : 2);
            }
        });
        fetchCredits();
    }

    private void fetchCredits(){
        progressDialogue.setVisibility(View.VISIBLE);
        // The list frame stays hidden while loading; displayList reverses both visibilities.
        creditsFrame.setVisibility(View.GONE);
        creditsList.clear();
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getTeamCredits();
        // enqueue returns at once, and the result arrives in one of the two callbacks below.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is read once as a string. The JSON needs an integer status; a
                        // status of 1 also needs a data object holding all four team arrays. A
                        // missing key throws JSONException and parsing stops before displayList
                        // runs.
                        JSONObject jObjError = new JSONObject(response.body().string());
                        jObjError.toString();
                        int status = jObjError.getInt("status");
                        // Status 0 hides the progress view and leaves the list frame hidden. A
                        // status other than 0 or 1 changes nothing on screen.
                        if (status == 0) {
                            progressDialogue.setVisibility(View.GONE);
                        } else if (status == 1) {
                            JSONObject obj = jObjError.getJSONObject("data");
                            JSONArray pmduTeam = obj.getJSONArray("pmduTeam");
                            JSONArray pmruTeam = obj.getJSONArray("pmruTeam");
                            JSONArray dataCenterTeam = obj.getJSONArray("dataCenterTeam");
                            JSONArray volunteersTeam = obj.getJSONArray("volunteersTeam");
                            // Each team adds a LABEL_KEY heading just before its first member, so
                            // an empty team array adds neither a heading nor members. For example,
                            // two PMDU members and one PMRU member give five entries: the PMDU
                            // heading, two members, the PMRU heading and one member.
                            for (int i = 0; i < pmduTeam.length(); i++) {
                                JSONObject one_credit = pmduTeam.getJSONObject(i);
                                Heading singleItem = new Heading();
                                if(i==0){
                                    Heading h1 = new Heading();
                                    h1.setPrefix(Heading.LABEL_KEY);
                                    h1.setFooter("TEAM");
                                    h1.setHeader("PMDU");
                                    creditList.add(h1);
                                }
                                // Each member maps name to title, designation to summary, image to
                                // body and linkedin_url to suffix, with LIST_KEY as the prefix.
                                // Every member needs all four keys, or the whole parse stops. The
                                // three loops below repeat this mapping for their own teams.
                                singleItem.setTitle(one_credit.getString("name"));
                                singleItem.setPrefix(Heading.LIST_KEY);
                                singleItem.setSummary(one_credit.getString("designation"));
                                singleItem.setBody(one_credit.getString("image"));
                                singleItem.setSuffix(one_credit.getString("linkedin_url"));
                                creditList.add(singleItem);
                            }
                            for (int i = 0; i < pmruTeam.length(); i++) {
                                JSONObject one_credit = pmruTeam.getJSONObject(i);
                                Heading singleItem = new Heading();
                                if(i==0){
                                    Heading h1 = new Heading();
                                    h1.setPrefix(Heading.LABEL_KEY);
                                    h1.setFooter("TEAM");
                                    h1.setHeader("PMRU");
                                    creditList.add(h1);
                                }
                                singleItem.setTitle(one_credit.getString("name"));
                                singleItem.setPrefix(Heading.LIST_KEY);
                                singleItem.setSummary(one_credit.getString("designation"));
                                singleItem.setBody(one_credit.getString("image"));
                                singleItem.setSuffix(one_credit.getString("linkedin_url"));
                                creditList.add(singleItem);
                            }
                            for (int i = 0; i < dataCenterTeam.length(); i++) {
                                JSONObject one_credit = dataCenterTeam.getJSONObject(i);
                                Heading singleItem = new Heading();
                                if(i==0){
                                    Heading h1 = new Heading();
                                    h1.setPrefix(Heading.LABEL_KEY);
                                    h1.setFooter("TEAM");
                                    h1.setHeader("Data Center");
                                    creditList.add(h1);
                                }
                                singleItem.setTitle(one_credit.getString("name"));
                                singleItem.setPrefix(Heading.LIST_KEY);
                                singleItem.setSummary(one_credit.getString("designation"));
                                singleItem.setBody(one_credit.getString("image"));
                                singleItem.setSuffix(one_credit.getString("linkedin_url"));
                                creditList.add(singleItem);
                            }
                            for (int i = 0; i < volunteersTeam.length(); i++) {
                                JSONObject one_credit = volunteersTeam.getJSONObject(i);
                                Heading singleItem = new Heading();
                                if(i==0){
                                    Heading h1 = new Heading();
                                    h1.setPrefix(Heading.LABEL_KEY);
                                    h1.setFooter("TEAM");
                                    h1.setHeader("Volunteers");
                                    creditList.add(h1);
                                }
                                singleItem.setTitle(one_credit.getString("name"));
                                singleItem.setPrefix(Heading.LIST_KEY);
                                singleItem.setSummary(one_credit.getString("designation"));
                                singleItem.setBody(one_credit.getString("image"));
                                singleItem.setSuffix(one_credit.getString("linkedin_url"));
                                creditList.add(singleItem);
                            }
                            // Runs only after all four arrays have been appended, so the adapter
                            // is refreshed once with the complete list.
                            displayList();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    progressDialogue.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialogue.setVisibility(View.GONE);
                Toast.makeText(CreditActivity.this, "Unable to load credits", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void displayList(){
        // The layout manager is attached here, once data has arrived, rather than in onCreate.
        recyclerView_credits.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();
        progressDialogue.setVisibility(View.GONE);
        creditsFrame.setVisibility(View.VISIBLE);
    }

    /**
     * When leftButtonEnable is false the back icon is hidden. When centerButtonEnable is false,
     * tapping the icon finishes the activity. The title shown is the literal "Team Credit".
     * onCreate passes true and false, so the icon stays visible and closes the screen.
     */
    private void setToolbar(boolean leftButtonEnable, boolean centerButtonEnable, String titleText) {
        if(!leftButtonEnable){
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }
        if(!centerButtonEnable){
            toolbar_d_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        toolbar_title.setText("Team Credit");
    }
}
