/*
 * Turns incoming Firebase data messages into system notifications and keeps the latest
 * registration token. onMessageReceived hands any non-empty data map to sendNotification.
 * sendNotification picks a target activity from the "type" value, packs "id" and other fields into
 * a launch intent, and posts one notification with a shortened body. Every notification goes to
 * the single CHANNEL with notification id 0, so a new message replaces whatever this service
 * showed before. onNewToken runs on its own and only writes the token to shared preferences.
 */
package com.ralvorix.FCM;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralvorix.PCPV2.MainDashboard;
import com.ralvorix.citizensportal.AnnouncementDetailsActivity;
import com.ralvorix.citizensportal.ComplaintDetailActivity;
import com.ralvorix.citizensportal.ComplaintTrackActivity;
import com.ralvorix.citizensportal.MessageDetail;
import com.ralvorix.citizensportal.PNFeedbackList;
import com.ralvorix.citizensportal.R;

import androidx.annotation.NonNull;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.app.NotificationCompat;

/**
 * Firebase delivers messages and token changes to this service; its only state is the channel id
 * constant.
 */
public class FMService extends FirebaseMessagingService {

    /**
     * The channel is created under this id and every builder below posts to it, so they must stay
     * equal. On Android 8 and later a notification posted to a channel that was never created is
     * not shown.
     */
    private static final String CHANNEL = "push";

