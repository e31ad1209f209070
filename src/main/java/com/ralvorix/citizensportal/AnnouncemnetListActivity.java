/*
 * Shows the signed-in citizen's announcements as a list, fetched from the portal API each time the
 * screen resumes. getInboxMessages sends the stored citizen id and bearer token and parses the
 * JSON reply into Track objects in inboxList. It then switches the screen to one of four states
 * through showProgress, showList, showEmpty or showError. inboxList is shared by the adapter and
 * the tap listener, which reads the tapped row by position and passes its fields as extras to
 * AnnouncementDetailsActivity. Only the latest request is kept in call, so starting a new fetch
 * cancels the one before it.
 */
package com.ralvorix.citizensportal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.adapters.AnnoucementListAdapter;
import com.ralvorix.others.ApiClient;
import com.ralvorix.views.FontTextView;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;
import app.model.Track;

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

public class AnnouncemnetListActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;

    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;

    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;

    @BindView(R.id.inbox_list_rv)
    RecyclerView inboxListRV;

    @BindView(R.id.layout_progress)
    LinearLayout layout_progress;

    @BindView(R.id.layout_error)
    LinearLayout layout_error;

    @BindView(R.id.error_retry)
    Button error_retry;

    @BindView(R.id.error_text)
    FontTextView error_text;

    @BindView(R.id.layout_no_messages)
    LinearLayout noMessage;

    @BindView(R.id.go_back_dashboard)
    Button goBack;

    /**
     * Source of the citizen id and bearer token sent with each fetch.
     */
    private SharedPreferences pref;

    /**
     * Backing list of the adapter; it is filled in getInboxMessages and indexed by position in the
     * tap handler, so both see the same order.
     */
    public ArrayList<Track> inboxList = new ArrayList<>();
    private AnnoucementListAdapter inboxListAdapter;
    private LinearLayoutManager layoutManager;

    private PortalApi apiService;
    /**
     * Latest announcements request, kept so that a new fetch can cancel the one still in flight.
     */
    private Call<ResponseBody> call;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
        ButterKnife.bind(this);

        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Shows the back arrow and hides the right icon; setToolbar wires both of them to close
        // the screen.
        setToolbar(true, false, "Announcements");

        pref = this.getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);

        //Setting inbox list
        inboxListRV.setHasFixedSize(true);
        inboxListRV.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(this);
        inboxListRV.setLayoutManager(layoutManager);
        inboxListAdapter = new AnnoucementListAdapter(inboxList, this);
        inboxListRV.setAdapter(inboxListAdapter);

        //onclick detection
        inboxListRV.addOnItemTouchListener(new RecyclerItemClickListener(this, inboxListRV, new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {

                // Track's fields carry announcement data under unrelated names, matching the
                // setters in getInboxMessages: title holds announcement_id, album the category
                // title, url and genre the Urdu and English titles, path the start date, duration
                // and imageUrl the English and Urdu messages, and sortKey the attachments JSON
                // text.
                Intent intent = new Intent(AnnouncemnetListActivity.this, AnnouncementDetailsActivity.class);
                intent.putExtra("announcement_id", inboxList.get(position).getTitle());
                intent.putExtra("toolbar_heading", inboxList.get(position).getAlbum());
                // Joins the Urdu and English titles, so an Urdu title "X" and an English title "Y"
                // give "X / Y".
                intent.putExtra("title_txt", inboxList.get(position).getUrl() + " / " + inboxList.get(position).getGenre());
                intent.putExtra("start_date", inboxList.get(position).getPath());
                intent.putExtra("english_msg", inboxList.get(position).getDuration());
                intent.putExtra("urdu_msg", inboxList.get(position).getImageUrl());
                // Left unset when parsing found no attachments array for this row.
                intent.putExtra("attachments", inboxList.get(position).getSortKey());
                startActivity(intent);
            }

            @Override public void onItemLongClick(View view, int position) {
            }

        }));

        error_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the same request that onResume sends.
                getInboxMessages();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list each time the user comes back to
        // this screen, for example after viewing an announcement's details.
        getInboxMessages();
    }

    private void getInboxMessages() {
        // Old rows are dropped before the request so that the reply's rows are not appended to
        // them.
        inboxList.clear();
        showProgress();

        Map<String, String> params = new LinkedHashMap<>();
        // Missing preferences fall back to empty strings rather than null.
        params.put("citizen_id", pref.getString(PrefKeys.userId, ""));

        // Cancelling the previous call makes its onFailure run with isCanceled true, which that
        // callback ignores, so a stale reply does not replace this request's screen state.
        if (call != null) call.cancel();
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.listAnnouncements(params, "Bearer " + pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx HTTP status goes straight to the error state.
                if (response.isSuccessful()) {
                    try {
                        // The expected shape is {"success":1,"data":{"data":[...]}}. A missing key
                        // ends in the error state through JSONException, and a success flag other
                        // than 1 ends there through the else branch.
                        JSONObject jsonResponse = new JSONObject(response.body().string());
                        if (jsonResponse.getInt("success") == 1) {

                            JSONObject dataObject = jsonResponse.getJSONObject("data");
                            JSONArray conversationArray = dataObject.getJSONArray("data");

                            if (conversationArray.length() > 0) {
                                for (int i = 0; i < conversationArray.length(); i++) {
                                    final JSONObject c = conversationArray.getJSONObject(i);
                                    Track inboxModel = new Track();

                                    // Each of these keys is required: one missing string throws
                                    // JSONException and sends the whole list to the error state.
                                    inboxModel.setTitle(c.getString("announcement_id"));
                                    inboxModel.setArtist(c.getString("category_id"));
                                    inboxModel.setAlbum(c.getString("category_title"));
                                    inboxModel.setGenre(c.getString("title_english"));
                                    inboxModel.setUrl(c.getString("title_urdu"));
                                    inboxModel.setDuration(c.getString("message_english"));
                                    inboxModel.setImageUrl(c.getString("message_urdu"));
                                    inboxModel.setPath(c.getString("start_date"));

                                    try{
                                        // Attachments are optional. A missing or non-array value
                                        // is swallowed and sortKey stays unset; otherwise the
                                        // array is stored as its JSON text.
                                        JSONArray attachments = c.getJSONArray("attachments");
                                        inboxModel.setSortKey(attachments.toString());
                                    }catch (Exception ex){
                                        //no attachments found
                                    }

                                    // There are three cases: a present, non-null value marks the
                                    // row seen, JSON null marks it unseen, and an absent key
                                    // leaves the read status unset.
                                    if(c.has("is_announcement_read")){
                                        if(!c.isNull("is_announcement_read")) {
                                            inboxModel.setReadStatus("seen");
                                        }else {
                                            inboxModel.setReadStatus("unseen");
                                        }
                                    }

                                    inboxList.add(inboxModel);
                                }

                                if (inboxList.size() > 0) {
                                    inboxListAdapter.notifyDataSetChanged();
                                    showList();
                                } else {
                                    showEmpty(UiMessages.noDataFound);
                                }

                            } else {
                                // An empty array is a valid reply, so it shows the no-messages
                                // layout instead of the error one.
                                showEmpty(UiMessages.noDataFound);
                            }

                        } else {
                            showError(UiMessages.technicalFaultRetry);
                        }
                    } catch (JSONException e) {
                        e.toString();
                        showError(UiMessages.technicalFaultRetry);
                    } catch (IOException e) {
                        e.toString();
                        showError(UiMessages.technicalFaultRetry);
                    }

                } else {
                    showError(UiMessages.technicalFaultRetry);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancelled call comes from a newer fetch replacing this one, so showing an
                // error here would hide that fetch's progress.
                if (!call.isCanceled()) {
                    showError(UiMessages.technicalFaultRetry);
                }
            }
        });
    }

    /**
     * Hidden buttons use INVISIBLE, not GONE, so they keep their layout space. Both buttons finish
     * the activity when tapped.
     */
    private void setToolbar(boolean leftButton, boolean rightButton, String title){
        if(!leftButton){
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }

        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if(!rightButton){
            toolbar_d_right.setVisibility(View.INVISIBLE);
        }

        toolbar_d_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar_d_logo.setText(title);
    }

    /**
     * Each of the four show methods makes one of the progress, list, error and no-messages layouts
     * visible and hides the other three, so any single call fully sets the screen state.
     */
    public void showEmpty(String message){
        layout_progress.setVisibility(View.GONE);
        inboxListRV.setVisibility(View.GONE);
        layout_error.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    public void showError(String message){
        layout_progress.setVisibility(View.GONE);
        inboxListRV.setVisibility(View.GONE);
        noMessage.setVisibility(View.GONE);
        layout_error.setVisibility(View.VISIBLE);
        error_text.setText(message);
    }

    public void showList(){
        layout_progress.setVisibility(View.GONE);
        inboxListRV.setVisibility(View.VISIBLE);
        layout_error.setVisibility(View.GONE);
        noMessage.setVisibility(View.GONE);
    }

    public void showProgress(){
        layout_progress.setVisibility(View.VISIBLE);
        inboxListRV.setVisibility(View.GONE);
        layout_error.setVisibility(View.GONE);
        noMessage.setVisibility(View.GONE);
    }
}
