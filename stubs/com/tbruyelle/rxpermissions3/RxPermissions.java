// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3), on RxJava 2: asks Android through the
// activity's ActivityResultRegistry (RequestMultiplePermissions) when subscribed. Already granted
// permissions are answered at once; the others after the system dialog, on the main thread.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits once: true when every permission is granted.
     */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> ask = new ArrayList<>();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                    // Already granted permissions are emitted here, ahead of any that still have
                    // to be asked, so results can come out of the requested order. RxPermissions
                    // emits one result per permission in the order the permissions were given.
                    emitter.onNext(new Permission(true, false));
                } else {
                    ask.add(name);
                }
            }
            if (ask.isEmpty()) {
                emitter.onComplete();
                return;
            }
            List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
            launcher.add(activity.getActivityResultRegistry().register("rxpermissions#" + NEXT_KEY.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher.get(0).unregister();
                        for (String name : ask) {
                            boolean granted = Boolean.TRUE.equals(result.get(name));
                            emitter.onNext(new Permission(granted,
                                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name)));
                        }
                        emitter.onComplete();
                    }));
            launcher.get(0).launch(ask.toArray(new String[0]));
        });
    }
}
