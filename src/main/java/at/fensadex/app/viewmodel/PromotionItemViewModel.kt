package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField
import at.fensadex.app.entity.PromotionItem

/**
 * Exposes one PromotionItem's title, text and image URL as observable fields set at construction.
 */
class PromotionItemViewModel(private val item: PromotionItem) : BaseViewModel() {

    val title = ObservableField(item.title)
    val text = ObservableField(item.text)
    val imageUrl = ObservableField(item.imageURL)
}
