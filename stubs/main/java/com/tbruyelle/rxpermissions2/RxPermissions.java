/*
 * Stand-in for com.tbruyelle.rxpermissions2:rxpermissions 0.9 (RxPermissions), which Maven Central
 * does not serve. Only the members the app calls: new RxPermissions(activity), request(...).
 * Answers from the platform's permission state; missing permissions are asked for with
 * Activity.requestPermissions through the activity's result registry (the host is a
 * ComponentActivity).
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {

    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /** On subscription: emits true when all are granted, asking the user for those not yet held. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) return Observable.just(true);
            AsyncSubject<Boolean> result = AsyncSubject.create();
            List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
            launcher.add(((ComponentActivity) mActivity).getActivityResultRegistry().register(
                    "rxpermissions_" + sNextKey.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    grants -> {
                        launcher.get(0).unregister();
                        result.onNext(!grants.isEmpty() && !grants.containsValue(false));
                        result.onComplete();
                    }));
            launcher.get(0).launch(missing.toArray(new String[0]));
            return result;
        });
    }
}
