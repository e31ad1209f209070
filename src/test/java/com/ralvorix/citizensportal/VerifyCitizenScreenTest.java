/*
 * Drives the verification screen under Robolectric against a new, signed-in StubServer for each
 * test. Each test asks for a code, reads the code the server logged for the email or SMS, types it
 * into the pin view, and then checks both the screen's result dialog and the account the server
 * now holds. askForCode and awaitMessage hold the steps the tests share, and awaitMessage follows
 * each click that reaches the server.
 */
package com.ralvorix.citizensportal;

import static com.ralvorix.citizensportal.AccountTestSupport.citizen;
import static com.ralvorix.citizensportal.AccountTestSupport.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import app.api.PrefKeys;

import com.ralvorix.others.Utils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerifyCitizenScreenTest {

    private StubServer stub;
    private VerifyCitizenScreen activity;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new server signed in as this citizen before any screen opens, so every
        // test starts from the same account.
        stub = new StubServer();
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
    }

    /** The dashboard's drawer opens it with a plain intent. */
    private void open() {
        // setup() takes the activity through create, start and resume, so its views can be driven
        // directly as fields.
        activity = Robolectric.buildActivity(VerifyCitizenScreen.class, new Intent()).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // stub stays null only when StubServer's constructor threw in setUp, and then there is
        // nothing to stop.
        if (stub != null) {
            stub.stop();
        }
    }

    @Test
    public void verifiesANewEmailWithTheCodeSentToIt() throws Exception {
        open();
        // Before anything is sent, the heading says pending and the field shows the address
        // already held on the account.
        assertEquals("Email(VERIFICATION PENDING)", activity.email_heading.getText().toString());
        assertEquals("ayesha.khan@example.pk", activity.txt_email.getText().toString());
        String code = askForCode("ayesha.noor@example.pk");

        activity.pinView.setText(code);
        activity.btn_verify_code.performClick();
        awaitMessage("Verified");
        assertEquals("Email(VERIFIED)", activity.email_heading.getText().toString());

        // Reads the account back from the server, so the test proves the new address was saved and
        // marked verified there, not just shown.
        JSONObject held = citizen(stub, "username", "ayesha.khan", "Lahore@2024");
        assertEquals("ayesha.noor@example.pk", held.getString("email"));
        assertEquals("1", held.getString("email_verified"));
        // After a success, the back button closes the screen.
        activity.ok_btn_back.performClick();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        open();
        String code = askForCode("ayesha.noor@example.pk");

        // A four-digit entry keeps the verify button disabled.
        activity.pinView.setText("1234");
        assertFalse(activity.btn_verify_code.isEnabled());
        // Picks a six-digit code that cannot be the real one: 000001 if the server sent 000000,
        // otherwise 000000 (so a sent 483920 gives 000000).
        activity.pinView.setText(code.equals("000000") ? "000001" : "000000");
        activity.btn_verify_code.performClick();
        awaitMessage("Invalid Code");
        assertEquals("Email(VERIFICATION PENDING)", activity.email_heading.getText().toString());

        // A refused code leaves the old address on the server and email_verified at 0.
        JSONObject held = citizen(stub, "username", "ayesha.khan", "Lahore@2024");
        assertEquals("ayesha.khan@example.pk", held.getString("email"));
        assertEquals("0", held.getString("email_verified"));
    }

    @Test
    public void verifiesTheMobileNumberWithTheNetworkPicked() throws Exception {
        // What the dashboard stores from the server's settings when mobile verification is on.
        RuntimeEnvironment.getApplication().getSharedPreferences(PrefKeys.userPref, 0).edit()
                .putString(PrefKeys.mobileVerifyAllowedToCitizen, "true")
                .putString(PrefKeys.mobileVerificationFields, "1")
                .putString(PrefKeys.userPhoneVerified, "0").commit();
        // The preferences are written before open so the screen finds them while it is set up;
        // with them, the mobile section is expected to show.
        open();
        assertEquals(View.VISIBLE, activity.mobile_layout.getVisibility());
        activity.txt_mobile.setText("3001234567");
        activity.btn_phone_code.performClick();
        // Asking for a code before choosing a network shows the network error instead of sending.
        assertEquals(View.VISIBLE, activity.label_error_network.getVisibility());
        activity.layout_network.performClick();
        assertEquals(Utils.networkTag, pick(activity, "Telenor"));
        activity.btn_phone_code.performClick();
        awaitMessage("Code Sent");
        // The ten digits typed come back with the +92 prefix, which is the number the SMS is
        // logged for.
        assertEquals("+923001234567", activity.txt_mobile_entered.getText().toString());
        activity.ok_btn.performClick();

        // The plus is escaped so the pattern matches it literally, and the captured digits are
        // typed in as the code.
        activity.pinView.setText(stub.awaitLog("SMS to \\+923001234567: Your verification code is (\\d+)"));
        activity.btn_verify_code.performClick();
        awaitMessage("Verified");
        JSONObject held = citizen(stub, "username", "ayesha.khan", "Lahore@2024");
        // Success sets mobile_verified and stores the picked network's title on the account.
        assertEquals("1", held.getString("mobile_verified"));
        assertEquals("Telenor", held.getString("mobile_operator_title"));
    }

    /** Asks for a code for the address and reads it from the stand-in's log. */
    private String askForCode(String email) throws Exception {
        activity.txt_email.setText(email);
        activity.btn_email_code.performClick();
        awaitMessage("Code Sent");
        // Once the code is sent, the section for entering it must be shown.
        assertEquals(View.VISIBLE, activity.layout_verify.getVisibility());
        assertEquals(email, activity.txt_email_entered.getText().toString());
        activity.ok_btn.performClick();
        return stub.awaitLog("Email to " + email.replace(".", "\\.") + ": Your verification code is (\\d+)");
    }

    private void awaitMessage(String title) throws Exception {
        // Waits until the result dialog is up and the loader is gone, so the request has finished
        // before the heading is compared.
        StubServer.await(() -> activity.retry_view.getVisibility() == View.VISIBLE
                && activity.loaderView.getVisibility() == View.GONE);
        assertEquals(title, activity.heading_eng_txt.getText().toString());
    }
}
