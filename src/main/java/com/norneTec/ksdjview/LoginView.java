/*
 * View callbacks that receive the result maps of the login request and of the configuration
 * request.
 */
package com.norneTec.ksdjview;

import com.norneTec.base.BaseMvpView;

import java.util.Map;

public interface LoginView extends BaseMvpView {


    /**
     * 登录接口回显
     */
    public void showResult(Map<String, Object> datas);


    /**
     * 获取配置文件接口回显
     */
    public void showConfigUrlResult(Map<String, Object> datas);


}
