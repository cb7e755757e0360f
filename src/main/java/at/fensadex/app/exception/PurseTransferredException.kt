/*
 * Thrown for INSTALLATION_TOKEN_DOES_NOT_EXIST errors, just after a purseTransferred broadcast is
 * sent.
 */
package at.fensadex.app.exception

class PurseTransferredException(errorMessage: String) : Exception(errorMessage)
