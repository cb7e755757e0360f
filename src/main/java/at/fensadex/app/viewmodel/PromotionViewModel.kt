/*
 * Builds a promotion screen: the children are item view models sorted by order, and the button
 * texts are set up once. Each button records the promotion's uuid in the "promotionShownIds"
 * string set in SharedPreferences and tracks its own analytics event. It then opens the button's
 * URL through selectGame, or closes the screen when there is none.
 */
package at.fensadex.app.viewmodel

import android.content.SharedPreferences
import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.analytics.AnalyticsEvent
import at.fensadex.app.entity.Promotion
import at.fensadex.app.entity.PromotionItem
import at.fensadex.app.model2.EventListener
import at.fensadex.app.model2.StringResolver
import javax.inject.Inject

class PromotionViewModel(private val promotion: Promotion) : CompositeViewModel() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var resourceModel: StringResolver

    @Inject
    lateinit var trackingModel: EventListener

    val title = ObservableField(promotion.title)
    val primaryActionText = ObservableField<String>("")
    val secondaryActionText = ObservableField<String>("")
    val secondaryVisible = ObservableField<Boolean>(false)

    init {
        FensadexApp.component.inject(this)

        //update children
        children.set(buildItems(promotion))

        //update action buttons
        promotion.primaryActionTitle?.let {
            primaryActionText.set(it)
        } ?: run {
            // A null primary title falls back to the default button text from resources.
            primaryActionText.set(resourceModel.getString(R.string.promotion_button_text_default))
        }

        promotion.secondaryActionTitle?.let {
            secondaryActionText.set(it)
            // The secondary button is visible only when a secondary title exists.
            secondaryVisible.set(true)
        } ?: run {
            secondaryVisible.set(false)
        }
    }

    /**
     * items is read as a map: toList yields pairs, and only the values are kept. A null map gives
     * an empty list. Values with orders 3, 1, 2 become children in order 1, 2, 3.
     */
    private fun buildItems(promotion: Promotion): List<BaseViewModel> {
        val list = mutableListOf<BaseViewModel>()
        promotion.items?.let {
            it.toList()?.map {
                it.second
            }?.sortedWith(OrderComparator())?.forEach {
                list.add(PromotionItemViewModel(it))
            }
        }
        return list

    }

    /**
     * It casts both arguments to PromotionItem, so any other type throws ClassCastException.
     * compareValues sorts a null order before any non-null one.
     */
    class OrderComparator : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            val pi1 = o1 as PromotionItem
            val pi2 = o2 as PromotionItem
            return compareValues(pi1.order, pi2.order)
        }
    }

    fun onSecondaryAction() {
        val promotionShownIds =
            sharedPreferences.getStringSet("promotionShownIds", setOf())!!
        // The stored set is copied before adding, because the set returned by SharedPreferences is
        // not to be changed in place.
        val mutablePromotionShownIds = promotionShownIds.toMutableSet()
        // With a null uuid, nothing is stored or tracked, but the action below still runs.
        promotion.uuid?.let {
            mutablePromotionShownIds.add(it)
            trackingModel.trackEvent(
                AnalyticsEvent.PromotionSecondaryButton(
                    it
                )
            )
            // apply() writes asynchronously, so the call returns before the set is on disk.
            sharedPreferences.edit().putStringSet("promotionShownIds", mutablePromotionShownIds)
                .apply()
        }

        //trigger action
        promotion.secondaryActionURL?.let {
            // A non-null secondary URL is passed to selectGame; otherwise the screen closes.
            actor?.selectGame(it)
        } ?: run {
            actor?.close()
        }
    }

    fun onPrimaryAction() {
        val promotionShownIds =
            sharedPreferences.getStringSet("promotionShownIds", setOf())!!
        val mutablePromotionShownIds = promotionShownIds.toMutableSet()
        promotion.uuid?.let {
            mutablePromotionShownIds.add(it)
            trackingModel.trackEvent(
                AnalyticsEvent.PromotionPrimaryButton(it)
            )
            sharedPreferences.edit().putStringSet("promotionShownIds", mutablePromotionShownIds)
                .apply()
        }

        //trigger action
        promotion.primaryActionURL?.let {
            // A non-null primary URL is passed to selectGame; otherwise the screen closes.
            actor?.selectGame(it)
        } ?: run {
            actor?.close()
        }
    }

}
