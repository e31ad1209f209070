/*
 * Shows the signed-in citizen's volunteer tracking status and lets them reply to it. onCreate
 * binds the views, wires the close, accept, reject, checkbox and OK handlers, then loads the
 * status with trackVolunteer and draws a QR code from the stored CNIC. The status reply decides
 * which panel is visible: the checklist panel, the empty panel, or the details with accept and
 * reject buttons. An accepted answer or checklist that comes back as valid JSON reloads the
 * status, so the panels follow the server's new state. Every request sends the user id and bearer
 * token from the preferences opened in onCreate.
 */
package com.ralvorix.CTF;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.ralvorix.citizensportal.R;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.core.content.ContextCompat;

public class TrackCtf extends AppCompatActivity {
    /**
     * Holds only the latest status request from trackVolunteer; onDestroy cancels it, which is why
     * that request's onFailure returns early when cancelled instead of showing a toast on a closed
     * screen.
     */
    Call<ResponseBody> call;
    /**
     * Rebuilt before each request, so it only ever refers to the service made for the most recent
     * request.
     */
    PortalApi apiService;
    /**
     * Opened in onCreate from the user preferences file; each request reads the user id and token
     * from it, so no request method may run before onCreate sets it.
     */
    private SharedPreferences pref;
    @BindView(R.id.crt_heading)
    FontTextView crt_heading;
    @BindView(R.id.crt_h1)
    FontTextView crt_h1;
    @BindView(R.id.c_role)
    FontTextView c_role;
    @BindView(R.id.details)
    FontTextView details;
    @BindView(R.id.assigned_officer_name)
    FontTextView assigned_officer_name;
    @BindView(R.id.officer)
    FontTextView officer;
    @BindView(R.id.reporting_time)
    FontTextView reporting_time;
    @BindView(R.id.reporting_date)
    FontTextView reporting_date;
    @BindView(R.id.close_)
    ImageView close_;
    @BindView(R.id.loaderView)
    LinearLayout loaderView;
    @BindView(R.id.dataEmptyContainer)
    LinearLayout dataEmptyContainer;
    @BindView(R.id.dataContainer)
    LinearLayout dataContainer;
    @BindView(R.id.eng_txt)
    FontTextView eng_txt;
    @BindView(R.id.urdu_txt)
    FontTextView urdu_txt;
    @BindView(R.id.reject_btn)
    LinearLayout reject_btn;
    @BindView(R.id.accept_btn)
    LinearLayout accept_btn;
    @BindView(R.id.doc_container)
    LinearLayout doc_container;
    @BindView(R.id.action_btns_view)
    LinearLayout action_btns_view;
    @BindView(R.id.ok_btn)
    LinearLayout ok_btn;
    @BindView(R.id.p_1)
    CheckBox p_1;
    @BindView(R.id.p_2)
    CheckBox p_2;
    @BindView(R.id.p_3)
    CheckBox p_3;
    @BindView(R.id.p_4)
    CheckBox p_4;
    @BindView(R.id.p_5)
    CheckBox p_5;
    /**
     * Each of p1 to p5 mirrors one checklist box as "1" when ticked and "0" otherwise, and is sent
     * as check_one to check_five.
     */
    String p1 = "0";
    String p2 = "0";
    String p3 = "0";
    String p4 = "0";
    String p5 = "0";
    /**
     * Holds the indices 0 to 4 of the ticked boxes; only its size is used, by the OK handler, to
     * require one to three choices. A box listener fires only when the checked state changes, so
     * each index appears at most once.
     */
    ArrayList<Integer> check = new ArrayList<>();
    @BindView(R.id.qr_code_img)
    ImageView qr_code_img;

