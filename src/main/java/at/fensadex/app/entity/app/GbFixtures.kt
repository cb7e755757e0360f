/*
 * Maps a nullable fixture wrapper to app fixtures; a null wrapper or null inner list gives null.
 */
package at.fensadex.app.entity.app

import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.FixtureWrapper

data class GbFixtures(val fixtures: List<GbFixture>?) {
    constructor(fixtures: FixtureWrapper?): this(
        fixtures = fixtures?.fixtures?.map{ GbFixture(it) }
    )
}
