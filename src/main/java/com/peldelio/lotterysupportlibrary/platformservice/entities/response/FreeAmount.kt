/*
 * Pairs an amount with its creation time, both held as plain strings.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

data class FreeAmount(
    val creationTime: String,
    val amount: String
)
