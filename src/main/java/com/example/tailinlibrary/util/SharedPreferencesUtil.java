/*
 * Wraps one SharedPreferences file held in static fields, so init must run before any read or
 * write. Values are stored and read by their boxed runtime type. setParam writes synchronously
 * with commit, while remove and clear write asynchronously with apply.
 */
package com.example.tailinlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPreferencesUtil {
	private static SharedPreferences sp;
	private static SharedPreferences.Editor editor;

	/**
	 * Calling this again switches every later call, static or instance, to the new file.
	 */
	public static void init(Context context, String spName) {
		sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
		editor = sp.edit();
	}

	public static void setParam(String key, Object object) {
		// Before init, writes are silently dropped.
		if (sp == null) {
			return;
		}
		// The simple class name picks the setter, so an autoboxed 5 becomes Integer and goes to
		// putInt. Any other type, such as Double, is skipped, but commit still runs. A null object
		// throws.
		String type = object.getClass().getSimpleName();
		if ("String".equals(type)) {
			editor.putString(key, (String) object);
		} else if ("Integer".equals(type)) {
			editor.putInt(key, (Integer) object);
		} else if ("Boolean".equals(type)) {
			editor.putBoolean(key, (Boolean) object);
		} else if ("Float".equals(type)) {
			editor.putFloat(key, (Float) object);
		} else if ("Long".equals(type)) {
			editor.putLong(key, (Long) object);
		}
		editor.commit();
	}

	public static Object getParam(String key, Object defaultObject) {
		if (sp == null) {
			// Before init this returns null, not the default.
			return null;
		}
		Object o = null;
		// The default's type picks the getter, so a default of 0L reads with getLong. An
		// unsupported default type returns null.
		String type = defaultObject.getClass().getSimpleName();
		if ("String".equals(type)) {
			o = sp.getString(key, (String) defaultObject);
		} else if ("Integer".equals(type)) {
			o = sp.getInt(key, (Integer) defaultObject);
		} else if ("Boolean".equals(type)) {
			o = sp.getBoolean(key, (Boolean) defaultObject);
		} else if ("Float".equals(type)) {
			o = sp.getFloat(key, (Float) defaultObject);
		} else if ("Long".equals(type)) {
			o = sp.getLong(key, (Long) defaultObject);
		}
		return o;
	}

	/**
	 * These instance methods use the same static fields, so they also need init to have run first.
	 */
	public Map<String, ?> getAll() {
		return sp.getAll();
	}

	public void remove(String key) {
		editor.remove(key).apply();
	}

	public boolean contains(String key) {
		return sp.contains(key);
	}

	public void clear() {
		editor.clear().apply();
	}

}
