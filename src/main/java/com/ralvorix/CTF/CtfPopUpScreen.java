package com.ralvorix.CTF;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvorix.citizensportal.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The volunteer form's picker. Its caller hands in the list as "object" (the server's "data"
 * array, items with an id and a title) and a "tag" that names it; a tap returns the item's title
 * as "selected", its id as text under "id", and the same "tag", which is how the caller's
 * onActivityResult tells the lists apart.
 */
public class CtfPopUpScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ctf_popup_screen);
        String tag = getIntent().getStringExtra("tag");
        ((TextView) findViewById(R.id.toolbar_title)).setText("Select " + tag);
        findViewById(R.id.toolbar_d_back).setOnClickListener(v -> finish());

        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        try {
            JSONArray items = new JSONArray(getIntent().getStringExtra("object"));
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                titles.add(item.getString("title"));
                ids.add(item.getString("id"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ListView list = findViewById(R.id.list_items);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent result = new Intent();
            result.putExtra("tag", tag);
            result.putExtra("selected", titles.get(position));
            result.putExtra("id", ids.get(position));
            setResult(RESULT_OK, result);
            finish();
        });
    }
}
