/*
 * Collects the last page of a child alert form, a physical description and a photo, and submits
 * the whole alert to the portal server. Answers from earlier screens are read back from shared
 * preferences under fixed keys. The next button first writes this screen's fields into the same
 * preferences, then either posts a form with Retrofit or hands a multipart upload with the photo
 * to UploadService, whose result comes back through uploadReceiver. Photos come from the camera or
 * gallery through open_attachment, whose per-API-level permission requests end in activity results
 * that onActivityResult size-checks and stores in attachmentsList. Height and age come from
 * PopUpScreen pickers, and coordinates plus a geocoded address are filled in at startup once
 * location permission is held.
 */
package com.ralvorix.MeraBachaAlert.Main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alexbbb.uploadservice.AbstractUploadServiceReceiver;
import com.alexbbb.uploadservice.UploadRequest;
import com.alexbbb.uploadservice.UploadService;
import com.ralvorix.MeraBachaAlert.PopUpScreen;
import com.ralvorix.MeraBachaAlert.ResponseTicketScreen;
import com.ralvorix.citizensportal.R;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.InfoDialogFragment;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import util.FileNameHelper;

import app.model.Show;

import com.bumptech.glide.Glide;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;

import org.json.JSONException;
import org.json.JSONObject;
import org.michaelbel.bottomsheet.BottomSheet;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.core.content.ContextCompat;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

//physical description page
public class PhysicalDescription extends AppCompatActivity {
    /**
     * Every view field below is bound by ButterKnife.bind in onCreate and stays null until that
     * call, so nothing earlier in onCreate may touch them.
     */
    @BindView(R.id.error_details)
    FontTextView error_details;
    /**
     * Starts the validate, save and send sequence wired up in onCreate.
     */
    @BindView(R.id.next_btn)
    LinearLayout next_btn;
    /**
     * Holds the text returned by the height picker; the next button saves it under txt_height and
     * both send methods send it as height.
     */
    @BindView(R.id.txt_height)
    FontTextView txt_height;
    /**
     * Holds the word returned by the age picker, saved under txt_age and sent as age.
     */
    @BindView(R.id.txt_age)
    FontTextView txt_age;
    /**
     * Filled with the geocoded address once a location is known; its text is sent as gps_address.
     */
    @BindView(R.id.txt_complaint_gps_location)
    FontTextView txt_complaint_gps_location;
    /**
     * Latitude and longitude texts are set together from the same location fix and sent as
     * gps_latitude and gps_longitude.
     */
    @BindView(R.id.txt_complaint_latitude)
    FontTextView txt_complaint_latitude;
    @BindView(R.id.txt_complaint_longitude)
    FontTextView txt_complaint_longitude;
    /**
     * Progress overlay: each send path makes it visible and each callback hides it again, every
     * call wrapped in a try that swallows errors so a view problem never stops a send.
     */
    @BindView(R.id.loaderView)
    LinearLayout loaderView;
    /**
     * Preview of the chosen photo, loaded by Glide from the content URI for gallery picks and from
     * the file path for camera shots.
     */
    @BindView(R.id.childImage)
    ImageView childImage;
    /**
     * Stays hidden until a photo passes the 3 MB check in onActivityResult.
     */
    @BindView(R.id.image_container)
    RelativeLayout image_container;
    /**
     * Opens the same picker as height_view, so the row and its button behave alike.
     */
    @BindView(R.id.btn_height)
    ImageView btn_height;
    /**
     * Opens the same picker as age_view.
     */
    @BindView(R.id.btn_age)
    ImageView btn_age;
    /**
     * Clears any earlier pick and opens the camera or gallery chooser.
     */
    @BindView(R.id.select_file)
    LinearLayout select_file;
    /**
     * These edit texts, with text_weight and child_cloths, are copied into preferences by the next
     * button before any send method reads them, because the send methods take the values from
     * preferences rather than from the views.
     */
    @BindView(R.id.hair_color_length)
    FontEditText hair_color_length;
    @BindView(R.id.text_weight)
    FontEditText text_weight;
    @BindView(R.id.eye_color)
    FontEditText eye_color;
    @BindView(R.id.any_mark)
    FontEditText any_mark;
    /**
     * The only field validated on this screen; its text goes straight from the view into the
     * remarks field and is never saved to preferences.
     */
    @BindView(R.id.additional_details)
    FontEditText additional_details;
    /**
     * Toolbar arrow, wired in setToolbar.
     */
    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    /**
     * Second back control, wired in onCreate.
     */
    @BindView(R.id.back_btn)
    LinearLayout back_btn;
    @BindView(R.id.height_view)
    LinearLayout height_view;
    @BindView(R.id.age_view)
    LinearLayout age_view;
    /**
     * Saved under child_cloths and sent as clothes.
     */
    @BindView(R.id.child_cloths)
    FontEditText child_cloths;
    /**
     * Created in onCreate and reused by onRequestPermissionsResult, which relies on onCreate
     * having set it already.
     */
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Opened in onCreate; it carries the earlier screens' answers, the session token and the
     * user's ids, and is the source both send methods read from.
     */
    private SharedPreferences pref;
    private ArrayList<String> heightList = new ArrayList<>();
    /**
     * Rebuilt on every height click and passed to PopUpScreen; the text the picker returns is one
     * of these entries.
     */
    private ArrayList<String> heightMainList = new ArrayList<>();
    /**
     * Rebuilt on every age click and passed to PopUpScreen as the list to choose from.
     */
    private ArrayList<String> ageList = new ArrayList<>();
    /**
     * Recreated on every sendAlert call from ApiClient.getTrustedClient.
     */
    PortalApi apiService;
    /**
     * Holds the latest createIncident call; each sendAlert overwrites it.
     */
    Call<ResponseBody> call;
    /**
     * Absolute file path of the current photo. openCamera_Image sets it before the capture so the
     * camera result, which carries no path, can locate the file; the gallery branch fills it from
     * the returned URI. onSaveInstanceState keeps it across recreation.
     */
    private String attachmentPath;
    /**
     * Labels of the bottom sheet: position 0 and 1 are the which values open_attachment switches
     * on, so this order decides which handler each row runs.
     */
    String[] items_camera_gallery = {
            "Camera",
            "Gallery"
    };
    /**
     * Icons paired by index with items_camera_gallery; both arrays must stay the same length and
     * order.
     */
    int[] icons_camera_gallery = {
            R.drawable.camera,
            R.drawable.gallery
    };
    /**
     * Content URI of the current photo: a FileProvider URI after a camera capture, the picked URI
     * after a gallery pick. It is stored as the Show icon URI.
     */
    private Uri attachmentUri;
    /**
     * Picked photos as Show entries: title is the file name, icon URI the content URI, subtitle
     * the absolute path the upload reads. Only index 0 is read; select_file clears the list before
     * each pick, and a photo over 3 MB is never added, so after a rejected pick the list is empty
     * and next sends without a photo.
     */
    private List<Show> attachmentsList = new ArrayList<>();

//    show the first attachment in the image view
private void add_attachment_file_layout() {

    // Reads index 0, so it may only run after an entry was added; the gallery branches call it
    // right after attachmentsList.add. The placeholder shows while loading and dontAnimate skips
    // the fade-in.
    Glide.with(this)
            .load(attachmentsList.get(0).getIconUri())
            .centerCrop()
            .placeholder(R.drawable.ic_default_citizen)
            .dontAnimate()
            .into(childImage);
}

