/*
 * Covers the contact-us form from both entry points and its validation. Opened from the signed-in
 * dashboard drawer, the form fills in the citizen's email, CNIC and mobile, and its receipt leads
 * back to MainDashboard. Opened from login, it takes a typed mobile and passport number, and its
 * receipt leads back to LoginActivity. send picks the reason, writes DETAILS, submits, waits for
 * the form to start LaunchCompResult and opens that receipt. The sending tests read the outcome
 * from the receipt and the server log. setUp grants READ_PHONE_STATE before any screen is built.
 */
package com.ralvorix.citizensportal;

import static com.ralvorix.citizensportal.AccountTestSupport.open;
import static com.ralvorix.citizensportal.AccountTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralvorix.PCPV2.MainDashboard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    /**
     * Longer than the 30-character minimum for details, and the log checks expect it word for
     * word.
     */
    private static final String DETAILS = "My complaint PB-101 shows no progress for two weeks now.";

    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    @Test
    public void loggedInQueryFromTheDrawerEndsOnTheDashboard() throws Exception {
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        dashboard.findViewById(R.id.btn_menu_contactus).performClick();
        ContactUsScreen form = open(shadowOf(dashboard).getNextStartedActivity(), ContactUsScreen.class);

        // The citizen's own details are filled in.
        assertEquals("ayesha.khan@example.pk", text(form, R.id.txt_email));
        assertEquals("35202-1234567-1", text(form, R.id.txt_cnic));
        // The expected mobile is taken from the server's login reply instead of being fixed, so
        // the check follows whatever number the account holds.
        assertEquals(stub.login("username", "ayesha.khan", "Lahore@2024").getJSONObject("data")
                .getJSONObject("citizen_data").getString("mobile"), text(form, R.id.txt_mobile));
        LaunchCompResult receipt = send(form);

        // A signed-in query is logged against citizen 1 with the first reference, CU-0001; the log
        // is passed as the failure message so it shows when the check fails.
        assertTrue(stub.log(), stub.log().contains("Contact query CU-0001 (Problem with a complaint) from citizen 1: " + DETAILS));
        assertEquals("Query Received", text(receipt, R.id.eng_heading_txt));
        assertEquals("Your query has been received. Its reference is CU-0001.", text(receipt, R.id.eng_txt));
        receipt.findViewById(R.id.btn_submit_complaint).performClick();
        assertEquals(MainDashboard.class.getName(), shadowOf(receipt).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutQueryFromLoginEndsOnLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.link_contactus).performClick();
        ContactUsScreen form = open(shadowOf(login).getNextStartedActivity(), ContactUsScreen.class);
        type(form, R.id.txt_mobile, "+923334445556");
        // Choosing passport reveals the passport field, which is then filled.
        form.findViewById(R.id.rbtnPassport).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.layout_passport).getVisibility());
        type(form, R.id.txt_passport_no, "ZX9988776");
        type(form, R.id.txt_email, "guest@example.pk");
        LaunchCompResult receipt = send(form);

        // A signed-out query is logged against the typed mobile number instead of a citizen id.
        assertTrue(stub.log(), stub.log().contains("Contact query CU-0001 (Problem with a complaint) from +923334445556: " + DETAILS));
        assertTrue(text(receipt, R.id.eng_txt).contains("CU-0001"));
        receipt.findViewById(R.id.btn_submit_complaint).performClick();
        // The receipt's button leads back to the screen the form was opened from, here the login
        // screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(receipt).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachRequiredFieldStopsTheQueryUntilGiven() throws Exception {
        // isLoggedIn "no" opens the signed-out form with every field empty.
        ContactUsScreen form = Robolectric.buildActivity(ContactUsScreen.class,
                new Intent().putExtra("isLoggedIn", "no")).setup().get();
        // Fields are supplied one at a time, and each fix moves the stop to the next field's
        // error: reason, mobile, CNIC, then details.
        stopsAt(form, R.id.label_error_level_one);
        form.findViewById(R.id.layout_level_one).performClick();
        AccountTestSupport.pick(form, "Problem with a complaint");
        stopsAt(form, R.id.label_error_mobile);
        type(form, R.id.txt_mobile, "+923334445556");
        stopsAt(form, R.id.label_error_cnic);
        type(form, R.id.txt_cnic, "35202-5555555-5");
        stopsAt(form, R.id.label_error_details);
        // Nine characters are under the 30-character minimum, so details still stop the send, now
        // with the length message.
        type(form, R.id.txt_details, "too short");
        stopsAt(form, R.id.label_error_details);
        assertEquals("Details must be at least 30 characters", text(form, R.id.label_error_details));
    }

    @Test
    public void refusedQueryIsShownOnTheReceiptAndNotStored() throws Exception {
        ContactUsScreen form = Robolectric.buildActivity(ContactUsScreen.class,
                new Intent().putExtra("isLoggedIn", "no")).setup().get();
        type(form, R.id.txt_mobile, "+923334445556");
        type(form, R.id.txt_cnic, "35202-5555555-5");
        // The form only warns of a malformed email; the server refuses it.
        type(form, R.id.txt_email, "guest@");
        LaunchCompResult receipt = send(form);

        // The form marks the email invalid yet still sends; the server's refusal appears on the
        // receipt as Not Sent with its message, and no query is logged.
        assertEquals("Invalid Email", text(form, R.id.label_email_error));
        assertEquals("Not Sent", text(receipt, R.id.eng_heading_txt));
        assertEquals("Please enter a valid email address.", text(receipt, R.id.eng_txt));
        assertFalse(stub.log().contains("Contact query"));
    }

    /** Sending shows the field's error, and nothing is sent. */
    private static void stopsAt(ContactUsScreen form, int error) {
        form.findViewById(R.id.btn_submit_complaint).performClick();
        assertEquals(View.VISIBLE, form.findViewById(error).getVisibility());
        // The absence of a post_contact_us fragment is how the test tells that no send began.
        assertNull(form.getSupportFragmentManager().findFragmentByTag("post_contact_us"));
    }

    /** Picks the reason, writes the details, sends, and opens the receipt that the form starts. */
    private LaunchCompResult send(ContactUsScreen form) throws Exception {
        form.findViewById(R.id.layout_level_one).performClick();
        AccountTestSupport.pick(form, "Problem with a complaint");
        assertEquals("Problem with a complaint", text(form, R.id.txt_level_one));
        type(form, R.id.txt_details, DETAILS);
        form.findViewById(R.id.btn_submit_complaint).performClick();
        // Peeking leaves the started intent queued, so getNextStartedActivity can take it on the
        // next line.
        StubServer.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent receipt = shadowOf(form).getNextStartedActivity();
        assertEquals("contactUs", receipt.getStringExtra("COMING_FROM"));
        // The receipt screen is built from the exact intent the form started, so it sees the same
        // extras.
        return open(receipt, LaunchCompResult.class);
    }


    /**
     * Sets the text on the view directly, without key events; the id must name a TextView or the
     * cast throws.
     */
    private static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }
}
