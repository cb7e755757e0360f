/*
 * Pairs a scanned ticket number with an optional barcode; @Keep protects it from code shrinking.
 */
package at.fensadex.app.entity.app

import androidx.annotation.Keep

@Keep
data class TicketScanResult(val ticketNumber: String, val barcode: String?)