    //    to open camera to take pic for attachment
    private void openCamera_Image() {
        // Both fields are cleared first so a failed file creation leaves no path from an earlier
        // photo for the camera result branch to pick up.
        attachmentUri =null;
        attachmentPath =null;
        Intent imageCapture= new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Adds a read grant for the URIs this intent carries, which here is the FileProvider URI
        // set as EXTRA_OUTPUT below.
        imageCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try{
            File createImage;
            // Only API level 29 exactly creates the file through createImageFileInExternalDir with
            // this activity as context; every other level uses the public DCIM variant, which
            // takes no context.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                createImage = Utils.createImageFileInExternalDir(this, "IMAGE", ".jpg");
            }
            else {
                createImage = Utils.createImageFileInPublicDcim( "IMAGE", ".jpg");
            }
            // The file is exposed through the authority in Utils.providerAuthority; that authority
            // has to match a FileProvider declared for the app, otherwise getUriForFile throws
            // instead of returning a URI.
            attachmentUri = FileProvider.getUriForFile(getApplication().getApplicationContext(), Utils.providerAuthority, createImage);
            // The path is kept beside the URI because the codeEleven result branch rebuilds the
            // File from attachmentPath, not from the URI.
            attachmentPath = createImage.getAbsolutePath();
            imageCapture.putExtra(MediaStore.EXTRA_OUTPUT,attachmentUri);
            // The camera writes into attachmentUri and the result arrives in onActivityResult
            // under Utils.codeEleven.
            startActivityForResult(imageCapture,Utils.codeEleven);
        }catch (IOException e){
            // When the file cannot be created the camera is never launched; the toast explains and
            // both fields stay null from the reset.
            e.printStackTrace();
            Utils.showToast(getApplicationContext(), UiMessages.captureImageFailed);
        }
    }

    //to open gallery to select attachment file
    private void openGallery_image() {
        attachmentUri=null;
        attachmentPath =null;
        // ACTION_PICK on the external images collection returns the chosen image as a content URI
        // in the result data, which onActivityResult turns into a file path.
        Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        i.setType("image/*");
        // The chooser lets the user choose which app picks the photo; the result comes back under
        // Utils.codeTen.
        startActivityForResult(Intent.createChooser(i, "Select Photo"), Utils.codeTen);
    }

