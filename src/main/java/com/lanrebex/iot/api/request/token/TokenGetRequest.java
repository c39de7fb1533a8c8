/*
 * Builds the form parameters for an OAuth client-credentials token call. The caller sets the
 * client id and secret, and optionally the scope. getTextParams then bundles them with the fixed
 * grant type under the "oauth/token" method name. getResponseClass tells the executing client to
 * bind the reply to TokenGetResponse.
 */
package com.lanrebex.iot.api.request.token;

import com.lanrebex.iot.api.UiotHashMap;
import com.lanrebex.iot.api.exception.ApiRuleException;
import com.lanrebex.iot.api.request.BaseUiotRequest;
import com.lanrebex.iot.api.request.UiotRequest;
import com.lanrebex.iot.api.response.token.TokenGetResponse;

import java.util.Map;

public class TokenGetRequest extends BaseUiotRequest<TokenGetResponse> implements UiotRequest<TokenGetResponse> {
    private String client_id;
    private String client_secret;
    /**
     * Fixed and has no setter, so every token request asks for the client_credentials grant.
     */
    private final String grantType = "client_credentials";
    /**
     * Defaults to "write" unless setScope is called before getTextParams.
     */
    private String scope = "write";

    public TokenGetRequest() {
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getClient_secret() {
        return client_secret;
    }

    public void setClient_secret(String client_secret) {
        this.client_secret = client_secret;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getGrantType() {
        return grantType;
    }

    @Override
    public String getApiMethodName() {
        return "oauth/token";
    }

    @Override
    public Map<String, String> getTextParams() {
        // Keys are the wire names, so the field grantType goes out as "grant_type".
        UiotHashMap txtParams = new UiotHashMap();
        txtParams.put("client_id", this.client_id);
        txtParams.put("client_secret", this.client_secret);
        txtParams.put("grant_type", this.grantType);
        txtParams.put("scope",this.scope);
        return txtParams;
    }

    @Override
    public Class<TokenGetResponse> getResponseClass() {
        return TokenGetResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
    }

}
