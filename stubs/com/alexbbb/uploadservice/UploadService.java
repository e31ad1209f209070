/*
 * Stand-in for the upload service library (com.alexbbb.uploadservice), which no registry serves:
 * the service (in the manifest) that sends an UploadRequest as a multipart request, with OkHttp,
 * away from the main thread, shows its progress in the notification bar and broadcasts the
 * progress and the outcome to the AbstractUploadServiceReceivers of the app.
 */
package com.alexbbb.uploadservice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadService extends Service {

    private static final String CHANNEL = "uploads";

    private final Handler main = new Handler(Looper.getMainLooper());

    /** Starts the upload; the receivers hear how it goes. */
    public static void startUpload(UploadRequest request) {
        if (request.url == null || request.url.isEmpty()) {
            throw new IllegalArgumentException("Request URL cannot be empty");
        }
        request.context.startService(request.toIntent());
    }

    static String broadcastAction(Context context) {
        return context.getPackageName() + ".uploadservice.broadcast.status";
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            upload(intent);
            main.post(() -> stopSelf(startId));
        }).start();
        return START_NOT_STICKY;
    }

    private void upload(Intent intent) {
        String id = intent.getStringExtra("id");
        int notificationId = id.hashCode();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Uploads", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(intent.getIntExtra("icon", android.R.drawable.stat_sys_upload))
                .setContentTitle(intent.getStringExtra("title"))
                .setContentText(intent.getStringExtra("uploading"))
                .setProgress(100, 0, false)
                .setOngoing(true);
        manager.notify(notificationId, notification.build());
        broadcast(id, "progress", 0, 0, null, null);
        try {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            Bundle parameters = intent.getBundleExtra("parameters");
            for (String name : parameters.keySet()) {
                String value = parameters.getString(name);
                body.addFormDataPart(name, value == null ? "" : value);
            }
            ArrayList<String> files = intent.getStringArrayListExtra("files");
            for (int i = 0; i + 3 < files.size(); i += 4) {
                String type = files.get(i + 3);
                MediaType mediaType = MediaType.parse(type.isEmpty() ? "application/octet-stream" : type);
                body.addFormDataPart(files.get(i + 1), files.get(i + 2), RequestBody.create(mediaType, new File(files.get(i))));
            }
            Request.Builder request = new Request.Builder().url(intent.getStringExtra("url"))
                    .method(intent.getStringExtra("method"), body.build());
            Bundle headers = intent.getBundleExtra("headers");
            for (String name : headers.keySet()) {
                request.header(name, headers.getString(name));
            }
            try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
                String text = response.body() == null ? "" : response.body().string();
                notification.setContentText(intent.getStringExtra("completed")).setProgress(0, 0, false).setOngoing(false);
                if (intent.getBooleanExtra("autoClear", false)) {
                    manager.cancel(notificationId);
                } else {
                    manager.notify(notificationId, notification.build());
                }
                broadcast(id, "progress", 100, 0, null, null);
                broadcast(id, "completed", 100, response.code(), text, null);
            }
        } catch (Exception e) {
            notification.setContentText(intent.getStringExtra("error")).setProgress(0, 0, false).setOngoing(false);
            manager.notify(notificationId, notification.build());
            broadcast(id, "error", 0, 0, null, e);
        }
    }

    private void broadcast(String id, String status, int progress, int code, String message, Exception error) {
        Intent intent = new Intent(broadcastAction(this)).setPackage(getPackageName())
                .putExtra("id", id).putExtra("status", status).putExtra("progress", progress)
                .putExtra("code", code).putExtra("message", message).putExtra("error", error);
        main.post(() -> sendBroadcast(intent));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
