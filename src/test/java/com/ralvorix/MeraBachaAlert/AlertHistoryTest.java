/*
 * Runs an alert's case-history screen and its citizen-report screen under Robolectric, against a
 * StubServer that is signed in before each test and stopped after it. Each test opens a screen
 * with an Intent carrying INCIDENT_ID, plus comingFrom for the report screen. It then waits with
 * StubServer.await until the list or the empty label turns visible, and reads rows through the
 * Rows helpers. Clicking a row's file tile is checked through the next started Intent:
 * PDFAttachmentViewer with titles and paths, or AttachmentActivity with an index into paths.
 * Incident 501 has stages and reports, 502 has none, and one test swaps the stored token for one
 * the server refuses.
 */
package com.ralvorix.MeraBachaAlert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.api.PrefKeys;

import com.ralvorix.citizensportal.AttachmentActivity;
import com.ralvorix.citizensportal.PDFAttachmentViewer;
import com.ralvorix.citizensportal.R;
import com.ralvorix.citizensportal.Rows;
import com.ralvorix.citizensportal.StubServer;
import com.ralvorix.others.ApiClient;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An alert's case history and what citizens sent on it, as its details screen opens them. */
@RunWith(RobolectricTestRunner.class)
public class AlertHistoryTest {

    /**
     * Created for each test in setUp and stopped in tearDown, so neither server state nor the
     * sign-in carries from one test into the next.
     */
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        // Every test needs a signed-in user, and the report test reads the token back from
        // PrefKeys.token in the user preferences to post on its own.
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    @Test
    public void showsEachCaseStageAndOpensAnOfficersFile() throws Exception {
        MyIncidentTrackHistory history = history("501");
        // The header fields are read only after the list is visible, so they are checked once the
        // reply has been bound rather than while it is still loading.
        StubServer.await(() -> history.bachaTrackRv.getVisibility() == View.VISIBLE);

        assertEquals("MBA-501", history.inicident_code.getText().toString());
        assertEquals("Inspector Sadia Malik, Child Protection Unit", history.assigned_officer.getText().toString());
        assertEquals("In Process", history.case_status.getText().toString());
        assertEquals("Investigation", history.case_stage.getText().toString());
        // The registration stage comes second, so index 0 holds the later stage, and the indexed
        // checks below rely on that order.
        assertEquals(Arrays.asList("The photo has been shared with the railway and bus terminals.",
                "Alert received and registered at the police station."),
                Rows.texts(history.bachaTrackRv, R.id.txt_comp_history_remarks));
        List<View> stages = Rows.of(history.bachaTrackRv);
        assertEquals("Nov 3", Rows.text(stages.get(0), R.id.txt_comp_history_month_date));
        assertEquals("2026", Rows.text(stages.get(0), R.id.txt_comp_history_year));
        assertEquals("Sub-Inspector Naveed Akhtar, Police Station Gulberg",
                Rows.text(stages.get(1), R.id.txt_comp_history_from_user));
        assertEquals("Open", Rows.text(stages.get(1), R.id.txt_comp_history_status));
        assertEquals("Registered", Rows.text(stages.get(1), R.id.case_stage));
        // A stage without officer files hides the whole attachments block instead of showing an
        // empty one.
        assertEquals(View.GONE, stages.get(1).findViewById(R.id.layout_officer_attachments).getVisibility());

        ViewGroup files = stages.get(0).findViewById(R.id.layout_row_officer_attachments);
        // Stage 0 carries two files, a PDF and then an image, and the two clicks below check that
        // each one opens its own viewer.
        assertEquals(2, files.getChildCount());
        files.getChildAt(0).findViewById(R.id.layout_file).performClick();
        // getNextStartedActivity removes the Intent it returns from the shadow's queue, so the
        // later click reads its own Intent and not this one.
        Intent viewer = shadowOf(history).getNextStartedActivity();
        assertEquals(PDFAttachmentViewer.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Collections.singletonList("Search notice"), viewer.getStringArrayListExtra("titles"));
        // Only the end of the path is checked, which leaves the leading part of the path free.
        assertTrue(viewer.getStringArrayListExtra("paths").get(0).endsWith("/uploads/inspection.pdf"));
        // The photo opens its own stage's files, though a stage without files was bound after it.
        files.getChildAt(1).findViewById(R.id.layout_file).performClick();
        Intent gallery = shadowOf(history).getNextStartedActivity();
        assertEquals(AttachmentActivity.class.getName(), gallery.getComponent().getClassName());
        // The index is a string: 1 is the image's place among this stage's files, where the PDF
        // takes 0, and paths holds that same stage's files.
        assertEquals("1", gallery.getStringExtra("index"));
        assertTrue(gallery.getStringArrayListExtra("paths").get(1).endsWith("/uploads/pole.png"));
    }

