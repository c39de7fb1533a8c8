/*
 * Wraps a java.util.logging Logger and drops messages by Constant.LOG_LEVEL: debug needs it at 3
 * or less, info 4, warning 5, severe 6. At level 5 only warning and severe are written.
 */
package com.norneTec.ksdjutil;

import com.norneTec.config.Constant;

import java.util.logging.Logger;

public class MyLogger {
    private Logger log;
    private static String name;

    public MyLogger(String name) {
        log = Logger.getLogger(name);
        MyLogger.name = name;
    }

    public void debug(String msg) {
        // Debug messages are written at INFO level.
        if (3 >= Constant.LOG_LEVEL)
            log.info(msg);
    }

    public void info(String msg) {
        if (4 >= Constant.LOG_LEVEL)
            log.info(msg);
    }

    public void warning(String msg) {
        if (5 >= Constant.LOG_LEVEL)
            log.warning(msg);
    }

    public void severe(String msg) {
        if (6 >= Constant.LOG_LEVEL)
            log.severe(msg);
    }
}
