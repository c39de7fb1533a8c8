/*
 * Static call timer: starTime posts a self-rescheduling Runnable that writes elapsed mm:ss into a
 * TextView once a second and calls the timeout listener after 90 ticks. stopTime removes the
 * Runnable and resets the count.
 */
package com.norneTec.ksdjutil;

import android.os.Handler;
import android.widget.TextView;

import java.util.Locale;

public class CountVideoTime {
    private static TextView mtv;
    private static int cnt = 0;
    private static boolean isRuning;
    private static int min, second;
    private static CountVideoTime.onCallTimeOut listents;
    private static int DELAY = 1000; //1s

    static Handler printHandler = new Handler();

    static Runnable printStuff = new Runnable() {
        @Override
        public void run() {
            if (isRuning) {
                // The count is shown before it is incremented, so the first tick, posted with no
                // delay, shows 00:00.
                getStringTime(cnt++);

                printHandler.postDelayed(this, DELAY);

                // After tick n cnt equals n, so this first fires on tick 91, about 90 s in with
                // 01:30 shown, and again on every later tick until stopTime.
                if (cnt > 90) {// 超过90s通知超时
                    if (listents != null) {
                        listents.timeOut();
                    }
                }
            }
        }
    };


    public static void starTime(TextView tv) {
        mtv = tv;
        isRuning = true;
        // cnt is not reset here, so a second starTime without stopTime continues the count.
        if (printStuff != null)
            printHandler.removeCallbacks(printStuff);
        printHandler.postDelayed(printStuff, 0);
    }

    public static void stopTime() {
        if (printHandler != null) {
            mtv = null;
            cnt = 0;
            isRuning = false;
            printHandler.removeCallbacks(printStuff);
        }
    }

    private static void getStringTime(int cnt) {
        // Minutes wrap every hour: cnt 125 gives 02:05, and so does cnt 3725.
        min = (cnt % 3600) / 60;
        second = cnt % 60;

        if (mtv != null) {
            mtv.setText(String.format(Locale.CHINA, "%02d:%02d", min, second));
        }
    }

    /**
     * Returns the last time shown; stopTime leaves min and second as they were.
     */
    public static String getDate() {
        return String.format(Locale.CHINA, "%02d:%02d", min, second);
    }

    public static void setCallTimeOutListent(CountVideoTime.onCallTimeOut listent) {
        listents = listent;
    }

    public interface onCallTimeOut {
        void timeOut();
    }

}
