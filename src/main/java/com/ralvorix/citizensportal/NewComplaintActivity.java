/*
 * Collects a citizen's complaint or suggestion and submits it to the portal API. Each list field
 * is chosen on FilterListActivity, and every pick comes back to onActivityResult under request
 * code Utils.codeFive, where the returned tag picks the branch. Chosen ids are kept in activity
 * fields (level_one_id, level_two_id, cat_id, departmentId, officer_id, allList) or in
 * SharedPreferences (province, district, tehsil), and the request builders read both at send time.
 * Each attachment picker or capture launcher records a pending Uri and path before it starts;
 * onActivityResult checks the size, adds a Show to attachmentsList and redraws the tile row.
 * Submitting validates the form and then sends directly for suggestions, opens a pre-submit popup
 * when corruption_check is "1", or asks the server for a target officer whose popup buttons do the
 * sending; with attachments the multipart upload reports back through uploadReceiver.
 */
package com.ralvorix.citizensportal;

import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import com.alexbbb.uploadservice.AbstractUploadServiceReceiver;
import com.ralvorix.adapters.ExtraFieldsAdapter;
import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.RowLayout;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import app.api.PortalApi;
import app.api.UiMessages;
import app.model.Contact;
import app.model.Section;
import app.model.Show;
import org.json.JSONException;
import org.json.JSONObject;
import android.os.Build;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.ralvorix.others.ApiClient;
import com.ralvorix.views.ConfirmDialogFragment;
import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration;
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import com.bumptech.glide.Glide;
import org.json.JSONArray;
import android.content.ContentValues;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.Html;
import androidx.core.content.FileProvider;
import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;
import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import app.api.FileUtils;
import cafe.adriel.androidaudiorecorder.AndroidAudioRecorder;
import com.bumptech.glide.Glide;
import android.Manifest;
import android.content.DialogInterface;
import com.ralvorix.views.InfoDialogFragment;
import org.michaelbel.bottomsheet.BottomSheet;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.alexbbb.uploadservice.UploadRequest;
import com.alexbbb.uploadservice.UploadService;
import java.util.UUID;
import util.FileNameHelper;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.os.Environment;
import app.api.PrefKeys;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.CompoundButton;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import butterknife.ButterKnife;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import decoration.SpacingItemDecoration;
import androidx.annotation.NonNull;
import java.util.Objects;

/**
 * Form for a new complaint, or for a suggestion when APP_ID is "3". Category levels, location,
 * details, address, extra fields and attachments are collected before a request is sent, either
 * directly or after the target officer popup.
 * <p>
 * Attachment picker screen for a new complaint. Each label array is paired by index with an icon
 * array, and the click handlers read the tapped position as a fixed index into that order.
 * Reordering a label array without its icon array and the matching `which` checks sends the user
 * to the wrong picker.
 * <p>
 * Screen for filing a complaint, or a suggestion when app_id is "3". Without attachments the form
 * goes out as one API call; with attachments it goes through the upload service as a multipart
 * request carrying the same fields.
 * <p>
 * Complaint form screen. Each list field fills from a server request whose JSON "data" array opens
 * FilterListActivity. The validators mark their own error label and focus the field on failure.
 * <p>
 * Screen for filing a new complaint. It collects the places and levels chosen on selection screens
 * and the attachments picked or recorded, then sends the complaint once an officer is chosen.
 */
public class NewComplaintActivity extends AppCompatActivity {

    /**
     * Most network calls show loaderView and hide mainContainer before enqueueing, and their
     * callbacks swap the pair back. A new request path that hides the form needs to restore both
     * views on success, error and failure, or the form stays hidden behind the loader.
     */
    @BindView(R.id.loaderView)
    LinearLayout loaderView;
    @BindView(R.id.mainContainer)
    RelativeLayout mainContainer;
    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;
    @BindView(R.id.title_txt)
    FontTextView title_txt;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Category title in English; the Urdu twin below is a separate view, and neither is changed by
     * code in this class.
     */
    @BindView(R.id.category_label)
    FontTextView categoryLabel;
    @BindView(R.id.category_label_urdu)
    FontTextView categoryLabelUrdu;
    @BindView(R.id.layout_category)
    LinearLayout layout_category;
    @BindView(R.id.btn_drop_category)
    ImageView btn_drop_category;
    @BindView(R.id.txt_category)
    FontTextView txt_category;
    @BindView(R.id.label_error_category)
    FontTextView label_error_category;
    /**
     * The country row and its wrapper are the location block used when show_country_box is "1";
     * with "0" the province, district and tehsil block is shown instead, and validation and
     * request parameters follow the same value.
     */
    @BindView(R.id.layout_country)
    LinearLayout layout_country;
    @BindView(R.id.layout_country_main)
    LinearLayout layout_country_main;
    @BindView(R.id.txt_country)
    FontTextView txt_country;
    @BindView(R.id.btn_drop_country)
    ImageView btn_drop_country;
    @BindView(R.id.country_label)
    FontTextView countryLabel;
    @BindView(R.id.country_label_urdu)
    FontTextView countryLabelUrdu;
    // UI Binds
    @BindView(R.id.label_error_country)
    FontTextView label_error_country;
    /**
     * Wraps the province, district and tehsil rows; onCreate makes it visible only when
     * show_country_box is "0".
     */
    @BindView(R.id.layout_province_district_tehsil_main)
    LinearLayout layout_province_district_tehsil_main;
    @BindView(R.id.layout_province)
    LinearLayout layout_province;
    @BindView(R.id.btn_drop_province)
    ImageView btn_drop_province;
    @BindView(R.id.province_label)
    FontTextView provinceLabel;
    @BindView(R.id.province_label_urdu)
    FontTextView provinceLabelUrdu;
    @BindView(R.id.txt_province)
    FontTextView txt_province;
    @BindView(R.id.label_error_province)
    FontTextView label_error_province;
    @BindView(R.id.layout_district)
    LinearLayout layout_district;
    @BindView(R.id.btn_drop_district)
    ImageView btn_drop_district;
    @BindView(R.id.district_label)
    FontTextView districtLabel;
    @BindView(R.id.district_label_urdu)
    FontTextView districtLabelUrdu;
    @BindView(R.id.txt_district)
    FontTextView txt_district;
    @BindView(R.id.label_error_district)
    FontTextView label_error_district;
    @BindView(R.id.layout_tehsil)
    LinearLayout layout_tehsil;
    @BindView(R.id.txt_tehsil)
    FontTextView txt_tehsil;
    @BindView(R.id.btn_drop_tehsil)
    ImageView btn_drop_tehsil;
    @BindView(R.id.tehsil_label)
    FontTextView tehsillabel;
    @BindView(R.id.tehsil_label_urdu)
    FontTextView tehsilLabelUrdu;
    @BindView(R.id.label_error_tehsil)
    FontTextView label_error_tehsil;
    @BindView(R.id.gps_location_label)
    FontTextView gpsLocationLabel;
    /**
     * Latitude and longitude text from the last known fix, sent as is as gps_latitude and
     * gps_longitude by both send paths; without a fix or permission they keep their layout text.
     */
    @BindView(R.id.txt_complaint_latitude)
    FontTextView txt_complaint_latitude;
    @BindView(R.id.txt_complaint_longitude)
    FontTextView txt_complaint_longitude;
    /**
     * Geocoded address line shown to the user and sent as gps_address.
     */
    @BindView(R.id.txt_complaint_gps_location)
    FontTextView txt_complaint_gps_location;
    @BindView(R.id.gps_location_longitude)
    FontTextView gpsLocationLongitude;
    @BindView(R.id.gps_location_latitude)
    FontTextView gpsLocationLatitude;
    @BindView(R.id.btn_location)
    LinearLayout btn_location;

    /**
     * Message text inside attachment_err_view; onActivityResult writes the size-limit message here
     * before making the overlay visible, and attachment_error_btn hides the overlay again.
     */
    @BindView(R.id.error_text)
    FontTextView error_text;

    /**
     * Tapping this row or its arrow opens the level one list, unless corruption_check is "1", in
     * which case a toast refuses the change.
     */
    @BindView(R.id.layout_level_one)
    LinearLayout layout_level_one;

    @BindView(R.id.btn_drop_level_one)
    ImageView btn_drop_level_one;
    /**
     * Shows the chosen level one name; validateLevelOne tests only this text for emptiness, not
     * level_one_id.
     */
    @BindView(R.id.txt_level_one)
    FontTextView txt_level_one;

    @BindView(R.id.layout_level_two)
    LinearLayout layout_level_two;

    @BindView(R.id.btn_drop_level_two)
    ImageView btn_drop_level_two;

    /**
     * Set to the text "Please select level two" after every level one pick, which validateLevelTwo
     * treats as no selection.
     */
    @BindView(R.id.txt_level_two)
    FontTextView txt_level_two;

    /**
     * Subject text, which validateSubject requires to be at least 5 characters; its watcher
     * updates label_count_subject and hides the error label on each edit.
     */
    @BindView(R.id.txt_subject)
    FontEditText txt_subject;

    @BindView(R.id.label_count_subject)
    FontTextView label_count_subject;

    @BindView(R.id.label_error_subject)
    FontTextView label_error_subject;


    @BindView(R.id.label_error_level_one)
    FontTextView label_error_level_one;

    @BindView(R.id.label_error_level_two)
    FontTextView label_error_level_two;
    /**
     * Free text sent as special_field_value by both send paths, whether or not its block is
     * visible; the block is shown only when the parent_level_field extra is "1".
     */
    @BindView(R.id.txt_special_fields)
    FontEditText txt_special_fields;

    /**
     * Heading for the special field, filled from the parent_level_field_name extra.
     */
    @BindView(R.id.heading_special_feild)
    FontTextView heading_special_feild;
    @BindView(R.id.special_feild_layout)
    LinearLayout special_feild_layout;

    @BindView(R.id.special_view_)
    View special_view_;

    @BindView(R.id.complaint_address_label)
    FontTextView complaintAddressLabel;
    @BindView(R.id.complaint_address_label_urdu)
    FontTextView complaintAddressLabelUrdu;
    /**
     * Address text, required by validateAddress and sent as address; its watcher keeps
     * label_count_address in step.
     */
    @BindView(R.id.txt_address)
    FontEditText txt_address;
    @BindView(R.id.label_count_address)
    FontTextView label_count_address;
    @BindView(R.id.label_error_address)
    FontTextView label_error_address;


    @BindView(R.id.complaint_details_label)
    FontTextView complaintDetailsLabel;
    @BindView(R.id.complaint_detail_label_urdu)
    FontTextView complaintDetailsLabelUrdu;
    /**
     * Details text, which validateDetails requires to be at least 30 characters; sent as details.
     */
    @BindView(R.id.txt_details)
    FontEditText txt_details;
    @BindView(R.id.label_count_details)
    FontTextView label_count_details;
    @BindView(R.id.label_error_details)
    FontTextView label_error_details;
    @BindView(R.id.file_size_label)
    FontTextView fileSizeLabel;
    @BindView(R.id.image_size_label)
    FontTextView imageSizelabel;
    @BindView(R.id.video_size_label)
    FontTextView videoSizeLabel;
    @BindView(R.id.audio_size_label)
    FontTextView audioSizeLabel;
    @BindView(R.id.attachments_label)
    FontTextView attachmentsLabel;
    @BindView(R.id.layout_choose_file)
    LinearLayout layout_choose_file;
    @BindView(R.id.layout_main_attachments)
    LinearLayout layout_main_attachments;
    @BindView(R.id.attachment_size_limit_label)
    FontTextView attachmentsSizeLimitLabel;
    //Attachment Error Views
    @BindView(R.id.attachment_err_view)
    RelativeLayout attachment_err_view;
    @BindView(R.id.attachment_error_btn)
    Button attachment_error_btn;

    /**
     * Rebuilt from scratch by add_attachment_file_layout: one tile per attachmentsList entry in
     * list order, followed by a single add tile.
     */
    @BindView(R.id.layout_row_files)
    RowLayout layout_row_files;
    @BindView(R.id.disclaimer_label)
    FontTextView disclaimerLabel;
    @BindView(R.id.disclaimer_label_urdu)
    FontTextView disclaimerLabelUrdu;
    /**
     * Submit button; its click runs the validators in a fixed order and then picks one of the send
     * or lookup paths.
     */
    @BindView(R.id.btn_submit_complaint)
    LinearLayout btn_submit_complaint;
    /**
     * Department row; tapping it or its arrow lists departments for the stored province id.
     */
    @BindView(R.id.layout_depatment)
    LinearLayout layout_depatment;
    @BindView(R.id.btn_drop_department)
    ImageView btn_drop_department;
    @BindView(R.id.txt_department)
    FontTextView txt_department;
    @BindView(R.id.label_error_department)
    FontTextView label_error_department;
    @BindView(R.id.layout_hide_identity)
    LinearLayout layout_hide_identity;
    /**
     * Its checked state is sent as hide_identity "1" or "0"; checking it also fetches the identity
     * notice.
     */
    @BindView(R.id.cbx_identity)
    CheckBox cbx_identity;
    @BindView(R.id.hide_identity_label)
    FontTextView hideIdentitylabel;
    @BindView(R.id.hide_identity_label_urdu)
    FontTextView hideIdentityLabelUrdu;
    /**
     * Shown for suggestions and whenever corruption_check is "1"; the department picked inside it
     * is required at submit only when corruption_check is "1".
     */
    @BindView(R.id.department_view)
    LinearLayout department_view;
    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;
    /**
     * Hidden until getTargetOfficer gets status 1; each of its three buttons hides it again before
     * doing anything else.
     */
    @BindView(R.id.target_officer_popup)
    RelativeLayout target_officer_popup;
    /**
     * btn1 sends with the officer returned by getTargetOfficer, btn2 opens the full officer list,
     * and btn3 only closes the popup; all three captions come from the server's buttons object.
     */
    @BindView(R.id.b1)
    FontTextView btn1;
    @BindView(R.id.b2)
    FontTextView btn2;
    @BindView(R.id.b3)
    FontTextView btn3;
    /**
     * These two receive the server's English and Urdu messages, with the officer title spliced in
     * as HTML.
     */
    @BindView(R.id.englishTxt)
    FontTextView englishTxt;
    @BindView(R.id.urdu_strt)
    FontTextView urdu_strt;

    /**
     * Positions map to handlers in open_attachment_bottomsheet: 0 image, 1 video, 2 audio, 3
     * document; icons must keep the same order and length.
     */
    String[] items = {"Image", "Video", "Audio", "File"};

    /**
     * Shared by the image and video sub-sheets: position 0 opens the camera, 1 opens the picker;
     * paired with icons_camera_gallery.
     */
    String[] items_camera_gallery = {"Camera", "Gallery"};

    /**
     * Audio sub-sheet entries: position 0 starts the recorder, 1 opens the audio picker; paired
     * with icons_vedio.
     */
    String[] items_audio_gallery = {"Recoder", "Audio"};

    int[] icons_vedio = {R.drawable.audio,
            R.drawable.ic_music};

    int[] icons = {R.drawable.image,
            R.drawable.video,
            R.drawable.audio, R.drawable.file_new};

    int[] icons_camera_gallery = {R.drawable.camera,
            R.drawable.gallery};


    /**
     * User preferences file; besides the session token and user data, it carries the province,
     * district and tehsil ids picked on this screen, which the request builders read back instead
     * of fields.
     */
    private SharedPreferences pref;

    /**
     * Empty by default, and stays so when the activity starts without extras.
     * These stay empty until the user picks a level or category, and are then sent as-is in the
     * officer request.
     */
    private String level_one_id = "";
    /**
     * Replaced by the id from a level two pick; showExtraFields and show_categories both query
     * with whatever value it holds at that moment.
     */
    private String level_two_id = "";
    private String level_one_val = "";
    private String level_two_val = "";
    /**
     * Copied from the parent_level_field extras; "1" in field reveals the special field block
     * headed by field_name.
     */
    private String field = "";
    private String field_name = "";
    /**
     * "-1" means no level one has been picked yet, so the department section stays as laid out
     * until a level one result arrives.
     * Defaults to "-1", so without the extra it never matches "1".
     */
    private String corruption_check = "-1";
    /**
     * Category id from the categoryId extra or from a category pick; btn1 and the suggestion
     * submit path refuse it when it is empty or the text "null".
     */
    private String cat_id = "";
    /**
     * Passed through unchanged from the smart_search extra into both send paths.
     */
    private String smart_search = "";
    /**
     * Pending attachment target: each picker or capture launcher clears or sets it before
     * starting, and onActivityResult reads it. onSaveInstanceState keeps it with attachmentPath so
     * a recreated activity can still finish a capture.
     */
    private Uri attachmentUri;
    private String attachmentPath;
    /**
     * Attachments in the order added; a non-empty list makes every send use the multipart upload
     * instead of the plain API call, and tile tags refer to positions in this list.
     */
    private List<Show> attachmentsList = new ArrayList<>();
    private LinkedHashMap<String, String> country_list_map = new LinkedHashMap<>();
    private LinkedHashMap<String, String> district_list_map = new LinkedHashMap<>();
    private LinkedHashMap<String, String> province_list_map = new LinkedHashMap<>();
    private LinkedHashMap<String, String> tehsil_list_map = new LinkedHashMap<>();
    private LinkedHashMap<String, String> category_list_map = new LinkedHashMap<>();
    /**
     * onCreate overwrites this from the show_country_box extra; "0" selects the province, district
     * and tehsil path and "1" the country path in layout, validation and request parameters.
     */
    private String show_country_box = "1";
    /**
     * Recreated from ApiClient before each request rather than built once.
     */
    PortalApi apiService;


