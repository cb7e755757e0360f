/*
 * Immutable tip number kept as a string, with type code, game string and match flag.
 */
package at.fensadex.app.entity

data class TipNumber(val value: String, val type: Int, val game: String, val doNumberMatch: Boolean)
