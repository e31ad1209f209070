/*
 * Stand-in for the upload library (com.alexbbb.uploadservice), which no registry serves: the
 * members that the app calls, written from its callers. startUpload sends the request as a
 * multipart form on a worker thread, through OkHttp, shows its progress in a notification, and
 * broadcasts progress, completion (the HTTP status and the reply's text) or the error to the
 * app's AbstractUploadServiceReceiver.
 */
package com.alexbbb.uploadservice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class UploadService {

    static final String BROADCAST_ACTION = "com.alexbbb.uploadservice.broadcast.status";
    static final String STATUS = "status", UPLOAD_ID = "id", PROGRESS = "progress", ERROR = "error",
            RESPONSE_CODE = "code", RESPONSE_MESSAGE = "message";
    static final int STATUS_IN_PROGRESS = 1, STATUS_COMPLETED = 2, STATUS_ERROR = 3;
    private static final String CHANNEL = "uploads";
    /** One client for every upload, so that they share its connections. */
    private static final OkHttpClient client = new OkHttpClient();

    public static void startUpload(final UploadRequest request) {
        if (HttpUrl.parse(request.url) == null) {
            throw new IllegalArgumentException("Invalid server URL: " + request.url);
        }
        for (String[] file : request.files) {
            if (!new File(file[0]).isFile()) {
                throw new IllegalArgumentException("No such file: " + file[0]);
            }
        }
        // The upload runs on a plain thread of this process, unlike the library, whose
        // UploadService is an Android service that startUpload reaches through an intent; here
        // only this thread carries the request, and it ends when upload returns.
        new Thread(() -> upload(request), "upload-" + request.uploadId).start();
    }

    private static void upload(UploadRequest request) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> field : request.parameters.entrySet()) {
            form.addFormDataPart(field.getKey(), field.getValue());
        }
        for (String[] file : request.files) {
            form.addFormDataPart(file[1], file[2], RequestBody.create(MediaType.parse(file[3]), new File(file[0])));
        }
        Request.Builder http = new Request.Builder().url(request.url)
                .method(request.method, new Counted(form.build(), request));
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            http.addHeader(header.getKey(), header.getValue());
        }
        showNotification(request, request.notificationMessage, 0, true);
        try (Response response = client.newCall(http.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (request.autoClearOnSuccess) {
                manager(request.context).cancel(request.uploadId.hashCode());
            } else {
                showNotification(request, request.notificationCompleted, 100, false);
            }
            request.context.sendBroadcast(broadcast(request, STATUS_COMPLETED)
                    .putExtra(RESPONSE_CODE, response.code()).putExtra(RESPONSE_MESSAGE, text));
        } catch (IOException e) {
            showNotification(request, request.notificationError, 0, false);
            request.context.sendBroadcast(broadcast(request, STATUS_ERROR).putExtra(ERROR, e));
        }
    }

    private static Intent broadcast(UploadRequest request, int status) {
        return new Intent(BROADCAST_ACTION).setPackage(request.context.getPackageName())
                .putExtra(STATUS, status).putExtra(UPLOAD_ID, request.uploadId);
    }

    private static NotificationManager manager(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Uploads", NotificationManager.IMPORTANCE_LOW));
        }
        return manager;
    }

    private static void showNotification(UploadRequest request, String text, int progress, boolean ongoing) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(request.context, CHANNEL)
                .setSmallIcon(request.notificationIcon)
                .setContentTitle(request.notificationTitle)
                .setContentText(text)
                .setOngoing(ongoing);
        if (ongoing) {
            builder.setProgress(100, progress, false);
        }
        manager(request.context).notify(request.uploadId.hashCode(), builder.build());
    }

    /** The form, counting the bytes that go out to report the progress in whole percents. */
    private static class Counted extends RequestBody {
        private final RequestBody body;
        private final UploadRequest request;

        Counted(RequestBody body, UploadRequest request) {
            this.body = body;
            this.request = request;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long sent;
                int reported = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    sent += byteCount;
                    int percent = total > 0 ? (int) (sent * 100 / total) : 100;
                    if (percent != reported) {
                        reported = percent;
                        showNotification(request, request.notificationMessage, percent, true);
                        request.context.sendBroadcast(broadcast(request, STATUS_IN_PROGRESS).putExtra(PROGRESS, percent));
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
