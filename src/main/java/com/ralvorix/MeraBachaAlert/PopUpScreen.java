/*
 * Shows a searchable list of choices passed in through intent extras and returns the picked entry
 * to the activity that started it. onCreate reads the "tag" extra to decide whether "object" holds
 * a string list or a JSON array string. It builds the adapter over mFilteredListItems and then
 * calls getData, which fills listItems (every choice) and mFilteredListItems (the choices on
 * screen). Typing in the search field runs search, which swaps in a new filtered list and a new
 * adapter. onItemSelect writes the chosen title, tag and id into the launching intent and finishes
 * with RESULT_OK.
 */
package com.ralvorix.MeraBachaAlert;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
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

import com.ralvorix.citizensportal.R;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontEditText;

import java.util.ArrayList;

import app.model.ListItem;

import app.api.PrefKeys;

import decoration.SpacingItemDecoration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;

public class PopUpScreen extends AppCompatActivity{

    /**
     * Holds every choice built by getData; search filters from this list and never changes it.
     */
    private ArrayList<ListItem> listItems = new ArrayList<>();
    /**
     * The list the adapter shows. getData appends to the same object the adapter received, and
     * search replaces the reference, so which list this field names changes with each search.
     */
    private ArrayList<ListItem> mFilteredListItems = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private PopUpAdapter listAdapter;
    private Bundle extras;
    /**
     * tag decides both the expected type of the "object" extra and the parsing branch in getData;
     * it stays empty when no tag is given, so no branch matches and the list stays empty.
     */
    private String tag = "", parent = "", jsonData = "";
    private SharedPreferences pref;
    ArrayList<String> dataList = new ArrayList<>();

