/*
 * Runs the citizen profile screen: a two-page pager holding a personal form and a contact form, a
 * toolbar, a message overlay, and a save button that validates the visible page before asking its
 * fragment to submit. The public list loaders each fetch a JSON array from PortalApi and open
 * FilterListActivity with it. The chosen item comes back through onActivityResult and goes to
 * whichever page is showing. update_profile posts the edited fields and, on success, copies the
 * returned citizen record into the shared preferences before the sending page reloads from them. A
 * profile photo from the camera or gallery is shown at once in the personal page's image, then
 * uploaded through UploadService after a counted delay on a background thread. The upload's
 * broadcasts reach uploadReceiver only between onResume and onPause.
 */
package com.ralvorix.citizensportal;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alexbbb.uploadservice.AbstractUploadServiceReceiver;
import com.alexbbb.uploadservice.UploadRequest;
import com.alexbbb.uploadservice.UploadService;
import com.google.android.material.tabs.TabLayout;
import com.ralvorix.fragments.ContactFragment;
import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.fragments.PersonalFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.InfoDialogFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import adapters.TabPagerAdapter;

import util.FileNameHelper;

import app.model.Show;

import com.bumptech.glide.Glide;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.michaelbel.bottomsheet.BottomSheet;

import okhttp3.ResponseBody;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every request method reassigns the shared progressDialogFragment, apiService and call fields, so
 * a callback dismisses whatever dialog the field holds at the moment it runs.
 */
public class ProfileActivity extends AppCompatActivity {

    @BindView(R.id.btn_profile_update)
    AppCompatButton btn_profile_update;

    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    @BindView(R.id.toolbar_title)
    FontTextView toolbar_title;
    /**
     * Opened in onCreate on PrefKeys.userPref; it supplies the token and user id for requests and
     * receives the profile values written by update_profile and by the upload receiver.
     */
    private SharedPreferences pref;
    /**
     * Replaced by each network or upload method and also dismissed by uploadReceiver, so
     * uploadProfilePhoto must have shown it before any upload broadcast arrives.
     */
    private CustomProgressDialogFragment progressDialogFragment;
    PortalApi apiService;
    /**
     * Holds only the latest enqueued Retrofit call; an earlier call keeps running and still
     * reports to its own callback.
     */
    Call<ResponseBody> call;
    /**
     * Set before the camera starts or from the gallery result, and saved in onSaveInstanceState so
     * a camera result can still find the file it asked for after the activity is recreated.
     */
    private Uri attachmentUri;
    /**
     * Filesystem path of the chosen image; it becomes the Show subtitle and then the path that
     * uploadProfilePhoto reads.
     */
    private String attachmentPath;
    private static int SPLASH_TIME_OUT = 65;
    /**
     * Loop guard for ProgressTask, written from the background thread; it starts at 0 and the loop
     * ends once it reaches 100.
     */
    private int progressStatus = 0;
    /**
     * Created while the activity is constructed on the main thread, so tasks that ProgressTask
     * posts through it run on the UI thread, where uploadProfilePhoto can show a dialog fragment.
     */
    private Handler myHandler = new Handler();
    /**
     * Step counter that ProgressTask increments and copies into progressStatus.
     */
    private static int myProgress = 0;
    /**
     * The latest photo upload request, kept after uploadProfilePhoto hands it to UploadService.
     */
    private UploadRequest request;
    /**
     * Receives UploadService broadcasts for the photo upload while registered, from onResume to
     * onPause. Its three callbacks update or dismiss progressDialogFragment, so they rely on
     * uploadProfilePhoto having set it.
     */
    private final AbstractUploadServiceReceiver uploadReceiver = new AbstractUploadServiceReceiver() {

        @Override
        public void onProgress(String uploadId, int progress) {
            // Example: a progress value of 42 shows "Uploading..." on one line and "42%" on the
            // next.
            progressDialogFragment.setProgressText("Uploading...\n"+progress+"%");
        }

        @Override
        public void onError(String uploadId, Exception exception) {
            exception.printStackTrace();
            progressDialogFragment.dismiss();
            // The dialog is closed first, then the exception's own message is shown as a long
            // toast.
            Toast.makeText(getApplicationContext(), exception.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCompleted(String uploadId, int serverResponseCode, String serverResponseMessage) {

            progressDialogFragment.dismiss();
            String logs = "Upload with ID " + uploadId+" has been completed with HTTP "+serverResponseCode+". Response from server: "+serverResponseMessage;
            try {
                // Completion only means the HTTP exchange ended; the body decides the outcome. A
                // body with success 1 and data.url stores that url as the user photo and closes
                // the screen. Any other success value shows the retry fault toast, and a non-JSON
                // body or a missing key lands in the catch with the same toast.
                JSONObject jsonObject = new JSONObject(serverResponseMessage);
                if(jsonObject.getInt("success") == 1){
                    Utils.showToast(getApplicationContext(),jsonObject.getString("message"));
                    JSONObject data = jsonObject.getJSONObject("data");
                    String url = data.getString("url");
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString(PrefKeys.userPhoto,url);
                    // commit writes synchronously, so the new photo URL is already stored when
                    // finish returns the user to the previous screen.
                    editor.commit();
                    finish();
                }
                else{
                    Utils.showToast(getApplicationContext(),UiMessages.technicalFaultRetry);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Utils.showToast(getApplicationContext(),UiMessages.technicalFaultRetry);
            }
        }

    };
    /**
     * Labels for the photo source sheet; position 0 opens the camera and 1 the gallery in
     * open_attachment, and icons_camera_gallery must keep the same order.
     */
    String[] items_camera_gallery = new String[]{"Camera", "Gallery"};
    int[] icons_camera_gallery = new int[]{R.drawable.camera, R.drawable.gallery};
    /**
     * Each accepted photo is appended here; add_attachment_file_layout reads only the last entry.
     */
    private List<Show> attachmentsList = new ArrayList<>();
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.urdu_txt)
    FontTextView urdu_txt;
    @BindView(R.id.heading_eng_txt)
    FontTextView heading_eng_txt;
    @BindView(R.id.heading_urdu_txt)
    FontTextView heading_urdu_txt;
    @BindView(R.id.eng_txt)
    FontTextView eng_txt;
    /**
     * Overlay that update_profile fills with the server's English and Urdu title and text and
     * shows for success values 0 and 1; ok_btn hides it again.
     */
    @BindView(R.id.retry_view)
    RelativeLayout retry_view;
    @BindView(R.id.ok_btn)
    Button ok_btn;
    private LinkedHashMap<String,String> country_list_map = new LinkedHashMap<>();
    private LinkedHashMap<String,String> district_list_map = new LinkedHashMap<>();
    private LinkedHashMap<String,String> province_list_map = new LinkedHashMap<>();
    private LinkedHashMap<String,String> tehsil_list_map = new LinkedHashMap<>();

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Shows the newest photo in the personal page's round image and then starts the delayed upload
     * of its path. The PersonalFragment cast requires the current pager position to be the
     * Personal page at index 0.
     */
    private void add_attachment_file_layout(){

        PagerAdapter adapter = viewPager.getAdapter();
        ViewPager viewPager = this.viewPager;
        PersonalFragment fragment = (PersonalFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());

        CircleImageView circleImageView = fragment.getUser_profile_image();

        // the photo just picked is the last one added
        Show attachment = attachmentsList.get(attachmentsList.size() - 1);
        // Glide loads the URI into the image, showing the default citizen drawable until the
        // bitmap is ready; the upload started below does not wait for this load.
        Glide.with(this)
                .load(attachment.getIconUri())
                .asBitmap()
                .placeholder(R.drawable.ic_default_citizen)
                .into(circleImageView);
        // The subtitle holds the file path, so that file is uploaded. 4 is the sleep per step in
        // milliseconds, giving about 100 × 4 = 400 ms of counting before the upload when
        // progressStatus starts from 0.
        beginTask(4,attachment.getSubtitle());

    }
    /**
     * Runs ProgressTask on a new thread so its sleeps stay off the main thread; the task holds
     * this activity until it posts the upload.
     */
    private void beginTask(int sleep_time,String file) {
        // The counter is static, so this reset is shared by every instance of the activity;
        // progressStatus, which guards the loop, is not reset here.
        ProfileActivity.myProgress = 0;
        Thread prgThread = new Thread(new ProgressTask(this,file,sleep_time));
        prgThread.start();
    }

    /**
     * Returns the pager's current position, 0 for the Personal page and 1 for the Contact page as
     * set up in setupViewPager.
     */
    private int getViewPager_index(){
        String str = viewPager.getCurrentItem()+"";
        return viewPager.getCurrentItem();
    }

    /**
     * Creates an empty jpg in the public DCIM area, exposes it through the app's FileProvider
     * authority, and asks a camera app to write the picture there. Clearing both fields first
     * means a failed file creation leaves them null rather than pointing at an earlier photo.
     */
    private void openCamera_Image(){
        this.attachmentUri = null;
        this.attachmentPath = null;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Grants the receiving camera app read access to the content URI carried by this intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File photoFile = null;
        try {
            photoFile = Utils.createImageFileInPublicDcim("IMAGE",".jpg");
            this.attachmentUri = FileProvider.getUriForFile(this,Utils.providerAuthority,photoFile);
            // The content URI goes to the camera app, while the absolute path is kept for the size
            // check and the upload, which both work on files.
            this.attachmentPath = photoFile.getAbsolutePath();
            // With EXTRA_OUTPUT set, the camera writes to this URI and the result intent may carry
            // no data, so the camera branch of onActivityResult relies on the stored attachmentUri
            // and attachmentPath instead.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, attachmentUri);
            startActivityForResult(intent,Utils.cameraRequestCode);
        }
        catch (IOException e) {
            // If the file cannot be created, no camera app is started and both fields stay null.
            e.printStackTrace();
            Utils.showToast(getApplicationContext(), UiMessages.captureImageFailed);
        }
    }
    /**
     * Lets the user pick an image from the shared media store through a chooser; the result
     * arrives in onActivityResult under galleryRequestCode. Clearing the fields first means a
     * cancelled pick leaves no earlier path behind.
     */
    private void openGallery_image(){
        this.attachmentUri = null;
        this.attachmentPath = null;
        Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent,"Select Photo"),Utils.galleryRequestCode);
    }
    /**
     * Relabels the two tabs by position. It needs setupWithViewPager to have created them, since
     * getTabAt returns null for a missing tab, and the labels must follow the page order in
     * setupViewPager.
     */
    private void setTab_text(){
        tabLayout.getTabAt(0).setText("Personal");
        tabLayout.getTabAt(1).setText("Contact");
    }

