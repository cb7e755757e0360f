/*
 * Wraps data-binding observables as RxJava Observables, so changes to an ObservableField,
 * ObservableInt, ObservableLong, ObservableBoolean or ObservableList reach subscribers as a
 * stream. Each observe call returns a cold Observable. Subscribing runs the matching bind
 * function, which registers a listener that forwards values to that subscriber's emitter, and
 * disposing runs the cancellable that unregisters it. No current value is emitted on subscribe, so
 * a subscriber sees nothing until the field is notified of a change. The list variant emits only
 * on insertions.
 */
package at.fensadex.app.util

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.databinding.ObservableLong
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import timber.log.Timber

/**
 * Each bind function adds a fresh callback and hands emitter.setCancellable a lambda that removes
 * that same callback instance from the same field.
 */
object ObservableBindings {

    fun <T> observeField(field: ObservableField<T>): Observable<T> {
        // Every subscription calls bindObservableField with its own emitter, so two subscribers
        // register two separate callbacks on the field.
        return Observable.create({ bindObservableField(field, it) })
    }

    private fun <T> bindObservableField(
        field: androidx.databinding.ObservableField<T>,
        emitter: ObservableEmitter<T>
    ) {
        val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: androidx.databinding.Observable, i: Int) {
                Timber.d("onPropertyChanged")
                // The identity check ignores notifications from any other observable, and a null
                // value is skipped rather than emitted, because RxJava 2 rejects null items.
                if (observable === field) field.get()?.let { emitter.onNext(it) }
            }
        }
        field.addOnPropertyChangedCallback(callback)
        // Without this cancellable, the field would keep holding the callback and its emitter
        // after the subscriber disposes.
        emitter.setCancellable { removeObservableFieldCallback(field, callback) }
    }

    private fun <T> removeObservableFieldCallback(
        field: ObservableField<T>,
        callback: androidx.databinding.Observable.OnPropertyChangedCallback
    ) {
        field.removeOnPropertyChangedCallback(callback)
    }

    fun observeInt(field: ObservableInt): Observable<Int> {
        return Observable.create({ bindObservableInt(field, it) })
    }

    private fun bindObservableInt(field: ObservableInt, emitter: ObservableEmitter<Int>) {
        val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: androidx.databinding.Observable, i: Int) {
                Timber.d("onPropertyChanged")
                // ObservableInt holds a primitive, so unlike the field variant there is no null
                // case, and every notification is forwarded.
                if (observable === field) emitter.onNext(field.get())
            }
        }
        field.addOnPropertyChangedCallback(callback)
        emitter.setCancellable { removeObservableIntCallback(field, callback) }
    }

    private fun removeObservableIntCallback(
        field: ObservableInt,
        callback: androidx.databinding.Observable.OnPropertyChangedCallback
    ) {
        field.removeOnPropertyChangedCallback(callback)
    }

    fun observeLong(field: ObservableLong): Observable<Long> {
        return Observable.create({ bindObservableLong(field, it) })
    }

    private fun bindObservableLong(field: ObservableLong, emitter: ObservableEmitter<Long>) {
        val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: androidx.databinding.Observable, i: Int) {
                Timber.d("onPropertyChanged")
                // This follows the Int binding; the primitive long from field.get() is boxed for
                // the stream.
                if (observable === field) emitter.onNext(field.get())
            }
        }
        field.addOnPropertyChangedCallback(callback)
        emitter.setCancellable { removeObservableLongCallback(field, callback) }
    }

    private fun removeObservableLongCallback(
        field: ObservableLong,
        callback: androidx.databinding.Observable.OnPropertyChangedCallback
    ) {
        field.removeOnPropertyChangedCallback(callback)
    }

    fun <T> observeList(field: ObservableList<T>): Observable<List<T>> {
        return Observable.create({ bindObservableList(field, it) })
    }

    private fun <T> bindObservableList(
        field: ObservableList<T>,
        emitter: ObservableEmitter<List<T>>
    ) {
        val callback = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
            // Whole-list changes, range updates, moves and removals are only logged, so clearing
            // or removing items produces no emission.
            override fun onChanged(sender: ObservableList<T>) {
                Timber.d("onChanged")
            }

            override fun onItemRangeChanged(
                sender: ObservableList<T>, positionStart: Int, itemCount: Int
            ) {
                Timber.d("onItemRangeChanged")
            }

            override fun onItemRangeInserted(
                sender: ObservableList<T>, positionStart: Int, itemCount: Int
            ) {
                Timber.d("onItemRangeInserted")
                // Emits the live ObservableList itself, not a snapshot, so a subscriber that reads
                // it later sees any further mutations.
                if (sender === field) emitter.onNext(field)
            }

            override fun onItemRangeMoved(
                sender: ObservableList<T>,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
                Timber.d("onItemRangeMoved")
            }

            override fun onItemRangeRemoved(
                sender: ObservableList<T>, positionStart: Int, itemCount: Int
            ) {
                Timber.d("onItemRangeRemoved")
            }
        }
        field.addOnListChangedCallback(callback)
        // Removal has to pass the same callback instance that was added, and this closure captures
        // that instance.
        emitter.setCancellable { removeObservableListCallback(field, callback) }
    }

    private fun <T> removeObservableListCallback(
        field: ObservableList<T>,
        callback: ObservableList.OnListChangedCallback<ObservableList<T>>
    ) {
        field.removeOnListChangedCallback(callback)
    }

    fun observeBoolean(field: ObservableBoolean): Observable<Boolean> {
        return Observable.create({ bindObservableBoolean(field, it) })
    }

    private fun bindObservableBoolean(field: ObservableBoolean, emitter: ObservableEmitter<Boolean>) {
        val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: androidx.databinding.Observable, i: Int) {
                Timber.d("onPropertyChanged")
                // Like the Int and Long bindings, this forwards the primitive value on each
                // notification from this exact field.
                if (observable === field) emitter.onNext(field.get())
            }
        }
        field.addOnPropertyChangedCallback(callback)
        emitter.setCancellable { removeObservableBooleanCallback(field, callback) }
    }

    private fun removeObservableBooleanCallback(
        field: ObservableBoolean,
        callback: androidx.databinding.Observable.OnPropertyChangedCallback
    ) {
        field.removeOnPropertyChangedCallback(callback)
    }
}
