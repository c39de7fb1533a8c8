package com.lanrebex.iot.util;

import com.lanrebex.iot.api.exception.ApiException;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 签名: content = the non-empty params sorted by key as k1=v1&k2=v2...;
 * sign = upper-case hex of the signType digest (md5) of the UTF-8 bytes of secret + content + secret.
 */
public class Signature {

	public static String getSignContent(Map<String, String> params) {
		List<String> keys = new ArrayList<String>(params.keySet());
		Collections.sort(keys);
		StringBuilder content = new StringBuilder();
		for (String key : keys) {
			String value = params.get(key);
			if (key != null && key.length() > 0 && value != null && value.length() > 0) {
				content.append(content.length() == 0 ? "" : "&").append(key).append('=').append(value);
			}
		}
		return content.toString();
	}

	public static String getSign(String content, String appKey, String appSecret, String signType) throws ApiException {
		try {
			byte[] digest = MessageDigest.getInstance(signType)
					.digest((appSecret + content + appSecret).getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02X", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new ApiException(e);
		}
	}
}
