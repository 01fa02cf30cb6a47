/*
 * Static holder shared across the GUI: Main stores the main frame, option tree, tree panel and
 * plugin list once at startup, and OptionPanel, OptionForm and PlugLoader read them from here.
 * Every field starts null, so a getter called before Main's setters returns null.
 */
package pelrovex.gui;

import com.mirerex.plugin.Plugable;

import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTree;

public class FrameRef {
    private static MainFrame mainframe=null;
    private static List<Plugable> pluginlist=null;
    private static JTree optiontree=null;
    private static JPanel treepanel=null;

    public FrameRef(){
    }
    public static void setMainFrame(MainFrame mainframe){
        FrameRef.mainframe=mainframe;
    }
    public static MainFrame getMainFrame(){
        return FrameRef.mainframe;
    }
    public static void setPluginList(List<Plugable> plist){
        FrameRef.pluginlist=plist;
    }
    public static List<Plugable> getPluginList(){
        return FrameRef.pluginlist;
    }

    public static JTree getOptionTree() {
        return optiontree;
    }

    public static void setOptionTree(JTree optiontree) {
        FrameRef.optiontree = optiontree;
    }

    public static void setTreePanel(JPanel treepanel){
        FrameRef.treepanel=treepanel;
    }
    public static JPanel getTreePanel(){
        return FrameRef.treepanel;
    }
}
