/*
 * Callback through which a scanner processor hands over one detected code.
 */
package at.fensadex.app.util.scanner

interface CodeListener {
    fun onCodeDetected(code: String)
}
