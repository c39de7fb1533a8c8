/*
 * Holds one fee line item as a Serializable bean: an int name_chilren, a double price, start and
 * end times as Strings, the current year and the chosen month and year as ints, a detail id and
 * type code as Strings, and an isChecked flag. The single ten-argument constructor sets every
 * field, setters change them later, and toString prints them all.
 */
package com.renrelia.smartcommunity.pojo;

import java.io.Serializable;

public class OrderChildren implements Serializable{
    private int name_chilren;        /*费用名称*/
    /**
     * A double, which toString prints in Double.toString form, so a price of 12.5 prints as 12.5
     * and a price of 30 prints as 30.0.
     */
    private double price_chilren;    /*费用*/
    private String startime;/*开始时间*/
    private String endtime;/*结束时间*/
    private int curyear;             /*当前年*/
    private String idchild;         /*明细id*/
    private String objcode;         /*明细类型*/
    private int paymonth;            /*选择的月份*/
    private int payyear;             /*选择的年*/
    /**
     * The accessors are named isChecked and setChecked, so JavaBean-style tools see the property
     * as checked, not isChecked.
     */
    private boolean isChecked;

    /**
     * The only constructor, so every instance needs all ten values; curyear, paymonth and payyear
     * are all ints, so passing month and year in swapped order compiles without complaint.
     */
    public OrderChildren(int name_chilren, double price_chilren, String startime, String endtime, int curyear, String idchild, String objcode, int paymonth, int payyear, boolean isChecked) {
        this.name_chilren = name_chilren;
        this.price_chilren = price_chilren;
        this.startime = startime;
        this.endtime = endtime;
        this.curyear = curyear;
        this.idchild = idchild;
        this.objcode = objcode;
        this.paymonth = paymonth;
        this.payyear = payyear;
        this.isChecked = isChecked;
    }

    public int getName_chilren() {
        return name_chilren;
    }

    public void setName_chilren(int name_chilren) {
        this.name_chilren = name_chilren;
    }

    public double getPrice_chilren() {
        return price_chilren;
    }

    public void setPrice_chilren(double price_chilren) {
        this.price_chilren = price_chilren;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getStartime() {
        return startime;
    }

    public void setStartime(String startime) {
        this.startime = startime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getCuryear() {
        return curyear;
    }

    public void setCuryear(int curyear) {
        this.curyear = curyear;
    }

    public String getIdchild() {
        return idchild;
    }

    public void setIdchild(String idchild) {
        this.idchild = idchild;
    }

    public String getObjcode() {
        return objcode;
    }

    public void setObjcode(String objcode) {
        this.objcode = objcode;
    }

    public int getPaymonth() {
        return paymonth;
    }

    public void setPaymonth(int paymonth) {
        this.paymonth = paymonth;
    }

    public int getPayyear() {
        return payyear;
    }

    public void setPayyear(int payyear) {
        this.payyear = payyear;
    }

    @Override
    public String toString() {
        return "OrderChildren{" +
                "name_chilren=" + name_chilren +
                ", price_chilren=" + price_chilren +
                ", startime='" + startime + '\'' +
                ", endtime='" + endtime + '\'' +
                ", curyear=" + curyear +
                ", idchild='" + idchild + '\'' +
                ", objcode='" + objcode + '\'' +
                ", paymonth=" + paymonth +
                ", payyear=" + payyear +
                ", isChecked=" + isChecked +
                '}';
    }
}
