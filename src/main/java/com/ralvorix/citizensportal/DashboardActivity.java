/*
 * Runs the signed-in citizen's home screen. It shows a board of complaint and feedback counters, a
 * side drawer of account actions, floating buttons that start new submissions, and a set of
 * full-screen notice overlays. On every onResume, validateInfo sends the stored citizen id and
 * push token to the dashboard endpoint, copies the returned profile and settings into the user
 * preferences file, animates the counters and raises at most one overlay per response. While the
 * install is older than the server's version, the update screen is opened and no overlay is
 * raised. The last complaint stats are cached in preferences so show_dashboard_data can redraw
 * them when the server refuses or the request fails. Logout waits for a confirm dialog, runs a
 * short background count, calls the logout endpoint and then clears preferences.
 */
package com.ralvorix.citizensportal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralvorix.CTF.CTFSplash;
import com.ralvorix.MeraBachaAlert.CreateIncidentScreen;
import com.ralvorix.fragments.AppUpdateDialogFragment;
import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.ConfirmDialogFragment;
import com.ralvorix.views.ConfirmManualRead;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.InfoDialogFragment;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.onesignal.OneSignal;
import com.viewpagerindicator.CirclePageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the drawer's item callback, which only closes the drawer, and the update dialog's two
 * callbacks, of which only onUpdateNow acts. Fields annotated with BindView stay null until
 * ButterKnife.bind runs in onCreate, so no code that touches them may run before that call.
 */
public class DashboardActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, AppUpdateDialogFragment.UpdateListener {

    /**
     * apiService is rebuilt from ApiClient before each request, and call holds whichever request
     * was started last: the dashboard, update-check or logout request.
     */
    private PortalApi apiService, apiService2;
    private Call<ResponseBody> call, call2;

    /**
     * Tile for the dropped-complaints count. Like the other count tiles, it is made unclickable
     * while a notice overlay is up and clickable again when that overlay's button is pressed.
     */
    @BindView(R.id.dropped_complaint_container)
    LinearLayout droppedComplaintsContainer;

    /**
     * Drawer header views are looked up by setup_navBar, not by ButterKnife, so they stay null
     * until onCreate calls it. onResume then fills in the name, mobile number and photo from
     * preferences.
     */
    CircleImageView img_user;
    DrawerLayout drawer;
    /**
     * The drawer header root is kept in a field so that validateInfo can find the verification
     * badge inside it once a response arrives.
     */
    private View nav_bar_headerView;
    FontTextView txt_user_full_name, txt_user_mobile_number;
    /**
     * Entry in the floating menu that opens CTFSplash. onResume shows or hides it from the
     * crtfCreate preference.
     */
    @BindView(R.id.crtf)
    FloatingActionButton crtf;
    /**
     * Step counter for the logout delay in beginYourTask. Its worker loop runs only while this
     * value is below 100.
     */
    private int progressStatus = 0;
    /**
     * Created together with the activity on the main thread, so runnables that beginYourTask's
     * worker thread posts here run on the UI thread.
     */
    private Handler myHandler = new Handler();
    /**
     * Taken from the show_manual intent extra. While it is true, show_dashboard_data offers the
     * user manual once and then sets it back to false.
     */
    private Boolean show_manual = false;
    /**
     * English body texts of the four overlays: profile, contact, email or mobile verification, and
     * the custom popup. validateInfo fills them from the server's messages objects.
     */
    @BindView(R.id.eng_txt_profile)
    FontTextView eng_txt_profile;
    @BindView(R.id.eng_txt_contact)
    FontTextView eng_txt_contact;
    @BindView(R.id.eng_txt_email)
    FontTextView eng_txt_email;
    @BindView(R.id.eng_txt_custom)
    FontTextView eng_txt_custom;
    /**
     * English headings of the same four overlays, filled from english_title.
     */
    @BindView(R.id.heading_eng_txt_profile)
    FontTextView heading_eng_txt_profile;
    @BindView(R.id.heading_eng_txt_contact)
    FontTextView heading_eng_txt_contact;
    @BindView(R.id.heading_eng_txt_email)
    FontTextView heading_eng_txt_email;
    @BindView(R.id.heading_eng_txt_custom)
    FontTextView heading_eng_txt_custom;
    /**
     * Urdu headings of the four overlays, filled from urdu_title.
     */
    @BindView(R.id.heading_urdu_txt_profile)
    FontTextView heading_urdu_txt_profile;
    @BindView(R.id.heading_urdu_txt_contact)
    FontTextView heading_urdu_txt_contact;
    @BindView(R.id.heading_urdu_txt_email)
    FontTextView heading_urdu_txt_email;
    @BindView(R.id.heading_urdu_txt_custom)
    FontTextView heading_urdu_txt_custom;
    /**
     * Three image views that generateQrCode fills with one shared bitmap.
     */
    @BindView(R.id.qr_code_img)
    ImageView qr_code_img;
    @BindView(R.id.qr_code_img_contact)
    ImageView qr_code_img_contact;
    @BindView(R.id.qr_code_img_profile)
    ImageView qr_code_img_profile;
    @BindView(R.id.image_arrow_blink)
    ImageView image_arrow_blink;

    /**
     * Urdu body texts of the four overlays, filled from urdu_text.
     */
    @BindView(R.id.urdu_txt_email)
    FontTextView urdu_txt_email;
    @BindView(R.id.urdu_txt_contact)
    FontTextView urdu_txt_contact;
    @BindView(R.id.urdu_txt_profile)
    FontTextView urdu_txt_profile;
    @BindView(R.id.urdu_txt_custom)
    FontTextView urdu_txt_custom;
    /**
     * Overlay buttons. Each one hides its overlay and restores tile clicks and the floating menu.
     * The OK buttons for profile, contact and email also open the screen where the user fixes that
     * data.
     */
    @BindView(R.id.ok_btn_profile)
    Button ok_btn_profile;
    @BindView(R.id.ok_btn_contact)
    Button ok_btn_contact;
    @BindView(R.id.not_now_btn_email)
    Button not_now_btn_email;
    @BindView(R.id.ok_btn_email)
    Button ok_btn_email;
    @BindView(R.id.ok_btn_custom)
    Button ok_btn_custom;
    /**
     * Loader shown while a dashboard request is in flight. Both request callbacks hide it first.
     */
    @BindView(R.id.loaderView)
    RelativeLayout loaderView;
    /**
     * Retry panel shown when the dashboard request fails or returns a non-2xx status. Its
     * error_retry button reruns validateInfo.
     */
    @BindView(R.id.retry_view)
    RelativeLayout retry_view;
    /**
     * Opens the full complaint list with the same extras as the total-complaints tile, but without
     * checking for a zero count first.
     */
    @BindView(R.id.btn_comp_details)
    LinearLayout btn_comp_details;
    @BindView(R.id.error_retry)
    Button error_retry;
    /**
     * Announcement strip. setToolbar forces it visible, and the overlays make it unclickable.
     */
    @BindView(R.id.announcment_layout)
    RelativeLayout announcment_layout;
    /**
     * Toolbar icon that opens the announcement list. The overlays disable it along with the tiles.
     */
    @BindView(R.id.toolbar_notif_inbox)
    ImageView toolbar_notif_inbox;
    @BindView(R.id.toolbar_c_menu)
    ImageView toolbar_c_menu;
    @BindView(R.id.toolbar_c_logo)
    ImageView toolbar_c_logo;
    /**
     * Toolbar icon that opens InboxActivity. setToolbar may replace its image.
     */
    @BindView(R.id.toolbar_c_inbox)
    ImageView toolbar_c_inbox;
    /**
     * Badges for unread announcements and inbox messages. show_dashboard_data hides each one when
     * the server reports "0".
     */
    @BindView(R.id.notif_count)
    FontTextView notif_count;
    @BindView(R.id.message_count)
    FontTextView messageCount;
    /**
     * Floating action menu and its entries. Every entry starts its screen for a result with
     * request code 4 and then closes the menu.
     */
    @BindView(R.id.fab_btn_new_complaint)
    FloatingActionButton fab_btn_new_complaint;
    @BindView(R.id.fab_menu)
    FloatingActionMenu fab_menu;
    @BindView(R.id.fab_btn_bacha_alert)
    FloatingActionButton fab_btn_bacha_alert;
    /**
     * Counter texts that show_dashboard_data animates. The tiles read them back as text to decide
     * whether a list is worth opening.
     */
    @BindView(R.id.txt_total_complaints)
    FontTextView txt_total_complaints;
    @BindView(R.id.txt_opened_complaints)
    FontTextView txt_opended_complaints;
    @BindView(R.id.txt_closed_complaints)
    FontTextView txt_closed_complaints;
    @BindView(R.id.txt_pending_feedbacks)
    FontTextView txt_pending_feedbacks;
    @BindView(R.id.txt_dropped_complaints)
    FontTextView totalDroppedComplaints;
    /**
     * Beta banner, which onResume always hides.
     */
    @BindView(R.id.layout_betaversion)
    LinearLayout layout_betaversion;
    /**
     * Full-screen notice overlays. validateInfo makes at most one of them visible per response,
     * and the matching button hides it again.
     */
    @BindView(R.id.custom_popup_view)
    RelativeLayout custom_popup_view;
    @BindView(R.id.update_profile_view)
    RelativeLayout update_profile_view;
    @BindView(R.id.update_contact_view)
    RelativeLayout update_contact_view;
    @BindView(R.id.verify_email_view)
    RelativeLayout verify_email_view;
    @BindView(R.id.txt_positive_feedbacks)
    FontTextView txt_positive_feedbacks;
    @BindView(R.id.txt_negative_feedbacks)
    FontTextView txt_negative_feedbacks;
    /**
     * Count tiles. Each one opens ComplaintListActivity or PNFeedbackList filtered to its category
     * when its counter is not "0".
     */
    @BindView(R.id.layout_total_complaints)
    LinearLayout layout_total_complaints;
    @BindView(R.id.layout_opened_complaints)
    LinearLayout layout_opened_complaints;
    @BindView(R.id.layout_closed_complaints)
    LinearLayout layout_closed_complaints;
    @BindView(R.id.layout_feedback_pending)
    LinearLayout layout_feedback_pending;
    @BindView(R.id.layout_positive_feedback)
    LinearLayout positiveFeedbackLayout;
    @BindView(R.id.layout_negative_feedback)
    LinearLayout layoutNegativeFeedback;
    /**
     * Progress dialog shared by the logout flow and the session-expired flow. The logout callbacks
     * dismiss whichever instance was stored here last.
     */
    private CustomProgressDialogFragment progressDialogFragment;
    /**
     * These fields are static, so the pager, the page index and the page count belong to the class
     * rather than to one instance. currentPage follows the indicator's selected page.
     */
    private static ViewPager mPager;
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;
    private static int SPLASH_TIME_OUT = 65;
    /**
     * Static step counter used by beginYourTask's worker thread. It is reset to 0 at the start of
     * each logout.
     */
    private static int myProgress;
    /**
     * Drawables shown in the new-features pager, one page each, in this order.
     */
    private int[] myImageList = new int[]{R.drawable.nf_one,
            R.drawable.nf_two, R.drawable.nf_three, R.drawable.nf_four, R.drawable.nf_five, R.drawable.nf_six};
    private CustomProgressDialogFragment progressDialog;
    /**
     * pref is the user preferences file opened in onCreate. Every profile value, token and flag
     * that this screen reads or writes goes through it.
     */
    private SharedPreferences pref, pref2;
    private RelativeLayout new_feature_view;


