/*
 * Collects a missing-child alert in a form and submits it to the portal API. With no attachments
 * it sends a plain form post; with attachments it sends a multipart upload. Each picker field
 * opens PopUpScreen with a tag and a list, and onActivityResult writes the chosen value back by
 * matching that tag. Province and district ids go into SharedPreferences and are read from there
 * at submit time. Attachments come from nested bottom sheets behind runtime permission checks;
 * each launch stores attachmentUri and attachmentPath so the matching result branch can size-check
 * the file and add it to attachmentsList, which drives the rebuilt chip row.
 */
package com.ralvorix.MeraBachaAlert;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import cafe.adriel.androidaudiorecorder.AndroidAudioRecorder;
import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;

import com.alexbbb.uploadservice.AbstractUploadServiceReceiver;
import com.alexbbb.uploadservice.UploadRequest;
import com.alexbbb.uploadservice.UploadService;
import com.bumptech.glide.Glide;
import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.ralvorix.PCPV2.MainDashboard;
import com.ralvorix.citizensportal.R;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.ConfirmDialogFragment;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.InfoDialogFragment;
import com.ralvorix.views.RowLayout;
import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity;
import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration;
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations.CaptureQuality;
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations.CaptureResolution;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;
import app.model.Show;
import util.FileNameHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.michaelbel.bottomsheet.BottomSheet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Activity that owns the whole alert flow. It registers itself as the click listener, the Play
 * services connection callback and the location listener, so those callbacks land in its own
 * methods. ButterKnife binds the views in onCreate, so no bound field may be used before
 * ButterKnife.bind runs there.
 */
