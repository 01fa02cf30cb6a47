package pelrovex.gui;

import com.mirerex.gui.Form;
import com.mirerex.plugin.Plugable;

import java.awt.Frame;
import java.util.List;

public class OptionForm extends Form {

    /**
     * The content is a new OptionPanel, so FrameRef's tree and tree panel must already be set.
     */
    public OptionForm(Frame frame, boolean modal) {
        super(frame, modal);
        this.createButton(new String[]{"OK", "Cancel", "Apply"});
        this.setContent(new OptionPanel());
    }

    /**
     * OK and Apply pass "apply" to every loaded plugin, and OK and Cancel close the form.
     */
    @Override
    public void handle(int idx) {
        if (idx != 1) {
            List<Plugable> plist = FrameRef.getPluginList();
            for (int k = 0; k < plist.size(); k++) {
                plist.get(k).setCommand("apply");
            }
        }
        if (idx != 2) {
            dispose();
        }
    }

}
