/*
 * Checks the complaint history screen: its step rows and their fields and attachments, the
 * information-request row that starts ProvideInformation, and a refused token on a dropped
 * complaint's history that ends the session. asTheListOpensIt builds the intent with the complaint
 * list's extras. open waits until the details panel is visible and the adapter is set. steps
 * separates step rows from date headings by whether they contain a remarks view, and remarks reads
 * each step's text. open, steps and remarks are package-level statics, and ComplaintDetailTest
 * reuses them for histories it starts from the detail screen.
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A complaint's history: each step as a row, and the row that asks the citizen for information. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTrackTest {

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

    @Test
    public void showsEachStepAndOpensTheAnswerToTheOneAskingForInformation() throws Exception {
        ComplaintTrackActivity history = open(asTheListOpensIt("PB-101", "In Process"));

        assertEquals("Complaint History", history.toolbar_d_logo.getText().toString());
        assertEquals("PB-101", history.txt_complaint_code.getText().toString());
        List<View> steps = steps(history);
        // Steps are listed newest first: the request for information, then the forward, then the
        // submission.
        assertEquals(Arrays.asList("Please send the pole number and a photo of the light.", "Forwarded for action.",
                "Complaint submitted."), remarks(history));
        assertEquals("Information Required", Rows.text(steps.get(0), R.id.txt_comp_history_status));
        // A step's date is shown as month and day only, without the year.
        assertEquals("Nov 6", Rows.text(steps.get(0), R.id.txt_comp_history_month_date));
        assertEquals("XEN Electricity Lahore", Rows.text(steps.get(0), R.id.txt_comp_history_from_user));
        // The first step, submission, is attributed to System rather than to an officer.
        assertEquals("System", Rows.text(steps.get(2), R.id.txt_comp_history_from_user));
        // The forwarding step's row carries five officer attachments.
        assertEquals(5, ((android.view.ViewGroup) steps.get(1).findViewById(R.id.layout_row_officer_attachments)).getChildCount());
        // The required-info box appears on the information-request step and stays hidden on the
        // forward step.
        assertEquals(View.VISIBLE, steps.get(0).findViewById(R.id.layout_required_info_box).getVisibility());
        assertEquals(View.GONE, steps.get(1).findViewById(R.id.layout_required_info_box).getVisibility());

        // Its button starts ProvideInformation with the track id of that step and the complaint
        // id, both taken from the server's history.
        steps.get(0).findViewById(R.id.btn_send_required_info).performClick();
        Intent answer = shadowOf(history).getNextStartedActivity();
        assertEquals(ProvideInformation.class.getName(), answer.getComponent().getClassName());
        assertEquals("1003", answer.getStringExtra("track_id"));
        assertEquals("101", answer.getStringExtra("complaint_id"));
    }

    @Test
    public void aRefusedTokenOnAWithdrawnComplaintsHistoryEndsTheSession() throws Exception {
        // A token the server refuses is combined with status Dropped, so the history request goes
        // down the withdrawn-records path.
        RuntimeEnvironment.getApplication().getSharedPreferences(PrefKeys.userPref, 0).edit()
                .putString(PrefKeys.token, "no-longer-valid").commit();
        ComplaintTrackActivity history = Robolectric.buildActivity(ComplaintTrackActivity.class,
                asTheListOpensIt("PB-101", "Dropped")).setup().get();

        // The session dialog is tagged "session"; idling three seconds of looper time lets its
        // follow-up run, which must clear all user preferences and start AdPlayerScreen.
        StubServer.await(() -> history.getSupportFragmentManager().findFragmentByTag("session") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(PrefKeys.userPref, 0).getAll().isEmpty());
        assertEquals("com.ralvorix.PCPV2.AdPlayerScreen",
                shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    /** The extras that the complaint list's history action sends. */
    static Intent asTheListOpensIt(String code, String status) {
        // The date and colour are fixed values; status and status_forward carry the same status,
        // and APP_ID "1" marks a complaint.
        return new Intent().putExtra("code", code).putExtra("date", "Nov 02, 2024").putExtra("status", status)
                .putExtra("status_forward", status).putExtra("color_forward", "#1E88E5").putExtra("APP_ID", "1");
    }

    static ComplaintTrackActivity open(Intent intent) throws Exception {
        ComplaintTrackActivity history = Robolectric.buildActivity(ComplaintTrackActivity.class, intent).setup().get();
        // Waiting for the adapter as well as the panel means the rows exist before steps reads
        // them.
        StubServer.await(() -> history.layout_details.getVisibility() == View.VISIBLE
                && history.recyclerView_complaintTrack.getAdapter() != null);
        return history;
    }

    /** The history's step rows, without the date headings. */
    static List<View> steps(ComplaintTrackActivity history) {
        List<View> steps = new ArrayList<>();
        for (View row : Rows.of(history.recyclerView_complaintTrack)) {
            // Date heading rows have no remarks view, so findViewById returns null for them and
            // they are skipped.
            if (row.findViewById(R.id.txt_comp_history_remarks) != null) {
                steps.add(row);
            }
        }
        return steps;
    }

    static List<String> remarks(ComplaintTrackActivity history) {
        List<String> remarks = new ArrayList<>();
        for (View step : steps(history)) {
            remarks.add(Rows.text(step, R.id.txt_comp_history_remarks));
        }
        return remarks;
    }
}
