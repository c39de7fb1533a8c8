// Stand-in for OkGo 2.x's StringCallback: gets the response body as a String; every method runs on the main thread.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {
    public void onBefore(BaseRequest request) {}

    public abstract void onSuccess(String s, Call call, Response response);

    /** A failed call, or a reply whose HTTP status is not 2xx (response is then non-null). */
    public void onError(Call call, Response response, Exception e) { Log.w("OkGo", "request failed", e); }
}
