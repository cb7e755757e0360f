/*
 * Builds an app game from a library Games entry, converting each draw; draws is reassignable and
 * may be null.
 */
package at.fensadex.app.entity.app

import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.Games

data class GbGame(var draws: List<GbDraw>?, val name: String) {

    constructor(game: Games) : this(
        draws = game.draws?.map { GbDraw(it) },
        name = game.name
    )

}
