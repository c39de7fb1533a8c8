/*
 * Two private strings, tt and yy, with no constructors or accessors.
 */
package com.renrelia.smartcommunity.pojo;

public class VisitorRecord {

    private String tt;
    private String yy;

}
