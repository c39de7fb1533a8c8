/*
 * Turns unlock-related calls into IUserAllMode requests and routes each CallBacks reply to the
 * matching UploadOpenRecordView method. Each method reads the attached view once with getMvpView
 * before the request and keeps that reference for its callbacks. Success and failure go to the
 * same view method, so the view must tell them apart by the map contents. Which methods show or
 * hide the loading indicator differs from method to method.
 */
package com.norneTec.presenter;

import android.content.Context;

import com.norneTec.base.BaseMvpPresenter;
import com.norneTec.ksdjmodel.CallBacks;
import com.norneTec.ksdjview.IUserAllMode;
import com.norneTec.ksdjview.UploadOpenRecordView;

import java.util.Map;

public class UploadOpenRecordPresenter extends BaseMvpPresenter<UploadOpenRecordView> {
    /**
     * IUserAllMode的实例
     */
    private IUserAllMode usermodel;

    public UploadOpenRecordPresenter(IUserAllMode userallmodel) {
        // The model comes from the caller and serves every request this presenter makes.
        usermodel = userallmodel;

    }

    /**
     * 上报开锁记录通知
     */
    public void uploadOpenRecord(Context context, String householdId, String communityCode, String interactiveType,
                                 String imgUrl, String deviceNum, String openStatus, String userID, String head) {
        // The view is captured as a final local so the anonymous callback can use it; the callback
        // keeps this reference even if getMvpView would later return something else.
        final UploadOpenRecordView mvpView = getMvpView();
        mvpView.showLoding("");//弹出进度条
        usermodel.setCallOpen(context, householdId, communityCode, interactiveType, imgUrl, deviceNum, openStatus, userID, head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                // Loading is hidden before the result is shown, and this happens in both outcomes.
                mvpView.hideLoding();
                mvpView.showResult(datas);
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.hideLoding();
                mvpView.showResult(datas);
            }
        });
    }

    /**
     * 上传人员图片
     */
    public void uploadMyTitleName(Context context, String housID, String appUserId, String head) {

        final UploadOpenRecordView mvpView = getMvpView();
        mvpView.showLoding("");//弹出进度条
        usermodel.getMyUserKey(context, housID, appUserId, head, new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> datas) {
                // Here the result is shown before loading is hidden, which is the reverse of the
                // order in uploadOpenRecord.
                mvpView.showUploadPictureResult(datas);
                mvpView.hideLoding();
            }

            @Override
            public void onFailure(Map<String, Object> datas) {
                mvpView.showUploadPictureResult(datas);
                mvpView.hideLoding();
            }
        });
    }

    /**
     * 开锁
     */
    public void openUnlock(Context context, String deviceNum, String communityCode, String householdId,
                           String appUserID, String head) {

        // The interactive type is fixed to "app" and both callbacks are empty, so the view gets no
        // result and no loading change from this request.
        usermodel.openUnlock(context, deviceNum, communityCode, householdId, appUserID, "app", head,
                new CallBacks() {
                    @Override
                    public void onSuccess(Map<String, Object> datas) {

                    }

                    @Override
                    public void onFailure(Map<String, Object> datas) {

                    }
                });
    }

    /**
     * 截图
     */
    public void takePhoto(Context context, String householdId, String deviceSip, String appUserId, String head) {

        final UploadOpenRecordView mvpView = getMvpView();
        // This method does not show loading itself, yet both callbacks hide it, which closes any
        // indicator the caller opened.
        usermodel.takePhoto(context, householdId, deviceSip, appUserId, head,
                new CallBacks() {
                    @Override
                    public void onSuccess(Map<String, Object> datas) {
                        mvpView.showTakePhotoResult(datas);
                        mvpView.hideLoding();
                    }

                    @Override
                    public void onFailure(Map<String, Object> datas) {
                        mvpView.showTakePhotoResult(datas);
                        mvpView.hideLoding();
                    }
                });
    }


    public void getUserHouseIdInfo(Context context, String communityCode, String appUserId, String buildingCode,
                                   String unitCode, String head) {
        final UploadOpenRecordView mvpView = getMvpView();
        usermodel.getUserHouseIdInfo(context, communityCode, appUserId, buildingCode, unitCode, head,
                new CallBacks() {
                    @Override
                    public void onSuccess(Map<String, Object> datas) {
                        // On success the loading indicator is left as it is; only the failure path
                        // hides it.
                        mvpView.showUserHousehold(datas);
                    }

                    @Override
                    public void onFailure(Map<String, Object> datas) {
                        mvpView.hideLoding();
                        mvpView.showUserHousehold(datas);
                    }
                });
    }

}
