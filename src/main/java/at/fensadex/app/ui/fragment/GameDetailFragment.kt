/*
 * Shows the detail screen for one game, chosen by name. A presenter loads the game and calls back
 * into the view methods here, which draw the content through a GameRenderer picked for that name
 * and switch between the progress, content and error panels. setGameName has to run after
 * onCreateView, because it writes to binding. It also sets the renderer and only then attaches the
 * presenter and registers a connectivity receiver that retries loading. The receiver is
 * unregistered in onDestroyView and the presenter is detached in onDestroy.
 */
package at.fensadex.app.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.adapter.BannerPagerAdapter
import at.fensadex.app.binding.ContentLoadingBinding
import at.fensadex.app.callback2.DrawListView
import at.fensadex.app.entity.app.GbDraw
import at.fensadex.app.entity.app.GbGame
import at.fensadex.app.entity.bannerservice.Banner
import at.fensadex.app.gamedetail.GameRenderer
import at.fensadex.app.gamedetail.GameRendererFactory
import at.fensadex.app.presenter.GameDetailPresenter
import at.fensadex.app.ui.activity.StoreFinderActivity
import at.fensadex.app.ui.activity.WebActivity
import at.fensadex.app.util.AppUtils
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.GameUtils
import at.fensadex.app.util.ServiceAvailability
import javax.inject.Inject
import timber.log.Timber

class GameDetailFragment : Fragment(), DrawListView {

    @Inject
    internal lateinit var presenter: GameDetailPresenter
    private lateinit var binding: ContentLoadingBinding
    private lateinit var builder: GameRenderer
    /**
     * Mirrors the last value the presenter passed to setLoading; loadGame checks it so a new
     * request never overlaps one still running.
     */
    private var loading: Boolean = false
    /**
     * Set in onCreateView and never cleared; it gates both presenter attachment and game loading.
     */
    private var viewCreated: Boolean = false
    /**
     * Kept after showGame so a recreated view can re-render it without a new request; once set,
     * loadGame stops asking the presenter.
     */
    private var game: GbGame? = null
    /**
     * Stays empty until setGameName. It selects the renderer and the rules and terms URLs, and is
     * matched against literal names for per-game layout.
     */
    private var gameName: String = ""
    private var bannerAdapter = BannerPagerAdapter()

    // Retries loading the game whenever connectivity changes
    private val connectivityReceiver = object : BroadcastReceiver() {
        // Every connectivity broadcast calls loadGame, whose guards drop the call while loading,
        // once a game is stored, or when offline.
        override fun onReceive(context: Context, intent: Intent) {
            loadGame()
        }
    }

