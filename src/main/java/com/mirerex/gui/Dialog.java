/*
 * A dialog that wraps a caller's panel with OK and Cancel buttons and reports which one closed it.
 * showModal stores a DialogListener, builds the buttons, registers an Escape handler and shows the
 * window; OK runs every registered RegexVerifier, shows the first failure's error text, and
 * otherwise asks the listener to perform the action, closing only when it returns true. Button
 * texts and visibility are read when showModal builds the buttons, so their setters must be called
 * before it.
 */
package com.mirerex.gui;

import com.mirerex.node.Noder;
import com.mirerex.verifier.RegexVerifier;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Dialog
 *
 * standard dialog with OK and Cancel buttons
 */
public class Dialog extends JDialog implements KeyEventDispatcher, Former {

    public static final int OK_VALUE = 0;
    public static final int CANCEL_VALUE = 1;
    public static final int OK_FAIL_VALUE = -1;
    private ArrayList<RegexVerifier> verifiers = new ArrayList<RegexVerifier>();
    private DialogListener listener = null;
    /**
     * Starts at CANCEL_VALUE and changes only in the OK and Cancel handlers, so closing by the
     * window's own control keeps whatever was last set.
     */
    private int value = CANCEL_VALUE;
    private Container container = null;
    private JButton btnOK = null;
    private JButton btnCancel = null;
    private Frame frame = null;
    /**
     * Overwritten by validateInput with the failing verifier's text, which the OK handler then
     * shows.
     */
    private String errTxt = "Validation Error";
    /**
     * The character after & becomes the button's mnemonic; see createButton.
     */
    private String oktext = "&OK";
    private String canceltext = "&Cancel";
    private boolean okvisible = true;
    private boolean cancelvisible = true;

    public Dialog(Frame frame, boolean modal) {
        super(frame, modal);
        this.frame = frame;
    }

    public Dialog(Frame frame, String title, boolean modal) {
        this(frame, modal);
        this.setTitle(title);
    }

    public boolean validateInput() {
        boolean result = true;

        // Stops at the first invalid verifier, so only its error text is kept; with no verifiers
        // the result is true.
        for (int k = 0; k < verifiers.size(); k++) {
            result = result && verifiers.get(k).isValid();
            if (!result) {
                errTxt = verifiers.get(k).getErrorText();
                break;
            }
        }

        return result;
    }

    public void addVerifier(RegexVerifier ver) {
        verifiers.add(ver);
    }

    public void setLayerPane(Container con) {
        container = con;
        // Only a JPanel gets the etched border; other containers are used as given.
        if (con instanceof JPanel) {
            ((JPanel) container).setBorder(BorderFactory.createEtchedBorder());
        }
    }
    
    public Container getLayerPane() {
        return container;
    }

    public boolean dispatchKeyEvent(KeyEvent ke) {
        if (KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow() == this) {
            if (ke.getID() == KeyEvent.KEY_PRESSED && ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
                 // The dispatcher is registered in showModal after the buttons exist; Escape
                 // clicks btnCancel even when setCancelvisible(false) kept it off the panel.
                 btnCancel.doClick();
            }

        }
        return false;
    }

