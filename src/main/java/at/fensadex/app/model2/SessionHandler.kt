/*
 * Declares a synchronous session check and a call that ends it.
 */
package at.fensadex.app.model2

interface SessionHandler {
    fun isSessionActive(): Boolean
    fun endSession()
}
