/*
 * Models a paged response in which an int code and a msg wrap a ResultBean. The ResultBean holds
 * paging counters and a list of DataBean entries, each giving one home's province, city, district,
 * street and names together with three int ids. Each of the three nested levels has an empty
 * constructor and an all-fields constructor. toString on the outer object reaches down through the
 * result into every DataBean. Only DataBean implements Serializable.
 */
package com.renrelia.smartcommunity.pojo;

import java.io.Serializable;
import java.util.List;

public class CommunityLocation {

    /**
     * A primitive int, so an unset code reads as 0 rather than null, unlike the boxed code in the
     * login response class.
     */
    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public CommunityLocation() {
    }

    /**
     * Stores result exactly as given, without copying. Passing null makes getResult return null
     * and toString print result=null.
     */
    public CommunityLocation(int code, String msg, ResultBean result) {
        this.code = code;
        this.msg = msg;
        this.result = result;
    }

    @Override
    public String toString() {
        // Delegates to ResultBean.toString, which prints data= followed by the list's own
        // toString, which calls each DataBean's toString. So one call renders the whole tree.
        return "CommunityLocation{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * A static nested class, so it needs no CommunityLocation instance. It does not implement
     * Serializable, so Java serialization can handle its DataBean entries but not a ResultBean
     * itself.
     */
    public static class ResultBean {

        /**
         * The paging fields are primitive ints that default to 0. Nothing here checks that they
         * agree with each other or with the size of data.
         */
        private int next_id;
        private int pageSize;
        private int totalPage;
        private int totalRecord;
        /**
         * Null until set. The getter returns the stored list itself, so changes made through it
         * alter this object's state.
         */
        private List<DataBean> data;

        public int getNext_id() {
            return next_id;
        }

        public void setNext_id(int next_id) {
            this.next_id = next_id;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotalRecord() {
            return totalRecord;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public ResultBean() {
        }

        /**
         * Arguments follow the field order. The first four parameters are all ints, so swapping
         * next_id, pageSize, totalPage or totalRecord still compiles.
         */
        public ResultBean(int next_id, int pageSize, int totalPage, int totalRecord, List<DataBean> data) {
            this.next_id = next_id;
            this.pageSize = pageSize;
            this.totalPage = totalPage;
            this.totalRecord = totalRecord;
            this.data = data;
        }

        @Override
        public String toString() {
            return "ResultBean{" +
                    "next_id=" + next_id +
                    ", pageSize=" + pageSize +
                    ", totalPage=" + totalPage +
                    ", totalRecord=" + totalRecord +
                    ", data=" + data +
                    '}';
        }

        /**
         * Nested inside ResultBean, so outside code refers to it as
         * CommunityLocation.ResultBean.DataBean. It is Serializable with no declared
         * serialVersionUID, so the runtime derives one from the class shape, and adding or
         * removing a field changes it.
         */
        public static class DataBean implements Serializable {

            private String homeCity;
            private int homeCommunityId;
            private String homeCommunityName;
            private String homeDistrict;
            /**
             * homeId, homeCommunityId and id are separate ints with no link enforced between them.
             * With the empty constructor all three read 0.
             */
            private int homeId;
            private String homeName;
            private String homeProvince;
            private String homeStreet;
            private int id;

            public String getHomeCity() {
                return homeCity;
            }

            public void setHomeCity(String homeCity) {
                this.homeCity = homeCity;
            }

            public String getHomeCommunityName() {
                return homeCommunityName;
            }

            public void setHomeCommunityName(String homeCommunityName) {
                this.homeCommunityName = homeCommunityName;
            }

            public String getHomeDistrict() {
                return homeDistrict;
            }

            public void setHomeDistrict(String homeDistrict) {
                this.homeDistrict = homeDistrict;
            }

            public String getHomeName() {
                return homeName;
            }

            public void setHomeName(String homeName) {
                this.homeName = homeName;
            }

            public String getHomeProvince() {
                return homeProvince;
            }

            public void setHomeProvince(String homeProvince) {
                this.homeProvince = homeProvince;
            }

            public String getHomeStreet() {
                return homeStreet;
            }

            public void setHomeStreet(String homeStreet) {
                this.homeStreet = homeStreet;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getHomeCommunityId() {
                return homeCommunityId;
            }

            public void setHomeCommunityId(int homeCommunityId) {
                this.homeCommunityId = homeCommunityId;
            }

            public int getHomeId() {
                return homeId;
            }

            public void setHomeId(int homeId) {
                this.homeId = homeId;
            }

            public DataBean() {
            }

            /**
             * Takes six Strings and three ints in field declaration order. Swapping two neighbours
             * of the same type, such as homeProvince and homeStreet, still compiles.
             */
            public DataBean(String homeCity, int homeCommunityId, String homeCommunityName, String homeDistrict, int homeId, String homeName, String homeProvince, String homeStreet, int id) {
                this.homeCity = homeCity;
                this.homeCommunityId = homeCommunityId;
                this.homeCommunityName = homeCommunityName;
                this.homeDistrict = homeDistrict;
                this.homeId = homeId;
                this.homeName = homeName;
                this.homeProvince = homeProvince;
                this.homeStreet = homeStreet;
                this.id = id;
            }

            @Override
            public String toString() {
                // Prints the fields in declaration order, which is also the constructor's
                // parameter order. String values are single-quoted, so a null one shows as 'null'.
                return "DataBean{" +
                        "homeCity='" + homeCity + '\'' +
                        ", homeCommunityId=" + homeCommunityId +
                        ", homeCommunityName='" + homeCommunityName + '\'' +
                        ", homeDistrict='" + homeDistrict + '\'' +
                        ", homeId=" + homeId +
                        ", homeName='" + homeName + '\'' +
                        ", homeProvince='" + homeProvince + '\'' +
                        ", homeStreet='" + homeStreet + '\'' +
                        ", id=" + id +
                        '}';
            }
        }
    }
}
