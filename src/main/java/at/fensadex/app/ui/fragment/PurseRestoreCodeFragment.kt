/*
 * Shows a recovery code in a scrolling layout backed by a RecoveryCodeViewModel2. Tapping the
 * code's text copies it to the clipboard, and pressing the close button hands that same text to a
 * callback supplied by the caller. The callback is given through create before the fragment is
 * shown.
 */
package at.fensadex.app.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.binding.ScrollContentBinding
import at.fensadex.app.viewmodel.RecoveryCodeViewModel2

class PurseRestoreCodeFragment : BaseTrackedFragment() {
    lateinit var binding: ScrollContentBinding

    /**
     * Defaults to a no-op, so a submit on an instance not built through create or setCallback
     * passes the text nowhere.
     */
    private var callback: (String) -> Unit = {}

    private fun onSubmitPressed(view: View) {
        val code = binding.textView.text.toString()
        callback(code)
    }

    private fun onCopyClicked(view: View) {
        // A null clipboard service only skips the copy; the toast below still appears.
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clipData = ClipData.newPlainText("PublicKey", binding.textView.text.toString())
        clipboardManager?.setPrimaryClip(clipData)
        Toast.makeText(context, "In Zwischenablage kopiert", Toast.LENGTH_SHORT).show()
    }

    fun setCallback(callback: (String) -> Unit) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_purse_restore_code, container, false)
        binding.viewModel = RecoveryCodeViewModel2()
        binding.closeButton.setOnClickListener { onSubmitPressed(it) }
        binding.textView.setOnClickListener { onCopyClicked(it) }
        // presenter and the binding share the one view model instance created above.
        presenter = binding.viewModel

        return binding.root
    }

    companion object {
        /**
         * Builds the fragment and stores the callback before it is attached, so the close button
         * already reaches the caller.
         */
        fun create(callback: (String) -> Unit): PurseRestoreCodeFragment {
            val instance = PurseRestoreCodeFragment()
            instance.setCallback(callback)
            return instance
        }
    }
}