    /**
     * Holds only the most recent Retrofit call; each request method overwrites it before
     * enqueueing.
     */
    Call<ResponseBody> call;
    /**
     * The multipart upload built by request_new_complaint_with_attachments and handed to
     * UploadService.
     */
    private UploadRequest request;
    /**
     * Device details filled in onCreate and sent with every complaint; getDeviceIMEI also rewrites
     * deviceIMEI when the phone-state permission is granted later.
     */
    public String deviceIMEI = "";
    public String deviceName = "";
    public String deviceOS = "";
    public String deviceToken = "";
    public String deviceType = "";
    /**
     * Stays "0" until a department is picked; sent as department_id to both officer lookups and,
     * for suggestions, to registration.
     */
    public String departmentId = "0";
    /**
     * Set from officer_id in a successful getTargetOfficer response and used by btn1; the
     * suggestion submit path sends it as is, which is the empty string when no lookup has run.
     */
    String officer_id = "";
    private CustomProgressDialogFragment progressDialogFragment;
    private FusedLocationProviderClient fusedLocationClient;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Entered extra-field values, at most one per field id as kept by onExtraFieldClick; each
     * entry becomes an extra request parameter, and its size is compared with extraFieldsids
     * before the officer lookup.
     */
    private ArrayList<Contact> allList = new ArrayList<>();
    private ArrayList<Section> countryData = new ArrayList<>();
    /**
     * Ids of extra fields whose is_required is "1", rebuilt by showExtraFields on every load.
     */
    List<String> extraFieldsids = new ArrayList<String>();
    /**
     * "3" switches the screen, endpoints and response keys to suggestions; any other value runs
     * the complaint flow.
     */
    String app_id = "";

    @BindView(R.id.extra_fields_list)
    RecyclerView extra_fields_list;
    /**
     * Created anew on every extra-field load over allItems, and refreshed after a dropdown pick
     * stores its value in preferences.
     */
    private ExtraFieldsAdapter extraFieldsAdapter;
    /**
     * Scratch state for one dropdown pick: onExtraFieldDropDownClick records the field id and name
     * before opening the list, and the dropDownValuesTag result reads them back together with the
     * chosen value.
     */
    String extra_drop_down_val = "";
    String extraFieldDrop_id = "";


    String extraFieldDrop_name = "";


    /**
     * Receives progress and results of the multipart upload; onResume registers it and onPause
     * unregisters it, so it listens only while the screen is in the foreground.
     */
    private final AbstractUploadServiceReceiver uploadReceiver =
            new AbstractUploadServiceReceiver() {
                // Every progress event hides the form behind the loader again; the progress value
                // itself is not shown.
                @Override
                public void onProgress(String uploadId, int progress) {
                    try {
                        loaderView.setVisibility(View.VISIBLE);
                        mainContainer.setVisibility(View.GONE);

                    } catch (Exception ex) {
                    }
                }

                // Restores the form and shows the exception message as a toast.
                @Override
                public void onError(String uploadId, Exception exception) {
                    exception.printStackTrace();
                    try {
                        loaderView.setVisibility(View.GONE);
                        mainContainer.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                    }
                    Toast.makeText(getApplicationContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
                }

                // The server body here has the same layout as the plain registration call, and it
                // is handled the same way request_new_complaint handles it.
                @Override
                public void onCompleted(String uploadId, int serverResponseCode, String serverResponseMessage) {

                    try {
                        loaderView.setVisibility(View.GONE);
                        mainContainer.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                    }
                    new StringBuilder().append("Upload with ID ").append(uploadId).append(" has been completed with HTTP ")
                            .append(serverResponseCode).append(". Response from server: ").append(serverResponseMessage);

                    try {

                        // A body that is not JSON, or that lacks success, ends in the
                        // JSONException handler with the maintenance toast.
                        JSONObject data = new JSONObject(serverResponseMessage);

                        // success 1 opens LaunchCompResult with the tracking code, date and both
                        // languages' title and text; success 0 reports the refusal; any other
                        // value only restores the form.
                        if (data.getInt("success") == 1) {

                            JSONObject dataJSONObject = data.getJSONObject("data");
                            String compCode;
                            String comp_dated;
                            // Suggestions carry their tracking code under suggestion_code,
                            // complaints under complaint_code.
                            if (app_id.equalsIgnoreCase("3")) {
                                compCode = dataJSONObject.getString("suggestion_code");
                            } else {
                                compCode = dataJSONObject.getString("complaint_code");
                            }
                            comp_dated = dataJSONObject.getString("date");


                            // messages must hold english_text, english_title, urdu_text and
                            // urdu_title; a missing key throws JSONException and no result screen
                            // opens.
                            JSONObject comp_messages = dataJSONObject.getJSONObject("messages");


                            String eng_text = comp_messages.getString("english_text");
                            String eng_title = comp_messages.getString("english_title");
                            String urdu_text = comp_messages.getString("urdu_text");
                            String urdu_title = comp_messages.getString("urdu_title");

                            // LaunchCompResult receives the code and messages as string extras,
                            // with COMING_FROM set to newComplaint and the server date as
                            // comp_dated.
                            Intent intent_new = new Intent(NewComplaintActivity.this, LaunchCompResult.class);
                            intent_new.putExtra("urdu_msg", "" + urdu_text);
                            intent_new.putExtra("eng_msg", "" + eng_text);
                            intent_new.putExtra("urdu_title", "" + urdu_title);
                            intent_new.putExtra("eng_title", "" + eng_title);
                            intent_new.putExtra("complaint_code", "" + compCode);
                            intent_new.putExtra("COMING_FROM", "newComplaint");
                            intent_new.putExtra("comp_dated", comp_dated);
                            startActivity(intent_new);

                        } else if (data.getInt("success") == 0) {

                            try {

                                // A refused suggestion still opens LaunchCompResult, built from
                                // the message object and without complaint_code or comp_dated; a
                                // refused complaint only shows message as a toast.
                                if (app_id.equalsIgnoreCase("3")) {

                                    JSONObject dataJSONObject = data.getJSONObject("message");


                                    String eng_text = dataJSONObject.getString("english_text");
                                    String eng_title = dataJSONObject.getString("english_title");
                                    String urdu_text = dataJSONObject.getString("urdu_text");
                                    String urdu_title = dataJSONObject.getString("urdu_title");


                                    Intent intent_new = new Intent(NewComplaintActivity.this, LaunchCompResult.class);
                                    intent_new.putExtra("urdu_msg", "" + urdu_text);
                                    intent_new.putExtra("eng_msg", "" + eng_text);
                                    intent_new.putExtra("urdu_title", "" + urdu_title);
                                    intent_new.putExtra("eng_title", "" + eng_title);
                                    intent_new.putExtra("COMING_FROM", "newComplaint");
                                    startActivity(intent_new);

                                } else {

                                    // Exceptions inside this refusal branch are caught by the
                                    // empty catch below, so a refusal that cannot be read shows
                                    // nothing.
                                    Utils.showToast(getApplicationContext(), "" + data.getString("message"));

                                }

                            } catch (Exception ex) {

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.maintenanceMessage);
                    }


                }
            };

    /**
     * Field definitions from the last extra-fields response; the adapter shows these, while
     * allList holds the values the user entered.
     */
    private ArrayList<Contact> allItems = new ArrayList<>();


    /**
     * Reads each image row's id, display name and size from the shared image collection sorted by
     * display name; onRequestPermissionsResult runs it when request code 90 is granted.
     */
    private void accessMediaFiles() {

        // try-with-resources closes the cursor even when a column lookup throws.
        try (Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE},
                null,
                null,
                MediaStore.Images.Media.DISPLAY_NAME + " ASC"
        )) {

            if (cursor != null) {

                while (cursor.moveToNext()) {

                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));

                    String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));

