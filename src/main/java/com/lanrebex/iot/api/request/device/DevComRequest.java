/*
 * Builds the request that sends a control value to one device behind a gateway, under the API
 * method name lanrebex.openapi.dev.com, with the reply read as DevComResponse. Callers fill the
 * fields through the setters. getTextParams then copies all seven fields into a UiotHashMap under
 * keys that match the field names, and check() requires five of them to be non-empty. channel and
 * regAddr are sent but not checked, so they may be left unset.
 */
package com.lanrebex.iot.api.request.device;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiRuleException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.device.DevComResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * 控制设备
 */
public class DevComRequest extends BaseUiotRequest<DevComResponse> implements UiotRequest<DevComResponse> {

	/**
	 * 网关
	 */
	private String hostSn;
	/**
	 * 设备uuid
	 */
	private String uuid;
	/**
	 * 控制的类别
	 */
	private String category;
	/**
	 * 控制的型号
	 */
	private String model;
	/**
	 * 通道
	 */
	private Integer channel;
	/**
	 * 寄存器地址
	 */
	private String regAddr;
	/**
	 * 控制值
	 */
	private String val;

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

	public Integer getChannel() {
		return channel;
	}

	public void setChannel(Integer channel) {
		this.channel = channel;
	}

	public String getRegAddr() {
		return regAddr;
	}

	public void setRegAddr(String regAddr) {
		this.regAddr = regAddr;
	}

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}

	@Override
	public String getApiMethodName() {
		return "lanrebex.openapi.dev.com";
	}

	@Override
	public Map<String, String> getTextParams() {
		UiotHashMap txtParams = new UiotHashMap();
		txtParams.put("hostSn", this.hostSn);
		txtParams.put("uuid", this.uuid);
		txtParams.put("category", this.category);
		txtParams.put("model", this.model);
		// channel is an Integer, not a String, so it goes into the map as an object, and
		// UiotHashMap decides how it becomes text.
		txtParams.put("channel", this.channel);
		txtParams.put("regAddr", this.regAddr);
		txtParams.put("val", this.val);
		return txtParams;
	}

	@Override
	public Class<DevComResponse> getResponseClass() {
		return DevComResponse.class;
	}

	@Override
	public void check() throws ApiRuleException {
		RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
		RequestCheckUtils.checkNotEmpty(uuid, "uuid");
		RequestCheckUtils.checkNotEmpty(category, "category");
		RequestCheckUtils.checkNotEmpty(model, "model");
		RequestCheckUtils.checkNotEmpty(val, "val");
	}

}
