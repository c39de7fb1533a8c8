package com.lanrebex.iot.util;

import com.alibaba.fastjson.JSON;

/**
 * String helpers.
 */
public class StringUtils {

	/** A parsed JSON value (Map, List, ...) back as JSON text. */
	public static String varFormat(Object var) {
		return JSON.toJSONString(var);
	}
}
