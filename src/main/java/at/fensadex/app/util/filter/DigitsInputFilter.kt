/*
 * Builds the text the edit would leave, splits it at both separators and checks the parts. E.g.
 * with 3 and 2, "123,45" is kept, while "1234", "1.234" and "1.2.3" are dropped.
 */
package at.fensadex.app.util.filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only when the text it leads to has at most [integerDigits] digits before the
 * decimal separator ("," or "."), at most one separator and at most [fractionDigits] digits after
 * it.
 */
class DigitsInputFilter(private val integerDigits: Int, private val fractionDigits: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
        // Empty text gives one empty part and a lone separator gives two, so both are kept.
        val parts = result.split(',', '.')
        val valid = parts.size <= 2 &&
                parts.all { part -> part.all { it.isDigit() } } &&
                parts[0].length <= integerDigits &&
                (parts.size == 1 || parts[1].length <= fractionDigits)
        // null keeps the edit, "" drops it.
        return if (valid) null else ""
    }
}
