/*
 * Shows an app update dialog that cannot be cancelled, with its settings carried in fragment
 * arguments. The Factory packs an AppUpdateOptions into a Bundle, and onCreateDialog reads the
 * Bundle back, inflates the layout through data binding and builds an AlertDialog around it. An
 * ApkDownloadViewModel receives the download URL, the forced flag and a Callback that either
 * finishes all activities of the host or dismisses the dialog. The view model is also given to the
 * base class as presenter, which attaches it to the host and disposes it on destroy.
 */
package at.fensadex.app.ui.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.binding.ActionButtonsBinding2
import at.fensadex.app.entity.AppUpdateOptions
import at.fensadex.app.ui.activity.BaseVmActivity
import at.fensadex.app.viewmodel.ApkDownloadViewModel

class AppUpdateDialogFragment : BaseDialogFragment() {
    companion object Factory {
        fun create(options: AppUpdateOptions): AppUpdateDialogFragment {
            val fragment = AppUpdateDialogFragment()
            val args = Bundle()
            args.putString("downloadUrl", options.apkDownloadUrl)
            args.putBoolean("forceAppUpdate", options.forcedAppUpdate)
            args.putBoolean("linkToStore", options.linkToStore)
            val infoTextId = options.infoTextStringResId
            // The info text id is stored only when it is a positive resource id. A null or 0
            // leaves the key out, so onCreateDialog reads the default 0 and the title keeps the
            // text from the layout.
            if (infoTextId != null && infoTextId > 0) {
                args.putInt("infoText", infoTextId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: ActionButtonsBinding2

    interface Callback {
        fun onDismiss()

        fun onUpdate()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val builder = AlertDialog.Builder(requireContext())
        // The !! throws if bind returns null for the inflated view.
        this.binding = DataBindingUtil.bind<ActionButtonsBinding2>(
            LayoutInflater.from(builder.getContext()).inflate(R.layout.fragment_download_apk, null)
        )!!
        val downloadUrl = arguments?.getString("downloadUrl") ?: ""
        val forceAppUpdate = arguments?.getBoolean("forceAppUpdate") ?: false
        val infoText = arguments?.getInt("infoText", 0) ?: 0
        val linkToStore = arguments?.getBoolean("linkToStore", false) ?: false
        if (infoText > 0) {
            this.binding.titleText.setText(getString(infoText))
        }
        val viewModel =
            ApkDownloadViewModel(
                object : Callback {
                    // The cast requires the host to be a BaseVmActivity; any other host throws a
                    // ClassCastException.
                    override fun onUpdate() {
                        (activity as BaseVmActivity).finishAllActivities()
                    }

                    override fun onDismiss() {
                        dismiss()
                    }
                },
                downloadUrl,
                forceAppUpdate
            )
        this.binding.viewModel = viewModel
        // This must run before onActivityCreated, or the base class never attaches the view model
        // to the host activity; onDestroy still disposes it.
        this.setPresenter(this.binding.viewModel)
        this.binding.button3.setOnClickListener { v: View? ->
            if (linkToStore) {
                val intent =
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=at.fensadex.app")
                    )
                startActivity(intent)
                dismiss()
                return@setOnClickListener
            }
            this.binding.viewModel?.startDownload()
        }
        builder.setView(this.binding.root)
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Swallow the back key so the dialog cannot be dismissed with it
        dialog.setOnKeyListener { dialog1: DialogInterface?, keyCode: Int, event: KeyEvent? ->
            keyCode == 4
        }
        return dialog
    }
}
