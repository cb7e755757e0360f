/*
 * Carries four strings: a header, a message, and a button's link and text.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

data class UserInteractionOrder(val headerText: String, val messageText: String, val buttonLink: String, val buttonText: String)