public class CreateIncidentScreen extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * The lookup and submit methods reuse this call and service. Each new request overwrites both,
     * so they only ever refer to the most recent request.
     */
    Call<ResponseBody> call;
    PortalApi apiService;
    /**
     * Opened in onCreate and read by the submit, lookup and result code afterwards. It holds the
     * user id, token, citizen type and nationality, plus the province and district ids picked on
     * this screen. Any method that reads it must run after onCreate.
     */
    private SharedPreferences pref;
    /**
     * add_attachment_file_layout scrolls this to the bottom after the chip row is rebuilt, and
     * validateType scrolls it to the top when no incident type is chosen.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * mainContainer and loaderView are always swapped as a pair. Starting a network call shows the
     * loader and hides the form; each callback path reverses that before it shows a toast or opens
     * another screen.
     */
    @BindView(R.id.mainContainer)
    RelativeLayout mainContainer;
    @BindView(R.id.loaderView)
    LinearLayout loaderView;
    /**
     * The three toolbar views are configured only in setToolbar, which onCreate calls once with
     * fixed arguments.
     */
    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;
    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;
    /**
     * Bottom bar. my_alerts and homeBtn route through this activity's onClick; myAlert and
     * homeView are only tinted in onCreate.
     */
    @BindView(R.id.myAlert)
    ImageView myAlert;
    @BindView(R.id.my_alerts)
    LinearLayout my_alerts;
    @BindView(R.id.homeView)
    ImageView homeView;
    @BindView(R.id.homeBtn)
    LinearLayout homeBtn;
    /**
     * Empty-state button for attachments. add_attachment_file_layout shows either it or
     * layout_main_attachments, never both, depending on whether attachmentsList is empty.
     */
    @BindView(R.id.layout_choose_file)
    LinearLayout layout_choose_file;
    @BindView(R.id.layout_main_attachments)
    LinearLayout layout_main_attachments;
    /**
     * Holds one chip per queued attachment followed by the add tile; it is cleared and refilled on
     * every change to attachmentsList.
     */
    @BindView(R.id.layout_row_files)
    RowLayout layout_row_files;
    /**
     * Incident type radios. The change listener set in onCreate turns the checked id into
     * typeSelection, which validateType requires before anything is sent.
     */
    @BindView(R.id.select_type)
    RadioGroup select_type;
    @BindView(R.id.label_error_type)
    FontTextView label_error_type;
    /**
     * Tapping this row opens PopUpScreen with a fixed list of questions under the missing-child
     * tag.
     */
    @BindView(R.id.missing_child_view)
    LinearLayout missing_child_view;
    @BindView(R.id.txt_missing_child)
    FontTextView txt_missing_child;
    @BindView(R.id.label_missing_child)
    FontTextView label_missing_child;
    /**
     * gender_view and disability_view open their pickers; disability also has an arrow button with
     * the same action.
     */
    @BindView(R.id.gender_view)
    LinearLayout gender_view;
    @BindView(R.id.disability_view)
    LinearLayout disability_view;
    @BindView(R.id.btn_disability)
    ImageView btn_disability;
    @BindView(R.id.txt_disability)
    FontTextView txt_disability;
    /**
     * Each picker field has a row view and an arrow button that open the same list. The chosen
     * label lands in the matching txt_ view, and that text is exactly what gets submitted.
     */
    @BindView(R.id.height_view)
    LinearLayout height_view;
    @BindView(R.id.btn_height)
    ImageView btn_height;
    @BindView(R.id.txt_height)
    FontTextView txt_height;
    @BindView(R.id.age_view)
    LinearLayout age_view;
    @BindView(R.id.btn_age)
    ImageView btn_age;
    @BindView(R.id.txt_age)
    FontTextView txt_age;
    @BindView(R.id.time_view)
    LinearLayout time_view;
    @BindView(R.id.btn_time)
    ImageView btn_time;
    @BindView(R.id.txt_time)
    FontTextView txt_time;
    @BindView(R.id.eye_view)
    LinearLayout eye_view;
    @BindView(R.id.btn_eye_color)
    ImageView btn_eye_color;
    @BindView(R.id.txt_eye)
    FontTextView txt_eye;
    @BindView(R.id.txt_hair_color)
    FontTextView txt_hair_color;
    @BindView(R.id.hair_color_view)
    LinearLayout hair_color_view;
    @BindView(R.id.btn_hair_color)
    ImageView btn_hair_color;
    /**
     * Shown only when setToolbar receives "Locations" as its second argument; otherwise the
     * toolbar title is shown instead.
     */
    @BindView(R.id.locations_view)
    LinearLayout locations_view;
    @BindView(R.id.province_view)
    LinearLayout province_view;
    @BindView(R.id.btn_province)
    ImageView btn_province;
    @BindView(R.id.txt_province)
    FontTextView txt_province;
    @BindView(R.id.txt_religion)
    FontTextView txt_religion;
    @BindView(R.id.btn_religion)
    ImageView btn_religion;
    @BindView(R.id.district_view)
    LinearLayout district_view;
    @BindView(R.id.btn_district)
    ImageView btn_district;
    @BindView(R.id.txt_district)
    FontTextView txt_district;
    /**
     * Refreshes the location on demand. The three text views below are read back at submit as
     * gps_address, gps_latitude and gps_longitude, so whatever they show is what the server
     * receives.
     */
    @BindView(R.id.btn_location)
    LinearLayout btn_location;
    @BindView(R.id.txt_complaint_gps_location)
    FontTextView txt_complaint_gps_location;
    @BindView(R.id.txt_complaint_latitude)
    FontTextView txt_complaint_latitude;
    @BindView(R.id.txt_complaint_longitude)
    FontTextView txt_complaint_longitude;
    /**
     * Last fix read from the fused provider in getLocation; it is only used to fill the GPS fields
     * and is not read after that.
     */
    private Location mLastLocation;
    /**
     * Built only in settingRequest, which runs from onConnected, so it is null until the client
     * has connected once.
     */
    private LocationRequest mLocationRequest;
    /**
     * Built and connected in onCreate, connected again in onStart, and disconnected in onDestroy.
     * getLocation and settingRequest both call into it.
     */
    private GoogleApiClient mGoogleApiClient;
    // Attachments
    private ArrayList<String> genderList = new ArrayList<>();
    /**
     * Option lists for the pickers. Each click handler rebuilds its list from literals and passes
     * it to PopUpScreen, so no state carries over between taps.
     */
    private ArrayList<String> disabilityList = new ArrayList<>();
    private ArrayList<String> heightList = new ArrayList<>();
    private ArrayList<String> heightMainList = new ArrayList<>();
    private ArrayList<String> ageList = new ArrayList<>();
    private ArrayList<String> eyeList = new ArrayList<>();
    private ArrayList<String> hairColorList = new ArrayList<>();

    /**
     * items and icons are parallel arrays: position i of the attachment sheet shows items[i] with
     * icons[i]. open_attachment_bottomsheet branches on the same index: 0 image, 1 video, 2 audio,
     * 3 file.
     */
    String[] items = new String[]{"Image", "Video", "Audio", "File"};
    /**
     * Second-level choice for image and video, parallel to icons_camera_gallery: index 0 captures
     * with the camera, index 1 picks from the device.
     */
    String[] items_camera_gallery = new String[]{"Camera", "Gallery"};
    int[] icons = new int[]{R.drawable.image,
            R.drawable.video, R.drawable.audio,
            R.drawable.file_new};
    int[] icons_camera_gallery = new int[]{R.drawable.camera,
            R.drawable.gallery};
    /**
     * Files queued for submission. Each Show keeps the display name as title, the absolute path as
     * subtitle and a preview Uri as icon. The upload reads the subtitle path; whether the list is
     * empty decides between the multipart upload and the form post.
     */
    private List<Show> attachmentsList = new ArrayList<>();
    /**
     * attachmentUri and attachmentPath carry a file from the launch of a capture or picker to the
     * handling of its result. onSaveInstanceState saves them and onCreate restores them, so a
     * result that arrives after the activity was recreated still finds its file.
     */
    private Uri attachmentUri;
    private String attachmentPath;
    // Attachments

    private UploadRequest request;

    /**
     * mHour and mMinute are refreshed from the current clock on each time tap and used as the
     * picker's starting time.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;

    /**
     * Empty until a radio is checked, then "1" for rtPersonal or "2" for rtSocial. It is sent as
     * incident_type_id and checked first by the submit handler.
     */
    private String typeSelection = "";
    /**
     * child_name and gardian_name are free-text fields sent as name and guardian_name. Typing in
     * either hides its error label.
     */
    @BindView(R.id.child_name)
    FontEditText child_name;

    @BindView(R.id.gardian_name)
    FontEditText gardian_name;

    /**
     * Multi-line fields sent as address and remarks. Their watchers keep character counters, and
     * their touch listeners let them scroll inside the page.
     */
    @BindView(R.id.txt_address)
    FontEditText txt_address;
    @BindView(R.id.txt_details)
    FontEditText txt_details;
    @BindView(R.id.btn_missing_child)
    ImageView btn_missing_child;
    /**
     * Submit button. Its handler in onCreate runs the validate methods in order and then calls
     * sendAlert or send_alert_with_attachments.
     */
    @BindView(R.id.sendAlert)
    LinearLayout sendAlert;

    @BindView(R.id.add_info_btn)
    ImageView add_info_btn;
    /**
     * Identity-number field sent as cnic. Its watcher in onCreate inserts dashes as the user
     * types.
     */
    @BindView(R.id.child_b_form)
    FontEditText child_b_form;
    /**
     * Live counters updated on every text change, showing the current length against 500 for
     * address and 1000 for details.
     */
    @BindView(R.id.label_count_address)
    FontTextView label_count_address;
    @BindView(R.id.label_count_details)
    FontTextView label_count_details;
    /**
     * Each label_error_ view is shown by its validate method when the field is blank, and hidden
     * again by a text watcher or by the picker result that fills the field.
     */
    @BindView(R.id.label_error_gender)
    FontTextView label_error_gender;
    @BindView(R.id.label_error_disability)
    FontTextView label_error_disability;
    @BindView(R.id.label_error_height)
    FontTextView label_error_height;
    @BindView(R.id.label_error_age)
    FontTextView label_error_age;
    @BindView(R.id.label_error_time)
    FontTextView label_error_time;
    @BindView(R.id.label_error_eye_color)
    FontTextView label_error_eye_color;
    @BindView(R.id.label_error_hair_color)
    FontTextView label_error_hair_color;
    @BindView(R.id.label_error_province)
    FontTextView label_error_province;
    @BindView(R.id.label_error_district)
    FontTextView label_error_district;
    @BindView(R.id.label_error_religion)
    FontTextView label_error_religion;
    @BindView(R.id.label_error_child_name)
    FontTextView label_error_child_name;
    @BindView(R.id.label_error_gardian_name)
    FontTextView label_error_gardian_name;
    @BindView(R.id.label_error_child_b_form)
    FontTextView label_error_child_b_form;
    @BindView(R.id.label_error_address)
    FontTextView label_error_address;
    @BindView(R.id.label_error_details)
    FontTextView label_error_details;
    /**
     * "1" when the disability picker returns Yes in any letter case, otherwise "0". It starts at
     * "0" and is sent as disabled.
     */
    String disability_value = "0";
    /**
     * Starts at "1" alongside the religion text preset in onCreate; the religion picker result
     * replaces it with the returned id, which is sent as religion_id.
     */
    String religion_id = "1";
    /**
     * Question list for the missing-child picker, rebuilt on each tap of missing_child_view.
     */
    private ArrayList<String> missingChildList = new ArrayList<>();
    /**
     * Rebuilds the chip row from scratch after every add or remove. Each chip is tagged with its
     * index at build time, so the rebuild is what keeps those tags equal to list positions. With
     * three files, removing index 1 leaves two files whose chips are re-tagged 0 and 1.
     */
    private void add_attachment_file_layout() {
        if (attachmentsList.size() > 0) {
            // Clearing first prevents duplicates, since the loop adds a chip for every attachment
            // again.
            layout_row_files.removeAllViews();
            layout_main_attachments.setVisibility(View.VISIBLE);
            layout_choose_file.setVisibility(View.GONE);
            for (int i = 0; i < attachmentsList.size(); i++) {
                Show show = attachmentsList.get(i);
                layout_row_files.addView(generate_file_layout(this, show, String.valueOf(i)));
            }
            // The add tile is always the last child, after all file chips.
            layout_row_files.addView(generate_add_file_layout(this));
            // The one-second delay lets the newly added chips be laid out before the page scrolls
            // to the bottom to show them.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }, 1000);
        } else {
            // With no attachments left, the row is emptied, the container is hidden, and the
            // choose-file button comes back and takes focus.
            layout_row_files.removeAllViews();
            layout_main_attachments.setVisibility(View.GONE);
            layout_choose_file.setVisibility(View.VISIBLE);
            Utils.focusView(this, layout_choose_file);
        }
    }

    /**
     * Builds the settings passed to VideoCaptureActivity. getResolution and getQuality always
     * return 480p and LOW; the two -1 arguments are passed to the library unchanged.
     */
    private CaptureConfiguration createCaptureConfiguration() {
        CaptureResolution captureResolution = getResolution();
        CaptureQuality captureQuality = getQuality();
        return new CaptureConfiguration(captureResolution, captureQuality, -1, -1);
    }

    /**
     * Inflates the trailing add tile. Tapping it opens the same attachment sheet as
     * layout_choose_file, so more files can be added once the list is no longer empty.
     */
    private View generate_add_file_layout(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_cell_add_file, null);
        LinearLayout layout_new_file_add = (LinearLayout) view.findViewById(R.id.layout_new_file_add);
        layout_new_file_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open_attachment_bottomsheet();
            }
        });
        return view;
    }

    /**
     * Inflates one chip for an attachment. tag_position is the chip's index in attachmentsList at
     * build time; it is stored on the remove button in a one-element array.
     */
    private View generate_file_layout(Context context, Show show, String tag_position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_file_attached, null);
        FrameLayout layout_file = view.findViewById(R.id.layout_file);
        ImageView file_image_icon = layout_file.findViewById(R.id.file_image_icon);
        String path = show.getSubtitle();
        Utils.getFileExtension(path);

        // The preview depends on the extension of the stored path. jpg, jpeg and png load the file
        // itself from its Uri and crop to fill; known document and media types show a type icon
        // fitted inside the view; anything else shows the placeholder. For example, /x/report.docx
        // shows the doc icon.
        switch (Utils.getFileExtension(show.getSubtitle())) {
            case "jpg":
            case "jpeg":
            case "png":
                Glide.with(context).load(show.getIconUri()).into(file_image_icon);
                file_image_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case "pdf":
                Glide.with(context).load(R.drawable.pdf).into(file_image_icon);
                file_image_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "ppt":
                Glide.with(context).load(R.drawable.ppt).into(file_image_icon);
                file_image_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "doc":
            case "docx":
                Glide.with(context).load(R.drawable.doc).into(file_image_icon);
                file_image_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "xls":
            case "xlsx":
                Glide.with(context).load(R.drawable.xls).into(file_image_icon);
                file_image_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "mp3":
                Glide.with(context).load(R.drawable.mp3).into(file_image_icon);
                file_image_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "mp4":
                Glide.with(context).load(R.drawable.mp4).into(file_image_icon);
                file_image_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "zip":
                Glide.with(context).load(R.drawable.zip).into(file_image_icon);
                file_image_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            default:
                file_image_icon.setImageResource(R.drawable.file_placeholder);
                file_image_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
        }
        FontTextView file_name = (FontTextView) layout_file.findViewById(R.id.file_name);
        // The chip label is the title, which the result branches set to the text after the last
        // slash of the path.
        file_name.setText(show.getTitle());
        ImageView btn_file_remove = layout_file.findViewById(R.id.btn_file_remove);
        // Keeping the index on the view lets the click handler read the position as of the last
        // rebuild, not the position when the listener was created.
        btn_file_remove.setTag(new String[]{tag_position});
        btn_file_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is read back from the tag and parsed to an int; the removal and the
                // rebuild run from the confirm dialog's listener below.
                final String remove_index = ((String[]) view.getTag())[0];
                ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance("Remove", "Remove attachment?", "remove_file", true);
                dialog.setOnYesClickListener(new ConfirmDialogFragment.ConfirmDialogListener() {
                    @Override
                    public void onYesClick(String tag) {

                    }

                    @Override
                    public void onNoClick(String tag) {
                        // Removing by int index shifts every later item down by one; the rebuild
                        // that follows re-tags the remaining chips to match.
                        attachmentsList.remove(Integer.parseInt(remove_index));
                        add_attachment_file_layout();
                    }
                });
                dialog.show(getSupportFragmentManager(), "remove_file");
            }
        });
        return view;
    }

    /**
     * Fetches the districts for a province id and passes the raw JSON array to PopUpScreen under
     * the given tag. The chosen district comes back through onActivityResult under codeFive. The
     * form stays hidden behind the loader until one of the callbacks runs.
     */
    private void getDistrictLists(final String tag, final String parent) {
        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        Map<String, String> data = new LinkedHashMap<>();
        // parent is the province id that show_districts reads from preferences; if no province has
        // been picked yet, the default empty string is sent as it is.
        data.put("province_id", parent);
        Retrofit retrofit = ApiClient.getTrustedClient(this);
        apiService = retrofit.create(PortalApi.class);
        call = apiService.getDistricts(data);
        // enqueue runs the request in the background; Retrofit delivers the callbacks on the
        // Android main thread, which is why they can change views directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The response can arrive after the screen has been closed; returning early keeps
                // the callback away from a destroyed activity's views.
                if (isDestroyed()) {
                    return;
                }
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {
                    try {
                        // The body must hold an integer success and, when that is 1, a data array.
                        // A missing key throws JSONException, which is only logged: the loader is
                        // already hidden, but no picker opens and no toast appears.
                        JSONObject jObjData = new JSONObject(response.body().string());
                        jObjData.toString();
                        int success = jObjData.getInt("success");
                        if (success == 1) {
                            JSONArray data = jObjData.getJSONArray("data");
                            Intent i = new Intent(CreateIncidentScreen.this, PopUpScreen.class);
                            i.putExtra("tag", tag);
                            i.putExtra("parent", parent);
                            // The array goes over as a JSON string under object. The result branch
                            // later reads selected and id from PopUpScreen's reply.
                            i.putExtra("object", data.toString());
                            startActivityForResult(i, Utils.codeFive);
                        } else {
                            Utils.showToast(CreateIncidentScreen.this, "Could not load provinces");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showToast(CreateIncidentScreen.this, "Could not load provinces");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed request, for example with no network, restores the form and shows a
                // toast; the user can tap the row again to retry.
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(CreateIncidentScreen.this, "Could not load provinces");
            }
        });
    }

    /**
     * Fills the three GPS fields from the fused provider's last known location. If there is none
     * yet, it writes 0.0 for both coordinates and a fixed no-address text, which are submitted as
     * they are unless a later call succeeds. It then reconnects the client if needed and registers
     * for updates with mLocationRequest.
     */
    private void getLocation(boolean fromRefresh) {
        // Either fine or coarse permission is enough. Without both, only a toast is shown and the
        // fields keep whatever text they had.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (mLastLocation != null) {
                // The address text comes from Utils.getAddressFromLocation for the same
                // coordinates written to the latitude and longitude fields, so the three values
                // always describe one fix.
                txt_complaint_gps_location.setText(Utils.getAddressFromLocation(CreateIncidentScreen.this, mLastLocation.getLatitude(), mLastLocation.getLongitude()));
                txt_complaint_latitude.setText(String.valueOf(mLastLocation.getLatitude()));
                txt_complaint_longitude.setText(String.valueOf(mLastLocation.getLongitude()));
            } else {
                // These placeholder strings are real form values: if no fix ever arrives, "0.0",
                // "0.0" and the no-address text are what the submit sends.
                txt_complaint_latitude.setText("0.0");
                txt_complaint_longitude.setText("0.0");
                txt_complaint_gps_location.setText("No Address found!");
                Toast.makeText(getApplicationContext(), "Unable to get location, try again", Toast.LENGTH_LONG).show();
                if (!mGoogleApiClient.isConnected())
                    mGoogleApiClient.connect();
                // Any exception from registering for updates is swallowed, so this method does not
                // throw from here; the user has already seen the retry toast.
                try {
                    LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
                } catch (Exception ignored) {
                }
            }
        } else {
            Utils.showToast(getApplicationContext(), "Enable Location permission");
        }
    }

    /**
     * Same request-then-picker flow as getDistrictLists, but it queries provinces by country id
     * and opens PopUpScreen with the tag chosen by show_provinces.
     */
    private void getProvinceLists(final String tag, final String parent) {
        new StringBuilder().append(parent).append("");
        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        Map<String, String> data = new LinkedHashMap<>();
        // parent comes from show_provinces: "1" in most branches, or the stored residency country
        // id in one branch.
        data.put("country_id", parent);
        Retrofit retrofit = ApiClient.getTrustedClient(this);
        apiService = retrofit.create(PortalApi.class);
        call = apiService.getProvinces(data);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Guards against a response that arrives after the activity is gone, as in the
                // district lookup.
                if (isDestroyed()) {
                    return;
                }
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jObjData = new JSONObject(response.body().string());
                        jObjData.toString();
                        int success = jObjData.getInt("success");
                        if (success == 1) {
                            JSONArray data = jObjData.getJSONArray("data");
                            Intent i = new Intent(CreateIncidentScreen.this, PopUpScreen.class);
                            i.putExtra("tag", tag);
                            i.putExtra("parent", parent);
                            i.putExtra("object", data.toString());
                            startActivityForResult(i, Utils.codeFive);
                        } else {
                            Utils.showToast(CreateIncidentScreen.this, "Could not load provinces");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showToast(CreateIncidentScreen.this, "Could not load provinces");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(CreateIncidentScreen.this, "Could not load provinces");
            }
        });
    }

    /**
     * Always returns LOW, the last entry of the array.
     */
    private CaptureQuality getQuality() {
        CaptureQuality[] qualities = new CaptureQuality[]{CaptureQuality.HIGH, CaptureQuality.MEDIUM, CaptureQuality.LOW};

        return qualities[2];
    }

    /**
     * Always returns RES_480P, the last entry of the array.
     */
    private CaptureResolution getResolution() {
        CaptureResolution[] resolutions = new CaptureResolution[]{CaptureResolution.RES_1080P, CaptureResolution.RES_720P, CaptureResolution.RES_480P};
        return resolutions[2];
    }


    /**
     * Opens the audio recorder on a new .mp3 file. The path and FileProvider Uri are stored first
     * because the codeTwelve result branch reads attachmentPath to size-check the recording and
     * queue it. Recording uses the microphone, mono, at 48 kHz; it does not start by itself and
     * keeps the screen on.
     */
    private void openAudio_recorder() {
        // Clearing both first means a failure to create the file leaves them null instead of still
        // pointing at an earlier attachment.
        attachmentUri = null;
        attachmentPath = null;
        try {
            // Utils creates the empty target file with an AUDIO prefix and .mp3 suffix; its
            // absolute path is what the recorder writes to.
            File fileOut = Utils.createImageFileInPublicDcim("AUDIO", ".mp3");
            attachmentUri = FileProvider.getUriForFile(getApplication().getApplicationContext(), Utils.providerAuthority, fileOut);
            attachmentPath = fileOut.getAbsolutePath();
            // The recorder's screen uses the app's dark primary colour.
            int color = getResources().getColor(R.color.colorPrimaryDark);
            int requestCode = Utils.codeTwelve;
            AndroidAudioRecorder.with(this)
                    .setFilePath(attachmentPath)
                    .setColor(color)
                    .setRequestCode(requestCode)
                    .setSource(AudioSource.MIC)
                    .setChannel(AudioChannel.MONO)
                    .setSampleRate(AudioSampleRate.HZ_48000)
                    .setAutoStart(false)
                    .setKeepDisplayOn(true)
                    .record();
        } catch (IOException e) {
            // If the file cannot be created the recorder is not opened; only the stack trace is
            // printed, with no message to the user.
            e.printStackTrace();
        }
    }

    /**
     * Opens the system camera with EXTRA_OUTPUT pointing at a new ".jpg". The result handler takes
     * the file path from attachmentPath, so attachmentPath must be set before the camera starts.
     */
    private void openCamera_Image() {
        // Reset first, so a failure below cannot leave an older file's path for the codeEleven
        // branch to pick up.
        attachmentUri = null;
        attachmentPath = null;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The Uri in EXTRA_OUTPUT goes with a read grant. With EXTRA_OUTPUT set, the camera app
        // saves the full image into the prepared file instead of returning it in the result
        // intent.
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File fileOut = null;
        try {
            fileOut = Utils.createImageFileInPublicDcim("IMAGE", ".jpg");
            attachmentUri = FileProvider.getUriForFile(getApplication().getApplicationContext(), Utils.providerAuthority, fileOut);
            attachmentPath = fileOut.getAbsolutePath();
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, attachmentUri);
            startActivityForResult(cameraIntent, Utils.codeEleven);
        } catch (IOException e) {
            // A file creation failure shows the shared fileCreateError message, and the camera is
            // not launched.
            e.printStackTrace();
            Utils.showToast(getApplicationContext(), UiMessages.fileCreateError);
        }
    }

    /**
     * Opens the bundled video capture screen with the 480p low-quality config. The output name
     * is the new ".mp4" file's path, and the result comes back under
     * cameraVideoRequestCode.
     */
    private void openCamera_Video() {
        // Reset first, so a failure below leaves no stale path for the codeFourteen branch.
        attachmentUri = null;
        attachmentPath = null;
        Intent intent = new Intent(this, VideoCaptureActivity.class);
        // The capture configuration and the output name are passed as extras under the video
        // library's own keys.
        intent.putExtra("com.jmolsmobile.extracaptureconfiguration", createCaptureConfiguration());
        File fileOut;
        try {
            fileOut = Utils.createImageFileInPublicDcim("VIDEO", ".mp4");
            attachmentUri = FileProvider.getUriForFile(getApplication().getApplicationContext(), Utils.providerAuthority, fileOut);
            attachmentPath = fileOut.getAbsolutePath();
            // The library receives a plain file path, not the Uri. The Uri is kept only for the
            // result toast and the chip preview.
            intent.putExtra("com.jmolsmobile.extraoutputfilename", attachmentPath);
            startActivityForResult(intent, Utils.codeFourteen);
        } catch (IOException e) {
            e.printStackTrace();
            Utils.showToast(getApplicationContext(), UiMessages.fileCreateError);
        }
    }

    /**
     * Shows a file browser rooted at the public Downloads folder that lists only pdf, doc, docx,
     * xls, xlsx, ppt and pptx. The selection is queued inside the dialog listener rather than
     * through onActivityResult, so no request code is involved and the files are not size-checked.
     */
    private void openFile_picker() {
        DialogProperties properties = new DialogProperties();
        FilePickerDialog dialog = new FilePickerDialog(this, properties);
        dialog.setPositiveBtnName("Select");
        dialog.setNegativeBtnName("Cancel");
        // The properties object is filled after the dialog is created, but setProperties applies
        // it before show, so these values take effect.
        properties.selection_mode = 1;
        properties.selection_type = 0;
        properties.extensions = new String[]{"pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx"};
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        properties.root = new File(path);
        dialog.setProperties(properties);
        dialog.setDialogSelectionListener(new DialogSelectionListener() {
            @Override
            public void onSelectedFilePaths(String[] files) {
                // Only the first selected path is used.
                File file_selected = new File(files[0]);
                // A plain file Uri is stored here, while captured files get a FileProvider Uri.
                // The Uri only feeds the chip preview; the upload reads the path.
                attachmentUri = Uri.fromFile(file_selected);
                attachmentPath = file_selected.getAbsolutePath();
                Show show = new Show();
                // The title is the text after the last slash: /storage/Download/plan.pdf gives
                // plan.pdf.
                show.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                show.setSubtitle(attachmentPath);
                show.setIconUri(attachmentUri);
                attachmentsList.add(show);
                add_attachment_file_layout();
            }
        });
        dialog.show();
    }

    /**
     * Opens a video chooser. The path is resolved from the returned Uri in the codeThirteen
     * branch, so this method only clears the shared fields before launching.
     */
    private void openGallery_Video() {
        attachmentUri = null;
        attachmentPath = null;
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        startActivityForResult(Intent.createChooser(intent, "Select Video"), Utils.codeThirteen);
    }

    /**
     * Opens an image chooser. The returned Uri is turned into a path in the codeTen branch.
     */
    private void openGallery_image() {
        attachmentUri = null;
        attachmentPath = null;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), Utils.codeTen);
    }

    /**
     * Two-level menu for adding an attachment. The outer index selects image, video, audio or
     * file; image and video open a second sheet for camera or gallery. Below Android M the action
     * runs at once, since permissions are granted at install. From M on, TedPermission checks the
     * listed permissions and runs the action only when all are granted; otherwise it shows an info
     * dialog.
     */
    private void open_attachment_bottomsheet() {
        new BottomSheet.Builder(this)
                .setTitle("CHOOSE ATTACHMENT")
                .setContentType(2)
                .setItems(items, icons, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Image branch: the camera needs CAMERA and WRITE_EXTERNAL_STORAGE, the
                        // gallery needs read and write storage.
                        if (i == 0) {
                            new BottomSheet.Builder(CreateIncidentScreen.this)
                                    .setTitle("CHOOSE FROM")
                                    .setContentType(2)
                                    .setItems(items_camera_gallery, icons_camera_gallery, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // This i is the inner sheet's index and hides the
                                            // outer one: 0 is camera, 1 is gallery.
                                            if (i == 0) {
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                                    openCamera_Image();
                                                } else {
                                                    TedPermission.with(CreateIncidentScreen.this)
                                                            .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                                            .setPermissionListener(new PermissionListener() {
                                                                @Override
                                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                                    // On denial a fixed info dialog is shown; its
                                                                    // confirm callback does nothing, so the attachment
                                                                    // flow ends there and the user can start over from
                                                                    // the sheet.
                                                                    InfoDialogFragment dialog = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                                    dialog.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                                        @Override
                                                                        public void onConfirm() {
                                                                        }
                                                                    });
                                                                    dialog.show(getSupportFragmentManager(), "permission");
                                                                }

                                                                @Override
                                                                public void onPermissionGranted() {
                                                                    openCamera_Image();
                                                                }
                                                            }).check();
                                                }
                                            } else if (i == 1) {
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                                    openGallery_image();
                                                } else {
                                                    // Gallery images need read and write storage before
                                                    // the chooser opens.
                                                    TedPermission.with(CreateIncidentScreen.this)
                                                            .setPermissions(
                                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                            )
                                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                                            .setPermissionListener(new PermissionListener() {
                                                                @Override
                                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                                    InfoDialogFragment dialog = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                                    dialog.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                                        @Override
                                                                        public void onConfirm() {
                                                                        }
                                                                    });
                                                                    dialog.show(getSupportFragmentManager(), "permission");
                                                                }

                                                                @Override
                                                                public void onPermissionGranted() {
                                                                    openGallery_image();
                                                                }
                                                            }).check();
                                                }
                                            }
                                        }
                                    }).show();
                        } else if (i == 1) {
                            // Video branch: the camera asks for camera, microphone and both
                            // storage permissions; picking from the gallery asks only for write
                            // storage.
                            new BottomSheet.Builder(CreateIncidentScreen.this)
                                    .setTitle("CHOOSE FROM")
                                    .setContentType(2)
                                    .setItems(items_camera_gallery, icons_camera_gallery, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            if (i == 0) {
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                                    openCamera_Video();
                                                } else {
                                                    // All four permissions must be granted before
                                                    // openCamera_Video runs; a partial grant goes to the
                                                    // denial dialog.
                                                    TedPermission.with(CreateIncidentScreen.this)
                                                            .setPermissions(
                                                                    Manifest.permission.CAMERA,
                                                                    Manifest.permission.RECORD_AUDIO,
                                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                            )
                                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                                            .setPermissionListener(new PermissionListener() {
                                                                @Override
                                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                                    InfoDialogFragment dialog = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                                    dialog.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                                        @Override
                                                                        public void onConfirm() {
                                                                        }
                                                                    });
                                                                    dialog.show(getSupportFragmentManager(), "permission");
                                                                }

                                                                @Override
                                                                public void onPermissionGranted() {
                                                                    openCamera_Video();
                                                                }
                                                            }).check();
                                                }
                                            } else if (i == 1) {
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                                    openGallery_Video();
                                                } else {
                                                    // Picking a video needs only write storage here.
                                                    TedPermission.with(CreateIncidentScreen.this)
                                                            .setPermissions(
                                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                            )
                                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                                            .setPermissionListener(new PermissionListener() {
                                                                @Override
                                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                                    InfoDialogFragment dialog = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                                    dialog.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                                        @Override
                                                                        public void onConfirm() {
                                                                        }
                                                                    });
                                                                    dialog.show(getSupportFragmentManager(), "permission");
                                                                }

                                                                @Override
                                                                public void onPermissionGranted() {
                                                                    openGallery_Video();
                                                                }
                                                            }).check();
                                                }
                                            }
                                        }
                                    }).show();
                        } else if (i == 2) {
                            // Audio
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                openAudio_recorder();
                            } else {
                                // From M on, audio recording needs the microphone, write storage
                                // and wake lock, all granted, before the recorder opens.
                                TedPermission.with(CreateIncidentScreen.this)
                                        .setPermissions(
                                                Manifest.permission.RECORD_AUDIO,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.WAKE_LOCK
                                        )
                                        .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                        .setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionDenied(ArrayList<String> arrayList) {
                                                InfoDialogFragment dialog = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                dialog.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                    }
                                                });
                                                dialog.show(getSupportFragmentManager(), "permission");
                                            }

                                            @Override
                                            public void onPermissionGranted() {
                                                openAudio_recorder();
                                            }
                                        }).check();
                            }
                        } else if (i == 3) {
                            // File
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                openFile_picker();
                            } else {
                                // Files need only read storage; the picker itself is limited to
                                // the Downloads folder.
                                TedPermission.with(CreateIncidentScreen.this)
                                        .setPermissions(
                                                Manifest.permission.READ_EXTERNAL_STORAGE
                                        )
                                        .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                        .setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionDenied(ArrayList<String> arrayList) {
                                                InfoDialogFragment dialog = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                dialog.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                    }
                                                });
                                                dialog.show(getSupportFragmentManager(), "permission");
                                            }

                                            @Override
                                            public void onPermissionGranted() {
                                                openFile_picker();
                                            }
                                        }).check();
                            }
                        }
                    }
                }).show();
    }

    /**
     * Posts the form as a field map with a bearer token; used when there are no attachments.
     * Province and district ids come from preferences rather than the visible text, so they are
     * the last ids stored by onActivityResult. A reply with success 0 or 1 opens
     * ResponseTicketScreen with the server's English and Urdu title and text; any other value
     * leaves the form on screen.
     */
    private void sendAlert() {
        // Any exception while swapping the views is ignored, and the request is still sent.
        try {
            loaderView.setVisibility(View.VISIBLE);
            mainContainer.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
        // LinkedHashMap keeps insertion order whenever the map is iterated, so the fields go out
        // in the order they are put below.
        Map<String, String> data = new LinkedHashMap<>();
        // citizen_id falls back to an empty string when no user id is stored; the request is still
        // sent with that value.
        data.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        data.put("incident_type_id", typeSelection);
        data.put("name", child_name.getText().toString());
        data.put("guardian_name", gardian_name.getText().toString());
        // Age, eye colour, hair colour, height and time are sent as the picker labels shown on
        // screen, for example "Seven" or "4 Feet, 7 Inch".
        data.put("age", txt_age.getText().toString());
        data.put("eye_color", txt_eye.getText().toString());
        data.put("hair_color", txt_hair_color.getText().toString());
        data.put("height", txt_height.getText().toString());
        data.put("missing_date_time", txt_time.getText().toString());
        // Ids stored by the province and district result branches. Before any pick they are
        // whatever the preferences already hold, or an empty string.
        data.put("province_id",pref.getString(PrefKeys.userProvinceId, ""));
        data.put("district_id",pref.getString(PrefKeys.userDistrictId, ""));
        // The GPS fields may still hold the 0.0 placeholders written by getLocation when no fix
        // was available.
        data.put("gps_address", txt_complaint_gps_location.getText().toString());
        data.put("gps_latitude", txt_complaint_latitude.getText().toString());
        data.put("gps_longitude", txt_complaint_longitude.getText().toString());
        data.put("address", txt_address.getText().toString());
        data.put("remarks", txt_details.getText().toString());
        // disability_value and religion_id are already strings; appending "" leaves them
        // unchanged.
        data.put("disabled", disability_value + "");
        data.put("religion_id", religion_id + "");
        data.put("cnic", child_b_form.getText().toString());
        data.toString();
        Retrofit retrofit = ApiClient.getTrustedClient(this);
        apiService = retrofit.create(PortalApi.class);
        // The header value is the stored token after the word Bearer and a space; a missing token
        // gives just "Bearer ".
        call = apiService.createIncident(data, "Bearer " + pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    response.body().toString();
                }
                try {
                    // Restoring the form comes before the status check, so every outcome below
                    // starts with the form visible again.
                    loaderView.setVisibility(View.GONE);
                    mainContainer.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                }
                // A non-2xx status shows technicalFaultError. A 2xx body that is not valid JSON,
                // or that lacks success or any of the four message keys, shows dataParseError
                // instead.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jObjData = new JSONObject(response.body().string());
                        jObjData.toString();
                        String english_title = "", urdu_title = "", english_text = "", urdu_text = "";
                        int success = jObjData.getInt("success");
                        // success 0 and success 1 take the same path: all four message strings are
                        // required and forwarded to ResponseTicketScreen.
                        if (success == 0) {
                            JSONObject message = jObjData.getJSONObject("message");
                            english_title = message.getString("english_title");
                            urdu_title = message.getString("urdu_title");
                            english_text = message.getString("english_text");
                            urdu_text = message.getString("urdu_text");
                            try {
                                Intent i = new Intent(CreateIncidentScreen.this, ResponseTicketScreen.class);
                                i.putExtra("ENG_MSG", "" + english_text);
                                i.putExtra("URDU_MSG", "" + urdu_text);
                                i.putExtra("ENG_TITLE", "" + english_title);
                                i.putExtra("URDU_TITLE", "" + urdu_title);
                                // COMING_FROM is "sendAlert" here and after attachment uploads
                                // alike, so ResponseTicketScreen sees the same origin for both
                                // submit paths.
                                i.putExtra("COMING_FROM", "sendAlert");
                                startActivity(i);
                            } catch (Exception ignored) {
                            }
                        } else if (success == 1) {
                            JSONObject message = jObjData.getJSONObject("message");
                            english_title = message.getString("english_title");
                            urdu_title = message.getString("urdu_title");
                            english_text = message.getString("english_text");
                            urdu_text = message.getString("urdu_text");
                            try {
                                Intent i = new Intent(CreateIncidentScreen.this, ResponseTicketScreen.class);
                                i.putExtra("ENG_MSG", "" + english_text);
                                i.putExtra("URDU_MSG", "" + urdu_text);
                                i.putExtra("ENG_TITLE", "" + english_title);
                                i.putExtra("URDU_TITLE", "" + urdu_title);
                                i.putExtra("COMING_FROM", "sendAlert");
                                startActivity(i);
                            } catch (Exception ignored) {
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.dataParseError);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.dataParseError);
                    }
                } else {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure, or a request that could not be built, restores the form and
                // asks for a retry; all entered values stay in place.
                t.toString();
                try {
                    loaderView.setVisibility(View.GONE);
                    mainContainer.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                }
                Utils.showToast(getApplicationContext(), "Unable to send, try again");
            }
        });
    }

    /**
     * Receives progress and the outcome of the multipart upload started by
     * send_alert_with_attachments. It is registered in onResume and unregistered in onPause, so
     * only events reported while this screen is in front reach these methods.
     */
    private final AbstractUploadServiceReceiver uploadReceiver =
            new AbstractUploadServiceReceiver() {

                // Each progress report shows the loader again, so it stays visible through the
                // whole upload.
                @Override
                public void onProgress(String uploadId, int progress) {
                    try {
                        loaderView.setVisibility(View.VISIBLE);
                        mainContainer.setVisibility(View.GONE);
                    } catch (Exception ignored) {
                    }
                }

                // Restores the form and shows the exception message exactly as the upload service
                // reports it.
                @Override
                public void onError(String uploadId, Exception exception) {
                    exception.printStackTrace();
                    try {
                        loaderView.setVisibility(View.GONE);
                        mainContainer.setVisibility(View.VISIBLE);
                    } catch (Exception ignored) {
                    }
                    Toast.makeText(getApplicationContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
                }

                // Restores the form, then parses the server's reply text the same way sendAlert
                // parses its body: success 0 or 1 opens ResponseTicketScreen with the four message
                // strings. Only the reply text is examined, so any reply that is not JSON ends in
                // the dataParseError toast.
                @Override
                public void onCompleted(String uploadId, int serverResponseCode, String serverResponseMessage) {

                    try {
                        loaderView.setVisibility(View.GONE);
                        mainContainer.setVisibility(View.VISIBLE);
                    } catch (Exception ignored) {
                    }
                    new StringBuilder().append("Upload with ID ").append(uploadId).append(" has been completed with HTTP ").append(serverResponseCode).append(". Response from server: ").append(serverResponseMessage);
                    try {
                        JSONObject jObjData = new JSONObject(serverResponseMessage);
                        jObjData.toString();
                        String english_title = "", urdu_title = "", english_text = "", urdu_text = "";
                        int success = jObjData.getInt("success");
                        // Both outcomes require all four message keys; a missing key drops through
                        // to the parse error toast.
                        if (success == 0) {
                            JSONObject message = jObjData.getJSONObject("message");
                            english_title = message.getString("english_title");
                            urdu_title = message.getString("urdu_title");
                            english_text = message.getString("english_text");
                            urdu_text = message.getString("urdu_text");
                            try {
                                Intent i = new Intent(CreateIncidentScreen.this, ResponseTicketScreen.class);
                                i.putExtra("ENG_MSG", "" + english_text);
                                i.putExtra("URDU_MSG", "" + urdu_text);
                                i.putExtra("ENG_TITLE", "" + english_title);
                                i.putExtra("URDU_TITLE", "" + urdu_title);
                                i.putExtra("COMING_FROM", "sendAlert");
                                startActivity(i);
                            } catch (Exception ignored) {
                            }
                        } else if (success == 1) {
                            JSONObject message = jObjData.getJSONObject("message");
                            english_title = message.getString("english_title");
                            urdu_title = message.getString("urdu_title");
                            english_text = message.getString("english_text");
                            urdu_text = message.getString("urdu_text");
                            try {
                                Intent i = new Intent(CreateIncidentScreen.this, ResponseTicketScreen.class);
                                i.putExtra("ENG_MSG", "" + english_text);
                                i.putExtra("URDU_MSG", "" + urdu_text);
                                i.putExtra("ENG_TITLE", "" + english_title);
                                i.putExtra("URDU_TITLE", "" + urdu_title);
                                i.putExtra("COMING_FROM", "sendAlert");
                                startActivity(i);
                            } catch (Exception ignored) {
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.dataParseError);
                    }
                }

            };

    /**
     * Sends the same fields as sendAlert as a multipart POST to ApiClient.createIncidentUrl
     * through the background upload service, with every queued file under files[]. A random UUID
     * names the upload. Results come back to uploadReceiver, not to this method.
     */
    private void send_alert_with_attachments() {
        try {
            loaderView.setVisibility(View.VISIBLE);
            mainContainer.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
        // A fresh request is built on every send, so fields and files from an earlier attempt are
        // never reused.
        request = new UploadRequest(getApplicationContext(), UUID.randomUUID().toString(), ApiClient.createIncidentUrl);
        request.setMethod("POST");
        request.addParameter("citizen_id", pref.getString(PrefKeys.userId, ""));
        request.addParameter("incident_type_id", typeSelection);
        request.addParameter("name", child_name.getText().toString());
        request.addParameter("guardian_name", gardian_name.getText().toString());
        request.addParameter("age", txt_age.getText().toString());
        request.addParameter("eye_color", txt_eye.getText().toString());
        request.addParameter("hair_color", txt_hair_color.getText().toString());
        request.addParameter("height", txt_height.getText().toString());
        request.addParameter("missing_date_time", txt_time.getText().toString());
        // As in sendAlert, the province and district ids come from preferences, not from the text
        // fields.
        request.addParameter("province_id", pref.getString(PrefKeys.userProvinceId, ""));
        request.addParameter("district_id", pref.getString(PrefKeys.userDistrictId, ""));
        request.addParameter("gps_address", txt_complaint_gps_location.getText().toString());
        request.addParameter("gps_latitude", txt_complaint_latitude.getText().toString());
        request.addParameter("gps_longitude", txt_complaint_longitude.getText().toString());
        request.addParameter("address", txt_address.getText().toString());
        request.addParameter("remarks", txt_details.getText().toString());
        request.addParameter("disabled", disability_value + "");
        request.addParameter("religion_id", religion_id + "");
        request.addParameter("cnic", child_b_form.getText().toString());
        // The token goes in an Authorization header, in the same Bearer format as the form post.
        request.addHeader("Authorization", "Bearer " + pref.getString(PrefKeys.token, ""));
        String token = pref.getString(PrefKeys.token, "");
        // Every file uses the same part name, files[], so the server receives them as one array in
        // list order.
        for (int i = 0; i < attachmentsList.size(); i++) {
            String origional_file_extension = Utils.getFileExtension(attachmentsList.get(i).getSubtitle());
            Utils.getFileExtension(attachmentsList.get(i).getSubtitle());
            String mime_type_file = "";
            // Content type by extension: jpg and jpeg get image/x-rgb; pdf, ppt, doc, docx, xls,
            // xlsx and zip get application/octet-stream; any other extension keeps the empty
            // string.
            switch (origional_file_extension) {
                case "jpg":
                case "jpeg":
                    mime_type_file = "image/x-rgb";
                    break;
                case "pdf":
                case "ppt":
                case "doc":
                case "docx":
                case "xls":
                case "xlsx":
                case "zip":
                    mime_type_file = "application/octet-stream";
                    break;
            }
            // The part is read from the stored absolute path. Its file name is
            // FileNameHelper.uniqueName of the title, then a dot and the original extension.
            request.addFileToUpload(attachmentsList.get(i).getSubtitle(), "files[]", FileNameHelper.uniqueName(String.valueOf(attachmentsList.get(i).getTitle())) + "." + origional_file_extension, mime_type_file);

        }
        //Set details about notification shown
        request.setNotificationConfig(R.mipmap.ic_launcher, getString(R.string.app_name),   //app icon
                "Uploading Attachment", "Attachment Uploaded Successfully!", "Unable to add report", false);
        // If the service refuses to start the upload, the form is restored and the exception text
        // is shown in a short toast.
        try {
            UploadService.startUpload(request);
        } catch (Exception exc) {
            try {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
            }
            Toast.makeText(getApplicationContext(), "Upload Request. " + exc.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets up the toolbar. pmduLogo "yes" shows the logo and makes the back tap clear this task's
     * activities and open MainDashboard; any other value shows a back arrow that only finishes
     * this screen. fontB "Locations" swaps the title for locations_view. A false flag hides the
     * back or right icon; true leaves its current visibility as it is.
     */
    private void setToolbar(final String pmduLogo, String fontB, boolean backSetting, boolean missingSetting, String labelString) {
        if (pmduLogo.equals("yes")) {
            toolbar_d_back.setImageDrawable(getResources().getDrawable(R.drawable.logo_pcp));
            // In logo mode the padding is removed so the logo fills the icon's bounds.
            toolbar_d_back.setPadding(0, 0, 0, 0);
        } else {
            toolbar_d_back.setImageDrawable(getResources().getDrawable(R.drawable.back_arrow_white));
        }
        if (fontB.equals("Locations")) {
            locations_view.setVisibility(View.VISIBLE);
            toolbar_d_logo.setVisibility(View.GONE);
        } else {
            toolbar_d_logo.setVisibility(View.VISIBLE);
            locations_view.setVisibility(View.GONE);
        }
        // Only false changes visibility; passing true does not make an already hidden icon visible
        // again.
        if (backSetting == false) {
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }
        if (missingSetting == false) {
            toolbar_d_right.setVisibility(View.INVISIBLE);
        }
        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pmduLogo.equals("yes")) {
                    // finishAffinity closes this activity and the ones below it in the task before
                    // the dashboard starts, so back from the dashboard does not return here.
                    finishAffinity();
                    Intent intent = new Intent(CreateIncidentScreen.this, MainDashboard.class);
                    startActivity(intent);
                } else
                    finish();
            }
        });
        toolbar_d_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        // labelString is shown as the title text, which is visible only when fontB is not
        // "Locations".
        toolbar_d_logo.setText(labelString);
    }

    /**
     * Loads districts for the province id stored by the last province pick. Before any pick the
     * default is an empty string, and that is sent as it is.
     */
    private void show_districts() {
        pref.getString(PrefKeys.userProvinceId, "");
        getDistrictLists(Utils.districtTag, pref.getString(PrefKeys.userProvinceId, ""));
    }

    /**
     * Works out the country id for the province lookup. citizenType 1, or 0 (also the default when
     * unset), sends "1". Any other type sends "1" when the stored nationality equals "1" ignoring
     * case, and otherwise the stored residency country id. Example: type 2, nationality "7",
     * residency "45" sends country_id "45". Every branch uses the province tag.
     */
    private void show_provinces() {
        String user_country_id = pref.getString(PrefKeys.userCountryResidencyId, "");
        String isNationality = pref.getInt(PrefKeys.citizenType, 0) + "";
        String my_arr = pref.getString(PrefKeys.userNationality, "");
        String ops = "1";
        String type = Utils.provinceTag;
        if (pref.getInt(PrefKeys.citizenType, 0) == 1) {
            ops = "1";
            type = Utils.provinceTag;
        } else if (pref.getInt(PrefKeys.citizenType, 0) == 0) {
            ops = "1";
            type = Utils.provinceTag;
        } else {
            if (pref.getString(PrefKeys.userNationality, "").equalsIgnoreCase("1")) {
                ops = "1";
                type = Utils.provinceTag;
            } else {
                type = Utils.provinceTag;
                ops = pref.getString(PrefKeys.userCountryResidencyId, "");
            }
        }
        getProvinceLists(type, ops);
    }

    /**
     * Opens the religion picker. The lookup takes no parent, so an empty string is passed and
     * echoed back to PopUpScreen.
     */
    private void show_religion() {
        getReligionLists(Utils.religionTag, "");
    }

    /**
     * Every validate method follows one pattern: if the value is blank after trimming, it shows
     * the error label, moves the view into focus with Utils.focusView and returns false; otherwise
     * it hides the label and returns true. Age is filled only by the picker, so this fails until
     * an age is chosen.
     */
    private boolean validateAge() {
        if (txt_age.getText().toString().trim().equals("")) {
            label_error_age.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_age);
            return false;
        } else
            label_error_age.setVisibility(View.GONE);
        return true;
    }

    /**
     * On success it also clears focus from the name field, so focus does not stay there when later
     * checks move to other fields.
     */
    private boolean validateChildName() {
        if (child_name.getText().toString().trim().equals("")) {
            label_error_child_name.setVisibility(View.VISIBLE);
            Utils.focusView(this, child_name);
            return false;
        } else {
            label_error_child_name.setVisibility(View.GONE);
            child_name.clearFocus();
        }
        return true;
    }

    /**
     * Only emptiness is checked. The dashes added by the watcher are neither required nor checked
     * for position.
     */
    private boolean validateCnic() {
        if (child_b_form.getText().toString().trim().isEmpty()) {
            label_error_child_b_form.setVisibility(View.VISIBLE);
            Utils.focusView(this, child_b_form);
            return false;
        } else
            label_error_child_b_form.setVisibility(View.GONE);
        return true;
    }

    /**
     * Picking a new province empties the district text, so this check forces a new district pick
     * after any province change.
     */
    private boolean validateDistrict() {
        if (txt_district.getText().toString().trim().equals("")) {
            label_error_district.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_district);
            return false;
        } else
            label_error_district.setVisibility(View.GONE);
        return true;
    }

    /**
     * Filled only by the eye-colour picker, so this fails until a colour is chosen.
     */
    private boolean validateEyeColor() {
        if (txt_eye.getText().toString().trim().equals("")) {
            label_error_eye_color.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_eye);
            return false;
        } else
            label_error_eye_color.setVisibility(View.GONE);
        return true;
    }

    /**
     * Like validateChildName, it clears focus from the field when it passes.
     */
    private boolean validateGardianName() {
        if (gardian_name.getText().toString().trim().equals("")) {
            label_error_gardian_name.setVisibility(View.VISIBLE);
            Utils.focusView(this, gardian_name);
            return false;
        } else {
            label_error_gardian_name.setVisibility(View.GONE);
            gardian_name.clearFocus();
        }
        return true;
    }

    /**
     * Filled only by the hair-colour picker.
     */
    private boolean validateHairColor() {
        if (txt_hair_color.getText().toString().trim().equals("")) {
            label_error_hair_color.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_hair_color);
            return false;
        } else
            label_error_hair_color.setVisibility(View.GONE);
        return true;
    }

    /**
     * Filled only by the height picker, with a label such as "4 Feet, 7 Inch".
     */
    private boolean validateHeight() {
        if (txt_height.getText().toString().trim().equals("")) {
            label_error_height.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_height);
            return false;
        } else
            label_error_height.setVisibility(View.GONE);
        return true;
    }

    /**
     * Filled only by the province picker result.
     */
    private boolean validateProvince() {
        if (txt_province.getText().toString().trim().equals("")) {
            label_error_province.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_province);
            return false;
        } else
            label_error_province.setVisibility(View.GONE);
        return true;
    }

    /**
     * The religion text is preset in onCreate, so this passes unless the picker writes back an
     * empty label.
     */
    private boolean validateReligion() {
        if (txt_religion.getText().toString().trim().equals("")) {
            label_error_religion.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_religion);
            return false;
        } else
            label_error_religion.setVisibility(View.GONE);
        return true;
    }

    /**
     * Filled only by the time pickers, in hour:minute:00 form.
     */
    private boolean validateTime() {
        if (txt_time.getText().toString().trim().equals("")) {
            label_error_time.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_time);
            return false;
        } else
            label_error_time.setVisibility(View.GONE);
        return true;
    }

    /**
     * The type has no focusable field, so the page scrolls to the top, where the radios and their
     * error label are.
     */
    private boolean validateType() {
        if (typeSelection.equals("")) {
            label_error_type.setVisibility(View.VISIBLE);
            scrollView.setScrollY(0);
            return false;
        } else
            label_error_type.setVisibility(View.GONE);
        return true;
    }

    /**
     * Same request-then-picker flow as the province and district lookups, using a religions call
     * with no parameters. The choice comes back under the tag passed in, which show_religion sets
     * to the religion tag.
     */
    public void getReligionLists(final String tag, final String parent) {
        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        Retrofit retrofit = ApiClient.getTrustedClient(this);
        apiService = retrofit.create(PortalApi.class);
        call = apiService.getReligions();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Skips all view work if the activity has been destroyed before the reply arrived.
                if (isDestroyed()) {
                    return;
                }
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jObjData = new JSONObject(response.body().string());
                        jObjData.toString();
                        int success = jObjData.getInt("success");
                        if (success == 1) {
                            JSONArray data = jObjData.getJSONArray("data");
                            Intent i = new Intent(CreateIncidentScreen.this, PopUpScreen.class);
                            i.putExtra("tag", tag);
                            i.putExtra("parent", parent);
                            i.putExtra("object", data.toString());
                            startActivityForResult(i, Utils.codeFive);
                        } else {
                            Utils.showToast(CreateIncidentScreen.this, "Could not load religion");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showToast(CreateIncidentScreen.this, "Could not load religion");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(CreateIncidentScreen.this, "Could not load religion");
            }
        });
    }
    /**
     * Handles every result this screen starts, chained by request code. codeFive carries picker
     * choices keyed by the tag that was sent out. Each attachment code size-checks the file at
     * attachmentPath and, if it is within the limit, appends it and rebuilds the chip row. Limits
     * are 2 MB for audio, 3 MB for images and 20 MB for videos, as reported by
     * Utils.getFileSizeRoundedMb.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An accepted location settings dialog (1000) re-reads the location.
        if (requestCode == 1000 && resultCode == RESULT_OK && mGoogleApiClient.isConnected()) {
            getLocation(false);
        }
        if (requestCode == Utils.codeFive) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The reply's tag decides which field is filled, so an OK picker result must
                    // always carry a tag.
                    String tag = data.getStringExtra("tag");
                    if (tag.equals(Utils.heightTag)) {
                        txt_height.setText(data.getStringExtra("selected"));
                        label_error_height.setVisibility(View.GONE);
                    } else if (tag.equals(Utils.ageTag)) {
                        txt_age.setText(data.getStringExtra("selected"));
                        label_error_age.setVisibility(View.GONE);
                    } else if (tag.equals(Utils.eyeColorTag)) {
                        txt_eye.setText(data.getStringExtra("selected"));
                        label_error_eye_color.setVisibility(View.GONE);
                    } else if (tag.equals(Utils.hairColorTag)) {
                        txt_hair_color.setText(data.getStringExtra("selected"));
                        label_error_hair_color.setVisibility(View.GONE);
                    } else if (tag.equals(Utils.disabilityTag)) {
                        // txt_disability shows the chosen label, and disability_value maps Yes in
                        // any case to "1" and anything else to "0".
                        txt_disability.setText(data.getStringExtra("selected"));
                        label_error_disability.setVisibility(View.GONE);
                        data.getStringExtra("selected");
                        if (data.getStringExtra("selected").equalsIgnoreCase("Yes")){
                            disability_value = "1";
                        } else {
                            disability_value = "0";
                        }
                    }
                    // Province and district save their ids with commit, which writes
                    // synchronously, so show_districts and the submit read the new id immediately.
                    // Choosing a province empties the district text, so validateDistrict requires
                    // a new district pick.
                    if (tag.equals(Utils.provinceTag)) {
                        txt_province.setText(data.getStringExtra("selected"));
                        txt_district.setText("");
                        label_error_province.setVisibility(View.GONE);
                        new StringBuilder().append(data.getStringExtra("id")).append("");
                        SharedPreferences.Editor pref_editor = pref.edit();
                        // The id is stored as a string; if the id extra were absent, the
                        // concatenation would store the text null.
                        pref_editor.putString(PrefKeys.userProvinceId, data.getStringExtra("id") + "");
                        pref_editor.commit();
                    } else if (tag.equals(Utils.districtTag)) {
                        txt_district.setText(data.getStringExtra("selected"));
                        label_error_district.setVisibility(View.GONE);
                        new StringBuilder().append(data.getStringExtra("id")).append("");
                        SharedPreferences.Editor pref_editor = pref.edit();
                        pref_editor.putString(PrefKeys.userDistrictId, data.getStringExtra("id") + "");
                        pref_editor.commit();
                    } else if (tag.equals(Utils.religionTag)) {
                        // The religion label replaces the preset text, and religion_id takes the
                        // returned id.
                        txt_religion.setText(data.getStringExtra("selected"));
                        label_error_religion.setVisibility(View.GONE);
                        new StringBuilder().append(data.getStringExtra("id")).append("");
                        if (religion_id != null) {
                            religion_id = "" + data.getStringExtra("id");
                        }
                    }
                }
            }
        }
        // Audio: the recorder wrote to the path prepared in openAudio_recorder. A recording over 2
        // MB is dropped with a toast; cancelling shows its own toast.
        if (requestCode == Utils.codeTwelve) {
            if (resultCode == RESULT_OK) {
                new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("");
                if (Utils.getFileSizeRoundedMb(new File(attachmentPath)) <= 2) {
                    Show show = new Show();
                    // The chip title is the file name after the last slash of the prepared path.
                    show.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                    show.getTitle();
                    show.setIconUri(attachmentUri);
                    show.setSubtitle(attachmentPath);
                    attachmentsList.add(show);
                    add_attachment_file_layout();
                } else {
                    Utils.showToast(getApplicationContext(), "Attachment not added, audio file size not be greater than 2 MB");
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Audio recorded cancelled", Toast.LENGTH_SHORT).show();
            }
        }
        // Gallery image: Utils.getRealPathFromUriV3 turns the returned Uri into a file path, and
        // that path is what gets uploaded. The limit is 3 MB.
        if (requestCode == Utils.codeTen) {
            if (resultCode == RESULT_OK) {
                // data is read without a null check, so this branch relies on an OK result
                // carrying the picked Uri.
                Uri selectedImage = data.getData();
                attachmentUri = selectedImage;
                attachmentPath = Utils.getRealPathFromUriV3(CreateIncidentScreen.this, attachmentUri);
                new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("");
                if (Utils.getFileSizeRoundedMb(new File(attachmentPath)) <= 3) {
                    Show show = new Show();
                    show.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                    show.getTitle();
                    show.setIconUri(attachmentUri);
                    show.setSubtitle(attachmentPath);
                    attachmentsList.add(show);
                    add_attachment_file_layout();
                } else {
                    Utils.showToast(getApplicationContext(), "Attachment not added, image file size not be greater than 3 MB");
                }
            }

        }

        // Camera photo. The path comes from attachmentPath set in openCamera_Image, which must still
        // be present when the result arrives.
        if (requestCode == Utils.codeEleven) {
            if (resultCode == RESULT_OK) {
                // The camera saved into the prepared file. Only its name is reused to rebuild the
                // path under the public DCIM folder, and Utils.processImageFile runs on that file
                // before the 3 MB check, so the size tested is the size after processing.
                attachmentPath = new File(attachmentPath).getAbsolutePath();
                new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("");
                String faltu_file_path = attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1);
                File path_to_file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), faltu_file_path);
                Utils.processImageFile(path_to_file.getAbsolutePath());
                if (Utils.getFileSizeRoundedMb(path_to_file) <= 3) {
                    Show show = new Show();
                    show.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                    show.getTitle();
                    show.setIconUri(attachmentUri);
                    show.setSubtitle(attachmentPath);
                    attachmentsList.add(show);
                    add_attachment_file_layout();
                } else
                    Utils.showToast(getApplicationContext(), "Attachment not added, image file size not be greater than 3 MB");
            }
        }
        // Gallery video: the path is resolved from the Uri as for images, with a 20 MB limit.
        if (requestCode == Utils.codeThirteen) {
            if (resultCode == RESULT_OK) {
                Uri selectedImage = data.getData();
                attachmentUri = selectedImage;
                attachmentPath = Utils.getRealPathFromUriV3(this, attachmentUri);
                new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("");
                if (Utils.getFileSizeRoundedMb(new File(attachmentPath)) <= 20) {
                    Show show = new Show();
                    show.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                    show.getTitle();
                    show.setIconUri(attachmentUri);
                    show.setSubtitle(attachmentPath);
                    attachmentsList.add(show);
                    add_attachment_file_layout();
                } else {
                    Utils.showToast(getApplicationContext(), "Attachment not added, video file size not be greater than 20 MB");
                }
            }
        }
        // Recorded video: a toast shows the FileProvider Uri path, then the file at attachmentPath
        // is checked against the 20 MB limit.
        if (requestCode == Utils.codeFourteen) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Recorded Video Attached & Saved to: " + attachmentUri.getPath(), Toast.LENGTH_LONG).show();
                attachmentPath = new File(attachmentPath).getAbsolutePath();
                new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("");
                if (Utils.getFileSizeRoundedMb(new File(attachmentPath)) <= 20) {
                    Show show = new Show();
                    show.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                    show.getTitle();
                    show.setIconUri(attachmentUri);
                    show.setSubtitle(attachmentPath);
                    attachmentsList.add(show);
                    add_attachment_file_layout();
                } else {
                    Utils.showToast(getApplicationContext(), "Attachment not added, video file size not be greater than 20 MB");
                }
            }
        }
    }

    /**
     * Bottom bar navigation. My alerts opens MyIncidentsList and Home opens DistrictIncidentList;
     * each finishes this screen, so back does not return to the half-filled form.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.my_alerts:
                intent = new Intent(CreateIncidentScreen.this, MyIncidentsList.class);
                startActivity(intent);
                finish();
                break;
            case R.id.homeBtn:
                intent = new Intent(CreateIncidentScreen.this, DistrictIncidentList.class);
                startActivity(intent);
                finish();
        }
    }

    /**
     * Each successful connection runs settingRequest, which leads to getLocation once the location
     * settings are satisfied.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        settingRequest();
    }

    /**
     * Shows a toast, then starts Play services' own resolution flow when one exists, under request
     * code 90000. Without a resolution the toast is all the user sees.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(getApplicationContext(), "Connection Failed!", Toast.LENGTH_SHORT).show();
        if (connectionResult.hasResolution()) {
            try {
                // Start an Activity that tries to resolve the error
                connectionResult.startResolutionForResult(this, 90000);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            new StringBuilder().append("Location services connection failed with code ").append(connectionResult.getErrorCode());
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    /**
     * Restores the pending attachment, binds the views, and sets up the toolbar, bottom bar,
     * pickers, attachment entry, location client and field watchers, then the submit handler. All
     * listeners read and write fields of this activity, so every bit of screen state lives here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the activity was recreated, possibly while the camera or recorder
        // was open. Restoring the path here lets that result still find its file.
        if (savedInstanceState != null) {
            attachmentUri = savedInstanceState.getParcelable("attachmentUri");
            attachmentPath = savedInstanceState.getString("attachmentPath");
        }
        setContentView(R.layout.bacha_info_view);
        // Views can be used only after this bind; nothing above it touches them.
        ButterKnife.bind(this);
        // With "yes" the back icon shows the logo and leads to the dashboard; "info" is not
        // "Locations", so the title text shows and locations_view is hidden; false makes the right
        // icon invisible.
        setToolbar("yes", "info", true, false,"Zainab Alert");
        homeBtn.setOnClickListener(this);
        my_alerts.setOnClickListener(this);
        // Preferences must be opened before the Home button check below and before any handler
        // that reads them.
        pref = getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);
        try {
            // Home is shown only when the stored flag equals the text true in any case; a missing
            // flag gives an empty string and hides it.
            if (pref.getString(PrefKeys.mbaProvincialListing, "").equalsIgnoreCase("true")) {
                homeBtn.setVisibility(View.VISIBLE);
            } else {
                homeBtn.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
        // setStatusBarColor exists only from Lollipop, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorRed_lite));
        }
        // MULTIPLY tints the three icons with the given colours; the add-info icon gets the darker
        // red.
        homeView.setColorFilter(ContextCompat.getColor(this, R.color.countdown_text_color), PorterDuff.Mode.MULTIPLY);
        add_info_btn.setColorFilter(ContextCompat.getColor(this, R.color.colorRed_dark), PorterDuff.Mode.MULTIPLY);
        myAlert.setColorFilter(ContextCompat.getColor(this, R.color.countdown_text_color), PorterDuff.Mode.MULTIPLY);
        // Each picker tap rebuilds its options and opens PopUpScreen with a tag and the list under
        // object. The choice returns to onActivityResult under codeFive and is matched by that
        // tag.
        missing_child_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                missingChildList = new ArrayList<>();
                missingChildList.add("Child have any personal or emotional problems");
                missingChildList.add("Any addiction drug or smoking");
                missingChildList.add("What level of education or training does the child have?");
                missingChildList.add("Does the child visit frequently any particular areas or places of interest?");
                Intent i = new Intent(CreateIncidentScreen.this, PopUpScreen.class);
                i.putExtra("tag", Utils.missingChildTag);
                i.putExtra("parent", "");
                i.putStringArrayListExtra("object", missingChildList);
                startActivityForResult(i, Utils.codeFive);
            }
        });
        // Gender offers three options, sent to the picker under the gender tag.
        gender_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                genderList = new ArrayList<>();
                genderList.add("Male");
                genderList.add("Female");
                genderList.add("Transgender / others");
                Intent i = new Intent(CreateIncidentScreen.this, PopUpScreen.class);
                i.putExtra("tag", Utils.genderTag);
                i.putExtra("parent", "");
                i.putStringArrayListExtra("object", genderList);
                startActivityForResult(i, Utils.codeFive);
            }
        });
        // Disability offers Yes and No; the result branch turns the answer into disability_value.
        disability_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disabilityList = new ArrayList<>();
                disabilityList.add("Yes");
                disabilityList.add("No");
                Intent i = new Intent(CreateIncidentScreen.this, PopUpScreen.class);
                i.putExtra("tag", Utils.disabilityTag);
                i.putExtra("parent", "");
                i.putStringArrayListExtra("object", disabilityList);
                startActivityForResult(i, Utils.codeFive);
            }
        });
        // The arrow button opens the same Yes/No list as the row.
        btn_disability.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disabilityList = new ArrayList<>();
                disabilityList.add("Yes");
                disabilityList.add("No");
                Intent i = new Intent(CreateIncidentScreen.this, PopUpScreen.class);
                i.putExtra("tag", Utils.disabilityTag);
                i.putExtra("parent", "");
                i.putStringArrayListExtra("object", disabilityList);
                startActivityForResult(i, Utils.codeFive);
            }
        });
        // The picker shows 72 labels, from 1 Feet, 0 Inch to 6 Feet, 11 Inch in one-inch steps.
        // The chosen label itself becomes the height text that is submitted.
        height_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                heightMainList = new ArrayList<>();
                heightMainList.add("1 Feet, 0 Inch");
                heightMainList.add("1 Feet, 1 Inch");
                heightMainList.add("1 Feet, 2 Inch");
                heightMainList.add("1 Feet, 3 Inch");
                heightMainList.add("1 Feet, 4 Inch");
                heightMainList.add("1 Feet, 5 Inch");
                heightMainList.add("1 Feet, 6 Inch");
                heightMainList.add("1 Feet, 7 Inch");
                heightMainList.add("1 Feet, 8 Inch");
                heightMainList.add("1 Feet, 9 Inch");
                heightMainList.add("1 Feet, 10 Inch");
                heightMainList.add("1 Feet, 11 Inch");
                heightMainList.add("2 Feet, 0 Inch");
                heightMainList.add("2 Feet, 1 Inch");
                heightMainList.add("2 Feet, 2 Inch");
                heightMainList.add("2 Feet, 3 Inch");
                heightMainList.add("2 Feet, 4 Inch");
                heightMainList.add("2 Feet, 5 Inch");
                heightMainList.add("2 Feet, 6 Inch");
                heightMainList.add("2 Feet, 7 Inch");
                heightMainList.add("2 Feet, 8 Inch");
                heightMainList.add("2 Feet, 9 Inch");
                heightMainList.add("2 Feet, 10 Inch");
                heightMainList.add("2 Feet, 11 Inch");
                heightMainList.add("3 Feet, 0 Inch");
                heightMainList.add("3 Feet, 1 Inch");
                heightMainList.add("3 Feet, 2 Inch");
                heightMainList.add("3 Feet, 3 Inch");
                heightMainList.add("3 Feet, 4 Inch");
                heightMainList.add("3 Feet, 5 Inch");
                heightMainList.add("3 Feet, 6 Inch");
                heightMainList.add("3 Feet, 7 Inch");
                heightMainList.add("3 Feet, 8 Inch");
                heightMainList.add("3 Feet, 9 Inch");
                heightMainList.add("3 Feet, 10 Inch");
                heightMainList.add("3 Feet, 11 Inch");
                heightMainList.add("4 Feet, 0 Inch");
                heightMainList.add("4 Feet, 1 Inch");
                heightMainList.add("4 Feet, 2 Inch");
                heightMainList.add("4 Feet, 3 Inch");
                heightMainList.add("4 Feet, 4 Inch");
                heightMainList.add("4 Feet, 5 Inch");
                heightMainList.add("4 Feet, 6 Inch");
                heightMainList.add("4 Feet, 7 Inch");
                heightMainList.add("4 Feet, 8 Inch");
                heightMainList.add("4 Feet, 9 Inch");
                heightMainList.add("4 Feet, 10 Inch");
                heightMainList.add("4 Feet, 11 Inch");
                heightMainList.add("5 Feet, 0 Inch");
                heightMainList.add("5 Feet, 1 Inch");
                heightMainList.add("5 Feet, 2 Inch");
                heightMainList.add("5 Feet, 3 Inch");
                heightMainList.add("5 Feet, 4 Inch");
                heightMainList.add("5 Feet, 5 Inch");
                heightMainList.add("5 Feet, 6 Inch");
                heightMainList.add("5 Feet, 7 Inch");
                heightMainList.add("5 Feet, 8 Inch");
                heightMainList.add("5 Feet, 9 Inch");
                heightMainList.add("5 Feet, 10 Inch");
                heightMainList.add("5 Feet, 11 Inch");
                heightMainList.add("6 Feet, 0 Inch");
                heightMainList.add("6 Feet, 1 Inch");
                heightMainList.add("6 Feet, 2 Inch");
                heightMainList.add("6 Feet, 3 Inch");
                heightMainList.add("6 Feet, 4 Inch");
                heightMainList.add("6 Feet, 5 Inch");
                heightMainList.add("6 Feet, 6 Inch");
                heightMainList.add("6 Feet, 7 Inch");
                heightMainList.add("6 Feet, 8 Inch");
                heightMainList.add("6 Feet, 9 Inch");
                heightMainList.add("6 Feet, 10 Inch");
                heightMainList.add("6 Feet, 11 Inch");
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
                Intent i = new Intent(CreateIncidentScreen.this, PopUpScreen.class);
                i.putExtra("tag", Utils.heightTag);
                i.putExtra("parent", "");
                // The picker receives heightMainList, so the labels above are what the user sees
                // and sends.
                i.putStringArrayListExtra("object", heightMainList);
                startActivityForResult(i, Utils.codeFive);
            }
        });
        // The arrow button builds the same lists and opens the same height picker as the row.
        btn_height.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                heightMainList = new ArrayList<>();
                heightMainList.add("1 Feet, 0 Inch");
                heightMainList.add("1 Feet, 1 Inch");
                heightMainList.add("1 Feet, 2 Inch");
                heightMainList.add("1 Feet, 3 Inch");
                heightMainList.add("1 Feet, 4 Inch");
                heightMainList.add("1 Feet, 5 Inch");
                heightMainList.add("1 Feet, 6 Inch");
                heightMainList.add("1 Feet, 7 Inch");
                heightMainList.add("1 Feet, 8 Inch");
                heightMainList.add("1 Feet, 9 Inch");
                heightMainList.add("1 Feet, 10 Inch");
                heightMainList.add("1 Feet, 11 Inch");
                heightMainList.add("2 Feet, 0 Inch");
                heightMainList.add("2 Feet, 1 Inch");
                heightMainList.add("2 Feet, 2 Inch");
                heightMainList.add("2 Feet, 3 Inch");
                heightMainList.add("2 Feet, 4 Inch");
                heightMainList.add("2 Feet, 5 Inch");
                heightMainList.add("2 Feet, 6 Inch");
                heightMainList.add("2 Feet, 7 Inch");
                heightMainList.add("2 Feet, 8 Inch");
                heightMainList.add("2 Feet, 9 Inch");
                heightMainList.add("2 Feet, 10 Inch");
                heightMainList.add("2 Feet, 11 Inch");
                heightMainList.add("3 Feet, 0 Inch");
                heightMainList.add("3 Feet, 1 Inch");
                heightMainList.add("3 Feet, 2 Inch");
                heightMainList.add("3 Feet, 3 Inch");
                heightMainList.add("3 Feet, 4 Inch");
                heightMainList.add("3 Feet, 5 Inch");
                heightMainList.add("3 Feet, 6 Inch");
                heightMainList.add("3 Feet, 7 Inch");
                heightMainList.add("3 Feet, 8 Inch");
                heightMainList.add("3 Feet, 9 Inch");
                heightMainList.add("3 Feet, 10 Inch");
                heightMainList.add("3 Feet, 11 Inch");
                heightMainList.add("4 Feet, 0 Inch");
                heightMainList.add("4 Feet, 1 Inch");
                heightMainList.add("4 Feet, 2 Inch");
                heightMainList.add("4 Feet, 3 Inch");
                heightMainList.add("4 Feet, 4 Inch");
                heightMainList.add("4 Feet, 5 Inch");
                heightMainList.add("4 Feet, 6 Inch");
                heightMainList.add("4 Feet, 7 Inch");
                heightMainList.add("4 Feet, 8 Inch");
                heightMainList.add("4 Feet, 9 Inch");
                heightMainList.add("4 Feet, 10 Inch");
                heightMainList.add("4 Feet, 11 Inch");
                heightMainList.add("5 Feet, 0 Inch");
                heightMainList.add("5 Feet, 1 Inch");
                heightMainList.add("5 Feet, 2 Inch");
                heightMainList.add("5 Feet, 3 Inch");
                heightMainList.add("5 Feet, 4 Inch");
                heightMainList.add("5 Feet, 5 Inch");
                heightMainList.add("5 Feet, 6 Inch");
                heightMainList.add("5 Feet, 7 Inch");
                heightMainList.add("5 Feet, 8 Inch");
                heightMainList.add("5 Feet, 9 Inch");
                heightMainList.add("5 Feet, 10 Inch");
                heightMainList.add("5 Feet, 11 Inch");
                heightMainList.add("6 Feet, 0 Inch");
                heightMainList.add("6 Feet, 1 Inch");
                heightMainList.add("6 Feet, 2 Inch");
                heightMainList.add("6 Feet, 3 Inch");
                heightMainList.add("6 Feet, 4 Inch");
                heightMainList.add("6 Feet, 5 Inch");
                heightMainList.add("6 Feet, 6 Inch");
                heightMainList.add("6 Feet, 7 Inch");
                heightMainList.add("6 Feet, 8 Inch");
                heightMainList.add("6 Feet, 9 Inch");
                heightMainList.add("6 Feet, 10 Inch");
                heightMainList.add("6 Feet, 11 Inch");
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
                Intent i = new Intent(CreateIncidentScreen.this, PopUpScreen.class);
                i.putExtra("tag", Utils.heightTag);
                i.putExtra("parent", "");
                i.putStringArrayListExtra("object", heightMainList);
                startActivityForResult(i, Utils.codeFive);
            }
        });
        // Age choices are the words One to Seventeen, and the chosen word is sent as age.
        age_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                Intent i = new Intent(CreateIncidentScreen.this, PopUpScreen.class);
                i.putExtra("tag", Utils.ageTag);
                i.putExtra("parent", "");
                i.putStringArrayListExtra("object", ageList);
                startActivityForResult(i, Utils.codeFive);
            }
        });
        // The arrow button opens the same age list as the row.
        btn_age.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                Intent i = new Intent(CreateIncidentScreen.this, PopUpScreen.class);
                i.putExtra("tag", Utils.ageTag);
                i.putExtra("parent", "");
                i.putStringArrayListExtra("object", ageList);
                startActivityForResult(i, Utils.codeFive);
            }
        });
        time_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Eye colour offers five colours; the row and its arrow open the same list.
        eye_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eyeList = new ArrayList<>();
                eyeList.add("Black");
                eyeList.add("Brown");
                eyeList.add("Blue");
                eyeList.add("Gray");
                eyeList.add("Green");
                Intent i = new Intent(CreateIncidentScreen.this, PopUpScreen.class);
                i.putExtra("tag", Utils.eyeColorTag);
                i.putExtra("parent", "");
                i.putStringArrayListExtra("object", eyeList);
                startActivityForResult(i, Utils.codeFive);
            }
        });
        btn_eye_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eyeList = new ArrayList<>();
                eyeList.add("Black");
                eyeList.add("Brown");
                eyeList.add("Blue");
                eyeList.add("Gray");
                eyeList.add("Green");
                Intent i = new Intent(CreateIncidentScreen.this, PopUpScreen.class);
                i.putExtra("tag", Utils.eyeColorTag);
                i.putExtra("parent", "");
                i.putStringArrayListExtra("object", eyeList);
                startActivityForResult(i, Utils.codeFive);
            }
        });
        // Hair colour offers four colours; the row and its arrow open the same list.
        hair_color_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hairColorList = new ArrayList<>();
                hairColorList.add("Black");
                hairColorList.add("Brown");
                hairColorList.add("White");
                hairColorList.add("Golden");
                Intent i = new Intent(CreateIncidentScreen.this, PopUpScreen.class);
                i.putExtra("tag", Utils.hairColorTag);
                i.putExtra("parent", "");
                i.putStringArrayListExtra("object", hairColorList);
                startActivityForResult(i, Utils.codeFive);
            }
        });
        btn_hair_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hairColorList = new ArrayList<>();
                hairColorList.add("Black");
                hairColorList.add("Brown");
                hairColorList.add("White");
                hairColorList.add("Golden");
                Intent i = new Intent(CreateIncidentScreen.this, PopUpScreen.class);
                i.putExtra("tag", Utils.hairColorTag);
                i.putExtra("parent", "");
                i.putStringArrayListExtra("object", hairColorList);
                startActivityForResult(i, Utils.codeFive);
            }
        });
        // A view keeps only its last click listener, so this handler replaces the one set on
        // time_view earlier.
        time_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens at the current time; the two fields are refreshed on each tap.
                final Calendar c = Calendar.getInstance();
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);

                // Launch Time Picker Dialog
                TimePickerDialog timePickerDialog = new TimePickerDialog(CreateIncidentScreen.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                // Hour and minute are joined without zero padding and with seconds
                                // fixed at 00, so 9:05 becomes 9:5:00. The dialog uses a 12-hour
                                // display (last argument false), but hourOfDay is still 0 to 23,
                                // so 9 PM gives 21:0:00. This text is sent as missing_date_time.
                                txt_time.setText(hourOfDay + ":" + minute + ":00");
                                label_error_time.setVisibility(View.GONE);
                            }
                        }, mHour, mMinute, false);
                timePickerDialog.show();
            }
        });
        // The arrow button opens the same time picker and writes the same format.
        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);

                // Launch Time Picker Dialog
                TimePickerDialog timePickerDialog = new TimePickerDialog(CreateIncidentScreen.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                txt_time.setText(hourOfDay + ":" + minute + ":00");
                                label_error_time.setVisibility(View.GONE);
                            }
                        }, mHour, mMinute, false);
                timePickerDialog.show();
            }
        });
        // The province row and its arrow both go through show_provinces.
        province_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_provinces();
            }
        });
        btn_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_provinces();
            }
        });
        btn_religion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_religion();
            }
        });
        // The religion text starts filled, together with the default religion_id; tapping the text
        // or its arrow opens the religion list.
        txt_religion.setText("Islam");
        txt_religion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_religion();
            }
        });
        // The district row and its arrow both load districts for the stored province id.
        btn_district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_districts();
            }
        });
        district_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_districts();
            }
        });
        // The empty-state button opens the attachment sheet; once files exist, the add tile in the
        // chip row does the same.
        layout_choose_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open_attachment_bottomsheet();
            }
        });
        // Built with the location API and this activity as both callbacks: onConnected starts the
        // settings check, and onConnectionFailed deals with failures.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
        // The location button asks for fine and coarse location from M on and refills the fields
        // once granted; a denial does nothing. Below M it reads the location directly.
        btn_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= 23) {
                    TedPermission.with(CreateIncidentScreen.this)
                            .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                            .setPermissionListener(new PermissionListener() {
                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                }

                                @Override
                                public void onPermissionGranted() {
                                    getLocation(true);
                                }
                            }).check();
                } else
                    getLocation(true);
            }
        });
        // The same permission request runs once at startup, so the fields fill without a tap when
        // permission is granted. If the client is not connected yet, getLocation falls back to the
        // placeholders and asks for updates. Any exception here is ignored.
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                TedPermission.with(this)
                        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                            }

                            @Override
                            public void onPermissionGranted() {
                                getLocation(true);
                            }
                        }).check();
            } else
                getLocation(true);
        } catch (Exception ignored) {
        }
        // Formats the identity number as the user types. beforeTextChanged saves the old length,
        // and onTextChanged appends a dash when the text has just grown to 5 or 13 characters.
        // Typing 12345 gives 12345-, and seven more digits give 12345-1234567-.
        child_b_form.addTextChangedListener(new TextWatcher() {

            // Length before the current edit. Comparing against it means that deleting back down
            // to 5 or 13 characters adds no dash.
            int len = 0;
            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start,
                                          int count,
                                          int after) {
                len = child_b_form.getText().toString().length();
            }
            @Override
            public void onTextChanged(CharSequence s,
                                      int start,
                                      int before,
                                      int count) {
                try {
                    String str = child_b_form.getText().toString();
                    // insert dashes after the 5th and 13th characters while typing
                    if (str.length() == 5 && len < str.length()) {
                        // setText calls this watcher again, but the text is then 6 or 14
                        // characters long, so no second dash is added. The cursor is moved to the
                        // end, after the dash.
                        String str1 = s.toString() + "-";
                        child_b_form.setText(str1);
                        child_b_form.setSelection(str1.length());
                    } else if (str.length() == 13 && len < str.length()) {
                        String str1 = s.toString() + "-";
                        child_b_form.setText(str1);
                        child_b_form.setSelection(str1.length());
                    }
                } catch (Exception ignored) {
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Hides the details error as soon as the text changes and shows the length against 1000.
        txt_details.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                label_error_details.setVisibility(View.GONE);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                label_count_details.setText(s.length() + "/1000");
            }
        });
        txt_details.clearFocus();
        txt_address.clearFocus();
        gardian_name.clearFocus();
        child_name.clearFocus();
        // While the details field has focus, the parent is asked not to intercept touches until
        // the finger lifts, so a drag scrolls the field's own text rather than the page. Returning
        // false leaves the EditText's normal touch handling in place.
        txt_details.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (txt_details.hasFocus()) {
                    if (v.getId() == R.id.txt_details) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_UP:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                    }
                }
                return false;
            }
        });
        // Address gets the same error hiding, with a counter out of 500.
        txt_address.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                label_error_address.setVisibility(View.GONE);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                label_count_address.setText(s.length() + "/500");
            }
        });
        // Same touch handling as the details field: while focused, inner scrolling wins until
        // ACTION_UP.
        txt_address.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (txt_address.hasFocus()) {
                    if (v.getId() == R.id.txt_address) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_UP:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                    }
                }
                return false;
            }
        });
        txt_details.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                label_error_details.setVisibility(View.GONE);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                label_count_details.setText(s.length() + "/1000");
            }
        });
        // Typing in the child's name hides its error label, so the label stays only until the user
        // starts correcting it.
        child_name.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                label_error_child_name.setVisibility(View.GONE);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        // Same for the guardian name.
        gardian_name.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                label_error_gardian_name.setVisibility(View.GONE);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        select_type = (RadioGroup) findViewById(R.id.select_type);
        // Only the two known radio ids set typeSelection and hide the error; any other id returns
        // without changing anything.
        select_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                if (checkedId == R.id.rtPersonal) {
                    typeSelection = "1";
                } else if (checkedId == R.id.rtSocial) {
                    typeSelection = "2";
                } else {
                    return;
                }
                label_error_type.setVisibility(View.GONE);
            }
        });
        // Submit runs the checks in a fixed order and stops at the first failure, so each tap
        // shows one error and takes the user to the topmost unfilled field. Gender, disability,
        // address and details are not checked here. With at least one attachment the multipart
        // upload is used, otherwise the plain form post.
        sendAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateType() == false) {
                    return;
                }   if (validateChildName() == false) {
                    return;
                }   if (validateGardianName() == false) {
                    return;
                }   if (validateCnic() == false) {
                    return;
                }   if (validateHeight() == false) {
                    return;
                }   if (validateAge() == false) {
                    return;
                }   if (validateTime() == false) {
                    return;
                }   if (validateEyeColor() == false) {
                    return;
                }   if (validateHairColor() == false) {
                    return;
                }   if (validateReligion() == false) {
                    return;
                }   if (validateProvince() == false) {
                    return;
                }   if (validateDistrict() == false) {
                    return;
                }
                // Only the list size decides the route; the files themselves are read later,
                // inside send_alert_with_attachments.
                if (attachmentsList.size() > 0)
                    send_alert_with_attachments();
                else
                    sendAlert();
            }
        });
    }
    @Override
    public void onLocationChanged(Location location) {
    }
    /**
     * Saves the pending attachment Uri and path so a capture result delivered after recreation can
     * still be matched to its file; onCreate reads them back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("attachmentUri", attachmentUri);
        outState.putString("attachmentPath", attachmentPath);
    }
    /**
     * The upload receiver is registered only while the screen is resumed. Every onResume registers
     * it and every onPause unregisters it, keeping the two calls paired.
     */
    @Override
    protected void onPause() {
        super.onPause();
        uploadReceiver.unregister(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        uploadReceiver.register(this);
    }
    /**
     * Connects on every start, in addition to the connect in onCreate.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }
    /**
     * Location updates are removed and the client is disconnected only when it is connected; the
     * removal comes before the disconnect.
     */
    @Override
    protected void onDestroy() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }
    /**
     * Builds the high-accuracy request that getLocation also uses for updates, and asks Play
     * services whether the device settings satisfy it. SUCCESS reads the location at once.
     * RESOLUTION_REQUIRED shows the system dialog under request code 1000, which is handled at the
     * top of onActivityResult. Any other status does nothing.
     */
    @SuppressLint("RestrictedApi")
    public void settingRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000); // 10 seconds, in milliseconds
        // Updates may arrive as often as once per second when locations are already being produced
        // for another requester.
        mLocationRequest.setFastestInterval(1000); // 1 second, in milliseconds
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        // The check is asynchronous; the result callback below runs later, after the settings have
        // been evaluated.
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                final LocationSettingsStates state = locationSettingsResult.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        getLocation(false);
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // If the resolution intent cannot be sent, the failure is ignored and
                            // the GPS fields keep their current text.
                            status.startResolutionForResult(CreateIncidentScreen.this, 1000);
                        } catch (IntentSender.SendIntentException ignored) {
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
