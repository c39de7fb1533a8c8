/*
 * Adds no fields. A request typed with it gets only UiotResponse's fields.
 */
package com.lanrebex.iot.api.response.scene;

import com.lanrebex.iot.api.response.UiotResponse;

public class AlarmSceneListResponse extends UiotResponse {
}
