/*
 * Builds the request for "lanrebex.openapi.scene.panel.bind", which binds one key of a panel to a
 * scene. Eight string fields are set through setters, and getTextParams copies all eight into a
 * new map under their own names. check requires only hostSn, uuid, keyNum and sceneId to be
 * non-empty, so category, model, sceneName and channel are optional here and are passed to put as
 * stored, even when null. getResponseClass returns the shared CommonResponse.class.
 */
package com.lanrebex.iot.api.request.pannel;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.CommonResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class ScenePannelBindRequest extends BaseUiotRequest<CommonResponse> implements UiotRequest<CommonResponse> {

    private String hostSn;
    /**
     * Required by check, like hostSn, and sent under "uuid".
     */
    private String uuid;
    //按键序号
    private String keyNum;
    //场景id
    private String sceneId;
    //代码模块分类
    private String category;
    //型号
    private String model;
    //场景名称
    private String sceneName;
    //通信方式
    private String channel;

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

    public String getKeyNum() {
        return keyNum;
    }

    public void setKeyNum(String keyNum) {
        this.keyNum = keyNum;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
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

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.scene.panel.bind";
    }

    @Override
    public Map<String, String> getTextParams() {
        // Each call builds a new map from the current field values, so setters used after one call
        // affect the next.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn",hostSn);
        txtParams.put("uuid",uuid);
        txtParams.put("keyNum",keyNum);
        txtParams.put("sceneId",sceneId);
        txtParams.put("category",category);
        txtParams.put("model",model);
        txtParams.put("sceneName",sceneName);
        txtParams.put("channel",channel);
        return txtParams;
    }

    @Override
    public Class<CommonResponse> getResponseClass() {
        return CommonResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // Only these four are checked: a request with hostSn, uuid, keyNum and sceneId set but no
        // category or model passes here and still sends all eight keys.
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(uuid, "uuid");
        RequestCheckUtils.checkNotEmpty(keyNum, "keyNum");
        RequestCheckUtils.checkNotEmpty(sceneId, "sceneId");
    }
}
