/*
 * Shows the FAQ categories and questions for one department, fetched from the portal API, and lets
 * the user narrow the category list by title. onCreate reads the province and department extras
 * from the launching Intent, binds the views, requests the FAQs for the department id, and wires
 * up the search box, the clear button and the query button. The network callback parses the JSON
 * into FaqCategory objects, appends them to allItems and installs a FaqAdapter over that list.
 * Later, search and the clear and delete handlers each install a new FaqAdapter, over either a
 * filtered list or allItems itself.
 */
package com.ralvorix.faq;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.PortalApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.citizensportal.R;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontAppCompatButton;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import model.FaqCategory;
import model.FaqQuestion;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQScreen extends AppCompatActivity {

    @BindView(R.id.dept_province_text)
    FontTextView dept_province_text;
    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;
    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;
    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;
    @BindView(R.id.list_txt_search)
    FontEditText list_txt_search;
    @BindView(R.id.btn_clear_search)
    ImageView btn_clear_search;

    @BindView(R.id.faq_rv)
    RecyclerView faq_rv;
    @BindView(R.id.loaderView)
    RelativeLayout loaderView;
    @BindView(R.id.btn_query)
    FontAppCompatButton btn_query;


    private LinearLayoutManager linearLayoutManager;
    private FaqAdapter listAdapter;
    /**
     * Master list of parsed categories. The network callback appends to it, and every reset of the
     * search shows it unfiltered.
     */
    private ArrayList<FaqCategory> allItems =new ArrayList<>();
    /**
     * Holds either the allItems reference itself (empty search term) or a new list of matching
     * categories, and is what search hands to the adapter.
     */
    private ArrayList<FaqCategory> mFilteredListItems =new ArrayList<>();
    /**
     * Replaced with a fresh list for each category during parsing, so each FaqCategory gets its
     * own questions list.
     */
    private ArrayList<FaqQuestion> sub_cat_list;

    /**
     * Filled from Intent extras in onCreate. getStringExtra returns null for a missing extra, and
     * that null replaces these empty defaults.
     */
    String selected_province = "", selected_department = "", selected_province_id = "", selected_department_id = "";

    private PortalApi apiService;
    private Call<ResponseBody> call;

    /**
     * Shows the loader, sends department_id as the only request parameter and handles the reply
     * asynchronously. The callback hides the loader first on both the success and the failure
     * path.
     */
    private void getFaqsByDept(String location) {
        String deptID =location+"";
        loaderView.setVisibility(View.VISIBLE);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("department_id", location);
        apiService = ApiClient.getTrustedClient(FAQScreen.this).create(PortalApi.class);
        call = apiService.getFaqsByDepartment(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body at once. A JSON or read error is only
                        // logged, so the loader stays hidden and the list stays as it was.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String s= jsonObject.toString();
                        // Expected reply: an object with an integer success flag. A value of 1
                        // carries a data array of categories, each with category_name and a faqs
                        // array of question/answer objects. A value of 0 carries a message object
                        // with english_text, and any other value gets a generic toast.
                        int success = jsonObject.getInt("success");
                        if (success == 1) {
                            JSONArray myJsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < myJsonArray.length(); i++) {
                                JSONObject myObject = myJsonArray.getJSONObject(i);
                                FaqCategory dataItem = new FaqCategory();
                                dataItem.setTitle(myObject.getString("category_name"));
                                sub_cat_list=new ArrayList<FaqQuestion>();
                                JSONArray subCatJsonArray = myObject.getJSONArray("faqs");
                                for (int j = 0; j < subCatJsonArray.length(); j++) {
                                    JSONObject subCatObject = subCatJsonArray.getJSONObject(j);
                                    FaqQuestion subCatObjetItem = new FaqQuestion();
                                    subCatObjetItem.setQuestion(subCatObject.getString("question"));
                                    subCatObjetItem.setAnswer(subCatObject.getString("answer"));
                                    sub_cat_list.add(subCatObjetItem);
                                }
                                dataItem.setFaqs(sub_cat_list);
                                allItems.add(dataItem);
                            }
                            // The adapter keeps a reference to allItems rather than a copy of it.
                            listAdapter = new FaqAdapter(FAQScreen.this, allItems);
                            faq_rv.setAdapter(listAdapter);
                        } else if (success == 0) {
                            JSONObject error_message = jsonObject.getJSONObject("message");
                            Utils.showToast(FAQScreen.this, error_message.getString("english_text"));
                        } else
                            Utils.showToast(FAQScreen.this, "Could not load data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any HTTP status outside 200–299 ends here with a generic message.
                    Utils.showToast(FAQScreen.this, "Could not load data");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failure; no retry is made.
                loaderView.setVisibility(View.GONE);
                Utils.showToast(FAQScreen.this, "Could not load data");

            }
        });
    }

    /**
     * Matches category titles only, by case-insensitive substring; questions and answers are not
     * searched. For example, "tax" matches a category titled "Property Tax" but not one titled
     * "Fees", even if a question inside it mentions tax. An empty term restores the whole list.
     */
    private void search(String searchTerm) {
         if (searchTerm.isEmpty())
        {
            mFilteredListItems=allItems;
        }
        else
        {
            ArrayList<FaqCategory> filteredList = new ArrayList<>();
            for (final FaqCategory listItem : allItems) {
                faq_rv.setAdapter(listAdapter);
                if (listItem.getTitle().toLowerCase().contains(searchTerm.toLowerCase())) {
                    filteredList.add(listItem);
                }
            }
            mFilteredListItems= filteredList;
        }
        // A new adapter is created on every call instead of notifying the old one, so the
        // RecyclerView rebinds all rows.
        listAdapter = new FaqAdapter(FAQScreen.this, mFilteredListItems);
        faq_rv.setAdapter(listAdapter);

    }

    /**
     * The flags can only hide a view. A false flag makes the view INVISIBLE, which keeps its
     * layout space, and a true flag leaves its visibility as it is.
     */
    private void setToolbar(boolean is_back_visible, boolean is_right_visible, String title) {
        if (!is_back_visible) toolbar_d_back.setVisibility(View.INVISIBLE);
        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (!is_right_visible) toolbar_d_right.setVisibility(View.INVISIBLE);
        toolbar_d_logo.setText(title);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faq_view);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setToolbar(true, false, "Faqs By Category");

        // Reading the extras, setting the header text and starting the request share one try
        // block. An exception at any step skips the rest of the block, but the RecyclerView setup
        // below still runs.
        try {
            Intent intent = getIntent();
            selected_province = intent.getStringExtra("selected_province");
            selected_province_id = intent.getStringExtra("selected_province_id");
            selected_department = intent.getStringExtra("selected_department");
            selected_department_id = intent.getStringExtra("selected_department_id");
            dept_province_text.setText("Government: " + selected_province + "\n\nDepartment: " + selected_department);
            // The request starts before the RecyclerView gets its layout manager below. Retrofit
            // delivers the reply on a later main-thread callback, after this setup has finished.
            getFaqsByDept(selected_department_id);
        } catch (Exception e) {
        }
        faq_rv.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        faq_rv.setLayoutManager(linearLayoutManager);
        faq_rv.setItemAnimator(new DefaultItemAnimator());

        // Setting empty text fires afterTextChanged with an empty string; the list is then reset
        // to allItems.
        btn_clear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list_txt_search.setText("");
                btn_clear_search.setVisibility(View.GONE);
                listAdapter = new FaqAdapter(FAQScreen.this, allItems);
                faq_rv.setAdapter(listAdapter);
            }
        });

        // On a delete key event the full list is shown at once, even if text remains.
        // afterTextChanged then runs search on the remaining text, which narrows the list again.
        // Returning false lets the EditText still handle the key.
        list_txt_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    try {
                        listAdapter = new FaqAdapter(FAQScreen.this, allItems);
                        faq_rv.setAdapter(listAdapter);
                    } catch (Exception ignored) {
                    }
                }
                return false;
            }
        });


        list_txt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text triggers search. An empty box just hides the clear button
                // and leaves the current adapter in place.
                if (s.length() > 0) {
                    String text = s.toString();
                    search(text);
                    btn_clear_search.setVisibility(View.VISIBLE);
                } else {
                    btn_clear_search.setVisibility(View.GONE);
                }

            }
        });


        // Passes the province id unchanged and the department id lower-cased with Locale.ROOT, so
        // the case mapping does not depend on the device locale.
        btn_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FAQScreen.this, RequestQuery.class);
                intent.putExtra("selected_province_id", selected_province_id.toString());
                intent.putExtra("selected_department_id",selected_department_id.toLowerCase(Locale.ROOT));
                startActivity(intent);
            }
        });

    }
}
