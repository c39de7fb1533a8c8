/*
 * Carries the reply to an infrared binding check as two plain ints, isAdd and result, with nothing
 * beyond getters and setters.
 */
package com.lanrebex.iot.api.response.infrared;

import com.lanrebex.iot.api.response.UiotResponse;

public class InfraredIsCanBindingResponse extends UiotResponse{

    private static final long serialVersionUID = -3216826011370396826L;
    /**
     * Primitive, so it defaults to 0 when the reply omits it.
     */
    private int isAdd;
    private int result;

    public int getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
