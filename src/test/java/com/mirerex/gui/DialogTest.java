package com.mirerex.gui;

import static com.mirerex.TestSupport.click;
import static com.mirerex.TestSupport.escape;
import static com.mirerex.TestSupport.showing;
import static com.mirerex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.mirerex.verifier.RegexVerifier;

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
    private AtomicInteger value = new AtomicInteger(Integer.MIN_VALUE);

    /**
     * Shows a dialog whose field must hold digits, with showModal on the event thread.
     */
    private Dialog show(String text) throws Exception {
        Dialog dialog = new Dialog(frame, "test", true);
        JTextField field = new JTextField(text);
        DefaultPanel panel = new DefaultPanel();
        RegexVerifier ver = new RegexVerifier(field, "[0-9]+", "digits only");
        panel.addItem("Number", field, ver);
        dialog.setLayerPane(panel);
        dialog.addVerifier(ver);
        SwingUtilities.invokeLater(() -> value.set(dialog.showModal(() -> performed.incrementAndGet() > 0)));
        waitFor(dialog::isShowing);
        return dialog;
    }

    @Test
    public void okWithValidInputCallsListener() throws Exception {
        click(show("42"), "OK");
        waitFor(() -> value.get() == Dialog.OK_VALUE);
        assertEquals(1, performed.get());
    }

    @Test
    public void failingVerifierShowsItsErrorAndKeepsListenerUncalled() throws Exception {
        Dialog dialog = show("4x");
        click(dialog, "OK");
        click(showing("Validation Error"), "OK");
        assertEquals("digits only", dialog.getErrTxt());
        click(dialog, "Cancel");
        waitFor(() -> value.get() == Dialog.CANCEL_VALUE);
        assertEquals(0, performed.get());
    }

    @Test
    public void escapeReturnsCancel() throws Exception {
        escape(show("42"));
        waitFor(() -> value.get() == Dialog.CANCEL_VALUE);
        assertEquals(0, performed.get());
    }

    @Test
    public void formButtonAndEscapeReachHandle() throws Exception {
        List<Integer> handled = new CopyOnWriteArrayList<Integer>();
        Form form = new Form(frame, true) {
            @Override
            public void handle(int idx) {
                handled.add(idx);
            }
        };
        form.createButton(new String[] {"Save", "Close"});
        SwingUtilities.invokeLater(form::doModal);
        waitFor(form::isShowing);
        click(form, "Save");
        waitFor(() -> handled.size() == 1);
        escape(form);
        waitFor(() -> handled.size() == 2);
        assertEquals(Arrays.asList(0, 1), handled);
        SwingUtilities.invokeLater(form::dispose);
    }

    @Test
    public void panelFindsEnclosingFormer() {
        Form form = new Form(frame, false);
        DefaultPanel panel = new DefaultPanel();
        form.getContentPane().add(panel);
        assertSame(form, panel.getDialog());
        assertNull(new DefaultPanel().getDialog());
    }

}