    /**
     * Fetches the volunteer status for the stored user and lays out the screen from it. The
     * reply's message object fills the English and Urdu headings and texts, and its data object
     * chooses the panels. A success flag other than 1 returns silently, with the loader hidden and
     * the previous layout unchanged.
     */
    private void trackVolunteer() {
        try {
            loaderView.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }

        // LinkedHashMap keeps the parameters in insertion order.
        Map<String, String> postParam = new LinkedHashMap<>();
        postParam.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        // Kept in the call field so onDestroy can cancel it; each call to this method replaces the
        // previous reference.
        call = apiService.trackVolunteerStatus(postParam, "Bearer " + pref.getString(PrefKeys.token, ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Hidden before the success check so the loader disappears on every response,
                    // including one whose body cannot be read.
                    loaderView.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
                // The body is parsed only when response.isSuccessful() is true. Otherwise a technical-fault
                // toast is shown.
                if (response.isSuccessful()) {
                    JSONObject jsonObject;
                    try {
                        // The body can be read only once; an IOException while reading or a
                        // JSONException from malformed text shows the retry toast and stops.
                        jsonObject = new JSONObject(response.body().string().toString());
                        jsonObject.toString();

                        // getInt throws when success is missing or not numeric, which lands in the
                        // JSONException branch with the retry toast.
                        if (jsonObject.getInt("success") == 1) {
                            JSONObject msgObj = jsonObject.getJSONObject("message");
                            String eng_title = msgObj.getString("english_title");
                            crt_heading.setText(eng_title);
                            String urdu_title = msgObj.getString("urdu_title");
                            crt_h1.setText(urdu_title);
                            String eng_text = msgObj.getString("english_text");
                            String urdu_text = msgObj.getString("urdu_text");
                            eng_txt.setText(eng_text);
                            urdu_txt.setText(urdu_text);


                        } else {

                            return;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Context ctx = getApplicationContext();

                        // Display message for the alert
                        String msgText = UiMessages.technicalFaultRetry;

                        // Use a utility function to show a Toast message
                        Utils.showToast(ctx, msgText);

                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Context ctx = getApplicationContext();

                        // Display message for the alert
                        String msgText = UiMessages.technicalFaultRetry;

                        // Use a utility function to show a Toast message
                        Utils.showToast(ctx, msgText);

                        return;
                    }


                    try {
                        // Any missing key or wrong type in data throws inside this try and is
                        // swallowed, so the layout keeps whatever earlier steps set. For example,
                        // a reply under status 1 without report_date has already shown the action
                        // buttons but leaves the detail fields as they were.
                        JSONObject aboutObj = jsonObject.getJSONObject("data");
                        String status = aboutObj.getString("doctor_checklist");
                        // doctor_checklist "1" hides the checklist panel and shows the details;
                        // any other value takes the else branch and shows the checklist panel,
                        // whose OK button sends the checklist.
                        if (status.equalsIgnoreCase("1")) {
                            doc_container.setVisibility(View.GONE);
                            dataContainer.setVisibility(View.VISIBLE);
                            String active_status = aboutObj.getString("status");

                            // Status 0 or 3 hides both the details and the action buttons and
                            // shows the empty panel with the English message.
                            if (active_status.equalsIgnoreCase("0") || active_status.equalsIgnoreCase("3")) {
                                eng_txt.setVisibility(View.VISIBLE);
                                action_btns_view.setVisibility(View.GONE);
                                dataEmptyContainer.setVisibility(View.VISIBLE);
                                dataContainer.setVisibility(View.GONE);
                            } else if (active_status.equalsIgnoreCase("1")) {
                                action_btns_view.setVisibility(View.VISIBLE);
                                eng_txt.setVisibility(View.GONE);
                                // Without a non-empty report_officer the detail fields are left
                                // unfilled, while the buttons set just above stay visible.
                                if (!aboutObj.has("report_officer")
                                        || aboutObj.getString("report_officer").isEmpty()) {
                                    return;
                                }

                                String oficer_name = aboutObj.getString("report_officer");
                                String report_date = aboutObj.getString("report_date");
                                String report_time = aboutObj.getString("report_time");
                                String report_office = aboutObj.getString("report_office");
                                assigned_officer_name.setText(oficer_name + "");
                                officer.setText(report_office + "");
                                reporting_time.setText(report_time + "");
                                reporting_date.setText(report_date + "");
                                String remarks = aboutObj.getString("remarks");
                                details.setText(remarks + "");
                                String role = aboutObj.getString("role");
                                c_role.setText(role + "");

                            } else if (active_status.equalsIgnoreCase("2")) {
                                eng_txt.setVisibility(View.VISIBLE);
                                action_btns_view.setVisibility(View.GONE);
                                if (!aboutObj.has("report_officer")
                                        || aboutObj.getString("report_officer").isEmpty()) {
                                    return;
                                }

                                String oficer_name = aboutObj.getString("report_officer");
                                String report_date = aboutObj.getString("report_date");
                                String report_time = aboutObj.getString("report_time");
                                String report_office = aboutObj.getString("report_office");
                                assigned_officer_name.setText(oficer_name + "");
                                officer.setText(report_office + "");
                                reporting_time.setText(report_time + "");
                                reporting_date.setText(report_date + "");
                                String remarks = aboutObj.getString("remarks");
                                details.setText(remarks + "");
                                String role = aboutObj.getString("role");
                                c_role.setText(role + "");

                            }
                        } else {
                            // Checklist not done: the details are hidden and the checklist panel
                            // is shown.
                            dataContainer.setVisibility(View.GONE);
                            doc_container.setVisibility(View.VISIBLE);

                        }
                    } catch (Exception e) {
                    }

                    // If apiService returns unexpected response show a failure user message
                } else {
                    // A non-2xx reply shows the error toast, not the retry toast used for an
                    // unreadable body.
                    Context ctx = getApplicationContext();

                    // Display message for the alert
                    String msgText = UiMessages.technicalFaultError;

                    // Use a utility function to show a Toast message
                    Utils.showToast(ctx, msgText);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only onDestroy cancels this request; returning here avoids touching views or
                // showing a toast after the screen has closed.
                if (call.isCanceled()) {
                    return;
                }
                try {
                    loaderView.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
                t.toString();
                Context ctx = getApplicationContext();

                // Display message for the alert
                String msgText = UiMessages.technicalFaultError;

                // Use a utility function to show a Toast message
                Utils.showToast(ctx, msgText);
            }
        });
    }

    /**
     * Sends the citizen's accept ("1") or reject ("0") answer. When the reply is a success whose
     * body parses as JSON, it reloads the status with trackVolunteer so the panels show the
     * answer's effect. The reply's content is not inspected beyond being valid JSON.
     */
    private void volunteerAcceptance(String acceptance_status) {
        try {
            loaderView.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }
        Map<String, String> postParam = new LinkedHashMap<>();
        postParam.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        postParam.put("acceptance_status", acceptance_status);
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        // Not kept in the call field, so closing the screen does not cancel an answer on its way.
        Call<ResponseBody> answer = apiService.saveVolunteerAcceptance(postParam, "Bearer " + pref.getString(PrefKeys.token, ""));
        answer.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // This request is never cancelled, so it may finish after the activity is gone;
                // isDestroyed stops it from touching views then.
                if (isDestroyed()) {
                    return;
                }
                try {
                    loaderView.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }

                if (response.isSuccessful()) {
                    JSONObject jsonObject;
                    try {
                        // Parsing only checks the body; an IOException or JSONException shows the
                        // retry toast and skips the reload.
                        jsonObject = new JSONObject(response.body().string().toString());
                        jsonObject.toString();


                    } catch (IOException e) {
                        e.printStackTrace();
                        Context ctx = getApplicationContext();

                        // Display message for the alert
                        String msgText = UiMessages.technicalFaultRetry;

                        // Use a utility function to show a Toast message
                        Utils.showToast(ctx, msgText);

                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Context ctx = getApplicationContext();

                        // Display message for the alert
                        String msgText = UiMessages.technicalFaultRetry;

                        // Use a utility function to show a Toast message
                        Utils.showToast(ctx, msgText);

                        return;
                    }


                    try {
                        // The reload replaces the call field, so a later onDestroy cancels this
                        // new status request.
                        TrackCtf.this.trackVolunteer();
                    } catch (Exception e) {
                    }

                    // If apiService returns unexpected response show a failure user message
                } else {
                    Context ctx = getApplicationContext();

                    // Display message for the alert
                    String msgText = UiMessages.technicalFaultError;

                    // Use a utility function to show a Toast message
                    Utils.showToast(ctx, msgText);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                try {
                    loaderView.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }

                t.toString();
                Context ctx = getApplicationContext();

                // Display message for the alert
                String msgText = UiMessages.technicalFaultError;

                // Use a utility function to show a Toast message
                Utils.showToast(ctx, msgText);
            }
        });
    }

