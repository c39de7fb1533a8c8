/*
 * Builds the request that fetches a single device by gateway serial and uuid, under the method
 * lanrebex.openapi.dev.getDev. Both fields are sent under their own names, and both must pass
 * checkNotEmpty in check().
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
 * 获取单独的设备
 */
public class DevInfoRequest extends BaseUiotRequest<DevListResponse> implements UiotRequest<DevListResponse> {

	/**
	 * 网关
	 */
	private String hostSn;
	/**
	 * 设备uuid
	 */
	private String uuid;

	public String getHostSn() {
		return hostSn;
	}

	public void setHostSn(String hostSn) {
		this.hostSn = hostSn;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	@Override
	public String getApiMethodName() {
		return "lanrebex.openapi.dev.getDev";
	}

	@Override
	public Map<String, String> getTextParams() {
		UiotHashMap txtParams = new UiotHashMap();
		txtParams.put("hostSn", this.hostSn);
		txtParams.put("uuid", this.uuid);
		return txtParams;
	}

	@Override
	public Class<DevListResponse> getResponseClass() {
		return DevListResponse.class;
	}

	@Override
	public void check() throws ApiException {
		RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
		RequestCheckUtils.checkNotEmpty(uuid, "uuid");
	}

}
