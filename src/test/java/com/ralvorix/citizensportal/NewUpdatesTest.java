/*
 * Checks how the dashboard reacts to the release the stub server reports. Each test signs in a
 * citizen, builds the dashboard, and waits on the background check. A release posted before
 * startup with newer notes makes the dashboard open the updates screen, whose list and button are
 * then checked. With no release posted, only the drawer's manual check is used, and it must show a
 * toast and start nothing.
 */
package com.ralvorix.citizensportal;

import static com.ralvorix.citizensportal.AccountTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.ralvorix.PCPV2.MainDashboard;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** What a newer version brings: the dashboard opens its release notes and the store page. */
@RunWith(RobolectricTestRunner.class)
public class NewUpdatesTest {

    /**
     * Holds the stub server for one test; it is created and signed in before each test and stopped
     * after it.
     */
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        // A fresh stub per test keeps a release posted in one test out of the next.
        stub = new StubServer();
        // Signing in first gives the dashboard a session, so its startup requests reach the stub
        // as a signed-in citizen.
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    @Test
    public void aNewerVersionShowsItsReleaseNotesAndOpensTheStore() throws Exception {
        // A release whose version name and code are meant to be newer than the installed build,
        // with two release notes in a set order.
        JSONObject release = new JSONObject().put("latestVersion", "3.3.0").put("latestVersionCode", "97")
                .put("releaseNotes", new JSONArray().put("Notifications open their screen").put("Manual in Urdu"));
        // Posted before the dashboard is built, so the version check made during its startup
        // already sees this release.
        stub.post("app/versions/release", release);

        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        // The check runs in the background, so the test waits until an activity start has been
        // queued instead of reading it at once.
        StubServer.await(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        NewUpdatesScreen updates = open(shadowOf(dashboard).getNextStartedActivity(), NewUpdatesScreen.class);
        // The release notes must show as list rows in the order they were posted.
        assertEquals(Arrays.asList("Notifications open their screen", "Manual in Urdu"),
                Rows.texts(updates.recyclerView_list, R.id.item_level_one_title));

        updates.btn_update.performClick();
        Intent store = shadowOf(updates).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page is opened with a view intent on the app's store URL.
        assertEquals("http://play.google.com/store/apps/details?id=com.ralvorix.citizensportal", store.getDataString());
    }

    @Test
    public void theSameVersionOpensNoUpdateAndTheDrawerSaysItIsTheLatest() throws Exception {
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        // Waits for the dashboard's verify-email view to show before touching the drawer.
        StubServer.await(() -> dashboard.findViewById(R.id.verify_email_view).getVisibility() == View.VISIBLE);
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.btn_menu_check_update).performClick();
        // The answer to the manual check arrives in the background, so the test waits for a toast.
        StubServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You've installed latest version of this application.", ShadowToast.getTextOfLatestToast());
        // With no newer release, no updates screen may be queued.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }
}
