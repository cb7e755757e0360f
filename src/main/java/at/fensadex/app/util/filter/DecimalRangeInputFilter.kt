/*
 * Builds the text the edit would leave and parses it after turning commas into points. E.g. with
 * 0..100, typing 5 after 9 gives 95 and is kept, while a further 5 gives 995 and is dropped.
 */
package at.fensadex.app.util.filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only when the text it leads to is empty, a lone separator, or a number within
 * [min]..[max]. Both "," and "." count as the decimal separator.
 */
class DecimalRangeInputFilter(private val min: Double, private val max: Double) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
        if (result.isEmpty() || result == "," || result == ".") {
            return null
        }
        // Text that is no number, such as a lone minus or two separators, is dropped.
        val value = result.replace(',', '.').toDoubleOrNull() ?: return ""
        // null keeps the edit, "" drops it.
        return if (value in min..max) null else ""
    }
}
