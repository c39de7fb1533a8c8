/*
 * Builds the request that adds an infrared device under a host. A caller fills seven strings
 * through the setters, check() passes each one to RequestCheckUtils.checkNotEmpty and may throw
 * ApiException, and getTextParams copies the same seven values into a UiotHashMap keyed by the
 * field names. getApiMethodName and getResponseClass tell the sending code which remote method to
 * call and which class to read the reply into. The fields are plain mutable state with no
 * defaults, so a reused instance keeps earlier values until a setter overwrites them.
 */
package com.lanrebex.iot.api.request.infrared;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.CommonResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

/**
 * Request for the "lanrebex.openapi.ir.device.add" method. Every one of its seven fields is
 * required, and the server's answer is read as a plain CommonResponse.
 */
public class InfraredAddRequest extends BaseUiotRequest<CommonResponse> implements UiotRequest<CommonResponse> {

    private String hostSn;

    private String category;

    private String brId;

    private String model;

    private String modelIndex;

    private String uuid;

    private String irName;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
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

    public String getBrId() {
        return brId;
    }

    public void setBrId(String brId) {
        this.brId = brId;
    }

    public String getModelIndex() {
        return modelIndex;
    }

    public void setModelIndex(String modelIndex) {
        this.modelIndex = modelIndex;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getIrName() {
        return irName;
    }

    public void setIrName(String irName) {
        this.irName = irName;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.ir.device.add";
    }

    @Override
    public Map<String, String> getTextParams() {
        // Each call builds a new map holding the current field references, so a setter called
        // afterwards does not change a map already returned.
        UiotHashMap txtParams = new UiotHashMap();
        // Keys are literal strings, separate from the Java field names, so renaming a field leaves
        // the sent parameter name unchanged and editing a key here changes it.
        txtParams.put("hostSn",this.hostSn);
        txtParams.put("category",this.category);
        txtParams.put("brId",this.brId);
        txtParams.put("model",this.model);
        txtParams.put("modelIndex",this.modelIndex);
        txtParams.put("uuid",this.uuid);
        txtParams.put("irName",this.irName);
        return txtParams;
    }

    @Override
    public Class<CommonResponse> getResponseClass() {
        return CommonResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // The checks run in the order the parameters are sent. If one throws ApiException, the
        // later checks are not reached, so a single call reports at most the first empty field in
        // this order.
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.category, "category");
        RequestCheckUtils.checkNotEmpty(this.brId, "brId");
        RequestCheckUtils.checkNotEmpty(this.model, "model");
        RequestCheckUtils.checkNotEmpty(this.modelIndex, "modelIndex");
        RequestCheckUtils.checkNotEmpty(this.uuid, "uuid");
        RequestCheckUtils.checkNotEmpty(this.irName, "irName");

    }
}