    /**
     * Posts the five checklist flags for the citizen; the OK handler calls it only when one to
     * three boxes are ticked. A success whose body parses as JSON reloads the status, so the
     * panels follow whatever the server now reports.
     */
    private void volunteercheckList() {
        String params = p1 + "" +
                p2 + "" +
                p3 + ""
                + p4 + ""
                + p5 + "";
        try {
            loaderView.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }

        Map<String, String> postParam = new LinkedHashMap<>();
        postParam.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        // Flags go out in fixed order, check_one to check_five; with the first and fourth boxes
        // ticked this sends 1, 0, 0, 1, 0.
        postParam.put("check_one", p1);
        postParam.put("check_two", p2);
        postParam.put("check_three", p3);
        postParam.put("check_four", p4);
        postParam.put("check_five", p5);
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        // Like the answer, the checklist is not kept in the call field, so it is not cancelled.
        Call<ResponseBody> checklist = apiService.saveVolunteerSelectionChecklist(postParam, "Bearer " + pref.getString(PrefKeys.token, ""));
        checklist.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Same guard as the answer request: a checklist reply that arrives after the
                // activity is destroyed is ignored.
                if (isDestroyed()) {
                    return;
                }
                try {
                    loaderView.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }

                if (response.isSuccessful()) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response.body().string().toString());
                        jsonObject.toString();


                    } catch (IOException e) {
                        e.printStackTrace();
                        Context ctx = getApplicationContext();

                        // Display message for the alert
                        String msgText = UiMessages.technicalFaultRetry;

                        // Use a utility function to show a Toast message
                        Utils.showToast(ctx, msgText);

                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Context ctx = getApplicationContext();

                        // Display message for the alert
                        String msgText = UiMessages.technicalFaultRetry;

                        // Use a utility function to show a Toast message
                        Utils.showToast(ctx, msgText);

                        return;
                    }


                    try {
                        // A parse failure returns earlier with the retry toast, so this reload
                        // only follows a readable reply.
                        TrackCtf.this.trackVolunteer();
                    } catch (Exception e) {
                    }

                    // If apiService returns unexpected response show a failure user message
                } else {
                    Context ctx = getApplicationContext();

                    // Display message for the alert
                    String msgText = UiMessages.technicalFaultError;

                    // Use a utility function to show a Toast message
                    Utils.showToast(ctx, msgText);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                try {
                    loaderView.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }

                t.toString();
                Context ctx = getApplicationContext();

                // Display message for the alert
                String msgText = UiMessages.technicalFaultError;

                // Use a utility function to show a Toast message
                Utils.showToast(ctx, msgText);
            }
        });
    }

    /**
     * Encodes data as a 512 by 512 QR code and shows it in qr_code_img. ZXing returns a BitMatrix
     * in which a set bit is a dark module, and the loop paints each cell as one black or white
     * pixel. A WriterException is only logged, leaving the image unchanged.
     */
    public void generateQrCode(String data) {
        MultiFormatWriter barcodeEncoder;
        //setting size of qr code
        int width = 512;
        int height = 512;
        barcodeEncoder = new MultiFormatWriter();

        try {

        /*
        generates QR code from data  that user passed as parameter with defined width and height
        this returns a bit matrix representation of QR code
        */

            BitMatrix bitMatrix = barcodeEncoder.encode(data, BarcodeFormat.QR_CODE, width, height);

            // The bitmap takes its size from the matrix, not from the requested 512, because ZXing
            // can return a larger matrix when the content needs it.
            int bitMatrixWidth = bitMatrix.getWidth();

            int bitMatrixHeight = bitMatrix.getHeight();

            // RGB_565 is enough because the image uses only opaque black and white.
            Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.RGB_565);

            //here loop through each bit of matrix and set color accordingly.
            for (int i = 0; i < bitMatrixWidth; i++) {
                for (int j = 0; j < bitMatrixHeight; j++) {
                    bitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }

            // set bitmap to image view
            qr_code_img.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: setContentView must come before ButterKnife.bind, which fills the view fields
     * through TrackCtf_ViewBinding, and pref must be set before trackVolunteer reads the user id
     * and token.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.track_view_layout);
        ButterKnife.bind(this);
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
        }
        close_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        accept_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Accept sends "1" and reject sends "0"; an exception thrown while starting
                    // the request is swallowed.
                    TrackCtf.this.volunteerAcceptance("1");
                } catch (Exception e) {
                }
            }
        });
        reject_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    TrackCtf.this.volunteerAcceptance("0");
                } catch (Exception e) {
                }
            }
        });

        p_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    check.add(0);
                    p1 = "1";
                } else {
                    p1 = "0";
                    // Integer.valueOf makes remove drop the value 0 rather than the element at
                    // position 0.
                    check.remove(Integer.valueOf(0));
                }
            }
        });
        p_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    check.add(1);
                    p2 = "1";
                } else {
                    p2 = "0";
                    check.remove(Integer.valueOf(1));
                }
            }
        });
        p_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    p3 = "1";
                    check.add(2);
                } else {
                    p3 = "0";
                    check.remove(Integer.valueOf(2));
                }
            }
        });
        p_4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    p4 = "1";
                    check.add(3);
                } else {
                    p4 = "0";
                    check.remove(Integer.valueOf(3));
                }
            }
        });
        p_5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    p5 = "1";
                    check.add(4);
                } else {
                    p5 = "0";
                    check.remove(Integer.valueOf(4));
                }
            }
        });
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Valid selections are one to three boxes: for example, two ticks send the
                // checklist, while none or four show a toast and send nothing.
                if (check.size() < 1) {
                    Context ctx = getApplicationContext();

                    // Display message for the alert
                    String msgText = "Please Select Atleast 1 option.";

                    // Use a utility function to show a Toast message
                    Utils.showToast(ctx, msgText);
                } else if (check.size() <= 3) {
                    TrackCtf.this.volunteercheckList();
                } else {
                    Context ctx = getApplicationContext();

                    // Display message for the alert
                    String msgText = "You can Select Maximum 3 options.";

                    // Use a utility function to show a Toast message
                    Utils.showToast(ctx, msgText);
                }


            }
        });
        try {
            //track  volunteer status
            check = new ArrayList<>();
            TrackCtf.this.trackVolunteer();
        } catch (Exception e) {
        }
        try {
            //generate qr code
            String cnic = pref.getString(PrefKeys.userCnic, "");
            if (!cnic.equals("")) {
                cnic = pref.getString(PrefKeys.userCnic, "") + "";


            } else {
                cnic = "track_ctrf_status";

            }


            TrackCtf.this.generateQrCode(cnic);
        } catch (Exception e) {
        }


    }

    @Override
    protected void onDestroy() {
        // Only the tracking request is cancelled; the answer and checklist requests keep running
        // and rely on their isDestroyed checks instead.
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

}
