/*
 * Maps a loyalty UI state to the Activity class that shows it and recognizes three fixed loyalty
 * info keys. getActivityClass sends INVITED, and any state without its own branch, to the
 * activation screen through the else branch. isLoyaltyKey compares against the constants first, so
 * a null key returns false.
 */
package at.fensadex.app.util

import at.fensadex.app.ui.activity.LoyaltyActivationActivity
import at.fensadex.app.ui.activity.LoyaltyActivity
import at.fensadex.app.ui.activity.LoyaltyRegistrationActivity
import at.fensadex.app.ui.activity.LoyaltyRewardSelectionActivity

object LoyaltyNavigator {

    enum class UiState {
        ACTIVE,
        REWARD_SELECTION,
        REGISTRATION,
        INVITED,
    }

    fun getActivityClass(uiState: UiState): Class<*> {
        return when (uiState) {
            UiState.REWARD_SELECTION -> LoyaltyRewardSelectionActivity::class.java
            UiState.REGISTRATION -> LoyaltyRegistrationActivity::class.java
            UiState.ACTIVE -> LoyaltyActivity::class.java
            else -> LoyaltyActivationActivity::class.java // UiState.INVITED
        }
    }

    fun isLoyaltyKey(key: String?): Boolean = ("LOYALTY_TOTAL_BALLS_INFO_AFTER_IMPORT" == key
            || "LOYALTY_TOTAL_BALLS_INFO_AFTER_PLAY" == key
            || "LOYALTY_TOTAL_REWARD_INFO" == key)
}
