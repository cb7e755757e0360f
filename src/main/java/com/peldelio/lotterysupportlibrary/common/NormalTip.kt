/*
 * Marks a tip as favored when a given list of tips holds one matching it, and stores the result in
 * the serialized favored flag.
 */
package com.peldelio.lotterysupportlibrary.common

import com.fasterxml.jackson.annotation.JsonProperty

abstract class NormalTip(
    gameType: String,
    @JsonProperty("favored") var favored: Boolean = false
) : Tip(gameType = gameType) {
    fun setFavoredState(favoredTips: List<Tip>) {
        favored = when {
            favoredTips.isEmpty() -> false
            else -> {
                // This resolves to the equals(Tip) overload rather than equals(Any?), so each
                // subclass's own matching rule decides; indexOfFirst gives -1 on no match.
                val favoredTipsPosition = favoredTips.indexOfFirst { element ->
                    element.equals(this)
                }
                when {
                    favoredTipsPosition > -1 -> true
                    else -> false
                }
            }
        }
    }
}
