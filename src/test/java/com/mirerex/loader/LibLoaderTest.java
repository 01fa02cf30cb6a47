/*
 * Puts a Greeting class into a jar in a lib folder, compiles a plugin jar against that jar, and
 * checks that a plugin class loaded through JarLoader reaches Greeting through LibLoader.
 */
package com.mirerex.loader;

import static org.junit.Assert.assertEquals;

import com.mirerex.TestSupport;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LibLoaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void pluginJarUsesClassOfLibFolder() throws Exception {
        File lib = tmp.newFolder("lib");
        File greeting = TestSupport.jar(new File(lib, "greeting.jar"), "libx.Greeting", "",
                "package libx; public class Greeting { public static String text() { return \"from lib\"; } }");
        // The manifest names plugx.Main, which the jar lacks; getMainClassName only reads the
        // manifest.
        File plugin = TestSupport.jar(tmp.newFile("plugin.jar"), "plugx.Main", greeting.getPath(),
                "package plugx; public class Plugged { public String toString() { return libx.Greeting.text(); } }");

        // A folder that does not exist must load nothing and throw nothing.
        new LibLoader(new File(tmp.getRoot(), "none").getPath()).load();
        new LibLoader(lib.getPath()).load();
        JarLoader jl = new JarLoader(plugin.toURI().toURL());
        assertEquals("plugx.Main", jl.getMainClassName());
        // Plugged calls Greeting, which plugin.jar does not contain, so the text proves that the
        // parent loader found it.
        assertEquals("from lib", jl.loadClass("plugx.Plugged").getDeclaredConstructor().newInstance().toString());
    }

}
