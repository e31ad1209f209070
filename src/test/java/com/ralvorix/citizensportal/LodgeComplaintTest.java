package com.ralvorix.citizensportal;

import static com.ralvorix.citizensportal.AccountTestSupport.open;
import static com.ralvorix.citizensportal.AccountTestSupport.pick;
import static com.ralvorix.citizensportal.AccountTestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvorix.PCPV2.CountersDashbaord;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Lodging a complaint from the dashboard: the counters, the levels, the form, the officer and the receipt. */
@RunWith(RobolectricTestRunner.class)
public class LodgeComplaintTest {

    private StubServer stub;
    private final byte[] photo = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 7, 7, (byte) 0xFF, (byte) 0xD9};

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        // As on a phone, the device has an id, which the form sends.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Her closed complaint PB-102 awaits feedback, which holds back a new one: she gives it first.
        stub.postSignedIn("citizenportal/v3/complaint/feedback/register", new JSONObject().put("complaint_id", "102")
                .put("star", "4").put("remarks", "Collected the next day.").put("resolution_status", "Resolved")
                .put("satisfaction_status", "Yes"));
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    @Test
    public void theCountersAreThoseTheServerHolds() throws Exception {
        CountersDashbaord counters = open(Tiles.open(0, "Complaints"), CountersDashbaord.class);
        StubServer.await(() -> counters.findViewById(R.id.loaderView).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        JSONObject stats = stub.postSignedIn("citizenportal/v3/citizen/citizen-app-dashboard",
                new JSONObject().put("citizen_id", "1")).getJSONObject("data").getJSONObject("complaints_stats");
        assertEquals("4 1 3 2 1 0 0", stats.getString("total") + " " + stats.getString("open") + " "
                + stats.getString("closed") + " " + stats.getString("postive_fb") + " " + stats.getString("negative_fb")
                + " " + stats.getString("pending_fb") + " " + stats.getString("dropped_complaints"));
        int[] shown = {R.id.txt_total_complaints, R.id.txt_opened_complaints, R.id.txt_closed_complaints,
                R.id.txt_positive_feedbacks, R.id.txt_negative_feedbacks, R.id.txt_pending_feedbacks, R.id.txt_dropped_complaints};
        StringBuilder seen = new StringBuilder();
        for (int id : shown) {
            seen.append(seen.length() > 0 ? " " : "").append(text(counters, id));
        }
        assertEquals("4 1 3 2 1 0 0", seen.toString());
    }

    @Test
    public void lodgesAComplaintWithAPictureThroughBothLevels() throws Exception {
        LevelOneActivity one = levelOne();
        LevelTwoActivity two = choose(one, one.recyclerView_list, "Municipal Services", LevelTwoActivity.class);
        NewComplaintActivity form = choose(two, two.recyclerView_list, "Street Lights", NewComplaintActivity.class);
        fill(form, "Light not working");
        extraField(form, 0, "LHR-1207");
        attach(form, "pole.jpg");

        form.btn_submit_complaint.performClick();
        StubServer.await(() -> form.target_officer_popup.getVisibility() == View.VISIBLE);
        assertEquals("Your complaint will be sent to XEN Electricity Lahore for action.", form.englishTxt.getText().toString().replaceAll(" +", " "));
        form.btn1.performClick();
        LaunchCompResult receipt = Tiles.next(form, LaunchCompResult.class);
        assertEquals("Complaint Registered", text(receipt, R.id.eng_heading_txt));
        assertEquals("Your complaint PB-302 has been sent to XEN Electricity Lahore.", text(receipt, R.id.eng_txt));
        assertEquals("PB-302", receipt.getIntent().getStringExtra("complaint_code"));

        JSONObject row = stub.postSignedIn("citizenportal/v3/complaint/list", new JSONObject()).getJSONArray("data").getJSONObject(0);
        assertEquals("PB-302 Open", row.getString("complaint_code") + " " + row.getString("complaint_type"));
        // The server takes it only with the pole number, the extra field that it requires.
        JSONObject details = stub.postSignedIn("citizenportal/v3/complaint/details", new JSONObject().put("complaint_id", "302"))
                .getJSONArray("complaint").getJSONObject(0);
        assertEquals("Light not working, Lahore", details.getString("category_title") + ", " + details.getString("district"));
        String url = details.getJSONArray("attachments").getJSONObject(0).getString("attachment_url");
        try (okhttp3.Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(photo, served.body().bytes());
        }
    }

    /** Complaints tile, then new complaint as a personal issue: the first level of categories. */
    private LevelOneActivity levelOne() throws Exception {
        CountersDashbaord counters = open(Tiles.open(0, "Complaints"), CountersDashbaord.class);
        StubServer.await(() -> counters.findViewById(R.id.loaderView).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        counters.findViewById(R.id.fab_btn_new_complaint).performClick();
        assertEquals(View.VISIBLE, counters.findViewById(R.id.personal_pref_view).getVisibility());
        counters.findViewById(R.id.ok_btn_role).performClick();
        LevelOneActivity one = Tiles.next(counters, LevelOneActivity.class);
        StubServer.await(() -> one.recyclerView_list.getAdapter().getItemCount() > 0);
        return one;
    }

    /** Taps the row of the list that shows this title; gives what the screen starts. */
    private static <T extends Activity> T choose(Activity screen, RecyclerView list, String title, Class<T> next) throws Exception {
        StubServer.await(() -> Rows.texts(list, R.id.item_level_one_title).contains(title));
        Rows.of(list).get(Rows.texts(list, R.id.item_level_one_title).indexOf(title)).findViewById(R.id.layout_item_level_one).performClick();
        return Tiles.next(screen, next);
    }

    /** The category (unless chosen already), Punjab, Lahore, subject, details and address. */
    private static void fill(NewComplaintActivity form, String category) throws Exception {
        if (form.txt_category.getText().length() == 0) {
            form.layout_category.performClick();
            pick(form, category);
        }
        form.layout_province.performClick();
        pick(form, "Punjab");
        form.layout_district.performClick();
        pick(form, "Lahore");
        form.txt_subject.setText("Street light out");
        form.txt_details.setText("The street light outside house 12 has been out for a week.");
        form.txt_address.setText("12 Mall Road, Lahore");
    }

    /** Types into the extra field of this row and leaves it, as the form reads it. */
    private static void extraField(NewComplaintActivity form, int row, String value) throws Exception {
        StubServer.await(() -> form.extra_fields_list.getAdapter() != null && form.extra_fields_list.getAdapter().getItemCount() > 0);
        EditText field = Rows.of(form.extra_fields_list).get(row).findViewById(R.id.enter_field_name);
        field.setText(value);
        field.getOnFocusChangeListener().onFocusChange(field, false);
    }

    /** Image, then Gallery, in the attachment sheets; the gallery hands back a picture. */
    private void attach(NewComplaintActivity form, String name) throws Exception {
        View chooser = form.layout_choose_file.getVisibility() == View.VISIBLE ? form.layout_choose_file
                : form.layout_row_files.getChildAt(form.layout_row_files.getChildCount() - 1).findViewById(R.id.layout_new_file_add);
        chooser.performClick();
        Rows.click(ShadowDialog.getLatestDialog(), "Image");
        Rows.click(ShadowDialog.getLatestDialog(), "Gallery");
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        File picked = new File(Files.createTempDirectory("gallery").toFile(), name);
        Files.write(picked.toPath(), photo);
        shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

}
