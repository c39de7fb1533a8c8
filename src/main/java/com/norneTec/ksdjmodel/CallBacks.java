/*
 * A pair of callbacks that report a success or a failure, each carrying a map.
 */
package com.norneTec.ksdjmodel;

import java.util.Map;

public interface CallBacks
{
    public void onSuccess(Map<String, Object> data);

    public void onFailure(Map<String, Object> data);
}
