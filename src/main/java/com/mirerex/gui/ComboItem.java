package com.mirerex.gui;

/**
 * A combo entry that shows its text and keeps its key.
 */
public class ComboItem {

    private Object key = null;
    private String text = null;

    public ComboItem(Object key, String text) {
        this.key = key;
        this.text = text;
    }

    public Object getKey() {
        return key;
    }

    @Override
    public String toString() {
        return text;
    }

}
