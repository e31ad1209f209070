/*
 * Shows a searchable single-choice list and returns the picked entry to the screen that launched
 * it. onCreate reads a tag and an "object" extra from the launching Intent, sets up the
 * RecyclerView, search box and clear button, then calls getData. getData turns the extra into
 * ListItem objects, using field names chosen by the tag. Each item goes into both listItems, the
 * full set, and mFilteredListItems, the set on screen. Typing calls search, which rebuilds the
 * visible list and the adapter. onItemSelect puts the title, tag and id on the Intent, sets
 * RESULT_OK and finishes.
 */
package com.ralvorix.citizensportal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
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
import com.ralvorix.data.DropReasonsObject;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import java.util.ArrayList;

import app.model.ListItem;

import app.api.PrefKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import decoration.SpacingItemDecoration;

public class FilterListActivity extends AppCompatActivity {

    /**
     * ButterKnife fills these five view fields in onCreate through FilterListActivity_ViewBinding.
     * They stay null until ButterKnife.bind runs, so nothing may touch them before that call.
     */
    @BindView(R.id.recyclerView_list)
    RecyclerView recyclerView_list;
    @BindView(R.id.list_txt_search)
    FontEditText list_txt_search;
    @BindView(R.id.btn_clear_search)
    ImageView btn_clear_search;
    /**
     * The field name and the view ID differ here (toolbar_a_back versus toolbar_d_back). The
     * binding class uses the same pairing, so a rename must change both places.
     */
    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_a_back;
    @BindView(R.id.toolbar_title)
    FontTextView toolbar_title;
    private SharedPreferences pref;
    private String[] provinces, districts, tehsils;
    private LinearLayoutManager linearLayoutManager;
    /**
     * A new instance replaces this on every search, so a reference kept elsewhere may point to an
     * adapter that is no longer attached.
     */
    private ListSingleAdapter listAdapter;
    private Bundle extras;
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
    /**
     * Holds every item loaded by getData, in source order. search always filters from this list,
     * never from the visible one.
     */
    private ArrayList<ListItem> listItems = new ArrayList<>();
    /**
     * The list the adapter shows. After a search with text it is a new list of matches. After an
     * empty search it is the same object as listItems, so adding to one also adds to the other.
     */
    private ArrayList<ListItem> mFilteredListItems = new ArrayList<>();
    /**
     * tag picks the branch in getData and the extra type read in onCreate, and it is sent back in
     * the result. parent is read from the extras together with it.
     */
    private String tag = "", parent = "";
    /**
     * Holds JSON array text for every tag except the two list-based ones, and getData parses it.
     */
    private String jsonData = "";
    /**
     * Filled only for the drop-reason tag, from a Parcelable list extra.
     */
    ArrayList<DropReasonsObject> remarksDropDown=new ArrayList<>();
    /**
     * Filled only for the drop-down-values tag, from a String list extra.
     */
    ArrayList<String > dataList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list);
        // The layout must be set before ButterKnife.bind, which looks the bound views up inside
        // it. setToolbar below then relies on those bound views.
        ButterKnife.bind(this);


        setToolbar(true, 0);
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);
        // Keeps the keyboard hidden when the screen opens, even though a search field is present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Tells RecyclerView that item changes do not alter its own size, so it can skip full
        // layout passes on updates.
        recyclerView_list.setHasFixedSize(true);
        recyclerView_list.setNestedScrollingEnabled(false);

        extras = getIntent().getExtras();
        // With no extras, or none under "tag", tag stays empty and no adapter is created.
        if (extras != null) {
            if (extras.containsKey("tag")) {
                tag = extras.getString("tag");
                parent = extras.getString("parent");
                // The type of the "object" extra depends on the tag. It is a Parcelable list of
                // DropReasonsObject for drop reasons, a String list for plain drop-down values,
                // and a JSON array string for every other tag.
                if (tag.equals(Utils.dropReasonTag)){
                    remarksDropDown=extras.getParcelableArrayList("object");
                }else if (tag.equals(Utils.dropDownValuesTag)){
                    dataList=extras.getStringArrayList("object");
                } else {
                    jsonData = extras.getString("object");
                }

                // Built over mFilteredListItems while that list is still empty. getData fills the
                // same list afterwards and then calls notifyDataSetChanged on this adapter.
                listAdapter = new ListSingleAdapter(this,mFilteredListItems,tag);
            }
        }

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView_list.setLayoutManager(linearLayoutManager);
        recyclerView_list.setItemAnimator(new DefaultItemAnimator());
        recyclerView_list.addItemDecoration(new SpacingItemDecoration(this, 1, 36));

        // Attached before getData runs, so the notify calls there reach the adapter already on
        // screen.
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
                // Runs after every edit. Any text filters the list and shows the clear button.
                // Empty text restores the full list and hides the button, so deleting the last
                // character acts like pressing clear.
                if (s.length() > 0) {
                    String searchString = s.toString().toLowerCase();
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
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged above, which calls search("") to
                // restore the full list. The visibility change here repeats what that handler
                // does.
                list_txt_search.setText("");
                btn_clear_search.setVisibility(View.GONE);
            }
        });

        // Runs last, after the adapter and listeners exist, so loaded items appear right away.
        getData();
    }








    /**
     * Converts the launch data into ListItem objects. The branches are separate if statements, not
     * else-if. Each checks tag, reads its own source and key names, and adds every item to both
     * lists. It notifies the adapter only when at least one item was added. Every branch sets
     * title, id and department, while Urdu title, icon URL and corruption check are set only by
     * some branches.
     */
    private void getData() {
        try {
            if (tag.equals(Utils.levelOneTag)){
                // Expects a top-level JSON array. getString and getInt throw JSONException when a
                // key is missing, for example an element without "corruption_check". That
                // exception ends getData through the catch at the bottom.
                JSONArray jData = new JSONArray(jsonData);


                for (int i = 0; i < jData.length(); i++) {
                    JSONObject jObjData = jData.getJSONObject(i);
                    ListItem data = new ListItem();
                    data.setTitle(jObjData.getString("title"));
                    data.setId(jObjData.getInt("id"));
                    data.setTitleUrdu(jObjData.getString("title_urdu"));
                    data.setDepartment("");
                    // Only this branch reads corruption_check, which onItemSelect later returns
                    // under the corruption_chck key.
                    data.setCorruptionCheck(jObjData.getString("corruption_check"));
                    listItems.add(data);
                    mFilteredListItems.add(data);
                }
                if (mFilteredListItems.size() > 0)
                    listAdapter.notifyDataSetChanged();
            }
            if (tag.equals(Utils.contactReasonTag)){
                JSONArray jData = new JSONArray(jsonData);


                for (int i = 0; i < jData.length(); i++) {
                    JSONObject jObjData = jData.getJSONObject(i);
                    ListItem data = new ListItem();
                    // Contact reasons use english_title and urdu_title instead of title and
                    // title_urdu.
                    data.setTitle(jObjData.getString("english_title"));
                    data.setId(jObjData.getInt("id"));
                    data.setTitleUrdu(jObjData.getString("urdu_title"));
                    data.setDepartment("");
                    listItems.add(data);
                    mFilteredListItems.add(data);
                }
                if (mFilteredListItems.size() > 0)
                    listAdapter.notifyDataSetChanged();
            }
            if (tag.equals(Utils.dropReasonTag)){



                // Drop reasons arrive already parsed from the Parcelable extra, so no JSON is read
                // here. Title, id and Urdu title are copied field by field.
                for (int i=0;i<remarksDropDown.size();i++){
                    ListItem data = new ListItem();
                    data.setTitle(remarksDropDown.get(i).getTitle());
                    data.setId(remarksDropDown.get(i).getId());
                    data.setTitleUrdu(remarksDropDown.get(i).getTitle_urdu());
                    data.setDepartment("");
                    listItems.add(data);
                    mFilteredListItems.add(data);

                }
                if (mFilteredListItems.size() > 0)
                    listAdapter.notifyDataSetChanged();




            }


            if (tag.equals(Utils.levelTwoTag)){
                JSONArray jData = new JSONArray(jsonData);
                for (int i = 0; i < jData.length(); i++) {
                    JSONObject jObjData = jData.getJSONObject(i);
                   ListItem data = new ListItem();

                        // Titles here go through Html.fromHtml, which turns markup and entities
                        // into plain text; for example "A &amp; B" becomes "A & B". Other branches
                        // keep titles as they arrive.
                        data.setTitle(String.valueOf(Html.fromHtml(jObjData.getString("title"))));

                    data.setId(jObjData.getInt("id"));
                    data.setTitleUrdu(jObjData.getString("title_urdu"));
                    data.setDepartment("");
                    listItems.add(data);
                    mFilteredListItems.add(data);
                }
                if (mFilteredListItems.size() > 0)
                    listAdapter.notifyDataSetChanged();
            }
            if (tag.equals(Utils.categoriesTag)){
                JSONArray jData = new JSONArray(jsonData);
                for (int i = 0; i < jData.length(); i++) {
                    JSONObject jObjData = jData.getJSONObject(i);
                    ListItem data = new ListItem();
                    // Categories also decode titles through Html.fromHtml, and they leave the Urdu
                    // title empty.
                    data.setTitle(String.valueOf(Html.fromHtml(jObjData.getString("title"))));
                    data.setId(jObjData.getInt("id"));
                    data.setTitleUrdu("");
                    data.setDepartment("");
                    listItems.add(data);
                    mFilteredListItems.add(data);
                }
                if (mFilteredListItems.size() > 0)
                    listAdapter.notifyDataSetChanged();
            }


            if (tag.equals(Utils.officersTag)){
                JSONArray jData = new JSONArray(jsonData);


                for (int i = 0; i < jData.length(); i++) {
                    JSONObject jObjData = jData.getJSONObject(i);
                    ListItem data = new ListItem();
                    data.setTitle(jObjData.getString("title"));
                    data.setId(jObjData.getInt("id"));
                    // Officers are the only items whose department is filled from the data. Every
                    // other branch sets it to an empty string.
                    data.setDepartment(jObjData.getString("department"));
                    listItems.add(data);
                    mFilteredListItems.add(data);
                }
                if (mFilteredListItems.size() > 0)
                    listAdapter.notifyDataSetChanged();
            }
            if (tag.equals(Utils.countryTag)){
                JSONArray jData = new JSONArray(jsonData);


                for (int i = 0; i < jData.length(); i++) {
                    JSONObject jObjData = jData.getJSONObject(i);
                    ListItem data = new ListItem();
                    data.setTitle(jObjData.getString("title"));
                    data.setId(jObjData.getInt("id"));
                    data.setDepartment("");
                    listItems.add(data);
                    mFilteredListItems.add(data);
                }
                if (mFilteredListItems.size() > 0)
                    listAdapter.notifyDataSetChanged();
            }
            if (tag.equals(Utils.suggestionProvinceTag)){
                JSONArray jData = new JSONArray(jsonData);


                for (int i = 0; i < jData.length(); i++) {
                    JSONObject jObjData = jData.getJSONObject(i);
                    ListItem data = new ListItem();
                    // Suggestion provinces take their title from govt_name, not title.
                    data.setTitle(jObjData.getString("govt_name"));
                    data.setId(jObjData.getInt("id"));
                    data.setDepartment("");
                    listItems.add(data);
                    mFilteredListItems.add(data);
                }
                if (mFilteredListItems.size() > 0)
                    listAdapter.notifyDataSetChanged();
            }
            if (tag.equals(Utils.provinceTag)){
                JSONArray jData = new JSONArray(jsonData);


                for (int i = 0; i < jData.length(); i++) {
                    JSONObject jObjData = jData.getJSONObject(i);
                    ListItem data = new ListItem();
                    data.setTitle(jObjData.getString("title"));
                    data.setId(jObjData.getInt("id"));
                    data.setDepartment("");
                    listItems.add(data);
                    mFilteredListItems.add(data);
                }
                if (mFilteredListItems.size() > 0)
                    listAdapter.notifyDataSetChanged();
            }
            if (tag.equals(Utils.districtTag)){
                JSONArray jData = new JSONArray(jsonData);


                for (int i = 0; i < jData.length(); i++) {
                    JSONObject jObjData = jData.getJSONObject(i);
                    ListItem data = new ListItem();
                    data.setTitle(jObjData.getString("title"));
                    data.setId(jObjData.getInt("id"));
                    data.setDepartment("");
                    listItems.add(data);
                    mFilteredListItems.add(data);
                }
                if (mFilteredListItems.size() > 0)
                    listAdapter.notifyDataSetChanged();
            }
            if (tag.equals(Utils.tehsilTag)){
                JSONArray jData = new JSONArray(jsonData);


                for (int i = 0; i < jData.length(); i++) {
                    JSONObject jObjData = jData.getJSONObject(i);
                    ListItem data = new ListItem();
                    data.setTitle(jObjData.getString("title"));
                    data.setId(jObjData.getInt("id"));
                    data.setDepartment("");
                    listItems.add(data);
                    mFilteredListItems.add(data);
                }
                if (mFilteredListItems.size() > 0)
                    listAdapter.notifyDataSetChanged();
            }
            if (tag.equals(Utils.departmentsTag)){
                JSONArray jData = new JSONArray(jsonData);


                for (int i = 0; i < jData.length(); i++) {
                    JSONObject jObjData = jData.getJSONObject(i);
                    ListItem data = new ListItem();
                    data.setTitle(jObjData.getString("title"));
                    data.setId(jObjData.getInt("id"));
                    data.setDepartment("");
                    listItems.add(data);
                    mFilteredListItems.add(data);
                }
                if (mFilteredListItems.size() > 0)
                    listAdapter.notifyDataSetChanged();
            }
            if (tag.equals(Utils.faqsDepartmentsTag)){
                JSONArray jData = new JSONArray(jsonData);


                for (int i = 0; i < jData.length(); i++) {
                    JSONObject jObjData = jData.getJSONObject(i);
                    ListItem data = new ListItem();
                    data.setTitle(jObjData.getString("title"));
                    // The id comes from department_id, not id, so the value returned on selection
                    // is that department_id value.
                    data.setId(jObjData.getInt("department_id"));
                    data.setDepartment("");
                    listItems.add(data);
                    mFilteredListItems.add(data);
                }
                if (mFilteredListItems.size() > 0)
                    listAdapter.notifyDataSetChanged();
            }
            if (tag.equals(Utils.nationalityTag)){
                JSONArray jData = new JSONArray(jsonData);


                for (int i = 0; i < jData.length(); i++) {
                    JSONObject jObjData = jData.getJSONObject(i);
                    ListItem data = new ListItem();
                    data.setTitle(jObjData.getString("title"));
                    data.setId(jObjData.getInt("id"));
                    data.setDepartment("");
                    listItems.add(data);
                    mFilteredListItems.add(data);
                }
                if (mFilteredListItems.size() > 0)
                    listAdapter.notifyDataSetChanged();
            }
            if (tag.equals(Utils.qualificationTag)){
                JSONArray jData = new JSONArray(jsonData);


                for (int i = 0; i < jData.length(); i++) {
                    JSONObject jObjData = jData.getJSONObject(i);
                    ListItem data = new ListItem();
                    data.setTitle(jObjData.getString("title"));
                    data.setId(jObjData.getInt("id"));
                    data.setDepartment("");
                    listItems.add(data);
                    mFilteredListItems.add(data);
                }
                if (mFilteredListItems.size() > 0)
                    listAdapter.notifyDataSetChanged();
            }
            if (tag.equals(Utils.professionTag)){
                JSONArray jData = new JSONArray(jsonData);


                for (int i = 0; i < jData.length(); i++) {
                    JSONObject jObjData = jData.getJSONObject(i);
                    ListItem data = new ListItem();
                    data.setTitle(jObjData.getString("title"));
                    data.setId(jObjData.getInt("id"));
                    data.setDepartment("");
                    listItems.add(data);
                    mFilteredListItems.add(data);
                }
                if (mFilteredListItems.size() > 0)
                    listAdapter.notifyDataSetChanged();
            }
            if (tag.equals(Utils.religionTag)){
                JSONArray jData = new JSONArray(jsonData);


                for (int i = 0; i < jData.length(); i++) {
                    JSONObject jObjData = jData.getJSONObject(i);
                    ListItem data = new ListItem();
                    data.setTitle(jObjData.getString("title"));
                    data.setId(jObjData.getInt("id"));
                    data.setDepartment("");
                    listItems.add(data);
                    mFilteredListItems.add(data);
                }
                if (mFilteredListItems.size() > 0)
                    listAdapter.notifyDataSetChanged();
            }
            if (tag.equals(Utils.networkTag)){
                JSONArray jData = new JSONArray(jsonData);


                for (int i = 0; i < jData.length(); i++) {
                    JSONObject jObjData = jData.getJSONObject(i);
                    ListItem data = new ListItem();
                    data.setTitle(jObjData.getString("title"));
                    data.setId(jObjData.getInt("id"));
                    data.setDepartment("");
                    // Network items also carry icon_url, and this is the only branch that sets an
                    // icon URL.
                    data.setIconUrl(jObjData.getString("icon_url"));
                    listItems.add(data);
                    mFilteredListItems.add(data);
                }
                if (mFilteredListItems.size() > 0)
                    listAdapter.notifyDataSetChanged();
            }

            if (tag.equals(Utils.titleListTag)){
                JSONArray jData = new JSONArray(jsonData);


                for (int i = 0; i < jData.length(); i++) {
                    JSONObject jObjData = jData.getJSONObject(i);
                    ListItem data = new ListItem();
                    data.setTitle(jObjData.getString("title"));
                    data.setId(jObjData.getInt("id"));
                    data.setDepartment("");
                    listItems.add(data);
                    mFilteredListItems.add(data);
                }
                if (mFilteredListItems.size() > 0)
                    listAdapter.notifyDataSetChanged();
            }
            if (tag.equals(Utils.countryPrefixTag)){
                JSONArray jData = new JSONArray(jsonData);


                for (int i = 0; i < jData.length(); i++) {
                    JSONObject jObjData = jData.getJSONObject(i);
                    ListItem data = new ListItem();
                    data.setTitle(jObjData.getString("title"));
                    data.setId(jObjData.getInt("id"));
                    data.setDepartment("");
                    listItems.add(data);
                    mFilteredListItems.add(data);
                }
                if (mFilteredListItems.size() > 0)
                    listAdapter.notifyDataSetChanged();
            }

            if (tag.equals(Utils.dropDownValuesTag)){

                for (int i=0;i<dataList.size();i++){
                    ListItem data = new ListItem();
                    data.setTitle(dataList.get(i));
                    // Plain strings carry no id, so each one gets -1, and onItemSelect returns
                    // "-1" for any of them.
                    data.setId(-1);
                    data.setTitleUrdu("");
                    data.setDepartment("");
                    listItems.add(data);
                    mFilteredListItems.add(data);
                }
                if (mFilteredListItems.size() > 0)
                    listAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // Any JSONException ends getData here. Items added before the failing element stay in
            // both lists, but that branch's notifyDataSetChanged call is skipped.
            e.printStackTrace();
        }
    }


    private void get_data() {
        if (tag.equals(Utils.provinceTag)) {

        }
    }

    /**
     * Rebuilds the visible list from listItems. Empty text shows everything. Otherwise an item is
     * kept when its lower-cased title contains the lower-cased text, e.g. "LA" keeps "Lahore" but
     * not "Karachi". A new adapter is then created over the result and attached, instead of
     * notifying the old one.
     */
    private void search(String searchString) {

        if (searchString.isEmpty()) {
            // Points at the listItems object itself rather than a copy, so both fields then refer
            // to one list.
            mFilteredListItems = listItems;
        } else {
            ArrayList<ListItem> filteredList = new ArrayList<>();
            for (ListItem dv : listItems) {

                recyclerView_list.setAdapter(listAdapter);

                // toLowerCase uses the default locale, so matching follows the case rules of the
                // device language.
                if (dv.getTitle().toLowerCase().contains(searchString.toLowerCase())) {
                    filteredList.add(dv);
                }
            }
            mFilteredListItems = filteredList;
        }
        listAdapter = new ListSingleAdapter(this,mFilteredListItems,tag);
        recyclerView_list.setAdapter(listAdapter);

    }

    /**
     * Hands the chosen item back to the caller. The launching Intent is reused as the result, and
     * title, tag and id are added as extras (an int id of 12 goes out as the string "12"). It then
     * sets RESULT_OK and closes the screen, so the caller receives these extras in its activity
     * result.
     */
    public void onItemSelect(ListItem item) {
        item.getTitle();
        Intent intent = getIntent();
        intent.putExtra("selected", item.getTitle());
        intent.putExtra("tag", tag);

        intent.putExtra("id",item.getId()+"");
        // Any exception while reading or adding the corruption check is ignored, so a result is
        // still returned. Callers must read this value under the exact key corruption_chck.
        try {
            intent.putExtra("corruption_chck",item.getCorruptionCheck()+"");
        }catch (Exception e){}

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A false isIcon makes the back arrow invisible while keeping its space in the layout. When
     * the arrow is visible, tapping it closes the screen without setting a result. The title is
     * always cleared.
     */
    public void setToolbar(boolean isIcon, int flag) {
        if (!isIcon) {
            toolbar_a_back.setVisibility(View.INVISIBLE);
        }
        toolbar_a_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar_title.setText("");
    }
}
