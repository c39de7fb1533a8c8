/*
 * View callbacks for unlock-record reporting, picture upload, household member lookup and snapshot
 * requests; UploadOpenRecordPresenter passes each one its result map on both success and failure.
 */
package com.norneTec.ksdjview;

import com.norneTec.base.BaseMvpView;

import java.util.Map;

public interface UploadOpenRecordView extends BaseMvpView {

    /**
     * 上报开锁记录接口
     */
    public void showResult(Map<String, Object> datas);


    /**
     * 上传人员图片接口
     */
    public void showUploadPictureResult(Map<String, Object> datas);

    /**
     * 根据户号获取成员信息
     */
    public void showUserHousehold(Map<String, Object> datas);


    /**
     * 截图结果回显
     */
    public void showTakePhotoResult(Map<String, Object> datas);

}
