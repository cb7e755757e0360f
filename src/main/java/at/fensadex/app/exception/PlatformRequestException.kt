/*
 * Fallback exception for any platform error key, null included, without a dedicated type.
 */
package at.fensadex.app.exception

class PlatformRequestException(errorMessage: String) : Exception(errorMessage)
