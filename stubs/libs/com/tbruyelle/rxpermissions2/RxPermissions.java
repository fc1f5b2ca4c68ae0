// Stand-in for RxPermissions (not served by any Maven registry). It answers from the Android
// permission state of the activity (what the system, or a test through the shadow application,
// has granted): it shows no request dialog of its own.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits one Permission for each name, in the order given. */
    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> answers = new ArrayList<>();
        for (String name : permissions) {
            boolean granted = isGranted(name);
            boolean rationale = !granted && activity.shouldShowRequestPermissionRationale(name);
            answers.add(new Permission(name, granted, rationale));
        }
        return Observable.fromIterable(answers);
    }

    /** Emits true when the system asks for an explanation before any of the permissions. */
    public Observable<Boolean> shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        // Any one suffices here; RxPermissions needs every ungranted one, answering true when all
        // are granted.
        for (String name : permissions) {
            if (!isGranted(name) && activity.shouldShowRequestPermissionRationale(name)) {
                return Observable.just(true);
            }
        }
        return Observable.just(false);
    }
}
