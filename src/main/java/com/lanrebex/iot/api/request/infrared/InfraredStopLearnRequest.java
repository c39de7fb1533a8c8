/*
 * Builds the request for the ir.device.learn.quit method, aimed at one device on one host. It
 * carries only hostSn and uuid. check() passes both to RequestCheckUtils.checkNotEmpty and may
 * throw ApiException, and getTextParams sends them under the same key names. The reply is read as
 * a CommonResponse.
 */
package com.lanrebex.iot.api.request.infrared;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.CommonResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class InfraredStopLearnRequest extends BaseUiotRequest<CommonResponse> implements UiotRequest<CommonResponse> {

    private String hostSn;

    private String uuid;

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

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.ir.device.learn.quit";
    }

    @Override
    public Map<String, String> getTextParams() {
        // Built the same way as InfraredLearnOrderListRequest's map. Only the method name and the
        // response class distinguish the two requests.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn",this.hostSn);
        txtParams.put("uuid",this.uuid);
        return txtParams;
    }

    @Override
    public Class<CommonResponse> getResponseClass() {
        return CommonResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // The checks run in sequence, so when hostSn is empty and throws, the uuid check is never
        // reached.
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.uuid, "uuid");
    }
}
