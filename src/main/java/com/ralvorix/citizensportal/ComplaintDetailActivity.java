/*
 * Loads one complaint or suggestion from the portal API and shows it, with links to the tracking,
 * feedback and attachment-viewer screens. onCreate reads the intent extras, sets the labels and
 * toolbar, and then starts one of two fetches: getDroppedComplaintData when status equals
 * "Dropped", otherwise getData. Swipe-to-refresh and the retry button make the same choice. Each
 * fetch reads the citizen id, complaint id and token from shared preferences, turns the JSON reply
 * into an Album and hands it to showDetail, which fills the views and builds one attachment tile
 * per file. The progress, details and error panels are switched by showProgress, showList and
 * showError, each of which leaves exactly one of the three visible.
 */
package com.ralvorix.citizensportal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.ConfirmDialogFragment;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.RowLayout;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.model.Album;
import app.model.Binding;
import app.model.ComplaintStatus;
import app.model.Config;
import app.model.Format;
import app.model.Owner;
import app.model.Rating;
import app.model.Show;
import app.model.Source;
import app.model.Theme;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All network replies arrive through Retrofit callbacks, which Android delivers on the main
 * thread, so the callbacks below can update views directly.
 */
public class ComplaintDetailActivity extends AppCompatActivity {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Rebuilt from ApiClient at the start of every fetch, so it holds whichever client the latest
     * fetch created.
     */
    private PortalApi apiService;
    /**
     * The most recent detail request; each fetch replaces it before enqueuing. Inside the
     * callbacks, the parameter of the same name shadows this field.
     */
    private Call<ResponseBody> call;
    private String complaint_id = "";
    /**
     * Kept in step with the tiles in layout_row_files: the tile built for entry i carries the
     * position string i, and show_attachment_activity sends this list to the viewer in the same
     * order.
     */
    private List<Show> attachmentsList = new ArrayList<>();
    /**
     * Holds the attachments array as JSON text, or "" when the reply had no attachments;
     * showDetail uses "" to pick the no-attachments panel.
     */
    private String attachments_json = "";
    private String history_json = "";
    private String feedbak_json = "";
    /**
     * Status title of the last loaded record, lowercased in showDetail to decide whether the
     * feedback button shows.
     */
    private String complaint_status = "";
    /**
     * Comes from the "status" extra and stays "" when it is absent. The exact value "Dropped"
     * (case-sensitive) routes every fetch to the dropped endpoints, and the value is forwarded to
     * the tracking screen.
     */
    public String status = "";
    /**
     * Stays "" when the APP_ID extra is missing, and "" takes the complaint paths everywhere,
     * because each check only compares it with "3" ignoring case.
     */
    String app_id="";
    /**
     * When the extra is absent, getString returns null, and the exception from equalsIgnoreCase is
     * swallowed by the catch in onCreate, so nothing is written to preferences.
     */
    String comingFrom="";
    /**
     * Set by a successful reply to the server's status title and colour. Until then both are null,
     * and that null is what the tracking screen receives if it is opened first.
     */
    public String status_forward;
    public String color_forward;
    /**
     * The user preferences file supplies the user id, the complaint id and the bearer token for
     * every request.
     */
    private SharedPreferences pref;
    /**
     * Hidden for suggestions in onCreate. For complaints, showDetail sets it again from the loaded
     * status.
     */
    @BindView(R.id.btn_feedback)
    LinearLayout btn_feedback;


    @BindView(R.id.complaint_detail_label_urdu)
    FontTextView complaintDetailsLabelUrdu;

    @BindView(R.id.complaint_details_label)
    FontTextView complaintDetailsLabel;

    @BindView(R.id.complaint_address_label)
    FontTextView complaintAddressLabel;


    @BindView(R.id.complaint_address_label_urdu)
    FontTextView complaintAddressLabelUrdu;

    @BindView(R.id.related_to_heading)
    FontTextView related_to_heading;

    @BindView(R.id.related_to_urdu_heading)
    FontTextView related_to_urdu_heading;

    @BindView(R.id.code_urdu_txt)
    FontTextView code_urdu_txt;

    @BindView(R.id.code_txt)
    FontTextView code_txt;


    @BindView(R.id.txt_btn_feedback)
    FontTextView txt_btn_feedback;

    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;
    @BindView(R.id.txt_complaint_code)
    FontTextView txt_complaint_code;
    @BindView(R.id.txt_complaint_date)
    FontTextView txt_complaint_date;
    @BindView(R.id.txt_complaint_status)
    FontTextView txt_complaint_status;

    @BindView(R.id.txt_complaint_province)
    FontTextView txt_complaint_province;
    @BindView(R.id.txt_complaint_district)
    FontTextView txt_complaint_district;
    @BindView(R.id.txt_complaint_tehsil)
    FontTextView txt_complaint_tehsil;
    @BindView(R.id.txt_complaint_country)
    FontTextView txt_complaint_country;

    @BindView(R.id.txt_complaint_level_one_title)
    FontTextView txt_complaint_level_one;
    @BindView(R.id.txt_complaint_level_two_title)
    FontTextView txt_complaint_level_two;
    @BindView(R.id.txt_complaint_level_one_title_urdu)
    FontTextView txt_complaint_level_one_urdu;
    @BindView(R.id.txt_complaint_level_two_title_urdu)
    FontTextView txt_complaint_level_two_urdu;

