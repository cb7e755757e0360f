/*
 * Adds no members; it is a BetslipView for its Tip type.
 */
package at.fensadex.app.views

import com.peldelio.lotterysupportlibrary.common.Tip

interface BetslipScreen<T: Tip>: BetslipView<T>
