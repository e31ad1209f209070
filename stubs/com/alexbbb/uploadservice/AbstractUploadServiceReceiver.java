/*
 * Stand-in for the upload library (com.alexbbb.uploadservice), which no registry serves: the
 * members that the app calls, written from its callers. Between register and unregister it
 * receives what UploadService broadcasts about the app's uploads and hands each report to the
 * matching callback. The platform's receiver is a member, not its base class, so that the app's
 * callbacks see their screen's own members (setResult, finish) rather than the receiver's.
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

    public void register(Context context) {
        IntentFilter filter = new IntentFilter(UploadService.BROADCAST_ACTION);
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
        String uploadId = intent.getStringExtra(UploadService.UPLOAD_ID);
        switch (intent.getIntExtra(UploadService.STATUS, 0)) {
            case UploadService.STATUS_IN_PROGRESS:
                onProgress(uploadId, intent.getIntExtra(UploadService.PROGRESS, 0));
                break;
            case UploadService.STATUS_COMPLETED:
                onCompleted(uploadId, intent.getIntExtra(UploadService.RESPONSE_CODE, 0),
                        intent.getStringExtra(UploadService.RESPONSE_MESSAGE));
                break;
            case UploadService.STATUS_ERROR:
                onError(uploadId, (Exception) intent.getSerializableExtra(UploadService.ERROR));
                break;
            default:
                break;
        }
    }

    public abstract void onProgress(String uploadId, int progress);

    public abstract void onError(String uploadId, Exception exception);

    public abstract void onCompleted(String uploadId, int serverResponseCode, String serverResponseMessage);
}
