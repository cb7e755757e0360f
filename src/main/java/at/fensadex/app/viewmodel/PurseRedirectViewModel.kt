/*
 * Offers one action that opens the purse base link as a URI and then asks the actor to close the
 * screen.
 */
package at.fensadex.app.viewmodel

import android.net.Uri

import at.fensadex.app.util.DeepLinkRouter

import com.peldelio.lotterysupportlibrary.platformservice.entities.response.FreeAmount

class PurseRedirectViewModel(freeAmount: FreeAmount) : BaseViewModel() {

    fun openPurseAndClose() {
        actor?.openUri(Uri.parse(DeepLinkRouter.BaseLinks.purseLink))
        actor?.close()
    }
}
