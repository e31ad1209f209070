/*
 * Walks the citizen's complaint lists as the complaints dashboard's counters open them. It checks
 * row codes, search, opening details and history, withdrawal followed by a review request, and an
 * empty list of dropped suggestions. Tiles.counters opens the dashboard, Tiles.list clicks a
 * counter to get the list screen it starts, and rows are read through Rows. The expected codes for
 * the closed and full lists come from the server's own replies via held, so those checks follow
 * the server's data rather than fixed values. confirm presses YES on the drop dialog once its
 * fragment appears.
 */
package com.ralvorix.citizensportal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvorix.PCPV2.CountersDashbaord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My complaints, listed from a counter of the complaints dashboard: by status, searched, opened, withdrawn, reviewed. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintListTest {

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
    public void listsMyComplaintsByStatusAndSearchesThem() throws Exception {
        CountersDashbaord counters = Tiles.counters(0, "Complaints");
        assertEquals(Arrays.asList("CODE: PB-101"), codes(Tiles.list(counters, R.id.layout_opened_complaints)));
        // held turns the server's closed-list reply into the same "CODE: " strings the rows
        // display, in reply order.
        assertEquals(held(stub.postSignedIn("citizenportal/v3/complaint/list-closed", new JSONObject())),
                codes(Tiles.list(counters, R.id.layout_closed_complaints)));
        ComplaintListActivity pending = Tiles.list(counters, R.id.layout_feedback_pending);
        assertEquals(Arrays.asList("CODE: PB-102"), codes(pending));
        // In the feedback-pending list the row shows its feedback-due marker.
        assertEquals(View.VISIBLE, Rows.of(pending.recyclerView_list).get(0).findViewById(R.id.layout_feedback_due).getVisibility());

        ComplaintListActivity all = Tiles.list(counters, R.id.layout_total_complaints);
        assertEquals(held(stub.postSignedIn("citizenportal/v3/complaint/list", new JSONObject())), codes(all));
        // The toolbar's right button reveals the search field; the lower-case "pb-103" still finds
        // PB-103, and the suggestion prefix "SG-" matches no complaint, leaving zero rows.
        all.toolbar_d_right.performClick();
        all.list_txt_search.setText("pb-103");
        assertEquals(Arrays.asList("CODE: PB-103"), codes(all));
        all.list_txt_search.setText("SG-");
        assertEquals(0, Rows.of(all.recyclerView_list).size());
    }

    @Test
    public void opensAComplaintsDetailsAndHistoryFromItsRow() throws Exception {
        ComplaintListActivity open = Tiles.list(Tiles.counters(0, "Complaints"), R.id.layout_opened_complaints);
        // The row's arrow opens the detail screen and its see-details button opens the history
        // screen; each wait is on the text the server fills in.
        Rows.of(open.recyclerView_list).get(0).findViewById(R.id.img_list_arrow).performClick();
        ComplaintDetailActivity detail = Tiles.next(open, ComplaintDetailActivity.class);
        StubServer.await(() -> detail.txt_complaint_subject.getText().length() > 0);
        assertEquals("PB-101 Street light out", detail.txt_complaint_code.getText() + " " + detail.txt_complaint_subject.getText());

        Rows.of(open.recyclerView_list).get(0).findViewById(R.id.btn_see_details).performClick();
        ComplaintTrackActivity history = Tiles.next(open, ComplaintTrackActivity.class);
        StubServer.await(() -> history.txt_complaint_code.getText().length() > 0);
        assertEquals("PB-101", history.txt_complaint_code.getText().toString());
    }

    @Test
    public void withdrawsAComplaintAndAsksForItsReviewFromTheDroppedList() throws Exception {
        ComplaintListActivity open = Tiles.list(Tiles.counters(0, "Complaints"), R.id.layout_opened_complaints);
        // Dropping asks for confirmation first; the withdrawal screen then needs a reason picked
        // from its list and details written before its submit succeeds, shown by its result
        // heading.
        Rows.of(open.recyclerView_list).get(0).findViewById(R.id.btn_drop).performClick();
        confirm(open);
        WidrawalComplaintScreen withdraw = Tiles.next(open, WidrawalComplaintScreen.class);
        withdraw.layout_level_one.performClick();
        AccountTestSupport.pick(withdraw, "Submitted by mistake");
        withdraw.add_details.setText("I lodged this complaint by mistake, sorry.");
        withdraw.submitt.performClick();
        StubServer.await(() -> "Complaint Withdrawn".contentEquals(withdraw.heading_eng_txt.getText()));

        // Reopening the dashboard lists the withdrawn complaint under dropped, where the same row
        // button now reads as a review request.
        ComplaintListActivity dropped = Tiles.list(Tiles.counters(0, "Complaints"), R.id.dropped_complaint_container);
        View row = Rows.of(dropped.recyclerView_list).get(0);
        assertEquals("CODE: PB-101", Rows.text(row, R.id.item_complaint_code));
        assertEquals("Review Complaint / شکایت کا جائزہ لیں", Rows.text(row, R.id.btn_drop));
        row.findViewById(R.id.btn_drop).performClick();
        confirm(dropped);
        StubServer.await(() -> "Your complaint PB-101 has been sent back for review.".equals(ShadowToast.getTextOfLatestToast()));
        // Once review is requested, the server's details report the complaint back as In Process.
        assertEquals("In Process", stub.postSignedIn("citizenportal/v3/complaint/details", new JSONObject().put("complaint_id", "101"))
                .getJSONArray("complaint").getJSONObject(0).getString("complaint_status"));
    }

    @Test
    public void opensTheDroppedSuggestionsAsTheSuggestionsCountersStartThem() throws Exception {
        // Built directly with the extras the suggestions counters send, APP_ID "3" and status
        // Dropped; with no dropped suggestions on the server the empty layout is visible.
        ComplaintListActivity dropped = Robolectric.buildActivity(ComplaintListActivity.class, new Intent().putExtra("pending_feedback", false)
                .putExtra("total_feedback_due", "0").putExtra("status", "Dropped").putExtra("APP_ID", "3")).setup().get();
        assertEquals("Dropped Suggestions", dropped.toolbar_d_logo.getText().toString());
        assertEquals(View.VISIBLE, dropped.layout_empty.getVisibility());
    }

    private static List<String> codes(ComplaintListActivity list) {
        // Reads each row's code text in the order the list shows it.
        return Rows.texts(list.recyclerView_list, R.id.item_complaint_code);
    }

    /** The codes of a list that the stand-in gives, as the rows show them. */
    private static List<String> held(JSONObject reply) throws Exception {
        JSONArray rows = reply.getJSONArray("data");
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            codes.add("CODE: " + rows.getJSONObject(i).getString("complaint_code"));
        }
        return codes;
    }

    /** YES on the confirmation that the list shows once its texts have come. */
    private static void confirm(ComplaintListActivity list) throws Exception {
        // The drop dialog is a fragment tagged alert_drop_complaint; the wait lets it be added
        // before its positive button is clicked.
        StubServer.await(() -> list.getSupportFragmentManager().findFragmentByTag("alert_drop_complaint") != null);
        ((MaterialDialog) ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("alert_drop_complaint"))
                .getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }
}
