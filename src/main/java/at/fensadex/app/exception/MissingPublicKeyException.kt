/*
 * Thrown for platform errors keyed PUBLIC_KEY_REQUIRED, carrying the platform's message text.
 */
package at.fensadex.app.exception

class MissingPublicKeyException(errorMessage: String) : Exception(errorMessage)
