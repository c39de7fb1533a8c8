/*
 * Holds one service order. It is Serializable with only String and int fields, so it can be passed
 * as an Intent extra. It is built either in full or with just the five display fields.
 */
package com.renrelia.smartcommunity.pojo;

import java.io.Serializable;

/** A service order of the user (ORDERPAGE), orderState 1 waiting, 2 in hand, 3/4 done; passed as "servirecode". */
public class ServiceRecord implements Serializable {
    private String buName, createTime, createUser, flName, homeLocation, homeName, houseName, orderContent, orderPic,
            orderTitle, typeName, unName;
    private int cuId, houseId, orderId, orderState;

    /**
     * Parameters follow alphabetical field order with several same-typed neighbours, so the
     * argument order must match exactly.
     */
    public ServiceRecord(String buName, String createTime, String createUser, int cuId, String flName, String homeLocation,
                         String homeName, int houseId, String houseName, String orderContent, int orderId, String orderPic,
                         int orderState, String orderTitle, String typeName, String unName) {
        // Delegates the five display fields to the short constructor and sets the rest here.
        this(createTime, orderContent, orderPic, orderTitle, typeName);
        this.buName = buName;
        this.createUser = createUser;
        this.cuId = cuId;
        this.flName = flName;
        this.homeLocation = homeLocation;
        this.homeName = homeName;
        this.houseId = houseId;
        this.houseName = houseName;
        this.orderId = orderId;
        this.orderState = orderState;
        this.unName = unName;
    }

    /**
     * Records built this way keep null strings and zero ints in every other field, so
     * getOrderState returns 0, outside the 1 to 4 range of full records.
     */
    public ServiceRecord(String createTime, String orderContent, String orderPic, String orderTitle, String typeName) {
        this.createTime = createTime;
        this.orderContent = orderContent;
        this.orderPic = orderPic;
        this.orderTitle = orderTitle;
        this.typeName = typeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderContent() {
        return orderContent;
    }

    public String getOrderPic() {
        return orderPic;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getOrderState() {
        return orderState;
    }
}