    /**
     * Hiding the arrow uses INVISIBLE, which keeps its space in the layout so the title does not
     * shift; the back listener, which simply finishes, is attached in both cases.
     */
    private void setToolbar(boolean showBack, boolean mShowHideToolbar, String title){

        if (!showBack)
            toolbar_d_back.setVisibility(View.INVISIBLE);

        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar_title.setText(title);

    }

    /**
     * Fixes the page order that every cast in this class relies on: index 0 is PersonalFragment
     * and index 1 is ContactFragment.
     */
    private void setupViewPager(ViewPager viewPager) {

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new PersonalFragment(), "Personal");
        adapter.addFragment(new ContactFragment(),"Contact");
        viewPager.setAdapter(adapter);
    }

    /**
     * Loads blood groups and hands them to FilterListActivity for selection. Like the other list
     * loaders, it shows a progress dialog, enqueues the call and dismisses the dialog on any
     * reply. On a 2xx body with success 1 it passes tag, parent and the data array; the picked
     * item comes back through onActivityResult under filterListRequestCode. A non-2xx reply, a
     * network failure or any other success value shows a toast.
     */
    public void getBloodGroupList(final String tag, final String selected){

        progressDialogFragment = CustomProgressDialogFragment.newInstance("Plese wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "load_data");

        // A new PortalApi proxy is built from ApiClient on every request and stored in the shared
        // apiService field.
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getBloodGroups();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialogFragment.dismiss();
                if(response.isSuccessful()){

                    try {
                        // ResponseBody.string() reads the whole body at once and can be called
                        // only once per response.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String str = jsonObject.toString();
                        int success = jsonObject.getInt("success");
                        if(success == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            Intent i = new Intent(ProfileActivity.this, FilterListActivity.class);
                            // onActivityResult reads a tag extra from the result intent and passes
                            // it to the fragment, which uses it to tell which field the choice
                            // belongs to.
                            i.putExtra("tag", tag);
                            i.putExtra("parent", selected);
                            // The data array is sent as its JSON text in a single string extra.
                            i.putExtra("object", jsonArray.toString());
                            startActivityForResult(i, Utils.filterListRequestCode);
                        }
                        else{
                            Utils.showToast(ProfileActivity.this,"Could not load data");
                        }
                    } catch (JSONException e) {
                        // A malformed body or a missing success or data key ends here with the
                        // same message as a failed load.
                        e.printStackTrace();
                        Utils.showToast(ProfileActivity.this,"Could not load data");
                    } catch (IOException e) {
                        // A failure while reading the body is only logged: the dialog is already
                        // closed and no toast is shown.
                        e.printStackTrace();
                    }
                }
                else{
                    Utils.showToast(ProfileActivity.this,"Could not load data");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialogFragment.dismiss();
                Utils.showToast(ProfileActivity.this,"Could not load data");
            }
        });
    }

    /**
     * Same flow as getBloodGroupList, but countries head the country, province, district and
     * tehsil chain, so parent is sent as an empty string. Showing and dismissing the dialog are
     * wrapped in catches that swallow any exception, such as a fragment transaction refused after
     * the state was saved. The request and its result still go ahead.
     */
    public void getCountriesLists(final String tag){

        try {
            progressDialogFragment = CustomProgressDialogFragment.newInstance("Please wait...");
            progressDialogFragment.show(getSupportFragmentManager(), "load_province");
        }
        catch (Exception e){

        }
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getCountries();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    progressDialogFragment.dismiss();
                }
                catch (Exception e){

                }
                if(response.isSuccessful()){

                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String str = jsonObject.toString();
                        int success = jsonObject.getInt("success");
                        if(success == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            Intent i = new Intent(ProfileActivity.this, FilterListActivity.class);
                            i.putExtra("tag", tag);
                            i.putExtra("parent","");
                            i.putExtra("object", jsonArray.toString());
                            startActivityForResult(i, Utils.filterListRequestCode);
                        }
                        else{
                            Utils.showToast(ProfileActivity.this,"Could not load countries");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(ProfileActivity.this,"Could not load countries");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else{
                    Utils.showToast(ProfileActivity.this,"Could not load countries");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    progressDialogFragment.dismiss();
                }
                catch (Exception e){

                }
                Utils.showToast(ProfileActivity.this,"Could not load countries");
            }
        });
    }

    /**
     * Sends the chosen province id as province_id, so only that province's districts come back;
     * selected is also forwarded as parent. An empty selected value is sent unchanged.
     */
    public void getDistrictLists(final String tag, final String selected){

        progressDialogFragment = CustomProgressDialogFragment.newInstance("Please wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "load_province");

        // LinkedHashMap keeps the request fields in insertion order; here it holds a single entry.
        Map<String,String> keyValue = new LinkedHashMap<>();
        keyValue.put("province_id",selected);

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getDistricts(keyValue);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialogFragment.dismiss();
                if(response.isSuccessful()){

                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String str = jsonObject.toString();
                        int success = jsonObject.getInt("success");
                        if(success == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            Intent i = new Intent(ProfileActivity.this, FilterListActivity.class);
                            i.putExtra("tag", tag);
                            i.putExtra("parent", selected);
                            i.putExtra("object", jsonArray.toString());
                            startActivityForResult(i, Utils.filterListRequestCode);
                        }else{
                            Utils.showToast(ProfileActivity.this,"Could not load provinces");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(ProfileActivity.this,"Could not load provinces");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else{
                    Utils.showToast(ProfileActivity.this,"Could not load provinces");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialogFragment.dismiss();
                Utils.showToast(ProfileActivity.this,"Could not load provinces");
            }
        });
    }

    /**
     * Mobile operators have no parent, so parent is empty; as in getCountriesLists, exceptions
     * from showing or dismissing the dialog are swallowed.
     */
    public void getMobielOperatorsList(final String tag){

        try{
            progressDialogFragment = CustomProgressDialogFragment.newInstance("Please wait...");
            progressDialogFragment.show(getSupportFragmentManager(), "load_data");
        }
        catch (Exception e){

        }

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getMobileOperators();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    progressDialogFragment.dismiss();
                }
                catch (Exception e){

                }
                if(response.isSuccessful()){

                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String str = jsonObject.toString();
                        int success = jsonObject.getInt("success");
                        if(success == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            Intent i = new Intent(ProfileActivity.this, FilterListActivity.class);
                            i.putExtra("tag", tag);
                            i.putExtra("parent","");
                            i.putExtra("object", jsonArray.toString());
                            startActivityForResult(i, Utils.filterListRequestCode);
                        }
                        else{
                            Utils.showToast(ProfileActivity.this,"Could not load data");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(ProfileActivity.this,"Could not load data");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else{
                    Utils.showToast(ProfileActivity.this,"Could not load data");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    progressDialogFragment.dismiss();
                }
                catch (Exception e){

                }
                Utils.showToast(ProfileActivity.this,"Could not load data");
            }
        });
    }

    /**
     * Professions are fetched without sending selected to the server; selected only travels to
     * FilterListActivity as parent.
     */
    public void getProfessionLists(final String tag, final String selected){

        progressDialogFragment = CustomProgressDialogFragment.newInstance("Plese wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "load_profession");

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getProfessions();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialogFragment.dismiss();
                if(response.isSuccessful()){

                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String str = jsonObject.toString();
                        int success = jsonObject.getInt("success");
                        if(success == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            Intent i = new Intent(ProfileActivity.this, FilterListActivity.class);
                            i.putExtra("tag", tag);
                            i.putExtra("parent", selected);
                            i.putExtra("object", jsonArray.toString());
                            startActivityForResult(i, Utils.filterListRequestCode);
                        }
                        else{
                            Utils.showToast(ProfileActivity.this,"Could not load profession");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(ProfileActivity.this,"Could not load profession");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else{
                    Utils.showToast(ProfileActivity.this,"Could not load profession");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialogFragment.dismiss();
                Utils.showToast(ProfileActivity.this,"Could not load profession");
            }
        });
    }

    /**
     * Filters provinces by country through country_id; getDistrictLists and getTehsil narrow the
     * chain in the same way with a province id and a district id.
     */
    public void getProvinceLists(final String tag, final String selected){

        progressDialogFragment = CustomProgressDialogFragment.newInstance("Plese wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "load_provinces");

        Map<String,String> keyValue = new LinkedHashMap<>();
        keyValue.put("country_id",selected);

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getProvinces(keyValue);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialogFragment.dismiss();
                if(response.isSuccessful()){

                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String str = jsonObject.toString();
                        int success = jsonObject.getInt("success");
                        if(success == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            Intent i = new Intent(ProfileActivity.this, FilterListActivity.class);
                            i.putExtra("tag", tag);
                            i.putExtra("parent", selected);
                            i.putExtra("object", jsonArray.toString());
                            startActivityForResult(i, Utils.filterListRequestCode);
                        }else{
                            Utils.showToast(ProfileActivity.this,"Could not load provinces");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(ProfileActivity.this,"Could not load provinces");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else{
                    Utils.showToast(ProfileActivity.this,"Could not load provinces");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialogFragment.dismiss();
                Utils.showToast(ProfileActivity.this,"Could not load provinces");
            }
        });
    }

    /**
     * Qualifications are fetched without a filter; selected is only forwarded to
     * FilterListActivity as parent.
     */
    public void getQualificationLists(final String tag, final String selected){

        progressDialogFragment = CustomProgressDialogFragment.newInstance("Plese wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "load_qualification");

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getQualifications();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialogFragment.dismiss();
                if(response.isSuccessful()){

                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String str = jsonObject.toString();
                        int success = jsonObject.getInt("success");
                        if(success == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            Intent i = new Intent(ProfileActivity.this, FilterListActivity.class);
                            i.putExtra("tag", tag);
                            i.putExtra("parent", selected);
                            i.putExtra("object", jsonArray.toString());
                            startActivityForResult(i, Utils.filterListRequestCode);
                        }
                        else{
                            Utils.showToast(ProfileActivity.this,"Could not load qualification");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(ProfileActivity.this,"Could not load qualification");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else{
                    Utils.showToast(ProfileActivity.this,"Could not load qualification");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialogFragment.dismiss();
                Utils.showToast(ProfileActivity.this,"Could not load qualification");
            }
        });
    }

    /**
     * Religions are fetched without a filter; selected is only forwarded as parent.
     */
    public void getReligionLists(final String tag, final String selected){

        progressDialogFragment = CustomProgressDialogFragment.newInstance("Plese wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "load_profession");

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getReligions();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialogFragment.dismiss();
                if(response.isSuccessful()){

                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String str = jsonObject.toString();
                        int success = jsonObject.getInt("success");
                        if(success == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            Intent i = new Intent(ProfileActivity.this, FilterListActivity.class);
                            i.putExtra("tag", tag);
                            i.putExtra("parent", selected);
                            i.putExtra("object", jsonArray.toString());
                            startActivityForResult(i, Utils.filterListRequestCode);
                        }
                        else{
                            Utils.showToast(ProfileActivity.this,"Could not load religion");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(ProfileActivity.this,"Could not load religion");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else{
                    Utils.showToast(ProfileActivity.this,"Could not load religion");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialogFragment.dismiss();
                Utils.showToast(ProfileActivity.this,"Could not load religion");
            }
        });
    }

    /**
     * Last step of the place chain: the chosen district id is sent as district_id.
     */
    public void getTehsil(final String tag, final String selected){

        progressDialogFragment = CustomProgressDialogFragment.newInstance("Plese wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "load_provinces");

        Map<String,String> keyValue = new LinkedHashMap<>();
        keyValue.put("district_id",selected);

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.getTehsils(keyValue);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialogFragment.dismiss();
                if(response.isSuccessful()){

                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String str = jsonObject.toString();
                        int success = jsonObject.getInt("success");
                        if(success == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            Intent i = new Intent(ProfileActivity.this, FilterListActivity.class);
                            i.putExtra("tag", tag);
                            i.putExtra("parent", selected);
                            i.putExtra("object", jsonArray.toString());
                            startActivityForResult(i, Utils.filterListRequestCode);
                        }
                        else{
                            Utils.showToast(ProfileActivity.this,"Could not load provinces");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(ProfileActivity.this,"Could not load provinces");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else{
                    Utils.showToast(ProfileActivity.this,"Could not load provinces");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialogFragment.dismiss();
                Utils.showToast(ProfileActivity.this,"Could not load provinces");
            }
        });
    }

    /**
     * Handles three request codes: list picks, gallery picks and camera shots. A result with any
     * other code, or with a result code other than RESULT_OK, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String logs = requestCode+" ---"+Utils.filterListRequestCode;
        if(requestCode == Utils.filterListRequestCode){
            if (resultCode == RESULT_OK) {
                // A null result intent is skipped; otherwise the extras tag, selected and id go to
                // the page that is current now.
                if (data != null){
                    // Index 1 is the Contact page and 0 the Personal page, matching
                    // setupViewPager; each cast depends on that order.
                    if(getViewPager_index() == 1) {
                        PagerAdapter adapter = viewPager.getAdapter();
                        ViewPager viewPager = this.viewPager;
                        ContactFragment fragment = (ContactFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                        // The id is concatenated with an empty string, so a missing id extra
                        // reaches the fragment as the text "null" rather than as a null reference.
                        fragment.setData_fragment(data.getStringExtra("tag"),data.getStringExtra("selected"),data.getStringExtra("id")+"");
                    }
                    if(getViewPager_index() == 0) {
                        PagerAdapter adapter = viewPager.getAdapter();
                        ViewPager viewPager = this.viewPager;
                        PersonalFragment fragment = (PersonalFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                        fragment.setData2_fragment(data.getStringExtra("tag"),data.getStringExtra("selected"),data.getStringExtra("id")+"");
                    }
                }
            }
        }
        if(requestCode == Utils.galleryRequestCode && resultCode == RESULT_OK){
            // With ACTION_PICK the chosen image's URI arrives as the intent's data.
            attachmentUri = data.getData();
            // The size check and the later upload need a file path, so the content URI is resolved
            // to one through Utils.getRealPathFromUriV3.
            attachmentPath = Utils.getRealPathFromUriV3(this, attachmentUri);
            File myFile = new File(attachmentPath);
            double fileSize = Utils.getFileSizeRoundedMb(myFile);
            // The image is accepted when Utils.getFileSizeRoundedMb reports at most 1, the 1 MB
            // limit named in the message below. For example, 0.8 is accepted, while 1.2 is refused
            // with a toast and nothing is added.
            if(fileSize <= 1) {
                Show show = new Show();
                // The title is the text after the last slash: /storage/emulated/0/DCIM/IMG_01.jpg
                // gives IMG_01.jpg. With no slash, lastIndexOf returns -1 and the whole path is
                // kept.
                show.setTitle(this.attachmentPath.substring(this.attachmentPath.lastIndexOf("/") + 1));
                show.getTitle();
                show.setIconUri(this.attachmentUri);
                show.setSubtitle(this.attachmentPath);
                // Appended before add_attachment_file_layout runs, because that method reads the
                // last list entry.
                this.attachmentsList.add(show);
                add_attachment_file_layout();
            }
            else{
                Utils.showToast(getApplicationContext(),"Attachment not added, image file size not be greater than 1 MB");
            }
        }

        // attachmentUri and attachmentPath were set by openCamera_Image before the camera started.
        if(requestCode == Utils.cameraRequestCode && resultCode ==  RESULT_OK){
            // new File needs a non-null path; attachmentPath comes from openCamera_Image or, after
            // recreation, from the state restored in onCreate.
            File file1 = new File(attachmentPath);
            // attachmentPath is the captured file's real path, and it is this value that becomes
            // the subtitle and later the upload path.
            attachmentPath = file1.getAbsolutePath();
            // The size check reads the captured file itself.
            double fileSize = Utils.getFileSizeRoundedMb(file1);

            // Same 1 MB limit and Show building as the gallery branch, with the FileProvider URI
            // as the icon.
            if(fileSize <= 1) {
                Show show = new Show();
                show.setTitle(this.attachmentPath.substring(this.attachmentPath.lastIndexOf("/") + 1));
                show.getTitle();
                show.setIconUri(this.attachmentUri);
                show.setSubtitle(this.attachmentPath);
                this.attachmentsList.add(show);
                add_attachment_file_layout();
            }
            else{
                Utils.showToast(getApplicationContext(),"Attachment not added, image file size not be greater than 1 MB");
            }
        }
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending photo URI and path so that a camera result delivered to a recreated
        // activity still points at the file the camera wrote.
        if (savedInstanceState != null) {
            attachmentUri = savedInstanceState.getParcelable("attachmentUri");
            attachmentPath = savedInstanceState.getString("attachmentPath");
        }
        setContentView(R.layout.activity_profile);
        // Binding must follow setContentView, because ButterKnife looks the annotated views up in
        // the inflated layout; every view used below depends on it.
        ButterKnife.bind(this);
        setToolbar(true,false,"Profile");
        // Must be set before any request or upload reads the token or user id from it.
        this.pref = getSharedPreferences(PrefKeys.userPref,MODE_PRIVATE);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The adapter is set before setupWithViewPager so the tab layout can build one tab per
        // page from it.
        setupViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.toolbar_color));
        // Converts 2 dp to pixels: with a density of 3.0 the indicator is (int)(2 × 3.0) = 6 px
        // high, and with 1.5 it is 3 px.
        tabLayout.setSelectedTabIndicatorHeight((int) (2 * getResources().getDisplayMetrics().density));
        tabLayout.setTabTextColors(getResources().getColor(R.color.color_icons_menu), getResources().getColor(R.color.toolbar_color));
        tabLayout.setupWithViewPager(viewPager);
        // Each override only calls super, so selecting a tab still moves the pager to that tab's
        // position.
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager){

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
            }
        });

        // Runs after setupWithViewPager because the tabs exist only from then on, and it overrides
        // the titles taken from the adapter.
        setTab_text();

        btn_profile_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Personal page must pass its field check, then the profession, qualification,
                // religion and blood group checks, in that order. The first failing check ends the
                // click and submit_request is not called.
                if(getViewPager_index() == 0){
                    PagerAdapter adapter = viewPager.getAdapter();
                    ViewPager viewPager = ProfileActivity.this.viewPager;
                    PersonalFragment fragment = (PersonalFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                    if(!fragment.validate_fields()){
                        return;
                    }
                    if(!fragment.validateProfesssion()){
                        return;
                    }
                    if(!fragment.validateQualification()){
                        return;
                    }
                    if(!fragment.validateReligion()){
                        return;
                    }
                    if(!fragment.validateBloodGroup()){
                        return;
                    }
                    fragment.submit_request();
                }
                else if(getViewPager_index() == 1){
                    PagerAdapter adapter = viewPager.getAdapter();
                    ViewPager viewPager = ProfileActivity.this.viewPager;
                    ContactFragment fragment = (ContactFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                    // The Contact page has a single field check before it submits.
                    if(!fragment.validate_fields()){
                        return;
                    }
                    fragment.submit_request();
                }
            }
        });

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the overlay; its texts stay until update_profile writes new ones.
                retry_view.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the pending photo fields so the camera result can be matched to its file if the
        // activity is destroyed and recreated while the camera is open.
        super.onSaveInstanceState(outState);
        outState.putParcelable("attachmentUri", attachmentUri);
        outState.putString("attachmentPath", attachmentPath);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While unregistered, this receiver handles no upload broadcasts, including the completion
        // that stores the photo URL and finishes the screen.
        uploadReceiver.unregister(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume, pairing with the unregister in onPause.
        uploadReceiver.register(this);
        // Keeps the soft keyboard hidden when the screen comes back to the front.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
    /**
     * Shows a bottom sheet with Camera and Gallery. which is the index of the tapped row, 0 or 1
     * in items_camera_gallery, and any other index does nothing.
     */
    public void open_attachment() {

        new BottomSheet.Builder(this)
                .setTitle("CHOOSE PROFILE PHOTO")
                .setContentType(2)
                .setItems(items_camera_gallery, icons_camera_gallery, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case 0:
                                // Below API 23 permissions are granted at install time, so the
                                // camera opens directly; from API 23 on, TedPermission asks at
                                // runtime and reports to the listener.
                                if (Build.VERSION.SDK_INT < 23) {
                                    openCamera_Image();
                                } else {
                                    PermissionListener permissionlistener;
                                    permissionlistener = new PermissionListener() {
                                        @Override
                                        public void onPermissionGranted() {
                                            openCamera_Image();
                                        }

                                        @Override
                                        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                            // On denial an info dialog asks the user to enable the
                                            // permissions; its confirm handler is empty, so the
                                            // camera is not opened.
                                            InfoDialogFragment dialogFragment = InfoDialogFragment.newInstance("Permission","Enable storage and camera permission");
                                            dialogFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                @Override
                                                public void onConfirm() {
                                                }
                                            });
                                            dialogFragment.show(getSupportFragmentManager(),"permission");
                                        }

                                    };
                                    // The camera path asks for CAMERA and for
                                    // WRITE_EXTERNAL_STORAGE, since the photo file is created in
                                    // public DCIM.
                                    TedPermission.with(ProfileActivity.this)
                                            .setPermissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(permissionlistener)
                                            .check();
                                }
                                break;
                            case 1:
                                if (Build.VERSION.SDK_INT < 23) {
                                    openGallery_image();
                                } else {
                                    PermissionListener permissionlistener;
                                    permissionlistener = new PermissionListener() {
                                        @Override
                                        public void onPermissionGranted() {
                                            openGallery_image();
                                        }

                                        @Override
                                        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                            InfoDialogFragment dialogFragment = InfoDialogFragment.newInstance("Permission","Enable storage and camera permission");
                                            dialogFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                                @Override
                                                public void onConfirm() {
                                                }
                                            });
                                            dialogFragment.show(getSupportFragmentManager(),"permission");
                                        }

                                    };
                                    // The gallery path asks for read and write access to external
                                    // storage only; the camera permission is not requested here.
                                    TedPermission.with(ProfileActivity.this)
                                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                            .setPermissionListener(permissionlistener)
                                            .check();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Posts params with the stored bearer token and applies the server's answer. editor1 holds
     * changes the caller staged, and they are committed only when success is 1, so a refusal
     * leaves the stored profile unchanged. For success 0 or 1 the server's message fills
     * retry_view. For 1 the returned citizen record is also copied into the preferences and page
     * pageIndex reloads. Any other success value only closes the dialog.
     */
    public void update_profile(final int pageIndex, Map<String,String> params, final SharedPreferences.Editor editor1) {

        progressDialogFragment = CustomProgressDialogFragment.newInstance("Please wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "update_profile");

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        // When no token is stored, the header carries Bearer followed by an empty string.
        call = apiService.updateProfile(params,"Bearer "+pref.getString(PrefKeys.token,""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialogFragment.dismiss();
                if(response.isSuccessful()){
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        int success = jsonObject.getInt("success");
                        if(success == 0){
                            // Here message is an object with four keys, english_title, urdu_title,
                            // english_text and urdu_text, each shown in its own view.
                            JSONObject messageObject = jsonObject.getJSONObject("message");
                            heading_eng_txt.setText(messageObject.getString("english_title"));
                            heading_urdu_txt.setText(messageObject.getString("urdu_title"));
                            String en = messageObject.getString("english_text");
                            String ur = messageObject.getString("urdu_text");
                            eng_txt.setText(en);
                            urdu_txt.setText(ur);
                            retry_view.setVisibility(View.VISIBLE);
                        }
                        else if (success == 1){
                            // Committed before the rest is parsed, so the caller's edits persist
                            // even if a later key is missing and the catch shows a fault toast.
                            editor1.commit();
                            JSONObject messageObject = jsonObject.getJSONObject("message");
                            heading_eng_txt.setText(messageObject.getString("english_title"));
                            heading_urdu_txt.setText(messageObject.getString("urdu_title"));
                            String en = messageObject.getString("english_text");
                            String ur = messageObject.getString("urdu_text");
                            eng_txt.setText(en);
                            urdu_txt.setText(ur);
                            retry_view.setVisibility(View.VISIBLE);
                            // A missing data or citizen_data key ends in the JSONException catch
                            // before any citizen field is stored, though editor1 and the message
                            // overlay have already been applied.
                            JSONObject msgObject = jsonObject.getJSONObject("data");
                            JSONObject citizenObject = msgObject.getJSONObject("citizen_data");

                            SharedPreferences.Editor editor2 = pref.edit();
                            // citizenType is committed on its own first because the branches below
                            // read it back through pref.getInt; without this commit they would see
                            // the previous type. Values 0, 1 and 2 select the three branches, and
                            // any other value writes none of the type-specific keys.
                            editor2.putInt(PrefKeys.citizenType,citizenObject.getInt("oversea"));
                            editor2.commit();
                            editor2.putString(PrefKeys.userId, citizenObject.getString("id"));
                            editor2.putString(PrefKeys.userFullName, citizenObject.getString("full_name"));

                            editor2.putString(PrefKeys.userName, citizenObject.getString("username"));
                            editor2.putString(PrefKeys.userGender, citizenObject.getString("gender"));
                            // Optional keys are wrapped so a missing key throws inside this small
                            // try; nothing is put, and that preference keeps its old value.
                            try {
                                editor2.putString(PrefKeys.userUrduName, citizenObject.getString("urdu_name"));
                            }
                            catch (Exception e){

                            }
                            editor2.putString(PrefKeys.userEmail, citizenObject.getString("email"));
                            editor2.putString(PrefKeys.userCountryResidencyId, citizenObject.getString("residence_country_id"));
                            editor2.putString(PrefKeys.userNationality, citizenObject.getString("nationality"));
                            try{
                                editor2.putString(PrefKeys.userNationalityTitle, citizenObject.getString("nationality_title"));
                            }
                            catch (Exception e){

                            }
                            try {

                                editor2.putString(PrefKeys.userMobile, citizenObject.getString("mobile"));
                            }
                            catch (Exception e){

                            }
                            // Stored for display as dd-MM-yyyy, so 1990-03-07 becomes 07-03-1990.
                            editor2.putString(PrefKeys.userDob, Utils.reformatDate("yyyy-MM-dd","dd-MM-yyyy",citizenObject.getString("dob")));

                            String dayOfTheMonth = Utils.getDayOfMonth(citizenObject.getString("dob"),"yyyy-MM-dd");
                            String monthOfYear = Utils.getMonthIndex(citizenObject.getString("dob"),"yyyy-MM-dd")+"";
                            String year = Utils.getYear(citizenObject.getString("dob"),"yyyy-MM-dd")+"";

                            // Only a real date is split into parts. The server's JSON null reads
                            // back as the text "null" through getString, and both that and an
                            // empty string skip the block.
                            if(!citizenObject.getString("dob").equals("null") && !citizenObject.getString("dob").equals("")){
                                // The month index is raised by 1 and padded: an index of 2 gives 3
                                // and then "03", while an index of 11 gives "12" unpadded.
                                int month_now = Integer.parseInt(monthOfYear) + 1;
                                String month_now_two_digit = String.valueOf(month_now);
                                if (month_now < 10){
                                    month_now_two_digit = ("0"+month_now);
                                }
                                // The day is padded the same way, so 7 is stored as "07".
                                if (Integer.parseInt(dayOfTheMonth) < 10){
                                    dayOfTheMonth = ("0"+dayOfTheMonth);
                                }
                                editor2.putString(PrefKeys.userDobDate, dayOfTheMonth);
                                editor2.putString(PrefKeys.userDobMonth,month_now_two_digit);
                                editor2.putString(PrefKeys.userDobYear, year);
                            }
                            // Type 0 stores cnic and passport_no, the province, district and
                            // tehsil chain, operator and verification values, and the address,
                            // with the residence title fixed to Pakistan.
                            if(pref.getInt(PrefKeys.citizenType,0) == 0){
                                editor2.putString(PrefKeys.userCnic, citizenObject.getString("cnic"));
                                editor2.putString(PrefKeys.userPassportNo, citizenObject.getString("passport_no"));

                                // province_id and the three titles share one try. If any of these
                                // keys is missing, the puts before it stay staged and
                                // userDistrictName falls back to "Your District".
                                try {
                                    editor2.putString(PrefKeys.userProvinceId, citizenObject.getString("province_id"));
                                    editor2.putString(PrefKeys.userProvince, citizenObject.getString("province_title"));
                                    editor2.putString(PrefKeys.userDistrict, citizenObject.getString("district_title"));
                                    editor2.putString(PrefKeys.userDistrictName, citizenObject.getString("district_title"));
                                }
                                catch (Exception e){
                                    editor2.putString(PrefKeys.userDistrictName, "Your District");
                                }
                                // district_id is outside that try, so a missing key here ends the
                                // whole success branch in the JSONException catch before editor2's
                                // final commit.
                                editor2.putString(PrefKeys.userDistrictId, citizenObject.getString("district_id"));
                                try {
                                    editor2.putString(PrefKeys.userCnicVerified, citizenObject.getString("cnic_verified"));
                                }
                                catch (Exception e){

                                }
                                try {

                                    editor2.putString(PrefKeys.networkId, citizenObject.getString("mobile_operator_id"));
                                    editor2.putString(PrefKeys.networkTitlePrefix, citizenObject.getString("mobile_operator_title"));
                                }
                                catch (Exception e){

                                }
                                try {

                                    editor2.putString(PrefKeys.userEmailVerified, citizenObject.getString("email_verified"));
                                }
                                catch (Exception e){

                                }
                                // A tehsil is stored only when tehsil_id is present and not JSON
                                // null; otherwise the previously stored tehsil stays.
                                if(citizenObject.has("tehsil_id") && !citizenObject.getString("tehsil_id").equals("null")){
                                    editor2.putString(PrefKeys.userTehsil, citizenObject.getString("tehsil_title"));
                                    editor2.putString(PrefKeys.userTehsilId, citizenObject.getString("tehsil_id"));
                                }
                                editor2.putString(PrefKeys.userAddress, citizenObject.getString("mailing_address"));
                                editor2.putString(PrefKeys.userCountryResidency,"Pakistan");
                                if(citizenObject.has("nationality")) {
                                    editor2.putString(PrefKeys.userNationality, citizenObject.getString("nationality"));
                                }
                                editor2.putString(PrefKeys.userCountryResidencyId, citizenObject.getString("residence_country_id"));
                            }
                            else if (pref.getInt(PrefKeys.citizenType,0) == 1){
                                // Type 1 stores passport, residence country id and title, optional
                                // nationality and remarks, and the mailing address.
                                editor2.putString(PrefKeys.userPassportNo, citizenObject.getString("passport_no"));
                                editor2.putString(PrefKeys.userCountryResidencyId, citizenObject.getString("residence_country_id"));
                                editor2.putString(PrefKeys.userCountryResidency, citizenObject.getString("residence_country_title"));
                                if(citizenObject.has("nationality")) {
                                    editor2.putString(PrefKeys.userNationality, citizenObject.getString("nationality"));
                                }
                                if(citizenObject.has("remarks")) {
                                    editor2.putString(PrefKeys.userRemarks, citizenObject.getString("remarks"));
                                }
                                editor2.putString(PrefKeys.userAddress, citizenObject.getString("mailing_address"));
                            }
                            else if(pref.getInt(PrefKeys.citizenType,0) == 2){
                                // For type 2 the remarks value is stored as the visit purpose, not
                                // as userRemarks.
                                editor2.putString(PrefKeys.userNationality, citizenObject.getString("nationality"));
                                if(citizenObject.has("remarks")) {
                                    editor2.putString(PrefKeys.visitPurpose, citizenObject.getString("remarks"));
                                }
                                editor2.putString(PrefKeys.userAddress, citizenObject.getString("mailing_address"));
                            }


                            // The keys from here on apply to every citizen type. Profession and
                            // qualification ids and titles are required, while landline, religion
                            // and blood group are written only when present.
                            if(citizenObject.has("landline")) {
                                editor2.putString(PrefKeys.landline, citizenObject.getString("landline"));
                            }
                            editor2.putString(PrefKeys.professionId, citizenObject.getString("profession_id"));
                            editor2.putString(PrefKeys.qualificationId, citizenObject.getString("qualification_id"));
                            editor2.putString(PrefKeys.profession, citizenObject.getString("profession"));
                            editor2.putString(PrefKeys.qualification, citizenObject.getString("qualification"));
                            if(citizenObject.has("religion_id")) {
                                editor2.putString(PrefKeys.religionId, citizenObject.getString("religion_id"));
                                editor2.putString(PrefKeys.religion, citizenObject.getString("religion_title"));
                            }
                            try {
                                if(citizenObject.has("blood_group_id")) {
                                    editor2.putString(PrefKeys.bloodId, citizenObject.getString("blood_group_id"));
                                    editor2.putString(PrefKeys.bloodGroupTitle, citizenObject.getString("blood_group_title"));
                                }
                            }
                            catch (Exception e){

                            }
                            String lv = citizenObject.optInt("visually_impaired")+"";
                            String ds = citizenObject.optInt("disabled")+"";
                            // A missing visually_impaired or disabled key stores 0, so both
                            // preferences are rewritten on each successful parse.
                            if(citizenObject.has("visually_impaired")){
                                editor2.putInt(PrefKeys.lowVision, citizenObject.getInt("visually_impaired"));
                            }
                            else{
                                editor2.putInt(PrefKeys.lowVision, 0);
                            }
                            if(citizenObject.has("disabled")){
                                editor2.putInt(PrefKeys.disability, citizenObject.getInt("disabled"));
                            }
                            else{
                                editor2.putInt(PrefKeys.disability, 0);
                            }
                            // photo_url is required; its value replaces any URL the upload
                            // receiver stored earlier.
                            editor2.putString(PrefKeys.userPhoto, citizenObject.getString("photo_url"));
                            // One commit covers all staged keys. If any required getString above
                            // throws, none of editor2's later puts are saved; only the citizenType
                            // committed earlier remains.
                            editor2.commit();
                            // pageIndex names the page to reload, but the fragment is fetched at
                            // the current position and cast by pageIndex, so the two must agree.
                            if(pageIndex == 0){
                                PagerAdapter adapter = viewPager.getAdapter();
                                ViewPager viewPager = ProfileActivity.this.viewPager;
                                PersonalFragment fragment = (PersonalFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                                fragment.load_profile_personal();
                            }
                            else if(pageIndex == 1){
                                PagerAdapter adapter = viewPager.getAdapter();
                                ViewPager viewPager = ProfileActivity.this.viewPager;
                                ContactFragment fragment = (ContactFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                                fragment.load_profile_contact();
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                    }
                }
                else {
                    // A non-2xx reply shows the general fault message, unlike the retry message
                    // used for an unreadable body.
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String message = t.toString();
                // Network failures such as timeouts or an unreachable host end here with the
                // general fault message.
                Utils.showToast(getApplicationContext(),UiMessages.technicalFaultError);
                progressDialogFragment.dismiss();
            }
        });
    }

    // Counts the progress up to 100 on a background thread, then starts the photo upload on the main thread
    static private class ProgressTask implements Runnable{
        /**
         * The activity is held until run returns, so its fields and handler stay reachable from
         * the background thread for the whole count.
         */
        final ProfileActivity activity;
        /**
         * Milliseconds slept per step; beginTask passes 4.
         */
        final int sleepMillis;
        /**
         * Path handed on to uploadProfilePhoto once counting ends.
         */
        final String filePath;
        ProgressTask(ProfileActivity activity,String filePath, int sleepMillis) {
            this.activity = activity;
            this.filePath = filePath;
            this.sleepMillis = sleepMillis;
        }
        @Override
        public void run() {
            // Each pass sleeps, advances the static counter and copies it into progressStatus, so
            // starting from 0 the loop makes 100 passes.
            while (activity.progressStatus < 100) {
                activity.progressStatus = advanceProgress();
                // Posts an EmptyTask to the main thread on each step; its run body is empty, so
                // nothing on screen changes from it.
                activity.myHandler.post(new EmptyTask(this));
            }
            // The upload is posted rather than called because it shows a dialog fragment and must
            // run on the main thread that owns myHandler.
            activity.myHandler.post(new PhotoUploadTask(this));
        }
        /**
         * An interrupt only cuts that sleep short; the counter still advances by one.
         */
        private int advanceProgress() {
            try {
                Thread.sleep(sleepMillis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Reads and writes the static counter from the background thread; for example 41
            // becomes 42, which is returned for progressStatus.
            int progress = ProfileActivity.myProgress + 1;
            ProfileActivity.myProgress = progress;
            return progress;
        }
    }
    //-- empty task
    static private class EmptyTask implements Runnable{
        final ProgressTask progressTask;
        EmptyTask(ProgressTask progressTask) {
            this.progressTask = progressTask;
        }
        @Override
        public void run() {

        }
    }
    /**
     * Runs on the main thread through myHandler and starts the upload of the path that
     * ProgressTask carries.
     */
    static private class PhotoUploadTask implements Runnable{
        final ProgressTask progressTask;
        PhotoUploadTask(ProgressTask progressTask) {
            this.progressTask = progressTask;
        }
        @Override
        public void run() {
            progressTask.activity.uploadProfilePhoto(progressTask.filePath);
        }
    }
    /**
     * Builds a POST to ApiClient.updateProfileUrl with the citizen id, the bearer token and the
     * photo, and hands it to UploadService, which reports to uploadReceiver. The progress dialog
     * shown here is closed by the receiver's completion or error callback, or below if starting
     * fails.
     */
    public void uploadProfilePhoto(final String filePath) {

        progressDialogFragment = CustomProgressDialogFragment.newInstance("Please wait...");
        progressDialogFragment.show(getSupportFragmentManager(), "profile_photo");

        // A random UUID identifies the upload; the receiver callbacks get it back as uploadId.
        request = new UploadRequest(getApplicationContext(), UUID.randomUUID().toString(), ApiClient.updateProfileUrl);
        request.setMethod("POST");
        // Empty strings are sent when no user id or token is stored.
        request.addParameter("citizen_id",pref.getString(PrefKeys.userId,""));
        request.addHeader("Authorization","Bearer "+pref.getString(PrefKeys.token,""));

        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
        String extension = Utils.getFileExtensionRaw(filePath);
        // Only the exact lowercase extensions jpg, png and jpeg attach the file under the part
        // name photo. For any other extension the request is still started, carrying only the
        // parameter and the header.
        if(extension.equals("jpg")
            || extension.equals("png") || extension.equals("jpeg")){
            // The name sent for the file is FileNameHelper.uniqueName of the current time in
            // milliseconds, followed by a dot and the original extension; for png it ends in .png.
            request.addFileToUpload(filePath, "photo", FileNameHelper.uniqueName(timestamp.getTime()+"")+"."+extension, "image/x-rgb");
        }
        String str = FileNameHelper.uniqueName(timestamp.getTime()+"")+"."+extension;
        // The upload notification uses the launcher icon and the app name, with separate texts for
        // uploading, success and failure.
        request.setNotificationConfig(R.mipmap.ic_launcher, getString(R.string.app_name), "Uploading photo", "Photo Uploaded Successfully!",
                "Unable to upload photo", false);

        try {
            UploadService.startUpload(request);
        } catch (Exception exc) {
            // When startUpload throws, the dialog is closed here and a short toast shows the
            // exception's localized message.
            progressDialogFragment.dismiss();
            Toast.makeText(getApplicationContext(), "Upload Request. "+exc.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
