/*
 * Pairs an idserv string with a servtype string. Both are required by the only constructor and can
 * be replaced later through the setters.
 */
package com.renrelia.smartcommunity.pojo;

public class BsDalei {
    private String idserv;
    private String servtype;

    /**
     * There is no no-argument constructor, so code that creates instances reflectively without
     * arguments cannot build this class.
     */
    public BsDalei(String idserv, String servtype) {
        this.idserv = idserv;
        this.servtype = servtype;
    }

    public String getIdserv() {
        return idserv;
    }

    public void setIdserv(String idserv) {
        this.idserv = idserv;
    }

    public String getServtype() {
        return servtype;
    }

    public void setServtype(String servtype) {
        this.servtype = servtype;
    }

    @Override
    public String toString() {
        return "BsDalei{" +
                "idserv='" + idserv + '\'' +
                ", servtype='" + servtype + '\'' +
                '}';
    }
}