                    int fileSize = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));

                    // Use the ID column from the projection to get
                    // a URI representing the media item itself.
                    Uri contentUri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);

                }
            }
        }
    }

    /**
     * Any non-null local broadcast with action beforeSubmitIntent starts the officer lookup;
     * onCreate registers this receiver and onDestroy unregisters it.
     */
    public BroadcastReceiver beforeSubmitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


            if (intent != null) {
                NewComplaintActivity.this.getTargetOfficer();
            }
        }
    };

    /**
     * Rebuilds the attachment row from attachmentsList so that tile tags match current list
     * positions; run it after any add or remove.
     */
    private void add_attachment_file_layout() {
        if (attachmentsList.size() > 0) {
            // Clearing first keeps earlier tiles from staying in the row beside the new ones.
            layout_row_files.removeAllViews();
            layout_main_attachments.setVisibility(View.VISIBLE);
            layout_choose_file.setVisibility(View.GONE);

            for (int i = 0; i < attachmentsList.size(); i++) {
                Show _show = attachmentsList.get(i);
                // The tile tag is the list index as a string, which the remove handler parses back
                // to an int.
                layout_row_files.addView(this.generate_file_layout(this, _show, String.valueOf(i)));
            }
            // The add tile goes last so the user can pick another file from the same row.
            layout_row_files.addView(this.generate_add_file_layout(this));
        } else {
            layout_row_files.removeAllViews();
            layout_main_attachments.setVisibility(View.GONE);
            layout_choose_file.setVisibility(View.VISIBLE);
            // With no attachments the row is hidden and the standalone chooser shown again, and
            // Utils.refreshView is run on it.
            Utils.refreshView(this, layout_choose_file);
        }
    }

    // Upper-cases the first letter of each whitespace-separated word
    private static String capitalize(String str) {
        // null and "" are returned unchanged.
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        // One pass upper-cases the first letter at the start and after each whitespace;
        // non-letters pass through without using up the flag, so "1st place" becomes "1St Place"
        // and "acme x1" becomes "Acme X1".
        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;

        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            // Letters after the first in a word keep their case: "aCME" becomes "ACME".
            phrase += c;
        }

        return phrase;
    }




    /**
     * Copies the content behind a picked Uri into app-private storage, keeping the provider's
     * display name, and returns the destination path, or null when the copy fails.
     */
    private String copyFileToInternalStorage(Uri uri, String newDirName, Context applicationContext) {
        Uri returnUri = uri;

        // Only the display name and size are requested; the display name decides the destination
        // file name.
        Cursor returnCursor = applicationContext.getContentResolver().query(returnUri, new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null);


        /*
         * Get the column indexes of the data in the Cursor,
         *     * move to the first row in the Cursor and get the data.
         * */
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        String displayName = returnCursor.getString(nameIndex);
        // getName keeps only the last path segment, so a display name "dir/report.pdf" is saved as
        // "report.pdf".
        String name = displayName == null ? null : new File(displayName).getName();
        String size = (Long.toString(returnCursor.getLong(sizeIndex)));
        returnCursor.close();

        File output;
        // With a folder name the file goes to filesDir/<newDirName>/<name>, creating that one
        // folder level if absent; with "" it goes straight into filesDir. For "PCP_docs" and
        // "report.pdf" the path ends in files/PCP_docs/report.pdf.
        if (!newDirName.equals("")) {
            File dir = new File(applicationContext.getFilesDir() + "/" + newDirName);
            if (!dir.exists()) {
                dir.mkdir();
            }
            output = new File(applicationContext.getFilesDir() + "/" + newDirName + "/" + name);
        } else {
            output = new File(applicationContext.getFilesDir() + "/" + name);
        }
        try {
            File outputDir = output.getParentFile();
            // The canonical path must lie strictly inside the parent folder; a display name of
            // ".." resolves to the folder's parent, fails this test and makes the method return
            // null.
            if (!output.getCanonicalPath().startsWith(outputDir.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name");
            }
            // Bytes are copied 1024 at a time until read returns -1; an existing file with the
            // same name is replaced, because FileOutputStream truncates it on open.
            InputStream inputStream = applicationContext.getContentResolver().openInputStream(uri);
            FileOutputStream outputStream = new FileOutputStream(output);
            int read = 0;
            int bufferSize = 1024;
            final byte[] buffers = new byte[bufferSize];
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }

            inputStream.close();
            outputStream.close();

        } catch (Exception e) {
            // Any failure, including the name test above, reaches the caller only as a null
            // return; onActivityResult turns that into a toast.
            e.getMessage();
            return null;
        }

        return output.getPath();
    }

    /**
     * Combines getResolution and getQuality, which pick RES_480P and LOW, into the configuration
     * passed to VideoCaptureActivity.
     */
    private CaptureConfiguration createCaptureConfiguration() {
        PredefinedCaptureConfigurations.CaptureResolution resolution = getResolution();
        PredefinedCaptureConfigurations.CaptureQuality quality = getQuality();
        CaptureConfiguration configuration = new CaptureConfiguration(resolution, quality, -1, -1);

        return configuration;
    }

    // Static accessors used by the activity's callbacks
    static ArrayList<Contact> getAllList(NewComplaintActivity activity) {
        // These package-level static accessors hand out the live objects, not copies; the submit
        // handler and the remove dialog read and change activity state through them.
        return activity.allList;
    }

    static List<Show> getAttachmentsList(NewComplaintActivity activity) {
        return activity.attachmentsList;
    }

    static String getCatId(NewComplaintActivity activity) {
        return activity.cat_id;
    }

    /**
     * Builds the trailing tile whose click reopens the attachment type sheet.
     */
    private View generate_add_file_layout(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View cat = inflater.inflate(R.layout.layout_cell_add_file, null);

        LinearLayout main_layout = cat.findViewById(R.id.layout_new_file_add);

        main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View circle_view) {
                open_attachment_bottomsheet();

            }
        });

        return cat;
    }

    /**
     * Builds one attachment tile: a preview or type icon chosen from the extension of the subtitle
     * path, the title as the label, and a remove button tagged with the list index.
     */
    private View generate_file_layout(Context context, Show show, String tag) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_file_attached, null);

        FrameLayout layout = view.findViewById(R.id.layout_file);

        ImageView view_fype = layout.findViewById(R.id.file_image_icon);
        /** set file type accordingly*/
        String extension = Utils.getFileExtension(show.getSubtitle());
        // Only the listed extensions get their own icon; anything else, such as 3gp video or m4a
        // audio, falls to the placeholder.
        switch (extension) {
            case "jpg":
            case "jpeg":
            case "png":
                // Image files show their own content loaded from the icon Uri, center-cropped;
                // document and media types use bundled drawables fitted to the view.
                Glide.with(context).load(show.getIconUri()).into(view_fype);
                view_fype.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case "docx":
            case "doc":
                Glide.with(context).load(R.drawable.doc).into(view_fype);
                view_fype.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "ppt":
                Glide.with(context).load(R.drawable.ppt).into(view_fype);
                view_fype.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "xlsx":
            case "xls":
                Glide.with(context).load(R.drawable.xls).into(view_fype);
                view_fype.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "zip":
                Glide.with(context).load(R.drawable.zip).into(view_fype);
                view_fype.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "mp3":
                Glide.with(context).load(R.drawable.mp3).into(view_fype);
                view_fype.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "pdf":
                Glide.with(context).load(R.drawable.pdf).into(view_fype);
                view_fype.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "wav":
                Glide.with(context).load(R.drawable.wav_icon).into(view_fype);
                view_fype.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "mp4":
                Glide.with(context).load(R.drawable.mp4).into(view_fype);
                view_fype.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            default:
                view_fype.setImageResource(R.drawable.file_placeholder);
                view_fype.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        FontTextView txt_file_name = layout.findViewById(R.id.file_name);
        txt_file_name.setText(show.getTitle());

        ImageView btn_remove = layout.findViewById(R.id.btn_file_remove);
        // Stored as a one-element String array; the click handler reads element 0.
        btn_remove.setTag(new String[]{tag});
        btn_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // key is the index from the last rebuild of the row, read when the tile is
                // clicked.
                String key = ((String[]) v.getTag())[0];

                // The user is asked before removal; the list changes and the row is rebuilt inside
                // the dialog listener.
                ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance("Remove", "Remove attachment?", "remove_file", true);

                confirmDialogFragment.setOnYesClickListener(new ConfirmDialogFragment.ConfirmDialogListener() {
                    @Override
                    public void onYesClick(String tag) {

                    }

                    @Override
                    public void onNoClick(String tag) {
                        // Removes by position, then rebuilds so the remaining tiles are retagged;
                        // with three attachments, removing index 1 leaves two tiles tagged 0 and
                        // 1, so later removals hit the right entries.
                        getAttachmentsList(NewComplaintActivity.this).remove(Integer.parseInt(key));
                        add_attachment_file_layout();
                    }
                });

                confirmDialogFragment.show(getSupportFragmentManager(), "remove_file");


            }
        });

        return view;
    }

    /**
     * Loads departments for a province id and opens them in FilterListActivity under the given
     * tag; the pick returns as departmentsTag and sets departmentId.
     */
    private void getDepartments(final String tag, final String pID) {
        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);

        Map<String, String> params = new LinkedHashMap<>();
        // Sent as province_id; show_departments passes the province id stored by the last province
        // pick.
        params.put("province_id", pID);

        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).create(PortalApi.class);

        call = apiService.getDepartmentsDistrictwise(params);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response_call) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);

                // The loader is reset before the status check, so parse errors and refusals also
                // bring the form back.
                if (response_call.isSuccessful()) {

                    try {

                        // body().string() reads the whole body once; the body cannot be read a
                        // second time.
                        JSONObject jsonObject = new JSONObject(response_call.body().string());

                        // The list endpoints report success under "success"; both officer
                        // endpoints use "status" instead.
                        int status = jsonObject.getInt("success");

                        if (status == 1) {

                            JSONArray array = jsonObject.getJSONArray("data");
                            String s = array.toString();

                            // The JSON array is passed as text under "object", with the parent id
                            // under "parent"; the chooser's reply carries tag, selected and id.
                            Intent intent = new Intent(NewComplaintActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", tag);
                            intent.putExtra("parent", pID);
                            intent.putExtra("object", array.toString());
                            // All chooser lists share Utils.codeFive, so onActivityResult tells
                            // them apart only by the returned tag.
                            startActivityForResult(intent, Utils.codeFive);
                        } else {
                            Utils.showToast(NewComplaintActivity.this, "Could not load deparments");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showToast(NewComplaintActivity.this, "Could not load deparments");

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(NewComplaintActivity.this, "Could not load deparments");
            }
        });

    }

    /**
     * Builds a display name from Build.MANUFACTURER and Build.MODEL. A model starting with the
     * maker, e.g. "acme" and "acme x1", becomes "Acme X1"; otherwise the capitalized maker is
     * followed by the model unchanged, so "acme" with "Z5" gives "Acme Z5". startsWith is
     * case-sensitive: "acme" with "Acme x1" gives "Acme Acme x1".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Loads districts for a province id; the pick returns as districtTag and its id is stored in
     * preferences, not in a field.
     */
    private void getDistrictLists(final String tag, final String pID) {
        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);

        Map<String, String> params = new LinkedHashMap<>();
        params.put("province_id", pID);

        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).create(PortalApi.class);

        call = apiService.getDistricts(params);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response_call) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);

                if (response_call.isSuccessful()) {

                    try {

                        JSONObject jsonObject = new JSONObject(response_call.body().string());

                        int status = jsonObject.getInt("success");

                        if (status == 1) {

                            JSONArray array = jsonObject.getJSONArray("data");
                            Intent intent = new Intent(NewComplaintActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", tag);
                            intent.putExtra("parent", pID);
                            intent.putExtra("object", array.toString());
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
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(NewComplaintActivity.this, "Could not load provinces");
            }
        });
    }

    /**
     * pub_bank selects the suggestion endpoint when it is "3", and callers pass app_id; pID goes
     * to the chooser only as parent, since neither level one endpoint takes parameters.
     */
    private void getLevelOne(final String tag, final String pID, String pub_bank) {
        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);

        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).create(PortalApi.class);

        // The same tag is used for both endpoints, so the result branch cannot tell a suggestion
        // level from a complaint level.
        if (pub_bank.equalsIgnoreCase("3")) {
            call = apiService.getSuggestionLevelOne();
        } else {
            call = apiService.getLevelOneGeneral();
        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response_call) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);

                if (response_call.isSuccessful()) {

                    try {

                        JSONObject jsonObject = new JSONObject(response_call.body().string());

                        int status = jsonObject.getInt("success");

                        if (status == 1) {

                            JSONArray array = jsonObject.getJSONArray("data");
                            Intent intent = new Intent(NewComplaintActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", tag);
                            intent.putExtra("parent", pID);
                            intent.putExtra("object", array.toString());
                            startActivityForResult(intent, Utils.codeFive);
                        } else {
                            Utils.showToast(NewComplaintActivity.this, "Could not load level one");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showToast(NewComplaintActivity.this, "Could not load  level one");

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(NewComplaintActivity.this, "Could not load  level one");
            }
        });
    }

    /**
     * Loads level two entries under level_one_id pID; "3" in pub_bank selects the suggestion
     * endpoint.
     */
    private void getLevelTwo(final String tag, final String pID, String pub_bank) {
        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);

        Map<String, String> params = new LinkedHashMap<>();
        params.put("level_one_id", pID);

        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).create(PortalApi.class);

        if (pub_bank.equalsIgnoreCase("3")) {
            call = apiService.getSuggestionLevelTwo(params);
        } else {
            call = apiService.getLevelTwoGeneral(params);
        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response_call) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);

                if (response_call.isSuccessful()) {

                    try {

                        JSONObject jsonObject = new JSONObject(response_call.body().string());

                        int status = jsonObject.getInt("success");

                        if (status == 1) {

                            JSONArray array = jsonObject.getJSONArray("data");

                            Intent intent = new Intent(NewComplaintActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", tag);
                            intent.putExtra("parent", pID);
                            intent.putExtra("object", array.toString());
                            startActivityForResult(intent, Utils.codeFive);

                        } else {
                            Utils.showToast(NewComplaintActivity.this, "Could not load level two");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showToast(NewComplaintActivity.this, "Could not load level two");

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(NewComplaintActivity.this, "Could not load level two");
            }
        });
    }

    /**
     * Fetches the full officer list for the current selections and opens it in FilterListActivity
     * under the given tag; the officer picked there comes back as officersTag and is sent at once.
     */
    private void getOfficerList(final String tag, final String pID) {

        try {
            loaderView.setVisibility(View.VISIBLE);
            mainContainer.setVisibility(View.GONE);
        } catch (Exception e) {

        }

        Map<String, String> params = new LinkedHashMap<>();
        params.put("level_one_id", level_one_id);
        params.put("level_two_id", level_two_id);
        params.put("category_id", cat_id);
        // Location parameters come from preferences, not from the text fields: "0" sends country,
        // province and district ids plus the tehsil id while a tehsil name is shown, "1" sends
        // only the country id, and any other value sends none.
        if (show_country_box.equals("0")) {
            params.put("country_id", pref.getString(PrefKeys.userCountryResidencyId, ""));
            params.put("province_id", pref.getString(PrefKeys.userProvinceResidencyId, ""));
            params.put("district_id", pref.getString(PrefKeys.userCountryDistrictId, ""));
            // Testing the visible tehsil text means a stored tehsil id is not sent once a province
            // or district pick has cleared that text.
            if (!txt_tehsil.getText().toString().equals("")) {
                params.put("tehsil_id", pref.getString(PrefKeys.userCountryTehsilId, ""));
            }
        } else if (show_country_box.equals("1")) {
            params.put("country_id", pref.getString(PrefKeys.userCountryResidencyId, ""));
        }

        params.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        params.put("department_id", departmentId);

        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).create(PortalApi.class);

        // The session token from preferences goes in a Bearer authorization argument.
        call = apiService.getTargetOfficerList(params, "Bearer " + pref.getString(PrefKeys.token, ""));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response_call) {

                try {
                    loaderView.setVisibility(View.GONE);
                    mainContainer.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }

                String msg = null;
                int status = 0;

                if (response_call.isSuccessful()) {

                    try {

                        JSONObject jsonObject = new JSONObject(response_call.body().string());

                        // A token_success key ends handling here: 0 shows the session-expired
                        // dialog and starts Utils.runProgressAndLogout, and any other value
                        // returns without opening the list.
                        if (jsonObject.has("token_success")) {

                            if (jsonObject.getInt("token_success") == 0) {

                                CustomProgressDialogFragment customProgressDialogFragment = CustomProgressDialogFragment.newInstance("Session expired...");
                                customProgressDialogFragment.show(NewComplaintActivity.this.getSupportFragmentManager(), "session");

                                Utils.runProgressAndLogout(20, NewComplaintActivity.this, customProgressDialogFragment);

                            }

                            return;

                        }

                        // status 0 shows a retry toast, status 1 opens the list, and other values
                        // do nothing.
                        status = jsonObject.getInt("status");

                        if (status == 0) {
                            msg = "Unable to proceed request, try again";


                            Utils.showToast(getApplicationContext(), msg);
                        } else if (status == 1) {

                            // The officer list is read from data as an array and passed to the
                            // chooser in the same shape as the location lists.
                            JSONArray jsonArray = jsonObject.getJSONArray("data");

                            Intent intent = new Intent(NewComplaintActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", tag);
                            intent.putExtra("parent", pID);
                            intent.putExtra("object", jsonArray.toString());
                            startActivityForResult(intent, Utils.codeFive);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                        msg = UiMessages.maintenanceMessage;
                        Utils.showToast(getApplicationContext(), msg);

                    } catch (IOException e) {
                        e.printStackTrace();
                        msg = UiMessages.maintenanceMessage;
                        Utils.showToast(getApplicationContext(), msg);
                    }


                } else {
                    msg = UiMessages.technicalFaultError;
                    Utils.showToast(getApplicationContext(), msg);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                String s = t.toString();
                try {
                    loaderView.setVisibility(View.GONE);
                    mainContainer.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }

                Utils.showToast(getApplicationContext(), "Could not load officers list, try again");
            }
        });
    }

    /**
     * Loads provinces for a country id; the pick returns as provinceTag, which clears district,
     * department and tehsil and stores the new province id.
     */
    private void getProvinceLists(final String tag, final String parentId) {
        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        Map<String, String> data = new LinkedHashMap<>();
        // Sent as country_id; show_provinces decides which id that is.
        data.put("country_id", parentId);
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getProvinces(data);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> body) {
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
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(NewComplaintActivity.this, "Could not load provinces");
            }
        });
    }

    /**
     * Index 2 selects LOW from the HIGH, MEDIUM, LOW order; changing the index changes the quality
     * of every video captured here.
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
     * Index 2 selects RES_480P from the 1080P, 720P, 480P order.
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
     * Asks the server which officer should receive the complaint and, on status 1, shows
     * target_officer_popup with the officer named in both languages; btn1 then sends with that
     * officer.
     */
    private void getTargetOfficer() {
        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("level_one_id", level_one_id);
        data.put("level_two_id", level_two_id);
        data.put("category_id", cat_id);
        // Builds the same location parameters as getOfficerList, so the single-officer and list
        // endpoints see identical selections.
        if (show_country_box.equals("0")) {
            data.put("country_id", pref.getString(PrefKeys.userCountryResidencyId, ""));
            data.put("province_id", pref.getString(PrefKeys.userProvinceResidencyId, ""));
            data.put("district_id", pref.getString(PrefKeys.userCountryDistrictId, ""));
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

        // Same parameters and token as the list call, sent to the single-officer endpoint.
        call = apiService.getTargetOfficer(data, "Bearer " + pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> body) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);

                if (body.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(body.body().string());
                        object.toString();
                        // Here a token_success key with any value other than 0 leaves the popup
                        // closed and shows nothing, as does a status other than 0 or 1.
                        if (object.has("token_success")) {
                            if (object.getInt("token_success") == 0) {
                                CustomProgressDialogFragment fragment = CustomProgressDialogFragment.newInstance("Session expired...");
                                fragment.show(getSupportFragmentManager(), "session");
                                Utils.runProgressAndLogout(20, NewComplaintActivity.this, fragment);
                            }
                        } else {
                            // Reading status throws JSONException when the key is missing, which
                            // ends in the maintenance toast.
                            int success = object.getInt("status");
                            if (success == 1) {
                                JSONObject obj = object.getJSONObject("data");
                                // Stored in the field because btn1 sends later, from a separate
                                // click, with this id.
                                officer_id = obj.getString("officer_id");
                                String englishs = obj.getString("english_message");
                                String urdu = obj.getString("urdu_message");
                                String selected_officer = obj.getString("officer_title");
                                String title = obj.getString("title");
                                JSONObject buttns = obj.getJSONObject("buttons");
                                String btn_1 = buttns.getString("button_1");
                                String btn_2 = buttns.getString("button_2");
                                String btn_3 = buttns.getString("button_3");
                                try {
                                    // When the stored showComplaintOfficerList value is "0" the
                                    // button that opens the full officer list is hidden; any other
                                    // value shows it.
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


                                // The popup title and all three button captions are server text,
                                // so the buttons' roles are fixed only by their click handlers.
                                title_txt.setText(title);
                                btn1.setText(btn_1);
                                btn2.setText(btn_2);
                                btn3.setText(btn_3);


                                try {
                                    // Each message is split once on the literal officer_name and
                                    // the officer title inserted as black bold underlined HTML:
                                    // "Sent to officer_name today" with title "Clerk" becomes
                                    // "Sent to " plus the marked-up "Clerk" plus " today", with a
                                    // space added on each side. A message without the placeholder
                                    // gives one part, index 1 throws, and the catch leaves both
                                    // texts as they were.
                                    String[] messages = urdu.split("officer_name", 2);
                                    String first = messages[0];
                                    String second = messages[1];
                                    String[] messages_eng = englishs.split("officer_name", 2);
                                    String first_eng = messages_eng[0];
                                    String second_eng = messages_eng[1];
                                    String newUrdu = messages[0] + " <font color=\"#000000\"><bold><u>" + selected_officer + "</u></bold></font> " + messages[1];
                                    String newEng = messages_eng[0] + " <font color=\"#000000\"><bold><u>" + selected_officer + "</u></bold></font> " + messages_eng[1];

                                    urdu_strt.setText(Html.fromHtml(newUrdu));
                                    englishTxt.setText(Html.fromHtml(newEng));
                                } catch (Exception e) {

                                }


                                // The popup opens even when the message splice failed, showing
                                // whatever text the two views held before.
                                target_officer_popup.setVisibility(View.VISIBLE);


                            } else if (success == 0) {
                                // status 0 from the officer endpoint means the complaint cannot
                                // proceed; the popup stays closed.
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
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String log = t.toString();
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(getApplicationContext(), "Unable to register complaint, try again");
            }
        });
    }

    /**
     * Loads tehsils under a district id; the pick returns as tehsilTag and its id is stored as
     * userCountryTehsilId.
     */
    private void getTehsil(final String tag, final String districtId) {
        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("district_id", districtId);
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getTehsils(data);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> body) {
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
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(NewComplaintActivity.this, "Could not load provinces");
            }
        });
    }

    /**
     * Fills latitude and longitude from the last known fix, then reverse-geocodes one address and
     * joins address line, locality, admin area and country with commas, e.g. "12 Main
     * Rd,Town,Region,Country". A part the geocoder lacks appears as "null", and a null location
     * leaves all three fields untouched.
     */
    private void onCreateLocationResult(Location location) {
        if (location != null) {
            txt_complaint_latitude.setText(String.valueOf(location.getLatitude()));
            txt_complaint_longitude.setText(String.valueOf(location.getLongitude()));
            try {
                // Geocoder runs synchronously on the calling thread; an IOException, such as no
                // network, skips only the address.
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
     * Same steps as onCreateLocationResult, used when location permission is granted after the
     * request in onCreate.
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
     * Prepares a target for the audio recorder, then launches AndroidAudioRecorder with request
     * code Utils.codeTwelve; the result handler reads the attachmentPath and attachmentUri set
     * here.
     */
    private void openAudio_recorder() {
        // Clearing first means a failed setup leaves no target from an earlier pick.
        attachmentUri = null;
        attachmentPath = null;
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 30) {
                // Android 11+: the recording target is created through MediaStore
                String fileName = "PKCP_AUDIO_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
                // The MediaStore row names the file PKCP_AUDIO_ plus a yyyyMMdd_HHmmss timestamp
                // and an underscore, with type audio/mp4, under Music/pcp_files.
                ContentValues values = new ContentValues();
                values.put("_display_name", fileName);
                values.put("mime_type", "audio/mp4");
                values.put("bucket_display_name", "my_file.mp4");
                values.put("relative_path", "Music/pcp_files");
                getApplicationContext().getExternalFilesDir(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/");
                // insert returns the Uri of the new audio row, and FileUtils turns it into the
                // file path the recorder writes to.
                attachmentUri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                attachmentPath = FileUtils.getPathFromUri(this, attachmentUri);
            } else {
                // Below API 30 a file with an .mp3 suffix comes from one Utils helper on API 29
                // and another on older versions, exposed through the FileProvider authority
                // Utils.providerAuthority.
                File file = sdkInt == 29 ? Utils.createImageFileInExternalDir(this, "AUDIO", ".mp3") : Utils.createImageFileInPublicDcim("AUDIO", ".mp3");
                attachmentUri = FileProvider.getUriForFile(getApplication().getApplicationContext(),
                        Utils.providerAuthority, file);
                attachmentPath = file.getAbsolutePath();
            }
            // The recorder screen takes its color from colorPrimaryDark.
            int color = getResources().getColor(R.color.colorPrimaryDark);
            // Records mono from the microphone at 48 kHz; setAutoStart(false) waits for the user
            // to start, and the screen stays on while the recorder is open.
            AndroidAudioRecorder.with(this)
                    .setFilePath(attachmentPath)
                    .setColor(color)
                    .setRequestCode(Utils.codeTwelve)
                    .setSource(AudioSource.MIC)
                    .setChannel(AudioChannel.MONO)
                    .setSampleRate(AudioSampleRate.HZ_48000)
                    .setAutoStart(false)
                    .setKeepDisplayOn(true)
                    .record();
        } catch (Exception e) {
            // Any setup error is only logged, so the recorder does not open and no message is
            // shown.
            e.printStackTrace();
        }
    }

    /**
     * Launches the camera with a pre-created file as output. Request code Utils.codeEleven.
     */
    private void openCamera_Image() {
        attachmentUri = null;
        attachmentPath = null;
        // The camera writes straight to the FileProvider Uri passed as output, so onActivityResult
        // gets no data and reads the file through attachmentPath.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // API 29 uses one Utils file helper and every other version another; both create a
            // .jpg file before the camera starts.
            File file = Build.VERSION.SDK_INT == 29 ? Utils.createImageFileInExternalDir(this, "IMAGE", ".jpg") : Utils.createImageFileInPublicDcim("IMAGE", ".jpg");
            attachmentUri = FileProvider.getUriForFile(getApplication().getApplicationContext(), Utils.providerAuthority, file);
            attachmentPath = file.getAbsolutePath();
            // "output" is the key the camera reads for the destination Uri.
            intent.putExtra("output", attachmentUri);
            startActivityForResult(intent, Utils.codeEleven);
        } catch (IOException e) {
            e.printStackTrace();
            // A file that cannot be created shows UiMessages.fileCreateError and the camera does
            // not open.
            Utils.showToast(getApplicationContext(), UiMessages.fileCreateError);
        }
    }

    /**
     * Starts VideoCaptureActivity with the capture configuration and the absolute output path; the
     * clip is read back from attachmentPath under Utils.codeFourteen with a 20 MB limit.
     */
    private void openCamera_Video() {
        attachmentUri = null;
        attachmentPath = null;
        Intent intent = new Intent(this, VideoCaptureActivity.class);
        intent.putExtra("com.jmolsmobile.extracaptureconfiguration", createCaptureConfiguration());
        try {
            File file = Build.VERSION.SDK_INT == 29 ? Utils.createImageFileInExternalDir(this, "VIDEO", ".mp4") : Utils.createImageFileInPublicDcim("VIDEO", ".mp4");
            attachmentUri = FileProvider.getUriForFile(getApplication().getApplicationContext(), Utils.providerAuthority, file);
            // The file's absolute path is passed as the output file name.
            attachmentPath = file.getAbsolutePath();
            intent.putExtra("com.jmolsmobile.extraoutputfilename", attachmentPath);
            startActivityForResult(intent, Utils.codeFourteen);
        } catch (IOException e) {
            e.printStackTrace();
            Utils.showToast(getApplicationContext(), UiMessages.fileCreateError);
        }
    }

    /**
     * Opens the system document picker for openable files of the Word, PDF and Excel types below;
     * the Uri returns under request code 40 and is copied into app storage before it is attached.
     */
    private void openFile() {
        attachmentUri = null;
        attachmentPath = null;
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        // The catch-all type lets the MIME_TYPES extra do the narrowing to the five listed types.
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.MIME_TYPES",
                new String[]{"application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/msword", "application/pdf", "application/vnd.ms-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"});
        startActivityForResult(intent, 40);
    }

    private void openGalleryAudio() {
        attachmentUri = null;
        attachmentPath = null;
        // ACTION_PICK on the audio collection, wrapped in a chooser; the picked Uri returns under
        // Utils.codeEighteen with a 20 MB limit.
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "Select Audio"), Utils.codeEighteen);
    }

    private void openGallery_Video() {
        attachmentUri = null;
        attachmentPath = null;
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        startActivityForResult(Intent.createChooser(intent, "Select Video or Audio"), Utils.codeThirteen);
    }

    /**
     * Picks an existing image. Request code Utils.codeTen.
     */
    private void openGallery_image() {
        attachmentUri = null;
        attachmentPath = null;
        // The picked image returns under Utils.codeTen and is accepted up to 3 MB.
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), Utils.codeTen);
    }

    // Shows the attachment type picker, then asks for the permissions the chosen source needs on this Android version.
    private void open_attachment_bottomsheet() {
        // Outer sheet built from items and icons with content type 2; each position opens a second
        // sheet, except position 3, which goes to the document picker.
        new BottomSheet.Builder(this).setTitle("CHOOSE ATTACHMENT").setContentType(2).setItems(items, icons, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Image: a second sheet offers camera or gallery.
                if (which == 0) {
                    new BottomSheet.Builder(NewComplaintActivity.this).setTitle("CHOOSE FROM").setContentType(2).setItems(items_camera_gallery, icons_camera_gallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                // Below API 23 permissions are granted at install, so the launcher
                                // runs at once; from 23 on TedPermission asks first and runs the
                                // same launcher when every permission is granted.
                                if (Build.VERSION.SDK_INT < 23) {
                                    NewComplaintActivity.this.openCamera_Image();
                                } else {
                                    // Camera image permission sets: 34 and up READ_MEDIA_IMAGES,
                                    // CAMERA and READ_MEDIA_VISUAL_USER_SELECTED; 33 the first
                                    // two; 29 to 31 CAMERA, READ_EXTERNAL_STORAGE and
                                    // ACCESS_MEDIA_LOCATION; 23 to 28 and 32 only CAMERA.
                                    if (Build.VERSION.SDK_INT >= 34) {
                                        String locationDownloads = Manifest.permission.READ_MEDIA_IMAGES;
                                        String locationMediaStore = Manifest.permission.CAMERA;
                                        String manifestSelected = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(locationDownloads, locationMediaStore, manifestSelected).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openCamera_Image();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                // A denial shows an info dialog whose confirm does
                                                // nothing; the user taps the entry again after
                                                // granting in settings.
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT == 33) {
                                        String locationDownloads = Manifest.permission.READ_MEDIA_IMAGES;
                                        String locationMediaStore = Manifest.permission.CAMERA;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(locationDownloads, locationMediaStore).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openCamera_Image();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 32) {
                                        String imageLocationManifest = String.valueOf(Build.VERSION.SDK_INT);
                                        String imageManifestCAMERA = Manifest.permission.CAMERA;
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        String imageManifestACCESS_MEDIA = Manifest.permission.ACCESS_MEDIA_LOCATION;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(imageManifestCAMERA, imageManifestREAD_EXTERNAL, imageManifestACCESS_MEDIA).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openCamera_Image();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT == 29) {
                                        String imageLocationManifest = String.valueOf(Build.VERSION.SDK_INT);
                                        String imageManifestCAMERA = Manifest.permission.CAMERA;
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        String imageManifestACCESS_MEDIA = Manifest.permission.ACCESS_MEDIA_LOCATION;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(imageManifestCAMERA, imageManifestREAD_EXTERNAL, imageManifestACCESS_MEDIA).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openCamera_Image();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else {
                                        String imageManifestCAMERA = Manifest.permission.CAMERA;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(imageManifestCAMERA).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openCamera_Image();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    }
                                }
                            } else if (which == 1) {
                                // Gallery image permission sets: 34 and up READ_MEDIA_IMAGES with
                                // READ_MEDIA_VISUAL_USER_SELECTED, 33 READ_MEDIA_IMAGES alone, 29
                                // to 31 READ_EXTERNAL_STORAGE with ACCESS_MEDIA_LOCATION, and 23
                                // to 28 plus 32 READ and WRITE external storage.
                                if (Build.VERSION.SDK_INT < 23) {
                                    NewComplaintActivity.this.openGallery_image();
                                } else {
                                    String imageLocationManifest = String.valueOf(Build.VERSION.SDK_INT);
                                    if (Build.VERSION.SDK_INT >= 34) {
                                        String locationDownloads = Manifest.permission.READ_MEDIA_IMAGES;
                                        String manifestSelected = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(locationDownloads, manifestSelected).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openGallery_image();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT == 33) {
                                        String locationDownloads = Manifest.permission.READ_MEDIA_IMAGES;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(locationDownloads).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openGallery_image();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT < 32) {
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        String imageManifestACCESS_MEDIA = Manifest.permission.ACCESS_MEDIA_LOCATION;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(imageManifestREAD_EXTERNAL, imageManifestACCESS_MEDIA).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openGallery_image();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else {
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        String imageManifestWriteStorage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(imageManifestREAD_EXTERNAL, imageManifestWriteStorage).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openGallery_image();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    }
                                }
                            }
                        }
                    }).show();
                } else if (which == 1) {
                    // Video: the same camera-or-gallery sheet, routed to openCamera_Video and
                    // openGallery_Video.
                    new BottomSheet.Builder(NewComplaintActivity.this).setTitle("CHOOSE FROM").setContentType(2).setItems(items_camera_gallery, icons_camera_gallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                if (Build.VERSION.SDK_INT < 23) {
                                    NewComplaintActivity.this.openCamera_Video();
                                } else {
                                    // Camera video adds RECORD_AUDIO to every set: 34 and up
                                    // CAMERA, READ_MEDIA_VIDEO, RECORD_AUDIO and
                                    // READ_MEDIA_VISUAL_USER_SELECTED; 33 the first three; 29 to
                                    // 31 CAMERA, RECORD_AUDIO, READ_EXTERNAL_STORAGE and
                                    // ACCESS_MEDIA_LOCATION; 23 to 28 and 32 CAMERA, RECORD_AUDIO
                                    // and READ and WRITE external storage.
                                    if (Build.VERSION.SDK_INT >= 34) {
                                        String manifestCamera = Manifest.permission.CAMERA;
                                        String manifestmanust_read = Manifest.permission.READ_MEDIA_VIDEO;
                                        String manifestmustaudio = Manifest.permission.RECORD_AUDIO;
                                        String manifestSelected = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED;

                                        TedPermission.with(NewComplaintActivity.this).setPermissions(manifestCamera, manifestmanust_read, manifestmustaudio, manifestSelected).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openCamera_Video();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT == 33) {
                                        String manifestCamera = Manifest.permission.CAMERA;
                                        String manifestmanust_read = Manifest.permission.READ_MEDIA_VIDEO;
                                        String manifestmustaudio = Manifest.permission.RECORD_AUDIO;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(manifestCamera, manifestmanust_read, manifestmustaudio).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openCamera_Video();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 32) {
                                        String imageManifestCAMERA = Manifest.permission.CAMERA;
                                        String audiRecordAudio = Manifest.permission.RECORD_AUDIO;
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        String imageManifestACCESS_MEDIA = Manifest.permission.ACCESS_MEDIA_LOCATION;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(imageManifestCAMERA, audiRecordAudio, imageManifestREAD_EXTERNAL, imageManifestACCESS_MEDIA).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openCamera_Video();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT == 29) {
                                        String imageManifestCAMERA = Manifest.permission.CAMERA;
                                        String audiRecordAudio = Manifest.permission.RECORD_AUDIO;
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        String imageManifestACCESS_MEDIA = Manifest.permission.ACCESS_MEDIA_LOCATION;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(imageManifestCAMERA, audiRecordAudio, imageManifestREAD_EXTERNAL, imageManifestACCESS_MEDIA).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openCamera_Video();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else {
                                        String imageManifestCAMERA = Manifest.permission.CAMERA;
                                        String audiRecordAudio = Manifest.permission.RECORD_AUDIO;
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        String imageManifestWriteExternal = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(imageManifestCAMERA, audiRecordAudio, imageManifestREAD_EXTERNAL, imageManifestWriteExternal).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openCamera_Video();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    }
                                }
                            } else if (which == 1) {
                                if (Build.VERSION.SDK_INT < 23) {
                                    NewComplaintActivity.this.openGallery_Video();
                                } else {
                                    // Video gallery sets: READ_MEDIA_VIDEO, plus
                                    // READ_MEDIA_VISUAL_USER_SELECTED from 34;
                                    // READ_EXTERNAL_STORAGE with ACCESS_MEDIA_LOCATION on 29 to
                                    // 31; WRITE and READ external storage on 23 to 28 and 32.
                                    if (Build.VERSION.SDK_INT >= 34) {
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_MEDIA_VIDEO;
                                        String manifestSelected = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(imageManifestREAD_EXTERNAL, manifestSelected).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openGallery_Video();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT == 33) {
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_MEDIA_VIDEO;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(imageManifestREAD_EXTERNAL).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openGallery_Video();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT < 32) {
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        String imageManifestACCESS_MEDIA = Manifest.permission.ACCESS_MEDIA_LOCATION;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(imageManifestREAD_EXTERNAL, imageManifestACCESS_MEDIA).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openGallery_Video();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else {
                                        String imageManifestWriteExternal = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                                        String audioManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(imageManifestWriteExternal, audioManifestREAD_EXTERNAL).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openGallery_Video();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    }
                                }
                            }
                        }
                    }).show();
                } else if (which == 2) {
                    // Audio: a sheet titled CHOOSE FROM_audio with recorder and audio picker
                    // entries.
                    new BottomSheet.Builder(NewComplaintActivity.this).setTitle("CHOOSE FROM_audio").setContentType(2).setItems(items_audio_gallery, icons_vedio, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                if (Build.VERSION.SDK_INT < 23) {
                                    NewComplaintActivity.this.openAudio_recorder();
                                } else {
                                    // Recorder sets: 34 and up READ_MEDIA_AUDIO,
                                    // READ_MEDIA_VISUAL_USER_SELECTED and RECORD_AUDIO; 33
                                    // READ_MEDIA_AUDIO and RECORD_AUDIO; 29 to 31 RECORD_AUDIO,
                                    // READ_EXTERNAL_STORAGE, ACCESS_MEDIA_LOCATION and WAKE_LOCK;
                                    // 23 to 28 and 32 RECORD_AUDIO, WRITE_EXTERNAL_STORAGE and
                                    // WAKE_LOCK.
                                    if (Build.VERSION.SDK_INT >= 34) {
                                        String locationDownloads = Manifest.permission.READ_MEDIA_AUDIO;
                                        String manifestSelected = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED;
                                        String manifestRecordAudio = Manifest.permission.RECORD_AUDIO;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(locationDownloads, manifestSelected, manifestRecordAudio).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openAudio_recorder();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT == 33) {
                                        String locationDownloads = Manifest.permission.READ_MEDIA_AUDIO;
                                        String manifestRecordAudio = Manifest.permission.RECORD_AUDIO;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(locationDownloads, manifestRecordAudio).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openAudio_recorder();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 32) {
                                        String imageManifestACCESS_MEDIA = Manifest.permission.RECORD_AUDIO;
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        String imageManifestACCESS_MEDIAs = Manifest.permission.ACCESS_MEDIA_LOCATION;
                                        String manifestWakeLOck = Manifest.permission.WAKE_LOCK;

                                        TedPermission.with(NewComplaintActivity.this).setPermissions(imageManifestACCESS_MEDIA, imageManifestREAD_EXTERNAL, imageManifestACCESS_MEDIAs, manifestWakeLOck).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openAudio_recorder();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT == 29) {
                                        String imageManifestACCESS_MEDIA = Manifest.permission.RECORD_AUDIO;
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        String imageManifestACCESS_MEDIAs = Manifest.permission.ACCESS_MEDIA_LOCATION;
                                        String manifestWakeLOck = Manifest.permission.WAKE_LOCK;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(imageManifestACCESS_MEDIA, imageManifestREAD_EXTERNAL, imageManifestACCESS_MEDIAs, manifestWakeLOck).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openAudio_recorder();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else {
                                        String imageManifestACCESS_MEDIA = Manifest.permission.RECORD_AUDIO;
                                        String imageManifestACCESS_MEDIAs = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                                        String manifestWakeLOck = Manifest.permission.WAKE_LOCK;

                                        TedPermission.with(NewComplaintActivity.this).setPermissions(imageManifestACCESS_MEDIA, imageManifestACCESS_MEDIAs, manifestWakeLOck).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openAudio_recorder();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    }
                                }
                            } else if (which == 1) {
                                if (Build.VERSION.SDK_INT < 23) {
                                    NewComplaintActivity.this.openGalleryAudio();
                                } else {
                                    // Audio picker sets: READ_MEDIA_AUDIO, plus
                                    // READ_MEDIA_VISUAL_USER_SELECTED from 34;
                                    // READ_EXTERNAL_STORAGE with ACCESS_MEDIA_LOCATION on 29 to
                                    // 31; WRITE_EXTERNAL_STORAGE alone on 23 to 28 and 32.
                                    if (Build.VERSION.SDK_INT >= 34) {
                                        String locationDownloads = Manifest.permission.READ_MEDIA_AUDIO;
                                        String manifestSelected = Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(locationDownloads, manifestSelected).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openGalleryAudio();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT == 33) {
                                        String locationDownloads = Manifest.permission.READ_MEDIA_AUDIO;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(locationDownloads).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openGalleryAudio();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else if (Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT < 32) {
                                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                                        String imageManifestACCESS_MEDIA = Manifest.permission.ACCESS_MEDIA_LOCATION;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(imageManifestREAD_EXTERNAL, imageManifestACCESS_MEDIA).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openGalleryAudio();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    } else {
                                        String imageManifest = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                                        TedPermission.with(NewComplaintActivity.this).setPermissions(imageManifest).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                                            @Override
                                            public void onPermissionGranted() {
                                                NewComplaintActivity.this.openGalleryAudio();
                                            }

                                            @Override
                                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                });
                                                infoFragment.show(getSupportFragmentManager(), "permission");
                                            }
                                        }).check();
                                    }
                                }
                            }
                        }
                    }).show();
                } else if (which == 3) {
                    // Documents: API 23 to 32 ask READ_EXTERNAL_STORAGE and ACCESS_MEDIA_LOCATION
                    // before opening the picker; below 23 and from 33 on the picker opens with no
                    // runtime request.
                    if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
                        String imageManifestREAD_EXTERNAL_FILE = Manifest.permission.READ_EXTERNAL_STORAGE;
                        String imageManifestREAD_EXTERNAL = Manifest.permission.READ_EXTERNAL_STORAGE;
                        String imageManifestACCESS_MEDIA = Manifest.permission.ACCESS_MEDIA_LOCATION;
                        TedPermission.with(NewComplaintActivity.this).setPermissions(imageManifestREAD_EXTERNAL_FILE, imageManifestREAD_EXTERNAL, imageManifestACCESS_MEDIA).setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]").setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                NewComplaintActivity.this.openFile();
                            }

                            @Override
                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                InfoDialogFragment infoFragment = InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                infoFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                    @Override
                                    public void onConfirm() {

                                    }
                                });
                                infoFragment.show(getSupportFragmentManager(), "permission");
                            }
                        }).check();
                    } else {
                        NewComplaintActivity.this.openFile();
                    }
                }

            }
        }).show();
    }

    /**
     * Static forwarders used by click handlers to reach the private request methods; the arguments
     * go through in the same order.
     */
    static void requestLevelOne(NewComplaintActivity activity, String first, String second, String third) {
        activity.getLevelOne(first, second, third);
    }

    static void requestLevelTwo(NewComplaintActivity activity, String first, String second, String third) {
        activity.getLevelTwo(first, second, third);
    }

    /**
     * Forwards the tag and parent to getOfficerList; btn2 passes officersTag and an empty parent.
     */
    static void requestOfficerList(NewComplaintActivity activity, String first, String second) {
        activity.getOfficerList(first, second);
    }

    /**
     * Sends the complaint, or the suggestion when app_id is "3", as one form call without files,
     * using the given officer id; the response opens LaunchCompResult or reports the refusal, just
     * as uploadReceiver does for uploads.
     */
    private void request_new_complaint( String officerid) {

        try{
            loaderView.setVisibility(View.VISIBLE);
            mainContainer.setVisibility(View.GONE);
        }
        catch (Exception e){

        }

        // A LinkedHashMap keeps insertion order; putting a key twice keeps the first position with
        // the later value, which matters when an extra field's key equals a fixed one such as
        // subject.
        Map<String, String> parameters = new LinkedHashMap<>();
        // source_entity_id, parent_id, complaint_priority_id, medium_id and the two version fields
        // are sent as these literal strings by both send paths.
        parameters.put("source_entity_id", "1");
        parameters.put("parent_id", "0");
        parameters.put("level_one_id", level_one_id);
        parameters.put("level_two_id", level_two_id);
        parameters.put("category_id", cat_id);
        parameters.put("smart_search", smart_search);
        parameters.put("details", txt_details.getText().toString());
        parameters.put("address", txt_address.getText().toString());
        // The checkbox state becomes "1" or "0".
        parameters.put("hide_identity", (cbx_identity.isChecked() ? "1" : "0"));
        parameters.put("complaint_priority_id", "1");
        parameters.put("medium_id", "1");

        if (show_country_box.equals("0")) {
            parameters.put("country_id", pref.getString(PrefKeys.userCountryResidencyId, ""));
            parameters.put("province_id", pref.getString(PrefKeys.userProvinceResidencyId, ""));
            parameters.put("district_id", pref.getString(PrefKeys.userCountryDistrictId, ""));
            // The tehsil id is sent only while a tehsil name is shown, as in both officer lookups.
            if (!txt_tehsil.getText().toString().equals(""))
                parameters.put("tehsil_id", pref.getString(PrefKeys.userCountryTehsilId, ""));
        } else if (show_country_box.equals("1")) {
            parameters.put("country_id", pref.getString(PrefKeys.userCountryResidencyId, ""));
        }

        parameters.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        // officerid comes from btn1 (the looked-up officer), from the officer list result, or from
        // the suggestion path's officer_id field.
        parameters.put("officer_id", officerid);
        parameters.put("gps_address", txt_complaint_gps_location.getText().toString());
        parameters.put("gps_latitude", txt_complaint_latitude.getText().toString());
        parameters.put("gps_longitude", txt_complaint_longitude.getText().toString());
        // push_token is the literal "fcm_token" when no token was stored; see onCreate.
        parameters.put("push_token", deviceToken);


        // device_imei holds the telephony id or the Android ID fallback from getDeviceIMEI;
        // device_name and device_model_no both carry deviceName.
        parameters.put("device_imei", deviceIMEI);
        parameters.put("device_imei2", "");
        parameters.put("device_name", deviceName);
        parameters.put("device_model_no", deviceName);
        parameters.put("device_type", "android");
        parameters.put("device_os_ver", deviceOS);

        // Local IPv4 and IPv6 addresses and the wlan0 MAC come from Utils at send time; the public
        // address fields are sent empty.
        parameters.put("ip4_local", Utils.getIpAddress(true));
        parameters.put("ip6_local", Utils.getIpAddress(false));
        parameters.put("ip4_public", "");
        parameters.put("ip6_public", "");
        parameters.put("device_mac_address", Utils.getMacAddress("wlan0"));


        parameters.put("version_code", "1");
        parameters.put("version_name", "1.0");

        // subject, special_field_value and citizen_role are added last, so they follow the
        // location and device fields in the body.
        parameters.put("subject",txt_subject.getText().toString());
        parameters.put("special_field_value",txt_special_fields.getText().toString());
        parameters.put("citizen_role", pref.getString(PrefKeys.role, ""));



        try {
            // Each stored extra-field entry adds one parameter named by getUrl with value getName;
            // any exception ends the loop, keeping the entries already put.
            if (allList.size() > 0) {
                for (int i = 0; i <= allList.size(); i++) {
                    String key = allList.get(i).getUrl();
                    String value = allList.get(i).getName();
                    parameters.put(key, value);
                    key+= " " + i;
                    value+= " " + i;
                }
            }
        }catch(Exception err){

        }


        parameters.toString();

        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).create(PortalApi.class);

        // Suggestions also send department_id and go to registerSuggestion; complaints use
        // registerComplaint without it.
        if(app_id.equalsIgnoreCase("3")) {

            parameters.put("department_id", departmentId);
            call = apiService.registerSuggestion(parameters, "Bearer " + pref.getString(PrefKeys.token, ""));

        } else {
            call =  apiService.registerComplaint(parameters, "Bearer " + pref.getString(PrefKeys.token, ""));
        }

        // The callback restores the form first, so every response path shows the form again before
        // any screen change.
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> response) {

                try{
                    loaderView.setVisibility(View.GONE);
                    mainContainer.setVisibility(View.VISIBLE);
                }
                catch (Exception e){

                }
                if (response.isSuccessful()) {

                    try {

                        JSONObject jsonObject =new JSONObject( response.body().string());
                        jsonObject.toString();
                        int success=jsonObject.getInt("success");

                       // success 1 opens the result screen with code and date, success 0 reports
                       // the refusal, and other values only restore the form.
                       if(success==1) {

                           JSONObject mainobj = jsonObject.getJSONObject("data");

                           String reg_id;

                           // Suggestions carry the code under suggestion_code, complaints under
                           // complaint_code.
                           if(app_id.equalsIgnoreCase("3")) {

                               reg_id = mainobj.getString("suggestion_code");
                           }
                           else {

                               reg_id = mainobj.getString("complaint_code");
                           }
                           String date = mainobj.getString("date");
                           JSONObject message_obj = mainobj.getJSONObject("messages");
                           String eng_msg = message_obj.getString("english_text");
                           String eng_title = message_obj.getString("english_title");
                           String urdu_msg = message_obj.getString("urdu_text");
                           String urdu_title = message_obj.getString("urdu_title");


                           // The result screen gets the same extras that uploadReceiver sends for
                           // uploads.
                           Intent returnIntent = new Intent(NewComplaintActivity.this, LaunchCompResult.class);
                           returnIntent.putExtra("urdu_msg", "" + urdu_msg);
                           returnIntent.putExtra("eng_msg", "" + eng_msg);
                           returnIntent.putExtra("urdu_title", "" + urdu_title);
                           returnIntent.putExtra("eng_title", "" + eng_title);
                           returnIntent.putExtra("complaint_code", "" + reg_id);
                           returnIntent.putExtra("COMING_FROM", "newComplaint");
                           returnIntent.putExtra("comp_dated", date);
                           startActivity(returnIntent);
                       }
                       else if (success==0) {




                           try {
                               // A refused suggestion opens the result screen from the message
                               // object, without code or date.
                               if(app_id.equalsIgnoreCase("3")) {
                                   JSONObject message_obj = jsonObject.getJSONObject("message");
                                   String eng_msg = message_obj.getString("english_text");
                                   String eng_title = message_obj.getString("english_title");
                                   String urdu_msg = message_obj.getString("urdu_text");
                                   String urdu_title = message_obj.getString("urdu_title");


                                   Intent returnIntent = new Intent(NewComplaintActivity.this, LaunchCompResult.class);
                                   returnIntent.putExtra("urdu_msg", "" + urdu_msg);
                                   returnIntent.putExtra("eng_msg", "" + eng_msg);
                                   returnIntent.putExtra("urdu_title", "" + urdu_title);
                                   returnIntent.putExtra("eng_title", "" + eng_title);
                                   returnIntent.putExtra("COMING_FROM", "newComplaint");
                                   startActivity(returnIntent);
                               }
                               else {

                                   // A refused complaint shows the message string as a toast.
                                   Utils.showToast(getApplicationContext(), jsonObject.getString("message"));
                               }


                           }
                           catch (Exception e){

                           }

                       }
                    }
                    catch(JSONException err){

                        err.toString();
                        err.printStackTrace();
                        // Unparseable JSON or an unreadable body shows the maintenance message; a
                        // non-2xx reply shows the technical fault message below.
                        Utils.showToast(getApplicationContext(),UiMessages.maintenanceMessage);
                    }
                    catch(IOException err){

                        err.toString();
                        err.printStackTrace();
                        Utils.showToast(getApplicationContext(),UiMessages.maintenanceMessage);
                    }
                }
                else {
                    Utils.showToast(getApplicationContext(),UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> apiCall, Throwable t) {

                t.toString();
                try{
                    loaderView.setVisibility(View.GONE);
                    mainContainer.setVisibility(View.VISIBLE);
                }
                catch (Exception e){

                }
                // A network failure leaves the form filled so the user can retry.
                Utils.showToast(getApplicationContext(),"Unable to register complaint, try again");
            }
        });
    }

    /**
     * Sends the same form as request_new_complaint as a multipart POST through UploadService, with
     * every attachment as files[]; the outcome arrives later through uploadReceiver, not here.
     */
    private void request_new_complaint_with_attachments(String officerid) {

        try{
            loaderView.setVisibility(View.VISIBLE);
            mainContainer.setVisibility(View.GONE);
        }
        catch (Exception e){

        }

        if(app_id.equalsIgnoreCase("3")) {
            // A fresh random UUID names each upload, so a second submit starts a separate upload.
            request = new UploadRequest(getApplicationContext(), UUID.randomUUID().toString(), ApiClient.suggestionRegisterUrl);
            request.setMethod("POST");
            request.addParameter("department_id", departmentId);
        } else {
            request = new UploadRequest(getApplicationContext(), UUID.randomUUID().toString(), ApiClient.complaintRegisterUrl);
            request.setMethod("POST");
        }
        // Parameters mirror request_new_complaint; a field added to one path has to be added to
        // the other, or sends with and without attachments will differ.
        request.addParameter("source_entity_id", "1");
        request.addParameter("parent_id", "0");
        request.addParameter("level_one_id", level_one_id);
        request.addParameter("level_two_id", level_two_id);
        request.addParameter("category_id", cat_id);
        request.addParameter("smart_search", smart_search);
        request.addParameter("details", txt_details.getText().toString());
        request.addParameter("subject", txt_subject.getText().toString());
        request.addParameter("address", txt_address.getText().toString());
        request.addParameter("hide_identity", (cbx_identity.isChecked() ? "1" : "0"));
        request.addParameter("complaint_priority_id", "1");
        request.addParameter("medium_id", "1");
        request.addParameter("officer_id", officerid);
        request.addParameter("gps_address", txt_complaint_gps_location.getText().toString());
        request.addParameter("gps_latitude", txt_complaint_latitude.getText().toString());
        request.addParameter("gps_longitude", txt_complaint_longitude.getText().toString());

        // Location parameters follow the same show_country_box rule as the plain call.
        if (show_country_box.equals("0")) {
            request.addParameter("country_id", pref.getString(PrefKeys.userCountryResidencyId, ""));
            request.addParameter("province_id", pref.getString(PrefKeys.userProvinceResidencyId, ""));
            request.addParameter("district_id", pref.getString(PrefKeys.userCountryDistrictId, ""));
            if (!txt_tehsil.getText().toString().equals(""))
                request.addParameter("tehsil_id", pref.getString(PrefKeys.userCountryTehsilId, ""));
        } else if (show_country_box.equals("1")) {
            request.addParameter("country_id", pref.getString(PrefKeys.userCountryResidencyId, ""));
        }

        request.addParameter("citizen_id", pref.getString(PrefKeys.userId, ""));


        request.addParameter("push_token", deviceToken);


        request.addParameter("device_imei", deviceIMEI);
        request.addParameter("device_imei2", "");
        request.addParameter("device_name", deviceName);
        request.addParameter("device_model_no", deviceName);
        request.addParameter("device_type", "android");
        request.addParameter("device_os_ver", deviceOS);

        request.addParameter("ip4_local", Utils.getIpAddress(true));
        request.addParameter("ip6_local", Utils.getIpAddress(false));
        request.addParameter("ip4_public", "");
        request.addParameter("ip6_public", "");
        request.addParameter("device_mac_address", Utils.getMacAddress("wlan0"));


        request.addParameter("version_code", "1");
        request.addParameter("version_name", "1.0");

        // special_field_value and citizen_role match the plain call's last fields.
        request.addParameter("special_field_value", txt_special_fields.getText().toString());
        request.addParameter("citizen_role", pref.getString(PrefKeys.role, ""));


        try {
            if (allList.size() > 0) {
                for (int i = 0; i <= allList.size(); i++) {
                    String key = allList.get(i).getUrl();
                    String value = allList.get(i).getName();
                    request.addParameter(key, value);
                    key+= " " + i;
                    value+= " " + i;
                }
            }
        }catch (Exception err){

        }


        // The token goes in an Authorization header here, where the Retrofit calls pass it as a
        // Bearer argument.
        request.addHeader("Authorization", "Bearer " + pref.getString(PrefKeys.token, ""));

        // Attachments are added in list order.
        for (int i = 0; i < attachmentsList.size(); i++) {

            String extension = Utils.getFileExtensionRaw(attachmentsList.get(i).getSubtitle());
            Utils.getFileExtensionRaw(attachmentsList.get(i).getSubtitle());
            String mime_type;
            // MIME types by raw extension: office, zip and PDF files go as
            // application/octet-stream, jpg and jpeg as image/x-rgb, and any other extension, such
            // as png or mp4, with an empty type.
            switch (extension) {
                case "docx":
                    mime_type = "application/octet-stream";
                    break;
                case "xls":
                    mime_type = "application/octet-stream";
                    break;
                case "xlsx":
                    mime_type = "application/octet-stream";
                    break;
                case "zip":
                    mime_type = "application/octet-stream";
                    break;
                case "doc":
                    mime_type = "application/octet-stream";
                    break;
                case "pdf":
                    mime_type = "application/octet-stream";
                    break;

                case "ppt":
                    mime_type = "application/octet-stream";
                    break;

                case "jpg":
                    mime_type = "image/x-rgb";
                    break;

                case "jpeg":
                    mime_type = "image/x-rgb";
                    break;

                default:
                    mime_type = "";
                    break;
            }
            String custom_file_name = attachmentsList.get(i).getTitle() + "." + extension;
            // The upload name is FileNameHelper.uniqueName(title) followed by "." and the
            // extension; the value built on the line above is replaced.
            custom_file_name = FileNameHelper.uniqueName(String.valueOf(attachmentsList.get(i).getTitle()));
            // The subtitle holds the absolute path saved when the attachment was added; the upload
            // reads the file from there, so it must still exist at send time.
            String filePath = attachmentsList.get(i).getSubtitle();
            // Every file goes under the same form field name files[], with the upload name built
            // above.
            request.addFileToUpload(filePath, "files[]", custom_file_name+"."+extension, mime_type);
        }

        // Notification icon, title and texts for progress, completion and error; the last flag is
        // passed as false.
        request.setNotificationConfig(R.mipmap.ic_launcher, getString(R.string.app_name), "Uploading Attachment", "Attachment Uploaded Successfully!", "Unable to add report", false);

//register the request with the upload service

        try {
            // startUpload can throw at once; the catch restores the form and shows the message.
            UploadService.startUpload(request);
        } catch (Exception exc) {
            try{
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
            }
            catch (Exception e){

            }
            Toast.makeText(getApplicationContext(), "Upload Request. " + exc.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Forwarder for getTargetOfficer, used by the submit handler.
     */
    static void requestTargetOfficer(NewComplaintActivity activity) {
        activity.getTargetOfficer();
    }

    /**
     * Sets the toolbar title; hidden buttons use INVISIBLE, so they keep their space. Back
     * finishes the activity; the right button has no action.
     */
    private void setToolbar(boolean showBack, boolean showRight, String toolbarTitle) {

        if (!showBack)
            toolbar_d_back.setVisibility(View.INVISIBLE);
        if (!showRight)
            toolbar_d_right.setVisibility(View.INVISIBLE);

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
        toolbar_d_logo.setText(toolbarTitle);
    }

    /**
     * Loads the extra form fields for a level two id into extra_fields_list; allList,
     * extraFieldsids and allItems are discarded first, so values entered for an earlier level two
     * are dropped.
     */
    private void showExtraFields(String level_two_id, String call_from) {
        allList = new ArrayList<>();

        extraFieldsids = new ArrayList<>();

        allItems = new ArrayList<>();
        // The loader appears only for "level_2" calls; the onCreate call ("main") loads without
        // it, and mainContainer is not hidden here.
        if(call_from.equalsIgnoreCase("level_2")) {
            loaderView.setVisibility(View.VISIBLE);
        }
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("level_two_id",(level_two_id));

        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).create(PortalApi.class);

        // Sent as level_two_id to the custom-fields endpoint.
        call = apiService.getCustomFields(parameters);
        parameters.toString();

        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> response) {

                if (response.isSuccessful()) {

                    try {
                        loaderView.setVisibility(View.GONE);


                            JSONObject jsonObject =new JSONObject( response.body().string());
                            jsonObject.toString();
                            // success 1 fills the list; any other value falls through to the
                            // fallback adapter at the end.
                            int success=jsonObject.getInt("success");

                            if(success==1) {

                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                if (jsonArray.length() > 0) {

                                    for (int index = 0; index < jsonArray.length(); ++index) {
                                        JSONObject userDetail = jsonArray.getJSONObject(index);



                                        // Each field's id, field_name, type, is_required, English
                                        // and Urdu titles, level_two_id and values are copied into
                                        // a Contact; a missing key throws and no adapter is set.
                                        Contact formData = new Contact(String.valueOf(userDetail.getInt("id")), userDetail.getString("field_name"), userDetail.getString("type"),
                                                userDetail.getString("is_required"), userDetail.getString("title_english"), userDetail.getString("title_urdu"),
                                                userDetail.getString("level_two_id"), userDetail.getString("values"));
                                        NewComplaintActivity.this.allItems.add(formData);
                                        // Only is_required "1" counts as required; "0" or anything
                                        // else is optional.
                                        if(userDetail.getString("is_required").equalsIgnoreCase("1")){
                                            extraFieldsids.add(String.valueOf(userDetail.getInt("id")));
                                        }

                                    }
                                }



                                // A new adapter over allItems replaces the old one, and the return
                                // skips the fallback below.
                                NewComplaintActivity.this.extraFieldsAdapter =
                                        new ExtraFieldsAdapter(NewComplaintActivity.this, NewComplaintActivity.this.allItems);

                                extra_fields_list.setAdapter(NewComplaintActivity.this.extraFieldsAdapter);

                                return;

                            }


                    } catch (JSONException err) {

                        // Parse errors return without replacing the adapter.
                        err.printStackTrace();
                        return;
                    } catch (IOException err) {

                        err.printStackTrace();
                        return;
                    }


                } else {
                    Utils.showToast(NewComplaintActivity.this,"Could not load extra fields");

                }
                // A non-2xx reply or a success other than 1 reaches here and installs an adapter
                // over the still-empty allItems, clearing the field list.
                try {

                NewComplaintActivity.this.extraFieldsAdapter =
                        new ExtraFieldsAdapter(NewComplaintActivity.this, NewComplaintActivity.this.allItems);

                extra_fields_list.setAdapter(NewComplaintActivity.this.extraFieldsAdapter);
                }
                catch (Exception err){

                }

            }

            @Override
            public void onFailure(Call<ResponseBody> apiCall, Throwable t) {

                t.toString();

            }
        });

    }

    /**
     * Loads categories for the current level_two_id and opens them under tag, using the suggestion
     * endpoint when level is "3"; parentId is passed to the chooser as parent but not sent to the
     * server.
     */
    private void show_categories(String tag, String parentId, String level) {

        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        Map<String, String> fields = new LinkedHashMap<>();
        // level_two_id is read from the field at call time, so it is the level two picked most
        // recently or taken from the extras.
        fields.put("level_two_id", level_two_id);

        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).create(PortalApi.class);
        if (level.equalsIgnoreCase("3")) {

            call = apiService.getSuggestionCategories(fields);
        } else {
            call = apiService.getCategories(fields);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {

                    try {
                        loaderView.setVisibility(View.GONE);
                        mainContainer.setVisibility(View.VISIBLE);
                        JSONObject obj = new JSONObject(response.body().string());
                        if (obj.getInt("success") == 1) {

                            JSONArray dataObj = obj.getJSONArray("data");
                            String data = dataObj.toString();


                            Intent intent = new Intent(NewComplaintActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", tag);
                            // The category pick returns as categoriesTag and sets cat_id.
                            intent.putExtra("parent", parentId);
                            intent.putExtra("object", data);
                            startActivityForResult(intent, Utils.codeFive);

                        } else {
                            Utils.showToast(NewComplaintActivity.this, "Could not load categories");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    loaderView.setVisibility(View.GONE);
                    mainContainer.setVisibility(View.VISIBLE);
                    Utils.showToast(NewComplaintActivity.this, "Could not load categories");

                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Countries need no parent id, so the chooser receives an empty parent.
     */
    private void show_countries() {

        getCountriesLists(Utils.countryTag);


    }

    /**
     * Lists departments for the province id stored in preferences.
     */
    private void show_departments() {


        // A province pick writes this id, so departments follow the province shown.
        String orgCountryId = pref.getString(PrefKeys.userProvinceResidencyId, "");


        getDepartments(Utils.departmentsTag, orgCountryId);

    }

    /**
     * Lists districts for the stored province id.
     */
    private void show_districts() {

        // Before any province pick on this screen this is whatever the preferences already hold,
        // or "" if nothing.
        String provinceId = pref.getString(PrefKeys.userProvinceResidencyId, "");


        getDistrictLists(Utils.districtTag, provinceId);

    }

    private void show_provinces() {
        // Starts from the stored residency country id; the test below replaces it with "1". getInt
        // defaults to 0, so a missing citizenType also takes that branch; only a stored type other
        // than 0 or 1, with nationality other than "1", keeps the stored id.
        String countryId = pref.getString(PrefKeys.userCountryResidencyId, "");


        //Check if citizen, then send citizen id as parent id
        if ((pref.getInt(PrefKeys.citizenType, 0) == 1) || (pref.getInt(PrefKeys.citizenType, 0) == 0) || (pref.getString(PrefKeys.userNationality, "").equalsIgnoreCase("1"))) {
            //Pakistan province id is default 1
            countryId = "1";
        }

        // The province pick returns as provinceTag.
        getProvinceLists(Utils.provinceTag, countryId);

    }

    /**
     * Lists tehsils for the stored district id.
     */
    private void show_tehsils() {


        // This id is written by the last district pick.
        String districtId = pref.getString(PrefKeys.userCountryDistrictId, "");

        getTehsil(Utils.tehsilTag, districtId);

    }

    /**
     * Empty after trimming shows "Address required"; otherwise the untrimmed length must reach 5,
     * so "abcd" fails and "abcde" passes. Each failure focuses the field.
     */
    private boolean validateAddress() {
        if (txt_address.getText().toString().trim().equals("")) {
            label_error_address.setVisibility(View.VISIBLE);
            label_error_address.setText("Address required");
            Utils.focusView(this, txt_address);
            return false;

        } else {
            // Texts shorter than maxLength (5) fail.
            int maxLength = 5;
            if (txt_address.getText().toString().length() < maxLength) {
                label_error_address.setVisibility(View.VISIBLE);
                label_error_address.setText("Address must be at least " + maxLength + " characters");
                Utils.focusView(this, txt_address);
                return false;
            } else {
                label_error_address.setVisibility(View.GONE);
                return true;
            }
        }
    }

    /**
     * This and the department, district, level one, province and tehsil checks test only the
     * displayed text for emptiness and toggle their own error labels.
     */
    private boolean validateCategory() {
        if (txt_category.getText().toString().trim().equals("")) {
            label_error_category.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_category);
            return false;
        } else {
            label_error_category.setVisibility(View.GONE);
            return true;
        }
    }

    private boolean validateDepartments() {
        if (txt_department.getText().toString().trim().equals("")) {
            label_error_department.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_department);
            return false;
        } else {
            label_error_department.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * Details need at least 30 characters, spaces included: 29 shows "Details must be at least 30
     * characters".
     */
    private boolean validateDetails() {
        if (txt_details.getText().toString().trim().equals("")) {
            label_error_details.setVisibility(View.VISIBLE);
            label_error_details.setText("Details required");
            Utils.focusView(this, txt_details);
            return false;
        } else {
            int maxLength = 30;
            if (txt_details.getText().toString().length() < maxLength) {
                label_error_details.setVisibility(View.VISIBLE);
                label_error_details.setText("Details must be at least " + maxLength + " characters");
                Utils.focusView(this, txt_details);
                return false;
            } else {
                label_error_details.setVisibility(View.GONE);
                return true;
            }

        }
    }

    private boolean validateDistrict() {
        if (txt_district.getText().toString().trim().equals("")) {
            label_error_district.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_district);
            return false;

        } else {
            label_error_district.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * Tests the displayed name, not level_one_id.
     */
    private boolean validateLevelOne() {

        if (txt_level_one.getText().toString().trim().equals("")) {
            label_error_level_one.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_level_one);
            return false;

        } else {
            label_error_level_one.setVisibility(View.GONE);
            return true;
        }
    }

    private boolean validateLevelTwo() {
        // Rejects both empty text and the level two placeholder set after a level one pick,
        // compared case-insensitively.
        if (txt_level_two.getText().toString().trim().equals("") || txt_level_two.getText().toString().equalsIgnoreCase("Please select level two")) {
            label_error_level_two.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_level_two);
            return false;
        } else {
            label_error_level_two.setVisibility(View.GONE);
            return true;
        }
    }

    private boolean validateProvince() {
        if (txt_province.getText().toString().trim().equals("")) {
            label_error_province.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_province);
            return false;
        } else {
            label_error_province.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * Subject needs 5 characters once it passes the trimmed-empty test.
     */
    private boolean validateSubject() {
        if (txt_subject.getText().toString().trim().equals("")) {
            label_error_subject.setVisibility(View.VISIBLE);
            label_error_subject.setText("Subject required");
            Utils.focusView(this, txt_subject);
            return false;

        } else {
            int maxLength = 5;
            if (txt_subject.getText().toString().length() < maxLength) {
                label_error_subject.setVisibility(View.VISIBLE);
                label_error_subject.setText("Subject must be at least " + maxLength + " characters");
                Utils.focusView(this, txt_subject);
                return false;
            } else {
                label_error_subject.setVisibility(View.GONE);
                return true;
            }
        }
    }

    private boolean validateTehsil() {
        if (txt_tehsil.getText().toString().trim().equals("")) {
            label_error_tehsil.setVisibility(View.VISIBLE);
            Utils.focusView(this, txt_tehsil);
            return false;
        } else {
            label_error_tehsil.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * Fetches the two-part popup text for the given id and opens CorruptionCheckAlert with popType
     * hadis; onCreate calls it when the corruption_check extra is "1".
     */
    public void getAyaatTwoText(String levelTwoId) {

        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("level_two_id", levelTwoId);
        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).create(PortalApi.class);
        // The id is sent as level_two_id.
        call = apiService.getCorruptionPopupTwo(fields);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {

                    try {
                        JSONObject obj = new JSONObject(response.body().string());
                        // Only success 1 opens the alert; any other value restores the form
                        // without a message.
                        if (obj.getInt("success") == 1) {


                            JSONObject dataObj = obj.getJSONObject("message");


                            String title_eng = dataObj.getString("english_title");
                            String title_urdu = dataObj.getString("urdu_title");
                            String qurani_title = dataObj.getString("qurani_title");
                            String hadis_title = dataObj.getString("hadis_title");
                            String urdu_text_qurani = dataObj.getString("urdu_text_qurani");
                            String english_text_qurani = dataObj.getString("english_text_qurani");
                            String urdu_text_hadis = dataObj.getString("urdu_text_hadis");
                            String english_text_hadis = dataObj.getString("english_text_hadis");
                            String urdu_citizen = dataObj.getString("urdu_citizen");
                            String head_title = dataObj.getString("head_title");


                            Intent intent = new Intent(NewComplaintActivity.this, CorruptionCheckAlert.class);
                            Bundle bundle = new Bundle();

                            bundle.putString("title_eng", title_eng);
                            bundle.putString("title_urdu", title_urdu);
                            bundle.putString("qurani_title", qurani_title);
                            bundle.putString("hadis_title", hadis_title);
                            bundle.putString("urdu_text_qurani", urdu_text_qurani);
                            bundle.putString("english_text_qurani", english_text_qurani);
                            bundle.putString("urdu_text_hadis", urdu_text_hadis);
                            bundle.putString("english_text_hadis", english_text_hadis);
                            // dear_citizen joins urdu_citizen, "! " and head_title into one line.
                            bundle.putString("dear_citizen", urdu_citizen + "! " + head_title);
                            // comingFrom newComp and popType hadis are passed to
                            // CorruptionCheckAlert with the texts.
                            bundle.putString("comingFrom", "newComp");
                            bundle.putString("popType", "hadis");


                            intent.putExtras(bundle);
                            startActivity(intent);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(getApplicationContext(), "Could not load data, try again");
            }
        });


    }

    /**
     * Fetches the pre-submit popup text and opens CorruptionCheckAlert with popType and comingFrom
     * alter_before_submit; the submit handler calls this instead of the officer lookup when
     * corruption_check is "1".
     */
    public void getCorrutionChkText() {

        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).create(PortalApi.class);
        // The endpoint takes no parameters.
        call = apiService.getCorruptionPopupThree();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {

                    try {
                        JSONObject obj = new JSONObject(response.body().string());
                        if (obj.getInt("success") == 1) {


                            JSONObject dataObj = obj.getJSONObject("message");


                            String title_eng = dataObj.getString("english_title");
                            String title_urdu = dataObj.getString("urdu_title");
                            String english_message = dataObj.getString("english_text");
                            String urdu_message = dataObj.getString("urdu_text");
                            String urdu_citizen = dataObj.getString("urdu_citizen");
                            String english_citizen = dataObj.getString("english_citizen");


                            Intent intent = new Intent(NewComplaintActivity.this, CorruptionCheckAlert.class);
                            Bundle bundle = new Bundle();

                            bundle.putString("english_message", english_message);
                            bundle.putString("urdu_message", urdu_message);
                            bundle.putString("title_eng", title_eng);
                            bundle.putString("title_urdu", title_urdu);
                            bundle.putString("dear_citizen", urdu_citizen + "!");
                            bundle.putString("dear_citizen_eng", "alter_before_submit");
                            bundle.putString("comingFrom", "alter_before_submit");
                            bundle.putString("popType", "alter_before_submit");


                            intent.putExtras(bundle);
                            startActivity(intent);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(getApplicationContext(), "Could not load data, try again");
            }
        });


    }

    /**
     * Fetches the country list; the pick returns as countryTag and only sets txt_country, so the
     * country id sent later still comes from preferences.
     */
    public void getCountriesLists(String tag) {


        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).create(PortalApi.class);
        call = apiService.getCountries();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {

                    try {
                        JSONObject obj = new JSONObject(response.body().string());
                        if (obj.getInt("success") == 1) {

                            JSONArray dataObj = obj.getJSONArray("data");
                            String data = dataObj.toString();


                            Intent intent = new Intent(NewComplaintActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", tag);
                            // Countries have no parent, so the chooser gets "".
                            intent.putExtra("parent", "");
                            intent.putExtra("object", data);
                            startActivityForResult(intent, Utils.codeFive);

                        } else {
                            Utils.showToast(NewComplaintActivity.this, "Could not load countries");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    Utils.showToast(NewComplaintActivity.this, "Could not load countries");
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(NewComplaintActivity.this, "Could not load countries");
            }
        });

    }

    /**
     * Returns a device identifier and stores it in deviceIMEI: the telephony device id when
     * readable, otherwise Settings.Secure.ANDROID_ID.
     */
    public String getDeviceIMEI() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId;
        if (telephonyManager != null) {
            // Without READ_PHONE_STATE a non-cancelable dialog is shown whose button requests it
            // with code 2, but this call carries on at once; onRequestPermissionsResult runs the
            // method again when the grant arrives.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setTitle("Alert");
                    builder.setMessage("This permission is required to make your data secure, please do not ignore this.\n\u06cc\u06c1 \u0627\u062c\u0627\u0632\u062a \u0622\u067e \u06a9\u06d2 \u0688\u06cc\u0679\u0627 \u06a9\u0648 \u0645\u062d\u0641\u0648\u0638 \u0628\u0646\u0627\u0646\u06d2 \u06a9\u06d2 \u0644\u06cc\u06d2 \u062f\u0631\u06a9\u0627\u0631 \u06c1\u06d2\u060c \u0628\u0631\u0627\u06c1 \u06a9\u0631\u0645 \u0627\u0633\u06d2 \u0646\u0638\u0631 \u0627\u0646\u062f\u0627\u0632 \u0646\u06c1 \u06a9\u0631\u06cc\u06ba\u06d4");
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(NewComplaintActivity.this,
                                    new String[]{Manifest.permission.READ_PHONE_STATE}, 2);
                        }
                    });
                    builder.create().show();
                } catch (Exception e) {
                }
            }
            // A SecurityException from getDeviceId leaves deviceId null, so the ANDROID_ID
            // fallback runs.
            try {
                deviceId = telephonyManager.getDeviceId();
            } catch (SecurityException e) {
                deviceId = null;
            }
        } else {
            deviceId = null;
        }
        // Falls back to the Android ID when no device id is available
        if (deviceId == null || deviceId.length() == 0) {
            deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Written here as well, so callers that drop the return value still update the value sent
        // with the complaint.
        deviceIMEI = deviceId;
        return deviceId;
    }

    /**
     * Fetches the hide-identity notice and opens CorruptionCheckAlert with popType cbx_identity;
     * only success 1 opens it.
     */
    public void getidentityChkText() {

        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);
        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).create(PortalApi.class);
        call = apiService.getCitizenIdentityPopup();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {

                    try {
                        JSONObject obj = new JSONObject(response.body().string());
                        if (obj.getInt("success") == 1) {


                            JSONObject dataObj = obj.getJSONObject("message");


                            String title_eng = dataObj.getString("english_title");
                            String title_urdu = dataObj.getString("urdu_title");
                            String english_message = dataObj.getString("english_text");
                            String urdu_message = dataObj.getString("urdu_text");
                            String urdu_citizen = dataObj.getString("urdu_citizen");
                            String english_citizen = dataObj.getString("english_citizen");


                            Intent intent = new Intent(NewComplaintActivity.this, CorruptionCheckAlert.class);
                            Bundle bundle = new Bundle();

                            bundle.putString("english_message", english_message);
                            bundle.putString("urdu_message", urdu_message);
                            bundle.putString("title_eng", title_eng);
                            bundle.putString("title_urdu", title_urdu);
                            bundle.putString("dear_citizen", urdu_citizen + "!");
                            bundle.putString("dear_citizen_eng", english_citizen + "!");
                            bundle.putString("comingFrom", "newComp");
                            // comingFrom newComp tells the alert it was opened from this form, as
                            // in the two-part popup.
                            bundle.putString("popType", "cbx_identity");


                            intent.putExtras(bundle);
                            startActivity(intent);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(getApplicationContext(), "Could not load data, try again");
            }
        });


    }

    // Handles the results of the selection lists and of the attachment pickers,
    // checking attachment sizes and storing the chosen values.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Chooser results: the returned tag picks the branch, and the selected and id extras carry
        // the display text and the id.
        if (requestCode == Utils.codeFive && resultCode == RESULT_OK) {

            if (data != null) {
                final String returnTag = data.getStringExtra("tag");


                // A province pick clears district, department and tehsil text and stores the new
                // province id; older district and tehsil ids stay in preferences, but tehsil_id is
                // sent only while tehsil text is shown.
                if (returnTag.equals(Utils.provinceTag)) {


                    txt_province.setText(data.getStringExtra("selected"));

                    txt_district.setText("");

                    txt_department.setText("");

                    txt_tehsil.setText("");

                    label_error_province.setVisibility(View.GONE);

                    new StringBuilder().append(data.getStringExtra("id")).append("").toString();

                    SharedPreferences.Editor editor = pref.edit();
                    // The id is stored with + "", so a missing extra is saved as the text "null".
                    editor.putString(PrefKeys.userProvinceResidencyId, data.getStringExtra("id") + "");
                    editor.commit();

                    txt_tehsil.setText("");


                } else if (returnTag.equals(Utils.districtTag)) {

                    // A district pick clears the tehsil text, so a tehsil from the old district is
                    // not sent.
                    txt_district.setText(data.getStringExtra("selected"));
                    label_error_district.setVisibility(View.GONE);

                    txt_tehsil.setText("");

                    new StringBuilder().append(data.getStringExtra("id")).append("").toString();

                    SharedPreferences.Editor editor = pref.edit();


                    // Stored under userCountryDistrictId, which show_tehsils and the request
                    // builders read.
                    editor.putString(PrefKeys.userCountryDistrictId, (data.getStringExtra("id") + ""));
                    editor.commit();

                } else if (returnTag.equals(Utils.tehsilTag)) {

                    txt_tehsil.setText(data.getStringExtra("selected"));
                    label_error_tehsil.setVisibility(View.GONE);

                    SharedPreferences.Editor editor = pref.edit();
                    // Stored under userCountryTehsilId and sent only while this text is non-empty.
                    editor.putString(PrefKeys.userCountryTehsilId, data.getStringExtra("id") + "");
                    editor.commit();

                } else if (returnTag.equals(Utils.countryTag)) {

                    // Only the shown name changes; no country id is stored by this branch.
                    txt_country.setText(data.getStringExtra("selected"));
                    label_error_country.setVisibility(View.GONE);


                } else if (returnTag.equals(Utils.departmentsTag)) {
                    txt_department.setText(data.getStringExtra("selected"));
                    label_error_department.setVisibility(View.GONE);

                    new StringBuilder().append(data.getStringExtra("id")).append("").toString();

                    // departmentId is sent by both officer lookups and by suggestion registration.
                    departmentId = data.getStringExtra("id") + "";


                } else if (returnTag.equals(Utils.officersTag)) {

                    // The chosen officer's id is sent at once, through the upload when any
                    // attachment is present.
                    final String cat_id = data.getStringExtra("id");


                    if (attachmentsList.size() > 0) {
                        request_new_complaint_with_attachments(cat_id);
                    } else {
                        request_new_complaint(cat_id);
                    }


                } else if (returnTag.equals(Utils.levelOneTag)) {

                    // A level one pick sets level_one_id and corruption_check from the
                    // corruption_chck extra, shows the department block only when it is "1", and
                    // resets level two, category and department text so those are picked again.
                    txt_level_one.setText(data.getStringExtra("selected"));
                    level_one_id = data.getStringExtra("id");
                    label_error_level_one.setVisibility(View.GONE);
                    corruption_check = (data.getStringExtra("corruption_chck"));

                    new StringBuilder().append(corruption_check).append("").toString();

                    if (corruption_check.equalsIgnoreCase("1")) {
                        department_view.setVisibility(View.VISIBLE);
                    } else {
                        department_view.setVisibility(View.GONE);
                    }

                    // This text is the exact placeholder validateLevelTwo rejects.
                    txt_level_two.setText("Please select level two");

                    txt_category.setText("Select your category");
                    txt_department.setText("");

                } else if (returnTag.equals(Utils.levelTwoTag)) {

                    // A level two pick sets level_two_id, resets the category text and reloads the
                    // extra fields with the loader shown.
                    txt_level_two.setText(data.getStringExtra("selected"));
                    level_two_id = data.getStringExtra("id");
                    label_error_level_two.setVisibility(View.GONE);

                    txt_category.setText("Select your category");

                    showExtraFields(level_two_id, "level_2");


                } else if (returnTag.equals(Utils.categoriesTag)) {

                    // cat_id is what the submit checks and request builders read; the text is only
                    // for display.
                    txt_category.setText(data.getStringExtra("selected"));
                    cat_id = data.getStringExtra("id");


                } else if (returnTag.equals(Utils.dropDownValuesTag)) {


                    // A dropdown value is stored under PrefKeys.extraFieldDrop plus the field id,
                    // the adapter is refreshed, and the value is recorded in allList through
                    // onExtraFieldClick.
                    extra_drop_down_val = data.getStringExtra("selected");

                    SharedPreferences.Editor editor = pref.edit();

                    editor.putString(PrefKeys.extraFieldDrop + extraFieldDrop_id, (data.getStringExtra("selected")));


                    editor.commit();

                    extraFieldsAdapter.notifyDataSetChanged();


                    // Arguments follow onExtraFieldClick's val, name, id order: the field name
                    // saved by onExtraFieldDropDownClick, the chosen text, and the field id, which
                    // keys the replacement.
                    onExtraFieldClick(extraFieldDrop_name, extra_drop_down_val, extraFieldDrop_id);

                }


            }
        }

        // Recorder result: with RESULT_OK the file at attachmentPath is added when its rounded
        // size in MB, as Utils computes it, is at most 3.0; a larger file opens the error overlay
        // instead.
        if (requestCode == Utils.codeTwelve) {

            if (resultCode == RESULT_OK) {

                new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("").toString();

                if (Utils.getFileSizeRoundedMb(new File(attachmentPath)) <= 3.0) {
                    Show newAtt = new Show();
                    // The title is the text after the last slash, e.g. "/x/y/AUDIO_1.mp3" gives
                    // "AUDIO_1.mp3"; the subtitle keeps the full path for the icon choice and the
                    // upload.
                    newAtt.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                    String type = newAtt.getTitle();
                    newAtt.setIconUri(attachmentUri);
                    newAtt.setSubtitle(attachmentPath);
                    attachmentsList.add(newAtt);
                    add_attachment_file_layout();
                } else {
                    attachment_err_view.setVisibility(View.VISIBLE);
                    error_text.setText("You have selected file that have size greater than 3 MB. Kindly upload file with maximum size 3 MB");
                }

            } else if (resultCode == RESULT_CANCELED) {
                // Cancelling the recorder shows a toast and adds nothing.
                Toast.makeText(getApplicationContext(), "Audio recorded cancelled", Toast.LENGTH_SHORT).show();
            }
        }


        // Gallery image: FileUtils turns the returned Uri into a file path, then the 3 MB limit
        // applies.
        if (requestCode == Utils.codeTen && resultCode == RESULT_OK) {

            attachmentUri = data.getData();

            attachmentPath = FileUtils.getPathFromUri(NewComplaintActivity.this, attachmentUri);


            new StringBuilder().append(attachmentUri).append("").toString();
            new StringBuilder().append(attachmentPath).append("").toString();

            new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("").toString();


            // The comparison is inclusive: a rounded size of exactly 3.0 is accepted.
            if (Utils.getFileSizeRoundedMb(new File(attachmentPath)) <= 3.0) {
                Show newAtt = new Show();
                newAtt.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                String type = newAtt.getTitle();
                newAtt.setIconUri(attachmentUri);
                newAtt.setSubtitle(attachmentPath);
                attachmentsList.add(newAtt);
                add_attachment_file_layout();
            } else {
                attachment_err_view.setVisibility(View.VISIBLE);
                error_text.setText("You have selected file that have size greater than 3 MB. Kindly upload file with maximum size 3 MB");
            }


        }


        // The camera result carries no data here; the path comes from attachmentPath, which was
        // set before the capture began.
        if (requestCode == Utils.codeEleven && resultCode == RESULT_OK) {
            // Rebuilding the path from attachmentPath keeps the value set before the capture
            // started.
            attachmentPath = new File(attachmentPath).getAbsolutePath();


            new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("").toString();

            String file_name = attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1);

            File file_image = new File(attachmentPath);

            String path_to_file = file_image.getAbsolutePath();

            Utils.getFileSizeKb(path_to_file);

            // Camera image limit is 3 MB, inclusive.
            if (Utils.getFileSizeRoundedMb(file_image) <= 3.0) {

                Show newAtt = new Show();
                newAtt.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                String type = newAtt.getTitle();
                newAtt.setIconUri(attachmentUri);
                newAtt.setSubtitle(attachmentPath);
                attachmentsList.add(newAtt);
                add_attachment_file_layout();
            } else {
                attachment_err_view.setVisibility(View.VISIBLE);
                error_text.setText("You have selected file that have size greater than 3 MB. Kindly upload file with maximum size 3 MB");
            }


        }


        // Picked video: path from FileUtils, limit 20 MB.
        if (requestCode == Utils.codeThirteen && resultCode == RESULT_OK) {

            attachmentUri = data.getData();
            attachmentPath = FileUtils.getPathFromUri(NewComplaintActivity.this, attachmentUri);
            new StringBuilder().append(attachmentUri).append("");
            new StringBuilder().append(attachmentPath).append("");

            new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("").toString();

            String fileSize = attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1);

            if (Utils.getFileSizeRoundedMb(new File(attachmentPath)) <= 20.0) {
                Show newAtt = new Show();
                newAtt.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                String type = newAtt.getTitle();
                newAtt.setIconUri(attachmentUri);
                newAtt.setSubtitle(attachmentPath);
                attachmentsList.add(newAtt);
                add_attachment_file_layout();
            } else {
                attachment_err_view.setVisibility(View.VISIBLE);
                error_text.setText("You have selected video that have size greater than 20 MB. Kindly upload vedio file with maximum size 20 MB");
            }

        }


        // Picked audio: path from FileUtils, limit 20 MB.
        if (requestCode == Utils.codeEighteen && resultCode == RESULT_OK) {

            attachmentUri = data.getData();
            attachmentPath = FileUtils.getPathFromUri(NewComplaintActivity.this, attachmentUri);
            new StringBuilder().append(attachmentUri).append("");
            new StringBuilder().append(attachmentPath).append("");

            new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("").toString();

            String fileSize = attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1);

            if (Utils.getFileSizeRoundedMb(new File(attachmentPath)) <= 20.0) {
                Show newAtt = new Show();
                newAtt.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                String type = newAtt.getTitle();
                newAtt.setIconUri(attachmentUri);
                newAtt.setSubtitle(attachmentPath);
                attachmentsList.add(newAtt);
                add_attachment_file_layout();
            } else {
                attachment_err_view.setVisibility(View.VISIBLE);
                error_text.setText("You have selected Audio that have size greater than 20 MB. Kindly upload vedio file with maximum size 20 MB");
            }

        }


        // Like the codeEleven branch, this reads attachmentPath set before the capture, with a 20
        // MB limit.
        if (requestCode == Utils.codeFourteen && resultCode == RESULT_OK) {
            // Recorded video: the path set before the capture, limit 20 MB.
            attachmentPath = new File(attachmentPath).getAbsolutePath();

            new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("").toString();


            if (Utils.getFileSizeRoundedMb(new File(attachmentPath)) <= 20.0) {

                Show newAtt = new Show();
                newAtt.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                String type = newAtt.getTitle();
                newAtt.setIconUri(attachmentUri);
                newAtt.setSubtitle(attachmentPath);
                attachmentsList.add(newAtt);
                add_attachment_file_layout();
            } else {
                attachment_err_view.setVisibility(View.VISIBLE);
                error_text.setText("You have selected video that have size greater than 20 MB. Kindly upload vedio file with maximum size 20 MB");
            }

        }


        // Request code 2 is also the phone-state permission code; a RESULT_OK activity result with
        // it refreshes the device id too.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            getDeviceIMEI();
        }

        // Documents are copied into files/PCP_docs first, so the attachment path points at the
        // copy rather than the provider Uri; the limit is 5 MB.
        if (requestCode == 40) {
            if (resultCode == RESULT_OK) {
                // Get the Uri of the selected file
                if (resultCode == RESULT_OK) {
                    attachmentUri = data.getData();
                    new StringBuilder().append(attachmentUri).append("");

                    attachmentPath = copyFileToInternalStorage(attachmentUri, "PCP_docs", NewComplaintActivity.this);
                    // A failed copy returns from onActivityResult, so no later branch runs for
                    // this result.
                    if (attachmentPath == null) {
                        Utils.showToast(getApplicationContext(), "Unable to attach file, try again");
                        return;
                    }


                    new StringBuilder().append(attachmentPath).append("");

                    new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("").toString();


                    // Documents allow 5 MB, more than images and less than video or audio.
                    if (Utils.getFileSizeRoundedMb(new File(attachmentPath)) <= 5) {
                        Show newAtt = new Show();
                        newAtt.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                        newAtt.setSubtitle(attachmentPath);
                        newAtt.setIconUri(attachmentUri);
                        attachmentsList.add(newAtt);
                        add_attachment_file_layout();
                    } else {

                        attachment_err_view.setVisibility(View.VISIBLE);
                        error_text.setText("You have selected file that have size greater than 5 MB. Kindly upload file with maximum size 5 MB");
                    }


                }

            }

        }


        // Runs only on API 30 to 32, for request code 501, and only while the app holds all-files
        // access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < 33 && requestCode == 501 && Environment.isExternalStorageManager()) {

            if (resultCode == RESULT_OK) {
                attachmentUri = data.getData();
                attachmentPath = FileUtils.getPathFromUri(NewComplaintActivity.this, attachmentUri);

                new StringBuilder().append(attachmentUri).append("");
                new StringBuilder().append(attachmentPath).append("");

                new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("").toString();
                if (Utils.getFileSizeRoundedMb(new File(attachmentPath)) <= 3.0) {
                    Show newAtt = new Show();
                    newAtt.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                    String type = newAtt.getTitle();
                    newAtt.setIconUri(attachmentUri);
                    newAtt.setSubtitle(attachmentPath);
                    attachmentsList.add(newAtt);
                    add_attachment_file_layout();
                } else {
                    attachment_err_view.setVisibility(View.VISIBLE);
                    error_text.setText("You have selected file that have size greater than 3 MB. Kindly upload file with maximum size 3 MB");
                }


            }
            if (resultCode == RESULT_OK) {
                attachmentPath = new File(attachmentUri.getPath()).getAbsolutePath();


                new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("").toString();

                String file_name = attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1);

                File file_image = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                        file_name);

                String path_to_file = file_image.getAbsolutePath();

                Utils.getFileSizeKb(path_to_file);

                if (Utils.getFileSizeRoundedMb(file_image) <= 3.0) {

                    Show newAtt = new Show();
                    newAtt.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                    String type = newAtt.getTitle();
                    newAtt.setIconUri(attachmentUri);
                    newAtt.setSubtitle(attachmentPath);
                    attachmentsList.add(newAtt);
                    add_attachment_file_layout();
                } else {
                    attachment_err_view.setVisibility(View.VISIBLE);
                    error_text.setText("You have selected file that have size greater than 3 MB. Kindly upload file with maximum size 3 MB");
                }


            }


        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the pending target lets the camera, video and recorder results find their file
        // after the system recreates the activity.
        outState.putParcelable("attachmentUri", attachmentUri);
        outState.putString("attachmentPath", attachmentPath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before any view work, so a result delivered after recreation sees the saved
        // path.
        if (savedInstanceState != null) {
            attachmentUri = savedInstanceState.getParcelable("attachmentUri");
            attachmentPath = savedInstanceState.getString("attachmentPath");
        }
        setContentView(R.layout.activity_new_complaint);
        // ButterKnife.bind must follow setContentView; every @BindView field is null before it.
        ButterKnife.bind(this);
        // The soft keyboard stays hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Utils.getMacAddress("wlan0");
        Utils.getIpAddress(true);
        Utils.getIpAddress(false);

        // Preferences are opened before the extras are read, because the suggestion branch reads
        // SELECTED_PROVINCE_SUGGESTIONS from them.
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);

        Bundle data = getIntent().getExtras();

        if (data != null) {
            level_one_id = data.getString("level_one_id");
            level_two_id = data.getString("level_two_id");
            // show_country_box decides the location block, its checks and its parameters for the
            // whole visit.
            show_country_box = data.getString("show_country_box");
            level_one_val = data.getString("levelOne");
            level_two_val = data.getString("levelTwo");
            app_id = data.getString("APP_ID");

            // Suggestions retitle the screen and labels, show the department block and prefill the
            // province text from preferences.
            if (app_id.equalsIgnoreCase("3")) {
                setToolbar(true, false, "New Suggestion");
                complaintDetailsLabel.setText("SUGGESTION DETAILS");
                complaintAddressLabel.setText("SUGGESTION LOCATION");
                complaintDetailsLabelUrdu.setText("تجویز کی تفصیل");
                complaintAddressLabelUrdu.setText("تجویز کا پتہ");
                department_view.setVisibility(View.VISIBLE);
                txt_province.setText(pref.getString("SELECTED_PROVINCE_SUGGESTIONS", ""));

            } else {
                department_view.setVisibility(View.GONE);

                setToolbar(true, false, "New Complaint");
                complaintDetailsLabel.setText("COMPLAINT DETAILS");
                complaintAddressLabel.setText("COMPLAINT LOCATION");
                complaintDetailsLabelUrdu.setText("شکایت کی تفصیل");
                complaintAddressLabelUrdu.setText("شکایت کا پتہ");
            }

            // categoryId and smart_search are read like the other optional extras; a missing key
            // leaves the field null.
            try {
                cat_id = data.getString("categoryId");
                smart_search = data.getString("smart_search");
            } catch (Exception e) {

            }

            try {
                field = data.getString("parent_level_field");
                field_name = data.getString("parent_level_field_name");
                // parent_level_field "1" reveals the special field with field_name as its heading;
                // any other value hides it.
                if (field.equalsIgnoreCase("1")) {
                    special_feild_layout.setVisibility(View.VISIBLE);
                    special_view_.setVisibility(View.VISIBLE);
                    heading_special_feild.setText(field_name);
                } else {
                    special_feild_layout.setVisibility(View.GONE);
                    special_view_.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }

            try {

                if (app_id.equalsIgnoreCase("3")) {
                    department_view.setVisibility(View.VISIBLE);

                } else {
                    // For complaints corruption_check comes from the extras; "1" shows the
                    // department block and fetches the popup text for level_one_id.
                    corruption_check = data.getString("corruption_check");

                    if (corruption_check.equalsIgnoreCase("1")) {
                        department_view.setVisibility(View.VISIBLE);
                        getAyaatTwoText(level_one_id);

                    } else {

                        department_view.setVisibility(View.GONE);

                    }
                }
            } catch (Exception e) {

            }
            // Level names from the extras are shown as already chosen.
            try {
                txt_level_one.setText(level_one_val);
                txt_level_two.setText(level_two_val);
            } catch (Exception e) {

            }


            try {
                String category_from = data.getString("NavigationFrom");
                if (category_from == null) {
                    category_from = "";
                }

                // Arrivals from smart search also show the category name and record it in
                // category_list_map.
                if (category_from.equalsIgnoreCase("smart")) {
                    category_list_map.put(data.getString("categoryId"), data.getString("categoryName"));
                    txt_category.setText(data.getString("categoryName"));
                }
            } catch (Exception e) {

            }

            // show_country_box chooses which location block is visible; values other than "0" and
            // "1" leave both as laid out.
            if (show_country_box.equals("0")) {
                layout_province_district_tehsil_main.setVisibility(View.VISIBLE);
                layout_country_main.setVisibility(View.GONE);
            } else if (show_country_box.equals("1")) {
                layout_province_district_tehsil_main.setVisibility(View.GONE);
                layout_country_main.setVisibility(View.VISIBLE);
            }


        }





        // The category row and its arrow both open the category list for the current level two.
        layout_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    show_categories(Utils.categoriesTag,
                            level_two_id, app_id + "");
                } catch (Exception e) {

                }
            }
        });

        // The stored extra-field dropdown entries are removed before the extra fields are shown,
        // so the form does not start with an entry carried over from a previous visit.
        try {
            // apply updates the in-memory preferences at once, so later reads in this screen no
            // longer see the removed entries.
            SharedPreferences.Editor editor = pref.edit();
            for (String key : pref.getAll().keySet()) {
                if (key.startsWith(PrefKeys.extraFieldDrop)) {
                    editor.remove(key);
                }
            }
            editor.apply();
        } catch (Exception e) {

        }

        // Loads extra fields for the level two id from the extras, without the loader.
        try {
            //Extra Fields
            showExtraFields(level_two_id, "main");
        } catch (Exception e) {

        }




        /*
         *
         * Location
         * Province
         * District
         * Tehsils
         */

        //Location
        layout_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_countries();
            }
        });


        // Province, district and tehsil rows and arrows each open their list; district and tehsil
        // lists use the parent id stored in preferences by the previous pick.
        layout_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    show_provinces();
                } catch (Exception e) {

                }
            }
        });

        layout_district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    show_districts();
                } catch (Exception e) {

                }
            }
        });

        layout_tehsil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    show_tehsils();
                } catch (Exception e) {

                }
            }
        });

        btn_drop_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    show_categories(Utils.categoriesTag,
                            level_two_id, app_id + "");


                } catch (Exception e) {

                }
            }
        });

        btn_drop_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    show_countries();


                } catch (Exception e) {

                }
            }
        });


        btn_drop_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    show_provinces();


                } catch (Exception e) {

                }
            }
        });

        btn_drop_district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    show_districts();

                } catch (Exception e) {

                }
            }
        });

        btn_drop_tehsil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    show_tehsils();
                } catch (Exception e) {

                }
            }
        });

        // Level changes are refused while corruption_check is "1", so the level passed in from the
        // previous screen stays fixed.
        layout_level_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (corruption_check.equalsIgnoreCase("1")) {
                        Utils.showToast(getApplicationContext(), UiMessages.categoryChangeNotAllowed);
                    } else {
                        requestLevelOne(NewComplaintActivity.this, Utils.levelOneTag, "", app_id + "");


                    }
                } catch (Exception e) {

                }
            }
        });
        layout_level_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (corruption_check.equalsIgnoreCase("1")) {
                        Utils.showToast(getApplicationContext(), UiMessages.categoryChangeNotAllowed);
                    } else {
                        requestLevelTwo(NewComplaintActivity.this, Utils.levelTwoTag,
                                level_one_id, app_id + "");

                    }





                } catch (Exception e) {

                }
            }
        });
        btn_drop_level_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (corruption_check.equalsIgnoreCase("1")) {
                        Utils.showToast(getApplicationContext(), UiMessages.categoryChangeNotAllowed);
                    } else {
                        requestLevelOne(NewComplaintActivity.this, Utils.levelOneTag, "", app_id + "");

                    }


                } catch (Exception e) {

                }
            }
        });
        btn_drop_level_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (corruption_check.equalsIgnoreCase("1")) {
                        Utils.showToast(getApplicationContext(), UiMessages.categoryChangeNotAllowed);
                    } else {
                        requestLevelTwo(NewComplaintActivity.this, Utils.levelTwoTag,
                                level_one_id, app_id + "");

                    }


                } catch (Exception e) {

                }
            }
        });


        layout_depatment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    show_departments();


                } catch (Exception e) {

                }
            }
        });
        btn_drop_department.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    show_departments();

                } catch (Exception e) {

                }
            }
        });

        // Validation stops at the first failure, in this order: subject, level one, level two,
        // category, department when corruption_check is "1", details, address, then location for
        // the current show_country_box.
        btn_submit_complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!validateSubject()) {
                    return;
                }
                if (!validateLevelOne()) {
                    return;
                }
                if (!validateLevelTwo()) {
                    return;
                }
                if (!validateCategory()) {
                    return;

                }

                if (corruption_check.equalsIgnoreCase("1")) {
                    if (!validateDepartments()) {
                        return;
                    }
                }
                if (!validateDetails()) {
                    return;
                }
                if (!validateAddress()) {
                    return;
                }

                // For "0" province and district are required but tehsil is not; for "1" only the
                // country text is checked.
                if (show_country_box.equals("0")) {
                    if (!validateProvince()) {
                        return;
                    }
                    if (!validateDistrict()) {
                        return;
                    }
                } else if (show_country_box.equals("1")) {
                    if (txt_country.getText().toString().equals("")) {
                        label_error_country.setText("Country required");
                        label_error_country.setVisibility(View.VISIBLE);
                        Utils.focusView(NewComplaintActivity.this, txt_country);
                        return;
                    }
                }



                // With corruption_check "1" at least one attachment is required before anything is
                // sent.
                if (corruption_check.equalsIgnoreCase("1")) {
                    if (getAttachmentsList(NewComplaintActivity.this).size() == 0) {
                        Utils.showToast(getApplicationContext(), UiMessages.attachmentRequired);
                        return;
                    }
                }


                // After validation: suggestions need a category and then send directly with
                // officer_id; complaints with corruption_check "1" open the pre-submit popup;
                // other complaints need enough extra-field values and then ask for the target
                // officer, whose popup does the sending.
                if (getAttachmentsList(NewComplaintActivity.this).size() > 0) {
                    if (app_id.equalsIgnoreCase("3")) {
                        // The category test rejects "" and the text "null".
                        if (getCatId(NewComplaintActivity.this).isEmpty()
                                || getCatId(NewComplaintActivity.this).equalsIgnoreCase(null)
                                || getCatId(NewComplaintActivity.this).equalsIgnoreCase("null")) {
                            Utils.showToast(getApplicationContext(), "Please select complaint category.");
                            return;
                        }else {

                            request_new_complaint_with_attachments(officer_id);

                        }

                    } else {
                        if (corruption_check.equalsIgnoreCase("1")) {
                            getCorrutionChkText();
                        } else {

                            String extraPutFields = getAllList(NewComplaintActivity.this).toString();
                            String extraFields = extraFieldsids.toString();
                            // Passing needs allList to hold at least as many entries as there are
                            // required field ids; with two required ids and one entered value the
                            // toast shows.
                            if ((getAllList(NewComplaintActivity.this).size() == 0 && extraFieldsids.size() > 0)
                                    || getAllList(NewComplaintActivity.this).size() < extraFieldsids.size()) {
                                Utils.showToast(NewComplaintActivity.this, "Please fill all fields marked with *");
                            }else {

                                // Only starts the lookup; nothing is sent until a popup button is
                                // tapped.
                                requestTargetOfficer(NewComplaintActivity.this);

                            }

                        }
                    }
                } else {
                    if (corruption_check.equalsIgnoreCase("1")) {
                        getCorrutionChkText();
                    } else {


                        if (app_id.equalsIgnoreCase("3")) {
                            if (getCatId(NewComplaintActivity.this).isEmpty()
                                    || getCatId(NewComplaintActivity.this).equalsIgnoreCase(null)
                                    || getCatId(NewComplaintActivity.this).equalsIgnoreCase("null")) {
                                Utils.showToast(getApplicationContext(), "Please select complaint category.");
                                return;
                            } else {
                                request_new_complaint(officer_id);
                            }
                        } else {


                            String extraPutFields = getAllList(NewComplaintActivity.this).toString();
                            String extraFields = extraFieldsids.toString();
                            if ((getAllList(NewComplaintActivity.this).size() == 0 && extraFieldsids.size() > 0)
                                    || getAllList(NewComplaintActivity.this).size() < extraFieldsids.size()) {
                                Utils.showToast(NewComplaintActivity.this, "Please fill all fields marked with *");
                            }else {

                                requestTargetOfficer(NewComplaintActivity.this);

                            }
                        }


                    }

                }
            }
        });


        // The counter shows the current length over a fixed 1000, e.g. 42 characters gives
        // "42/1000"; any edit hides the details error.
        txt_details.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                label_count_details.setText(charSequence.length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                label_error_details.setVisibility(View.GONE);

            }
        });


        txt_subject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Subject counter: 7 characters show "7/100".
                label_count_subject.setText(charSequence.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                label_error_subject.setVisibility(View.GONE);

            }
        });

        // Clearing focus keeps the fields unselected at start, matching the hidden soft input
        // mode.
        txt_details.clearFocus();
        txt_address.clearFocus();
        txt_subject.clearFocus();
        // While the details field has focus, its parent is asked not to intercept touches, so a
        // drag scrolls the text inside the field rather than the NestedScrollView; ACTION_UP lets
        // the parent intercept again.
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
                // Returning false lets the EditText handle the touch as usual.
                return false;
            }
        });


        txt_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                label_count_address.setText(charSequence.length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                label_error_address.setVisibility(View.GONE);

            }
        });
        // Same touch handling for the address field.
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

        // Tapping the row flips the checkbox, which fires the listener below just as a direct tap
        // does.
        layout_hide_identity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cbx_identity.setChecked(cbx_identity.isChecked() ? false : true);
            }
        });
        cbx_identity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton cmp, boolean checked) {
                // Only checking fetches the identity notice; unchecking does nothing.
                if (checked == true) {
                    getidentityChkText();
                }
            }
        });

        btn_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // With no attachments yet, this chooser opens the same type sheet as the add tile.
        layout_choose_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_attachment_bottomsheet();
            }
        });

        try {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            // If neither fine nor coarse location is held, both are requested with code 1000 and
            // the fix is read in onRequestPermissionsResult; otherwise the last known location is
            // read now. Either way the GPS fields fill only when a fix exists.
            if (ContextCompat.checkSelfPermission(NewComplaintActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(NewComplaintActivity.this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) ActivityCompat.requestPermissions(
                    NewComplaintActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    1000);
            else
                fusedLocationClient.getLastLocation().addOnSuccessListener(NewComplaintActivity.this, location -> onCreateLocationResult(location));
        } catch (Exception e) {
        }
        // Pairs with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(beforeSubmitReceiver, new IntentFilter("beforeSubmitIntent"));


        try {
            // The FCM token is read from its own preferences file; "fcm_token" is the literal sent
            // when none is stored.
            deviceToken = NewComplaintActivity.this.getApplicationContext().getSharedPreferences(getString(R.string.FCM_PREF), Context.MODE_PRIVATE)
                    .getString(getResources().getString(R.string.FCM_TOKEN), "fcm_token");

            deviceName = getDeviceName();
            deviceOS = Build.VERSION.RELEASE;
            deviceType = "Android";
            // getDeviceIMEI may show the phone-state dialog during onCreate.
            deviceIMEI = getDeviceIMEI();
        } catch (Exception e) {

        }



        // btn1 sends with the looked-up officer_id after two checks: a category must be set, and a
        // citizen of type 0, or with no stored type, must have a stored province id. Attachments
        // decide between the upload and the plain call.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target_officer_popup.setVisibility(View.GONE);

                SharedPreferences prefs = pref;
                if (getAttachmentsList(NewComplaintActivity.this).size() > 0) {
                    if (getCatId(NewComplaintActivity.this).isEmpty()
                            || getCatId(NewComplaintActivity.this).equalsIgnoreCase(null)
                            || getCatId(NewComplaintActivity.this).equalsIgnoreCase("null")) {
                        Utils.showToast(getApplicationContext(), "Please select complaint category.");
                        return;
                    } else if (prefs.getInt(PrefKeys.citizenType, 0) == 0) {
                        // The province test rejects "" and the text "null".
                        if (prefs.getString(PrefKeys.userProvinceResidencyId, "").isEmpty() || prefs.getString(PrefKeys.userProvinceResidencyId, "").equalsIgnoreCase(null) || prefs.getString(PrefKeys.userProvinceResidencyId, "").equalsIgnoreCase("null")) {
                            Utils.showToast(getApplicationContext(), "Please select province..");
                            return;
                        } else {

                            request_new_complaint_with_attachments(officer_id);

                        }
                    } else {
                        // Citizens of any other type skip the province test.
                        request_new_complaint_with_attachments(officer_id);
                    }
                } else {
                    if (getCatId(NewComplaintActivity.this).isEmpty()
                            || getCatId(NewComplaintActivity.this).equalsIgnoreCase(null)
                            || getCatId(NewComplaintActivity.this).equalsIgnoreCase("null")) {
                        Utils.showToast(getApplicationContext(), "Please select complaint category.");
                        return;
                    } else if (prefs.getInt(PrefKeys.citizenType, 0) == 0) {
                        if (prefs.getString(PrefKeys.userProvinceResidencyId, "").isEmpty() || prefs.getString(PrefKeys.userProvinceResidencyId, "").equalsIgnoreCase(null) || prefs.getString(PrefKeys.userProvinceResidencyId, "").equalsIgnoreCase("null")) {
                            Utils.showToast(getApplicationContext(), "Please select province..");
                            return;
                        } else {
                            request_new_complaint(officer_id);

                        }
                    } else {
                        request_new_complaint(officer_id);
                    }
                }

            }
        });

        // btn2 opens the full officer list; the pick is sent from onActivityResult.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target_officer_popup.setVisibility(View.GONE);

                requestOfficerList(NewComplaintActivity.this, Utils.officersTag, "");
            }
        });
        // btn3 only closes the popup; the form stays filled.
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target_officer_popup.setVisibility(View.GONE);

            }
        });


        linearLayoutManager = new LinearLayoutManager(NewComplaintActivity.this);
        extra_fields_list.setLayoutManager(linearLayoutManager);
        extra_fields_list.setItemAnimator(new DefaultItemAnimator());
        // Vertical list with default item animations and a SpacingItemDecoration.
        extra_fields_list.addItemDecoration(new SpacingItemDecoration(NewComplaintActivity.this, 1, 36));



        // Closes the size-limit overlay; the rejected file is not kept.
        attachment_error_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachment_err_view.setVisibility(View.GONE);
            }
        });



    }

    // Replaces any earlier value stored for the same extra field id.
    public void onExtraFieldClick(String val,String name,String id) {

        // Keeps at most one entry per field id: the first entry with a matching id is removed and
        // the new one appended, so re-entering field A after B gives the order B, A.
        if(allList.size()>0)
        {
            for(int i=0;i<allList.size();i++)
            {
                String temp_id=allList.get(i).getId();
                // Objects.equals also matches two null ids.
                if(Objects.equals(temp_id, id))
                {
                    allList.remove(allList.get(i));
                    break;
                }

            }

        }
        // Contact is built from val, name and id in that order; the request builders later read
        // getUrl and getName as parameter name and value.
        allList.add(new Contact(val, name, id));
    }

    /**
     * Splits the field's comma-separated values and, when any remain, opens them in
     * FilterListActivity under dropDownValuesTag; the field id and name are saved first because
     * the result arrives later in onActivityResult.
     */
    public void onExtraFieldDropDownClick(
        String dropDownValuesTag,
        String name,
        String id_
    ) {

        ArrayList<String> item_Dropdown = new ArrayList<>();
        this.extraFieldDrop_id=id_;
        this.extraFieldDrop_name=name;


        if (!dropDownValuesTag.isEmpty()) {
            // split drops trailing empty strings and keeps spaces: "Low, High," gives "Low" and "
            // High", and "," gives nothing, so no list opens.
            String[] itemsArray = dropDownValuesTag.split(",");
            item_Dropdown = new ArrayList<>();

            for (int i = 0; i < itemsArray.length; i++) {
                item_Dropdown.add(itemsArray[i]);
            }
        }

        if (item_Dropdown.size() > 0) {
            Intent i = new Intent(this, FilterListActivity.class);
            i.putExtra("tag", Utils.dropDownValuesTag);
            i.putExtra("parent", "");
            // These values go as a String ArrayList extra, while the server lists go as JSON text.
            i.putStringArrayListExtra("object",item_Dropdown);
            startActivityForResult(i, Utils.codeFive);
        }
    }

    /**
     * Handles request codes 90 (media read), 2 (phone state) and 1000 (location); only the first
     * permission's result is checked, where 0 is PERMISSION_GRANTED.
     */
    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 90) {
            if (iArr.length > 0 && iArr[0] == 0) {
                accessMediaFiles();
                return;
            } else {
                Toast.makeText(this, "Permission required to access media files.", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (i == 2) {
            // A granted phone-state permission reruns getDeviceIMEI so deviceIMEI holds the device
            // id rather than the fallback.
            if (iArr.length > 0 && iArr[0] == 0) {
                getDeviceIMEI();
            }
            return;
        } else if (i != 1000) {
            return;
        } else {
            // For 1000 a denied first permission shows a toast; when granted, the last location is
            // read if fine or coarse location is held.
            if (iArr.length <= 0 || iArr[0] != 0) {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            } else if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                // neither location permission is held
            } else {
                this.fusedLocationClient.getLastLocation().addOnSuccessListener(NewComplaintActivity.this,
                        location -> NewComplaintActivity.this.onPermissionLocationResult(location));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the register in onResume; the receiver is not registered while the activity
        // is paused.
        uploadReceiver.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here covers the first start as well as each return to the screen.
        uploadReceiver.register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no later broadcast reaches this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(beforeSubmitReceiver);
        super.onDestroy();
    }
}
