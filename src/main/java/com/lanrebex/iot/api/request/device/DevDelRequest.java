/*
 * Builds the request that deletes one device, named by gateway serial and device uuid, under the
 * method lanrebex.openapi.dev.del, with the reply read as DevDelResponse. Both fields go into the
 * text parameters under their own names. check() passes both to checkNotEmpty, so neither may be
 * left unset.
 */
package com.lanrebex.iot.api.request.device;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.device.DevDelResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 删除设备
 */
public class DevDelRequest extends BaseUiotRequest<DevDelResponse> implements UiotRequest<DevDelResponse> {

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
		return "lanrebex.openapi.dev.del";
	}

	@Override
	public Map<String, String> getTextParams() {
		// A new map is built on each call, so setter calls made after one call show up in the next
		// call's result.
		UiotHashMap txtParams = new UiotHashMap();
		txtParams.put("hostSn", this.hostSn);
		txtParams.put("uuid", this.uuid);
		return txtParams;
	}

	@Override
	public Class<DevDelResponse> getResponseClass() {
		return DevDelResponse.class;
	}

	@Override
	public void check() throws ApiException {
		RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
		RequestCheckUtils.checkNotEmpty(uuid, "uuid");
	}

}
