/*
 * Starts Main with a temporary plugin folder that holds two generated plugin jars and a text file.
 * The tests check loading, unloading, the option-tree nodes and the commands passed to plugins.
 * Each generated plugin sends load and unLoad through setCommand, which adds "command name" to
 * calls, so every call lands in one list.
 */
package pelrovex;

import static com.mirerex.TestSupport.click;
import static com.mirerex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.mirerex.TestSupport;

import pelrovex.gui.FrameRef;
import pelrovex.gui.OptionForm;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

    /** What the test plugins are called with: the call, a space and the plugin's name. */
    public static final List<String> calls = new CopyOnWriteArrayList<String>();

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private Main main;

    @BeforeClass
    public static void plugins() throws Exception {
        // The folders are set once, before any Main is built.
        File dir = tmp.newFolder("plugin");
        for (String name : new String[] {"one", "two"}) {
            // Each jar's manifest names name.Main, which the jar does not contain.
            TestSupport.jar(new File(dir, name + ".jar"), name + ".Main", "",
                    "package " + name + "; public class Plugged extends com.mirerex.plugin.Plugin {"
                    + " public void load() { setCommand(\"load\"); }"
                    + " public void unLoad() { setCommand(\"unLoad\"); }"
                    + " public void setCommand(String c) { pelrovex.MainTest.calls.add(c + \" \" + this); }"
                    + " public String toString() { return \"" + name + "\"; } }");
        }
        // A file that is not a jar must be skipped.
        Files.write(new File(dir, "notes.txt").toPath(), "no plugin".getBytes());
        Main.setLibDir(tmp.newFolder("lib").getPath());
        Main.setPluginDir(dir.getPath());
    }

    @Before
    public void start() {
        // Cleared before each new Main, so calls holds only that instance's load calls.
        calls.clear();
        main = new Main();
    }

    /** The calls in name order, since the plugin folder is read in no set order. */
    private static List<String> sortedCalls() {
        List<String> list = new ArrayList<String>(calls);
        Collections.sort(list);
        return list;
    }

    private DefaultMutableTreeNode plugin(int k) {
        // The k-th child of the option tree's root.
        return (DefaultMutableTreeNode) ((DefaultMutableTreeNode) FrameRef.getOptionTree().getModel().getRoot()).getChildAt(k);
    }

    @Test
    public void pluginsOfTheFolderLoadAndOtherFilesAreSkipped() {
        // Sorted, because the plugin folder is read in no set order.
        assertEquals(Arrays.asList("load one", "load two"), sortedCalls());
        assertEquals(2, FrameRef.getPluginList().size());
        assertEquals(2, plugin(1).getParent().getChildCount());
        // The plugin list and the tree nodes are in the same order.
        assertSame(FrameRef.getPluginList().get(1), plugin(1).getUserObject());
    }

    @Test
    public void unloadingReachesEveryPlugin() throws Exception {
        // unLoadAllPlugin is not public, so it is reached by reflection.
        Method unload = Main.class.getDeclaredMethod("unLoadAllPlugin");
        unload.setAccessible(true);
        calls.clear();
        unload.invoke(main);
        assertEquals(Arrays.asList("unLoad one", "unLoad two"), sortedCalls());
    }

    @Test
    public void selectingAPluginNodePassesSetting() {
        // Building the form, without showing it, is enough for a tree selection to send "setting".
        new OptionForm(FrameRef.getMainFrame(), true);
        calls.clear();
        FrameRef.getOptionTree().setSelectionPath(new TreePath(plugin(0).getPath()));
        // Exactly one call. A DefaultMutableTreeNode prints its user object, so this reads
        // "setting one" or "setting two".
        assertEquals(Arrays.asList("setting " + plugin(0)), calls);
    }

    @Test
    public void applyAndOkPassApplyToEveryPlugin() throws Exception {
        OptionForm form = new OptionForm(FrameRef.getMainFrame(), true);
        calls.clear();
        SwingUtilities.invokeLater(form::doModal);
        waitFor(form::isShowing);
        click(form, "Apply");
        // Apply gives one call per plugin, 2, and OK then gives one more each, 4 in all.
        waitFor(() -> calls.size() == 2);
        click(form, "OK");
        waitFor(() -> !form.isShowing());
        assertEquals(Arrays.asList("apply one", "apply one", "apply two", "apply two"), sortedCalls());
    }

}
