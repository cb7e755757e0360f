/*
 * Stand-in for the input-mask library's text watcher (redmadrobot input-mask, not served by any
 * registry), written for this project from its caller (ui/fragment/PurseRestoreFragment). It keeps the
 * field's text in the shape of a mask: inside square brackets "_" takes a letter or digit, "0" a digit
 * and "A" a letter; characters outside brackets are constants, put in as soon as input follows them.
 * Typed characters that fit no place are dropped.
 */
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaskedTextChangedListener implements TextWatcher {
    private final String format;
    private final EditText field;
    private boolean formatting;

    public MaskedTextChangedListener(String format, EditText field) {
        this.format = format;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (formatting) {
            return;
        }
        String masked = apply(text.toString());
        if (!masked.contentEquals(text)) {
            formatting = true;
            text.replace(0, text.length(), masked);
            formatting = false;
            field.setSelection(text.length());
        }
    }

    /** The input laid into the mask: its letters and digits in the mask's places, with the constants. */
    String apply(String input) {
        StringBuilder chars = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            if (Character.isLetterOrDigit(input.charAt(i))) {
                chars.append(input.charAt(i));
            }
        }
        StringBuilder out = new StringBuilder();
        int next = 0;
        boolean inBlock = false;
        for (int i = 0; i < format.length() && next < chars.length(); i++) {
            char m = format.charAt(i);
            if (m == '[') {
                inBlock = true;
            } else if (m == ']') {
                inBlock = false;
            } else if (!inBlock) {
                out.append(m);
            } else {
                // Skip input characters that don't fit this place until one does.
                while (next < chars.length() && !fits(m, chars.charAt(next))) {
                    next++;
                }
                if (next < chars.length()) {
                    out.append(chars.charAt(next++));
                }
            }
        }
        return out.toString();
    }

    private static boolean fits(char place, char c) {
        switch (place) {
            case '0':
                return Character.isDigit(c);
            case 'A':
                return Character.isLetter(c);
            // Any other place character, such as 9, a or -, takes exactly one letter or digit, so
            // the library's optional places are never optional here, and curly braces count as
            // plain constants.
            default:
                return Character.isLetterOrDigit(c);
        }
    }
}
