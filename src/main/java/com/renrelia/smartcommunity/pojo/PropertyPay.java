/*
 * Carries one property-fee payment record between Android components as a Parcelable of sixteen
 * fields, all Strings except the int proper_statu. writeToParcel flattens the fifteen Strings and
 * then the int. CREATOR rebuilds an instance by feeding the same sequence back through the
 * fifteen-argument constructor and then calling setProper_statu. For that reason the write order,
 * the read order and that constructor's parameter order must stay in step. The three-argument
 * constructor builds a short record holding only time, price and status.
 */
package com.renrelia.smartcommunity.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class PropertyPay implements Parcelable {

    private String proper_time;         //时间

    /**
     * Kept as a String rather than a number, so it crosses the parcel unchanged, and any
     * arithmetic needs parsing first.
     */
    private String proper_price;

    private int proper_statu;            //支付状态

    private String baseprice;

    private String baseunit;

    /**
     * Month and year are Strings here, while the matching fields in OrderChildren are ints, so
     * moving values between the two needs parsing or formatting.
     */
    private String curmonth;

    private String curyear;

    private String endtime;

    private String idchild;

    private String idhouse;

    private String idusers;

    private String objcode;

    private String objname;

    private String paymonth;

    private String payyear;

    private String startime;

    /**
     * Empty instance with null Strings and proper_statu 0; toString prints each null as 'null'.
     */
    public PropertyPay() {
    }

    /**
     * Short form: only time, price and status are set and the other thirteen Strings stay null.
     * This is the only constructor that takes proper_statu.
     */
    public PropertyPay(String proper_time, String proper_price, int proper_statu) {
        this.proper_time = proper_time;
        this.proper_price = proper_price;
        this.proper_statu = proper_statu;
    }

    /**
     * The parameter order here is the order CREATOR reads and writeToParcel writes. Inserting a
     * new String after proper_price in this constructor alone would put the parcel's baseprice
     * value into the new field and move every later value one place down. proper_statu is not a
     * parameter, so it stays 0 until it is set.
     */
    public PropertyPay(String proper_time, String proper_price, String baseprice, String baseunit, String curmonth, String curyear, String endtime, String idchild, String idhouse, String idusers, String objcode, String objname, String paymonth, String payyear, String startime) {
        this.proper_time = proper_time;
        this.proper_price = proper_price;
        this.baseprice = baseprice;
        this.baseunit = baseunit;
        this.curmonth = curmonth;
        this.curyear = curyear;
        this.endtime = endtime;
        this.idchild = idchild;
        this.idhouse = idhouse;
        this.idusers = idusers;
        this.objcode = objcode;
        this.objname = objname;
        this.paymonth = paymonth;
        this.payyear = payyear;
        this.startime = startime;
    }

    public String getProper_time() {
        return proper_time;
    }

    public void setProper_time(String proper_time) {
        this.proper_time = proper_time;
    }

    public String getProper_price() {
        return proper_price;
    }

    public void setProper_price(String proper_price) {
        this.proper_price = proper_price;
    }

    public int getProper_statu() {
        return proper_statu;
    }

    public void setProper_statu(int proper_statu) {
        this.proper_statu = proper_statu;
    }

    public String getBaseprice() {
        return baseprice;
    }

    public void setBaseprice(String baseprice) {
        this.baseprice = baseprice;
    }

    public String getBaseunit() {
        return baseunit;
    }

    public void setBaseunit(String baseunit) {
        this.baseunit = baseunit;
    }

    public String getCurmonth() {
        return curmonth;
    }

    public void setCurmonth(String curmonth) {
        this.curmonth = curmonth;
    }

    public String getCuryear() {
        return curyear;
    }

    public void setCuryear(String curyear) {
        this.curyear = curyear;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getIdchild() {
        return idchild;
    }

    public void setIdchild(String idchild) {
        this.idchild = idchild;
    }

    public String getIdhouse() {
        return idhouse;
    }

    public void setIdhouse(String idhouse) {
        this.idhouse = idhouse;
    }

    public String getIdusers() {
        return idusers;
    }

    public void setIdusers(String idusers) {
        this.idusers = idusers;
    }

    public String getObjcode() {
        return objcode;
    }

    public void setObjcode(String objcode) {
        this.objcode = objcode;
    }

    public String getObjname() {
        return objname;
    }

    public void setObjname(String objname) {
        this.objname = objname;
    }

    public String getPaymonth() {
        return paymonth;
    }

    public void setPaymonth(String paymonth) {
        this.paymonth = paymonth;
    }

    public String getPayyear() {
        return payyear;
    }

    public void setPayyear(String payyear) {
        this.payyear = payyear;
    }

    public String getStartime() {
        return startime;
    }

    public void setStartime(String startime) {
        this.startime = startime;
    }

    @Override
    public String toString() {
        return "PropertyPay{" +
                "proper_time='" + proper_time + '\'' +
                ", proper_price='" + proper_price + '\'' +
                ", baseprice='" + baseprice + '\'' +
                ", baseunit='" + baseunit + '\'' +
                ", curmonth='" + curmonth + '\'' +
                ", curyear='" + curyear + '\'' +
                ", endtime='" + endtime + '\'' +
                ", idchild='" + idchild + '\'' +
                ", idhouse='" + idhouse + '\'' +
                ", idusers='" + idusers + '\'' +
                ", objcode='" + objcode + '\'' +
                ", objname='" + objname + '\'' +
                ", paymonth='" + paymonth + '\'' +
                ", payyear='" + payyear + '\'' +
                ", startime='" + startime + '\'' +
                ", proper_statu=" + proper_statu +
                '}';
    }

    /**
     * Rebuilds an instance from a parcel by reading fifteen Strings straight into the long
     * constructor, then reading proper_statu.
     */
    public static final Creator<PropertyPay> CREATOR = new Creator<PropertyPay>() {
        @Override
        public PropertyPay[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which Parcel fills when
            // it reads a typed array of PropertyPay.
            return new PropertyPay[size];
        }

        @Override
        public PropertyPay createFromParcel(Parcel source) {
            // Java evaluates constructor arguments left to right, so the first readString goes to
            // proper_time, the second to proper_price, and so on; this is what ties the read
            // sequence to the write sequence in writeToParcel.
            PropertyPay pay = new PropertyPay(source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString());
            // The status is read after all fifteen Strings because it was written last. Reading it
            // before them would consume data meant for proper_time and misalign every later read.
            // For a record written with status 1, this read returns 1.
            pay.setProper_statu(source.readInt());
            return pay;
        }
    };

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors, which fits because only Strings
        // and an int are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fifteen Strings in constructor order. writeString accepts null and readString
        // returns it as null, so unset fields survive the round trip. proper_statu is written last
        // as an int.
        dest.writeString(proper_time);
        dest.writeString(proper_price);
        dest.writeString(baseprice);
        dest.writeString(baseunit);
        dest.writeString(curmonth);
        dest.writeString(curyear);
        dest.writeString(endtime);
        dest.writeString(idchild);
        dest.writeString(idhouse);
        dest.writeString(idusers);
        dest.writeString(objcode);
        dest.writeString(objname);
        dest.writeString(paymonth);
        dest.writeString(payyear);
        dest.writeString(startime);
        dest.writeInt(proper_statu);

    }
}
