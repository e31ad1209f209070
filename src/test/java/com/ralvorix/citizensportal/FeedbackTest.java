/*
 * Exercises the complaint feedback screens against a signed-in stub server: FeedbackListActivity
 * for one complaint, the NewFeedbackActivity form that it starts, and PNFeedbackList for the
 * citizen's positive or negative feedback. Each test builds an activity through Robolectric with
 * the extras its callers pass. It waits with StubServer.await for the asynchronous load to settle,
 * then reads views directly or through Rows for recycler rows. Where it matters, results are
 * checked twice: on screen, and by asking the stub what it now holds through postSignedIn. The
 * handoff from list to form is replayed by hand, taking the intent started for result from the
 * list's shadow and feeding the form's result back with receiveResult.
 */
package com.ralvorix.citizensportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import app.api.PrefKeys;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The feedback on a complaint: seeing it, giving it, and the citizen's positive and negative lists. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Created fresh for each test; setUp signs in before any screen is built, so every screen
     * starts signed in.
     */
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
    public void showsTheFeedbackGivenOnAComplaint() throws Exception {
        // Complaint 103 already carries one feedback in the stub's data, and the asserts below
        // rely on that.
        FeedbackListActivity list = openFeedbackList("103");

        assertEquals(View.VISIBLE, list.layout_main_feedback.getVisibility());
        List<View> rows = Rows.of(list.recyclerView_feedback);
        assertEquals(1, rows.size());
        assertEquals("Ayesha Khan", Rows.text(rows.get(0), R.id.txt_feedback_by));
        assertEquals("Fixed quickly, thank you.", Rows.text(rows.get(0), R.id.txt_feedback_remarks));
        assertEquals("RESOLVED", Rows.text(rows.get(0), R.id.txt_feedback_resolution_status));
        assertEquals("SATISFIED", Rows.text(rows.get(0), R.id.txt_feedback_satisfied_status));
        // The rating is compared with zero tolerance, so the stored star value must come through
        // as exactly 5.
        assertEquals(5f, ((RatingBar) rows.get(0).findViewById(R.id.rateComp_stars)).getRating(), 0f);
        // Feedback is given once: no way to a new one.
        assertEquals(View.GONE, list.layout_bottom.getVisibility());
    }

    @Test
    public void givesFeedbackOnAClosedComplaint() throws Exception {
        // Complaint 102 has no feedback yet, so the empty panel and the new-feedback button both
        // show.
        FeedbackListActivity list = openFeedbackList("102");
        assertEquals(View.VISIBLE, list.layout_no_feedback.getVisibility());
        assertEquals(View.VISIBLE, list.layout_bottom.getVisibility());

        list.btn_new_feedback.performClick();
        // The list starts the form for a result; the form is then built from that very intent, so
        // it gets whatever extras the list put on it.
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        NewFeedbackActivity form = Robolectric.buildActivity(NewFeedbackActivity.class, request.intent).setup().get();
        // The label follows the rating as soon as it changes, before any submit: four stars read
        // Very Good.
        form.rateComp_stars.setRating(4);
        assertEquals("Very Good", form.lbl_ratingStatus.getText().toString());
        form.txt_user_feedback.setText("Collected the same day.");
        form.rbtnGroup_resolutionStatus.check(R.id.rbtn_fully_resolved);
        form.rbtnGroup_satisfied.check(R.id.rbtn_satisfied_yes);
        // Every required input is filled before this click, so it gets past local validation and
        // reaches the server.
        form.btn_submit_feedback.performClick();

        // The heading stays empty until the server answers, so waiting on its length keeps the
        // result panel from being read too early.
        StubServer.await(() -> form.heading_eng_txt.getText().length() > 0);
        assertEquals(View.VISIBLE, form.retry_view.getVisibility());
        assertEquals("Thank You", form.heading_eng_txt.getText().toString());
        assertEquals("Your feedback has been registered.", form.eng_txt.getText().toString());
        form.ok_btn.performClick();
        // After a successful register, ok closes the form; in the refused case below the form
        // stays open instead.
        assertTrue(form.isFinishing());

        // Back on the list, which reloads and shows it.
        ShadowActivity shadowForm = shadowOf(form);
        // Replays the return to the list with the form's own result code and data, as the
        // framework would, and the list reacts by reloading.
        shadowOf(list).receiveResult(request.intent, shadowForm.getResultCode(), shadowForm.getResultIntent());
        StubServer.await(() -> list.layout_main_feedback.getVisibility() == View.VISIBLE);
        List<View> rows = Rows.of(list.recyclerView_feedback);
        assertEquals("Collected the same day.", Rows.text(rows.get(0), R.id.txt_feedback_remarks));
        // The list itself is expected to hold RESULT_OK afterwards, for whichever screen opened
        // it.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());

        // Reads back what the stub stored: the 4-star rating comes back as the string "4.0" and
        // the radio choices as Resolved and Yes.
        JSONArray held = stub.postSignedIn("citizenportal/v3/complaint/feedback/check-already-registered-or-not",
                new JSONObject().put("complaint_id", "102")).getJSONObject("data").getJSONArray("feedback");
        assertEquals(1, held.length());
        assertEquals("4.0", held.getJSONObject(0).getString("star"));
        assertEquals("Resolved", held.getJSONObject(0).getString("resolution_status"));
        assertEquals("Yes", held.getJSONObject(0).getString("satisfaction_status"));
    }

    @Test
    public void listsMyNegativeFeedback() throws Exception {
        // As the dashboard's negative-feedback counter opens it.
        Intent intent = new Intent().putExtra("feedback_to_load", "Negative Feedback");
        // feedback_to_load sets the toolbar title and, as the rows below show, which list is
        // fetched.
        PNFeedbackList screen = Robolectric.buildActivity(PNFeedbackList.class, intent).setup().get();
        // The test waits on the backing list rather than on the views, because rows appear only
        // after the adapter has data.
        StubServer.await(() -> screen.feedbackList.size() > 0);

        assertEquals("Negative Feedback", screen.toolbar_d_logo.getText().toString());
        assertEquals(View.GONE, screen.layoutProgress.getVisibility());
        List<View> rows = Rows.of(screen.recyclerView_list);
        assertEquals(1, rows.size());
        assertEquals("PB-104", Rows.text(rows.get(0), R.id.complaint_code_pn_feedback));
        assertEquals("Nothing was repaired.", Rows.text(rows.get(0), R.id.feedback_text_pn_feedback));
        assertEquals("Not Satisfied", Rows.text(rows.get(0), R.id.satisfaction_status_pn_feedback));
        assertEquals("ayesha.khan", Rows.text(rows.get(0), R.id.username_pn_feedback));
    }

    @Test
    public void aCitizenWithoutFeedbackSeesAnEmptyList() throws Exception {
        // Signing in again switches to a passport account that has no feedback of this kind.
        stub.signIn("passport", "AB1234567", "London@2024");
        Intent intent = new Intent().putExtra("feedback_to_load", "Positive Feedback");
        PNFeedbackList screen = Robolectric.buildActivity(PNFeedbackList.class, intent).setup().get();
        // The empty panel shows only once the load has finished with nothing to list.
        StubServer.await(() -> screen.emptyLayout.getVisibility() == View.VISIBLE);

        assertEquals("No Feedback Found", screen.emptyText.getText().toString());
        assertEquals(View.GONE, screen.recyclerContainer.getVisibility());
    }

    @Test
    public void starsRemarksResolutionAndSatisfactionAreAskedForInTurn() throws Exception {
        NewFeedbackActivity form = openForm("102");

        // Each click stops at the first missing input, so the errors appear one at a time: stars,
        // then remarks, then resolution, then satisfaction.
        form.btn_submit_feedback.performClick();
        assertEquals("Please rate the complaint resolution process", form.lbl_ratingStatus.getText().toString());
        form.rateComp_stars.setRating(2);
        form.btn_submit_feedback.performClick();
        assertEquals("Feedback required", form.label_error_feedback_remarks.getText().toString());
        assertEquals(View.VISIBLE, form.label_error_feedback_remarks.getVisibility());
        form.txt_user_feedback.setText("Still dirty.");
        form.btn_submit_feedback.performClick();
        assertEquals(View.VISIBLE, form.labelErrorResolution.getVisibility());
        form.rbtnGroup_resolutionStatus.check(R.id.rbtn_not_resolved);
        // Picking a resolution hides its error at once, without another submit.
        assertEquals(View.GONE, form.labelErrorResolution.getVisibility());
        form.btn_submit_feedback.performClick();
        assertEquals(View.VISIBLE, form.labelErrorSatified.getVisibility());

        // No click got past validation, so the stub's log must hold no register call.
        StubServer.await(() -> true);
        assertFalse(stub.log().contains("feedback/register"));
    }

    @Test
    public void aSecondFeedbackOnAComplaintIsRefused() throws Exception {
        // Complaint 103 already has feedback, so the server refuses this fully valid submission.
        NewFeedbackActivity form = openForm("103");
        form.rateComp_stars.setRating(3);
        form.txt_user_feedback.setText("Second thoughts.");
        form.rbtnGroup_resolutionStatus.check(R.id.rbtn_partially_resolved);
        form.rbtnGroup_satisfied.check(R.id.rbtn_satisfied_no);
        form.btn_submit_feedback.performClick();

        StubServer.await(() -> form.heading_eng_txt.getText().length() > 0);
        assertEquals("Already Registered", form.heading_eng_txt.getText().toString());
        assertEquals("رائے پہلے سے درج ہے", form.heading_urdu_txt.getText().toString());
        form.ok_btn.performClick();
        // Unlike the success case, ok here only dismisses the result panel and leaves the form
        // open.
        assertFalse(form.isFinishing());
        assertEquals(View.GONE, form.retry_view.getVisibility());

        // The stored feedback is unchanged: still the one original entry with its remarks.
        JSONArray held = stub.postSignedIn("citizenportal/v3/complaint/feedback/check-already-registered-or-not",
                new JSONObject().put("complaint_id", "103")).getJSONObject("data").getJSONArray("feedback");
        assertEquals(1, held.length());
        assertEquals("Fixed quickly, thank you.", held.getJSONObject(0).getString("remarks"));
    }

    @Test
    public void aRefusedTokenLeavesTheListOnItsErrorPanel() throws Exception {
        // commit() writes synchronously, so the list reads the rejected token as soon as it is
        // created.
        RuntimeEnvironment.getApplication().getSharedPreferences(PrefKeys.userPref, 0).edit()
                .putString(PrefKeys.token, "no-longer-valid").commit();
        FeedbackListActivity list = openFeedbackList("103");

        // A refused token ends on the error panel, with both the feedback and the new-feedback
        // button hidden.
        assertEquals(View.VISIBLE, list.layout_error.getVisibility());
        assertEquals(View.GONE, list.layout_main_feedback.getVisibility());
        assertEquals(View.GONE, list.layout_bottom.getVisibility());
    }

    /** Opens the complaint's feedback as its details screen does and waits for the answer. */
    private FeedbackListActivity openFeedbackList(String complaintId) throws Exception {
        Intent intent = new Intent().putExtra("complaint_id", complaintId);
        FeedbackListActivity list = Robolectric.buildActivity(FeedbackListActivity.class, intent).setup().get();
        // The progress layout goes GONE at the end of the load whether it succeeded or failed, so
        // callers inspect whichever panel results.
        StubServer.await(() -> list.layout_progress.getVisibility() == View.GONE);
        return list;
    }

    private NewFeedbackActivity openForm(String complaintId) {
        Intent intent = new Intent().putExtra("complaint_id", complaintId);
        // The form is opened directly, without the list, so no started-for-result path is
        // involved.
        return Robolectric.buildActivity(NewFeedbackActivity.class, intent).setup().get();
    }
}