    @BindView(R.id.txt_complaint_category)
    FontTextView txt_complaint_category;
    @BindView(R.id.txt_complaint_subject)
    FontTextView txt_complaint_subject;
    @BindView(R.id.txt_complaint_details)
    FontTextView txt_complaint_details;
    @BindView(R.id.txt_complaint_address)
    FontTextView txt_complaint_address;
    @BindView(R.id.txt_complaint_gps_location)
    FontTextView txt_complaint_gps_location;
    @BindView(R.id.txt_complaint_latitude)
    FontTextView txt_complaint_latitude;
    @BindView(R.id.txt_complaint_longitude)
    FontTextView txt_complaint_longitude;
    /**
     * Holds one inflated tile per attachment, in array order.
     */
    @BindView(R.id.layout_row_files)
    RowLayout layout_row_files;

    /**
     * Toggled opposite to layout_main_attachments, so exactly one of the two is visible after
     * showDetail.
     */
    @BindView(R.id.layout_no_attachments)
    LinearLayout layout_no_attachments;
    /**
     * Hidden at the start of each fetch and shown again only at the end of showDetail, so it
     * appears only with loaded data.
     */
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.layout_main_attachments)
    LinearLayout layout_main_attachments;


    /**
     * This and the next two layouts are the three panels that showProgress, showError and showList
     * switch between.
     */
    @BindView(R.id.layout_details)
    LinearLayout layout_details;
    @BindView(R.id.layout_error)
    LinearLayout layout_error;
    @BindView(R.id.layout_progress)
    LinearLayout layout_progress;
    @BindView(R.id.error_text)
    FontTextView error_text;
    @BindView(R.id.error_retry)
    Button error_retry;
    /**
     * Enabled only while the scroll view is at the top; see the scroll listener in onCreate.
     */
    @BindView(R.id.swipe_home)
    SwipeRefreshLayout swipe_home;

    @BindView(R.id.btn_track_complaint)
    FontTextView btn_track_complaint;

    /**
     * Hidden when the level-one title comes back as JSON null.
     */
    @BindView(R.id.layout_levelone_leveltwo)
    LinearLayout layout_levelone_leveltwo;
    /**
     * Shown when there is no country value. Otherwise it keeps whatever visibility the layout gave
     * it.
     */
    @BindView(R.id.layout_province_district_tehsil)
    LinearLayout layout_province_district_tehsil;
    @BindView(R.id.layout_country)
    LinearLayout layout_country;



    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView, because the bound views are looked up
        // in the inflated layout. Every bound field stays null until this runs.
        setContentView(R.layout.activity_complaint_detail);

        ButterKnife.bind(ComplaintDetailActivity.this);
        // The preferences are opened before the extras are read, because the notifications path
        // writes the complaint id here before the first fetch reads it back.
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Bundle extras = getIntent().getExtras();
        // With no extras at all, neither the toolbar nor the labels are set here. status and
        // app_id stay "", so the complaint endpoint of getData is used.
        if (extras != null) {

            if (extras.containsKey("status")) {
                status = extras.getString("status");
            }
            if (extras.containsKey("APP_ID")) {
                app_id = extras.getString("APP_ID");
            }
            try {
                comingFrom = extras.getString("comingFrom");
                if (comingFrom.equalsIgnoreCase("notifications")){
                    // commit writes the id before returning. The fetch at the end of onCreate then
                    // reads it back through PrefKeys.complaintId, so a notification opens the
                    // record it refers to.
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString(PrefKeys.complaintId, extras.getString("complaint_id"));
                    editor.commit();

                }
            }catch (Exception e){}

            // APP_ID "3" shows a suggestion instead of a complaint
            if(app_id.equalsIgnoreCase("3")){
                // setToolbar is called only inside this extras branch. The title and back button
                // are wired only when extras are present.
                setToolbar(true, false, "Suggestion Detail");
                code_txt.setText("SUGGESTION CODE  ");
                code_urdu_txt.setText("مشورے کا نمبر");
                complaintDetailsLabel.setText("SUGGESTION DETAILS");
                complaintAddressLabel.setText("SUGGESTION LOCATION");
                complaintDetailsLabelUrdu.setText("تجویز کی تفصیل");
                complaintAddressLabelUrdu.setText("تجویز کا پتہ");
                related_to_urdu_heading.setText("تجویز متعلق ہے");
                related_to_heading.setText("SUGGESTION RELATED TO");

                // Suggestions never get the feedback button, and showDetail skips its status check
                // when app_id is "3", so this stays in force after loading.
                btn_feedback.setVisibility(View.GONE);
            }else{
                setToolbar(true, false, "Complaint Detail");
                code_txt.setText("COMPLAINT CODE  ");
                code_urdu_txt.setText("شکایت کا نمبر");
                complaintDetailsLabel.setText("COMPLAINT DETAILS");
                complaintAddressLabel.setText("COMPLAINT LOCATION");
                complaintDetailsLabelUrdu.setText("شکایت کی تفصیل");
                complaintAddressLabelUrdu.setText("شکایت کا پتہ");
                related_to_urdu_heading.setText("شکایت متعلق ہے");
                related_to_heading.setText("COMPLAINT RELATED TO");
                // Shown for now; showDetail narrows this to statuses containing "close" once the
                // data arrives.
                btn_feedback.setVisibility(View.VISIBLE);
            }

        }


        // Refresh works only with the content scrolled to the top. At any other offset a downward
        // drag scrolls the content instead of triggering a reload.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (scrollView.getScrollY() == 0)
                    swipe_home.setEnabled(true);
                else
                    swipe_home.setEnabled(false);
            }
        });

        swipe_home.setColorSchemeResources(R.color.toolbar_color, R.color.toolbar_color, R.color.toolbar_color);
        swipe_home.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marking the layout as refreshing before the fetch makes getData and
                // getDroppedComplaintData skip showProgress, so the current details stay on screen
                // during a pull-to-refresh.
                swipe_home.setRefreshing(true);
                if (status.equals("Dropped")) {
                    getDroppedComplaintData();
                } else {
                    getData();
                }

            }
        });

        // The code and date are taken from the text views rather than from the reply, so the
        // tracking screen gets whatever is currently displayed.
        btn_track_complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ComplaintDetailActivity.this, ComplaintTrackActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("code", txt_complaint_code.getText().toString());
                bundle.putString("date", txt_complaint_date.getText().toString());
                bundle.putString("status", status);
                bundle.putString("status_forward", status_forward);
                bundle.putString("color_forward", color_forward);
                // Appending "" yields the text "null" if app_id were null. With its "" default it
                // passes the id unchanged.
                bundle.putString("APP_ID", app_id+"");

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The feedback screen gets the complaint id stored in preferences, which is the same value
        // the fetch used.
        btn_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ComplaintDetailActivity.this, FeedbackListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("complaint_id", pref.getString(PrefKeys.complaintId, ""));

                intent.putExtras(bundle);

                startActivity(intent);
            }
        });
        // Retry is not a refresh, so the fetch it calls shows the progress panel.
        error_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status.equals("Dropped")) {
                    getDroppedComplaintData();
                } else {
                    getData();
                }
            }
        });
        // Initial load. It runs whether or not extras were present, with status deciding the
        // endpoint.
        if (status.equals("Dropped")) {
            getDroppedComplaintData();
        } else {
            getData();
        }
    }

    /**
     * Fetches one suggestion when app_id is "3", otherwise one complaint, and maps the reply field
     * by field into an Album for showDetail. Any missing required key makes org.json throw, which
     * ends in the retry error message. A non-2xx reply or a network failure ends in the plain
     * fault message.
     */
    private void getData() {
        layout_bottom.setVisibility(View.GONE);
        // During a pull-to-refresh the spinner already shows progress, so the panels are left as
        // they are.
        if (!swipe_home.isRefreshing()) {
            showProgress();
        }
        apiService = ApiClient.getTrustedClient(ComplaintDetailActivity.this).create(PortalApi.class);
        Map<String, String> map;
        // Both branches send the same stored complaint id; only its key differs ("suggestion_id"
        // versus "complaint_id").
        if (app_id.equalsIgnoreCase("3")) {
            map = new LinkedHashMap<>();
            map.put("citizen_id", pref.getString(PrefKeys.userId, ""));
            map.put("suggestion_id", pref.getString(PrefKeys.complaintId, ""));
            // The stored token is sent as a Bearer authorization value; an empty token still
            // produces the header "Bearer ".
            call = apiService.getSuggestionDetails(map, "Bearer " + pref.getString(PrefKeys.token, ""));

        }else{
            map = new LinkedHashMap<>();
            map.put("citizen_id", pref.getString(PrefKeys.userId, ""));
            map.put("complaint_id", pref.getString(PrefKeys.complaintId, ""));
            call = apiService.getComplaintDetails(map, "Bearer " + pref.getString(PrefKeys.token, ""));

        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // The spinner stops on any reply, successful or not, before the body is examined.
                if (swipe_home.isRefreshing()) {
                    swipe_home.setRefreshing(false);
                }
                if (response.isSuccessful()) {
                    try {
                        // The body can be read only once; a read failure raises IOException and
                        // lands in the catch below.
                        JSONObject obj = new JSONObject(response.body().string());
                        // A reply carrying token_success is treated as a session check only. Only
                        // the value 0 acts, showing the session-expired dialog; any other value
                        // leaves the panels as they were when the fetch began.
                        if (obj.has("token_success")) {
                            int token_success = obj.getInt("token_success");
                            if (token_success == 0) {
                                CustomProgressDialogFragment progressDialogFragment = CustomProgressDialogFragment.newInstance("Session expired...");
                                progressDialogFragment.show(getSupportFragmentManager(), "session");
                                // The dialog just shown is passed along with the activity, and no
                                // further UI update happens in this reply.
                                Utils.runProgressAndLogout(20, ComplaintDetailActivity.this, progressDialogFragment);
                            }
                        } else {
                            // getInt throws JSONException when success is missing. Values other
                            // than 0 and 1 update nothing.
                            int success = obj.getInt("success");
                            if (success == 1) {


                                if(app_id.equalsIgnoreCase("3")) {
                                    // Suggestions arrive as a single "data" object, while
                                    // complaints arrive as the first element of a "complaint"
                                    // array.
                                    JSONObject data_obj = obj.getJSONObject("data");



                                    // Each getString below throws JSONException if its key is
                                    // absent, so every one of these fields is required; only
                                    // country and subject are optional.
                                    Album complaint = new Album();
                                    complaint.setId(data_obj.getString("id"));
                                    complaint.setCode(data_obj.getString("suggestion_code"));
                                    complaint.setDetails(data_obj.getString("details"));
                                    ComplaintStatus complaintStatus = new ComplaintStatus();
                                    complaintStatus.setTitle(data_obj.getString("suggestion_status"));
                                    complaint.setStatus(complaintStatus);
                                    complaint.setStatusColor(data_obj.getString("suggestion_status_color"));
                                    // These copies feed the tracking screen, which receives them
                                    // through the track button's bundle.
                                    status_forward = data_obj.getString("suggestion_status");
                                    color_forward = data_obj.getString("suggestion_status_color");
                                    // The created_at text is converted from the "yyyy-MM-dd
                                    // hh:mm:ss" layout to the "MMM dd, yyyy" layout before
                                    // display.
                                    complaint.setDate(Utils.reformatDate("yyyy-MM-dd hh:mm:ss", "MMM dd, yyyy", data_obj.getString("created_at")));

                                    Source sourc = new Source();
                                    sourc.setTitle(data_obj.getString("level_one_title"));
                                    sourc.setTitleUrdu(data_obj.getString("level_one_title_urdu"));
                                    complaint.setLevelOne(sourc);

                                    Format fomat = new Format();
                                    fomat.setTitle(data_obj.getString("level_two_title"));
                                    fomat.setTitleUrdu(data_obj.getString("level_two_title_urdu"));
                                    complaint.setLevelTwo(fomat);

                                    Config category = new Config();
                                    category.setTitle(data_obj.getString("category_title"));
                                    complaint.setCategory(category);


                                    complaint.setAddress(data_obj.getString("address"));
                                    complaint.setGpsAddress(data_obj.getString("gps_address"));
                                    complaint.setGpsLatitude(data_obj.getString("gps_latitude"));
                                    complaint.setGpsLongitude(data_obj.getString("gps_longitude"));

                                    Theme province = new Theme();
                                    province.setName(data_obj.getString("province"));
                                    complaint.setProvince(province);
                                    Owner district = new Owner();
                                    district.setName(data_obj.getString("district"));
                                    complaint.setDistrict(district);
                                    Binding tehsil = new Binding();
                                    tehsil.setName(data_obj.getString("tehsil"));
                                    complaint.setTehsil(tehsil);

                                    // Attachments are kept as JSON text. An empty array becomes
                                    // "", which showDetail reads as no attachments.
                                    JSONArray jsonArray = data_obj.getJSONArray("attachments");
                                    if (jsonArray.length() > 0) {
                                        complaint.setAttachments(jsonArray.toString());
                                    } else {
                                        complaint.setAttachments("");
                                    }
                                    Rating country = new Rating();
                                    // Country is optional. A missing key becomes "", which makes
                                    // showDetail hide the country row.
                                    if (data_obj.has("country")) {
                                        country.setName(data_obj.getString("country"));
                                    } else {
                                        country.setName("");
                                    }
                                    complaint.setCountry(country);


                                    // Subject is optional here. Any failure reading it leaves the
                                    // subject unset, and showDetail guards its subject step
                                    // separately.
                                    try {
                                        complaint.setSubject(data_obj.getString("subject"));
                                    } catch (Exception e) {
                                    }

                                    showDetail(complaint);

                                }else{


                                    JSONArray data_arr = obj.getJSONArray("complaint");

                                    Album complaint = new Album();

                                    // getJSONObject(0) throws on an empty array, which shows the
                                    // retry error.
                                    JSONObject data_obj = data_arr.getJSONObject(0);

                                    complaint.setId(data_obj.getString("id"));
                                    complaint.setCode(data_obj.getString("complaint_code"));
                                    complaint.setDetails(data_obj.getString("details"));
                                    ComplaintStatus complaintStatus = new ComplaintStatus();
                                    complaintStatus.setTitle(data_obj.getString("complaint_status"));
                                    complaint.setStatus(complaintStatus);
                                    complaint.setStatusColor(data_obj.getString("complaint_status_color"));
                                    status_forward = data_obj.getString("complaint_status");
                                    color_forward = data_obj.getString("complaint_status_color");
                                    complaint.setDate(Utils.reformatDate("yyyy-MM-dd hh:mm:ss", "MMM dd, yyyy", data_obj.getString("created_at")));

                                    Source sourc = new Source();
                                    sourc.setTitle(data_obj.getString("level_one_title"));
                                    sourc.setTitleUrdu(data_obj.getString("level_one_title_urdu"));
                                    complaint.setLevelOne(sourc);

                                    Format fomat = new Format();
                                    fomat.setTitle(data_obj.getString("level_two_title"));
                                    fomat.setTitleUrdu(data_obj.getString("level_two_title_urdu"));
                                    complaint.setLevelTwo(fomat);

                                    Config category = new Config();
                                    category.setTitle(data_obj.getString("category_title"));
                                    complaint.setCategory(category);


                                    complaint.setAddress(data_obj.getString("address"));
                                    complaint.setGpsAddress(data_obj.getString("gps_address"));
                                    complaint.setGpsLatitude(data_obj.getString("gps_latitude"));
                                    complaint.setGpsLongitude(data_obj.getString("gps_longitude"));

                                    Theme province = new Theme();
                                    province.setName(data_obj.getString("province"));
                                    complaint.setProvince(province);
                                    Owner district = new Owner();
                                    district.setName(data_obj.getString("district"));
                                    complaint.setDistrict(district);
                                    Binding tehsil = new Binding();
                                    tehsil.setName(data_obj.getString("tehsil"));
                                    complaint.setTehsil(tehsil);

                                    JSONArray jsonArray = data_obj.getJSONArray("attachments");
                                    if (jsonArray.length() > 0) {
                                        complaint.setAttachments(jsonArray.toString());
                                    } else {
                                        complaint.setAttachments("");
                                    }
                                    Rating country = new Rating();
                                    if (data_obj.has("country")) {
                                        country.setName(data_obj.getString("country"));
                                    } else {
                                        country.setName("");
                                    }
                                    complaint.setCountry(country);


                                    try {
                                        complaint.setSubject(data_obj.getString("subject"));
                                    } catch (Exception e) {
                                    }

                                    showDetail(complaint);
                                }



                            } else if (success == 0) {
                                // The server's own message is toasted, and the error panel shows
                                // the generic fault text.
                                Utils.showToast(getApplicationContext(), obj.getString("message"));
                                showError(UiMessages.technicalFaultError);
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing required key ends here. The retry message is
                        // shown, and the retry button repeats the same fetch.
                        e.printStackTrace();
                        showError(UiMessages.technicalFaultRetry);
                    } catch (IOException e) {
                        e.printStackTrace();
                        showError(UiMessages.technicalFaultRetry);
                    }
                } else {
                    showError(UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // Network errors and other transport failures end in the same fault message as a
                // non-2xx reply.
                t.toString();
                if (swipe_home.isRefreshing()) {
                    swipe_home.setRefreshing(false);
                }
                showError(UiMessages.technicalFaultError);
            }
        });

    }


    /**
     * Same flow as getData for records whose status is "Dropped", with two differences. It uses
     * the dropped endpoints and parses only complaint_* keys for both app ids, so a subject is
     * never read or set here.
     */
    private void getDroppedComplaintData() {
        layout_bottom.setVisibility(View.GONE);
        if (!swipe_home.isRefreshing()) {
            showProgress();
        }
        // The map always uses the "complaint_id" key, even for the suggestion variant chosen
        // below.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        map.put("complaint_id", pref.getString(PrefKeys.complaintId, ""));
        apiService = ApiClient.getTrustedClient(ComplaintDetailActivity.this).create(PortalApi.class);

        // app_id "3" picks getDroppedComplaintDetails; any other value picks getDroppedComplaint.
        if (app_id.toString().equalsIgnoreCase("3")){
            call = apiService.getDroppedComplaintDetails(map, "Bearer " + pref.getString(PrefKeys.token, ""));
        } else {
            call = apiService.getDroppedComplaint(map, "Bearer " + pref.getString(PrefKeys.token, ""));
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (swipe_home.isRefreshing()) {
                    swipe_home.setRefreshing(false);
                }
                if (response.isSuccessful()) {
                    try {
                        JSONObject obj = new JSONObject(response.body().string());
                        if (obj.has("token_success")) {
                            int token_success = obj.getInt("token_success");
                            if (token_success == 0) {
                                CustomProgressDialogFragment progressDialogFragment = CustomProgressDialogFragment.newInstance("Session expired...");
                                progressDialogFragment.show(getSupportFragmentManager(), "session");
                                Utils.runProgressAndLogout(20, ComplaintDetailActivity.this, progressDialogFragment);
                            }
                        } else {
                            int success = obj.getInt("success");
                            if (success == 1) {

                                JSONArray data_arr;
                                // The record array may come under "data" or "complaint"; "data" is
                                // preferred when present.
                                if (obj.has("data")) {
                                    data_arr = obj.getJSONArray("data");
                                } else {
                                    data_arr = obj.getJSONArray("complaint");
                                }
                                Album complaint = new Album();

                                // Only the first record is shown; an empty array throws and shows
                                // the retry error.
                                JSONObject data_obj = data_arr.getJSONObject(0);

                                complaint.setId(data_obj.getString("id"));
                                complaint.setCode(data_obj.getString("complaint_code"));
                                complaint.setDetails(data_obj.getString("details"));
                                ComplaintStatus complaintStatus = new ComplaintStatus();
                                complaintStatus.setTitle(data_obj.getString("complaint_status"));
                                // The colour is stored before the status object is attached, and
                                // that order has no effect on the result.
                                complaint.setStatusColor(data_obj.getString("complaint_status_color"));
                                status_forward = data_obj.getString("complaint_status");
                                color_forward = data_obj.getString("complaint_status_color");
                                complaint.setStatus(complaintStatus);
                                complaint.setDate(Utils.reformatDate("yyyy-MM-dd hh:mm:ss", "MMM dd, yyyy", data_obj.getString("created_at")));

                                Source sourc = new Source();
                                sourc.setTitle(data_obj.getString("level_one_title"));
                                sourc.setTitleUrdu(data_obj.getString("level_one_title_urdu"));
                                complaint.setLevelOne(sourc);

                                Format fomat = new Format();
                                fomat.setTitle(data_obj.getString("level_two_title"));
                                fomat.setTitleUrdu(data_obj.getString("level_two_title_urdu"));
                                complaint.setLevelTwo(fomat);

                                Config category = new Config();
                                category.setTitle(data_obj.getString("category_title"));
                                complaint.setCategory(category);


                                complaint.setAddress(data_obj.getString("address"));
                                complaint.setGpsAddress(data_obj.getString("gps_address"));
                                complaint.setGpsLatitude(data_obj.getString("gps_latitude"));
                                complaint.setGpsLongitude(data_obj.getString("gps_longitude"));

                                Theme province = new Theme();
                                province.setName(data_obj.getString("province"));
                                complaint.setProvince(province);
                                Owner district = new Owner();
                                district.setName(data_obj.getString("district"));
                                complaint.setDistrict(district);
                                Binding tehsil = new Binding();
                                tehsil.setName(data_obj.getString("tehsil"));
                                complaint.setTehsil(tehsil);

                                JSONArray jsonArray = data_obj.getJSONArray("attachments");
                                if (jsonArray.length() > 0) {
                                    complaint.setAttachments(jsonArray.toString());
                                } else {
                                    complaint.setAttachments("");
                                }
                                Rating country = new Rating();
                                if (data_obj.has("country")) {
                                    country.setName(data_obj.getString("country"));
                                } else {
                                    country.setName("");
                                }
                                complaint.setCountry(country);

                                // No subject was set on this Album, so showDetail's guarded
                                // subject step runs with whatever the Album holds by default.
                                showDetail(complaint);

                            } else if (success == 0) {
                                Utils.showToast(getApplicationContext(), obj.getString("message"));
                                showError(UiMessages.technicalFaultError);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showError(UiMessages.technicalFaultRetry);
                    } catch (IOException e) {
                        e.printStackTrace();
                        showError(UiMessages.technicalFaultRetry);
                    }
                } else {
                    showError(UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.toString();
                if (swipe_home.isRefreshing()) {
                    swipe_home.setRefreshing(false);
                }
                showError(UiMessages.technicalFaultError);
            }
        });
    }


    /**
     * Copies the Album into the views, chooses placeholders for missing values, rebuilds the
     * attachment tiles, then shows the details panel and layout_bottom. JSON nulls reach this
     * method as the text "null", because org.json's getString renders a null value that way, which
     * is why many checks compare against "null".
     */
    private void showDetail(Album complaint) {
        txt_complaint_code.setText(complaint.getCode());
        txt_complaint_date.setText(complaint.getDate());
        complaint_status = complaint.getStatus().getTitle();

        // For complaints, the feedback button shows when the lowercased status contains "close".
        // For example, "Closed" becomes "closed" and shows it, while "Open" hides it.
        if(!app_id.equalsIgnoreCase("3")){
            if (complaint_status.toLowerCase().equals("close")) {
                btn_feedback.setVisibility(View.VISIBLE);
            }else if (complaint_status.toLowerCase().contains("close")) {
                btn_feedback.setVisibility(View.VISIBLE);
            } else {
                btn_feedback.setVisibility(View.GONE);
            }
        }


        // The status colour must be a string Color.parseColor accepts, such as "#RRGGBB". Anything
        // else, including "null" or "", throws, and the status is then shown without the coloured
        // background.
        try {
            int myColor = Color.parseColor(complaint.getStatusColor());
            GradientDrawable border = new GradientDrawable();
            border.setColor(myColor); //background color
            border.setSize(40, 20); //width and height
            border.setCornerRadius(30);
            txt_complaint_status.setBackground(border);
        } catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException e) {
        }
        // The status is uppercased after it is set, so "In Progress" displays as "IN PROGRESS".
        txt_complaint_status.setText(complaint_status);
        txt_complaint_status.setText(txt_complaint_status.getText().toString().toUpperCase());

        // Province, district and tehsil each show "Not selected" when the value is empty or the
        // text "null".
        if (complaint.getProvince().getName().equals("null") || complaint.getProvince().getName().equals("")) {
            txt_complaint_province.setText("Not selected");
        } else {
            txt_complaint_province.setText(complaint.getProvince().getName());
        }
        if (complaint.getDistrict().getName().equals("null") || complaint.getDistrict().getName().equals("")) {
            txt_complaint_district.setText("Not selected");
        } else {
            txt_complaint_district.setText(complaint.getDistrict().getName());
        }
        if (complaint.getTehsil().getName().equals("null") || complaint.getTehsil().getName().equals("")) {
            txt_complaint_tehsil.setText("Not selected");
        } else {
            txt_complaint_tehsil.setText(complaint.getTehsil().getName());
        }

        // An empty or "null" country hides the country row and shows the province row. A real
        // country shows its row and leaves the province row as it was.
        if (complaint.getCountry().getName().equals("") || complaint.getCountry().getName().equals("null")) {
            layout_country.setVisibility(View.GONE);
            layout_province_district_tehsil.setVisibility(View.VISIBLE);
        }else{
            layout_country.setVisibility(View.VISIBLE);
            txt_complaint_country.setText(complaint.getCountry().getName());
        }

        // Only the level-one title is checked. When it is "null", both levels are hidden;
        // otherwise both are shown as received, even when a level-two value is "null".
        if (!complaint.getLevelOne().getTitle().equals("null")) {
            txt_complaint_level_one.setText(complaint.getLevelOne().getTitle());
            txt_complaint_level_one_urdu.setText(complaint.getLevelOne().getTitleUrdu());
            txt_complaint_level_two.setText(complaint.getLevelTwo().getTitle());
            txt_complaint_level_two_urdu.setText(complaint.getLevelTwo().getTitleUrdu());
            layout_levelone_leveltwo.setVisibility(View.VISIBLE);
        }else{
            layout_levelone_leveltwo.setVisibility(View.GONE);
        }

        // The category placeholder also covers the empty string, unlike the details and address
        // checks below.
        if (complaint.getCategory().getTitle().equals("null") || complaint.getCategory().getTitle().equals("")) {
            txt_complaint_category.setText("Not Selected");
        } else {
            txt_complaint_category.setText(complaint.getCategory().getTitle());
        }




        // Details and address show "N/A" only for the text "null"; an empty string is shown as
        // empty.
        if (!complaint.getDetails().equals("null")) {
            txt_complaint_details.setText(complaint.getDetails());
        } else {
            txt_complaint_details.setText("N/A");
        }
        if (!complaint.getAddress().equals("null")) {
            txt_complaint_address.setText(complaint.getAddress());
        } else {
            txt_complaint_address.setText("N/A");
        }
        // Any exception while reading the subject is swallowed, which leaves the subject view
        // unchanged.
        try{
            if (!complaint.getSubject().equals("null") && !complaint.getSubject().equals("")) {
             txt_complaint_subject.setText(complaint.getSubject());
            } else {
                txt_complaint_subject.setText("N/A");
            }
        }catch (Exception e){}
        // GPS fields are shown as received, so a JSON null appears as the text "null".
        txt_complaint_gps_location.setText(complaint.getGpsAddress());
        txt_complaint_latitude.setText(complaint.getGpsLatitude());
        txt_complaint_longitude.setText(complaint.getGpsLongitude());

        attachments_json = complaint.getAttachments();
        // An empty attachments text shows the no-attachments panel but does not clear
        // layout_row_files; the old tiles are only hidden.
        if (attachments_json.equals("")) {
            layout_no_attachments.setVisibility(View.VISIBLE);
            layout_main_attachments.setVisibility(View.GONE);
        } else {
            layout_no_attachments.setVisibility(View.GONE);
            layout_main_attachments.setVisibility(View.VISIBLE);
        }
        if (!attachments_json.equals("")) {
            making_attachments_list(attachments_json);
        }
        showList();
        layout_bottom.setVisibility(View.VISIBLE);
    }

    /**
     * Parses the attachments JSON into attachmentsList and one tile per entry. A JSONException
     * ends the loop, so tiles built before the bad entry stay. For example, if the second of three
     * entries lacks "title", one tile remains.
     */
    private void making_attachments_list(String data) {
        try {
            // Clearing first stops a refresh from appending a second copy of every tile.
            // attachmentsList is replaced with a new list rather than cleared.
            layout_row_files.removeAllViews();
            attachmentsList = new ArrayList<>();
        } catch (Exception e) {
        }
        try {
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                Show temp_attachment = new Show();
                temp_attachment.setTitle(obj.getString("title"));
                temp_attachment.getTitle();
                // The subtitle holds the attachment URL. generate_file_layout picks the icon from
                // its extension, and the viewer receives it as the path.
                temp_attachment.setSubtitle(obj.getString("attachment_url"));
                temp_attachment.getSubtitle();


                attachmentsList.add(temp_attachment);
                // The position string is the entry's index, so a tap on tile i opens the viewer at
                // entry i of attachmentsList.
                layout_row_files.addView(generate_file_layout(ComplaintDetailActivity.this, temp_attachment, String.valueOf(i)));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the tiles from attachmentsList as it stands and switches the two attachment panels
     * according to whether the list is empty.
     */
    private void add_attachment_file_layout() {
        if (attachmentsList.size() > 0) {
            layout_row_files.removeAllViews();
            layout_main_attachments.setVisibility(View.VISIBLE);
            layout_no_attachments.setVisibility(View.GONE);
            for (int i = 0; i < attachmentsList.size(); i++) {
                Show temp_attachment = attachmentsList.get(i);
                layout_row_files.addView(generate_file_layout(ComplaintDetailActivity.this, temp_attachment, String.valueOf(i)));
            }
        } else {
            layout_row_files.removeAllViews();
            layout_main_attachments.setVisibility(View.GONE);
            layout_no_attachments.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates one attachment tile. A tap opens the attachment viewer at this tile's position, and
     * the icon is chosen from the file extension of the URL.
     */
    private View generate_file_layout(Context context, Show temp_attachment, String position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_file_attached, null);
        FrameLayout layout_file = (FrameLayout) layout.findViewById(R.id.layout_file);
        layout_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_attachment_activity(position);
            }
        });
        ImageView imageView = (ImageView) layout_file.findViewById(R.id.file_image_icon);
        Utils.getFileExtension(temp_attachment.getSubtitle());
        // The match is exact and case-sensitive, so an extension such as "JPG" falls through to
        // the generic placeholder.
        switch (Utils.getFileExtension(temp_attachment.getSubtitle())) {
            case ("jpg"):
            case ("png"):
            case ("jpeg"):
                temp_attachment.getSubtitle();
                // Image files are previewed by loading the URL itself with Glide, cropped to fill
                // the tile; other known types get a bundled icon fitted inside it.
                Glide.with(context).load(temp_attachment.getSubtitle()).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case ("mp3"):
                Glide.with(context).load(R.drawable.mp3).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case ("mp4"):
                Glide.with(context).load(R.drawable.mp4).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case ("wav"):
                Glide.with(context).load(R.drawable.wav_icon).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case ("zip"):
                Glide.with(context).load(R.drawable.zip).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case ("pdf"):
                Glide.with(context).load(R.drawable.pdf).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case ("doc"):
            case ("docx"):
                Glide.with(context).load(R.drawable.doc).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case ("ppt"):
                Glide.with(context).load(R.drawable.ppt).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case ("xls"):
            case ("xlsx"):
                Glide.with(context).load(R.drawable.xls).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            default:
                // Unknown extensions get the placeholder drawable directly, without going through
                // Glide.
                imageView.setImageResource(R.drawable.file_placeholder);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        FontTextView file_name_txt = (FontTextView) layout_file.findViewById(R.id.file_name);
        file_name_txt.setText(temp_attachment.getTitle());
        // Single-line mode keeps a long file name from growing the tile's height.
        file_name_txt.setSingleLine(true);

        ImageView btn_remove = (ImageView) layout_file.findViewById(R.id.btn_file_remove);
        // The remove button carries its tile position in a one-element String array tag. It is
        // hidden for every tile built here.
        btn_remove.setTag(new String[]{position});
        btn_remove.setVisibility(View.GONE);
        btn_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tagPosition = ((String[]) v.getTag())[0];
                ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance("Remove", "Remove attachment?", "remove_file", true);
                dialogFragment.setOnYesClickListener(new ConfirmDialogFragment.ConfirmDialogListener() {
                    @Override
                    public void onYesClick(String from) {
                    }

                    @Override
                    public void onNoClick(String from) {
                        attachmentsList.remove(Integer.parseInt(tagPosition));
                    }
                });
                dialogFragment.show(getSupportFragmentManager(), "remove_file");
            }
        });
        return layout;
    }


    private void show_image() {

    }

    /**
     * Sends every attachment's title and URL as two lists in the same order, together with the
     * tapped position as a string index, to AttachmentActivity.
     */
    private void show_attachment_activity(String position) {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        for (Show single_attach : attachmentsList) {
            titles.add(single_attach.getTitle());
            urls.add(single_attach.getSubtitle());
        }
        Intent intent = new Intent(ComplaintDetailActivity.this, AttachmentActivity.class);
        Bundle b = new Bundle();
        b.putStringArrayList("titles", titles);
        b.putStringArrayList("paths", urls);
        b.putString("index", position);
        intent.putExtras(b);
        startActivity(intent);
    }


    private void request_download_file() {
    }

    /**
     * On Android 6.0 and later, storage permissions are granted at run time, so TedPermission asks
     * for them and calls request_download_file only once they are granted. If they are denied,
     * nothing happens. Earlier versions grant them at install, so the call is made directly.
     */
    private void download_attachment() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TedPermission.with(ComplaintDetailActivity.this)
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            request_download_file();
                        }

                        @Override
                        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                        }
                    })
                    .check();
        } else {
            request_download_file();
        }
    }

    /**
     * The back icon is hidden when back is false, but its finish listener is set either way. The
     * right icon is hidden when menu is false, and the title replaces the toolbar text.
     */
    private void setToolbar(boolean back, boolean menu, String title) {
        if (!back) {
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }
        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!menu) {
            toolbar_d_right.setVisibility(View.INVISIBLE);
        }
        toolbar_d_logo.setText(title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 4 with RESULT_OK and a true "refresh" extra. It then passes
        // the same refresh flag back to this screen's caller and closes, so the caller can reload.
        if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                boolean refresh = data.getBooleanExtra("refresh", false);
                if (refresh) {
                    Intent returnIntent = new Intent();
                    Bundle b = new Bundle();
                    b.putBoolean("refresh", true);
                    returnIntent.putExtras(b);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            }
        }
    }

    /**
     * Shown during a fetch unless a pull-to-refresh is running.
     */
    public void showProgress() {
        layout_progress.setVisibility(View.VISIBLE);
        layout_details.setVisibility(View.GONE);
        layout_error.setVisibility(View.GONE);
    }

    /**
     * Hides the details, so a failed refresh replaces previously loaded content with the error
     * text.
     */
    public void showError(String text) {
        layout_progress.setVisibility(View.GONE);
        layout_details.setVisibility(View.GONE);
        layout_error.setVisibility(View.VISIBLE);
        error_text.setText(text);
    }

    /**
     * Called only at the end of showDetail, once every view has been filled.
     */
    public void showList() {
        layout_progress.setVisibility(View.GONE);
        layout_details.setVisibility(View.VISIBLE);
        layout_error.setVisibility(View.GONE);
    }
}