    /**
     * Builds the new-features pager and its page indicator, then shows the panel only when the
     * newFeatures preference reads "true", ignoring case. Because it reads pref, it must run after
     * onCreate has opened the file. The skip button hides the panel and commits "false", so the
     * panel stays hidden on later resumes.
     */
    private void init() {
        new_feature_view = (RelativeLayout) findViewById(R.id.new_feature_view);
        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(new com.ralvorix.adapters.SlidingImageAdapter(
                DashboardActivity.this, myImageList));
        final FontTextView skipFeatures = (FontTextView) findViewById(R.id.skip_features);
        skipFeatures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new_feature_view.setVisibility(View.GONE);
                // commit writes synchronously, so the "false" flag is already saved when onResume
                // checks it again.
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(PrefKeys.newFeatures, "false");
                editor.commit();
            }
        });
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(mPager);
        // setRadius takes pixels, so 5 is scaled by screen density. At density 2.0 the indicator
        // dots get a 10 px radius.
        final float density = getResources().getDisplayMetrics().density;
        //Set circle indicator radius
        indicator.setRadius(5 * density);

        // NUM_PAGES follows the image list, so adding a drawable to myImageList adds both a page
        // and an indicator dot.
        NUM_PAGES = myImageList.length;

        // Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Only the selected page index is recorded. The two scroll callbacks are left
                // empty.
                currentPage = position;

            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int pos) {

            }
        });
        // If reading the flag throws, the panel keeps the visibility the layout gave it.
        try {
            if (pref.getString(PrefKeys.newFeatures, "").equalsIgnoreCase("true")) {
                new_feature_view.setVisibility(View.VISIBLE);
            } else {
                new_feature_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

    }


    /**
     * Wires the custom toolbar. A false s hides the drawer toggle, and a zero i or j keeps the
     * logo or inbox image from the layout. The toggle listener reads the drawer field only at
     * click time, so drawer can be assigned after this call, as onCreate does.
     */
    private void setToolbar(boolean s, int i, int j) {
        if (!s) {
            toolbar_c_menu.setVisibility(View.INVISIBLE);
        }
        // The announcement strip is made visible whatever arguments are passed.
        announcment_layout.setVisibility(View.VISIBLE);
        toolbar_c_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle closes the start-side drawer if it is open and opens it otherwise.
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                } else {
                    drawer.openDrawer(Gravity.START);
                }
            }
        });
        // Zero means "no override" here, because Android never assigns zero as a resource id.
        if (i != 0) {
            toolbar_c_logo.setImageResource(i);
        }
        if (j != 0) {
            toolbar_c_inbox.setImageResource(j);
        }
        toolbar_c_inbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardActivity.this, InboxActivity.class);
                startActivity(intent);
            }
        });
        toolbar_notif_inbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardActivity.this, AnnouncemnetListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Looks up the drawer header's views and binds each menu row to its screen. Most rows close
     * the drawer and then start their activity; the verification row starts its screen without
     * closing the drawer. The listeners use the drawer field, which onCreate assigns just before
     * calling this method.
     */
    private void setup_navBar(View headerView) {
        ImageView img_close = (ImageView) headerView.findViewById(R.id.btn_close_side_menu);
        img_user = (CircleImageView) headerView.findViewById(R.id.img_user);
        txt_user_full_name = (FontTextView) headerView.findViewById(R.id.txt_user_full_name);
        txt_user_mobile_number = (FontTextView) headerView.findViewById(R.id.txt_user_mobile_number);
        LinearLayout btn_menu_profile = (LinearLayout) headerView.findViewById(R.id.btn_menu_profile);
        btn_menu_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(Gravity.START);
                Intent intent = new Intent(DashboardActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
        });
        LinearLayout btn_menu_change_pass = (LinearLayout) headerView.findViewById(R.id.btn_menu_change_password);
        btn_menu_change_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(Gravity.START);
                Intent intent = new Intent(DashboardActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
            }
        });
        LinearLayout btn_menu_change_privacy = (LinearLayout) headerView.findViewById(R.id.btn_menu_privacy);
        btn_menu_change_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        LinearLayout btn_change_email = (LinearLayout) headerView.findViewById(R.id.btn_menu_change_email);
        btn_change_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(Gravity.START);
                Intent intent = new Intent(DashboardActivity.this, VerifyCitizenScreen.class);
                startActivity(intent);
            }
        });
        LinearLayout btn_change_username = (LinearLayout) headerView.findViewById(R.id.btn_menu_change_username);
        btn_change_username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(Gravity.START);
                Intent intent = new Intent(DashboardActivity.this, ChangeUsername.class);
                startActivity(intent);
            }
        });
        LinearLayout btn_check_for_update = (LinearLayout) headerView.findViewById(R.id.btn_menu_check_update);
        btn_check_for_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fixed version label is written into the header first. The lookup is guarded so
                // that a missing view cannot stop the update check that follows.
                try {
                    TextView versionTxt = (TextView) headerView.findViewById(R.id.version_txt);
                    versionTxt.setText("Last updated version: 3.1.4");
                } catch (Exception e) {

                }
                drawer.closeDrawer(Gravity.START);
                // Asks the server for the latest version code. validate_Info_chck_update then
                // opens the update screen or shows a "latest version" toast.
                validate_Info_chck_update();
            }
        });
        LinearLayout btn_credits = (LinearLayout) headerView.findViewById(R.id.btn_menu_credits);
        btn_credits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(Gravity.START);
                Intent intent = new Intent(DashboardActivity.this, CreditActivity.class);
                startActivity(intent);
            }
        });
        LinearLayout help = (LinearLayout) headerView.findViewById(R.id.btn_manual);
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(Gravity.START);
                // Any exception raised while showing the manual chooser is swallowed, so the tap
                // then simply does nothing.
                try {
                    showSelectionDialogue(DashboardActivity.this);
                } catch (Exception e) {

                }
            }
        });
        LinearLayout btn_privacy = (LinearLayout) headerView.findViewById(R.id.btn_privacy_policy);
        btn_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(Gravity.START);
                Intent intent = new Intent(DashboardActivity.this, PrivacyPolicy.class);
                startActivity(intent);
            }
        });
        LinearLayout btn_contact_us = (LinearLayout) headerView.findViewById(R.id.btn_menu_contactus);
        btn_contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(Gravity.START);
                Intent intent = new Intent(DashboardActivity.this, ContactUsScreen.class);
                // ContactUsScreen receives isLoggedIn as the string "yes", not as a boolean.
                intent.putExtra("isLoggedIn", "yes");
                startActivity(intent);
            }
        });
        LinearLayout btn_verification = (LinearLayout) headerView.findViewById(R.id.btn_menu_verification);
        btn_verification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardActivity.this, VerifyCitizenScreen.class);
                startActivity(intent);
            }
        });
        LinearLayout btn_logout = (LinearLayout) headerView.findViewById(R.id.btn_menu_logout);
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout only starts after confirmation. The dialog's YES button answers
                // onNoClick, as in MainDashboard; NO does nothing.
                final ConfirmDialogFragment confirmDailog = ConfirmDialogFragment.newInstance("Logout", "Are you sure you want to logout?", "logout", true);
                confirmDailog.setOnYesClickListener(new ConfirmDialogFragment.ConfirmDialogListener() {
                    @Override
                    public void onNoClick(String message) {
                        drawer.closeDrawer(Gravity.START);
                        // The progress dialog stored here is dismissed later by the logout request
                        // callbacks in beginYourTask. It must therefore be shown before the task
                        // starts.
                        progressDialogFragment = CustomProgressDialogFragment.newInstance("Logging out...");
                        progressDialogFragment.show(getSupportFragmentManager(), "logout");
                        // 5 is the sleep in milliseconds per step. Starting from a zero count,
                        // that makes about 100 steps, or half a second, before the logout request
                        // is sent.
                        beginYourTask(5);

                    }

                    @Override
                    public void onYesClick(String message) {
                    }
                });
                confirmDailog.show(getSupportFragmentManager(), "logout_confirm");
            }
        });

    }

    /**
     * Parses a complaint-stats JSON string, animates each counter to its value, sets the inbox and
     * announcement badges, and offers the user manual once if show_manual is set. Only
     * JSONException is caught here. A non-numeric count throws NumberFormatException to the
     * caller, and each caller in this class wraps the call in a catch of Exception. Any exception
     * before the manual prompt leaves show_manual true, so the next successful call shows the
     * prompt.
     */
    private void show_dashboard_data(String complaintStatusObject) {
        try {
            JSONObject jsonObject = new JSONObject(complaintStatusObject);
            Utils.animateTextCount(txt_total_complaints, Integer.parseInt(jsonObject.getString("total")));
            Utils.animateTextCount(txt_opended_complaints, Integer.parseInt(jsonObject.getString("open")));
            Utils.animateTextCount(txt_closed_complaints, Integer.parseInt(jsonObject.getString("closed")));
            // Each key must match the payload exactly. A missing key throws, which skips every
            // later counter, both badges and the manual prompt.
            Utils.animateTextCount(txt_positive_feedbacks, Integer.parseInt(jsonObject.getString("postive_fb")));
            Utils.animateTextCount(txt_negative_feedbacks, Integer.parseInt(jsonObject.getString("negative_fb")));
            Utils.animateTextCount(txt_pending_feedbacks, Integer.parseInt(jsonObject.getString("pending_fb")));
            Utils.animateTextCount(totalDroppedComplaints, Integer.parseInt(jsonObject.getString("dropped_complaints")));
            // bubble_counts and its inbox_count are required, and are read before the announcement
            // block. A missing announcement_count is absorbed by the inner try and only leaves
            // that badge unchanged.
            JSONObject jsonObject1 = jsonObject.getJSONObject("bubble_counts");
            String message_count = jsonObject1.getString("inbox_count");
            try {
                String announcement_count = jsonObject1.getString("announcement_count");
                // The count is compared as text. "0" hides the badge, and any other value is
                // parsed and animated, so "3" shows 3.
                if (announcement_count.equals("0")) {
                    notif_count.setVisibility(View.GONE);
                } else {
                    notif_count.setVisibility(View.VISIBLE);
                    Utils.animateTextCount(notif_count, Integer.parseInt(announcement_count));
                }
            } catch (Exception e) {

            }
            if (message_count.equals("0")) {
                messageCount.setVisibility(View.GONE);
            } else {
                messageCount.setVisibility(View.VISIBLE);
                Utils.animateTextCount(messageCount, Integer.parseInt(message_count));
            }
            // The prompt appears once per activity instance. The flag is cleared right after
            // showing, so the cached-data call and the live-data call cannot both prompt.
            if (show_manual) {
                ConfirmManualRead manualRead = ConfirmManualRead.newInstance("Welcome", "Please read the instructions manual before using Pakistan Citizen Portal.", "new_user_alert", false);
                manualRead.setOnYesClickListener(new ConfirmManualRead.ConfirmManualReadListener() {
                    // Yes opens the English or Urdu manual chooser; the No handler is empty.
                    @Override
                    public void onYesClick(String message) {
                        try {
                            showSelectionDialogue(DashboardActivity.this);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onNoClick(String message) {
                    }
                });
                manualRead.show(getSupportFragmentManager(), "new_user_alert");
                show_manual = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the dashboard for the stored citizen id with the stored token and applies the reply
     * on the main thread. A token_success key means a session check, and a value of 0 forces
     * logout. success 0 shows the server's bilingual message over the cached stats. success 1
     * refreshes the stored profile, the settings, the counters, the version check and the notice
     * overlays. A non-2xx status or a transport failure shows the retry view; an unreadable body
     * only shows a toast.
     */
    private void validateInfo() {
        loaderView.setVisibility(View.VISIBLE);
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        // The push token from Firebase Instance ID is sent with every dashboard request, so the
        // server receives the current token on each resume. It can be null before registration
        // finishes.
        String DEVICE_TOKEN = FirebaseInstanceId.getInstance().getToken();
        Log.e("DEVICE_TOKEN", "" + DEVICE_TOKEN);
        // LinkedHashMap keeps citizen_id before push_token in the request fields.
        Map<String, String> vImpFram = new LinkedHashMap<>();
        vImpFram.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        vImpFram.put("push_token", DEVICE_TOKEN);
        // The second argument is "Bearer " plus the stored token. With no stored token it is just
        // "Bearer ", and the server's token_success reply decides what happens next.
        call = apiService.getCitizenDashboard(vImpFram, "Bearer " + pref.getString(PrefKeys.token, ""));
        Log.e("VALIDATE_INFO_PARAMS", pref.getString(PrefKeys.userId, "") + "  " + DEVICE_TOKEN);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The loader is hidden before any branching, so every outcome below, errors
                // included, leaves it gone.
                loaderView.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    try {
                        if (response != null) {
                            // The body stream can be read only once, so it is turned into a string
                            // and parsed a single time.
                            JSONObject jsonObject = new JSONObject(response.body().string().toString());
                            Log.i("validateInfo_response", jsonObject.toString());
                            // A token_success key takes precedence over success. When it is 0, the
                            // session ends through Utils.runProgressAndLogout using the dialog
                            // shown here. Any other value leaves the screen unchanged.
                            if (jsonObject.has("token_success")) {
                                if (jsonObject.getInt("token_success") == 0) {
                                    try {
                                        progressDialogFragment = CustomProgressDialogFragment.newInstance("Session expired...");
                                        progressDialogFragment.show(getSupportFragmentManager(), "session");
                                    } catch (Exception e) {

                                    }
                                    Utils.runProgressAndLogout(20, DashboardActivity.this, progressDialogFragment);
                                }
                            } else {

                                // success is required whenever token_success is absent. If it is
                                // missing, a JSONException falls through to the retry toast.
                                int rslt = jsonObject.getInt("success");
                                if (rslt == 0) {
                                    JSONObject msg = jsonObject.getJSONObject("message");
                                    // The dialog shows the English and Urdu texts joined by " / ".
                                    // Its confirm handler is empty.
                                    InfoDialogFragment infoDialog = InfoDialogFragment.newInstance("Message", msg.getString("english_text") + " / " + msg.getString("urdu_text"));
                                    infoDialog.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                        @Override
                                        public void onConfirm() {

                                        }
                                    });
                                    infoDialog.show(getSupportFragmentManager(), "info");
                                    // After a refusal, the counters are redrawn from the stats
                                    // last cached under dataDashboard. An empty cache fails to
                                    // parse inside show_dashboard_data's own catch and leaves the
                                    // counters as they are.
                                    try {
                                        String complaint_Status = pref.getString(PrefKeys.dataDashboard, "");
                                        if (!complaint_Status.equals("") || (!complaint_Status.equals(null))) {
                                            show_dashboard_data(complaint_Status);
                                        }
                                    } catch (Exception e) {

                                    }
                                } else if (rslt == 1) {
                                    // A success payload carries citizen_data and settings, along
                                    // with token, complaints_stats and mobile_app_version.
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                    JSONObject data = jsonObject1.getJSONObject("citizen_data");
                                    SharedPreferences.Editor editor = pref.edit();
                                    // The refreshed token replaces the stored one, so later
                                    // requests, logout included, send it.
                                    editor.putString(PrefKeys.token, jsonObject1.getString("token"));
                                    editor.commit();
                                    // oversea is committed at once because the type branches below
                                    // read citizenType back from pref, not from data. Without this
                                    // commit they would still see the previous type.
                                    editor.putInt(PrefKeys.citizenType, data.getInt("oversea"));
                                    editor.commit();
                                    editor.putString(PrefKeys.userId, data.getString("id"));
                                    editor.putString(PrefKeys.userFullName, data.getString("full_name"));
                                    editor.putString(PrefKeys.userName, data.getString("username"));
                                    editor.putString(PrefKeys.userGender, data.getString("gender"));
                                    // urdu_name and mobile are optional. A missing key skips the
                                    // put and keeps whatever value was stored before.
                                    try {
                                        editor.putString(PrefKeys.userUrduName, data.getString("urdu_name"));
                                    } catch (Exception e) {

                                    }
                                    // Keys read with getString outside a try are required. A
                                    // missing one throws JSONException, the outer catch shows the
                                    // retry toast, and every put since the last commit is lost
                                    // with this local editor.
                                    editor.putString(PrefKeys.userEmail, data.getString("email"));
                                    editor.putString(PrefKeys.userCountryResidencyId, data.getString("residence_country_id"));
                                    editor.putString(PrefKeys.userNationality, data.getString("nationality"));
                                    try {
                                        editor.putString(PrefKeys.userMobile, data.getString("mobile"));
                                    } catch (Exception e) {

                                    }
                                    // dob arrives as yyyy-MM-dd and is stored as dd-MM-yyyy.
                                    editor.putString(PrefKeys.userDob, Utils.reformatDate("yyyy-MM-dd", "dd-MM-yyyy", data.getString("dob")));

                                    String date = Utils.getDayOfMonth(data.getString("dob"), "yyyy-MM-dd"); // day
                                    String month = String.valueOf(Utils.getMonthIndex(data.getString("dob"), "yyyy-MM-dd")); //month
                                    String year = String.valueOf(Utils.getYear(data.getString("dob"), "yyyy-MM-dd")); // year
                                    // The date parts are stored only for a real date. The text
                                    // "null" or an empty string leaves them untouched. The month
                                    // index is raised by one and both parts are zero-padded, so a
                                    // month index of 2 and a day of 7 become "03" and "07", while
                                    // 11 and 25 become "12" and "25".
                                    if (!((data.getString("dob")).equals("null")) && !((data.getString("dob")).equals(""))) {
                                        int monthInt = 0;
                                        monthInt = Integer.parseInt(month);
                                        monthInt = monthInt + 1;
                                        month = String.valueOf(monthInt);
                                        if (monthInt < 10) {
                                            month = "0" + month;
                                        }
                                        if ((Integer.parseInt(date)) < 10) {
                                            date = "0" + date;
                                        }
                                        Log.i("date", date);
                                        Log.i("month", month);
                                        Log.i("year", year);
                                        editor.putString(PrefKeys.userDobDate, date);
                                        editor.putString(PrefKeys.userDobMonth, month);
                                        editor.putString(PrefKeys.userDobYear, year);
                                    }

                                    // Type 0 stores cnic, passport, province, district, tehsil and
                                    // a country id for nationality. Type 1 stores passport,
                                    // residence country and remarks. Type 2 stores nationality and
                                    // takes the visit purpose from remarks. Any other type stores
                                    // none of these.
                                    if (pref.getInt(PrefKeys.citizenType, 0) == 0) {
                                        editor.putString(PrefKeys.userCnic, data.getString("cnic"));
                                        editor.putString(PrefKeys.userPassportNo, data.getString("passport_no"));
                                        // The four region puts share one try. If province_id is
                                        // missing, none of them is stored and userDistrict gets
                                        // "Your District". If only district_title is missing, the
                                        // province values are kept and the same placeholder is
                                        // stored.
                                        try {
                                            editor.putString(PrefKeys.userProvinceId, data.getString("province_id"));
                                            editor.putString(PrefKeys.userProvince, data.getString("province_title"));
                                            editor.putString(PrefKeys.userDistrictName, data.getString("district_title"));
                                            editor.putString(PrefKeys.userDistrict, data.getString("district_title"));
                                        } catch (Exception e) {
                                            editor.putString(PrefKeys.userDistrict, "Your District");
                                        }
                                        // district_id sits outside that try, so its absence aborts
                                        // the whole success branch through the outer catch.
                                        editor.putString(PrefKeys.userDistrictId, data.getString("district_id"));
                                        try {
                                            editor.putString(PrefKeys.userCnicVerified, data.getString("cnic_verified"));
                                        } catch (Exception e) {

                                        }
                                        try {
                                            editor.putString(PrefKeys.userEmailVerified, data.getString("email_verified"));
                                        } catch (Exception e) {

                                        }
                                        // The tehsil title is looked up by id in the locally held
                                        // "tehsils" list. The literal text "null" counts as no
                                        // tehsil and keeps the old values.
                                        if (data.has("tehsil_id")) {
                                            if (!(data.getString("tehsil_id")).equals("null")) {
                                                editor.putString(PrefKeys.userTehsil, Utils.getListTitle(DashboardActivity.this, pref, data.getString("tehsil_id"), "tehsils"));
                                                editor.putString(PrefKeys.userTehsilId, data.getString("tehsil_id"));
                                            }
                                        }
                                        editor.putString(PrefKeys.userAddress, data.getString("mailing_address"));
                                        // For type 0, the residence country is a fixed title, and
                                        // nationality is replaced by the id Utils.getListId finds
                                        // for that title in "countries". This overwrites the raw
                                        // nationality stored earlier.
                                        editor.putString(PrefKeys.userCountryResidency, "Pakistan");
                                        if (data.has("nationality")) {
                                            editor.putString(PrefKeys.userNationality, Utils.getListId(DashboardActivity.this, pref, "Pakistan", "countries"));
                                        }
                                        editor.putString(PrefKeys.userCountryResidencyId, data.getString("residence_country_id"));

                                    } else if (pref.getInt(PrefKeys.citizenType, 0) == 1) {
                                        editor.putString(PrefKeys.userPassportNo, data.getString("passport_no"));
                                        editor.putString(PrefKeys.userCountryResidencyId, data.getString("residence_country_id"));
                                        // The residence country title is resolved from its id
                                        // through the "countries" list.
                                        editor.putString(PrefKeys.userCountryResidency, Utils.getListTitle(DashboardActivity.this, pref, data.getString("residence_country_id"), "countries"));
                                        if (data.has("nationality")) {
                                            editor.putString(PrefKeys.userNationality, data.getString("nationality"));
                                        }
                                        if (data.has("remarks")) {
                                            editor.putString(PrefKeys.userRemarks, data.getString("remarks"));
                                        }
                                        editor.putString(PrefKeys.userAddress, data.getString("mailing_address"));

                                    } else if (pref.getInt(PrefKeys.citizenType, 0) == 2) {
                                        editor.putString(PrefKeys.userNationality, data.getString("nationality"));
                                        if (data.has("remarks")) {
                                            editor.putString(PrefKeys.visitPurpose, data.getString("remarks"));
                                        }
                                        editor.putString(PrefKeys.userAddress, data.getString("mailing_address"));

                                    }
                                    // Optional fields checked with has() keep their old stored
                                    // value when absent. lowVision and disability instead fall
                                    // back to 0.
                                    if (data.has("landline")) {
                                        editor.putString(PrefKeys.landline, data.getString("landline"));

                                    }
                                    editor.putString(PrefKeys.professionId, data.getString("profession_id"));
                                    editor.putString(PrefKeys.qualificationId, data.getString("qualification_id"));
                                    editor.putString(PrefKeys.profession, data.getString("profession"));
                                    editor.putString(PrefKeys.qualification, data.getString("qualification"));
                                    if (data.has("religion_id")) {
                                        editor.putString(PrefKeys.religionId, data.getString("religion_id"));
                                        editor.putString(PrefKeys.religion, data.getString("religion_title"));
                                    }
                                    Log.i("low_vision", "" + data.optInt("visually_impaired"));
                                    Log.i("disabled", "" + data.optInt("disabled"));
                                    if (data.has("visually_impaired")) {
                                        editor.putInt(PrefKeys.lowVision, data.getInt("visually_impaired"));
                                    } else {
                                        editor.putInt(PrefKeys.lowVision, 0);
                                    }
                                    if (data.has("disabled")) {
                                        editor.putInt(PrefKeys.disability, data.getInt("disabled"));
                                    } else {
                                        editor.putInt(PrefKeys.disability, 0);
                                    }
                                    editor.putString(PrefKeys.userPhoto, data.getString("photo_url"));
                                    // This commit writes the profile. The settings puts below need
                                    // commits of their own.
                                    editor.commit();
                                    JSONObject settings = jsonObject1.getJSONObject("settings");
                                    // buttons holds string flags for which create actions to
                                    // offer. onResume reads mbaCreate and crtfCreate back to show
                                    // or hide the floating entries, and the crt value stored here
                                    // replaces the "true" that onCreate wrote.
                                    JSONObject buttons = settings.getJSONObject("buttons");
                                    editor.putString(PrefKeys.pcpCreate, buttons.getString("pcp_create"));
                                    editor.putString(PrefKeys.mbaCreate, buttons.getString("mba_create"));
                                    editor.putString(PrefKeys.crtfCreate, buttons.getString("crt"));
                                    editor.putString(PrefKeys.mbaProvincialListing, buttons.getString("mba_provincial_listing"));
                                    try {
                                        editor.putString(PrefKeys.showComplaintOfficerList, "" + settings.getString("show_complaint_officer_list"));
                                    } catch (Exception e) {

                                    }
                                    editor.commit();
                                    try {
                                        // The stats are cached before they are drawn, so a later
                                        // refusal or network failure can redraw them. A missing
                                        // stats object skips only this block.
                                        JSONObject complaintStatusObject = jsonObject1.getJSONObject("complaints_stats");
                                        editor.putString(PrefKeys.dataDashboard, complaintStatusObject.toString());
                                        editor.commit();
                                        show_dashboard_data(complaintStatusObject.toString());
                                    } catch (Exception e) {

                                    }

                                    // Installed version code, known only once the server version info was read
                                    int versionCode = 55;
                                    // latestVersionCode stays empty if the version block fails
                                    // before reading it. Every overlay test later parses it, so an
                                    // empty value throws and no overlay is raised.
                                    String latestVersionCode = "", url;
                                    JSONArray releaseNumber;
                                    try {
                                        JSONObject mobile_app_version_info = jsonObject1.getJSONObject("mobile_app_version");
                                        // The value is discarded, but getString still throws if
                                        // latestVersion is absent, which abandons the whole update
                                        // check.
                                        mobile_app_version_info.getString("latestVersion");
                                        latestVersionCode = mobile_app_version_info.getString("latestVersionCode");
                                        url = mobile_app_version_info.getString("url");
                                        releaseNumber = mobile_app_version_info.getJSONArray("releaseNotes");
                                        ArrayList<String> releaseNotes = new ArrayList<String>();
                                        if (releaseNumber.length() > 0) {
                                            for (int i = 0; i < releaseNumber.length(); i++) {
                                                String notes = releaseNumber.getString(i);
                                                Log.e("release_notes", "" + notes);
                                                releaseNotes.add("" + notes);
                                            }
                                        }
                                        // If url or releaseNotes is missing, versionCode stays 55
                                        // while latestVersionCode may already hold a number such
                                        // as 61. The overlay tests then compute 55 >= 61, fail,
                                        // and no overlay is raised.
                                        versionCode = 61;
                                        try {
                                            Log.e("version_code", "" + versionCode);
                                            Log.e("versionName", "3.1.4");
                                            Log.e("version_code_server", "" + Integer.parseInt(latestVersionCode));
                                        } catch (Exception e) {

                                        }
                                        try {
                                            // For example, a server code of 62 gives 61 < 62, so
                                            // NewUpdatesScreen opens with the release notes and
                                            // url. Every overlay test then checks 61 >= 62 and
                                            // fails, so no overlay is raised.
                                            if ((versionCode) < (Integer.parseInt(latestVersionCode))) {
                                                Intent intent = new Intent(DashboardActivity.this, NewUpdatesScreen.class);
                                                intent.putStringArrayListExtra("RELEASE_NOTES", releaseNotes);
                                                intent.putExtra("APP_URL", "" + url);
                                                startActivity(intent);
                                            }
                                            // These verified flags are put after the last profile
                                            // commit. They are written only by a later commit on
                                            // this same editor, such as the tutorial-link commit
                                            // or the mobile-permission commit below.
                                            try {
                                                editor.putString(PrefKeys.userPhoneVerified, data.getString("mobile_verified"));
                                            } catch (Exception e) {

                                            }
                                            editor.putString(PrefKeys.userEmailVerified, data.getString("email_verified"));
                                        } catch (Exception e) {

                                        }
                                    } catch (Exception e) {

                                    }
                                    // -1 marks a status that was not read. Only 0 counts as
                                    // pending, so a missing section never holds back a later
                                    // overlay.
                                    int profile_view_status = -1, contact_view_status = -1;
                                    try {
                                        // The profile messages fill the four text views whenever
                                        // status is 0. The overlay itself is shown, with the tiles
                                        // disabled and the floating menu hidden, only when the
                                        // install is not older than the server version.
                                        JSONObject is_profile_updated = settings.getJSONObject("is_profile_updated");
                                        JSONObject is_profile_updated_messages = is_profile_updated.getJSONObject("personal");
                                        profile_view_status = is_profile_updated_messages.getInt("status");
                                        if (profile_view_status == 0) {
                                            JSONObject messages = is_profile_updated_messages.getJSONObject("messages");
                                            String urdu_heading = messages.getString("urdu_title");
                                            String eng_heading = messages.getString("english_title");
                                            String urdu_text = messages.getString("urdu_text");
                                            String eng_text = messages.getString("english_text");
                                            heading_urdu_txt_profile.setText(urdu_heading);
                                            heading_eng_txt_profile.setText(eng_heading);
                                            eng_txt_profile.setText(eng_text);
                                            urdu_txt_profile.setText(urdu_text);

                                            if (versionCode >= Integer.parseInt(latestVersionCode)) {
                                                // setOnClickListener marks a view clickable, so
                                                // these calls only work because onCreate attached
                                                // the listeners earlier. Attaching a listener again
                                                // later would turn clicks back on behind the
                                                // overlay.
                                                layout_total_complaints.setClickable(false);
                                                layout_opened_complaints.setClickable(false);
                                                layout_closed_complaints.setClickable(false);
                                                layout_feedback_pending.setClickable(false);
                                                droppedComplaintsContainer.setClickable(false);
                                                positiveFeedbackLayout.setClickable(false);
                                                layoutNegativeFeedback.setClickable(false);
                                                announcment_layout.setClickable(false);
                                                toolbar_c_inbox.setClickable(false);
                                                toolbar_notif_inbox.setClickable(false);
                                                fab_menu.setVisibility(View.GONE);
                                                update_profile_view.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                    try {
                                        // Contact status is read from the same is_profile_updated
                                        // object, under its contact child.
                                        JSONObject is_contact_updated = settings.getJSONObject("is_profile_updated");
                                        JSONObject is_contact_updated_messages = is_contact_updated.getJSONObject("contact");
                                        contact_view_status = is_contact_updated_messages.getInt("status");
                                        if (contact_view_status == 0) {
                                            JSONObject messages = is_contact_updated_messages.getJSONObject("messages");
                                            String urdu_heading = messages.getString("urdu_title");
                                            String eng_heading = messages.getString("english_title");
                                            String urdu_text = messages.getString("urdu_text");
                                            String eng_text = messages.getString("english_text");
                                            heading_urdu_txt_contact.setText(urdu_heading);
                                            heading_eng_txt_contact.setText(eng_heading);
                                            eng_txt_contact.setText(eng_text);
                                            urdu_txt_contact.setText(urdu_text);
                                            // When profile and contact are both pending, the
                                            // contact texts are filled but the profile overlay
                                            // stays the one on screen.
                                            if (versionCode >= Integer.parseInt(latestVersionCode)) {
                                                if (profile_view_status == 0) {
                                                    Log.e("profile_view", "visible");
                                                } else {
                                                    layout_total_complaints.setClickable(false);
                                                    layout_opened_complaints.setClickable(false);
                                                    layout_closed_complaints.setClickable(false);
                                                    layout_feedback_pending.setClickable(false);
                                                    droppedComplaintsContainer.setClickable(false);
                                                    positiveFeedbackLayout.setClickable(false);
                                                    layoutNegativeFeedback.setClickable(false);
                                                    announcment_layout.setClickable(false);
                                                    toolbar_c_inbox.setClickable(false);
                                                    toolbar_notif_inbox.setClickable(false);
                                                    fab_menu.setVisibility(View.GONE);
                                                    update_contact_view.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {

                                    }

                                    // is_email_updated must exist even though only its messages
                                    // are used later. Without it this whole block is skipped,
                                    // including the drawer badge.
                                    int email_verify = -1, mobile_verify = -1;
                                    try {
                                        JSONObject is_email_updated = settings.getJSONObject("is_email_updated");
                                        email_verify = data.getInt("email_verified");
                                        Log.e("email_verify_status", "" + email_verify);
                                        mobile_verify = data.getInt("mobile_verified");
                                        Log.e("mobile_verify_status", "" + mobile_verify);
                                        try {
                                            ImageView veri_img = (ImageView) nav_bar_headerView.findViewById(R.id.veri_img);
                                            // Both flags at 1 give the tick, both at 0 give the
                                            // error icon, and any mix, such as email 1 with mobile
                                            // 0, gives the warning icon.
                                            if (email_verify == 1 && mobile_verify == 1) {
                                                veri_img.setBackgroundResource(R.mipmap.ic_tick);
                                            } else if (email_verify == 0 && mobile_verify == 0){
                                                veri_img.setBackgroundResource(R.drawable.verification_error_icon);
                                            } else {
                                                veri_img.setBackgroundResource(R.drawable.verification_warning_icon);
                                            }
                                        } catch (Exception e) {

                                        }
                                        // The email overlay comes after profile and contact. For
                                        // citizen type 0 with an unverified mobile, it also leaves
                                        // the slot to the mobile check further down.
                                        if (email_verify == 0) {
                                            if (versionCode >= Integer.parseInt(latestVersionCode)) {
                                                if (profile_view_status == 0) {
                                                    Log.e("profile_view", "visible");
                                                } else if (contact_view_status == 0) {
                                                    Log.e("contact_view", "visible");
                                                } else if (mobile_verify == 0 && pref.getInt(PrefKeys.citizenType, 0) == 0) {
                                                    Log.e("mobile_view", "visible");
                                                } else {
                                                    JSONObject messages = is_email_updated.getJSONObject("messages");
                                                    String urdu_heading = messages.getString("urdu_title");
                                                    String eng_heading = messages.getString("english_title");
                                                    String urdu_text = messages.getString("urdu_text");
                                                    String eng_text = messages.getString("english_text");
                                                    heading_urdu_txt_email.setText(urdu_heading);
                                                    heading_eng_txt_email.setText(eng_heading);
                                                    eng_txt_email.setText(eng_text);
                                                    urdu_txt_email.setText(urdu_text);
                                                    ok_btn_email.setText("Verify Email");
                                                    // An email_verification_must value of "1" hides Not
                                                    // Now, so the overlay can only be left through
                                                    // Verify Email.
                                                    if (settings.getString("email_verification_must").equalsIgnoreCase("1")) {
                                                        not_now_btn_email.setVisibility(View.GONE);
                                                    } else {
                                                        not_now_btn_email.setVisibility(View.VISIBLE);
                                                    }
                                                    layout_total_complaints.setClickable(false);
                                                    layout_opened_complaints.setClickable(false);
                                                    layout_closed_complaints.setClickable(false);
                                                    layout_feedback_pending.setClickable(false);
                                                    droppedComplaintsContainer.setClickable(false);
                                                    positiveFeedbackLayout.setClickable(false);
                                                    layoutNegativeFeedback.setClickable(false);
                                                    announcment_layout.setClickable(false);
                                                    toolbar_c_inbox.setClickable(false);
                                                    toolbar_notif_inbox.setClickable(false);
                                                    fab_menu.setVisibility(View.GONE);
                                                    verify_email_view.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                    try {
                                        // The custom popup has the lowest priority. Any pending
                                        // profile, contact, mobile or email state keeps it hidden,
                                        // although its texts are still filled.
                                        JSONObject is_custom_popup = settings.getJSONObject("custom_popups");
                                        Integer is_show_custom_popup = is_custom_popup.getInt("status");
                                        Log.e("custom_popup_status", "" + is_show_custom_popup);
                                        if (is_show_custom_popup == 1) {
                                            JSONObject messages = is_custom_popup.getJSONObject("messages");
                                            String urdu_heading = messages.getString("urdu_title");
                                            String eng_heading = messages.getString("english_title");
                                            String urdu_text = messages.getString("urdu_text");
                                            String eng_text = messages.getString("english_text");
                                            heading_urdu_txt_custom.setText(urdu_heading);
                                            heading_eng_txt_custom.setText(eng_heading);
                                            eng_txt_custom.setText(eng_text);
                                            urdu_txt_custom.setText(urdu_text);
                                            if (versionCode >= Integer.parseInt(latestVersionCode)) {
                                                if (profile_view_status == 0) {
                                                    Log.e("profile_view", "visible");
                                                } else if (contact_view_status == 0) {
                                                    Log.e("contact_view", "visible");
                                                } else if (mobile_verify == 0) {
                                                    Log.e("mobile_view", "visible");
                                                } else if (email_verify == 0) {
                                                    Log.e("email_view", "visible");
                                                } else {
                                                    layout_total_complaints.setClickable(false);
                                                    layout_opened_complaints.setClickable(false);
                                                    layout_closed_complaints.setClickable(false);
                                                    layout_feedback_pending.setClickable(false);
                                                    droppedComplaintsContainer.setClickable(false);
                                                    positiveFeedbackLayout.setClickable(false);
                                                    layoutNegativeFeedback.setClickable(false);
                                                    announcment_layout.setClickable(false);
                                                    toolbar_c_inbox.setClickable(false);
                                                    toolbar_notif_inbox.setClickable(false);
                                                    fab_menu.setVisibility(View.GONE);
                                                    custom_popup_view.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                    try {
                                        // Tutorial links are stored for the verification screens.
                                        // This commit also writes the verified flags put earlier.
                                        JSONObject tutorial_links_ = settings.getJSONObject("tutorial_links");
                                        String email_verify_link = tutorial_links_.getString("email_verify");
                                        editor.putString(PrefKeys.userEmailVerifyTutorial, email_verify_link);
                                        String mobile_verify_link = tutorial_links_.getString("mobile_verify");
                                        editor.putString(PrefKeys.userMobileVerifyTutorial, mobile_verify_link);
                                        editor.commit();
                                    } catch (Exception e) {

                                    }
                                    // mobile_verify_allowed_to lists citizen types. The stored
                                    // type is turned into text and looked up, so a list ["0","2"]
                                    // with type 2 stores "true" for mobileVerifyAllowedToCitizen,
                                    // while type 1 stores "false".
                                    try {
                                        Log.e("mobile_verify_allowed", "" + settings.getString("mobile_verify_allowed_to"));
                                        JSONArray email_verify_allowed = settings.getJSONArray("mobile_verify_allowed_to");
                                        String[] allowedType = new String[email_verify_allowed.length()];
                                        for (int i = 0; i < email_verify_allowed.length(); i++) {
                                            allowedType[i] = email_verify_allowed.getString(i);
                                        }
                                        Log.e("allowed_array", allowedType.toString());
                                        List<String> list = Arrays.asList(allowedType);
                                        if (list.contains("" + pref.getInt(PrefKeys.citizenType, 0))) {
                                            Log.e("mobile", "allowed");
                                            editor.putString(PrefKeys.mobileVerifyAllowedToCitizen, "true");
                                            editor.commit();
                                            // For an allowed type with an unverified mobile, the
                                            // verification overlay is reused with the
                                            // is_mobile_updated messages and a Verify Mobile
                                            // Number button. If the email block already filled the
                                            // overlay, these texts replace the email ones.
                                            if (mobile_verify == 0) {
                                                if (versionCode >= Integer.parseInt(latestVersionCode)) {
                                                    if (profile_view_status == 0) {
                                                        Log.e("profile_view", "visible");
                                                    } else if (contact_view_status == 0) {
                                                        Log.e("contact_view", "visible");
                                                    } else {
                                                        // is_mobile_updated is read only here, so its
                                                        // absence matters only when this overlay would
                                                        // otherwise be raised.
                                                        JSONObject is_mobile_updated = settings.getJSONObject("is_mobile_updated");
                                                        JSONObject messages = is_mobile_updated.getJSONObject("messages");
                                                        String urdu_heading = messages.getString("urdu_title");
                                                        String eng_heading = messages.getString("english_title");
                                                        String urdu_text = messages.getString("urdu_text");
                                                        String eng_text = messages.getString("english_text");
                                                        heading_urdu_txt_email.setText(urdu_heading);
                                                        heading_eng_txt_email.setText(eng_heading);
                                                        eng_txt_email.setText(eng_text);
                                                        urdu_txt_email.setText(urdu_text);
                                                        ok_btn_email.setText("Verify Mobile Number");
                                                        // A mobile_verification_must value of "1" hides Not
                                                        // Now, as it does for email.
                                                        if (settings.getString("mobile_verification_must").equalsIgnoreCase("1")) {
                                                            not_now_btn_email.setVisibility(View.GONE);
                                                        } else {
                                                            not_now_btn_email.setVisibility(View.VISIBLE);
                                                        }
                                                        layout_total_complaints.setClickable(false);
                                                        layout_opened_complaints.setClickable(false);
                                                        layout_closed_complaints.setClickable(false);
                                                        layout_feedback_pending.setClickable(false);
                                                        droppedComplaintsContainer.setClickable(false);
                                                        positiveFeedbackLayout.setClickable(false);
                                                        layoutNegativeFeedback.setClickable(false);
                                                        announcment_layout.setClickable(false);
                                                        toolbar_c_inbox.setClickable(false);
                                                        toolbar_notif_inbox.setClickable(false);
                                                        fab_menu.setVisibility(View.GONE);
                                                        verify_email_view.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            }
                                        } else {
                                            Log.e("mobile", "not allowed");
                                            editor.putString(PrefKeys.mobileVerifyAllowedToCitizen, "false");
                                            editor.commit();
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        } else {
                            retry_view.setVisibility(View.VISIBLE);
                            Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An unreadable or non-JSON body only shows a toast. The retry view stays
                        // hidden, and the next resume reruns the request.
                        Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                    }
                } else {
                    retry_view.setVisibility(View.VISIBLE);
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a transport failure, the retry view is offered and the last cached stats are
                // redrawn so the counters still show numbers.
                Log.e("error", t.toString());
                loaderView.setVisibility(View.GONE);
                retry_view.setVisibility(View.VISIBLE);
                Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                try {
                    String complaint_Status = pref.getString(PrefKeys.dataDashboard, "");
                    if (!complaint_Status.equals("") || (!complaint_Status.equals(null))) {
                        show_dashboard_data(complaint_Status);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Sends the same dashboard request as validateInfo, but uses only mobile_app_version from a
     * success reply to choose between opening NewUpdatesScreen and showing a "latest version"
     * toast. It stores nothing, raises no overlays and never shows the retry view. On a transport
     * failure it redraws the cached stats. It assigns the shared call field as well.
     */
    private void validate_Info_chck_update() {
        loaderView.setVisibility(View.VISIBLE);
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);
        String DEVICE_TOKEN = FirebaseInstanceId.getInstance().getToken();
        Log.e("DEVICE_TOKEN", "" + DEVICE_TOKEN);
        Map<String, String> vImpFram = new LinkedHashMap<>();
        vImpFram.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        vImpFram.put("push_token", DEVICE_TOKEN);
        call = apiService.getCitizenDashboard(vImpFram, "Bearer " + pref.getString(PrefKeys.token, ""));
        Log.e("VALIDATE_INFO_PARAMS", pref.getString(PrefKeys.userId, "") + "  " + DEVICE_TOKEN);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    try {
                        if (response != null) {
                            JSONObject jsonObject = new JSONObject(response.body().string().toString());
                            Log.i("validateInfo_response2", jsonObject.toString());
                            // The session check works as in validateInfo: a token_success of 0
                            // logs the user out after the progress dialog.
                            if (jsonObject.has("token_success")) {
                                if (jsonObject.getInt("token_success") == 0) {
                                    try {
                                        progressDialogFragment = CustomProgressDialogFragment.newInstance("Session expired...");
                                        progressDialogFragment.show(getSupportFragmentManager(), "session");
                                    } catch (Exception e) {

                                    }
                                    Utils.runProgressAndLogout(20, DashboardActivity.this, progressDialogFragment);
                                }
                            } else {
                                int success = jsonObject.getInt("success");
                                // A success other than 1 is ignored here without any message.
                                if (success == 1) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    try {
                                        JSONObject mobile_app_version_info = data.getJSONObject("mobile_app_version");
                                        mobile_app_version_info.getString("latestVersion");
                                        String latestVersionCode = mobile_app_version_info.getString("latestVersionCode");
                                        String url = mobile_app_version_info.getString("url");
                                        JSONArray releaseNumber = mobile_app_version_info.getJSONArray("releaseNotes");
                                        ArrayList<String> releaseNotes = new ArrayList<String>();
                                        if (releaseNumber.length() > 0) {
                                            for (int i = 0; i < releaseNumber.length(); i++) {
                                                String notes = releaseNumber.getString(i);
                                                Log.e("release_notes", "" + notes);
                                                releaseNotes.add("" + notes);
                                            }
                                        }
                                        try {
                                            Log.e("version_code", "61");
                                            Log.e("versionName", "3.1.4");
                                            Log.e("version_code_server", "" + Integer.parseInt(latestVersionCode));
                                        } catch (Exception e) {

                                        }
                                        // A latestVersionCode of "61" fails 61 < 61 and shows the
                                        // toast, while "62" opens the update screen. A non-numeric
                                        // value throws and is swallowed, so neither appears.
                                        try {
                                            // 61 is the installed version code
                                            if (61 < (Integer.parseInt(latestVersionCode))) {
                                                Intent intent = new Intent(DashboardActivity.this, NewUpdatesScreen.class);
                                                intent.putStringArrayListExtra("RELEASE_NOTES", releaseNotes);
                                                intent.putExtra("APP_URL", "" + url);
                                                startActivity(intent);
                                            } else {
                                                Utils.showToast(getApplicationContext(), "You've installed latest version of this application.");
                                            }
                                        } catch (Exception e) {

                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            }

                        } else {
                            Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                    }
                } else {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("error", t.toString());
                loaderView.setVisibility(View.GONE);
                Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                try {
                    String complaint_Status = pref.getString(PrefKeys.dataDashboard, "");
                    if (!complaint_Status.equals("") || (!complaint_Status.equals(null))) {
                        show_dashboard_data(complaint_Status);
                    }
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * Binds views, then wires the toolbar, drawer, tiles, floating entries and overlay buttons.
     * The dashboard request itself waits for onResume. ButterKnife.bind must come before
     * setToolbar, pref must be opened before init, and drawer must be set before setup_navBar,
     * because each later step reads what the earlier one set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        try {
            // App Center analytics and crash reporting are started here. Any failure is ignored so
            // the dashboard still opens.
            com.microsoft.appcenter.AppCenter.start(getApplication(), "<APP_CENTER_APP_SECRET>", Analytics.class, Crashes.class);
        } catch (Exception e) {

        }
        // Logs the MAC address of the wlan0 interface and the device IP, as reported by Utils.
        Log.d("mac_address", Utils.getMacAddress("wlan0"));
        Log.d("ip_address", Utils.getIpAddress(false));
        ButterKnife.bind(this);
        setToolbar(true, R.drawable.home, R.drawable.logo_inbx);
        // show_manual comes only from the launching intent. If the extra is absent, the flag stays
        // false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("show_manual")) {
                show_manual = extras.getBoolean("show_manual");
            }
        }
        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);
        // The OneSignal ids are requested only while no id is stored. The callback stores the user
        // id, not the registration id, and only once a registration id exists.
        if (pref.getString(PrefKeys.deviceRegId, "").equals("")) {
            OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
                @Override
                public void idsAvailable(String userId, String registrationId) {
                    Log.i("oneSignal userID", "User:" + userId);
                    if (registrationId != null) {
                        Log.i("regID", registrationId);

                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString(PrefKeys.deviceRegId, userId);
                        editor.commit();
                    }
                }
            });
        }
        // drawer is assigned here, before setup_navBar, whose row listeners close it.
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The first header view holds the profile block and every custom menu row.
        nav_bar_headerView = navigationView.getHeaderView(0);
        setup_navBar(nav_bar_headerView);
        btn_comp_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardActivity.this, ComplaintListActivity.class);
                Bundle extras = new Bundle();
                extras.putString("status", "all");
                // The pending-feedback count is passed as its current on-screen text.
                extras.putString("total_feedback_due", txt_pending_feedbacks.getText().toString());
                intent.putExtras(extras);
                startActivity(intent);
            }
        });
        positiveFeedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Log.e("+ve_feedback_count", "" + txt_positive_feedbacks.getText().toString());
                    // Each tile compares its displayed counter with "0" to choose between a
                    // no-data toast and opening the list. The check therefore depends on the
                    // counter having been drawn.
                    if (txt_positive_feedbacks.getText().toString().equalsIgnoreCase("0")) {
                        Utils.showToast(getApplicationContext(), UiMessages.noDataFound);
                    } else {
                        Intent intent = new Intent(DashboardActivity.this, PNFeedbackList.class);
                        Bundle extras = new Bundle();
                        extras.putString("feedback_to_load", "Positive Feedback");
                        intent.putExtras(extras);
                        startActivity(intent);
                    }
                } catch (Exception e) {

                }
            }
        });
        layoutNegativeFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Log.e("-ve_feedback_count", "" + txt_negative_feedbacks.getText().toString());
                    if (txt_negative_feedbacks.getText().toString().equalsIgnoreCase("0")) {
                        Utils.showToast(getApplicationContext(), UiMessages.noDataFound);
                    } else {
                        Intent intent = new Intent(DashboardActivity.this, PNFeedbackList.class);
                        Bundle extras = new Bundle();
                        extras.putString("feedback_to_load", "Negative Feedback");
                        intent.putExtras(extras);
                        startActivity(intent);
                    }
                } catch (Exception e) {

                }
            }
        });
        image_arrow_blink.startAnimation(Utils.createFadeAnimation(280));
        fab_btn_new_complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardActivity.this, LevelOneActivity.class);
                // Request code 4 is shared by all three floating entries. close(true) shuts the
                // menu with animation after the screen is started.
                startActivityForResult(intent, 4);
                fab_menu.close(true);
            }
        });
        fab_btn_bacha_alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardActivity.this, CreateIncidentScreen.class);
                startActivityForResult(intent, 4);
                fab_menu.close(true);
            }
        });
        crtf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardActivity.this, CTFSplash.class);
                startActivityForResult(intent, 4);
                fab_menu.close(true);
            }
        });
        layout_total_complaints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Log.e("total_complnts_count", "" + txt_total_complaints.getText().toString());
                    if (txt_total_complaints.getText().toString().equalsIgnoreCase("0")) {
                        Utils.showToast(getApplicationContext(), UiMessages.noDataFound);
                    } else {
                        Intent intent = new Intent(DashboardActivity.this, ComplaintListActivity.class);
                        Bundle extras = new Bundle();
                        extras.putString("status", "all");
                        extras.putString("total_feedback_due", txt_pending_feedbacks.getText().toString());
                        intent.putExtras(extras);
                        startActivity(intent);
                    }
                } catch (Exception e) {

                }
            }
        });
        layout_opened_complaints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Log.e("opend_compls_count", "" + txt_opended_complaints.getText().toString());
                    if (txt_opended_complaints.getText().toString().equalsIgnoreCase("0")) {
                        Utils.showToast(getApplicationContext(), UiMessages.noDataFound);
                    } else {
                        Intent intent = new Intent(DashboardActivity.this, ComplaintListActivity.class);
                        Bundle extras = new Bundle();
                        extras.putString("status", "Open");
                        extras.putString("total_feedback_due", txt_pending_feedbacks.getText().toString());
                        intent.putExtras(extras);
                        startActivity(intent);
                    }
                } catch (Exception e) {

                }
            }
        });
        layout_closed_complaints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Log.e("closed_compls_count", "" + txt_closed_complaints.getText().toString());
                    if (txt_closed_complaints.getText().toString().equalsIgnoreCase("0")) {
                        Utils.showToast(getApplicationContext(), UiMessages.noDataFound);
                    } else {
                        Intent intent = new Intent(DashboardActivity.this, ComplaintListActivity.class);
                        Bundle extras = new Bundle();
                        extras.putString("status", "Closed");
                        extras.putString("total_feedback_due", txt_pending_feedbacks.getText().toString());
                        intent.putExtras(extras);
                        startActivity(intent);
                    }
                } catch (Exception e) {

                }
            }
        });
        layout_feedback_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Log.e("-pending_feedback_count", "" + txt_pending_feedbacks.getText().toString());
                    if (txt_pending_feedbacks.getText().toString().equalsIgnoreCase("0")) {
                        Utils.showToast(getApplicationContext(), UiMessages.noDataFound);
                    } else {
                        Intent intent = new Intent(DashboardActivity.this, ComplaintListActivity.class);
                        Bundle extras = new Bundle();
                        // The pending-feedback list reuses ComplaintListActivity with status
                        // Closed and pending_feedback set to true.
                        extras.putBoolean("pending_feedback", true);
                        extras.putString("total_feedback_due", txt_pending_feedbacks.getText().toString());
                        extras.putString("status", "Closed");
                        intent.putExtras(extras);
                        startActivity(intent);
                    }
                } catch (Exception e) {

                }
            }
        });
        droppedComplaintsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Log.e("-pending_feedback_count", "" + totalDroppedComplaints.getText().toString());
                    if (totalDroppedComplaints.getText().toString().equalsIgnoreCase("0")) {
                        Utils.showToast(getApplicationContext(), UiMessages.noDataFound);
                    } else {
                        Intent intent = new Intent(DashboardActivity.this, ComplaintListActivity.class);
                        Bundle extras = new Bundle();
                        // The dropped list uses status Dropped with pending_feedback set to false.
                        extras.putBoolean("pending_feedback", false);
                        extras.putString("total_feedback_due", txt_pending_feedbacks.getText().toString());
                        extras.putString("status", "Dropped");
                        intent.putExtras(extras);
                        startActivity(intent);
                    }
                } catch (Exception e) {

                }
            }
        });
        // init reads pref, so it runs only after pref is opened above.
        init();
        try {
            // crtfCreate is forced to "true" on every creation, so the first onResume shows the
            // crtf entry. The crt value from the dashboard reply later replaces it.
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(PrefKeys.crtfCreate, "true");
            editor.commit();
        } catch (Exception e) {

        }
        // Each OK button undoes the overlay lock and then opens the screen where the user updates
        // the data. The profile button also stops the floating menu from closing on outside
        // touches.
        ok_btn_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update_profile_view.setVisibility(View.GONE);
                layout_total_complaints.setClickable(true);
                layout_opened_complaints.setClickable(true);
                layout_closed_complaints.setClickable(true);
                layout_feedback_pending.setClickable(true);
                droppedComplaintsContainer.setClickable(true);
                positiveFeedbackLayout.setClickable(true);
                layoutNegativeFeedback.setClickable(true);
                announcment_layout.setClickable(true);
                toolbar_c_inbox.setClickable(true);
                toolbar_notif_inbox.setClickable(true);
                fab_menu.setClosedOnTouchOutside(false);
                toolbar_c_menu.setClickable(true);
                fab_menu.setVisibility(View.VISIBLE);
                Intent intent = new Intent(DashboardActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
        });
        ok_btn_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update_contact_view.setVisibility(View.GONE);
                layout_total_complaints.setClickable(true);
                layout_opened_complaints.setClickable(true);
                layout_closed_complaints.setClickable(true);
                layout_feedback_pending.setClickable(true);
                droppedComplaintsContainer.setClickable(true);
                positiveFeedbackLayout.setClickable(true);
                layoutNegativeFeedback.setClickable(true);
                announcment_layout.setClickable(true);
                toolbar_c_inbox.setClickable(true);
                toolbar_notif_inbox.setClickable(true);
                toolbar_c_menu.setClickable(true);
                fab_menu.setVisibility(View.VISIBLE);
                Intent intent = new Intent(DashboardActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
        });
        ok_btn_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify_email_view.setVisibility(View.GONE);
                layout_total_complaints.setClickable(true);
                layout_opened_complaints.setClickable(true);
                layout_closed_complaints.setClickable(true);
                layout_feedback_pending.setClickable(true);
                droppedComplaintsContainer.setClickable(true);
                positiveFeedbackLayout.setClickable(true);
                layoutNegativeFeedback.setClickable(true);
                announcment_layout.setClickable(true);
                toolbar_c_inbox.setClickable(true);
                toolbar_notif_inbox.setClickable(true);
                toolbar_c_menu.setClickable(true);
                fab_menu.setVisibility(View.VISIBLE);
                Intent intent = new Intent(DashboardActivity.this, VerifyCitizenScreen.class);
                startActivity(intent);
            }
        });
        // Not Now only unlocks the dashboard. It is hidden when the server marks the verification
        // as mandatory.
        not_now_btn_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify_email_view.setVisibility(View.GONE);
                layout_total_complaints.setClickable(true);
                layout_opened_complaints.setClickable(true);
                layout_closed_complaints.setClickable(true);
                layout_feedback_pending.setClickable(true);
                droppedComplaintsContainer.setClickable(true);
                positiveFeedbackLayout.setClickable(true);
                layoutNegativeFeedback.setClickable(true);
                announcment_layout.setClickable(true);
                toolbar_c_inbox.setClickable(true);
                toolbar_notif_inbox.setClickable(true);
                toolbar_c_menu.setClickable(true);
                fab_menu.setVisibility(View.VISIBLE);
            }
        });
        try {
            // All three QR images are drawn once from this fixed address at creation. If
            // generation fails, they stay empty.
            generateQrCode("http://web.citizenportal.gov.pk/");
        } catch (Exception e) {

        }
        ok_btn_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_popup_view.setVisibility(View.GONE);
                layout_total_complaints.setClickable(true);
                layout_opened_complaints.setClickable(true);
                layout_closed_complaints.setClickable(true);
                layout_feedback_pending.setClickable(true);
                droppedComplaintsContainer.setClickable(true);
                positiveFeedbackLayout.setClickable(true);
                layoutNegativeFeedback.setClickable(true);
                announcment_layout.setClickable(true);
                toolbar_c_inbox.setClickable(true);
                toolbar_notif_inbox.setClickable(true);
                toolbar_c_menu.setClickable(true);
                fab_menu.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dashboard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // action_settings is consumed with no action; other items go to the superclass.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Closes the start-side drawer. v is not used.
     */
    public void closeMenu(View v) {
        drawer.closeDrawer(Gravity.START);
    }

    /**
     * Refreshes the drawer header from preferences, reruns validateInfo, re-arms the retry button
     * and applies the feature and floating-menu flags. Because validateInfo runs on every resume,
     * returning from any screen reloads the whole dashboard and can raise an overlay again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        txt_user_full_name.setText(pref.getString(PrefKeys.userFullName, ""));
        try {
            // The mobile number is written only when a non-empty value is stored. Otherwise the
            // earlier text stays.
            if (!pref.getString(PrefKeys.userMobile, "").isEmpty() && pref.getString(PrefKeys.userMobile, "") != null) {
                txt_user_mobile_number.setText("" + pref.getString(PrefKeys.userMobile, ""));
            }
        } catch (Exception e) {

        }
        // The beta banner is hidden on every resume.
        layout_betaversion.setVisibility(View.GONE);

        Log.i("photo", pref.getString(PrefKeys.userPhoto, ""));
        try {
            // Glide loads the stored photo url center-cropped into the round avatar, shows the
            // default citizen image as a placeholder, and skips the load animation.
            com.bumptech.glide.Glide.with(this).load(pref.getString(PrefKeys.userPhoto, "")).centerCrop().placeholder(R.drawable.ic_default_citizen).dontAnimate().into(img_user);
        } catch (Exception e) {

        }
        try {
            validateInfo();
        } catch (Exception e) {

        }
        // The listener is set again on every resume. It hides the retry view before rerunning
        // validateInfo, which shows the loader.
        error_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry_view.setVisibility(View.GONE);
                try {
                    validateInfo();
                } catch (Exception e) {

                }
            }
        });
        try {
            if (pref.getString(PrefKeys.newFeatures, "").equalsIgnoreCase("true")) {
                new_feature_view.setVisibility(View.VISIBLE);
            } else {
                new_feature_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        try {
            // When mbaCreate is "true", the bacha alert entry is re-shown only if the menu is
            // already open; any other value hides it from the menu.
            if (pref.getString(PrefKeys.mbaCreate, "").equalsIgnoreCase("true")) {
                if (fab_menu.isOpened()) {
                    fab_btn_bacha_alert.showButtonInMenu(true);
                }
            } else {
                fab_btn_bacha_alert.hideButtonInMenu(true);
            }
        } catch (Exception e) {

        }
        try {
            fab_menu.close(true);
            // When crtfCreate is "true", the entry's visibility follows the menu's open state and
            // the entry is then shown in the menu. Any other value hides it from the menu.
            if (pref.getString(PrefKeys.crtfCreate, "").equalsIgnoreCase("true")) {
                if (!fab_menu.isOpened()) {
                    crtf.setVisibility(View.GONE);
                } else {
                    crtf.setVisibility(View.VISIBLE);
                }
                crtf.showButtonInMenu(true);
            } else {
                crtf.hideButtonInMenu(true);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Encodes data with ZXing as a 512 by 512 QR matrix and copies it pixel by pixel into an
     * RGB_565 bitmap, black for set modules and white otherwise. The same bitmap is then placed in
     * all three QR image views. Each setImageBitmap is guarded on its own, so a failure on one
     * view does not stop the others. An encoding failure only prints a stack trace.
     */
    public void generateQrCode(String data) {

        QRCodeWriter writer = new QRCodeWriter();
        try {
            //setting size of qr code
            BitMatrix bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, 512, 512);
            // The dimensions are read back from the matrix rather than assumed to be 512.
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();

            //generating bitmap from bit matrix
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

            // The nested loop calls setPixel once per pixel, which is 262,144 calls for 512 by
            // 512.
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            try {
                qr_code_img.setImageBitmap(bitmap);
            } catch (Exception e) {

            }
            try {
                qr_code_img_profile.setImageBitmap(bitmap);
            } catch (Exception e) {

            }
            try {
                qr_code_img_contact.setImageBitmap(bitmap);
            } catch (Exception e) {

            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back first closes an open drawer. Only with the drawer shut does it leave the activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens the store listing for this app's package with an ACTION_VIEW intent. The package name
     * comes from the running context rather than a fixed string.
     */
    @Override
    public void onUpdateNow() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getBaseContext().getPackageName()));
        startActivity(intent);
    }

    /**
     * Choosing to update later does nothing.
     */
    @Override
    public void onUpdateLater() {

    }

    /**
     * Runs the logout delay and then the logout request. A worker thread sleeps speed milliseconds
     * per step, counting myProgress up until progressStatus reaches 100, then posts the request to
     * the main thread through myHandler. With speed 5 and a fresh count, that is 100 steps, about
     * 500 ms. Both outcomes dismiss progressDialogFragment, so it must be shown before this is
     * called.
     */
    public void beginYourTask(int speed) {
        myProgress = 0;
        new Thread(new Runnable() {

            int incrementProgress() {
                try {
                    Thread.sleep(speed);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                myProgress++;
                return myProgress;
            }

            @Override
            public void run() {
                while (progressStatus < 100) {
                    progressStatus = incrementProgress();
                    // The posted runnable is empty, so each step only queues a no-op on the main
                    // thread.
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
                // The request is built and started from the main thread, where pref, apiService
                // and call are otherwise used.
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> params = new LinkedHashMap<>();
                        params.put("citizen_id", pref.getString(PrefKeys.userId, ""));
                        apiService = com.ralvorix.others.ApiClient.getTrustedClient(DashboardActivity.this).create(PortalApi.class);
                        call = apiService.logout(params, "Bearer " + pref.getString(PrefKeys.token, ""));
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                progressDialogFragment.dismiss();
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body().string());
                                    // An error key means maintenance: the user sees a toast and
                                    // stays signed in. success 0 shows the server's message.
                                    // success 1 clears the stored preferences and replaces this
                                    // screen with LoginActivity.
                                    if (jsonObject.has("error")) {
                                        Utils.showToast(getApplicationContext(), UiMessages.maintenanceMessage);
                                    } else {
                                        int rslt = jsonObject.getInt("success");
                                        if (rslt == 0) {
                                            Utils.showToast(getApplicationContext(), jsonObject.getString("message"));
                                        } else if (rslt == 1) {
                                            // clear() removes every entry in the user preferences
                                            // file, including the token, the cached stats and the
                                            // device registration id.
                                            pref.edit().clear().commit();
                                            Intent intent = new Intent(DashboardActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                            // finish removes the dashboard, so pressing back from
                                            // the login screen does not return here.
                                            finish();
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                Log.e("error", t.toString());
                                progressDialogFragment.dismiss();
                                pref.edit().clear().commit();
                                Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                                Intent intent = new Intent(DashboardActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Shows a title-less dialog that back and outside taps cannot dismiss. It offers the English
     * or Urdu user manual, or closing. Each language choice opens its document through an
     * ACTION_VIEW intent, letting the system pick the viewer, and then dismisses the dialog.
     */
    public void showSelectionDialogue(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.manual_selection_dialogue);
        FontTextView english = (FontTextView) dialog.findViewById(R.id.selection_english);
        FontTextView urdu = (FontTextView) dialog.findViewById(R.id.selection_urdu);
        FontTextView cancel = (FontTextView) dialog.findViewById(R.id.close);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The language listeners are attached after show. This works because clicks can only
        // arrive later, on the main thread.
        dialog.show();

        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The English and Urdu manuals are separate fixed documents, one per button.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://pmdu.pmo.gov.pk/guideline/manual/PCP-user-manual-english.pdf"));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        urdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://pmdu.pmo.gov.pk/guideline/manual/PCP-user-manual-urdu.pdf"));
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }
}
