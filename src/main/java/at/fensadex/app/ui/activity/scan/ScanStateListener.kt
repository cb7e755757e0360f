/*
 * Callbacks that report whether scanning is active and that signal a scan reset.
 */
package at.fensadex.app.ui.activity.scan

interface ScanStateListener {
    fun setScanActive(active: Boolean): Unit
    fun onScanReset(): Unit
}
