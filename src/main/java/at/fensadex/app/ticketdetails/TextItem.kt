/*
 * TextItem2 whose alignment defaults to 4 when none is given.
 */
package at.fensadex.app.ticketdetails

class TextItem(text: String, textAlignment: Int = 4) : TextItem2(text, textAlignment)
