package com.ralvorix.citizensportal;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;
import com.ralvorix.adapters.ExtraFieldsAdapter;
import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontTextView;
import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity;
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.api.FileUtils;
import app.api.PortalApi;
import api.PrefKeys;
import app.api.UiMessages;

import network.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import recorder.AudioRecorder;

import rest.ApiCall;
import rest.ApiCallback;
import rest.ApiResult;

public class NewComplaintActivity extends AppCompatActivity {

    @BindView(R.id.mainContainer)
    RelativeLayout mainContainer;
    @BindView(R.id.loaderView)
    LinearLayout loaderView;
    @BindView(R.id.target_officer_popup)
    RelativeLayout target_officer_popup;
    @BindView(R.id.urdu_strt)
    FontTextView urdu_strt;
    @BindView(R.id.englishTxt)
    FontTextView englishTxt;
    @BindView(R.id.title_txt)
    FontTextView title_txt;
    @BindView(R.id.b1)
    FontTextView btn1;
    @BindView(R.id.b2)
    FontTextView btn2;
    @BindView(R.id.b3)
    FontTextView btn3;
    @BindView(R.id.txt_complaint_longitude)
    FontTextView txt_complaint_longitude;

    @BindView(R.id.txt_complaint_latitude)
    FontTextView txt_complaint_latitude;
    @BindView(R.id.txt_complaint_gps_location)
    FontTextView txt_complaint_gps_location;
    @BindView(R.id.txt_tehsil)
    FontTextView txt_tehsil;
    private ExtraFieldsAdapter extraFieldsAdapter;
    private String level_one_id = "";
    private String level_two_id = "";
    private String corruption_check = "-1";
    private String cat_id = "";
    /**
     * Each request overwrites this field, so it only ever holds the most recent call.
     */
    ApiCall<ApiResponse> call = null;
    PortalApi apiService;
    /**
     * Starts at "1", so by default only the country id goes to the officer lookup.
     */
    private String show_country_box = "1";
    public String departmentId = "0";
    String officer_id = "";
    private Uri attachmentUri;
    private String attachmentPath;
    private SharedPreferences pref;

    /**
     * Fetches the provinces under parentId and hands them to FilterListActivity for selection,
     * returning under Utils.codeFive. The loader is shown first, and every callback path restores
     * the main container before anything else. JSON and IO errors are only logged, with no toast.
     */
    private void getProvinceLists(final String tag, final String parentId) {
        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("country_id", parentId);
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getProvinces(data);
        call.enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onResponse(ApiCall<ApiResponse> call, ApiResult<ApiResponse> body) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                if (body.isSuccessful()) {
                    try {
                        JSONObject obj = new JSONObject(body.body().string());
                        if (obj.getInt("success") == 1) {
                            JSONArray dataArray = obj.getJSONArray("data");
                            Intent intent = new Intent(NewComplaintActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", tag);
                            intent.putExtra("parent", parentId);
                            // The list travels as a JSON string, together with the tag and parent
                            // id the caller passed in.
                            intent.putExtra("object", dataArray.toString());
                            startActivityForResult(intent, Utils.codeFive);
                        } else {
                            Utils.showToast(NewComplaintActivity.this, "Could not load provinces");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {

                    Utils.showToast(NewComplaintActivity.this, "Could not load provinces");
                }
            }

            @Override
            public void onFailure(ApiCall<ApiResponse> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(NewComplaintActivity.this, "Could not load provinces");
            }
        });
    }

    /**
     * Only the last entry is ever returned, so this always yields LOW. Reordering the array
     * changes the result.
     */
    private PredefinedCaptureConfigurations.CaptureQuality getQuality() {
        PredefinedCaptureConfigurations.CaptureQuality[] qualities = {
                PredefinedCaptureConfigurations.CaptureQuality.HIGH,
                PredefinedCaptureConfigurations.CaptureQuality.MEDIUM,
                PredefinedCaptureConfigurations.CaptureQuality.LOW};
        PredefinedCaptureConfigurations.CaptureQuality selectedQuality = qualities[2];
        return selectedQuality;
    }

    /**
     * Same pattern as getQuality: index 2 always yields RES_480P.
     */
    private PredefinedCaptureConfigurations.CaptureResolution getResolution() {
        PredefinedCaptureConfigurations.CaptureResolution[] resolutions = {
                PredefinedCaptureConfigurations.CaptureResolution.RES_1080P,
                PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                PredefinedCaptureConfigurations.CaptureResolution.RES_480P
        };
        PredefinedCaptureConfigurations.CaptureResolution selectedResolution = resolutions[2];
        return selectedResolution;
    }


    /**
     * Builds the officer-lookup request from the selected levels, category, location and
     * department. On success it fills and shows target_officer_popup with server-supplied texts
     * and buttons.
     */
    private void getTargetOfficer() {
        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("level_one_id", level_one_id);
        data.put("level_two_id", level_two_id);
        data.put("category_id", cat_id);
        // "0" sends the whole stored residency chain: country, province, district, and tehsil if
        // one is shown. "1" sends the country only. Any other value sends no location ids.
        if (show_country_box.equals("0")) {
            data.put("country_id", pref.getString(PrefKeys.userCountryResidencyId, ""));
            data.put("province_id", pref.getString(PrefKeys.userProvinceResidencyId, ""));
            data.put("district_id", pref.getString(PrefKeys.userCountryDistrictId, ""));
            // The tehsil id is read from preferences, but it is sent only when the tehsil field
            // shows text.
            if (!(txt_tehsil.getText().toString()).equals("")) {
                data.put("tehsil_id", pref.getString(PrefKeys.userCountryTehsilId, ""));
            }
        } else if (show_country_box.equals("1")) {
            data.put("country_id", pref.getString(PrefKeys.userCountryResidencyId, ""));
        }

        data.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        data.put("department_id", departmentId);
        data.toString();
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);

        // The token is read at call time. If none is stored, the header is just "Bearer ".
        call = apiService.getTargetOfficer(data, "Bearer " + pref.getString(PrefKeys.token, ""));
        call.enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onResponse(ApiCall<ApiResponse> call, ApiResult<ApiResponse> body) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);

