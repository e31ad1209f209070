/*
 * Collects remarks and optional attachments from a citizen for the record named by the track_id
 * and complaint_id intent extras, then posts them to the server. Bottom sheets pick a source, a
 * runtime permission request chosen by API level guards each launcher, and each launcher clears
 * and then sets the shared attachmentUri and attachmentPath before starting another screen for a
 * result. onActivityResult reads that shared pair or the returned Uri, checks the file size
 * against a cap for that source, appends a Show to attachmentsList and redraws the tiles. Submit
 * sends a multipart UploadService request when attachments exist, answered through uploadReceiver,
 * or else a Retrofit form call whose reply fills retry_view.
 */
package com.ralvorix.citizensportal;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;

import cafe.adriel.androidaudiorecorder.AndroidAudioRecorder;
import com.alexbbb.uploadservice.AbstractUploadServiceReceiver;
import com.alexbbb.uploadservice.UploadRequest;
import com.alexbbb.uploadservice.UploadService;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.ConfirmDialogFragment;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.InfoDialogFragment;
import com.ralvorix.views.RowLayout;
import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity;
import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration;
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.api.FileUtils;
import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;
import app.model.Show;

import util.FileNameHelper;

import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;
import org.michaelbel.bottomsheet.BottomSheet;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.widget.ImageView.ScaleType.CENTER_CROP;
import static android.widget.ImageView.ScaleType.FIT_CENTER;

/**
 * The screen reports success to its caller the same way on both submit paths: it sets RESULT_OK
 * with a Bundle whose "refresh" flag is true, then finishes. This happens from ok_btn when
 * serverResponse is 1, or from the confirm callback of the success dialog in uploadReceiver. The
 * back arrow finishes without setting any result.
 */
public class ProvideInformation extends AppCompatActivity {

    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    /**
     * Bound to the toolbar_title id; setToolbar writes the screen title into it.
     */
    @BindView(R.id.toolbar_title)
    FontTextView toolbar_d_logo;
    /**
     * Replaced on every submit without attachments, because infoWithoutAttachment creates a fresh
     * service from ApiClient each time.
     */
    PortalApi apiService;
    /**
     * Holds only the most recent Retrofit call; a second submit overwrites the reference while the
     * first call may still be running.
     */
    Call<ResponseBody> call;
    /**
     * Shown only while attachmentsList is empty. add_attachment_file_layout swaps it with
     * layout_main_attachments, and a click on it opens the attachment bottom sheet.
     */
    @BindView(R.id.layout_choose_file)
    LinearLayout layout_choose_file;
    /**
     * Container for the attachment tiles; visible exactly when attachmentsList has at least one
     * entry.
     */
    @BindView(R.id.layout_main_attachments)
    LinearLayout layout_main_attachments;
    /**
     * Rebuilt from scratch on every change to attachmentsList, holding one tile per attachment
     * followed by the add-file tile.
     */
    @BindView(R.id.layout_row_files)
    RowLayout layout_row_files;
    /**
     * The remarks text. validateDetails checks it, the TextWatcher drives the counter from it, and
     * both submit paths send its raw text as the "remarks" parameter.
     */
    @BindView(R.id.txt_details)
    FontEditText txt_details;
    /**
     * Displays the current length as "n/1000". The figure 1000 is only shown here; nothing in this
     * class stops longer input.
     */
    @BindView(R.id.label_count_details)
    FontTextView label_count_details;
    /**
     * Shown by validateDetails with the reason for a rejected submit, and hidden again by
     * validateDetails on success or by any edit to the text.
     */
    @BindView(R.id.label_error_details)
    FontTextView label_error_details;
    @BindView(R.id.btn_submit_information)
    LinearLayout btn_submit_information;

    /**
     * This field and the next three are filled from the "message" object of a successful Retrofit
     * reply, with English and Urdu variants of the title and body.
     */
    @BindView(R.id.eng_txt)
    FontTextView eng_txt;
    @BindView(R.id.urdu_txt)
    FontTextView urdu_txt;
    @BindView(R.id.heading_eng_txt)
    FontTextView heading_eng_txt;
    @BindView(R.id.heading_urdu_txt)
    FontTextView heading_urdu_txt;

    /**
     * Lives inside retry_view. It always hides that view, and finishes the screen only when the
     * last parsed reply had success equal to 1.
     */
    @BindView(R.id.ok_btn)
    Button ok_btn;

    /**
     * Shown by onActivityResult when a picked or recorded file exceeds its size cap, with the
     * reason written into error_text; attachment_error_btn hides it.
     */
    @BindView(R.id.attachment_err_view)
    RelativeLayout attachment_err_view;

    @BindView(R.id.attachment_error_btn)
    Button attachment_error_btn;


    /**
     * Receives the size-cap message for attachment_err_view.
     */
    @BindView(R.id.error_text)
    FontTextView error_text;
    /**
     * Result panel for the submit without attachments; onResponse makes it visible and fills its
     * texts.
     */
    @BindView(R.id.retry_view)
    RelativeLayout retry_view;

    /**
     * Ordered list of accepted attachments. The index of each entry becomes its tile's remove tag,
     * and the same order is used when files are added to the upload request.
     */
    private List<Show> attachmentsList = new ArrayList<>();
    /**
     * attachmentPath is the filesystem path of the attachment being obtained; every launcher sets
     * it to null first and onActivityResult reads it. track_id and complaint_id come from the
     * intent extras and stay null when those extras are missing.
     */
    private String attachmentPath, track_id, complaint_id;
    /**
     * Shared by both submit paths and by uploadReceiver. The receiver callbacks call methods on it
     * directly, so they rely on infoWithAttachment having created it first.
     */
    private CustomProgressDialogFragment progressDialogFragment;
    /**
     * Opened in onCreate from PrefKeys.userPref; the user id and the token are read from it at
     * submit time, with "" as the fallback.
     */
    private SharedPreferences pref;
    private UploadRequest request;
    /**
     * Uri of the attachment being obtained: a FileProvider or MediaStore Uri for captures, or the
     * Uri returned by a picker. It is saved and restored across recreation together with
     * attachmentPath.
     */
    private Uri attachmentUri;
    /**
     * The position of each label is the which index tested in open_attachment_bottomsheet: 0
     * image, 1 video, 2 audio, 3 file. Reordering it means reordering those branches and the icons
     * array.
     */
    String[] items = {"Image", "Video", "Audio", "File"};
    /**
     * Index 0 leads to a capture launcher and index 1 to a gallery picker; the image and video
     * sheets both use this pair.
     */
    String[] items_camera_gallery = {"Camera", "Gallery"};
    /**
     * Index 0 leads to openAudio_recorder and index 1 to openGalleryAudio.
     */
    String[] items_audio_gallery = {"Recoder", "Audio"};

    /**
     * Parallel to items; each icon array here must have the same length and order as the label
     * array it is passed with.
     */
    int[] icons = {R.drawable.image, R.drawable.video, R.drawable.audio, R.drawable.file_new};
    int[] icons_camera_gallery = {R.drawable.camera, R.drawable.gallery};
    int[] icons_vedio = {R.drawable.audio, R.drawable.ic_music};

    /**
     * The "success" value of the last parsed Retrofit reply. It starts at 0 and is not reset
     * between submits, and ok_btn tests it for 1.
     */
    int serverResponse = 0;


