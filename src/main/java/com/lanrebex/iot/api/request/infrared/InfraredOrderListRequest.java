/*
 * Builds the request for the ir.get.adpa method, which is answered with an
 * InfraredOrderListResponse. The caller sets hostSn, brId, category and model. check() passes all
 * four to RequestCheckUtils.checkNotEmpty and may throw ApiException, and getTextParams sends them
 * under the same names. The brId, category and model keys are the same ones InfraredAddRequest
 * sends, so values read for this request can be set on that one without renaming.
 */
package com.lanrebex.iot.api.request.infrared;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.infrared.InfraredOrderListResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class InfraredOrderListRequest extends BaseUiotRequest<InfraredOrderListResponse> implements UiotRequest<InfraredOrderListResponse> {

    private String hostSn;

    private String brId;

    private String category;

    private String model;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    public String getBrId() {
        return brId;
    }

    public void setBrId(String brId) {
        this.brId = brId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.ir.get.adpa";
    }

    @Override
    public Map<String, String> getTextParams() {
        // A fresh map per call with exactly four entries, inserted in the same order that check()
        // tests them.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn",this.hostSn);
        txtParams.put("brId",this.brId);
        txtParams.put("category",this.category);
        txtParams.put("model",this.model);
        return txtParams;
    }

    @Override
    public Class<InfraredOrderListResponse> getResponseClass() {
        return InfraredOrderListResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // The order fixes which empty field stops the check first: hostSn, then brId, then
        // category, then model.
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.brId, "brId");
        RequestCheckUtils.checkNotEmpty(this.category, "category");
        RequestCheckUtils.checkNotEmpty(this.model, "model");
    }
}
