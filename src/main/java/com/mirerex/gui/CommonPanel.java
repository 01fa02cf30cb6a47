/*
 * Extends the grid form panel with a name-keyed store of field values, so a caller can seed values
 * with initData, push them into components, pull edits back and read results with getFinalData.
 * Text fields and areas are stored as strings; a combo box is stored either as the key of its
 * selected ComboItem or, for other item types, as a map holding the selection and a copy of all
 * items, which lets fillComponent rebuild the model. fill and take do nothing here.
 */
package com.mirerex.gui;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Values are kept in the values map under the component's name. loadData copies a component's
 * value into the map, and fillComponent copies it back.
 */
public class CommonPanel extends DefaultPanel {

    private Map values = new HashMap();

    public CommonPanel() {
    }

    /**
     * Components other than text fields, text areas and combo boxes add nothing to the map.
     */
    protected void loadData(String name, Component comp) {
        if (comp instanceof JTextField) {
            values.put(name, ((JTextField) comp).getText());
        }
        else if (comp instanceof JTextArea) {
            values.put(name, ((JTextArea) comp).getText());
        }
        else if (comp instanceof JComboBox) {
            JComboBox combo = (JComboBox) comp;
            // An empty combo is stored as null, so its name is present in the map but holds no
            // value.
            if (combo.getItemCount() == 0) {
                values.put(name, null);
                return;
            }
            if (combo.getSelectedItem() instanceof ComboItem) {
                values.put(name, ComboUtil.getSelectedKey(combo));
            }
            else {
                // Items are copied into a new array, so the stored snapshot keeps its contents if
                // the combo's model changes later.
                Object[] rowdata = new Object[ combo.getItemCount()];
                for (int ii = 0; ii < rowdata.length; ii++) {
                    rowdata[ ii] = combo.getItemAt(ii);
                }
                values.put(name, createMap4Combo(combo.getSelectedItem(), rowdata));
            }
        }

    }

    /**
     * Builds the map stored for combos of non-ComboItem items; fillComponent reads back the same
     * two keys.
     */
    public static Map createMap4Combo(Object o, Object[] objs) {
        HashMap data = new HashMap();
        data.put("selectedObject", o);
        data.put("rowData", objs);
        return data;
    }

    public static Object getSelectedFromMap(Map data) {
        return data.get("selectedObject");
    }

    protected void fillComponent(String name, Component comp) {
        // A component whose name is absent from values is left untouched.
        if (values.containsKey(name)) {
            Object o = values.get(name);

            if (comp instanceof JTextField) {
                ((JTextField) comp).setText(o.toString());
            }
            else if (comp instanceof JTextArea) {
                ((JTextArea) comp).setText(o.toString());
            }
            else if (comp instanceof JComboBox) {
                final JComboBox combo = (JComboBox) comp;
                if (o instanceof Map) {
                    Map m = (Map) o;
                    Object[] rowdata = (Object[]) m.get("rowData");
                    Object selected = m.get("selectedObject");
                    // Replacing the model before selecting restores both the item list and the
                    // selection captured by loadData.
                    combo.setModel(new DefaultComboBoxModel(rowdata));
                    combo.setSelectedItem(selected);
                }
                else {
                    ComboUtil.setSelectedKey(combo, o);
                }
            }

        }
    }

    public void initData(String name, Object o) {
        values.put(name, o);
    }

    public Object getFinalData(String name) {
        if (values.containsKey(name)) {
            return values.get(name);
        }

        return null;
    }

    public void fill() {
    }

    public void take() {
    }

}
