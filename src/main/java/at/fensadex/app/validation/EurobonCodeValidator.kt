/*
 * Checks a code by combining the digit sums at even and odd positions of its first fifteen
 * characters and comparing the last digit of the result with the character at index 15.
 */
package at.fensadex.app.validation

import timber.log.Timber

object EurobonCodeValidator {

    fun isValidCode(eurobonCode: String): Boolean {
        Timber.i("validateCode: $eurobonCode")
        // Characters are read by index with no length check, so a code shorter than 16 characters
        // throws, and anything after index 15 is ignored.
        val odd = Character.getNumericValue(eurobonCode[0]) + Character.getNumericValue(eurobonCode[2]) +
                Character.getNumericValue(eurobonCode[4]) + Character.getNumericValue(eurobonCode[6]) +
                Character.getNumericValue(eurobonCode[8]) + Character.getNumericValue(eurobonCode[10]) +
                Character.getNumericValue(eurobonCode[12]) + Character.getNumericValue(eurobonCode[14])
        val even = Character.getNumericValue(eurobonCode[1]) + Character.getNumericValue(eurobonCode[3]) +
                Character.getNumericValue(eurobonCode[5]) + Character.getNumericValue(eurobonCode[7]) +
                Character.getNumericValue(eurobonCode[9]) + Character.getNumericValue(eurobonCode[11]) +
                Character.getNumericValue(eurobonCode[13])
        // Example: odd 10 and even 5 give 50 + 10 + 5 + 7 = 72, so the code is valid only if
        // character 15 is 2.
        val result = odd * even + odd + even + 7
        val checkDigit = Character.getNumericValue(eurobonCode[15])
        val valid = result % 10 == checkDigit
        Timber.d(String.format("odd: %d - even: %d - check %d - c1: %d - valid: %s", odd, even, result, checkDigit, valid))
        return valid
    }
}
