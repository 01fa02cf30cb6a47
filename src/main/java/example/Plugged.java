package example;

import com.mirerex.config.Config;
import com.mirerex.gui.DefaultPanel;
import com.mirerex.plugin.Plugin;

import pelrovex.gui.FrameRef;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Example plugin. Its page in the Options screen shows one text field, which Apply stores in
 * Config.properties under example.text.
 */
public class Plugged extends Plugin {

    private JTextField field = null;

    @Override
    public void load() {
        System.out.println("example plugin loaded");
    }

    @Override
    public void unLoad() {
        System.out.println("example plugin unloaded");
    }

    /**
     * "apply" stores the field only once "setting" has shown it.
     */
    @Override
    public void setCommand(String command) {
        if (command.equals("setting")) {
            field = new JTextField(Config.get("example.text"), 20);
            DefaultPanel panel = new DefaultPanel();
            panel.addItem("Text", field);
            JPanel treepanel = FrameRef.getTreePanel();
            treepanel.removeAll();
            treepanel.add(panel);
            treepanel.revalidate();
            treepanel.repaint();
        }
        else if (command.equals("apply") && field != null) {
            Config.set("example.text", field.getText());
        }
    }

    @Override
    public String toString() {
        return "Example";
    }

}
