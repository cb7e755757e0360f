/*
 * A jackpot Abo id and its text, which can be copied from the platform service AboOption entity.
 */
package com.peldelio.lotterysupportlibrary.common

data class AboOption(
	val jackpotAboId: Int,
	val jackpotAboText: String) {

	constructor(aboOption: com.peldelio.lotterysupportlibrary.platformservice.entities.AboOption) : this(
		aboOption.jackpotAboId,
		aboOption.jackpotAboText)

}
