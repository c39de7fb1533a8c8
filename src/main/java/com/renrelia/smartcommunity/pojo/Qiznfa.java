/*
 * Holds one device of a scene; of its nine values only devName can be read back.
 */
package com.renrelia.smartcommunity.pojo;

/** A device of a scene (GETCHANGJINGINFO). */
public class Qiznfa {
    private String areaId, category, channel, controlType, devName, linkState, model, uuid, val;

    /**
     * Parameters come in alphabetical field order and are all Strings, so the compiler does not
     * catch a misplaced argument.
     */
    public Qiznfa(String areaId, String category, String channel, String controlType, String devName, String linkState,
                  String model, String uuid, String val) {
        this.areaId = areaId;
        this.category = category;
        this.channel = channel;
        this.controlType = controlType;
        this.devName = devName;
        this.linkState = linkState;
        this.model = model;
        this.uuid = uuid;
        this.val = val;
    }

    public String getDevName() {
        return devName;
    }
}