//    code to sendAlert
    private void sendAlert() {
        // A failure to show the loader is swallowed so the request below still goes out.
        try {
            loaderView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
        // LinkedHashMap keeps the fields in the order written here. Most values come from
        // preferences written by earlier screens and by the next button, and a missing key becomes
        // an empty string rather than null. The remarks and the three GPS texts are read straight
        // from this screen's views.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        map.put("name", pref.getString("child_name", ""));
        map.put("birth_place", pref.getString("birth_place", ""));
        map.put("nick_name", pref.getString("nick_name", ""));
        map.put("address", pref.getString("address", ""));
        map.put("languages_spoken", pref.getString("languages_spoken", ""));
        map.put("guardian_name", pref.getString("guardian_name", ""));
        // The stored number gets the literal +92 in front; a stored 123 is sent as +92123, and
        // with nothing stored the field is just +92.
        map.put("guardian_number", "+92" + pref.getString("guardian_number", ""));
        map.put("informant_child_relation", pref.getString("informant_child_relation", ""));
        // Server names differ from preference keys in places: last_seen reads
        // child_last_seen_location, age reads txt_age, weight reads text_weight, hair_color reads
        // hair_color_length and mark_of_identification reads any_mark.
        map.put("last_seen", pref.getString("child_last_seen_location", ""));
        map.put("age", pref.getString("txt_age", ""));
        map.put("height", pref.getString("txt_height", ""));
        map.put("weight", pref.getString("text_weight", ""));
        map.put("hair_color", pref.getString("hair_color_length", ""));
        map.put("eye_color", pref.getString("eye_color", ""));
        map.put("mark_of_identification", pref.getString("any_mark", ""));
        map.put("clothes", pref.getString("child_cloths", ""));
        // Province, district and tehsil ids are read from PrefKeys entries that this screen never
        // writes.
        map.put("province_id", pref.getString(PrefKeys.userProvinceResidencyId, ""));
        map.put("district_id", pref.getString(PrefKeys.userCountryDistrictId, ""));
        map.put("tehsil_id", pref.getString(PrefKeys.userCountryTehsilId, ""));
        map.put("missing_date_time", pref.getString("missing_date_time", ""));
        map.put("gender", pref.getString("gender", ""));
        map.put("police_station", pref.getString("police_station", ""));
        map.put("remarks", additional_details.getText().toString());
        // If no location was resolved, these views still hold whatever text the layout gave them,
        // and that text is sent as is.
        map.put("gps_address", txt_complaint_gps_location.getText().toString());
        map.put("gps_latitude", txt_complaint_latitude.getText().toString());
        map.put("gps_longitude", txt_complaint_longitude.getText().toString());
        // Fixed client values; the multipart path sends app_type as well but adds no app_id.
        map.put("app_type", "1");
        map.put("app_id", Utils.appVersion);


        map.toString();
        apiService =
                ApiClient.getTrustedClient(this).create(PortalApi.class);
        // The header value is Bearer, a space and the stored token; with no token stored it is
        // Bearer followed by a single space.
        call = apiService.createIncident(map, "Bearer" + " " + pref.getString(PrefKeys.token, ""));
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, which is why they can update views directly.
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The loader is hidden before any other step so every outcome below, parse
                    // errors included, leaves the screen usable.
                    loaderView.setVisibility(View.GONE);
                } catch (Exception e) {
                }
                // Any status outside 2xx, for example 401 or 500, skips the body entirely and
                // shows technicalFaultError.
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body once and may throw IOException; that, a
                        // body that is not a JSON object and a missing success key all end in the
                        // catch below with maintenanceMessage.
                        JSONObject res = new JSONObject(response.body().string());
                        res.toString();

                        // The body is read as a success flag plus a message object holding
                        // english_title, urdu_title, english_text and urdu_text.
                        int response_flag = res.getInt("success");
                        // The draft keys are removed only when the alert is taken (1), so a
                        // refused alert keeps them. The user id, token and location ids are not in
                        // this list and stay stored.
                        if (response_flag == 1) {
                            // Each key is removed with its own editor and apply. txt_height and
                            // text_weight are not in this list either, so they stay saved after a
                            // successful alert.
                            pref.edit().remove("child_name").apply();
                            pref.edit().remove("birth_place").apply();
                            pref.edit().remove("nick_name").apply();
                            pref.edit().remove("address").apply();
                            pref.edit().remove("languages_spoken").apply();
                            pref.edit().remove("txt_age").apply();
                            pref.edit().remove("hair_color_length").apply();
                            pref.edit().remove("eye_color").apply();
                            pref.edit().remove("any_mark").apply();
                            pref.edit().remove("child_cloths").apply();
                            pref.edit().remove("child_last_seen_location").apply();
                            pref.edit().remove("guardian_name").apply();
                            pref.edit().remove("guardian_number").apply();
                            pref.edit().remove("missing_date_time").apply();
                            pref.edit().remove("gender").apply();
                            pref.edit().remove("informant_child_relation").apply();
                            pref.edit().remove("police_station").apply();
                        }
                        Intent intent;
                        // Flags 0 and 1 both open ResponseTicketScreen with the server's four
                        // texts; any other value ends with nothing more than the hidden loader.
                        if (response_flag == 0) {
                            // A missing message object or text key throws JSONException, caught by
                            // the outer handler, so the ticket screen is not opened and the
                            // maintenance toast shows instead.
                            JSONObject message_obj = res.getJSONObject("message");
                            String eng_title = message_obj.getString("english_title");
                            String urdu_title = message_obj.getString("urdu_title");
                            String eng_msg = message_obj.getString("english_text");
                            String urdu_msg = message_obj.getString("urdu_text");
                            try {
                                intent = new Intent(PhysicalDescription.this, ResponseTicketScreen.class);
                                intent.putExtra("ENG_MSG", "" + eng_msg);
                                intent.putExtra("URDU_MSG", "" + urdu_msg);
                                intent.putExtra("ENG_TITLE", "" + eng_title);
                                intent.putExtra("URDU_TITLE", "" + urdu_title);
                                // COMING_FROM is sendAlert on every path in this class, the upload
                                // receiver included, so this extra does not tell
                                // ResponseTicketScreen which send method ran.
                                intent.putExtra("COMING_FROM", "sendAlert");
                            } catch (Exception e) {
                                return;
                            }
                            try {
                                // A failure to start the screen is swallowed, leaving the user
                                // here with no message.
                                startActivity(intent);
                            } catch (Exception e) {
                                ;
                            }
                        } else if (response_flag == 1) {

                            // Same extraction as the 0 branch; by this point the draft keys have
                            // already been removed above.
                            JSONObject message_obj = res.getJSONObject("message");
                            String eng_title = message_obj.getString("english_title");
                            String urdu_title = message_obj.getString("urdu_title");
                            String eng_msg = message_obj.getString("english_text");
                            String urdu_msg = message_obj.getString("urdu_text");
                            try {
                                intent = new Intent(PhysicalDescription.this, ResponseTicketScreen.class);
                                intent.putExtra("ENG_MSG", "" + eng_msg);
                                intent.putExtra("URDU_MSG", "" + urdu_msg);
                                intent.putExtra("ENG_TITLE", "" + eng_title);
                                intent.putExtra("URDU_TITLE", "" + urdu_title);
                                intent.putExtra("COMING_FROM", "sendAlert");
                            } catch (Exception e) {
                                return;
                            }
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                                ;
                            }
                        }


                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        // The draft stays in preferences here, so the user can press next again
                        // without refilling earlier screens.
                        Utils.showToast(getApplicationContext(), UiMessages.maintenanceMessage);
                    }

                } else {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached for network errors or a request that could not be executed: the loader
                // is hidden, a retry message shown and the draft left untouched.
                t.toString();
                try {
                    loaderView.setVisibility(View.GONE);
                } catch (Exception e) {
                }
                Utils.showToast(getApplicationContext(), "Unable to send, try again");

            }
        });

    }

    /**
     * Last multipart request built by send_alert_with_attachments; the transfer runs inside
     * UploadService and reports back through uploadReceiver.
     */
    private UploadRequest request;

    private void send_alert_with_attachments() {
        try {
            // The loader stays up until uploadReceiver reports completion or an error, or until
            // startUpload throws.
            loaderView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
        // A random UUID becomes the upload id, which the receiver callbacks get back as uploadId;
        // the target is ApiClient.createIncidentUrl.
        request = new UploadRequest(getApplicationContext(), UUID.randomUUID().toString(), ApiClient.createIncidentUrl);
        request.setMethod("POST");
        // Parameters mirror sendAlert's map with two differences: guardian_number goes exactly as
        // stored, without the +92 prefix, and app_id is not added.
        request.addParameter("citizen_id", pref.getString(PrefKeys.userId, ""));
        request.addParameter("app_type", "1");
        request.addParameter("name", pref.getString("child_name", ""));
        request.addParameter("birth_place", pref.getString("birth_place", ""));
        request.addParameter("nick_name", pref.getString("nick_name", ""));
        request.addParameter("address", pref.getString("address", ""));
        request.addParameter("languages_spoken", pref.getString("languages_spoken", ""));
        request.addParameter("guardian_name", pref.getString("guardian_name", ""));
        request.addParameter("guardian_number", pref.getString("guardian_number", ""));
        request.addParameter("informant_child_relation", pref.getString("informant_child_relation", ""));
        request.addParameter("last_seen", pref.getString("child_last_seen_location", ""));
        request.addParameter("age", pref.getString("txt_age", ""));
        request.addParameter("height", pref.getString("txt_height", ""));
        request.addParameter("weight", pref.getString("text_weight", ""));
        request.addParameter("hair_color", pref.getString("hair_color_length", ""));
        request.addParameter("eye_color", pref.getString("eye_color", ""));
        request.addParameter("mark_of_identification", pref.getString("any_mark", ""));
        request.addParameter("province_id", pref.getString(PrefKeys.userProvinceResidencyId, ""));
        request.addParameter("district_id", pref.getString(PrefKeys.userCountryDistrictId, ""));
        request.addParameter("tehsil_id", pref.getString(PrefKeys.userCountryTehsilId, ""));
        request.addParameter("clothes", pref.getString("child_cloths", ""));
        request.addParameter("missing_date_time", pref.getString("missing_date_time", ""));
        request.addParameter("gender", pref.getString("gender", ""));
        request.addParameter("police_station", pref.getString("police_station", ""));
        request.addParameter("remarks", additional_details.getText().toString());
        request.addParameter("gps_address", txt_complaint_gps_location.getText().toString());
        request.addParameter("gps_latitude", txt_complaint_latitude.getText().toString());
        request.addParameter("gps_longitude", txt_complaint_longitude.getText().toString());

        // Same Bearer header format as sendAlert, set on the request itself instead of passed to
        // an API method.
        request.addHeader("Authorization", "Bearer" + " " + pref.getString(PrefKeys.token, ""));
        String token = pref.getString(PrefKeys.token, "");


        // The current time in milliseconds seeds the generated file name below.
        java.sql.Timestamp timestamp = new java.sql.Timestamp(System.currentTimeMillis());
        // The extension comes from the absolute path kept in the Show subtitle, so attachmentsList
        // must hold an entry; the next button only calls this method when the list is non-empty.
        String fileExt = Utils.getFileExtensionRaw(attachmentsList.get(0).getSubtitle());

        // The comparison uses equals, so it is case-sensitive on whatever getFileExtensionRaw
        // returns; any value other than jpg, png or jpeg sends the form with no file part at all.
        if (fileExt.equals("jpg") || fileExt.equals("png") || fileExt.equals("jpeg")) {


            // The file goes in form field files[]. Its sent name is FileNameHelper.uniqueName
            // applied to the timestamp t as text, plus the original extension, so a png becomes
            // uniqueName of t followed by .png. The content type is image/x-rgb for all three
            // extensions.
            request.addFileToUpload(attachmentsList.get(0).getSubtitle(), "files[]", FileNameHelper.uniqueName(timestamp.getTime() + "") + "." + fileExt, "image/x-rgb");

        }

        // Sets the notification icon, the app name as title, and the texts UploadService shows
        // while running, on completion and on error.
        request.setNotificationConfig(R.mipmap.ic_launcher, getString(R.string.app_name), "Uploading Attachment", "Attachment Uploaded Successfully!", "Unable to add report", false);
        try {
            // startUpload only hands the request to the service; the outcome reaches this screen
            // later through uploadReceiver, and only while that receiver is registered between
            // onResume and onPause.
            UploadService.startUpload(request);
        } catch (Exception uploadFilesNetworkError) {
            try {
                loaderView.setVisibility(View.GONE);
            } catch (Exception e) {
            }
            // Shown with the exception's message when the upload could not be started at all.
            Toast.makeText(getApplicationContext(), "Upload Request. " + uploadFilesNetworkError.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }


    }

//    code to setting the default toolbar
    private void setToolbar() {
        // The arrow opens BasicInformation and finishes this activity, whereas back_btn opens
        // BasicInformation without finishing, leaving this screen on the back stack.
        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent Main = new Intent(PhysicalDescription.this, BasicInformation.class);
                startActivity(Main);
                finish();
            }
        });

    }

    //validation of remarks field

    private boolean validateRemarks() {
        // trim makes remarks made only of spaces or line breaks count as empty, so the user must
        // type visible text.
        if (additional_details.getText().toString().trim().equals(""))
        {
            // The error label shows and focus moves to the field; the label is hidden again by the
            // next call that finds text.
            error_details.setVisibility(View.VISIBLE);
            Utils.focusField(PhysicalDescription.this, additional_details);
            return false;
        } else {

            error_details.setVisibility(View.GONE);
        }
        return true;
    }
    /**
     * Receives UploadService broadcasts for this screen: onResume registers it and onPause
     * unregisters it, so callbacks only arrive while the activity is in the foreground. No
     * callback compares uploadId with the id created in send_alert_with_attachments.
     */
    private final AbstractUploadServiceReceiver uploadReceiver = new AbstractUploadServiceReceiver() {

        @Override
        public void onProgress(String uploadId, int progress) {

            try {
                // Each progress event shows the loader again, so it stays visible for the whole
                // transfer even after a swallowed failure elsewhere.
                loaderView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }

        }

        @Override
        public void onError(String uploadId, Exception exception) {

            // On error the loader is hidden and the exception message shown; the draft keys stay
            // in preferences so the user can retry.
            exception.printStackTrace();

            try {
                loaderView.setVisibility(View.GONE);
            } catch (Exception e) {
            }
            Toast.makeText(getApplicationContext(), exception.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCompleted(String uploadId, int serverResponseCode, String serverResponseBody) {
            try {
                loaderView.setVisibility(View.GONE);
            } catch (Exception e) {
            }

            Intent intent;

            String logMessage = "Upload with ID " + uploadId + " has been completed with HTTP " + serverResponseCode + ". Response from server: " + serverResponseBody;
            try {
                // A body that is not a JSON object, an HTML error page for instance, throws
                // JSONException and shows maintenanceMessage.
                JSONObject res = new JSONObject(serverResponseBody);
                String response = res.toString();
                int response_flag = res.getInt("success");
                // As in sendAlert, the saved form keys are cleared only when success is 1. A
                // success value of 0 opens the same ticket screen but keeps the draft in
                // preferences. Any other value does nothing beyond hiding the loader.
                if (response_flag == 1) {

                    pref.edit().remove("child_name").apply();
                    pref.edit().remove("birth_place").apply();
                    pref.edit().remove("nick_name").apply();
                    pref.edit().remove("address").apply();
                    pref.edit().remove("languages_spoken").apply();
                    pref.edit().remove("txt_age").apply();
                    pref.edit().remove("hair_color_length").apply();
                    pref.edit().remove("eye_color").apply();
                    pref.edit().remove("any_mark").apply();
                    pref.edit().remove("child_cloths").apply();
                    pref.edit().remove("child_last_seen_location").apply();
                    pref.edit().remove("guardian_name").apply();
                    pref.edit().remove("guardian_number").apply();
                    pref.edit().remove("missing_date_time").apply();
                    pref.edit().remove("gender").apply();
                    pref.edit().remove("informant_child_relation").apply();
                    pref.edit().remove("police_station").apply();


                    // The message object is read after the keys were removed, so a flag of 1 with
                    // no message object still clears the draft and then shows only the maintenance
                    // toast.
                    JSONObject message_obj = res.getJSONObject("message");
                    String eng_title = message_obj.getString("english_title");
                    String urdu_title = message_obj.getString("urdu_title");
                    String eng_msg = message_obj.getString("english_text");
                    String urdu_msg = message_obj.getString("urdu_text");
                    try {
                        intent = new Intent(PhysicalDescription.this, ResponseTicketScreen.class);
                        intent.putExtra("ENG_MSG", "" + eng_msg);
                        intent.putExtra("URDU_MSG", "" + urdu_msg);
                        intent.putExtra("ENG_TITLE", "" + eng_title);
                        intent.putExtra("URDU_TITLE", "" + urdu_title);
                        intent.putExtra("COMING_FROM", "sendAlert");
                    } catch (Exception e) {
                        return;
                    }
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        ;
                    }

                } else if (response_flag == 0) {

                    // Flag 0 opens the same ticket screen with the server's texts while keeping
                    // the draft.
                    JSONObject message_obj = res.getJSONObject("message");
                    String eng_title = message_obj.getString("english_title");
                    String urdu_title = message_obj.getString("urdu_title");
                    String eng_msg = message_obj.getString("english_text");
                    String urdu_msg = message_obj.getString("urdu_text");
                    try {
                        intent = new Intent(PhysicalDescription.this, ResponseTicketScreen.class);
                        intent.putExtra("ENG_MSG", "" + eng_msg);
                        intent.putExtra("URDU_MSG", "" + urdu_msg);
                        intent.putExtra("ENG_TITLE", "" + eng_title);
                        intent.putExtra("URDU_TITLE", "" + urdu_title);
                        intent.putExtra("COMING_FROM", "sendAlert");
                    } catch (Exception e) {
                        return;
                    }
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        ;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Utils.showToast(getApplicationContext(), UiMessages.maintenanceMessage);
            }


        }

    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Utils.codeFive serves both the height and the age picker; the tag extra echoed back by
        // PopUpScreen says which view receives the selected text.
        if (requestCode == Utils.codeFive) {
            if (resultCode == RESULT_OK) {

                if (data != null) {
                    String tag = data.getStringExtra("tag");
                    if (tag.equals(Utils.heightTag)) {
                        // Height arrives as the picker's display text, for example 4 Feet, 7 Inch,
                        // and that text is what the next button later saves under txt_height.
                        txt_height.setText(data.getStringExtra("selected"));
                    }
                    if (tag.equals(Utils.ageTag)) {
                        // Age arrives as a word such as Seven, not a digit, and is sent in that
                        // form.
                        txt_age.setText(data.getStringExtra("selected"));
                    }
                }
            }
        }


        // Result of openGallery_image; data carries the picked content URI.
        if (requestCode == Utils.codeTen) {

            if (resultCode == RESULT_OK) {
                attachmentUri = data.getData();
                // getRealPathFromUriV3 turns the content URI into a filesystem path, which both
                // the size check and the upload need, since the upload reads a path rather than a
                // URI.
                attachmentPath = Utils.getRealPathFromUriV3(this, attachmentUri);
                File file = new File( attachmentPath);
                // Size in MB as rounded by Utils.getFileSizeRoundedMb; a result of exactly 3
                // passes, anything larger is rejected with a toast and nothing is added.
                double fileSizeInMb = Utils.getFileSizeRoundedMb(file);

                if (fileSizeInMb <= 3) {
                    Show show = new Show();

                    // Title is the text after the last slash, so
                    // /storage/emulated/0/Pictures/pic.jpg gives pic.jpg; a path with no slash is
                    // kept whole because lastIndexOf gives -1 and substring then starts at 0.
                    show.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                    String title = show.getTitle();
                    show.setIconUri(attachmentUri);
                    // The full path in the subtitle is what send_alert_with_attachments reads for
                    // both the extension check and the file to send.
                    show.setSubtitle(attachmentPath);
                    attachmentsList.add(show);
                    // The preview goes through add_attachment_file_layout, which loads the content
                    // URI of index 0.
                    add_attachment_file_layout();
                    image_container.setVisibility(View.VISIBLE);
                } else {

                    Toast.makeText(this, "You have selected file that have size greater than 3 MB. Kindly upload file with maximum size 3 MB", Toast.LENGTH_LONG).show();

                }

            }
        }

//for taking pic
        if (requestCode == Utils.codeEleven) {
            // Camera results carry no data. The photo is located through attachmentPath, which was
            // set before the capture started.
            if (resultCode == RESULT_OK) {

                // attachmentPath was set by openCamera_Image before the capture, and restored in
                // onCreate if the activity was recreated meanwhile, so the photo is found by path.
                File file = new File(attachmentPath);

                String currentPhotoPath = file.getAbsolutePath();
                // Reassigning from the File keeps the same absolute path in attachmentPath.
                attachmentPath = currentPhotoPath;
                String image_back = currentPhotoPath.substring(currentPhotoPath.lastIndexOf("/") + 1);
                File f = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM), image_back);

                File file1 = new File(attachmentPath);
                // Same size rule as the gallery branch: a rounded 3 MB passes, more is rejected
                // and the list stays empty.
                double fileSizeInMb = Utils.getFileSizeRoundedMb(file1);

                if (fileSizeInMb <= 3) {
                    Show show  = new Show();

                    show.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                    String title = show.getTitle();
                    // The icon URI stored here is the FileProvider URI, while the preview below
                    // loads the file path directly.
                    show.setIconUri(attachmentUri);
                    show.setSubtitle(attachmentPath);
                    attachmentsList.add(show);

                    // Camera previews load from the file path here instead of going through
                    // add_attachment_file_layout.
                    Glide.with(this)
                            .load(file.getAbsolutePath())
                            .centerCrop()
                            .placeholder(R.drawable.ic_default_citizen)
                            .dontAnimate()

                            .into(childImage);

                    image_container.setVisibility(View.VISIBLE);
                } else {

                    Toast.makeText(this, "You have selected file that have size greater than 3 MB. Kindly upload file with maximum size 3 MB", Toast.LENGTH_LONG).show();

                }

            }
        }

        // The block below only runs on API levels 30 to 32, from R up to but not including
        // TIRAMISU.
        int currentApiVersion = Build.VERSION.SDK_INT;

        //for android version 11 and 12

        if (currentApiVersion >= Build.VERSION_CODES.R && currentApiVersion < Build.VERSION_CODES.TIRAMISU) {

            // Request code 501 together with all-files access from isExternalStorageManager leads
            // into a second copy of the gallery and camera handling.
            if (requestCode == 501)
            {
                if (Environment.isExternalStorageManager()) {

                    String.valueOf(currentApiVersion);


                    if (requestCode == Utils.codeTen) {

                        if (resultCode == RESULT_OK) {
                            attachmentUri = data.getData();
                            attachmentPath = Utils.getRealPathFromUriV3(this, attachmentUri);
                            File file = new File( attachmentPath);
                            double fileSizeInMb = Utils.getFileSizeRoundedMb(file);

                            if (fileSizeInMb <= 3) {

                                Show show = new Show();
                                show.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                                String title = show.getTitle();
                                show.setIconUri(attachmentUri);
                                show.setSubtitle(attachmentPath);
                                attachmentsList.add(show);

                                add_attachment_file_layout();
                                image_container.setVisibility(View.VISIBLE);

                            } else {

                                Toast.makeText(this, "You have selected file that have size greater than 3 MB. Kindly upload file with maximum size 3 MB", Toast.LENGTH_LONG).show();

                            }
                        }
                    }
                    if (requestCode == Utils.codeEleven) {
                        if (resultCode == RESULT_OK) {

                            // In this copy the camera file is built from the path part of
                            // attachmentUri instead of from attachmentPath.
                            File file = new File(attachmentUri.getPath());

                            String currentPhotoPath = file.getAbsolutePath();
                            attachmentPath = currentPhotoPath;
                            String image_back = currentPhotoPath.substring(currentPhotoPath.lastIndexOf("/") + 1);
                            File f = new File(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DCIM), image_back);

                            File file1 = new File(attachmentPath);
                            double fileSizeInMb = Utils.getFileSizeRoundedMb(file1);

                            // Same 3 MB rule and Show fields as the branches above.
                            if (fileSizeInMb <= 3) {

                                Show show = new Show();

                                show.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                                String title = show.getTitle();
                                show.setIconUri(attachmentUri);
                                show.setSubtitle(attachmentPath);
                                attachmentsList.add(show);

                                Glide.with(this)
                                        .load(file.getAbsolutePath())
                                        .centerCrop()
                                        .placeholder(R.drawable.ic_default_citizen)
                                        .dontAnimate()

                                        .into(childImage);
                                image_container.setVisibility(View.VISIBLE);

                            } else {

                                Toast.makeText(this, "You have selected file that have size greater than 3 MB. Kindly upload file with maximum size 3 MB", Toast.LENGTH_LONG).show();

                            }

                        }

                    }
                }
            }
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both attachment fields survive recreation; the camera app can run long enough for this
        // activity to be destroyed before the codeEleven result comes back.
        outState.putParcelable("attachmentUri", attachmentUri);
        outState.putString("attachmentPath", attachmentPath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else, so onActivityResult, which runs after onCreate when the
        // activity is recreated, sees the saved path.
        if (savedInstanceState != null) {
            attachmentUri = savedInstanceState.getParcelable("attachmentUri");
            attachmentPath = savedInstanceState.getString("attachmentPath");
        }
        setContentView(R.layout.physical_description);
        ButterKnife.bind(this);
        // Preferences are opened before any click handler is set, since every handler and both
        // send methods read pref.
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);
        // setStatusBarColor exists from API 21; older devices keep the default bar colour.
        if (Build.VERSION.SDK_INT >= 21) {

            Window window = this.getWindow();

            // change the status bar color
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorRed_lite));
        }