    //Method for our custom notification
    private void sendNotification(Map<String, String> data) {
        // Title and body come straight from the data map and may be null. A null body throws at
        // the length check in whichever branch runs, and the outer catch then drops the message
        // without a notification.
        String title = data.get("title");
        String message = data.get("body");

        // The broad catch covers every branch. Any runtime failure, such as a null "section" on a
        // feedback message, ends in a printed stack trace and no notification.
        try {
            // Each branch compares with the literal first, so a missing type never throws. It
            // matches no branch and reaches the final else, which returns silently.
            String  type = data.get("type");
            String  id = data.get("id");

            // Every branch that falls through to the shared notify call assigns both of these; the
            // other paths return first.
            NotificationCompat.Builder mBuilder;
            NotificationManager mNotificationManager ;
            // From Android 8 a notification is shown only on a channel (and from Android 12 its
            // PendingIntent must say whether it is mutable).
            if (android.os.Build.VERSION.SDK_INT >= 26) ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(new android.app.NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
            if ("inbox".equals(type)){
                Intent intent = new Intent(this, MessageDetail.class);
                intent.putExtra("message_id", id);
                // CLEAR_TOP reuses an existing instance of the target activity by closing the
                // activities above it. NEW_TASK is needed because the intent is started from a
                // service context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Every branch uses request code 0, and extras do not tell PendingIntents apart.
                // FLAG_UPDATE_CURRENT therefore rewrites the extras of an earlier pending intent
                // for the same activity, and FLAG_ONE_SHOT lets it fire only once.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                String sms_msg = message;
                // A body longer than 30 characters is cut to its first 30 plus an ellipsis: a
                // 45-character body becomes 31 characters, while a body of exactly 30 is left
                // whole.
                if(sms_msg.length()>30){
                    sms_msg = sms_msg.substring(0,30)+"…";
                }

                // The default notification sound is set on the builder; on Android 8 and later the
                // channel's own sound setting governs what plays.
                android.net.Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                mBuilder = new NotificationCompat.Builder(this, CHANNEL)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(sms_msg)
                        .setAutoCancel(true)
                        .setSound(sound)
                        .setContentIntent(pendingIntent);
                mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            }else if("announcement".equals(type)){
                // Same steps as the inbox branch; only the target activity and the extra's key,
                // "announcement_id", differ.
                Intent intent = new Intent(this, AnnouncementDetailsActivity.class);
                intent.putExtra("announcement_id", id);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                String sms_msg = message;
                if(sms_msg.length()>30){
                    sms_msg = sms_msg.substring(0,30)+"…";
                }

                android.net.Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                mBuilder = new NotificationCompat.Builder(this, CHANNEL)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(sms_msg)
                        .setAutoCancel(true)
                        .setSound(sound)
                        .setContentIntent(pendingIntent);
                mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            }else if("complaint".equals(type)){
                // The "section" value becomes the status for the complaint detail screen; a null
                // value is passed along without an error.
                String status = data.get("section");
                if(data.containsKey("additional_params")) {
                    // The payload field is used only when it is non-null, non-empty and not the
                    // text "null" in any letter case. Every other value falls through to the plain
                    // complaint detail screen below.
                    if(data.get("additional_params") != null
                       && !data.get("additional_params").equalsIgnoreCase("null")
                       && !data.get("additional_params").isEmpty()){
                        String params=data.get("additional_params");
                        try {
                            JSONObject jsonObject = new JSONObject(params);
                            // All four keys are required. If any is missing, getString throws and
                            // the catch below returns without posting any notification, so this
                            // message does not fall back to the detail screen.
                            String complaint_code = jsonObject.getString("complaint_code");
                            String status_forward = jsonObject.getString("complaint_status");
                            String color_forward = jsonObject.getString("complaint_status_color");
                            String date_forward = jsonObject.getString("complaint_date");

                            Intent intent = new Intent(this, ComplaintTrackActivity.class);
                            intent.putExtra("complaint_id", id);
                            // "status" and "status_forward" both carry the complaint_status value,
                            // and APP_ID is fixed at "1" in both complaint branches.
                            intent.putExtra("APP_ID","1");
                            intent.putExtra("code", complaint_code);
                            intent.putExtra("status",status_forward);
                            intent.putExtra("status_forward",status_forward);
                            intent.putExtra("color_forward",color_forward);
                            intent.putExtra("date",date_forward);

                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                            String sms_msg = message;
                            if(sms_msg.length()>30){
                                sms_msg = sms_msg.substring(0,30)+"…";
                            }
                            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            NotificationCompat.Builder mBuilder1 = new NotificationCompat.Builder(this, CHANNEL)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .setContentTitle(title)
                                    .setContentText(sms_msg)
                                    .setAutoCancel(true)
                                    .setSound(sound)
                                    .setContentIntent(pendingIntent);

                            NotificationManager mNotificationManager1 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            // This branch posts and returns on its own, never reaching the shared
                            // notify call at the end, but it still uses id 0 and so replaces any
                            // earlier notification.
                            mNotificationManager1.notify(0 , mBuilder1.build());
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                    }
                }
                // Reached when additional_params is absent, empty or "null". The "comingFrom"
                // extra tells the detail screen it was opened from a notification.
                Intent intent = new Intent(this, ComplaintDetailActivity.class);
                intent.putExtra("complaint_id", id);
                intent.putExtra("comingFrom", "notifications");
                intent.putExtra("status", status);
                intent.putExtra("APP_ID","1");

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                String sms_msg = message;
                if(sms_msg.length()>30){
                    sms_msg = sms_msg.substring(0,30)+"…";
                }
                android.net.Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                mBuilder = new NotificationCompat.Builder(this, CHANNEL)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(sms_msg)
                        .setAutoCancel(true)
                        .setSound(sound)
                        .setContentIntent(pendingIntent);
                mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }else if("feedback".equals(type)){
                String feedback_type_forward = data.get("section");

                String feedback_to_load;
                // Any section other than "negative" (case-insensitive) loads positive feedback,
                // including unknown values. A null section throws here and is caught and logged by
                // the outer catch.
                if(feedback_type_forward.equalsIgnoreCase("positive")){
                    feedback_to_load = "Positive Feedback";
                }else if(feedback_type_forward.equalsIgnoreCase("negative")){
                    feedback_to_load = "Negative Feedback";
                }else {
                    feedback_to_load = "Positive Feedback";
                }
                // The label text itself is the extra, so the list screen receives "Positive
                // Feedback" or "Negative Feedback" verbatim.
                Intent intent = new Intent(this, PNFeedbackList.class);
                intent.putExtra("feedback_to_load", feedback_to_load);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                String sms_msg = message;
                if(sms_msg.length()>30){
                    sms_msg = sms_msg.substring(0,30)+"…";
                }

                android.net.Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                mBuilder = new NotificationCompat.Builder(this, CHANNEL)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(sms_msg)
                        .setAutoCancel(true)
                        .setSound(sound)
                        .setContentIntent(pendingIntent);
                mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }else if("general".equals(type)){
                // General messages open the main dashboard with no extras, so the "id" field plays
                // no part for this type.
                Intent intent = new Intent(this, MainDashboard.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                String sms_msg = message;
                if(sms_msg.length()>30){
                    sms_msg = sms_msg.substring(0,30)+"…";
                }

                android.net.Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                mBuilder = new NotificationCompat.Builder(this, CHANNEL)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(sms_msg)
                        .setAutoCancel(true)
                        .setSound(sound)
                        .setContentIntent(pendingIntent);
                mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }else {
                return;
            }

            // Shared post for every branch except the complaint-track one. Id 0 means each new
            // notification replaces the one before it.
            mNotificationManager.notify(0 , mBuilder.build());
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        String messageBody = remoteMessage.getData().get("body");
        String messageTitle = remoteMessage.getData().get("title");

        Map<String, String> params = remoteMessage.getData();

        // A message with an empty data map posts nothing from this service.
        if (params.size() > 0) {
           sendNotification(params);
        }
        super.onMessageReceived(remoteMessage);

    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);

        //Storing the token in shared preferences
        try {
            // Mode 0 is MODE_PRIVATE. The file name and the key both come from string resources,
            // so any code reading the token must use the same two resources.
            SharedPreferences mPrefs = getApplicationContext()
                    .getSharedPreferences(getString(R.string.FCM_PREF), 0);
            SharedPreferences.Editor mEditor = mPrefs.edit();
            mEditor.putString(getString(R.string.FCM_TOKEN), token);
            // apply writes in the background, and any exception in this block is swallowed; a
            // failed save leaves the previous token in place without notice.
            mEditor.apply();
        }catch (Exception e){}
    }
}
