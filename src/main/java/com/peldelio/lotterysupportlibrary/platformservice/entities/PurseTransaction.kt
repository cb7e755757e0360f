/*
 * Models one purse transaction from the platform. Type, typeDetail and status are plain strings,
 * and the nested objects hold their known values. Amount, donation, bet types and the loyalty flag
 * are nullable, so readers must handle missing values.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

import org.joda.time.DateTime

class PurseTransaction(
        val type: String,
        val typeDetail: String,
        val status: String,
        val amount: Long?,
        val donationAmount: Long?,
        val transactionCreated: DateTime,
        val mainBetType: String?,
        val mainBetSubType: String?,
        val loyaltyTransaction: Boolean?
)
{
        /**
         * Known values for type.
         */
        object TransactionTypes
        {
                const val PayInTransaction = "PayInTransaction" //Aufladen-Transaktion
                const val PayInCancelTransaction = "PayInCancelTransaction" //storno von einer aufladetransaktion
                const val PayInDonationTransaction = "PayInDonationTransaction"//spende
                const val PayOutTransaction = "PayOutTransaction" //auszahlung
                const val PayOutCancelTransaction = "PayOutCancelTransaction" //storno von auszahlung
                const val GameTransaction = "GameTransaction"
                // The constant's name differs from its value, so stored data carries
                // "WinTransaction", not "Win".
                const val Win = "WinTransaction"
        }

        /**
         * Known values for typeDetail.
         */
        object TransactionDetailTypes
        {
                const val CreditCard = "CREDITCARD"
                const val PrepaidCard = "PREPAIDCARD"
                const val EPS = "EPS"
                const val Manual = "MANUAL"
        }

        /**
         * Known values for status. Two of them, FAILED and FAILED_TIMED_OUT, mean failure, so a
         * check for any failure must test both.
         */
        object PayInStatus
        {
                const val IN_PROGRESS = "IN_PROGRESS"
                const val SUCCESS = "SUCCESS"
                const val FAILED = "FAILED"
                const val FAILED_TIMED_OUT = "FAILED_TIMED_OUT"
        }
}
