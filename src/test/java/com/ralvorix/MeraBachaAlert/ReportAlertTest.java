/*
 * Drives the missing-child alert screens under Robolectric against a StubServer, which is started
 * and signed in before each test and stopped after it, and opens the alert dashboard before each
 * test. A report is filled in across BasicInformation and PhysicalDescription. List choices go
 * through PopUpScreen via the pick helper, and the date and time go through the platform picker
 * dialogs. The sent report is then checked on the ticket screen, in the user's own alerts, in the
 * district list and in the server's own listing and served file. Other tests cover searching a
 * district's alerts, validation that stops a report from being sent, and leaving a details screen
 * before its reply arrives.
 */
package com.ralvorix.MeraBachaAlert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.PrefKeys;

import com.ralvorix.MeraBachaAlert.Main.BachaAlertDashboard;
import com.ralvorix.MeraBachaAlert.Main.BasicInformation;
import com.ralvorix.MeraBachaAlert.Main.PhysicalDescription;
import com.ralvorix.citizensportal.R;
import com.ralvorix.citizensportal.Rows;
import com.ralvorix.citizensportal.StubServer;
import com.ralvorix.citizensportal.Tiles;
import com.ralvorix.others.ApiClient;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reporting a missing child from the alert dashboard, and the alerts of a district and my own. */
@RunWith(RobolectricTestRunner.class)
public class ReportAlertTest {

    /**
     * Created and signed in by setUp for each test and stopped in tearDown, so no test sees
     * another's server state.
     */
    private StubServer stub;
    private BachaAlertDashboard dashboard;
    /**
     * The bytes handed back as the gallery pick; the first test downloads the attachment from the
     * server and expects exactly these bytes back.
     */
    private final byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        // Granting these in the shadow application makes the app's permission checks pass, so
        // picking a photo or a location does not stop at a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION);
        dashboard = Tiles.open(2, "Missing Child Alert", BachaAlertDashboard.class);
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    @Test
    public void reportsAMissingChildWithAPhotoThatThenShowsInMyAlertsAndItsDistrict() throws Exception {
        BasicInformation basic = basicInformation();
        // With the first step filled in by basicInformation, this click moves on to the physical
        // description.
        basic.findViewById(R.id.next_btn).performClick();

        PhysicalDescription physical = Tiles.next(basic, PhysicalDescription.class);
        physical.findViewById(R.id.age_view).performClick();
        // The age, and the height below, are chosen from a pick list opened by the click just
        // before, not typed.
        pick(physical, "Nine");
        type(physical, R.id.hair_color_length, "Black, short");
        type(physical, R.id.eye_color, "Brown");
        physical.findViewById(R.id.height_view).performClick();
        pick(physical, "4 Feet, 2 Inch");
        type(physical, R.id.text_weight, "28");
        type(physical, R.id.child_cloths, "Blue shirt, grey trousers");
        type(physical, R.id.additional_details, "Went to the park after school and did not come back.");
        physical.findViewById(R.id.select_file).performClick();
        // Picking the Gallery row of the chooser dialog makes the screen start an activity for a
        // result, which is taken next.
        Rows.click(ShadowDialog.getLatestDialog(), "Gallery");
        ShadowActivity.IntentForResult request = shadowOf(physical).getNextStartedActivityForResult();
        // Hands the request back as if a file named ali.png holding the photo bytes had been
        // picked.
        Tiles.gallery(physical, request.intent, "ali.png", photo);
        // The image container becomes visible only once the picked image has been accepted, so
        // this confirms the attachment before sending.
        assertEquals(View.VISIBLE, physical.findViewById(R.id.image_container).getVisibility());
        physical.findViewById(R.id.next_btn).performClick();

        ResponseTicketScreen ticket = Tiles.next(physical, ResponseTicketScreen.class);
        // The alert code and district in this text come from the server's reply to the create
        // call.
        assertEquals("Your alert MBA-504 for Ali Raza has been sent to the police of Lahore.", ticket.eng_txt.getText().toString());
        // After a successful send, no saved child_name is left in the user preferences for a later
        // report to pick up.
        assertFalse(physical.getSharedPreferences(PrefKeys.userPref, 0).contains("child_name"));
        ticket.btn_submit_complaint.performClick();
        MyIncidentsList mine = Tiles.next(ticket, MyIncidentsList.class);
        // The new report comes first in the user's own alerts, ahead of the two that already
        // existed.
        assertEquals(Arrays.asList("Ali Raza", "Sana Khan", "Hamza Khan"), names(mine.missingChildrenList));
        Rows.of(mine.missingChildrenList).get(0).findViewById(R.id.detailsView).performClick();
        // Peek leaves the intent in place, so Tiles.next can still open the details screen from
        // it; the eye colour travels as an extra.
        assertEquals("Brown", shadowOf(mine).peekNextStartedActivity().getStringExtra("EYE_COLOR"));
        IncidentDetailsScreen details = Tiles.next(mine, IncidentDetailsScreen.class);
        // The details screen fills its fields from an asynchronous reply, so the test waits until
        // the name is set before reading the fields.
        StubServer.await(() -> details.childName.getText().length() > 0);
        assertEquals("Ali Raza, Nine years, Black, short", details.childName.getText() + ", " + details.childAge.getText()
                + ", " + details.childHairColor.getText());

        // The dashboard's home button opens the district list, where the new alert must also
        // appear first.
        dashboard.findViewById(R.id.homeBtn).performClick();
        DistrictIncidentList district = Tiles.next(dashboard, DistrictIncidentList.class);
        assertEquals("Ali Raza", names(district.missingChildrenList).get(0));
        // Asks the server directly, so fields the cards do not show, such as the code, gender and
        // height parameters and the attachment, can be checked.
        JSONObject alert = stub.postSignedIn("mbalert/incident/get/district-wise-listing", new JSONObject().put("district_id", "11"))
                .getJSONObject("data").getJSONArray("data").getJSONObject(0);
        assertEquals("MBA-504 Male 4 Feet, 2 Inch", alert.getString("incident_code") + " "
                + alert.getJSONObject("incident_parameters").getJSONObject("gender").getString("parameter_value") + " "
                + alert.getJSONObject("incident_parameters").getJSONObject("height").getString("parameter_value"));
        String url = alert.getJSONArray("attachments").getJSONObject(0).getString("attachment_url");
        // try-with-resources closes the response body after its bytes have been read.
        try (okhttp3.Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(photo, served.body().bytes());
        }
    }

