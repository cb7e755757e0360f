/*
 * Copies home, guest and tie counts from a library Tendency; when the tendency is null, each count
 * becomes 1.
 */
package at.fensadex.app.entity.app

import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.Tendency

data class GbTendency(
        val home: Int,
        val guest: Int,
        val tie: Int
) {

    constructor(tendency: Tendency?) : this (
            home = tendency?.home ?: 1,
            guest = tendency?.guest ?: 1,
            tie = tendency?.tie ?: 1
    )
}
