// Stand-in for the com.hjq.permissions library, written for this app from its callers
// (PermissionUtils): the permission names the app asks for.
package com.hjq.permissions;

import android.Manifest;

/**
 * Android permission names. MANAGE_EXTERNAL_STORAGE is granted in the system settings rather
 * than by a runtime request; XXPermissions handles it apart.
 */
public final class Permission {

    public static final String MANAGE_EXTERNAL_STORAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String WRITE_CONTACTS = Manifest.permission.WRITE_CONTACTS;
    public static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

    private Permission() {
    }
}
