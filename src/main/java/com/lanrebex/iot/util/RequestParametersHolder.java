package com.lanrebex.iot.util;

import com.lanrebex.iot.api.UiotHashMap;

import lombok.Getter;
import lombok.Setter;

/**
 * The params of one call (application, protocol must/optional) and the reply body.
 */
@Getter
@Setter
public class RequestParametersHolder {

	private UiotHashMap applicationParams;

	private UiotHashMap protocalMustParams;

	private UiotHashMap protocalOptParams;

	private String responseBody;
}
