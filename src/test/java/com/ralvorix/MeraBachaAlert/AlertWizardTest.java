/*
 * Walks the six screens of the extended alert wizard under Robolectric, filling one field on each,
 * and submits from the last screen against a StubServer. Each next button starts the following
 * screen; the test takes that Intent from the shadow, checks its class and builds the next
 * activity from it. The draft lives in the user's shared preferences: setUp seeds the first step's
 * name fields there, and storePhoto adds a photo path. The checks then read the sent alert back
 * from the my-listing endpoint by its code.
 */
package com.ralvorix.MeraBachaAlert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import app.api.PrefKeys;

import com.ralvorix.MeraBachaAlert.Main.Belongings;
import com.ralvorix.MeraBachaAlert.Main.Clothing;
import com.ralvorix.MeraBachaAlert.Main.HabitsAndPersonality;
import com.ralvorix.MeraBachaAlert.Main.HealthConditions;
import com.ralvorix.MeraBachaAlert.Main.LastSeen;
import com.ralvorix.MeraBachaAlert.Main.TripsPlans;
import com.ralvorix.citizensportal.R;
import com.ralvorix.citizensportal.StubServer;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The extended alert wizard, from its first step to the ticket. */
@RunWith(RobolectricTestRunner.class)
public class AlertWizardTest {

    /**
     * Created and signed in for each test, then stopped after it.
     */
    private StubServer stub;
    /**
     * The same preferences the wizard keeps its draft in, which the tests edit to seed or remove
     * draft fields.
     */
    private SharedPreferences pref;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        pref = RuntimeEnvironment.getApplication().getSharedPreferences(PrefKeys.userPref, 0);
        // The child's name as the first step of the alert form leaves it in the draft.
        pref.edit().putString("child_name", "Sara Ahmed").putString("guardian_name", "Ahmed Raza").commit();
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    @Test
    public void describesTheChildStepByStepAndSendsTheAlert() throws Exception {
        // With no photo stored, the alert is sent with an empty attachments array.
        assertEquals(0, sent().getJSONArray("attachments").length());
    }

    @Test
    public void aStoredPhotoGoesWithTheAlertAsAnUpload() throws Exception {
        storePhoto();
        assertEquals(1, sent().getJSONArray("attachments").length());
    }

    @Test
    public void aDraftWithoutTheChildsNameIsRefusedAndKeptWithOrWithoutAPhoto() throws Exception {
        // Removing the child's name makes the submit fail: the ticket screen shows the refusal and
        // the total stays at the seed's two.
        pref.edit().remove("child_name").commit();
        ResponseTicketScreen ticket = walkAndSubmit();
        assertEquals("Alert Not Sent", ((TextView) ticket.findViewById(R.id.eng_heading_txt)).getText().toString());
        assertEquals(2, alerts().getInt("total"));
        // A refused alert keeps the draft, unlike a sent one, whose child_name the sent() check
        // finds cleared.
        assertEquals("Ahmed Raza", pref.getString("guardian_name", ""));

        // The second pass stores a photo, so the refusal path with an upload is covered too.
        storePhoto();
        ticket = walkAndSubmit();
        assertEquals("Alert Not Sent", ((TextView) ticket.findViewById(R.id.eng_heading_txt)).getText().toString());
        assertEquals("Ahmed Raza", pref.getString("guardian_name", ""));
    }

    private void storePhoto() throws Exception {
        File photo = File.createTempFile("child", ".jpg");
        // A small temporary file with a .jpg name; the wizard only needs its path under the photo
        // key.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9});
        pref.edit().putString("photo", photo.getPath()).commit();
    }

    /** Walks the steps and sends; the one alert sent holds what was typed on each step. */
    private JSONObject sent() throws Exception {
        ResponseTicketScreen ticket = walkAndSubmit();
        assertEquals("Alert Sent", ((TextView) ticket.findViewById(R.id.eng_heading_txt)).getText().toString());
        JSONObject alert = newest();
        JSONObject p = alert.getJSONObject("incident_parameters");
        // Each pair is a parameter key and the value that was typed, or seeded in setUp, for it.
        String[][] typed = {{"name", "Sara Ahmed"}, {"emotional_issues", "Shy"}, {"clothes", "Red frock"},
                {"going_where", "Data Darbar"}, {"last_seen", "Anarkali"}, {"physical_condition", "Asthma"},
                {"accessories", "A green school bag"}, {"gaurdian_name", "Ahmed Raza"}};
        for (String[] field : typed) assertEquals(field[1], p.getJSONObject(field[0]).getString("parameter_value"));
        // A sent alert clears the draft from preferences.
        assertFalse(pref.contains("child_name"));
        return alert;
    }

    private ResponseTicketScreen walkAndSubmit() throws Exception {
        Belongings last = walk();
        last.findViewById(R.id.submit_btn).performClick();
        // Submit does not start the ticket at once, so the test waits for some started activity,
        // and peek leaves it queued for the next line to take.
        StubServer.await(() -> shadowOf(last).peekNextStartedActivity() != null);
        Intent started = shadowOf(last).getNextStartedActivity();
        // COMING_FROM tells the ticket screen that it follows an alert submit.
        assertEquals("sendAlert", started.getStringExtra("COMING_FROM"));
        return next(started, ResponseTicketScreen.class);
    }

    /** Fills one field on each step, as a user would, up to the last one. */
    private Belongings walk() {
        HabitsAndPersonality habits = Robolectric.buildActivity(HabitsAndPersonality.class,
                new Intent()).setup().get();
        Clothing clothing = type(habits, R.id.child_emotional_issues, "Shy", Clothing.class);
        TripsPlans trips = type(clothing, R.id.child_cloths, "Red frock", TripsPlans.class);
        LastSeen seen = type(trips, R.id.child_going_where, "Data Darbar", LastSeen.class);
        HealthConditions health = type(seen, R.id.child_last_seen_location, "Anarkali", HealthConditions.class);
        Belongings last = type(health, R.id.child_physical_condition, "Asthma", Belongings.class);
        ((TextView) last.findViewById(R.id.child_acessories)).setText("A green school bag");
        // Returned without pressing next; the caller presses submit on this last screen.
        return last;
    }

    /**
     * Types into one field, presses next, and builds the screen that the click started after
     * checking it is the expected class.
     */
    private static <T extends Activity> T type(Activity step, int field, String text, Class<T> next) {
        ((TextView) step.findViewById(field)).setText(text);
        step.findViewById(R.id.next_btn).performClick();
        return next(shadowOf(step).getNextStartedActivity(), next);
    }

    private static <T extends Activity> T next(Intent started, Class<T> screen) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The citizen's alerts, as the my-alerts list loads them. */
    private JSONObject alerts() throws Exception {
        // postSignedIn calls the listing as the signed-in user, which is how the test sees what
        // the server stored.
        return stub.postSignedIn("mbalert/incident/get/my-listing", new JSONObject()).getJSONObject("data");
    }

    /** The alert just sent, the one alert more than the seed's two. */
    private JSONObject newest() throws Exception {
        // The seed holds two alerts, so a total of three means this test added exactly one.
        assertEquals(3, alerts().getInt("total"));
        org.json.JSONArray rows = alerts().getJSONArray("data");
        // The loop has no end bound: if MBA-504 is absent, getJSONObject throws past the last row
        // and the test fails.
        for (int i = 0; ; i++) {
            if (rows.getJSONObject(i).getString("incident_code").equals("MBA-504")) return rows.getJSONObject(i);
        }
    }
}
