/*
 * Lets the user step through a fixed list of amounts, showing the chosen one as formatted text and
 * swapping the add and remove icons at the ends of the list. The current position lives in index.
 * A subscription on index rewrites amountText whenever it changes, while increment and decrement
 * move it by one within bounds and then refresh the icons themselves.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import at.fensadex.app.R
import at.fensadex.app.util.ObservableBindings
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class AmountStepperViewModel
constructor(private var balances: Array<Double>) : BaseViewModel() {
    // Starts at 0, so init reads balances[0] and the constructor's array must hold at least one
    // value; increment and decrement keep it between 0 and balances.size - 1.
    private val index = ObservableInt(0)
    // Represents the amount as currency formatted string
    // i.e: ["0.00", "100.00", "500.00"]
    val amountText = ObservableField<String>()
    val addIcon = ObservableField<Int>(R.drawable.ic_add_circle_outline)
    val removeIcon = ObservableField<Int>(R.drawable.ic_remove_circle_outline_disabled)
    private val confirmEnabled = ObservableField<Boolean>(true)

    private var formatter: DecimalFormat

    init {
        val symbols = DecimalFormatSymbols(Locale.getDefault())
        // The decimal separator is always '.', but grouping still follows the default locale unless
        // that would also be '.', in which case ',' is used. For
        // example, 1234.5 becomes "1,234.50" when the locale groups with ','.
        symbols.decimalSeparator = '.'
        if (symbols.groupingSeparator == '.') {
            symbols.groupingSeparator = ','
        }
        formatter = DecimalFormat("###,##0.00", symbols)

        disposables.add(ObservableBindings.observeInt(index).subscribe(
                { updateAmountText() },
                { showError(it) }))

        // Sets the text and icons for the starting position without waiting for an index change.
        updateAmountText()
        updateButtons()
    }

    private fun updateAmountText() {
        amountText.set(formatter.format(balances[index.get()]))
    }

    private fun updateButtons() {
        if (index.get() > 0) {
            removeIcon.set(R.drawable.ic_remove_circle_outline)
        } else {
            removeIcon.set(R.drawable.ic_remove_circle_outline_disabled)
        }
        // With three amounts, index 2 disables add and enables remove; with a single amount both
        // icons show disabled.
        if (index.get() == balances.size - 1) {
            addIcon.set(R.drawable.ic_add_circle_outline_disabled)
        } else {
            addIcon.set(R.drawable.ic_add_circle_outline)
        }
    }

    fun increment() {
        if (index.get() < balances.size - 1) {
            index.set(index.get() + 1)
            // The index subscription only refreshes the text, so the icons are updated here.
            updateButtons()
        }
    }

    fun decrement() {
        if (index.get() > 0) {
            index.set(index.get() - 1)
            updateButtons()
        }
    }

    fun setConfirmEnabled(enabled: Boolean) {
        confirmEnabled.set(enabled)
    }
}
