/*
 * Lets the user pick a country from a searchable list and returns the choice to the calling
 * screen. getData builds each ListItem from the JSON text returned by Utils.readExtrasJson,
 * keeping one full list and one filtered list that starts with the same items. Typing in the
 * search box calls search, which rebuilds the filtered list and attaches a fresh adapter to it.
 * onItemSelect puts the choice into the result extras and finishes the activity.
 */
package com.ralvorix.citizensportal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.adapters.ListSingleAdapter;
import com.ralvorix.adapters.SingleListAdapter;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontEditText;

import java.util.ArrayList;

import app.api.PrefKeys;
import app.model.ListItem;

import decoration.SpacingItemDecoration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_a_back;

    @BindView(R.id.list_txt_search)
    FontEditText list_txt_search;

    @BindView(R.id.btn_clear_search)
    ImageView btn_clear_search;

    @BindView(R.id.recyclerView_list)
    RecyclerView recyclerView_list;

    private String JSON_COUNTRIES = "{\n" +
            "    \"countries\":\n" +
            "    [\n" +
            "        {\n" +
            "            \"country_id\":1,\n" +
            "            \"country_title\":\"Pakistan\",\n" +
            "            \"country_code\":\"+92\",\n" +
            "            \"short_title\":\"PK\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";

    private SingleListAdapter listAdapter;
    private LinearLayoutManager linearLayoutManager;
    private ListSingleAdapter listAdapter2;
    private SharedPreferences pref;
    /**
     * listItems keeps every parsed country. mFilteredListItems is what the adapter shows, and
     * search replaces it rather than editing it.
     */
    private ArrayList<ListItem> listItems = new ArrayList<>();
    private ArrayList<ListItem> mFilteredListItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        setToolbar(true, 0);
        pref = getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        recyclerView_list.setHasFixedSize(true);
        recyclerView_list.setNestedScrollingEnabled(false);
        listAdapter = new SingleListAdapter(this, mFilteredListItems);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView_list.setLayoutManager(linearLayoutManager);
        recyclerView_list.setItemAnimator(new DefaultItemAnimator());
        recyclerView_list.addItemDecoration(new SpacingItemDecoration(this, 1, 36));
        recyclerView_list.setAdapter(listAdapter);

        list_txt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text filters the list and shows the clear button. Emptying the box,
                // including through the clear button's setText, restores the full list and hides
                // the button.
                if (s.length() > 0) {
                    String filterPattern = s.toString().toLowerCase();
                    search(s.toString());
                    btn_clear_search.setVisibility(View.VISIBLE);
                } else {
                    search("");
                    btn_clear_search.setVisibility(View.GONE);
                }
            }
        });

        btn_clear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires afterTextChanged, which resets the list, so this
                // listener does not call search itself.
                list_txt_search.setText("");
                btn_clear_search.setVisibility(View.GONE);
            }
        });

        getData();
    }

    private void getData() {
        try {
            // Each country object must have title, short_title, country_code and a numeric id. A
            // missing key throws, which stops parsing at that entry and keeps the items already
            // added.
            JSONObject obj = new JSONObject(Utils.readExtrasJson(this));
            JSONArray m_jArray = obj.getJSONArray("countries");
            for (int i = 0; i < m_jArray.length(); i++) {
                JSONObject jo_inside = m_jArray.getJSONObject(i);

                final ListItem _item = new ListItem();
                // The label joins the title and short title, so "Chile" and "CL" become "Chile
                // (CL)". search matches against this label.
                String label = jo_inside.getString("title") + " (" + jo_inside.getString("short_title") + ")";
                _item.setLabel(label);
                _item.setTitle(jo_inside.getString("title"));
                _item.setShortCode(jo_inside.getString("short_title"));
                _item.setCountryCode(jo_inside.getString("country_code"));
                _item.setId(jo_inside.getInt("id"));
                listItems.add(_item);
                mFilteredListItems.add(_item);
            }
            if (mFilteredListItems.size() > 0) {
                listAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void search(String charText) {
        // Empty text makes the filtered list the same object as the full list, not a copy.
        if (charText.isEmpty()) {
            mFilteredListItems = listItems;
        } else {
            ArrayList<ListItem> filteredList = new ArrayList<>();
            for (final ListItem mItem : listItems) {
                recyclerView_list.setAdapter(listAdapter);
                // Matching is case-insensitive and by substring anywhere in the label, so "cl" and
                // "(CL" both match "Chile (CL)".
                if (mItem.getLabel().toLowerCase().contains(charText.toLowerCase())) {
                    filteredList.add(mItem);
                }
            }
            mFilteredListItems = filteredList;
        }
        // The filtered list is a new object after filtering, so a fresh adapter is built on it and
        // attached, instead of notifying the old one.
        listAdapter = new SingleListAdapter(this, mFilteredListItems);
        recyclerView_list.setAdapter(listAdapter);
    }

    public void onItemSelect(ListItem item) {
        Intent actual = getIntent();
        // The country extra joins the title and country code with a space. The country code also
        // goes out as short_code, and the id is sent as text. All three go on the intent this
        // activity was started with.
        String selected_item = item.getTitle()+" "+item.getCountryCode();
        actual.putExtra("country", selected_item);
        actual.putExtra("short_code", item.getCountryCode());
        actual.putExtra("selected_country_id", ""+item.getId());
        setResult(RESULT_OK, actual);
        finish();
    }

    /**
     * Only the back icon is configured: it is INVISIBLE when backVisibility is false, and a click
     * closes the activity without setting a result.
     */
    public void setToolbar(boolean backVisibility, int cartVisibility) {

        if (!backVisibility) {
            toolbar_a_back.setVisibility(View.INVISIBLE);
        }
        toolbar_a_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
