package com.pelvelix.permission.utils;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.pelvelix.permission.PermissionX;

import java.util.List;

/**
 * Asks for runtime permissions and reports the answer to a listener.
 */
public class PermissionUtil {

    /**
     * An empty reason means the explanation dialog is never shown.
     */
    public static void openPermission(FragmentActivity activity, OnRequestPermissionListener listener,
                                      List<String> permissions) {
        openPermission(activity, listener, "", permissions);
    }

    /**
     * onGranted gets the granted permissions when every one was granted, otherwise onDenied gets
     * the denied ones. A non-empty reason is shown in a dialog before asking again for denied
     * permissions.
     */
    public static void openPermission(FragmentActivity activity, OnRequestPermissionListener listener,
                                      String reason, List<String> permissions) {
        com.permissionx.guolindev.request.PermissionBuilder builder =
                PermissionX.init(activity).permissions(permissions);
        if (!TextUtils.isEmpty(reason)) {
            // The system's own OK and Cancel labels, so no app strings are needed.
            builder.onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(
                    deniedList, reason, activity.getString(android.R.string.ok),
                    activity.getString(android.R.string.cancel)));
        }
        builder.request((allGranted, grantedList, deniedList) -> {
            // A null listener is allowed; the request still runs and its answer is dropped.
            if (listener == null) return;
            if (allGranted) {
                listener.onGranted(grantedList);
            } else {
                listener.onDenied(deniedList);
            }
        });
    }

    public interface OnRequestPermissionListener {
        void onGranted(List<String> grantedList);

        void onDenied(List<String> deniedList);
    }
}
