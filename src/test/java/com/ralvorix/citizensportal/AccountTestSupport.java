package com.ralvorix.citizensportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** What the profile, account and withdrawal tests share: reading the stand-in's citizen and picking from a list. */
final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /** The citizen as the stand-in now holds it, read by logging in as a later session would. */
    static JSONObject citizen(StubServer stub, String loginType, String login, String password) throws Exception {
        JSONObject body = new JSONObject().put("login", encode(login)).put("password", encode(password))
                .put("login_type", encode(loginType));
        return stub.post("citizenportal/v3/citizen/login", body).getJSONObject("data").getJSONObject("citizen_data");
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
        RecyclerView rows = list.recyclerView_list;
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        View row = rows.getChildAt(0);
        assertEquals(title, ((TextView) row.findViewById(R.id.list_title)).getText().toString());
        row.findViewById(R.id.layout_main_list).performClick();

        assertTrue(list.isFinishing());
        ShadowActivity shadowList = shadowOf(list);
        shadow.receiveResult(request[0].intent, shadowList.getResultCode(), shadowList.getResultIntent());
        return request[0].intent.getStringExtra("tag");
    }

    static String text(Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
