/*
 * Holds one Abo's details, built either in full from the platform service AboInfo entity or in
 * part from an AboOption of either package. The AboOption constructors fill only jackpotAbo and
 * jackpotAboDescription, from jackpotAboId and jackpotAboText, and leave every nullable field
 * null.
 */
package com.peldelio.lotterysupportlibrary.common

import org.joda.time.DateTime

class AboInfo
(
	val aboId: Int?,
	val gameName: String?,
	val aboName: String?,
	val jackpotAbo: Int,
	val jackpotAboDescription: String,

	val creationTime: DateTime?,
	val nextDrawTime: DateTime?,
	val modificationTime: DateTime?,
	val status: String?
)
{
	// Copies each field of the entity one to one, nulls included.
	constructor(
		aboOption: com.peldelio.lotterysupportlibrary.platformservice.entities.AboInfo) : this(
		aboOption.aboId,
		aboOption.gameName,
		aboOption.aboName,
		aboOption.jackpotAbo,
		aboOption.jackpotAboDescription,

		aboOption.creationTime,
		aboOption.nextDrawTime,
		aboOption.modificationTime,
		aboOption.status)

	/**
	  * Create Abo Info with less Information
	  */
	constructor(aboOption: com.peldelio.lotterysupportlibrary.platformservice.entities.AboOption) : this(
		null,
		null,
		null,
		aboOption.jackpotAboId,
		aboOption.jackpotAboText,

		null,
		null,
		null,
		null)

	/**
	  * Create Abo Info with less Information
	  */
	constructor(aboOption: AboOption) : this(
		null,
		null,
		null,
		aboOption.jackpotAboId,
		aboOption.jackpotAboText,

		null,
		null,
		null,
		null)

}
