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

import pe.n_2;

public class NewComplaintActivity extends AppCompatActivity {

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
    @BindView(R.id.label_error_country)
    FontTextView label_error_country;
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
    @BindView(R.id.txt_complaint_latitude)
    FontTextView txt_complaint_latitude;
    @BindView(R.id.txt_complaint_longitude)
    FontTextView txt_complaint_longitude;
    @BindView(R.id.txt_complaint_gps_location)
    FontTextView txt_complaint_gps_location;
    @BindView(R.id.gps_location_longitude)
    FontTextView gpsLocationLongitude;
    @BindView(R.id.gps_location_latitude)
    FontTextView gpsLocationLatitude;
    @BindView(R.id.btn_location)
    LinearLayout btn_location;

    @BindView(R.id.error_text)
    FontTextView error_text;

    @BindView(R.id.layout_level_one)
    LinearLayout layout_level_one;

    @BindView(R.id.btn_drop_level_one)
    ImageView btn_drop_level_one;
    @BindView(R.id.txt_level_one)
    FontTextView txt_level_one;

    @BindView(R.id.layout_level_two)
    LinearLayout layout_level_two;

    @BindView(R.id.btn_drop_level_two)
    ImageView btn_drop_level_two;

    @BindView(R.id.txt_level_two)
    FontTextView txt_level_two;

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
    @BindView(R.id.txt_special_fields)
    FontEditText txt_special_fields;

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
    @BindView(R.id.attachment_err_view)
    RelativeLayout attachment_err_view;
    @BindView(R.id.attachment_error_btn)
    Button attachment_error_btn;

    @BindView(R.id.layout_row_files)
    RowLayout layout_row_files;
    @BindView(R.id.disclaimer_label)
    FontTextView disclaimerLabel;
    @BindView(R.id.disclaimer_label_urdu)
    FontTextView disclaimerLabelUrdu;
    @BindView(R.id.btn_submit_complaint)
    LinearLayout btn_submit_complaint;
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
    @BindView(R.id.cbx_identity)
    CheckBox cbx_identity;
    @BindView(R.id.hide_identity_label)
    FontTextView hideIdentitylabel;
    @BindView(R.id.hide_identity_label_urdu)
    FontTextView hideIdentityLabelUrdu;
    @BindView(R.id.department_view)
    LinearLayout department_view;
    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;
    @BindView(R.id.target_officer_popup)
    RelativeLayout target_officer_popup;
    @BindView(R.id.b1)
    FontTextView btn1;
    @BindView(R.id.b2)
    FontTextView btn2;
    @BindView(R.id.b3)
    FontTextView btn3;
    @BindView(R.id.englishTxt)
    FontTextView englishTxt;
    @BindView(R.id.urdu_strt)
    FontTextView urdu_strt;



    String[] items = {"Image", "Video", "Audio", "File"};

    String[] items_camera_gallery = {"Camera", "Gallery"};

    String[] items_audio_gallery = {"Recoder", "Audio"};

    int[] icons_vedio = {R.drawable.audio,
            R.drawable.ic_music};

    int[] icons = {R.drawable.image,
            R.drawable.video,
            R.drawable.audio, R.drawable.file_new};

    int[] icons_camera_gallery = {R.drawable.camera,
            R.drawable.gallery};


    private SharedPreferences pref;

    private String level_one_id = "";
    private String level_two_id = "";
    private String level_one_val = "";
    private String level_two_val = "";
    private String field = "";
    private String field_name = "";
    private String corruption_check = "-1";
    private String cat_id = "";
    private String smart_search = "";
    private Uri attachmentUri;
    private String attachmentPath;
    private List<Show> attachmentsList = new ArrayList<>();
    private LinkedHashMap<String, String> country_list_map = new LinkedHashMap<>();
    private LinkedHashMap<String, String> district_list_map = new LinkedHashMap<>();
    private LinkedHashMap<String, String> province_list_map = new LinkedHashMap<>();
    private LinkedHashMap<String, String> tehsil_list_map = new LinkedHashMap<>();
    private LinkedHashMap<String, String> category_list_map = new LinkedHashMap<>();
    private String show_country_box = "1";
    PortalApi apiService;
    uf.b_2<n_2> call;
    private com.alexbbb.uploadservice.a_2 request;
    public String deviceIMEI = "";
    public String deviceName = "";
    public String deviceOS = "";
    public String deviceToken = "";
    public String deviceType = "";
    public String departmentId = "0";
    String officer_id = "";
    private CustomProgressDialogFragment progressDialogFragment;
    private c7.e_2 fusedLocationClient;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<Contact> allList = new ArrayList<>();
    private ArrayList<Section> countryData = new ArrayList<>();
    List<String> extraFieldsids = new ArrayList<String>();
    String app_id = "";

    @BindView(R.id.extra_fields_list)
    RecyclerView extra_fields_list;
    private ExtraFieldsAdapter extraFieldsAdapter;
    String extra_drop_down_val = "";
    String extraFieldDrop_id = "";


    String extraFieldDrop_name = "";


