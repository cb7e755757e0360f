/*
 * Checks the code validator against codes whose last digit follows the weighted-sum rule stated in
 * the first test, and against codes that break it. Swapping the first two digits gives sums of 35
 * and 25, so 35*25 + 35 + 25 + 7 = 942, whose last digit 2 doesn't match the final 1.
 */
package at.fensadex.app.validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The EuroBon check digit, as the text scanner applies it to each 16-digit code it reads. */
public class EurobonCodeValidatorTest {

    private static boolean valid(String code) {
        return EurobonCodeValidator.INSTANCE.isValidCode(code);
    }

    @Test
    public void checkDigitIsTheLastDigitOfTheWeightedSums() {
        // even places 1+3+5+7+9+1+3+5 = 34, odd places 2+4+6+8+0+2+4 = 26: 34*26 + 34 + 26 + 7 = 951
        assertTrue(valid("1234567890123451"));
        // Eight ones and seven ones: 8*7 + 8 + 7 + 7 = 78, so 8.
        assertTrue(valid("1111111111111118"));
        // All zeros leave only the 7.
        assertTrue(valid("0000000000000007"));
    }

    @Test
    public void otherCheckDigitsAndSwappedDigitsAreRejected() {
        for (char digit = '0'; digit <= '9'; digit++) {
            if (digit != '1') {
                assertFalse("check digit " + digit, valid("123456789012345" + digit));
            }
        }
        // two neighbouring digits swapped move a digit between the two sums
        assertFalse(valid("2134567890123451"));
    }

    @Test(expected = StringIndexOutOfBoundsException.class)
    public void shorterCodeThrows() {
        // Fifteen characters make the validator throw rather than return false.
        valid("123456789012345");
    }
}
