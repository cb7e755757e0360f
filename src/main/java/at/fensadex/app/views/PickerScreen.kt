/*
 * Adds no members; it is simply a PickerView.
 */
package at.fensadex.app.views

interface PickerScreen : PickerView
