package com.peldelio.lotterysupportlibrary.gcp3

/**
 * Basisklasse für jedwede Zufallstipps.
 */
abstract class PicksBase
