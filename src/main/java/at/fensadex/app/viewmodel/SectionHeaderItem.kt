package at.fensadex.app.viewmodel

import androidx.databinding.l_2

class SectionHeaderItem(
    textResId: Int,
) : BaseViewModel() {

    /**
     * Holds the resource id given to the constructor, set once in init.
     */
    val textId = l_2<Int>()

    init {
        textId.h(textResId)
    }
}
