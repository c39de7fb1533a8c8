/*
 * Holds one list of HouseholdListChildBean behind a getter and setter. The list is null until set,
 * not empty, so check before iterating.
 */
package com.norneTec.ksdjmodel;

import java.util.List;

/** The user's households in a building unit. */
public class UserHouseIdBean {
    private List<HouseholdListChildBean> householdList;

    public List<HouseholdListChildBean> getHouseholdList() {
        return householdList;
    }

    public void setHouseholdList(List<HouseholdListChildBean> householdList) {
        this.householdList = householdList;
    }
}
