/*
 * Process-wide singleton that keeps open activities in registration order. Every method is
 * synchronized on the instance, and each change resets count to the list size.
 */
package com.norneTec.ksdjutil;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Tracks the open screens; count is how many are open. */
public class AppManagerUtil {
    private static final AppManagerUtil instance = new AppManagerUtil();
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Public and written only inside synchronized methods. A read from outside is just a snapshot.
     */
    public int count;

    public static AppManagerUtil getAppManager() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
        count = activities.size();
    }

    public synchronized void finishActivity(Activity activity) {
        activities.remove(activity);
        count = activities.size();
        // finish is called only if the activity is not already finishing, so this can be called
        // from a finish path.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public synchronized void finishAllActivity() {
        // Iterates over a copy, then clears the real list and zeroes count in one step.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
        count = 0;
    }
}
