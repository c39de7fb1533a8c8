/*
 * Builds the request that lists the devices of one gateway, under the method
 * lanrebex.openapi.dev.list.getDev. hostSn is its only parameter: it is sent under that key, and
 * check() requires it to be non-empty.
 */
package com.lanrebex.iot.api.request.device;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.device.DevListResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 获取列表
 */
public class DevListRequest extends BaseUiotRequest<DevListResponse> implements UiotRequest<DevListResponse> {

	/**
	 * 网关
	 */
	private String hostSn;

	public String getHostSn() {
		return hostSn;
	}

	public void setHostSn(String hostSn) {
		this.hostSn = hostSn;
	}

	@Override
	public String getApiMethodName() {
		return "lanrebex.openapi.dev.list.getDev";
	}

	@Override
	public Map<String, String> getTextParams() {
		UiotHashMap txtParams = new UiotHashMap();
		txtParams.put("hostSn", this.hostSn);
		return txtParams;
	}

	@Override
	public Class<DevListResponse> getResponseClass() {
		return DevListResponse.class;
	}

	@Override
	public void check() throws ApiException {
		RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
	}

}
