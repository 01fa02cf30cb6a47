/*
 * A panel holding one label, initially "1", inside a lowered-bevel bordered inner panel that
 * GridLayout stretches; setTextBar1 replaces the label text.
 */
package pelrovex.gui;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class StatusBar extends JPanel {

    private JLabel bar1 = new JLabel("1");

    public StatusBar() {
        setLayout(new GridLayout());
        JPanel p = new JPanel();
        p.add(bar1);
        p.setBorder(BorderFactory.createLoweredBevelBorder());
        add(p);
    }

    public void setTextBar1(String text) {
        bar1.setText(text);
    }

}
