/*
 * Shows a monthly budget form with a progress bar and relays the user's budget, expense and reset
 * actions to a BudgetCallback supplied by the host. The init block wires the three buttons to
 * handlers that parse the text fields, call the callback, and then clear focus and the keyboard.
 * The view keeps no totals of its own. Apart from a reset, the bar and percentage only change when
 * the host calls showBudget with the stored budget and expense sums.
 */
package at.fensadex.app.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.binding.LoginBindingBase
import at.fensadex.app.util.AppUtils
import at.fensadex.app.util.GameUtils
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

class BudgetView constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this FrameLayout during construction, so the bindings exist before
     * the init block below runs.
     */
    private val binding: LoginBindingBase = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_my_budget, this, true)
    /**
     * When null, the save and expense handlers still parse the input and tidy the fields, but
     * nothing is reported, and a reset does nothing at all.
     */
    internal var callback: BudgetCallback? = null

    init {
        binding.btnClear.setOnClickListener { view -> onSaveBudgetClick(view) }
        binding.btnTogglePassword.setOnClickListener { view -> onExpenseClick(view) }
        binding.progressBar.progressDrawable.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN)
        binding.btnLogin.setOnClickListener { view -> onResetClick(view) }
    }

    private fun onSaveBudgetClick(view: View) {
        try {
            // Empty or non-numeric text makes toFloat throw. The catch below logs it and skips the
            // callback, and it also catches a failing Activity cast.
            val budgetText = binding.usernameField.text.toString().toFloat()
            // the budget is capped at 3200
            val value = if (budgetText > 3200) 3200f else budgetText
            callback?.onBudgetSet(value)

            binding.usernameField.clearFocus()
            binding.passwordField.clearFocus()
            AppUtils.hideKeyboard(context as Activity)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun onExpenseClick(view: View) {
        try {
            // An expense has no cap. The field is emptied only after a successful parse and
            // callback, so bad input stays visible.
            val expenseText = binding.passwordField.text.toString().toFloat()
            callback?.onExpenseAdded(expenseText)

            binding.usernameField.clearFocus()
            binding.passwordField.clearFocus()
            binding.passwordField.setText("")
            AppUtils.hideKeyboard(context as Activity)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun onResetClick(view: View) {

        resetBudgetView()
    }

    private fun resetBudgetView() {
        // The field, bar and label are reset only when a callback is set, and only after it has
        // been told.
        callback?.let { callback ->
            callback.onBudgetReset()
            binding.usernameField.setText("0")
            binding.progressBar.progress = 0
            binding.hintText.setText("0%")
        }
    }

    fun showBudget(budget: Float, expenses: Float) {
        val calendar = Calendar.getInstance()
        // The month name is always German, whatever the device locale is.
        val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.GERMAN)
        val budgetTitle = resources.getString(R.string.game_budget_string, month)

        binding.errorText.text = budgetTitle

        // A zero or negative budget leaves the field empty rather than showing the number.
        binding.usernameField.setText(if (budget > 0) "$budget" else "")

        // Example: budget 250 and expenses 200 give max 250, ratio 0.8, progress 200 and the label
        // "80%". Expenses of 300 give ratio 1.2 and the label "120%".
        if (budget != 0f) {
            // toInt truncates, so a budget of 250.9 gives a bar maximum of 250.
            val max = budget.toInt()
            binding.progressBar.max = max
            val budgetPercentage = expenses / budget
            binding.progressBar.progress = (max * budgetPercentage).toInt()
            binding.hintText.setText(Math.round(100 * budgetPercentage).toString() + "%")

            if (budgetPercentage >= 0.8) {
                // GameUtils decides, from the ratio and the context, whether this warning is due.
                // The dialog appears only when it returns true.
                if (GameUtils.shouldShowBudgetWarning(budgetPercentage, context)) {
                    var percentage: String? = null
                    // Ratios in [0.8, 1) are reported as 80% and anything from 1 upward as 100%,
                    // so a ratio of 1.2 still says 100%.
                    if (budgetPercentage >= 0.8 && budgetPercentage < 1) {
                        percentage = "80%"
                    } else if (budgetPercentage >= 1) {
                        percentage = "100%"
                    }

                    val dialog = AlertDialog.Builder(context)
                    dialog.setTitle(R.string.warning_title)
                    val mainText = String.format(context.getString(R.string.warning_description), percentage)
                    dialog.setMessage(mainText)
                    dialog.setPositiveButton(android.R.string.ok) { dialog, which -> onWarningDismiss(dialog, which) }

                    dialog.show()
                }
            }
        } else {
            // A zero budget skips the division above and shows an empty bar with max 1 and "0%".
            binding.progressBar.max = 1
            binding.progressBar.progress = 0
            binding.hintText.setText("0%")
        }
    }

    private fun onWarningDismiss(dialog: DialogInterface, which: Int) {

    }

    fun setBudgetCallback(callback: BudgetCallback) {
        this.callback = callback
    }

    interface BudgetCallback {
        fun onExpenseAdded(amount: Float)
        fun onBudgetSet(amount: Float)
        fun onBudgetReset()
    }
}