    @BindView(R.id.recyclerView_list) RecyclerView recyclerView_list;
    @BindView(R.id.list_txt_search) FontEditText list_txt_search;
    @BindView(R.id.btn_clear_search) ImageView btn_clear_search;
    @BindView(R.id.toolbar_a_back) ImageView toolbar_a_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.popup_screen_view);
        ButterKnife.bind(this);

        // Passing true leaves the back arrow visible, and a tap on it closes the screen.
        setToolbar(true, 0);

        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(ContextCompat.getColor(PopUpScreen.this, R.color.colorRed_lite));
        }

        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);
        // Keeps the soft keyboard hidden when the screen opens, even though the screen holds a
        // search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The list view's own size does not depend on how many items it holds, so adapter changes
        // need not re-measure it.
        recyclerView_list.setHasFixedSize(true);
        recyclerView_list.setNestedScrollingEnabled(false);

        extras = getIntent().getExtras();
        if (extras != null) {
            if(extras.containsKey("tag")){
                tag = extras.getString("tag");
                parent = extras.getString("parent");

                // These six tags send their choices as a string array list; every other tag sends
                // a JSON array string. Both use the "object" key.
                if(tag.equals(Utils.genderTag) || tag.equals(Utils.disabilityTag) || tag.equals(Utils.heightTag) || tag.equals(Utils.ageTag) || tag.equals(Utils.eyeColorTag) || tag.equals(Utils.hairColorTag)){
                    dataList = extras.getStringArrayList("object");
                }else{
                    jsonData = extras.getString("object");
                }

                // The adapter is created only when a tag is present. It is given
                // mFilteredListItems itself, so items that getData appends later appear after
                // notifyDataSetChanged.
                listAdapter = new PopUpAdapter(PopUpScreen.this, mFilteredListItems, tag);
            }
        }

        linearLayoutManager = new LinearLayoutManager(PopUpScreen.this);
        recyclerView_list.setLayoutManager(linearLayoutManager);
        recyclerView_list.setItemAnimator(new DefaultItemAnimator());
        recyclerView_list.addItemDecoration(new SpacingItemDecoration(PopUpScreen.this, 1, 36));
        recyclerView_list.setAdapter(listAdapter);

        list_txt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text filters the list and shows the clear button; emptying the
                // field restores all choices and hides the button.
                if(editable.length() > 0){
                    editable.toString().toLowerCase();
                    search(editable.toString());
                    btn_clear_search.setVisibility(View.VISIBLE);
                }else{
                    search("");
                    btn_clear_search.setVisibility(View.GONE);
                }
            }
        });

        // Setting empty text here fires afterTextChanged, which calls search with an empty string
        // and so brings back the full list.
        btn_clear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list_txt_search.setText("");
                btn_clear_search.setVisibility(View.GONE);
            }
        });

        // Must run after the adapter exists and is attached, since each branch calls
        // notifyDataSetChanged on it.
        getData();
    }

    /**
     * Builds ListItem objects from the extras according to tag. The tags are tested one after
     * another; a matching tag appends its items to both lists, and the adapter is refreshed only
     * when something was added.
     */
    private void getData() {

        try {

                // Plain string choices get id -1 and an empty subtitle and value, so the id that
                // onItemSelect returns for them is "-1".
                if(tag.equals(Utils.genderTag)){
                    for(int i = 0; i < dataList.size(); i++){
                        ListItem item = new ListItem();
                        item.setTitle(dataList.get(i));
                        item.setId(-1);
                        item.setSubtitle("");
                        item.setValue("");

                        listItems.add(item);
                        mFilteredListItems.add(item);
                    }
                    if(mFilteredListItems.size() > 0){
                        listAdapter.notifyDataSetChanged();
                    }
                }

                if(tag.equals(Utils.heightTag)){
                    for(int i = 0; i < dataList.size(); i++){
                        ListItem item = new ListItem();
                        item.setTitle(dataList.get(i));
                        item.setId(-1);
                        item.setSubtitle("");
                        item.setValue("");

                        listItems.add(item);
                        mFilteredListItems.add(item);
                    }
                    if(mFilteredListItems.size() > 0){
                        listAdapter.notifyDataSetChanged();
                    }
                }

                if(tag.equals(Utils.ageTag)){
                    for(int i = 0; i < dataList.size(); i++){
                        ListItem item = new ListItem();
                        item.setTitle(dataList.get(i));
                        item.setId(-1);
                        item.setSubtitle("");
                        item.setValue("");

                        listItems.add(item);
                        mFilteredListItems.add(item);
                    }
                    if(mFilteredListItems.size() > 0){
                        listAdapter.notifyDataSetChanged();
                    }
                }

                if(tag.equals(Utils.hairColorTag)){
                    for(int i = 0; i < dataList.size(); i++){
                        ListItem item = new ListItem();
                        item.setTitle(dataList.get(i));
                        item.setId(-1);
                        item.setSubtitle("");
                        item.setValue("");

                        listItems.add(item);
                        mFilteredListItems.add(item);
                    }
                    if(mFilteredListItems.size() > 0){
                        listAdapter.notifyDataSetChanged();
                    }
                }

                if(tag.equals(Utils.eyeColorTag)){
                    for(int i = 0; i < dataList.size(); i++){
                        ListItem item = new ListItem();
                        item.setTitle(dataList.get(i));
                        item.setId(-1);
                        item.setSubtitle("");
                        item.setValue("");

                        listItems.add(item);
                        mFilteredListItems.add(item);
                    }
                    if(mFilteredListItems.size() > 0){
                        listAdapter.notifyDataSetChanged();
                    }
                }

                if(tag.equals(Utils.disabilityTag)){
                    for(int i = 0; i < dataList.size(); i++){
                        ListItem item = new ListItem();
                        item.setTitle(dataList.get(i));
                        item.setId(-1);
                        item.setSubtitle("");
                        item.setValue("");

                        listItems.add(item);
                        mFilteredListItems.add(item);
                    }
                    if(mFilteredListItems.size() > 0){
                        listAdapter.notifyDataSetChanged();
                    }
                }

                // Here jsonData must be an array of objects with "title" and "id"; for example
                // [{"id":7,"title":"A"}] yields one item titled A with id 7. These items get no
                // subtitle.
                if(tag.equals(Utils.provinceTag)){
                    JSONArray array = new JSONArray(jsonData);
                    for(int i = 0; i < array.length(); i++){
                        JSONObject obj = array.getJSONObject(i);

                        ListItem item = new ListItem();
                        item.setTitle(obj.getString("title"));
                        item.setId(obj.getInt("id"));
                        item.setValue("");

                        listItems.add(item);
                        mFilteredListItems.add(item);
                    }

                    if(mFilteredListItems.size() > 0){
                        listAdapter.notifyDataSetChanged();
                    }
                }

                if(tag.equals(Utils.districtTag)){
                    JSONArray array = new JSONArray(jsonData);
                    for(int i = 0; i < array.length(); i++){
                        JSONObject obj = array.getJSONObject(i);

                        ListItem item = new ListItem();
                        item.setTitle(obj.getString("title"));
                        item.setId(obj.getInt("id"));
                        item.setValue("");

                        listItems.add(item);
                        mFilteredListItems.add(item);
                    }

                    if(mFilteredListItems.size() > 0){
                        listAdapter.notifyDataSetChanged();
                    }
                }

                if(tag.equals(Utils.tehsilTag)){
                    JSONArray array = new JSONArray(jsonData);
                    for(int i = 0; i < array.length(); i++){
                        JSONObject obj = array.getJSONObject(i);

                        ListItem item = new ListItem();
                        item.setTitle(obj.getString("title"));
                        item.setId(obj.getInt("id"));
                        item.setValue("");

                        listItems.add(item);
                        mFilteredListItems.add(item);
                    }

                    if(mFilteredListItems.size() > 0){
                        listAdapter.notifyDataSetChanged();
                    }
                }

                if(tag.equals(Utils.religionTag)){
                    JSONArray array = new JSONArray(jsonData);
                    for(int i = 0; i < array.length(); i++){
                        JSONObject obj = array.getJSONObject(i);

                        ListItem item = new ListItem();
                        item.setTitle(obj.getString("title"));
                        item.setId(obj.getInt("id"));
                        item.setValue("");

                        listItems.add(item);
                        mFilteredListItems.add(item);
                    }

                    if(mFilteredListItems.size() > 0){
                        listAdapter.notifyDataSetChanged();
                    }
                }
        }catch (JSONException e) {
            // A malformed array or a missing key ends parsing; items added before the bad entry
            // stay in both lists.
            e.printStackTrace();
        }
    }

    /**
     * Matches case-insensitively on any part of the title, so "br" keeps a title such as "Brown".
     * An empty query shows every item, and mFilteredListItems then names the same list object as
     * listItems.
     */
    private void search(String charText) {

        if (charText.isEmpty()) {
            mFilteredListItems = listItems;
        } else {
            ArrayList<ListItem> filteredList = new ArrayList<>();
            for (ListItem data : listItems) {
                recyclerView_list.setAdapter(listAdapter);
                if (data.getTitle().toLowerCase().contains(charText.toLowerCase())) {
                    filteredList.add(data);
                }
            }
            mFilteredListItems = filteredList;
        }
        // A new adapter is built because the old one still holds the previous list object;
        // reassigning mFilteredListItems alone would not change what it shows.
        listAdapter = new PopUpAdapter(PopUpScreen.this, mFilteredListItems, tag);
        recyclerView_list.setAdapter(listAdapter);
    }

    /**
     * Returns the choice through the launching intent, so the result still carries the original
     * extras plus "selected" (the title), "tag" and "id". The id is sent as text; for example 7
     * becomes "7".
     */
    public void onItemSelect(ListItem obj) {
        final String selectedName = obj.getTitle();

        Intent returnIntent = getIntent();

        returnIntent.putExtra("selected", obj.getTitle());
        returnIntent.putExtra("tag", tag);
        returnIntent.putExtra("id", obj.getId()+"");
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * When the first argument is false, the back arrow is made invisible but still takes its
     * layout space; the click listener is attached in every case.
     */
    public void setToolbar(boolean toolbar_back_btn, int toolbar_right_view){

        if(!toolbar_back_btn){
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
