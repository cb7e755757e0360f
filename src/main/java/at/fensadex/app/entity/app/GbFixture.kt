/*
 * Builds an app fixture from a library Fixture, turning missing team names into empty strings so
 * home and guest can be non-null.
 */
package at.fensadex.app.entity.app

import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.Fixture
import org.joda.time.DateTime

data class GbFixture (val homeShort: String?, val home: String, val tendency: GbTendency, val startTime: DateTime?, val guest: String, val sequence: Int, val guestShort: String?) {

    /**
     * homeShort, home and guest fall back to an empty string when null, while startTime and
     * guestShort keep null as given.
     */
    constructor(fixture: Fixture): this(
        homeShort = fixture.homeShort ?: "",
        home = fixture.home ?: "",
        tendency = GbTendency(fixture.tendency),
        startTime = fixture.startTime,
        guest = fixture.guest ?: "",
        sequence = fixture.sequence,
        guestShort = fixture.guestShort
    )
}
