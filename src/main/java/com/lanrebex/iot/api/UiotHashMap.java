package com.lanrebex.iot.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameter map: any value is kept as its string form; null and empty values are left out.
 */
public class UiotHashMap extends HashMap<String, String> {

	private static final long serialVersionUID = 1L;

	public UiotHashMap() {
	}

	public UiotHashMap(Map<? extends String, ? extends String> m) {
		for (Map.Entry<? extends String, ? extends String> e : m.entrySet()) {
			put(e.getKey(), e.getValue());
		}
	}

	@Override
	public String put(String key, String value) {
		if (key == null || key.length() == 0 || value == null || value.length() == 0) {
			return null;
		}
		return super.put(key, value);
	}

	public String put(String key, Object value) {
		return put(key, value == null ? null : String.valueOf(value));
	}
}
