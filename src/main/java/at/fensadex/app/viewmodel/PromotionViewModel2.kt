/*
 * Exposes a promotion item's title, text and image URL as observable fields, copied once at
 * construction for data binding.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField

import at.fensadex.app.entity.PromotionItem

/**
 * View Model that contains Promotion Information
 */
class PromotionViewModel2(promotionItem: PromotionItem) : BaseViewModel() {
    private val promotion = promotionItem

    val title = ObservableField(promotionItem.title)
    val text = ObservableField(promotionItem.text)
    val imageUrl = ObservableField(promotionItem.imageURL)
}
