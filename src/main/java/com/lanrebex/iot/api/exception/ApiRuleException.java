package com.lanrebex.iot.api.exception;

/**
 * A request parameter failed its check; nothing is sent.
 */
public class ApiRuleException extends ApiException {

	private static final long serialVersionUID = 1L;

	public ApiRuleException(String errCode, String errMsg) {
		super(errCode, errMsg);
	}
}
