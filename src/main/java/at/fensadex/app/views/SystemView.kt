/*
 * System here is the imported library type, which shadows java.lang.System.
 */
package at.fensadex.app.views

import com.peldelio.lotterysupportlibrary.common.System

interface SystemView : BaseView {
    fun showSystems(systems: List<System>)

    fun showSystem(system: System)
}
