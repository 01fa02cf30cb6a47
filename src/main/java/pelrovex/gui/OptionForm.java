package pelrovex.gui;

import com.mirerex.gui.Form;

import java.awt.Frame;

public class OptionForm extends Form {

    /**
     * The content is a new OptionPanel, so FrameRef's tree and tree panel must already be set.
     */
    public OptionForm(Frame frame, boolean modal) {
        super(frame, modal);
        this.createButton(new String[]{"OK", "Cancel", "Apply"});
        this.setContent(new OptionPanel());
    }

}
