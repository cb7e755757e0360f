/*
 * Shows the user's stored betslips in a swipe-to-refresh list and turns list actions into
 * presenter calls or screen launches. The fragment attaches itself to BetslipPresenter in onStart
 * and detaches in onStop, and the presenter reports back through the BetslipView callbacks that
 * fill the adapter, toggle the spinner or show errors. A free betslip passed as a URI argument is
 * parsed in onCreate and handed to the presenter once the view is built. The adapter listener
 * sends favorite, scan, open and delete actions to the presenter or to the betslip activities.
 */
package at.fensadex.app.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.adapter.BetslipListAdapter
import at.fensadex.app.binding.RefreshableListBinding
import at.fensadex.app.callback2.BetslipView
import at.fensadex.app.entity.tipp2go.Betslip
import at.fensadex.app.entity.tipp2go.ImmutableBetslip
import at.fensadex.app.entity.tipp2go.NoTip
import at.fensadex.app.presenter.BetslipPresenter
import at.fensadex.app.ui.activity.PlayBetslipVmActivity
import at.fensadex.app.util.GameUtils
import at.fensadex.app.util.SnackbarBuilder
import at.fensadex.app.util.SnackbarHelper
import at.fensadex.app.betslip.BetslipFactory
import com.peldelio.lotterysupportlibrary.common.Tip
import javax.inject.Inject
import timber.log.Timber

class BetslipFragment : Fragment(), BetslipView {

    @Inject
    lateinit var tipDepotPresenter: BetslipPresenter
    private lateinit var slipsAdapter: BetslipListAdapter

    private lateinit var binding: RefreshableListBinding

    /**
     * Read only by onStart, which skips loadBetslips when it is true and then always resets it to
     * false, so at most one start is skipped.
     */
    private var skipRefresh = false

    /**
     * Holds the slip parsed from the arguments between onCreate and onCreateView; onCreateView
     * clears it after passing it on, so a later view rebuild does not add it again.
     */
    private var freeBetslip : Betslip<NoTip>? = null

    private lateinit var snacker: SnackbarHelper

    // Slips with a validity date come first (one per barcode, earliest validity first),
    // followed by the remaining slips, newest first
    private fun sortBetslips(slipsList: List<Betslip< out Tip>>): List<Betslip< out Tip>> {
        // Example with A(barcode X, valid 10), B(X, valid 5) and C(Y, valid 7): A and C are kept
        // and B is dropped, then the sort by validity gives C, A, followed by the undated slips.
        val slips = ArrayList<Betslip< out Tip>>()
        val betslipsWithValidDate = slipsList.filter { betslip -> betslip.valid != null }
        val betslipsWithoutValidDate = slipsList.filter { betslip -> betslip.valid == null }
        // Newest first, ordered by creation time in milliseconds.
        val betslipsWithoutValidDateSorted = betslipsWithoutValidDate.sortedByDescending { it.creationDate.millis }

        //filter slips by barcode
        val barcodes = HashSet<String?>()
        val betslipsToDisplay = ArrayList<Betslip< out Tip>>()
        // HashSet.add returns false for a barcode already seen, so only the first dated slip per
        // barcode in input order survives, even if a later one has an earlier validity; a null
        // barcode counts as one key.
        betslipsWithValidDate.forEach {
            if(barcodes.add(it.associatedEBetslipBarcode)) {
                betslipsToDisplay.add(it)
            }
        }

        // Every slip here has a non-null valid date, so the safe call never yields null.
        val betslipsWithValidDateSorted = betslipsToDisplay.sortedBy { it.valid?.millis }
        slips.addAll(betslipsWithValidDateSorted)
        slips.addAll(betslipsWithoutValidDateSorted)
        return slips
    }


    override fun setLoading(loading: Boolean) {
        binding.swipeRefresh.isRefreshing = loading
    }

    private fun startBetslipActivity(gameType: String, gameSubType: String, bundle: Bundle?) {
        val context = requireContext()
        val intent = GameUtils.createBetslipIntent(context, gameType, gameSubType)
        // When no intent is produced for the type and subtype, nothing is started.
        if (intent != null) {
            if (bundle != null) {
                intent.putExtras(bundle)
            }

            startActivity(intent)
        }
    }

    /**
     * The id travels in the extras under the key "betslipId".
     */
    private fun launchBetslipWithId(gameType: String, gameSubType: String, betslipId: Int) {
        val bundle = Bundle()
        bundle.putInt("betslipId", betslipId)
        startBetslipActivity(gameType, gameSubType, bundle)
    }