    @Test
    public void browsesAndSearchesTheAlertsOfADistrict() throws Exception {
        // The expected counts come from the same dashboard call that the screen makes, so the test
        // does not depend on fixed numbers.
        JSONObject stats = stub.postSignedIn("citizenportal/v3/citizen/citizen-app-dashboard", new JSONObject())
                .getJSONObject("data").getJSONObject("zainab_alert_stats");
        // Two seconds of main-looper time let the dashboard's request finish and its counters be
        // drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(stats.getString("total") + " " + stats.getString("open"), text(dashboard, R.id.txt_total_cases)
                + " " + text(dashboard, R.id.txt_opened_cases));

        dashboard.findViewById(R.id.homeBtn).performClick();
        DistrictIncidentList district = Tiles.next(dashboard, DistrictIncidentList.class);
        assertEquals("Lahore", district.label_district.getText().toString());
        // Before any report is made, the signed-in user's district lists only the two alerts
        // already on the server.
        assertEquals(Arrays.asList("Sana Khan", "Hamza Khan"), names(district.missingChildrenList));
        district.toolbar_d_right.performClick();
        // The lower-case "hamza" still matches, so the filter ignores case.
        district.list_txt_search.setText("hamza");
        assertEquals(Arrays.asList("Hamza Khan"), Rows.texts(district.missingChildrenList, R.id.childName));
        district.list_txt_search.setText("Zain");
        // This district has no matching alert, so the adapter holds no rows, yet the search text
        // stays in place for the district switch below.
        assertEquals(0, district.missingChildrenList.getAdapter().getItemCount());

