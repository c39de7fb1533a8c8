// Stand-in for the RxPermissions bundled with PictureSelector. The picker stand-in reads picks through the content
// resolver and keeps its copies in the app's cache, which needs no permission, so every request answers granted.
package com.luck.picture.lib.permissions;

import android.app.Activity;

import io.reactivex.Observable;

public class RxPermissions {
    public RxPermissions(Activity activity) {}

    public Observable<Boolean> request(String... permissions) { return Observable.just(true); }
}
