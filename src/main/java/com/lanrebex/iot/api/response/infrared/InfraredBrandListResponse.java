/*
 * Adds no fields. A request typed with it gets only UiotResponse's fields.
 */
package com.lanrebex.iot.api.response.infrared;

import com.lanrebex.iot.api.response.UiotResponse;

public class InfraredBrandListResponse extends UiotResponse {
}
