/*
 * Runs a loyalty sign-up flow as a pager of three fragments that only this activity can move
 * between. The fragments report back through the RegistrationView callbacks. onStepChanged moves
 * the pager, and each page change recolors the indicator dots. onRegistrationResult shows an error
 * dialog whose button either just closes it or also ends the activity. The view model built from
 * the "confirmUrl" extra picks the starting page.
 */
package at.fensadex.app.ui.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen.LoyaltyRegistrationDetailScreen
import at.fensadex.app.analytics.Screen.LoyaltyRegistrationEmailScreen
import at.fensadex.app.adapter.ListFragmentAdapter
import at.fensadex.app.binding.ButtonTextBinding
import at.fensadex.app.binding.ViewPagerBinding
import at.fensadex.app.ui.activity.RegistrationView.RegistrationStep
import at.fensadex.app.ui.fragment.BaseTrackedFragment
import at.fensadex.app.ui.fragment.LoyaltyEmailRegistrationFragment
import at.fensadex.app.ui.fragment.LoyaltyRegistrationFragment
import at.fensadex.app.ui.fragment.LoyaltyVerificationFragment
import at.fensadex.app.viewmodel.LoyaltyConfirmViewModel

class LoyaltyRegistrationActivity : ToolbarActivity(), RegistrationView {
    private lateinit var binding: ViewPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loyalty_registration)
        // A missing intent, extras bundle or "confirmUrl" key passes null to the view model.
        binding.viewModel = LoyaltyConfirmViewModel(intent?.extras?.getString("confirmUrl"))
        setPresenter(binding.viewModel)
        setupViewPager()
    }

    private fun setupViewPager() {
        // Swiping is off, so pages change only when code sets currentItem, here or in
        // onStepChanged.
        binding.viewPager.setUserInputEnabled(false)
        // The list order must match RegistrationStep.index, because the pager positions are those
        // indexes. Each fragment reports back to this activity through its RegistrationView field.
        val fragmentList = listOf<BaseTrackedFragment>(
            LoyaltyEmailRegistrationFragment().also { it.registrationView = this },
            LoyaltyRegistrationFragment().also { it.activity = this },
            LoyaltyVerificationFragment().also { it.activity = this }
        )
        val fragmentAdapter = ListFragmentAdapter(
            supportFragmentManager,
            lifecycle,
            fragmentList)
        binding.viewPager.adapter = fragmentAdapter
        // Every page selection recolors the indicator, including programmatic moves.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                notifyPageChanged(position)
            }
        })
        // Falls back to the first page when the view model or its registration step is null;
        // otherwise the step's index is the pager position.
        binding.viewPager.currentItem = binding.viewModel?.registrationStep?.index ?: 0
    }

    companion object {
        /**
         * Declared as private extensions in the companion so they can reach the activity's private
         * binding while staying out of the class body.
         */
        private fun LoyaltyRegistrationActivity.notifyPageChanged(position: Int) {
            updateIndicator(position)
        }

        // Colors every indicator dot up to the current page red, the rest gray
        private fun LoyaltyRegistrationActivity.updateIndicator(currentPosition: Int) {
            // The dot count comes from the indicator's children, not the pager. With three dots
            // and currentPosition 1, dots 0 and 1 turn red and dot 2 turns gray.
            for (i in 0 until binding.indicator.childCount) {
                binding.indicator[i].setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        if (i <= currentPosition) {
                            R.color.red
                        } else {
                            R.color.gray
                        }
                    )
                )
            }
        }

        private fun LoyaltyRegistrationActivity.onErrorDialogButtonClick(
            dialog: AlertDialog?,
            errorCode: String?,
            view: View
        ) {
            dialog?.dismiss()
            // Only the "BLOCKED" code ends the activity; any other code, or null, leaves the user
            // on the current step after dismissing.
            if (errorCode == "BLOCKED") {
                finish()
            }
        }
    }

    override fun onRegistrationResult(errorCode: String?, title: Int, message: Int) {
        // Declared before the builder so the click listener captures this variable and reads the
        // created dialog when the button is pressed.
        var dialog: AlertDialog? = null
        val builder = AlertDialog.Builder(this)
        val dialogBinding =
            DataBindingUtil.inflate<ButtonTextBinding>(LayoutInflater.from(builder.context), R.layout.dialog_loyalty_registration_error, null, false)
        dialogBinding.messageView.setText("$title/$message")
        dialogBinding.actionButton.setOnClickListener {
            onErrorDialogButtonClick(dialog, errorCode, it)
        }
        builder.setView(dialogBinding.root)
        // Assigned before show(), so the dialog reference is set before any click can reach the
        // listener.
        dialog = builder.create()
        dialog.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        // The same info menu is inflated by the reward selection screen.
        inflater.inflate(R.menu.menu_loyalty_info, menu)
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.loyalty_registration_navbar_title))
    }

    override fun onStepChanged(step: RegistrationStep) {
        // Moving the pager fires the page callback registered in setupViewPager, which updates the
        // indicator.
        binding.viewPager.setCurrentItem(step.index)
        // Only the email and user-detail steps record a screen view here; any other step records
        // nothing.
        when (step) {
            RegistrationStep.EMAIL_REGISTRATION -> {
                trackingModel.trackScreen(LoyaltyRegistrationEmailScreen())
            }
            RegistrationStep.USER_REGISTRATION -> {
                trackingModel.trackScreen(LoyaltyRegistrationDetailScreen())
            }
            else -> {}
        }
    }
}
