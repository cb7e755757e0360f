/*
 * Carries an installation token, an amount as a Long, and a signature with its time; extends
 * LotteryRequest.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformCreatePayInBarcodeRequest(val installationToken: String,
                                        val amount: Long,
                                        val signature: String,
                                        val signatureTime: String) : LotteryRequest()
