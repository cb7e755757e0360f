/*
 * Collects a purse pay-in code, marks it valid only when it is exactly 16 characters, and submits
 * it to the purse service. On success, the result message goes to the interactor passed in the
 * constructor. On failure, a snackbar is shown. loading is raised while the request runs.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.listeners.TextInputListener
import at.fensadex.app.util.ObservableBindings
import at.fensadex.app.util.getInfoMessageDescription
import io.reactivex.Scheduler
import javax.inject.Inject

class PursePayInViewModel2(private val interactor: TextInputListener) : BaseViewModel() {

    @Inject
    lateinit var purseModel: PurseAboService

    @Inject
    lateinit var mainScheduler: Scheduler

    @Inject
    lateinit var ioScheduler: Scheduler

    val loading: ObservableField<Boolean> = ObservableField(false)
    val input: ObservableField<String> = ObservableField("")
    val inputValid: ObservableField<Boolean> = ObservableField(false)

    init {
        FensadexApp.component.inject(this)
        //validate input
        disposables.add(ObservableBindings.observeField(input).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(
                { text ->
                    this.inputValid.set(text.length == 16)
                },
                { error -> error.printStackTrace() }
        ))
    }

    fun payIn() {
        loading.set(true)
        input.get()?.let { pursePayInCode ->
            purseModel.startPursePayIn(pursePayInCode)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(
                            { t ->
                                loading.set(false)
                                // A missing messages object and a null description both give an
                                // empty string, so on success the interactor always receives a
                                // non-null message.
                                var message = ""
                                t.messages?.also { messages ->
                                    message = messages.getInfoMessageDescription() ?: ""
                                }
                                interactor.onSelected(message)
                            },
                            { t ->
                                actor?.showErrorSnackbar(t.message)
                                loading.set(false)
                                t.printStackTrace()
                            }
                    )
        }
    }
}
