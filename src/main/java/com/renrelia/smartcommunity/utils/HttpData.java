package com.renrelia.smartcommunity.utils;

import com.renrelia.smartcommunity.utils.md5.MD5;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking form POST for the community login (call it off the UI thread): the params plus the
 * signature fields timestamp, echostr, nonce and sign (as Manager computes them), header "token".
 * Returns the body, or null on any failure or non-2xx answer.
 */
public class HttpData {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();

    public static String postCommData(String url, Map<String, String> params, String token) {
        long timeMillis = System.currentTimeMillis();
        String random = StringUtil.getRandomString();
        String nonce = StringUtil.getRandomInt();
        FormBody.Builder form = new FormBody.Builder()
                .add("timestamp", String.valueOf(timeMillis))
                .add("echostr", random)
                .add("nonce", nonce);
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                form.add(e.getKey(), e.getValue());
            }
        }
        form.add("sign", MD5.encode("SIGN_SALT" + "echostr" + random + "nonce" + nonce + "timestamp" + timeMillis + "SIGN_SALT"));
        Request request = new Request.Builder().url(url).header("token", token == null ? "" : token).post(form.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
