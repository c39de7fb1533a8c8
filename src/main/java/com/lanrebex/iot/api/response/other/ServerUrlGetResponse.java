/*
 * Reply type that adds one url field, with its getter and setter, to UiotResponse. The url stays
 * null until set.
 */
package com.lanrebex.iot.api.response.other;

import com.lanrebex.iot.api.response.UiotResponse;

/**
 * The websocket server address.
 */
public class ServerUrlGetResponse extends UiotResponse {

	private static final long serialVersionUID = 1L;

	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
