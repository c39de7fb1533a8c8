/*
 * Declares three error-reporting callbacks: start takes an error name, error takes a value and an
 * int position, and end takes nothing.
 */
package com.lanrebex.iot.util;

public interface JSONErrorListener {
    void start(String errorName);

    void error(String value, int pos);

    void end();
}
