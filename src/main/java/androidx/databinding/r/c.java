/*
 * Binding helpers for TextView text: reading it as a String, writing it only when it really
 * changed, and installing one combined TextWatcher. d stores its watcher as a view tag through
 * b.a, under the key from s.a. Each call therefore finds and removes the watcher that the previous
 * call added.
 */
package androidx.databinding.r;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

public class c {
    public static String a(TextView widget) {
        return widget.getText().toString();
    }

    /**
     * Returns true when the two texts differ and false when they match. Different nullness counts
     * as a difference, and two nulls count as equal. For "ab" against "ac" the lengths match, and
     * the loop returns true at index 1.
     */
    private static boolean b(CharSequence text, CharSequence str) {
        boolean textIsNull = text == null;
        if (textIsNull == (str == null)) {
            if (textIsNull) {
                return false;
            }
            int length = text.length();
            if (length == str.length()) {
                for (int i = 0; i < length; i++) {
                    if (text.charAt(i) != str.charAt(i)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Writes text only if it differs from what the view shows, because setText fires the view's
     * TextWatchers even for equal content. Null against an empty view also counts as unchanged.
     */
    public static void c(TextView textView, CharSequence text) {
        CharSequence old = textView.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // Spanned input is compared with its own equals rather than char by char, and nothing is
        // written when it is equal.
        if (text instanceof Spanned) {
            if (!text.equals(old)) {
                textView.setText(text);
                return;
            }
        } else if (b(text, old)) {
            textView.setText(text);
        }
    }

    public static void d(TextView tv, final c_2 before,
                        final d on, final b after,
                        final InverseBindingListener textAttrChanged) {
        final TextWatcher newValue;
        // With all four callbacks null, no watcher is built and the call only removes an earlier
        // one.
        if (before == null && after == null && on == null && textAttrChanged == null) {
            newValue = null;
        } else {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, before, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        // Swaps the new watcher into the tag and gets back the one stored by the earlier call.
        // Without this, repeated binding would leave every older watcher attached.
        final TextWatcher oldValue = androidx.databinding.r.b.a(tv, newValue,
                androidx.databinding.s.a.a);
        if (oldValue != null) {
            tv.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            tv.addTextChangedListener(newValue);
        }
    }

    /**
     * Interface definition for a callback to be invoked when the text changes
     */
    public interface d {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    /**
     * Interface definition for a callback to be invoked before the text changes
     */
    public interface c_2 {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    /**
     * Interface definition for a callback to be invoked after the text changes
     */
    public interface b {
        void afterTextChanged(Editable s);
    }
}
