/*
 * Reads and writes single keys of a properties file whose location FileLoader.loadFileAsUrl
 * resolves from two relative paths. Each call of set or get reopens and parses the whole file, so
 * nothing is cached and a set is seen by the next get.
 */
package com.mirerex.config;

import com.mirerex.loader.FileLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Properties;

public class Config {

    private static Config cfg = new Config();

    /**
     * Loads the file's fields, sets the given one and stores them all.
     */
    public static void set(String field, String value) {
        try {
            String fileurl = FileLoader.loadFileAsUrl("conf/Config.properties", "../conf/Config.properties");
            URL url = new URL(fileurl);
            File file = new File(url.getFile());
            Properties p = new Properties();
            try (FileInputStream in = new FileInputStream(file)) {
                p.load(in);
            }
            // Opening the output stream empties the file, so the load above must finish first;
            // store then writes back every key that was read plus the new one.
            try (FileOutputStream out = new FileOutputStream(file)) {
                p.setProperty(field, value);
                p.store(out, "set");
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * Returns null when the key is absent or when locating, opening or parsing the file fails; the
     * exception is only printed.
     */
    public static String get(String field) {
        try {
            String fileurl = FileLoader.loadFileAsUrl("conf/Config.properties", "../conf/Config.properties");
            URL url = new URL(fileurl);
            File file = new File(url.getFile());
            try (FileInputStream in = new FileInputStream(file)) {
                Properties p = new Properties();
                p.load(in);
                return p.getProperty(field);
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
        return null;
    }

}
