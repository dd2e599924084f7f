// Stand-in for the com.hjq.permissions library, written for this app from its callers
// (PermissionUtils): checks permissions and asks Android for the missing ones.
package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One permission request: {@code with(context).permission(list).request(callback)}.
 * <p>
 * When everything is granted already, the callback is answered at once. Otherwise, from an
 * androidx ComponentActivity, the missing runtime permissions are asked for through Android's
 * request dialog, then, from API 30, a missing MANAGE_EXTERNAL_STORAGE opens the system page
 * for all-files access; each is received through a launcher registered on the activity's
 * ActivityResultRegistry for that request only. After that every permission is checked again and
 * the callback gets the outcome. From any other context nothing is asked and the callback gets
 * the current state.
 */
public final class XXPermissions {

    private static int requests;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        ComponentActivity activity = findActivity(context);
        List<String> runtime = missingRuntime();
        if (activity == null || (runtime.isEmpty() && !needsAllFilesAccess())) {
            report(callback, false);
        } else if (runtime.isEmpty()) {
            askAllFilesAccess(activity, callback);
        } else {
            launch(activity, new ActivityResultContracts.RequestMultiplePermissions(),
                    runtime.toArray(new String[0]), () -> askAllFilesAccess(activity, callback));
        }
    }

    /** Opens the all-files access page when still needed, then reports. */
    private void askAllFilesAccess(ComponentActivity activity, OnPermissionCallback callback) {
        if (!needsAllFilesAccess()) {
            report(callback, true);
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        launch(activity, new ActivityResultContracts.StartActivityForResult(), intent,
                () -> report(callback, true));
    }

    /** Launches contract with input on a one-off registration, running then when it answers. */
    private static <I, O> void launch(ComponentActivity activity, ActivityResultContract<I, O> contract,
                                      I input, Runnable then) {
        AtomicReference<ActivityResultLauncher<I>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register(
                "XXPermissions#" + (++requests), contract, result -> {
                    launcher.get().unregister();
                    then.run();
                }));
        launcher.get().launch(input);
    }

    /**
     * Checks every permission again and answers callback. asked tells that Android's dialog was
     * offered, so a denied runtime permission it would no longer show the dialog for is never.
     */
    private void report(OnPermissionCallback callback, boolean asked) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (isGranted(permission) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (denied.isEmpty()) {
            return;
        }
        boolean never = false;
        ComponentActivity activity = findActivity(context);
        if (asked && activity != null) {
            for (String permission : runtimeOf(denied)) {
                if (!isGranted(permission)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    never = true;
                }
            }
        }
        callback.onDenied(denied, never);
    }

    /** The runtime permissions behind those requested that are not granted yet. */
    private List<String> missingRuntime() {
        List<String> missing = new ArrayList<>();
        for (String permission : runtimeOf(permissions)) {
            if (!isGranted(permission) && !missing.contains(permission)) {
                missing.add(permission);
            }
        }
        return missing;
    }

    /**
     * The runtime permissions that grant those given: MANAGE_EXTERNAL_STORAGE is none from API 30
     * and the two external storage ones below it.
     */
    private static List<String> runtimeOf(List<String> permissions) {
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (!Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                runtime.add(permission);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                runtime.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                runtime.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        return runtime;
    }

    private boolean needsAllFilesAccess() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)
                && !isExternalStorageManager();
    }

    /**
     * Environment.isExternalStorageManager() asked about the primary shared storage by name, which
     * is the same answer and also works where that storage is set up only on demand.
     */
    private static boolean isExternalStorageManager() {
        return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
    }

    /** Whether Android reports the permission as granted. */
    private boolean isGranted(String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return isExternalStorageManager();
            }
            return isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                    && isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static ComponentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) {
                return (ComponentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
