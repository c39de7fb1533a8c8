/*
 * Builds a call to the "lanrebex.openapi.cms.delayReq" method that carries hostSn, camUuid and url
 * and expects a CommonResponse back. Callers fill the fields through the Lombok setters. check()
 * then validates them, and getTextParams() copies them into the parameter map.
 */
package com.lanrebex.iot.api.request.camera;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.CommonResponse;
import com.lanrebex.iot.util.RequestCheckUtils;
import lombok.Getter;
import lombok.Setter;

import java.util.Map;

@Setter
@Getter
public class CameraDelayReqRequest extends BaseUiotRequest<CommonResponse> implements UiotRequest<CommonResponse> {


    private String hostSn;

    private String camUuid;

    private String url;

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.cms.delayReq";
    }

    @Override
    public Map<String, String> getTextParams() {
        // Each call builds a new map from the current field values, so a map already returned does
        // not change when a setter is called later.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("camUuid", this.camUuid);
        txtParams.put("url", this.url);
        return txtParams;
    }

    @Override
    public Class<CommonResponse> getResponseClass() {
        return CommonResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // Every field sent by getTextParams() is required here, and the checks run in field order
        // starting with hostSn.
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.camUuid, "camUuid");
        RequestCheckUtils.checkNotEmpty(this.url, "url");
    }

}
