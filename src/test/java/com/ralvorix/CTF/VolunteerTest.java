/*
 * Drives the volunteer screens end to end against a StubServer that each test creates fresh and
 * stops afterwards: a citizen is signed in, screens are built with Robolectric, views are clicked,
 * and StubServer.await waits on replies that arrive asynchronously. Server-side state is set up or
 * checked through direct signed-in posts (register, track) and through the server's log, so the
 * screens and the stored status are verified separately. The helpers hide the repeated steps:
 * waiting for the start screen's answer, reading which cards show, completing a picker's round
 * trip for a result, and decoding the QR code from its bitmap.
 */
package com.ralvorix.CTF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralvorix.PCPV2.MainDashboard;
import com.ralvorix.citizensportal.LaunchCompResult;
import com.ralvorix.citizensportal.R;
import com.ralvorix.citizensportal.StubServer;
import com.ralvorix.views.MonthPickerDialogFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The volunteer force: the start screen, the two-step registration and tracking the application. */
@RunWith(RobolectricTestRunner.class)
public class VolunteerTest {

    /**
     * One instance for each test, assigned in setUp and stopped in tearDown, so a test never
     * reuses another test's server.
     */
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        // Both location permissions are granted before any screen is built, so a screen that asks
        // for location gets it without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    @Test
    public void startOffersRegisterThenTrack() throws Exception {
        // The start screen's cards depend on who is signed in: with another account the closed
        // card shows instead, as registrationClosedOffersNoForm checks.
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        CTFSplash splash = splash();
        // Because card joins the names of every visible card, this also proves the track and
        // closed cards are hidden.
        assertEquals("register_btn", card(splash));

        splash.findViewById(R.id.pdf_link).performClick();
        // getNextStartedActivity removes the intent it returns, so the register button's launch
        // below is read as the next entry and not confused with this one.
        Intent manual = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manual.getAction());
        assertEquals("http://docs.example/manuals/CRTF-Manual-1.0.pdf", manual.getDataString());
        splash.findViewById(R.id.register_btn).performClick();
        assertEquals(CTFRegisteration.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Registers through a direct post rather than through the form, so the start screen built
        // next sees a citizen who has already applied.
        register();
        CTFSplash again = splash();
        assertEquals("track_btn", card(again));
        again.findViewById(R.id.track_btn).performClick();
        assertEquals(TrackCtf.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registersInTwoSteps() throws Exception {
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        // setup() runs create, start and resume, so by the next line the name and identity number
        // are already filled in from the signed-in profile.
        CTFRegisteration one = Robolectric.buildActivity(CTFRegisteration.class).setup().get();
        assertEquals("Ayesha Khan", one.txt_user_full_name.getText().toString());
        assertEquals("35202-1234567-1", one.txt_cnic_no.getText().toString());
        one.health_status.setText("Good");
        one.skills.setText("First aid");
        one.rbtnGroupUserGender.check(R.id.rbtnOther);
        one.layout_dob.performClick();
        // Idling the main looper lets the dialog fragment's pending transaction commit; without
        // it, findFragmentByTag would not yet find the "dob" tag.
        shadowOf(Looper.getMainLooper()).idle();
        // DatePicker counts months from zero, so month index 6 shows as "07" in the screen's "day
        // - month - year" text below.
        MonthPickerDialogFragment dob = (MonthPickerDialogFragment) one.getSupportFragmentManager().findFragmentByTag("dob");
        ((DatePicker) dob.getDialog().findViewById(R.id.datePicker_month)).updateDate(1992, 6, 15);
        ((MaterialDialog) dob.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("15 - 07 - 1992", one.txt_dob.getText().toString());
        one.layout_language.performClick();
        // pick waits for the language picker launch, taps the row titled Urdu and returns that
        // choice to the form.
        pick(one, "Urdu");
        assertEquals("Urdu", one.txt_language.getText().toString());
        one.next_btn.performClick();
        Intent next = shadowOf(one).getNextStartedActivity();
        assertEquals(CTFRegistrationTwo.class.getName(), next.getComponent().getClassName());

        // No Play services app here: the client's connection fails and no fix comes, so the
        // screen shows its placeholders, which the form then sends.
        CTFRegistrationTwo two = Robolectric.buildActivity(CTFRegistrationTwo.class, next).setup().get();
        // The toast is the signal that the location client has given up; only after it are the
        // coordinate and address placeholders final.
        StubServer.await(() -> "Connection Failed!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.0", two.txt_complaint_latitude.getText().toString());
        assertEquals("No Address found!", two.txt_complaint_gps_location.getText().toString());
        two.layout_province.performClick();
        pick(two, "Punjab");
        two.layout_district.performClick();
        pick(two, "Lahore");
        two.layout_tehsil.performClick();
        pick(two, "Lahore City");
        two.layout_profession.performClick();
        pick(two, "Teacher");
        two.layout_qualification.performClick();
        pick(two, "Bachelors");
        two.txt_city.setText("Lahore");
        two.txt_address.setText("12 Mall Road, Lahore");
        two.layout_hide_identity.performClick();
        two.submit_btn.performClick();

        // The pickers' launches are on the same record of started screens: the result screen follows them.
        Intent[] result = new Intent[1];
        // The array of one element exists because a lambda may only capture effectively final
        // locals. Each run of the lambda removes one started intent, so repeated runs skip past
        // picker launches until the result screen turns up.
        StubServer.await(() -> {
            Intent started = shadowOf(two).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(LaunchCompResult.class.getName())) {
                result[0] = started;
            }
            return result[0] != null;
        });
        LaunchCompResult lancher = Robolectric.buildActivity(LaunchCompResult.class, result[0]).setup().get();
        assertEquals("Registration Received", text(lancher, R.id.eng_heading_txt));
        assertEquals("درخواست موصول", text(lancher, R.id.urdu_heading_txt));
        // The log line confirms what the form actually sent: the gender chosen by the radio
        // button, the birth date with plain dashes instead of the screen's spaced form, and zero
        // coordinates left by the failed location lookup.
        assertEquals("volunteer registered: citizen 1 (Other, born 15-07-1992), district 11, at 0.0,0.0",
                stub.awaitLog("(volunteer registered: .*)"));
        JSONObject status = track().getJSONObject("data");
        // Status "0" right after registering; the tracking tests show it becomes "2" after
        // accepting the offer and "3" after declining.
        assertEquals("0", status.getString("status"));

        // The result screen's button leads back to the main dashboard and not to the start screen.
        lancher.findViewById(R.id.btn_submit_complaint).performClick();
        assertEquals(MainDashboard.class.getName(), shadowOf(lancher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tracksTicksTheChecklistAndAcceptsTheOffer() throws Exception {
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        register();
        TrackCtf screen = Robolectric.buildActivity(TrackCtf.class).setup().get();
        // An empty heading means the status call has not answered yet, so the assertions wait
        // until there is text.
        StubServer.await(() -> screen.crt_heading.getText().length() > 0);
        assertEquals("Selection Checklist", screen.crt_heading.getText().toString());
        assertEquals(View.VISIBLE, screen.doc_container.getVisibility());
        // The QR code carries the same identity number that the first form step took from the
        // profile.
        assertEquals("35202-1234567-1", qrText(screen));

        // Two boxes fall inside the accepted range of one to three, so the checklist is sent and
        // the offer appears.
        screen.p_1.setChecked(true);
        screen.p_3.setChecked(true);
        screen.ok_btn.performClick();
        StubServer.await(() -> screen.action_btns_view.getVisibility() == View.VISIBLE);
        assertEquals("You Have Been Selected", screen.crt_heading.getText().toString());
        assertEquals("Kamran Ali, Assistant Commissioner", screen.assigned_officer_name.getText().toString());
        assertEquals("Assistant Commissioner Office, Lahore City", screen.officer.getText().toString());
        assertEquals("04-01-2027", screen.reporting_date.getText().toString());
        assertEquals("Relief distribution volunteer", screen.c_role.getText().toString());

        screen.accept_btn.performClick();
        StubServer.await(() -> screen.crt_heading.getText().toString().equals("Offer Accepted"));
        // Once the offer is accepted, the accept and reject buttons are hidden and the reporting
        // details stay visible.
        assertEquals(View.GONE, screen.action_btns_view.getVisibility());
        assertEquals(View.VISIBLE, screen.dataContainer.getVisibility());
        assertEquals("You have accepted the offer. Report as below.", screen.eng_txt.getText().toString());
        assertEquals("2", track().getJSONObject("data").getString("status"));
    }

    @Test
    public void aRequiredFieldLeftEmptyStopsTheStep() throws Exception {
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        CTFRegisteration one = Robolectric.buildActivity(CTFRegisteration.class).setup().get();
        one.skills.setText("First aid");
        one.next_btn.performClick();
        // Only the empty health field shows its error, while the filled skills field hides its
        // own, and no next screen starts.
        assertEquals(View.VISIBLE, one.label_error_health.getVisibility());
        assertEquals(View.GONE, one.label_error_skills.getVisibility());
        assertNull(shadowOf(one).getNextStartedActivity());

        // Built with no intent from step one; leaving the province unchosen must stop the submit
        // before any save request reaches the server, which the log check confirms.
        CTFRegistrationTwo two = Robolectric.buildActivity(CTFRegistrationTwo.class).setup().get();
        two.txt_city.setText("Lahore");
        two.submit_btn.performClick();
        assertEquals(View.VISIBLE, two.label_error_province.getVisibility());
        assertFalse(stub.log().contains("crt/save-volunteer"));
    }

    @Test
    public void registrationClosedOffersNoForm() throws Exception {
        stub.signIn("username", "bilal.ahmed", "London@2024");
        // This account's start screen shows only the closed card, so neither the form nor tracking
        // is offered.
        assertEquals("register_closed", card(splash()));
    }

    @Test
    public void theChecklistTakesOneToThreeAndARejectedOfferIsDeclined() throws Exception {
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        register();
        TrackCtf screen = Robolectric.buildActivity(TrackCtf.class).setup().get();
        StubServer.await(() -> screen.doc_container.getVisibility() == View.VISIBLE);
        // With no box checked, the lower bound refuses the submit; with four checked, the upper
        // bound refuses it. Neither case sends the checklist, as the log check below shows.
        screen.ok_btn.performClick();
        assertEquals("Please Select Atleast 1 option.", ShadowToast.getTextOfLatestToast());
        screen.p_1.setChecked(true);
        screen.p_2.setChecked(true);
        screen.p_4.setChecked(true);
        screen.p_5.setChecked(true);
        screen.ok_btn.performClick();
        assertEquals("You can Select Maximum 3 options.", ShadowToast.getTextOfLatestToast());
        assertFalse(stub.log().contains("selection-checklist"));

        // Unchecking one box leaves three, exactly the upper bound, and that is accepted.
        screen.p_4.setChecked(false);
        screen.ok_btn.performClick();
        StubServer.await(() -> screen.action_btns_view.getVisibility() == View.VISIBLE);
        screen.reject_btn.performClick();
        StubServer.await(() -> screen.crt_heading.getText().toString().equals("Offer Declined"));
        // A declined offer swaps the data view for the empty one, the reverse of what accepting
        // does.
        assertEquals(View.VISIBLE, screen.dataEmptyContainer.getVisibility());
        assertEquals(View.GONE, screen.dataContainer.getVisibility());
        assertEquals("You have declined the offer.", screen.eng_txt.getText().toString());
        assertEquals("3", track().getJSONObject("data").getString("status"));
    }

    /** The start screen once the stand-in has answered whether the citizen may register. */
    private static CTFSplash splash() throws Exception {
        CTFSplash splash = Robolectric.buildActivity(CTFSplash.class).setup().get();
        // The loader hides only once the server has answered whether the citizen may register, so
        // the cards are final after this wait.
        StubServer.await(() -> splash.loaderView.getVisibility() == View.GONE);
        return splash;
    }

    /** The names of the start screen's cards that show: register, track or closed. */
    private static String card(CTFSplash splash) {
        // The three ids are checked in a fixed order and the visible names are joined with single
        // spaces; for example, if register and track both showed, the result would be
        // "register_btn track_btn", and if none showed it would be "".
        StringBuilder shown = new StringBuilder();
        for (int id : new int[] {R.id.register_btn, R.id.track_btn, R.id.register_closed}) {
            if (splash.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.append(shown.length() > 0 ? " " : "").append(splash.getResources().getResourceEntryName(id));
            }
        }
        return shown.toString();
    }

    /** Registers the signed-in citizen in Lahore, as the two steps of the form send it. */
    private void register() throws Exception {
        // The body carries the same fields the two form steps send, with citizen id "1" for the
        // signed-in account. The social and union-council fields are left empty, and the
        // coordinates are zero as when no location is found.
        JSONObject body = new JSONObject().put("citizen_id", "1").put("full_name", "Ayesha Khan")
                .put("gender", "Female").put("dob", "12-04-1990").put("cnic", "35202-1234567-1")
                .put("mobile", "+923001234567").put("email", "ayesha.khan@example.pk")
                .put("profession_id", "2").put("qualification_id", "2").put("province_id", "1")
                .put("district_id", "11").put("tehsil_id", "111").put("city", "Lahore")
                .put("latitude", "0.0").put("longitude", "0.0").put("address", "12 Mall Road, Lahore")
                .put("uconsil", "").put("facebook", "").put("twitter", "").put("skills", "First aid")
                .put("language_id", "1").put("health", "Good");
        // The server answers success 1 when it has stored the registration, so any test that calls
        // this starts from an existing application.
        assertEquals(1, stub.postSignedIn("crt/save-volunteer", body).getInt("success"));
    }

    private JSONObject track() throws Exception {
        // Posts citizen id "1", the same id that register sends, so the returned status belongs to
        // that application.
        return stub.postSignedIn("crt/track-volunteer-status", new JSONObject().put("citizen_id", "1"));
    }

    /** What the QR code on the screen reads. */
    private static String qrText(TrackCtf screen) throws Exception {
        // Assumes the image view holds a BitmapDrawable. Pixels are read row by row into an array
        // of width times height entries, for example 40000 ints for a 200 by 200 image; ZXing's
        // decode throws if no QR code can be found.
        Bitmap bitmap = ((BitmapDrawable) screen.qr_code_img.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** Waits for the screen to open the picker over the server's list, taps the title and hands the choice back. */
    private static void pick(Activity screen, String title) throws Exception {
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        // Entries whose request code is -1 are passed over, so only a launch that expects a result
        // ends the wait.
        StubServer.await(() -> (request[0] = shadow.getNextStartedActivityForResult()) != null
                && request[0].requestCode != -1);
        assertEquals(CtfPopUpScreen.class.getName(), request[0].intent.getComponent().getClassName());
        CtfPopUpScreen picker = Robolectric.buildActivity(CtfPopUpScreen.class, request[0].intent).setup().get();
        ListView list = picker.findViewById(R.id.list_items);
        int position = -1;
        // The loop does not stop at the first match, so if a title appears twice the later row is
        // the one clicked.
        for (int i = 0; i < list.getCount(); i++) {
            if (title.equals(list.getItemAtPosition(i))) {
                position = i;
            }
        }
        shadowOf(list).performItemClick(position);
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent back to the waiting screen as if the picker
        // had returned normally, which fills the chosen field.
        shadow.receiveResult(request[0].intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static String text(Activity screen, int id) {
        // The id must belong to a TextView, or the cast fails.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
