package com.norneTec.ksdjmodel;

import java.util.List;

/** The zone, building and unit lists of a community, with the reply's isSuccess and msg. */
public class CommunityBean {
    public final List<ZoneListBean> zoneList;
    public final List<BuildingListBean> buildingList;
    public final List<UnitListBean> unitList;
    public final String isSuccess;
    public final String msg;

    public CommunityBean(List<ZoneListBean> zoneList, List<BuildingListBean> buildingList, List<UnitListBean> unitList,
                         String isSuccess, String msg) {
        this.zoneList = zoneList;
        this.buildingList = buildingList;
        this.unitList = unitList;
        this.isSuccess = isSuccess;
        this.msg = msg;
    }
}
