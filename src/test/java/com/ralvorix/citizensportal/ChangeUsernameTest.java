/*
 * Tests the change-username screen against a StubServer with a signed-in citizen whose current
 * name prefills the field. A successful change must update the userName preference and the
 * server's login, and OK then closes the screen. A second test walks the local rules in turn,
 * confirms none of those attempts reached the server, and then sends a name the server refuses as
 * taken. Results are read from the retry_view panel and its heading.
 */
package com.ralvorix.citizensportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.api.PrefKeys;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeUsernameTest {

    private StubServer stub;
    private ChangeUsername activity;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        // The dashboard's drawer opens it with a plain intent.
        activity = Robolectric.buildActivity(ChangeUsername.class, new Intent()).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        if (stub != null) {
            stub.stop();
        }
    }

    @Test
    public void changesTheUsername() throws Exception {
        assertEquals("ayesha.khan", activity.et_change_username.getText().toString());
        activity.et_change_username.setText("ayesha.lahore");
        activity.btnUpdate.performClick();

        StubServer.await(() -> activity.retry_view.getVisibility() == View.VISIBLE);
        assertEquals("Username Changed", activity.heading_eng_txt.getText().toString());
        // The new name is stored locally, the server accepts login under it, and the old name no
        // longer logs in.
        assertEquals("ayesha.lahore", activity.getSharedPreferences(PrefKeys.userPref, 0).getString(PrefKeys.userName, ""));
        assertTrue(stub.acceptsLogin("username", "ayesha.lahore", "Lahore@2024"));
        assertFalse(stub.acceptsLogin("username", "ayesha.khan", "Lahore@2024"));
        activity.ok_btn.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void usernameIsCheckedHereAndATakenOneIsRefused() throws Exception {
        // Clicking with the unchanged prefilled name breaks the must-differ rule; an empty field
        // then gives the required message, and "ayesha", six characters, gives the eight-character
        // minimum.
        activity.btnUpdate.performClick();
        assertEquals("New Username should be different", activity.error_change_username.getText().toString());
        activity.et_change_username.setText("");
        activity.btnUpdate.performClick();
        assertEquals("Username required", activity.error_change_username.getText().toString());
        activity.et_change_username.setText("ayesha");
        activity.btnUpdate.performClick();
        assertEquals("Minimum 8 characters", activity.error_change_username.getText().toString());
        StubServer.await(() -> true);
        // None of the three locally refused attempts may appear in the server log as a username
        // update.
        assertFalse(stub.log().contains("update/username"));

        // This name passes every local check and is sent; the server answers that it is taken, so
        // the stored name and the old login stay as they were.
        activity.et_change_username.setText("Bilal.Ahmed");
        activity.btnUpdate.performClick();
        StubServer.await(() -> activity.retry_view.getVisibility() == View.VISIBLE);
        assertEquals("Username Taken", activity.heading_eng_txt.getText().toString());
        assertEquals("ayesha.khan", activity.getSharedPreferences(PrefKeys.userPref, 0).getString(PrefKeys.userName, ""));
        assertTrue(stub.acceptsLogin("username", "ayesha.khan", "Lahore@2024"));
    }
}
