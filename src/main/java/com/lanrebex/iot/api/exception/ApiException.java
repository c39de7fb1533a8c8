package com.lanrebex.iot.api.exception;

/**
 * 客户端异常: a failed call, or a failed check carrying an error code and message.
 */
public class ApiException extends Exception {

	private static final long serialVersionUID = 1L;

	private String errCode;
	private String errMsg;

	public ApiException(Throwable cause) {
		super(cause);
	}

	public ApiException(String errCode, String errMsg) {
		super(errCode + ":" + errMsg);
		this.errCode = errCode;
		this.errMsg = errMsg;
	}

	public String getErrCode() {
		return errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}
}