//        code to set the toolbar
        try {
            // Any failure while wiring the toolbar is swallowed so the rest of onCreate still
            // runs.
            setToolbar();
        } catch (Exception e) {
        }

//        code to back to the before activity
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens BasicInformation on top without finishing this activity.
                Intent Main = new Intent(PhysicalDescription.this, BasicInformation.class);
                startActivity(Main);


            }
        });

        //      save the details and send the alert
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

//stop if the remarks field is empty
                boolean doNext = validateRemarks();

                // An empty remark stops here before anything is saved or sent.
                if (doNext == false) {
                    return;
                }
//putting data in sharedrefeence
                SharedPreferences.Editor editor = pref.edit();
                // These seven keys must be written before either send method runs, because both
                // methods read the values back from preferences rather than from the views.
                // apply() updates the in-memory preferences at once, so the reads that follow
                // already see these values even though the disk write is still pending.
                editor.putString("txt_age", txt_age.getText().toString());
                editor.putString("txt_height", txt_height.getText().toString());
                editor.putString("text_weight", text_weight.getText().toString());
                editor.putString("hair_color_length", hair_color_length.getText().toString());
                editor.putString("eye_color", eye_color.getText().toString());
                editor.putString("any_mark", any_mark.getText().toString());
                editor.putString("child_cloths", child_cloths.getText().toString());
                // The values are in the in-memory preferences once apply returns, even though the
                // disk write may still be pending.
                editor.apply();


                // A non-empty attachmentsList selects the multipart upload, otherwise the plain
                // form post; after a rejected oversize photo the list is empty and the alert goes
                // without a photo.
                if (attachmentsList.size() > 0) {


                    String filePath = attachmentsList.get(0).getSubtitle();

                    send_alert_with_attachments();

                } else {
                    sendAlert();
                }
            }
        });