                if (body.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(body.body().string());
                        object.toString();
                        // A "token_success" key takes precedence over "status". A value of 0 shows
                        // the session-expired dialog and logs out; any other value does nothing
                        // further, and the officer popup stays hidden.
                        if (object.has("token_success")) {
                            if (object.getInt("token_success") == 0) {
                                CustomProgressDialogFragment fragment = CustomProgressDialogFragment.newInstance("Session expired...");
                                fragment.show(getSupportFragmentManager(), "session");
                                Utils.runProgressAndLogout(20, NewComplaintActivity.this, fragment);
                            }
                        } else {
                            // Without "token_success", this endpoint reports its outcome in
                            // "status". The province and tehsil endpoints use "success" instead.
                            int success = object.getInt("status");
                            if (success == 1) {
                                JSONObject obj = object.getJSONObject("data");
                                officer_id = obj.getString("officer_id");
                                String englishs = obj.getString("english_message");
                                String urdu = obj.getString("urdu_message");
                                String selected_officer = obj.getString("officer_title");
                                String title = obj.getString("title");
                                JSONObject buttns = obj.getJSONObject("buttons");
                                String btn_1 = buttns.getString("button_1");
                                String btn_2 = buttns.getString("button_2");
                                String btn_3 = buttns.getString("button_3");
                                // Reading the flag may fail; the empty catch then leaves btn2's
                                // visibility as it was. Exactly "0" (any case) hides the second
                                // button; any other value shows it.
                                try {
                                    String showComplaintOfficerListValue =
                                            pref.getString(PrefKeys.showComplaintOfficerList, "");
                                    if (!showComplaintOfficerListValue.equals("") || !showComplaintOfficerListValue.equals(null)) {
                                        showComplaintOfficerListValue = showComplaintOfficerListValue + "";
                                        if (showComplaintOfficerListValue.equalsIgnoreCase("0")) {
                                            btn2.setVisibility(View.GONE);
                                        } else {
                                            btn2.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } catch (Exception e) {

                                }


                                title_txt.setText(title);
                                btn1.setText(btn_1);
                                btn2.setText(btn_2);
                                btn3.setText(btn_3);


                                try {
                                    // The limit of 2 splits at the first "officer_name" only. If
                                    // the marker is absent, index 1 throws, the catch below
                                    // swallows it, and both message views keep their previous
                                    // text.
                                    String[] messages = urdu.split("officer_name", 2);
                                    String first = messages[0];
                                    String second = messages[1];
                                    String[] messages_eng = englishs.split("officer_name", 2);
                                    String first_eng = messages_eng[0];
                                    String second_eng = messages_eng[1];
                                    // The officer title replaces the marker and is wrapped in HTML
                                    // for black underlined text. A space is added on each side,
                                    // e.g. "Sent to officer_name now" becomes "Sent to
                                    // <font…>X</font>  now".
                                    String newUrdu = messages[0] + " <font color=\"#000000\"><bold><u>" + selected_officer + "</u></bold></font> " + messages[1];
                                    String newEng = messages_eng[0] + " <font color=\"#000000\"><bold><u>" + selected_officer + "</u></bold></font> " + messages_eng[1];

                                    urdu_strt.setText(Html.fromHtml(newUrdu));
                                    englishTxt.setText(Html.fromHtml(newEng));
                                } catch (Exception e) {

                                }


                                target_officer_popup.setVisibility(View.VISIBLE);


                            } else if (success == 0) {
                                // A "status" other than 0 or 1 gives no message, and the popup
                                // stays hidden.
                                Utils.showToast(getApplicationContext(), "Unable to proceed complaint, try again");

                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.maintenanceMessage);

                    } catch (IOException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.maintenanceMessage);

                    }
                } else {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(ApiCall<ApiResponse> call, Throwable t) {
                String log = t.toString();
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(getApplicationContext(), "Unable to register complaint, try again");
            }
        });
    }

    /**
     * Same flow as getProvinceLists but keyed by district. The result also returns under
     * Utils.codeFive, so tag and parent are what set the two apart.
     */
    private void getTehsil(final String tag, final String districtId) {
        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("district_id", districtId);
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getTehsils(data);
        call.enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onResponse(ApiCall<ApiResponse> call, ApiResult<ApiResponse> body) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                if (body.isSuccessful()) {
                    try {
                        JSONObject obj = new JSONObject(body.body().string());
                        if (obj.getInt("success") == 1) {
                            JSONArray dataArray = obj.getJSONArray("data");
                            Intent intent = new Intent(NewComplaintActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", tag);
                            intent.putExtra("parent", districtId);
                            intent.putExtra("object", dataArray.toString());
                            startActivityForResult(intent, Utils.codeFive);
                        } else {
                            Utils.showToast(NewComplaintActivity.this, "Could not load provinces");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {

                    Utils.showToast(NewComplaintActivity.this, "Could not load provinces");
                }
            }

            @Override
            public void onFailure(ApiCall<ApiResponse> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(NewComplaintActivity.this, "Could not load provinces");
            }
        });
    }

    /**
     * Shows the coordinates right away, then tries one reverse-geocode lookup. Geocoder runs
     * synchronously on the calling thread. A null address part is joined in as the text "null".
     */
    private void onCreateLocationResult(Location location) {
        if (location != null) {
            txt_complaint_latitude.setText(String.valueOf(location.getLatitude()));
            txt_complaint_longitude.setText(String.valueOf(location.getLongitude()));
            try {
                List<Address> fromLocation = new Geocoder(this, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (fromLocation != null && !fromLocation.isEmpty()) {
                    String addressLine = fromLocation.get(0).getAddressLine(0);
                    String locality = fromLocation.get(0).getLocality();
                    String adminArea = fromLocation.get(0).getAdminArea();
                    String countryName = fromLocation.get(0).getCountryName();
                    fromLocation.get(0).getPostalCode();
                    txt_complaint_gps_location.setText(addressLine + "," + locality + "," + adminArea + "," + countryName);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same body as onCreateLocationResult; change both together.
     */
    private void onPermissionLocationResult(Location location) {
        if (location != null) {
            txt_complaint_latitude.setText(String.valueOf(location.getLatitude()));
            txt_complaint_longitude.setText(String.valueOf(location.getLongitude()));
            try {
                List<Address> fromLocation = new Geocoder(this, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (fromLocation != null && !fromLocation.isEmpty()) {
                    String addressLine = fromLocation.get(0).getAddressLine(0);
                    String locality = fromLocation.get(0).getLocality();
                    String adminArea = fromLocation.get(0).getAdminArea();
                    String countryName = fromLocation.get(0).getCountryName();
                    fromLocation.get(0).getPostalCode();
                    txt_complaint_gps_location.setText(addressLine + "," + locality + "," + adminArea + "," + countryName);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the previous attachment target first so it never carries into this recording. Any
     * failure while creating the target or starting the recorder is only logged.
     */
    private void openAudio_recorder() {
        attachmentUri = null;
        attachmentPath = null;
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // On API 30+ the target is a MediaStore audio row under Music/pcp_files, and its path
            // comes back from FileUtils. On API 29 an app-specific file is used; below that, a
            // shared media file. Both are exposed through the FileProvider authority.
            if (sdkInt >= 30) {
                // Android 11+: the recording target is created through MediaStore
                String fileName = "PKCP_AUDIO_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
                ContentValues values = new ContentValues();
                values.put("_display_name", fileName);
                values.put("mime_type", "audio/mp4");
                values.put("bucket_display_name", "my_file.mp4");
                values.put("relative_path", "Music/pcp_files");
                getApplicationContext().getExternalFilesDir(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/");
                // insert() returns the new row's URI; the recorder writes to the path derived from
                // it.
                attachmentUri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                attachmentPath = FileUtils.getPath(this, attachmentUri);
            } else {
                File file = sdkInt == 29 ? Utils.createAppMediaFile(this, "AUDIO", ".mp3") : Utils.createMediaFile("AUDIO", ".mp3");
                attachmentUri = FileProvider.getUriForFile(getApplication().getApplicationContext(),
                        Utils.fileProviderAuthority, file);
                attachmentPath = attachmentUri.getPath();
            }
            int color = getResources().getColor(R.color.colorPrimaryDark);
            AudioRecorder.with(this)
                    .setFilePath(attachmentPath)
                    .setColor(color)
                    .setRequestCode(Utils.audioRecordCode)
                    .setSource(AudioSource.MIC)
                    .setChannel(AudioChannel.MONO)
                    .setSampleRate(AudioSampleRate.HZ_48000)
                    .setAutoStart(false)
                    .setKeepDisplayOn(true)
                    .record();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches the camera with a pre-created file as output. Request code Utils.imageCaptureCode.
     */
    private void openCamera_Image() {
        attachmentUri = null;
        attachmentPath = null;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The camera app needs access to the content URI it writes into.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // API 29 uses an app-specific file; other levels use a shared media file.
            File file = Build.VERSION.SDK_INT == 29 ? Utils.createAppMediaFile(this, "IMAGE", ".jpg") : Utils.createMediaFile("IMAGE", ".jpg");
            attachmentUri = FileProvider.getUriForFile(getApplication().getApplicationContext(), Utils.fileProviderAuthority, file);
            // "output" is the EXTRA_OUTPUT key, so the camera writes the full image to
            // attachmentUri instead of returning a thumbnail.
            intent.putExtra("output", attachmentUri);
            startActivityForResult(intent, Utils.imageCaptureCode);
        } catch (IOException e) {
            e.printStackTrace();
            Utils.showToast(getApplicationContext(), UiMessages.fileCreateError);
        }
    }

    /**
     * The capture screen gets its settings from createCaptureConfiguration and the output location
     * as a path string, not a URI.
     */
    private void openCamera_Video() {
        attachmentUri = null;
        attachmentPath = null;
        Intent intent = new Intent(this, VideoCaptureActivity.class);
        intent.putExtra("com.jmolsmobile.extracaptureconfiguration", createCaptureConfiguration());
        try {
            File file = Build.VERSION.SDK_INT == 29 ? Utils.createAppMediaFile(this, "VIDEO", ".mp4") : Utils.createMediaFile("VIDEO", ".mp4");
            attachmentUri = FileProvider.getUriForFile(getApplication().getApplicationContext(), Utils.fileProviderAuthority, file);
            // The path component of the FileProvider URI is passed as the output file name.
            intent.putExtra("com.jmolsmobile.extraoutputfilename", attachmentUri.getPath());
            startActivityForResult(intent, Utils.videoCaptureCode);
        } catch (IOException e) {
            e.printStackTrace();
            Utils.showToast(getApplicationContext(), UiMessages.fileCreateError);
        }
    }

    private void openFile() {
        attachmentUri = null;
        attachmentPath = null;
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.MIME_TYPES",
                new String[]{"application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/msword", "application/pdf", "application/vnd.ms-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"});
        // This request code is the literal 40, not a Utils constant, so the result handler must
        // match 40.
        startActivityForResult(intent, 40);
    }

    /**
     * Picks an existing audio item. attachmentUri stays null until a result arrives.
     */
    private void openGalleryAudio() {
        attachmentUri = null;
        attachmentPath = null;
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "Select Audio"), Utils.galleryAudioCode);
    }

    /**
     * The type is narrowed to video despite the chooser title.
     */
    private void openGallery_Video() {
        attachmentUri = null;
        attachmentPath = null;
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        startActivityForResult(Intent.createChooser(intent, "Select Video or Audio"), Utils.galleryVideoCode);
    }

    /**
     * Picks an existing image. Request code Utils.galleryImageCode.
     */
    private void openGallery_image() {
        attachmentUri = null;
        attachmentPath = null;
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), Utils.galleryImageCode);
    }

}
