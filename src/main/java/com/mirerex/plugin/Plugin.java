package com.mirerex.plugin;

/**
 * Base class of plugins. Each method does nothing until a plugin overrides it.
 */
public class Plugin implements Plugable {

    public void load() {
    }

    public void unLoad() {
    }

    public void setCommand(String command) {
    }

}
