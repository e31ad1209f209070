/*
 * Checks the dashboard toolbar's inbox and announcements against a signed-in stub server, through
 * to each detail screen. Each test clicks a toolbar view on the dashboard built in setUp. It takes
 * the intent that click started from the dashboard's shadow and opens the next activity from it
 * with open, so every screen gets the extras its real caller sets. Read state is checked on screen
 * as a text colour that differs between rows. It is checked on the server by listing messages or
 * announcements again through postSignedIn after a detail was opened. The failure tests cover a
 * stopped server, which leaves a retry panel and a toast, and a rejected token, which empties the
 * stored preferences and starts AdPlayerScreen.
 */
package com.ralvorix.citizensportal;

import static com.ralvorix.citizensportal.AccountTestSupport.open;
import static com.ralvorix.citizensportal.AccountTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvorix.PCPV2.MainDashboard;

import app.api.PrefKeys;

import java.time.Duration;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    private StubServer stub;
    /**
     * Built for each test after sign-in, so every screen it starts is signed in.
     */
    private MainDashboard dashboard;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
        // The toolbar answers once the prompt about Ayesha's unverified email is put off.
        dashboard = Tiles.dashboard();
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    @Test
    public void inboxMessageOpensAndIsMarkedRead() throws Exception {
        dashboard.findViewById(R.id.toolbar_c_inbox).performClick();
        InboxActivity inbox = open(shadowOf(dashboard).getNextStartedActivity(), InboxActivity.class);
        RecyclerView list = inbox.findViewById(R.id.inbox_list_rv);
        StubServer.await(() -> list.getVisibility() == View.VISIBLE);
        // The three dates come in the order the stub lists the messages, which the row indexes
        // below rely on.
        assertEquals(Arrays.asList("12", "05", "28"), Rows.texts(list, R.id.item_message_date));
        // The message already read (702) stands apart from the unread ones.
        assertNotEquals(color(list, 1), color(list, 0));
        // The third row is message 703, the one opened next.
        assertTrue(Rows.texts(list, R.id.message_content_container).get(2).startsWith("Please verify your email address"));

        Rows.tap(list, Rows.of(list).get(2));
        MessageDetail detail = open(shadowOf(inbox).getNextStartedActivity(), MessageDetail.class);
        // Both the layout and the officer name are awaited, because the layout may show before the
        // text is bound.
        StubServer.await(() -> detail.findViewById(R.id.message_detail_main_layout).getVisibility() == View.VISIBLE
                && text(detail, R.id.officer_name).length() > 0);
        assertEquals("Portal Support Team", text(detail, R.id.officer_name));
        assertTrue(text(detail, R.id.message_details).startsWith("Please verify your email address"));

        // Listing the inbox again proves the server recorded the read: 703's count is now 1, while
        // the first message's count is still 0.
        JSONArray messages = stub.postSignedIn("citizenportal/v3/messages/inbox/list", new JSONObject().put("citizen_id", "1"))
                .getJSONObject("data").getJSONArray("data");
        assertEquals("703", messages.getJSONObject(2).getString("id"));
        assertEquals(1, messages.getJSONObject(2).getInt("is_message_read_count"));
        assertEquals(0, messages.getJSONObject(0).getInt("is_message_read_count"));
    }

    @Test
    public void unreachableServerLeavesTheInboxOnItsRetryPanel() throws Exception {
        // With the server down, the inbox offers its retry instead of spinning for ever.
        stub.stop();
        dashboard.findViewById(R.id.toolbar_c_inbox).performClick();
        InboxActivity inbox = open(shadowOf(dashboard).getNextStartedActivity(), InboxActivity.class);
        // The error layout is awaited first, then the spinner is checked to be gone as well.
        StubServer.await(() -> inbox.findViewById(R.id.layout_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, inbox.findViewById(R.id.layout_progress).getVisibility());

        // An announcement opened from its notice says that it could not be loaded.
        Robolectric.buildActivity(AnnouncementDetailsActivity.class, new Intent().putExtra("announcement_id", "801")).setup();
        // The announcement screen is built straight from the intent its notice would carry, and
        // its failure shows only as a toast.
        StubServer.await(() -> "Could not load the announcement.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void announcementOpensWithItsFilesAndIsMarkedRead() throws Exception {
        // toolbar_notif_inbox opens the announcements list rather than the messages.
        dashboard.findViewById(R.id.toolbar_notif_inbox).performClick();
        AnnouncemnetListActivity announcements = open(shadowOf(dashboard).getNextStartedActivity(), AnnouncemnetListActivity.class);
        RecyclerView list = announcements.findViewById(R.id.inbox_list_rv);
        StubServer.await(() -> list.getVisibility() == View.VISIBLE);
        // The unread one (801) stands apart from the read one (802).
        assertNotEquals(((TextView) Rows.of(list).get(0).findViewById(R.id.anouncementHeading)).getCurrentTextColor(),
                ((TextView) Rows.of(list).get(1).findViewById(R.id.anouncementHeading)).getCurrentTextColor());

        // Row 0 is announcement 801, the unread one.
        Rows.tap(list, Rows.of(list).get(0));
        AnnouncementDetailsActivity detail = open(shadowOf(announcements).getNextStartedActivity(), AnnouncementDetailsActivity.class);
        // Attachments fill in apart from the body, so both layouts are awaited.
        StubServer.await(() -> detail.findViewById(R.id.message_detail_main_layout).getVisibility() == View.VISIBLE
                && detail.findViewById(R.id.attachment_layout).getVisibility() == View.VISIBLE);
        assertEquals("Street light survey / اسٹریٹ لائٹ سروے", text(detail, R.id.eng_heading_txt));
        assertEquals("2026-12-10", text(detail, R.id.date_txt));
        assertTrue(text(detail, R.id.eng_txt).startsWith("The city is surveying its street lights."));
        ViewGroup files = detail.findViewById(R.id.layout_main_attachments);
        // Two files: the report first, then the picture.
        assertEquals(2, files.getChildCount());
        assertEquals("Inspection report", ((TextView) files.getChildAt(0).findViewById(R.id.file_name)).getText().toString());
        // The picture, second of the files but first of the pictures, opens at its place among the pictures.
        files.getChildAt(1).findViewById(R.id.layout_file).performClick();
        // The index extra is a string and reads "0" here, though the file sits at position 1 among
        // all files.
        assertEquals("0", shadowOf(detail).getNextStartedActivity().getStringExtra("index"));

        JSONObject first = stub.postSignedIn("announcements/inbox/list", new JSONObject().put("citizen_id", "1"))
                .getJSONObject("data").getJSONArray("data").getJSONObject(0);
        assertEquals("801", first.getString("announcement_id"));
        // For announcements, read is shown by is_announcement_read being set rather than by a
        // count.
        assertFalse(first.isNull("is_announcement_read"));
    }

    @Test
    public void expiredSessionInTheInboxLogsOut() throws Exception {
        SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences(PrefKeys.userPref, 0);
        // commit() writes at once, so the inbox opens with a token the stub rejects.
        pref.edit().putString(PrefKeys.token, "gone").commit();
        dashboard.findViewById(R.id.toolbar_c_inbox).performClick();
        InboxActivity inbox = open(shadowOf(dashboard).getNextStartedActivity(), InboxActivity.class);

        // The rejected token shows up as a fragment tagged session.
        StubServer.await(() -> inbox.getSupportFragmentManager().findFragmentByTag("session") != null);
        // Idles the main looper through three seconds of delayed work, after which the logout is
        // expected to have emptied the preferences.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(pref.getAll().isEmpty());
        // The next screen is checked by its class name string.
        assertEquals("com.ralvorix.PCPV2.AdPlayerScreen", shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the text colour of a row's message view, the property that tells read rows from
     * unread ones.
     */
    private static int color(RecyclerView list, int row) {
        return ((TextView) Rows.of(list).get(row).findViewById(R.id.message_content_container)).getCurrentTextColor();
    }
}
