/*
 * Walks the guidance flow under Robolectric against a new, signed-in StubServer. The dashboard
 * asks for a government and then a department through FilterListActivity, opens that department's
 * FAQ categories, and from there an answer or the query form. Robolectric only records the screens
 * a test starts, so awaitRequest catches each list request, awaitList builds that list from the
 * recorded intent, and pick clicks a row and hands the list's result back to the caller.
 * openDepartment skips the picks by building the intent directly, and StubServer.await holds each
 * assertion until the server's answer has arrived.
 */
package com.ralvorix.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvorix.citizensportal.FilterListActivity;
import com.ralvorix.citizensportal.R;
import com.ralvorix.citizensportal.Rows;
import com.ralvorix.citizensportal.StubServer;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuidanceTest {

    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = new StubServer();
        // Each test gets its own server signed in as this citizen, so counts and logs start from
        // the same data.
        stub.signIn("username", "ayesha.khan", "Lahore@2024");
    }

    @After
    public void tearDown() throws Exception {
        // stub stays null only when StubServer's constructor threw, and then there is nothing to
        // stop.
        if (stub != null) {
            stub.stop();
        }
    }

    @Test
    public void browsesTheGuidanceOfADepartment() throws Exception {
        // The dashboard's guidance tile opens the screen with a plain intent.
        FAQDashboard dashboard = Robolectric.buildActivity(FAQDashboard.class, new Intent()).setup().get();
        StubServer.await(() -> dashboard.loaderView.getVisibility() == View.GONE);
        // Advances the main looper by two seconds so that tasks the dashboard posted with a delay
        // have run before its texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Hi, Ayesha Khan", dashboard.citizen_name.getText().toString());
        // The server's data gives five FAQs over three departments and no visits yet.
        assertEquals("5", dashboard.txt_total_faqs.getText().toString());
        assertEquals("3", dashboard.txt_department.getText().toString());
        assertEquals("0", dashboard.txt_total_visits.getText().toString());

        // The help button asks for a government through a list started for a result; awaitList
        // builds that list from the recorded request.
        dashboard.help_btn.performClick();
        FilterListActivity provinces = awaitList(dashboard);
        assertEquals(Arrays.asList("Government of the Punjab", "Government of Sindh",
                "Government of Khyber Pakhtunkhwa", "Government of Balochistan"), titles(provinces));
        // Handing Punjab back makes the dashboard request a second list, of that government's
        // departments.
        pick(dashboard, provinces, "Government of the Punjab");

        FilterListActivity departments = awaitList(dashboard);
        assertEquals(Arrays.asList("School Education Department", "Primary and Secondary Healthcare Department"),
                titles(departments));
        pick(dashboard, departments, "School Education Department");

        // After the department pick, the dashboard starts the FAQ screen directly; awaitRequest
        // cleared the list intents, so this is the next started activity.
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(FAQScreen.class.getName(), started.getComponent().getClassName());
        FAQScreen faqs = Robolectric.buildActivity(FAQScreen.class, started).setup().get();
        // The header joins the two names from the intent, government first, with a blank line
        // between them.
        assertEquals("Government: Government of the Punjab\n\nDepartment: School Education Department",
                faqs.dept_province_text.getText().toString());
        awaitCategories(faqs, "Admissions", "Scholarships");
        // The first category row holds its own list of questions, read from its nested
        // RecyclerView.
        View admissions = Rows.of(faqs.faq_rv).get(0);
        assertEquals(Arrays.asList("When do admissions open in government schools?", "Which documents are needed for admission?"),
                Rows.texts((RecyclerView) admissions.findViewById(R.id.sub_faq_list_rv), R.id.faq_sub_cat_title));

        // Upper-case SCHOLAR still matches Scholarships, so the search ignores case, and
        // Admissions drops out.
        faqs.list_txt_search.setText("SCHOLAR");
        assertEquals(Arrays.asList("Scholarships"), Rows.texts(faqs.faq_rv, R.id.cat_title));
        RecyclerView questions = Rows.of(faqs.faq_rv).get(0).findViewById(R.id.sub_faq_list_rv);
        // The arrow on the first remaining question opens that question's answer.
        Rows.of(questions).get(0).findViewById(R.id.img_list_arrow).performClick();

        Intent detail = shadowOf(faqs).getNextStartedActivity();
        assertEquals(FAQDetailScreen.class.getName(), detail.getComponent().getClassName());
        FAQDetailScreen answer = Robolectric.buildActivity(FAQDetailScreen.class, detail).setup().get();
        assertEquals("Who can apply for a merit scholarship?", answer.category_text.getText().toString());
        // trim removes whitespace around the shown answer before the comparison.
        assertEquals("Students who score at least 80 percent in the annual examination can apply at the scholarship page.",
                answer.question_details.getText().toString().trim());
        // The answer keeps a link: the range 0 to 200 covers the whole answer, and the first
        // URLSpan found must point to the scholarship page.
        URLSpan[] links = ((Spanned) answer.question_details.getText()).getSpans(0, 200, URLSpan.class);
        assertEquals("https://example.pk/scholarships", links[0].getURL());
    }

    @Test
    public void asksTheDepartmentAQuestion() throws Exception {
        FAQScreen faqs = openDepartment("31");
        // Asking opens RequestQuery, which is then built from the recorded start.
        faqs.btn_query.performClick();
        Intent ask = shadowOf(faqs).getNextStartedActivity();
        assertEquals(RequestQuery.class.getName(), ask.getComponent().getClassName());

        RequestQuery query = Robolectric.buildActivity(RequestQuery.class, ask).setup().get();
        String text = "Can my son change school in the middle of the year?";
        query.txt_details.setText(text);
        // The counter shows the typed length over 500.
        assertEquals(text.length() + "/500", query.label_count_details.getText().toString());
        query.submit.performClick();

        // Waiting for the form to finish gives the request time to complete before the toast and
        // the log are read.
        StubServer.await(query::isFinishing);
        assertEquals("Your query has been sent to the School Education Department.", ShadowToast.getTextOfLatestToast());
        // The log shows the query going to department 31, the id from the intent, with its text
        // unchanged.
        assertEquals(text, stub.awaitLog("Query 1 from citizen 1 to department 31: (.*)"));
    }

    @Test
    public void searchThatMatchesNothingShowsNoCategoryUntilCleared() throws Exception {
        FAQScreen faqs = openDepartment("31");
        awaitCategories(faqs, "Admissions", "Scholarships");

        // A word that is in no category empties the list and shows the clear button.
        faqs.list_txt_search.setText("passport");
        assertEquals(0, Rows.of(faqs.faq_rv).size());
        assertEquals(View.VISIBLE, faqs.btn_clear_search.getVisibility());

        // Clearing brings back both categories in their first order and hides the button.
        faqs.btn_clear_search.performClick();
        assertEquals(Arrays.asList("Admissions", "Scholarships"), Rows.texts(faqs.faq_rv, R.id.cat_title));
        assertEquals(View.GONE, faqs.btn_clear_search.getVisibility());
    }

    @Test
    public void noGuidanceOpensWithoutADepartment() throws Exception {
        FAQDashboard dashboard = Robolectric.buildActivity(FAQDashboard.class, new Intent()).setup().get();
        dashboard.help_btn.performClick();
        pick(dashboard, awaitList(dashboard), "Government of Balochistan");
        // Balochistan has no department that gives guidance: the server refuses, no list opens.
        StubServer.await(() -> "Could not load deparments".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // The help button works again after a refusal.
        dashboard.help_btn.performClick();
        pick(dashboard, awaitList(dashboard), "Government of Sindh");
        // Sindh does have departments, so a list request appears.
        ShadowActivity.IntentForResult departments = awaitRequest(dashboard);
        // The citizen backs out of the department list.
        shadowOf(dashboard).receiveResult(departments.intent, Activity.RESULT_CANCELED, null);
        // A cancelled list result starts nothing.
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // A department without guidance, as a stale pick would give, shows the server's reason.
        FAQScreen faqs = openDepartment("33");
        StubServer.await(() -> "This department has no guidance yet.".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the category list never gets an adapter.
        assertNull(faqs.faq_rv.getAdapter());
    }

    @Test
    public void anEmptyOrShortQuestionIsNotSent() throws Exception {
        // The form is given only the two ids, with no names.
        Intent ask = new Intent().putExtra("selected_province_id", "1").putExtra("selected_department_id", "31");
        RequestQuery query = Robolectric.buildActivity(RequestQuery.class, ask).setup().get();

        // Spaces alone count as empty and show the required message.
        query.txt_details.setText("   ");
        query.submit.performClick();
        assertEquals(View.VISIBLE, query.label_error_details.getVisibility());
        assertEquals("Details required", query.label_error_details.getText().toString());

        query.txt_details.setText("Where is my school?");
        // Typing again hides the error before the next submit.
        assertEquals(View.GONE, query.label_error_details.getVisibility());
        // Nineteen characters fall below the 30-character minimum.
        query.submit.performClick();
        assertEquals("Details must be at least 30 characters", query.label_error_details.getText().toString());

        StubServer.await(() -> true);
        // The form stays open, and no add-query request reached the server.
        assertFalse(query.isFinishing());
        assertFalse(stub.log().contains("add-query"));
    }

    /** Opens a department's guidance as the dashboard does once Punjab and a department are picked. */
    private FAQScreen openDepartment(String departmentId) {
        // Only the department id varies; the names and the province id always stay those of
        // Punjab's School Education Department.
        Intent intent = new Intent()
                .putExtra("selected_department", "School Education Department")
                .putExtra("selected_department_id", departmentId)
                .putExtra("selected_province", "Government of the Punjab")
                .putExtra("selected_province_id", "1");
        return Robolectric.buildActivity(FAQScreen.class, intent).setup().get();
    }

    private static void awaitCategories(FAQScreen faqs, String... titles) throws Exception {
        // Waits for the category list to get an adapter, then compares the titles in order.
        StubServer.await(() -> faqs.faq_rv.getAdapter() != null);
        assertEquals(Arrays.asList(titles), Rows.texts(faqs.faq_rv, R.id.cat_title));
    }

    private static ShadowActivity.IntentForResult awaitRequest(Activity caller) throws Exception {
        // A one-slot array lets the lambda keep what it polled, since a lambda cannot assign a
        // local variable.
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        // Polls until the caller has started an activity for a result; each poll also takes that
        // request off Robolectric's recorded queue.
        StubServer.await(() -> (request[0] = shadowOf(caller).getNextStartedActivityForResult()) != null);
        // Every request caught here must be for the filter list.
        assertEquals(FilterListActivity.class.getName(), request[0].intent.getComponent().getClassName());
        // Left behind, the list's intent would stand for the next screen that the caller opens.
        shadowOf(caller).clearNextStartedActivities();
        return request[0];
    }

    private static FilterListActivity awaitList(Activity caller) throws Exception {
        // Builds and sets up the list screen from the request's intent, as the system would have
        // started it.
        return Robolectric.buildActivity(FilterListActivity.class, awaitRequest(caller).intent).setup().get();
    }

    private static List<String> titles(FilterListActivity list) {
        return Rows.texts(list.findViewById(R.id.recyclerView_list), R.id.list_title);
    }

    /** Picks the row with this title and hands the list's result back to the screen that asked. */
    private static void pick(Activity caller, FilterListActivity list, String title) {
        // Clicks every row whose title matches; if none matches, nothing is clicked and the
        // finishing check below fails.
        for (View row : Rows.of(list.findViewById(R.id.recyclerView_list))) {
            if (Rows.text(row, R.id.list_title).equals(title)) {
                row.findViewById(R.id.layout_main_list).performClick();
            }
        }
        // A click on a row is expected to set the list's result and finish it.
        assertTrue(list.isFinishing());
        ShadowActivity shadow = shadowOf(list);
        // receiveResult is given the intent the list was started with, by which Robolectric finds
        // the caller's request code, and it passes the list's result code and data back.
        shadowOf(caller).receiveResult(list.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }
}
