package com.norneTec.ksdjmodel;

import java.io.Serializable;

/** One notice of PropertyNewsBean.noticeList; Serializable so the list survives Parcel.writeList. */
public class PropertyNewsListBean implements Serializable {
}
