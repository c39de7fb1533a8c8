/*
 * Loads the key=value lines of build.prop from the system root directory into a Properties object.
 */
package com.renrelia.smartcommunity.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The system's build.prop as Properties (PhoneBrandUtil reads the ROM markers from it). */
public class BuildProperties extends Properties {

    public static BuildProperties newInstance() throws IOException {
        BuildProperties prop = new BuildProperties();
        // Throws IOException when the file cannot be opened; the stream is closed even if load
        // fails.
        InputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
        try {
            prop.load(in);
        } finally {
            in.close();
        }
        return prop;
    }
}
