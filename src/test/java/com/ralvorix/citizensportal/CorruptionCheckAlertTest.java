/*
 * Drives CorruptionCheckAlert under Robolectric with intents built from texts that the stub server
 * returns, then checks which views show and which local broadcasts a button press sends. setUp
 * starts a StubServer and registers one receiver for three broadcast actions, and that receiver
 * appends each action it hears to the shared heard list. Tests press btn1 or btn2 and assert on
 * that list. warning() packs the extras common to the plain warnings, and show() builds the
 * activity through its full lifecycle. tearDown stops the stub only when setUp got far enough to
 * create it.
 */
package com.ralvorix.citizensportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies the Android framework, so the activity, its views and LocalBroadcastManager
 * all run on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class CorruptionCheckAlertTest {

    /**
     * Created fresh for each test in setUp and stopped in tearDown; its post calls return the JSON
     * that the alert texts are taken from.
     */
    private StubServer stub;
    /** The actions of the local broadcasts that the warning sent. */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        // One receiver instance serves all three actions and only records the action, so heard
        // keeps the order in which broadcasts arrived.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        };
        // getInstance keys on the application context, so this is the same manager that any
        // component of the app obtains.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        // Only these three actions are recorded, so an empty heard list means none of these three
        // was sent.
        for (String action : new String[] {"CorruptionChckIntent", "smartPopupIntent", "beforeSubmitIntent"}) {
            manager.registerReceiver(receiver, new IntentFilter(action));
        }
    }

    @After
    public void tearDown() throws Exception {
        // The null check keeps tearDown from throwing a second exception when the StubServer
        // constructor itself failed.
        if (stub != null) {
            stub.stop();
        }
    }

    @Test
    public void showsTheServersWarningAndLetsTheCategoryPickGoOn() throws Exception {
        // As the level-one list builds it from the server's text for a category marked corrupt.
        JSONObject text = stub.post("lists/corruption-popup-one", new JSONObject().put("level_one_id", "5"))
                .getJSONObject("message");
        // The English greeting gets a trailing "!" here to match the Urdu one, which warning()
        // already suffixes.
        CorruptionCheckAlert alert = show(warning(text, "levelone", "normal")
                .putExtra("dear_citizen_eng", text.getString("english_citizen") + "!"));

        assertEquals("بدعنوانی کی شکایت / Corruption Complaint", alert.title_txt.getText().toString());
        assertEquals("Lodge a corruption complaint only with evidence. A false complaint is an offence.",
                alert.englishTxt.getText().toString());
        assertEquals("بدعنوانی کی شکایت صرف ثبوت کے ساتھ درج کریں۔ جھوٹی شکایت جرم ہے۔", alert.urdu_strt.getText().toString());
        assertEquals("محترم شہری!", alert.dear_citizen_txt.getText().toString());
        assertEquals("Dear Citizen!", alert.dear_citizen_eng_txt.getText().toString());

        // LocalBroadcastManager delivers through the main looper, so the test polls until the
        // receiver has recorded something rather than asserting straight after the click.
        alert.btn1.performClick();
        StubServer.await(() -> !heard.isEmpty());
        // List.of makes the check exact: one broadcast with this action and neither of the other
        // two.
        assertEquals(List.of("CorruptionChckIntent"), heard);
        assertTrue(alert.isFinishing());
    }

    @Test
    public void eachCallerHearsOnlyItsOwnAnswer() throws Exception {
        // The verses before a corruption complaint: shown with their headings, and nothing to answer.
        JSONObject verses = stub.post("lists/corruption-popup-two", new JSONObject().put("level_two_id", "9"))
                .getJSONObject("message");
        // The hadis pop type carries verse headings and texts in their own extras instead of
        // english_message and urdu_message, so warning() is not used for it.
        CorruptionCheckAlert alert = show(new Intent()
                .putExtra("title_eng", verses.getString("english_title"))
                .putExtra("title_urdu", verses.getString("urdu_title"))
                .putExtra("qurani_title", verses.getString("qurani_title"))
                .putExtra("hadis_title", verses.getString("hadis_title"))
                .putExtra("english_text_qurani", verses.getString("english_text_qurani"))
                .putExtra("english_text_hadis", verses.getString("english_text_hadis"))
                .putExtra("dear_citizen", verses.getString("urdu_citizen") + "! " + verses.getString("head_title"))
                .putExtra("comingFrom", "newComp")
                .putExtra("popType", "hadis"));
        assertEquals("From the Hadith", alert.heading_h_txt.getText().toString());
        assertEquals("Do not consume one another's wealth unjustly.", alert.english_quran_txt.getText().toString());
        // With this pop type the plain English message view is expected to be hidden, and the
        // verse views carry the text.
        assertEquals(View.GONE, alert.englishTxt.getVisibility());
        alert.btn1.performClick();
        // heard is first checked after the identity alert below, so that empty check covers both
        // this screen and the next.
        assertTrue(alert.isFinishing());

        // The identity warning can only be accepted.
        JSONObject identity = stub.post("lists/citizen-identity-popup", new JSONObject()).getJSONObject("message");
        alert = show(warning(identity, "newComp", "cbx_identity").putExtra("dear_citizen_eng", identity.getString("english_citizen")));
        // For cbx_identity btn2 is hidden, which leaves acceptance through btn1 as the only way
        // out.
        assertEquals(View.GONE, alert.btn2.getVisibility());
        assertEquals("Your name will not be shown to the officer who handles this complaint.", alert.englishTxt.getText().toString());
        alert.btn1.performClick();
        assertTrue(alert.isFinishing());
        StubServer.await(() -> true);
        assertTrue(heard.isEmpty());

        // The last warning before submitting: cancel sends nothing, continue lets the form submit.
        JSONObject last = stub.post("lists/corruption-popup-three", new JSONObject()).getJSONObject("message");
        // The English greeting extra reuses the alter_before_submit value, and for this call the
        // English greeting view is expected to be hidden.
        alert = show(warning(last, "alter_before_submit", "alter_before_submit").putExtra("dear_citizen_eng", "alter_before_submit"));
        assertEquals(View.GONE, alert.dear_citizen_eng_txt.getVisibility());
        // btn2 is the cancel path and must send none of the recorded actions.
        alert.btn2.performClick();
        StubServer.await(() -> true);
        assertTrue(heard.isEmpty());
        // A new activity is built for the second press; heard is still empty at this point, so the
        // single entry checked next comes from this press alone.
        alert = show(warning(last, "alter_before_submit", "alter_before_submit").putExtra("dear_citizen_eng", "alter_before_submit"));
        alert.btn1.performClick();
        StubServer.await(() -> !heard.isEmpty());
        assertEquals(List.of("beforeSubmitIntent"), heard);
    }

    /**
     * Builds the extras shared by the plain warnings from the server's message object; callers add
     * the English greeting themselves because its form differs from case to case.
     */
    private static Intent warning(JSONObject text, String comingFrom, String popType) throws Exception {
        return new Intent()
                .putExtra("english_message", text.getString("english_text"))
                .putExtra("urdu_message", text.getString("urdu_text"))
                .putExtra("title_eng", text.getString("english_title"))
                .putExtra("title_urdu", text.getString("urdu_title"))
                .putExtra("dear_citizen", text.getString("urdu_citizen") + "!")
                .putExtra("comingFrom", comingFrom)
                .putExtra("popType", popType);
    }

    /**
     * setup() runs create, start, post-create, resume and visible, so the returned activity has
     * laid-out, clickable views.
     */
    private static CorruptionCheckAlert show(Intent intent) {
        return Robolectric.buildActivity(CorruptionCheckAlert.class, intent).setup().get();
    }
}
