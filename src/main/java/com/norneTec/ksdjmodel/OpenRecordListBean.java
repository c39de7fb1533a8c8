package com.norneTec.ksdjmodel;

import java.util.List;

/** The open records of one time group. */
public class OpenRecordListBean {
    public String time;
    public List<OpenRecordMapBean> listMap;

    public void setTime(String time) {
        this.time = time;
    }

    public void setListMap(List<OpenRecordMapBean> listMap) {
        this.listMap = listMap;
    }
}
