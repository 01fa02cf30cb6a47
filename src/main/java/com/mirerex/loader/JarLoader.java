package com.mirerex.loader;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.Attributes;

/**
 * Loads classes from one jar, and through LibLoader from the jars of the lib folder.
 */
public class JarLoader extends URLClassLoader {

    private URL url = null;

    public JarLoader(URL url) {
        super(new URL[] {url}, LibLoader.LIBRARY);
        this.url = url;
    }

    /**
     * Returns the Main-Class of the jar's manifest, or null when it has none.
     */
    public String getMainClassName() throws IOException {
        URL u = new URL("jar", "", url + "!/");
        JarURLConnection uc = (JarURLConnection) u.openConnection();
        Attributes attr = uc.getMainAttributes();
        return attr != null ? attr.getValue(Attributes.Name.MAIN_CLASS) : null;
    }

}
