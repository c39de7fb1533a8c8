/*
 * Static checks for form input: each single check asks RegularUtil whether the text matches a
 * format, shows a toast naming the error and returns false on a mismatch, otherwise true. The
 * combined checks run single checks in a fixed order and stop at the first failure, so at most one
 * toast appears. Two helpers gather EditText fields into a list and clear their text.
 */
package com.renrelia.smartcommunity.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.renrelia.smartcommunity.mobile.R;
import com.example.tailinlibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EnterUtil {


    /**
     * Copies the arguments in order into a new list; calling with no arguments gives an empty
     * list.
     */
    public static List<EditText> addViewToArr(EditText... editTexts) {

        List<EditText> viewList = new ArrayList<EditText>();
        for (int i = 0; i < editTexts.length; i++) {
            viewList.add(editTexts[i]);
        }
        return viewList;
    }

    public static void clearViewText(List<EditText> editTexts) {
        for (int i = 0; i < editTexts.size(); i++) {
            // Clears each field's text in place rather than replacing the field's content object.
            editTexts.get(i).getText().clear();
        }

    }

    /**
     * Exact, case-sensitive match of the two codes; verCode must be non-null, while a null
     * codeAgin simply fails the check.
     */
    public static boolean checkCode(Context context,String verCode,String codeAgin) {
        if (!verCode.equals(codeAgin)) {
            ToastUtil.showShortToast(context, R.string.error_invalid_vercode);
            return false;
        }
        return true;

    }

    public static boolean checkPwd(Context context,String pwd) {
        if (!RegularUtil.isPwdExact(pwd)) {
            ToastUtil.showShortToast(context, R.string.error_invalid_password);
            return false;
        }
        return true;
    }

    public static boolean checkPhone(Context context,String phone) {
        if (!RegularUtil.isMobileExact(phone)) {
            ToastUtil.showShortToast(context, R.string.error_invalid_phone);
            return false;
        }
        return true;
    }

    /**
     * Checks phone, then password, then code, and stops at the first failure, so only one toast
     * appears.
     */
    public static boolean checkReg(Context context,String phone, String pwd, String netCode, String viewCode) {
        if (!checkPhone(context,phone)) {
            return false;
        } else if (!checkPwd(context,pwd)) {
            return false;
        } else if (!checkCode(context,netCode,viewCode)) {
            return false;
        }
        return true;
    }

    /**
     * Same order as checkReg without the code step.
     */
    public static boolean checkLogin(Context context,String phone, String pwd) {
        if (!checkPhone(context,phone)) {
            return false;
        } else if (!checkPwd(context,pwd)) {
            return false;
        }
        return true;
    }

    public static boolean checkName(Context context,String name) {
        if (!RegularUtil.isName(name)) {
            ToastUtil.showShortToast(context, "姓名格式不正确");
            return false;
        }
        return true;
    }

    public static boolean checkEmail(Context context,String email) {
        if (!RegularUtil.isEmail(email)) {
            ToastUtil.showShortToast(context, "邮箱格式不正确");
            return false;
        }
        return true;
    }

    public static boolean checkFixedTel(Context context,String phone) {
        if (!RegularUtil.isFixedTel(phone)) {
            ToastUtil.showShortToast(context, "固话格式不正确");
            return false;
        }
        return true;
    }

    public static boolean checkFax(Context context,String fax) {
        if (!RegularUtil.isFax(fax)) {
            ToastUtil.showShortToast(context, "传真格式不正确");
            return false;
        }
        return true;
    }

    public static boolean checkQq(Context context,String qq) {
        if (!RegularUtil.isQq(qq)) {
            ToastUtil.showShortToast(context, "qq格式不正确");
            return false;
        }
        return true;
    }

    /**
     * Empty input gets its own toast; otherwise the text must pass isNum and be below 150, e.g. 30
     * passes, while 150 or a non-number gets the format toast.
     */
    public static boolean checkAge(Context context,String age) {
        if (TextUtils.isEmpty(age)) {
            ToastUtil.showShortToast(context, "请填写工龄");
            return false;
        }
        if (RegularUtil.isNum(age)) {
            if (Integer.parseInt(age) < 150) {
                return true;
            }
        }
        ToastUtil.showShortToast(context, "年龄格式不正确");
        return false;
    }

    /**
     * The department is checked first, so a bad position is reported only after the department
     * passes.
     */
    public static boolean checkDepartPosition(Context context,String department,String pos) {
        if (!RegularUtil.isChz(department)) {
            ToastUtil.showShortToast(context, "部门格式不正确");
            return false;
        }
        if (!RegularUtil.isChz(pos)) {
            ToastUtil.showShortToast(context, "职位格式不正确");
            return false;
        }
        return true;
    }

    /**
     * Order is name, sex, email; the sex step uses the private checkSex.
     */
    public static boolean checkNameSexEmail(Context context,String name,int sex,String email) {
        if (!checkName(context,name)) {
            return false;
        } else if (!checkSex(context,sex)) {
            return false;
        } else if (!checkEmail(context,email)) {
            return false;
        } else return true;
    }

    public static boolean checkPhoneQq(Context context,String phone, String qq) {
        if (!checkPhone(context,phone)) {
            return false;
        } else if (!checkQq(context,qq)) {
            return false;
        } else return true;
    }

    //非必填项 有录入才校验
    public static boolean checkFaxForContact(Context context,String fax) {
        // Null counts as empty here and passes without any toast.
        if (TextUtils.isEmpty(fax)) {
            return true;
        }
        if (!checkFax(context,fax)) {
            return false;
        }
        return true;
    }

    //非必填项 有录入才校验
    public static boolean checkFixTelForContact(Context context,String fixedPhone) {
        if (TextUtils.isEmpty(fixedPhone)) {
            return true;
        }
        if (!checkFixedTel(context,fixedPhone)) {
            return false;
        }
        return true;
    }

    /**
     * Unlike the other checks, this one shows no toast and needs no context: empty input or
     * anything isNum accepts returns true.
     */
    public static boolean checkALiwang(String content) {
        if (TextUtils.isEmpty(content)) {
            return true;
        }
        if (RegularUtil.isNum(content)) {
            return true;
        }
        return false;
    }

    private static boolean checkSex(Context context,int sex) {
        // 0 means no sex was chosen; any other value, negative ones included, passes.
        if (sex == 0) {
            ToastUtil.showShortToast(context, "请选择性别");
            return false;
        }
        return true;
    }

    /**
     * Name is checked before phone; the first failure's toast is the only one shown.
     */
    public static boolean checkNamePhone(Context mContext, String name, String phone) {
        if (!checkName(mContext,name)) {
            return false;
        } else if (!checkPhone(mContext,phone)) {
            return false;
        }
        return true;
    }
}
