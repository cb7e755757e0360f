/*
 * Shows the purse screen, bound to a PurseViewModel that reloads the purse on every resume. Its
 * controls start the activation pager, open the FAQ through the deep-link router, or open the
 * player-protection page for the budget entry. The screen itself is tracked when the view is
 * created, and the FAQ is tracked separately each time it is opened.
 */
package at.fensadex.app.ui.fragment

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen
import at.fensadex.app.binding.GameBinding
import at.fensadex.app.ui.activity.PlayerProtectionActivity
import at.fensadex.app.ui.activity.PurseActivationPagerActivity
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.viewmodel.PurseViewModel

class PurseFragment : BaseTrackedFragment() {
    lateinit var binding: GameBinding

    private fun onActivationClick(view: View) {
        startActivity(Intent(context, PurseActivationPagerActivity::class.java))
    }

    private fun onFaqClick(view: View) {
        // Builds the URI by appending each map entry as a query parameter. Here that gives the
        // base link with jsonPagePath=gluecksboerse-faq added, and any further pairs would each
        // add one more parameter.
        val builder = Uri.parse(DeepLinkRouter.ScreenLinks.jsonActivityLink).buildUpon()
        val params = mapOf(Pair("jsonPagePath", "gluecksboerse-faq"))
        for (key in params.keys) {
            builder.appendQueryParameter(key, params[key])
        }
        // Passes the fragment's host activity, which is null while the fragment is detached.
        DeepLinkRouter.handleDeepLink(activity, builder.build())

        trackingModel.trackScreen(Screen.PurseFaqScreen())
    }

    private fun onProtectionClick(view: View) {
        val intent = Intent(context, PlayerProtectionActivity::class.java)
        intent.putExtra("jsonPageIdentifier", "myBudget")
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, so the purse data is reloaded after returning from the screens
        // opened here.
        binding.model?.loadPurse()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These listeners are set here, while the action button's listener is set in onCreateView.
        // Both points run after the binding has been inflated.
        binding.imageView.setOnClickListener { view -> onFaqClick(view) }
        binding.imageView2.setOnClickListener { view -> onProtectionClick(view) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_purse, container, false)
        binding.model = PurseViewModel()

        presenter = binding.model
        // OR-ing keeps the existing paint flags and only adds the underline.
        binding.textView.paintFlags = binding.textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.actionButton.setOnClickListener(::onActivationClick)
        trackingModel.trackScreen(Screen.PurseScreen())

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
