package at.fensadex.app.viewmodel

/** View model without own state or logic. */
class EmptyViewModel : BaseViewModel()
