/*
 * A plain text document that, once given a regex, accepts an insertion only when every character
 * of it matches the regex on its own; otherwise the whole insertion is dropped.
 */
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

        char[] chars = s.toCharArray();
        char[] out = new char[chars.length];
        int counter = 0;

        // A null or empty pattern turns filtering off, which is also the starting state.
        if (regexallow != null && !regexallow.equals("")) {
            for (int k = 0; k < chars.length; k++) {
                char[] cc = {chars[k]};
                if (new String(cc).matches(regexallow)) {
                    out[counter] = chars[k];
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
