/*
 * Turns a raw JSON reply into a response object of the class given at construction. parse hands
 * the stored class to toResponse. toResponse reads the reply as a map and picks one object out of
 * the errorResponse or dataResponse wrapper. It then passes that object through
 * StringUtils.varFormat and binds the result with fastjson through fromJson. The only state is the
 * target class, fixed when the converter is built.
 */
package com.lanrebex.iot.api.json;

import com.alibaba.fastjson.JSONObject;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.response.UiotResponse;
import com.lanrebex.iot.util.JsonUtil;
import com.lanrebex.iot.util.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * Json解析类
 *
 * @param <T>
 */
public class JsonConverter<T extends UiotResponse> {
    /**
     * Target type used by parse; the constructor sets it and nothing else changes it.
     */
    private Class<T> clazz;

    public JsonConverter(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * json字符串解析为实体对象
     *
     * @param rsp json字符串
     * @return 解析完成的实体对象
     * @throws ApiException 解析出错所要抛出的异常
     */
    public T parse(String rsp) throws ApiException {
        // Uses the stored class. toResponse declares its own type parameter T, which hides the
        // class-level one, so it can also bind into other classes.
        return toResponse(rsp, clazz);
    }

    /**
     * json字符串解析为实体对象
     *
     * @param rsp   json字符串
     * @param clazz 实体对象类型
     * @param <T>   实体对象类型
     * @return 解析完成的实体对象
     * @throws ApiException 解析出错所要抛出的异常
     */
    @SuppressWarnings("unchecked")
    public <T> T toResponse(String rsp, Class<T> clazz) throws ApiException {
        Object o = null;
        Map<String, Object> dataMap = JsonUtil.jsonToMap(rsp);
        // An errorResponse object takes priority: when it is a map, only its contents are bound
        // and dataResponse is not read.
        Object errorJson = dataMap.get("errorResponse");
        if (errorJson instanceof Map) {
            o = this.fromJson(StringUtils.varFormat(errorJson), clazz);
        } else {
            Map<String, Object> rootJson = (Map<String, Object>) dataMap.get("dataResponse");
            Object dataJson = rootJson.get("data");
            // With no data key the wrapper itself is used, so
            // {"dataResponse":{"code":0,"areaId":"1"}} reaches the map branch and is bound whole.
            if (dataJson == null) {
                dataJson = rootJson;
            }
            // A list payload is bound from the whole wrapper, so code and the data list arrive
            // together, e.g. {"code":0,"data":[...]}.
            if (dataJson instanceof List) {
                o = this.fromJson(StringUtils.varFormat(rootJson), clazz);
            } else if (dataJson instanceof Map) {
                Map<String, Object> objectMap = (Map<String, Object>) dataJson;
                // Copies the outer code into the data object so the flat bean still receives it;
                // {"code":0,"data":{"areaId":"1"}} is bound as {"areaId":"1","code":0}. The map
                // was parsed in this call, so changing it in place affects nothing outside.
                objectMap.put("code", rootJson.get("code"));
                o = this.fromJson(StringUtils.varFormat(dataJson), clazz);
            } else {
                // A data value that is neither list nor map is bound from the wrapper only when a
                // failList list is present; otherwise o stays null and null is returned.
                Object failJson = rootJson.get("failList");
                if (failJson instanceof List) {
                    o = this.fromJson(StringUtils.varFormat(rootJson), clazz);
                }
            }
        }

        return (T) o;
    }

    /**
     * 从json转为bean
     *
     * @param json  json字符串
     * @param clazz bean类型
     * @throws ApiException 解析出错所要抛出的异常
     */
    public <T> T fromJson(String json, Class<T> clazz) throws ApiException {
        // Binds JSON fields to bean properties by name with fastjson's parseObject.
        return JSONObject.parseObject(json, clazz);
    }
}
