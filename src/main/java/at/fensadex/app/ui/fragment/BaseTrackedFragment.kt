/*
 * Gives fragments an injected EventListener and a presenter whose life follows the fragment.
 * Dependencies are injected in onCreate, the presenter is attached to the host activity once the
 * view exists, and it is disposed in onDestroy.
 */
package at.fensadex.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import at.fensadex.app.FensadexApp
import at.fensadex.app.model2.EventListener
import at.fensadex.app.ui.activity.BaseVmActivity
import at.fensadex.app.viewmodel.BaseViewModel
import javax.inject.Inject

abstract class BaseTrackedFragment : Fragment() {
    protected var presenter: BaseViewModel? = null

    @Inject
    lateinit var trackingModel: EventListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A subclass must assign presenter by the end of onCreateView, because a null presenter is
        // silently skipped here.
        presenter?.attachActor(this.activity as BaseVmActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // trackingModel is lateinit, so reading it before this injection throws.
        FensadexApp.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.dispose()
    }
}
