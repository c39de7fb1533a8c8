/*
 * Builds the request for the device list of the area given by areaId on one gateway, under the
 * method lanrebex.openapi.noarea.dev.list. Both hostSn and areaId are sent under their own names,
 * and check() requires both.
 */
package com.lanrebex.iot.api.request.device;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.area.AreaDeviceListResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 获取非分组区域的设备列表
 */
public class NoAreaDeviceListRequest extends BaseUiotRequest<AreaDeviceListResponse> implements UiotRequest<AreaDeviceListResponse> {

	/**
	 * 网关
	 */
	private String hostSn;
	/**
	 * 非分组设备区域id
	 */
	private String areaId;

	public String getHostSn() {
		return hostSn;
	}

	public void setHostSn(String hostSn) {
		this.hostSn = hostSn;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	@Override
	public String getApiMethodName() {
		return "lanrebex.openapi.noarea.dev.list";
	}

	@Override
	public Map<String, String> getTextParams() {
		UiotHashMap txtParams = new UiotHashMap();
		txtParams.put("hostSn", this.hostSn);
		txtParams.put("areaId", this.areaId);
		return txtParams;
	}

	@Override
	public Class<AreaDeviceListResponse> getResponseClass() {
		return AreaDeviceListResponse.class;
	}

	@Override
	public void check() throws ApiException {
		RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
		RequestCheckUtils.checkNotEmpty(areaId, "areaId");
	}

}
