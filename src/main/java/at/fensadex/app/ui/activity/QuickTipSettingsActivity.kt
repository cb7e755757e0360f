/*
 * Lets the user choose how many quick tips and jokers to play for Lotto and EuroMillionen, and
 * whether Lotto Plus is on, then returns those choices to the caller. onCreate parses the string
 * extras made by buildExtras and passes them to GameRulesPresenter.init. The presenter holds the
 * current counts and reports them through the ProgressView callbacks, which write them into the
 * bound labels. Clicking a row opens a number-picker dialog, and its OK button writes the new
 * value back into the presenter. On back, the presenter's values become the activity result, and
 * saveState runs only when the checkbox is ticked.
 */
package at.fensadex.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.binding.TicketItemBinding2
import at.fensadex.app.callback2.ProgressView
import at.fensadex.app.presenter.GameRulesPresenter
import at.fensadex.app.util.SnackbarHelper
import biz.kasual.materialnumberpicker.MaterialNumberPicker
import javax.inject.Inject

class QuickTipSettingsActivity : LockableActivity(), ProgressView, View.OnClickListener {

    private lateinit var binding: TicketItemBinding2
    /**
     * Wraps the root view for snackbars. It is nullable but is assigned in onCreate before the
     * presenter is attached, so onError2's !! finds it set.
     */
    private var messageHelper: SnackbarHelper? = null

