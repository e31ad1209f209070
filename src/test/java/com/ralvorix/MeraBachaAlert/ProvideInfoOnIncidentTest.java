/*
 * Opens the information form or the report-found form from an alert card, found in the citizen's
 * own list or in the district list, then fills it, sends it and checks what the server and the app
 * show afterwards. Both buttons start ProvideInfoOnIncident, and the toolbar title shows which
 * kind of form opened. fill types the details, confirms the date dialog, waits for the time dialog
 * that follows and types the place.
 */
package com.ralvorix.MeraBachaAlert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvorix.citizensportal.R;
import com.ralvorix.citizensportal.Rows;
import com.ralvorix.citizensportal.StubServer;
import com.ralvorix.citizensportal.Tiles;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Information on an alert, or a report that its child was found, sent from an alert's card. */
@RunWith(RobolectricTestRunner.class)
public class ProvideInfoOnIncidentTest {

    /**
     * The details text typed by fill, and later compared with what the server and the report list
     * return.
     */
    private static final String SEEN = "A girl in a yellow frock was crying near the bus stop.";

    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    @Test
    public void givesInformationWithAPhotoThatTheAlertsReportsThenShow() throws Exception {
        MyIncidentsList mine = Robolectric.buildActivity(MyIncidentsList.class, new Intent()).setup().get();
        // card waits for the list to load before it returns the row.
        View card = card(mine, mine.missingChildrenList);
        card.findViewById(R.id.provideInfoBtn).performClick();
        // Started from the card's provide-info button, the form shows that card's child name.
        ProvideInfoOnIncident form = open(shadowOf(mine).getNextStartedActivity(), ProvideInfoOnIncident.class);
        assertEquals("Provide Information", form.toolbar_d_logo.getText().toString());
        assertEquals("Sana Khan", form.childName.getText().toString());
        fill(form);
        form.layout_choose_file.performClick();
        Rows.click(ShadowDialog.getLatestDialog(), "Gallery");
        // This form's file dialog offers only sources, and the gallery's Intent is answered
        // through Tiles.gallery.
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        Tiles.gallery(form, gallery, "stop.jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9});

        form.sendAlert.performClick();
        // The form finishes once the send is done, and its toast names the alert code.
        StubServer.await(form::isFinishing);
        assertEquals("Thank you. Your information on alert MBA-502 has been sent to the police.", ShadowToast.getTextOfLatestToast());

        // The alert's details, then the information that citizens gave on it.
        card.findViewById(R.id.detailsView).performClick();
        IncidentDetailsScreen details = open(shadowOf(mine).getNextStartedActivity(), IncidentDetailsScreen.class);
        details.findViewById(R.id.provideInfoBtn).performClick();
        CitizenCommentAndReports info = open(shadowOf(details).getNextStartedActivity(), CitizenCommentAndReports.class);
        // One row means the information just sent is the only one on this alert.
        StubServer.await(() -> info.bachaTrackRv.getAdapter().getItemCount() == 1);
        View row = Rows.of(info.bachaTrackRv).get(0);
        assertEquals(SEEN, Rows.text(row, R.id.txt_comp_history_remarks));
        assertEquals("Gulberg bus stop", Rows.text(row, R.id.txt_comp_history_from_user));
        // The attached photo makes the attachments block visible on that row.
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_officer_attachments).getVisibility());
    }

    @Test
    public void aSightingNeedsItsDetailsDateAndPlaceThenGoesWithoutFiles() throws Exception {
        DistrictIncidentList district = Robolectric.buildActivity(DistrictIncidentList.class, new Intent()).setup().get();
        card(district, district.missingChildrenList).findViewById(R.id.reportFoundBtn).performClick();
        ProvideInfoOnIncident form = open(shadowOf(district).getNextStartedActivity(), ProvideInfoOnIncident.class);
        assertEquals("Report Found", form.toolbar_d_logo.getText().toString());

        // Sending an empty form shows three field errors, and no report-found call reaches the
        // server.
        form.sendAlert.performClick();
        assertEquals(View.VISIBLE, form.label_error_details.getVisibility());
        assertEquals(View.VISIBLE, form.label_error_time.getVisibility());
        assertEquals(View.VISIBLE, form.label_error_address.getVisibility());
        StubServer.await(() -> true);
        assertFalse(stub.log().contains("report-found"));

        fill(form);
        form.sendAlert.performClick();
        StubServer.await(form::isFinishing);
        JSONObject report = stub.postSignedIn("mbalert/incident/get/report-found-comments",
                new JSONObject().put("incident_id", "502")).getJSONArray("data").getJSONObject(0);
        assertEquals(SEEN, report.getString("whereabouts"));
        // Only the time part of created_at is checked, because fill confirms whatever date the
        // picker offers by default.
        assertTrue(report.getString("created_at").endsWith(" 17:45:00"));
    }

    /** Types what was seen, picks when and types where. */
    private static void fill(ProvideInfoOnIncident form) throws Exception {
        form.txt_details.setText(SEEN);
        form.date_view.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date opens the time picker afterwards, so the test waits for it.
        StubServer.await(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(17, 45);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.txt_address.setText("Gulberg bus stop");
    }

    /** Sana Khan's alert card, once the list has loaded. */
    private static View card(Activity list, RecyclerView cards) throws Exception {
        // Both the adapter and the named card must be present, since the list fills from the
        // server.
        StubServer.await(() -> cards.getAdapter() != null && Rows.texts(cards, R.id.childName).contains("Sana Khan"));
        return Rows.of(cards).get(Rows.texts(cards, R.id.childName).indexOf("Sana Khan"));
    }

    private static <T extends Activity> T open(Intent started, Class<T> screen) {
        // Checks that the click started the expected screen before building that screen from the
        // same Intent.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }
}
