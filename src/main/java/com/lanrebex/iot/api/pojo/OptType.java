package com.lanrebex.iot.api.pojo;

/**
 * What an area link adds or removes: a device or a scene.
 */
public enum OptType {
	DEVICE, SCENE
}
