/*
 * Reads and writes single typed values in named SharedPreferences files through the context given
 * at construction. Each setter opens the file by name, puts one key and commits, and each getter
 * opens the file and reads one key with a fixed or caller-supplied default. No state is held but
 * the context, so an instance built with the no-argument constructor has none to open files with.
 */
package com.norneTec.ksdjutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps SharedPreferences. Every write uses commit(), which writes the file before returning. The
 * methods that take a filename open that file with MODE_MULTI_PROCESS. The *ShareData methods
 * always use the file "ixdavo_yunduijiang" with MODE_PRIVATE.
 */
public class SharedPreUtils {
	/**
	 * Set only by the one-argument constructor. getBoolean, setString and getString check it for
	 * null; every other method calls it directly and so needs it set.
	 */
	private Context mContext;

	public SharedPreUtils(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * Leaves mContext null, so only the null-checked methods can run on such an instance without a
	 * NullPointerException.
	 */
	public SharedPreUtils() {
	}

	/**
	 * save boolean value
	 */
	@SuppressWarnings("deprecation")
	public void setBoolean(boolean result,String filename,String keyword) {

		SharedPreferences sp = mContext.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(keyword, result);
		editor.commit();
	}

	/**
	 * get saved boolean value
	 * 
	 * @param default_result
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public boolean getBoolean(boolean default_result, String filename,String keyword) {
		// With no context this returns false, not default_result.
		if (mContext == null) {
			return false;
		}
		SharedPreferences sp = mContext.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
		return sp.getBoolean(keyword, default_result);
	}

	@SuppressWarnings("deprecation")
	public void setString(String result,String filename,String keyword) {
		// With no context the write is skipped without any sign to the caller.
		if (mContext != null) {
			SharedPreferences sp = mContext.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(keyword, result);
			editor.commit();
		}
	}

	@SuppressWarnings("deprecation")
	public String getString(String filename,String keyword) {
		if (mContext != null) {
			SharedPreferences sp = mContext.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
			// A missing key yields the empty string, the same value returned with no context, so
			// callers cannot tell the two apart.
			return sp.getString(keyword, "");
		}
		return "";
	}

	@SuppressWarnings("deprecation")
	public void setInt(int result, String filename, String keyword) {
		SharedPreferences sp = mContext.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(keyword, result);
		editor.commit();
	}

	@SuppressWarnings("deprecation")
	public int getInt(String filename, String keyword) {
		// Unlike getIntShareData, a missing key always reads as 0 here.
		SharedPreferences sp = mContext.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
		return sp.getInt(keyword, 0);
	}


	/**
	 * save Long value
	 */
	@SuppressWarnings("deprecation")
	public void setLong(long result,String filename,String keyword) {

		SharedPreferences sp = mContext.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong(keyword, result);
		editor.commit();
	}
	/**
	 * get saved Long value
	 * 
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public long getLong(String filename,String keyword) {

		SharedPreferences sp = mContext.getSharedPreferences(filename,Context.MODE_MULTI_PROCESS);
		return sp.getLong(keyword, 0);
	}

	@SuppressWarnings("deprecation")
	public void clearAllData(String filename) {
		// Removes every key in the named file in one commit.
		SharedPreferences sp= mContext.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * This is the same file that getString("ixdavo_yunduijiang", ...) opens, though that path uses
	 * a different mode.
	 */
	public String getShareData(String key){
		SharedPreferences sp= mContext.getSharedPreferences("ixdavo_yunduijiang", Context.MODE_PRIVATE);
		return sp.getString(key, "");
	}

	/**
	 * Unlike getInt, the caller chooses the default returned for a missing key.
	 */
	public int getIntShareData(String key,int defValue){
		SharedPreferences sp= mContext.getSharedPreferences("ixdavo_yunduijiang", Context.MODE_PRIVATE);
		return sp.getInt(key, defValue);
	}

	public void putShareData(String key, String value){
		SharedPreferences sp= mContext.getSharedPreferences("ixdavo_yunduijiang", Context.MODE_PRIVATE);
		SharedPreferences.Editor et = sp.edit();
		et.putString(key, value);
		et.commit();
	}

	public void putIntShareData(String key, int value){
		SharedPreferences sp= mContext.getSharedPreferences("ixdavo_yunduijiang", Context.MODE_PRIVATE);
		SharedPreferences.Editor et = sp.edit();
		et.putInt(key, value);
		et.commit();
	}
}
