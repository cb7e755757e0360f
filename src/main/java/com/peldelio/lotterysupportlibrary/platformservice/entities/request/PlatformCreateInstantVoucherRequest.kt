/*
 * Like the donation voucher request without the email: installation token, ticket serial number
 * and checksum, signature and signature time, under LotteryRequest.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformCreateInstantVoucherRequest(val installationToken: String,
                                          val ticketSerialNumber: String,
                                          val ticketChecksum: String,
                                          val signature: String,
                                          val signatureTime: String) : LotteryRequest() {
}