    /**
     * shows the dialog modally
     * @param listener called when OK is pressed and the input is valid
     * @return OK_VALUE, CANCEL_VALUE or OK_FAIL_VALUE
     */
    public int showModal(DialogListener listener) {
        // pack must come before makeCenter, because centring uses the packed size. For a modal
        // dialog, setVisible blocks until dispose, so value reflects the button that closed it, and
        // stays CANCEL_VALUE when the window's close button closed it.
        this.listener = listener;
        initComponents();
        if (container != null) {
            getContentPane().add(container, BorderLayout.CENTER);
        }
        // Enter triggers OK through the root pane's default button.
        getRootPane().setDefaultButton(btnOK);

        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this);
        pack();
        makeCenter(false);
        setVisible(true);
        return value;

    }

    private void initComponents() {
        setLayout(new BorderLayout());
        final JPanel panbuttons = new JPanel();
        btnOK = createButton(oktext, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnOkPerformed(e);
            }

        });
        btnCancel = createButton(canceltext, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnCancelPerformed(e);
            }

        });

        panbuttons.setLayout(new BoxLayout(panbuttons, BoxLayout.X_AXIS));
        panbuttons.add(Box.createHorizontalGlue());

        if (okvisible) {
            panbuttons.add(btnOK);
        }
        panbuttons.add(Box.createRigidArea(new Dimension(10, 0)));
        if (cancelvisible) {
            panbuttons.add(btnCancel);
        }

        getContentPane().add(panbuttons, BorderLayout.SOUTH);

    }

    protected void btnOkPerformed(ActionEvent evt) {
        // Without a listener OK does nothing and the dialog stays open.
        if (listener != null) {
            boolean valid = validateInput();
            if (valid) {
                boolean result = listener.perform();
                if (result) {
                    value = OK_VALUE;
                    dispose();
                } else {
                    // The dialog stays open; if the window's own close control then hides it,
                    // showModal returns OK_FAIL_VALUE.
                    value = OK_FAIL_VALUE;
                }

            } else {
                JOptionPane.showMessageDialog(frame, errTxt, "Validation Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    protected void btnCancelPerformed(ActionEvent evt) {
        value = CANCEL_VALUE;
        dispose();
    }

    public JButton createButton(String text, ActionListener listener) {
        // Example: "&OK" splits into "" and "OK", giving the text OK with mnemonic O; text with no
        // & or with two or more is used unchanged.
        String[] parts = text.split("&");
        JButton btn = null;
        if (parts.length == 2) {
            btn = new JButton(parts[0] + parts[1]);
            btn.setMnemonic(parts[1].charAt(0));
        } else {
            btn = new JButton(text);
        }

        btn.addActionListener(listener);
        return btn;
    }

    private void makeCenter(boolean resize) {
        int w1 = frame.getWidth();
        int h1 = frame.getHeight();
        int w2 = this.getWidth();
        int h2 = this.getHeight();
        int x1 = frame.getX();
        int y1 = frame.getY();
        this.setBounds(x1 + (w1 - w2) / 2, y1 + (h1 - h2) / 2, w2, h2);
        // Also fixes resizability, which showModal sets to false.
        this.setResizable(resize);
    }

    /**
     * Same centring for any dialog, without changing its resizability.
     */
    public static void makeCenter(Frame frame, JDialog dialog) {
        int w1 = frame.getWidth();
        int h1 = frame.getHeight();
        int w2 = dialog.getWidth();
        int h2 = dialog.getHeight();
        int x1 = frame.getX();
        int y1 = frame.getY();
        dialog.setBounds(x1 + (w1 - w2) / 2, y1 + (h1 - h2) / 2, w2, h2);
    }

    /**
     * Also removes the key dispatcher that showModal registered.
     */
    public void dispose() {
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(this);
        super.dispose();
    }

    /**
     * Always null; this dialog carries no node.
     */
    public Noder getNode() {
        return null;
    }

    public String getErrTxt() {
        return errTxt;
    }

    public void setErrTxt(String errTxt) {
        this.errTxt = errTxt;
    }

    public String getOktext() {
        return oktext;
    }

    public void setOktext(String oktext) {
        this.oktext = oktext;
    }

    public String getCanceltext() {
        return canceltext;
    }

    public void setCanceltext(String canceltext) {
        this.canceltext = canceltext;
    }

    public boolean isOkvisible() {
        return okvisible;
    }

    public void setOkvisible(boolean okvisible) {
        this.okvisible = okvisible;
    }

    public boolean isCancelvisible() {
        return cancelvisible;
    }

    public void setCancelvisible(boolean cancelvisible) {
        this.cancelvisible = cancelvisible;
    }
    

}
