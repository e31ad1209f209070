/*
 * Stand-in for the upload library (com.alexbbb.uploadservice), which no registry serves: the
 * members that the app calls, written from its callers. A request names the server URL, its
 * method, headers, form fields and files, and the texts of the notification that follows it;
 * UploadService sends it.
 */
package com.alexbbb.uploadservice;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UploadRequest {

    final Context context;
    final String uploadId;
    final String url;
    String method = "POST";
    final Map<String, String> headers = new LinkedHashMap<>();
    final Map<String, String> parameters = new LinkedHashMap<>();
    /** Each file as {path, form field, file name, content type}. */
    final List<String[]> files = new ArrayList<>();
    int notificationIcon;
    String notificationTitle;
    String notificationMessage;
    String notificationCompleted;
    String notificationError;
    boolean autoClearOnSuccess;

    public UploadRequest(Context context, String uploadId, String serverUrl) {
        this.context = context.getApplicationContext();
        this.uploadId = uploadId;
        this.url = serverUrl;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void addParameter(String name, String value) {
        parameters.put(name, value);
    }

    public void addFileToUpload(String path, String parameterName, String fileName, String contentType) {
        files.add(new String[]{path, parameterName, fileName, contentType});
    }

    public void setNotificationConfig(int iconResourceId, String title, String message, String completed,
                                      String error, boolean autoClearOnSuccess) {
        this.notificationIcon = iconResourceId;
        this.notificationTitle = title;
        this.notificationMessage = message;
        this.notificationCompleted = completed;
        this.notificationError = error;
        this.autoClearOnSuccess = autoClearOnSuccess;
    }
}
