/*
 * Collects a missing-child alert whose fields are stored as draft strings in the user's shared
 * preferences, and sends it to the server. The submit button first writes the accessories text
 * back to preferences. It then sends the alert either as a Retrofit JSON call (sendAlert) or, when
 * a photo path is stored, as a multipart request through the upload service
 * (send_alert_with_attachments). Both paths send the same parameter names from the same preference
 * keys, read a "success" number and a "message" object from the reply, and open
 * ResponseTicketScreen with the English and Urdu title and text. The multipart reply arrives
 * through uploadReceiver, which is registered only between onResume and onPause.
 */
package com.ralvorix.MeraBachaAlert.Main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alexbbb.uploadservice.AbstractUploadServiceReceiver;
import com.alexbbb.uploadservice.UploadService;
import com.alexbbb.uploadservice.UploadRequest;
import com.ralvorix.MeraBachaAlert.ResponseTicketScreen;
import com.ralvorix.citizensportal.R;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontEditText;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;

import util.FileNameHelper;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Last step of the alert form: saves the accessories text, then submits every draft field kept in
 * shared preferences, as a multipart upload with the photo when a photo path is stored.
 */
public class Belongings extends AppCompatActivity {

    @BindView(R.id.back_btn)
    LinearLayout back_btn;

    @BindView(R.id.submit_btn)
    LinearLayout submit_btn;

    /**
     * Shown while a request is running. It is hidden again when a reply, failure or upload error
     * arrives, or when startUpload throws.
     */
    @BindView(R.id.loaderView)
    LinearLayout loaderView;
    /**
     * Accessories text. It is prefilled from the "child_acessories" preference and written back to
     * that key on submit.
     */
    @BindView(R.id.child_acessories)
    FontEditText child_acessories;

