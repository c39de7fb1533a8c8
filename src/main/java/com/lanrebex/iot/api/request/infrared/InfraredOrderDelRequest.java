/*
 * Builds the request for the ir.device.learn.del method. It carries hostSn, uuid, dFun and val,
 * all filled through setters and all passed to RequestCheckUtils.checkNotEmpty by check(), which
 * may throw ApiException. getTextParams sends the four under keys matching the field names, and
 * the reply is read as CommonResponse.
 */
package com.lanrebex.iot.api.request.infrared;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.CommonResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class InfraredOrderDelRequest extends BaseUiotRequest<CommonResponse> implements UiotRequest<CommonResponse> {

    private String hostSn;

    private String uuid;

    /**
     * Sent under the key "dFun". The lower-case d in getdFun and setdFun keeps the JavaBeans
     * property name as dFun.
     */
    private String dFun;

    private String val;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getdFun() {
        return dFun;
    }

    public void setdFun(String dFun) {
        this.dFun = dFun;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.ir.device.learn.del";
    }

    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn",this.hostSn);
        txtParams.put("uuid",this.uuid);
        txtParams.put("dFun",this.dFun);
        txtParams.put("val",this.val);
        return txtParams;
    }

    @Override
    public Class<CommonResponse> getResponseClass() {
        return CommonResponse.class;
    }

    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.uuid, "uuid");
        RequestCheckUtils.checkNotEmpty(this.dFun, "dFun");
        // val is required here, unlike in InfraredLearnOrderRequest. A delete request filled with
        // an empty val from a learn request therefore does not pass this check.
        RequestCheckUtils.checkNotEmpty(this.val, "val");
    }
}
