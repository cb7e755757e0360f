/*
 * Turns Int resource ids into strings; getResourceId maps keys back, possibly to null.
 */
package at.fensadex.app.model2

interface StringResolver {
    fun getString(stringResId: Int): String
    fun formatString(stringResId: Int, firstValue: Int, secondValue: Int): String
    fun getResourceId(key: String): Int?
}
