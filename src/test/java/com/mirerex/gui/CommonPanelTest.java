/*
 * Tests CommonPanel storing component values under names and filling other components from them,
 * the keyed models of ComboUtil, and FilteredPlainDocument refusing characters.
 */
package com.mirerex.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

public class CommonPanelTest {

    /**
     * Each test gets a new instance and therefore an empty panel.
     */
    private CommonPanel panel = new CommonPanel();

    private JComboBox combo() {
        // Keys 1 and 2 go with the texts "one" and "two".
        return new JComboBox(ComboUtil.createModel(new Object[] {1, 2}, new String[] {"one", "two"}));
    }

    @Test
    public void valuesAreKeptUnderTheirNamesAndFilledBack() {
        JComboBox combo = combo();
        ComboUtil.setSelectedKey(combo, 2);
        panel.loadData("name", new JTextField("Ann"));
        panel.loadData("note", new JTextArea("two\nlines"));
        panel.loadData("kind", combo);
        assertEquals("Ann", panel.getFinalData("name"));
        // For a keyed combo the stored value is the selected key, 2, not the text "two".
        assertEquals(2, panel.getFinalData("kind"));

        JTextField field = new JTextField();
        JTextArea area = new JTextArea();
        JComboBox other = combo();
        panel.fillComponent("name", field);
        panel.fillComponent("note", area);
        panel.fillComponent("kind", other);
        assertEquals("Ann", field.getText());
        assertEquals("two\nlines", area.getText());
        assertEquals("two", other.getSelectedItem().toString());
    }

    @Test
    public void plainObjectComboGoesUnderItsNameAndBack() {
        JComboBox combo = new JComboBox(new String[] {"red", "green"});
        combo.setSelectedItem("green");
        panel.loadData("color", combo);
        // A combo of plain objects is stored as a Map, from which getSelectedFromMap reads the
        // selection.
        Map data = (Map) panel.getFinalData("color");
        assertEquals("green", CommonPanel.getSelectedFromMap(data));

        JComboBox other = new JComboBox(new String[] {"blue"});
        panel.fillComponent("color", other);
        // Filling replaces "blue" with the two stored items, so the count is 2, not 3.
        assertEquals(2, other.getItemCount());
        assertEquals("green", other.getSelectedItem());
    }

    @Test
    public void mapValueFillsAnEmptyCombo() {
        // initData seeds a value with no source component; the map gives the selection "M" and the
        // items S and M.
        panel.initData("size", CommonPanel.createMap4Combo("M", new Object[] {"S", "M"}));
        JComboBox empty = new JComboBox();
        panel.fillComponent("size", empty);
        assertEquals(2, empty.getItemCount());
        assertEquals("M", empty.getSelectedItem());
    }

    @Test
    public void comboUtilModelAndKeys() {
        JComboBox combo = combo();
        assertEquals("one", combo.getItemAt(0).toString());
        ComboUtil.setSelectedKey(combo, 2);
        assertEquals(2, ComboUtil.getSelectedKey(combo));
        ComboUtil.setSelectedKey(combo, 3);
        // Key 3 is not in the model, so the selection stays at key 2.
        assertEquals(2, ComboUtil.getSelectedKey(combo));
        // A combo without keyed entries gives -1.
        assertEquals(-1, ComboUtil.getSelectedKey(new JComboBox(new String[] {"plain"})));
        // One key for two texts gives no model.
        assertNull(ComboUtil.createModel(new Object[] {1}, new String[] {"one", "two"}));
    }

    @Test
    public void filteredDocumentDropsAnInsertWithOneRejectedCharacter() throws Exception {
        FilteredPlainDocument doc = new FilteredPlainDocument();
        doc.setAllowedCharacters("[0-9]");
        doc.insertString(0, "12", null);
        // The whole insert "3a" is refused because of 'a', so the text stays "12" and not "123".
        doc.insertString(2, "3a", null);
        assertEquals("12", doc.getText(0, doc.getLength()));
    }

}
