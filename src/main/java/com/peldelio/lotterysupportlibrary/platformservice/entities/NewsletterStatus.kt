package com.peldelio.lotterysupportlibrary.platformservice.entities

/**
 * A customer's newsletter state: the two flags of the platform's status answer and the email they
 * belong to, which the caller sets from its settings when the answer does not carry it.
 */
class NewsletterStatus(
        val subscribed: Boolean,
        val validated: Boolean,
        var email: String? = null
)
