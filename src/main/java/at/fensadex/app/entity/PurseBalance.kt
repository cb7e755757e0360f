/*
 * Immutable pair of Long amounts: the balance and the free credit.
 */
package at.fensadex.app.entity

data class PurseBalance(val balance: Long, val freeCredit: Long)
