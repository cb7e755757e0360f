/*
 * Tracks a monthly budget and the expenses booked against it as floats in SharedPreferences. The
 * keys carry a month-index prefix, so each calendar month starts with fresh values without any
 * explicit rollover. updateBudgetLimit compares the two values and picks a warning level;
 * addExpenses and the constructor run it after the stored data may have changed.
 */
package at.fensadex.app.model

import android.content.Context
import android.content.SharedPreferences

import at.fensadex.app.entity.BudgetLimit

import java.util.Calendar

class BudgetTracker(context: Context, preferences: SharedPreferences) {


    private val preferences: SharedPreferences
    /**
     * Calendar.MONTH is zero-based; the prefix counts the months since year 0, so month 2 of 2024
     * gives "24290_expenses" and no two months share a key.
     */
    private fun monthKey(baseKey: String): String {
        val calendar = Calendar.getInstance()
        val month = calendar[Calendar.MONTH]
        val year = calendar[Calendar.YEAR]
        return (year * 12 + month).toString() + "_" + baseKey
    }

    /**
     * Gives the same index as monthKey minus one. In January the month wraps to 11 of the previous
     * year, so January 2024 (24288) yields 24287.
     */
    private fun previousMonthKey(baseKey: String): String {
        val calendar = Calendar.getInstance()
        var month = calendar[Calendar.MONTH]
        var year = calendar[Calendar.YEAR]
        if (--month < 0) {
            month = 11
            --year
        }
        return (year * 12 + month).toString() + "_" + baseKey
    }


    // returns updated expenses value
    fun addExpenses(amount: Float): Float {
        val newExpense = getExpenses() + amount
        val key = monthKey("expenses")
        preferences.edit().putFloat(key, newExpense).apply()

        updateBudgetLimit()

        return newExpense
    }

    // returns the budget limit warning that applies to the current expenses, if any
    fun updateBudgetLimit(): BudgetLimit? {
        val budget = getBudget()
        val expenses = getExpenses()
        if (budget != 0f) {
            // With a budget of 100, expenses of 85 give 0.85 and BudgetLimit80, while expenses of
            // 120 give 1.2 and BudgetLimit100; a ratio below 0.8 returns nothing. The zero check
            // above keeps this division from running when no budget is set.
            val percentage = expenses / budget
            if (percentage >= 0.8 && percentage < 1.0f) {
                return BudgetLimit.BudgetLimit80()
            }
            if (percentage >= 1.0f) {
                return BudgetLimit.BudgetLimit100()
            }
        }
        return null
    }

    init {
        // Must be assigned before updateBudgetLimit runs, because that call reads the preferences.
        this.preferences = preferences
        updateBudgetLimit()
    }

    fun resetExpenses() {
        preferences.edit().putFloat(monthKey("expenses"), 0f).apply()
        resetBudget()
    }

    fun resetBudget() {
        val editor = preferences.edit()
        editor.putFloat(monthKey("budget"), 0f).apply()
        // The same editor is applied after each step, and each apply writes whatever was queued
        // since the last one: here, the removal of the last-shown dates for both warning levels.
        editor.remove("prefs.budget.warning_80_percent_last_shown_date")
            .apply()
        editor.remove("prefs.budget.warning_100_percent_last_shown_date")
            .apply()
    }

    fun getBudget(): Float {
        val budgetKey = monthKey("budget")
        val previousMonthBudgetKey = previousMonthKey("budget")
        // A month with no budget of its own inherits the previous month's budget. Only one month
        // back is checked, and a stored 0 from resetBudget blocks the fallback.
        return preferences.getFloat(budgetKey, preferences.getFloat(previousMonthBudgetKey, 0f))
    }

    fun getExpenses(): Float {
        val key = monthKey("expenses")
        return preferences.getFloat(key, 0f)
    }

    fun setBudget(value: Float) {
        val key = monthKey("budget")
        val date = System.currentTimeMillis().toString()
        preferences.edit().putFloat(key, value).putString("prefs.budget.warning", date).apply()
    }
}