    /**
     * Private preference file named by PrefKeys.userPref. It holds every draft field sent by both
     * senders, plus the user id, province, district and token. After an accepted alert the draft
     * keys are removed from it.
     */
    private SharedPreferences pref;
    /**
     * Created anew on each sendAlert call, together with the call it makes.
     */
    PortalApi apiService;
    Call<ResponseBody> call;
    /**
     * A fresh request is built on each multipart send; the receiver gets its result through the
     * upload id rather than through this field.
     */
    private UploadRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.belongings);
        // Must follow setContentView, because the binding looks the ids up in the window's decor
        // view (see Belongings_ViewBinding). A missing id fails here, not later.
        ButterKnife.bind(this);

        pref = this.getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);
        // setStatusBarColor only exists from API 21, so older devices keep the theme's status bar
        // colour.
        if (Build.VERSION.SDK_INT >= 21) {
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorRed_lite));
        }

        try {
            // Restores text saved by an earlier submit, so a refused alert still shows what was
            // typed. The default "" leaves the field empty on first use.
            child_acessories.setText(pref.getString("child_acessories",""));
        }catch (Exception e){

        }

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The save comes before the send because both senders read "child_acessories" from
                // preferences, not from the view. apply() updates the in-memory values at once, so
                // the reads that follow already see the new text.
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("child_acessories", child_acessories.getText().toString());
                editor.apply();

                // With a non-empty "photo" path stored, the alert goes as the multipart upload;
                // otherwise as the JSON post.
                if(!pref.getString("photo","").isEmpty()){
                    send_alert_with_attachments();
                } else sendAlert();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the receiver so upload results reach uploadReceiver while the screen is in the
        // foreground.
        uploadReceiver.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After this, an upload that finishes while the screen is paused does not reach
        // onCompleted in this activity.
        uploadReceiver.unregister(this);
    }

    /**
     * Builds the alert from the preference draft and posts it with the stored token. Retrofit runs
     * the callback on the main thread, so it can touch the views directly.
     */
    private void sendAlert() {
        try{
            loaderView.setVisibility(View.VISIBLE);
        }catch ( Exception e){

        }
        // LinkedHashMap keeps insertion order, so the parameters go in the order they are put.
        // Each getString defaults to "", so every parameter is present even when its key was never
        // saved.
        Map params = new LinkedHashMap();

        params.put("citizen_id", pref.getString(PrefKeys.userId,""));
        // Incident type, GPS fields, remarks and religion are always sent empty on this path.
        params.put("incident_type_id","");
        params.put("name",pref.getString("child_name",""));
        params.put("DOB",pref.getString("txt_date",""));
        params.put("birth_place",pref.getString("birth_place",""));
        params.put("cnic",pref.getString("child_b_form",""));
        params.put("nick_name",pref.getString("nick_name",""));
        params.put("address",pref.getString("address",""));
        params.put("languages_spoken",pref.getString("languages_spoken",""));
        params.put("guardian_name",pref.getString("guardian_name",""));
        params.put("height",pref.getString("txt_height",""));
        params.put("weight",pref.getString("text_weight",""));
        params.put("age",pref.getString("txt_age",""));
        params.put("child_build",pref.getString("child_build",""));
        params.put("hair_color",pref.getString("hair_color_length",""));
        params.put("eye_color",pref.getString("eye_color",""));
        params.put("mark_of_identification",pref.getString("any_mark",""));
        params.put("province_id",pref.getString(PrefKeys.userProvinceId,""));
        params.put("district_id",pref.getString(PrefKeys.userDistrictId,""));
        params.put("gps_address","");
        params.put("gps_latitude","");
        params.put("gps_longitude","");
        params.put("remarks","");

        params.put("emotional_issues",pref.getString("child_emotional_issues",""));
        params.put("drug_issue",pref.getString("child_drug_issue",""));
        params.put("education",pref.getString("child_education",""));
        params.put("interest_areas",pref.getString("child_interests_areas",""));
        params.put("clothes",pref.getString("child_cloths",""));
        params.put("footwear",pref.getString("child_footwear",""));
        params.put("activities",pref.getString("child_activities",""));
        params.put("going_where",pref.getString("child_going_where",""));
        params.put("reason_to_go",pref.getString("why_child_going_there",""));
        params.put("car_details",pref.getString("child_car_details",""));
        params.put("accessed_vehicles",pref.getString("child_accessed_vehicles",""));
        params.put("last_seen",pref.getString("child_last_seen_location",""));
        params.put("physical_condition",pref.getString("child_physical_condition",""));
        params.put("accessories",pref.getString("child_acessories",""));
        params.put("religion_id","");

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        // The token is sent as a Bearer header; with no token stored, the header is just "Bearer
        // ".
        call = apiService.createIncident(params, "Bearer " + pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try{
                    // The loader is hidden before the status is checked, so it is hidden on every
                    // path through the callback.
                    loaderView.setVisibility(View.GONE);
                }catch ( Exception e){

                }
                // A non-2xx status skips parsing and shows the technical-fault toast.
                if(response.isSuccessful()) {
                    try {

                        // The body can be read only once. If reading it fails (IOException), or it
                        // is not JSON, or it lacks an integer-like "success", the parse-error
                        // toast is shown.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        jsonObject.toString();
                        // org.json's getInt also accepts a numeric string, so {"success":"1"} and
                        // {"success":1} both give 1.
                        int success = jsonObject.getInt("success");

                        // The draft keys are removed only when the alert is taken (1), so a
                        // refused alert keeps them. "photo" is not removed here, so the
                        // attachment upload can still read it. Citizen, province, district and
                        // token entries are kept.
                        if (success == 1) {
                            pref.edit().remove("child_name").apply();
                            pref.edit().remove("txt_date").apply();
                            pref.edit().remove("birth_place").apply();
                            pref.edit().remove("child_b_form").apply();
                            pref.edit().remove("nick_name").apply();
                            pref.edit().remove("address").apply();
                            pref.edit().remove("languages_spoken").apply();
                            pref.edit().remove("txt_height").apply();
                            pref.edit().remove("text_weight").apply();
                            pref.edit().remove("txt_age").apply();
                            pref.edit().remove("child_build").apply();
                            pref.edit().remove("hair_color_length").apply();
                            pref.edit().remove("eye_color").apply();
                            pref.edit().remove("any_mark").apply();

                            pref.edit().remove("child_emotional_issues").apply();
                            pref.edit().remove("child_drug_issue").apply();
                            pref.edit().remove("child_education").apply();
                            pref.edit().remove("child_interests_areas").apply();
                            pref.edit().remove("child_cloths").apply();
                            pref.edit().remove("child_footwear").apply();
                            pref.edit().remove("child_activities").apply();
                            pref.edit().remove("child_going_where").apply();
                            pref.edit().remove("why_child_going_there").apply();
                            pref.edit().remove("child_car_details").apply();
                            pref.edit().remove("child_accessed_vehicles").apply();
                            pref.edit().remove("child_last_seen_location").apply();
                            pref.edit().remove("child_physical_condition").apply();
                            pref.edit().remove("child_acessories").apply();
                            pref.edit().remove("guardian_name").apply();
                        }

                        // Success 0 and 1 both open the ticket screen with the server's messages.
                        // Any other value opens nothing and shows no toast.
                        if (success == 0) {

                            // All four keys must be present in "message". A missing one throws
                            // JSONException before the intent is built, so the parse-error toast
                            // shows instead of the ticket screen. With success 1, the draft has
                            // already been cleared by then.
                            JSONObject nestedJsonObject = jsonObject.getJSONObject("message");
                            String englishTitle = nestedJsonObject.getString("english_title");
                            String urduTitle = nestedJsonObject.getString("urdu_title");
                            String englishText = nestedJsonObject.getString("english_text");
                            String urduText = nestedJsonObject.getString("urdu_text");

                            Intent intent = null;
                            try {
                                intent = new Intent(Belongings.this,
                                        ResponseTicketScreen.class);
                                // The "" + prefix turns each value into a String extra.
                                // COMING_FROM is "sendAlert" on every path, including the
                                // multipart one.
                                intent.putExtra("ENG_MSG", "" + englishText);
                                intent.putExtra("URDU_MSG", "" + urduText);
                                intent.putExtra("ENG_TITLE", "" + englishTitle);
                                intent.putExtra("URDU_TITLE", "" + urduTitle);
                                intent.putExtra("COMING_FROM", "sendAlert");
                            } catch (Exception e) {

                            }
                            try {
                                startActivity(intent);
                            }catch ( Exception e){

                            }

                        } else if (success == 1) {

                            // Same reading of "message" as in the refused case: any missing key
                            // throws JSONException, which is caught by the parse-error handler
                            // below.
                            JSONObject nestedJsonObject = jsonObject.getJSONObject("message");
                            String englishTitle = nestedJsonObject.getString("english_title");
                            String urduTitle = nestedJsonObject.getString("urdu_title");
                            String englishText = nestedJsonObject.getString("english_text");
                            String urduText = nestedJsonObject.getString("urdu_text");

                            Intent intent = null;
                            try {
                                intent = new Intent(Belongings.this,
                                        ResponseTicketScreen.class);
                                intent.putExtra("ENG_MSG", "" + englishText);
                                intent.putExtra("URDU_MSG", "" + urduText);
                                intent.putExtra("ENG_TITLE", "" + englishTitle);
                                intent.putExtra("URDU_TITLE", "" + urduTitle);
                                intent.putExtra("COMING_FROM", "sendAlert");
                            } catch (Exception e) {

                            }
                            try {
                                startActivity(intent);
                            }catch ( Exception e){
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Both parse failures show the same toast; the loader is already hidden at
                        // this point.
                        Utils.showToast(getApplicationContext(), UiMessages.dataParseError);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.dataParseError);
                    }
                }
                else {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.toString();
                try {
                    // A network failure or an unreadable reply also hides the loader and keeps the
                    // whole draft, so the user can press submit again.
                    loaderView.setVisibility(View.GONE);
                }catch ( Exception e){

                }
                Utils.showToast(getApplicationContext(), "Unable to send, try again");
            }
        });
    }

    /**
     * Sends the same parameters as sendAlert as a multipart POST to ApiClient.createIncidentUrl,
     * adding the stored photo when it has an image extension. The method returns once the request
     * is handed to UploadService; the reply comes through uploadReceiver.
     */
    private void send_alert_with_attachments() {
        try{
            loaderView.setVisibility(View.VISIBLE);
        }catch ( Exception e){

        }
        // A random UUID gives each submit its own upload id. The receiver callbacks report this
        // id.
        request = new UploadRequest(getApplicationContext(), UUID.randomUUID().toString(), ApiClient.createIncidentUrl);
        request.setMethod("POST");
        request.addParameter("citizen_id", pref.getString(PrefKeys.userId,""));
        // As in sendAlert, the incident type, GPS fields, remarks and religion are sent empty.
        request.addParameter("incident_type_id","");

        request.addParameter("name",pref.getString("child_name",""));
        request.addParameter("DOB",pref.getString("txt_date",""));
        request.addParameter("birth_place",pref.getString("birth_place",""));
        request.addParameter("cnic",pref.getString("child_b_form",""));
        request.addParameter("nick_name",pref.getString("nick_name",""));
        request.addParameter("address",pref.getString("address",""));
        request.addParameter("languages_spoken",pref.getString("languages_spoken",""));
        request.addParameter("guardian_name",pref.getString("guardian_name",""));
        request.addParameter("height",pref.getString("txt_height",""));
        request.addParameter("weight",pref.getString("text_weight",""));
        request.addParameter("age",pref.getString("txt_age",""));
        request.addParameter("child_build",pref.getString("child_build",""));
        request.addParameter("hair_color",pref.getString("hair_color_length",""));
        request.addParameter("eye_color",pref.getString("eye_color",""));
        request.addParameter("mark_of_identification",pref.getString("any_mark",""));

        request.addParameter("province_id",pref.getString(PrefKeys.userProvinceId,""));
        request.addParameter("district_id",pref.getString(PrefKeys.userDistrictId,""));
        request.addParameter("gps_address","");
        request.addParameter("gps_latitude","");
        request.addParameter("gps_longitude","");
        request.addParameter("remarks","");

        request.addParameter("emotional_issues",pref.getString("child_emotional_issues",""));
        request.addParameter("drug_issue",pref.getString("child_drug_issue",""));
        request.addParameter("education",pref.getString("child_education",""));
        request.addParameter("interest_areas",pref.getString("child_interests_areas",""));
        request.addParameter("clothes",pref.getString("child_cloths",""));
        request.addParameter("footwear",pref.getString("child_footwear",""));
        request.addParameter("activities",pref.getString("child_activities",""));
        request.addParameter("going_where",pref.getString("child_going_where",""));
        request.addParameter("reason_to_go",pref.getString("why_child_going_there",""));
        request.addParameter("car_details",pref.getString("child_car_details",""));
        request.addParameter("accessed_vehicles",pref.getString("child_accessed_vehicles",""));
        request.addParameter("last_seen",pref.getString("child_last_seen_location",""));
        request.addParameter("physical_condition",pref.getString("child_physical_condition",""));
        request.addParameter("accessories",pref.getString("child_acessories",""));
        request.addParameter("religion_id","");
        // Same Bearer format as the JSON path, sent here as an explicit Authorization header.
        request.addHeader("Authorization", "Bearer " + pref.getString(PrefKeys.token,""));
        pref.getString(PrefKeys.token,"");

        // The current time in milliseconds seeds the uploaded file name. For example, 12345 ms and
        // the extension "png" give FileNameHelper.uniqueName("12345") + ".png".
        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
        // The extension is compared exactly against three lowercase strings. Any other result
        // still sends all parameters, but with no file part.
        String ext = Utils.getFileExtensionRaw(pref.getString("photo",""));
        // only image files are attached
        if (ext.equals("jpg") || ext.equals("png") || ext.equals("jpeg")){
            // The file goes in the part named "photo", read from the stored local path.
            request.addFileToUpload(pref.getString("photo",""), "photo", FileNameHelper.uniqueName("" + timestamp.getTime()) + "." + ext, "image/x-rgb");
        }

        // Sets the upload's notification icon and title, and its in-progress, completed and error
        // texts.
        request.setNotificationConfig(R.mipmap.ic_launcher, getString(R.string.app_name), "Uploading Attachment", "Attachment Uploaded Successfully!", "Unable to add report", false);
        try {
            // If startUpload throws at once, the request never starts. The loader is hidden and
            // the exception text is toasted, and the draft stays in place.
            UploadService.startUpload(request);

        } catch (Exception exc) {
            try{
                loaderView.setVisibility(View.GONE);
            }catch ( Exception e){

            }
            Toast.makeText(getApplicationContext(), "Upload Request. " + exc.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives the upload service's callbacks while registered. Each callback acts on whatever
     * upload it is given, without looking at uploadId.
     */
    private final AbstractUploadServiceReceiver uploadReceiver =
            new AbstractUploadServiceReceiver() {
                @Override
                public void onError(String uploadId, Exception exception) {

                    exception.printStackTrace();
                    try{
                        // An upload error hides the loader and toasts the exception message. No
                        // preference is changed, so the draft and photo path remain for another
                        // try.
                        loaderView.setVisibility(View.GONE);
                    }catch ( Exception e){

                    }
                    Toast.makeText(getApplicationContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onProgress(String uploadId, int progress) {
                    try{
                        // Re-shows the loader on each progress report, so it stays visible for the
                        // whole upload.
                        loaderView.setVisibility(View.VISIBLE);
                    }catch ( Exception e){

                    }

                }

                @Override
                public void onCompleted(String uploadId, int serverResponseCode, String serverResponseMessage) {
                    try{
                        loaderView.setVisibility(View.GONE);
                    }catch ( Exception e){

                    }
                    String log = "Upload with ID " + uploadId
                            + " has been completed with HTTP " + serverResponseCode
                            + ". Response from server: " + serverResponseMessage;

                    try {

                        JSONObject jsonObject = new JSONObject(serverResponseMessage);
                        jsonObject.toString();

                        // As on the JSON path, getInt also accepts a numeric string. A reply
                        // without "success" goes to the JSONException handler. Values other than 0
                        // and 1 do nothing.
                        int success = jsonObject.getInt("success");

                        // Only success == 1 clears the draft here, including "photo". With 0, the
                        // draft is kept and the ticket screen still opens.
                        if (success == 1) {

                            Intent intent = null;
                            pref.edit().remove("child_name").apply();
                            pref.edit().remove("txt_date").apply();
                            pref.edit().remove("birth_place").apply();
                            pref.edit().remove("child_b_form").apply();
                            pref.edit().remove("nick_name").apply();
                            pref.edit().remove("address").apply();
                            pref.edit().remove("languages_spoken").apply();
                            pref.edit().remove("txt_height").apply();
                            pref.edit().remove("text_weight").apply();
                            pref.edit().remove("txt_age").apply();
                            pref.edit().remove("child_build").apply();
                            pref.edit().remove("hair_color_length").apply();
                            pref.edit().remove("eye_color").apply();
                            pref.edit().remove("any_mark").apply();
                            pref.edit().remove("beard_side_burn").apply();

                            pref.edit().remove("child_emotional_issues").apply();
                            pref.edit().remove("child_drug_issue").apply();
                            pref.edit().remove("child_education").apply();
                            pref.edit().remove("child_interests_areas").apply();
                            pref.edit().remove("child_cloths").apply();
                            pref.edit().remove("child_footwear").apply();
                            pref.edit().remove("child_activities").apply();
                            pref.edit().remove("child_going_where").apply();
                            pref.edit().remove("why_child_going_there").apply();
                            pref.edit().remove("child_car_details").apply();
                            pref.edit().remove("child_accessed_vehicles").apply();
                            pref.edit().remove("child_last_seen_location").apply();
                            pref.edit().remove("child_physical_condition").apply();
                            pref.edit().remove("child_acessories").apply();
                            pref.edit().remove("photo").apply();
                            pref.edit().remove("guardian_name").apply();
                            // "message" is read only after the draft is cleared. A success-1 reply
                            // with an incomplete message therefore loses the draft and shows the
                            // parse-error toast instead of the ticket screen.
                            JSONObject nestedJsonObject = jsonObject.getJSONObject("message");
                            String englishTitle = nestedJsonObject.getString("english_title");
                            String urduTitle = nestedJsonObject.getString("urdu_title");
                            String englishText = nestedJsonObject.getString("english_text");
                            String urduText = nestedJsonObject.getString("urdu_text");

                            try {
                                intent = new Intent(Belongings.this,
                                        ResponseTicketScreen.class);
                                intent.putExtra("ENG_MSG", "" + englishText);
                                intent.putExtra("URDU_MSG", "" + urduText);
                                intent.putExtra("ENG_TITLE", "" + englishTitle);
                                intent.putExtra("URDU_TITLE", "" + urduTitle);
                                intent.putExtra("COMING_FROM", "sendAlert");
                            } catch (Exception e) {

                            }
                            try {
                                startActivity(intent);
                            }catch ( Exception e){

                            }

                        } else if (success == 0) {

                            Intent intent = null;
                            // The refused case opens the same ticket screen and leaves every draft
                            // key, including "photo", in place.
                            JSONObject nestedJsonObject = jsonObject.getJSONObject("message");
                            String englishTitle = nestedJsonObject.getString("english_title");
                            String urduTitle = nestedJsonObject.getString("urdu_title");
                            String englishText = nestedJsonObject.getString("english_text");
                            String urduText = nestedJsonObject.getString("urdu_text");

                            try {
                                intent = new Intent(Belongings.this,
                                        ResponseTicketScreen.class);
                                intent.putExtra("ENG_MSG", "" + englishText);
                                intent.putExtra("URDU_MSG", "" + urduText);
                                intent.putExtra("ENG_TITLE", "" + englishTitle);
                                intent.putExtra("URDU_TITLE", "" + urduTitle);
                                intent.putExtra("COMING_FROM", "sendAlert");
                            } catch (Exception e) {

                            }
                            try {
                                startActivity(intent);
                            }catch ( Exception e){
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Only JSONException is caught here, since the reply arrives as a String
                        // and there is no stream to read.
                        Utils.showToast(getApplicationContext(), UiMessages.dataParseError);
                    }

                }
            };

}
