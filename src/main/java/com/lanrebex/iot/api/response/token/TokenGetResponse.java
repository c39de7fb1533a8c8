/*
 * Reply type that adds two fields to UiotResponse: a token string and its lifetime. Both stay null
 * until set.
 */
package com.lanrebex.iot.api.response.token;

import com.lanrebex.iot.api.response.UiotResponse;

/**
 * The access token and its lifetime in seconds.
 */
public class TokenGetResponse extends UiotResponse {

	private static final long serialVersionUID = 1L;

	private String access_token;

	/**
	 * Integer rather than int, so an absent lifetime stays null instead of reading as 0.
	 */
	private Integer expires_in;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public Integer getExpires_in() {
		return expires_in;
	}

	public void setExpires_in(Integer expires_in) {
		this.expires_in = expires_in;
	}
}
