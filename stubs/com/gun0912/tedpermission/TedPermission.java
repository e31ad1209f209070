/*
 * Stand-in for the TedPermission library (com.gun0912.tedpermission 2.x), which no registry
 * serves. It asks the platform for the runtime permissions that are not granted yet, through a
 * screen of its own that has no content (TedPermission$RequestActivity, in the manifest), and
 * tells the listener which were refused; the denied message is shown to the user on a refusal.
 */
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class TedPermission {

    /** The request waiting for the platform's answer; one at a time, as the system asks. */
    private static TedPermission pending;

    private final Context context;
    private String[] permissions = new String[0];
    private String deniedMessage;
    private PermissionListener listener;

    private TedPermission(Context context) {
        this.context = context;
    }

    public static TedPermission with(Context context) {
        return new TedPermission(context);
    }

    public TedPermission setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public TedPermission setDeniedMessage(String deniedMessage) {
        this.deniedMessage = deniedMessage;
        return this;
    }

    public TedPermission setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    /** Tells the listener at once when everything is granted, else asks the user first. */
    public void check() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        pending = this;
        Intent intent = new Intent(context, RequestActivity.class)
                .putExtra("permissions", missing.toArray(new String[0]));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void answered(String[] asked, int[] results) {
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(asked[i]);
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            if (deniedMessage != null) {
                Toast.makeText(context, deniedMessage, Toast.LENGTH_LONG).show();
            }
            listener.onPermissionDenied(denied);
        }
    }

    /** Asks the platform for the permissions, hands the answer on and closes. */
    public static class RequestActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                requestPermissions(getIntent().getStringArrayExtra("permissions"), 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
            TedPermission request = pending;
            pending = null;
            finish();
            if (request != null) {
                request.answered(asked, results);
            }
        }
    }
}
