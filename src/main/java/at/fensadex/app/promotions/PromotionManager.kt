/*
 * Decides whether a promotion may be shown and which one, from a map of promotion configs. Each
 * candidate must pass a chain of filters: its active flag, its date window, the Android release
 * and app version ranges, and not being listed as already shown in the preferences.
 * selectPromotion also applies the full-version and subscription filters and picks the highest
 * priority. Two in-memory flags gate this: activate and deactivate set whether hasPromotionToShow
 * can report true, and deactivateAndDismiss records a dismissal that consumeDismissed reads once
 * and clears.
 */
package at.fensadex.app.promotions

import android.content.SharedPreferences
import android.os.Build
import at.fensadex.app.entity.Promotion
import at.fensadex.app.model2.PurseAboService
import org.joda.time.format.ISODateTimeFormat

/**
 * Business logic for promotions
 */
class PromotionManager(
        private val preferences: SharedPreferences,
        private val purseModel: PurseAboService
) {
    /**
     * Orders by descending priority because the arguments are swapped, so priorities 5 and 1 sort
     * as 5, 1; compareValues ranks null lowest, so promotions without a priority end up last.
     */
    class PriorityComparator : Comparator<Promotion> {
        override fun compare(o1: Promotion?, o2: Promotion?): Int {
            return compareValues(o2?.priority, o1?.priority)
        }
    }

    private var dismissed = false
    private var active = false

    /**
     * The "*" branch uses a non-local return out of the inline let, so the whole function returns
     * true and the max bound is never read; missing min or max bounds count as satisfied.
     */
    private fun matchesOsVersion(promotion: Promotion): Boolean {
        val minOk = promotion.osVersion?.android?.min?.let { min ->
            // "*" as minimum accepts the promotion without checking the maximum
            if (min == "*") {
                return true
            } else {
                isVersionAtLeast(min, Build.VERSION.RELEASE)
            }
        } ?: true
        val maxOk = promotion.osVersion?.android?.max?.let { max ->
            isVersionAtMost(max, Build.VERSION.RELEASE)
        } ?: true
        return minOk && maxOk
    }

    private fun matchesAppVersion(promotion: Promotion): Boolean {
        // The app version is fixed here, so the version bounds are compared against this value and
        // not against the installed package.
        val appVersion = "4.0.8"

        val minOk = promotion.version?.android?.min?.let { min ->
            // "*" as minimum accepts the promotion without checking the maximum
            if (min == "*") {
                return true
            } else {
                isVersionAtLeast(min, appVersion)
            }
        } ?: true

        val maxOk = promotion.version?.android?.max?.let { max ->
            isVersionAtMost(max, appVersion)
        } ?: true

        return minOk && maxOk
    }

    /**
     * This check requires active and a matching OS version. selectPromotion additionally requires
     * fullVersion and a matching purse state.
     */
    private fun hasEligiblePromotion(promotionConfig: Map<String, Promotion>): Boolean {
        return promotionConfig
                .filterValues { promotion -> promotion.active }
                .filterValues { promotion -> isWithinDates(promotion) }
                .filterValues { promotion -> matchesOsVersion(promotion) }
                .filterValues { promotion -> matchesAppVersion(promotion) }
                .filterValues { promotion -> isNotShown(promotion) }
                .isNotEmpty()
    }

    /**
     * A date that fails to parse is caught, and the promotion then counts as inside its window.
     */
    private fun isWithinDates(promotion: Promotion): Boolean {
        return try {
            val start = ISODateTimeFormat.dateTimeParser().parseDateTime(promotion.startDate)
            val end = ISODateTimeFormat.dateTimeParser().parseDateTime(promotion.endDate)
            start.isBeforeNow() && end.isAfterNow()
        } catch (ignore: IllegalArgumentException) {
            true
        }
    }

    /**
     * Shown promotions are tracked by uuid in the string set "promotionShownIds", which is read on
     * every call.
     */
    private fun isNotShown(promotion: Promotion): Boolean {
        return preferences.getStringSet("promotionShownIds", setOf())?.contains(promotion.uuid)?.not() ?: true
    }

    /**
     * Compares dot-separated numbers part by part from the left and decides at the first part that
     * differs; min parts missing on the right count as 0, and only as many parts as the actual
     * version has are compared. Example: actual "12", min "11.3" gives 12 > 11, so true. A part
     * that is not an integer makes the check return false.
     */
    private fun isVersionAtLeast(minString: String, actualString: String): Boolean {
        try {
            val actual = actualString.split(".").map { it.toInt() }
            val min = minString.split(".").map { it.toInt() }
            var minIndex = 0
            for (actualVersionNumber in actual) {
                val minVersionNumber = if (minIndex < min.size) min[minIndex++] else 0
                when {
                    actualVersionNumber > minVersionNumber -> return true
                    actualVersionNumber < minVersionNumber -> return false
                }
            }
            return true
        } catch (e: NumberFormatException) {
            return false
        }
    }

    /**
     * Mirror of isVersionAtLeast with the comparisons reversed; e.g. actual "9.0", max "10" gives
     * 9 < 10, so true.
     */
    private fun isVersionAtMost(maxString: String, actualString: String): Boolean {
        try {
            val actual = actualString.split(".").map { it.toInt() }
            val max = maxString.split(".").map { it.toInt() }
            var minIndex = 0
            for (actualVersionNumber in actual) {
                val maxVersionNumber = if (minIndex < max.size) max[minIndex++] else 0
                when {
                    actualVersionNumber < maxVersionNumber -> return true
                    actualVersionNumber > maxVersionNumber -> return false
                }
            }
            return true
        } catch (ignore: NumberFormatException) {
            return false
        }
    }

    fun deactivate() {
        active = false
    }

    fun deactivateAndDismiss() {
        dismissed = true
        active = false
    }

    fun activate() {
        active = true
    }

    /**
     * When several values share the uuid, the first one in the map's iteration order is returned.
     */
    fun getPromotionByUuid(promotionConfig: Map<String, Promotion>, uuid: String): Promotion? {
        return promotionConfig
            .filterValues { promotion -> promotion.uuid == uuid }
            .values
            .firstOrNull()
    }

    fun selectPromotion(promotionConfig: Map<String, Promotion>): Promotion? {
        return promotionConfig
            .filterValues { promotion -> promotion.active }
            .filterValues { promotion -> isWithinDates(promotion) }
            .filterValues { promotion -> matchesOsVersion(promotion) }
            .filterValues { promotion -> matchesAppVersion(promotion) }
            .filterValues { promotion -> isNotShown(promotion) }
            .filterValues { promotion -> promotion.fullVersion }
            .filterValues { promotion -> (promotion.purseActivated == null) || (promotion.purseActivated == purseModel.isAboActive()) }
            .values
            .sortedWith(PriorityComparator())
            .firstOrNull()
    }

    /**
     * Returns false only for the first call after deactivateAndDismiss, then resets, so a second
     * call returns true.
     */
    fun consumeDismissed(): Boolean {
        val d = dismissed
        dismissed = false
        return !d
    }

    fun hasPromotionToShow(promotionConfig: Map<String, Promotion>?): Boolean {
        return active && promotionConfig != null && hasEligiblePromotion(promotionConfig)
    }
}
