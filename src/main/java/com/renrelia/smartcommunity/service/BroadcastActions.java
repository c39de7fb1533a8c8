/*
 * Defines the action strings for data-update broadcasts; a broadcast reaches a receiver only when
 * its action equals the filtered string exactly, so both sides should use these constants.
 */
package com.renrelia.smartcommunity.service;

public class BroadcastActions {

	public static final String AT_COMMUNITY_HOUESE_DATA_UPDATA="AT_COMMUNITY_HOUESE_DATA_UPDATAA";//社区房屋数据更新
	public static final String AT_COMMUNITY_BIND_HOUESE_DATA_UPDATA="AT_COMMUNITY_BIND_HOUESE_DATA_UPDATAA";//绑定房屋数据更新
	public static final String AT_COMMUNITY_SCENNETYPE_DATA_UPDATA="AT_COMMUNITY_SCENNETYPE_DATA_UPDATA";//智能场景数据更新
	public static final String AT_COMMUNITY_TONGZHIFFGX_DATA_UPDATA="AT_COMMUNITY_TONGZHIFFGX_DATA_UPDATA";

}
