/*
 * Holds an optional BaseViewModel for dialog fragments and ties it to the fragment lifecycle.
 * Subclasses hand it over through setPresenter, onActivityCreated attaches it to the host
 * activity, and onDestroy disposes it. The other overrides only log or delegate to DialogFragment.
 */
package at.fensadex.app.ui.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import at.fensadex.app.ui.activity.BaseVmActivity
import at.fensadex.app.viewmodel.BaseViewModel
import timber.log.Timber

abstract class BaseDialogFragment : DialogFragment() {
    private var presenter: BaseViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("onActivityCreated")
        // This is skipped when setPresenter has not been called yet. The host must be a
        // BaseVmActivity, or the cast throws.
        this.presenter?.attachActor(this.activity as BaseVmActivity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.d("onAttach")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    protected fun setPresenter(presenter: BaseViewModel?) {
        this.presenter = presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposal happens in onDestroy, not in onDestroyView, so the presenter outlives a
        // recreated view.
        presenter?.dispose()
    }
}
