/*
 * Robolectric tests that drive the dashboard's new-complaint and new-suggestion flows and then
 * check what the server stored. setUp signs in and grants the media, location and phone
 * permissions. It also sets a device id and gives feedback on a closed complaint, so that a new
 * complaint is not held back. The private helpers chain into the flow: levelOne opens the first
 * category level, choose taps a titled row and returns the screen it starts, fill and extraField
 * complete the form, and attach feeds a gallery picture. Each test then reads the record back
 * through details or the stub's endpoints, so the asserts cover both screen and server state.
 */
package com.ralvorix.citizensportal;

import static com.ralvorix.citizensportal.AccountTestSupport.pick;
import static com.ralvorix.citizensportal.AccountTestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.api.UiMessages;

import com.ralvorix.PCPV2.CountersDashbaord;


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
import org.robolectric.shadows.ShadowToast;

/** Lodging a complaint or a suggestion from the dashboard: the counters, the levels, the form, the officer and the receipt. */
@RunWith(RobolectricTestRunner.class)
public class LodgeComplaintTest {

    /**
     * Created in setUp and stopped in tearDown; every server call in a test goes through it.
     */
    private StubServer stub;
    /**
     * Bytes handed back by the gallery in attach, later compared byte for byte with what the
     * server serves for the uploaded attachment.
     */
    private final byte[] photo = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 7, 7, (byte) 0xFF, (byte) 0xD9};

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        // Granted before any screen starts, so the flow's permission checks already pass.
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
        // Index 0 opens the complaints tile; the suggestion test uses index 1.
        CountersDashbaord counters = Tiles.counters(0, "Complaints");
        JSONObject stats = stub.postSignedIn("citizenportal/v3/citizen/citizen-app-dashboard",
                new JSONObject().put("citizen_id", "1")).getJSONObject("data").getJSONObject("complaints_stats");
        // The server's figures are pinned first, so a mismatch below points at the screen rather
        // than at the data.
        assertEquals("4 1 3 2 1 0 0", stats.getString("total") + " " + stats.getString("open") + " "
                + stats.getString("closed") + " " + stats.getString("postive_fb") + " " + stats.getString("negative_fb")
                + " " + stats.getString("pending_fb") + " " + stats.getString("dropped_complaints"));
        // Ids are listed in the same order as the stats string above: total, open, closed,
        // positive, negative, pending, dropped.
        int[] shown = {R.id.txt_total_complaints, R.id.txt_opened_complaints, R.id.txt_closed_complaints,
                R.id.txt_positive_feedbacks, R.id.txt_negative_feedbacks, R.id.txt_pending_feedbacks, R.id.txt_dropped_complaints};
        StringBuilder seen = new StringBuilder();
        for (int id : shown) {
            // A space goes only between values, never in front, so the result can equal the server
            // string exactly.
            seen.append(seen.length() > 0 ? " " : "").append(text(counters, id));
        }
        assertEquals("4 1 3 2 1 0 0", seen.toString());
    }

    @Test
    public void lodgesAComplaintWithAPictureThroughBothLevels() throws Exception {
        LevelOneActivity one = levelOne();
        LevelTwoActivity two = choose(one, one.recyclerView_list, "Municipal Services", LevelTwoActivity.class);
        NewComplaintActivity form = choose(two, two.recyclerView_list, "Street Lights", NewComplaintActivity.class);
        // The category is picked on the form here, unlike the smart search path, which passes
        // null.
        fill(form, "Light not working");
        // Row 0 of the extra fields takes the pole number, which the server requires, as the last
        // form test shows.
        extraField(form, 0, "LHR-1207");
        attach(form, "pole.jpg");

        form.btn_submit_complaint.performClick();
        // After submit the form shows the officer popup; btn1 accepts the officer it names, while
        // the smart search test uses btn2 to pick another.
        StubServer.await(() -> form.target_officer_popup.getVisibility() == View.VISIBLE);
        // replaceAll collapses runs of spaces, so the check does not depend on how the popup text
        // is joined.
        assertEquals("Your complaint will be sent to XEN Electricity Lahore for action.", form.englishTxt.getText().toString().replaceAll(" +", " "));
        form.btn1.performClick();
        LaunchCompResult receipt = Tiles.next(form, LaunchCompResult.class);
        assertEquals("Complaint Registered", text(receipt, R.id.eng_heading_txt));
        assertEquals("Your complaint PB-302 has been sent to XEN Electricity Lahore.", text(receipt, R.id.eng_txt));
        // The same code also travels as an extra on the receipt's intent.
        assertEquals("PB-302", receipt.getIntent().getStringExtra("complaint_code"));

        // A fresh complaints tile and its opened list; row 0 must be the new complaint, with
        // status Submitted.
        View row = Rows.of(Tiles.list(Tiles.counters(0, "Complaints"), R.id.layout_opened_complaints).recyclerView_list).get(0);
        assertEquals("CODE: PB-302 Submitted", Rows.text(row, R.id.item_complaint_code) + " " + Rows.text(row, R.id.item_complaint_status));
        // The server takes it only with the pole number, the extra field that it requires.
        JSONObject details = details("302");
        assertEquals("Light not working, Lahore", details.getString("category_title") + ", " + details.getString("district"));
        // The attachment URL is fetched with a plain OkHttp call, outside the app, and its body
        // must equal the photo bytes.
        String url = details.getJSONArray("attachments").getJSONObject(0).getString("attachment_url");
        try (okhttp3.Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(photo, served.body().bytes());
        }
    }

    @Test
    public void smartSearchFindsTheCategoryAndAnotherOfficerTakesTheComplaint() throws Exception {
        LevelOneActivity one = levelOne();
        // The right toolbar button opens smart search, and smart_title is its result list.
        one.toolbar_d_right.performClick();
        StubServer.await(() -> one.smart_title.getVisibility() == View.VISIBLE);
        one.list_txt_search.setText("no such subject");
        // A query that matches nothing gives zero results, which shows that the next query filters
        // rather than lists everything.
        assertEquals(0, one.smart_title.getAdapter().getItemCount());
        one.list_txt_search.setText("challan");
        // A search result leads straight to the form with the category set, skipping level two,
        // hence fill(form, null) below.
        NewComplaintActivity form = choose(one, one.smart_title, "Traffic - Wrong challan", NewComplaintActivity.class);
        assertEquals("Wrong challan", form.txt_category.getText().toString());
        // The special field's heading follows the category; here it asks for the vehicle number,
        // which is typed next.
        assertEquals("Vehicle Number / گاڑی نمبر", form.heading_special_feild.getText().toString());
        form.txt_special_fields.setText("LEA-1234");
        fill(form, null);

        // No file: the complaint goes as a plain request, to the officer picked from the list.
        form.btn_submit_complaint.performClick();
        StubServer.await(() -> form.target_officer_popup.getVisibility() == View.VISIBLE);
        // btn2 declines the named officer and opens a list to pick another.
        form.btn2.performClick();
        pick(form, "Deputy Commissioner Lahore");
        LaunchCompResult receipt = Tiles.next(form, LaunchCompResult.class);
        assertEquals("Your complaint PB-302 has been sent to Deputy Commissioner Lahore.", text(receipt, R.id.eng_txt));
        // The manual's chooser closes on its close button.
        receipt.read_manual.performClick();
        // The manual's chooser is the latest dialog shown.
        Dialog manual = ShadowDialog.getLatestDialog();
        manual.findViewById(R.id.close).performClick();
        assertFalse(manual.isShowing());
        JSONObject details = details("302");
        // The zero attachment count confirms that the complaint went without a file.
        assertEquals("Police, Wrong challan, 0", details.getString("level_one_title") + ", "
                + details.getString("category_title") + ", " + details.getJSONArray("attachments").length());
    }

    @Test
    public void aCorruptionComplaintPassesItsWarningsAndNeedsADepartmentAndFiles() throws Exception {
        // A level one and a form that the citizen went back from answer no later warning.
        LevelOneActivity left = levelOne();
        // The abandoned level two, then its level one, go through pause, stop and destroy before a
        // new level one opens.
        leave(choose(left, left.recyclerView_list, "Municipal Services", LevelTwoActivity.class));
        leave(left);
        LevelOneActivity one = levelOne();
        // Anti Corruption starts a warning screen instead of level two; level two comes from level
        // one only after btn1 accepts it.
        CorruptionCheckAlert warning = choose(one, one.recyclerView_list, "Anti Corruption", CorruptionCheckAlert.class);
        assertEquals("Lodge a corruption complaint only with evidence. A false complaint is an offence.", warning.englishTxt.getText().toString());
        warning.btn1.performClick();
        LevelTwoActivity two = Tiles.next(one, LevelTwoActivity.class);
        // The earlier, destroyed level one must not start anything when this warning is accepted.
        assertNull(shadowOf(left).getNextStartedActivity());
        NewComplaintActivity leftForm = choose(two, two.recyclerView_list, "Bribery", NewComplaintActivity.class);
        // Opening this category's form also shows a warning; this first form is left without
        // answering it.
        Tiles.next(leftForm, CorruptionCheckAlert.class);
        leave(leftForm);
        NewComplaintActivity form = choose(two, two.recyclerView_list, "Bribery", NewComplaintActivity.class);
        // The second form's warning is accepted before the form is filled.
        Tiles.next(form, CorruptionCheckAlert.class).btn1.performClick();
        fill(form, "Bribe demanded");

        form.btn_submit_complaint.performClick();
        // A corruption complaint requires a department, and its error shows on submit.
        assertEquals(View.VISIBLE, form.label_error_department.getVisibility());
        assertEquals("Department required", form.label_error_department.getText().toString());
        form.layout_depatment.performClick();
        pick(form, "Excise and Taxation Department");
        form.btn_submit_complaint.performClick();
        // With a department but no file, submit only shows a toast asking for an attachment.
        assertEquals(UiMessages.attachmentRequired, ShadowToast.getTextOfLatestToast());
        attach(form, "receipt.jpg");
        attach(form, "counter.jpg");
        // Once the first file is in, attach uses the add button inside the last child row, so the
        // second file goes through that row.
        assertEquals(3, form.layout_row_files.getChildCount());

        form.btn_submit_complaint.performClick();
        // A valid submit shows one more warning before the officer popup.
        CorruptionCheckAlert last = Tiles.next(form, CorruptionCheckAlert.class);
        last.btn1.performClick();
        StubServer.await(() -> form.target_officer_popup.getVisibility() == View.VISIBLE);
        form.btn1.performClick();
        Tiles.next(form, LaunchCompResult.class);
        // The form left earlier must not show the officer popup from this submission.
        assertEquals(View.GONE, leftForm.target_officer_popup.getVisibility());
        JSONObject details = details("302");
        // Two attachments stored, one for each file given.
        assertEquals("Anti Corruption, 2", details.getString("level_one_title") + ", " + details.getJSONArray("attachments").length());
    }

    @Test
    public void theFormAsksForWhatIsMissingAndTheServerForTheFieldItRequires() throws Exception {
        LevelOneActivity one = levelOne();
        LevelTwoActivity two = choose(one, one.recyclerView_list, "Municipal Services", LevelTwoActivity.class);
        NewComplaintActivity form = choose(two, two.recyclerView_list, "Street Lights", NewComplaintActivity.class);
        // An untouched form fails first on the subject.
        form.btn_submit_complaint.performClick();
        assertEquals("Subject required", form.label_error_subject.getText().toString());
        fill(form, "Light not working");
        // The district is cleared after fill so that its own error appears.
        form.txt_district.setText("");
        form.btn_submit_complaint.performClick();
        assertEquals(View.VISIBLE, form.label_error_district.getVisibility());
        assertEquals("District required", form.label_error_district.getText().toString());
        form.layout_district.performClick();
        pick(form, "Lahore");
        form.btn_submit_complaint.performClick();
        // The extra fields are still empty, so the form shows a toast instead of asking for the
        // target officer, and the log holds no such request.
        assertEquals("Please fill all fields marked with *", ShadowToast.getTextOfLatestToast());
        assertFalse(stub.log().contains("target-officer"));

        // Only the type of light is given: the form counts one field for the one it requires, the server refuses.
        StubServer.await(() -> Rows.of(form.extra_fields_list).size() == 3);
        Rows.of(form.extra_fields_list).get(1).findViewById(R.id.btn_drop_down).performClick();
        pick(form, "LED");
        // the choice shows on its own drop-down only, not on the type of pole
        assertEquals("LED", Rows.text(Rows.of(form.extra_fields_list).get(1), R.id.txt_drop_down));
        // An empty text, not LED, shows that each drop-down row keeps its own value.
        assertEquals("", Rows.text(Rows.of(form.extra_fields_list).get(2), R.id.txt_drop_down));
        form.btn_submit_complaint.performClick();
        StubServer.await(() -> form.target_officer_popup.getVisibility() == View.VISIBLE);
        form.btn1.performClick();
        // The server's refusal reaches the user as a toast naming the missing field.
        StubServer.await(() -> "Fill in: Pole number.".equals(ShadowToast.getTextOfLatestToast()));
        // Still four complaints, the same total as the dashboard counters, so nothing new was
        // stored.
        assertEquals(4, stub.postSignedIn("citizenportal/v3/complaint/list", new JSONObject()).getJSONArray("data").length());
    }

    private JSONObject details(String id) throws Exception {
        // Posts to the complaint details endpoint and returns entry 0 of its complaint array; the
        // tests ask for 302, the id of the newly lodged complaint.
        return stub.postSignedIn("citizenportal/v3/complaint/details", new JSONObject().put("complaint_id", id))
                .getJSONArray("complaint").getJSONObject(0);
    }

    @Test
    public void lodgesASuggestionWithAPictureToADepartmentOfTheProvinceChosen() throws Exception {
        CountersDashbaord counters = Tiles.counters(1, "Suggestions");
        JSONObject stats = stub.postSignedIn("citizenportal/v3/citizen/citizen-app-dashboard",
                new JSONObject().put("citizen_id", "1")).getJSONObject("data").getJSONObject("suggestions_stats");
        // The three server figures are joined with no separator and compared with the three
        // counters joined the same way.
        assertEquals(stats.getString("total") + stats.getString("open") + stats.getString("closed"), text(counters, R.id.txt_total_suggestions)
                + text(counters, R.id.txt_opened_suggestions) + text(counters, R.id.txt_acknowledged));
        counters.findViewById(R.id.fab_btn_new_complaint).performClick();
        // The new-suggestion button asks for a province first, and the choice carries into the
        // form's province field.
        pick(counters, "Punjab");
        LevelOneActivity one = Tiles.next(counters, LevelOneActivity.class);
        LevelTwoActivity two = choose(one, one.recyclerView_list, "Transport", LevelTwoActivity.class);
        NewComplaintActivity form = choose(two, two.recyclerView_list, "Public Transport", NewComplaintActivity.class);
        assertEquals("Punjab", form.txt_province.getText().toString());
        fill(form, "Bus Routes");
        // Sent without a department, the server refuses it and the result screen says why.
        form.btn_submit_complaint.performClick();
        assertEquals("Choose the department.", text(Tiles.next(form, LaunchCompResult.class), R.id.eng_txt));

        form.layout_depatment.performClick();
        pick(form, "School Education Department");
        attach(form, "bus-stop.jpg");
        form.btn_submit_complaint.performClick();
        LaunchCompResult receipt = Tiles.next(form, LaunchCompResult.class);
        assertEquals("Your suggestion SG-302 has been sent to School Education Department.", text(receipt, R.id.eng_txt));
        View row = Rows.of(Tiles.list(Tiles.counters(1, "Suggestions"), R.id.layout_opened_suggestion).recyclerView_list).get(0);
        assertEquals("CODE: SG-302 Submitted", Rows.text(row, R.id.item_complaint_code) + " " + Rows.text(row, R.id.item_complaint_status));
        // The drop button is hidden on the new suggestion's row.
        assertEquals(View.GONE, row.findViewById(R.id.btn_drop).getVisibility());
        // Suggestions have their own details endpoint, which returns data as an object rather than
        // an array.
        JSONObject details = stub.postSignedIn("suggestions/v3/suggestion/details", new JSONObject().put("suggestion_id", "302"))
                .getJSONObject("data");
        assertEquals("Bus Routes, Lahore, 1", details.getString("category_title") + ", " + details.getString("district")
                + ", " + details.getJSONArray("attachments").length());
    }

    /** Complaints tile, then new complaint as a personal issue: the first level of categories. */
    private LevelOneActivity levelOne() throws Exception {
        CountersDashbaord counters = Tiles.counters(0, "Complaints");
        counters.findViewById(R.id.fab_btn_new_complaint).performClick();
        // The personal preference view must show before its ok button is pressed.
        assertEquals(View.VISIBLE, counters.findViewById(R.id.personal_pref_view).getVisibility());
        counters.findViewById(R.id.ok_btn_role).performClick();
        LevelOneActivity one = Tiles.next(counters, LevelOneActivity.class);
        // Categories must be in the list before choose looks for a title.
        StubServer.await(() -> one.recyclerView_list.getAdapter().getItemCount() > 0);
        return one;
    }

    /** Back from the screen: it pauses, stops and is destroyed. */
    private static void leave(Activity screen) {
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // Called in lifecycle order: pause, then stop, then destroy.
        host.callActivityOnPause(screen);
        host.callActivityOnStop(screen);
        host.callActivityOnDestroy(screen);
    }

    /** Taps the row of the list that shows this title; gives what the screen starts. */
    private static <T extends Activity> T choose(Activity screen, RecyclerView list, String title, Class<T> next) throws Exception {
        // Awaiting the title first means indexOf below finds a row instead of returning -1.
        StubServer.await(() -> Rows.texts(list, R.id.item_level_one_title).contains(title));
        Rows.of(list).get(Rows.texts(list, R.id.item_level_one_title).indexOf(title)).findViewById(R.id.layout_item_level_one).performClick();
        return Tiles.next(screen, next);
    }

    /** The category (unless chosen already), Punjab (unless given), Lahore, subject, details and address. */
    private static void fill(NewComplaintActivity form, String category) throws Exception {
        // A null category means it is already set, as after smart search.
        if (category != null) {
            form.layout_category.performClick();
            pick(form, category);
        }
        // Skipped when a province is already set, as when the suggestion flow chose Punjab.
        if (form.txt_province.getText().length() == 0) {
            form.layout_province.performClick();
            pick(form, "Punjab");
        }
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
        // setText alone is not enough, because the form reads the value when focus leaves, so the
        // listener is called directly with hasFocus false.
        field.getOnFocusChangeListener().onFocusChange(field, false);
    }

    /** Image, then Gallery, in the attachment sheets; the gallery hands back a picture. */
    private void attach(NewComplaintActivity form, String name) throws Exception {
        // Before any file, the chooser is layout_choose_file; after that, it is the add button
        // inside the last file row.
        View chooser = form.layout_choose_file.getVisibility() == View.VISIBLE ? form.layout_choose_file
                : form.layout_row_files.getChildAt(form.layout_row_files.getChildCount() - 1).findViewById(R.id.layout_new_file_add);
        chooser.performClick();
        Rows.click(ShadowDialog.getLatestDialog(), "Image");
        Rows.click(ShadowDialog.getLatestDialog(), "Gallery");
        // The gallery request is kept for its intent, and getNextStartedActivity then takes the
        // same start off the plain started list.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).getNextStartedActivity();
        Tiles.gallery(form, request.intent, name, photo);
    }

}
