/*
 * Shows the full details of one missing-child incident. onCreate reads which list opened the
 * screen and starts one of two authenticated POST lookups, and each response callback parses the
 * returned JSON straight into the bound text views and the header image. Both lookups share the
 * progress dialog field and the call field that onDestroy cancels. They also share the attachment
 * list that a tap on the header image hands to the attachment viewer. Views must be bound and the
 * preferences loaded before a lookup starts, because the request reads the user id and token and
 * the callback writes into the views. The bottom buttons open tracking, comment and list screens,
 * passing the incident id.
 */
package com.ralvorix.MeraBachaAlert;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralvorix.citizensportal.AttachmentActivity;
import com.ralvorix.citizensportal.R;
import com.ralvorix.fragments.CustomProgressDialogAlert;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import models.Attachment;
import model.MissingChildItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.api.PrefKeys;
import app.api.PortalApi;
import app.api.UiMessages;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An activity that is also its own click listener: onClick serves the home, track, report-found
 * and provide-info buttons, while the back button and the header image get anonymous listeners. At
 * most one of the two fetch methods runs per onCreate, chosen by the comingFrom extra. With any
 * other value nothing is fetched, and only the poster's name and picture in the header are filled
 * from the intent.
 */
public class IncidentDetailsScreen extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.locations_view)
    LinearLayout locations_view;
    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;
    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;
    @BindView(R.id.childImage)
    ImageView childImage;
    @BindView(R.id.additional_remarks)
    FontTextView additional_remarks;
    @BindView(R.id.post_by_name)
    FontTextView post_by_name;
    @BindView(R.id.child_age)
    FontTextView child_age;
    @BindView(R.id.child_clothes)
    FontTextView child_clothes;
    @BindView(R.id.created_at)
    FontTextView created_at;
    @BindView(R.id.childProvice)
    FontTextView childProvice;
    @BindView(R.id.gardianNumber)
    FontTextView gardianNumber;
    @BindView(R.id.gardianName)
    FontTextView gardianName;
    @BindView(R.id.childAge)
    FontTextView childAge;
    @BindView(R.id.childName)
    FontTextView childName;
    @BindView(R.id.childNickName)
    FontTextView childNickName;
    @BindView(R.id.childEyeColor)
    FontTextView childEyeColor;
    @BindView(R.id.childHairColor)
    FontTextView childHairColor;
    @BindView(R.id.childGender)
    FontTextView childGender;
    @BindView(R.id.missingDate)
    FontTextView missingDate;
    @BindView(R.id.missingLocation)
    FontTextView missingLocation;
    @BindView(R.id.identification_mark)
    FontTextView identification_mark;
    @BindView(R.id.informant_child_relations)
    FontTextView informant_child_relations;
    @BindView(R.id.languages_spoken)
    FontTextView languages_spoken;
    @BindView(R.id.lastSeen)
    FontTextView lastSeen;
    @BindView(R.id.homeBtn)
    LinearLayout homeBtn;
    @BindView(R.id.reportFoundBtn)
    LinearLayout reportFoundBtn;
    @BindView(R.id.provideInfoBtn)
    LinearLayout provideInfoBtn;
    /**
     * Opened in onCreate from the user preference file. Both fetch methods read the user id and
     * bearer token from it, so it must be assigned before either runs.
     */
    private SharedPreferences pref;
    /**
     * Recreated from ApiClient.getTrustedClient(this) on every fetch rather than once per
     * activity.
     */
    PortalApi apiService;
    /**
     * Holds only the most recent request. onDestroy cancels it, so a response still in flight is
     * reported to onFailure as cancelled, and both onFailure handlers return early in that case.
     */
    Call<ResponseBody> call;
    /**
     * Replaced in onCreate by the INCIDENT_ID extra and forwarded by the track, report and info
     * buttons. If the extra is absent it becomes null, not this empty default.
     */
    String incident_id = "";
    /**
     * Shared by both fetch methods. Show and dismiss are each wrapped in their own try block, so
     * failing to show or dismiss the dialog never stops the request or the parsing.
     */
    private CustomProgressDialogAlert progressDialogFragment;
    /**
     * Filled by making_attachments_list from a response and read by the header image click and
     * show_attachment_activity. Entries are only appended, in the server's array order.
     */
    private List<Attachment> attachmentsList = new ArrayList<Attachment>();

    @BindView(R.id.track_btn)
    LinearLayout track_btn;


    /**
     * Fetches an incident for the myAlerts path and fills the views in onResponse. The form map is
     * a LinkedHashMap, so the fields are sent in insertion order: citizen_id, incident_id, app_id.
     */
    private void getDetails(String incident_id) {
        try {
            // newInstance runs before show, so if show throws, the field still holds a dialog, and
            // the later dismiss is guarded by its own try.
            progressDialogFragment = CustomProgressDialogAlert.newInstance("Please wait...");
            progressDialogFragment.show(getSupportFragmentManager(), "get_details");
        } catch (Exception ex) {
        }

        Map<String, String> data = new LinkedHashMap<>();
        data.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        data.put("incident_id", incident_id);
        data.put("app_id", Utils.appVersion);

        // The token is prefixed with Bearer and a space and passed as the authorization argument,
        // so a stored token t goes out as Bearer t.
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getMyListingDetails(data, "Bearer " + pref.getString(PrefKeys.token, ""));

        // enqueue runs the request off the main thread. Retrofit on Android delivers onResponse
        // and onFailure back on the main thread, so both callbacks may set view text and start
        // Glide loads directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Dismissed before any status check or parsing, so the dialog closes on every
                    // response, including error codes and bodies that cannot be parsed.
                    progressDialogFragment.dismiss();
                } catch (Exception e) {
                }

                // When response.isSuccessful() is false the body is never read and only technicalFaultError
                // is shown.
                if (response.isSuccessful()) {
                    try {
                        // The body is read once as a string, and an IOException here jumps to the
                        // maintenance toast. A missing success key throws JSONException and ends
                        // at that toast as well. A success value other than 1 falls through to the
                        // return with no message at all.
                        JSONObject result = new JSONObject(response.body().string());
                        int success = result.getInt("success");
                        if (success == 1) {
                            JSONObject ads = result.getJSONObject("data");
                            // rec is local to this callback. It collects the parsed fields, but
                            // only its attachments string is read back here, to build
                            // attachmentsList.
                            MissingChildItem rec = new MissingChildItem();
                            rec.setId(ads.getInt("id"));

                            // Remarks sit in their own try, so a missing or unreadable remarks key
                            // leaves that view as laid out and parsing goes on. Every later
                            // getString, getInt or getJSONObject failure aborts the rest of the
                            // parse instead.
                            try {
                                String remarks = ads.getString("remarks");
                                additional_remarks.setText(remarks);
                            } catch (Exception e) {
                            }

                            // has() is also true when the key maps to an explicit JSON null, so
                            // isNull is checked as well and a null posted_by, province or district
                            // is skipped rather than thrown.
                            if (ads.has("posted_by") && !ads.isNull("posted_by")) {
                                JSONObject postedBy = ads.getJSONObject("posted_by");
                                // Concatenating an empty string turns the int id into text, for
                                // example 42 into "42". A missing id, full_name or
                                // profile_picture_url throws and, in this method, also skips the
                                // attachments and all parameters.
                                rec.setPostedById(postedBy.getInt("id") + "");
                                rec.setPostedByName(postedBy.getString("full_name"));
                                rec.setPostedByPicture(postedBy.getString("profile_picture_url"));
                            }

                            // Only has() is checked here, not isNull. The value goes into rec
                            // alone. The visible created_at view is filled from missing_date_time
                            // further down.
                            if (ads.has("created_at")) {
                                rec.setCreatedAt(ads.getString("created_at"));
                            }

                            // Province and district are each read as objects with id and title. A
                            // province sent as a plain string rather than an object makes
                            // getJSONObject throw, which ends the parse at the maintenance toast.
                            if (ads.has("province") && !ads.isNull("province")) {
                                JSONObject province = ads.getJSONObject("province");
                                rec.setProvinceId(province.getInt("id") + "");
                                rec.setProvinceName(province.getString("title"));

                            }

                            if (ads.has("district") && !ads.isNull("district")) {
                                JSONObject district = ads.getJSONObject("district");
                                rec.setDistrictId(district.getInt("id") + "");
                                rec.setDistrictName(district.getString("title"));
                            }

                            // Only the first attachment is shown in the header image, while the
                            // whole array is kept for the attachment viewer.
                            if (ads.has("attachments") && !ads.isNull("attachments")) {
                                JSONArray jry = ads.getJSONArray("attachments");
                                if (jry.length() > 0) {
                                    // The first element must carry attachment_url. If it does not,
                                    // JSONException skips the list building and, in this method,
                                    // every incident parameter below, ending at the maintenance
                                    // toast.
                                    JSONObject jo = jry.getJSONObject(0);

                                    rec.setAttachmentUrl(jo.getString("attachment_url"));
                                    // Glide loads asynchronously into childImage and shows
                                    // no_image until the load finishes. centerCrop fills the view
                                    // and crops the overflow, and dontAnimate drops the fade from
                                    // placeholder to image.
                                    Glide.with(IncidentDetailsScreen.this)
                                            .load(Uri.parse(jo.getString("attachment_url")))
                                            .centerCrop()
                                            .dontAnimate()
                                            .placeholder(R.drawable.no_image)
                                            .into(childImage);
                                }

                                // The array is stored back as JSON text and parsed again by
                                // making_attachments_list. An empty array stores an empty string
                                // and adds nothing, so attachmentsList stays empty and a tap on
                                // the image shows noDataFound.
                                if (jry.length() > 0) {
                                    rec.setAttachments(jry.toString());
                                    making_attachments_list(rec.getAttachments());
                                } else {
                                    rec.setAttachments("");
                                }
                            }

                            // Each known key in incident_parameters fills its own view. Keys that
                            // are absent or JSON null leave their view as laid out, and keys not
                            // listed here are ignored.
                            if (ads.has("incident_parameters") && !ads.isNull("incident_parameters")) {

                                // The parameters are handled in a fixed order, so a parameter
                                // without parameter_value leaves the views of the keys above it
                                // already filled.
                                JSONObject parameters = ads.getJSONObject("incident_parameters");
                                //name
                                if (parameters.has("name") && !parameters.isNull("name")) {
                                    // Html.fromHtml turns the stored value into styled text.
                                    // Copying its chars into a plain String drops the spans, so
                                    // setText gets bare text with tags removed and entities
                                    // decoded. For example, "Ali &amp; Sara" becomes "Ali & Sara".
                                    // Each parameter is an object that must hold parameter_value;
                                    // if it is missing, a JSONException aborts all the parameters
                                    // after it.
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("name").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    childName.setText(value);
                                }

                                //guardian_name
                                if (parameters.has("guardian_name") && !parameters.isNull("guardian_name")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("guardian_name").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    gardianName.setText(value);
                                }

                                //age
                                if (parameters.has("age") && !parameters.isNull("age")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("age").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    // Age gets a years suffix and fills both age views: a
                                    // parameter_value of 7 shows as 7 years in child_age and in
                                    // childAge.
                                    child_age.setText(value + " years");
                                    childAge.setText(value + " years");

                                }

                                //hair_color
                                if (parameters.has("hair_color") && !parameters.isNull("hair_color")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("hair_color").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    childHairColor.setText(value);
                                }

                                //eye_color
                                if (parameters.has("eye_color") && !parameters.isNull("eye_color")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("eye_color").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    childEyeColor.setText(value);

                                }

                                //height
                                if (parameters.has("height") && !parameters.isNull("height")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("height").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    // Height goes only into rec, and no view on this screen
                                    // receives it.
                                    rec.setHeight(value);
                                }

                                //missing address
                                if (parameters.has("address") && !parameters.isNull("address")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("address").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    missingLocation.setText(value);

                                }

                                //gender
                                if (parameters.has("gender") && !parameters.isNull("gender")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("gender").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    childGender.setText(value);

                                }

                                //missingDate
                                if (parameters.has("missing_date_time") && !parameters.isNull("missing_date_time")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("missing_date_time").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    // missing_date_time fills both missingDate and created_at, so
                                    // the created_at view shows the missing date, not the server's
                                    // created_at field.
                                    missingDate.setText(value);
                                    created_at.setText(value);
                                }

                                //guardian_number
                                if (parameters.has("guardian_number") && !parameters.isNull("guardian_number")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("guardian_number").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    gardianNumber.setText(value);

                                }

                                //nick_name
                                if (parameters.has("nick_name") && !parameters.isNull("nick_name")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("nick_name").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    childNickName.setText(value);

                                }

                                //languages_spoken
                                if (parameters.has("languages_spoken") && !parameters.isNull("languages_spoken")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("languages_spoken").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    languages_spoken.setText(value);

                                }

                                //mark_of_identification
                                if (parameters.has("mark_of_identification") && !parameters.isNull("mark_of_identification")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("mark_of_identification").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    identification_mark.setText(value);

                                }

                                //clothes
                                if (parameters.has("clothes") && !parameters.isNull("clothes")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("clothes").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    child_clothes.setText(value);

                                }

                                //last_seen
                                if (parameters.has("last_seen") && !parameters.isNull("last_seen")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("last_seen").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    lastSeen.setText(value);

                                }

                                //informant_child_relation
                                if (parameters.has("informant_child_relation") && !parameters.isNull("informant_child_relation")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("informant_child_relation").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    informant_child_relations.setText(value);

                                }

                            }


                        }
                        // Every path through the try returns here, including a success value other
                        // than 1. The maintenance toast below is reached only after a
                        // JSONException or an IOException.
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // After a parse failure, views filled before the failing key keep their new
                    // text. This toast is the only sign that the screen shows a partial result.
                    Utils.showToast(getApplicationContext(), UiMessages.maintenanceMessage);
                } else {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.toString();
                // A call cancelled by onDestroy returns here without dismissing the dialog or
                // showing a toast. Any other failure, such as no network, dismisses the dialog and
                // shows the retry message.
                if (call.isCanceled()) {
                    return;
                }

                try {
                    progressDialogFragment.dismiss();
                } catch (Exception e) {
                }

                Utils.showToast(getApplicationContext(), "Unable to send, try again");
            }
        });
    }

    /**
     * Fetches an incident for the allMissingList path through getDistrictListingDetails. It uses
     * the same header, dialog and error handling as getDetails, and the district_id from the
     * intent is added to the form after incident_id.
     */
    private void getDetailsDistrictWise(String incident_id, String district_id) {
        try {
            progressDialogFragment = CustomProgressDialogAlert.newInstance("Please wait...");
            // The dialog is stored in the same field that getDetails uses, and only one of the two
            // methods runs per onCreate, so the two never compete for it.
            progressDialogFragment.show(getSupportFragmentManager(), "send_alert");
        } catch (Exception ex) {
        }

        // Sent in insertion order: citizen_id, incident_id, district_id, app_id. A null
        // district_id from a missing intent extra is put into the map as it is.
        Map<String, String> data = new LinkedHashMap<>();
        data.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        data.put("incident_id", incident_id);
        data.put("district_id", district_id);
        data.put("app_id", Utils.appVersion);

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getDistrictListingDetails(data, "Bearer " + pref.getString(PrefKeys.token, ""));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    progressDialogFragment.dismiss();
                } catch (Exception e) {
                }

                if (response.isSuccessful()) {
                    try {
                        // Same outcome rules as getDetails. An unreadable body or a missing
                        // success key ends at the maintenance toast, and any success value other
                        // than 1 returns silently.
                        JSONObject result = new JSONObject(response.body().string());
                        int success = result.getInt("success");
                        if (success == 1) {
                            JSONObject ads = result.getJSONObject("data");
                            // As in getDetails, rec only gathers fields, and only its attachments
                            // string is read back, for making_attachments_list.
                            MissingChildItem rec = new MissingChildItem();
                            rec.setId(ads.getInt("id"));

                            // Remarks again sit in their own try, so a missing remarks key costs
                            // nothing and the incident parameters below are still read.
                            try {
                                String remarks = ads.getString("remarks");
                                additional_remarks.setText(remarks);
                            } catch (Exception e) {
                            }

                            if (ads.has("incident_parameters") && !ads.isNull("incident_parameters")) {
                                JSONObject parameters = ads.getJSONObject("incident_parameters");
                                //name
                                if (parameters.has("name") && !parameters.isNull("name")) {
                                    JSONObject nameObj = parameters.getJSONObject("name");

                                    // Like every other parameter, and like getDetails, the name
                                    // goes through Html.fromHtml and is shown as plain text.
                                    childName.setText(Html.fromHtml(nameObj.getString("parameter_value")).toString());
                                }

                                //guardian_name
                                if (parameters.has("guardian_name") && !parameters.isNull("guardian_name")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("guardian_name").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    gardianName.setText(value);
                                }

                                //age
                                if (parameters.has("age") && !parameters.isNull("age")) {
                                    // Same suffix rule as getDetails: a value of 12 shows as 12
                                    // years in both age views.
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("age").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    child_age.setText(value + " years");
                                    childAge.setText(value + " years");

                                }

                                //hair_color
                                if (parameters.has("hair_color") && !parameters.isNull("hair_color")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("hair_color").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    childHairColor.setText(value);
                                }

                                //eye_color
                                if (parameters.has("eye_color") && !parameters.isNull("eye_color")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("eye_color").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    childEyeColor.setText(value);

                                }

                                //height
                                if (parameters.has("height") && !parameters.isNull("height")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("height").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    rec.setHeight(value);
                                }

                                //missing address
                                if (parameters.has("address") && !parameters.isNull("address")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("address").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    missingLocation.setText(value);

                                }

                                //gender
                                if (parameters.has("gender") && !parameters.isNull("gender")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("gender").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    childGender.setText(value);

                                }

                                //missingDate
                                if (parameters.has("missing_date_time") && !parameters.isNull("missing_date_time")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("missing_date_time").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    missingDate.setText(value);
                                    created_at.setText(value);
                                }

                                //guardian_number
                                if (parameters.has("guardian_number") && !parameters.isNull("guardian_number")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("guardian_number").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    gardianNumber.setText(value);

                                }

                                //nick_name
                                if (parameters.has("nick_name") && !parameters.isNull("nick_name")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("nick_name").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    childNickName.setText(value);

                                }

                                //languages_spoken
                                if (parameters.has("languages_spoken") && !parameters.isNull("languages_spoken")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("languages_spoken").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    languages_spoken.setText(value);

                                }

                                //mark_of_identification
                                if (parameters.has("mark_of_identification") && !parameters.isNull("mark_of_identification")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("mark_of_identification").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    identification_mark.setText(value);

                                }

                                //clothes
                                if (parameters.has("clothes") && !parameters.isNull("clothes")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("clothes").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    child_clothes.setText(value);

                                }

                                //last_seen
                                if (parameters.has("last_seen") && !parameters.isNull("last_seen")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("last_seen").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    lastSeen.setText(value);

                                }

                                //informant_child_relation
                                if (parameters.has("informant_child_relation") && !parameters.isNull("informant_child_relation")) {
                                    Spanned asHtmlText = Html.fromHtml(parameters.getJSONObject("informant_child_relation").getString("parameter_value"));
                                    char[] normalString = new char[asHtmlText.length()];
                                    TextUtils.getChars(asHtmlText, 0, asHtmlText.length(), normalString, 0);
                                    String value = new String(normalString);
                                    informant_child_relations.setText(value);

                                }

                            }

                            // Here the identity blocks come after incident_parameters, so a
                            // malformed posted_by, province or district only hides the
                            // attachments. The parameter views are already filled. getDetails runs
                            // these blocks in the opposite order. A null one is skipped there and
                            // here.
                            if (ads.has("posted_by") && !ads.isNull("posted_by")) {
                                JSONObject postedBy = ads.getJSONObject("posted_by");
                                rec.setPostedById(postedBy.getInt("id") + "");
                                rec.setPostedByName(postedBy.getString("full_name"));
                                rec.setPostedByPicture(postedBy.getString("profile_picture_url"));
                            }

                            // Here too only has() is checked, and the value reaches rec alone,
                            // never a view.
                            if (ads.has("created_at")) {
                                rec.setCreatedAt(ads.getString("created_at"));
                            }

                            if (ads.has("province") && !ads.isNull("province")) {
                                JSONObject province = ads.getJSONObject("province");
                                rec.setProvinceId(province.getInt("id") + "");
                                rec.setProvinceName(province.getString("title"));

                            }

                            if (ads.has("district") && !ads.isNull("district")) {
                                JSONObject district = ads.getJSONObject("district");
                                rec.setDistrictId(district.getInt("id") + "");
                                rec.setDistrictName(district.getString("title"));
                            }

                            // By this point every parameter view is filled. A first element
                            // without attachment_url aborts here, so the header image keeps its
                            // placeholder state and attachmentsList is left as it was.
                            if (ads.has("attachments") && !ads.isNull("attachments")) {
                                JSONArray jry = ads.getJSONArray("attachments");
                                if (jry.length() > 0) {
                                    JSONObject jo = jry.getJSONObject(0);

                                    rec.setAttachmentUrl(jo.getString("attachment_url"));
                                    Glide.with(IncidentDetailsScreen.this)
                                            .load(Uri.parse(jo.getString("attachment_url")))
                                            .centerCrop()
                                            .dontAnimate()
                                            .placeholder(R.drawable.no_image)
                                            .into(childImage);
                                }

                                // A non-empty array is stored as JSON text and handed to
                                // making_attachments_list. An empty one leaves the list empty, so
                                // the image tap reports noDataFound.
                                if (jry.length() > 0) {
                                    rec.setAttachments(jry.toString());
                                    making_attachments_list(rec.getAttachments());
                                } else {
                                    rec.setAttachments("");
                                }
                            }

                        }
                        // As in getDetails, only a JSONException or an IOException gets past this
                        // return to the maintenance toast.
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Utils.showToast(getApplicationContext(), UiMessages.maintenanceMessage);
                } else {
                    // A non-2xx status never reads the body and only shows technicalFaultError.
                    // The dialog was already dismissed above.
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.toString();
                // Same cancel rule as getDetails: the cancel from onDestroy lands here, and the
                // method returns without a toast or a dismiss.
                if (call.isCanceled()) {
                    return;
                }

                try {
                    progressDialogFragment.dismiss();
                } catch (Exception e) {
                }

                Utils.showToast(getApplicationContext(), "Unable to send, try again");
            }
        });
    }

    /**
     * Parses the stored attachments JSON and appends one Attachment per element, holding its title
     * and attachment_url. A JSONException on element i stops the loop but keeps the elements
     * before it: with three elements where the second lacks title, only the first is added. The
     * exception is caught here, so the calling response parse carries on as if nothing had failed.
     */
    private void making_attachments_list(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);

            // Appends to the shared list without clearing it, so each successful call adds its
            // elements after whatever the list already holds.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                Attachment doc = new Attachment();
                doc.setTitle(obj.getString("title"));
                doc.getTitle();
                doc.setPath(obj.getString("attachment_url"));
                doc.getPath();
                attachmentsList.add(doc);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the toolbar between the locations view and the text logo by tag, hides each side
     * button whose flag is false, and wires the back button to finish. Hiding uses INVISIBLE, so
     * the button keeps its space, and a true flag leaves the layout's visibility unchanged.
     * onCreate passes childInfo, true, false, Details, which shows the logo text Details with the
     * back button visible and the right button hidden.
     */
    private void setToolbar(String tag, boolean _left, boolean _right, String logo) {

        // Only the exact tag Locations shows locations_view. Any other tag shows the logo text
        // instead.
        if (tag.equals("Locations")) {
            locations_view.setVisibility(View.VISIBLE);
            toolbar_d_logo.setVisibility(View.GONE);
        } else {
            toolbar_d_logo.setVisibility(View.VISIBLE);
            locations_view.setVisibility(View.GONE);
        }
        if (!_left) {
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }
        if (!_right) {
            toolbar_d_right.setVisibility(View.INVISIBLE);
        }

        // finish closes this screen and returns to whatever opened it, because onClick starts its
        // targets without finishing this one.
        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_d_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The logo text is set even when the tag is Locations, but it stays hidden because the
        // logo view is GONE in that case.
        toolbar_d_logo.setText(logo);
    }

    /**
     * Hands every attachment to AttachmentActivity as two parallel string lists, titles and paths.
     * Both are built in attachmentsList order, so position i in each belongs to the same
     * attachment. index names the position to open, passed as a string, and the header image
     * passes 0.
     */
    private void show_attachment_activity(String index) {

        ArrayList<String> titles = new ArrayList<String>();
        ArrayList<String> paths = new ArrayList<String>();
        for (Attachment doc : attachmentsList) {
            titles.add(doc.getTitle());
            paths.add(doc.getPath());
        }
        // Both lists and the index go into a single Bundle under the keys titles, paths and index,
        // which AttachmentActivity reads back from its intent extras.
        Intent intent = new Intent(this, AttachmentActivity.class);
        Bundle b = new Bundle();
        b.putStringArrayList("titles", titles);
        b.putStringArrayList("paths", paths);
        b.putString("index", index);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Picks a target screen per button id. Track, report-found and provide-info pass INCIDENT_ID.
     * Report-found and provide-info share CitizenCommentAndReports and differ only in the
     * comingFrom extra, REPORTS or INFO. Any other id returns before startActivity, so views
     * without a case here do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.track_btn:
                intent = new Intent(this, MyIncidentTrackHistory.class);
                intent.putExtra("INCIDENT_ID", incident_id);
                break;
            case R.id.homeBtn:
                // The home button opens DistrictIncidentList with no extras, and this screen stays
                // on the back stack beneath it.
                intent = new Intent(this, DistrictIncidentList.class);

                break;
            case R.id.reportFoundBtn:
                intent = new Intent(this, CitizenCommentAndReports.class);
                intent.putExtra("INCIDENT_ID", incident_id);
                intent.putExtra("comingFrom", "REPORTS");

                break;
            case R.id.provideInfoBtn:
                intent = new Intent(this, CitizenCommentAndReports.class);
                intent.putExtra("INCIDENT_ID", incident_id);
                intent.putExtra("comingFrom", "INFO");


                break;
            default:
                return;
        }
        // Reached only after a case above has assigned intent, since the default branch returns
        // first.
        startActivity(intent);
    }

    /**
     * Shows the poster's picture from the POSTED_BY_IMAGE extra given by the opening screen, not
     * from either response.
     */
    @BindView(R.id.img_user)
    CircleImageView img_user;

    /**
     * setContentView must run before ButterKnife.bind, which looks the views up in the inflated
     * layout. pref must be assigned before a fetch starts, because both fetch methods read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_info_view);
        ButterKnife.bind(this);

        setToolbar("childInfo", true, false, "Details");
        pref =
                getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);
        // homeBtn and track_btn get their listeners here, outside the try below, so those two
        // buttons work even if the intent handling fails.
        homeBtn.setOnClickListener(this);
        // setStatusBarColor exists only from API 21, which is why the version check guards it.
        // Older devices keep the theme's status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorRed_lite));
        }
        track_btn.setOnClickListener(this);

        // All the intent handling sits in one try. If comingFrom is absent, equals throws, no
        // fetch runs, and the rest of this block is skipped, including the report and info
        // listeners and the poster name and picture.
        try {
            Intent i = getIntent();
            String coming_from = i.getStringExtra("comingFrom");
            incident_id = i.getStringExtra("INCIDENT_ID");
            // allMissingList hides the track, report and info buttons and fetches through the
            // district lookup with DISTRICT_ID, while myAlerts shows those buttons and calls
            // getDetails. Any other value fetches nothing and leaves the buttons as laid out.
            if (coming_from.equals("allMissingList")) {
                track_btn.setVisibility(View.GONE);
                reportFoundBtn.setVisibility(View.GONE);
                provideInfoBtn.setVisibility(View.GONE);
                String district_id = i.getStringExtra("DISTRICT_ID");
                getDetailsDistrictWise(incident_id, district_id);
            } else if (coming_from.equals("myAlerts")) {
                track_btn.setVisibility(View.VISIBLE);
                reportFoundBtn.setVisibility(View.VISIBLE);
                provideInfoBtn.setVisibility(View.VISIBLE);
                getDetails(incident_id);
            }
            // These listeners are set after the visibility choice. On the allMissingList path the
            // buttons are GONE, so they cannot be tapped even though a listener is attached.
            provideInfoBtn.setOnClickListener(this);
            reportFoundBtn.setOnClickListener(this);

            try {
                // Uri.parse throws on a missing extra, and the inner catch absorbs it, so img_user
                // is left untouched and the poster name below is still set.
                String POSTED_BY_IMAGE = i.getStringExtra("POSTED_BY_IMAGE");
                Glide.with(this)
                        .load(Uri.parse(POSTED_BY_IMAGE))
                        .centerCrop()
                        .dontAnimate()
                        .placeholder(R.drawable.ic_default_citizen)
                        .into(img_user);
            } catch (Exception ex) {

            }
            // A missing POSTED_BY extra gives null, which setText shows as empty text.
            String POSTED_BY = i.getStringExtra("POSTED_BY");
            post_by_name.setText(POSTED_BY);
        } catch (Exception exx) {

        }

        // The list is filled asynchronously, so a tap before the response arrives, or on an
        // incident with no attachments, shows noDataFound instead of opening the viewer at
        // position 0.
        childImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attachmentsList.size() > 0) {
                    show_attachment_activity("0");
                } else {
                    Utils.showToast(getApplicationContext(), UiMessages.noDataFound);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // call is null if no fetch started, for example when comingFrom matched neither path.
        // Otherwise the pending request is cancelled, and Retrofit reports it to onFailure as
        // cancelled, where both callbacks return early without touching the dialog or the views.
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

}