//code for height mesaure
        height_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Rebuilt on each click: 72 entries from 1 Feet, 0 Inch to 6 Feet, 11 Inch, twelve
                // inches per foot, in ascending order, so the picker lists heights from shortest
                // to tallest.
                heightMainList = new ArrayList<>();
                heightMainList.add("1 Feet," + " " + "0 Inch");
                heightMainList.add("1 Feet," + " " + "1 Inch");
                heightMainList.add("1 Feet," + " " + "2 Inch");
                heightMainList.add("1 Feet," + " " + "3 Inch");
                heightMainList.add("1 Feet," + " " + "4 Inch");
                heightMainList.add("1 Feet," + " " + "5 Inch");
                heightMainList.add("1 Feet," + " " + "6 Inch");
                heightMainList.add("1 Feet," + " " + "7 Inch");
                heightMainList.add("1 Feet," + " " + "8 Inch");
                heightMainList.add("1 Feet," + " " + "9 Inch");
                heightMainList.add("1 Feet," + " " + "10 Inch");
                heightMainList.add("1 Feet," + " " + "11 Inch");
                heightMainList.add("2 Feet," + " " + "0 Inch");
                heightMainList.add("2 Feet," + " " + "1 Inch");
                heightMainList.add("2 Feet," + " " + "2 Inch");
                heightMainList.add("2 Feet," + " " + "3 Inch");
                heightMainList.add("2 Feet," + " " + "4 Inch");
                heightMainList.add("2 Feet," + " " + "5 Inch");
                heightMainList.add("2 Feet," + " " + "6 Inch");
                heightMainList.add("2 Feet," + " " + "7 Inch");
                heightMainList.add("2 Feet," + " " + "8 Inch");
                heightMainList.add("2 Feet," + " " + "9 Inch");
                heightMainList.add("2 Feet," + " " + "10 Inch");
                heightMainList.add("2 Feet," + " " + "11 Inch");
                heightMainList.add("3 Feet," + " " + "0 Inch");
                heightMainList.add("3 Feet," + " " + "1 Inch");
                heightMainList.add("3 Feet," + " " + "2 Inch");
                heightMainList.add("3 Feet," + " " + "3 Inch");
                heightMainList.add("3 Feet," + " " + "4 Inch");
                heightMainList.add("3 Feet," + " " + "5 Inch");
                heightMainList.add("3 Feet," + " " + "6 Inch");
                heightMainList.add("3 Feet," + " " + "7 Inch");
                heightMainList.add("3 Feet," + " " + "8 Inch");
                heightMainList.add("3 Feet," + " " + "9 Inch");
                heightMainList.add("3 Feet," + " " + "10 Inch");
                heightMainList.add("3 Feet," + " " + "11 Inch");
                heightMainList.add("4 Feet," + " " + "0 Inch");
                heightMainList.add("4 Feet," + " " + "1 Inch");
                heightMainList.add("4 Feet," + " " + "2 Inch");
                heightMainList.add("4 Feet," + " " + "3 Inch");
                heightMainList.add("4 Feet," + " " + "4 Inch");
                heightMainList.add("4 Feet," + " " + "5 Inch");
                heightMainList.add("4 Feet," + " " + "6 Inch");
                heightMainList.add("4 Feet," + " " + "7 Inch");
                heightMainList.add("4 Feet," + " " + "8 Inch");
                heightMainList.add("4 Feet," + " " + "9 Inch");
                heightMainList.add("4 Feet," + " " + "10 Inch");
                heightMainList.add("4 Feet," + " " + "11 Inch");
                heightMainList.add("5 Feet," + " " + "0 Inch");
                heightMainList.add("5 Feet," + " " + "1 Inch");
                heightMainList.add("5 Feet," + " " + "2 Inch");
                heightMainList.add("5 Feet," + " " + "3 Inch");
                heightMainList.add("5 Feet," + " " + "4 Inch");
                heightMainList.add("5 Feet," + " " + "5 Inch");
                heightMainList.add("5 Feet," + " " + "6 Inch");
                heightMainList.add("5 Feet," + " " + "7 Inch");
                heightMainList.add("5 Feet," + " " + "8 Inch");
                heightMainList.add("5 Feet," + " " + "9 Inch");
                heightMainList.add("5 Feet," + " " + "10 Inch");
                heightMainList.add("5 Feet," + " " + "11 Inch");
                heightMainList.add("6 Feet," + " " + "0 Inch");
                heightMainList.add("6 Feet," + " " + "1 Inch");
                heightMainList.add("6 Feet," + " " + "2 Inch");
                heightMainList.add("6 Feet," + " " + "3 Inch");
                heightMainList.add("6 Feet," + " " + "4 Inch");
                heightMainList.add("6 Feet," + " " + "5 Inch");
                heightMainList.add("6 Feet," + " " + "6 Inch");
                heightMainList.add("6 Feet," + " " + "7 Inch");
                heightMainList.add("6 Feet," + " " + "8 Inch");
                heightMainList.add("6 Feet," + " " + "9 Inch");
                heightMainList.add("6 Feet," + " " + "10 Inch");
                heightMainList.add("6 Feet," + " " + "11 Inch");


                heightList = new ArrayList<>();
                heightList.add("1.0");
                heightList.add("1.01");
                heightList.add("1.02");
                heightList.add("1.03");
                heightList.add("1.04");
                heightList.add("1.05");
                heightList.add("1.06");
                heightList.add("1.07");
                heightList.add("1.08");
                heightList.add("1.09");
                heightList.add("1.10");
                heightList.add("1.11");
                heightList.add("2.0");
                heightList.add("2.01");
                heightList.add("2.02");
                heightList.add("2.03");
                heightList.add("2.04");
                heightList.add("2.05");
                heightList.add("2.06");
                heightList.add("2.07");
                heightList.add("2.08");
                heightList.add("2.09");
                heightList.add("2.10");
                heightList.add("2.11");
                heightList.add("3.0");
                heightList.add("3.01");
                heightList.add("3.01");
                heightList.add("3.02");
                heightList.add("3.03");
                heightList.add("3.04");
                heightList.add("3.05");
                heightList.add("3.06");
                heightList.add("3.07");
                heightList.add("3.08");
                heightList.add("3.09");
                heightList.add("3.10");
                heightList.add("3.11");
                heightList.add("4.0");
                heightList.add("4.01");
                heightList.add("4.02");
                heightList.add("4.03");
                heightList.add("4.04");
                heightList.add("4.05");
                heightList.add("4.06");
                heightList.add("4.07");
                heightList.add("4.08");
                heightList.add("4.09");
                heightList.add("4.10");
                heightList.add("4.11");
                heightList.add("5.0");
                heightList.add("5.01");
                heightList.add("5.02");
                heightList.add("5.03");
                heightList.add("5.04");
                heightList.add("5.05");
                heightList.add("5.06");
                heightList.add("5.07");
                heightList.add("5.08");
                heightList.add("5.09");
                heightList.add("5.10");
                heightList.add("5.11");
                heightList.add("6.0");
                heightList.add("6.01");
                heightList.add("6.02");
                heightList.add("6.03");
                heightList.add("6.04");
                heightList.add("6.05");
                heightList.add("6.06");
                heightList.add("6.07");
                heightList.add("6.08");
                heightList.add("6.09");
                heightList.add("6.10");
                heightList.add("6.11");


                // The heightTag extra is echoed back with the result, which is how
                // onActivityResult knows to update txt_height; parent is sent empty.
                Intent subcat = new Intent(PhysicalDescription.this, PopUpScreen.class);
                subcat.putExtra("tag", Utils.heightTag);
                subcat.putExtra("parent", "");

                subcat.putStringArrayListExtra("object", heightMainList);
                // The chosen entry comes back under request code codeFive as the selected extra.
                startActivityForResult(subcat, Utils.codeFive);

            }
        });
        btn_height.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same 72-entry list and same launch as the height_view handler.
                heightMainList = new ArrayList<>();
                heightMainList.add("1 Feet," + " " + "0 Inch");
                heightMainList.add("1 Feet," + " " + "1 Inch");
                heightMainList.add("1 Feet," + " " + "2 Inch");
                heightMainList.add("1 Feet," + " " + "3 Inch");
                heightMainList.add("1 Feet," + " " + "4 Inch");
                heightMainList.add("1 Feet," + " " + "5 Inch");
                heightMainList.add("1 Feet," + " " + "6 Inch");
                heightMainList.add("1 Feet," + " " + "7 Inch");
                heightMainList.add("1 Feet," + " " + "8 Inch");
                heightMainList.add("1 Feet," + " " + "9 Inch");
                heightMainList.add("1 Feet," + " " + "10 Inch");
                heightMainList.add("1 Feet," + " " + "11 Inch");
                heightMainList.add("2 Feet," + " " + "0 Inch");
                heightMainList.add("2 Feet," + " " + "1 Inch");
                heightMainList.add("2 Feet," + " " + "2 Inch");
                heightMainList.add("2 Feet," + " " + "3 Inch");
                heightMainList.add("2 Feet," + " " + "4 Inch");
                heightMainList.add("2 Feet," + " " + "5 Inch");
                heightMainList.add("2 Feet," + " " + "6 Inch");
                heightMainList.add("2 Feet," + " " + "7 Inch");
                heightMainList.add("2 Feet," + " " + "8 Inch");
                heightMainList.add("2 Feet," + " " + "9 Inch");
                heightMainList.add("2 Feet," + " " + "10 Inch");
                heightMainList.add("2 Feet," + " " + "11 Inch");
                heightMainList.add("3 Feet," + " " + "0 Inch");
                heightMainList.add("3 Feet," + " " + "1 Inch");
                heightMainList.add("3 Feet," + " " + "2 Inch");
                heightMainList.add("3 Feet," + " " + "3 Inch");
                heightMainList.add("3 Feet," + " " + "4 Inch");
                heightMainList.add("3 Feet," + " " + "5 Inch");
                heightMainList.add("3 Feet," + " " + "6 Inch");
                heightMainList.add("3 Feet," + " " + "7 Inch");
                heightMainList.add("3 Feet," + " " + "8 Inch");
                heightMainList.add("3 Feet," + " " + "9 Inch");
                heightMainList.add("3 Feet," + " " + "10 Inch");
                heightMainList.add("3 Feet," + " " + "11 Inch");
                heightMainList.add("4 Feet," + " " + "0 Inch");
                heightMainList.add("4 Feet," + " " + "1 Inch");
                heightMainList.add("4 Feet," + " " + "2 Inch");
                heightMainList.add("4 Feet," + " " + "3 Inch");
                heightMainList.add("4 Feet," + " " + "4 Inch");
                heightMainList.add("4 Feet," + " " + "5 Inch");
                heightMainList.add("4 Feet," + " " + "6 Inch");
                heightMainList.add("4 Feet," + " " + "7 Inch");
                heightMainList.add("4 Feet," + " " + "8 Inch");
                heightMainList.add("4 Feet," + " " + "9 Inch");
                heightMainList.add("4 Feet," + " " + "10 Inch");
                heightMainList.add("4 Feet," + " " + "11 Inch");
                heightMainList.add("5 Feet," + " " + "0 Inch");
                heightMainList.add("5 Feet," + " " + "1 Inch");
                heightMainList.add("5 Feet," + " " + "2 Inch");
                heightMainList.add("5 Feet," + " " + "3 Inch");
                heightMainList.add("5 Feet," + " " + "4 Inch");
                heightMainList.add("5 Feet," + " " + "5 Inch");
                heightMainList.add("5 Feet," + " " + "6 Inch");
                heightMainList.add("5 Feet," + " " + "7 Inch");
                heightMainList.add("5 Feet," + " " + "8 Inch");
                heightMainList.add("5 Feet," + " " + "9 Inch");
                heightMainList.add("5 Feet," + " " + "10 Inch");
                heightMainList.add("5 Feet," + " " + "11 Inch");
                heightMainList.add("6 Feet," + " " + "0 Inch");
                heightMainList.add("6 Feet," + " " + "1 Inch");
                heightMainList.add("6 Feet," + " " + "2 Inch");
                heightMainList.add("6 Feet," + " " + "3 Inch");
                heightMainList.add("6 Feet," + " " + "4 Inch");
                heightMainList.add("6 Feet," + " " + "5 Inch");
                heightMainList.add("6 Feet," + " " + "6 Inch");
                heightMainList.add("6 Feet," + " " + "7 Inch");
                heightMainList.add("6 Feet," + " " + "8 Inch");
                heightMainList.add("6 Feet," + " " + "9 Inch");
                heightMainList.add("6 Feet," + " " + "10 Inch");
                heightMainList.add("6 Feet," + " " + "11 Inch");


                heightList = new ArrayList<>();
                heightList.add("1.0");
                heightList.add("1.01");
                heightList.add("1.02");
                heightList.add("1.03");
                heightList.add("1.04");
                heightList.add("1.05");
                heightList.add("1.06");
                heightList.add("1.07");
                heightList.add("1.08");
                heightList.add("1.09");
                heightList.add("1.10");
                heightList.add("1.11");
                heightList.add("2.0");
                heightList.add("2.01");
                heightList.add("2.02");
                heightList.add("2.03");
                heightList.add("2.04");
                heightList.add("2.05");
                heightList.add("2.06");
                heightList.add("2.07");
                heightList.add("2.08");
                heightList.add("2.09");
                heightList.add("2.10");
                heightList.add("2.11");
                heightList.add("3.0");
                heightList.add("3.01");
                heightList.add("3.01");
                heightList.add("3.02");
                heightList.add("3.03");
                heightList.add("3.04");
                heightList.add("3.05");
                heightList.add("3.06");
                heightList.add("3.07");
                heightList.add("3.08");
                heightList.add("3.09");
                heightList.add("3.10");
                heightList.add("3.11");
                heightList.add("4.0");
                heightList.add("4.01");
                heightList.add("4.02");
                heightList.add("4.03");
                heightList.add("4.04");
                heightList.add("4.05");
                heightList.add("4.06");
                heightList.add("4.07");
                heightList.add("4.08");
                heightList.add("4.09");
                heightList.add("4.10");
                heightList.add("4.11");
                heightList.add("5.0");
                heightList.add("5.01");
                heightList.add("5.02");
                heightList.add("5.03");
                heightList.add("5.04");
                heightList.add("5.05");
                heightList.add("5.06");
                heightList.add("5.07");
                heightList.add("5.08");
                heightList.add("5.09");
                heightList.add("5.10");
                heightList.add("5.11");
                heightList.add("6.0");
                heightList.add("6.01");
                heightList.add("6.02");
                heightList.add("6.03");
                heightList.add("6.04");
                heightList.add("6.05");
                heightList.add("6.06");
                heightList.add("6.07");
                heightList.add("6.08");
                heightList.add("6.09");
                heightList.add("6.10");
                heightList.add("6.11");


                Intent subcat = new Intent(PhysicalDescription.this, PopUpScreen.class);
                subcat.putExtra("tag", Utils.heightTag);
                subcat.putExtra("parent", "");

                subcat.putStringArrayListExtra("object", heightMainList);
                // Shares codeFive and heightTag with the row handler, so onActivityResult treats
                // both alike.
                startActivityForResult(subcat, Utils.codeFive);

            }
        });

