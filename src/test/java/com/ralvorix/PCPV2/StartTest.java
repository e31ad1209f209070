/*
 * Follows app start-up under Robolectric against a StubServer: the intro screen built from the
 * launcher intent hands over to SplashActivity after its delay, and the splash screen stores the
 * lists it receives in the user preferences. It then shows its get-started button to a new user
 * or, once the lists are stored or a user is signed in, goes straight to the choice screen or the
 * dashboard. The intro and routed helpers do the common waiting, and the preferences field lets
 * tests read what the splash screen stored.
 */
package com.ralvorix.PCPV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import app.api.PrefKeys;

import com.ralvorix.citizensportal.R;
import com.ralvorix.citizensportal.SplashActivity;
import com.ralvorix.citizensportal.StubServer;
import com.ralvorix.others.Utils;

import java.time.Duration;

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
public class StartTest {

    private StubServer stub;
    /**
     * The same user preferences the app writes, read here to check what the splash screen stored.
     */
    private SharedPreferences pref;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        pref = RuntimeEnvironment.getApplication().getSharedPreferences(PrefKeys.userPref, 0);
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    /** Launches the app as the launcher does and waits out the intro: the splash screen opens. */
    private static Intent intro() {
        // The intent the launcher would send for this package, used to build the intro.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        AdPlayerScreen intro = Robolectric.buildActivity(AdPlayerScreen.class, launch).setup().get();
        assertTrue(intro.findViewById(R.id.pcp_intro_gif).isShown());
        // Up to ten seconds the intro has started nothing; within the next 50 ms it has finished
        // and started the splash screen, so its handoff falls in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertNull(shadowOf(intro).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(intro.isFinishing());
        Intent splash = shadowOf(intro).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        return splash;
    }

    /** The screen that the splash screen opens once it has counted and stored the lists. */
    private static Intent routed(SplashActivity splash) throws Exception {
        // Routing happens after asynchronous work, so the helper waits until an activity has been
        // started and then checks that the splash screen closed itself.
        StubServer.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void newUserGetsStartedToTheChoice() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intro()).setup().get();
        View getStarted = splash.findViewById(R.id.btn_get_started);
        // The indicator is visible at first and gone once the button shows, which is when the
        // lists have been stored.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.avi).getVisibility());
        StubServer.await(getStarted::isShown);
        assertEquals(View.GONE, splash.findViewById(R.id.avi).getVisibility());
        assertTrue(pref.getBoolean(PrefKeys.isUserRegExtras, false));
        JSONObject extras = new JSONObject(pref.getString(PrefKeys.userExtras, "{}"));
        // The stored extras must equal what Utils.readExtrasJson returns; both sides go through
        // JSONObject.toString so that formatting does not matter.
        assertEquals(new JSONObject(Utils.readExtrasJson(splash)).toString(), extras.toString());
        assertEquals("Pakistan", extras.getJSONArray("countries").getJSONObject(0).getString("title"));

        // The choice's own buttons are where LoginTest and RegistrationTest begin.
        getStarted.performClick();
        assertEquals(UserProceedScreen.class.getName(), target(shadowOf(splash).getNextStartedActivity()));

        // Once the lists are stored, a later start goes to the choice at once.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, intro()).setup().get();
        assertEquals(UserProceedScreen.class.getName(), target(routed(again)));
        // On this start the get-started button is never shown.
        assertFalse(again.findViewById(R.id.btn_get_started).isShown());
    }

    @Test
    public void leavingTheIntroEarlyOpensNothingLater() {
        // An empty intent is enough here, since the test only checks that nothing is started after
        // leaving.
        ActivityController<AdPlayerScreen> intro = Robolectric.buildActivity(AdPlayerScreen.class, new Intent()).setup();
        intro.get().onBackPressed();
        intro.pause().stop().destroy();
        // 10050 ms covers the window in which the intro would otherwise have opened the splash
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10050));
        assertNull(shadowOf(intro.get()).peekNextStartedActivity());
    }

    @Test
    public void loggedInUserGoesToTheDashboard() throws Exception {
        // Signing in before the splash screen starts is what sends it to the dashboard instead of
        // the choice screen.
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intro()).setup().get();
        // For a signed-in user the indicator is already gone right after setup.
        assertEquals(View.GONE, splash.findViewById(R.id.avi).getVisibility());
        assertEquals(MainDashboard.class.getName(), target(routed(splash)));
        // The lists are stored for a signed-in user too, checked here by the districts key.
        assertTrue(pref.getString(PrefKeys.userExtras, "").contains("\"districts\""));
    }
}
