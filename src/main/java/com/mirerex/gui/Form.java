/*
 * A DefaultForm that only passes the owner frame, modality and optional node on to it.
 */
package com.mirerex.gui;

import com.mirerex.node.Noder;

import java.awt.Frame;

public class Form extends DefaultForm {

    public Form(Frame frame, boolean b) {
        super(frame, b);
    }

    public Form(Frame frame, boolean b, Noder node) {
        super(frame, b, node);
    }

}
