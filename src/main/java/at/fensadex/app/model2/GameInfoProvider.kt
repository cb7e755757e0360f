/*
 * Only isGameAvailable accepts a null game; getGameUrl takes a code String instead.
 */
package at.fensadex.app.model2

import at.fensadex.app.entity.app.GbGame

interface GameInfoProvider {
    fun isGameAvailable(game: GbGame?): Boolean
    fun getGameName(game: GbGame): String
    fun getGameUrl(gameCode: String): String
}
