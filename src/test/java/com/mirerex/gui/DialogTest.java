/*
 * Shows Dialog and Form on the event thread and drives them from the test thread by clicks, Escape
 * and a window-closing event. The tests check the value returned by showModal and how often the OK
 * listener ran. showModal runs inside invokeLater because it blocks until the dialog closes; its
 * result goes into value, which the tests poll. The last test checks that DefaultPanel.getDialog
 * finds the form that contains it.
 */
package com.mirerex.gui;

import static com.mirerex.TestSupport.click;
import static com.mirerex.TestSupport.escape;
import static com.mirerex.TestSupport.showing;
import static com.mirerex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.mirerex.verifier.RegexVerifier;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class DialogTest {

    private JFrame frame = new JFrame();
    private AtomicInteger performed = new AtomicInteger();
    /**
     * Integer.MIN_VALUE stands for "showModal has not returned yet".
     */
    private AtomicInteger value = new AtomicInteger(Integer.MIN_VALUE);
    /** The dialogs whose dispatcher saw a key. */
    private List<Dialog> keysSeen = new CopyOnWriteArrayList<Dialog>();

    /**
     * Shows a dialog whose field must hold digits, with showModal on the event thread.
     */
    private Dialog show(String text) throws Exception {
        // Each dialog records itself on every key it is asked to dispatch, then passes the key on
        // to Dialog.
        Dialog dialog = new Dialog(frame, "test", true) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent ke) {
                keysSeen.add(this);
                return super.dispatchKeyEvent(ke);
            }
        };
        JTextField field = new JTextField(text);
        DefaultPanel panel = new DefaultPanel();
        RegexVerifier ver = new RegexVerifier(field, "[0-9]+", "digits only");
        panel.addItem("Number", field, ver);
        dialog.setLayerPane(panel);
        dialog.addVerifier(ver);
        // The listener adds one to performed and returns true, since the count is at least 1 after
        // the increment.
        SwingUtilities.invokeLater(() -> value.set(dialog.showModal(() -> performed.incrementAndGet() > 0)));
        // isShowing gives a Boolean, so waitFor waits until it is true.
        waitFor(dialog::isShowing);
        return dialog;
    }

    /**
     * A modal form that records each index passed to handle.
     */
    private Form form(List<Integer> handled) {
        // A form that records each index passed to handle.
        return new Form(frame, true) {
            @Override
            public void handle(int idx) {
                handled.add(idx);
            }
        };
    }

    @Test
    public void okWithValidInputCallsListener() throws Exception {
        // "42" matches [0-9]+, so OK closes the dialog with OK_VALUE and runs the listener once.
        click(show("42"), "OK");
        waitFor(() -> value.get() == Dialog.OK_VALUE);
        assertEquals(1, performed.get());
    }

    @Test
    public void failingVerifierShowsItsErrorAndKeepsListenerUncalled() throws Exception {
        Dialog dialog = show("4x");
        // "4x" fails the verifier, so OK opens a "Validation Error" dialog, whose own OK button
        // the test clicks next.
        click(dialog, "OK");
        click(showing("Validation Error"), "OK");
        assertEquals("digits only", dialog.getErrTxt());
        click(dialog, "Cancel");
        // Cancel is the only way out after a failed check; the listener must still be uncalled.
        waitFor(() -> value.get() == Dialog.CANCEL_VALUE);
        assertEquals(0, performed.get());
    }

    @Test
    public void escapeReturnsCancelAndTheClosedDialogSeesNoMoreKeys() throws Exception {
        Dialog first = show("42");
        escape(first);
        waitFor(() -> value.get() == Dialog.CANCEL_VALUE);
        assertEquals(0, performed.get());
        // Resets the marker and the key record so that only the second dialog's Escape counts.
        value.set(Integer.MIN_VALUE);
        keysSeen.clear();
        escape(show("42"));
        waitFor(() -> value.get() == Dialog.CANCEL_VALUE);
        // The first dialog, already closed, must not see the second Escape.
        assertFalse(keysSeen.contains(first));
    }

    @Test
    public void closeButtonReturnsCancel() throws Exception {
        Dialog dialog = show("42");
        // A WINDOW_CLOSING event sent on the event thread acts like the title-bar close button.
        SwingUtilities.invokeLater(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
        waitFor(() -> value.get() != Integer.MIN_VALUE);
        assertEquals(Dialog.CANCEL_VALUE, value.get());
    }

    @Test
    public void formButtonAndEscapeReachHandle() throws Exception {
        List<Integer> handled = new CopyOnWriteArrayList<Integer>();
        Form form = form(handled);
        // Save has index 0 and Close index 1.
        form.createButton(new String[] {"Save", "Close"});
        SwingUtilities.invokeLater(form::doModal);
        waitFor(form::isShowing);
        click(form, "Save");
        waitFor(() -> handled.size() == 1);
        escape(form);
        waitFor(() -> handled.size() == 2);
        // The click gives 0 and Escape gives 1, the index of the second button.
        assertEquals(Arrays.asList(0, 1), handled);
        SwingUtilities.invokeLater(form::dispose);
    }

    @Test
    public void escapeOnAFormWithOneButtonClicksNothing() throws Exception {
        List<Integer> handled = new CopyOnWriteArrayList<Integer>();
        Form form = form(handled);
        form.createButton(new String[] {"Close"});
        SwingUtilities.invokeLater(form::doModal);
        waitFor(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow() == form);
        // invokeAndWait makes the assertion run after the key is dispatched; with one button,
        // Escape must pass no index to handle.
        SwingUtilities.invokeAndWait(() -> form.dispatchKeyEvent(
                new KeyEvent(form, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
        assertEquals(Arrays.asList(), handled);
        SwingUtilities.invokeLater(form::dispose);
    }

    @Test
    public void panelFindsEnclosingFormer() {
        // The form is never shown; getDialog only walks up the parents. A panel with no parent
        // gives null.
        Form form = new Form(frame, false);
        DefaultPanel panel = new DefaultPanel();
        form.getContentPane().add(panel);
        assertSame(form, panel.getDialog());
        assertNull(new DefaultPanel().getDialog());
    }

}