//code for age
        age_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Seventeen entries, the words One to Seventeen; the chosen word is displayed and
                // later sent as age.
                ageList = new ArrayList<>();
                ageList.add("One");
                ageList.add("Two");
                ageList.add("Three");
                ageList.add("Four");
                ageList.add("Five");
                ageList.add("Six");
                ageList.add("Seven");
                ageList.add("Eight");
                ageList.add("Nine");
                ageList.add("Ten");
                ageList.add("Eleven");
                ageList.add("Twelve");
                ageList.add("Thiteen");
                ageList.add("Fourteen");
                ageList.add("Fifteen");
                ageList.add("Sixteen");
                ageList.add("Seventeen");


                Intent subcat = new Intent(PhysicalDescription.this, PopUpScreen.class);
                // ageTag comes back with the result so onActivityResult updates txt_age rather
                // than txt_height.
                subcat.putExtra("tag", Utils.ageTag);
                subcat.putExtra("parent", "");

                subcat.putStringArrayListExtra("object", ageList);
                startActivityForResult(subcat, Utils.codeFive);

            }
        });


        btn_age.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same list and same launch as the age_view handler.
                ageList = new ArrayList<>();
                ageList.add("One");
                ageList.add("Two");
                ageList.add("Three");
                ageList.add("Four");
                ageList.add("Five");
                ageList.add("Six");
                ageList.add("Seven");
                ageList.add("Eight");
                ageList.add("Nine");
                ageList.add("Ten");
                ageList.add("Eleven");
                ageList.add("Twelve");
                ageList.add("Thiteen");
                ageList.add("Fourteen");
                ageList.add("Fifteen");
                ageList.add("Sixteen");
                ageList.add("Seventeen");


                Intent subcat = new Intent(PhysicalDescription.this, PopUpScreen.class);
                subcat.putExtra("tag", Utils.ageTag);
                subcat.putExtra("parent", "");

                subcat.putStringArrayListExtra("object", ageList);
                startActivityForResult(subcat, Utils.codeFive);
            }
        });

        select_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first means the list holds at most the photo picked next; if the user
                // cancels, the list stays empty and next sends without a photo.
                attachmentsList.clear();
                open_attachment();

            }
        });

