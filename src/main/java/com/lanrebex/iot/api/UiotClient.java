package com.lanrebex.iot.api;

import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.UiotResponse;

/**
 * 客户端接口: checks, signs, sends and parses one request.
 */
public interface UiotClient {
	<T extends UiotResponse> T execute(UiotRequest<T> request) throws ApiException;
}
