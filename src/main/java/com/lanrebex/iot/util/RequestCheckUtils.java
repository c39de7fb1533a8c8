/*
 * Validates required request arguments. It throws ApiRuleException with code "412" and a message
 * naming the missing argument.
 */
package com.lanrebex.iot.util;

import com.lanrebex.iot.api.exception.ApiRuleException;

/**
 * 公共参数校验
 *
 */
public class RequestCheckUtils {
	
    /**
     * Passed as the error code string of every ApiRuleException thrown here.
     */
    public static final String ERROR_CODE_ARGUMENTS_MISSING = "412";

    /**
     * checkNotEmpty("  ", "hostSn") fails because the trimmed length is 0. Non-String values, e.g.
     * an empty list, pass as long as they are non-null.
     */
    public static void checkNotEmpty(Object value, String name)
            throws ApiRuleException {
        if (value == null) {
            throw new ApiRuleException(ERROR_CODE_ARGUMENTS_MISSING, "client-error:" + "Missing required arguments:" + name);
        }
        if ((value instanceof String) && ((String) value).trim().length() == 0) {
            throw new ApiRuleException(ERROR_CODE_ARGUMENTS_MISSING, "client-error:" + "Missing required arguments:" + name);
        }
    }
}
