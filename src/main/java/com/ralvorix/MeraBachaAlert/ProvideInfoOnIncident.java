/*
 * Shows an alert's child from the launching intent's extras, collects what the citizen knows with
 * a date-time and an address, and sends it to one of two endpoints that comingFrom selects. The
 * send button validates first and then takes one of two paths: a Retrofit call when
 * attachmentsList is empty, or an UploadService job whose outcome comes back through
 * uploadReceiver, which hears events only while the screen is resumed. Both paths end in
 * handleReply. Photos reach attachmentsList through onActivityResult and the list is redrawn in
 * full after each change. The camera's target path is kept across recreation through the saved
 * state.
 */
package com.ralvorix.MeraBachaAlert;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alexbbb.uploadservice.AbstractUploadServiceReceiver;
import com.alexbbb.uploadservice.UploadRequest;
import com.alexbbb.uploadservice.UploadService;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.ralvorix.citizensportal.R;
import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.ConfirmDialogFragment;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.RowLayout;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;
import app.model.Show;

import org.json.JSONException;
import org.json.JSONObject;
import org.michaelbel.bottomsheet.BottomSheet;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A citizen's word on someone else's alert, opened from an alert card: information about the child
 * (comingFrom PROVIDE_INFO) or a report that the child was found (REPORT_FOUND). The card shows the
 * child from the extras; the citizen gives what they know, when and where, and may attach photos.
 * Without photos it is posted through PortalApi, with photos as a multipart upload to the same path.
 */
