/*
 * Sets up a form where the user types a secure code. The form is bound to a RecoveryCodeViewModel
 * that also becomes presenter. Input is shaped by a mask and an upper-case filter, and a caller
 * passes a finished code on through submitSecureCode.
 */
package at.fensadex.app.ui.fragment

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.binding.FormBaseBinding
import at.fensadex.app.viewmodel.RecoveryCodeViewModel
import com.redmadrobot.inputmask.MaskedTextChangedListener

class PurseRestoreFragment : BaseTrackedFragment() {
    lateinit var binding: FormBaseBinding

    /**
     * sets up the input mask and the upper-case filter for the secure code field
     */
    private fun setupSecureCodeInput() {
        // The mask forms two five-character groups joined by a hyphen, so typing abcdefghij shows
        // ABCDE-FGHIJ once the AllCaps filter applies.
        val listener = MaskedTextChangedListener("[_____]-[_____]", binding.mInput)
        binding.mInput.addTextChangedListener(listener)
        binding.mInput.filters = arrayOf(InputFilter.AllCaps())
    }

    /**
     * submits entered code to the view model so that it can be processed
     * @param secureCode String
     */
    fun submitSecureCode(secureCode: String) {
        // binding is lateinit, so this must run after onCreateView; an earlier call throws before
        // the null check is reached.
        binding.viewModel?.setSecureCode(secureCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_purse_restore_code_confirmation, container, false)
        binding.viewModel = RecoveryCodeViewModel()
        presenter = binding.viewModel
        // Runs after inflation because it reads binding.mInput.
        setupSecureCodeInput()

        return binding.root
    }

    companion object {
        fun create(): PurseRestoreFragment {
            return PurseRestoreFragment()
        }
    }
}
