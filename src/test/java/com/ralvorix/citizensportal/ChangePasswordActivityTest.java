/*
 * Exercises the change-password screen against a StubServer with a signed-in citizen. The tests
 * cover a correct change, a wrong old password, local checks that stop the request, and a stored
 * token the server refuses. Outcomes are read from the retry_view result panel and its heading, or
 * from a toast. acceptsLogin on the server then shows which password actually works. submit fills
 * the three fields and clicks send, and awaitMessage waits for the panel before checking its
 * title.
 */
package com.ralvorix.citizensportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.api.PrefKeys;
import app.api.UiMessages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    private StubServer stub;
    private ChangePasswordActivity activity;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        // The dashboard's drawer opens it with a plain intent.
        activity = Robolectric.buildActivity(ChangePasswordActivity.class, new Intent()).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        if (stub != null) {
            stub.stop();
        }
    }

    @Test
    public void changesThePassword() throws Exception {
        submit("Lahore@2024", "Garden#4455", "Garden#4455");
        awaitMessage("Password Changed");
        // Logging in must work with the new password and fail with the old one, so the server
        // really replaced it rather than only the screen reporting success.
        assertTrue(stub.acceptsLogin("username", "ayesha.khan", "Garden#4455"));
        assertFalse(stub.acceptsLogin("username", "ayesha.khan", "Lahore@2024"));
        // OK on the success panel finishes the activity, whereas after a wrong old password the
        // same button leaves it open.
        activity.ok_btn.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongOldPasswordIsRefused() throws Exception {
        submit("Karachi@2024", "Garden#4455", "Garden#4455");
        awaitMessage("Wrong Password");
        activity.ok_btn.performClick();
        assertFalse(activity.isFinishing());
        assertTrue(stub.acceptsLogin("username", "ayesha.khan", "Lahore@2024"));
    }

    @Test
    public void newPasswordIsCheckedBeforeItIsSent() throws Exception {
        // Seven characters fail the length rule; the second submission has a mismatched
        // confirmation, which is flagged by making its own error label visible.
        submit("Lahore@2024", "Garden#", "Garden#");
        assertEquals("Password must be at least 8 characters", activity.label_error_new_password.getText().toString());
        submit("Lahore@2024", "Garden#4455", "Garden#4456");
        assertEquals(View.VISIBLE, activity.label_error_confirm_new_password.getVisibility());
        StubServer.await(() -> true);
        // Neither refused submission may have reached the password endpoint on the server.
        assertFalse(stub.log().contains("update/password"));
    }

    @Test
    public void aSessionTheServerNoLongerAcceptsChangesNothing() throws Exception {
        // Replacing the stored token with one the server does not know makes the change request
        // itself be refused.
        activity.getSharedPreferences(PrefKeys.userPref, 0).edit().putString(PrefKeys.token, "expired-token").commit();
        submit("Lahore@2024", "Garden#4455", "Garden#4455");
        // A refused session shows the technical-fault toast instead of the result panel, which
        // stays hidden, and the old password keeps working.
        StubServer.await(() -> UiMessages.technicalFaultRetry.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.retry_view.getVisibility());
        assertTrue(stub.acceptsLogin("username", "ayesha.khan", "Lahore@2024"));
    }

    private void submit(String old, String password, String confirm) {
        activity.txt_old_password.setText(old);
        activity.txt_new_password.setText(password);
        activity.txt_confirm_new_password.setText(confirm);
        activity.btn_submit_change_password.performClick();
    }

    /**
     * Waits for the result panel to become visible, then compares its English heading with the
     * expected title.
     */
    private void awaitMessage(String title) throws Exception {
        StubServer.await(() -> activity.retry_view.getVisibility() == View.VISIBLE);
        assertEquals(title, activity.heading_eng_txt.getText().toString());
    }
}
