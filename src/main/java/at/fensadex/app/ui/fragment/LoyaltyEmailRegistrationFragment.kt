/*
 * Inflates the loyalty email registration layout and binds a new LoyaltyEmailViewModel2 to it. The
 * view model is connected to the registrationView set by the host and stored as the fragment's
 * inherited presenter.
 */
package at.fensadex.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.binding.CheckoutBinding
import at.fensadex.app.ui.activity.RegistrationView
import at.fensadex.app.viewmodel.LoyaltyEmailViewModel2

class LoyaltyEmailRegistrationFragment : BaseTrackedFragment() {
    var registrationView: RegistrationView? = null
    lateinit var binding: CheckoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty_email_registration, container, false)

        binding.viewModel = LoyaltyEmailViewModel2()
        // registrationView has to be assigned before the view is created; otherwise null is passed
        // to the view model.
        binding.viewModel?.setActivity(registrationView)

        presenter = binding.viewModel

        return binding.root
    }
}
