/*
 * Mutable promotion record whose properties all have defaults, so it can be built empty and filled
 * through setters: flags, start and end date strings, action titles and URLs, string-keyed items
 * and version info.
 */
package at.fensadex.app.entity

class Promotion {
    var active: Boolean = false
    var debug: Boolean? = false
    var endDate: String? = null
    var fullVersion: Boolean = true
    var items: Map<String, PromotionItem>? = null
    var lightVersion: Boolean = true
    var osVersion: Versions? = null
    var primaryActionTitle: String? = null
    var primaryActionURL: String? = null
    var priority: Double? = null
    var purseActivated: Boolean? = null
    var secondaryActionTitle: String? = null
    var secondaryActionURL: String? = null
    var startDate: String? = null
    var style: String? = null
    var title: String? = null
    var uuid: String? = null
    var version: Versions? = null
}
