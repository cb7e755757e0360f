/*
 * Concrete composite with no members beyond CompositeViewModel's children and busy flag.
 */
package at.fensadex.app.ticketdetails

import at.fensadex.app.viewmodel.CompositeViewModel

class DetailsCompositeViewModel : CompositeViewModel()
