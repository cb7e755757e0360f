/*
 * Builds purse info responses with chosen limit and win lists and checks the extension functions
 * that read them. Only the first limit in the list counts. What is left is the limit minus what is
 * used, floored at zero, and with no limits at all nothing may be paid in. Wins are filtered by
 * their type string.
 */
package at.fensadex.app.util

import at.fensadex.app.entity.PurseBalance
import com.peldelio.lotterysupportlibrary.platformservice.entities.PurseLimit
import com.peldelio.lotterysupportlibrary.platformservice.entities.PurseWinning
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPurseInfoResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The purse limits and wins that the purse screen and the tracking read from the purse info. */
class LotteryUtilsTest {

    /**
     * Only the limit and win lists vary; the other constructor values stay fixed.
     */
    private fun purseInfo(limits: List<PurseLimit>?, wins: List<PurseWinning>? = null) =
        PlatformPurseInfoResponse(2_500L, 0L, 3, 3, limits, wins, null)

    private fun win(type: String, amount: Long, ticketId: Long) =
        PurseWinning(type, amount, ticketId, null, false, false)

    @Test
    fun theFirstLimitGivesTheLimitAndWhatIsLeft() {
        val info = purseInfo(listOf(PurseLimit("PAYMENT_WEEK", 50_000, 12_000), PurseLimit("PAYMENT_DAY", 10_000, 9_999)))

        assertEquals(50_000L, info.getPurseLimit())
        // 50 000 minus the 12 000 used gives 38 000; the nearly used daily limit after it is
        // ignored.
        assertEquals(38_000L, info.getRemainingLimit())
        assertTrue(info.isLimitNotReached())
    }

    @Test
    fun aLimitUsedUpOrOverdrawnIsReachedAndLeavesNothing() {
        val used = purseInfo(listOf(PurseLimit("PAYMENT_WEEK", 10_000, 10_000)))
        assertFalse(used.isLimitNotReached())
        // Used equal to the limit counts as reached.
        assertEquals(0L, used.getRemainingLimit())

        val over = purseInfo(listOf(PurseLimit("PAYMENT_WEEK", 10_000, 13_000)))
        assertFalse(over.isLimitNotReached())
        // 10 000 minus 13 000 would be -3 000, but the remaining limit never goes below zero.
        assertEquals(0L, over.getRemainingLimit())
    }

    @Test
    fun withoutLimitsNoPayInIsAllowed() {
        for (info in listOf(purseInfo(null), purseInfo(emptyList()))) {
            assertEquals(0L, info.getPurseLimit())
            assertEquals(0L, info.getRemainingLimit())
            assertFalse(info.isLimitNotReached())
        }
    }

    @Test
    fun winsAreSplitIntoBigAndHighWins() {
        val info = purseInfo(null, listOf(win("BIG", 2_000_000, 1), win("HIGH", 80_000, 2), win("HIGH", 120_000, 3)))

        assertEquals(listOf(1L), info.getBigWins()!!.map { it.ticketId })
        // The two HIGH wins add up to 80 000 + 120 000 = 200 000; the BIG win is left out.
        assertEquals(200_000L, info.getHighWins()!!.sumOf { it.amount })
        // Without any wins the filter yields null rather than an empty list.
        assertNull(purseInfo(null).getBigWins())
        // The total balance adds both parts: 2 500 + 1 200 = 3 700.
        assertEquals(3_700L, PurseBalance(2_500L, 1_200L).getTotalBalance())
    }
}
