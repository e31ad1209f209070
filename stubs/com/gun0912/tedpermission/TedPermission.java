/*
 * Stand-in for the permission library (com.gun0912.tedpermission, 2.x), which the registry
 * serves only in a later, different form: the members that the app calls, written from its
 * callers. check() asks the platform for the permissions not yet granted, through a fragment
 * without a view added to the calling activity, and tells the listener the outcome; on a denial
 * the denied message is shown first.
 */
package com.gun0912.tedpermission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public class TedPermission {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];
        private String deniedMessage;
        private PermissionListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setDeniedMessage(String deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public void check() {
            ArrayList<String> missing = notGranted(permissions);
            if (missing.isEmpty()) {
                listener.onPermissionGranted();
            } else if (context instanceof FragmentActivity) {
                Request request = new Request();
                request.builder = this;
                request.asked = missing.toArray(new String[0]);
                ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                        .add(request, "ted_permission").commitNow();
            } else {
                denied(missing);
            }
        }

        ArrayList<String> notGranted(String[] asked) {
            ArrayList<String> missing = new ArrayList<>();
            for (String permission : asked) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            return missing;
        }

        void denied(ArrayList<String> missing) {
            if (deniedMessage != null) {
                new AlertDialog.Builder(context).setMessage(deniedMessage).setPositiveButton("Close", null).show();
            }
            listener.onPermissionDenied(missing);
        }
    }

    /** Asks once when added, answers the listener and removes itself. */
    public static class Request extends Fragment {
        Builder builder;
        String[] asked;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
            } else {
                requestPermissions(asked, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            ArrayList<String> missing = builder.notGranted(asked);
            if (missing.isEmpty()) {
                builder.listener.onPermissionGranted();
            } else {
                builder.denied(missing);
            }
        }
    }
}
