/*
 * Carries a ticket serial number and checksum as a plain RestRequest subclass.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformCheckScratchTicketRequest(val ticketSerialNumber: String,
                                        val ticketChecksum: String) : RestRequest()
