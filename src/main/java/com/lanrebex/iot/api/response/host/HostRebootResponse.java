/*
 * Adds no fields. A request typed with it gets only UiotResponse's fields.
 */
package com.lanrebex.iot.api.response.host;

import com.lanrebex.iot.api.response.UiotResponse;

public class HostRebootResponse extends UiotResponse {
}
