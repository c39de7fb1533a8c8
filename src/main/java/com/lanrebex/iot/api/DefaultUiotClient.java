/*
 * Sends a signed API request and turns the reply into a typed response. execute first runs the
 * request's own check. It then builds three parameter maps: application, required protocol and
 * optional protocol. These are merged and signed with the app key and secret, and the sign is
 * added to the application map. The protocol maps go into the URL query and the application map
 * into the POST body. The reply text is parsed into the request's response class.
 */
package com.lanrebex.iot.api;

import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.exception.ApiRuleException;
import com.lanrebex.iot.api.json.JsonConverter;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.UiotResponse;
import com.lanrebex.iot.util.RequestParametersHolder;
import com.lanrebex.iot.util.Signature;
import com.lanrebex.iot.util.WebUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 基础客户端
 */
public class DefaultUiotClient implements UiotClient {

	protected int timestamp;
	protected String format = "json";
	protected String signMethod = "hmac";
	protected int connectTimeout = 15000;
	protected int readTimeout = 30000;
	/**
	 * Sent as an application parameter on each call and covered by the signature; the constructor
	 * replaces the empty default.
	 */
	protected String access_token = "";
	protected int validity = 43200;
	
	
	protected String serverUrl;
	protected String appKey;
	protected String appSecret;

	public DefaultUiotClient(String serverUrl, String appKey, String appSecret,String access_token) {
		this.serverUrl = serverUrl;
		this.appKey = appKey;
		this.appSecret = appSecret;
		this.access_token = access_token;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends UiotResponse> T execute(UiotRequest<T> request) throws ApiException {

		T tRsp;

		// check request's text params
		try {
			// A rule failure never reaches the network: a new instance of the request's response
			// class is returned carrying the rule's code and message.
			request.check();
		} catch (ApiRuleException e) {
			try {
				tRsp =  (T) request.getResponseClass().newInstance();
			} catch (Exception xe) {
				throw new ApiException(xe);
			}
			tRsp.setErrorCode(e.getErrCode());
			tRsp.setMsg(e.getErrMsg());
			return tRsp;
		}
		
		// run request to target server.
		RequestParametersHolder requestHolder = new RequestParametersHolder();
		UiotHashMap appParams = new UiotHashMap(request.getTextParams());
		requestHolder.setApplicationParams(appParams);

		UiotHashMap protocalMustParams = new UiotHashMap();
		protocalMustParams.put("method", request.getApiMethodName());
		protocalMustParams.put("v", "1.0");
		protocalMustParams.put("appKey", this.appKey);
		// A timestamp supplied by the request wins; the current time in milliseconds is used only
		// when it is absent.
		Long timestamp = request.getTimestamp();
		if (timestamp == null) {
			timestamp = System.currentTimeMillis();
		}
		protocalMustParams.put("timestamp", timestamp);
		requestHolder.setProtocalMustParams(protocalMustParams);

		UiotHashMap protocalOptParams = new UiotHashMap();
		// 请求格式
		protocalOptParams.put("format", this.format);
		// 签名加密类型
		protocalOptParams.put("sign_method", this.signMethod);
		
		protocalOptParams.put("session", null);
		protocalOptParams.put("partner_id", getSdkVersion());
		protocalOptParams.put("target_app_key", request.getTargetAppKey());
		requestHolder.setProtocalOptParams(protocalOptParams);

		// 将所有参数放入签名Map
		Map<String, String> signMap = new HashMap<String, String>();
		//生成签名
		appParams.put("signType","md5");
		// Both entries are added before the signed map is filled, so they are signed; the sign
		// itself is added afterwards and is not part of its own input.
		appParams.put("access_token", this.access_token);
		
		// Copy order matters on a key clash: optional protocol values replace required ones, which
		// replace application ones.
		signMap.putAll(appParams);
		signMap.putAll(protocalMustParams);
		signMap.putAll(protocalOptParams);
		String signContent = Signature.getSignContent(signMap);
		String sign = Signature.getSign(signContent, this.appKey, this.appSecret, "md5");
		appParams.put("sign",sign);
		
		try {
			String sysMustQuery = WebUtil.buildQuery(requestHolder.getProtocalMustParams(), "UTF-8");
			String sysOptQuery = WebUtil.buildQuery(requestHolder.getProtocalOptParams(), "UTF-8");
			
			
			String fullUrl = WebUtil.buildRequestUrl(serverUrl, sysMustQuery, sysOptQuery);
			// 针对无文件的普通请求
			String rsp = WebUtil.doPost(fullUrl, appParams, "UTF-8", connectTimeout, readTimeout,request.getHeaderMap());
			requestHolder.setResponseBody(rsp);
		} catch (IOException e) {
			throw new ApiException(e);
		}

		// parse response
		try {
			 JsonConverter<T> rspParser = new JsonConverter<T>(request.getResponseClass());
			 tRsp = rspParser.parse(requestHolder.getResponseBody());
			 tRsp.setBody(requestHolder.getResponseBody());
		} catch (Exception e) {
			throw new ApiException(e);
		}

		tRsp.setParams(appParams);
		
		return tRsp;
	}

	//获取sdk的版本号
	protected String getSdkVersion() {
		return "top-sdk-java-20170725";
	}

}
