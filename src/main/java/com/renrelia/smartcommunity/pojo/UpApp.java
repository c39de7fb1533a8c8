/*
 * Holds the newest release's details, all as unparsed strings; no getters are declared, so nothing
 * in this class reads the values back.
 */
package com.renrelia.smartcommunity.pojo;

/** The newest app version (GETNEWESTVERSION). */
public class UpApp {
    private String downloadUrl, id, platform, productName, updateDescription, updateTime, versionNo, versionStatus;

    /**
     * Parameters are in alphabetical field order and all Strings, so the compiler cannot catch a
     * misplaced argument.
     */
    public UpApp(String downloadUrl, String id, String platform, String productName, String updateDescription,
                 String updateTime, String versionNo, String versionStatus) {
        this.downloadUrl = downloadUrl;
        this.id = id;
        this.platform = platform;
        this.productName = productName;
        this.updateDescription = updateDescription;
        this.updateTime = updateTime;
        this.versionNo = versionNo;
        this.versionStatus = versionStatus;
    }
}