public class ProvideInfoOnIncident extends AppCompatActivity {

    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;
    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;
    @BindView(R.id.additional_info_container)
    LinearLayout additional_info_container;
    @BindView(R.id.img_user)
    CircleImageView img_user;
    @BindView(R.id.userName)
    FontTextView userName;
    @BindView(R.id.missingDate)
    FontTextView missingDate;
    @BindView(R.id.childPicture)
    ImageView childPicture;
    @BindView(R.id.childName)
    FontTextView childName;
    @BindView(R.id.childAge)
    FontTextView childAge;
    @BindView(R.id.childGender)
    FontTextView childGender;
    @BindView(R.id.txt_details)
    FontEditText txt_details;
    @BindView(R.id.txt_date)
    FontTextView txt_date;
    @BindView(R.id.date_view)
    LinearLayout date_view;
    @BindView(R.id.location_view_)
    LinearLayout location_view_;
    @BindView(R.id.txt_address)
    FontEditText txt_address;
    @BindView(R.id.label_count_address)
    FontTextView label_count_address;
    @BindView(R.id.label_error_address)
    FontTextView label_error_address;
    @BindView(R.id.label_error_details)
    FontTextView label_error_details;
    @BindView(R.id.childLocation)
    FontTextView childLocation;
    @BindView(R.id.label_error_time)
    FontTextView label_error_time;
    @BindView(R.id.sendAlert)
    LinearLayout sendAlert;
    @BindView(R.id.locations_view)
    LinearLayout locations_view;
    @BindView(R.id.layout_main_attachments)
    LinearLayout layout_main_attachments;
    @BindView(R.id.layout_row_files)
    RowLayout layout_row_files;
    @BindView(R.id.layout_choose_file)
    LinearLayout layout_choose_file;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.loaderView)
    LinearLayout loaderView;
    @BindView(R.id.mainContainer)
    RelativeLayout mainContainer;

    /**
     * Read at send time for the user id and the bearer token; a missing entry is sent as an empty
     * string.
     */
    private SharedPreferences pref;
    PortalApi apiService;
    /**
     * Replaced on each plain send; only the latest call is kept.
     */
    Call<ResponseBody> call;
    /**
     * Created on the first location request made with permission held, and reused after that.
     */
    private FusedLocationProviderClient fusedLocationClient;

    /** PROVIDE_INFO or REPORT_FOUND, as the alert card's button sent it. */
    String comingFrom = "";
    /**
     * Copied from the INCIDENT_ID extra and sent as incident_id on either path.
     */
    String incident_id = "";

    /** The photos to send, in the order shown; a row's position is its tag for removal. */
    private List<Show> attachmentsList = new ArrayList<>();
    /**
     * Content uri of the last photo taken or picked; it becomes the preview icon of the next
     * attachment and is kept across recreation together with attachmentPath.
     */
    private Uri attachmentUri;
    /** The file that the camera writes the photo to. */
    private String attachmentPath;
    /**
     * Index 0 must stay Camera, because open_attachment treats which == 0 as the camera and any
     * other index as the gallery; icons_camera_gallery pairs with it by index.
     */
    String[] items_camera_gallery = {"Camera", "Gallery"};
    int[] icons_camera_gallery = {R.drawable.camera, R.drawable.gallery};

    /**
     * The camera app may run while this activity is destroyed; saving the uri and path lets
     * onActivityResult still find the taken photo after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("attachmentUri", attachmentUri);
        outState.putString("attachmentPath", attachmentPath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before any view work, so a camera result delivered to a recreated activity sees
        // the same attachmentPath.
        if (savedInstanceState != null) {
            attachmentUri = savedInstanceState.getParcelable("attachmentUri");
            attachmentPath = savedInstanceState.getString("attachmentPath");
        }
        setContentView(R.layout.provide_info_on_incident);
        ButterKnife.bind(this);
        // Window.setStatusBarColor exists only from Lollipop on; older devices keep the theme's
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorRed_lite));
        }
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);

        Intent intent = getIntent();
        // Either extra may be absent and come back null. The comparisons are written
        // constant-first, so a null comingFrom gets the Provide Information title and endpoint.
        comingFrom = intent.getStringExtra("comingFrom");
        incident_id = intent.getStringExtra("INCIDENT_ID");
        setToolbar("REPORT_FOUND".equals(comingFrom) ? "Report Found" : "Provide Information");
        showChild(intent);

        date_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDateTime();
            }
        });
        location_view_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLocation();
            }
        });
        // Each edit hides the address error again and updates the counter; for example, 42
        // characters shows 42/500.
        txt_address.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                label_error_address.setVisibility(View.GONE);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                label_count_address.setText(s.length() + "/500");
            }
        });
        // Only used to clear the details error once the user types again.
        txt_details.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                label_error_details.setVisibility(View.GONE);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        layout_choose_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_attachment();
            }
        });
        sendAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(ProvideInfoOnIncident.this, v);
                // Nothing is sent while a required field is empty; validate shows the errors and
                // focuses the first one.
                if (validate()) {
                    // The choice is made on each tap: an empty list goes to the plain call, and
                    // any photo sends everything as one upload.
                    if (attachmentsList.isEmpty()) {
                        sendInformation();
                    } else {
                        sendWithAttachments();
                    }
                }
            }
        });
    }

    /** The alert card, as the alert list showed it: poster, date, photo, name, age, gender, place. */
    private void showChild(Intent intent) {
        // A missing extra gives null text. The age and gender lines are written only when their
        // extras exist; otherwise the layout's text stays.
        userName.setText(intent.getStringExtra("POSTED_BY"));
        missingDate.setText(intent.getStringExtra("CREATED_AT"));
        childName.setText(intent.getStringExtra("CHILD_NAME"));
        if (intent.getStringExtra("CHILD_AGE") != null) {
            childAge.setText("Age: " + intent.getStringExtra("CHILD_AGE") + " years");
        }
        if (intent.getStringExtra("CHILD_GENDER") != null) {
            childGender.setText("Gender :" + intent.getStringExtra("CHILD_GENDER"));
        }
        childLocation.setText(intent.getStringExtra("CHILD_DISCTRICT"));
        // Uri.parse throws on a null extra; the catch then leaves the view as the layout drew it,
        // so a missing picture only skips the image.
        try {
            Picasso.with(this).load(Uri.parse(intent.getStringExtra("CHILD_FILE"))).fit().centerCrop()
                    .placeholder(R.drawable.no_image).into(childPicture);
        } catch (Exception e) {
        }
        try {
            Picasso.with(this).load(Uri.parse(intent.getStringExtra("POSTED_BY_IMAGE"))).fit().centerCrop()
                    .placeholder(R.drawable.ic_default_citizen).into(img_user);
        } catch (Exception e) {
        }
    }

    private void setToolbar(String title) {
        // Shows the title, hides the location strip and makes the right icon invisible while it
        // still takes its space; the back arrow closes this screen.
        toolbar_d_logo.setVisibility(View.VISIBLE);
        locations_view.setVisibility(View.GONE);
        toolbar_d_right.setVisibility(View.INVISIBLE);
        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_d_logo.setText(title);
    }

    /** When the child was seen or found: a date up to today, then a time, as yyyy-MM-dd HH:mm:00. */
    private void pickDateTime() {
        // Read once when the picker opens; the time dialog starts from this hour and minute, not
        // from the moment the date is set.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                // The time dialog opens only after a date is set, so cancelling the date leaves
                // txt_date unchanged. is24HourView is false, so the clock shows AM/PM while the
                // stored text is 24-hour.
                new TimePickerDialog(ProvideInfoOnIncident.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        // monthOfYear is zero-based, hence the +1. The third month, day 5, at 9:07
                        // PM writes the year followed by -03-05 21:07:00, with the seconds always
                        // 00.
                        txt_date.setText(String.format(Locale.US, "%d-%02d-%02d %02d:%02d:00",
                                year, monthOfYear + 1, dayOfMonth, hourOfDay, minute));
                        label_error_time.setVisibility(View.GONE);
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Days after today cannot be chosen in the calendar.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /** Fills the address with where this device is, once location permission is held. */
    private void getLocation() {
        // A request is made only when both fine and coarse are denied; either grant alone lets the
        // lookup run. After a request this method returns and waits for the user's answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1000);
            return;
        }
        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        }
        // getLastLocation can yield null, for example when no fix is cached; the address then
        // keeps its current text. Because the listener is bound to this activity, it is dropped
        // when the activity stops.
        fusedLocationClient.getLastLocation().addOnSuccessListener(this, (Location location) -> {
            if (location != null) {
                // Setting the text also fires the address watcher, which clears the error and
                // updates the count.
                txt_address.setText(Utils.getAddressFromLocation(this, location.getLatitude(), location.getLongitude()));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1000 matches the request code used in getLocation; on a grant the lookup is retried from
        // the start.
        if (requestCode == 1000) {
            // Index 0 is fine and index 1 is coarse, as requested, and either one granted is
            // enough, matching the check in getLocation. An empty result, as when the dialog is
            // dismissed, counts as denied.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
                getLocation();
            } else {
                Utils.showToast(this, "Permission denied");
            }
        }
    }

    /** Details, date and address are each required; the first one missing gets the focus. */
    private boolean validate() {
        // Every field is checked, not just the first, so all missing ones show their error at
        // once.
        boolean valid = true;
        View first = null;
        if (txt_details.getText().toString().trim().isEmpty()) {
            label_error_details.setVisibility(View.VISIBLE);
            first = txt_details;
            valid = false;
        }
        if (txt_date.getText().toString().trim().isEmpty()) {
            label_error_time.setVisibility(View.VISIBLE);
            // Keeps the earliest missing field: with details and address both empty, focus goes to
            // txt_details.
            first = first == null ? date_view : first;
            valid = false;
        }
        if (txt_address.getText().toString().trim().isEmpty()) {
            label_error_address.setVisibility(View.VISIBLE);
            first = first == null ? txt_address : first;
            valid = false;
        }
        if (first != null) {
            Utils.focusField(this, first);
        }
        return valid;
    }

    private boolean reportFound() {
        return "REPORT_FOUND".equals(comingFrom);
    }

    /** What is sent either way: who, on which alert, what they know, when and where. */
    private Map<String, String> fields() {
        // LinkedHashMap keeps this insertion order, which is also the order in which the upload
        // adds its parameters.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        map.put("incident_id", incident_id);
        map.put("whereabouts", txt_details.getText().toString());
        map.put("date_time", txt_date.getText().toString());
        map.put("location", txt_address.getText().toString());
        map.put("app_id", Utils.appVersion);
        return map;
    }

    private void sendInformation() {
        // The loader covers the form until a callback hides it.
        loaderView.setVisibility(View.VISIBLE);
        Map<String, String> map = fields();

        // A fresh client and service are built for every send.
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        String token = "Bearer " + pref.getString(PrefKeys.token, "");
        // Both calls take the same fields; only the endpoint differs.
        call = reportFound() ? apiService.putReportFound(map, token) : apiService.putProvideInformation(map, token);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);
                // A 2xx body goes to handleReply. An unreadable body shows the maintenance message
                // and any other status shows the technical-fault message, and neither case closes
                // the screen.
                if (response.isSuccessful()) {
                    try {
                        handleReply(response.body().string());
                    } catch (IOException e) {
                        Utils.showToast(getApplicationContext(), UiMessages.maintenanceMessage);
                    }
                } else {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                Utils.showToast(getApplicationContext(), "Unable to send, try again");
            }
        });
    }

    /** The same fields, with each photo under files[]. */
    private void sendWithAttachments() {
        loaderView.setVisibility(View.VISIBLE);
        // A random UUID names this upload, and uploadReceiver handles every event without checking
        // that id. The URL follows the same REPORT_FOUND choice as the plain path.
        UploadRequest request = new UploadRequest(getApplicationContext(), UUID.randomUUID().toString(),
                reportFound() ? ApiClient.reportFoundUrl : ApiClient.provideInformationUrl);
        request.setMethod("POST");
        for (Map.Entry<String, String> field : fields().entrySet()) {
            request.addParameter(field.getKey(), field.getValue());
        }
        // Here the token goes in a header, while sendInformation passes it as a call argument.
        request.addHeader("Authorization", "Bearer " + pref.getString(PrefKeys.token, ""));
        for (Show file : attachmentsList) {
            // Each photo is sent from its full path (subtitle) under the same files[] name, with
            // its file name (title) and a MIME type taken from the path. Photos are sent in
            // attachmentsList order.
            request.addFileToUpload(file.getSubtitle(), "files[]", file.getTitle(), Utils.getMimeType(file.getSubtitle()));
        }
        // The upload also shows a system notification, with texts for progress, success and
        // failure.
        request.setNotificationConfig(R.mipmap.ic_launcher, getString(R.string.app_name), "Uploading Attachment",
                "Attachment Uploaded Successfully!", "Unable to send", false);
        try {
            // startUpload returns at once and the reply reaches uploadReceiver later. Only a
            // failure to start is handled here, by hiding the loader and showing the exception
            // text.
            UploadService.startUpload(request);
        } catch (Exception e) {
            loaderView.setVisibility(View.GONE);
            Utils.showToast(getApplicationContext(), "Upload Request. " + e.getLocalizedMessage());
        }
    }

    /**
     * token_success 0 ends the session; otherwise the server's message is shown, and on success 1
     * the screen closes.
     */
    private void handleReply(String body) {
        try {
            // Shared by both send paths. A missing success or message field, or a body that is not
            // JSON, throws JSONException and shows the maintenance message.
            JSONObject res = new JSONObject(body);
            if (res.has("token_success")) {
                // Any other token_success value, and a missing one, falls through to the normal
                // reply.
                if (res.getInt("token_success") == 0) {
                    CustomProgressDialogFragment progressDialogFragment = CustomProgressDialogFragment.newInstance("Session expired...");
                    progressDialogFragment.show(getSupportFragmentManager(), "session");
                    Utils.runProgressAndLogout(20, this, progressDialogFragment);
                    return;
                }
            }
            int success = res.getInt("success");
            Utils.showToast(getApplicationContext(), res.getJSONObject("message").getString("english_text"));
            if (success == 1) {
                finish();
            }
        } catch (JSONException e) {
            Utils.showToast(getApplicationContext(), UiMessages.maintenanceMessage);
        }
    }

    /**
     * Registered in onResume and unregistered in onPause, so it reacts only while this screen is
     * in front. onProgress is ignored, which leaves the loader as the only sign of progress.
     */
    private final AbstractUploadServiceReceiver uploadReceiver = new AbstractUploadServiceReceiver() {
        @Override
        public void onProgress(String uploadId, int progress) {
        }

        @Override
        public void onError(String uploadId, Exception exception) {
            loaderView.setVisibility(View.GONE);
            Utils.showToast(getApplicationContext(), exception.getMessage());
        }

        @Override
        public void onCompleted(String uploadId, int serverResponseCode, String serverResponseBody) {
            loaderView.setVisibility(View.GONE);
            handleReply(serverResponseBody);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        uploadReceiver.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        uploadReceiver.unregister(this);
    }

    public void open_attachment() {
        new BottomSheet.Builder(this)
                .setTitle("ATTACH PHOTO")
                .setContentType(2)
                .setItems(items_camera_gallery, icons_camera_gallery, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 0 is the first entry of items_camera_gallery, Camera. The camera needs
                        // the CAMERA permission, asked for through TedPermission, while the
                        // gallery opens without any request.
                        if (which == 0) {
                            TedPermission.with(ProvideInfoOnIncident.this)
                                    .setPermissionListener(new PermissionListener() {
                                        @Override
                                        public void onPermissionGranted() {
                                            openCamera_Image();
                                        }

                                        @Override
                                        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                            Utils.showToast(getApplicationContext(), "Enable camera permission");
                                        }
                                    })
                                    .setPermissions(Manifest.permission.CAMERA)
                                    .check();
                        } else {
                            openGallery_image();
                        }
                    }
                }).show();
    }

    private void openCamera_Image() {
        // Cleared first, so a failed file creation leaves no stale target from an earlier photo.
        attachmentUri = null;
        attachmentPath = null;
        Intent imageCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // Android 10 exactly uses an app-specific external directory; every other version uses
            // the public DCIM folder.
            File createImage = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
                    ? Utils.createImageFileInExternalDir(this, "IMAGE", ".jpg")
                    : Utils.createImageFileInPublicDcim("IMAGE", ".jpg");
            attachmentPath = createImage.getAbsolutePath();
            // The camera gets a FileProvider uri under Utils.providerAuthority rather than a file
            // path; the same uri later serves as the preview icon.
            attachmentUri = FileProvider.getUriForFile(getApplicationContext(), Utils.providerAuthority, createImage);
            imageCapture.putExtra(MediaStore.EXTRA_OUTPUT, attachmentUri);
            startActivityForResult(imageCapture, Utils.codeEleven);
        } catch (IOException e) {
            Utils.showToast(getApplicationContext(), UiMessages.captureImageFailed);
        }
    }

    private void openGallery_image() {
        // Resets the uri so an earlier camera uri is not reused; onActivityResult fills it from
        // the picker's data.
        attachmentUri = null;
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Select Photo"), Utils.codeTen);
    }

    /** A picked or taken photo of up to 3 MB joins the attachments. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker or capture adds nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        String path;
        // The gallery result needs its data uri to find a real path. The camera result uses the
        // path chosen before launch.
        if (requestCode == Utils.codeTen && data != null) {
            attachmentUri = data.getData();
            path = Utils.getRealPathFromUriV3(this, attachmentUri);
        } else if (requestCode == Utils.codeEleven && attachmentPath != null) {
            path = attachmentPath;
        } else {
            return;
        }
        // The limit applies to the rounded size that Utils reports: a value of 3 is accepted,
        // while 4 is refused with a message and nothing is added.
        if (Utils.getFileSizeRoundedMb(new File(path)) <= 3) {
            Show show = new Show();
            // The title is the text after the last slash, so /a/b/IMAGE_1.jpg gives IMAGE_1.jpg;
            // the full path stays in subtitle for the upload.
            show.setTitle(path.substring(path.lastIndexOf("/") + 1));
            show.setIconUri(attachmentUri);
            show.setSubtitle(path);
            attachmentsList.add(show);
            add_attachment_file_layout();
        } else {
            Utils.showToast(this, "You have selected file that have size greater than 3 MB. Kindly upload file with maximum size 3 MB");
        }
    }

    /** Rebuilds the photo rows and the add tile; with none left the chooser shows again. */
    private void add_attachment_file_layout() {
        // Everything is cleared and rebuilt, so after any add or removal each row's position again
        // equals its index in attachmentsList.
        layout_row_files.removeAllViews();
        if (attachmentsList.size() > 0) {
            layout_main_attachments.setVisibility(View.VISIBLE);
            layout_choose_file.setVisibility(View.GONE);
            for (int i = 0; i < attachmentsList.size(); i++) {
                layout_row_files.addView(generate_file_layout(this, attachmentsList.get(i), i));
            }
            // The add tile is appended after the photos and opens the same chooser as
            // layout_choose_file.
            View addView = LayoutInflater.from(this).inflate(R.layout.layout_cell_add_file, null);
            addView.findViewById(R.id.layout_new_file_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    open_attachment();
                }
            });
            layout_row_files.addView(addView);
        } else {
            layout_main_attachments.setVisibility(View.GONE);
            layout_choose_file.setVisibility(View.VISIBLE);
        }
    }

    /**
     * position is captured when the row is built; it stays valid because every change redraws all
     * rows.
     */
    private View generate_file_layout(Context context, Show file, final int position) {
        View rowView = ((LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_file_attached, null);
        ImageView file_image_icon = rowView.findViewById(R.id.file_image_icon);
        // Glide loads the preview from the row's uri: a FileProvider uri for a camera photo, or
        // the picker's uri for a gallery one.
        Glide.with(context).load(file.getIconUri()).into(file_image_icon);
        file_image_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ((FontTextView) rowView.findViewById(R.id.file_name)).setText(file.getTitle());
        rowView.findViewById(R.id.btn_file_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance("Remove", "Remove attachment?", "remove_file", true);
                confirmDialogFragment.setOnYesClickListener(new ConfirmDialogFragment.ConfirmDialogListener() {
                    @Override
                    public void onYesClick(String tag) {
                    }

                    // The dialog's positive button answers onNoClick, as in ProvideInformation.
                    @Override
                    public void onNoClick(String tag) {
                        // onYesClick does nothing, so only this callback removes the photo; if the
                        // list becomes empty, the redraw shows the chooser again.
                        attachmentsList.remove(position);
                        add_attachment_file_layout();
                    }
                });
                confirmDialogFragment.show(getSupportFragmentManager(), "remove_file");
            }
        });
        return rowView;
    }
}
