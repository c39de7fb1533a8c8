/*
 * Holds three strings, idserv, idtype and servicetype, all supplied at construction and changeable
 * through setters. toString prints them in that same order.
 */
package com.renrelia.smartcommunity.pojo;

public class BsXiaolei {
    private String idserv;
    private String idtype;
    private String servicetype;

    /**
     * This is the sole constructor, with no no-argument form. All three parameters are Strings, so
     * only the caller keeps the order idserv, idtype, servicetype correct, and a swap compiles
     * without error.
     */
    public BsXiaolei(String idserv, String idtype, String servicetype) {
        this.idserv = idserv;
        this.idtype = idtype;
        this.servicetype = servicetype;
    }

    public String getIdserv() {
        return idserv;
    }

    public void setIdserv(String idserv) {
        this.idserv = idserv;
    }

    public String getIdtype() {
        return idtype;
    }

    public void setIdtype(String idtype) {
        this.idtype = idtype;
    }

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    @Override
    public String toString() {
        return "BsXiaolei{" +
                "idserv='" + idserv + '\'' +
                ", idtype='" + idtype + '\'' +
                ", servicetype='" + servicetype + '\'' +
                '}';
    }
}
