/*
 * An annuity lotto normal tip whose numbers Jackson serializes under "tips", with clear, sort and
 * an equals that ignores order.
 */
package com.peldelio.lotterysupportlibrary.common

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class AnnuityLottoNormalTip
(
	@JsonProperty("tips") var tips: MutableList<Int>) : NormalTip("annuity_lotto")
{

	override fun clear()
	{
		tips.clear()
	}

	override fun sort()
	{
		tips.sort()
	}

	override fun equals(tip: Tip): Boolean
	{
		return if (tip is AnnuityLottoNormalTip)
		{
			// For example, [3, 1] equals [1, 3] because the sizes match and every number of the
			// other tip is contained here.
			if (tip.tips.size != tips.size) false else tips.containsAll(tip.tips)
		}
		else
		{
			false
		}
	}

	@get:JsonIgnore
	override val isEmpty: Boolean
		get() = tips.size == 0

}
