/*
 * Sends a platform EBetslip, an instant voucher or a deep link through the same private
 * freeBetslip builder. All three give an ImmutableBetslip<NoTip> with the same sub type and a name
 * made of the game and "Gratis".
 */
package at.fensadex.app.betslip

import android.net.Uri
import at.fensadex.app.entity.tipp2go.ImmutableBetslip
import at.fensadex.app.entity.tipp2go.NoTip
import com.peldelio.lotterysupportlibrary.platformservice.entities.EBetslip
import com.peldelio.lotterysupportlibrary.platformservice.entities.EInstantVoucher
import org.joda.time.DateTime

/**
 * Builds the tip depot's free betslips: read-only slips of sub type "Gratis" that stand for a
 * barcode to play in a store, valid until the given date.
 */
object BetslipFactory {

    private const val FREE = "Gratis"

    /**
     * A null game name falls back to "Lotto", which gives the name "Lotto Gratis".
     */
    @JvmStatic
    fun betslipFromEBetslip(eBetslip: EBetslip): ImmutableBetslip<NoTip> =
            freeBetslip(eBetslip.gameName ?: "Lotto", eBetslip.barcode, eBetslip.validTo)

    /**
     * Vouchers fall back to "Rubbellos" instead.
     */
    @JvmStatic
    fun betslipFromVoucher(voucher: EInstantVoucher): ImmutableBetslip<NoTip> =
            freeBetslip(voucher.gameName ?: "Rubbellos", voucher.barcode, voucher.validTo)

    /**
     * Reads a free-betslip link such as gluecksbote://freebetslip?barcode=4711&gameName=Lotto&validTo=2026-12-31T23:59:00.000+01:00
     * (the fields of a platform free betslip). A link without barcode, or with a date that does
     * not parse, gives null.
     */
    @JvmStatic
    fun betslipFromUri(uri: Uri): ImmutableBetslip<NoTip>? {
        val barcode = uri.getQueryParameter("barcode")
        // An empty barcode counts as missing, just like an absent one.
        if (barcode.isNullOrEmpty()) {
            return null
        }
        val validTo = try {
            // An absent validTo gives a slip with no validity date rather than null; only a
            // present value that does not parse rejects the link.
            uri.getQueryParameter("validTo")?.let { DateTime.parse(it) }
        } catch (e: IllegalArgumentException) {
            return null
        }
        return freeBetslip(uri.getQueryParameter("gameName") ?: "Lotto", barcode, validTo)
    }

    /**
     * FREE serves as both the sub type and the name suffix, so "Rubbellos" gives "Rubbellos
     * Gratis".
     */
    private fun freeBetslip(gameName: String, barcode: String?, validTo: DateTime?): ImmutableBetslip<NoTip> =
            ImmutableBetslip.Builder()
                    .withMainGameType(gameName)
                    .withSubGameType(FREE)
                    .withName("$gameName $FREE")
                    .withAssociatedEBetslipBarcode(barcode)
                    .withValid(validTo)
                    .build()
}
