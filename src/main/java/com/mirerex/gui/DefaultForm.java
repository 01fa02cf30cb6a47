/*
 * A dialog whose buttons are declared by label with createButton and laid out in a right-aligned
 * row under a content panel when doModal runs. A click on the button at position k calls
 * handle(k), which does nothing here and which subclasses can override; setOKButton makes one
 * button the root pane's default so Enter triggers it, and Escape clicks the cancel button.
 * Buttons and setContent must come before doModal, which builds the layout, centres on the owner
 * frame and shows the window.
 */
package com.mirerex.gui;

import com.mirerex.node.Noder;
import com.mirerex.verifier.RegexVerifier;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * DefaultForm
 * base dialog with key dispatcher feature
 */
public class DefaultForm extends JDialog implements Former, KeyEventDispatcher {

    private JPanel commandPane = new JPanel();
    private JPanel contentPane = new JPanel();
    /**
     * Position in this list is the index passed to handle, setOKButton and setCancelButton.
     */
    private ArrayList<JButton> buttonlist = new ArrayList<JButton>();
    private Frame frame = null;
    private Noder node = null;
    /**
     * cancelid defaults to button 1, so Escape does nothing with fewer than two buttons unless
     * setCancelButton picks index 0.
     */
    private int cancelid = 1;
    private int okid = 0;
    private Map<String, Object> componentMap = new HashMap<String, Object>();

    public Noder getNode() {
        return node;
    }

    public void setNode(Noder node) {
        this.node = node;
    }

    public DefaultForm(Frame frame, boolean modal) {
        super(frame, modal);
        this.frame = frame;
        setBounds(0, 0, 300, 200);        
        contentPane.setLayout(new CardLayout());
        // Registered at construction rather than when shown, so the dispatcher stays in place
        // until dispose; it only acts while this dialog is the focused window.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this);
    }

    public DefaultForm(Frame frame, boolean modal, Noder node) {
        this(frame, modal);
        this.node = node;
    }

    public void createButton(String[] btnlist) {
        for (int k = 0; k < btnlist.length; k++) {
            JButton btn = new JButton(btnlist[k]);
            buttonlist.add(btn);
        }
    }

    private JPanel doCreateButton() {
        final JPanel pane = new JPanel();
        JButton btn = null;
        pane.setLayout(new BoxLayout(pane, BoxLayout.X_AXIS));
        pane.add(Box.createHorizontalGlue());
        pane.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
        if (buttonlist.size() > 0) {
            for (int k = 0; k < buttonlist.size(); k++) {
                btn = buttonlist.get(k);
                // Each button is preceded by a 10-pixel gap, and the glue added first pushes the
                // whole row to the right edge.
                pane.add(Box.createRigidArea(new Dimension(10, 0)));
                pane.add(btn);
            }
        }

        return pane;
    }

    public void setContent(JPanel pan) {
        // Must be called before doModal, which is when the panel is added to the window; the
        // CardLayout set in the constructor applies only to the panel being replaced.
        contentPane = pan;
    }

    private void handleEvent() {
        for (int k = 0; k < buttonlist.size(); k++) {
            // The index is copied into a final local so each anonymous listener reports its own
            // button.
            final int k1 = k;
            final JButton btn = buttonlist.get(k);
            btn.addActionListener(new ActionListener () {
                public void actionPerformed(ActionEvent actionEvent) {
                    btn.requestFocus();
                    doHandle(k1);
                }

            } );
        }
    }

    public void setOKButton(int idx) {
        okid = idx;
        // The index must be below the number of buttons created so far, otherwise buttonlist.get
        // throws.
        this.getRootPane().setDefaultButton(buttonlist.get(okid));
    }

    public void setCancelButton(int idx) {
        cancelid = idx;
    }

    public void handle(int idx) {
    }

    private void doHandle(int idx) {
        handle(idx);
    }

    public void doModal() {
        commandPane = doCreateButton();
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(contentPane, BorderLayout.CENTER);
        getContentPane().add(commandPane, BorderLayout.SOUTH);
        makeCenter();
        // Listeners are attached only here, so the buttons do nothing before doModal.
        handleEvent();
        setVisible(true);
    }

    private void makeCenter() {
        int w1 = frame.getWidth();
        int h1 = frame.getHeight();
        int w2 = this.getWidth();
        int h2 = this.getHeight();
        int x1 = frame.getX();
        int y1 = frame.getY();
        // Example: an owner at (100, 50) sized 800x600 and the default 300x200 dialog give bounds
        // at (350, 250); the owner frame must not be null.
        this.setBounds(x1 + (w1 - w2) / 2, y1 + (h1 - h2) / 2, w2, h2);
    }

    public boolean dispatchKeyEvent(KeyEvent ke) {
        if (KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow() == this) {
            if (ke.getID() == KeyEvent.KEY_PRESSED) {
                // Enter is left to the default button, and Escape clicks the cancel button if
                // there is one.
                // Returning false lets every key continue through normal dispatch.
                if (ke.getKeyCode() != KeyEvent.VK_ENTER) {
                    if (ke.getKeyCode() == KeyEvent.VK_ESCAPE && cancelid < buttonlist.size()) {
                       JButton button = buttonlist.get(cancelid);
                       button.doClick();
                    }
                }

            }

        }

        return false;
    }

    /**
     * Also removes the key dispatcher that the constructor registered.
     */
    public void dispose() {
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(this);
        super.dispose();
    }

    public boolean validateInput() {
        // do nothing
        return false;
    }

    public void addVerifier(RegexVerifier ver) {
    }

}
