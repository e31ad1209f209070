/*
 * Lets a citizen withdraw a complaint. It shows English and Urdu headings passed in the launching
 * intent, lets the user pick a reason from a list opened in FilterListActivity, and collects typed
 * remarks. The chosen reason comes back through onActivityResult into txt_level_one and
 * level_one_id. The submitt button runs validateLevelOne, then validateDetails, then
 * dropComplaint, which posts complaint_id, the reason id and the remarks along with the stored
 * citizen id and bearer token. The reply's English and Urdu title and text fill retry_view, and
 * ok_btn finishes the screen only when the reply's success value, kept in serverResponse, was 1.
 */
package com.ralvorix.citizensportal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.data.DropReasonsObject;
import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.api.PrefKeys;
import app.api.PortalApi;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WidrawalComplaintScreen extends AppCompatActivity {
    /**
     * Holds the remarks the user types. validateDetails requires non-blank text of at least 30
     * characters, and a watcher shows its length out of 500.
     */
    @BindView(R.id.txt_details)
    EditText add_details;

    @BindView(R.id.reasonHeading)
    FontTextView reasonHeading;
    @BindView(R.id.remarksDetails)
    FontTextView remarksDetails;
    @BindView(R.id.reasonOptions)
    FontTextView reasonOptions;
    @BindView(R.id.submitt)
    FontTextView submitt;
    @BindView(R.id.cancel)
    FontTextView cancel;
    @BindView(R.id.label_count_details)
    FontTextView label_count_details;
    /**
     * Bound to the txt_level_two view id, it shows the selected reason's label, and
     * validateLevelOne treats blank text as no reason chosen.
     */
    @BindView(R.id.txt_level_two)
    FontTextView txt_level_one;
    @BindView(R.id.layout_level_two)
    LinearLayout layout_level_one;
    @BindView(R.id.label_error_level_two)
    FontTextView label_error_level_one;
    @BindView(R.id.btn_drop_level_two)
    ImageView btn_drop_level_one;
    @BindView(R.id.label_error_details)
    FontTextView label_error_details;
    @BindView(R.id.retry_view)
    RelativeLayout retry_view;
    @BindView(R.id.ok_btn)
    Button ok_btn;
    @BindView(R.id.heading_eng_txt)
    FontTextView heading_eng_txt;
    @BindView(R.id.heading_urdu_txt)
    FontTextView heading_urdu_txt;
    @BindView(R.id.urdu_txt)
    FontTextView urdu_txt;
    @BindView(R.id.eng_txt)
    FontTextView eng_txt;
    /**
     * Holds the id of the chosen reason, set only from the FilterListActivity result and sent as
     * drop_by_citizen_option_id; it stays empty until a reason is picked.
     */
    private String level_one_id = "";
    private SharedPreferences pref;
    private PortalApi apiService;

    private Call<ResponseBody> call;
    /**
     * Holds the id of the complaint being withdrawn, read from the complaintId intent extra in
     * onCreate.
     */
    String complaintId="";
    /**
     * Holds the reason options from the dropArray extra, which both picker click handlers pass
     * unchanged to FilterListActivity as the object extra. onCreate replaces this empty list, and
     * getParcelableArrayList yields null when the extra is absent.
     */
    ArrayList<DropReasonsObject> remarksDropDown = new ArrayList<>();
    private CustomProgressDialogFragment progressDialogFragment;
    /**
     * Holds the last success value parsed from a drop reply and stays 0 until a reply with a
     * readable success field arrives; ok_btn compares it with 1.
     */
    int serverResponse=0;
    /**
     * If the text is blank after trimming, the label shows "Details required". Otherwise the
     * untrimmed length must reach 30, so 29 letters plus one trailing space passes as 30. On
     * success only the message text is cleared, and the label's visibility is left as it was.
     */
    private boolean validateDetails() {
        if (add_details.getText().toString().trim().equals("")) {
            label_error_details.setVisibility(View.VISIBLE);
            label_error_details.setText("Details required");
            Utils.highlightInvalidField(this, add_details);
            return false;
        } else if (add_details.getText().toString().length() < 30) {
            label_error_details.setVisibility(View.VISIBLE);
            label_error_details.setText("Details must be at least 30 characters");
            Utils.highlightInvalidField(this, add_details);
            return false;
        } else {
            label_error_details.setText("");
            return true;
        }
    }
    /**
     * A blank reason label shows and highlights the error; a non-blank label hides the error and
     * passes.
     */
    private boolean validateLevelOne() {
        if (txt_level_one.getText().toString().trim().equals("")) {
            label_error_level_one.setVisibility(View.VISIBLE);
            Utils.highlightInvalidField(this, txt_level_one);
            return false;
        } else {
            label_error_level_one.setVisibility(View.GONE);
            return true;
        }
    }
    // retry_view also shows the server's reply; ok_btn closes the screen once the drop succeeded
    public void dropComplaint(String id, String level_id, String remarks) {
        // Any exception from showing the panel or the progress dialog is swallowed, so the request
        // is still sent.
        try {
            retry_view.setVisibility(View.VISIBLE);
            progressDialogFragment = CustomProgressDialogFragment.newInstance("Please wait...");
            progressDialogFragment.show(getSupportFragmentManager(), "send_reasons");
        } catch (Exception e) {
        }
        // LinkedHashMap keeps the four parameters in insertion order; citizen_id falls back to an
        // empty string when no user id is stored.
        Map<String, String> param = new LinkedHashMap<>();
        param.put("citizen_id", pref.getString(PrefKeys.userId, ""));

        param.put("complaint_id", id);
        param.put("drop_by_citizen_option_id", level_id);
        param.put("citizen_remarks", remarks);
        // A new service and call are built on every submit, and the call is kept in the call
        // field.
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        call = apiService.dropMyComplaint(param,"Bearer " + pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Failures while dismissing the dialog are ignored, so the reply is still
                    // handled.
                    progressDialogFragment.dismiss();
                } catch (Exception e) {
                }
                // Only a successful HTTP status is parsed. Any other status hides retry_view and
                // leaves serverResponse unchanged.
                if (response.isSuccessful()) {
                    try {
                        // Expects a JSON object with an integer success and a message object
                        // holding english_title, urdu_title, english_text and urdu_text. A missing
                        // key throws JSONException, which is only printed, so values set before it
                        // stay in place; for example, success may already be stored while the
                        // texts are not.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        serverResponse = jsonObject.getInt("success");
                        JSONObject message=jsonObject.getJSONObject("message");
                        String engHeading=message.getString("english_title");
                        String urduHeading=message.getString("urdu_title");
                        heading_eng_txt.setText(engHeading);
                        heading_urdu_txt.setText(urduHeading);
                        String engText= message.getString("english_text");
                        String urduText= message.getString("urdu_text");
                        eng_txt.setText(engText);
                        urdu_txt.setText(urduText);
                    } catch (JSONException e) {
                        e.printStackTrace();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    retry_view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the reply panel is hidden and the dialog dismissed, and
                // serverResponse keeps its previous value.
                try {
                    retry_view.setVisibility(View.GONE);
                    progressDialogFragment.dismiss();
                } catch (Exception e) {
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the reason picker started with Utils.codeFive. The result must carry a tag
        // extra, and when it matches dropReasonTag the selected and id extras become the label and
        // level_one_id, and any earlier reason error is hidden.
        if (requestCode == Utils.codeFive) {
            if (resultCode == RESULT_OK && data!=null) {

                if (data.getStringExtra("tag").equals(Utils.dropReasonTag)){
                    txt_level_one.setText(data.getStringExtra("selected"));
                    level_one_id = data.getStringExtra("id");
                    label_error_level_one.setVisibility(View.GONE);
                }

            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.drop_reasons_api);
        // Fills every @BindView field from the inflated layout, so it must come after
        // setContentView.
        ButterKnife.bind(this);
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);
        // Reads the texts, reason list and complaint id from the intent extras. Any exception,
        // such as missing extras, is swallowed, leaving the defaults and whatever was set before
        // it.
        try {
            Bundle mBundle = getIntent().getExtras();
            String engHeading = mBundle.getString("engHeading");
            String urduHeading = mBundle.getString("urduHeading");
            String engRemDetails = mBundle.getString("engD");
            String urduRemDetails = mBundle.getString("urduD");
            String engOptionsDetails = mBundle.getString("engO");
            String urduOptionsDetails = mBundle.getString("urduO");
            remarksDropDown = mBundle.getParcelableArrayList("dropArray");
            complaintId= mBundle.getString("complaintId");
            // Each label joins the English and Urdu text with " / ", so "Reason" and "X" show as
            // "Reason / X".
            reasonHeading.setText(engHeading+" / "+urduHeading);
            remarksDetails.setText(engRemDetails+" / "+urduRemDetails);
            reasonOptions.setText(engOptionsDetails+" / "+urduOptionsDetails);
        } catch (Exception e) {
        }
        add_details.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the counter on each change; for example, 42 typed characters shows
                // "42/500". The 500 is only displayed and is not enforced here.
                label_count_details.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The arrow and the whole row open the same picker with dropReasonTag, an empty parent and
        // the current reason list, and onActivityResult receives the choice.
        btn_drop_level_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(WidrawalComplaintScreen.this, FilterListActivity.class);
                    intent.putExtra("tag", Utils.dropReasonTag);
                    intent.putExtra("parent", "");
                    intent.putExtra("object", remarksDropDown);
                    startActivityForResult(intent, Utils.codeFive);
                } catch (Exception e) {
                }
            }
        });
        layout_level_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(WidrawalComplaintScreen.this, FilterListActivity.class);
                    intent.putExtra("tag", Utils.dropReasonTag);
                    intent.putExtra("parent", "");
                    intent.putExtra("object", remarksDropDown);
                    startActivityForResult(intent, Utils.codeFive);
                } catch (Exception e) {
                }
            }
        });
        submitt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is checked first and returns early, so a details error appears only
                // once a reason is picked.
                if (!validateLevelOne()) return;
                if (!validateDetails()) return;
                 dropComplaint(complaintId,level_one_id,add_details.getText().toString());
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WidrawalComplaintScreen.this.finish();
            }
        });
        // Hides the reply panel. The screen closes only if the last parsed success was 1;
        // otherwise the user stays on the form and can submit again.
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry_view.setVisibility(View.GONE);
                if (serverResponse==1){
                    finish();
                }
            }
        });
    }
}
