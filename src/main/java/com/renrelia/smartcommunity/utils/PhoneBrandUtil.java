/*
 * Classifies the device as EMUI, MIUI, Flyme or other. It looks for known system property keys in
 * a BuildProperties map and checks whether ro.product.brand contains a vendor word, gated by SDK
 * level. One lazily created instance loads the properties once. getBrand caches its answer in the
 * static mTarget, while getBrandType and getBrandTypeVision recompute on every call and return
 * codes 1 to 4. If loading throws IOException, prop stays null, every check is false, and callers
 * get JPUSH or 1.
 */
package com.renrelia.smartcommunity.utils;

import android.os.Build;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

public class PhoneBrandUtil {

    private final static String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private final static String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private final static String KEY_MIUI_HANDY_MODE_SF = "ro.miui.has_handy_mode_sf";
    private final static String KEY_MIUI_REAL_BLUR = "ro.miui.has_real_blur";
    private final static String KEY_FLYME_PUBLISHED = "ro.flyme.published";
    private final static String KEY_FLYME_ICON = "persist.sys.use.flyme.icon";
    private final static String KEY_FLYME_FLYME = "ro.meizu.setupwizard.flyme";
    private final static String KEY_EMUI_VERSION_CODE = "ro.build.version.emui";

    //通用
    private static TargetEnum mTarget = null;
    /**
     * The system property map read at construction; it is null when loading failed, which each isX
     * check guards against.
     */
    private BuildProperties prop;

    private static PhoneBrandUtil phoneBrandUtil;

    /**
     * Double-checked locking on the class, so concurrent first calls still build a single
     * instance.
     */
    public static PhoneBrandUtil getInstance() {
        if (phoneBrandUtil == null) {
            synchronized (PhoneBrandUtil.class) {
                if (phoneBrandUtil == null) {
                    phoneBrandUtil = new PhoneBrandUtil(null);
                }
            }
        }
        return phoneBrandUtil;
    }

    private PhoneBrandUtil(BuildProperties prop) {
        if (this.prop == null) {
            this.prop = viewBuildProperties();
        } else {
            this.prop = prop;
        }
    }

    private BuildProperties viewBuildProperties() {
        BuildProperties prop = null;
        try {
            prop = BuildProperties.newInstance();
            for (Map.Entry<Object, Object> ent : prop.entrySet()){
                ent.getKey();
                ent.getValue();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return prop;
    }

    private String getProductBrand(){
        // Returns "" rather than null when the map or the key is missing, so the lowercase and
        // contains calls below always get a string.
        return ( this.prop != null && this.prop.containsKey("ro.product.brand")) ? this.prop.getProperty("ro.product.brand") : "";
    }

    private boolean isEMUI(){
        // Matches if the EMUI version key exists, or if the brand lowercased with the default
        // locale contains "huawei".
        return (null != this.prop) && (this.prop.containsKey(KEY_EMUI_VERSION_CODE) || getProductBrand().toLowerCase(Locale.getDefault()).contains("huawei"));
    }

    private boolean isMIUI(){
        // Any one of the four MIUI keys, or a brand containing "xiaomi", is enough.
        return (null != this.prop) && (this.prop.containsKey(KEY_MIUI_VERSION_CODE)
                ||this.prop.containsKey(KEY_MIUI_VERSION_NAME)
                ||this.prop.containsKey(KEY_MIUI_REAL_BLUR)
                ||this.prop.containsKey(KEY_MIUI_HANDY_MODE_SF)
                ||getProductBrand().toLowerCase(Locale.getDefault()).contains("xiaomi"));
    }

    private boolean isFlyme(){
        // Any one of the three Flyme keys, or a brand containing "meizu", is enough.
        return (null != this.prop) && (this.prop.containsKey(KEY_FLYME_ICON)
                || this.prop.containsKey(KEY_FLYME_PUBLISHED)
                || this.prop.containsKey(KEY_FLYME_FLYME)
                || getProductBrand().toLowerCase(Locale.getDefault()).contains("meizu"));
    }

    /**
     *
     * @return
     * EMUI           华为
     *
     * MIUI            小米
     *
     * FLYME           魅族
     *
     * JPUSH           其他（极光推送）
     */
    public TargetEnum getBrand() {
        // The cache is static, so the first answer holds for the rest of the process.
        if (mTarget != null) {
            return mTarget;
        }

        // Below API 21 no vendor check runs, and every device ends at JPUSH.
        if (Build.VERSION.SDK_INT >= 21) {
            if (isEMUI()){
                // An EMUI device on API 22 gets JPUSH; the same device on API 23 gets EMUI.
                if (Build.VERSION.SDK_INT >= 23) {
                    mTarget = TargetEnum.EMUI;
                    return mTarget;
                } else {  //6.0 以下用极光推送
                    mTarget = TargetEnum.JPUSH;
                    return mTarget;
                }
            } else if(isMIUI()) {
                mTarget = TargetEnum.MIUI;
                return mTarget;
            } else if(isFlyme()) {
                mTarget = TargetEnum.FLYME;
                return mTarget;
            }
        }

        mTarget = TargetEnum.JPUSH;    //默认极光推送
        return mTarget;
    }

    /**
     * Uses the same API 21 gate as getBrand but has no API 23 split and no cache. An EMUI device
     * on API 22 returns 2 here, while getBrand gives JPUSH.
     */
    public int getBrandType() {
        if (Build.VERSION.SDK_INT >= 21) {
            if (isEMUI()){
                return 2;
            } else if(isMIUI()) {
                return 3;
            } else if(isFlyme()) {
                return 4;
            }
        }

        return 1;
    }

    /**
     * Has no API 21 gate. EMUI returns 2 at any level, but MIUI returns 3 only at API 19 or lower.
     * A MIUI device on API 28 goes on to the Flyme check and usually returns 1.
     */
    public int getBrandTypeVision() {
        return isEMUI() ? 2 :
                (isMIUI() && Build.VERSION.SDK_INT <= 19 ? 3 :
                    (isFlyme() ? 4 : 1));
    }

}
