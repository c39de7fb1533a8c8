/*
 * Provides null-or-blank checks for strings and collections, and the step that makes a house the
 * current one. That step writes the house to two preference stores: the app's session file through
 * SharePrefUtil, and the intercom's file through SharedPreUtils.
 */
package com.renrelia.smartcommunity.utils;

import android.content.Context;

import com.norneTec.config.AppConfig;
import com.norneTec.ksdjutil.SharedPreUtils;
import com.renrelia.smartcommunity.pojo.CommLoginBean;

import java.util.Collection;

public class CommonUtil {

    /**
     * True for null, for "" and for whitespace only. For example, "  " trims to length 0 and gives
     * true.
     */
    public static boolean isNull(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNullCollect(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    /**
     * Makes the house the current one: SharePrefUtil "HOUSE_DATA" (the bean as JSON) and
     * "house_current_name" (the address line FragmentMine shows), and the intercom's keys in its
     * file "ixdavo_yunduijiang" (household id, token, community code, user id, mobile, SIP account).
     */
    public static void saveHouseInfo(Context context, CommLoginBean.HomeBean house) {
        // The whole bean is stored as Gson JSON, so GsonTools.fromGsonToBean can read it back.
        SharePrefUtil.saveString(context, "HOUSE_DATA", GsonTools.toJson(house));
        StringBuilder name = new StringBuilder();
        // The parts are joined in the order home, building, unit, floor, house, with no separator.
        // A null part is skipped, because StringBuilder.append would otherwise add the text
        // "null".
        for (String part : new String[]{house.getHomeName(), house.getBuName(), house.getUnName(), house.getFlName(), house.getHouseName()}) {
            if (part != null) {
                name.append(part);
            }
        }
        SharePrefUtil.saveString(context, "house_current_name", name.toString());
        SharedPreUtils intercom = new SharedPreUtils(context);
        intercom.setString(house.getHouseHoldId(), AppConfig.SAVEPATHNAME, AppConfig.SHARE_APP_HOUSE_ID);
        intercom.setString(house.getToken(), AppConfig.SAVEPATHNAME, AppConfig.SHARE_APP_UUID);
        intercom.setString(house.getCommunityCode(), AppConfig.SAVEPATHNAME, AppConfig.SHARE_APP_COMMUNITY_CODE);
        // The id is boxed, so it is checked first: String.valueOf on a null object would store the
        // text "null" instead of null.
        intercom.setString(house.getUserId() == null ? null : String.valueOf(house.getUserId()), AppConfig.SAVEPATHNAME, AppConfig.SHARE_APP_USER_ID);
        intercom.setString(house.getMobile(), AppConfig.SAVEPATHNAME, AppConfig.SHARE_APP_USER_TEL);
        intercom.setString(house.getSipAccount(), AppConfig.SAVEPATHNAME, AppConfig.SHARE_APP_SIP_ACCOUNT);
        intercom.setString(house.getSipPassword(), AppConfig.SAVEPATHNAME, AppConfig.SHARE_APP_SIP_PASSWORD);
    }
}
