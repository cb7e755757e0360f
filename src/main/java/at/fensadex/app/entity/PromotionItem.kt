/*
 * Mutable promotion entry with nullable image URL, order, text and title.
 */
package at.fensadex.app.entity

class PromotionItem {
    var imageURL: String? = null
    var order: Int? = null
    var text: String? = null
    var title: String? = null
}
