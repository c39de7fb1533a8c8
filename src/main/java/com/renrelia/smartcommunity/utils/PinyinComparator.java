/*
 * Sorts Device items by devname. "*" goes first, then "@", and "#" goes last; all other names
 * follow String.compareTo order.
 */
package com.renrelia.smartcommunity.utils;

import com.renrelia.smartcommunity.pojo.Device;

import java.util.Comparator;

/**
 * 实现了comparator.compare(obj1, obj2);比较大小的compare方法
 *
 **/
public class PinyinComparator implements Comparator<Device> {

    @Override
    public int compare(Device o1, Device o2) {
        //这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
        if (o1.getDevname().equals("*")
                ||(o1.getDevname().equals("@")&&!o2.getDevname().equals("*"))||o2.getDevname().equals("#")){
            return -1;
        } else if (o1.getDevname().equals("#")||o2.getDevname().equals("@")||o2.getDevname().equals("*")){
            return 1;
        } else {
            // compareTo compares UTF-16 char values, so uppercase letters sort before lowercase
            // ones.
            return o1.getDevname().compareTo(o2.getDevname());
        }
    }

}
