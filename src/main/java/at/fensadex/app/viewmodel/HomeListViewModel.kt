/*
 * Holds the child rows for a home list: always a placeholder, a loading row and an empty-state
 * row, in that order. The scheduler, service and preference fields are filled by dependency
 * injection when the object is built.
 */
package at.fensadex.app.viewmodel

import android.content.SharedPreferences
import at.fensadex.app.FensadexApp
import at.fensadex.app.model.SettingsModel
import at.fensadex.app.model2.EventListener
import at.fensadex.app.model2.PurseAboService
import io.reactivex.Scheduler

class HomeListViewModel : CompositeViewModel() {
    lateinit var mainScheduler: Scheduler
    lateinit var ioScheduler: Scheduler
    lateinit var winningsModel: EventListener
    lateinit var settingModel: SettingsModel
    lateinit var purseModel: PurseAboService
    lateinit var preferences: SharedPreferences

    init {
        // Injection runs before the children are set, so the lateinit fields are ready once
        // construction ends. The three rows do not depend on them.
        FensadexApp.component.inject(this)
        children.set(buildItems())
    }

    private fun buildItems(): List<BaseViewModel> {
        val result = ArrayList<BaseViewModel>()
        result.add(PlaceholderItem())
        result.add(LoadingItemViewModel())
        result.add(EmptyStateItemViewModel())

        return result
    }
}
