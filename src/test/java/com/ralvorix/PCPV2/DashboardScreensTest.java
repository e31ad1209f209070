/*
 * Checks, against a signed-in StubServer, that every menu button of the main dashboard starts the
 * expected screen and that the started screen stays open once built from that intent, then that
 * the grid's Guidance tile shows its note before opening the FAQ screen.
 */
package com.ralvorix.PCPV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvorix.citizensportal.ChangePasswordActivity;
import com.ralvorix.citizensportal.ChangeUsername;
import com.ralvorix.citizensportal.CreditActivity;
import com.ralvorix.citizensportal.PrivacyPolicy;
import com.ralvorix.citizensportal.ProfileActivity;
import com.ralvorix.citizensportal.R;
import com.ralvorix.citizensportal.Rows;
import com.ralvorix.citizensportal.StubServer;
import com.ralvorix.citizensportal.Tiles;
import com.ralvorix.citizensportal.VerifyCitizenScreen;
import com.ralvorix.faq.FAQDashboard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardScreensTest {

    /**
     * Signed in for each test, so the screens opened here get signed-in replies.
     */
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
    public void eachButtonOpensItsScreen() throws Exception {
        MainDashboard dashboard = Tiles.dashboard();
        RecyclerView grid = dashboard.findViewById(R.id.recyclerView_list);

        // Paired by index with the array below; the change-email and verification buttons both
        // lead to VerifyCitizenScreen.
        int[] buttons = {R.id.btn_menu_profile, R.id.btn_menu_change_password, R.id.btn_menu_change_email,
                R.id.btn_menu_change_username, R.id.btn_menu_verification, R.id.btn_menu_tutorials,
                R.id.btn_menu_credits, R.id.btn_privacy_policy};
        Class<?>[] screens = {ProfileActivity.class, ChangePasswordActivity.class, VerifyCitizenScreen.class,
                ChangeUsername.class, VerifyCitizenScreen.class, TutorialLinksScreen.class,
                CreditActivity.class, PrivacyPolicy.class};
        for (int i = 0; i < buttons.length; i++) {
            dashboard.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each loop pass reads the
            // intent of its own click.
            opens(shadowOf(dashboard).getNextStartedActivity(), screens[i]);
        }

        // Guidance is a tile of the grid: its note comes first, then the screen.
        Rows.of(grid).get(3).findViewById(R.id.layout_item_level_one).performClick();
        // The note shows asynchronously, so the test waits for the popup before tapping another
        // tile.
        StubServer.await(() -> dashboard.findViewById(R.id.app_popup_view).getVisibility() == View.VISIBLE);
        // A second tile tapped under the note does not change what its OK opens.
        Rows.of(grid).get(2).findViewById(R.id.layout_item_level_one).performClick();
        StubServer.await(() -> true);
        dashboard.findViewById(R.id.ok_btn_app).performClick();
        // The FAQ screen still opens, not the screen of the second tile tapped.
        opens(shadowOf(dashboard).getNextStartedActivity(), FAQDashboard.class);
    }

    /**
     * The cast to Class<Activity> is unchecked; every class passed in is an Activity.
     */
    @SuppressWarnings("unchecked")
    private static void opens(Intent intent, Class<?> screen) throws Exception {
        // The class name is checked before the screen is built, so a wrong target fails here with
        // both names.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
        StubServer.await(() -> true);
        // The screen's name is the failure message, so a screen that finished itself during setup
        // is named in the report.
        assertFalse(screen.getName(), opened.isFinishing());
    }
}