    /**
     * Redraws the attachment area from attachmentsList. With entries it clears the row, shows the
     * container, adds one tile per entry tagged with its index and then the add-file tile; for 2
     * entries the row ends with 3 children, tagged "0" and "1" plus the add tile. With no entries
     * it clears the row, hides the container and shows the chooser again.
     */
    private void add_attachment_file_layout() {
        if (attachmentsList.size() > 0) {
            // Clearing first is needed because this method runs after every add and every removal;
            // without it the old tiles would remain next to the new ones.
            layout_row_files.removeAllViews();
            layout_main_attachments.setVisibility(View.VISIBLE);
            layout_choose_file.setVisibility(View.GONE);
            for (int c_attachment = 0; c_attachment < attachmentsList.size(); c_attachment++) {
                Show list_attach = attachmentsList.get(c_attachment);
                // The loop index becomes the tile's position string. Because the whole row is
                // rebuilt after each change, that string always equals the entry's current index
                // in attachmentsList.
                layout_row_files.addView(generate_file_layout(this, list_attach, String.valueOf(c_attachment)));
            }

            // Added after the loop, so the add-file tile is always the last child of the row.
            layout_row_files.addView(generate_add_file_layout(this));
        } else {
            layout_row_files.removeAllViews();
            layout_main_attachments.setVisibility(View.GONE);
            layout_choose_file.setVisibility(View.VISIBLE);
            Utils.focusView(this, layout_choose_file);
        }
    }

    /**
     * Builds the trailing tile that reopens the same attachment bottom sheet as
     * layout_choose_file.
     */
    private View generate_add_file_layout(Context mContext) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // Inflating with a null parent means the layout_ attributes on the XML root are not
        // applied here; the RowLayout decides the tile's layout params when it adds the view.
        View rowView = inflater.inflate(R.layout.layout_cell_add_file, null);

