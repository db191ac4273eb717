/*
 * Gates an action on runtime permissions through XXPermissions, first showing a dialog with the
 * given message when any permission is still missing.
 */
package com.zenreria.pickmedialib;

import android.app.AlertDialog;
import android.content.Context;

import com.hjq.permissions.XXPermissions;

/**
 * Runs the callback once the permissions are granted: at once when they already are, else after
 * the user has read why they are needed and granted them.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public interface PermissionCallback {
        void onGranted();
    }

    public static void requestPermission(Context context, String message, PermissionCallback callback,
                                         String... permissions) {
        if (XXPermissions.isGranted(context, permissions)) {
            callback.onGranted();
            return;
        }
        // Cancelling the dialog does nothing, so the callback never runs; only the positive button
        // starts the system request.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去授权", (dialog, which) -> XXPermissions.with(context)
                        .permission(permissions)
                        .request((granted, all) -> {
                            // A partial grant, where only some of the permissions are allowed,
                            // leaves all false, and the callback is not called.
                            if (all) {
                                callback.onGranted();
                            }
                        }))
                .show();
    }
}
