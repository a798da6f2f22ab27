/* Stand-in for XXPermissions (com.github.getActivity, not served): checks go through
 * ContextCompat.checkSelfPermission; requests and the settings page go through the activity's
 * ActivityResultRegistry, so results arrive through Activity.onRequestPermissionsResult and
 * onActivityResult as on a device (under Robolectric: ShadowActivity.getLastRequestedPermission
 * with onRequestPermissionsResult, and ShadowActivity.receiveResult). The context must be a
 * ComponentActivity (AppCompatActivity in this app). */
package com.hjq.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class XXPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return getDenied(context, permissions).isEmpty();
    }

    /** The permissions of the list that are not granted now, in list order. */
    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * Opens the app's details page in the system settings; on return, onGranted when every
     * permission is granted, else onDenied.
     */
    public static void startPermissionActivity(Context context, List<String> permissions,
                                               OnPermissionPageCallback callback) {
        ComponentActivity activity = (ComponentActivity) context;
        List<String> asked = new ArrayList<>(permissions);
        AtomicReference<ActivityResultLauncher<Intent>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register(
                "XXPermissions#page#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    launcher.get().unregister();
                    if (isGranted(activity, asked)) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                }));
        // Always opens the app's details page, whereas XXPermissions opens a special permission's
        // own settings page where it has one.
        launcher.get().launch(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    /**
     * Asks the system for the permissions; then onGranted with the granted ones (if any) and
     * onDenied with the denied ones (if any).
     */
    public void request(OnPermissionCallback callback) {
        // Every permission goes to the system dialog as a runtime one, whereas XXPermissions sends
        // special permissions, such as overlay or all-files access, to their settings pages.
        ComponentActivity activity = (ComponentActivity) context;
        List<String> asked = new ArrayList<>(permissions);
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register(
                "XXPermissions#request#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher.get().unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    for (String permission : asked) {
                        if (Boolean.TRUE.equals(result.get(permission))) {
                            granted.add(permission);
                        } else {
                            denied.add(permission);
                        }
                    }
                    if (!granted.isEmpty()) {
                        callback.onGranted(granted, denied.isEmpty());
                    }
                    if (!denied.isEmpty()) {
                        boolean doNotAskAgain = false;
                        for (String permission : denied) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                    activity, permission)) {
                                doNotAskAgain = true;
                            }
                        }
                        callback.onDenied(denied, doNotAskAgain);
                    }
                }));
        launcher.get().launch(asked.toArray(new String[0]));
    }
}
