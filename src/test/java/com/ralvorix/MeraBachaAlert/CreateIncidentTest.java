/*
 * Drives the single-screen alert form under Robolectric against a StubServer. fill sets the text
 * fields, chooses each list value through PopUpScreen and sets the time, and send submits the form
 * and reads the stored alert back from the server. Pick lists and the gallery are started for a
 * result; request waits for the matching Intent, and the result is handed back with receiveResult
 * or Tiles.gallery. Storage permissions are granted before the form is built.
 */
package com.ralvorix.MeraBachaAlert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The single-screen alert form: the child, the place and the files, sent to the police. */
@RunWith(RobolectricTestRunner.class)
public class CreateIncidentTest {

    private StubServer stub;
    /**
     * Built fresh in each test's setUp, after sign-in and the permission grant.
     */
    private CreateIncidentScreen form;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form = Robolectric.buildActivity(CreateIncidentScreen.class, new Intent()).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    @Test
    public void reportsAnAlertWithAPhoto() throws Exception {
        fill();
        form.layout_choose_file.performClick();
        // Choosing a file takes two dialogs: the kind of file first, then its source.
        Rows.click(ShadowDialog.getLatestDialog(), "Image");
        Rows.click(ShadowDialog.getLatestDialog(), "Gallery");
        // The gallery is reached through a chooser Intent.
        Intent gallery = request(i -> Intent.ACTION_CHOOSER.equals(i.getAction()));
        Tiles.gallery(form, gallery, "bilal.jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9});
        // A picked file appears as a row in layout_row_files, showing its name.
        assertEquals("bilal.jpg", ((TextView) form.layout_row_files.getChildAt(0).findViewById(R.id.file_name)).getText().toString());

        assertEquals(1, send().getJSONArray("attachments").length());
    }

    @Test
    public void aGalleryVideoOverTwentyMegabytesIsNotAttached() throws Exception {
        form.layout_choose_file.performClick();
        Rows.click(ShadowDialog.getLatestDialog(), "Video");
        Rows.click(ShadowDialog.getLatestDialog(), "Gallery");
        Intent gallery = request(i -> Intent.ACTION_CHOOSER.equals(i.getAction()));
        // Twenty-one mebibytes of zeros, above the twenty megabytes that the test's name gives as
        // the limit.
        Tiles.gallery(form, gallery, "long.mp4", new byte[21 * 1024 * 1024]);
        // No row is added, so the video was not attached.
        assertEquals(0, form.layout_row_files.getChildCount());
    }

    @Test
    public void anEmptyNameStopsTheFormAndWithoutFilesItGoesAsJson() throws Exception {
        fill();
        // A name that is only a space counts as empty and brings up the name error.
        form.child_name.setText(" ");
        form.sendAlert.performClick();
        assertEquals(View.VISIBLE, form.label_error_child_name.getVisibility());
        // Goes through await once with a condition that is already true, then requires that the
        // server log shows no create call.
        StubServer.await(() -> true);
        assertFalse(stub.log().contains("incident/create"));

        form.child_name.setText("Bilal Raza");
        // Without files the same form goes out with an empty attachments array, as JSON per the
        // test name.
        assertEquals(0, send().getJSONArray("attachments").length());
    }

    /** Sends the form and returns the alert that the ticket tells of, as the stand-in holds it. */
    private JSONObject send() throws Exception {
        form.sendAlert.performClick();
        // Past the pick lists opened before.
        Intent[] started = new Intent[1];
        // Takes started Intents one at a time, dropping those left by earlier pick lists, until
        // the ticket screen's Intent turns up; the array lets the lambda keep the match.
        StubServer.await(() -> (started[0] = shadowOf(form).getNextStartedActivity()) != null
                && started[0].getComponent() != null
                && ResponseTicketScreen.class.getName().equals(started[0].getComponent().getClassName()));
        ResponseTicketScreen ticket = Robolectric.buildActivity(ResponseTicketScreen.class, started[0]).setup().get();
        assertEquals("Alert Sent", ((TextView) ticket.findViewById(R.id.eng_heading_txt)).getText().toString());
        // 504 is the id the new alert gets after the seeded alerts.
        JSONObject alert = stub.postSignedIn("mbalert/incident/get/my-listing-details",
                new JSONObject().put("incident_id", "504")).getJSONObject("data");
        JSONObject p = alert.getJSONObject("incident_parameters");
        // Some picks are sent as ids, age goes as its title, the disability pick travels as 1, and
        // the time picked as 8:30 is stored as 8:30:00.
        String[][] sent = {{"name", "Bilal Raza"}, {"cnic", "35202-7654321-3"}, {"age", "Nine"},
                {"incident_type_id", "1"}, {"religion_id", "2"}, {"disabled", "1"},
                {"missing_date_time", "8:30:00"}};
        for (String[] field : sent) assertEquals(field[1], p.getJSONObject(field[0]).getString("parameter_value"));
        assertEquals("Lahore", alert.getJSONObject("district").getString("title"));
        return alert;
    }

    private void fill() throws Exception {
        form.findViewById(R.id.rtPersonal).performClick();
        form.child_name.setText("Bilal Raza");
        form.gardian_name.setText("Ayesha Khan");
        form.child_b_form.setText("35202-7654321-3");
        pick(form.height_view, "4 Feet, 2 Inch");
        pick(form.age_view, "Nine");
        pick(form.eye_view, "Brown");
        pick(form.hair_color_view, "Black");
        pick(form.province_view, "Punjab");
        pick(form.district_view, "Lahore");
        pick(form.txt_religion, "Christianity");
        pick(form.disability_view, "Yes");
        form.time_view.performClick();
        // The time field opens a TimePickerDialog, and the value is set by updateTime followed by
        // the positive button.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.txt_address.setText("12 Mall Road, Lahore");
    }

    /** Opens the field's pick list, finds the row by searching and hands the pick back. */
    private void pick(View field, String title) throws Exception {
        field.performClick();
        // Pick lists are told apart from other started screens by the tag extra.
        Intent request = request(i -> i.hasExtra("tag"));
        PopUpScreen list = Robolectric.buildActivity(PopUpScreen.class, request).setup().get();
        list.list_txt_search.setText(title);
        // Searching narrows the list to one row before the click, so the click lands on the
        // intended title.
        StubServer.await(() -> list.recyclerView_list.getAdapter().getItemCount() == 1);
        Rows.of(list.recyclerView_list).get(0).performClick();
        // Hands the list's result code and Intent back to the form, as its result callback would
        // receive them.
        shadowOf(form).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** The next screen that the form starts for a result and that the test waits for; location
     * services may ask meanwhile to have their settings changed, which is passed over. */
    private Intent request(java.util.function.Predicate<Intent> which) throws Exception {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // Each call takes one queued Intent off the queue, so those that fail the predicate are
        // dropped while waiting.
        StubServer.await(() -> (next[0] = shadowOf(form).getNextStartedActivityForResult()) != null
                && which.test(next[0].intent));
        return next[0].intent;
    }
}
