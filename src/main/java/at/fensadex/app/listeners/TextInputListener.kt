/*
 * A single callback that delivers the text the user chose.
 */
package at.fensadex.app.listeners

interface TextInputListener {
    fun onSelected(text: String)
}
