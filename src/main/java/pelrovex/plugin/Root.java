/*
 * Root node's user object; its toString gives the tree label "Plugin".
 */
package pelrovex.plugin;

import com.mirerex.plugin.Plugin;

public class Root extends Plugin{
    @Override
    public String toString(){
        return "Plugin";
    }
}
