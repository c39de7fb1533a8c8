/*
 * Input validators built on whole-string regular expressions.
 */
package com.renrelia.smartcommunity.utils;

/** Input validators used by EnterUtil. */
public class RegularUtil {
    private static boolean is(String regex, String s) {
        // String.matches needs the whole string to match. A null input gives false instead of
        // throwing.
        return s != null && s.matches(regex);
    }

    public static boolean isMobileExact(String s) {
        // Eleven digits, with 1 first and 3 to 9 second. "13800138000" passes; "12800138000"
        // fails.
        return is("^1[3-9]\\d{9}$", s);
    }

    public static boolean isPwdExact(String s) {
        return is("^[A-Za-z0-9]{6,16}$", s);
    }

    public static boolean isName(String s) {
        return is("^[\\u4e00-\\u9fa5A-Za-z·]{2,20}$", s);
    }

    public static boolean isEmail(String s) {
        return is("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", s);
    }

    public static boolean isFixedTel(String s) {
        // A leading 0 and 2 or 3 more area digits, an optional hyphen, then 7 or 8 digits.
        // "010-12345678" passes.
        return is("^0\\d{2,3}-?\\d{7,8}$", s);
    }

    public static boolean isFax(String s) {
        return isFixedTel(s);
    }

    public static boolean isQq(String s) {
        return is("^[1-9]\\d{4,10}$", s);
    }

    public static boolean isNum(String s) {
        // At most nine digits, so the value always fits an int: 999999999 is below 2147483647.
        return is("^\\d{1,9}$", s);
    }

    public static boolean isChz(String s) {
        return is("^[\\u4e00-\\u9fa5]+$", s);
    }
}
