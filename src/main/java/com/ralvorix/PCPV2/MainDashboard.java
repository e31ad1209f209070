/*
 * Runs the signed-in citizen's home dashboard. On create and on every resume, getData posts the
 * stored citizen id and push token to the dashboard endpoint. It copies the returned profile and
 * settings into the user SharedPreferences, fills the three-column service grid, the badges and
 * the greeting, and may raise overlay prompts for mobile or email verification, profile, contact
 * or a custom message. Each overlay blocks the announcement and toolbar taps and sets clickvalue
 * false while shown; its buttons hide it and restore both. A grid tap goes through onItemClick and
 * getDashboardPopup, whose OK button routes by the stored app_id. Drawer header items open other
 * screens, and logout waits through a background counting loop before it sends the logout request
 * and clears the preferences.
 */
package com.ralvorix.PCPV2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.Update;
import com.google.android.material.navigation.NavigationView;
import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.ralvorix.citizensportal.LoginActivity;
import com.ralvorix.citizensportal.NewUpdatesScreen;
import com.ralvorix.citizensportal.R;
import com.ralvorix.fragments.AppUpdateDialogFragment;
import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.ConfirmDialogFragment;
import com.ralvorix.views.ConfirmManualRead;
import com.ralvorix.views.FontTextView;
import com.ralvorix.views.InfoDialogFragment;

