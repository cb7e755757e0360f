/*
 * Holds an installation token and a list of return names; eight ReturnType-marked string constants
 * in the companion object supply those names.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class PlatformPurseInfoRequest(
    val installationToken: String,
    val returns: List<String>
) : CustomerRequest() {

    companion object {
        /**
         * SOURCE retention drops the annotation at compile time, so it marks constants for readers
         * only.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class ReturnType

        @ReturnType
        const val PURSE_AMOUNT = "PURSE_AMOUNT"

        @ReturnType
        const val LIMITS = "LIMITS"

        @ReturnType
        const val WINS = "WINS"

        @ReturnType
        const val PURSE_TRANSACTIONS = "PURSE_TRANSACTIONS"

        @ReturnType
        const val NOT_SUCCESSFUL_PAYMENTS = "NOT_SUCCESSFUL_PAYMENTS"

        @ReturnType
        const val DIGITAL_PAYMENT_INFO = "DIGITAL_PAYMENT_INFO"

        @ReturnType
        const val WINS_LOTTERY = "WINS_LOTTERY"

        @ReturnType
        const val WINS_BETTING = "WINS_BETTING"
    }
}
