package com.lanrebex.iot.api.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * 设备指令: one device action of a scene, sent in the JSON devList.
 */
@Getter
@Setter
public class DeviceOrder {

	private String uuid;

	private String category;

	private String model;

	private Integer channel;

	private String val;
}
