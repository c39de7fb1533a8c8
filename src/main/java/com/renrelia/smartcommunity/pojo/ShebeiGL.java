/*
 * Two private strings, id and name, with no accessors declared.
 */
package com.renrelia.smartcommunity.pojo;

public class ShebeiGL {
    private String id;
    private String name;
}
