// Stand-in for OkGo's BaseRequest: a request builder (tag, headers, params) executed through okhttp3.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {
    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final Map<String, String> headers = new LinkedHashMap<>();

    BaseRequest(String url) { this.url = url; }

    @SuppressWarnings("unchecked")
    R self() { return (R) this; }

    public R tag(Object tag) { this.tag = tag; return self(); }

    /**
     * The mode is ignored and nothing is cached, unlike OkGo, which applies the chosen cache mode.
     */
    public R cacheMode(CacheMode cacheMode) { return self(); }

    public R headers(String key, String value) {
        if (value != null) headers.put(key, value);
        return self();
    }

    public R params(String key, String value) { params.put(key, value); return self(); }

    public R params(String key, int value) { return params(key, String.valueOf(value)); }

    public R params(String key, long value) { return params(key, String.valueOf(value)); }

    /** Sends key once per value. */
    public R addUrlParams(String key, List<String> values) {
        for (String v : values) HttpParams.add(params.urlParamsMap, key, v);
        return self();
    }

    /** The okhttp3 request for url, params and the headers already set on b. */
    abstract Request build(Request.Builder b);

    public void execute(final StringCallback callback) {
        final OkGo go = OkGo.getInstance();
        go.runOnMain(() -> callback.onBefore(this));
        Request.Builder b = new Request.Builder().tag(tag);
        for (Map.Entry<String, String> h : headers.entrySet()) b.header(h.getKey(), h.getValue());
        go.getOkHttpClient().newCall(build(b)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) { fail(call, null, e); }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    String s = response.body().string();
                    if (!call.isCanceled()) go.runOnMain(() -> callback.onSuccess(s, call, response));
                } catch (IOException e) {
                    response.close();
                    fail(call, response, e);
                }
            }

            void fail(Call call, Response response, Exception e) {
                if (!call.isCanceled()) go.runOnMain(() -> callback.onError(call, response, e));
            }
        });
    }
}
