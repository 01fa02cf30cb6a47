/*
 * Checks that GuiUtil and DefaultMainFrame build the same menus from labels where one '&' marks
 * the mnemonic.
 */
package com.mirerex.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import org.junit.Test;

import pelrovex.gui.DefaultMainFrame;

public class GuiUtilTest {

    private KeyStroke key = KeyStroke.getKeyStroke("control F");

    @Test
    public void ampersandMarksTheMnemonic() {
        DefaultMainFrame frame = new DefaultMainFrame("test");
        // "Fi&le" loses its '&', L becomes the mnemonic, and the accelerator passed in is not set.
        JMenuItem items[] = {GuiUtil.createJMenuItem("Fi&le", null, key), frame.createJMenuItem("Fi&le", null, key)};
        JMenu menus[] = {GuiUtil.createJMenu("&Tools"), frame.createJMenu("&Tools")};
        // Index 0 holds the GuiUtil result and index 1 the frame result.
        for (int k = 0; k < 2; k++) {
            assertEquals("File", items[k].getText());
            assertEquals(KeyEvent.VK_L, items[k].getMnemonic());
            assertNull(items[k].getAccelerator());
            assertEquals("Tools", menus[k].getText());
            assertEquals(KeyEvent.VK_T, menus[k].getMnemonic());
        }
    }

    @Test
    public void labelWithoutOneAmpersandStaysAndTakesTheAccelerator() {
        // With "a&&b" the label is not changed and the accelerator is set.
        JMenuItem item = GuiUtil.createJMenuItem("a&&b", null, key);
        assertEquals("a&&b", item.getText());
        assertEquals(key, item.getAccelerator());
    }

}
