/*
 * Hosts two tabs and swaps a child fragment into fragmentContainer for the selected one, logging a
 * matching screen. Position 0 shows a TicketOverviewFragment and position 1 a BetslipFragment. The
 * starting tab and an optional free betslip link come from the arguments set by createWithBetslip.
 * The parent's arguments are handed to the first child shown and then cleared.
 */
package at.fensadex.app.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen
import at.fensadex.app.binding.TicketStoreBinding
import com.google.android.material.tabs.TabLayout

class TicketStoreFragment : BaseTrackedFragment() {

    private lateinit var binding: TicketStoreBinding
    private var selectedTab: Int = 0
    private var freeBetslipUri: String? = null

    /**
     * Injection runs at construction, before any lifecycle callback.
     */
    init {
        FensadexApp.component.inject(this)
    }

    private fun showTabFragment(selected: Int) {
        val fragment: Fragment = when(selected) {
            0 -> {
                trackingModel.trackScreen(Screen.TicketOverviewScreen())
                TicketOverviewFragment()
            }
            1 -> {
                trackingModel.trackScreen(Screen.MyDepotScreen())
                BetslipFragment.newInstance(freeBetslipUri)
            }
            else -> TicketOverviewFragment()
        }
        val b = Bundle()
        // The parent's entries go in first, so the child's own arguments overwrite any key both
        // share.
        arguments?.let { b.putAll(it) }
        fragment.arguments?.let { b.putAll(it) }
        fragment.arguments = b
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(R.id.fragmentContainer, fragment)
        // commit schedules the replacement rather than running it at once.
        ft.commit()
        // Clearing the copied bundle and the link keeps a later tab switch from handing the same
        // entries, such as a ticketPlayed action or a free betslip, to the next child again.
        arguments?.clear()
        freeBetslipUri = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_store, container, false)

        binding.tabLayout.setOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Reads the position from the TabLayout rather than from the tab passed in.
                showTabFragment(binding.tabLayout.selectedTabPosition)
            }
        })

        // Missing arguments give tab 0 and no link.
        selectedTab = arguments?.getInt("selectedTicketSaveTab", 0) ?: 0
        freeBetslipUri = arguments?.getString("freeBetslipUri")

        val selectedTabObject = binding.tabLayout.getTabAt(selectedTab)
        // Selecting another tab than the shown first one shows its child through the listener, so
        // the child, and a free betslip's save, comes once.
        if (selectedTabObject?.isSelected != false) showTabFragment(selectedTab)
        // Calling select on an already selected tab only reaches onTabReselected, which does
        // nothing, so for tab 0 the direct call above is the only show. An out-of-range index gets
        // null from getTabAt, so the direct call runs and the else branch shows the overview.
        selectedTabObject?.select()

        return binding.root
    }

    companion object {
        @JvmStatic
        fun create(): TicketStoreFragment {
            return TicketStoreFragment()
        }

        @JvmStatic
        fun createWithBetslip(betslipUri: Uri): TicketStoreFragment {
            val f = TicketStoreFragment()
            val b = Bundle()
            // Tab 1 is the betslip tab, which receives this link through
            // BetslipFragment.newInstance.
            b.putInt("selectedTicketSaveTab", 1)
            b.putString("freeBetslipUri", betslipUri.toString())
            f.arguments = b
            return f
        }
    }
}
