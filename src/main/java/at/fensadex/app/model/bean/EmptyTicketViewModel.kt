/*
 * Declares no fields or logic beyond what BaseViewModel provides.
 */
package at.fensadex.app.model.bean

import at.fensadex.app.viewmodel.BaseViewModel

class EmptyTicketViewModel : BaseViewModel() {

}
