/*
 * Builds the request for one page of a device's operation log, under the method
 * lanrebex.openapi.dev.log.list, with the reply read as DevOptLogListResponse. Gateway, uuid,
 * category and model identify the device, and all four are checked as non-empty. page is sent with
 * them but is not checked.
 */
package com.lanrebex.iot.api.request.device;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.device.DevOptLogListResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 获取指定设备的操作记录
 */
public class DevOptLogListRequest extends BaseUiotRequest<DevOptLogListResponse> implements UiotRequest<DevOptLogListResponse> {

	/**
	 * 网关
	 */
	private String hostSn;
	/**
	 * 设备UUID
	 */
	private String uuid;
	/**
	 * 控制类型
	 */
	private String category;
	/**
	 * 控制型号
	 */
	private String model;
	/**
	 * 页数
	 */
	private int page;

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

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public String getApiMethodName() {
		return "lanrebex.openapi.dev.log.list";
	}

	@Override
	public Map<String, String> getTextParams() {
		UiotHashMap txtParams = new UiotHashMap();
		txtParams.put("hostSn", this.hostSn);
		txtParams.put("uuid", this.uuid);
		txtParams.put("category", this.category);
		txtParams.put("model", this.model);
		// page is a primitive int, so a request whose setPage was never called sends 0 rather than
		// leaving the value out. No range is enforced, so negative numbers pass too.
		txtParams.put("page", this.page);
		return txtParams;
	}

	@Override
	public Class<DevOptLogListResponse> getResponseClass() {
		return DevOptLogListResponse.class;
	}

	@Override
	public void check() throws ApiException {
		RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
		RequestCheckUtils.checkNotEmpty(uuid, "uuid");
		RequestCheckUtils.checkNotEmpty(category, "category");
		RequestCheckUtils.checkNotEmpty(model, "model");
	}

}
