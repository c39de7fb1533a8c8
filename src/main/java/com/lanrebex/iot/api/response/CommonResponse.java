package com.lanrebex.iot.api.response;

/**
 * The generic reply of requests that return no data of their own.
 */
public class CommonResponse extends UiotResponse {
}
