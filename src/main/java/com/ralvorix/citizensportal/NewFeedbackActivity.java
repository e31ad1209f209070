/*
 * Collects a star rating, written remarks, a resolution choice and a satisfaction choice for one
 * complaint, posts them to the server, and shows the server's two-language reply in an overlay.
 * onCreate binds the views, reads complaint_id from the intent extras, and sets listeners that
 * copy each input into the fields rating, resolution_status and satisfaction_status and hide the
 * matching error label. The submit button checks the inputs in a fixed order and calls
 * request_add_feedback only when all four are present. That call's asynchronous callback stores
 * the reply's success flag in serverResponse and fills the overlay texts. The overlay's OK button
 * reads serverResponse, so it returns RESULT_OK with a refresh flag to the caller only after a
 * reply whose success value is 1.
 */
package com.ralvorix.citizensportal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFeedbackActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;

    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;

    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;

    @BindView(R.id.rateComp_stars)
    RatingBar rateComp_stars;

    @BindView(R.id.label_compRate)
    TextView lbl_ratingStatus;

    @BindView(R.id.txt_user_feedback)
    FontEditText txt_user_feedback;

    @BindView(R.id.label_error_feedback_remarks)
    FontTextView label_error_feedback_remarks;



    @BindView(R.id.rbtnGroup_resolutionStatus)
    RadioGroup rbtnGroup_resolutionStatus;
    @BindView(R.id.rbtnGroup_satisfied)
    RadioGroup rbtnGroup_satisfied;

    @BindView(R.id.btn_submit_feedback)
    AppCompatButton btn_submit_feedback;
    @BindView(R.id.label_error_resolution_required)
    FontTextView labelErrorResolution;


    @BindView(R.id.label_error_satisfation_required)
    FontTextView labelErrorSatified;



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



    private SharedPreferences pref;

    private PortalApi apiService;

    private Call<ResponseBody> call;

    private CustomProgressDialogFragment progressDialog;

    /**
     * A value of 0 means no star has been chosen, and the submit check treats it as missing. Only
     * the rating bar listener sets this field.
     */
    private float rating = 0;
    /**
     * Stays null when the activity is started without extras, and that null is then put into the
     * request params.
     */
    private String complaint_id;
    /**
     * "Empty" marks that no choice has been made yet, and the submit check tests for it. The radio
     * listeners replace it with the text the server receives.
     */
    private String resolution_status = "Empty";
    private String satisfaction_status = "Empty";

    /**
     * Stays 0 until a reply's "success" integer is parsed. The OK button finishes the activity
     * only when this value is 1.
     */
    int serverResponse = 0;

    /**
     * Builds the form params in a LinkedHashMap, which keeps insertion order, and adds a bearer
     * token taken from preferences. It then enqueues the call, so the result arrives later in
     * onResponse or onFailure rather than as a return value.
     */
    private void request_add_feedback(final String feedback_remarks) {

        //ProgressDialogs
        try {
            // Showing a dialog fragment can throw IllegalStateException after the activity state
            // has been saved. Any exception is swallowed so that the request is still sent.
            progressDialog = CustomProgressDialogFragment.newInstance("Please wait...");
            progressDialog.show(getSupportFragmentManager(), "login");
        } catch (Exception e) {
        }

        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("complaint_id", complaint_id);
        params.put("remarks", feedback_remarks);
        params.put("resolution_status", resolution_status);
        params.put("satisfaction_status", satisfaction_status);
        // The float rating goes out as text, so 4 stars is sent as "4.0".
        params.put("star", String.valueOf(rating));
        // If no user id is stored, the server receives an empty citizen_id.
        params.put("citizen_id", pref.getString(PrefKeys.userId, ""));

        params.toString();

        // With no stored token, the header value is just "Bearer " followed by nothing.
        String accessToken = "Bearer " + pref.getString(PrefKeys.token, "");
        call = apiService.registerFeedback(params, accessToken);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // The overlay is shown before the HTTP status is checked. The non-2xx branch
                    // hides it again, so only 2xx replies leave it visible.
                    // dismissAllowingStateLoss does not throw if the state has already been saved.
                    retry_view.setVisibility(View.VISIBLE);
                    progressDialog.dismissAllowingStateLoss();
                } catch (Exception e) {
                }


                // isSuccessful only means an HTTP 2xx status. Whether the feedback was accepted is
                // read separately from the body's "success" field.
                if (response.isSuccessful()) {
                    try {
                        String s = response.body().string();
                        JSONObject jObjResp = new JSONObject(s);

                        jObjResp.toString();
                        // getInt throws JSONException if "success" is missing or not a number. If
                        // it parses but a later message field is missing, serverResponse keeps the
                        // parsed value while the overlay texts stay as they were.
                        serverResponse = jObjResp.getInt("success");

                        JSONObject jsonObjMsg = jObjResp.getJSONObject("message");
                        String heading_eng = jsonObjMsg.getString("english_title");
                        String heading_urdu = jsonObjMsg.getString("urdu_title");

                        heading_urdu_txt.setText(heading_urdu);
                        heading_eng_txt.setText(heading_eng);

                        String message_eng = jsonObjMsg.getString("english_text");
                        String message_urdu = jsonObjMsg.getString("urdu_text");

                        eng_txt.setText(message_eng);
                        urdu_txt.setText(message_urdu);



                    } catch (JSONException e) {
                        e.printStackTrace();
                        // JSON and read failures show the same retry toast. The overlay remains
                        // visible in both cases.
                        Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);

                    } catch (IOException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                    }
                } else {
                    // On a non-2xx status the overlay is hidden and serverResponse is left
                    // unchanged.
                    retry_view.setVisibility(View.GONE);
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                throwable.toString();
                try {
                    retry_view.setVisibility(View.GONE);
                    progressDialog.dismissAllowingStateLoss();
                } catch (Exception e) {
                }

                Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
            }
        });

    }

    /**
     * A hidden button is made INVISIBLE, so it keeps its layout space. The back listener is
     * attached either way and closes the activity without setting a result.
     */
    private void setToolbar(boolean backBtnShown, boolean rightBtnShown, String Label) {

        if (!backBtnShown)
            toolbar_d_back.setVisibility(View.INVISIBLE);
        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (!rightBtnShown)
            toolbar_d_right.setVisibility(View.INVISIBLE);

        toolbar_d_logo.setText(Label);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_feedback);
        ButterKnife.bind(this);
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);
        setToolbar(true, false, "New Feedback");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            complaint_id = extras.getString("complaint_id");
        }

        rateComp_stars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {

                rating = v;

                String str = rating + "";

                if (rating == 1) {
                    lbl_ratingStatus.setVisibility(View.VISIBLE);
                    lbl_ratingStatus.setText("Very Poor");
                    lbl_ratingStatus.setTextColor(getResources().getColor(R.color.color_red_tile));
                } else if (rating == 2) {
                    lbl_ratingStatus.setVisibility(View.VISIBLE);
                    lbl_ratingStatus.setText("Poor");
                    lbl_ratingStatus.setTextColor(getResources().getColor(R.color.color_red_dark_tile));
                } else if (rating == 3) {
                    lbl_ratingStatus.setVisibility(View.VISIBLE);
                    lbl_ratingStatus.setText("Good");
                    lbl_ratingStatus.setTextColor(getResources().getColor(R.color.color_blue_tile));
                } else if (rating == 4) {
                    lbl_ratingStatus.setVisibility(View.VISIBLE);
                    lbl_ratingStatus.setText("Very Good");
                    lbl_ratingStatus.setTextColor(getResources().getColor(R.color.color_blue_dark_tile));
                } else if (rating == 5) {
                    lbl_ratingStatus.setVisibility(View.VISIBLE);
                    lbl_ratingStatus.setText("Excellent");
                    lbl_ratingStatus.setTextColor(getResources().getColor(R.color.colorGreen_lite));
                }
            }
        });


        rbtnGroup_resolutionStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rbtn_fully_resolved) {
                    resolution_status = "Resolved";

                } else if (checkedId == R.id.rbtn_partially_resolved) {
                    resolution_status = "Partially Resolved";
                } else if (checkedId == R.id.rbtn_not_resolved) {
                    resolution_status = "Not Resolved";
                }

                labelErrorResolution.setVisibility(View.GONE);


            }
        });

        rbtnGroup_satisfied.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // As with the resolution group, an id matching neither button keeps the previous
                // satisfaction_status.
                if (checkedId == R.id.rbtn_satisfied_yes) {
                    satisfaction_status = "Yes";
                } else if (checkedId == R.id.rbtn_satisfied_no) {
                    satisfaction_status = "No";
                }

                labelErrorSatified.setVisibility(View.GONE);
            }
        });


        txt_user_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the remarks error, even one that leaves the field blank. The
                // blank check is run again on the next submit.
                label_error_feedback_remarks.setVisibility(View.GONE);
            }
        });


        // Together with the hidden soft input mode set in onResume, this starts the screen without
        // the keyboard up.
        txt_user_feedback.clearFocus();

        // while the field has focus, keep the parent from taking its scroll gestures
        txt_user_feedback.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // While the field is focused, every touch event asks the parent not to intercept,
                // and ACTION_UP releases that request. ACTION_MASK removes the pointer-index bits
                // before the comparison. Returning false lets the EditText still handle the touch
                // itself.
                if (txt_user_feedback.hasFocus()) {

                    if (v.getId() == R.id.txt_user_feedback) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_UP:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                    }
                }

                return false;
            }
        });

        btn_submit_feedback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The checks run in order: rating, remarks, resolution, satisfaction. Each tap
                // shows only the first failing error. Remarks are trimmed only for this check, and
                // the untrimmed text is what gets sent.
                if (rating == 0) {
                    lbl_ratingStatus.setVisibility(View.VISIBLE);
                    lbl_ratingStatus.setText("Please rate the complaint resolution process");
                    lbl_ratingStatus.setTextColor(getResources().getColor(R.color.color_red_tile));
                } else if (txt_user_feedback.getText().toString().trim().equals("")) {
                    label_error_feedback_remarks.setVisibility(View.VISIBLE);
                    label_error_feedback_remarks.setText("Feedback required");
                } else if (resolution_status.equals("Empty")) {
                    labelErrorResolution.setVisibility(View.VISIBLE);
                } else if (satisfaction_status.equals("Empty")) {
                    labelErrorSatified.setVisibility(View.VISIBLE);
                } else {
                    request_add_feedback(txt_user_feedback.getText().toString());

                }
            }
        });

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // OK always hides the overlay. When serverResponse is not 1, the user stays on the
                // form and can submit again.
                retry_view.setVisibility(View.GONE);

                if (serverResponse == 1) {

                    Intent returnIntent = new Intent();
                    Bundle b = new Bundle();
                    b.putBoolean("refresh", true);
                    returnIntent.putExtras(b);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Applied on every resume, so the keyboard is not opened automatically when the screen
        // returns.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

}
