/*
 * Walks a directory tree, treating every non-directory file as a plugin jar: each is instantiated,
 * loaded, added to FrameRef's plugin list and attached as a child of the option tree root. unLoad
 * later calls unLoad on every registered plugin in list order. FrameRef's list and tree must be
 * set before load runs.
 */
package pelrovex.loader;

import com.mirerex.loader.JarLoader;
import com.mirerex.plugin.Plugable;

import pelrovex.gui.FrameRef;

import java.io.File;
import java.net.URL;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

public class PlugLoader {
    private String dir=null;

    public PlugLoader(String dir){
        this.dir=dir;
    }
    public void loadFile(File file) throws Exception {
        URL url = file.toURL();
        JarLoader jl = new JarLoader(url);
        String loadclassname = jl.getMainClassName();
        System.out.println("Main class : of Plugin" + loadclassname);
        
        // The regex replaces everything from the first dot onward, so main class "foo.bar.Main"
        // loads "foo.Plugged".
        Plugable p = (Plugable) jl.loadClass(loadclassname.replaceAll("\\..*", ".Plugged")).newInstance();
        p.load();
        System.out.println("load plugin :" + p.toString());
        FrameRef.getPluginList().add(p);
        System.out.println("registering " + p.toString());
        ( (DefaultMutableTreeNode)FrameRef.getOptionTree().getModel().getRoot())
                .add(new DefaultMutableTreeNode(p));
    }

    public void enumerate(File rdir) {
        try {
            if (rdir.isDirectory()) {
                File files[] = rdir.listFiles();
                for (int i = 0; i < files.length; i++) {
                    enumerate(files[i]);
                }
            } else {
                this.loadFile(rdir);
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }
    public void load(){
        try {
            enumerate(new File(dir));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public void unLoad(){
        List<Plugable> pluginlist=FrameRef.getPluginList();
        for(int i=0;i<pluginlist.size();i++){
            Plugable p=pluginlist.get(i);
            p.unLoad();
            System.out.println("unload : "+p);
        }
    }
}
