/*
 * Opens PopUpScreen directly with the extras its callers pass: tag, parent and object, where
 * object is either a JSON array string of server rows or a list of plain strings. The tests type
 * into the search field, click a row, and read the result the screen sets before it finishes.
 */
package com.ralvorix.MeraBachaAlert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralvorix.citizensportal.R;
import com.ralvorix.citizensportal.Rows;
import com.ralvorix.citizensportal.StubServer;
import com.ralvorix.others.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The alert screens' pick list: the list that its caller hands in, searched, and the pick handed back. */
@RunWith(RobolectricTestRunner.class)
public class PopUpScreenTest {

    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        // No sign-in here: the districts list is fetched with a plain post.
        stub = new StubServer();
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
    }

    @Test
    public void picksADistrictFoundBySearch() throws Exception {
        // Province 1's districts come back as a JSON array and are passed to the screen as its
        // string form.
        String districts = stub.post("lists/districts", new JSONObject().put("province_id", "1"))
                .getJSONArray("data").toString();
        PopUpScreen picker = open(new Intent().putExtra("tag", Utils.districtTag).putExtra("parent", "")
                .putExtra("object", districts));
        assertEquals(Arrays.asList("Lahore", "Rawalpindi"), Rows.texts(picker.recyclerView_list, R.id.list_title));

        // Search ignores case, since PIND matches Rawalpindi.
        picker.list_txt_search.setText("PIND");
        assertEquals(Collections.singletonList("Rawalpindi"), Rows.texts(picker.recyclerView_list, R.id.list_title));
        // The clear button shows while the search field holds text.
        assertEquals(View.VISIBLE, picker.btn_clear_search.getVisibility());
        Rows.of(picker.recyclerView_list).get(0).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("Rawalpindi", picked.getStringExtra("selected"));
        // The id is that district row's id from the server data.
        assertEquals("12", picked.getStringExtra("id"));
        // The tag is echoed back so the caller can tell which field the pick belongs to.
        assertEquals(Utils.districtTag, picked.getStringExtra("tag"));
    }

    @Test
    public void aSearchThatMatchesNothingShowsNoRowsUntilItIsCleared() {
        PopUpScreen picker = open(new Intent().putExtra("tag", Utils.genderTag).putExtra("parent", "")
                .putStringArrayListExtra("object", new ArrayList<>(Arrays.asList("Male", "Female", "Other"))));

        picker.list_txt_search.setText("xyz");
        // A search with no match leaves zero rows.
        assertEquals(0, picker.recyclerView_list.getAdapter().getItemCount());

        picker.btn_clear_search.performClick();
        assertEquals(Arrays.asList("Male", "Female", "Other"), Rows.texts(picker.recyclerView_list, R.id.list_title));
        assertEquals(View.GONE, picker.btn_clear_search.getVisibility());
        Rows.of(picker.recyclerView_list).get(1).performClick();
        // Plain string lists carry no ids, so the pick of Female comes back with id -1.
        assertEquals("-1", shadowOf(picker).getResultIntent().getStringExtra("id"));
    }

    private static PopUpScreen open(Intent intent) {
        return Robolectric.buildActivity(PopUpScreen.class, intent).setup().get();
    }
}
