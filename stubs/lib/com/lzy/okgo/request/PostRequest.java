// Stand-in for OkGo's PostRequest: a JSON body (upJson), else multipart when files are added, else a form body.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> extends BaseRequest<T, PostRequest<T>> {
    private String json;

    public PostRequest(String url) { super(url); }

    public PostRequest<T> params(String key, File file) {
        // A null file is skipped here, while OkGo's HttpParams reads the file's name and throws on
        // null.
        if (file != null) HttpParams.add(params.fileParamsMap, key, file);
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> files) {
        for (File f : files) params(key, f);
        return this;
    }

    /** The body becomes this JSON text; the params are then not sent. */
    public PostRequest<T> upJson(String json) { this.json = json; return this; }

    @Override
    Request build(Request.Builder b) {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        } else if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder f = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet())
                for (String v : e.getValue()) f.add(e.getKey(), v);
            body = f.build();
        } else {
            MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet())
                for (String v : e.getValue()) m.addFormDataPart(e.getKey(), v);
            for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet())
                for (File f : e.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    m.addFormDataPart(e.getKey(), f.getName(),
                            RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), f));
                }
            body = m.build();
        }
        return b.url(url).post(body).build();
    }
}
