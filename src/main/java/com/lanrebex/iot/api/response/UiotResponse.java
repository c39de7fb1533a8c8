/*
 * Base of every reply type. It has plain mutable fields for the error code, reply code, message,
 * raw body and the sent params, each filled through its setter. Being Serializable, any field a
 * subclass adds must also be serializable for the reply to serialize.
 */
package com.lanrebex.iot.api.response;

import java.io.Serializable;
import java.util.Map;

/**
 * 基础响应: the error info or reply code, the raw body and the params that were sent.
 */
public abstract class UiotResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String errorCode;

	private String code;

	private String msg;

	private String body;

	/**
	 * Stays null until setParams is called. The map is stored as given.
	 */
	private Map<String, String> params;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}
}
