/*
 * Declares a view model with no fields or logic beyond BaseViewModel.
 */
package at.fensadex.app.model.bean

import at.fensadex.app.viewmodel.BaseViewModel

class EmptyPickViewModel2() : BaseViewModel()
