/*
 * Adds no members; it is a BetslipView fixed to one Tip type.
 */
package at.fensadex.app.views

import com.peldelio.lotterysupportlibrary.common.Tip

interface TypedBetslipScreen<T : Tip> : BetslipView<T>
