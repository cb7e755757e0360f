package at.fensadex.app

import at.fensadex.app.model.BannerLoader
import at.fensadex.app.model.InitDataRepository
import at.fensadex.app.model.JsonPageRepository

/**
 * Fills the injected fields of the data-layer classes.
 */
interface AppComponent {
    fun inject(x: InitDataRepository)
    fun inject(x: BannerLoader)
    fun inject(x: JsonPageRepository)
}
