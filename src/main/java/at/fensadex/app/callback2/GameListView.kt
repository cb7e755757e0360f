/*
 * Callbacks for a screen that shows a list of games or a single game.
 */
package at.fensadex.app.callback2

import at.fensadex.app.entity.app.GbGame

interface GameListView : BaseView {
    fun showGames(games: List<GbGame>)
    fun showGame(game: GbGame)
}
