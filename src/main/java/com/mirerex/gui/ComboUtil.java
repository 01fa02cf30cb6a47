/*
 * Helpers that treat a combo box as a list of key/text pairs: createModel wraps parallel arrays
 * into ComboItem entries, and the get and set methods translate between the selected entry and its
 * key. Items that are not ComboItem only produce a message on standard error, never an exception.
 */
package com.mirerex.gui;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class ComboUtil {

    /**
     * Builds one ComboItem from keys[k] and texts[k] at each index. Returns null instead of a
     * model when the arrays differ in length.
     */
    public static ComboBoxModel createModel(Object[] keys, String[] texts) {
        if (keys.length != texts.length) {
            System.err.println("error, first array and second array have different size");
            return null;
        }
        final ComboItem[] items = new ComboItem[ keys.length];
        for (int k = 0; k < keys.length; k++) {
            items[k] = new ComboItem(keys[k], texts[k]);
        }
        return new DefaultComboBoxModel(items);

    }

    /**
     * Returns the Integer -1 when the selection is null or not a ComboItem, so callers can't tell
     * that case from a real key of -1.
     */
    public static Object getSelectedKey(JComboBox combo) {
        Object selecteditem = combo.getSelectedItem();
        Object result = -1;
        if (selecteditem instanceof ComboItem) {
            final ComboItem item = (ComboItem) selecteditem;
            result = item.getKey();
        }
        else {
            System.err.println("error, items is not instanceof ComboItem");
        }

        return result;

    }

    public static void setSelectedKey(JComboBox combo, Object key) {
        Object comboitem;

        // Selects the first item whose key equals the given key, so with duplicate keys the later
        // ones are never chosen; when nothing matches, the selection stays as it was.
        for (int k = 0; k < combo.getItemCount(); k++) {
            comboitem = combo.getItemAt(k);
            if (comboitem instanceof ComboItem) {
                final ComboItem item = (ComboItem) comboitem;
                if (item.getKey().equals(key)) {
                    combo.setSelectedItem(comboitem);
                    break;
                }
            }
            else {
                System.err.println("error, items is not instanceof ComboItem");
            }
        }

    }

}
