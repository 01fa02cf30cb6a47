/*
 * Action run by Dialog's OK button after validation; returning true closes the dialog with
 * OK_VALUE, false keeps it open.
 */
package com.mirerex.gui;

public interface DialogListener {

    public boolean perform();
}
