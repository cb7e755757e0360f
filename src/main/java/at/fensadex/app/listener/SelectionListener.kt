package at.fensadex.app.listener

/**
 * Reports the key and value of the element whose selection changed.
 */
interface SelectionListener {
    /**
     * @param selected
     * true Element wurde selektiert,
     * false Element Selektion wurde aufgehoben
     */
    fun onSelectionChanged(key: String, value: String, selected: Boolean)
}
