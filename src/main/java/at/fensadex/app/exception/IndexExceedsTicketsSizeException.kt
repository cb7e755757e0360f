/*
 * Thrown for platform errors keyed FROM_TICKET_INDEX_EXCEEDS_TICKETS_SIZE, carrying the platform's
 * message.
 */
package at.fensadex.app.exception

class IndexExceedsTicketsSizeException(errorMessage: String) : Exception(errorMessage)
