/*
 * Feeds data-only pushes straight into FMService.onMessageReceived, the way Firebase delivers
 * them, then checks the notification left under id 0 and what its tap starts. push turns
 * alternating key and value arguments into the message bundle, and tap fires the notification's
 * PendingIntent and removes the activity started on the application. The tests cover routing for
 * each push type, truncation of the body, an app start from the launcher carrying push extras, and
 * the push token being sent with login and with guidance.
 */
package com.ralvorix.FCM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.ralvorix.PCPV2.AdPlayerScreen;
import com.ralvorix.PCPV2.MainDashboard;
import com.ralvorix.PCPV2.UserProceedScreen;
import com.ralvorix.citizensportal.AnnouncementDetailsActivity;
import com.ralvorix.citizensportal.ComplaintDetailActivity;
import com.ralvorix.citizensportal.ComplaintTrackActivity;
import com.ralvorix.citizensportal.LoginActivity;
import com.ralvorix.citizensportal.MessageDetail;
import com.ralvorix.citizensportal.PNFeedbackList;
import com.ralvorix.citizensportal.R;
import com.ralvorix.citizensportal.Rows;
import com.ralvorix.citizensportal.StubServer;
import com.ralvorix.faq.FAQDashboard;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pushes as Firebase hands them to FMService: the notification shown and the screen its tap opens. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Holds all four keys a complaint push needs to open tracking; the complaint test shows that
     * leaving one out posts no notification at all.
     */
    private static final String PARAMS = "{\"complaint_code\":\"PB-101\",\"complaint_status\":\"In Process\","
            + "\"complaint_status_color\":\"#FF9800\",\"complaint_date\":\"2026-11-02\"}";

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    /** The notification that a push of these data keys leaves shown, or null. */
    private Notification push(String... data) {
        Bundle bundle = new Bundle();
        // Even indexes are keys and odd indexes are values, so data must have an even length or
        // the last key reads past the end of the array.
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        // A new service instance is set up for each push, so anything it keeps between messages
        // has to live outside the instance.
        Robolectric.setupService(FMService.class).onMessageReceived(new RemoteMessage(bundle));
        // Only id 0 is read. A later push posted under the same id replaces the earlier one, and
        // the call gives null when nothing was posted.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
    }

    /** Taps the notification: the screen it starts. */
    private Intent tap(Notification notification) throws Exception {
        // Firing the PendingIntent starts the activity through the application, which is why the
        // started intent is read from the application's shadow.
        notification.contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(Notification n, String key) {
        // The key must be present in the extras, or the toString call fails.
        return n.extras.getCharSequence(key).toString();
    }

    @Test
    public void inboxPushShowsTheMessageAndOpensIt() throws Exception {
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        // An earlier push, not yet tapped, is replaced with its tap.
        push("type", "inbox", "id", "701", "title", "Old message", "body", "b");
        // The notification read here is the second push's, because it replaced the first one under
        // the same id.
        Notification n = push("type", "inbox", "id", "703", "title", "New message", "body", "Please verify your email");
        assertEquals("New message", text(n, Notification.EXTRA_TITLE));
        assertEquals("Please verify your email", text(n, Notification.EXTRA_TEXT));
        // What Android 8 and 12 ask of it before they show it: a channel, and a fixed tap.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(n.getChannelId()));
        assertTrue(shadowOf(n.contentIntent).isImmutable());

        Intent opened = tap(n);
        assertEquals(MessageDetail.class.getName(), opened.getComponent().getClassName());
        // The push's id travels as the string extra message_id, not as a number.
        assertEquals("703", opened.getStringExtra("message_id"));
        MessageDetail detail = Robolectric.buildActivity(MessageDetail.class, opened).setup().get();
        TextView officer = detail.findViewById(R.id.officer_name);
        // The officer's name arrives from the server after the screen opens, so the assertion
        // waits until it is filled.
        StubServer.await(() -> officer.length() > 0);
        assertEquals("Portal Support Team", officer.getText().toString());
    }

    @Test
    public void eachTypeOpensItsScreenAndAPushWithoutTypeShowsNothing() throws Exception {
        assertEquals(AnnouncementDetailsActivity.class.getName(), tap(push("type", "announcement", "id", "801",
                "title", "t", "body", "b")).getComponent().getClassName());
        // The section value negative is mapped to the list's heading text "Negative Feedback",
        // which is passed as the extra.
        Intent feedback = tap(push("type", "feedback", "section", "negative", "title", "t", "body", "b"));
        assertEquals(PNFeedbackList.class.getName(), feedback.getComponent().getClassName());
        assertEquals("Negative Feedback", feedback.getStringExtra("feedback_to_load"));
        assertEquals(MainDashboard.class.getName(),
                tap(push("type", "general", "title", "t", "body", "b")).getComponent().getClassName());

        // Clearing first matters: otherwise id 0 would still hold the general push from above, and
        // the null check could not show that a push without a type posts nothing.
        app.getSystemService(NotificationManager.class).cancelAll();
        assertNull(push("title", "No type", "body", "b"));
    }

    @Test
    public void complaintPushOpensItsTrackWithItsParametersElseItsDetail() throws Exception {
        // When the parameters are valid JSON with all four keys, each key is copied into its own
        // extra on the tracking screen's intent.
        Intent track = tap(push("type", "complaint", "id", "5", "section", "Open", "title", "t", "body", "b",
                "additional_params", PARAMS));
        assertEquals(ComplaintTrackActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("PB-101", track.getStringExtra("code"));
        assertEquals("In Process", track.getStringExtra("status_forward"));
        assertEquals("#FF9800", track.getStringExtra("color_forward"));
        assertEquals("2026-11-02", track.getStringExtra("date"));

        // Both the text "null" and an empty string count as having no parameters, so the push
        // falls back to the detail screen, keyed by its id and section.
        for (String params : new String[] {"null", ""}) {
            Intent detail = tap(push("type", "complaint", "id", "5", "section", "Open", "title", "t", "body", "b",
                    "additional_params", params));
            assertEquals(ComplaintDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("5", detail.getStringExtra("complaint_id"));
            assertEquals("Open", detail.getStringExtra("status"));
            assertEquals("notifications", detail.getStringExtra("comingFrom"));
        }

        // Parameters lacking one of their four keys post nothing.
        app.getSystemService(NotificationManager.class).cancelAll();
        assertNull(push("type", "complaint", "id", "5", "title", "t", "body", "b",
                "additional_params", "{\"complaint_code\":\"PB-101\"}"));
    }

    @Test
    public void aLongBodyShowsItsFirstThirtyCharacters() {
        // The first body is longer than 30 characters, so it is cut after the 30th ("Your
        // complaint PB-101 has been") and an ellipsis is added. The second is exactly 30
        // characters long and is shown unchanged.
        assertEquals("Your complaint PB-101 has been…", text(push("type", "general", "title", "t",
                "body", "Your complaint PB-101 has been forwarded to the XEN."), Notification.EXTRA_TEXT));
        assertEquals("Your complaint PB-101 is close", text(push("type", "general", "title", "t",
                "body", "Your complaint PB-101 is close"), Notification.EXTRA_TEXT));
    }

    @Test
    public void appStartedFromANotificationOpensItsScreen() {
        // The launcher intent carries the push keys as extras, just as a push tapped while the app
        // was closed would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("type", "complaint").putExtra("id", "5").putExtra("additional_params", PARAMS);
        AdPlayerScreen intro = Robolectric.buildActivity(AdPlayerScreen.class, launch).setup().get();
        // Runs every main-looper task due within the next 10050 ms, which has to cover the intro
        // screen's delay before it opens the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10050));
        Intent track = shadowOf(intro).getNextStartedActivity();
        assertEquals(ComplaintTrackActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("PB-101", track.getStringExtra("code"));
        // The push's id becomes complaint_id on the tracking intent, next to the code taken from
        // the parameters.
        assertEquals("5", track.getStringExtra("complaint_id"));
    }

    @Test
    public void theKeptPushTokenIsSentByLoginAndGuidance() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The token is handed over before login, so login itself must send it; the log line for
        // citizen 1 proves that it did.
        Robolectric.setupService(FMService.class).onNewToken("device-token-1");
        UserProceedScreen proceed = Robolectric.buildActivity(UserProceedScreen.class).setup().get();
        proceed.findViewById(R.id.btn_login).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(proceed).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.rbtnUsername).performClick();
        ((TextView) login.findViewById(R.id.txt_username)).setText("ayesha.khan");
        ((TextView) login.findViewById(R.id.txt_password)).setText("Lahore@2024");
        login.findViewById(R.id.btn_login).performClick();
        // A started activity means the login call has finished, so the token line has been logged
        // by the time it is awaited.
        StubServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("device-token-1", stub.awaitLog("Push token of citizen 1: (\\S+)"));

        // A renewed token goes with guidance's dashboard call, which the dashboard's tile opens.
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        StubServer.await(() -> dashboard.findViewById(R.id.verify_email_view).isShown());
        // The email-verification prompt is dismissed first, so the click below reaches the list
        // tile.
        dashboard.findViewById(R.id.not_now_btn_email).performClick();
        // The token is renewed after login, so only the guidance call can carry the second token.
        Robolectric.setupService(FMService.class).onNewToken("device-token-2");
        // Row index 3 is the fourth tile of the dashboard list, the one that leads to guidance
        // through the popup below.
        Rows.of(dashboard.findViewById(R.id.recyclerView_list)).get(3).findViewById(R.id.layout_item_level_one).performClick();
        StubServer.await(() -> dashboard.findViewById(R.id.app_popup_view).isShown());
        dashboard.findViewById(R.id.ok_btn_app).performClick();
        // Building the guidance dashboard is enough to make its call; the awaited log line shows
        // the renewed token went with it.
        Robolectric.buildActivity(FAQDashboard.class, shadowOf(dashboard).getNextStartedActivity()).setup();
        stub.awaitLog("citizen 1: (device-token-2)");
    }
}
