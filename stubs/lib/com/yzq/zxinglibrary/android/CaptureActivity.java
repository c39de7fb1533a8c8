// Stand-in for the yzq zxing library's CaptureActivity. The camera is a device, so nothing is scanned: the activity
// returns at once with the text set in scannedText (by a test) as extra "codedContent" and RESULT_OK,
// or RESULT_CANCELED when scannedText is null.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    public static String scannedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (scannedText == null) setResult(RESULT_CANCELED);
        else setResult(RESULT_OK, new Intent().putExtra("codedContent", scannedText));
        finish();
    }
}
