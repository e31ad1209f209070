/*
 * Drives citizen sign-up end to end under Robolectric against a local server process started
 * afresh for each test. The flow runs from the choice screen through citizen type, phone
 * verification and the three registration steps, then checks the dashboard launch, the stored
 * preferences and the server's records. The helpers chain: signUpAs feeds phoneStep, which feeds
 * stepOne, which feeds stepTwo, and each hands on the screen the next one needs. answer and
 * stepTwo press a button, then run the main looper until either the message panel or the next
 * screen appears. The tests rely on the server's seeded data, such as the number 3001234567 and
 * the username Ayesha.Khan already being taken.
 */
package com.ralvorix.citizensportal;

import static com.ralvorix.citizensportal.AccountTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;

import app.api.PrefKeys;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvorix.PCPV2.MainDashboard;
import com.ralvorix.PCPV2.UserProceedScreen;
import com.ralvorix.fragments.RegistrationFragmentOne;
import com.ralvorix.fragments.RegistrationFragmentThree;
import com.ralvorix.fragments.RegistrationFragmentTwo;
import com.ralvorix.views.MonthPickerDialogFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * Entered in both password fields by stepTwo and used again for the login and citizen lookups,
     * so those checks pass only if registration carried it through to the server.
     */
    private static final String PASSWORD = "Multan@2025";

    /**
     * Created in setUp and stopped in tearDown, so each test gets its own server process.
     */
    private StubServer stub;
    /**
     * Set only by stepOne; it stays unset in tests that end at the phone step, and the recreate
     * test needs it to rebuild the same activity.
     */
    private ActivityController<RegistrationActivity> registration;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() throws Exception {
        // Waiting for the process to exit frees the port, since a StubServer whose port is still
        // held stops instead of serving.
        stub.stop();
    }

    /** Taps a field that loads a served list and picks the row with this title in it. */
    private static void pick(Activity host, View opener, String title) throws Exception {
        opener.performClick();
        AccountTestSupport.pick(host, title);
        // the list is closed: what the screen starts next is what the test looks at
        shadowOf(host).clearNextStartedActivities();
        // Runs what the choice posted, so the screen shows it before the caller's next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Types the text key by key, as the CNIC field's dashes come while typing. */
    private static void typeKeys(View root, int id, String keys) {
        // Each appended key goes through the field's own text handling, so "3520276543212" comes
        // out as "35202-7654321-2"; a single setText would skip the per-key formatting.
        for (char key : keys.toCharArray()) {
            ((TextView) root.findViewById(id)).append(String.valueOf(key));
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Presses the button and waits for the server's answer in the message panel or for the next screen. */
    private static String answer(Activity screen, int button) throws Exception {
        screen.findViewById(button).performClick();
        // peekNextStartedActivity leaves the intent queued, so a caller can still take it with
        // getNextStartedActivity.
        StubServer.await(() -> screen.findViewById(R.id.retry_view).getVisibility() == View.VISIBLE
                || shadowOf(screen).peekNextStartedActivity() != null);
        // The panel heading carries the server's verdict, for example "Number Available" or
        // "Number Registered".
        return text(screen.getWindow().getDecorView(), R.id.heading_eng_txt);
    }

    /** Signs up from the choice screen as the kind of citizen that this row of the type screen names. */
    private static PhoneVerificationOneActivity signUpAs(int citizenType) {
        UserProceedScreen proceed = Robolectric.buildActivity(UserProceedScreen.class).setup().get();
        proceed.findViewById(R.id.btn_signup).performClick();
        // Each hop takes the intent the previous screen started and opens it as the expected
        // class.
        CitizenTypeActivity type = open(shadowOf(proceed).getNextStartedActivity(), CitizenTypeActivity.class);
        type.findViewById(citizenType).performClick();
        return open(shadowOf(type).getNextStartedActivity(), PhoneVerificationOneActivity.class);
    }

    /** Signs up as a citizen of Pakistan from the choice screen, up to the number's availability answer. */
    private static PhoneVerificationOneActivity phoneStep(String mobile) throws Exception {
        PhoneVerificationOneActivity phone = signUpAs(R.id.layout_inland_citizen);
        pick(phone, phone.findViewById(R.id.layout_network), "Telenor");
        // The number goes in without a country code; the saved account later shows it as
        // "+923111234567".
        type(phone.getWindow().getDecorView(), R.id.txt_mobile, mobile);
        return phone;
    }

    /** The number is free: OK opens registration, which starts on step one, filled in here. */
    private RegistrationActivity stepOne(PhoneVerificationOneActivity phone) throws Exception {
        assertEquals("Number Available", answer(phone, R.id.btn_continue));
        phone.findViewById(R.id.ok_btn).performClick();
        // getNextStartedActivity consumes the intent that OK started, and the controller is kept
        // so a test can recreate this activity.
        registration = Robolectric.buildActivity(RegistrationActivity.class, shadowOf(phone).getNextStartedActivity()).setup();
        RegistrationActivity r = registration.get();
        // Lets fragment one attach before it is looked up by its class-name tag.
        shadowOf(Looper.getMainLooper()).idle();
        View v1 = r.getSupportFragmentManager().findFragmentByTag(RegistrationFragmentOne.class.getName()).getView();
        type(v1, R.id.txt_user_full_name, "Sana Iqbal");
        v1.findViewById(R.id.rbtnFemale).performClick();
        v1.findViewById(R.id.layout_dob).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The date dialog is a fragment tagged "dob"; DatePicker months count from zero, so month
        // 2 is March and the account stores "1995-03-07".
        MaterialDialog dob = (MaterialDialog) ((MonthPickerDialogFragment) r.getSupportFragmentManager()
                .findFragmentByTag("dob")).getDialog();
        ((DatePicker) dob.getCustomView().findViewById(R.id.datePicker_month)).updateDate(1995, 2, 7);
        dob.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick(r, v1.findViewById(R.id.layout_profession), "Teacher");
        pick(r, v1.findViewById(R.id.layout_qualification), "Masters");
        pick(r, v1.findViewById(R.id.layout_religion), "Islam");
        pick(r, v1.findViewById(R.id.layout_blood_group), "B+");
        // The next button belongs to the activity, not the fragment, so it is looked up from r.
        r.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return r;
    }

    private static View step(RegistrationActivity r, Class<?> fragment) {
        return r.getSupportFragmentManager().findFragmentByTag(fragment.getName()).getView();
    }

    /** Fills step two and presses next: the server's answer on the username and email. */
    private static String stepTwo(RegistrationActivity r, String username, String email) throws Exception {
        View v2 = step(r, RegistrationFragmentTwo.class);
        type(v2, R.id.txt_username, username);
        type(v2, R.id.txt_email, email);
        type(v2, R.id.txt_password, PASSWORD);
        type(v2, R.id.txt_confirm_password, PASSWORD);
        r.findViewById(R.id.btn_next).performClick();
        // Success shows up as fragment three being added; a refusal shows up as the message panel.
        StubServer.await(() -> r.findViewById(R.id.retry_view).getVisibility() == View.VISIBLE
                || r.getSupportFragmentManager().findFragmentByTag(RegistrationFragmentThree.class.getName()) != null);
        // Lets fragment three's view be created before callers read it through step.
        shadowOf(Looper.getMainLooper()).idle();
        // On success the heading reads "Available"; on refusal it names the reason, such as
        // "Username Taken".
        return text(r.getWindow().getDecorView(), R.id.heading_eng_txt);
    }

    @Test
    public void registersACitizenWhoCanThenLogIn() throws Exception {
        RegistrationActivity r = stepOne(phoneStep("3111234567"));
        assertEquals("Available", stepTwo(r, "sana.iqbal", "sana.iqbal@example.pk"));
        View v3 = step(r, RegistrationFragmentThree.class);
        // The finish button shows only once step three is reached.
        assertEquals(View.VISIBLE, r.findViewById(R.id.btn_finish).getVisibility());
        typeKeys(v3, R.id.txt_cnic, "3520276543212");
        assertEquals("35202-7654321-2", text(v3, R.id.txt_cnic));
        pick(r, v3.findViewById(R.id.layout_province), "Punjab");
        pick(r, v3.findViewById(R.id.layout_district), "Lahore");
        pick(r, v3.findViewById(R.id.layout_tehsil), "Lahore City");
        type(v3, R.id.txt_address, "14 Canal View, Lahore");
        ((CheckBox) r.findViewById(R.id.term_btn)).setChecked(true);
        r.findViewById(R.id.btn_finish).performClick();
        // The finish request is asynchronous, so the looper runs until the dashboard intent is
        // queued.
        StubServer.await(() -> shadowOf(r).peekNextStartedActivity() != null);

        Intent dashboard = shadowOf(r).getNextStartedActivity();
        assertEquals(MainDashboard.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("registration", dashboard.getStringExtra("comingFrom"));
        // Mode 0 is MODE_PRIVATE; registration must have stored the login flag and user id here.
        SharedPreferences pref = r.getSharedPreferences(PrefKeys.userPref, 0);
        assertTrue(pref.getBoolean(PrefKeys.isLogin, false));
        // postSignedIn sends the token the app stored, so a success of 1 means registration left a
        // session that the server accepts.
        assertEquals(1, stub.postSignedIn("citizenportal/v3/citizen/citizen-app-dashboard",
                new JSONObject().put("citizen_id", pref.getString(PrefKeys.userId, ""))).getInt("success"));
        // The citizen record is looked up by the CNIC in its dashed form, as the field formatted
        // it.
        JSONObject c = AccountTestSupport.citizen(stub, "cnic", "35202-7654321-2", PASSWORD);
        assertEquals("sana.iqbal", c.getString("username"));
        assertEquals("+923111234567", c.getString("mobile"));
        assertEquals("1995-03-07", c.getString("dob"));
        assertEquals("Female", c.getString("gender"));
        assertEquals("Lahore City", c.getString("tehsil_title"));
        assertEquals("Teacher", c.getString("profession"));
        assertEquals("Telenor", c.getString("mobile_operator_title"));
        assertTrue(stub.acceptsLogin("username", "sana.iqbal", PASSWORD));
    }

    @Test
    public void aRecreatedRegistrationKeepsItsStepAndGoesOnOnlyWhenTheServerAgrees() throws Exception {
        stepOne(phoneStep("3111234567"));
        // recreate destroys the activity and builds a new one, so r must refer to the new
        // instance, not the one stepOne returned.
        RegistrationActivity r = registration.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The name typed in step one survives recreation because it was saved to preferences when
        // step one was left.
        assertEquals("Sana Iqbal", r.getSharedPreferences(PrefKeys.userPref, 0).getString(PrefKeys.userFullName, ""));
        assertEquals("Available", stepTwo(r, "sana.iqbal", "sana.iqbal@example.pk"));
        // Back returns from step three to step two, so the next attempt asks the server again.
        r.toolbar_a_back.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Username Taken", stepTwo(r, "Ayesha.Khan", "sana.iqbal@example.pk"));
        // A refused username keeps the flow on step two, and fragment three is not added back.
        assertNull(r.getSupportFragmentManager().findFragmentByTag(RegistrationFragmentThree.class.getName()));
    }

    @Test
    public void aTakenMobileNumberIsRefused() throws Exception {
        PhoneVerificationOneActivity phone = phoneStep("3001234567");
        // The seeded data already holds this number, so the check refuses it.
        assertEquals("Number Registered", answer(phone, R.id.btn_continue));
        phone.findViewById(R.id.ok_btn).performClick();
        // OK only closes the panel; nothing is started for a refused number.
        assertEquals(View.GONE, phone.findViewById(R.id.retry_view).getVisibility());
        assertNull(shadowOf(phone).getNextStartedActivity());
    }

    @Test
    public void anOverseasCitizensNumberGoesWithTheDiallingCodeOfTheCountryPicked() throws Exception {
        PhoneVerificationOneActivity phone = signUpAs(R.id.layout_overseas_citizen);
        phone.findViewById(R.id.btn_show_countries).performClick();
        // Picks the country through its search box, which is given "emirates", then taps the
        // matching row.
        AccountTestSupport.pickCountry(phone, "emirates", "United Arab Emirates");
        type(phone.getWindow().getDecorView(), R.id.txt_mobile, "501234567");
        assertEquals("Number Available", answer(phone, R.id.btn_continue));
        // The stored number is the picked country's dialling code plus the typed digits, giving
        // "+971501234567".
        assertEquals("+971501234567", phone.getSharedPreferences(PrefKeys.userPref, 0).getString(PrefKeys.userMobile, ""));
    }

    @Test
    public void refusesMismatchedPasswordsTakenAccountsAndAMalformedCnic() throws Exception {
        RegistrationActivity r = stepOne(phoneStep("3111234567"));
        View v2 = step(r, RegistrationFragmentTwo.class);
        type(v2, R.id.txt_username, "sana.iqbal");
        type(v2, R.id.txt_email, "sana.iqbal@example.pk");
        type(v2, R.id.txt_password, PASSWORD);
        type(v2, R.id.txt_confirm_password, "Multan@2026");
        r.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The mismatch is caught on the screen: the field error shows and no panel opens, because
        // no request was sent.
        assertEquals(View.VISIBLE, v2.findViewById(R.id.label_error_confirm_password).getVisibility());
        assertEquals(View.GONE, r.findViewById(R.id.retry_view).getVisibility());

        assertEquals("Username Taken", stepTwo(r, "Ayesha.Khan", "sana.iqbal@example.pk"));
        // Closes the panel before the next attempt, so await does not stop on the old panel.
        r.findViewById(R.id.ok_btn).performClick();
        assertEquals("Email Registered", stepTwo(r, "sana.iqbal", "ayesha.khan@example.pk"));
        r.findViewById(R.id.ok_btn).performClick();
        assertNull(r.getSupportFragmentManager().findFragmentByTag(RegistrationFragmentThree.class.getName()));

        assertEquals("Available", stepTwo(r, "sana.iqbal", "sana.iqbal@example.pk"));
        // the mismatch was refused on the phone: only the three answers above were asked for
        assertEquals(3, stub.log().split("check-username-email-availability", -1).length - 1);
        View v3 = step(r, RegistrationFragmentThree.class);
        typeKeys(v3, R.id.txt_cnic, "35202765432");
        // Eleven digits get the first dash after the fifth: "35202-765432".
        assertEquals("35202-765432", text(v3, R.id.txt_cnic));
        ((CheckBox) r.findViewById(R.id.term_btn)).setChecked(true);
        r.findViewById(R.id.btn_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, v3.findViewById(R.id.label_error_cnic).getVisibility());
        assertEquals("Valid CNIC required", text(v3, R.id.label_error_cnic));
        // No fragment tagged "register" means the finish press went no further than the CNIC
        // check.
        assertNull(r.getSupportFragmentManager().findFragmentByTag("register"));
        // twelve digits are still one short of a CNIC
        typeKeys(v3, R.id.txt_cnic, "1");
        // The second dash appears once the middle block's seventh digit lands, so the text ends in
        // a dash while the final digit is still missing.
        assertEquals("35202-7654321-", text(v3, R.id.txt_cnic));
        r.findViewById(R.id.btn_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, v3.findViewById(R.id.label_error_cnic).getVisibility());
        assertNull(r.getSupportFragmentManager().findFragmentByTag("register"));
    }
}
