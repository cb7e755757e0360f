/*
 * Keeps an EditText's text grouped as three characters, a space, three characters, a space, then
 * the rest, so spaces sit at indexes 3 and 7. Every edit reaches afterTextChanged. It compares the
 * new length with previousText to tell typing from deleting, then either adjusts the end or
 * regroups the whole string. The helpers detach the watcher while they call setText. They return
 * the text they wrote so it becomes the new previousText.
 */
package at.fensadex.app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

public class SpacingTextWatcher implements TextWatcher {
    private final static String TAG = SpacingTextWatcher.class.getSimpleName();
    private EditText editText;
    /**
     * Null until the first change, and that first change is only recorded, not reformatted.
     */
    private String previousText = null;
    /**
     * While false, text is still recorded, so the next enabled edit compares against the current
     * text.
     */
    private boolean enabled = true;

    public SpacingTextWatcher(EditText editText) {
        this.editText=editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int selection = editText.getSelectionEnd();
        String string = s.toString();

        if(!enabled) {
            previousText = string;
            return;
        }

        Log.d(TAG, "selectionEnd: " + selection + " string.length: " + string.length());

        if (previousText != null) {
            boolean normalizationIsNeccessary = needsNormalization(selection, string);

            Log.d(TAG, "normalize" + string + " selection: " + selection);
            if (!normalizationIsNeccessary) {

                // With the cursor at the end, typing that reaches length 3 or 7 adds the space, so
                // "12" plus "3" gives "123 ". When the text reaches length 3 or 7 without growing,
                // one more character is dropped. Backspace on "123 456 " gives "123 456", which
                // then becomes "123 45", removing the digit before the space as well.
                if (previousText.length() < string.length()) {
                    if (string.length() == 3 || string.length() == 7) {
                        string = appendSpace(string);
                    }
                } else {
                    if (string.length() == 3 || string.length() == 7) {
                        string = removeLastChar(string);
                    }
                }

            } else {
                // Regroups the whole text when the cursor is inside it or the end lacks the
                // expected space.
                string = normalizeGrouping(selection, string);
            }
        }
        // The helpers' returned text is stored because their setText ran with the watcher detached
        // and never reached this method.
        previousText = string;
    }

    private String appendSpace(String string){
        // Detaching first keeps setText from calling afterTextChanged on this watcher again.
        editText.removeTextChangedListener(this);
        string = string + " ";
        editText.setText(string);
        editText.addTextChangedListener(this);
        editText.setSelection(editText.getText().length());
        return string;
    }

    private String removeLastChar(String string) {
        editText.removeTextChangedListener(this);
        string = string.substring(0, string.length() - 1);
        editText.setText(string);
        editText.addTextChangedListener(this);
        editText.setSelection(editText.getText().length());
        return string;
    }

    private String normalizeGrouping(int selection, String string){
        editText.removeTextChangedListener(this);
        String replace;

        // When deleting, a cursor at 3 or 7 means the character at that index, normally a space,
        // was removed, so the one before it goes too. Deleting the space in "123 456 789" gives
        // "123456 789", which becomes "12456 789" and regroups to "124 567 89".
        if (string.length() < previousText.length()) {
            if (selection == 3 || selection == 7) {
                StringBuilder sb = new StringBuilder(string);
                sb.replace(selection - 1, selection, "");
                Log.d(TAG, "special position: " + selection + " string: " + string + " >> " + sb.toString());
                string = sb.toString();
            }
            replace = string.replace(" ", "");
            Log.d(TAG, "string: " + string + "replace: " + replace);

            // After stripping spaces, 3 characters get a trailing space. 4 to 6 get a space after
            // the third, and 7 or more get spaces after the third and sixth. Fewer than 3 stay as
            // they are.
            if (replace.length() == 3) {
                Log.d(TAG, "replace.length == 3 || == 7");
                replace = replace + " ";
            } else if (replace.length() == 7) {
                String pre1 = replace.substring(0, 3);
                String suf1 = replace.substring(3, 6);
                replace = pre1 + " " + suf1 + " " + replace.substring(6, replace.length());
            } else if (replace.length() > 7) {
                String pre1 = replace.substring(0, 3);
                String suf1 = replace.substring(3, 6);
                String suf = replace.substring(6, replace.length());
                replace = pre1 + " " + suf1 + " " + suf;

                Log.d(TAG, "replace.lenght > 7: pref1: " + pre1 + " suf1: " + suf1);
                Log.d(TAG, "replace.lenght > 7: suf: " + suf);
            } else if (replace.length() > 3) {
                String pre = replace.substring(0, 3);
                String suf = replace.substring(3, replace.length());
                replace = pre + " " + suf;

                Log.d(TAG, "replace.lenght > 3: pref: " + pre + " suf: " + suf);
            }

            Log.d(TAG, "string after normalisation: " + replace);
            editText.setText(replace);
        } else {
            // When inserting, a cursor at 3 or 7 sits on a space slot and moves one right. Typing
            // "x" at index 2 of "123 456" gives cursor 3, which moves to 4. The text regroups to
            // "12x 345 6", leaving the cursor after "12x ".
            if (selection == 3 || selection == 7) {
                selection = selection + 1;
            }
            replace = string.replace(" ", "");
            Log.d(TAG, "string: " + string + "replace: " + replace);

            if (replace.length() == 3) {
                Log.d(TAG, "replace.length == 3");
                replace = replace + " ";
            } else if (replace.length() == 7) {
                String pre1 = replace.substring(0, 3);
                String suf1 = replace.substring(3, 6);
                replace = pre1 + " " + suf1 + " " + replace.substring(6, replace.length());
            } else if (replace.length() > 7) {
                String pre1 = replace.substring(0, 3);
                String suf1 = replace.substring(3, 6);
                String suf = replace.substring(6, replace.length());
                replace = pre1 + " " + suf1 + " " + suf;

                Log.d(TAG, "replace.lenght > 7: pref1: " + pre1 + " suf1: " + suf1);
                Log.d(TAG, "replace.lenght > 7: suf: " + suf);
            } else if (replace.length() > 3) {
                String pre = replace.substring(0, 3);
                String suf = replace.substring(3, replace.length());
                replace = pre + " " + suf;

                Log.d(TAG, "replace.lenght > 3: pref: " + pre + " suf: " + suf);
            }
            editText.setText(replace);
            // Keeps the cursor within the regrouped text.
            selection = Math.min(selection, replace.length());
        }
        editText.addTextChangedListener(this);
        editText.setSelection(selection);
        return replace;
    }

    /**
     * Returns false only with the cursor at the end. Even then, length 4 or 8 without a space at
     * index 3 or 7 returns true; for example "1234" needs regrouping.
     */
    private boolean needsNormalization(int selectionEnd, String string) {
        boolean result = true;

        if(selectionEnd == string.length()) {
            result = false;

            if(string.length() == 8 && string.charAt(7) != " ".charAt(0)) {
                result = true;
            }
            else if(string.length() == 4 && string.charAt(3) != " ".charAt(0)) {
                result = true;
            }

        }

        return result;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }
}
