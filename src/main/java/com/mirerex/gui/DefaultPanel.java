/*
 * Lays out form rows on a GridBagLayout, each row a label or component in column 0 followed by a
 * field and, optionally, a verifier. One shared GridBagConstraints carries the position between
 * calls: every addItem moves to the next row and steps back to column -1 at the end, and settings
 * such as fill and insets carry over into later rows unless set again. getDialog walks up the
 * parent chain to the nearest container implementing Former.
 */
package com.mirerex.gui;

import com.mirerex.verifier.RegexVerifier;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DefaultPanel extends JPanel {

    private GridBagLayout gridbag = new GridBagLayout();
    private GridBagConstraints c = new GridBagConstraints();
    private int fromedge = 10;

    public static void main(String[] args) {
    }

    public DefaultPanel() {
        setLayout(gridbag);
        // Starting at -1 lets the first increment in addItem land on column 0, row 0.
        c.gridx = -1;
        c.gridy = -1;
    }

    public void addItem(String label, JComponent comp) {
        // Trace: gridx goes from -1 to 0 for the label, 1 for the field, 2, then back to -1; gridy
        // rises by one per call.
        c.gridx++;
        c.gridy++;

        c.insets= new Insets(5, fromedge, 0, 20);
        c.anchor = GridBagConstraints.NORTHWEST;
        add(new JLabel(label), c);

        c.gridx++;
        c.insets = new Insets(0, 0, 5, 0);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.NORTHWEST;
        add(comp, c);
        c.gridx++;

        c.insets = new Insets(0, 0, 0, 0);
        JPanel pan = new JPanel();
        pan.setMaximumSize(new Dimension(20, 20));
        pan.setMinimumSize(new Dimension(20, 20));
        pan.setPreferredSize(new Dimension(16, 16));
        c.gridx -= 3;
    }

    public void addItem(String label, JComponent comp, RegexVerifier ver) {
        c.gridx++;
        c.gridy++;

        c.insets= new Insets(5, fromedge, 0, 20);
        c.anchor = GridBagConstraints.NORTHWEST;
        add(new JLabel(label), c);


        c.gridx++;
        c.insets = new Insets(0, 0, 5, 0);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.NORTHWEST;
        add(comp, c);
        c.gridx++;

        c.insets = new Insets(0, 0, 0, 0);
        // The verifier sits in column 2, to the right of its field.
        add(ver, c);
        c.gridx -= 3;
    }

    public void addItem(JComponent comp1, JComponent comp2) {
        c.gridx++;
        c.gridy++;

        // comp1 takes the insets left by the previous call, since none are set before it is added.
        c.anchor = GridBagConstraints.NORTHWEST;
        add(comp1, c);

        c.gridx++;
        c.insets = new Insets(0, 0, 5, 0);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.NORTHWEST;
        add(comp2, c);
        c.gridx -= 2;
    }

    public void addItem(JComponent comp1) {
        c.gridx++;
        c.gridy++;

        c.anchor = GridBagConstraints.NORTHWEST;
        // Spanning two columns lets the single component cover both the label and field columns.
        c.gridwidth = 2;
        add(comp1, c);

        c.gridx++;
        // These settings apply to the next row, not to comp1, which was already added.
        c.insets = new Insets(0, 0, 5, fromedge);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.gridx -= 2;
        c.gridwidth = 1;
    }

    public Former getDialog() {
        Container cont = findContainerByInterface("com.mirerex.gui.Former");
        if (cont != null) {
            return (Former) cont;
        }
        return null;
    }

    // walks up the parent chain and returns the first container whose class hierarchy implements the named interface
    private Container findContainerByInterface(String ifacename) {
        Container pan = this.getParent();
        Class clazz = null;
        while (pan != null) {
            clazz = pan.getClass();
            while (clazz != null) {
                // getInterfaces lists only interfaces a class declares directly, so a class
                // implementing an interface that extends Former would not match.
                Class[] iface = clazz.getInterfaces();
                for (int k = 0; k < iface.length; k++) {
                    String classname = iface[ k].getName();
                    if (classname.equals(ifacename)) {
                        return pan;
                    }
                }
                clazz = clazz.getSuperclass();
            }
            pan = pan.getParent();
        }
        return null;
    }
}
