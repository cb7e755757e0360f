/*
 * Turns a list of purse winnings into child rows, one PurseWinningItemViewModel per winning,
 * keeping the input order.
 */
package at.fensadex.app.viewmodel

import com.peldelio.lotterysupportlibrary.platformservice.entities.PurseWinning

class PurseWinningsListViewModel(
    private val winnings: List<PurseWinning>
) : CompositeViewModel() {

    init {
        children.set(buildItems(winnings))
    }

    private fun buildItems(list: List<PurseWinning>): List<BaseViewModel> {
        return list.map { PurseWinningItemViewModel(it) }
    }
}
