/*
 * Builds GameRules by hand with three draw prices of 120, four joker prices of 150 and two
 * LottoPlus prices of 50. The tests check the price formula and the cases where it returns null.
 */
package app.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.peldelio.lotterysupportlibrary.common.GameDefaultValues;
import com.peldelio.lotterysupportlibrary.common.GameRule;
import com.peldelio.lotterysupportlibrary.common.JokerDuration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;

/** PriceCalculator as the betslips reach it, through GameRule.price. */
public class PriceCalculatorTest {

    /**
     * Only the closing date and the additional jokers vary; the other date is always three days
     * before closing.
     */
    private static GameRule rule(DateTime closing, List<JokerDuration> additionalJokers) {
        return new GameRule("LOTTO", "Normal", Collections.emptyList(),
                Arrays.asList(120, 120, 120), Arrays.asList(150, 150, 150, 150), Arrays.asList(50, 50),
                closing, closing.minusDays(3), Arrays.asList(false, false, false), null,
                new GameDefaultValues(), null, additionalJokers);
    }

    private static GameRule open() {
        // Closing one day ahead keeps the draw open.
        return rule(DateTime.now().plusDays(1), Collections.emptyList());
    }

    @Test
    public void tipsTimesDrawsTimesPrice() {
        assertEquals(Long.valueOf(3 * 2 * 120), open().price(3, 0, 2, false, false));
    }

    @Test
    public void lottoPlusAddsItsPricePerTipAndDraw() {
        assertEquals(Long.valueOf(2 * 2 * 120 + 2 * 2 * 50), open().price(2, 0, 2, true, false));
    }

    @Test
    public void jokersArePricedForEachDraw() {
        assertEquals(Long.valueOf(120 + 2 * 150), open().price(1, 2, 1, false, false));
        assertEquals(Long.valueOf(2 * 120 + 150 * 2), open().price(1, 1, 2, false, false));
        // A joker duration of the draw count prices the jokers over its secondary game count.
        GameRule withDuration = rule(DateTime.now().plusDays(1), Collections.singletonList(new JokerDuration(1, 4)));
        assertEquals(Long.valueOf(120 + 4 * 150), withDuration.price(1, 1, 1, false, false));
    }

    @Test
    public void noPriceWithoutEnoughDrawPrices() {
        // Four draws exceed the three draw prices, and three draws with LottoPlus exceed the two
        // LottoPlus prices, so both calls give null.
        assertNull(open().price(1, 0, 4, false, false));
        assertNull(open().price(1, 0, 3, true, false));
    }

    @Test
    public void noPriceForAClosedDraw() {
        // A closing time one minute ago puts the draw past closing, so no price is given.
        assertNull(rule(DateTime.now().minusMinutes(1), Collections.emptyList()).price(1, 0, 1, false, false));
    }
}
