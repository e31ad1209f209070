/*
 * Stand-in for the TedPermission library (com.gun0912.tedpermission 2.x), which no registry
 * serves: what the app is told once its runtime permissions have been asked for.
 */
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
