/*
 * Stand-in for the upload service library (com.alexbbb.uploadservice), which no registry serves:
 * hears what UploadService broadcasts about the uploads, while registered. The platform's
 * receiver is a member, not its base class, so that the app's callbacks see their screen's own
 * members (setResult, finish) rather than the receiver's.
 */
package com.alexbbb.uploadservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public abstract class AbstractUploadServiceReceiver {

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            received(intent);
        }
    };

    public abstract void onProgress(String uploadId, int progress);

    public abstract void onError(String uploadId, Exception exception);

    public abstract void onCompleted(String uploadId, int serverResponseCode, String serverResponseMessage);

    public void register(Context context) {
        IntentFilter filter = new IntentFilter(UploadService.broadcastAction(context));
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void unregister(Context context) {
        context.unregisterReceiver(receiver);
    }

    private void received(Intent intent) {
        String id = intent.getStringExtra("id");
        switch (String.valueOf(intent.getStringExtra("status"))) {
            case "progress":
                onProgress(id, intent.getIntExtra("progress", 0));
                break;
            case "completed":
                onCompleted(id, intent.getIntExtra("code", 0), intent.getStringExtra("message"));
                break;
            case "error":
                onError(id, (Exception) intent.getSerializableExtra("error"));
                break;
            default:
                break;
        }
    }
}
