/*
 * Posts a form's URL parameters to UrlConfig.URL through OkGo and only logs a successful reply
 * body; onError is not overridden here.
 */
package com.norneTec.ksdjutil.net;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.norneTec.config.UrlConfig;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/** A bare test post of the given parameters to the platform's address; the reply is only logged. */
public class HttpRequestMethod {
    private static final HttpRequestMethod instance = new HttpRequestMethod();

    public static HttpRequestMethod getDefault() {
        return instance;
    }

    public void doPostT(Context context, HttpParams params) {
        // Tagging with the context lets OkGo cancel the request by that tag.
        PostRequest<String> r = OkGo.<String>post(UrlConfig.URL).tag(context);
        // Only urlParamsMap is copied, each key with all its values, so they travel as URL query
        // parameters.
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            r.addUrlParams(e.getKey(), e.getValue());
        }
        r.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("HttpRequestMethod", s);
            }
        });
    }
}
