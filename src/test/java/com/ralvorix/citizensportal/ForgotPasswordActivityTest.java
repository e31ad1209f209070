/*
 * Walks ForgotPasswordActivity's two-step reset against the stub server. Step one takes a CNIC, or
 * a passport with its country, and asks for a code; step two takes that code and a new password.
 * The code is read out of the stub's log of the SMS it would have sent, using awaitLog with a
 * capture group. The outcome is proven by asking the stub which passwords it now accepts. Server
 * answers appear as MaterialDialogs held in dialog fragments, tagged code_t on success and code on
 * failure, and awaitDialog waits for them. askForCode and saveNewPassword must run in that order
 * on the same activity.
 */
package com.ralvorix.citizensportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvorix.FCM.FMService;
import com.ralvorix.others.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    private StubServer stub;
    /**
     * Built in setUp; every test drives this one instance from step one onward.
     */
    private ForgotPasswordActivity activity;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        // The login screen opens this one with a plain intent.
        activity = Robolectric.buildActivity(ForgotPasswordActivity.class, new Intent()).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        if (stub != null) {
            stub.stop();
        }
    }

    @Test
    public void resetsPasswordByCnic() throws Exception {
        // The messaging service gets a device token before the request, and the log check below
        // expects that token to reach the server with the reset.
        Robolectric.setupService(FMService.class).onNewToken("device-token-1");
        activity.txt_cnic_no.setText("3520212345671");
        // The field formats as it is typed: 13 digits become the groups 5-7-1 joined by dashes.
        assertEquals("35202-1234567-1", activity.txt_cnic_no.getText().toString());

        askForCode("Code Sent /");
        assertEquals("35202-1234567-1", activity.cnicVal.getText().toString());
        // The capture group takes the digits of the code out of the stub's SMS log line for the
        // account's number.
        String code = stub.awaitLog("SMS to \\+923001234567: Your password reset code is (\\d+)");
        assertEquals("device-token-1", stub.awaitLog("Push token of citizen 1: (\\S+)"));

        saveNewPassword(code, "Garden#4455");

        assertTrue(stub.acceptsLogin("cnic", "35202-1234567-1", "Garden#4455"));
        assertFalse(stub.acceptsLogin("cnic", "35202-1234567-1", "Lahore@2024"));
    }

    @Test
    public void resetsPasswordByPassportWithCountryPicked() throws Exception {
        // Switching to passport shows the passport layout and hides the CNIC one.
        activity.rbtnGrouploginUsing.check(R.id.rbtnPassport);
        assertEquals(View.VISIBLE, activity.layout_passport_no.getVisibility());
        assertEquals(View.GONE, activity.layout_cnic_no.getVisibility());

        activity.btn_show_countries.performClick();
        // pickCountry filters by "king" and taps United Kingdom, and the value it returns must
        // equal Utils.codeFive.
        assertEquals(Utils.codeFive, AccountTestSupport.pickCountry(activity, "king", "United Kingdom"));
        assertEquals("United Kingdom +44", activity.txt_country.getText().toString());

        activity.txt_passport.setText("AB1234567");
        askForCode("Code Sent /");
        // The step-two heading follows the chosen method.
        assertEquals("PASSPORT #", activity.typeHeadingTxt.getText().toString());
        String code = stub.awaitLog("SMS to \\+447700900123: Your password reset code is (\\d+)");

        saveNewPassword(code, "Thames#2025");

        assertTrue(stub.acceptsLogin("passport", "AB1234567", "Thames#2025"));
    }

    @Test
    public void emptyCnicIsFlaggedAndNothingIsSent() throws Exception {
        // Empty input fails locally, and after the await the stub's log must hold no POST.
        activity.btn_submit.performClick();
        StubServer.await(() -> true);

        assertEquals(View.VISIBLE, activity.label_error_cnic.getVisibility());
        assertFalse(stub.log().contains("POST"));
        // Typing hides the error again.
        activity.txt_cnic_no.setText("3");
        assertEquals(View.GONE, activity.label_error_cnic.getVisibility());
    }

    @Test
    public void passportIsCheckedBeforeItIsSent() throws Exception {
        activity.rbtnGrouploginUsing.check(R.id.rbtnPassport);

        activity.btn_submit.performClick();
        // An empty passport and a too-short one give different messages, and neither reaches the
        // server.
        assertEquals("Passport # Required", activity.label_error_passport.getText().toString());
        activity.txt_passport.setText("AB12");
        activity.btn_submit.performClick();
        assertEquals("Invalid Passport #", activity.label_error_passport.getText().toString());

        StubServer.await(() -> true);
        assertFalse(stub.log().contains("POST"));
    }

    @Test
    public void malformedCnicIsRefusedWithTheServersMessage() throws Exception {
        // Six digits pass the local check and are sent; the server answers Not Found under the
        // failure tag code.
        activity.txt_cnic_no.setText("352021");
        activity.btn_submit.performClick();

        MaterialDialog dialog = awaitDialog("code");
        assertEquals("Not Found /ریکارڈ موجود نہیں", dialog.getTitleView().getText().toString());
        assertTrue(dialog.getContentView().getText().toString().startsWith("No citizen is registered with this CNIC."));
        // Confirming the failure keeps step one showing and step two hidden, so the number can be
        // corrected.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(View.VISIBLE, activity.layout_forgot_password_one.getVisibility());
        assertEquals(View.GONE, activity.layout_forgot_password_two.getVisibility());
    }

    @Test
    public void newPasswordIsCheckedAndAWrongCodeIsRefused() throws Exception {
        activity.txt_cnic_no.setText("3520212345671");
        askForCode("Code Sent /");
        String code = stub.awaitLog("code is (\\d+)");

        // A four-digit code fails locally before any other field is looked at.
        activity.txt_code.setText("1234");
        activity.btn_submit.performClick();
        assertEquals("Invalid CODE", activity.label_error_code.getText().toString());

        // Picks a six-digit code that surely differs from the real one, so the check on the server
        // must fail.
        activity.txt_code.setText(code.equals("999999") ? "999998" : "999999");
        // Each submit fixes one field, so the errors appear in order: code, password length, then
        // confirmation match.
        activity.txt_password.setText("short");
        activity.btn_submit.performClick();
        assertEquals("Password must be at least 8 characters", activity.label_error_password.getText().toString());

        activity.txt_password.setText("Garden#4455");
        activity.txt_confirm_password.setText("Garden#4456");
        activity.btn_submit.performClick();
        assertEquals(View.VISIBLE, activity.label_error_confirm_password.getVisibility());

        activity.txt_confirm_password.setText("Garden#4455");
        activity.btn_submit.performClick();
        // Valid locally but wrong on the server, so the failure dialog comes under tag code.
        MaterialDialog dialog = awaitDialog("code");
        assertEquals("Invalid Code /غلط کوڈ", dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.layout_forgot_password_two.getVisibility());
        // The old password still works, so the refused code changed nothing.
        assertTrue(stub.acceptsLogin("cnic", "35202-1234567-1", "Lahore@2024"));
    }

    /** Submits step one and confirms the dialog that says the code was sent. */
    private void askForCode(String titleStart) throws Exception {
        // Precondition: the step-one identifier is already filled in; a wrong or missing one makes
        // awaitDialog wait on a tag that never shows.
        activity.btn_submit.performClick();
        MaterialDialog dialog = awaitDialog("code_t");
        assertTrue(dialog.getTitleView().getText().toString().startsWith(titleStart));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(View.GONE, activity.layout_forgot_password_one.getVisibility());
        assertEquals(View.VISIBLE, activity.layout_forgot_password_two.getVisibility());
        // The method radio group is hidden in step two, so the channel cannot change after the
        // code was sent.
        assertEquals(View.GONE, activity.rbtnGrouploginUsing.getVisibility());
    }

    /** Submits step two and confirms the dialog that says the password was changed. */
    private void saveNewPassword(String code, String password) throws Exception {
        activity.txt_code.setText(code);
        activity.txt_password.setText(password);
        activity.txt_confirm_password.setText(password);
        activity.btn_submit.performClick();
        MaterialDialog dialog = awaitDialog("code_t");
        assertEquals("Password Changed /پاس ورڈ تبدیل", dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming the success dialog closes the screen.
        assertTrue(activity.isFinishing());
    }

    private MaterialDialog awaitDialog(String tag) throws Exception {
        // Polls until the fragment exists and its dialog is showing, since the fragment can be
        // added before its dialog is created.
        StubServer.await(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing();
        });
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The cast relies on the activity showing these dialogs as MaterialDialog instances.
        return (MaterialDialog) ((androidx.fragment.app.DialogFragment) f).getDialog();
    }
}
