/*
 * Carries the fields for the lanrebex.openapi.scene.linkage.edit call, which edits a linkage on
 * the gateway given by hostSn. The linkage ties the scene sceneId to a device uuid and a category,
 * model and val triple, with a linkName and a recoverTime. Each field has its own setter and is
 * read only when getTextParams copies all nine into a parameter map under keys that match the
 * field names. check() covers four of them: hostSn, sceneId, uuid and recoverTime. The other five
 * are sent as they were set, and the reply is read as a plain CommonResponse.
 */
package com.lanrebex.iot.api.request.scene;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.CommonResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class LinkageSceneEditRequest extends BaseUiotRequest<CommonResponse> implements UiotRequest<CommonResponse> {

    /**
     * 网关sn
     */
    private String hostSn;

    /**
     * 联动关联id
     */
    private String linkId;
    /*
     * 场景id
     */
    private String sceneId;
    /**
     * 设备uuid
     */
    private String uuid;
    /**
     * 能力类别
     */
    private String category;
    /**
     * 模块名称
     */
    private String model;
    /**
     * 模块值
     */
    private String val;
    /**
     * 联动关联名称
     */
    private String linkName;

    /**
     * 恢复时间，请求中传setRecoverTime设置的值（必填）
     */
    private String recoverTime;

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getRecoverTime() {
        return recoverTime;
    }

    public void setRecoverTime(String recoverTime) {
        this.recoverTime = recoverTime;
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

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.scene.linkage.edit";
    }

    @Override
    public Map<String, String> getTextParams() {
        // Keys are written as literal strings, so renaming a field leaves the wire name unchanged,
        // while editing a key string changes what is sent.
        UiotHashMap txtParams = new UiotHashMap();

        txtParams.put("hostSn", this.hostSn);
        txtParams.put("linkId", this.linkId);
        txtParams.put("sceneId", this.sceneId);
        txtParams.put("uuid", this.uuid);
        txtParams.put("category", this.category);
        txtParams.put("model", this.model);
        txtParams.put("val", this.val);
        // The value stored by setRecoverTime; check() requires it to be set.
        txtParams.put("recoverTime", this.recoverTime);
        txtParams.put("linkName", this.linkName);

        return txtParams;
    }

    @Override
    public Class<CommonResponse> getResponseClass() {
        return CommonResponse.class;
    }

    @Override
    public void check() throws ApiException {
        RequestCheckUtils.checkNotEmpty(this.hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(this.sceneId, "sceneId");
        RequestCheckUtils.checkNotEmpty(this.uuid, "uuid");
        RequestCheckUtils.checkNotEmpty(this.recoverTime, "recoverTime");
    }
}
