/*
 * Builds the request for "lanrebex.openapi.scene.panel.unbind", which removes a scene binding from
 * one panel key. It holds seven string fields, all copied into the parameter map under their own
 * names, and check requires only hostSn, uuid and keyNum. Unlike the bind request it has no
 * category or model fields, and it adds a linkId that names the binding entry. getResponseClass
 * returns the shared CommonResponse.class.
 */
package com.lanrebex.iot.api.request.pannel;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.CommonResponse;
import com.lanrebex.iot.util.RequestCheckUtils;

import java.util.Map;

public class ScenePannelUnbindRequest extends BaseUiotRequest<CommonResponse> implements UiotRequest<CommonResponse> {
    private String hostSn;
    private String uuid;
    //按键序号
    private String keyNum;
    //场景id
    private String sceneId;
    //场景名称
    private String sceneName;
    //通信方式
    private String channel;
    //绑定项id 用于取消这条绑定
    private String linkId;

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

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }
    @Override
    public String getApiMethodName() {
        return "lanrebex.openapi.scene.panel.unbind";
    }

    @Override
    public Map<String, String> getTextParams() {
        // Each call builds a new map from the current values; linkId, sceneId, sceneName and
        // channel are passed to put as stored, even if never set.
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("hostSn",hostSn);
        txtParams.put("uuid",uuid);
        txtParams.put("keyNum",keyNum);
        txtParams.put("sceneId",sceneId);
        txtParams.put("sceneName",sceneName);
        txtParams.put("channel",channel);
        txtParams.put("linkId",linkId);
        return txtParams;
    }

    @Override
    public Class<CommonResponse> getResponseClass() {
        return CommonResponse.class;
    }

    @Override
    public void check() throws ApiException {
        // Only these three are checked: a request with hostSn, uuid and keyNum set but no linkId
        // or sceneId passes and still sends all seven keys.
        RequestCheckUtils.checkNotEmpty(hostSn, "hostSn");
        RequestCheckUtils.checkNotEmpty(uuid, "uuid");
        RequestCheckUtils.checkNotEmpty(keyNum, "keyNum");
    }
}
