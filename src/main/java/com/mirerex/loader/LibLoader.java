package com.mirerex.loader;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Adds every jar of a folder to one class loader, which each JarLoader has as its parent, so that
 * classes loaded afterwards through JarLoader can use the classes of those jars.
 */
public class LibLoader {

    static final Library LIBRARY = new Library();
    private String dir = null;

    public LibLoader(String dir) {
        this.dir = dir;
    }

    public void load() {
        File[] files = new File(dir).listFiles();
        // A missing folder gives null and loads nothing.
        if (files == null) {
            return;
        }
        for (int k = 0; k < files.length; k++) {
            if (files[k].getName().endsWith(".jar")) {
                try {
                    LIBRARY.addURL(files[k].toURL());
                }
                catch (MalformedURLException ex) {
                    System.out.println(ex);
                }
            }
        }
    }

    static class Library extends URLClassLoader {

        Library() {
            super(new URL[0], LibLoader.class.getClassLoader());
        }

        @Override
        protected void addURL(URL url) {
            super.addURL(url);
        }

    }

}
