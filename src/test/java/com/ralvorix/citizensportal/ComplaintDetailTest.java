/*
 * Opens the complaint detail screen the ways the list and notifications do. The tests check what
 * it shows for complaints and suggestions, for withdrawn and closed records, and for a refused
 * session. The complaint id comes either from the complaint_id extra or from the complaintId
 * preference. APP_ID "1" gives the complaint layout and "3" the suggestion layout. open waits
 * until layout_details is visible as the sign that details were bound. screenHistory clicks the
 * history button and returns the intent it started, and ComplaintTrackTest.open builds the history
 * screen from that intent.
 */
package com.ralvorix.citizensportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.api.PrefKeys;

import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One complaint or suggestion with its details and attachments, as the list and notifications open it. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintDetailTest {

    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    /** As a complaint's notification opens it. */
    @Test
    public void showsAComplaintWithItsAttachment() throws Exception {
        // The notification path carries the id as an extra instead of in preferences.
        Intent intent = new Intent().putExtra("complaint_id", "101").putExtra("comingFrom", "notifications")
                .putExtra("status", "In Process").putExtra("APP_ID", "1");
        ComplaintDetailActivity screen = open(intent);

        assertEquals("Complaint Detail", screen.toolbar_d_logo.getText().toString());
        assertEquals("PB-101", screen.txt_complaint_code.getText().toString());
        assertEquals("Nov 02, 2024", screen.txt_complaint_date.getText().toString());
        assertEquals("IN PROCESS", screen.txt_complaint_status.getText().toString());
        assertEquals("Street Lights", screen.txt_complaint_level_two.getText().toString());
        assertEquals("Electricity", screen.txt_complaint_category.getText().toString());
        assertEquals("Street light out", screen.txt_complaint_subject.getText().toString());
        assertEquals("Lahore", screen.txt_complaint_district.getText().toString());
        assertEquals(View.GONE, screen.layout_country.getVisibility());
        // Feedback waits for the complaint to be closed.
        assertEquals(View.GONE, screen.btn_feedback.getVisibility());

        // One attachment gives one tile; clicking it starts AttachmentActivity with parallel
        // titles and paths lists, where the path is the server's upload path joined onto
        // ApiClient.BASE_URL.
        assertEquals(1, screen.layout_row_files.getChildCount());
        View tile = screen.layout_row_files.getChildAt(0);
        assertEquals("Street light", Rows.text(tile, R.id.file_name));
        tile.findViewById(R.id.layout_file).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(AttachmentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Arrays.asList("Street light"), opened.getStringArrayListExtra("titles"));
        assertEquals(Arrays.asList(com.ralvorix.others.ApiClient.BASE_URL + "uploads/street-light.png"),
                opened.getStringArrayListExtra("paths"));
    }

    @Test
    public void aSuggestionUsesItsOwnDetailsAndHistory() throws Exception {
        ComplaintDetailActivity screen = openFromList("301", "Under Review", "3");

        assertEquals("Suggestion Detail", screen.toolbar_d_logo.getText().toString());
        // The label keeps its two trailing spaces, and the comparison is exact.
        assertEquals("SUGGESTION CODE  ", screen.code_txt.getText().toString());
        assertEquals("SG-301", screen.txt_complaint_code.getText().toString());
        assertEquals("Transport", screen.txt_complaint_level_one.getText().toString());
        assertEquals(View.VISIBLE, screen.layout_no_attachments.getVisibility());
        assertEquals(View.GONE, screen.btn_feedback.getVisibility());

        ComplaintTrackActivity history = ComplaintTrackTest.open(screenHistory(screen));
        assertEquals("Suggestion History", history.history_txt.getText().toString());
        assertEquals(Arrays.asList("Sent to traffic engineering for a survey.", "Suggestion submitted."),
                ComplaintTrackTest.remarks(history));
        assertEquals(View.GONE, history.btn_feedback.getVisibility());
        // The log shows the history came from the suggestions track endpoint, not the complaints
        // one.
        assertTrue(stub.log().contains("suggestions/v3/suggestion/track"));
    }

    @Test
    public void aWithdrawnComplaintComesFromTheWithdrawnRecords() throws Exception {
        // Withdrawing complaint 101 through the server first moves it to the dropped records, so
        // the screen opened with status Dropped has to read the dropped details endpoint, which
        // the log then confirms.
        stub.postSignedIn("citizenportal/v3/complaint/dropped/drop-my-complaint", new JSONObject()
                .put("complaint_id", "101").put("drop_by_citizen_option_id", "1")
                .put("citizen_remarks", "The light was repaired by the neighbours themselves."));
        ComplaintDetailActivity screen = openFromList("101", "Dropped", "1");

        assertEquals("DROPPED", screen.txt_complaint_status.getText().toString());
        assertTrue(stub.log().contains("citizenportal/v3/complaint/dropped/details"));

        ComplaintTrackActivity history = ComplaintTrackTest.open(screenHistory(screen));
        // The newest history step is the citizen's withdrawal, its remark prefixed with
        // "Withdrawn: ".
        assertTrue(ComplaintTrackTest.remarks(history).get(0).startsWith("Withdrawn: "));
        assertTrue(stub.log().contains("citizenportal/v3/complaint/dropped/track"));
    }

    @Test
    public void aClosedComplaintOffersFeedbackFromItsDetailsAndHistory() throws Exception {
        // With status Closed the feedback button shows; it starts FeedbackListActivity carrying
        // the complaint id, and the history screen's bottom bar offers the same action.
        ComplaintDetailActivity screen = openFromList("102", "Closed", "1");
        assertEquals(View.VISIBLE, screen.btn_feedback.getVisibility());
        screen.btn_feedback.performClick();
        Intent feedback = shadowOf(screen).getNextStartedActivity();
        assertEquals(FeedbackListActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("102", feedback.getStringExtra("complaint_id"));

        ComplaintTrackActivity history = ComplaintTrackTest.open(screenHistory(screen));
        assertEquals(View.VISIBLE, history.layout_bottom.getVisibility());
        history.btn_feedback.performClick();
        assertEquals("102", shadowOf(history).getNextStartedActivity().getStringExtra("complaint_id"));
    }

    @Test
    public void aRefusedTokenEndsTheSession() throws Exception {
        // The unknown token is stored together with the complaint id, because this screen is built
        // without a complaint_id extra and reads the id from preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences(PrefKeys.userPref, 0).edit()
                .putString(PrefKeys.token, "no-longer-valid").putString(PrefKeys.complaintId, "101").commit();
        ComplaintDetailActivity screen = Robolectric.buildActivity(ComplaintDetailActivity.class,
                new Intent().putExtra("status", "In Process").putExtra("APP_ID", "1")).setup().get();

        // The session dialog is tagged "session"; idling three seconds of looper time lets the
        // steps after it run, which must clear every user preference, start AdPlayerScreen and
        // finish this screen.
        StubServer.await(() -> screen.getSupportFragmentManager().findFragmentByTag("session") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(PrefKeys.userPref, 0).getAll().isEmpty());
        assertEquals("com.ralvorix.PCPV2.AdPlayerScreen",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** As the complaint list opens a row: the id in preferences, its status and kind in the extras. */
    private ComplaintDetailActivity openFromList(String id, String status, String appId) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(PrefKeys.userPref, 0).edit()
                .putString(PrefKeys.complaintId, id).commit();
        return open(new Intent().putExtra("status", status).putExtra("APP_ID", appId).putExtra("comingFrom", "list"));
    }

    private static ComplaintDetailActivity open(Intent intent) throws Exception {
        // setup takes the activity through create, start and resume before the wait begins.
        ComplaintDetailActivity screen = Robolectric.buildActivity(ComplaintDetailActivity.class, intent).setup().get();
        StubServer.await(() -> screen.layout_details.getVisibility() == View.VISIBLE);
        return screen;
    }

    /** The history screen that the detail screen's history button starts. */
    private static Intent screenHistory(ComplaintDetailActivity screen) {
        // The history button starts a new activity rather than changing this screen, so the
        // started intent is taken from the shadow.
        screen.btn_track_complaint.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }
}
