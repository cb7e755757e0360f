/*
 * Adds nothing to BaseViewModel; it only provides a separate type.
 */
package at.fensadex.app.viewmodel

class PlaceholderItem : BaseViewModel()
