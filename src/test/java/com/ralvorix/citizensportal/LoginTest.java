/*
 * Robolectric tests for signing in and out against StubServer, checking the screens started and
 * the values kept in the PrefKeys.userPref preferences. openLogin reaches the login screen through
 * the choice screen. submit types a login and password, presses login, and returns the next
 * started intent, or null when the retry view shows a refusal. The first test covers a refusal and
 * the three login types. The other two sign in through the stub and check that a logout from the
 * drawer or from the server clears the preferences and closes the dashboard.
 */
package com.ralvorix.citizensportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.PrefKeys;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.ralvorix.PCPV2.AdPlayerScreen;
import com.ralvorix.PCPV2.MainDashboard;
import com.ralvorix.PCPV2.UserProceedScreen;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StubServer stub;
    /**
     * Read directly by the tests to see what login stored and logout cleared.
     */
    private SharedPreferences pref;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        // Granted before any login screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        pref = RuntimeEnvironment.getApplication().getSharedPreferences(PrefKeys.userPref, 0);
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    /** The login screen as the choice screen's login button opens it. */
    private static LoginActivity openLogin() {
        UserProceedScreen proceed = Robolectric.buildActivity(UserProceedScreen.class).setup().get();
        proceed.findViewById(R.id.btn_login).performClick();
        return AccountTestSupport.open(shadowOf(proceed).getNextStartedActivity(), LoginActivity.class);
    }

    private static Intent submit(LoginActivity login, int field, String value, String password) throws Exception {
        ((TextView) login.findViewById(field)).setText(value);
        ((TextView) login.findViewById(R.id.txt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Waits for either outcome, a started screen on success or the retry view on refusal; peek
        // leaves the intent for the get below.
        StubServer.await(() -> shadowOf(login).peekNextStartedActivity() != null
                || login.findViewById(R.id.retry_view).getVisibility() == View.VISIBLE);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void logsInByUsernameCnicAndPassportAndShowsTheRefusal() throws Exception {
        LoginActivity refused = openLogin();
        // A wrong password starts nothing and stores no login flag.
        assertNull(submit(refused, R.id.txt_cnic, "35202-1234567-1", "Wrong@2024x"));
        assertEquals("Login Failed", AccountTestSupport.text(refused, R.id.heading_eng_txt));
        assertEquals("The login or the password is not correct.", AccountTestSupport.text(refused, R.id.eng_txt));
        assertFalse(pref.getBoolean(PrefKeys.isLogin, false));

        // type radio button, its field, login, password, the citizen's id and type
        Object[][] logins = {
                {R.id.rbtnUsername, R.id.txt_username, "ayesha.khan", "Lahore@2024", "1", 0},
                {R.id.rbtnCnic, R.id.txt_cnic, "35202-1234567-1", "Lahore@2024", "1", 0},
                {R.id.rbtnPassport, R.id.txt_passport_no, "ab1234567", "London@2024", "2", 1}};
        for (Object[] l : logins) {
            // Preferences cleared so each login's stored id and type come from that login alone.
            pref.edit().clear().commit();
            LoginActivity login = openLogin();
            // The radio button picks which field the login reads.
            login.findViewById((int) l[0]).performClick();
            Intent next = submit(login, (int) l[1], (String) l[2], (String) l[3]);
            assertEquals(MainDashboard.class.getName(), next.getComponent().getClassName());
            assertEquals("login", next.getStringExtra("comingFrom"));
            assertTrue(login.isFinishing());
            assertTrue(pref.getBoolean(PrefKeys.isLogin, false));
            assertEquals(l[4], pref.getString(PrefKeys.userId, ""));
            assertEquals(l[5], pref.getInt(PrefKeys.citizenType, -1));
            // The stored login works against the server: a dashboard call for that citizen
            // succeeds.
            assertEquals(1, stub.postSignedIn("citizenportal/v3/citizen/citizen-app-dashboard",
                    new JSONObject().put("citizen_id", l[4])).getInt("success"));
        }
        // Left by the last login, the passport one; the lowercase input is stored in upper case.
        assertEquals("AB1234567", pref.getString(PrefKeys.userPassportNo, ""));
    }

    @Test
    public void logsOutFromTheDrawer() throws Exception {
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        // Token saved before logout so it can be replayed afterwards.
        String token = pref.getString(PrefKeys.token, "");
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        RecyclerView grid = dashboard.findViewById(R.id.recyclerView_list);
        StubServer.await(() -> grid.getAdapter().getItemCount() > 0);
        View drawer = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getHeaderView(0);
        drawer.findViewById(R.id.btn_menu_logout).performClick();
        // Idling the main looper lets the confirm dialog fragment be added before it is looked up
        // by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("logout_confirm");
        ((MaterialDialog) confirm.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        StubServer.await(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        assertEquals(UserProceedScreen.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
        // Logout empties every preference.
        assertTrue(pref.getAll().isEmpty());
        stub.awaitLog("Citizen (1) logged out");
        // The old token is written back; a token_success of 0 shows that the server ended the
        // session too.
        pref.edit().putString(PrefKeys.token, token).commit();
        assertEquals(0, stub.postSignedIn("citizenportal/v3/citizen/citizen-app-dashboard",
                new JSONObject().put("citizen_id", "1")).getInt("token_success"));
    }

    @Test
    public void aSessionTheServerEndedLogsOut() throws Exception {
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        // The session is ended on the server before the dashboard opens.
        stub.postSignedIn("citizenportal/v3/citizen/logout", new JSONObject().put("citizen_id", "1"));
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        StubServer.await(() -> dashboard.getSupportFragmentManager().findFragmentByTag("session") != null);
        // Preferences are still held while the session dialog shows.
        assertFalse(pref.getAll().isEmpty());
        // Advancing the main looper two seconds lets the pending logout steps run; the checks
        // below depend on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(pref.getAll().isEmpty());
        assertTrue(dashboard.isFinishing());
        Intent start = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(AdPlayerScreen.class.getName(), start.getComponent().getClassName());
        // CLEAR_TASK must be set on the start intent.
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
