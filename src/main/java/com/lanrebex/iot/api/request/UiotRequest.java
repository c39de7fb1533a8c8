package com.lanrebex.iot.api.request;

import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.response.UiotResponse;

import java.util.Map;

/**
 * 请求接口: the API method, its text params, the response type and the client-side check.
 */
public interface UiotRequest<T extends UiotResponse> {

	String getApiMethodName();

	Map<String, String> getTextParams();

	Class<T> getResponseClass();

	void check() throws ApiException;

	/** Request time in ms, or null for the time of sending. */
	Long getTimestamp();

	String getTargetAppKey();

	/** Extra HTTP headers, or null. */
	Map<String, String> getHeaderMap();
}