    @Test
    public void showsTheChildFoundReportsOrTheInformationGiven() throws Exception {
        // REPORTS loads the child-found reports under the title All Reports, and INFO below loads
        // the citizens' information under Comments.
        CitizenCommentAndReports reports = comments("501", "REPORTS");
        StubServer.await(() -> reports.bachaTrackRv.getVisibility() == View.VISIBLE);
        assertEquals("All Reports", reports.toolbar_d_logo.getText().toString());
        View report = Rows.of(reports.bachaTrackRv).get(0);
        assertEquals("Lahore Railway Station, platform 2", Rows.text(report, R.id.txt_comp_history_from_user));
        assertEquals("Child Found", Rows.text(report, R.id.case_stage));
        assertEquals("Nov 4", Rows.text(report, R.id.txt_comp_history_month_date));
        // This report has no remarks, so its remarks view is hidden, yet its one file is still
        // listed.
        assertEquals(View.GONE, report.findViewById(R.id.remarks_view).getVisibility());
        assertEquals(1, ((ViewGroup) report.findViewById(R.id.layout_row_officer_attachments)).getChildCount());

        CitizenCommentAndReports information = comments("501", "INFO");
        StubServer.await(() -> information.bachaTrackRv.getVisibility() == View.VISIBLE);
        assertEquals("Comments", information.toolbar_d_logo.getText().toString());
        View info = Rows.of(information.bachaTrackRv).get(0);
        assertEquals("Liberty Market, Gulberg", Rows.text(info, R.id.txt_comp_history_from_user));
        assertEquals("Sighting", Rows.text(info, R.id.case_stage));
        assertEquals("A boy like the one in the photo was asking for directions near the food street.",
                Rows.text(info, R.id.txt_comp_history_remarks));
        // The information row has no files, so its attachments block stays hidden.
        assertEquals(View.GONE, info.findViewById(R.id.layout_officer_attachments).getVisibility());
    }

    @Test
    public void aReportsPhotoOpensAmongThatReportsPhotosOnly() throws Exception {
        // The older report's photo opens alone, not after the newer report's photo above it.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences(PrefKeys.userPref, 0)
                .getString(PrefKeys.token, "");
        // Posts a second child-found report straight to reportFoundUrl with the signed-in token,
        // as form fields plus one PNG, so incident 501 has two reports before the screen opens.
        RequestBody report = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("incident_id", "501").addFormDataPart("date_time", "2026-11-05 10:00:00")
                .addFormDataPart("whereabouts", "Asleep on a bench.").addFormDataPart("location", "Data Darbar")
                .addFormDataPart("files[]", "bench.png", RequestBody.create(MediaType.get("image/png"), new byte[]{1}))
                .build();
        // execute runs the call synchronously and close releases the response; the reply is not
        // checked, only its effect on the list.
        new OkHttpClient().newCall(new Request.Builder().url(ApiClient.reportFoundUrl)
                .header("Authorization", "Bearer " + token).post(report).build()).execute().close();

        CitizenCommentAndReports reports = comments("501", "REPORTS");
        // Two rows means the posted report and the seeded one are both bound.
        StubServer.await(() -> reports.bachaTrackRv.getAdapter().getItemCount() == 2);
        // Row 1 is the seeded report, below the one just posted.
        ViewGroup files = Rows.of(reports.bachaTrackRv).get(1).findViewById(R.id.layout_row_officer_attachments);
        files.getChildAt(0).findViewById(R.id.layout_file).performClick();
        Intent gallery = shadowOf(reports).getNextStartedActivity();
        // An index of 0 into a one-item paths list shows that the gallery holds this row's photo
        // alone.
        assertEquals("0", gallery.getStringExtra("index"));
        assertEquals(1, gallery.getStringArrayListExtra("paths").size());
        assertTrue(gallery.getStringArrayListExtra("paths").get(0).endsWith("/uploads/street-light.png"));
    }

    @Test
    public void aNewAlertHasNoHistoryAndNoReportsYet() throws Exception {
        MyIncidentTrackHistory history = history("502");
        // The code header is filled from the reply even though the list stays hidden and the empty
        // label shows.
        StubServer.await(() -> history.no_data_lbl.getVisibility() == View.VISIBLE);
        assertEquals("MBA-502", history.inicident_code.getText().toString());
        assertEquals(View.GONE, history.bachaTrackRv.getVisibility());

        CitizenCommentAndReports reports = comments("502", "REPORTS");
        StubServer.await(() -> reports.no_data_lbl.getVisibility() == View.VISIBLE);
        // The report screen's adapter exists but holds zero rows.
        assertEquals(0, reports.bachaTrackRv.getAdapter().getItemCount());
    }

    @Test
    public void aRefusedTokenShowsNoHistory() throws Exception {
        // Replaces the sign-in token with one the server does not accept.
        RuntimeEnvironment.getApplication().getSharedPreferences(PrefKeys.userPref, 0).edit()
                .putString(PrefKeys.token, "no-longer-valid").commit();
        MyIncidentTrackHistory history = history("501");
        // The reply has been handed to the screen once the app's HTTP client has no call left running.
        Dispatcher calls = ((OkHttpClient) ApiClient.getTrustedClient(history).callFactory()).dispatcher();
        // A refused call changes no view that could be waited on, so the test waits instead until
        // the app's client has no running calls.
        StubServer.await(() -> calls.runningCallsCount() == 0);
        // Idling the main looper runs whatever was posted to the main thread, so the checks below
        // see the screen after the reply.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, history.layout_progress.getVisibility());
        assertEquals(View.VISIBLE, history.no_data_lbl.getVisibility());
        assertEquals(0, history.bachaTrackRv.getAdapter().getItemCount());
        // The header stays empty because nothing from the refused reply was bound.
        assertEquals("", history.inicident_code.getText().toString());
    }

    /** The history, as the details screen's track button opens it. */
    private static MyIncidentTrackHistory history(String incidentId) {
        // setup takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(MyIncidentTrackHistory.class,
                new Intent().putExtra("INCIDENT_ID", incidentId)).setup().get();
    }

    /** The citizens' reports, as the details screen's report-found and provide-info buttons open them. */
    private static CitizenCommentAndReports comments(String incidentId, String comingFrom) {
        // comingFrom decides which of the two lists the screen loads and what its title shows.
        return Robolectric.buildActivity(CitizenCommentAndReports.class,
                new Intent().putExtra("INCIDENT_ID", incidentId).putExtra("comingFrom", comingFrom)).setup().get();
    }
}
