package com.mirerex.loader;

import java.io.File;
import java.net.MalformedURLException;

public class FileLoader {

    /**
     * Returns the URL, as a string, of the first of the two paths that is an existing file, or
     * null when neither is.
     */
    public static String loadFileAsUrl(String path, String fallback) throws MalformedURLException {
        File file = new File(path);
        if (!file.isFile()) {
            file = new File(fallback);
        }
        if (!file.isFile()) {
            return null;
        }
        return file.toURL().toString();
    }

}
