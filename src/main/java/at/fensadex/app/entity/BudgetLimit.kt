/*
 * Two fixed budget thresholds, 0.8 and 1, each able to format itself as a percent.
 */
package at.fensadex.app.entity

sealed class BudgetLimit(val value: Float) {
    class BudgetLimit80 : BudgetLimit(0.8f)
    class BudgetLimit100 : BudgetLimit(1f)

    /**
     * Float formatting keeps the decimal, so BudgetLimit80 yields "80.0%".
     */
    fun getPercentageString(): String {
        return "${value * 100}%"
    }
}
