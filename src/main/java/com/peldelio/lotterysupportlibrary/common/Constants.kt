/*
 * Holds the string codes for games and tip kinds, plus two source-only annotations that let lint
 * check a String parameter against those codes.
 */
package com.peldelio.lotterysupportlibrary.common

import androidx.annotation.StringDef

object Constants
{
	// Games

	const val LOTTO = "LOTTO"
	const val EUROMILLIONS = "EUROMILLIONS"
	const val TOTO = "TOTO"
	const val LOTTOSE = "EXTRALOTTO"
	const val ANNUITY_LOTTO = "ANNUITYLOTTO"
	const val JOKER = "JOKER"
	const val QUICK = "Quick"
	const val BINGO = "BINGO"

	// Further games

	const val GOALBET = "GOALBET"
	const val CLASSLOTTERY = "CLASSLOTTERY"
	const val NUMBERLOTTERY = "NUMBERLOTTERY"
	const val DIGITLOTTO = "DIGITLOTTO"

	// Scratch Off Ticket
	const val SCRATCHOFFTICKET = "SCRATCHOFFTICKET"
	const val BREAKOPENTICKET = "BREAKOPENTICKET"

	// others
	const val UNKNOWN = "Unkonwn"
	const val NORMAL = "Normal"
	const val SYSTEM = "System"
	const val TEAM = "Team"
	const val FREE = "Gratis"
	const val PRESENT = "Present"
	const val ANTEIL = "Anteil"

	// Game allows only the game and ticket codes; SOURCE retention keeps this check at compile
	// time, with no runtime effect.
	@Retention(AnnotationRetention.SOURCE)
	@StringDef(LOTTO,
			   EUROMILLIONS,
			   TOTO,
			   LOTTOSE,
			   ANNUITY_LOTTO,
			   JOKER,
			   QUICK,
			   BINGO,
			   GOALBET,
			   CLASSLOTTERY,
			   NUMBERLOTTERY,
			   DIGITLOTTO,
			   SCRATCHOFFTICKET,
			   BREAKOPENTICKET)
	annotation class Game

	// SubGame accepts every Game code plus the tip kinds NORMAL through ANTEIL, so any Game value
	// also passes as a SubGame.
	@Retention(AnnotationRetention.SOURCE)
	@StringDef(LOTTO,
			   EUROMILLIONS,
			   TOTO,
			   LOTTOSE,
			   ANNUITY_LOTTO,
			   JOKER,
			   QUICK,
			   BINGO,
			   GOALBET,
			   CLASSLOTTERY,
			   NUMBERLOTTERY,
			   DIGITLOTTO,
			   SCRATCHOFFTICKET,
			   BREAKOPENTICKET,
			   NORMAL,
			   SYSTEM,
			   TEAM,
			   FREE,
			   PRESENT,
			   ANTEIL)
	annotation class SubGame

}
