/*
 * Calls the "lanrebex.openapi.camera.search" method with hostSn, category and model and returns a
 * CameraSearchListResponse. CameraGetListRequest sends only hostSn, but here both filters are
 * required as well. The fields are set through setters, validated by check(), and sent by
 * getTextParams().
 */
package com.lanrebex.iot.api.request.camera;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.camera.CameraSearchListResponse;
import com.lanrebex.iot.util.RequestCheckUtils;
import lombok.Getter;
import lombok.Setter;

import java.util.Map;

@Setter
@Getter
public class CameraSearchListRequest extends BaseUiotRequest<CameraSearchListResponse> implements UiotRequest<CameraSearchListResponse> {


    private String hostSn;

    private String category;

    private String model;

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.camera.search";
    }

    @Override
    public Map<String, String> getTextParams() {
        // The three values are sent exactly as set; this class does no matching or normalising of
        // category or model.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn", this.hostSn);
        txtParams.put("category", this.category);
        txtParams.put("model", this.model);
        return txtParams;
    }

    @Override
    public Class<CameraSearchListResponse> getResponseClass() {
        return CameraSearchListResponse.class;
    }

    @Override
    public void check() throws ApiException {

        // All three must be non-empty, so this class cannot send a search with only hostSn or with
        // one filter left blank.
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.category, "category");
        RequestCheckUtils.checkNotEmpty(this.model, "model");
    }
}
