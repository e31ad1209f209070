/*
 * Drives the withdrawal screen against a new, signed-in StubServer. The screen is opened with an
 * intent built from the server's withdraw popup texts and reasons. Tests pick a reason through the
 * reason list, type remarks and submit, then check the screen's result dialog and the server's
 * dropped list; the validation test instead checks that nothing was sent. setUp opens complaint
 * 101, and a test that needs another complaint builds a second screen.
 */
package com.ralvorix.citizensportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvorix.data.DropReasonsObject;
import com.ralvorix.others.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Withdrawing a complaint with a reason and remarks. */
@RunWith(RobolectricTestRunner.class)
public class WidrawalComplaintScreenTest {

    private StubServer stub;
    private WidrawalComplaintScreen screen;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        // Sign-in comes first because withdrawIntent fetches the popup texts with a signed-in
        // request.
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        screen = Robolectric.buildActivity(WidrawalComplaintScreen.class, withdrawIntent("101")).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    @Test
    public void withdrawsAComplaintForAReason() throws Exception {
        // The heading and the remarks label show the popup texts passed in through the intent,
        // with the English and Urdu joined.
        assertEquals("Reason for withdrawal / واپسی کی وجہ", screen.reasonHeading.getText().toString());
        assertEquals("Remarks (at least 30 characters) / تبصرہ (کم از کم 30 حروف)", screen.reasonOptions.getText().toString());

        pickReason("Submitted by mistake");
        assertEquals("Submitted by mistake", screen.txt_level_one.getText().toString());
        screen.add_details.setText("I lodged this complaint by mistake, sorry.");
        // The counter shows the remarks' length over 500; the sentence above is 42 characters
        // long.
        assertEquals("42/500", screen.label_count_details.getText().toString());
        screen.submitt.performClick();

        // The heading stays empty until the server's answer is shown, so waiting for any text
        // there waits for the request.
        StubServer.await(() -> screen.heading_eng_txt.getText().length() > 0);
        assertEquals(View.VISIBLE, screen.retry_view.getVisibility());
        assertEquals("Complaint Withdrawn", screen.heading_eng_txt.getText().toString());
        // Complaint 101 is named PB-101 in the message.
        assertEquals("Your complaint PB-101 has been withdrawn.", screen.eng_txt.getText().toString());
        screen.ok_btn.performClick();
        // After a successful withdrawal, ok closes the screen.
        assertTrue(screen.isFinishing());

        // The complaint list's "Dropped" filter now has it.
        JSONArray dropped = stub.postSignedIn("citizenportal/v3/complaint/dropped/list", new JSONObject()).getJSONArray("data");
        // There is exactly one dropped complaint, the one just withdrawn, and its status is now
        // Dropped.
        assertEquals(1, dropped.length());
        assertEquals("101", dropped.getJSONObject(0).getString("id"));
        assertEquals("Dropped", dropped.getJSONObject(0).getString("complaint_status"));
    }

    @Test
    public void aReasonAndThirtyCharactersOfRemarksAreNeeded() throws Exception {
        screen.add_details.setText("I lodged this complaint by mistake, sorry.");
        // Remarks alone, with no reason picked, stop at the reason error.
        screen.submitt.performClick();
        assertEquals(View.VISIBLE, screen.label_error_level_one.getVisibility());

        pickReason("Issue resolved by itself");
        // Picking a reason clears that error.
        assertEquals(View.GONE, screen.label_error_level_one.getVisibility());
        // Spaces alone count as empty, so they give the required message rather than the length
        // one.
        screen.add_details.setText("   ");
        screen.submitt.performClick();
        assertEquals("Details required", screen.label_error_details.getText().toString());
        // Ten characters pass the empty check but fail the 30-character minimum.
        screen.add_details.setText("Fixed now.");
        screen.submitt.performClick();
        assertEquals("Details must be at least 30 characters", screen.label_error_details.getText().toString());

        StubServer.await(() -> true);
        // No request naming drop-my-complaint reached the server, and no result dialog appeared.
        assertFalse(stub.log().contains("drop-my-complaint"));
        assertEquals(View.GONE, screen.retry_view.getVisibility());
    }

    @Test
    public void aClosedComplaintCannotBeWithdrawn() throws Exception {
        // Replaces setUp's screen with one for complaint 102, which the server answers with Not
        // Open.
        screen = Robolectric.buildActivity(WidrawalComplaintScreen.class, withdrawIntent("102")).setup().get();
        pickReason("Issue resolved by itself");
        screen.add_details.setText("The garbage is collected regularly now.");
        screen.submitt.performClick();

        StubServer.await(() -> screen.heading_eng_txt.getText().length() > 0);
        assertEquals("Not Open", screen.heading_eng_txt.getText().toString());
        screen.ok_btn.performClick();
        // Unlike after a success, ok after a refusal leaves the screen open.
        assertFalse(screen.isFinishing());
        // The dropped list stays empty, so the refusal changed nothing on the server.
        assertEquals(0, stub.postSignedIn("citizenportal/v3/complaint/dropped/list", new JSONObject())
                .getJSONArray("data").length());
    }

    /**
     * The intent that the complaint list builds once the citizen confirms the stand-in's withdraw
     * warning: its texts and its reasons.
     */
    private Intent withdrawIntent(String complaintId) throws Exception {
        // Fetches the popup data as the signed-in citizen; its titles and reasons become the
        // extras the screen is opened with.
        JSONObject data = stub.postSignedIn("citizenportal/v3/complaint/withdraw/popup/text", new JSONObject())
                .getJSONObject("data");
        JSONObject remarks = data.getJSONObject("remarks_popup");
        ArrayList<DropReasonsObject> reasons = new ArrayList<>();
        JSONArray list = data.getJSONArray("remarks_popup_dropdown_list");
        // Reasons are copied in the server's order. A missing id, title or title_urdu makes the
        // JSON getter throw, which fails the test before the screen opens.
        for (int i = 0; i < list.length(); i++) {
            DropReasonsObject reason = new DropReasonsObject();
            reason.setId(list.getJSONObject(i).getInt("id"));
            reason.setTitle(list.getJSONObject(i).getString("title"));
            reason.setTitle_urdu(list.getJSONObject(i).getString("title_urdu"));
            reasons.add(reason);
        }
        // Each popup text goes under its own key: the dropdown titles under engHeading and
        // urduHeading, the main titles under engD and urduD, and the remarks titles under engO and
        // urduO.
        Bundle bundle = new Bundle();
        bundle.putString("complaintId", complaintId);
        bundle.putString("engHeading", remarks.getString("dropdown_english_title"));
        bundle.putString("urduHeading", remarks.getString("dropdown_urdu_title"));
        bundle.putString("engD", remarks.getString("english_title"));
        bundle.putString("urduD", remarks.getString("urdu_title"));
        bundle.putString("engO", remarks.getString("remarks_english_title"));
        bundle.putString("urduO", remarks.getString("remarks_urdu_title"));
        bundle.putParcelableArrayList("dropArray", reasons);
        return new Intent().putExtras(bundle);
    }

    /** Opens the reasons as the screen does, picks one and hands the result back. */
    private void pickReason(String title) throws Exception {
        // The click opens the reason list, and pick must answer with Utils.dropReasonTag for the
        // chosen reason to count.
        screen.layout_level_one.performClick();
        assertEquals(Utils.dropReasonTag, AccountTestSupport.pick(screen, title));
    }
}
