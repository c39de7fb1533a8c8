// Stand-in for OkGo's HttpParams: the text and file parameters of a request, in insertion order.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    /** Sets key to value, replacing an earlier value; a null value is left out. */
    public void put(String key, String value) {
        if (value == null) return;
        urlParamsMap.remove(key);
        add(urlParamsMap, key, value);
    }

    public static <V> void add(LinkedHashMap<String, List<V>> map, String key, V value) {
        List<V> l = map.get(key);
        if (l == null) map.put(key, l = new ArrayList<>());
        l.add(value);
    }
}
