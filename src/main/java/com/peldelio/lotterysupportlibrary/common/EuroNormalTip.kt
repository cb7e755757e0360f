/*
 * A Euromillions normal tip with numbers serialized under "tips" and stars under "stars"; clear
 * and sort act on both lists together.
 */
package com.peldelio.lotterysupportlibrary.common

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Collections

data class EuroNormalTip
(@JsonProperty("tips") var tips: MutableList<Int>,
 @JsonProperty("stars") var stars: MutableList<Int>) : NormalTip("euromillionen")
{

	override fun clear()
	{
		tips.clear()
		stars.clear()
	}

	override fun sort()
	{
		Collections.sort(tips)
		Collections.sort(stars)
	}

	override fun equals(tip: Tip): Boolean
	{
		return if (tip is EuroNormalTip)
		{
			// Both lists must match in size and contents regardless of order, so tips [5, 2] with
			// stars [1] equal tips [2, 5] with stars [1].
			tip.tips.size == tips.size && tip.stars.size == stars.size && tips.containsAll(tip.tips) && stars.containsAll(
				tip.stars)
		}
		else
		{
			false
		}
	}

	// Left out of JSON; true only when both lists are empty.
	@get:JsonIgnore
	override val isEmpty: Boolean
		get() = tips.size == 0 && stars.size == 0

}