    /**
     * The empty layout is shown only for an empty input; because deduplication keeps at least one
     * slip per barcode, a non-empty input always yields rows.
     */
    override fun showBetslips(betSlips: List<Betslip< out Tip>>) {
        binding.recyclerView.adapter = slipsAdapter
        slipsAdapter.setSlips(sortBetslips(betSlips))

        if (betSlips.isEmpty()){
            binding.rootLayout.visibility = View.VISIBLE
        }
        else {
            binding.rootLayout.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        Timber.d("onStart")
        // Attaching before loading lets the presenter deliver results to this view.
        tipDepotPresenter.attach(this)

        if (!skipRefresh) {
            tipDepotPresenter.loadBetslips()

        }
        skipRefresh = false

        val app = requireActivity().applicationContext as FensadexApp
        app.trackScreen("Gluecksspeicher")
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the attach in onStart so presenter callbacks stop once the fragment is no
        // longer started.
        tipDepotPresenter.detach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before anything touches tipDepotPresenter.
        FensadexApp.component.inject(this)

        val activity = requireActivity()
        slipsAdapter = BetslipListAdapter(activity)


        // If the URI does not parse to a betslip, freeBetslip stays null and nothing is added.
        arguments?.getString("freeBetslipUri")?.let{
            freeBetslip = BetslipFactory.betslipFromUri(Uri.parse(it))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_list, container, false)

        snacker = SnackbarHelper(binding.root)

        ContextCompat.getColor(binding.root.context, R.color.primary)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        slipsAdapter.setListener(object: BetslipListAdapter.Listener {
            override fun onUnfavorite(betslip: Betslip<*>) {
                tipDepotPresenter.unfavorite(betslip)
            }

            override fun onFavorite(betslip: Betslip<*>) {
                tipDepotPresenter.favorite(betslip)
            }

            override fun onScan(betslip: Betslip<*>) {
                // Slips with a valid tip count open the play screen, which gets the slip id and a
                // flag that turns off the purse option for Rubbellos or Brieflos
                // (case-insensitive); other slips only show the presenter's warning in a dialog.
                if (tipDepotPresenter.hasValidTipCount(betslip)) {
                    val playIntent = Intent(context, PlayBetslipVmActivity::class.java)
                    playIntent.putExtra(
                            PlayBetslipVmActivity.IntentExtras.betslipIdKey,
                            betslip.id)
                    playIntent.putExtra(
                            PlayBetslipVmActivity.IntentExtras.disablePurseOptionKey,
                            betslip.mainGameType.equals("Rubbellos", true) || betslip.mainGameType.equals("Brieflos", true))
                    startActivity(playIntent)
                } else {
                    val alert = AlertDialog.Builder(requireContext())
                    alert.setMessage(tipDepotPresenter.getTipsCountWarningMessage(betslip))
                    alert.setPositiveButton(R.string.ok, null)
                    alert.create().show()
                }
            }

            override fun onTop(betslip: Betslip<*>) {
                // Immutable slips take the play path; editable ones open their game's betslip
                // editor by id.
                if (betslip is ImmutableBetslip)
                    onScan(betslip)
                else
                    launchBetslipWithId(betslip.mainGameType, betslip.mainGameSubType, betslip.id)
            }

            override fun onDelete(betslip: Betslip<*>) {

                // Immutable slips are never deleted: a red top snackbar explains why, using the
                // scratch-ticket text for Rubbellos or Brieflos, and the return keeps
                // deleteBetslip from running.
                if (betslip is ImmutableBetslip) {
                    val snackbarBuilder = SnackbarBuilder(binding.root)
                    snackbarBuilder.setMessage(
                            if (betslip.mainGameType.equals("Rubbellos", true) || betslip.mainGameType.equals("Brieflos", true))
                                getString(R.string.my_lottery_error_delete_scratch_ticket)
                            else
                                getString(R.string.my_lottery_error_delete_ticket)
                        )
                    snackbarBuilder.setDuration(5)
                    snackbarBuilder.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red))
                    snackbarBuilder.buildTop().show()
                    return
                }

                tipDepotPresenter.deleteBetslip(betslip.id)
            }
        })

        // onCreateView runs before onStart, so the presenter receives this slip before this view
        // is attached.
        if (freeBetslip != null){
            tipDepotPresenter.addFreeBetslip(freeBetslip!!)
            freeBetslip = null
        }

        binding.swipeRefresh.setOnRefreshListener {
            tipDepotPresenter.loadBetslips()
            // Clears the spinner after 5000 ms even if no setLoading(false) arrives; an earlier
            // setLoading(false) clears it sooner.
            binding.swipeRefresh.postDelayed({ binding.swipeRefresh.isRefreshing = false }, 5000)
        }

        return binding.root
    }

    override fun showBetslip(betslip: Betslip<out Tip>){
        slipsAdapter.updateBetslip(betslip)
    }

    /**
     * Every error is reported as a missing connection, and the spinner is stopped whatever the
     * cause.
     */
    override fun onError2(error: Throwable) {
        binding.swipeRefresh.isRefreshing = false
        val message = resources.getString(R.string.snackbar_error_no_connection)
        SnackbarHelper.showMessage(message, snacker)
        error.printStackTrace()
    }

    /**
     * Adds a free slip to a fragment that already exists; a URI that does not parse is ignored.
     */
    fun openFreeSlip(freeSlipUri: Uri){
        BetslipFactory.betslipFromUri(freeSlipUri)?.let {
            tipDepotPresenter.addFreeBetslip(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(freeBetslipUri : String?): BetslipFragment {
            val args = Bundle()

            val fragment = BetslipFragment()
            // The key is left out for a null URI, so onCreate finds no string and no free slip is
            // created.
            freeBetslipUri?.let {
                args.putString("freeBetslipUri", it)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
