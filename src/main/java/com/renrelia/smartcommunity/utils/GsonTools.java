/*
 * A thin static wrapper over one shared Gson instance, converting JSON to beans and beans to JSON.
 */
package com.renrelia.smartcommunity.utils;

import com.google.gson.Gson;

public class GsonTools {
    private static final Gson GSON = new Gson();

    public static <T> T fromGsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
