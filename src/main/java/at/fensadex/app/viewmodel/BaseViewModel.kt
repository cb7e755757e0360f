package at.fensadex.app.viewmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import at.fensadex.app.listeners.MainViewListener
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Defines base data-binding ViewModel class that other view-models can inherit.
 */
abstract class BaseViewModel(args: ViewModelArgs? = null) : Observable {
    /**
     * Observable changes are propagated to receiver reference.
     */
    @Transient
    private var changeRegistry: PropertyChangeRegistry? = null

    /**
     * Collects all disposables for rx-subscriptions on this ViewModel lifecycle.
     */
    val disposables = CompositeDisposable()

    /**
     * The actor gets called to communicate with the View. Its JVM setter is renamed so that
     * setActor below, which screens and adapters call, can take the name.
     */
    @set:JvmName("assignActor")
    var actor: MainViewListener? = null

    /**
     * The registry is created on the first callback. Add and remove share this lock, so two
     * concurrent first adds cannot each create a registry and lose one callback.
     */
    @Synchronized
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        if (changeRegistry == null) {
            changeRegistry = PropertyChangeRegistry()
        }
        changeRegistry!!.add(callback)
    }

    @Synchronized
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        // Removing before any add does nothing, because the registry is still null.
        changeRegistry?.remove(callback)
    }

    /**
     * Subclasses with a stable key override this; for example, TicketDetailViewModel returns the
     * ticket id.
     */
    open fun getId() = this.hashCode().toString()

    /**
     * Clears the actor after disposing, so later actor calls reach no view.
     */
    open fun dispose() {
        Timber.i("Dispose called")
        disposables.dispose()
        clearActor()
    }

    protected fun showError(throwable: Throwable) {
        val errorMessage: String? = throwable.message
        Timber.d("ERROR: $errorMessage")
        // A null message still produces text, as "ERROR: null".
        actor?.showErrorSnackbar("ERROR: $errorMessage")
        throwable.printStackTrace()
    }

    fun attachActor(actor: MainViewListener) {
        this.actor = actor
    }

    /** attachActor, under the name that screens and adapters call; null clears the actor. */
    fun setActor(actor: MainViewListener?) {
        this.actor = actor
    }

    /** The actor, under the name that view models call it by. */
    fun getListener() = actor

    fun clearActor() {
        actor = null
    }

    open fun onStop() {
    }

    open fun onResume() {
    }

    open fun onPause() {
    }

    open fun onBind() {
    }

    /**
     * Carries no state: writeToParcel writes nothing, so subclasses that add fields must write
     * them themselves.
     */
    open class ViewModelArgs : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
        }
    }
}
