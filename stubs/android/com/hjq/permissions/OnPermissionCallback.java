// Stand-in for the com.hjq.permissions library, written for this app from its callers
// (PermissionUtils): how XXPermissions reports the outcome of a request.
package com.hjq.permissions;

import java.util.List;

/**
 * Receives the outcome of {@link XXPermissions#request}. When some permissions are granted and
 * some are not, both methods are called.
 */
public interface OnPermissionCallback {

    /** The permissions now granted; all is true only when every requested one is. */
    void onGranted(List<String> granted, boolean all);

    /**
     * The permissions still denied; never is true when Android will no longer show its request
     * dialog for one of them, so only the app's settings page can grant it.
     */
    void onDenied(List<String> denied, boolean never);
}
