/*
 * Emits 0 through a PublishSubject on each reset(), reaching only current subscribers.
 */
package at.fensadex.app.viewmodel

import io.reactivex.subjects.PublishSubject

class ResetTriggerViewModel() : BaseViewModel() {

    private val resetSubject: PublishSubject<Int> = PublishSubject.create()

    fun getSubject() = resetSubject

    fun reset() {
        resetSubject.onNext(0)
    }

}