//get current location
        try {
            // The client is created before the permission check so onRequestPermissionsResult can
            // reuse it after a grant.
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

            // Check if location permissions are granted
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                // If permissions are not granted, request them
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        1000);
            } else {
                // If permissions are granted, proceed to fetch location
                fusedLocationClient.getLastLocation()
                        .addOnSuccessListener(this, (Location location) -> {
                            // getLastLocation returns the last known fix and may deliver null when
                            // none is recorded; then the coordinate and address views keep their
                            // current text.
                            if (location != null) {
                                // Use the latitude and longitude values
                                double latitude = location.getLatitude();
                                double longitude = location.getLongitude();
                                // Coordinates are shown as Double.toString text, for example 12.5
                                // and 45.25, and the send methods read these same texts back.
                                txt_complaint_latitude.setText(String.valueOf(latitude));
                                txt_complaint_longitude.setText(String.valueOf(longitude));
                                try {
                                    // The geocoder lookup runs synchronously inside the success
                                    // listener, which runs on the main thread because it is
                                    // registered with this activity.
                                    Geocoder geocoder = new Geocoder(PhysicalDescription.this, Locale.getDefault());
                                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

                                    // the geocoder may find no address
                                    if (addresses != null && !addresses.isEmpty()) {
                                        String address=  addresses.get(0).getAddressLine(0);
                                        String city= addresses.get(0).getLocality();
                                        String stateP = addresses.get(0).getAdminArea();
                                        String country = addresses.get(0).getCountryName();
                                        String postalCode = addresses.get(0).getPostalCode();
                                        // Parts are joined with commas and no spaces, and a
                                        // missing part becomes the text null: a result with no
                                        // locality gives Line,null,Area,Country.
                                        txt_complaint_gps_location.setText(address+","+city+","+stateP+","+country);
                                    }
                                } catch (IOException e) {
                                    // An I/O failure leaves the address view unchanged while the
                                    // coordinates are already set.
                                    e.printStackTrace();
                                }
                            }
                        });
            }

        } catch (Exception e) {
        }


    }



    //manage permission for get location
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 1000 is the code onCreate passed to requestPermissions; results for any other code are
        // ignored here.
        if (requestCode==1000) {
            // The first two results are the fine and coarse permissions in the order requested.
            // Either one being granted is enough to fetch the location.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
                // Permissions granted, proceed with the location request
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // Reached only if neither location permission is actually held, in which case
                    // nothing is fetched.
                    return;
                }
                // Same fetch and display steps as in onCreate, repeated here because onCreate
                // skipped them while permission was missing.
                fusedLocationClient.getLastLocation()
                        .addOnSuccessListener(this, (Location location) -> {
                            if (location != null) {
                                // Use the latitude and longitude values
                                double latitude = location.getLatitude();
                                double longitude = location.getLongitude();

                                txt_complaint_latitude.setText(String.valueOf(latitude));
                                txt_complaint_longitude.setText(String.valueOf(longitude));

                                try {
                                    Geocoder geocoder = new Geocoder(PhysicalDescription.this, Locale.getDefault());
                                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                                    // the geocoder may find no address
                                    if (addresses != null && !addresses.isEmpty()) {
                                        String address= addresses.get(0).getAddressLine(0);
                                        String city= addresses.get(0).getLocality();
                                        String stateP = addresses.get(0).getAdminArea();
                                        String country = addresses.get(0).getCountryName();
                                        String postalCode = addresses.get(0).getPostalCode();
                                        txt_complaint_gps_location.setText(address+","+city+","+stateP+","+country);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
                // Permissions denied
                Toast.makeText(PhysicalDescription.this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means upload callbacks only touch views
        // while this activity is in the foreground.
        uploadReceiver.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        uploadReceiver.unregister(this);
    }

    public void open_attachment() {
        // Shows a two-row sheet: which 0 runs the camera path and 1 the gallery path, each first
        // asking through TedPermission for the permissions its API level needs and only then
        // opening the camera or picker.
        new BottomSheet.Builder(this)
                .setTitle("CHOOSE PROFILE PHOTO")
                .setContentType(2)
                .setItems(items_camera_gallery, icons_camera_gallery, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TedPermission.Builder permissionRequest;
                        PermissionListener permissionListener;
                        // permissionRequest and permissionListener are assigned in every branch
                        // that reaches the check call; the camera branch below API 23 returns
                        // before it.
                        switch (which) {

                            case 0:
                                //camera
                                int sdkVersion = Build.VERSION.SDK_INT;
                                // Below API 23 permissions are granted at install time, so the
                                // camera opens straight away without a request.
                                if (sdkVersion < 23) {
                                    //device version android 6(api 23) below
                                    openCamera_Image();
                                    return;

                                } else if (sdkVersion >= 34) {
                                    //device version android 14(api 34) above

                                    permissionRequest = TedPermission.with(PhysicalDescription.this)

                                            .setPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                                                    Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
                                    // On denial an info dialog explains the need; its confirm
                                    // callback does nothing further and the camera is not opened.
                                    permissionListener = new PermissionListener() {
                                        @Override
                                        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                            InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(
                                                    "Permission", "Enable storage and camera permission");
                                            infoDialogFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                @Override
                                                public void onConfirm() {

                                                }
                                            });
                                            infoDialogFragment.show(getSupportFragmentManager(), "permission");

                                        }

                                        @Override
                                        public void onPermissionGranted() {

                                            // Called once every listed permission is held, and
                                            // only then is the capture file created and the camera
                                            // launched.
                                            openCamera_Image();


                                        }

                                    };

                                } else if (sdkVersion == 33) {
                                    // android api 13


                                    permissionRequest = TedPermission.with(PhysicalDescription.this)

                                            .setPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                                                    Manifest.permission.CAMERA)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
                                    // Level 33 asks for READ_MEDIA_IMAGES and CAMERA, with the
                                    // same denial dialog as level 34.
                                    permissionListener = new PermissionListener() {
                                        @Override
                                        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                            InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(
                                                    "Permission", "Enable storage and camera permission");
                                            infoDialogFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                @Override
                                                public void onConfirm() {

                                                }
                                            });
                                            infoDialogFragment.show(getSupportFragmentManager(), "permission");

                                        }

                                        @Override
                                        public void onPermissionGranted() {

                                            openCamera_Image();

                                        }

                                    };
                                } else if (sdkVersion >= 30 && sdkVersion < 32) {
                                    // android api 11/12
                                    String androidVersion = String.valueOf(sdkVersion);


                                    // This branch covers levels 30 and 31; level 32 matches none
                                    // of the tests above it and falls through to the final else,
                                    // which asks for CAMERA alone.
                                    permissionRequest = TedPermission.with(PhysicalDescription.this)

                                            .setPermissions(Manifest.permission.CAMERA,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
                                    permissionListener = new PermissionListener() {
                                        @Override
                                        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                            InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(
                                                    "Permission", "Enable camera permission");
                                            infoDialogFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                @Override
                                                public void onConfirm() {

                                                }
                                            });
                                            infoDialogFragment.show(getSupportFragmentManager(), "permission");

                                        }

                                        @Override
                                        public void onPermissionGranted() {

                                            openCamera_Image();


                                        }

                                    };


                                } else if (sdkVersion == 29) {
                                    // android api 10
                                    String androidVersion = String.valueOf(sdkVersion);


                                    // Level 29 asks for the same three permissions as levels 30
                                    // and 31.
                                    permissionRequest = TedPermission.with(PhysicalDescription.this)

                                            .setPermissions(Manifest.permission.CAMERA,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
                                    permissionListener = new PermissionListener() {
                                        @Override
                                        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                            InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(
                                                    "Permission", "Enable camera permission");
                                            infoDialogFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                @Override
                                                public void onConfirm() {

                                                }
                                            });
                                            infoDialogFragment.show(getSupportFragmentManager(), "permission");

                                        }

                                        @Override
                                        public void onPermissionGranted() {

                                            openCamera_Image();


                                        }

                                    };


                                } else {
                                    //all other api versions

                                    permissionRequest = TedPermission.with(PhysicalDescription.this)

                                            .setPermissions(Manifest.permission.CAMERA)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
                                    // The final else covers levels 23 to 28 and 32, asking only
                                    // for CAMERA.
                                    permissionListener = new PermissionListener() {
                                        @Override
                                        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                            InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(
                                                    "Permission", "Enable camera permission");
                                            infoDialogFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                @Override
                                                public void onConfirm() {

                                                }
                                            });
                                            infoDialogFragment.show(getSupportFragmentManager(), "permission");

                                        }

                                        @Override
                                        public void onPermissionGranted() {
                                            openCamera_Image();

                                        }

                                    };

                                }


                                // check asks for whatever is still missing and then calls
                                // onPermissionGranted or onPermissionDenied on the listener chosen
                                // above.
                                permissionRequest.setPermissionListener(permissionListener).check();
                                break;
                            case 1:
                                //gallery
                                int sdkVersionGallery = Build.VERSION.SDK_INT;
                                // Below API 23 the picker opens at once, with no permission
                                // request.
                                if (sdkVersionGallery < 23) {
                                    // device version android 6(api 23) below

                                    openGallery_image();

                                } else {

                                    String androidVersion = String.valueOf(sdkVersionGallery);

                                    // Gallery levels: 34 and above ask for READ_MEDIA_IMAGES with
                                    // READ_MEDIA_VISUAL_USER_SELECTED, 33 for READ_MEDIA_IMAGES,
                                    // 29 to 31 for READ_EXTERNAL_STORAGE with
                                    // ACCESS_MEDIA_LOCATION, and 23 to 28 plus 32 for read and
                                    // write external storage.
                                    if (sdkVersionGallery >= 34) {
                                        // android api 14


                                        permissionRequest = TedPermission.with(PhysicalDescription.this)

                                                .setPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                                                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
                                        permissionListener = new PermissionListener() {
                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(
                                                        "Permission", "Enable storage and camera permission");
                                                infoDialogFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoDialogFragment.show(getSupportFragmentManager(), "permission");

                                            }

                                            @Override
                                            public void onPermissionGranted() {

                                                // The picker opens only after the grant, so
                                                // onActivityResult never sees a codeTen result
                                                // without the permissions asked for here.
                                                openGallery_image();

                                            }

                                        };
                                    } else if (sdkVersionGallery == 33) {
                                        // android api 13


                                        permissionRequest = TedPermission.with(PhysicalDescription.this)

                                                .setPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                                                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
                                        permissionListener = new PermissionListener() {
                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(
                                                        "Permission", "Enable storage and camera permission");
                                                infoDialogFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoDialogFragment.show(getSupportFragmentManager(), "permission");

                                            }

                                            @Override
                                            public void onPermissionGranted() {

                                                openGallery_image();

                                            }

                                        };
                                    } else if (sdkVersionGallery >= 29 && sdkVersionGallery < 32) {
                                        // android api 10/11/12
                                        String androidVersionGallery = String.valueOf(sdkVersionGallery);


                                        permissionRequest = TedPermission.with(PhysicalDescription.this)

                                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION)
                                                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
                                        permissionListener = new PermissionListener() {
                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(
                                                        "Permission", "Enable storage and camera permission");
                                                infoDialogFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoDialogFragment.show(getSupportFragmentManager(), "permission");

                                            }

                                            @Override
                                            public void onPermissionGranted() {

                                                openGallery_image();

                                            }

                                        };

                                    } else {
                                        //all other api versions
                                        permissionRequest = TedPermission.with(PhysicalDescription.this)

                                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
                                        permissionListener = new PermissionListener() {
                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(
                                                        "Permission", "Enable storage and camera permission");
                                                infoDialogFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoDialogFragment.show(getSupportFragmentManager(), "permission");

                                            }

                                            @Override
                                            public void onPermissionGranted() {

                                                openGallery_image();

                                            }

                                        };
                                    }
                                    // Runs for every level from 23 upward, where the branch above
                                    // set both the request and the listener.
                                    permissionRequest.setPermissionListener(permissionListener).check();
                                }

                                break;

                        }

                    }

                })
                .show();
    }

}
