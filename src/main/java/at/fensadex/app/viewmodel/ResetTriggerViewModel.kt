package at.fensadex.app.viewmodel

import m.b.h0.b

class ResetTriggerViewModel() : BaseViewModel() {

    private val resetSubject: b<Int> = b.d0()

    fun getSubject() = resetSubject

    fun reset() {
        // Each call emits 0. Subscribers react to the emission itself, since the value never
        // changes.
        resetSubject.c(0)
    }

}
