/*
 * Plain data holder for a response: a success flag string, a message, login and SIP strings, two
 * int switches, image and domain strings and a list of community entries, each with a getter and
 * setter. getIsSuccess turns the flag into a boolean. getCommunityListSort returns the community
 * list reordered so entries of a given community id come first.
 */
package com.norneTec.ksdjmodel;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MyVillageBean {

    private String isSuccess;
    private String msg;
    private String loginName;
    private List<MyCommunityListBean> communityList;
    private int callSwitch;
    private String sipMobile;
    private String sipAccount;
    private String sipPassword;
    private int sipSwitch;
    private String imgUrl;
    private String domain;
    private String nickName;

    public String getSipAccount() {
        return sipAccount;
    }

    public void setSipAccount(String sipAccount) {
        this.sipAccount = sipAccount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSipPassword() {
        return sipPassword;
    }

    public void setSipPassword(String sipPassword) {
        this.sipPassword = sipPassword;
    }

    public int getSipSwitch() {
        return sipSwitch;
    }

    public void setSipSwitch(int sipSwitch) {
        this.sipSwitch = sipSwitch;
    }


    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getSipMobile() {
        return sipMobile;
    }

    public void setSipMobile(String sipMobile) {
        this.sipMobile = sipMobile;
    }

    /**
     * True only when isSuccess is exactly "1"; null, "0" or any other text gives false.
     */
    public boolean getIsSuccess() {
        return "1".equals(isSuccess);
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getCallSwitch() {
        return callSwitch;
    }

    public void setCallSwitch(int callSwitch) {
        this.callSwitch = callSwitch;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public List<MyCommunityListBean> getCommunityList() {
        return communityList;
    }

    // 将与给定小区id匹配的小区排在最前
    public List<MyCommunityListBean> getCommunityListSort(String communityid) {
        // With no id, no list or at most one entry there is nothing to reorder, so the stored list
        // itself is returned; only past this check does the caller get a new list.
        if (TextUtils.isEmpty(communityid) || communityList == null || communityList.size() <= 1) {
            return communityList;
        }
        // A fresh list leaves the stored order untouched: matches go to the front and all other
        // entries are appended in their original order.
        List<MyCommunityListBean> list = new ArrayList<>();

        for (int i = 0; i < communityList.size(); i++) {
            MyCommunityListBean bean = communityList.get(i);
            // An entry's community id comes from the first household only; entries with a null or
            // empty household list never match and are appended.
            List<HouseholdListBean> houseBean = bean.getHouseholdList();
            if (houseBean != null && houseBean.size() > 0) {
                HouseholdListBean householdListBean = houseBean.get(0);
                String communityId = householdListBean.getCommunityId();
                if (communityid.equals(communityId)) {
                    // Each match is inserted at index 0, so several matches come out reversed:
                    // with [A, B, C] where B and C match, the steps give [A], [B, A], then [C, B,
                    // A].
                    list.add(0, bean);
                } else {
                    list.add(bean);
                }
            } else {
                list.add(bean);
            }
        }
        return list;
    }

    public void setCommunityList(List<MyCommunityListBean> communityList) {
        this.communityList = communityList;
    }

}
