/*
 * Shows a promotion and its items as children sorted by their order value, with a primary button
 * label and an optional secondary one. Each button click records the promotion's uuid in a
 * shared-preferences set and sends an analytics event. It then tries to open the button's URL
 * through the actor and closes the screen when that is not possible. Injection in init must come
 * before the label setup, which reads the resolver.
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

class PromotionViewModel3(private val promotion: Promotion) : CompositeViewModel() {

    	@Inject
	lateinit var sharedPreferences: SharedPreferences

	@Inject
	lateinit var trackingModel: EventListener

	@Inject
	lateinit var resourceModel: StringResolver

    private val titleState = ObservableField<String>(promotion.title)
    val primaryActionLabel = ObservableField<String>("")
    val secondaryActionLabel = ObservableField<String>("")
    val secondaryActionVisible = ObservableField<Boolean>(false)

    val title: ObservableField<String>
        get() = titleState

    init {
        FensadexApp.component.inject(this)
        // Child view models are built before the labels, and a promotion with no items gets an
        // empty list.
        children.set(buildPromotionItems(promotion))

        if (promotion.primaryActionTitle != null) {
            primaryActionLabel.set(promotion.primaryActionTitle)
        } else {
            primaryActionLabel.set(resourceModel.getString(R.string.promotion_button_text_default))
        }

        if (promotion.secondaryActionTitle != null) {
            secondaryActionLabel.set(promotion.secondaryActionTitle)
            secondaryActionVisible.set(true)
        } else {
            secondaryActionVisible.set(false)
        }
    }

    fun onPrimaryActionClicked() {
        // The set returned by SharedPreferences must not be modified, so a mutable copy is filled
        // and written back. A null uuid skips both the record and the tracking event.
        val shownPromotionIds = sharedPreferences.getStringSet("promotionShownIds", setOf())!!.toMutableSet()
        (promotion.uuid)?.also {
            shownPromotionIds.add(it)
            trackingModel.trackEvent(AnalyticsEvent.PromotionPrimaryButton(it))
            sharedPreferences.edit().putStringSet("promotionShownIds", shownPromotionIds).apply()
        }

        val url = promotion.primaryActionURL
        val handled: Boolean = if (url != null) {
            // A null URL, a null actor or a null result from selectGame counts as not handled, and
            // the screen is closed.
            actor?.selectGame(url) != null
        } else {
            false
        }

        if (!handled) {
            actor?.close()
        }
    }

    fun onSecondaryActionClicked() {
        // Same bookkeeping as the primary button, but it sends the secondary tracking event.
        val shownPromotionIds = sharedPreferences.getStringSet("promotionShownIds", setOf())!!.toMutableSet()
        (promotion.uuid)?.also {
            shownPromotionIds.add(it)
            trackingModel.trackEvent(AnalyticsEvent.PromotionSecondaryButton(it))
            sharedPreferences.edit().putStringSet("promotionShownIds", shownPromotionIds).apply()
        }

        val url = promotion.secondaryActionURL
        val handled: Boolean = if (url != null) {
            actor?.selectGame(url) != null
        } else {
            false
        }

        if (!handled) {
            actor?.close()
        }
    }

    	class PromotionOrderComparator : Comparator<PromotionItem> {
		override fun compare(l1: PromotionItem, l2: PromotionItem): Int {
			// compareValues places a null order before any value.
			return compareValues(l1.order, l2.order)
		}
	}

    	private fun buildPromotionItems(promotion: Promotion): List<BaseViewModel> {
		val items = ArrayList<BaseViewModel>()

		// The map keys are dropped and only the values are sorted. Items with orders 3, 1 and 2
		// appear as 1, 2, 3, and ties keep the map's iteration order.
		promotion.items?.also { promotionItems ->
			val sortedItems = promotionItems.toList()
					.map { it.second }
					.sortedWith(PromotionOrderComparator())

			sortedItems.forEach { items.add(PromotionViewModel2(it)) }
		}

		return items
	}
}
