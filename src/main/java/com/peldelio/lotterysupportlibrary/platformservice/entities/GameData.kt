/*
 * Mutable game record filled after construction: nullable URLs and texts, ordering positions,
 * orientation strings and a Joda lastPlayedTime.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

import org.joda.time.DateTime

class GameData {
    var gameUrl: String? = null
    var id: Int = 0
    var gameDescription: String? = null
    var gameFullDescription: String? = null
    var gameFrontendName: String? = null
    var visibleInGrid: Boolean = false
    var imageLargeUrl: String? = null
    var imageSmallUrl: String? = null
    var topGamePosition: Int? = null
    var forcedOrientationSmartphone: String? = null
    var forcedOrientationTablet: String? = null
    var sortOrder: Int = 0
    var gameUri: String? = null
    var imageMediumUrl: String? = null
    /**
     * Starts at -1 rather than null, unlike topGamePosition.
     */
    var favoriteGamePosition: Int = -1
    var lastPlayedTime: DateTime? = null
    /**
     * Defaults to true, while the other Boolean, visibleInGrid, defaults to false.
     */
    var fullscreen: Boolean = true
}
