/*
 * Wraps XXPermissions so that a caller supplies a PermissionResult and a permission list, and each
 * static helper pairs a fixed list with a tip string from resources. request stores the list and
 * registers the instance itself as the library callback. onGranted forwards only a full grant to
 * grantAll. onDenied always calls hasDenied() first, then either shows the tip directly or, on a
 * permanent denial, hands the denied list to hasDenied(List). With a null PermissionResult both
 * callbacks do nothing.
 */
package com.mirazo.roadshow.utils;

import android.content.Context;
import android.text.TextUtils;

import com.belribex.lib.util.ToastManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.mirazo.roadshow.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtils implements OnPermissionCallback {
    Context context;
    List<String> requestPermissionList;
    /**
     * May be null, in which case every result is dropped.
     */
    PermissionResult permissionResult;

    public PermissionUtils(Context context, PermissionResult permissionResult) {
        this.context = context;
        this.permissionResult = permissionResult;
    }

    public void request(List<String> requestPermissionList) {
        // The field keeps the latest list, but the callbacks work only with the lists the library
        // passes back.
        this.requestPermissionList = requestPermissionList;
        XXPermissions.with(context)
                .permission(this.requestPermissionList)
                .request(this);
    }

    @Override
    public void onGranted(List<String> granted, boolean all) {
        if (permissionResult == null) {
            return;
        }
        // A partial grant, where all is false, is ignored; grantAll runs only when the callback
        // reports every requested permission granted.
        if (!all) {
            return;
        }
        permissionResult.grantAll();
    }

    @Override
    public void onDenied(List<String> denied, boolean never) {
        if (permissionResult == null) {
            return;
        }
        // This runs on every denial before the branch, so requestLocationPermission's
        // deniedRunnable fires whether or not the denial is permanent.
        permissionResult.hasDenied();
        // On a permanent denial the list goes to hasDenied(List), so an implementer can override
        // that case; its default shows the same tip as the branch below.
        if (never) {
            permissionResult.hasDenied(denied);
        } else {
            String tips = permissionResult.getToastStr(denied);
            // A null or empty tip, which getToastStr returns by default, means no toast is shown.
            if (TextUtils.isEmpty(tips)) {
                return;
            }
            ToastManager.showShort(tips);
        }
    }

    /**
     * Only grantAll must be implemented; the defaults ignore plain denials and show getToastStr's
     * text, if any, on permanent ones.
     */
    public interface PermissionResult {
        void grantAll();

        default void hasDenied() {
        }

        default void hasDenied(List<String> deniedPermission) {
            // getToastStr is called twice here, once for the test and once for the text shown.
            if (TextUtils.isEmpty(getToastStr(deniedPermission))) {
                return;
            }
            ToastManager.showShort(getToastStr(deniedPermission));
        }

        default String getToastStr(List<String> deniedPermission) {
            return "";
        }

    }

    /**
     * 图片权限
     */
    public static void requestPicPermission(Context context, Runnable runnable) {
        // runnable runs only after both storage management and camera are granted; any denial
        // shows the picture tip.
        new PermissionUtils(context, new PermissionResult() {
            @Override
            public void grantAll() {
                runnable.run();
            }

            @Override
            public String getToastStr(List<String> deniedPermission) {
                return StringUtils.getString(R.string.permission_pic_tips);
            }
        }).request(getPicPermission());
    }
    /**
     * 读取储存空间
     */
    public static void requestSdcardPermission(Context context, Runnable runnable) {
        new PermissionUtils(context, new PermissionResult() {
            @Override
            public void grantAll() {
                runnable.run();
            }

            @Override
            public String getToastStr(List<String> deniedPermission) {
                return StringUtils.getString(R.string.permission_storage_tips);
            }
        }).request(getSdCardPermission());
    }


    /**
     * 写入通讯录权限
     */
    public static void requestContactPermission(Context context, Runnable runnable) {
        new PermissionUtils(context, new PermissionResult() {
            @Override
            public void grantAll() {
                runnable.run();
            }

            @Override
            public String getToastStr(List<String> deniedPermission) {
                return StringUtils.getString(R.string.permission_contact_tips);
            }
        }).request(getContactPermission());
    }

    /**
     * 定位权限
     */
    public static void requestLocationPermission(Context context, Runnable runnable, Runnable deniedRunnable) {
        // This is the only helper that reports denial back to its caller, through deniedRunnable.
        new PermissionUtils(context, new PermissionResult() {
            @Override
            public void grantAll() {
                runnable.run();
            }

            @Override
            public void hasDenied() {
                deniedRunnable.run();
            }

            @Override
            public String getToastStr(List<String> deniedPermission) {
                return StringUtils.getString(R.string.permission_navigation_tips);
            }
        }).request(getLocationPermission());
    }


    /**
     * 获取图片权限
     */
    public static List<String> getPicPermission() {
        // Each getter builds a new mutable ArrayList, so callers may change the list without
        // affecting later calls.
        return new ArrayList<>(Arrays.asList(Permission.MANAGE_EXTERNAL_STORAGE, Permission.CAMERA));
    }

    /**
     * 读取外存储权限
     */
    public static List<String> getSdCardPermission() {
        return new ArrayList<>(Arrays.asList(Permission.MANAGE_EXTERNAL_STORAGE));
    }


    /**
     * 写入通讯录权限
     */
    public static List<String> getContactPermission() {
        return new ArrayList<>(Arrays.asList(Permission.WRITE_CONTACTS));
    }

    /**
     * 获取定位权限参数
     */
    public static List<String> getLocationPermission() {
        // Both fine and coarse location are requested, and grantAll fires only when both are
        // granted.
        return new ArrayList<>(Arrays.asList(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION));
    }
}
