/*
 * Starts screens that no other screen opens, the same way their intents would start them, and
 * drives them by hand. One test opens the manual screen twice: first to pick the Urdu file, then
 * to check that closing its language dialog ends the screen. The other test primes the saved SMS
 * code and mobile number, then checks the code screen. It covers the error label, the button
 * enablement, the resend through a short-lived stub server, and the hand-off to registration.
 */
package com.ralvorix.citizensportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.api.PrefKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens that nothing starts, started as their intents would start them. */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {

    @Test
    public void manualOpensInTheChosenLanguage() {
        // The manual screen is given both storage permissions before it starts, so its language
        // dialog appears without a permission prompt in front of it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PdfManual manual = Robolectric.buildActivity(PdfManual.class).setup().get();
        // The screen opens its language choice as a dialog right at setup, so the latest dialog is
        // the one to use.
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.selection_urdu).performClick();
        Intent view = shadowOf(manual).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://manuals.example/guideline/manual/user-manual-urdu.pdf", view.getDataString());
        // Picking a language must also dismiss the dialog, not just start the viewer.
        assertFalse(choice.isShowing());

        // A second, separate instance, because the first has already started the viewer.
        PdfManual closed = Robolectric.buildActivity(PdfManual.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void theSmsCodeLetsTheCitizenOnToRegister() throws Exception {
        SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences(PrefKeys.userPref, 0);
        // The code and the number must be saved before the screen is built, since the screen reads
        // them during setup to fill its label and to check what is typed.
        pref.edit().putString(PrefKeys.verifyCode, "31415").putString(PrefKeys.userMobile, "+923009876543").commit();
        PhoneVerificationTwoActivity step = Robolectric.buildActivity(PhoneVerificationTwoActivity.class).setup().get();
        assertEquals("SMS verification code has been\n sent to +923009876543", step.txt_label_message.getText().toString());

        // A five-digit code that differs from the saved one shows the error and keeps verify
        // disabled.
        step.pinView.setText("12345");
        assertEquals(View.VISIBLE, step.label_error_code.getVisibility());
        assertFalse(step.btn_verify.isEnabled());
        step.pinView.setText("31415");
        assertTrue(step.btn_verify.isEnabled());
        // Deleting the fifth character leaves "3141", four digits, so verify turns off again even
        // though what remains matches the start of the saved code.
        step.pinView.getText().delete(4, 5);
        assertFalse(step.btn_verify.isEnabled());
        // Appending the "5" gives back "31415", the full match, before verify is clicked below.
        step.pinView.append("5");

        // The stub runs only around the resend; the verify click below happens after it has
        // stopped.
        StubServer stub = new StubServer();
        try {
            step.btn_resend_code.performClick();
            StubServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Verification CODE has been resend", ShadowToast.getTextOfLatestToast());
        } finally {
            stub.stop();
        }

        step.btn_verify.performClick();
        // A matching code opens registration.
        assertEquals(RegistrationActivity.class.getName(), shadowOf(step).getNextStartedActivity().getComponent().getClassName());
        // The citizen is marked as verified.
        assertTrue(pref.getBoolean(PrefKeys.isVerified, false));
        // The saved code is cleared to an empty string, not removed, so the default null is not
        // returned.
        assertEquals("", pref.getString(PrefKeys.verifyCode, null));
    }
}
