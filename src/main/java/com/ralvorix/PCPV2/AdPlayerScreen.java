/*
 * Shows an animated intro from a raw resource, waits 10050 ms, then picks the next screen from the
 * extras of the intent that launched it. onCreate loads the animation with Glide and posts a
 * delayed Runnable that passes getIntent() to onNewIntent, where the "type" extra chooses an
 * announcement, message, complaint, feedback or dashboard screen. Every route finishes this
 * screen. Input with no extras, no "type" or an unknown type falls through to start_next_activity,
 * which opens SplashActivity. onDestroy clears the shared Handler so the delayed routing never
 * runs after the screen is gone.
 */
package com.ralvorix.PCPV2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvorix.citizensportal.AnnouncementDetailsActivity;
import com.ralvorix.citizensportal.ComplaintDetailActivity;
import com.ralvorix.citizensportal.ComplaintTrackActivity;
import com.ralvorix.citizensportal.MessageDetail;
import com.ralvorix.citizensportal.PNFeedbackList;
import com.ralvorix.citizensportal.R;
import com.ralvorix.citizensportal.SplashActivity;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

public class AdPlayerScreen extends AppCompatActivity {

    /**
     * Holds this activity once onCreate runs; it is the context given to Glide.
     */
    AdPlayerScreen mCurrentActivity;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread, so the delayed Runnable runs on the UI thread.
     */
    private final Handler handler = new Handler();
    private ImageView pcp_intro_gif;

    /**
     * Fallback route to SplashActivity; finish() removes the intro so Back does not return to it.
     */
    private void start_next_activity() {

        Intent intent = new Intent(AdPlayerScreen.this, SplashActivity.class);
        startActivity(intent);
        finish();

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_view);
        mCurrentActivity = this;

        // The layout must contain R.id.pcp_intro_gif, since Glide draws into this view.
        pcp_intro_gif=(ImageView)findViewById(R.id.pcp_intro_gif);

        // If the Glide load throws, the delay is never posted and the user goes straight to the
        // splash screen.
        try {
            // loading gif from the resource
            Glide.with(mCurrentActivity).load(R.raw.pcp_intro_gif).into(new GlideDrawableImageViewTarget(pcp_intro_gif));

            // After about ten seconds, route to the screen the launch intent asks for
            handler.postDelayed( new Runnable() {
                                                      @Override
                                                      public void run() {
                                                          // Reuses the routing in onNewIntent for the original
                                                          // launch intent, so cold starts and delivered
                                                          // intents follow the same rules.
                                                          onNewIntent(getIntent());
                                                      }
                                                  }, 10050);
        }
        catch (Exception e){
            start_next_activity();
        }

    }

    @Override
    protected void onDestroy() {
        // A screen left before the delay ends routes nowhere.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        Bundle extras= intent.getExtras();

        // With no extras at all, nothing below matches and control reaches start_next_activity at
        // the end.
        if(extras != null){
            Set<String> keys = getIntent().getExtras().keySet();
            for (String key : keys) {
                Object value = getIntent().getExtras().get(key);
                new StringBuilder().append("≈: ").append(key).append(" Value: ").append(value);
            }

            String extraType="";

            // The type check ignores case, so "Inbox" and "inbox" take the same branch. Each
            // matching branch starts its screen, finishes and returns, so the fallback at the end
            // is skipped.
            if (extras.containsKey("type")) {
                extraType = extras.getString("type");
                if (extraType.equalsIgnoreCase("announcement")) {
                    Intent announcementIntent = new Intent(this, AnnouncementDetailsActivity.class);
                    // The generic "id" extra is renamed here to the key the announcement screen
                    // reads.
                    announcementIntent.putExtra("announcement_id", extras.getString("id"));
                    startActivity(announcementIntent);
                    this.finish();
                    return;
                }
                if (extraType.equalsIgnoreCase("inbox")) {
                    Intent messageIntent = new Intent(this, MessageDetail.class);
                    messageIntent.putExtra("message_id", extras.getString("id"));
                    startActivity(messageIntent);
                    this.finish();
                    return;
                }
                if (extraType.equalsIgnoreCase("complaint")) {
                    // Read up front because only the detail-screen branch below uses it, as that
                    // screen's "status".
                    String complaintSection=extras.getString("section");
                    // The track screen is chosen only when additional_params is present, non-null,
                    // non-empty and not the text "null" in any case; for example "NULL" or ""
                    // falls to the detail screen.
                    if (extras.containsKey("additional_params")&&(extras.getString("additional_params")!=null&&!extras.getString("additional_params").equalsIgnoreCase("null")&&!extras.getString("additional_params").isEmpty())) {
                        String addtional_params = extras.getString("additional_params");
                        JSONObject jsonObject = null;
                        // All four JSON keys are required; a parse error or a missing key ends the
                        // method without starting any screen and without the splash fallback.
                        try {
                            jsonObject = new JSONObject(addtional_params);
                            String complaint_code = jsonObject.getString("complaint_code");
                            String complaint_status = jsonObject.getString("complaint_status");
                            String complaint_status_clr = jsonObject.getString("complaint_status_color");
                            String complaint_date = jsonObject.getString("complaint_date");
                            Intent complaint_track_intent = new Intent(this, ComplaintTrackActivity.class);
                            complaint_track_intent.putExtra("complaint_id", extras.getString("id"));
                            complaint_track_intent.putExtra("APP_ID", "1");
                            complaint_track_intent.putExtra("code", complaint_code);
                            complaint_track_intent.putExtra("status", complaint_status);
                            // The same status value fills both "status" and "status_forward".
                            complaint_track_intent.putExtra("status_forward", complaint_status);
                            complaint_track_intent.putExtra("color_forward", complaint_status_clr);
                            complaint_track_intent.putExtra("date", complaint_date);
                            startActivity(complaint_track_intent);
                            this.finish();
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    else {
                        Intent complaint_detail_intent = new Intent(this, ComplaintDetailActivity.class);
                        complaint_detail_intent.putExtra("complaint_id", extras.getString("id"));
                        complaint_detail_intent.putExtra("APP_ID", "1");
                        complaint_detail_intent.putExtra("comingFrom", "notifications");
                        complaint_detail_intent.putExtra("status", complaintSection);
                        startActivity(complaint_detail_intent);
                        this.finish();
                        return;
                    }

                }
                if (extraType.equalsIgnoreCase("feedback")) {
                    // The default holds when "section" is missing (the null call is caught below)
                    // or has any other value; for example "NEGATIVE" gives "Negative Feedback"
                    // because the match ignores case.
                    String feedbackTo = "Positive Feedback";
                    try {
                        String section = extras.getString("section");
                        if (section.equalsIgnoreCase("positive")) {
                            feedbackTo = "Positive Feedback";
                        } else if (section.equalsIgnoreCase("negative")) {
                            feedbackTo = "Negative Feedback";
                        } else {
                            feedbackTo = "Positive Feedback";
                        }
                    } catch (Exception e) {
                        // do nothing
                    }
                    Intent feedbacksIntent = new Intent(this, PNFeedbackList.class);
                    feedbacksIntent.putExtra("feedback_to_load", feedbackTo);
                    startActivity(feedbacksIntent);
                    this.finish();
                    return;
                }
                if (extraType.equalsIgnoreCase("general")) {
                    // Opens MainDashboard without passing any extras.
                    Intent splashIntent = new Intent(this, MainDashboard.class);
                    startActivity(splashIntent);
                    this.finish();
                    return;
                }

            }
        }
        // Reached for no extras, no "type" key, or a type none of the branches match.
        start_next_activity();
    }
}