    /**
     * Does nothing until the view exists. The receiver is registered on the activity, which is the
     * same object onDestroyView unregisters it from. CONNECTIVITY_ACTION is a sticky broadcast, so
     * registering usually delivers the current state at once, which triggers the first loadGame.
     */
    private fun registerConnectivityReceiver() {
        if (viewCreated) {
            presenter.attach(this)
            activity?.registerReceiver(
                connectivityReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    private fun openWebsite() {
        val intent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(DeepLinkRouter.BaseLinks.createScreenLink)
            )
        startActivity(intent)
        // Finishing the host activity removes the detail screen from the back stack after the
        // browser intent is sent.
        requireActivity().finish()
    }

    /**
     * Takes a View so it can be passed by reference as a click listener.
     */
    private fun onWebsiteClick(view: View) {
        openWebsite()
    }

    private fun onStoreFinderClick(view: View) {
        openStoreFinder()
    }

    /**
     * For "Klassenlotterie", opens the in-app WebActivity with a title and a URL extra; every
     * other name opens StoreFinderActivity.
     */
    private fun openStoreFinder() {
        if ("Klassenlotterie" == gameName) {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("win2day.webgameactivity.title", requireContext().getString(R.string.geschaeftsstellen))
            intent.putExtra(
                "win2day.webgameactivity.extra_url",
                "https://content.example/html/v1/klassenlotterie/geschaeftsstellen/"
            )
            startActivity(intent)
        } else {
            startActivity(Intent(context, StoreFinderActivity::class.java))
        }
    }

    /**
     * Asks the presenter only when all of these hold: not loading, attached to an activity, no
     * game stored yet, network connected and view created.
     */
    private fun loadGame() {
        if (loading) {
            return
        }
        if (activity != null && game == null && AppUtils.isNetworkConnected(
                requireActivity()
            ) && viewCreated && gameName != null
        ) {
            presenter.loadGame(gameName)
        }
    }

    override fun setLoading(loading: Boolean) {
        // The flag is stored before the UI changes, so a broadcast arriving in between already
        // sees the new state.
        this.loading = loading
        if (loading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Both items open WebActivity with a fixed title and a URL that GameUtils builds from
     * gameName; any other id goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.action_info -> {
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra("win2day.webgameactivity.title", "Spielanleitung")
                intent.putExtra("win2day.webgameactivity.extra_url", GameUtils.getRulesUrl(gameName))
                startActivity(intent)
                return true
            }

            R.id.action_safety -> {
                val i = Intent(activity, WebActivity::class.java)
                i.putExtra("win2day.webgameactivity.title", "Spielbedingungen")
                i.putExtra("win2day.webgameactivity.extra_url", GameUtils.getTermsUrl(gameName))
                startActivity(i)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun showDrawResult(draw: GbDraw, drawDate: String) {
        binding.stateView.firstText.text = drawDate
        // Only "Toto" replaces the second line with the round description; other games keep the
        // deadline label.
        if ("Toto" == gameName) {
            binding.stateView.secondText.text = "Annahmeschluss Runde " + draw.drawDescription
        }
    }

    /**
     * Runs after onCreateView, so this label replaces any secondText set there. setGameName and
     * showDrawResult can change it again later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.stateView.secondText.setText(R.string.fragment_detail_title_deadline)
    }

    /**
     * Forwards presenter callbacks to renderer hooks under different names; builder must already
     * be set by setGameName.
     */
    override fun showDraws(draws: List<GbDraw>) {
        builder.onAustrianBonusDraws(draws)
    }

    override fun showPastDraws(draws: List<GbDraw>) {
        builder.onLottoPlusDraws(draws)
    }

    /**
     * Touches binding, so it fails if called before onCreateView. It repeats the Klassenlotterie
     * text setup, because onViewCreated has overwritten the second line by now.
     */
    fun setGameName(gameName: String) {
        this.gameName = gameName
        if ("Klassenlotterie" == gameName) {
            binding.stateView.thirdText.setText(R.string.geschaeftsstellen)
            binding.stateView.secondText.visibility = View.VISIBLE
            binding.stateView.secondText.text = gameName
            binding.stateView.firstText.text = requireContext().getString(R.string.default_description_klassenlotterie)
        }
        // The website link (leftLayout) is shown only for "Lotto" and "EuroMillionen".
        if (gameName == "Lotto" || gameName == "EuroMillionen") {
            binding.stateView.leftLayout.visibility = View.VISIBLE
        }
        val context = binding.stateView.rightLayout.context
        // Hides the store-finder entry on devices that have Huawei services but not Google Play
        // services.
        if (ServiceAvailability.isHuaweiAvailable(context) && !ServiceAvailability.isGmsAvailable(context)) {
            binding.stateView.rightLayout.visibility = View.GONE
        }
        // The renderer is picked before registration, because loading can start as soon as the
        // receiver is registered and the results go to builder.
        builder = GameRendererFactory.create(gameName)
        registerConnectivityReceiver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FensadexApp.component.inject(this)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_gamedetail, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lotto_detail, container, false)
        viewCreated = true
        // When the view is recreated after a game has loaded, it is drawn again straight away.
        if (game != null) {
            builder.render(binding.contentContainer, game!!)
        }
        if ("Klassenlotterie" == gameName) {
            binding.stateView.thirdText.setText(R.string.geschaeftsstellen)
            binding.stateView.secondText.visibility = View.VISIBLE
            binding.stateView.secondText.text = gameName
            binding.stateView.firstText.text = requireContext().getString(R.string.default_description_klassenlotterie)
        }
        binding.stateView.leftLayout.setOnClickListener(this::onWebsiteClick)
        binding.stateView.rightLayout.setOnClickListener(this::onStoreFinderClick)
        return binding.root
    }

    /**
     * Accepts null, as showGame passes. Hides the content and shows the button bar instead.
     */
    override fun onError2(e: Throwable?) {
        Timber.e(e)
        binding.scrollView.visibility = View.GONE
        binding.buttonBar.visibility = View.VISIBLE
    }

    override fun showBanners(banners: List<Banner>) {
        Timber.d("Set Banners - Count: %s", banners.size)
        bannerAdapter.setBanners(banners)
        binding.stateView.pager.adapter = bannerAdapter
        binding.stateView.indicator.setViewPager(binding.stateView.pager)
        // For example, 1 banner hides the page indicator, while 3 banners show it.
        if (banners.size <= 1) {
            binding.stateView.indicator.visibility = View.GONE
        } else {
            binding.stateView.indicator.visibility = View.VISIBLE
        }
    }

    /**
     * Stores and renders the game first. For "Klassenlotterie" while offline, onError2 then hides
     * the rendered content again.
     */
    override fun showGame(game: GbGame) {
        this.game = game
        binding.scrollView.visibility = View.VISIBLE
        binding.buttonBar.visibility = View.GONE
        builder.render(binding.contentContainer, game)
        if ("Klassenlotterie" == game.name && !AppUtils.isNetworkConnected(requireActivity())) {
            onError2(null)
        }
    }

    override fun showGameDetail(game: GbGame) {
        this.builder.onGoalBetGame(game)
    }

    override fun showFavoriteDraws(draws: MutableList<GbDraw>) {
        this.builder.onJokerDraws(draws)
    }

    /**
     * Pairs with the registration in registerConnectivityReceiver; the activity check avoids
     * requireActivity throwing after the fragment is detached.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (activity != null) {
            requireActivity().unregisterReceiver(connectivityReceiver)
        }
    }

    /**
     * Detaching here, not in onDestroyView, means the presenter stays attached between view
     * teardown and fragment destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detach(this)
    }

    /**
     * The title shown for this view is the raw game name.
     */
    override fun getTitle(): String {
        return gameName
    }

    override fun showMessage(drawDate: String) {
       // Makes the fourth line visible and prefixes the draw date with a fixed label.
       binding.stateView.fourthText.visibility = android.view.View.VISIBLE
       binding.stateView.fourthText.text = "Ersatzziehung $drawDate"
    }
}
