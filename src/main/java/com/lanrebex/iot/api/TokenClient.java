/*
 * Obtains an access token through a client-credentials exchange. execute checks the request, then
 * posts the app key, secret and a fixed grant type as a form body. A 200 reply is parsed from JSON
 * into a TokenGetResponse holding the token and its lifetime. Any other status comes back as a
 * response carrying the status code and message instead of being thrown. getAccessToken wraps
 * execute and returns only the parameter map.
 */
package com.lanrebex.iot.api;

import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.exception.ApiRuleException;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.request.token.TokenGetRequest;
import com.lanrebex.iot.api.response.UiotResponse;
import com.lanrebex.iot.api.response.token.TokenGetResponse;
import com.lanrebex.iot.util.JsonUtil;
import com.lanrebex.iot.util.WebUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class TokenClient {

	/**
	 * These are set through the constructor and belong to each TokenClient instance.
	 */
	protected String serverUrl;
	protected String appKey;
	protected String appSecret;
	protected String format = "json";
	protected String signMethod = "hmac";
	protected int connectTimeout = 15000;
	protected int readTimeout = 30000;
	private static TokenClient instance;
	private TokenClient() {}

	public TokenClient(String serverUrl, String appKey, String appSecret) {
		this.serverUrl = serverUrl;
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	public <T extends TokenGetResponse> T execute(UiotRequest<T> request) throws ApiException {

		T tRsp;

		// check request's text params
		try {
			// A failed check returns a response built from the request's response class with the
			// rule's code and message, and no connection is opened.
			request.check();
		} catch (ApiRuleException e) {
			try {
				tRsp = (T) request.getResponseClass().newInstance();
			} catch (Exception xe) {
				throw new ApiException(xe);
			}
			tRsp.setErrorCode(e.getErrCode());
			tRsp.setMsg(e.getErrMsg());
			return tRsp;
		}

		TokenGetRequest tokenGetRequest = (TokenGetRequest) request;
		Map<String, String> appParams = new HashMap<String, String>();
		// Only these three values form the body; none of the request's own text parameters are
		// sent.
		appParams.put("client_id", appKey);
		appParams.put("client_secret", appSecret);
		appParams.put("grant_type", "client_credentials");

		// 返回值
		String result = null;
		StringBuffer sb = new StringBuffer();
		HttpURLConnection httpConn = null;
		try {
			// 建立连接
			String requestUrl = new StringBuilder(String.valueOf(serverUrl)).append("/").append(request.getApiMethodName()).toString();
			URL u = new URL(requestUrl);
			httpConn = (HttpURLConnection) u.openConnection();
			// 设置连接属性
			httpConn.setDoOutput(true);// 使用 URL 连接进行输出
			httpConn.setDoInput(true);// 使用 URL 连接进行输入
			httpConn.setUseCaches(false);// 忽略缓存
			httpConn.setRequestMethod("POST");// 设置URL请求方法

			httpConn.setRequestProperty("Charset", "UTF-8");
			// 建立输出流，向指向的URL传入参数
			httpConn.connect();
			DataOutputStream dos = new DataOutputStream(httpConn.getOutputStream());
			String param = WebUtil.buildQuery(appParams, "UTF-8");
			dos.writeBytes(param);
			dos.flush();
			dos.close();
			// 获得响应状态
			int resultCode = httpConn.getResponseCode();
			// 请求成功
			if (HttpURLConnection.HTTP_OK == resultCode) {
				String readLine;
				BufferedReader responseReader;
				result = new String();
				responseReader = new BufferedReader(
						new InputStreamReader(httpConn.getInputStream(), "UTF-8"));
				// Each line is rejoined with a newline before the whole text goes to the JSON
				// parser.
				while ((readLine = responseReader.readLine()) != null) {
					sb.append(readLine).append("\n");
				}
				responseReader.close();
			} else {
				System.out.println(new StringBuilder().append(httpConn.getResponseCode()).append(" ")
						.append(httpConn.getResponseMessage()).toString());
				// Non-200 statuses are not thrown: for example, a 401 status yields a response
				// whose error code is the text "401".
				try {
					tRsp = (T) request.getResponseClass().newInstance();
				} catch (Exception xe) {
					throw new ApiException(xe);
				}
				tRsp.setErrorCode(new StringBuilder().append(httpConn.getResponseCode()).toString());
				tRsp.setMsg(httpConn.getResponseMessage());
				return tRsp;
			}
		} catch (MalformedURLException e) {
			throw new ApiException(e);
		} catch (ProtocolException e) {
			throw new ApiException(e);
		} catch (IOException e) {
			throw new ApiException(e);
		} finally {
			if (httpConn != null) {
				httpConn.disconnect();
			}
		}

		// parse response
		try {
			// expires_in must come back as an Integer and access_token as a String, otherwise the
			// cast failure is wrapped in an ApiException.
			tRsp = (T) new TokenGetResponse();
			Map dataMap = JsonUtil.jsonToMap(sb.toString());
			tRsp.setMsg("操作成功");
			tRsp.setParams(dataMap);
			tRsp.setExpires_in((Integer) dataMap.get("expires_in"));
			tRsp.setAccess_token((String) dataMap.get("access_token"));
		} catch (Exception e) {
			throw new ApiException(e);
		}
		return tRsp;
	}

	/**
	 * Returns the parsed JSON map on success, whatever params an error response holds, or null
	 * when execute throws after printing its stack trace.
	 */
	public Map getAccessToken(TokenGetRequest tokenGetRequest) {
		Map map = null;
		UiotResponse response = null;
		try {
			response = this.execute(tokenGetRequest);
		} catch (ApiException e) {
			e.printStackTrace();
		}
		if (response != null) {
			map = response.getParams();
		}
		return map;
	}

	// 获取sdk的版本号
	protected String getSdkVersion() {
		return "top-sdk-java-20170725";
	}

}
