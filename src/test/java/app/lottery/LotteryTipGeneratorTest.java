/*
 * Checks the generator's output. Each tip list must be the right count of distinct numbers inside
 * its pool, sorted ascending. Random draws are repeated many times, so a rare bad draw is likely
 * to show. It also covers system tips, unique tip sets and the error for a pool that is too small.
 */
package app.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peldelio.lotterysupportlibrary.common.EuroNormalTip;
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip;
import com.peldelio.lotterysupportlibrary.common.System;
import com.peldelio.lotterysupportlibrary.common.SystemTip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class LotteryTipGeneratorTest {

    /**
     * The HashSet size equals count only if no number repeats. Comparing with a sorted copy checks
     * ascending order.
     */
    private static void assertDrawn(List<Integer> numbers, int count, int max) {
        assertEquals(count, numbers.size());
        assertEquals("distinct", count, new HashSet<>(numbers).size());
        for (int n : numbers) {
            assertTrue(n + " out of 1.." + max, n >= 1 && n <= max);
        }
        List<Integer> sorted = new ArrayList<>(numbers);
        Collections.sort(sorted);
        assertEquals("sorted", sorted, numbers);
    }

    @Test
    public void lottoTipIsSixDistinctNumbersOfOneToFortyFive() {
        // 200 rounds, because each tip is random and a single round could pass by chance.
        for (int i = 0; i < 200; i++) {
            assertDrawn(LotteryTipGenerator.createLottoTip().getTips(), 6, 45);
        }
    }

    @Test
    public void euroTipIsFiveNumbersOfOneToFiftyAndTwoStarsOfOneToTwelve() {
        for (int i = 0; i < 200; i++) {
            EuroNormalTip tip = LotteryTipGenerator.createEuroTip();
            assertDrawn(tip.getTips(), 5, 50);
            assertDrawn(tip.getStars(), 2, 12);
        }
    }

    @Test
    public void systemTipsFillEachSectionFromItsPool() {
        // createSystemTip draws its sections from separate pools, 1..50 and 1..12, so they may
        // overlap. createDistinctSystemTip below takes both sections from 1..45 and keeps them
        // apart.
        SystemTip euro = LotteryTipGenerator.createSystemTip(new System(10, 4, 60, "S10"));
        assertDrawn(euro.getFirstSectionsNumbers(), 10, 50);
        assertDrawn(euro.getSecondSectionsNumbers(), 4, 12);

        for (int i = 0; i < 100; i++) {
            SystemTip lotto = LotteryTipGenerator.createDistinctSystemTip(new System(7, 2, 7, "L7"));
            assertDrawn(lotto.getFirstSectionsNumbers(), 7, 45);
            assertDrawn(lotto.getSecondSectionsNumbers(), 2, 45);
            assertTrue("sections share no number",
                    Collections.disjoint(lotto.getFirstSectionsNumbers(), lotto.getSecondSectionsNumbers()));
        }

        // A second-section count of zero gives an empty list, not null, and a null id is accepted.
        SystemTip noSecond = LotteryTipGenerator.createDistinctSystemTip(new System(8, 0, 28, null));
        assertEquals(8, noSecond.getFirstSectionsNumbers().size());
        assertTrue(noSecond.getSecondSectionsNumbers().isEmpty());
    }

    @Test
    public void uniqueTipsLeaveOutTheGivenOnes() {
        // There are 30 existing tips, and none of the 20 new ones may equal any of them.
        List<LottoNormalTip> given = LotteryTipGenerator.createLottoTips(30);
        List<LottoNormalTip> tips = LotteryTipGenerator.createUniqueLottoTips(20, given);
        assertEquals(20, tips.size());
        for (LottoNormalTip tip : tips) {
            for (LottoNormalTip old : given) {
                assertFalse(old.equals(tip));
            }
        }
        assertEquals(12, LotteryTipGenerator.createEuroTips(12).size());
    }

    @Test(expected = IllegalArgumentException.class)
    public void askingForMoreNumbersThanThePoolHoldsFails() {
        // Four numbers from range(1, 3) cannot all be distinct, so the call throws.
        LotteryTipGenerator.pickRandomNumbers(LotteryTipGenerator.range(1, 3), 4);
    }
}