    /**
     * Reacts to the upload service's progress, error and completion events by swapping between the
     * loader and the form.
     */
    private final AbstractUploadServiceReceiver uploadReceiver =
            new AbstractUploadServiceReceiver() {
                @Override
                public void onProgress(String uploadId, int progress) {
                    // Every progress callback hides the form behind the loader. The try keeps a
                    // failure in these view calls from breaking the callback.
                    try {
                        loaderView.setVisibility(View.VISIBLE);
                        mainContainer.setVisibility(View.GONE);

                    } catch (Exception ex) {
                    }
                }

                // Brings the form back so the user can act again, then shows the exception text as
                // a long toast.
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

                // The form is restored before parsing, so a response that fails to parse still
                // leaves the user on a usable screen. The server JSON then decides between the
                // result screen and a toast.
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

                        // A body that is not valid JSON lands in the JSONException handler and
                        // shows the maintenance message.
                        JSONObject data = new JSONObject(serverResponseMessage);

                        // Only success values 1 and 0 are handled. Any other value leaves the
                        // screen as it is, with no message.
                        if (data.getInt("success") == 1) {

                            JSONObject dataJSONObject = data.getJSONObject("data");
                            String compCode;
                            String comp_dated;
                            // For app_id "3" the server returns the code under suggestion_code
                            // instead of complaint_code. The same app_id also changes where the
                            // failure message is read from below.
                            if (app_id.equalsIgnoreCase("3")) {
                                compCode = dataJSONObject.getString("suggestion_code");
                            } else {
                                compCode = dataJSONObject.getString("complaint_code");
                            }
                            comp_dated = dataJSONObject.getString("date");


                            // The code, date and all four message strings are required. A missing
                            // key throws JSONException before the result screen is started.
                            JSONObject comp_messages = dataJSONObject.getJSONObject("messages");


                            String eng_text = comp_messages.getString("english_text");
                            String eng_title = comp_messages.getString("english_title");
                            String urdu_text = comp_messages.getString("urdu_text");
                            String urdu_title = comp_messages.getString("urdu_title");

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

                            // Any exception in this branch, including a missing message key, is
                            // caught here and produces no message.
                            try {

                                if (app_id.equalsIgnoreCase("3")) {

                                    // For app_id "3" the failure message is an object with English
                                    // and Urdu fields rather than a plain string.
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

                                } else {

                                    // For other apps the message is read with getString, which
                                    // also accepts a non-string JSON value and uses its string
                                    // form.
                                    Utils.showToast(getApplicationContext(), "" + data.getString("message"));

                                }

                            } catch (Exception ex) {

                            }
                        }
                    } catch (JSONException e) {
                        // Reached for both malformed JSON and missing keys in the success branch;
                        // the user only sees the generic maintenance text.
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.maintenanceMessage);
                    }


                }
            };

    private ArrayList<Contact> allItems = new ArrayList<>();


    /**
     * Lists external images sorted by display name in ascending order. The resolver may return a
     * null cursor, which is skipped. try-with-resources closes the cursor on every path.
     */
    private void accessMediaFiles() {

        try (Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE},
                null,
                null,
                MediaStore.Images.Media.DISPLAY_NAME + " ASC"
        )) {

            if (cursor != null) {

                while (cursor.moveToNext()) {

                    // getColumnIndexOrThrow throws IllegalArgumentException if the projection
                    // lacks the column, so each name read here must stay in the projection above.
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));

                    String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));

                    // SIZE is read with getInt, so a size above Integer.MAX_VALUE bytes (about 2
                    // GB) does not fit in the int.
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
     * Any non-null broadcast reloads the target officer. The intent's action and extras are not
     * checked.
     */
    public BroadcastReceiver beforeSubmitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


            if (intent != null) {
                NewComplaintActivity.this.loadTargetOfficer();
            }
        }
    };

    /**
     * Rebuilds the attachment row from scratch on each call, so it can follow every add or remove
     * without leaving duplicate views.
     */
    private void add_attachment_file_layout() {
        if (attachmentsList.size() > 0) {
            layout_row_files.removeAllViews();
            layout_main_attachments.setVisibility(View.VISIBLE);
            layout_choose_file.setVisibility(View.GONE);

            for (int i = 0; i < attachmentsList.size(); i++) {
                Show _show = attachmentsList.get(i);
                // Each tile gets its list index as a string, for example "0" then "1". Indexes are
                // recomputed on every rebuild.
                layout_row_files.addView(this.generate_file_layout(this, _show, String.valueOf(i)));
            }
            // The add-file tile always goes last, after every attachment tile.
            layout_row_files.addView(this.generate_add_file_layout(this));
        } else {
            // With no attachments the row is emptied and the standalone chooser is shown in place
            // of the attachment area.
            layout_row_files.removeAllViews();
            layout_main_attachments.setVisibility(View.GONE);
            layout_choose_file.setVisibility(View.VISIBLE);
            Utils.refreshView(this, layout_choose_file);
        }
    }

    // Upper-cases the first letter of each whitespace-separated word
    private static String capitalize(String str) {
        // null and "" are returned unchanged.
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;

        String phrase = "";
        for (char c : arr) {
            // capitalizeNext stays set across non-letters, so "1st place" becomes "1St Place". A
            // run of spaces still capitalizes only the next letter once.
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                // Only whitespace re-arms capitalization; punctuation does not, so "o'neil-smith"
                // becomes "O'neil-smith".
                capitalizeNext = true;
            }
            // Letters after the first in a word keep their case, so "hELLO" becomes "HELLO".
            phrase += c;
        }

        return phrase;
    }



}
