/*
 * Drives the email-change screen under Robolectric against a local StubServer on which a citizen
 * has signed in. The tests check that a new address reaches both the app's preferences and the
 * server's record. They also check that a reply arriving after the screen is destroyed causes no
 * failure. setUp signs in before building the activity, so the field starts filled with the stored
 * email. tearDown stops the server after each test, and the null check covers a setUp that failed
 * before the server existed.
 */
package com.ralvorix.citizensportal;

import static com.ralvorix.citizensportal.AccountTestSupport.citizen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import app.api.PrefKeys;

import com.afollestad.materialdialogs.MaterialDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChangeEmailTest {

    private StubServer stub;
    private ChangeEmail activity;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        // Nothing in the app starts this screen; it is started here as an activity of the manifest.
        activity = Robolectric.buildActivity(ChangeEmail.class, new Intent()).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        if (stub != null) {
            stub.stop();
        }
    }

    @Test
    public void changesTheEmail() throws Exception {
        assertEquals("ayesha.khan@example.pk", activity.et_change_email.getText().toString());
        activity.et_change_email.setText("ayesha.noor@example.pk");
        activity.btnUpdate.performClick();

        // The success dialog lives in a fragment found by tag, so awaitDialog waits for the
        // fragment manager to hold it before reading its text.
        MaterialDialog dialog = awaitDialog("success_dialogue");
        assertEquals("Your email has been changed. Please verify it.", dialog.getContentView().getText().toString());
        assertEquals("ayesha.noor@example.pk",
                activity.getSharedPreferences(PrefKeys.userPref, 0).getString(PrefKeys.userEmail, ""));
        // citizen reads the record the server holds for this login, so the change is proven on the
        // server side as well as in local preferences; email_verified reads "0" after the change,
        // matching the dialog's request to verify.
        JSONObject held = citizen(stub, "username", "ayesha.khan", "Lahore@2024");
        assertEquals("ayesha.noor@example.pk", held.getString("email"));
        assertEquals("0", held.getString("email_verified"));
    }

    @Test
    public void aReplyThatComesAfterTheScreenIsLeftDoesNotCrashIt() throws Exception {
        // A second activity, separate from the one setUp built, is kept behind its controller so
        // it can be paused, stopped and destroyed while the request is still out.
        ActivityController<ChangeEmail> screen = Robolectric.buildActivity(ChangeEmail.class, new Intent()).setup();
        screen.get().et_change_email.setText("ayesha.noor@example.pk");
        screen.get().btnUpdate.performClick();
        // Polls up to 500 times at 20 ms, about ten seconds, until the server log records the new
        // address, so the screen is torn down after the server handled the change.
        for (int i = 0; i < 500 && !stub.log().contains("is now ayesha.noor@example.pk"); i++) {
            Thread.sleep(20);
        }
        // After destruction, the sleep gives the reply time to come back and idling the main
        // looper runs whatever it posted; the test passes as long as nothing throws.
        screen.pause().stop().destroy();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the tagged fragment, then casts it to DialogFragment and its dialog to
     * MaterialDialog; either cast throws if the fragment holds something else.
     */
    private MaterialDialog awaitDialog(String tag) throws Exception {
        StubServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (MaterialDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }
}
