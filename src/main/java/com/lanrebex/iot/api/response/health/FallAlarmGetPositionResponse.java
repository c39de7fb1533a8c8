/*
 * Adds no fields. A request typed with it gets only UiotResponse's fields.
 */
package com.lanrebex.iot.api.response.health;

import com.lanrebex.iot.api.response.UiotResponse;

public class FallAlarmGetPositionResponse extends UiotResponse {
}
