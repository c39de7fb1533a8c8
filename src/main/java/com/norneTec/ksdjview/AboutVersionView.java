/*
 * View callbacks for the version-update request and for fetching its public key, each receiving a
 * result map.
 */
package com.norneTec.ksdjview;

import com.norneTec.base.BaseMvpView;

import java.util.Map;

/**
 * View callbacks for the version-update request and for fetching its public key, each receiving a
 * result map.
 */
public interface AboutVersionView extends BaseMvpView {

    /**
     * 版本更新接口
     */
    public void showResult(Map<String, Object> datas);


    /**
     * 获取版本更新公钥接口
     */
    public void showMyKeyResult(Map<String, Object> datas);

}
