/*
 * Stand-in for the upload service library (com.alexbbb.uploadservice), which no registry serves:
 * what one multipart upload sends (fields, headers, files) and how it is shown in the
 * notification bar. UploadService.startUpload carries it out.
 */
package com.alexbbb.uploadservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class UploadRequest {

    final Context context;
    final String uploadId;
    final String url;
    String method = "POST";
    final Bundle parameters = new Bundle();
    final Bundle headers = new Bundle();
    /** Each file as {path, field name, file name, content type}. */
    final ArrayList<String[]> files = new ArrayList<>();
    int notificationIcon;
    String notificationTitle, uploadingMessage, completedMessage, errorMessage;
    boolean autoClearOnSuccess;

    public UploadRequest(Context context, String uploadId, String url) {
        this.context = context;
        this.uploadId = uploadId;
        this.url = url;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void addParameter(String name, String value) {
        parameters.putString(name, value);
    }

    public void addHeader(String name, String value) {
        headers.putString(name, value);
    }

    public void addFileToUpload(String path, String fieldName, String fileName, String contentType) {
        files.add(new String[]{path, fieldName, fileName, contentType});
    }

    public void setNotificationConfig(int icon, String title, String uploading, String completed,
                                      String error, boolean autoClearOnSuccess) {
        this.notificationIcon = icon;
        this.notificationTitle = title;
        this.uploadingMessage = uploading;
        this.completedMessage = completed;
        this.errorMessage = error;
        this.autoClearOnSuccess = autoClearOnSuccess;
    }

    /** The intent that starts UploadService on this request. */
    Intent toIntent() {
        ArrayList<String> flat = new ArrayList<>();
        for (String[] file : files) {
            for (String part : file) {
                flat.add(part == null ? "" : part);
            }
        }
        return new Intent(context, UploadService.class)
                .putExtra("id", uploadId).putExtra("url", url).putExtra("method", method)
                .putExtra("parameters", parameters).putExtra("headers", headers)
                .putStringArrayListExtra("files", flat)
                .putExtra("icon", notificationIcon).putExtra("title", notificationTitle)
                .putExtra("uploading", uploadingMessage).putExtra("completed", completedMessage)
                .putExtra("error", errorMessage).putExtra("autoClear", autoClearOnSuccess);
    }
}
