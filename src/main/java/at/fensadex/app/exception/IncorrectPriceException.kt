/*
 * Thrown by the error converter for platform errors keyed INCORRECT_PRICE, carrying the platform's
 * message.
 */
package at.fensadex.app.exception

class IncorrectPriceException(errorMessage: String) : Exception(errorMessage)
