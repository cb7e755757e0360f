/*
 * Carries an installation token, a ticket's serial number and checksum, an email address, and a
 * signature with its time, all as non-null strings, under LotteryRequest.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformCreateDonationVoucherRequest(val installationToken: String,
                                           val ticketSerialNumber: String,
                                           val ticketChecksum: String,
                                           val email: String,
                                           val signature: String,
                                           val signatureTime: String) : LotteryRequest()
