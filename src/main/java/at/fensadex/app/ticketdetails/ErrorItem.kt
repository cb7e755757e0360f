/*
 * Text row for errors; adds nothing to TextItem2 but its type.
 */
package at.fensadex.app.ticketdetails

class ErrorItem(text: String, textAlignment: Int) : TextItem2(text, textAlignment)
