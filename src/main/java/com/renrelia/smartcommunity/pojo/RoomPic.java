/*
 * Plain holder for one icon entry: a category number, an id and a URL string, matching the sample
 * values in the comment below.
 */
package com.renrelia.smartcommunity.pojo;

public class RoomPic {


    /**
     * iconCategory : 1
     * iconId : 4
     * incoUrl : asd	11112222
     */

    private int iconCategory;
    private int iconId;
    private String incoUrl;

    /**
     * Leaves both ints at 0 and incoUrl null.
     */
    public RoomPic() {
    }

    /**
     * Stores the three values as given, with no checks.
     */
    public RoomPic(int iconCategory, int iconId, String incoUrl) {
        this.iconCategory = iconCategory;
        this.iconId = iconId;
        this.incoUrl = incoUrl;
    }

    public int getIconCategory() {
        return iconCategory;
    }

    public void setIconCategory(int iconCategory) {
        this.iconCategory = iconCategory;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getIncoUrl() {
        return incoUrl;
    }

    public void setIncoUrl(String incoUrl) {
        this.incoUrl = incoUrl;
    }

    /**
     * Includes all three fields.
     */
    @Override
    public String toString() {
        return "RoomPic{" +
                "iconCategory=" + iconCategory +
                ", iconId=" + iconId +
                ", incoUrl='" + incoUrl + '\'' +
                '}';
    }
}
