/*
 * Robolectric tests for four read-only information screens: team credits, the privacy policy,
 * tutorial videos and helplines. Each test signs in through StubServer in setUp and builds the
 * activity with an empty intent. It then calls StubServer.await until the screen's list or frame
 * is visible, reads row texts through Rows and compares them with fixed lists. Row taps are
 * checked through the shadow activity's next started intent: a view intent for a profile or video
 * link, and a dial intent for a helpline.
 */
package com.ralvorix.citizensportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvorix.MeraBachaAlert.HelpLineActivity;
import com.ralvorix.PCPV2.TutorialLinksScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InformationScreensTest {

    /**
     * Created anew before each test and stopped after it, so no test sees another's server state.
     */
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
    }

    @After
    public void tearDown() throws Exception {
        // Null when the StubServer constructor threw in setUp; the check keeps tearDown from
        // hiding that failure behind a NullPointerException.
        if (stub != null) {
            stub.stop();
        }
    }

    @Test
    public void showsTheTeamCreditsByTeam() throws Exception {
        // The drawer's credits item opens the screen with a plain intent.
        CreditActivity credits = Robolectric.buildActivity(CreditActivity.class, new Intent()).setup().get();
        StubServer.await(() -> credits.creditsFrame.getVisibility() == View.VISIBLE);

        List<View> rows = Rows.of(credits.recyclerView_credits);
        List<String> shown = new ArrayList<>();
        for (View row : rows) {
            // Heading rows and person rows use different layouts, and only headings have
            // label_detail. So a heading prints as title plus detail, for example TEAM PMDU, and a
            // person prints as name, comma, designation.
            if (row.findViewById(R.id.label_detail) != null) {
                shown.add(Rows.text(row, R.id.label_title) + " " + Rows.text(row, R.id.label_detail));
            } else {
                shown.add(Rows.text(row, R.id.txt_user_full_name) + ", " + Rows.text(row, R.id.txt_user_designation));
            }
        }
        // The data center team has nobody, so it gets no heading.
        assertEquals(Arrays.asList("TEAM PMDU", "Sana Iqbal, Project Director", "Usman Tariq, Deputy Director",
                "TEAM PMRU", "Hina Aslam, Monitoring Officer", "TEAM Volunteers", "Ali Raza, Volunteer"), shown);

        // Usman Tariq has no profile link; Sana Iqbal's opens.
        rows.get(2).findViewById(R.id.layout_main_list).performClick();
        // Null means the click started nothing, which is what a person without a profile link must
        // give.
        assertNull(shadowOf(credits).getNextStartedActivity());
        // Index 1 is the first person under the first heading, because index 0 is that heading's
        // row.
        rows.get(1).findViewById(R.id.layout_main_list).performClick();
        Intent profile = shadowOf(credits).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, profile.getAction());
        assertEquals(Uri.parse("https://example.pk/team/sana-iqbal"), profile.getData());
    }

    @Test
    public void showsTheTermsAndPrivacyPolicy() throws Exception {
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, new Intent()).setup().get();
        StubServer.await(() -> policy.privacyPolicyRV.getVisibility() == View.VISIBLE);

        assertEquals("Privacy Policy", policy.toolbar_title.getText().toString());
        assertEquals(Arrays.asList("Use of the app", "Your data", "False complaints"),
                Rows.texts(policy.privacyPolicyRV, R.id.heading));
        assertEquals("Your personal data is used only to process what you send and is not shared with others.",
                Rows.texts(policy.privacyPolicyRV, R.id.details).get(1));
        // Checked after the await: the hidden progress layout shows that loading finished, not
        // only that the list appeared.
        assertEquals(View.GONE, policy.layoutProgress.getVisibility());
    }

    @Test
    public void tutorialRowOpensItsVideo() throws Exception {
        TutorialLinksScreen tutorials = Robolectric.buildActivity(TutorialLinksScreen.class, new Intent()).setup().get();
        RecyclerView list = tutorials.findViewById(R.id.inbox_list_rv);
        StubServer.await(() -> list.getVisibility() == View.VISIBLE);

        assertEquals(Arrays.asList("How to register", "How to lodge a complaint"), Rows.texts(list, R.id.eng_heading_txt));
        assertEquals(Arrays.asList("رجسٹریشن کا طریقہ", "شکایت درج کرنے کا طریقہ"), Rows.texts(list, R.id.urdu_heading_txt));

        // Index 1 is the second tutorial, the complaint video, so the expected link is that one
        // and not the registration video's.
        Rows.of(list).get(1).findViewById(R.id.message_content_container).performClick();
        Intent video = shadowOf(tutorials).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals(Uri.parse("https://video.example.pk/tutorials/complaint"), video.getData());
    }

    @Test
    public void helplineRowOpensTheDialer() throws Exception {
        HelpLineActivity helplines = Robolectric.buildActivity(HelpLineActivity.class, new Intent()).setup().get();
        RecyclerView list = helplines.findViewById(R.id.inbox_list_rv);
        StubServer.await(() -> list.getVisibility() == View.VISIBLE);

        assertEquals(Arrays.asList("Police", "Rescue", "Child Protection"), Rows.texts(list, R.id.helpline_name));
        // Numbers are compared as strings, in the same order as the names above.
        assertEquals(Arrays.asList("15", "1122", "1121"), Rows.texts(list, R.id.Helpline));
        assertEquals("Ambulance and fire rescue", Rows.texts(list, R.id.details_helpline).get(1));

        // The second row is tapped, so the dial URI must carry its number, 1122.
        Rows.tap(list, Rows.of(list).get(1));
        Intent dial = shadowOf(helplines).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:1122"), dial.getData());
    }
}
