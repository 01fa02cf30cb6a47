package com.mirerex.gui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class FilteredPlainDocument extends PlainDocument {

    private String regexallow = "";

    public void setAllowedCharacters(String regex) {
        this.regexallow = regex;
    }

    @Override
    public void insertString(int offset, String s, AttributeSet as) throws BadLocationException {

        char[] tmp_inc = s.toCharArray();
        char[] out = new char[tmp_inc.length];
        int counter = 0;

        // Each character is matched alone, and one rejected character drops the whole insert,
        // including a paste. A null or empty regex allows everything.
        if (regexallow != null && !regexallow.equals("")) {
            for (int k = 0; k < tmp_inc.length; k++) {
                char[] cc = {tmp_inc[k]};
                if (new String(cc).matches(regexallow)) {
                    out[counter] = tmp_inc[k];
                    counter++;
                } else {
                    return;
                }
            }

        super.insertString(offset, new String(out), as);
        return;
        }
        super.insertString(offset, s, as);
    }
}
