/*
 * Result of an SMS verification-code request: success flag string, the code, a message and an int
 * error code, with getters and setters.
 */
package com.norneTec.ksdjmodel;

public class RegisterSmsCodeBean {

    private int errorCode;
    private String smsVerifyCode;
    private String msg;
    private String isSuccess;

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setSmsVerifyCode(String smsVerifyCode) {
        this.smsVerifyCode = smsVerifyCode;
    }


    public void setMsg(String msg) {
        this.msg = msg;
    }


    /**
     * Only the exact string "1" counts as success; an unset flag gives false.
     */
    public boolean getIsSuccess() {
        return "1".equals(isSuccess);
    }

    public String getSmsVerifyCode() {
        return smsVerifyCode;
    }


    public String getMsg() {
        return msg;
    }


    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
