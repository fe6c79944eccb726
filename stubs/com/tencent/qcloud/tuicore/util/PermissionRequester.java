// Stand-in for Tencent TUICore (com.tencent.qcloud.tuicore): only the members this app calls.
package com.tencent.qcloud.tuicore.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tuicore.TUILogin;

/** Checks the permissions behind the groups asked for and reports granted or denied; it asks nobody. */
public class PermissionRequester {
    private final String[] groups;
    private SimpleCallback callback;

    private PermissionRequester(String... groups) {
        this.groups = groups;
    }

    public static PermissionRequester permission(String... groups) {
        return new PermissionRequester(groups);
    }

    public PermissionRequester callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The result comes only from the permissions already held. TUICore's PermissionRequester
     * instead shows the system permission prompt when one is missing.
     */
    public void request() {
        Context context = TUILogin.getAppContext();
        boolean granted = true;
        for (String group : groups) {
            String permission = permissionOf(group);
            granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (callback == null) return;
        if (granted) callback.onGranted();
        else callback.onDenied();
    }

    private static String permissionOf(String group) {
        switch (group) {
            case "android.permission-group.MICROPHONE":
                return Manifest.permission.RECORD_AUDIO;
            case "android.permission-group.CAMERA":
                return Manifest.permission.CAMERA;
            default:
                return group;
        }
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }
}
