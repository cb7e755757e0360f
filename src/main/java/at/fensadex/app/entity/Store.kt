/*
 * Holds one store's address, contact details, per-day morning and afternoon opening strings, game
 * flags, payout and coordinates. Open status comes from StoreTimes, which is given the whole store
 * on each call, so it reflects the current field values rather than a cached answer.
 */
package at.fensadex.app.entity

import at.fensadex.app.util.storefinder.StoreTimes

/**
 * As a data class, equals, hashCode, copy and componentN cover only these constructor properties,
 * including the private openNow.
 */
data class Store(
        var name: String? = null,
        var branch: String? = null,
        var street: String? = null,
        var zip: String? = null,
        var city: String? = null,
        var province: String? = null,
        var phone: String? = null,
        var fax: String? = null,
        var internet: String? = null,
        var email: String? = null,
        var monday: String? = null,
        var tuesday: String? = null,
        var wednesday: String? = null,
        var thursday: String? = null,
        var friday: String? = null,
        var saturday: String? = null,
        var sunday: String? = null,
        var holiday: String? = null,
        var mondayAfternoon: String? = null,
        var tuesdayAfternoon: String? = null,
        var wednesdayAfternoon: String? = null,
        var thursdayAfternoon: String? = null,
        var fridayAfternoon: String? = null,
        var saturdayAfternoon: String? = null,
        var sundayAfternoon: String? = null,
        var holidayAfternoon: String? = null,
        var payout: Int = 0,
        var isMajorPayoutLocation: Boolean = false,
        var isInstantGamesAvailable: Boolean = false,
        var isLotteryGamesAvailable: Boolean = false,
        var isBettingGamesAvailable: Boolean = false,
        var isQuickLocation: Boolean = false,
        var longitude: Double = 0.0,
        var latitude: Double = 0.0,
        private var openNow: Boolean = false) {

    /**
     * Declared in the body, so it is left out of equals and hashCode, and copy() resets it to
     * false.
     */
    var isPremium: Boolean = false

    // Computed from the opening hours, not from the stored flag
    fun isOpenNow(): Boolean {
        return StoreTimes.isStoreOpen(this)
    }

    /**
     * openNow is a constructor property, so changing it changes equals and hashCode results for
     * this store.
     */
    fun setOpenNow(openNow: Boolean) {
        this.openNow = openNow
    }

    /**
     * Replaces the generated toString, so logs show only name and coordinates, not hours or
     * contact data.
     */
    override fun toString(): String =
            "Store{name='$name', longitude=$longitude, latitude=$latitude}"

}
