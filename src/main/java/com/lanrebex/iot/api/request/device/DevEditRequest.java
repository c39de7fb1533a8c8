/*
 * Builds the request that changes a device's name, control type and area, under the method
 * lanrebex.openapi.dev.edit, with the reply read as DevEditResponse. The setters fill five fields,
 * getTextParams sends all five under their own names, and check() requires four of them to be
 * non-empty.
 */
package com.lanrebex.iot.api.request.device;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.device.DevEditResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 编辑设备
 */
public class DevEditRequest extends BaseUiotRequest<DevEditResponse> implements UiotRequest<DevEditResponse> {

	/**
	 * 网关
	 */
	private String hostSn;
	/**
	 * 设备uuid
	 */
	private String uuid;
	/**
	 * 设备名称
	 */
	private String devName;
	/**
	 * 控制方式
	 */
	private String controlType;
	/**
	 * 所属区域id
	 */
	private String areaId;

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

	public String getDevName() {
		return devName;
	}

	public void setDevName(String devName) {
		this.devName = devName;
	}

	public String getControlType() {
		return controlType;
	}

	public void setControlType(String controlType) {
		this.controlType = controlType;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	@Override
	public String getApiMethodName() {
		return "lanrebex.openapi.dev.edit";
	}

	@Override
	public Map<String, String> getTextParams() {
		// The keys are string literals and are not derived from the field names, so renaming a
		// field leaves the sent key unchanged.
		UiotHashMap txtParams = new UiotHashMap();
		txtParams.put("hostSn", this.hostSn);
		txtParams.put("uuid", this.uuid);
		txtParams.put("devName", this.devName);
		txtParams.put("controlType", this.controlType);
		txtParams.put("areaId", this.areaId);
		return txtParams;
	}

	@Override
	public Class<DevEditResponse> getResponseClass() {
		return DevEditResponse.class;
	}

	@Override
	public void check() throws ApiException {
		RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
		RequestCheckUtils.checkNotEmpty(uuid, "uuid");
		RequestCheckUtils.checkNotEmpty(devName, "devName");
		RequestCheckUtils.checkNotEmpty(controlType, "controlType");
	}

}
