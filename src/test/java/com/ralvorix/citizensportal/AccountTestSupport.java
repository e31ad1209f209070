package com.ralvorix.citizensportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * What the account tests share: reading the stand-in's citizen, picking from a list and opening the
 * screen that an intent starts.
 */
final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /** The citizen as the stand-in now holds it, read by logging in as a later session would. */
    static JSONObject citizen(StubServer stub, String loginType, String login, String password) throws Exception {
        return stub.login(loginType, login, password).getJSONObject("data").getJSONObject("citizen_data");
    }

    /**
     * Waits for the screen to open the server's list in FilterListActivity, picks the row with the
     * title there and hands the result back; returns the list's tag.
     */
    static String pick(Activity screen, String title) throws Exception {
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        StubServer.await(() -> (request[0] = shadow.getNextStartedActivityForResult()) != null);
        assertEquals(FilterListActivity.class.getName(), request[0].intent.getComponent().getClassName());

        FilterListActivity list = Robolectric.buildActivity(FilterListActivity.class, request[0].intent).setup().get();
        list.list_txt_search.setText(title);
        View row = Rows.of(list.recyclerView_list).get(0);
        assertEquals(title, Rows.text(row, R.id.list_title));
        row.findViewById(R.id.layout_main_list).performClick();

        assertTrue(list.isFinishing());
        ShadowActivity shadowList = shadowOf(list);
        shadow.receiveResult(request[0].intent, shadowList.getResultCode(), shadowList.getResultIntent());
        return request[0].intent.getStringExtra("tag");
    }

    /**
     * Opens the country list that the screen asked for, searches it, picks the one row left (this
     * country) and hands the result back; returns the request code.
     */
    static int pickCountry(Activity screen, String search, String country) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        ListActivity list = open(request.intent, ListActivity.class);
        list.list_txt_search.setText(search);
        List<View> rows = Rows.of(list.recyclerView_list);
        assertEquals(1, rows.size());
        assertEquals(country, Rows.text(rows.get(0), R.id.list_title));
        rows.get(0).findViewById(R.id.layout_main_list).performClick();

        assertTrue(list.isFinishing());
        ShadowActivity shadowList = shadowOf(list);
        assertEquals(Activity.RESULT_OK, shadowList.getResultCode());
        shadowOf(screen).receiveResult(request.intent, shadowList.getResultCode(), shadowList.getResultIntent());
        return request.requestCode;
    }

    /** Opens the screen that the intent starts, checking that it is this one. */
    static <T extends Activity> T open(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
