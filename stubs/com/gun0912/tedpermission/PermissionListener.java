/*
 * Stand-in for the permission library (com.gun0912.tedpermission, 2.x), which the registry
 * serves only in a later, different form: the members that the app calls, written from its
 * callers. TedPermission reports here whether the asked permissions were granted.
 */
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
