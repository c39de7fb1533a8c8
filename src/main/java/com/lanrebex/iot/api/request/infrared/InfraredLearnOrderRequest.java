/*
 * Builds the request for the ir.device.learn method. Setters fill eight strings, check() passes
 * seven of them to RequestCheckUtils.checkNotEmpty and may throw ApiException, and getTextParams
 * sends all eight under keys equal to the field names. The reply is read as CommonResponse. val is
 * the one field that is sent but not checked, so an instance with val unset still gets through
 * check(). All state lives in mutable fields, so every field should be set before check() and
 * getTextParams are called.
 */
package com.lanrebex.iot.api.request.infrared;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.CommonResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class InfraredLearnOrderRequest extends BaseUiotRequest<CommonResponse> implements UiotRequest<CommonResponse> {

    private String hostSn;

    private String category;

    private String model;

    private String uuid;

    /**
     * The accessors are spelled getdFun and setdFun with a lower-case d. Under JavaBeans naming
     * they map to a property named dFun, whereas getDFun would map to one named DFun.
     */
    private String dFun;

    private String val;

    private String extendFlag;

    private String repeatFlag;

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

    public String getExtendFlag() {
        return extendFlag;
    }

    public void setExtendFlag(String extendFlag) {
        this.extendFlag = extendFlag;
    }

    public String getRepeatFlag() {
        return repeatFlag;
    }

    public void setRepeatFlag(String repeatFlag) {
        this.repeatFlag = repeatFlag;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.ir.device.learn";
    }

    @Override
    public Map<String, String> getTextParams() {
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn",this.hostSn);
        txtParams.put("category",this.category);
        txtParams.put("model",this.model);
        txtParams.put("uuid",this.uuid);
        // None of the four strings from dFun to repeatFlag is parsed or range-checked here. Each
        // is sent as given, so any non-empty text for dFun, extendFlag or repeatFlag passes
        // check().
        txtParams.put("dFun",this.dFun);
        txtParams.put("val",this.val);
        txtParams.put("extendFlag",this.extendFlag);
        txtParams.put("repeatFlag",this.repeatFlag);
        return txtParams;
    }

    @Override
    public Class<CommonResponse> getResponseClass() {
        return CommonResponse.class;
    }

    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.category, "category");
        RequestCheckUtils.checkNotEmpty(this.model, "model");
        RequestCheckUtils.checkNotEmpty(this.uuid, "uuid");
        // The checks go straight from dFun to extendFlag and skip val, so val is the only sent
        // parameter that check() lets through empty or unset.
        RequestCheckUtils.checkNotEmpty(this.dFun, "dFun");
        RequestCheckUtils.checkNotEmpty(this.extendFlag, "extendFlag");
        RequestCheckUtils.checkNotEmpty(this.repeatFlag, "repeatFlag");

    }
}