        // The search stays on a district picked next, and finds that district's alerts.
        district.layout_locations.performClick();
        // Choosing a district reloads the list; the label changes only once that reply has been
        // handled.
        pick(district, "Rawalpindi");
        StubServer.await(() -> "Rawalpindi".contentEquals(district.label_district.getText()));
        assertEquals(Arrays.asList("Zain Ahmed"), names(district.missingChildrenList));
        // Clearing the search leaves one row here, so index 0 below is still that alert.
        district.btn_clear_search.performClick();
        Rows.of(district.missingChildrenList).get(0).findViewById(R.id.detailsView).performClick();
        // The details screen gets the eye colour as an EYE_COLOR extra from the row, not only from
        // its own request.
        assertEquals("Hazel", shadowOf(district).peekNextStartedActivity().getStringExtra("EYE_COLOR"));
        IncidentDetailsScreen details = Tiles.next(district, IncidentDetailsScreen.class);
        StubServer.await(() -> details.childName.getText().length() > 0);
        assertEquals("Zain Ahmed", details.childName.getText().toString());
    }

    @Test
    public void leavingAnAlertWhileItLoadsShowsNothingMore() throws Exception {
        // Back before the alert's details arrive: their late reply neither crashes nor shows a toast.
        Robolectric.buildActivity(IncidentDetailsScreen.class, new Intent().putExtra("comingFrom", "myAlerts")
                .putExtra("INCIDENT_ID", "501")).create().start().resume().pause().stop().destroy();
        // The dispatcher of the OkHttp client behind the API client reports how many calls are
        // still running; the test waits for zero so the late reply has come back.
        Dispatcher calls = ((OkHttpClient) ApiClient.getTrustedClient(dashboard).callFactory()).dispatcher();
        StubServer.await(() -> calls.runningCallsCount() == 0);
        // Runs any callback that the reply posted to the main thread before checking that no toast
        // was shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theReportAsksForWhatIsMissing() throws Exception {
        BasicInformation basic = basicInformation();
        type(basic, R.id.txt_mobile, "03001234567");
        basic.findViewById(R.id.next_btn).performClick();
        // A number that starts with 0 is rejected with this message; the same digits without the 0
        // are accepted below.
        assertEquals("Please do not enter 0 at start.", text(basic, R.id.label_error_mobile));
        // A name of only a space counts as missing.
        type(basic, R.id.child_name, " ");
        basic.findViewById(R.id.next_btn).performClick();
        assertEquals(View.VISIBLE, basic.findViewById(R.id.error_child_name).getVisibility());

        type(basic, R.id.child_name, "Ali Raza");
        type(basic, R.id.txt_mobile, "3001234567");
        basic.findViewById(R.id.next_btn).performClick();
        PhysicalDescription physical = Tiles.next(basic, PhysicalDescription.class);
        // Nothing is filled in on the second step, so its error shows instead of a send.
        physical.findViewById(R.id.next_btn).performClick();
        assertEquals(View.VISIBLE, physical.findViewById(R.id.error_details).getVisibility());
        // An always-true wait lets pending work settle before the server log is read.
        StubServer.await(() -> true);
        // The log holds no create call, so a rejected step never reaches the server.
        assertFalse(stub.log().contains("incident/create"));
    }

    /** The first step of a report, from the dashboard's report button, filled in. */
    private BasicInformation basicInformation() throws Exception {
        // Every report test starts here, from the dashboard's report button, with the first step
        // fully and validly filled in.
        dashboard.findViewById(R.id.report_btn).performClick();
        BasicInformation basic = Tiles.next(dashboard, BasicInformation.class);
        type(basic, R.id.child_name, "Ali Raza");
        basic.findViewById(R.id.gender_view).performClick();
        pick(basic, "Male");
        type(basic, R.id.guardian_name, "Ayesha Khan");
        basic.findViewById(R.id.missing_date_view).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 11 is written as 12 in the text checked
        // below.
        date.updateDate(2026, 11, 16);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date opens the time dialog; idling lets it appear before it is taken as
        // the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The hour is written without a leading zero and the seconds as 00.
        assertEquals("2026-12-16 8:30:00", text(basic, R.id.txt_missing_date));
        type(basic, R.id.txt_mobile, "3001234567");
        type(basic, R.id.address, "12 Mall Road, Lahore");
        basic.findViewById(R.id.layout_province).performClick();
        pick(basic, "Punjab");
        basic.findViewById(R.id.layout_district).performClick();
        // The district pick list is opened after the province has been chosen.
        pick(basic, "Lahore");
        return basic;
    }

    /**
     * Sets the text of a field as typing would, for any TextView or EditText.
     */
    private static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    private static String text(Activity screen, int field) {
        return ((TextView) screen.findViewById(field)).getText().toString();
    }

    /** The names on the cards of a list of alerts, once loaded. */
    private static List<String> names(RecyclerView list) throws Exception {
        // Waits until an adapter is set and holds rows, so a list that stays empty never satisfies
        // this wait.
        StubServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return Rows.texts(list, R.id.childName);
    }

    /** Picks the row with this title in the pick list that the screen opens, and hands it back. */
    private static void pick(Activity screen, String title) throws Exception {
        // A one-element array lets the lambda store the request, because a lambda can only capture
        // effectively final locals.
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult removes the request it returns, so it is kept from
        // inside the wait instead of being fetched twice.
        StubServer.await(() -> (request[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        PopUpScreen list = Robolectric.buildActivity(PopUpScreen.class, request[0].intent).setup().get();
        // The search narrows the list so the wanted row comes first; the assertion below guards
        // against a partial match.
        list.list_txt_search.setText(title);
        View row = Rows.of(list.recyclerView_list).get(0);
        assertEquals(title, Rows.text(row, R.id.list_title));
        row.performClick();
        // Clicking a row sets the result and finishes the pick list, so the result can be read
        // from its shadow.
        assertTrue(list.isFinishing());
        // Delivers that result to the waiting screen under the original request, as the platform
        // would when the list closes.
        shadowOf(screen).receiveResult(request[0].intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }
}
