/*
 * Contract a view offers to the code that drives it. It covers navigation: opening screens with
 * optional parameters and flags, going back, closing, and opening deep links, URIs and URLs. It
 * also covers feedback through message ids, errors, toasts, snackbars and dialogs, as well as game
 * selection, showing results and sharing a file.
 */
package at.fensadex.app.listeners

import android.net.Uri
import at.fensadex.app.entity.DialogConfiguration
import at.fensadex.app.entity.ResultDataObject
import java.io.File

interface MainViewListener {
    /**
     * params may be null, which opens the screen without extra parameters.
     */
    fun openScreen(screen: String, params: Map<String, String>?, flags: Int)
    fun showMessageId(messageId: Int)
    fun showError(errorMessage: String)
    /**
     * The message is nullable here and in showErrorSnackbar, unlike showError and showSnackbar, so
     * implementations must accept null.
     */
    fun showToast(message: String?)
    fun showDialog(dialogConfiguration: DialogConfiguration)
    fun close()
    fun goBack()
    fun showErrorSnackbar(message: String?)
    fun selectGame(gameName: String)
    /**
     * resultData is nullable, so implementations must handle showing a result type with no data.
     */
    fun showResults(resultsType: Int, resultData: Map<String, ResultDataObject>?)
    fun showSnackbar(message: String)
    fun openUri(uri: Uri)
    fun openUrl(url: String)
    fun shareFile(file: File)
    fun openDeepLink(uri: String, params: Map<String, String>)
}
