/*
 * Supplies a non-null token String synchronously through one call.
 */
package at.fensadex.app.model2

interface TokenProvider {
    fun getToken(): String
}
