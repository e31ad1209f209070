/*
 * Edits a signed-in citizen's profile on its two tabs and checks what the stub server then holds.
 * It also checks the labels the screen shows after the save. Each save goes through the same path:
 * fields and pickers are set, then update is clicked. awaitMessage waits for the message view and
 * dismisses it, and citizen reads the stored record back from the stub. The photo tests take a
 * gallery pick and a camera capture through the upload to the server. One test delivers the camera
 * result only after the screen has been recreated. The last test checks that invalid fields stop
 * the save before any update request is sent.
 */
package com.ralvorix.citizensportal;

import static com.ralvorix.citizensportal.AccountTestSupport.citizen;
import static com.ralvorix.citizensportal.AccountTestSupport.pick;
import static com.ralvorix.citizensportal.AccountTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.api.PrefKeys;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvorix.others.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * Stub server for the whole test, created and signed in before each test.
     */
    private StubServer stub;
    /**
     * Kept so a test can recreate the same screen and deliver a result to the new instance.
     */
    private ActivityController<ProfileActivity> controller;
    /**
     * The screen under test; a test may replace it with a rebuilt or recreated instance.
     */
    private ProfileActivity activity;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        // The dashboard's drawer opens the profile with a plain intent.
        controller = Robolectric.buildActivity(ProfileActivity.class, new Intent()).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        // Guards the stop in case setup failed before the stub was assigned.
        if (stub != null) {
            stub.stop();
        }
    }

    @Test
    public void savesPersonalDetails() throws Exception {
        // The display label for the name, which is a different view from the edit field
        // txt_user_full_name set below.
        assertEquals("Ayesha Khan", text(activity, R.id.txt_user_fullname));
        // The date of birth shows as day, month and year separated by " - ", taken from the
        // signed-in record.
        assertEquals("12 - 04 - 1990", text(activity, R.id.txt_dob));
        ((TextView) activity.findViewById(R.id.txt_user_full_name)).setText("Ayesha Noor Khan");
        // The month is zero-based for the picker, so 4 means May: the label becomes "20 - 05 -
        // 1991".
        pickDateOfBirth(1991, 4, 20);
        activity.findViewById(R.id.rbtnOther).performClick();
        activity.findViewById(R.id.layout_profession).performClick();
        // The picked row's tag is compared, which shows the profession list was the one the click
        // opened.
        assertEquals(Utils.professionTag, pick(activity, "Doctor"));
        activity.findViewById(R.id.layout_qualification).performClick();
        pick(activity, "Bachelors");
        activity.findViewById(R.id.layout_religion).performClick();
        pick(activity, "Christianity");
        activity.findViewById(R.id.layout_blood_group).performClick();
        pick(activity, "O+");
        activity.findViewById(R.id.layout_network).performClick();
        // Also checks that this picker is the network list.
        assertEquals(Utils.networkTag, pick(activity, "Zong"));

        activity.btn_profile_update.performClick();
        awaitMessage("Profile Updated");

        JSONObject held = citizen(stub, "username", "ayesha.khan", "Lahore@2024");
        assertEquals("Ayesha Noor Khan", held.getString("full_name"));
        // The date is sent to the server as year-month-day, so 1991, month index 4, day 20 becomes
        // "1991-05-20".
        assertEquals("1991-05-20", held.getString("dob"));
        // The "Other" radio button clicked above is stored as its own label.
        assertEquals("Other", held.getString("gender"));
        assertEquals("Doctor", held.getString("profession"));
        assertEquals("Bachelors", held.getString("qualification"));
        assertEquals("Christianity", held.getString("religion_title"));
        assertEquals("O+", held.getString("blood_group_title"));
        assertEquals("Zong", held.getString("mobile_operator_title"));
        // The tab shows what the server now holds.
        assertEquals("Ayesha Noor Khan", text(activity, R.id.txt_user_fullname));
        // After the save the label keeps its day-first format while the server holds
        // year-month-day.
        assertEquals("20 - 05 - 1991", text(activity, R.id.txt_dob));
        assertEquals("O+", text(activity, R.id.txt_blood_grup));
    }

    @Test
    public void savesContactDetails() throws Exception {
        // The second tab holds the contact details.
        activity.tabLayout.getTabAt(1).select();
        assertEquals(1, activity.viewPager.getCurrentItem());
        // This citizen lives in the country, so the inland fields show.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_inland).getVisibility());
        assertEquals("Lahore", text(activity, R.id.txt_district));

        activity.findViewById(R.id.layout_province).performClick();
        pick(activity, "Sindh");
        // Picking a new province clears the district, so a district from the old province cannot
        // be sent.
        assertEquals("", text(activity, R.id.txt_district));
        activity.findViewById(R.id.layout_district).performClick();
        pick(activity, "Karachi");
        activity.findViewById(R.id.layout_tehsil).performClick();
        pick(activity, "Karachi South");
        ((TextView) activity.findViewById(R.id.txt_landline)).setText("021-35870000");
        ((TextView) activity.findViewById(R.id.txt_address)).setText("House 5, Clifton Block 2, Karachi");

        activity.btn_profile_update.performClick();
        awaitMessage("Profile Updated");

        JSONObject held = citizen(stub, "username", "ayesha.khan", "Lahore@2024");
        assertEquals("Sindh", held.getString("province_title"));
        assertEquals("Karachi", held.getString("district_title"));
        assertEquals("Karachi South", held.getString("tehsil_title"));
        assertEquals("021-35870000", held.getString("landline"));
        assertEquals("House 5, Clifton Block 2, Karachi", held.getString("mailing_address"));
        // After the save the tab shows the district the server now holds.
        assertEquals("Karachi", text(activity, R.id.txt_district));
    }

    @Test
    public void savesAnOverseasCitizensCountryOfResidence() throws Exception {
        // Signs the stub in as a second citizen who lives abroad.
        stub.signIn("username", "bilal.ahmed", "London@2024");
        // Rebuilt after the new sign-in so the screen reads the second citizen's session and
        // record.
        activity = Robolectric.buildActivity(ProfileActivity.class, new Intent()).setup().get();
        activity.tabLayout.getTabAt(1).select();
        // For a citizen abroad the inland fields hide and the country of residence shows instead.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_inland).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_oversea).getVisibility());
        assertEquals("United Kingdom", text(activity, R.id.txt_country_residence));

        activity.findViewById(R.id.layout_country_residency).performClick();
        // Also checks that this picker is the country list.
        assertEquals(Utils.countryTag, pick(activity, "Saudi Arabia"));
        ((TextView) activity.findViewById(R.id.txt_address)).setText("Flat 9, Olaya Street, Riyadh");
        activity.btn_profile_update.performClick();
        awaitMessage("Profile Updated");

        JSONObject held = citizen(stub, "username", "bilal.ahmed", "London@2024");
        assertEquals("Saudi Arabia", held.getString("residence_country_title"));
        assertEquals("Flat 9, Olaya Street, Riyadh", held.getString("mailing_address"));
        assertEquals("Saudi Arabia", text(activity, R.id.txt_country_residence));
    }

    @Test
    public void uploadsANewPhoto() throws Exception {
        // The gallery path reads and writes storage, so both permissions are granted before the
        // upload button is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picture is written to the app's cache so a file URI can be handed back as the
        // gallery result.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "portrait.jpg");
        // These exact bytes are compared below with what the server later serves for the photo.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, 5, 6, 7, 8};
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(bytes);
        }

        activity.findViewById(R.id.btn_upload_profile_picture).performClick();
        Rows.click(ShadowDialog.getLatestDialog(), "Gallery");
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser is started for a result with the gallery request code, which is how the
        // screen routes the returned picture.
        assertEquals(Utils.galleryRequestCode, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // Returns the picture's file URI as the gallery's answer, which starts the upload.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The screen finishes once the upload is done, so the test waits for that.
        StubServer.await(activity::isFinishing);
        assertEquals("Your profile photo has been updated.", ShadowToast.getTextOfLatestToast());
        SharedPreferences pref = activity.getSharedPreferences(PrefKeys.userPref, 0);
        String url = pref.getString(PrefKeys.userPhoto, "");
        // The stored photo URL points at the stub's uploads path under the base URL.
        assertTrue(url.startsWith(com.ralvorix.others.ApiClient.BASE_URL + "uploads/"));
        assertEquals(url, citizen(stub, "username", "ayesha.khan", "Lahore@2024").getString("photo_url"));
        // ISO-8859-1 maps each byte to one character, so comparing the two strings compares the
        // bytes exactly.
        try (InputStream in = new URL(url).openStream()) {
            assertEquals(new String(bytes, "ISO-8859-1"), new String(in.readAllBytes(), "ISO-8859-1"));
        }
        // Opened again, the profile fetches the new photo.
        Robolectric.buildActivity(ProfileActivity.class, new Intent()).setup();
        // Cuts the base URL off the stored URL but keeps its last character, so the path keeps the
        // leading character that the log lines carry.
        String path = url.substring(com.ralvorix.others.ApiClient.BASE_URL.length() - 1);
        // The path is quoted so its dots and other characters match literally in the log pattern.
        stub.awaitLog("GET (" + java.util.regex.Pattern.quote(path) + ")");
    }

    @Test
    public void aPhotoTakenWhileTheScreenIsRecreatedIsUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Prepares the public storage folders that the camera path writes into.
        Tiles.publicFoldersInExternalStorage();
        activity.findViewById(R.id.btn_upload_profile_picture).performClick();
        Rows.click(ShadowDialog.getLatestDialog(), "Camera");
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The capture intent carries the URI the camera is asked to write to, and its last segment
        // is the file name the screen expects.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the captured picture into DCIM under that file name, where the screen will look
        // for it.
        try (FileOutputStream out = new FileOutputStream(new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), output.getLastPathSegment()))) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4});
        }

        // The result goes to the recreated instance, so the upload works only if the pending
        // capture outlives the recreation.
        activity = controller.recreate().get();
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        StubServer.await(activity::isFinishing);
        assertEquals("Your profile photo has been updated.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requiredFieldsAreCheckedBeforeSaving() throws Exception {
        ((TextView) activity.findViewById(R.id.txt_user_full_name)).setText("  ");
        activity.btn_profile_update.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.label_error_user_full_name).getVisibility());

        ((TextView) activity.findViewById(R.id.txt_user_full_name)).setText("Ayesha Khan");
        activity.btn_profile_update.performClick();
        // Login stores no blood group, so the form asks for one.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.label_error_blood_grup).getVisibility());

        // The address check is on the contact tab.
        activity.tabLayout.getTabAt(1).select();
        ((TextView) activity.findViewById(R.id.txt_address)).setText("Home");
        activity.btn_profile_update.performClick();
        // "Home" has four characters, one short of the five required.
        assertEquals("Address must be at least 5 characters", text(activity, R.id.label_error_address));

        // An await that is already true, placed before the log is read for the update request that
        // must be absent.
        StubServer.await(() -> true);
        assertFalse(stub.log().contains("update/profile"));
        // The stored address is unchanged from the signed-in record.
        assertEquals("12 Mall Road, Lahore", citizen(stub, "username", "ayesha.khan", "Lahore@2024").getString("mailing_address"));
    }

    /**
     * Opens the date dialog by its tag, sets the date, confirms, and checks the label; the month
     * is zero-based as the picker takes it.
     */
    private void pickDateOfBirth(int year, int month, int day) throws Exception {
        activity.findViewById(R.id.layout_dob).performClick();
        StubServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("dob") != null);
        // The picker lives in the dialog's custom view, so it is reached through the fragment's
        // dialog.
        MaterialDialog dialog = (MaterialDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("dob")).getDialog();
        ((DatePicker) dialog.getCustomView().findViewById(R.id.datePicker_month)).updateDate(year, month, day);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The expected label pads day and month to two digits and adds one to the month, so (1991,
        // 4, 20) gives "20 - 05 - 1991".
        assertEquals(String.format("%02d - %02d - %d", day, month + 1, year), text(activity, R.id.txt_dob));
    }

    /**
     * Waits for the result view, checks its heading, and dismisses it with OK so later steps see
     * the screen without it.
     */
    private void awaitMessage(String title) throws Exception {
        StubServer.await(() -> activity.retry_view.getVisibility() == View.VISIBLE);
        assertEquals(title, activity.heading_eng_txt.getText().toString());
        activity.ok_btn.performClick();
        assertEquals(View.GONE, activity.retry_view.getVisibility());
    }
}
