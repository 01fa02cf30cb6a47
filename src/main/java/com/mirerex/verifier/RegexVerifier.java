package com.mirerex.verifier;

import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

/**
 * Checks the whole text of a text component against a regular expression. It takes the third
 * column of a DefaultPanel row.
 */
public class RegexVerifier extends JLabel {

    private JTextComponent comp = null;
    private String regex = null;
    private String errortext = null;

    public RegexVerifier(JTextComponent comp, String regex, String errortext) {
        this.comp = comp;
        this.regex = regex;
        this.errortext = errortext;
    }

    /**
     * Replaces Component.isValid, which the JLabel constructor asks before comp is set.
     */
    @Override
    public boolean isValid() {
        if (comp == null) {
            return super.isValid();
        }
        return comp.getText().matches(regex);
    }

    public String getErrorText() {
        return errortext;
    }

}
