/*
 * Provides the application window: an empty menu bar, a toolbar at the top, a one-label status
 * strip at the bottom and a replaceable main panel in the center, sized 500 by 400 and centered on
 * screen. Callers fill the menu bar with createJMenu and createJMenuItem, whose labels mark the
 * mnemonic letter with an ampersand.
 */
package pelrovex.gui;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

/**
 * MainFrame CLASS FILE
 *
 * CLASS FILE FOR MainFrame Display MainFrame Includes MenuBar Toolbar and
 * StatusBar StatusText can set text on StatusBar
 *
 */
public class DefaultMainFrame extends JFrame {

    private JLabel statustext = new JLabel("initialize.....");
    private JPanel mainpanel = new JPanel();
    private CardLayout layout = new CardLayout();
    private JToolBar toolbar = new JToolBar();

    /**
     * Constructor Method initialize StatusBar MainPanel and Toolbar
     *
     * @param frametitle : Title of MainFrame
     */
    public DefaultMainFrame(String frametitle) {
        this.setTitle(frametitle);

        setJMenuBar(new JMenuBar());
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(toolbar, BorderLayout.NORTH);
        //Statusbar
        JMenuBar statusbar = new JMenuBar();
        statusbar.add(statustext);
        add(statusbar, BorderLayout.SOUTH);

        //main area
        mainpanel.setLayout(new BorderLayout());
        this.add(mainpanel, BorderLayout.CENTER);

        // Size must be set before makeCenter, which reads the current width and height.
        this.setBounds(0, 0, 500, 400);
        makeCenter();

    }

    /**
     * Returns itself
     *
     * @return JFrame Object
     */
    public JFrame getFrame() {
        return this;
    }

    /**
     * Locate Window to center of Screen
     */
    public void makeCenter() {
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension d = tk.getScreenSize();
        int screenHeight = (int) d.getHeight();
        int screenWidth = (int) d.getWidth();
        int fwidth = this.getWidth();
        int fheight = this.getHeight();

        // Example: a 1920 by 1080 screen and a 500 by 400 frame give x = (1920-500)/2 = 710 and y
        // = (1080-400)/2 = 340; a frame larger than the screen gets negative coordinates.
        setBounds((screenWidth - fwidth) / 2, (screenHeight - fheight) / 2, fwidth, fheight);
    }

    /**
     * setting text on statusbar
     *
     * @param textstring
     */
    public void setStatusText(String textstring) {
        this.statustext.setText(textstring);
    }

    public JPanel getMainPanel() {
        return this.mainpanel;
    }

    public JLabel getStatusBarLabel() {
        return this.statustext;
    }

    public void setMainPanel(JPanel mpanel) {
        // The old panel is removed before the new one is added so only one component occupies the
        // center region.
        getContentPane().remove(this.mainpanel);
        this.mainpanel = mpanel;
        this.add(mainpanel, BorderLayout.CENTER);
    }

    public JToolBar getToolBar() {
        return this.toolbar;
    }

    /**
     * Create JMenuItem;
     */
    public JMenuItem createJMenuItem(String label, ActionListener act, KeyStroke key) {
        JMenuItem item = null;
        // Splitting "&Options" gives ["", "Options"], so the text is "Options" with mnemonic 'O'.
        // Labels with no ampersand or with more than one are used verbatim, ampersands included; a
        // trailing ampersand yields one part because split drops trailing empty strings.
        String parts[] = label.split("&");
        if (parts.length == 2) {
            item = new JMenuItem(parts[0] + parts[1]);
            item.setMnemonic(parts[1].charAt(0));
        } else {
            item = new JMenuItem(label);
            // The accelerator is only applied in this branch, so a label carrying a mnemonic
            // marker gets no keystroke even if one is passed.
            if (key != null) {
                item.setAccelerator(key);
            }
        }
        item.addActionListener(act);
        return item;
    }

    public JMenuItem createJMenuItem(String label, ActionListener act) {
        return createJMenuItem(label, act, null);
    }

    public JMenu createJMenu(String label) {
        JMenu menu = null;
        // Same ampersand parsing as createJMenuItem: "&Tools" becomes menu text "Tools" with
        // mnemonic 'T'.
        String parts[] = label.split("&");
        if (parts.length == 2) {
            menu = new JMenu(parts[0] + parts[1]);
            menu.setMnemonic(parts[1].charAt(0));
        } else {
            menu = new JMenu(label);
        }
        return menu;
    }
}
