/*
 * Base for concrete requests. It holds the optional timestamp, the target app key and a header map
 * that UiotRequest exposes, all filled in place before the request is executed.
 */
package com.lanrebex.iot.api.request;

import com.lanrebex.iot.api.response.UiotResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 基础请求: holds the protocol values common to every request.
 */
public abstract class BaseUiotRequest<T extends UiotResponse> implements UiotRequest<T> {

	private Long timestamp;

	private String targetAppKey;

	/**
	 * Created once and final, so getHeaderMap never returns null here. Callers add headers to this
	 * same map rather than replacing it.
	 */
	private final Map<String, String> headerMap = new HashMap<String, String>();

	@Override
	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public String getTargetAppKey() {
		return targetAppKey;
	}

	public void setTargetAppKey(String targetAppKey) {
		this.targetAppKey = targetAppKey;
	}

	@Override
	public Map<String, String> getHeaderMap() {
		return headerMap;
	}
}
