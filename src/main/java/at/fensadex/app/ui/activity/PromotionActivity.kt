/*
 * Shows a promotion passed as JSON in the promotionObject extra, in a table or pager layout chosen
 * by its style, or an error layout otherwise. onCreate parses the extra, picks the layout through
 * showPromotion and records the screen twice, once with the application and once with
 * trackingModel. The pager variant binds a view model and fills the ViewPager. When there is more
 * than one item, it also hides a container that a page listener shows again only once the last
 * page has settled. Views are looked up through findCachedView, which remembers each found view by
 * its id.
 */
package at.fensadex.app.ui.activity

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import androidx.transition.TransitionManager
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.R.id as ViewIds
import at.fensadex.app.analytics.Screen.PromotionScreen
import at.fensadex.app.binding.PagerLayoutBinding
import at.fensadex.app.binding.ToolbarContentBinding
import at.fensadex.app.entity.FirebaseAppConfig
import at.fensadex.app.entity.Promotion
import at.fensadex.app.ui.widget.CircleIndicator
import at.fensadex.app.util.AppUtils
import at.fensadex.app.viewmodel.PromotionViewModel
import at.fensadex.app.viewmodel.PromotionViewModel3
import at.fensadex.app.adapter.TicketPagerAdapter

class PromotionActivity : BaseActivity() {

    private var tableBinding: ToolbarContentBinding? = null
    var pagerBinding: PagerLayoutBinding? = null
        private set

    private val viewCache = mutableMapOf<Int, View>()
    private var promotion: Promotion? = null

    /**
     * Dependencies are injected in the constructor, before onCreate runs.
     */
    init {
        FensadexApp.component.inject(this)
    }

    private fun showErrorLayout() {
        setContentView(R.layout.activity_promotion_error)
    }

    private fun setupPagerPromotion(promotion: Promotion) {
        val binding: PagerLayoutBinding? = DataBindingUtil.setContentView(this, R.layout.activity_promotion_pager)
        pagerBinding = binding
        binding?.apply {
            model = PromotionViewModel(promotion)
            setPresenter(model)
        }

        setupViewPager(promotion)
    }

    /**
     * Style is matched exactly against "Table" or "Pager"; any other value, including a different
     * letter case, gets the error layout.
     */
    private fun showPromotion(promotion: Promotion) {
        when (promotion.style) {
            "Table" -> setupTablePromotion(promotion)
            "Pager" -> setupPagerPromotion(promotion)
            else -> showErrorLayout()
        }
    }

    private fun setupTablePromotion(promotion: Promotion) {
        val binding: ToolbarContentBinding? = DataBindingUtil.setContentView(this, R.layout.activity_promotion_table)
        tableBinding = binding
        binding?.apply {
            viewModel = PromotionViewModel3(promotion)
            setPresenter(viewModel)
        }
    }

    private fun setupViewPager(promotion: Promotion) {
        // Appends the item list to itself, so each item appears twice: three items become six. A
        // null list stays null.
        promotion.items = promotion.items?.plus(promotion.items!!)
        (findCachedView(ViewIds.viewPager) as ViewPager).adapter = TicketPagerAdapter()
        (findCachedView(ViewIds.circleIndicator) as CircleIndicator).setViewPager(findCachedView(ViewIds.viewPager) as ViewPager)

        val itemCount = promotion.items?.size ?: 0
        // With zero or one item no listener is added, and the container keeps the visibility set
        // in its layout.
        if (itemCount > 1) {
            pagerBinding?.container?.visibility = View.GONE

            (findCachedView(ViewIds.viewPager) as ViewPager).addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    // Last page index reported by onPageScrolled, read when the scroll state
                    // changes.
                    var position = 0

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        this.position = position
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        // With an adapter count of 4, settling idle on position 3 gives 3 + 1 == 4
                        // and shows the container; any other page, or a state other than idle,
                        // hides it.
                        val currentPage = position
                        val itemCount =
                            (findCachedView(ViewIds.viewPager) as ViewPager).adapter?.let { it.count } ?: 0

                        // Show the container only once the last page has settled
                        if (currentPage + 1 == itemCount && state == ViewPager.SCROLL_STATE_IDLE) {
                            pagerBinding?.container?.visibility = View.VISIBLE
                        } else {
                            pagerBinding?.container?.visibility = View.GONE
                        }
                        // Animates the visibility change inside contentLayout.
                        TransitionManager.beginDelayedTransition(pagerBinding!!.contentLayout)
                    }

                    override fun onPageSelected(state: Int) {

                    }
                })
        }
    }



    override fun handleAppConfig(appConfig: FirebaseAppConfig?) {
        try {
            // Acts only when maintenance is active, by opening the maintenance screen; any
            // exception here is printed and otherwise ignored.
            if (appConfig != null && isMaintenanceActive(appConfig.maintenance)) {
                openMaintenanceScreen(appConfig.maintenance!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string; a null parse result leads to the error layout
        // and a snackbar below.
        val promotionJson = intent?.extras?.getString("promotionObject") ?: ""
        promotion = AppUtils.parseJson(Promotion::class.java, promotionJson)
        promotion?.let { promotion ->
            showPromotion(promotion)
            (application as? FensadexApp)?.apply {
                trackScreen("Promotion_${promotion.uuid}")
            }
            trackingModel.trackScreen(PromotionScreen(promotion.uuid))

        } ?: run {
            showErrorLayout()
            showSnackbar("No Promotion in extras")
        }

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Back is ignored while a promotion shows: it is answered with its buttons. The error layout
     * has none, so there back closes the screen.
     */
    override fun onBackPressed() {
        if (tableBinding == null && pagerBinding == null) super.onBackPressed()
    }

    /**
     * getOrPut stores only views that were found. A null lookup returns null from the whole
     * function before anything is cached, so the next call looks the id up again.
     */
    fun findCachedView(@IdRes viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            this.findViewById(viewId) ?: return null
        }
    }
}
