package com.mirerex.gui;

import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public class GuiUtil {


    /**
     * creates JMenuItem with LABEL SSSSS and Mnemonic S
     * @param label menu with & enabled, example FI&LE
     * @param l ActionListener for this item
     * @param stroke accelerator, used only when the label has no mnemonic
     * @return JMenuItem
     */
    public static JMenuItem createJMenuItem(String label, ActionListener l, KeyStroke stroke) {
        String[] parts = label.split("&");
        JMenuItem item = null;
        // Exactly one "&" with text after it is needed, so "FI&LE" gives "FILE" with mnemonic L. A
        // trailing or doubled "&" leaves the label unchanged.
        if (parts.length == 2) {
            item = new JMenuItem(parts[0] + parts[1]);
            item.setMnemonic(parts[1].charAt(0));
        } else {
            item = new JMenuItem(label);
            if (stroke != null) {
                item.setAccelerator(stroke);
            }
        }

        // A null listener is allowed, and the item is then returned without one.
        if (l != null) {
            item.addActionListener(l);
        }
        return item;
    }

    public static JMenuItem createJMenuItem(String label, ActionListener l) {
        return createJMenuItem(label, l, null);
    }

    public static JMenuItem createJMenuItem(String label) {
        return createJMenuItem(label, null, null);
    }

    /**
     * creates JMenu with LABEL SSSSS and Mnemonic S
     * @param label menu with & use for getting mnemonic, example FI&LE
     * @return JMenu
     */
    public static JMenu createJMenu(String label) {
        String[] parts = label.split("&");
        JMenu menu = null;
        // Uses the same rule as createJMenuItem, so "&File" gives "File" with mnemonic F.
        if (parts.length == 2) {
            menu = new JMenu(parts[0] + parts[1]);
            menu.setMnemonic(parts[1].charAt(0));
        } else {
            menu = new JMenu(label);
        }

        return menu;

    }

}
