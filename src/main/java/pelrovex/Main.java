/*
 * Starts the application: main shows a splash, then the constructor loads libraries, stores the
 * main frame, option tree, tree panel and plugin list in the static FrameRef holder, and loads
 * plugins, which read those shared references to register themselves. The constructor then adds a
 * Tools menu whose Options item opens the modal option form, and a close handler that unloads the
 * plugins before exiting. The static directory and splash-image setters only take effect if called
 * before main runs, and a null directory falls back to a relative default.
 */
package pelrovex;

import com.mirerex.gui.SplashWindow;
import com.mirerex.loader.LibLoader;
import com.mirerex.plugin.Plugable;

import pelrovex.gui.FrameRef;
import pelrovex.gui.MainFrame;
import pelrovex.gui.OptionForm;
import pelrovex.loader.PlugLoader;
import pelrovex.plugin.Root;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Entry point. It shows a splash, loads libraries, builds the main frame, loads plugins, then shows
 * the frame.
 */
public class Main {

    private ArrayList<Plugable> pluginlist=new ArrayList<Plugable>();
    /**
     * Root node holding a Root placeholder; PlugLoader appends one child per loaded plugin,
     * reaching this node through the tree model's root.
     */
    private DefaultMutableTreeNode rootnode = new DefaultMutableTreeNode(new Root());
    private JTree optiontree=new JTree(rootnode);
    private JPanel treepanel=new JPanel();
    private PlugLoader plugloader=null;
    private static String libDir=null;
    private static String pluginDir=null;
    private static String confDir=null;
    private static String splashImg=null;

    public Main(){
        String libpath=null;
        // A null directory falls back to a path relative to the process working directory, so
        // setLibDir must be called before construction for a custom path to apply.
        if (Main.getLibDir() != null) {
            libpath = Main.getLibDir();
        } else {
            libpath="../lib";
        }
        SplashWindow.setStatus("Loading library...");
        LibLoader libloader=new LibLoader(libpath);
        libloader.load();

        // These shared references must be stored before plugloader.load(), since PlugLoader adds
        // each plugin to FrameRef's list and option tree; loading first would find them null.
        FrameRef.setMainFrame(new MainFrame("Esz Library"));
        FrameRef.setOptionTree(optiontree);
        FrameRef.setTreePanel(treepanel);
        FrameRef.setPluginList(pluginlist);

        SplashWindow.setStatus("Loading plugin...");
        String pluginpath=null;
        if (Main.getPluginDir() != null) {
            pluginpath = Main.getPluginDir();
        } else {
            pluginpath="../plugin";
        }
        plugloader=new PlugLoader(pluginpath);
        plugloader.load();

        MainFrame frame=FrameRef.getMainFrame();
        JMenu menu=frame.createJMenu("&Tools");
        menu.add(frame.createJMenuItem("&Options", new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                new OptionForm(FrameRef.getMainFrame(), true).doModal();
            }
        }));
        frame.getJMenuBar().add(menu);

        FrameRef.getMainFrame().addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent evt) {
                // Plugins are unloaded before exit so each registered plugin gets its unLoad call
                // while the process is still running.
                unLoadAllPlugin();
                System.exit(0);
            }
        });

    }
    private void unLoadAllPlugin(){
        plugloader.unLoad();
    }
    public static void main(String[] args){

        System.out.println("pelrovex initialized");

        SplashWindow splash=new SplashWindow(Main.getSplashImage());
        splash.showSplash();
        // Construction runs all loading synchronously, so the splash closes only after libraries
        // and plugins are loaded, and the frame is shown after that.
        new Main();
        splash.close();
        FrameRef.getMainFrame().setVisible(true);

    }
    public static void setSplashImage(String splash){
        Main.splashImg=splash;
    }
    public static String getSplashImage(){
        return Main.splashImg;
    }

    public static String getLibDir() {
        return libDir;
    }

    public static void setLibDir(String libDir) {
        Main.libDir = libDir;
    }

    public static String getPluginDir() {
        return pluginDir;
    }

    public static void setPluginDir(String pluginDir) {
        Main.pluginDir = pluginDir;
    }

    public static String getConfDir() {
        return confDir;
    }

    public static void setConfDir(String confDir) {
        Main.confDir = confDir;
    }
}