    @Inject
    lateinit var presenter6: GameRulesPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quick_tip_settings_new)
        messageHelper = SnackbarHelper(binding.root)
        // Injection has to come before attachView and applyIntentExtras, because presenter6 is
        // lateinit and reading it earlier throws.
        FensadexApp.component.inject(this)

        setupToolbar()
        bindClickListeners()

        presenter6.attachView(this)
        // Runs after attachView, so the presenter already holds this view when init is called.
        applyIntentExtras()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter6.detachView(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed(); true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Builds a wrap-around picker over indices 0 to displayValues.size - 1, labelled with
     * displayValues. defaultValue is one-based: it is lowered by one and clamped into range, so
     * callers pass the wanted index plus one.
     */
    private fun createNumberPicker(
        displayValues: Array<String>,
        defaultValue: Int,
        accentColor: Int
    ): MaterialNumberPicker {

        // Example with three values: defaultValue 0 or 1 gives index 0, 2 gives index 1, and 5
        // gives 4, which is clamped to 2.
        val fallback = if (defaultValue <= 0) 0 else defaultValue - 1
        val safeDefault = if (fallback > displayValues.size - 1) {
            displayValues.size - 1
        } else {
            fallback
        }

        return MaterialNumberPicker.Builder(this)
            .apply {
                minValue(0)
                maxValue(displayValues.size - 1)
                defaultValue(safeDefault)
                backgroundColor(-1)
                separatorColor(accentColor)
                textColor(-16777216)
                textSize(20f)
                enableFocusability(false)
                wrapSelectorWheel(true)
            }
            .build().apply {
                // The labels are set after build, so the picker shows text instead of bare
                // indices.
                this.displayedValues = displayValues
            }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = resources.getString(R.string.quicktipp)
        // Toolbar navigation also goes through onBackPressed, so leaving by the arrow still sets
        // the result.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * If the stored tip count is not among the options, indexOf gives -1 and 0 is passed, so the
     * picker opens on the first option.
     */
    private fun selectedCount(option: GameRulesPresenter.GameRuleSet, isJoker: Boolean): Int =
        when {
            // The +1 offsets the -1 in createNumberPicker, so the picker opens on index
            // jokersCount. That index shows the same count because index 0 is "Nein". Tips open on
            // the index of the stored count among the options.
            isJoker -> presenter6.jokersCount + 1
            else -> option.tipsOptions.indexOf(presenter6.tipsCount) + 1
        }

    /**
     * Joker labels are "Nein" followed by 1 to maxJokersCount, so index i means i jokers; for
     * example, a maximum of 2 gives "Nein", "1", "2". Tip labels are the options in order, each
     * truncated to an integer, so an index maps straight back into tipsOptions.
     */
    private fun buildDisplayValues(option: GameRulesPresenter.GameRuleSet, isJoker: Boolean): Array<String> {
        val values = ArrayList<String>()
        if (isJoker) {
            values.add(0, "Nein")
            for (i in 1.toInt()..option.maxJokersCount) {
                values.add(i, i.toString())
            }
        } else {
            for (i in 0 until option.tipsOptions.size) {
                values.add(i, option.tipsOptions[i].toInt().toString())
            }
        }

        return values.toTypedArray()
    }

    /**
     * Does nothing when no rule set matches mainGameType.
     */
    private fun showCountDialog(mainGameType: String, isJoker: Boolean) {
        val option = findGameOption(mainGameType) ?: return

        val displayValues = buildDisplayValues(option, isJoker)
        val numberPicker =
            createNumberPicker(
                displayValues = displayValues,
                defaultValue = selectedCount(option, isJoker),
                accentColor = resources.getColor(R.color.primary)
            )

        numberPicker.displayedValues = displayValues

        AlertDialog.Builder(this)
            .setTitle(if (isJoker) R.string.joker_count else R.string.tips_count)
            .setNegativeButton("Abbrechen", null)
            .setView(numberPicker)
            .setPositiveButton(getString(R.string.ok)) { d, _ ->
                if (isJoker) {
                    // The picker index is the joker count itself, because index 0 is "Nein".
                    presenter6.jokersCount = numberPicker.value
                } else {
                    // Stores the option at the chosen index, not the index itself.
                    presenter6.tipsCount = option.tipsOptions[numberPicker.value].toInt()
                }
                d.dismiss()
            }.show()
    }

    /**
     * Matches mainGameType case-insensitively and takes the first rule set that fits. An empty
     * rule list or no match yields null.
     */
    private fun findGameOption(mainGameType: String): GameRulesPresenter.GameRuleSet? {
        return if (presenter6.gameRules.isNotEmpty()) {
            presenter6.gameRules?.firstOrNull { mainGameType.equals(it.mainGameType, ignoreCase = true) }
        } else {
            null
        }
    }

    private fun bindClickListeners() {
        binding.section1.setOnClickListener(this)
        binding.footerLayout.setOnClickListener(this)
        binding.section2.setOnClickListener(this)
        binding.row3.setOnClickListener(this)
        binding.row4.setOnClickListener(this)
    }

    private fun applyIntentExtras() {
        val bundle = intent.extras ?: return
        val game = bundle.getString("game", "")

        // Both counts have to arrive as numeric strings. A missing key fails the !! and a
        // non-numeric value fails toInt, and either one throws inside onCreate.
        val numberOfquickTips = bundle.getString("numberOfquickTips")!!.toInt()
        val numberOfjokers = bundle.getString("numberOfjokers")!!.toInt()
        // String.toBoolean is true only for "true" in any letter case. A lottoPlus that
        // buildExtras wrote from null therefore arrives as the string "null" and reads as false;
        // only a missing key gives null.
        val lottoPlus = bundle.getString("lottoPlus")?.toBoolean()

        // Hides one row for each of the two known games; any other game name leaves both rows
        // visible.
        if (game == "Lotto") {
            binding.row1.visibility = View.GONE
        } else if (game == "EuroMillionen") {
            binding.row2.visibility = View.GONE
        }

        presenter6.init(
            gameName = game,
            tipsCount = numberOfquickTips,
            jokersCount = numberOfjokers,
            superQuickTipEnabled = lottoPlus
        )
    }

    /**
     * 0 shows "Nein", and any other value shows, for example, "2 Joker".
     */
    private fun jokerLabel(value: Int) = when (value) {
        0 -> "Nein"
        else -> "$value Joker"
    }

    /**
     * 0 and 1 take the singular, so 1 gives "1 Tipp" and 3 gives "3 Tipps".
     */
    private fun tipSuffix(value: Int) = when {
        value < 2 -> " Tipp"
        else -> " Tipps"
    }

    /** Callback from [ProgressView] **/

    override fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showProgress(imageRes: Int) {
        binding.icon.setImageResource(imageRes)
    }

    /**
     * Joker counts for Lotto go to label3, and those for any other game go to label1.
     */
    override fun showBadge(gameName: String, amount: Int) {
        if ("Lotto".equals(gameName, true)) {
            binding.label3.text = jokerLabel(amount)
        } else binding.label1.text = jokerLabel(amount)
    }

    override fun onError2(error: Throwable) {
        SnackbarHelper.showMessage(error.localizedMessage, messageHelper!!)
    }

    /**
     * Lotto and other games get the count with its suffix. LottoPlus writes the bare number into
     * statusText, the same view that setButtonEnabled overwrites with Ja or Nein.
     */
    override fun updateValue(gameName: String, amount: Int) {
        when {
            "Lotto".equals(gameName, true) -> binding.detailText.text = "$amount${tipSuffix(amount)}"
            "LottoPlus".equals(gameName, true) -> binding.statusText.text = amount.toString()
            else -> binding.label2.text = "$amount${tipSuffix(amount)}"
        }
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding.statusText.text = when {
            enabled -> "Ja"
            else -> "Nein"
        }
    }

    fun showLottoPlusDialog() {
        // mapping: isSuperQuickTipEnabled -> labelIndex (0 = true, 1 = false)
        val items = arrayOf("Ja", "Nein")

        val effectiveAccent = ContextCompat.getColor(this, R.color.primary)

        val numberPicker = createNumberPicker(
            displayValues = items,
            defaultValue = if (presenter6.superQuickTipEnabled) 0 + 1 else 1 + 1,
            accentColor = effectiveAccent
        )

        AlertDialog.Builder(this)
            .setTitle(R.string.playticket_item_lotto_plus)
            .setView(numberPicker)
            .setNegativeButton("Abbrechen", null)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                val label = items[numberPicker.value]
                // Compares the chosen label with "Ja" rather than checking the index.
                presenter6.superQuickTipEnabled = label == "Ja"
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Result extras are typed Int and Boolean, unlike the string extras read in applyIntentExtras.
     * lottoPlus is added only for Lotto.
     */
    private fun buildResultIntent(): Intent = Intent().apply {
        if (presenter6.gameName == "Lotto") {
            putExtra("lottoPlus", presenter6.superQuickTipEnabled)
        }
        putExtra("numberOfquickTips", presenter6.tipsCount)
        putExtra("numberOfjokers", presenter6.jokersCount)
    }

    override fun onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // will not receive it.
        setResult(Activity.RESULT_OK, buildResultIntent())

        // State is saved only when the checkbox is ticked, but the result is returned either way.
        if (binding.selectCheckBox.isChecked) {
            presenter6.saveState()
        }

        super.onBackPressed()
    }

    /**
     * Any other view id does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.lotto_click -> showCountDialog("Lotto", false)
            R.id.lotto_joker_click -> showCountDialog("Lotto", true)
            R.id.euro_click -> showCountDialog("EuroMillionen", false)
            R.id.euro_joker_click -> showCountDialog("EuroMillionen", true)
            R.id.lotto_plus_click -> showLottoPlusDialog()
        }
    }

    companion object {

        /**
         * Produces the string extras that applyIntentExtras expects, under the same keys. Counts
         * become decimal strings, and lottoPlus becomes "true", "false" or "null".
         */
        fun buildExtras(
            mainGameType: String,
            tipsCount: Int,
            jokersCount: Int,
            lottoPlus: Boolean?
        ): Map<String, String> = mapOf(
            "game" to mainGameType,
            "numberOfquickTips" to tipsCount.toString(),
            "numberOfjokers" to jokersCount.toString(),
            "lottoPlus" to lottoPlus.toString()
        )

    }

}
