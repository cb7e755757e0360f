/*
 * Models user properties as a sealed hierarchy whose key names the property, and most subtypes
 * keep their value in a read-only field.
 */
package at.fensadex.app.analytics

import java.util.Date

sealed class UserProperty(val key: String) {
    class FullVersion(val isFullVersion: Boolean) : UserProperty("full_version")
    class PushState(val pushStateIdentifier: Int) : UserProperty("push_state")
    class Balance(val amount: Double) : UserProperty("balance")
    class Limit(val amount: Double) : UserProperty("limit")
    class LimitLeft(val amount: Double) : UserProperty("limit_left")
    /**
     * The key is built from both arguments lowercased: GameState("Lotto", "Active", 3) has the key
     * "lotto_active" and count 3.
     */
    class GameState(game: String, state: String, val count: Int) : UserProperty("${game.toLowerCase()}_${state.toLowerCase()}")
    class AboActivated(val amount: Int) : UserProperty("abo_activated")
    class AboDeactivated(val amount: Int) : UserProperty("abo_deactivated")
    /**
     * Its arguments are not stored, so an instance exposes only the key.
     */
    class WinningTicket(game: String, subGame: String, amount: Long, type: String, payOutDate: Date?) : UserProperty("winning_ticket")
    class LoyaltyDeclined : UserProperty("loyaltyDeclined")
    class LoyaltyDeactivated : UserProperty("loyaltyDeactivated")
}
