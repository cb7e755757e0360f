/*
 * Empty-state row for a list, adding nothing to BaseViewModel.
 */
package at.fensadex.app.viewmodel

class EmptyStateItemViewModel : BaseViewModel()
