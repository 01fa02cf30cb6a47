package com.mirerex.plugin;

/**
 * Plugable
 * what the program calls on each plugin it loads
 */
public interface Plugable {
    public void load();
    public void unLoad();
    /**
     * The program passes "setting" when the plugin's node is selected and "apply" when the
     * options are applied.
     */
    public void setCommand(String command);

}
