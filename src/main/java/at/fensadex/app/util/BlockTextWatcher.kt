/*
 * An EditText's content is kept grouped into blocks of blockSize characters joined by splitSymbol,
 * capped at maxLength characters not counting separators. After each edit the whole text is
 * stripped of separators, truncated, re-chunked and written back. The cursor is then moved to the
 * matching spot in the new text. lastText keeps the previous clean text so the next pass can tell
 * a deletion from an insertion.
 */
package at.fensadex.app.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import kotlin.math.max
import kotlin.math.min

open class BlockTextWatcher(private val editText: EditText,
                       private val blockSize: Int,
                       private val maxLength: Int,
                       private val splitSymbol: String):
    TextWatcher {

    /**
     * This is null before the first edit, which the comparison below treats as a length of 0.
     */
    private var lastText: String? = null

    override fun afterTextChanged(s: Editable) {
        reformat(editText.selectionEnd, s.toString())
    }

    override fun beforeTextChanged(s: CharSequence,
                                   start: Int,
                                   count: Int,
                                   after: Int) {
        // empty
    }

    override fun onTextChanged(s: CharSequence,
                               start: Int,
                               before: Int,
                               count: Int) {

        // empty
    }

    private fun reformat(cursorPosition: Int, s: String) {
        // Remove listener to avoid infinite loops.
        editText.removeTextChangedListener(this)


        val numbersWithOutSplitSymbol = s.replace(splitSymbol, "",false)
        val cleanString = if (numbersWithOutSplitSymbol.length> maxLength) {
                numbersWithOutSplitSymbol.substring(0, maxLength)
            } else {
                numbersWithOutSplitSymbol
            }


        // The cursor is converted to a count of characters before it, not counting separators. For
        // example, with "1234 5", a space separator and the cursor at 6, the result is 6 - (6 - 5)
        // = 5.
        val previousText = s.substring(0, cursorPosition)
        val charactersBeforeCursor = previousText
            .replace(splitSymbol, "",false)
        var cursorPositionInDrawableChars =
            cursorPosition - (previousText.length - charactersBeforeCursor.length)

        // How many divider char's are there before the cursor
        val blocksBeforeCursor = cursorPositionInDrawableChars / blockSize
        // For example, a maxLength of 16 with blocks of 4 gives 3 separators, so the cursor is
        // capped at 19.
        val dividerCount = maxLength / blockSize - 1 // last char doesn't have a divider

        // text got shorter than before, so a character was deleted
        val isDeletingKey = cleanString.length < lastText?.length?: 0

        // print formatted
        val formattedString = cleanString.chunked(blockSize).joinToString(separator = splitSymbol)
        // While typing, a just-completed block gets a trailing separator when there is room for
        // more; while deleting, it is omitted.
        val formattedStringDrawable =
            if ((cleanString.length % blockSize == 0 && cleanString.length < maxLength) && !isDeletingKey)
                formattedString + splitSymbol
            else formattedString

        // normalize cursor position after adding or removing the split symbols
        cursorPositionInDrawableChars = if (isDeletingKey)
            if (cursorPositionInDrawableChars % blockSize == 0)
                max(cursorPositionInDrawableChars  + blocksBeforeCursor - 1, 0)
            else
                max(cursorPositionInDrawableChars + blocksBeforeCursor, 0)
        else
            if (cursorPositionInDrawableChars % blockSize == 0)
                // Tracing the example above with blocks of 4 and 5 characters before the cursor:
                // one block lies before it and 5 % 4 != 0, so the cursor lands at 6, after the
                // "5".
                min(cursorPositionInDrawableChars + blocksBeforeCursor - 1, maxLength + dividerCount)
            else
                min(cursorPositionInDrawableChars + blocksBeforeCursor, maxLength + dividerCount)


        with(editText) {
            // The listener was removed at the top, so setText here does not re-enter reformat; it
            // is added back last.
            lastText = cleanString
            setText(formattedStringDrawable)
            setSelection(cursorPositionInDrawableChars)
            addTextChangedListener(this@BlockTextWatcher)
        }
    }

}
