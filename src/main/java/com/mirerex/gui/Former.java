package com.mirerex.gui;

import com.mirerex.node.Noder;
import com.mirerex.verifier.RegexVerifier;

/**
 * Former
 * common contract of dialogs and forms that panels look up
 */
public interface Former {
    public boolean validateInput();
    public void addVerifier(RegexVerifier ver);
    /**
     * May return null; Dialog always does.
     */
    public Noder getNode();

}