        LinearLayout layout_new_file_add = rowView.findViewById(R.id.layout_new_file_add);
        layout_new_file_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                open_attachment_bottomsheet();
            }
        });

        return rowView;
    }

    /**
     * Builds one tile for an attachment: an icon picked by the extension of the subtitle, which
     * holds the file path, the title as the caption, and a remove button carrying posix, the
     * entry's index as a string.
     */
    private View generate_file_layout(Context context, Show file, String posix) {

        // get and inflate the inflater for Activity
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        View rowView = inflater.inflate(R.layout.layout_file_attached, null);

        FrameLayout layout_file = rowView.findViewById(R.id.layout_file);
        ImageView file_image_icon = layout_file.findViewById(R.id.file_image_icon);

        Utils.getFileExtension(file.getSubtitle());
        // load file type icon
        switch (Utils.getFileExtension(file.getSubtitle())) {
            // Only these three image extensions show the picture itself, loaded through Glide from
            // the stored iconUri and cropped to fill the square; every other case shows a bundled
            // type icon scaled to fit.
            case "jpg":
            case "jpeg":
            case "png":
                Glide.with(context)
                        .load(file.getIconUri())
                        .into(file_image_icon);
                file_image_icon.setScaleType(CENTER_CROP);
                break;

            case "doc":
            case "docx":
                Glide.with(context)
                        .load(R.drawable.doc)
                        .into(file_image_icon);
                file_image_icon.setScaleType(FIT_CENTER);
                break;

            case "xls":
            case "xlsx":
                Glide.with(context)
                        .load(R.drawable.xls)
                        .into(file_image_icon);
                file_image_icon.setScaleType(FIT_CENTER);
                break;

            // Only the "ppt" string is matched here, so a "pptx" name falls through to the default
            // placeholder.
            case "ppt":

                Glide.with(context)
                        .load(R.drawable.ppt)
                        .into(file_image_icon);
                file_image_icon.setScaleType(FIT_CENTER);
                break;

            case "pdf":
                Glide.with(context)
                        .load(R.drawable.pdf)
                        .into(file_image_icon);
                file_image_icon.setScaleType(FIT_CENTER);
                break;
            case "mp3":
                Glide.with(context)
                        .load(R.drawable.mp3)
                        .into(file_image_icon);
                file_image_icon.setScaleType(FIT_CENTER);
                break;
            case "mp4":
                Glide.with(context)
                        .load(R.drawable.mp4)
                        .into(file_image_icon);
                file_image_icon.setScaleType(FIT_CENTER);
                break;
            case "wav":
                Glide.with(context)
                        .load(R.drawable.wav_icon)
                        .into(file_image_icon);
                file_image_icon.setScaleType(FIT_CENTER);
                break;
            case "zip":
                Glide.with(context)
                        .load(R.drawable.zip)
                        .into(file_image_icon);
                file_image_icon.setScaleType(FIT_CENTER);
                break;
            // Any extension not listed above, for example "txt", "pptx" or "aac", gets the generic
            // placeholder set directly rather than through Glide.
            default:
                file_image_icon.setImageResource(R.drawable.file_placeholder);
                file_image_icon.setScaleType(FIT_CENTER);
                break;
        }

        // file title
        FontTextView file_name = layout_file.findViewById(R.id.file_name);
        // The title is the file name after the last '/', set when onActivityResult accepted the
        // file.
        file_name.setText(file.getTitle());

        // remove file
        ImageView btn_file_remove = layout_file.findViewById(R.id.btn_file_remove);
        // The position travels to the click handler as a one-element String array in the view tag,
        // so the handler does not depend on captured loop state.
        btn_file_remove.setTag(new String[]{posix});
        btn_file_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String data[] = (String[]) view.getTag();
                final String pos = data[0];
                // Asks for confirmation before removing. The removal runs from onNoClick, while
                // onYesClick is left empty.
                ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance("Remove", "Remove attachment?", "remove_file", true);
                confirmDialogFragment.setOnYesClickListener(new ConfirmDialogFragment.ConfirmDialogListener() {
                    @Override
                    public void onYesClick(String tag) {
                    }

                    @Override
                    public void onNoClick(String tag) {
                        // parseInt gives a primitive int, so List.remove(int) removes by index
                        // rather than by object. With three entries and pos "1", the second entry
                        // is removed and the rebuild retags the remaining two as "0" and "1".
                        attachmentsList.remove(Integer.parseInt(pos));
                        add_attachment_file_layout();
                    }
                });
                confirmDialogFragment.show(getSupportFragmentManager(), "remove_file");
            }
        });

        return rowView;
    }

    /**
     * INVISIBLE keeps the arrow's space in the toolbar layout. The click listener is attached
     * whether or not the arrow shows, and it finishes without setting a result.
     */
    private void setToolbar(boolean back, boolean logo, String title) {
        if (!back) {
            toolbar_d_back.setVisibility(View.INVISIBLE);
        }
        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_d_logo.setText(title);
    }

    /**
     * Shows the four-item source sheet. The image, video and audio items each open a second sheet,
     * and every final choice either calls its launcher directly below API 23 or first asks
     * TedPermission for a permission set chosen by API level. A grant calls the launcher; a denial
     * shows an InfoDialogFragment whose confirm does nothing, so the user stays on this screen
     * with nothing attached.
     */
    private void open_attachment_bottomsheet() {
        new BottomSheet.Builder(ProvideInformation.this).setTitle("CHOOSE ATTACHMENT").setContentType(2).setItems(items, icons, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Image source: the second sheet offers camera at which 0 and gallery at which 1.
                if (which == 0) {
                    new BottomSheet.Builder(ProvideInformation.this).setTitle("CHOOSE FROM").setContentType(2).setItems(items_camera_gallery, icons_camera_gallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {

                                // Below API 23 permissions are granted at install time, so the
                                // camera launcher is called with no runtime request.
                                if (Build.VERSION.SDK_INT < 23) {
                                    openCamera_Image();
                                } else if (Build.VERSION.SDK_INT >= 34) {

                                    // API 34 and up: READ_MEDIA_IMAGES and CAMERA plus
                                    // READ_MEDIA_VISUAL_USER_SELECTED, the partial-access
                                    // permission added in API 34. The camera opens only from
                                    // onPermissionGranted.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                                                    Manifest.permission.CAMERA,
                                                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                // The list of denied permissions is not used; the
                                                // dialog text is the same whichever permission was
                                                // refused.
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openCamera_Image();
                                                }
                                            }).check();
                                } else if (Build.VERSION.SDK_INT == 33) {

                                    // API 33 exactly: READ_MEDIA_IMAGES, which arrived in API 33,
                                    // and CAMERA, without the API 34 partial-access permission.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                                                    Manifest.permission.CAMERA)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openCamera_Image();
                                                }
                                            }).check();
                                } else if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 32 ) {
                                    String sdks=String.valueOf(Build.VERSION.SDK_INT);

                                    // API 30 and 31: CAMERA with READ_EXTERNAL_STORAGE and
                                    // ACCESS_MEDIA_LOCATION, the latter existing from API 29.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.CAMERA,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.ACCESS_MEDIA_LOCATION)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openCamera_Image();
                                                }
                                            }).check();
                                } else if (Build.VERSION.SDK_INT == 29 ) {
                                    String sdks=String.valueOf(Build.VERSION.SDK_INT);

                                    // API 29 asks for the same three permissions as the API 30 and
                                    // 31 branch, in a branch of its own.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.CAMERA,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.ACCESS_MEDIA_LOCATION)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openCamera_Image();
                                                }
                                            }).check();

                                } else {
                                    // Reached on API 23 to 28 and on API 32; only CAMERA is
                                    // requested before openCamera_Image runs.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.CAMERA)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openCamera_Image();
                                                }
                                            }).check();

                                }

                            } else if (which == 1) {

                                // Gallery image: below API 23 the picker opens at once; every
                                // other level goes through one of the requests below.
                                if (Build.VERSION.SDK_INT < 23) {
                                    openGallery_image();
                                } else {
                                    String sdks=String.valueOf(Build.VERSION.SDK_INT);
                                    // API 34 and up: READ_MEDIA_IMAGES plus the partial-access
                                    // permission, with no camera permission because nothing is
                                    // captured here.
                                    if (Build.VERSION.SDK_INT >= 34) {
                                        TedPermission.with(ProvideInformation.this)
                                                .setPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                                                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                                .setPermissionListener(new PermissionListener() {
                                                    @Override
                                                    public void onPermissionDenied(ArrayList<String> arrayList) {
                                                        InfoDialogFragment infoDialogFragmentone =
                                                                InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                        infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                            @Override
                                                            public void onConfirm() {
                                                            }
                                                        });
                                                        infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                    }

                                                    @Override
                                                    public void onPermissionGranted() {
                                                        openGallery_image();
                                                    }
                                                }).check();
                                    } else if (Build.VERSION.SDK_INT == 33) {
                                        // API 33 exactly: READ_MEDIA_IMAGES alone.
                                        TedPermission.with(ProvideInformation.this)
                                                .setPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                                                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                                .setPermissionListener(new PermissionListener() {
                                                    @Override
                                                    public void onPermissionDenied(ArrayList<String> arrayList) {
                                                        InfoDialogFragment infoDialogFragmentone =
                                                                InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                        infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                            @Override
                                                            public void onConfirm() {
                                                            }
                                                        });
                                                        infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                    }

                                                    @Override
                                                    public void onPermissionGranted() {
                                                        openGallery_image();
                                                    }
                                                }).check();
                                    } else if (Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT < 32) {
                                        // API 29 to 31: READ_EXTERNAL_STORAGE and
                                        // ACCESS_MEDIA_LOCATION.
                                        TedPermission.with(ProvideInformation.this)
                                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.ACCESS_MEDIA_LOCATION)
                                                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                                .setPermissionListener(new PermissionListener() {
                                                    @Override
                                                    public void onPermissionDenied(ArrayList<String> arrayList) {
                                                        InfoDialogFragment infoDialogFragmentone =
                                                                InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                        infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                            @Override
                                                            public void onConfirm() {
                                                            }
                                                        });
                                                        infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                    }

                                                    @Override
                                                    public void onPermissionGranted() {
                                                        openGallery_image();
                                                    }
                                                }).check();

                                    } else {
                                        // Reached on API 23 to 28 and on API 32:
                                        // READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE.
                                        TedPermission.with(ProvideInformation.this)
                                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                                .setPermissionListener(new PermissionListener() {
                                                    @Override
                                                    public void onPermissionDenied(ArrayList<String> arrayList) {
                                                        InfoDialogFragment infoDialogFragmentone =
                                                                InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                        infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                            @Override
                                                            public void onConfirm() {
                                                            }
                                                        });
                                                        infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                    }

                                                    @Override
                                                    public void onPermissionGranted() {
                                                        openGallery_image();
                                                    }
                                                }).check();

                                    }
                                }
                            }
                        }
                    }).show();
                } else if (which == 1) {
                    // Video source: the same camera and gallery labels, leading to
                    // openCamera_Video or openGallery_Video.
                    new BottomSheet.Builder(ProvideInformation.this).setTitle("CHOOSE FROM").setContentType(2).setItems(items_camera_gallery, icons_camera_gallery, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                if (Build.VERSION.SDK_INT < 23) {
                                    openCamera_Video();
                                } else if (Build.VERSION.SDK_INT >= 34) {

                                    // API 34 and up: CAMERA, READ_MEDIA_VIDEO and RECORD_AUDIO,
                                    // since the capture records sound, plus the partial-access
                                    // permission.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.CAMERA,
                                                    Manifest.permission.READ_MEDIA_VIDEO,
                                                    Manifest.permission.RECORD_AUDIO,
                                                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openCamera_Video();
                                                }
                                            }).check();
                                } else if (Build.VERSION.SDK_INT == 33) {

                                    // API 33 exactly: CAMERA, READ_MEDIA_VIDEO and RECORD_AUDIO.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.CAMERA,
                                                    Manifest.permission.READ_MEDIA_VIDEO,
                                                    Manifest.permission.RECORD_AUDIO)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openCamera_Video();
                                                }
                                            }).check();
                                } else if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 32 ) {

                                    // API 30 and 31: CAMERA and RECORD_AUDIO with
                                    // READ_EXTERNAL_STORAGE and ACCESS_MEDIA_LOCATION.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.CAMERA,
                                                    Manifest.permission.RECORD_AUDIO,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.ACCESS_MEDIA_LOCATION)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openCamera_Video();
                                                }
                                            }).check();
                                } else if (Build.VERSION.SDK_INT == 29 ) {
                                    // API 29 asks for the same four permissions as the API 30 and
                                    // 31 branch.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.CAMERA,
                                                    Manifest.permission.RECORD_AUDIO,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.ACCESS_MEDIA_LOCATION)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openCamera_Video();
                                                }
                                            }).check();

                                } else {

                                    // Reached on API 23 to 28 and on API 32: CAMERA, RECORD_AUDIO
                                    // and both external storage permissions.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.CAMERA,
                                                    Manifest.permission.RECORD_AUDIO,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openCamera_Video();
                                                }
                                            }).check();
                                }
                            } else if (which == 1) {

                                // Gallery video: below API 23 the picker opens at once.
                                if (Build.VERSION.SDK_INT < 23) {
                                    openGallery_Video();
                                } else if (Build.VERSION.SDK_INT >= 34) {

                                    // API 34 and up: READ_MEDIA_VIDEO plus the partial-access
                                    // permission.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                                                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openGallery_Video();
                                                }
                                            }).check();
                                } else if (Build.VERSION.SDK_INT == 33) {

                                    // API 33 exactly: READ_MEDIA_VIDEO alone.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.READ_MEDIA_VIDEO)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openGallery_Video();
                                                }
                                            }).check();
                                } else if (Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT < 32 ) {

                                    // API 29 to 31: READ_EXTERNAL_STORAGE and
                                    // ACCESS_MEDIA_LOCATION.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.ACCESS_MEDIA_LOCATION)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openGallery_Video();
                                                }
                                            }).check();
                                } else {
                                    // Reached on API 23 to 28 and on API 32. The request is for
                                    // WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openGallery_Video();
                                                }
                                            }).check();

                                }

                            } else {
                                // Any index other than 0 or 1 does nothing; the sheet shows only
                                // those two items.
                                return;
                            }
                        }
                    }).show();


                } else if (which == 2) {
                    // Audio source: items_audio_gallery is paired with icons_vedio, index 0 for
                    // the recorder and index 1 for picking a stored track.
                    new BottomSheet.Builder(ProvideInformation.this).setTitle("CHOOSE FROM_audio").setContentType(2).setItems(items_audio_gallery, icons_vedio, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {

                                // Below API 23 the recorder opens with no runtime request.
                                if (Build.VERSION.SDK_INT < 23) {
                                    openAudio_recorder();
                                } else if (Build.VERSION.SDK_INT >= 34) {

                                    // The recorder branch asks for RECORD_AUDIO on every API from
                                    // 23. On API 33 and up it also asks for read-media audio
                                    // permissions.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.RECORD_AUDIO,
                                                    Manifest.permission.READ_MEDIA_AUDIO,
                                                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openAudio_recorder();
                                                }
                                            }).check();
                                } else if (Build.VERSION.SDK_INT == 33) {

                                    // API 33 exactly: RECORD_AUDIO and READ_MEDIA_AUDIO.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.RECORD_AUDIO,
                                                    Manifest.permission.READ_MEDIA_AUDIO)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openAudio_recorder();
                                                }
                                            }).check();
                                } else if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 32) {

                                    // API 30 and 31: RECORD_AUDIO, READ_EXTERNAL_STORAGE,
                                    // ACCESS_MEDIA_LOCATION and WAKE_LOCK in one request.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.RECORD_AUDIO,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.ACCESS_MEDIA_LOCATION,
                                                    Manifest.permission.WAKE_LOCK)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openAudio_recorder();
                                                }
                                            }).check();
                                } else if (Build.VERSION.SDK_INT == 29) {

                                    // API 29 asks for the same four permissions as the API 30 and
                                    // 31 branch.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.RECORD_AUDIO,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.ACCESS_MEDIA_LOCATION,
                                                    Manifest.permission.WAKE_LOCK)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openAudio_recorder();
                                                }
                                            }).check();

                                } else {
                                    // Reached on API 23 to 28 and on API 32: RECORD_AUDIO,
                                    // WRITE_EXTERNAL_STORAGE and WAKE_LOCK.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.RECORD_AUDIO,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.WAKE_LOCK)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openAudio_recorder();
                                                }
                                            }).check();
                                }
                            } else if (which == 1) {
                                // Stored audio: below API 23 the picker opens at once.
                                if (Build.VERSION.SDK_INT < 23) {
                                    openGalleryAudio();
                                } else if (Build.VERSION.SDK_INT >= 34) {

                                    // API 34 and up: READ_MEDIA_AUDIO plus the partial-access
                                    // permission.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                                                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openGalleryAudio();
                                                }
                                            }).check();
                                } else if (Build.VERSION.SDK_INT == 33) {

                                    // API 33 exactly: READ_MEDIA_AUDIO alone.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.READ_MEDIA_AUDIO)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openGalleryAudio();
                                                }
                                            }).check();
                                } else if (Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT < 32) {

                                    // API 29 to 31: READ_EXTERNAL_STORAGE and
                                    // ACCESS_MEDIA_LOCATION.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.ACCESS_MEDIA_LOCATION)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openGalleryAudio();
                                                }
                                            }).check();

                                } else {
                                    // Reached on API 23 to 28 and on API 32:
                                    // WRITE_EXTERNAL_STORAGE alone.
                                    TedPermission.with(ProvideInformation.this)
                                            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(new PermissionListener() {
                                                @Override
                                                public void onPermissionDenied(ArrayList<String> arrayList) {
                                                    InfoDialogFragment infoDialogFragmentone =
                                                            InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                                    infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                        }
                                                    });
                                                    infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                                }

                                                @Override
                                                public void onPermissionGranted() {
                                                    openGalleryAudio();
                                                }
                                            }).check();

                                }
                            } else {
                                // Any index other than 0 or 1 does nothing; the audio sheet shows
                                // only two items.
                                return;
                            }


                        }

                    }).show();


                } else if (which == 3) {
                    // Documents: only API 23 to 32 make a request here. Below 23 and from 33 on,
                    // openFile runs at once, and the document picker it opens hands back a Uri the
                    // app may read.
                    if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
                        TedPermission.with(ProvideInformation.this)
                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Build.VERSION.SDK_INT >= 29 ? Manifest.permission.ACCESS_MEDIA_LOCATION : Manifest.permission.READ_EXTERNAL_STORAGE)
                                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                .setPermissionListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionDenied(ArrayList<String> arrayList) {
                                        InfoDialogFragment infoDialogFragmentone =
                                                InfoDialogFragment.newInstance("Permission", "Enable storage and camera permission");
                                        infoDialogFragmentone.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                            @Override
                                            public void onConfirm() {
                                            }
                                        });
                                        infoDialogFragmentone.show(getSupportFragmentManager(), "permission");
                                    }

                                    @Override
                                    public void onPermissionGranted() {
                                        openFile();
                                    }
                                }).check();

                    } else {
                        openFile();
                    }

                }
            }
        }).show();
    }

    /**
     * Prepares a target file for the camera app and starts it with request code Utils.codeEleven.
     * The file's content Uri goes out as EXTRA_OUTPUT while its absolute path stays in
     * attachmentPath for the size check and upload in onActivityResult. On IOException a toast is
     * shown, nothing is launched and both shared fields remain null.
     */
    private void openCamera_Image() {

        // Both shared fields are cleared first so a failure below cannot leave a previous
        // attachment's Uri or path in place.
        attachmentUri = null;
        attachmentPath = null;

        Intent intent_camera_photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent_camera_photo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            File imageFile = Utils.createImageFileInPublicDcim("IMAGE", ".jpg");

            // FileProvider builds the Uri from the authority in Utils.providerAuthority, which
            // must match a provider declared for this app that covers the file's folder.
            attachmentUri = FileProvider.getUriForFile(getApplication().getApplicationContext(), Utils.providerAuthority, imageFile);
            // The plain path is kept because onActivityResult measures the file and builds the
            // tile title from the path, not from the content Uri.
            attachmentPath = imageFile.getAbsolutePath();

            intent_camera_photo.putExtra(MediaStore.EXTRA_OUTPUT, attachmentUri);
            startActivityForResult(intent_camera_photo, Utils.codeEleven);
        } catch (IOException ex) {
            ex.printStackTrace();
            Utils.showToast(getApplicationContext(), UiMessages.captureImageFailed);
        }

    }

    /**
     * Opens an image picker through a chooser with request code Utils.codeTen; onActivityResult
     * turns the returned Uri into a path with FileUtils.
     */
    private void openGallery_image() {
        attachmentUri = null;
        attachmentPath = null;
        Intent pictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pictureIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(pictureIntent, "Select Picture"), Utils.codeTen);
    }


    /**
     * Launches the video capture screen with request code Utils.codeFourteen, a 480p low-quality
     * configuration from createCaptureConfiguration, and a target file made first so its path and
     * FileProvider Uri exist before recording starts. On IOException a toast is shown and no
     * screen opens.
     */
    private void openCamera_Video() {

        attachmentUri = null;
        attachmentPath = null;
        Intent intent = new Intent(ProvideInformation.this, VideoCaptureActivity.class);
        CaptureConfiguration config = createCaptureConfiguration();
        // The extra key string must be the exact key the capture screen reads for its
        // configuration.
        intent.putExtra("com.jmolsmobile.extracaptureconfiguration", config);

        try {
            File videoFile = Utils.createImageFileInPublicDcim("VIDEO", ".mp4");
            attachmentUri = FileProvider.getUriForFile(getApplication().getApplicationContext(), Utils.providerAuthority, videoFile);
            attachmentPath = videoFile.getAbsolutePath();
            // The capture screen receives attachmentPath, the file's own path, as its output name.
            // The codeFourteen branch of onActivityResult later attaches that same path.
            intent.putExtra("com.jmolsmobile.extraoutputfilename", attachmentPath);
            startActivityForResult(intent, Utils.codeFourteen);
        } catch (IOException ex) {
            ex.printStackTrace();
            Utils.showToast(getApplicationContext(), UiMessages.captureImageFailed);
        }


    }

    private void openGallery_Video() {

        attachmentUri = null;
        attachmentPath = null;

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");


        startActivityForResult(Intent.createChooser(intent, "Select Video or Audio"), Utils.codeThirteen);
    }

    /**
     * Opens a picker on the audio collection with request code Utils.codeEighteen; no MIME type is
     * set, so the collection Uri alone describes the request.
     */
    private void openGalleryAudio() {
        attachmentUri = null;
        attachmentPath = null;

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "Select Audio"), Utils.codeEighteen);

    }

    /**
     * Creates the recording target and starts the recorder screen with request code
     * Utils.codeTwelve. On API 30 and up the target is a new MediaStore audio row under
     * Music/pcp_files whose path comes from FileUtils; below 30 it is a file from Utils wrapped in
     * a FileProvider Uri. The recorder writes to attachmentPath, which onActivityResult then
     * measures and attaches.
     */
    private void openAudio_recorder() {

        attachmentUri = null;
        attachmentPath = null;

        try {
            if (Build.VERSION.SDK_INT >= 30) {

                // The pattern gives a 15-character stamp, 8 date digits, an underscore and 6 time
                // digits, formatted in the default locale and time zone.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                String imageFileName = "PKCP_AUDIO_" + timeStamp + "_";
                ContentValues cv = new ContentValues();

                cv.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName);
                cv.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp4");
                cv.put("bucket_display_name", "my_file.mp4");
                // RELATIVE_PATH is a MediaStore column from API 29, so it is only written inside
                // this API 30 and up branch.
                cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC+"/pcp_files");

                getApplicationContext().getExternalFilesDir(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/");

                // insert returns the content Uri of the new row, which is kept as the tile's icon
                // Uri once the recording is accepted.
                attachmentUri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cv);

                // The recorder needs a filesystem path rather than a content Uri, so the new row's
                // Uri is resolved to one here.
                attachmentPath = FileUtils.getPathFromUri(ProvideInformation.this, attachmentUri);

                String message = attachmentUri+"";
                String mesg = attachmentPath+"";

            } else {
                File audioRecorderFile = Utils.createImageFileInPublicDcim("AUDIO", ".mp3");
                attachmentUri = FileProvider.getUriForFile(getApplication().getApplicationContext(), Utils.providerAuthority, audioRecorderFile);
                attachmentPath = audioRecorderFile.getAbsolutePath();
            }
            // The theme color is passed to the recorder screen for its background styling.
            int color = getResources().getColor(R.color.colorPrimaryDark);
            // Recording uses the microphone in mono at 48000 Hz, waits for the user to start, and
            // keeps the display on; the result returns under Utils.codeTwelve.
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
            // Any failure, including a failed MediaStore insert, is logged and reported with a
            // toast. No screen opens and nothing is attached.
            e.printStackTrace();
            Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
        }

    }

    /**
     * Opens the document picker limited to openable content and to the five MIME types below,
     * using the literal request code 40, which the requestCode == 40 branch of onActivityResult
     * must keep matching.
     */
    private void openFile() {
        attachmentUri = null;
        attachmentPath = null;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        String[] mimetypes = {
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",//docx
                "application/msword",//doc
                "application/pdf",//pdf
                "application/vnd.ms-excel",//xls
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",//xlsx
        };
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        startActivityForResult(intent, 40);
    }

    /**
     * Returns true only when the remarks pass two checks. Text that is empty after trimming fails
     * as required; otherwise the untrimmed length must reach 30, so a 29-character entry fails and
     * a 30-character one passes, spaces included.
     */
    private boolean validateDetails() {
        if (txt_details.getText().toString().trim().equals("")) {
            label_error_details.setVisibility(View.VISIBLE);
            label_error_details.setText("Details required");
            Utils.focusView(this, txt_details);
            return false;
        }
        if (txt_details.getText().toString().length() < 30) {
            label_error_details.setVisibility(View.VISIBLE);
            label_error_details.setText("Details must be at least 30 characters");
            Utils.focusView(this, txt_details);
            return false;
        }

        // On success the error label is hidden, so a message from an earlier failed attempt does
        // not stay on screen.
        label_error_details.setVisibility(View.GONE);
        return true;
    }

    /**
     * Sends the remarks and every attachment as one multipart POST through UploadService. A
     * non-cancelable progress dialog stays up until uploadReceiver reports an error or completion,
     * or until startUpload throws here.
     */
    protected void infoWithAttachment() {

        progressDialogFragment = CustomProgressDialogFragment.newInstance("Please wait...");
        progressDialogFragment.setCancelable(false);
        progressDialogFragment.show(getSupportFragmentManager(), "attachments");


        // Each submission gets a fresh random upload id; the receiver callbacks receive it but do
        // not filter on it.
        request = new UploadRequest(getApplicationContext(), UUID.randomUUID().toString(), ApiClient.citizenCommentUrl);
        request.setMethod("POST");

        // A missing user id or token in preferences is sent as an empty string.
        request.addParameter("citizen_id", pref.getString(PrefKeys.userId, ""));
        request.addParameter("track_id", track_id);
        request.addParameter("complaint_id", complaint_id);
        request.addParameter("remarks", txt_details.getText().toString());

        request.addHeader("Authorization", "Bearer " + pref.getString(PrefKeys.token, ""));

        String value, strMimeType;
        for (int c_attach = 0; c_attach < attachmentsList.size(); c_attach++) {

            // The raw extension of the stored path decides the part's MIME type and the suffix of
            // the uploaded file name.
            value = Utils.getFileExtensionRaw(attachmentsList.get(c_attach).getSubtitle());
            Utils.getFileExtensionRaw(attachmentsList.get(c_attach).getSubtitle());
            strMimeType = "";
            // jpg and jpeg are sent as "image/x-rgb", the document types and zip as
            // "application/octet-stream", and any other extension, for example png, mp3, mp4 or
            // wav, with an empty MIME string. A file "clip.mp4" gives value "mp4" and strMimeType
            // "".
            switch (value) {
                case "jpg":
                case "jpeg":
                    strMimeType = "image/x-rgb";
                    break;
                case "doc":
                case "docx":
                case "xlsx":
                case "xls":
                case "pdf":
                case "ppt":
                case "zip":
                    strMimeType = "application/octet-stream";
                    break;
                default:
                    break;
            }
            // Every file goes under the same "files[]" field, read from its stored path. Its name
            // is FileNameHelper.uniqueName applied to the title, which is the full file name with
            // its extension, followed by "." and the raw extension again.
            request.addFileToUpload(attachmentsList.get(c_attach).getSubtitle(), "files[]", FileNameHelper.uniqueName(String.valueOf(attachmentsList.get(c_attach).getTitle())) + "." + value, strMimeType);
        }


        request.setNotificationConfig(R.mipmap.ic_launcher, getString(R.string.app_name), "Uploading Attachment", "Attachment Uploaded Successfully!", "Unable to add report", false);

        try {
            // If starting throws, the dialog is dismissed and the message is toasted; otherwise
            // the dialog is left for uploadReceiver to close.
            UploadService.startUpload(request);
        } catch (Exception exc) {
            progressDialogFragment.dismiss();
            Toast.makeText(getApplicationContext(), "Upload Request. " + exc.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the remarks without files through the Retrofit PortalApi call. The progress dialog is
     * left cancelable here, and the asynchronous reply fills and shows retry_view, records
     * "success" in serverResponse, or reports a fault with a toast.
     */
    protected void infoWithoutAttachment() {


        try {
            progressDialogFragment = CustomProgressDialogFragment.newInstance("Please wait...");
            progressDialogFragment.show(getSupportFragmentManager(), "provide_information");
        } catch (Exception exc) {
        }

        // A LinkedHashMap keeps the form fields in insertion order; the values match the
        // parameters of the multipart path.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        params.put("track_id", track_id);
        params.put("complaint_id", complaint_id);
        params.put("remarks", txt_details.getText().toString());




        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        // The token goes in as a separate argument formatted as "Bearer " plus the stored value,
        // the same header text the multipart path sets.
        call = apiService.addCitizenComment(params, "Bearer " + pref.getString(PrefKeys.token, ""));

        // enqueue runs the call off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they may touch views directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {

                    // retry_view is shown for every response before the body is checked. Only the
                    // else branch and the parse failures below hide it again.
                    retry_view.setVisibility(View.VISIBLE);
                    progressDialogFragment.dismiss();
                } catch (Exception exc) {
                }

                String value = "";

                // isSuccessful is true for HTTP 200 to 299; any other status takes the else branch
                // with a fault toast.
                if (response.isSuccessful()) {

                    JSONObject jObj;
                    try {
                        // ResponseBody.string reads the whole body and closes it, so the body can
                        // be consumed only once.
                        jObj = new JSONObject(response.body().string());
                        jObj.toString();
                        // serverResponse is set before "message" is read, so a reply with success
                        // 1 but a malformed message still lets ok_btn finish the screen. For
                        // {"success":1,"message":{...}} the headings and texts are filled and
                        // ok_btn returns the refresh result.
                        serverResponse = jObj.getInt("success");
                        JSONObject jsonObject = jObj.getJSONObject("message");

                        value = jsonObject.getString("english_title");;
                        String value1 = jsonObject.getString("urdu_title");;

                        heading_urdu_txt.setText(value1);
                        heading_eng_txt.setText(value);

                        value = jsonObject.getString("english_text");;
                        value1 = jsonObject.getString("urdu_text");;
                        eng_txt.setText(value);
                        urdu_txt.setText(value1);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that is not the expected JSON hides the panel that was just
                        // shown and reports a fault toast.
                        retry_view.setVisibility(View.GONE);
                        Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                    } catch (IOException e) {
                        e.printStackTrace();
                        retry_view.setVisibility(View.GONE);
                        Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                    }
                } else {
                    // For a non-2xx status the panel is hidden and the response body is not read.
                    retry_view.setVisibility(View.GONE);
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.toString();

                try {
                    // A network failure hides the panel and closes the dialog; the try block keeps
                    // a dialog that was never shown from breaking the failure toast.
                    retry_view.setVisibility(View.GONE);
                    progressDialogFragment.dismiss();
                } catch (Exception exc) {
                }
                Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
            }
        });
    }

    /**
     * Restores the pending attachment pair, binds the views, reads the record ids from the extras
     * and wires every listener. The submit flow runs only from the submit button's listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pair is restored before anything else so that onActivityResult, which may arrive
        // after the activity was recreated while a camera or recorder was open, still finds the
        // target file.
        if (savedInstanceState != null) {
            attachmentUri = savedInstanceState.getParcelable("attachmentUri");
            attachmentPath = savedInstanceState.getString("attachmentPath");
        }
        setContentView(R.layout.activity_provide_information);
        // Must follow setContentView, since binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        setToolbar(true, false, "Provide info");
        // Keeps the soft keyboard hidden when the screen opens, even though txt_details can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        pref = this.getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // Each id is copied only when its key is present; a missing key leaves the field null,
            // and that null is what gets sent as the parameter.
            if (extras.containsKey("track_id")) {
                track_id = extras.getString("track_id");
            }
            if (extras.containsKey("complaint_id")) {
                complaint_id = extras.getString("complaint_id");
            }
        }
        layout_choose_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open_attachment_bottomsheet();
            }
        });
        txt_details.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length after every change; 45 characters display "45/1000".
                label_count_details.setText(s.length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the validation message until the next submit attempt.
                label_error_details.setVisibility(View.GONE);
            }
        });

        btn_submit_information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs before the confirmation dialog, so invalid remarks never reach
                // either submit path.
                if (!validateDetails()) {
                    return;
                }

                ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance("Provide Information", "You can't edit the information after this step, confirm submit Information?", "comp_alert", true);
                dialog.setOnYesClickListener(new ConfirmDialogFragment.ConfirmDialogListener() {
                    @Override
                    public void onYesClick(String tag) {

                    }

                    @Override
                    public void onNoClick(String tag) {
                        // One or more attachments selects the multipart upload; an empty list
                        // sends only the form fields through Retrofit.
                        if (attachmentsList.size() > 0) {
                            infoWithAttachment();
                        } else {
                            infoWithoutAttachment();
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "comp_alert");
            }
        });

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel always closes; the screen finishes only when serverResponse is 1, so
                // after a failed reply the user stays to edit and submit again.
                retry_view.setVisibility(View.GONE);
                if (serverResponse==1){
                    Intent intent = new Intent();
                    Bundle b = new Bundle();
                    b.putBoolean("refresh", true);
                    intent.putExtras(b);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            }
        });

        attachment_error_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the size error; the rejected file was never added to attachmentsList.
                attachment_err_view.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Each request code is handled by its own if block and each accepted result appends one Show.
     * The size caps are 3 MB for recordings and for images from the camera or gallery, 20 MB for
     * gallery video, stored audio and recorded video, and 5 MB for documents; a 4 MB gallery photo
     * is rejected while a 4 MB video is accepted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        File fileOriginal;

        // Recorder result: the recording was written to attachmentPath set in openAudio_recorder,
        // or restored in onCreate after recreation.
        if (requestCode == Utils.codeTwelve) {
            if(resultCode == RESULT_OK){

                String message_size = Utils.getFileSizeRoundedMb(new File(attachmentPath))+"";
                if(Utils.getFileSizeRoundedMb(new File(attachmentPath)) <=3) {


                    Show item = new Show();
                    // The title is the text after the last '/', so "a/b/rec.mp3" becomes
                    // "rec.mp3"; the subtitle keeps the full path for the icon choice and the
                    // upload.
                    item.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                    item.getTitle();
                    // iconUri is what Glide loads for image tiles; for other types it is kept but
                    // the tile shows a bundled icon.
                    item.setIconUri(attachmentUri);
                    item.setSubtitle(attachmentPath);

                    attachmentsList.add(item);

                    add_attachment_file_layout();

                }else {
                    attachment_err_view.setVisibility(View.VISIBLE);
                    error_text.setText("You have selected file that have size greater than 3 MB. Kindly upload file with maximum size 3 MB");
                }
            }
            else if(resultCode == RESULT_CANCELED){
                // Cancelling the recorder only toasts; the recording target is left as it was.
                Toast.makeText(getApplicationContext(), "Audio recorded cancelled", Toast.LENGTH_SHORT).show();
            }

        }

        // Gallery image: the picker's Uri becomes the new attachmentUri and FileUtils resolves it
        // to the path used for sizing and uploading.
        if (requestCode == Utils.codeTen && resultCode == RESULT_OK) {
            attachmentUri = data.getData();


            attachmentPath = FileUtils.getPathFromUri(ProvideInformation.this, attachmentUri);

            String message = attachmentUri+"";
            String mesg = attachmentPath+"";

            String message_size = Utils.getFileSizeRoundedMb(new File(attachmentPath))+"";

            // Images from the gallery share the 3 MB cap with camera images and recordings.
            if(Utils.getFileSizeRoundedMb(new File(attachmentPath)) <=3){

                Show item = new Show();
                item.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                item.getTitle();
                item.setIconUri(attachmentUri);
                item.setSubtitle(attachmentPath);

                attachmentsList.add(item);

                add_attachment_file_layout();

            }else {
                attachment_err_view.setVisibility(View.VISIBLE);
                error_text.setText("You have selected file that have size greater than 3 MB. Kindly upload file with maximum size 3 MB");
            }
        }

        if (requestCode == Utils.codeEleven && resultCode == RESULT_OK) {
            // Relies on attachmentUri and attachmentPath set in openCamera_Image. With EXTRA_OUTPUT
            // the camera writes to that Uri, and the result intent need not carry data.
            attachmentPath = new File(attachmentPath).getAbsolutePath();

            // The same path is measured below for the 3 MB cap on camera photos.
            String message_size = Utils.getFileSizeRoundedMb(new File(attachmentPath))+"";

            final String fileName = attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1);
            // A file with the same name directly under the public DCIM directory is also looked
            // up, but the size limit is checked on attachmentPath itself.
            fileOriginal = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), fileName);

            long fileOriginalSize = Utils.getFileSizeKb(fileOriginal.getAbsolutePath());

           // Only the captured file itself decides acceptance; the DCIM lookup above does not
           // affect it.
           if(Utils.getFileSizeRoundedMb(new File(attachmentPath)) <=3){

                Show item = new Show();
                item.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                item.getTitle();
                item.setIconUri(attachmentUri);
                item.setSubtitle(attachmentPath);

                attachmentsList.add(item);

                add_attachment_file_layout();

            }else {
                attachment_err_view.setVisibility(View.VISIBLE);
                error_text.setText("You have selected file that have size greater than 3 MB. Kindly upload file with maximum size 3 MB");
            }
        }

        // Gallery video: the returned Uri is resolved to a path the same way as gallery images,
        // but the cap is 20 MB.
        if (requestCode == Utils.codeThirteen && resultCode == RESULT_OK) {
            attachmentUri = data.getData();
            attachmentPath = FileUtils.getPathFromUri(ProvideInformation.this, attachmentUri);

            String message = attachmentUri+"";
            String mesg = attachmentPath+"";

            String message_size = Utils.getFileSizeRoundedMb(new File(attachmentPath))+"";

            // The title is built again from the path inside the accepted branch below.
            String fileName =  attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1);


           if(Utils.getFileSizeRoundedMb(new File(attachmentPath)) <=20){

                Show item = new Show();
                item.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                item.getTitle();
                item.setIconUri(attachmentUri);
                item.setSubtitle(attachmentPath);

                attachmentsList.add(item);

                add_attachment_file_layout();

            }else {
                attachment_err_view.setVisibility(View.VISIBLE);
                error_text.setText("You have selected video that have size greater than 20 MB. Kindly upload vedio file with maximum size 20 MB");
            }
        }

        // Stored audio: accepted up to 20 MB. A cancelled pick shows the same "Audio recorded
        // cancelled" text as the recorder branch.
        if (requestCode == Utils.codeEighteen){

            if(resultCode == RESULT_OK){
                attachmentUri = data.getData();
                attachmentPath = FileUtils.getPathFromUri(ProvideInformation.this, attachmentUri);


                String message = attachmentUri+"";
                String mesg = attachmentPath+"";
                String message_size = Utils.getFileSizeRoundedMb(new File(attachmentPath))+"";


                if(Utils.getFileSizeRoundedMb(new File(attachmentPath)) <=20){

                    Show item = new Show();
                    item.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                    item.getTitle();
                    item.setIconUri(attachmentUri);
                    item.setSubtitle(attachmentPath);

                    attachmentsList.add(item);

                    add_attachment_file_layout();

                }else {
                    attachment_err_view.setVisibility(View.VISIBLE);
                    error_text.setText("You have selected file that have size greater than 20 MB. Kindly upload file with maximum size 20 MB");
                }
            }
            else if(resultCode == RESULT_CANCELED){
                Toast.makeText(getApplicationContext(), "Audio recorded cancelled", Toast.LENGTH_SHORT).show();
            }

        }



        // Recorded video: getPath on the FileProvider Uri gives the Uri's path part, which is what
        // the toast shows rather than the filesystem path.
        if (requestCode == Utils.codeFourteen && resultCode == RESULT_OK) {
            Toast.makeText(getApplicationContext(), "Recorded Video Attached & Saved to: " + attachmentUri.getPath(), Toast.LENGTH_LONG).show();
            // Rebuilds the path from attachmentPath, the same string openCamera_Video handed to
            // the capture screen, so both places must keep deriving it the same way.
            attachmentPath = new File(attachmentPath).getAbsolutePath();

            String message_size = Utils.getFileSizeRoundedMb(new File(attachmentPath))+"";

            // Recorded video uses the 20 MB cap like gallery video.
            if(Utils.getFileSizeRoundedMb(new File(attachmentPath)) <=20) {

                Show item = new Show();
                item.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                item.getTitle();
                item.setIconUri(attachmentUri);
                item.setSubtitle(attachmentPath);

                attachmentsList.add(item);

                add_attachment_file_layout();

            }else {
                attachment_err_view.setVisibility(View.VISIBLE);
                error_text.setText("You have selected video that have size greater than 20 MB. Kindly upload vedio file with maximum size 20 MB");
            }

        }




        // Documents are copied into the app's PCP_docs folder first, so the size check and the
        // upload can work from a real file path instead of the picker's content Uri.
        if (requestCode == 40 && resultCode == RESULT_OK) {
            if (resultCode == RESULT_OK) {
                attachmentUri = data.getData();

                attachmentPath = copyFileToInternalStorage(attachmentUri, "PCP_docs", this);
                // A failed copy shows a fault toast and adds nothing; as the last block, the
                // return only ends the method early.
                if (attachmentPath == null) {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                    return;
                }

                String message = attachmentUri+"";
                String mesg = attachmentPath+"";

                String message_size = Utils.getFileSizeRoundedMb(new File(attachmentPath))+"";

                // Documents have a 5 MB cap; the tile's icon Uri stays the picker Uri while the
                // subtitle is the copy's path.
                if(Utils.getFileSizeRoundedMb(new File(attachmentPath)) <=5){

                    Show item = new Show();
                    item.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));

                    item.setSubtitle(attachmentPath);
                    item.setIconUri(attachmentUri);
                    attachmentsList.add(item);

                    add_attachment_file_layout();
                }
                else {
                    attachment_err_view.setVisibility(View.VISIBLE);
                    error_text.setText("You have selected file that have size greater than 5 MB. Kindly upload file with maximum size 5 MB");
                }
            }

        }


    }

    /**
     * Copies the content behind a Uri into the app's files directory, or into a subfolder when
     * newDirName is non-empty. It returns null when the copy failed.
     */
    private String copyFileToInternalStorage(Uri uri, String newDirName, Context context) {
        Uri returnUri = uri;

        // Asks the provider for the display name and byte size of the picked content.
        Cursor returnCursor = context.getContentResolver().query(returnUri, new String[]{
                OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE
        }, null, null, null);


        /*
         * Get the column indexes of the data in the Cursor,
         *     * move to the first row in the Cursor, get the data,
         *     * and display it.
         * */
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        // Only the first row is read; a single document Uri yields one row for these columns.
        returnCursor.moveToFirst();
        String name = (returnCursor.getString(nameIndex));
        if (name != null) {
            // Keeping only the last path segment stops a display name such as "x/y.pdf" from
            // creating or escaping folders; it becomes "y.pdf" inside the target directory.
            name = new File(name).getName();
        }
        String size = (Long.toString(returnCursor.getLong(sizeIndex)));
        returnCursor.close();

        File output;
        // The caller passes "PCP_docs", so documents land in a subfolder of the app's files
        // directory; an empty name would copy straight into that directory.
        if (!newDirName.equals("")) {
            File dir = new File(context.getFilesDir() + "/" + newDirName);
            if (!dir.exists()) {
                // mkdir creates one level, which is enough here because the app's files directory
                // is the parent.
                dir.mkdir();
            }
            // Picking two documents with the same display name writes the same output path, and
            // FileOutputStream truncates the earlier copy, so both entries would point at the
            // later content.
            output = new File(context.getFilesDir() + "/" + newDirName + "/" + name);
        } else {
            output = new File(context.getFilesDir() + "/" + name);
        }
        // Any read or write failure removes the partial copy and returns null, so the caller
        // attaches nothing.
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            FileOutputStream outputStream = new FileOutputStream(output);
            int read = 0;
            int bufferSize = 1024;
            // Copies in 1 KB chunks until read returns -1; a 2500-byte file is written as 1024,
            // 1024 and then 452 bytes.
            final byte[] buffers = new byte[bufferSize];
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }

            inputStream.close();
            outputStream.close();

        } catch (Exception e) {

            e.getMessage();
            output.delete();
            return null;
        }

        // On success the caller gets the copy's path, which becomes both attachmentPath and the
        // tile subtitle.
        return output.getPath();
    }


    /**
     * Builds the video capture settings from the resolution and quality chosen below; the two -1
     * arguments are passed to CaptureConfiguration as given.
     */
    private CaptureConfiguration createCaptureConfiguration() {

        PredefinedCaptureConfigurations.CaptureResolution resolution = getResolution();
        PredefinedCaptureConfigurations.CaptureQuality quality = getQuality();

        return new CaptureConfiguration(resolution, quality, -1, -1);
    }

    private PredefinedCaptureConfigurations.CaptureResolution getResolution() {
        PredefinedCaptureConfigurations.CaptureResolution[] resolutions = new PredefinedCaptureConfigurations.CaptureResolution[]{
                PredefinedCaptureConfigurations.CaptureResolution.RES_1080P,
                PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                PredefinedCaptureConfigurations.CaptureResolution.RES_480P};
        // Index 2 is always taken, so the capture runs at RES_480P.
        PredefinedCaptureConfigurations.CaptureResolution resolution = resolutions[2];
        return resolution;
    }

    private PredefinedCaptureConfigurations.CaptureQuality getQuality() {
        PredefinedCaptureConfigurations.CaptureQuality[] qualities = new PredefinedCaptureConfigurations.CaptureQuality[]{
                PredefinedCaptureConfigurations.CaptureQuality.HIGH,
                PredefinedCaptureConfigurations.CaptureQuality.MEDIUM,
                PredefinedCaptureConfigurations.CaptureQuality.LOW};
        // Index 2 is always taken, so the quality is LOW.
        PredefinedCaptureConfigurations.CaptureQuality quality = qualities[2];
        return quality;
    }

    /**
     * Saves the pending attachment pair that onCreate restores, so a capture result delivered
     * after recreation can still be matched to its file.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("attachmentUri", attachmentUri);
        outState.putString("attachmentPath", attachmentPath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered only while the screen is in the foreground, matching the
        // unregister in onPause.
        uploadReceiver.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused this receiver is unregistered, so upload events that arrive then do not
        // reach these callbacks.
        uploadReceiver.unregister(this);
    }

    /**
     * Receives UploadService events for the multipart submit. All three callbacks use the
     * progressDialogFragment field, which infoWithAttachment sets before the upload starts.
     */
    private final AbstractUploadServiceReceiver uploadReceiver =
            new AbstractUploadServiceReceiver() {

                @Override
                public void onProgress(final String uploadId, final int progress) {
                    // Rewrites the dialog text with the percentage; a progress of 42 shows
                    // "Uploading..." and "42%" on two lines.
                    progressDialogFragment.setProgressText("Uploading..." + "\n" + progress + "%");
                }

                @Override
                public void onError(final String uploadId, final Exception exception) {
                    exception.printStackTrace();
                    // On error the dialog closes and the exception's message is toasted;
                    // attachmentsList is kept so the user can submit again.
                    progressDialogFragment.dismiss();
                    Toast.makeText(getApplicationContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onCompleted(final String uploadId, final int serverResponseCode, final String serverResponseMessage) {
                    // The dialog closes first, then the server text is read as JSON. A
                    // "token_success" of 0 starts the session-expired logout, and any other value
                    // of it does nothing. Without that key, "success" 0 toasts a retry message, 1
                    // shows the success dialog, and any other value does nothing.
                    progressDialogFragment.dismiss();
                    new StringBuilder().append("Upload with ID ").append(uploadId).append(" has been completed with HTTP ").append(serverResponseCode).append(". Response from server: ").append(serverResponseMessage);

                    JSONObject jObj;
                    try {
                        jObj = new JSONObject(serverResponseMessage);
                        jObj.toString();
                        if (jObj.has("token_success")) {
                            int status = jObj.getInt("token_success");
                            if (status == 0) {
                                // This local dialog shadows the field, so the field keeps pointing
                                // at the upload dialog that was just dismissed.
                                CustomProgressDialogFragment progressDialogFragment = CustomProgressDialogFragment.newInstance("Session expired...");
                                progressDialogFragment.show(getSupportFragmentManager(), "session");
                                // The new dialog and the value 20 are handed to
                                // Utils.runProgressAndLogout, which takes over the logout from
                                // here.
                                Utils.runProgressAndLogout(20, ProvideInformation.this, progressDialogFragment);
                            }
                        } else {
                            // getInt throws JSONException when "success" is missing, which sends
                            // the flow to the maintenance toast below.
                            int isSuccess = jObj.getInt("success");
                            switch (isSuccess) {
                                case 0:
                                    Utils.showToast(getApplicationContext(), "Unable to send Provided Information, try again");
                                    break;
                                case 1:
                                    // The dialog cannot be cancelled, so its confirm callback is
                                    // the only way on, and that callback returns the same
                                    // RESULT_OK and refresh result as ok_btn.
                                    InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance("Provide Information", "Dear Citizen\nProvided Information is submitted successfully\nThank You");
                                    infoDialogFragment.setCancelable(false);
                                    infoDialogFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                        @Override
                                        public void onConfirm() {
                                            Intent intent = new Intent();
                                            Bundle b = new Bundle();
                                            b.putBoolean("refresh", true);
                                            intent.putExtras(b);
                                            setResult(Activity.RESULT_OK, intent);
                                            finish();
                                        }
                                    });
                                    infoDialogFragment.show(getSupportFragmentManager(), "compaint_info");
                                    break;
                                default:
                                    break;

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that is not valid JSON, or lacks the expected keys, is reported
                        // with the maintenance message rather than the fault message the Retrofit
                        // path uses.
                        Utils.showToast(getApplicationContext(), UiMessages.maintenanceMessage);
                    }
                }

            };
}
