package com.lanrebex.iot.util;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * JSON text to nested Maps, Lists and numbers (whole numbers as Integer or Long), and back.
 */
public class JsonUtil {

	public static Map<String, Object> jsonToMap(String json) {
		return JSON.parseObject(json);
	}

	public static String objectTojson(Object object) {
		return JSON.toJSONString(object);
	}
}