import app.api.PortalApi;
import app.api.PrefKeys;
import app.api.UiMessages;
import app.model.Source;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainDashboard extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, AppUpdateDialogFragment.UpdateListener {

    /**
     * Looked up in onCreate after setToolbar has run; the listeners that setToolbar and
     * setup_navBar attach read it only when clicked, so the late assignment is enough.
     */
    DrawerLayout drawer;
    @BindView(R.id.toolbar_c_menu)
    ImageView toolbar_c_menu;
    @BindView(R.id.toolbar_c_inbox)
    ImageView toolbar_c_inbox;
    /**
     * These three header views live in the navigation header rather than the activity layout, so
     * setup_navBar finds them by hand; onResume later fills them from preferences.
     */
    CircleImageView img_user;
    FontTextView txt_user_full_name;
    FontTextView txt_user_mobile_number;
    @BindView(R.id.toolbar_notif_inbox)
    ImageView toolbar_notif_inbox;
    @BindView(R.id.message_count)
    FontTextView messageCount;
    @BindView(R.id.notif_count)
    FontTextView notif_count;
    @BindView(R.id.swipe_home)
    SwipeRefreshLayout swipe_home;
    /**
     * Header view at index 0 of the NavigationView; getData also uses it after the response to set
     * the verification status icon, and the check-update item writes the version text into it.
     */
    private View nav_bar_headerView;
    @BindView(R.id.province_wise_bg)
    ImageView province_wise_bg;
    @BindView(R.id.ok_btn_profile)
    Button ok_btn_profile;
    @BindView(R.id.ok_btn_contact)
    Button ok_btn_contact;
    @BindView(R.id.ok_btn_email)
    Button ok_btn_email;
    @BindView(R.id.not_now_btn_email)
    Button not_now_btn_email;
    @BindView(R.id.ok_btn_custom)
    Button ok_btn_custom;
    @BindView(R.id.eng_txt_profile)
    FontTextView eng_txt_profile;
    @BindView(R.id.heading_eng_txt_profile)
    FontTextView heading_eng_txt_profile;
    @BindView(R.id.eng_txt_contact)
    FontTextView eng_txt_contact;
    @BindView(R.id.heading_eng_txt_contact)
    FontTextView heading_eng_txt_contact;
    @BindView(R.id.eng_txt_email)
    FontTextView eng_txt_email;
    @BindView(R.id.heading_eng_txt_email)
    FontTextView heading_eng_txt_email;
    @BindView(R.id.eng_txt_custom)
    FontTextView eng_txt_custom;
    @BindView(R.id.heading_eng_txt_custom)
    FontTextView heading_eng_txt_custom;
    @BindView(R.id.eng_txt_app)
    FontTextView eng_txt_app;
    @BindView(R.id.heading_eng_txt_app)
    FontTextView heading_eng_txt_app;
    @BindView(R.id.urdu_txt_profile)
    FontTextView urdu_txt_profile;
    @BindView(R.id.heading_urdu_txt_profile)
    FontTextView heading_urdu_txt_profile;
    @BindView(R.id.urdu_txt_contact)
    FontTextView urdu_txt_contact;
    @BindView(R.id.heading_urdu_txt_contact)
    FontTextView heading_urdu_txt_contact;
    @BindView(R.id.recyclerView_list)
    RecyclerView recyclerView_list;
    @BindView(R.id.qr_code_img)
    ImageView qr_code_img;
    @BindView(R.id.qr_code_img_profile)
    ImageView qr_code_img_profile;
    @BindView(R.id.qr_code_img_contact)
    ImageView qr_code_img_contact;
    @BindView(R.id.qr_code_img_app)
    ImageView qr_code_img_app;
    @BindView(R.id.announcment_layout)
    RelativeLayout announcment_layout;
    @BindView(R.id.custom_popup_view)
    RelativeLayout custom_popup_view;
    @BindView(R.id.verify_email_view)
    RelativeLayout verify_email_view;
    @BindView(R.id.update_profile_view)
    RelativeLayout update_profile_view;
    @BindView(R.id.update_contact_view)
    RelativeLayout update_contact_view;
    @BindView(R.id.urdu_txt_email)
    FontTextView urdu_txt_email;
    @BindView(R.id.heading_urdu_txt_email)
    FontTextView heading_urdu_txt_email;
    @BindView(R.id.heading_urdu_txt_custom)
    FontTextView heading_urdu_txt_custom;
    @BindView(R.id.urdu_txt_custom)
    FontTextView urdu_txt_custom;
    @BindView(R.id.urdu_txt_app)
    FontTextView urdu_txt_app;
    @BindView(R.id.app_popup_view)
    RelativeLayout app_popup_view;
    @BindView(R.id.ok_btn_app)
    Button ok_btn_app;
    @BindView(R.id.cancel_btn_app)
    Button cancel_btn_app;
    @BindView(R.id.heading_urdu_txt_app)
    FontTextView heading_urdu_txt_app;
    @BindView(R.id.eng_txt_app_t)
    FontTextView eng_txt_app_t;
    @BindView(R.id.urdu_txt_app_t)
    FontTextView urdu_txt_app_t;
    @BindView(R.id.error_text)
    FontTextView error_text;
    @BindView(R.id.error_retry)
    Button error_retry;
    @BindView(R.id.retry_view)
    RelativeLayout retry_view;
    @BindView(R.id.loaderView)
    RelativeLayout loaderView;
    @BindView(R.id.citizen_name)
    FontTextView citizen_name;
    /**
     * The same list instance is handed to the adapter in onCreate, and getData clears and refills
     * it in place before notifying, so replacing this reference would leave the grid showing a
     * stale list.
     */
    private ArrayList<Source> servicesList = new ArrayList<>();
    private MainDashboardAdapter mainDashboardAdapter;
    private GridLayoutManager layoutManager;
    /**
     * The user preference file opened in onCreate before the first getData call; every request
     * reads the citizen id and bearer token from it, and getData writes the refreshed profile back
     * into it.
     */
    private SharedPreferences pref;
    /**
     * Taken from the show_manual intent extra; show_dashboard_data shows the manual prompt while
     * it is true and then sets it false, so later reloads from onResume or swipe do not repeat it.
     */
    private Boolean show_manual = false;
    /**
     * Shared by the session-expired path in the two dashboard requests and by the logout flow; the
     * logout callbacks dismiss whatever instance was stored here last.
     */
    private CustomProgressDialogFragment progressDialogFragment;
    /**
     * Written by the logout worker thread from nextProgress; the loop in beginYourTask runs while
     * it is below 100.
     */
    private int progressStatus = 0;
    /**
     * Rebuilt from ApiClient before each request, so every call uses a freshly created PortalApi.
     */
    private PortalApi apiService;
    /**
     * Created during field initialisation while the activity is being constructed on the main
     * thread, so the runnables the logout worker posts here run on the main thread, where views
     * and Retrofit calls may be touched.
     */
    private Handler myHandler = new Handler();
    /**
     * Holds the most recently enqueued request; each request method overwrites it.
     */
    private Call<ResponseBody> call;
    /**
     * Set together with app_status in onItemClick and read by ok_btn_app to choose which screen
     * the app popup opens.
     */
    private String app_id = "";
    private String app_status = "";
    /**
     * Read from the comingFrom extra; the value "login" makes getData greet with "WELCOME BACK",
     * any other value with "WELCOME".
     */
    private String comingFrom = "";
    /**
     * False while any overlay prompt is shown; onItemClick ignores grid taps until an overlay
     * button sets it back to true.
     */
    private Boolean clickvalue = true;

    /**
     * Wires the toolbar icons and every overlay button, and renders the QR code into the overlay
     * images. It must run after ButterKnife.bind, since all the views it touches are bound fields.
     * A false headingValue only hides the menu icon; the icon is still given its listener.
     */
    private void setToolbar(boolean headingValue, int imageResource, int inboxRes) {

        if (!headingValue) {
            toolbar_c_menu.setVisibility(View.INVISIBLE);
        }

        announcment_layout.setVisibility(View.VISIBLE);


        // Toggles the start drawer, so one icon both opens and closes the menu.
        toolbar_c_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {

                    drawer.closeDrawer(GravityCompat.START);
                } else {

                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });
        toolbar_c_inbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent m = new Intent(MainDashboard.this, com.ralvorix.citizensportal.InboxActivity.class);
                startActivity(m);

            }
        });

        toolbar_notif_inbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent m = new Intent(MainDashboard.this, com.ralvorix.citizensportal.AnnouncemnetListActivity.class);
                startActivity(m);
            }
        });


        // The pattern repeated by every overlay button: hide its own overlay, make the
        // announcement area and toolbar icons clickable again and set clickvalue true so grid taps
        // reach onItemClick, then act. Here the action is opening the profile screen.
        ok_btn_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update_profile_view.setVisibility(View.GONE);
                announcment_layout.setClickable(true);
                toolbar_c_inbox.setClickable(true);
                toolbar_notif_inbox.setClickable(true);
                toolbar_c_menu.setClickable(true);
                clickvalue = true;
                Intent m = new Intent(MainDashboard.this, com.ralvorix.citizensportal.ProfileActivity.class);
                startActivity(m);
            }
        });

        // The contact overlay also sends the citizen to the profile screen, the same destination
        // as the profile overlay.
        ok_btn_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update_contact_view.setVisibility(View.GONE);
                announcment_layout.setClickable(true);
                toolbar_c_inbox.setClickable(true);
                toolbar_notif_inbox.setClickable(true);

                clickvalue = true;
                toolbar_c_menu.setClickable(true);
                Intent m = new Intent(MainDashboard.this, com.ralvorix.citizensportal.ProfileActivity.class);
                startActivity(m);
            }
        });


        // The same overlay serves both the mobile and the email prompt (getData relabels this
        // button "Verify Mobile Number" or "Verify Email"), and in either case it opens the same
        // verification screen.
        ok_btn_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify_email_view.setVisibility(View.GONE);
                announcment_layout.setClickable(true);
                toolbar_c_inbox.setClickable(true);
                toolbar_notif_inbox.setClickable(true);
                toolbar_c_menu.setClickable(true);
                clickvalue = true;
                Intent m = new Intent(MainDashboard.this, com.ralvorix.citizensportal.VerifyCitizenScreen.class);
                startActivity(m);
            }
        });


        // Dismisses the verification overlay without leaving the dashboard; getData hides this
        // button when the server marks verification as mandatory, leaving only the verify action.
        not_now_btn_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify_email_view.setVisibility(View.GONE);
                announcment_layout.setClickable(true);
                toolbar_c_inbox.setClickable(true);
                toolbar_notif_inbox.setClickable(true);
                clickvalue = true;
                toolbar_c_menu.setClickable(true);
            }
        });


        // Any failure here is swallowed so that the remaining listener setup still runs.
        try {
            generateQrCode("http://web.citizenportal.gov.pk/");
        } catch (Exception ex) {

        }
        ok_btn_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_popup_view.setVisibility(View.GONE);
                announcment_layout.setClickable(true);
                toolbar_c_inbox.setClickable(true);
                toolbar_notif_inbox.setClickable(true);
                clickvalue = true;
                toolbar_c_menu.setClickable(true);
            }
        });


        // After closing, the app popup routes by the app_id and app_status saved in onItemClick.
        // Nothing opens when app_status is "0"; an empty status still routes. For example, an id
        // of "3" with status "1" opens CountersDashbaord with the extra app_id "3", and an id of
        // "5" only closes the popup.
        ok_btn_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app_popup_view.setVisibility(View.GONE);
                announcment_layout.setClickable(true);
                toolbar_c_inbox.setClickable(true);
                toolbar_notif_inbox.setClickable(true);
                toolbar_c_menu.setClickable(true);
                clickvalue = true;
                if (app_status.isEmpty() || !app_status.equalsIgnoreCase("0")) {
                    // Ids "4" and "6" are started for a result with a request code equal to the
                    // id.
                    if (app_id.equalsIgnoreCase("4")) {
                        Intent i = new Intent(MainDashboard.this, com.ralvorix.MeraBachaAlert.Main.BachaAlertDashboard.class);
                        startActivityForResult(i, 4);

                    }
                    if (app_id.equalsIgnoreCase("6")) {
                        Intent i = new Intent(MainDashboard.this, com.ralvorix.faq.FAQDashboard.class);
                        startActivityForResult(i, 6);

                    }

                    // Ids "3" and "1" share one counters screen, which tells them apart through
                    // the app_id extra.
                    if (app_id.equalsIgnoreCase("3")) {
                        Intent i = new Intent(MainDashboard.this, CountersDashbaord.class);
                        i.putExtra("app_id", app_id + "");
                        startActivity(i);
                    }
                    if (app_id.equalsIgnoreCase("1")) {
                        Intent i = new Intent(MainDashboard.this, CountersDashbaord.class);
                        i.putExtra("app_id", app_id + "");
                        startActivity(i);
                    }

                }

            }
        });


        // Closes the app popup and restores taps without opening anything.
        cancel_btn_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app_popup_view.setVisibility(View.GONE);
                announcment_layout.setClickable(true);
                toolbar_c_inbox.setClickable(true);
                toolbar_notif_inbox.setClickable(true);
                toolbar_c_menu.setClickable(true);
                clickvalue = true;

            }
        });


    }

    /**
     * Checks the Play store listing for this package in the background. Failures are ignored. When
     * a newer version is reported, the retry panel is hidden and an update dialog is shown, whose
     * buttons call back into onUpdateNow and onUpdateLater. Only the failed paths of getData call
     * this.
     */
    private void check_update() {
        AppUpdaterUtils appUpdaterUtils = new AppUpdaterUtils(this)
                .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
                .withListener(new AppUpdaterUtils.UpdateListener() {
                    @Override
                    public void onFailed(AppUpdaterError error) {

                    }

                    @Override
                    public void onSuccess(Update update, Boolean isUpdateAvailable) {
                        // The update value can be null and the availability flag can be false; the
                        // dialog is shown only when both checks pass.
                        if (update != null && isUpdateAvailable) {
                            retry_view.setVisibility(View.GONE);
                            AppUpdateDialogFragment updateDialogFragment = AppUpdateDialogFragment.newInstance(
                                    "New update available",
                                    "New version is available.Please update your app to the latest version",
                                    "update", false
                            );

                            updateDialogFragment.show(getSupportFragmentManager(), "app_update_dialog");
                        }
                    }
                });

        // Nothing is checked until start is called; the builder above only configures the check.
        appUpdaterUtils.start();
    }


    /**
     * Finds each drawer header item and gives it a click action. Most items close the drawer and
     * then start another activity; logout, manual and check update run work inside this activity
     * instead.
     */
    private void setup_navBar(View nav_bar_headerView) {


        // img_user, txt_user_full_name and txt_user_mobile_number are kept in fields because
        // onResume refills them from preferences each time the screen returns.
        ImageView btn_close_side_menu = nav_bar_headerView.findViewById(R.id.btn_close_side_menu);
        img_user = nav_bar_headerView.findViewById(R.id.img_user);
        txt_user_full_name = nav_bar_headerView.findViewById(R.id.txt_user_full_name);
        txt_user_mobile_number = nav_bar_headerView.findViewById(R.id.txt_user_mobile_number);

        LinearLayout btn_menu_profile = nav_bar_headerView.findViewById(R.id.btn_menu_profile);
        btn_menu_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(GravityCompat.START);
                Intent m = new Intent(MainDashboard.this, com.ralvorix.citizensportal.ProfileActivity.class);
                startActivity(m);
            }
        });

        // Account removal is not handled in the app; this item only opens the removal page in a
        // browser through ACTION_VIEW.
        LinearLayout btn_deactivate_acc = nav_bar_headerView.findViewById(R.id.btn_deactivate_acc);
        btn_deactivate_acc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(GravityCompat.START);

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://web.citizenportal.gov.pk/remove-account"));
                startActivity(browserIntent);

            }
        });

        LinearLayout btn_menu_change_password = nav_bar_headerView.findViewById(R.id.btn_menu_change_password);
        btn_menu_change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(GravityCompat.START);
                Intent m = new Intent(MainDashboard.this, com.ralvorix.citizensportal.ChangePasswordActivity.class);
                startActivity(m);
            }
        });

        LinearLayout btn_menu_privacy = nav_bar_headerView.findViewById(R.id.btn_menu_privacy);
        btn_menu_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        LinearLayout btn_menu_change_email = nav_bar_headerView.findViewById(R.id.btn_menu_change_email);
        btn_menu_change_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(GravityCompat.START);

                Intent m = new Intent(MainDashboard.this, com.ralvorix.citizensportal.VerifyCitizenScreen.class);
                startActivity(m);
            }
        });


        LinearLayout btn_menu_change_username = nav_bar_headerView.findViewById(R.id.btn_menu_change_username);
        btn_menu_change_username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(GravityCompat.START);

                Intent m = new Intent(MainDashboard.this, com.ralvorix.citizensportal.ChangeUsername.class);
                startActivity(m);
            }
        });


        LinearLayout btn_menu_tutorials = nav_bar_headerView.findViewById(R.id.btn_menu_tutorials);
        btn_menu_tutorials.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                drawer.closeDrawer(GravityCompat.START);
                Intent m = new Intent(MainDashboard.this, TutorialLinksScreen.class);
                startActivity(m);
            }
        });


        // The check-update item writes a fixed version label into the header before asking the
        // server; the lookup is guarded so that a missing version_txt view does not block the
        // check.
        LinearLayout btn_menu_check_update = nav_bar_headerView.findViewById(R.id.btn_menu_check_update);

        btn_menu_check_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    TextView version_t_n = nav_bar_headerView.findViewById(R.id.version_txt);
                    version_t_n.setText("Last updated version: 3.2.29");

                } catch (Exception ex) {

                }

                // The drawer closes before the request so that the loader overlay is visible while
                // validate_Info_chck_update waits.
                drawer.closeDrawer(GravityCompat.START);
                validate_Info_chck_update();

            }
        });


        LinearLayout btn_menu_credits = nav_bar_headerView.findViewById(R.id.btn_menu_credits);
        btn_menu_credits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(GravityCompat.START);
                Intent m = new Intent(MainDashboard.this, com.ralvorix.citizensportal.CreditActivity.class);
                startActivity(m);
            }
        });


        // The manual item opens the language selection dialog; any exception it throws is
        // swallowed so the drawer stays usable.
        LinearLayout btn_manual = nav_bar_headerView.findViewById(R.id.btn_manual);

        btn_manual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(GravityCompat.START);

                try {

                    showSelectionDialogue(MainDashboard.this);

                } catch (Exception ex) {

                }
            }
        });

        LinearLayout btn_privacy_policy = nav_bar_headerView.findViewById(R.id.btn_privacy_policy);

        btn_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(GravityCompat.START);

                Intent m = new Intent(MainDashboard.this, com.ralvorix.citizensportal.PrivacyPolicy.class);
                startActivity(m);


            }
        });


        LinearLayout btn_menu_contactus = nav_bar_headerView.findViewById(R.id.btn_menu_contactus);
        btn_menu_contactus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(GravityCompat.START);
                Intent m = new Intent(MainDashboard.this, com.ralvorix.citizensportal.ContactUsScreen.class);
                // The contact screen receives the string "yes" under isLoggedIn, not a boolean
                // extra.
                m.putExtra("isLoggedIn", "yes");
                startActivity(m);
            }
        });
        //verification
        LinearLayout btn_menu_verification = nav_bar_headerView.findViewById(R.id.btn_menu_verification);
        btn_menu_verification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent m = new Intent(MainDashboard.this, com.ralvorix.citizensportal.VerifyCitizenScreen.class);
                startActivity(m);

            }
        });


        // Logout asks for confirmation first; the actual sequence runs only from the dialog
        // listener below.
        LinearLayout logout_textview = nav_bar_headerView.findViewById(R.id.btn_menu_logout);

        logout_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConfirmDialogFragment confirmLogout = ConfirmDialogFragment.newInstance("Logout", "Are you sure you want to logout?",
                        "logout", true);

                confirmLogout.setOnYesClickListener(new ConfirmDialogFragment.ConfirmDialogListener() {
                    @Override
                    public void onYesClick(String actionTag) {

                    }

                    // The logout sequence is attached to onNoClick and onYesClick is left empty,
                    // so which button starts it depends on how ConfirmDialogFragment maps its
                    // buttons to these callbacks.
                    @Override
                    public void onNoClick(String actionTag) {
                        //end session
                        drawer.closeDrawer(GravityCompat.START);
                        // The progress dialog is stored in the field before beginYourTask starts,
                        // because both logout callbacks dismiss it through that field.
                        progressDialogFragment = CustomProgressDialogFragment.newInstance("Logging out...");
                        progressDialogFragment.show(getSupportFragmentManager(), "logout");
                        // With a sleep time of 5 ms per step, the worker loop takes about 100 × 5
                        // = 500 ms before the logout request is posted.
                        beginYourTask(5);
                    }
                });

                confirmLogout.show(getSupportFragmentManager(), "logout_confirm");
            }
        });

    }


    /**
     * Loads the dashboard for the stored citizen and applies it: it refreshes the token and
     * profile preferences, updates badges and greeting, decides which overlay prompts to show and
     * refills the service list. Calls come from onCreate, onResume, swipe-to-refresh and the retry
     * button, and every call enqueues a new request.
     */
    private void getData() {
        loaderView.setVisibility(View.VISIBLE);
        // The loader covers the screen until either callback hides it.
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);

        // The push token stays empty if reading its preference file throws, and becomes the
        // literal default "fcm_token" when the key is absent.
        String fcmToken = "";
        try {

            SharedPreferences fcmPref = getApplicationContext().getSharedPreferences(getString(R.string.FCM_PREF), Context.MODE_PRIVATE);
            fcmToken = fcmPref.getString(getString(R.string.FCM_TOKEN), "fcm_token");

        } catch (Exception ex) {

        }

        // A LinkedHashMap keeps the fields in insertion order, citizen_id first and push_token
        // second.
        Map<String, String> map = new LinkedHashMap<>();

        map.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        map.put("push_token", fcmToken);

        // The stored token is sent as a bearer header; case 1 below replaces it with the token
        // that comes back.
        call = apiService.getCitizenDashboard(map, "Bearer " + pref.getString(PrefKeys.token, ""));

        // Retrofit on Android delivers these callbacks on the main thread, so the view updates
        // inside them need no extra posting.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);


                if (response.isSuccessful()) {


                    try {
                        // The body can be read only once; the parsed JSONObject is used for
                        // everything that follows.
                        JSONObject jsonObject = new JSONObject(response.body().string().toString());

                        // Whenever token_success is present the method returns here, even when its
                        // value is 1, so the profile and settings are parsed only from responses
                        // that lack the key. Any other value shows a session-expired dialog and
                        // lets Utils.runProgressAndLogout finish the session.
                        if (jsonObject.has("token_success")) {
                            if (jsonObject.getInt("token_success") == 1) {
                                //ok

                            } else {
                                //token issue
                                try {

                                    progressDialogFragment = CustomProgressDialogFragment.newInstance("Session expired...");
                                    progressDialogFragment.show(getSupportFragmentManager(), "session");
                                } catch (Exception ex) {

                                }


                                try {

                                    Utils.runProgressAndLogout(20, MainDashboard.this, progressDialogFragment);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                                }
                            }
                            return;
                        }


                        // A missing success key throws JSONException and ends in the
                        // technical-fault toast. Values other than 0 and 1 fall through the switch
                        // with no effect.
                        int success = jsonObject.getInt("success");
                        switch (success) {
                            case 0: {

                                // Case 0 shows the server's English and Urdu texts in one info
                                // dialog, joined as "English / Urdu".
                                JSONObject jsonMsgObject = jsonObject.getJSONObject("message");
                                InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance("Message",
                                        jsonMsgObject.getString("english_text") + " / " + jsonMsgObject.getString("urdu_text"));
                                infoDialogFragment.setOnInfoClickListener(new InfoDialogFragment.InfoDialogListener() {
                                    @Override
                                    public void onConfirm() {

                                    }
                                });


                                infoDialogFragment.show(getSupportFragmentManager(), "info");
                                break;
                            }


                            case 1: {

                                JSONObject jsonDataObject = jsonObject.getJSONObject("data");
                                JSONObject jsonUserObject = jsonDataObject.getJSONObject("citizen_data");

                                SharedPreferences.Editor editor = pref.edit();

                                // The refreshed token is committed at once, so later requests use
                                // it even if a later step of this parse throws.
                                editor.putString(PrefKeys.token, jsonDataObject.getString("token"));

                                editor.commit();


                                // citizenType is committed before the branches below because they
                                // read it back with pref.getInt, and SharedPreferences edits are
                                // not visible through pref until committed.
                                editor.putInt(PrefKeys.citizenType, jsonUserObject.getInt("oversea"));
                                editor.commit();

                                editor.putString(PrefKeys.userId, jsonUserObject.getString("id"));
                                editor.putString(PrefKeys.userFullName, jsonUserObject.getString("full_name"));
                                editor.putString(PrefKeys.userName, jsonUserObject.getString("username"));
                                editor.putString(PrefKeys.userGender, jsonUserObject.getString("gender"));

                                // Fields read inside their own try, like urdu_name here, are
                                // optional: a missing key just skips that preference. Fields read
                                // outside such a try are required, and a missing one ends the
                                // whole parse in the JSONException toast.
                                try {
                                    editor.putString(PrefKeys.userUrduName, jsonUserObject.getString("urdu_name"));
                                } catch (Exception ex) {

                                }


                                // If comingFrom is null because the extra was absent, the
                                // comparison throws inside this try and the greeting text is left
                                // unchanged.
                                try {
                                    if (comingFrom.equalsIgnoreCase("login")) {
                                        citizen_name.setText("WELCOME BACK " + jsonUserObject.getString("full_name"));
                                    } else {
                                        citizen_name.setText("WELCOME " + jsonUserObject.getString("full_name"));
                                    }
                                } catch (Exception ex) {

                                }

                                editor.putString(PrefKeys.userEmail, jsonUserObject.getString("email"));

                                editor.putString(PrefKeys.userCountryResidencyId, jsonUserObject.getString("residence_country_id"));
                                editor.putString(PrefKeys.userNationality, jsonUserObject.getString("nationality"));


                                try {
                                    editor.putString(PrefKeys.userMobile, jsonUserObject.getString("mobile"));
                                } catch (Exception ex) {

                                }

                                // The birth date arrives as yyyy-MM-dd and is stored reformatted
                                // as dd-MM-yyyy; the day, month and year parts are also split out
                                // for the separate preferences below.
                                editor.putString(PrefKeys.userDob, Utils.reformatDate("yyyy-MM-dd", "dd-MM-yyyy", jsonUserObject.getString("dob")));
                                String userDobDate = Utils.getDayOfMonth(jsonUserObject.getString("dob"), "yyyy-MM-dd");
                                String userDobMonth = String.valueOf(Utils.getMonthIndex(jsonUserObject.getString("dob"), "yyyy-MM-dd"));
                                String userDobYear = String.valueOf(Utils.getYear(jsonUserObject.getString("dob"), "yyyy-MM-dd"));

                                // The separate date parts are stored only when dob is neither the
                                // text "null" nor empty. The code adds one to the month index from
                                // Utils and pads it to two digits: an index of 2 becomes "03" and
                                // 11 becomes "12".
                                if (!jsonUserObject.getString("dob").equals("null") && !jsonUserObject.getString("dob").equals("")) {
                                    Integer dobmonth = Integer.parseInt(userDobMonth);
                                    dobmonth++;
                                    userDobMonth = String.valueOf(dobmonth);
                                    if (dobmonth < 10) {
                                        userDobMonth = "0" + dobmonth;
                                    }

                                    // Days below 10 are zero-padded, so 5 becomes "05" and 12
                                    // stays "12".
                                    if (Integer.parseInt(userDobDate) < 10) {
                                        userDobDate = "0" + userDobDate;
                                    } else {
                                        userDobDate = "" + userDobDate;
                                    }


                                    editor.putString(PrefKeys.userDobDate, userDobDate);
                                    editor.putString(PrefKeys.userDobMonth, userDobMonth);
                                    editor.putString(PrefKeys.userDobYear, userDobYear);

                                }


                                // The citizenType branches store different fields. Type 0 gets
                                // CNIC, passport, province, district, tehsil and operator data
                                // with the residence country fixed to "Pakistan". Types 1 and 2
                                // take their residence country from the server. Any other type
                                // writes none of these fields.
                                if (pref.getInt(PrefKeys.citizenType, 0) == 0) {
                                    editor.putString(PrefKeys.userCnic, jsonUserObject.getString("cnic"));
                                    editor.putString(PrefKeys.userPassportNo, jsonUserObject.getString("passport_no"));
                                    // If any of these four keys is missing, the district name
                                    // falls back to "Your District"; any puts already made before
                                    // the failing key are kept.
                                    try {
                                        editor.putString(PrefKeys.userProvinceId, jsonUserObject.getString("province_id"));
                                        editor.putString(PrefKeys.userProvince, jsonUserObject.getString("province_title"));
                                        editor.putString(PrefKeys.userDistrict, jsonUserObject.getString("district_title"));
                                        editor.putString(PrefKeys.userDistrictName, jsonUserObject.getString("district_title"));
                                    } catch (Exception ex) {
                                        editor.putString(PrefKeys.userDistrictName, "Your District");
                                    }

                                    editor.putString(PrefKeys.userDistrictId, jsonUserObject.getString("district_id"));

                                    try {
                                        editor.putString(PrefKeys.userCnicVerified, jsonUserObject.getString("cnic_verified"));
                                    } catch (Exception ex) {

                                    }
                                    try {
                                        editor.putString(PrefKeys.userEmailVerified, jsonUserObject.getString("email_verified"));
                                    } catch (Exception ex) {

                                    }
                                    // A JSON null returns the text "null" from getString, so the
                                    // tehsil pair is stored only when tehsil_id exists and holds a
                                    // real value.
                                    if (jsonUserObject.has("tehsil_id")) {
                                        if (!jsonUserObject.getString("tehsil_id").equals("null") && jsonUserObject.has("tehsil_id")) {
                                            editor.putString(PrefKeys.userTehsil, jsonUserObject.getString("tehsil_title"));
                                            editor.putString(PrefKeys.userTehsilId, jsonUserObject.getString("tehsil_id"));
                                        }

                                    }


                                    editor.putString(PrefKeys.userAddress, jsonUserObject.getString("mailing_address"));
                                    editor.putString(PrefKeys.userCountryResidency, "Pakistan");
                                    if (jsonUserObject.has("nationality")) {
                                        editor.putString(PrefKeys.userNationality, jsonUserObject.getString("nationality"));
                                    }
                                    editor.putString(PrefKeys.userCountryResidencyId, jsonUserObject.getString("residence_country_id"));
                                    try {
                                        editor.putString(PrefKeys.networkId, jsonUserObject.getString("mobile_operator_id"));
                                        editor.putString(PrefKeys.networkTitlePrefix, jsonUserObject.getString("mobile_operator_title"));
                                    } catch (Exception ex) {

                                    }


                                    // A non-null province_id picks the background: ids "1", "2",
                                    // "3", "4" and "6" each select their own landmark drawable,
                                    // and any other id selects the overseas drawable. A "null" id
                                    // leaves the current image in place.
                                    if (!jsonUserObject.getString("province_id").equalsIgnoreCase("null")) {
                                        if (jsonUserObject.getString("province_id").equalsIgnoreCase("1")) {
                                            province_wise_bg.setImageDrawable(getResources().getDrawable(R.drawable.landmarks_kpk));
                                        } else if (jsonUserObject.getString("province_id").equalsIgnoreCase("2")) {
                                            province_wise_bg.setImageDrawable(getResources().getDrawable(R.drawable.landmarks_punjab));
                                        } else if (jsonUserObject.getString("province_id").equalsIgnoreCase("3")) {
                                            province_wise_bg.setImageDrawable(getResources().getDrawable(R.drawable.landmarks_sindh));
                                        } else if (jsonUserObject.getString("province_id").equalsIgnoreCase("4")) {
                                            province_wise_bg.setImageDrawable(getResources().getDrawable(R.drawable.landmarks_balochistan));

                                        } else if (jsonUserObject.getString("province_id").equalsIgnoreCase("6")) {
                                            province_wise_bg.setImageDrawable(getResources().getDrawable(R.drawable.landmarks_federal));
                                        } else {
                                            province_wise_bg.setImageDrawable(getResources().getDrawable(R.drawable.landmarks_overseas));

                                        }
                                    }

                                } else if (pref.getInt(PrefKeys.citizenType, 0) == 1) {

                                    // Type 1 stores the server's remarks under userRemarks, while
                                    // type 2 stores the same field under visitPurpose.
                                    editor.putString(PrefKeys.userCnic, jsonUserObject.getString("cnic"));
                                    editor.putString(PrefKeys.userPassportNo, jsonUserObject.getString("passport_no"));
                                    editor.putString(PrefKeys.userCountryResidencyId, jsonUserObject.getString("residence_country_id"));
                                    editor.putString(PrefKeys.userCountryResidency, jsonUserObject.getString("residence_country_title"));
                                    if (jsonUserObject.has("nationality")) {
                                        editor.putString(PrefKeys.userNationality, jsonUserObject.getString("nationality"));
                                    }
                                    if (jsonUserObject.has("remarks")) {
                                        editor.putString(PrefKeys.userRemarks, jsonUserObject.getString("remarks"));
                                    }

                                    editor.putString(PrefKeys.userAddress, jsonUserObject.getString("mailing_address"));
                                } else if (pref.getInt(PrefKeys.citizenType, 0) == 2) {


                                    // Type 2 also keeps the nationality title, which the other
                                    // types do not store.
                                    editor.putString(PrefKeys.userNationality, jsonUserObject.getString("nationality"));
                                    editor.putString(PrefKeys.userNationalityTitle, jsonUserObject.getString("nationality_title"));
                                    editor.putString(PrefKeys.userCountryResidency, jsonUserObject.getString("residence_country_title"));
                                    editor.putString(PrefKeys.userCountryResidencyId, jsonUserObject.getString("residence_country_id"));
                                    if (jsonUserObject.has("remarks")) {
                                        editor.putString(PrefKeys.visitPurpose, jsonUserObject.getString("remarks"));
                                    }

                                    editor.putString(PrefKeys.userAddress, jsonUserObject.getString("mailing_address"));


                                }

                                // From here on the fields apply to every citizen type; profession
                                // and qualification ids and titles are required.
                                if (jsonUserObject.has("landline")) {
                                    editor.putString(PrefKeys.landline, jsonUserObject.getString("landline"));
                                }

                                editor.putString(PrefKeys.professionId, jsonUserObject.getString("profession_id"));
                                editor.putString(PrefKeys.qualificationId, jsonUserObject.getString("qualification_id"));


                                editor.putString(PrefKeys.profession, jsonUserObject.getString("profession"));
                                editor.putString(PrefKeys.qualification, jsonUserObject.getString("qualification"));

                                if (jsonUserObject.has("religion_id")) {

                                    editor.putString(PrefKeys.religionId, jsonUserObject.getString("religion_id"));
                                    editor.putString(PrefKeys.religion, jsonUserObject.getString("religion_title"));
                                }

                                try {


                                    if (jsonUserObject.has("mobile_operator_id")) {
                                        editor.putString(PrefKeys.networkId, jsonUserObject.getString("mobile_operator_id"));
                                        editor.putString(PrefKeys.networkTitlePrefix, jsonUserObject.getString("mobile_operator_title"));
                                    }
                                    if (jsonUserObject.has("blood_group_id")) {
                                        editor.putString(PrefKeys.bloodId, jsonUserObject.getString("blood_group_id"));
                                        editor.putString(PrefKeys.bloodGroupTitle, jsonUserObject.getString("blood_group_title"));
                                    }


                                } catch (Exception ex) {

                                }


                                // Both accessibility flags default to 0 when their keys are
                                // absent, so the stored value is always an int.
                                editor.putInt(PrefKeys.lowVision, jsonUserObject.has("visually_impaired") ? jsonUserObject.getInt("visually_impaired") : 0);
                                editor.putInt(PrefKeys.disability, jsonUserObject.has("disabled") ? jsonUserObject.getInt("disabled") : 0);
                                editor.putString(PrefKeys.userPhoto, jsonUserObject.getString("photo_url"));

                                // Profile fields are committed before the settings are read, so a
                                // missing settings block cannot undo them.
                                editor.commit();


                                // settings, its buttons object and the four button flags are
                                // required. If any of them is missing, JSONException skips
                                // everything after this point (stats, prompts, tutorial links and
                                // services) and ends in the toast.
                                JSONObject jsonSettingsObject = jsonDataObject.getJSONObject("settings");
                                JSONObject jsonButtonsObject = jsonSettingsObject.getJSONObject("buttons");
                                editor.putString(PrefKeys.pcpCreate, jsonButtonsObject.getString("pcp_create"));
                                editor.putString(PrefKeys.mbaCreate, jsonButtonsObject.getString("mba_create"));
                                editor.putString(PrefKeys.crtfCreate, jsonButtonsObject.getString("crt"));
                                editor.putString(PrefKeys.mbaProvincialListing, jsonButtonsObject.getString("mba_provincial_listing"));

                                try {
                                    editor.putString(PrefKeys.showComplaintOfficerList, jsonSettingsObject.getString("show_complaint_officer_list") + "");

                                } catch (Exception ex) {

                                }

                                try {
                                    editor.putString(PrefKeys.mobileVerificationFields, jsonSettingsObject.getString("mobile_verification_field_enable_disable") + "");

                                } catch (Exception ex) {

                                }


                                // Commits the button flags and optional settings before the
                                // version handling below.
                                editor.commit();


                                // The raw stats JSON is kept in preferences, then
                                // show_dashboard_data applies the badge counts and may show the
                                // manual prompt.
                                try {
                                    JSONObject jsonDashboardStatsObject = jsonDataObject.getJSONObject("complaints_stats");

                                    editor.putString(PrefKeys.dataDashboard, jsonDashboardStatsObject.toString());
                                    editor.commit();
                                    //show dashboard data
                                    show_dashboard_data(jsonDashboardStatsObject.toString());

                                } catch (Exception ex) {

                                }


                                // version code of this build
                                int appversion = 96;
                                // Stays empty if the version block is missing. Every later
                                // Integer.parseInt on it then throws NumberFormatException, and
                                // the surrounding catch skips that prompt.
                                String latestVersionCode = "";

                                //mobile app version
                                try {
                                    JSONObject jsonMobileAppVersionObject = jsonDataObject.getJSONObject("mobile_app_version");

                                    String latestVersion = jsonMobileAppVersionObject.getString("latestVersion");
                                    latestVersionCode = jsonMobileAppVersionObject.getString("latestVersionCode");

                                    String url = jsonMobileAppVersionObject.getString("url");

                                    // Release notes are copied into a string list so they can
                                    // travel to the update screen as an intent extra.
                                    JSONArray jsonreleaseReationsArray = jsonMobileAppVersionObject.getJSONArray("releaseNotes");
                                    ArrayList<String> releaseNotesList = new ArrayList<String>();


                                    if (jsonreleaseReationsArray.length() > 0) {
                                        for (int r = 0; r < jsonreleaseReationsArray.length(); r++) {
                                            String ss = jsonreleaseReationsArray.getString(r);
                                            releaseNotesList.add(ss + "");
                                        }
                                    }

                                    // Compares the server's version code with the build's own
                                    // code. For example, "97" gives 96 < 97, so the update screen
                                    // opens with the notes and the store url; "96" opens nothing.
                                    if (appversion < Integer.parseInt(latestVersionCode)) {
                                        Intent nis = new Intent(MainDashboard.this, NewUpdatesScreen.class);
                                        nis.putStringArrayListExtra("RELEASE_NOTES", releaseNotesList);
                                        nis.putExtra("APP_URL", url + "");
                                        startActivity(nis);

                                    }


                                    //is mobile // is email verified
                                    try {
                                        // Both verification flags are stored only inside the
                                        // version try, so a missing or failing version block
                                        // leaves their previous values in preferences.
                                        editor.putString(PrefKeys.userPhoneVerified, jsonUserObject.getString("mobile_verified"));
                                    } catch (Exception ex) {

                                    }

                                    try {
                                        editor.putString(PrefKeys.userEmailVerified, jsonUserObject.getString("email_verified"));
                                    } catch (Exception ex) {

                                    }

                                } catch (Exception ex) {

                                }


                                // -1 means unknown: an absent flag never equals 0 or 1, so none of
                                // the prompts below treat it as unverified.
                                int isEmailVerified = -1;
                                int isMobileVerified = -1;
                                String isEmailVerificationMust = "-1";


                                // the allowed-to check runs only when the mobile state is known
                                try {
                                    // If mobile_verified is missing, this whole block is skipped,
                                    // isMobileVerified stays -1 and the mobile-allowed preference
                                    // is not updated.
                                    isMobileVerified = jsonUserObject.getInt("mobile_verified");

                                    try {
                                        String allowedToVerifyListFeild = jsonSettingsObject.getString("mobile_verify_allowed_to");
                                        // The allowed list holds citizen types as strings and is
                                        // matched against the stored type turned into a string.
                                        // For example, ["0","1"] with type 1 looks for "1", finds
                                        // it and stores "true".
                                        JSONArray jsonArray = jsonSettingsObject.getJSONArray("mobile_verify_allowed_to");
                                        String list[] = new String[jsonArray.length()];

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            list[i] = jsonArray.getString(i);
                                        }

                                        List myList = Arrays.asList(list);


                                        if (myList.contains(pref.getInt(PrefKeys.citizenType, 0) + "")) {


                                            editor.putString(PrefKeys.mobileVerifyAllowedToCitizen, "true");
                                            editor.commit();


                                            // The mobile prompt appears only for an allowed type
                                            // whose mobile is unverified and only when no newer
                                            // version is offered, because the update screen takes
                                            // priority.
                                            if (isMobileVerified == 0) {

                                                try {
                                                    if (appversion < Integer.parseInt(latestVersionCode) && isMobileVerified == 0) {
                                                        // a newer version is available; the popup is not shown

                                                    } else {


                                                        // The mobile prompt borrows the email overlay's
                                                        // views and relabels the OK button, so both prompts
                                                        // share verify_email_view and its listeners.
                                                        JSONObject jsonverificationPopupObject = jsonSettingsObject.getJSONObject("is_mobile_updated");
                                                        JSONObject jsonMessageObject = jsonverificationPopupObject.getJSONObject("messages");
                                                        String urdu_tt = jsonMessageObject.getString("urdu_title");
                                                        String eng_tt = jsonMessageObject.getString("english_title");
                                                        String urdu_text = jsonMessageObject.getString("urdu_text");
                                                        String english_text = jsonMessageObject.getString("english_text");


                                                        heading_urdu_txt_email.setText(urdu_tt);
                                                        heading_eng_txt_email.setText(eng_tt);
                                                        eng_txt_email.setText(english_text);
                                                        urdu_txt_email.setText(urdu_text);
                                                        ok_btn_email.setText("Verify Mobile Number");


                                                        // A must flag of "1" hides Not Now, so the only way
                                                        // out of the overlay is the verification screen.
                                                        String must_verify = jsonSettingsObject.getString("mobile_verification_must");
                                                        if (must_verify.equalsIgnoreCase("1")) {
                                                            not_now_btn_email.setVisibility(View.GONE);
                                                        } else {
                                                            not_now_btn_email.setVisibility(View.VISIBLE);
                                                        }


                                                        // Unlike the app popup, this prompt leaves the menu
                                                        // icon clickable.
                                                        announcment_layout.setClickable(false);
                                                        toolbar_c_inbox.setClickable(false);
                                                        toolbar_notif_inbox.setClickable(false);
                                                        clickvalue = false;
                                                        verify_email_view.setVisibility(View.VISIBLE);


                                                    }


                                                } catch (Exception ex) {

                                                }
                                            }


                                        } else {
                                            //not allowed

                                            editor.putString(PrefKeys.mobileVerifyAllowedToCitizen, "false");
                                            editor.commit();

                                        }

                                    } catch (Exception ex) {

                                    }
                                } catch (Exception ex) {

                                }

                                // is email verified

                                try {

                                    // is_email_updated is read first, so if it is missing,
                                    // email_verified and the status icon are skipped too and
                                    // isEmailVerified stays -1.
                                    JSONObject jsonverificationPopupObject = jsonSettingsObject.getJSONObject("is_email_updated");
                                    isEmailVerified = jsonUserObject.getInt("email_verified");


                                    try {
                                        ImageView verification_status_image = nav_bar_headerView.findViewById(R.id.veri_img);
                                        // Icon choice: both flags 1 gives the tick, both 0 gives
                                        // the error icon, and any other mix, including -1 for an
                                        // unknown mobile state, gives the warning icon.
                                        if (isEmailVerified == 1 && isMobileVerified == 1) {
                                            verification_status_image.setBackgroundResource(R.mipmap.ic_tick);
                                        } else if (isEmailVerified == 0 && isMobileVerified == 0) {
                                            verification_status_image.setBackgroundResource(R.drawable.verification_error_icon);

                                        } else {
                                            verification_status_image.setBackgroundResource(R.drawable.verification_warning_icon);

                                        }


                                    } catch (Exception ex) {

                                    }


                                    // The email prompt is held back when a newer version is
                                    // offered or when a type 0 citizen still has an unverified
                                    // mobile, which leaves the mobile prompt to show first.
                                    if (isEmailVerified == 0) {
                                        if (appversion < Integer.parseInt(latestVersionCode)) {
                                            // a newer version is available; the popup is not shown

                                        } else {
                                            if (isMobileVerified == 0 && pref.getInt(PrefKeys.citizenType, 0) == 0) {
                                                // mobile number of a local citizen is not verified yet

                                            } else {


                                                // For other citizen types with both flags 0, this
                                                // replaces the mobile texts already placed in the
                                                // shared overlay, so the email version is what
                                                // remains visible.
                                                try {
                                                    JSONObject jsonMessageObject = jsonverificationPopupObject.getJSONObject("messages");
                                                    String urdu_tt = jsonMessageObject.getString("urdu_title");
                                                    String eng_tt = jsonMessageObject.getString("english_title");
                                                    String urdu_text = jsonMessageObject.getString("urdu_text");
                                                    String english_text = jsonMessageObject.getString("english_text");


                                                    heading_urdu_txt_email.setText(urdu_tt);
                                                    heading_eng_txt_email.setText(eng_tt);
                                                    eng_txt_email.setText(english_text);
                                                    urdu_txt_email.setText(urdu_text);
                                                    ok_btn_email.setText("Verify Email");


                                                    // Stored in the local variable so that the profile,
                                                    // contact and custom prompts can reuse it; it stays
                                                    // "-1", which never matches "1", when this step does
                                                    // not run.
                                                    isEmailVerificationMust = jsonSettingsObject.getString("email_verification_must");
                                                    if (isEmailVerificationMust.equalsIgnoreCase("1")) {
                                                        not_now_btn_email.setVisibility(View.GONE);
                                                    } else {
                                                        not_now_btn_email.setVisibility(View.VISIBLE);
                                                    }


                                                    // Disables the same views and sets clickvalue false,
                                                    // as the mobile prompt does.
                                                    announcment_layout.setClickable(false);
                                                    toolbar_c_inbox.setClickable(false);
                                                    toolbar_notif_inbox.setClickable(false);
                                                    clickvalue = false;
                                                    verify_email_view.setVisibility(View.VISIBLE);


                                                } catch (Exception ex) {

                                                }
                                            }
                                        }

                                    }
                                } catch (Exception ex) {

                                }


                                // Remembers the personal status so that the contact and custom
                                // prompts can yield to an unfinished personal profile; -1 means
                                // the status could not be read.
                                int personalValue = -1;

                                try {

                                    // A status of 0 means the personal part of the profile is
                                    // incomplete. Its texts are always filled, but whether the
                                    // overlay appears depends on the version, mobile and email
                                    // checks below.
                                    JSONObject jsonverificationPopupObject = jsonSettingsObject.getJSONObject("is_profile_updated");
                                    JSONObject personalObject = jsonverificationPopupObject.getJSONObject("personal");
                                    int status = personalObject.getInt("status");
                                    personalValue = status;
                                    if (status == 0) {
                                        try {
                                            JSONObject jsonMessageObject = personalObject.getJSONObject("messages");
                                            String urdu_tt = jsonMessageObject.getString("urdu_title");
                                            String eng_tt = jsonMessageObject.getString("english_title");
                                            String urdu_text = jsonMessageObject.getString("urdu_text");
                                            String english_text = jsonMessageObject.getString("english_text");


                                            heading_urdu_txt_profile.setText(urdu_tt);
                                            heading_eng_txt_profile.setText(eng_tt);
                                            eng_txt_profile.setText(english_text);
                                            urdu_txt_profile.setText(urdu_text);


                                            // Skipped when an update is offered or the mobile is
                                            // unverified. With email unverified and mandatory,
                                            // only Not Now is hidden and the profile overlay stays
                                            // hidden. With email optional, the profile overlay is
                                            // shown on top of the email one, so two overlays are
                                            // visible at once.
                                            if (appversion < Integer.parseInt(latestVersionCode)) {
                                                // a newer version is available; the popup is not shown

                                            } else if (isMobileVerified == 0) {
                                                // mobile number is not verified yet

                                            } else {
                                                if (isEmailVerified == 0) {
                                                    if (isEmailVerificationMust.equalsIgnoreCase("1")) {
                                                        not_now_btn_email.setVisibility(View.GONE);
                                                    } else {
                                                        not_now_btn_email.setVisibility(View.VISIBLE);
                                                        announcment_layout.setClickable(false);
                                                        toolbar_c_inbox.setClickable(false);
                                                        toolbar_notif_inbox.setClickable(false);
                                                        clickvalue = false;
                                                        update_profile_view.setVisibility(View.VISIBLE);
                                                    }


                                                } else {


                                                    announcment_layout.setClickable(false);
                                                    toolbar_c_inbox.setClickable(false);
                                                    toolbar_notif_inbox.setClickable(false);
                                                    clickvalue = false;
                                                    update_profile_view.setVisibility(View.VISIBLE);
                                                }

                                            }

                                        } catch (Exception ex) {

                                        }
                                    }


                                } catch (Exception ex) {

                                }


                                // The contact step mirrors the personal step, with one difference:
                                // when email is unverified but optional, it shows only if
                                // personalValue is not 0. For example, email 0 and personal 0
                                // keeps the contact overlay hidden, while email 1 shows it
                                // whatever the personal status is.
                                int contactValue = -1;


                                try {

                                    JSONObject jsonverificationPopupObject = jsonSettingsObject.getJSONObject("is_profile_updated");
                                    JSONObject personalObject = jsonverificationPopupObject.getJSONObject("contact");
                                    int status = personalObject.getInt("status");
                                    contactValue = status;
                                    if (status == 0) {
                                        try {
                                            JSONObject jsonMessageObject = personalObject.getJSONObject("messages");
                                            String urdu_tt = jsonMessageObject.getString("urdu_title");
                                            String eng_tt = jsonMessageObject.getString("english_title");
                                            String urdu_text = jsonMessageObject.getString("urdu_text");
                                            String english_text = jsonMessageObject.getString("english_text");


                                            heading_urdu_txt_contact.setText(urdu_tt);
                                            heading_eng_txt_contact.setText(eng_tt);
                                            eng_txt_contact.setText(english_text);
                                            urdu_txt_contact.setText(urdu_text);


                                            if (appversion < Integer.parseInt(latestVersionCode)) {
                                                // a newer version is available; the popup is not shown

                                            } else if (isMobileVerified == 0) {
                                                // mobile number is not verified yet

                                            } else {
                                                if (isEmailVerified == 0) {
                                                    if (isEmailVerificationMust.equalsIgnoreCase("1")) {
                                                        not_now_btn_email.setVisibility(View.GONE);
                                                    } else {
                                                        not_now_btn_email.setVisibility(View.VISIBLE);
                                                        if (personalValue != 0) {

                                                            announcment_layout.setClickable(false);
                                                            toolbar_c_inbox.setClickable(false);
                                                            toolbar_notif_inbox.setClickable(false);
                                                            clickvalue = false;
                                                            update_contact_view.setVisibility(View.VISIBLE);
                                                        }
                                                    }


                                                } else {


                                                    announcment_layout.setClickable(false);
                                                    toolbar_c_inbox.setClickable(false);
                                                    toolbar_notif_inbox.setClickable(false);
                                                    clickvalue = false;
                                                    update_contact_view.setVisibility(View.VISIBLE);
                                                }

                                            }

                                        } catch (Exception ex) {
                                        }
                                    }


                                } catch (Exception ex) {

                                }


                                try {

                                    // The custom popup is shown only when status is 1 and every
                                    // earlier gate is clear: no newer version, mobile not 0,
                                    // personal not 0 and contact not 0. It then follows the same
                                    // email rules.
                                    JSONObject jsonverificationPopupObject = jsonSettingsObject.getJSONObject("custom_popups");
                                    Integer status = jsonverificationPopupObject.getInt("status");


                                    if (status == 1) {
                                        try {
                                            JSONObject jsonMessageObject = jsonverificationPopupObject.getJSONObject("messages");
                                            String urdu_tt = jsonMessageObject.getString("urdu_title");
                                            String eng_tt = jsonMessageObject.getString("english_title");
                                            String urdu_text = jsonMessageObject.getString("urdu_text");
                                            String english_text = jsonMessageObject.getString("english_text");


                                            heading_urdu_txt_custom.setText(urdu_tt);
                                            heading_eng_txt_custom.setText(eng_tt);
                                            eng_txt_custom.setText(english_text);
                                            urdu_txt_custom.setText(urdu_text);


                                            if (appversion < Integer.parseInt(latestVersionCode)) {
                                                // a newer version is available; the popup is not shown

                                            } else if (isMobileVerified == 0) {
                                                // mobile number is not verified yet

                                            } else if (personalValue == 0) {
                                                //profile personal popup is not ok

                                            } else if (contactValue == 0) {
                                                //profile contact popup is not ok

                                            } else {
                                                if (isEmailVerified == 0) {
                                                    if (isEmailVerificationMust.equalsIgnoreCase("1")) {
                                                        not_now_btn_email.setVisibility(View.GONE);
                                                    } else {
                                                        not_now_btn_email.setVisibility(View.VISIBLE);

                                                        announcment_layout.setClickable(false);
                                                        toolbar_c_inbox.setClickable(false);
                                                        toolbar_notif_inbox.setClickable(false);
                                                        clickvalue = false;
                                                        custom_popup_view.setVisibility(View.VISIBLE);
                                                    }


                                                } else {


                                                    announcment_layout.setClickable(false);
                                                    toolbar_c_inbox.setClickable(false);
                                                    toolbar_notif_inbox.setClickable(false);
                                                    clickvalue = false;
                                                    custom_popup_view.setVisibility(View.VISIBLE);
                                                }

                                            }

                                        } catch (Exception ex) {

                                        }
                                    }


                                } catch (Exception ex) {

                                }


                                // The tutorial links are stored for other screens; a missing block
                                // leaves the previous links in preferences.
                                try {
                                    JSONObject jsontutoriallinks = jsonSettingsObject.getJSONObject("tutorial_links");
                                    String emial_tutorail = jsontutoriallinks.getString("email_verify");
                                    editor.putString(PrefKeys.userEmailVerifyTutorial, emial_tutorail);
                                    String mobile_tutorial = jsontutoriallinks.getString("mobile_verify");
                                    editor.putString(PrefKeys.userMobileVerifyTutorial, mobile_tutorial);
                                    editor.commit();
                                } catch (Exception ex) {

                                }


                                try {
                                    // The array is read before the list is cleared, so a missing
                                    // pcp_applications key keeps the current grid.
                                    JSONArray servicesArray = jsonDataObject.getJSONArray("pcp_applications");

                                    servicesList.clear();
                                    if (servicesArray.length() > 0) {
                                        for (int s = 0; s < servicesArray.length(); s++) {
                                            JSONObject so = servicesArray.getJSONObject(s);
                                            // Each service carries its numeric id as a string
                                            // along with both names, the icon path and the status
                                            // string that onItemClick later receives.
                                            servicesList.add(new Source(String.valueOf(so.getInt("id")),
                                                    so.getString("name_eng"), so.getString("name_urdu"),
                                                    so.getString("icon_path"), so.getString("status")));
                                        }
                                    }
                                    // The adapter must already exist. It does, because this
                                    // callback runs on the main looper after onCreate has finished
                                    // creating it.
                                    mainDashboardAdapter.notifyDataSetChanged();

                                } catch (Exception ex) {

                                }


                                break;
                            }


                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                    }
                } else {


                    // A non-2xx response shows the retry panel with a message chosen by
                    // connectivity: no active network, or a network that is not connected, asks
                    // the user to check the internet connection; a connected network shows the
                    // technical fault text.
                    retry_view.setVisibility(View.VISIBLE);

                    try {
                        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();


                        if (activeNetwork != null) {
                            if (activeNetwork.isConnected()) {
                                error_text.setText(UiMessages.technicalFaultError);
                            } else {
                                error_text.setText("Please check your Internet connection");

                            }

                        } else {
                            error_text.setText("Please check your Internet connection");
                        }

                    } catch (Exception ex) {

                    }


                    try {

                        // After a failed load, a store update check runs; if an update exists,
                        // check_update hides the retry panel again and shows its dialog.
                        check_update();

                    } catch (Exception ex) {

                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.toString();
                // Transport failure gets the same handling as a non-2xx response: hide the loader,
                // show retry, pick the message by connectivity and check for an update.
                loaderView.setVisibility(View.GONE);
                retry_view.setVisibility(View.VISIBLE);

                try {
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();


                    if (activeNetwork != null) {
                        if (activeNetwork.isConnected()) {
                            error_text.setText(UiMessages.technicalFaultError);
                        } else {
                            error_text.setText("Please check your Internet connection");
                        }

                    } else {
                        error_text.setText("Please check your Internet connection");
                    }

                } catch (Exception ex) {

                }
                try {

                    check_update();

                } catch (Exception ex) {

                }


            }
        });


    }


    /**
     * Fetches the popup for one dashboard service and shows it in the app overlay. This request
     * sends no bearer header. Success 0 does nothing, JSON or read errors are only printed, and a
     * non-2xx status or a transport failure shows a toast.
     */
    public void getDashboardPopup(String app_id) {

        loaderView.setVisibility(View.VISIBLE);
        apiService = ApiClient.getTrustedClient(this).create(PortalApi.class);

        Map<String, String> map = new LinkedHashMap<>();

        // The id comes from onItemClick, which has already stored it in app_id for the OK button.
        map.put("dashboard_id", app_id);


        call = apiService.getDashboardIconPopup(map);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);


                if (response.isSuccessful()) {

                    try {
                        JSONObject obj = new JSONObject(response.body().string().toString());

                        int success = obj.getInt("success");
                        switch (success) {
                            case 0: {

                                break;
                            }


                            case 1: {

                                JSONObject applicationMessageObject = obj.getJSONObject("message");
                                String urdu_tt = applicationMessageObject.getString("urdu_title");
                                String eng_tt = applicationMessageObject.getString("english_title");
                                String urdu_citizen = applicationMessageObject.getString("urdu_citizen");
                                String english_citizen = applicationMessageObject.getString("english_citizen");
                                String urdu_text = applicationMessageObject.getString("urdu_text");
                                String english_text = applicationMessageObject.getString("english_text");
                                String urdu_thaks = applicationMessageObject.getString("urdu_thanks");
                                String english_thaks = applicationMessageObject.getString("english_thanks");


                                heading_urdu_txt_app.setText(urdu_tt);
                                heading_eng_txt_app.setText(eng_tt);

                                urdu_txt_app_t.setText(urdu_thaks);
                                eng_txt_app_t.setText(english_thaks);
                                // The citizen salutation and the message body are joined with one
                                // space, separately in each language.
                                eng_txt_app.setText(english_citizen + " " + english_text);
                                urdu_txt_app.setText(urdu_citizen + " " + urdu_text);


                                // Unlike the getData prompts, this also locks the menu icon;
                                // ok_btn_app and cancel_btn_app both unlock it.
                                announcment_layout.setClickable(false);
                                toolbar_c_inbox.setClickable(false);
                                toolbar_notif_inbox.setClickable(false);
                                toolbar_c_menu.setClickable(false);
                                clickvalue = false;
                                app_popup_view.setVisibility(View.VISIBLE);


                                break;
                            }


                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.toString();
                loaderView.setVisibility(View.GONE);

                Utils.showToast(getApplicationContext(), "Could not load data, try again");

            }
        });

    }

    /**
     * Encodes the text as a 512 × 512 QR matrix, paints it pixel by pixel into a bitmap and sets
     * that bitmap on the four QR image views. An encoding failure is only printed and leaves the
     * images untouched.
     */
    public void generateQrCode(String url) {
        MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, 512, 512);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // RGB_565 needs no alpha, because every pixel is set to opaque black or white below;
            // the loop makes 512 × 512 = 262,144 setPixel calls.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    bmp.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }

            // Each image is set in its own try, so a failure on one view does not stop the others.
            try {
                qr_code_img.setImageBitmap(bmp);
            } catch (Exception ex) {

            }
            try {
                qr_code_img_profile.setImageBitmap(bmp);
            } catch (Exception ex) {

            }
            try {
                qr_code_img_contact.setImageBitmap(bmp);
            } catch (Exception ex) {

            }
            try {
                qr_code_img_app.setImageBitmap(bmp);
            } catch (Exception ex) {

            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the start drawer; the View argument is not read.
     */
    public void closeMenu(View view) {
        drawer.closeDrawer(GravityCompat.START);
    }


    /**
     * Back closes an open drawer first; only a second press, with the drawer closed, leaves the
     * activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Setup order matters. ButterKnife binds the fields before setToolbar attaches listeners to
     * them, the header views are wired before anything fills them, and pref is opened before
     * getData reads the id and token.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);


        setToolbar(true, R.drawable.home, R.drawable.logo_inbx);

        drawer = findViewById(R.id.drawer_layout);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Header index 0 is the only header this code reads; setup_navBar and getData both look up
        // views inside it.
        nav_bar_headerView = navigationView.getHeaderView(0);

        setup_navBar(nav_bar_headerView);


        // Both extras are optional; without extras the flags keep their field defaults of false
        // and "".
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("show_manual")) {
                show_manual = extras.getBoolean("show_manual");
            }

            // getString returns null when the key is absent, which the greeting step in getData
            // tolerates through its try.
            comingFrom = extras.getString("comingFrom");


        }

        pref = getSharedPreferences(PrefKeys.userPref, MODE_PRIVATE);

        // getData only enqueues its request here; onResume, which runs next, enqueues another.
        getData();
        swipe_home.setColorSchemeResources(R.color.toolbar_color, R.color.toolbar_color, R.color.toolbar_color);
        swipe_home.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getData returns as soon as the request is enqueued, so the refresh spinner is
                // cleared at once and loaderView shows the wait instead.
                swipe_home.setRefreshing(true);
                getData();
                swipe_home.setRefreshing(false);

            }
        });


        recyclerView_list.setHasFixedSize(true);
        // The adapter is given the shared servicesList, which getData fills later and then
        // notifies.
        mainDashboardAdapter = new MainDashboardAdapter(this, servicesList);
        recyclerView_list.setAdapter(mainDashboardAdapter);
        // Three columns; the grid rows follow the order of pcp_applications.
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView_list.setLayoutManager(layoutManager);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dashboard, menu);

        return true;
    }

    /**
     * Opens this app's store page through ACTION_VIEW, built from the current package name.
     */
    @Override
    public void onUpdateNow() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getBaseContext().getPackageName()));

        startActivity(intent);
    }

    @Override
    public void onUpdateLater() {

    }

    /**
     * Id and status are stored only when the tap is accepted, since ok_btn_app reads them later.
     * While an overlay holds clickvalue false, no popup is requested.
     */
    public void onItemClick(String id, String status) {
        if (clickvalue) {
            app_id = "" + id;
            app_status = "" + status;
            // The popup appears only if the server answers success 1, and clickvalue stays true
            // until then.
            getDashboardPopup(id + "");
        }


    }

    /**
     * The settings item is consumed with no action; any other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Any navigation item only closes the drawer and reports the event as handled.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Each return to the screen refreshes the header from preferences, reloads the dashboard and
     * rebinds the retry button.
     */
    @Override
    protected void onResume() {
        super.onResume();


        // The header shows what earlier loads stored; values from this resume's getData appear
        // only on a later resume.
        txt_user_full_name.setText(pref.getString(PrefKeys.userFullName, ""));
        try {
            if (!pref.getString(PrefKeys.userMobile, "").isEmpty() && pref.getString(PrefKeys.userMobile, "") != null) {

                txt_user_mobile_number.setText("" + pref.getString(PrefKeys.userMobile, ""));
            }
        } catch (Exception ex) {

        }
        try {
            // Glide loads the stored photo url into the round header image, with the default
            // citizen icon as placeholder; an empty url leaves the placeholder.
            Glide.with(this)
                    .load(pref.getString(PrefKeys.userPhoto, ""))
                    .centerCrop()
                    .placeholder(R.drawable.ic_default_citizen)
                    .dontAnimate()
                    .into(img_user);
        } catch (Exception ex) {

        }


        try {

            getData();

        } catch (Exception ex) {

        }


        // setOnClickListener replaces the previous listener, so rebinding on each resume leaves
        // one retry action, which hides the panel and reloads.
        error_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry_view.setVisibility(View.GONE);
                try {
                    getData();
                } catch (Exception ex) {

                }

            }
        });


    }


    /**
     * Shows a title-less dialog offering the user manual in English or Urdu. Each choice opens a
     * PDF address with ACTION_VIEW and then dismisses the dialog; close only dismisses.
     */
    public void showSelectionDialogue(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps do not dismiss this dialog; the language choices dismiss it after
        // starting the viewer, and close dismisses it.
        dialog.setCancelable(false);


        dialog.setContentView(R.layout.manual_selection_dialogue);

        // The views are cast to FontTextView, so the layout must use that class for these ids, or
        // the cast throws.
        final TextView englishview = (FontTextView) dialog.findViewById(R.id.selection_english);

        final TextView urduview = (FontTextView) dialog.findViewById(R.id.selection_urdu);

        final FontTextView closeview = (FontTextView) dialog.findViewById(R.id.close);



        dialog.show();

        closeview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        englishview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://cdn.pmdu.gov.pk/guideline/manual/PCP-user-manual-english.pdf"));
                startActivity(browserIntent);
                dialog.dismiss();

            }
        });

        urduview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://cdn.pmdu.gov.pk/guideline/manual/PCP-user-manual-urdu.pdf"));
                startActivity(browserIntent);
                dialog.dismiss();
            }
        });


    }

    /**
     * "0" hides a badge and any other count shows it again, animated. A non-numeric inbox_count
     * throws NumberFormatException, which escapes the JSONException catch to the caller's catch and
     * skips the manual prompt.
     */
    private void show_dashboard_data(String jsonString) {
        String inbox_count = "0";
        String announcement_count = "0";
        try {

            // A missing bubble_counts object throws JSONException, which skips both badges and the
            // manual prompt.
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject jsonBubbleObject = jsonObject.getJSONObject("bubble_counts");

            inbox_count = jsonBubbleObject.getString("inbox_count");
            // The announcement badge is parsed in its own try, so a bad announcement count does
            // not block the inbox badge or the manual prompt.
            try {

                announcement_count = jsonBubbleObject.getString("announcement_count");
                if (announcement_count.equals("0")) {
                    notif_count.setVisibility(View.INVISIBLE);
                } else {
                    notif_count.setVisibility(View.VISIBLE);
                    Utils.animateTextCount(notif_count, Integer.parseInt(announcement_count));
                }

            } catch (Exception ex) {

            }

            // The badge hides only on the exact text "0"; a value like "00" counts as non-zero and
            // goes to parseInt.
            if (inbox_count.equals("0")) {
                messageCount.setVisibility(View.INVISIBLE);
            } else {
                messageCount.setVisibility(View.VISIBLE);

                Utils.animateTextCount(messageCount, Integer.parseInt(inbox_count));
            }


            // The manual prompt is raised at most once per activity instance, because the flag is
            // cleared right after showing it; its onNoClick callback opens the manual selection
            // dialog.
            if (show_manual) {
                ConfirmManualRead confirmManualRead = ConfirmManualRead.newInstance("Welcome",
                        "Please read the instructions manual before using Pakistan Citizen Portal.", "new_user_alert", false);

                confirmManualRead.setOnYesClickListener(new ConfirmManualRead.ConfirmManualReadListener() {
                    @Override
                    public void onYesClick(String actionTag) {

                    }

                    @Override
                    public void onNoClick(String actionTag) {
                        try {
                            showSelectionDialogue(MainDashboard.this);
                        } catch (Exception ex) {

                        }
                    }
                });

                confirmManualRead.show(getSupportFragmentManager(), "new_user_alert");
                show_manual = false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Reuses the dashboard request only to compare version codes. It opens the update screen when
     * the server reports a newer code and otherwise confirms with a toast; the profile and
     * settings in the response are not applied.
     */
    private void validate_Info_chck_update() {

        loaderView.setVisibility(View.VISIBLE);
        apiService = ApiClient.getTrustedClient(MainDashboard.this).create(PortalApi.class);
        String fcmToken = "";

        // Unlike getData, reading the push token here is not wrapped in a try.
        SharedPreferences fcmPref = getApplicationContext().getSharedPreferences(getString(R.string.FCM_PREF), Context.MODE_PRIVATE);
        fcmToken = fcmPref.getString(getString(R.string.FCM_TOKEN), "fcm_token");

        Map<String, String> map = new LinkedHashMap<>();

        map.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        map.put("push_token", fcmToken);

        call = apiService.getCitizenDashboard(map, "Bearer " + pref.getString(PrefKeys.token, ""));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                loaderView.setVisibility(View.GONE);


                if (response.isSuccessful()) {


                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string().toString());

                        if (jsonObject.has("token_success")) {
                            if (jsonObject.getInt("token_success") == 1) {
                                //ok

                            } else {
                                //token issue
                                try {

                                    progressDialogFragment = CustomProgressDialogFragment.newInstance("Session expired...");
                                    progressDialogFragment.show(getSupportFragmentManager(), "session");
                                } catch (Exception ex) {

                                }


                                try {

                                    Utils.runProgressAndLogout(20, MainDashboard.this, progressDialogFragment);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Utils.showToast(getApplicationContext(), UiMessages.technicalFaultRetry);
                                }
                            }
                            return;
                        }


                        // Success 0 does nothing, and the token_success handling above works the
                        // same as in getData.
                        int success = jsonObject.getInt("success");
                        switch (success) {
                            case 0: {


                                break;
                            }


                            case 1: {

                                JSONObject jsonDataObject = jsonObject.getJSONObject("data");


                                // version code of this build
                                int appversion = 96;

                                //mobile app version
                                try {
                                    // Any missing field in the version block, or a non-numeric
                                    // code, is swallowed, and the user then sees neither the
                                    // update screen nor the confirmation toast.
                                    JSONObject jsonMobileAppVersionObject = jsonDataObject.getJSONObject("mobile_app_version");

                                    String latestVersion = jsonMobileAppVersionObject.getString("latestVersion");
                                    String latestVersionCode = jsonMobileAppVersionObject.getString("latestVersionCode");

                                    String url = jsonMobileAppVersionObject.getString("url");

                                    JSONArray jsonreleaseReationsArray = jsonMobileAppVersionObject.getJSONArray("releaseNotes");
                                    ArrayList<String> releaseNotesList = new ArrayList<String>();


                                    if (jsonreleaseReationsArray.length() > 0) {
                                        for (int r = 0; r < jsonreleaseReationsArray.length(); r++) {
                                            String ss = jsonreleaseReationsArray.getString(r);
                                            releaseNotesList.add(ss + "");
                                        }
                                    }

                                    // The comparison works as in getData: "97" opens the update
                                    // screen with notes and url, while "96" or lower shows the
                                    // latest-version toast.
                                    if (appversion < Integer.parseInt(latestVersionCode)) {
                                        Intent nis = new Intent(MainDashboard.this, NewUpdatesScreen.class);
                                        nis.putStringArrayListExtra("RELEASE_NOTES", releaseNotesList);
                                        nis.putExtra("APP_URL", url + "");
                                        startActivity(nis);
                                    } else {

                                        Utils.showToast(getApplicationContext(), "You've installed latest version of this application.");
                                    }


                                } catch (Exception ex) {

                                }


                                break;
                            }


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
                t.toString();
                loaderView.setVisibility(View.GONE);
                Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
            }
        });


    }

    /**
     * Static, so it is shared by every instance of this activity; beginYourTask resets it to 0
     * before its worker starts.
     */
    private static int myProgress;

    /**
     * Starts a worker thread that counts up with a pause per step and then posts the logout
     * request to the main thread through myHandler. The caller must have stored
     * progressDialogFragment first, because both logout callbacks dismiss it.
     */
    public void beginYourTask(final int sleepTime) {
        myProgress = 0;


        new Thread(new Runnable() {


            // Sleeps sleepTime milliseconds and returns the next count. An interrupt is printed
            // and the count still advances, so the loop always moves on.
            private int nextProgress() {
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                return ++myProgress;
            }

            public void run() {
                // waits in short steps before the logout request is sent
                while (progressStatus < 100) {
                    // Each step raises progressStatus by one: starting from 0 with sleepTime 5,
                    // the loop runs 100 times, about 500 ms.
                    progressStatus = nextProgress();
                    myHandler.post(new Runnable() {
                        public void run() {

                        }
                    });
                }

                // The request is built on the main thread through myHandler, where pref and the
                // Retrofit call are used like every other request here.
                myHandler.post(new Runnable() {
                    public void run() {

                        Map<String, String> map = new LinkedHashMap<>();

                        map.put("citizen_id", pref.getString(PrefKeys.userId, ""));

                        apiService = ApiClient.getTrustedClient(MainDashboard.this).create(PortalApi.class);
                        call = apiService.logout(map, "Bearer " + pref.getString(PrefKeys.token, ""));
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {

                                // The progress dialog is dismissed before the body is parsed, so
                                // it also closes when parsing fails.
                                progressDialogFragment.dismiss();
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body().string());


                                    // A response carrying an error key shows the maintenance
                                    // message and keeps the session and preferences.
                                    if (jsonObject.has("error")) {
                                        Utils.showToast(getApplicationContext(), UiMessages.maintenanceMessage);
                                    } else {
                                        int success = jsonObject.getInt("success");
                                        // Success 0 and success 1 are handled alike: clear all
                                        // user preferences, open UserProceedScreen and finish. Any
                                        // other value leaves the user on the dashboard.
                                        switch (success) {
                                            case 0: {

                                                pref.edit().clear().commit();
                                                Intent i = new Intent(MainDashboard.this, UserProceedScreen.class);
                                                startActivity(i);
                                                finish();


                                                break;
                                            }


                                            case 1: {


                                                pref.edit().clear().commit();
                                                Intent i = new Intent(MainDashboard.this, UserProceedScreen.class);
                                                startActivity(i);
                                                finish();

                                                break;
                                            }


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

                            // On transport failure the session is still ended locally: preferences
                            // are cleared and the login screen opens instead of UserProceedScreen.
                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                t.toString();

                                progressDialogFragment.dismiss();
                                pref.edit().clear().commit();
                                Utils.showToast(getApplicationContext(), UiMessages.technicalFaultError);
                                Intent logIntent = new Intent(MainDashboard.this, LoginActivity.class);
                                startActivity(logIntent);
                                finish();
                            }
                        });


                    }
                });
            }
        }).start();
    }
}
