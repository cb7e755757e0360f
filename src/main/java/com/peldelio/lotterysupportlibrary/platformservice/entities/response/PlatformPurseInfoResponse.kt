/*
 * Holds the purse balance, digital payment counts, limits, wins and transactions, each nullable
 * and bound to a JSON key of the same name.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

import androidx.annotation.Keep
import com.peldelio.lotterysupportlibrary.platformservice.entities.PurseLimit
import com.peldelio.lotterysupportlibrary.platformservice.entities.PurseTransaction
import com.peldelio.lotterysupportlibrary.platformservice.entities.PurseWinning
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class PlatformPurseInfoResponse(@JsonProperty("purseAmount") val purseAmount: Long?, @JsonProperty("donationAmount") val donationAmount: Long?, @JsonProperty("maxDigitalPaymentCount") val maxDigitalPaymentCount: Int?, @JsonProperty("remainingDigitalPaymentCount") val remainingDigitalPaymentCount: Int?, @JsonProperty("limits") val limits: List<PurseLimit>?, @JsonProperty("wins") val wins: List<PurseWinning>?, @JsonProperty("purseTransactions") val purseTransactions: List<PurseTransaction>?) :
    RestResponse()
