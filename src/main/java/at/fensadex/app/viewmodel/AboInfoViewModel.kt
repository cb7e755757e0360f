/*
 * Presents one AboInfo in a list row by copying its game logo, name, next draw date and jackpot
 * description into observable fields once, at construction. The cancel and pause actions do not
 * change the data here; each forwards the abo's id to the AboActionListener, which decides what
 * happens next.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import at.fensadex.app.FensadexApp
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.util.GameUtils
import com.peldelio.lotterysupportlibrary.common.AboInfo
import javax.inject.Inject
import io.reactivex.Scheduler

class AboInfoViewModel(
    private val aboInfo: AboInfo,
    private val listener: AboListViewModel.AboActionListener
) :
    BaseViewModel() {

    @Inject
    lateinit var purseModel: PurseAboService

    @Inject
    lateinit var mainScheduler: Scheduler

    @Inject
    lateinit var ioScheduler: Scheduler

    val cancelled = ObservableBoolean(true)
    val gameName = ObservableInt()
    val aboName = ObservableField<String>("")
    val nextDrawDate = ObservableField<String>("")
    val jackpotDescription = ObservableField<String>("")

    init {
        FensadexApp.component.inject(this)

        // gameName holds the int that GameUtils.getGameLogo returns, not text; a null game name is
        // passed as an empty string.
        gameName.set(GameUtils.getGameLogo(aboInfo.gameName ?: ""))
        aboName.set(aboInfo.aboName)
        // When nextDrawTime is null, the field is set to null instead of keeping its empty
        // default.
        nextDrawDate.set(aboInfo.nextDrawTime?.toString("dd.MM.yyyy"))
        jackpotDescription.set(aboInfo.jackpotAboDescription)
    }

    fun cancelAbo() {
        // aboId!! throws NullPointerException if the AboInfo has no id, and then the dialog is not
        // shown.
        listener.showDeleteDialog(aboInfo.aboId!!)
        cancelled.set(true)
    }

    fun pauseAbo() {
        listener.requestDelete(aboInfo.aboId!!)
    }
}
