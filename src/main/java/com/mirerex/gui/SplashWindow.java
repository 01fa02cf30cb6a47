/*
 * Shows an image centred on the screen in an undecorated window, with a status line underneath.
 * The window and status label are static, so every instance and the static setStatus act on the
 * same window; showSplash builds its contents, sizes it to the image and shows it, and close hides
 * and disposes it.
 */
package com.mirerex.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SplashWindow {

    private static Window window = new Window(new JFrame());
    private ImageIcon image = null;
    private static JLabel status = new JLabel("");
    private static JPanel pnlstatus = new JPanel();

    public SplashWindow() {

    }

    public SplashWindow(String resname) {
        try {
            // If the resource is missing, getResource returns null and the ImageIcon constructor
            // fails; the error is printed and image stays null, so initComponents falls back to
            // /images/logo.jpg.
            image = new ImageIcon(getClass().getResource(resname));
        }
        catch (Exception ex) {
            System.out.println(ex);
        }
    }

    private void initComponents() {
        window.setLayout(new BorderLayout());
        if (image == null) {
            try {
                image = new ImageIcon(getClass().getResource("/images/logo.jpg"));
            }
            catch (Exception ex) {
                System.out.println(ex);
            }

        }
        JLabel label = new JLabel(image);
        window.add(label, BorderLayout.CENTER);


        pnlstatus.add(status);
        window.add(pnlstatus, BorderLayout.SOUTH);

    }

    public void showSplash() {
        initComponents();
        if (image != null) {
            // Without an image the window keeps its current size.
            window.setBounds(0, 0, image.getIconWidth(), image.getIconHeight());
        }

        makeCenter();
        window.setVisible(true);
    }

    public static void setStatus(String st) {
        status.setText(st);
        status.validate();
        pnlstatus.validate();
        window.setVisible(true);

    }

    public void close() {
        window.setVisible(false);
        window.dispose();
    }

    private void makeCenter() {
        Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
        int width = (int) dimension.getWidth();
        int height = (int) dimension.getHeight();

        int w2 = window.getWidth();
        int h2 = window.getHeight();
        // Example: a 1920x1080 screen and a 400x300 image place the window at (760, 390).
        window.setBounds((width - w2) / 2, (height - h2) / 2, w2, h2);

    }

}
