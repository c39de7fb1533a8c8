/*
 * Groups a name with its list of SyExchren children. The list is stored and returned by reference
 * rather than copied, so edits made through either side are shared.
 */
package com.renrelia.smartcommunity.pojo;

import java.util.List;

public class SyExparent {

    private String syex_name;
    private List<SyExchren> syExchrens;

    public SyExparent() {
    }

    public SyExparent(String syex_name, List<SyExchren> syExchrens) {
        this.syex_name = syex_name;
        this.syExchrens = syExchrens;
    }

    public String getSyex_name() {
        return syex_name;
    }

    public void setSyex_name(String syex_name) {
        this.syex_name = syex_name;
    }

    public List<SyExchren> getSyExchrens() {
        return syExchrens;
    }

    public void setSyExchrens(List<SyExchren> syExchrens) {
        this.syExchrens = syExchrens;
    }

    /**
     * Nests each child's toString inside the list output.
     */
    @Override
    public String toString() {
        return "SyExparent{" +
                "syex_name='" + syex_name + '\'' +
                ", syExchrens=" + syExchrens +
                '}';
    }
}
