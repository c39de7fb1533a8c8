/*
 * Pairs a scene name with a list of Device objects. The list is stored and returned by reference,
 * so any change to it shows through this object.
 */
package com.renrelia.smartcommunity.pojo;

import java.util.List;

public class ScenExparent {

    private String scen_name;
    private List<Device> scenchrens;

    public ScenExparent() {
    }

    public ScenExparent(String scen_name, List<Device> scenchrens) {
        this.scen_name = scen_name;
        this.scenchrens = scenchrens;
    }

    public String getScen_name() {
        return scen_name;
    }

    public void setScen_name(String scen_name) {
        this.scen_name = scen_name;
    }

    public List<Device> getScenchrens() {
        return scenchrens;
    }

    public void setScenchrens(List<Device> scenchrens) {
        this.scenchrens = scenchrens;
    }

    /**
     * Prints the list through its own toString, so each Device's toString appears nested inside.
     */
    @Override
    public String toString() {
        return "ScenExparent{" +
                "scen_name='" + scen_name + '\'' +
                ", scenchrens=" + scenchrens +
                '}';
    }
}
