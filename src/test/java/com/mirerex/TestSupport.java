/*
 * Compiles source strings into jars that carry a chosen Main-Class, and drives Swing windows from
 * the test thread. waitFor is the shared polling loop: showing waits on it for a titled dialog,
 * and escape waits on it for focus before sending a real key press. click finds a button by its
 * text with a depth-first search and runs doClick later on the event thread. The test thread
 * therefore never blocks on a modal window and must poll for whatever the click causes.
 */
package com.mirerex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.KeyboardFocusManager;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

/**
 * Builds jars from source text, and finds and clicks buttons of windows shown on the event thread.
 */
public class TestSupport {

    /**
     * Group 1 is the first package name and group 2 the word after the first "class"; DOTALL lets
     * the reluctant .*? cross line breaks. Since \w matches no dot, the package must be one plain
     * word. For "package libx; public class Greeting {...}" this gives libx and Greeting, so the
     * file is written to libx/Greeting.java.
     */
    private static final Pattern NAME = Pattern.compile("package (\\w+);.*?class (\\w+)", Pattern.DOTALL);

    /**
     * Compiles each source, a whole file with a package, against the test class path and the given
     * jars, and puts the classes into a jar whose manifest names mainClass.
     */
    public static File jar(File jar, String mainClass, String classpath, String... sources) throws Exception {
        // -d points at this same folder, so each class file lands beside its source and is read
        // back from there.
        File src = Files.createTempDirectory("src").toFile();
        List<String> args = new ArrayList<String>();
        args.add("-d");
        args.add(src.getPath());
        args.add("-cp");
        // The tests pass an empty classpath, which leaves a trailing path separator here.
        args.add(System.getProperty("java.class.path") + File.pathSeparator + classpath);
        List<String> names = new ArrayList<String>();
        for (String source : sources) {
            Matcher m = NAME.matcher(source);
            // The result of find is not checked, so a source that does not match NAME makes group
            // throw IllegalStateException.
            m.find();
            // The package/Class form names both the compiled class file and its entry in the jar.
            names.add(m.group(1) + "/" + m.group(2));
            File file = new File(src, m.group(1) + "/" + m.group(2) + ".java");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), source.getBytes("UTF-8"));
            args.add(file.getPath());
        }
        // Null streams make the compiler use the standard input, output and error streams; any
        // nonzero result means the sources did not compile.
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])) != 0) {
            throw new IllegalStateException("compile failed");
        }
        Manifest manifest = new Manifest();
        // Without Manifest-Version, Manifest writes no main attributes, so Main-Class would be
        // lost.
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, mainClass);
        JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest);
        // Only one class file per source is copied, the top-level class named by NAME, so a source
        // must not need nested or anonymous classes.
        for (String name : names) {
            out.putNextEntry(new JarEntry(name + ".class"));
            out.write(Files.readAllBytes(new File(src, name + ".class").toPath()));
            out.closeEntry();
        }
        out.close();
        return jar;
    }

    /**
     * Returns the first value that is neither null nor Boolean.FALSE, so a Boolean check waits for
     * true and an object check waits for non-null. It makes 200 tries 50 ms apart, about 10
     * seconds, before throwing AssertionError. An exception from the check ends the wait at once.
     */
    public static <T> T waitFor(Callable<T> found) throws Exception {
        for (int k = 0; k < 200; k++) {
            T value = found.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Waits until a dialog with the given title shows, and returns it.
     */
    public static Dialog showing(String title) throws Exception {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())) {
                    return (Dialog) w;
                }
            }
            return null;
        });
    }

    /**
     * Presses Escape once the window has the focus.
     */
    public static void escape(Window window) throws Exception {
        // Robot sends the key to whichever window has the focus, so without this wait Escape could
        // reach another window.
        waitFor(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow() == window);
        Robot robot = new Robot();
        robot.keyPress(KeyEvent.VK_ESCAPE);
        robot.keyRelease(KeyEvent.VK_ESCAPE);
    }

    public static void click(Container parent, String text) {
        AbstractButton button = button(parent, text);
        if (button == null) {
            throw new AssertionError("no button " + text);
        }
        // invokeLater returns before the click runs. This keeps the test thread free when the
        // click opens or closes a modal window, and callers must wait for its effect.
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * Children are searched in component order, and each child is searched before its later
     * siblings, so the first button with that text wins.
     */
    private static AbstractButton button(Container parent, String text) {
        for (Component c : parent.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
            if (c instanceof Container) {
                AbstractButton found = button((Container) c, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
