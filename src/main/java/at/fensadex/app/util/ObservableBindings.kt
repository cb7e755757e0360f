package at.fensadex.app.util

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.databinding.ObservableLong
import m.b.q_2
import m.b.r_2

/**
 * Each bind function adds a fresh callback and hands emitter.a a lambda that removes that same
 * callback instance from the same field.
 */
object ObservableBindings {

    fun <T> observeField(field: ObservableField<T>): q_2<T> {
        return q_2.m({ bindObservableField(field, it) })
    }

    private fun <T> bindObservableField(
        field: androidx.databinding.ObservableField<T>,
        emitter: r_2<T>
    ) {
        val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: androidx.databinding.Observable, i: Int) {
                r.a.a.a_4.a("onPropertyChanged")
                // Only a non-null value is passed on; setting the field to null still logs but
                // hands nothing to the emitter.
                if (observable === field) field.get()?.let { emitter.c(it) }
            }
        }
        field.addOnPropertyChangedCallback(callback)
        // The lambda must capture this exact callback object, because removal looks up the
        // instance that was added, so a newly created callback would leave this one attached.
        emitter.a { removeObservableFieldCallback(field, callback) }
    }

    private fun <T> removeObservableFieldCallback(
        field: ObservableField<T>,
        callback: androidx.databinding.Observable.OnPropertyChangedCallback
    ) {
        field.removeOnPropertyChangedCallback(callback)
    }

    fun observeInt(field: ObservableInt): q_2<Int> {
        return q_2.m({ bindObservableInt(field, it) })
    }

    private fun bindObservableInt(field: ObservableInt, emitter: r_2<Int>) {
        val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: androidx.databinding.Observable, i: Int) {
                r.a.a.a_4.a("onPropertyChanged")
                // The value is read when the notification arrives, so it is whatever the field
                // holds at that moment; nothing is read or passed on at bind time.
                if (observable === field) emitter.c(field.get())
            }
        }
        field.addOnPropertyChangedCallback(callback)
        emitter.a { removeObservableIntCallback(field, callback) }
    }

    private fun removeObservableIntCallback(
        field: ObservableInt,
        callback: androidx.databinding.Observable.OnPropertyChangedCallback
    ) {
        field.removeOnPropertyChangedCallback(callback)
    }

    fun observeLong(field: ObservableLong): q_2<Long> {
        return q_2.m({ bindObservableLong(field, it) })
    }

    private fun bindObservableLong(field: ObservableLong, emitter: r_2<Long>) {
        val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: androidx.databinding.Observable, i: Int) {
                r.a.a.a_4.a("onPropertyChanged")
                if (observable === field) emitter.c(field.get())
            }
        }
        field.addOnPropertyChangedCallback(callback)
        emitter.a { removeObservableLongCallback(field, callback) }
    }

    private fun removeObservableLongCallback(
        field: ObservableLong,
        callback: androidx.databinding.Observable.OnPropertyChangedCallback
    ) {
        field.removeOnPropertyChangedCallback(callback)
    }

    fun <T> observeList(field: ObservableList<T>): q_2<List<T>> {
        return q_2.m({ bindObservableList(field, it) })
    }

    private fun <T> bindObservableList(
        field: ObservableList<T>,
        emitter: r_2<List<T>>
    ) {
        // Only insertions pass anything on. onChanged, range changes, moves and removals are only
        // logged, so clearing, editing or removing items produces nothing for the emitter.
        val callback = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
            override fun onChanged(sender: ObservableList<T>) {
                r.a.a.a_4.a("onChanged")
            }

            override fun onItemRangeChanged(
                sender: ObservableList<T>, positionStart: Int, itemCount: Int
            ) {
                r.a.a.a_4.a("onItemRangeChanged")
            }

            override fun onItemRangeInserted(
                sender: ObservableList<T>, positionStart: Int, itemCount: Int
            ) {
                r.a.a.a_4.a("onItemRangeInserted")
                // The live list itself is passed, not a snapshot, so its contents can change after
                // it has been handed on.
                if (sender === field) emitter.c(field)
            }

            override fun onItemRangeMoved(
                sender: ObservableList<T>,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
                r.a.a.a_4.a("onItemRangeMoved")
            }

            override fun onItemRangeRemoved(
                sender: ObservableList<T>, positionStart: Int, itemCount: Int
            ) {
                r.a.a.a_4.a("onItemRangeRemoved")
            }
        }
        field.addOnListChangedCallback(callback)
        emitter.a { removeObservableListCallback(field, callback) }
    }

    private fun <T> removeObservableListCallback(
        field: ObservableList<T>,
        callback: ObservableList.OnListChangedCallback<ObservableList<T>>
    ) {
        field.removeOnListChangedCallback(callback)
    }

    fun observeBoolean(field: ObservableBoolean): q_2<Boolean> {
        return q_2.m({ bindObservableBoolean(field, it) })
    }

    private fun bindObservableBoolean(field: ObservableBoolean, emitter: r_2<Boolean>) {
        val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: androidx.databinding.Observable, i: Int) {
                r.a.a.a_4.a("onPropertyChanged")
                if (observable === field) emitter.c(field.get())
            }
        }
        field.addOnPropertyChangedCallback(callback)
        emitter.a { removeObservableBooleanCallback(field, callback) }
    }

    private fun removeObservableBooleanCallback(
        field: ObservableBoolean,
        callback: androidx.databinding.Observable.OnPropertyChangedCallback
    ) {
        field.removeOnPropertyChangedCallback(callback)
    }
}
